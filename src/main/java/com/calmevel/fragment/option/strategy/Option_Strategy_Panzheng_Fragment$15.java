/*
 * Trade button handler for a four-leg option strategy. It needs a stored user id and checks that
 * all four count fields hold nonzero numbers. If the network is up and isoncl1 is still set, it
 * sends one add-to-list request for each non-empty option code view. Each reply listener then
 * places its own leg's simulated order, so the legs run independently and share one DBStockUtil.
 * The first order that succeeds clears isoncl1.
 */
package com.calmevel.fragment.option.strategy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

class Option_Strategy_Panzheng_Fragment$15 implements View.OnClickListener {

    final Option_Strategy_Panzheng_Fragment fragment;

    Option_Strategy_Panzheng_Fragment$15(Option_Strategy_Panzheng_Fragment fragment1) {
        fragment = fragment1;
    }

    public void onClick(View v) {
        // The user id is read from private preferences; a null or empty value is treated as not
        // logged in, and nothing is sent.
        String userId = PreferenceUtils.getPrefString(fragment.appContext, "com.investors.version_preferences", Context.MODE_PRIVATE, "id",
                null);

        if (TextUtils.isEmpty(userId)) {
            T.showLong(fragment.getActivity(), "请先登录！");
        } else {
            String t4 = fragment.qq_count.getText().toString();

            String t5 = fragment.qq_count2.getText().toString();

            String t6 = fragment.qq_count3.getText().toString();

            String t7 = fragment.qq_count4.getText().toString();

            // All four counts must be filled and nonzero, even for a leg whose code view is empty.
            // A non-numeric count makes parseFloat throw, and "0.0" is rejected as zero.
            if (TextUtils.isEmpty(t4)) {
                T.showLong(fragment.getActivity(), "期权数量不能为空！");
            } else if (Float.parseFloat(t4) == 0) {
                T.showLong(fragment.getActivity(), "期权数量不能为0！");
            } else if (TextUtils.isEmpty(t5)) {
                T.showLong(fragment.getActivity(), "期权数量不能为空！");
            } else if (Float.parseFloat(t5) == 0) {
                T.showLong(fragment.getActivity(), "期权数量不能为0！");
            } else if (TextUtils.isEmpty(t6)) {
                T.showLong(fragment.getActivity(), "期权数量不能为空！");
            } else if (Float.parseFloat(t6) == 0) {
                T.showLong(fragment.getActivity(), "期权数量不能为0！");
            } else if (TextUtils.isEmpty(t7)) {
                T.showLong(fragment.getActivity(), "期权数量不能为空！");
            } else if (Float.parseFloat(t7) == 0) {
                T.showLong(fragment.getActivity(), "期权数量不能为0！");
            } else if (fragment.appContext.NetConnect()) {
                // isoncl1 stays true until a leg's order succeeds, so once one order has gone
                // through, this branch is never taken again.
                if (fragment.isoncl1) {
                    // One database helper, bound to this user id, is shared by all four leg
                    // listeners.
                    DBStockUtil dbStockUtil = new DBStockUtil(fragment.appContext, userId);

                    String qqcode1 = (fragment.baoxian_biaodeqiquan.getText()).toString();
                    // A leg with an empty code view is skipped, while the other legs still send
                    // their requests.
                    if (!TextUtils.isEmpty(qqcode1)) {
                        fragment.appContext.AddMyStocks(userId, qqcode1, "4").setDataDownloadListener(
                                new Option_Strategy_Panzheng_Fragment$15$1(Option_Strategy_Panzheng_Fragment$15.this, dbStockUtil, qqcode1, userId));
                    }
                    String qqcode2 = (fragment.baoxian_biaodeqiquan2.getText()).toString();
                    if (!TextUtils.isEmpty(qqcode2)) {
                        fragment.appContext.AddMyStocks(userId, qqcode2, "4").setDataDownloadListener(
                                new Option_Strategy_Panzheng_Fragment$15$2(Option_Strategy_Panzheng_Fragment$15.this, dbStockUtil, qqcode2, userId));
                    }
                    String qqcode3 = (fragment.baoxian_biaodeqiquan3.getText()).toString();
                    if (!TextUtils.isEmpty(qqcode3)) {
                        fragment.appContext.AddMyStocks(userId, qqcode3, "4").setDataDownloadListener(
                                new Option_Strategy_Panzheng_Fragment$15$3(Option_Strategy_Panzheng_Fragment$15.this, dbStockUtil, qqcode3, userId));
                    }
                    String qqcode4 = (fragment.baoxian_biaodeqiquan4.getText()).toString();
                    if (!TextUtils.isEmpty(qqcode4)) {
                        fragment.appContext.AddMyStocks(userId, qqcode4, "4").setDataDownloadListener(
                                new Option_Strategy_Panzheng_Fragment$15$4(Option_Strategy_Panzheng_Fragment$15.this, dbStockUtil, qqcode4, userId));

                    }
                } else {
                    // This message is shown after an earlier successful order has cleared isoncl1.
                    T.showLong(fragment.getActivity(), "模拟交易已经完成，请在【我的持仓】里查看");
                }
            }
        }
    }
}
