/*
 * Handles a click that adds two option codes to the user's watch list. It first needs a stored
 * login id, then requires both quantity fields to be non-empty and non-zero, then needs a network
 * connection. When isoncl1 is set, each non-empty code is sent to AddMyStocks with type "4", and a
 * listener is attached that gets a shared DBStockUtil. Otherwise the user is told that the
 * simulated trade is already done.
 */
package com.calmevel.fragment.option.strategy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

/**
 * 校验登录和期权数量后，将两个标的期权加入自选
 */
class Option_Strategy_Tupo_Fragment$9 implements View.OnClickListener {
    /**
     * The outer fragment, read for its context, input views and isoncl1 flag.
     */
    final  Option_Strategy_Tupo_Fragment fragment;

    Option_Strategy_Tupo_Fragment$9(Option_Strategy_Tupo_Fragment tupo_fragment) {
        fragment = tupo_fragment;
    }

    @Override
    public void onClick(View v) {
        String zjId = PreferenceUtils.getPrefString(fragment.appContext,
                "com.investors.version_preferences", Context.MODE_PRIVATE,
                "id", null);
        // A missing or empty "id" stops the click before any quantity is checked.
        if(TextUtils.isEmpty(zjId)){
            T.showLong(fragment.getActivity(), "请先登录！");
            return ;
        }
        String optionQuantity1 = fragment.qq_count.getText().toString();
        String optionQuantity2 = fragment.qq_count2.getText().toString();

        // Checks run in order and only the first failure shows a message; for example "0.00"
        // parses to 0f and is rejected, while "0.5" passes.
        if (TextUtils.isEmpty(optionQuantity1)) {
            T.showLong(fragment.getActivity(), "期权数量不能为空！");
        } else if (Float.parseFloat(optionQuantity1) == 0f) {
            T.showLong(fragment.getActivity(), "期权数量不能为0！");
        } else if (TextUtils.isEmpty(optionQuantity2)) {
            T.showLong(fragment.getActivity(), "期权数量不能为空！");
        } else if (Float.parseFloat(optionQuantity2) == 0f) {
            T.showLong(fragment.getActivity(), "期权数量不能为0！");
        } else if (fragment.appContext.NetConnect()) {
            if(fragment.isoncl1) {
                // One DBStockUtil, built for this login id, is given to both listeners.
                DBStockUtil dbStockUtil= new DBStockUtil(fragment.appContext,
                        zjId);
                String code1 = fragment.baoxian_biaodeqiquan.getText()
                        .toString();
                if (!TextUtils.isEmpty(code1)) {
                    fragment.appContext.AddMyStocks(zjId, code1, "4")
                            .setDataDownloadListener(new Option_Strategy_Tupo_Fragment$9$1(this,
                                    dbStockUtil, code1, zjId));
                }
                String code2 = fragment.baoxian_biaodeqiquan2.getText()
                        .toString();
                // Each code is handled on its own, so if the first code is empty the second is
                // still added.
                if (!TextUtils.isEmpty(code2)) {
                    fragment.appContext.AddMyStocks(zjId, code2, "4")
                            .setDataDownloadListener(new Option_Strategy_Tupo_Fragment$9$2(this,
                                    dbStockUtil, code2, zjId));
                }
            }else{
                T.showLong(fragment.getActivity(),
                        "模拟交易已经完成，请在【我的持仓】里查看");
            }
        }
    }

}
