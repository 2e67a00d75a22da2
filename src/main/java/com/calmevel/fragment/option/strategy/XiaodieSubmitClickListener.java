/*
 * Handles a submit tap on the fragment's two-leg screen. It checks login, then both quantity
 * fields, then the network and the fragment's isoncl1 flag. It builds one PostClient per non-empty
 * option code field. Each client's listener turns a successful JSON reply into an Option_tradelist
 * row and saves it through an account-bound DBStockUtil, with leg one as trade type "0" and leg
 * two as "1".
 */
package com.calmevel.fragment.option.strategy;

import static com.calmevel.net.PostClient.account_result_success;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calmevel.bean.Option_tradelist;
import com.calmevel.net.DataDownloadListener;
import com.calmevel.net.PostClient;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

import org.json.JSONObject;

/**
 * Reads every view and flag through the fragment reference, both at click time and again inside
 * the reply callbacks.
 */
class XiaodieSubmitClickListener implements View.OnClickListener{
    final Option_Strategy_Xiaodie_Fragment fragment;
    XiaodieSubmitClickListener(Option_Strategy_Xiaodie_Fragment fragment) {
        this.fragment=fragment;
    }
    @Override
    public void onClick(View v) {
        // id of the logged-in user, empty when nobody is logged in
        String account= PreferenceUtils.getPrefString(fragment.appContext, "com.investors.version_preferences",Context.MODE_PRIVATE, "id",null);
        // A null or empty id ends the click with a login prompt, before any field is checked.
        if (TextUtils.isEmpty(account)) {
            T.showLong(fragment.getActivity(), "请先登录！");
        } else {
            String first = fragment.qq_count.getText().toString();
            String second = fragment.qq_count2.getText().toString();
            // The checks run in order, first field then second, and the first failure shows its
            // message and ends the click. parseFloat is reached only for non-empty text, so "0" or
            // "0.00" gives the zero message and "2" passes.
            if (TextUtils.isEmpty(first)){
                T.showLong(fragment.getActivity(), "期权数量不能为空！");
            } else if(Float.parseFloat(first)==0){
                T.showLong(fragment.getActivity(), "期权数量不能为0！");
            } else if (TextUtils.isEmpty(second)){
                T.showLong(fragment.getActivity(), "期权数量不能为空！");
            } else if(Float.parseFloat(second)==0){
                T.showLong(fragment.getActivity(), "期权数量不能为0！");
            } else if (fragment.appContext.NetConnect()) {
                // When isoncl1 is false, the else branch says the simulated trade is already done
                // and builds no request.
                if (fragment.isoncl1) {
                    // Both callbacks share this DBStockUtil, so both legs are stored under the
                    // same account.
                    final DBStockUtil dbStockUtil=new DBStockUtil(fragment.appContext,account);
                    final String code11=fragment.baoxian_biaodeqiquan.getText().toString();
                    // An empty code field skips only this leg, and the second leg is still
                    // handled.
                    if (!TextUtils.isEmpty(code11)){
                        PostClient postClient1 = new PostClient(fragment.appContext.AddMyStocks(account,code11,"4"));
                        postClient1.setDataDownloadListener(new DataDownloadListener() {
                            @Override
                            public void dataDownload(int resultCode, Object obj) {
                                // Any other result code leaves the database untouched.
                                if (resultCode == account_result_success) {
                                    JSONObject jsonObject=(JSONObject)obj;
                                    Option_tradelist option_tradelist=new Option_tradelist();
                                    option_tradelist.tradetime=jsonObject.optString("date");
                                    option_tradelist.name=code11;
                                    option_tradelist.tradetype="0";
                                    // The amount is read from the field when the reply arrives,
                                    // not from the value checked at click time.
                                    option_tradelist.amount=fragment.qq_count.getText().toString();
                                    option_tradelist.tradeprice=jsonObject.optString("last");
                                    // optString returns an empty string for a missing key instead
                                    // of throwing.
                                    option_tradelist.section=jsonObject.optString("exp.date");
                                    dbStockUtil.AddOptionTradeList(option_tradelist);
                                }
                            }
                        });
                    }
                    final String code12=fragment.baoxian_biaodeqiquan2.getText().toString();
                    if (!TextUtils.isEmpty(code12)){
                        PostClient postClient2 = new PostClient(fragment.appContext.AddMyStocks(account,code12,"4"));
                        postClient2.setDataDownloadListener(new DataDownloadListener() {
                            @Override
                            public void dataDownload(int resultCode, Object obj) {
                                if (resultCode == account_result_success) {
                                    JSONObject jsonObject=(JSONObject)obj;
                                    Option_tradelist option_tradelist=new Option_tradelist();
                                    option_tradelist.tradetime=jsonObject.optString("date");
                                    option_tradelist.name=code12;
                                    // This callback mirrors the first one, but it marks the leg
                                    // "1" and reads qq_count2.
                                    option_tradelist.tradetype="1";
                                    option_tradelist.amount=fragment.qq_count2.getText().toString();
                                    option_tradelist.tradeprice=jsonObject.optString("last");
                                    option_tradelist.section=jsonObject.optString("exp.date");
                                    dbStockUtil.AddOptionTradeList(option_tradelist);
                                }
                            }
                        });
                    }
                } else {
                    T.showLong(fragment.getActivity(), "模拟交易已经完成，请在【我的持仓】里查看");
                }
            }
        }
    }
}
