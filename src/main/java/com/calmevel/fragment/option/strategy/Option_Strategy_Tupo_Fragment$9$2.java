/*
 * Mirrors the first-leg flow for the second option leg: when the server answers "True", the second
 * code is put in the local stock table if missing and a simulated buy is sent with today's date
 * and the second leg's displayed price and quantity, its reply handled by $9$2$1. Any other answer
 * shows the server's message.
 */
package com.calmevel.fragment.option.strategy;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

class Option_Strategy_Tupo_Fragment$9$2 implements UserApiLoadObjResultListener {
    private final String qqCode2;
    private final DBStockUtil dbStockUtil;
    private final String userId;
    final com.calmevel.fragment.option.strategy.Option_Strategy_Tupo_Fragment$9 clickListener;

    Option_Strategy_Tupo_Fragment$9$2(Option_Strategy_Tupo_Fragment$9 clickListener,
            DBStockUtil db, String qqCode2, String userId) {
        this.clickListener = clickListener;
        this.dbStockUtil = db;
        this.qqCode2 = qqCode2;
        this.userId = userId;
    }

    @Override
    public void loadObjResult(User_ObjResult resultObj) {
        // The reply may arrive after the screen is gone; it is then dropped, as are null replies
        // and replies after the fragment is detached.
        if (clickListener.fragment.getActivity() == null
                || clickListener.fragment.getActivity().isFinishing()) {
            return;
        }
        if (resultObj != null) {
            if (clickListener.fragment.isAdded()) {
                User_Obj obj = resultObj.getR1();
                String result = obj.getResult();
                String msg = obj.getMsg();
                String rzrq = obj.getRzrq();
                String ggqq = obj.getGgqq();
                if (TextUtils.equals("True", result)) {
                    // searchStockCode decides whether to insert: an existing code keeps its stored
                    // row, and a new one gets the searchMaxOrderIndex value, rzrq, ggqq and flag
                    // "4".
                    boolean isok = dbStockUtil.searchStockCode(qqCode2);
                    if (!isok) {
                        int order = dbStockUtil.searchMaxOrderIndex();
                        dbStockUtil.addStock(qqCode2, order, 0, rzrq, ggqq, "4");
                    }

                    // 设置提交数据
                    String date = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis())
                            .toString();
                    String price = clickListener.fragment.qq_xianjia2.getText().toString().substring(1);
                    String count = clickListener.fragment.qq_count2.getText().toString();
                    // Side "1" and a quantity joined as text, so "2" + "00" = "200", go out with
                    // the yyyy-MM-dd date of today.
                    clickListener.fragment.appContext.QqBuyAndSale(
                            userId, qqCode2, "1", price, count + "00", date)
                            .setDataDownloadListener(
                                    new Option_Strategy_Tupo_Fragment$9$2$1(this));
                } else {
                    T.showLong(clickListener.fragment.getActivity(), msg);
                }
            }
        }
    }
}
