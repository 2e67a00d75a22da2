/*
 * Handles the reply to adding the first leg's option code to the user's list, then places that
 * leg's simulated order. On a "True" reply it stores the code locally if absent and reads the
 * first price and count views. It then sends the trade request, whose reply goes to the matching
 * final listener; any other reply shows the server message.
 */
package com.calmevel.fragment.option.strategy;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

class Option_Strategy_Panzheng_Fragment$15$1 implements UserApiLoadObjResultListener {

    final Option_Strategy_Panzheng_Fragment$15 parent;
    private final DBStockUtil dbStockUtil;
    private final String qqcode;
    private final String userId;

    Option_Strategy_Panzheng_Fragment$15$1(Option_Strategy_Panzheng_Fragment$15 parent, DBStockUtil dbStockUtil, String qqcode, String userId) {
        this.parent = parent;
        this.dbStockUtil = dbStockUtil;
        this.qqcode = qqcode;
        this.userId = userId;
    }

    public void loadObjResult(User_ObjResult objResult) {
        // Late replies are dropped once the activity has finished or the fragment has detached,
        // because the code below reads the fragment's views.
        if (parent.fragment.getActivity() != null && !parent.fragment.getActivity().isFinishing()) {
            if (objResult != null && parent.fragment.isAdded()) {
                User_Obj result = objResult.getR1();
                String r1result = result.getResult();
                String msg = result.getMsg();
                String rzrq = result.getRzrq();
                String ggqq = result.getGgqq();
                if (TextUtils.equals("True", r1result)) {
                    //期权标的添加到数据库
                    if (!dbStockUtil.searchStockCode(qqcode)) {
                        int searchMaxOrderIndex = dbStockUtil.searchMaxOrderIndex();
                        dbStockUtil.addStock(qqcode, searchMaxOrderIndex, 0, rzrq, ggqq, "4");
                    }

                    String time = (DateFormat.format("yyyy-MM-dd", System.currentTimeMillis())).toString();
                    String t2 = parent.fragment.qq_xianjia.getText().toString();
                    String t4 = parent.fragment.qq_count.getText().toString();
                    // Drops the first character of the shown price, so "x0.35" is sent as "0.35";
                    // an empty price text makes substring throw.
                    String qqprice = t2.substring(1);
                    String qqnumber = t4;
                    // The count gets "00" appended, so "3" is sent as "300", together with side
                    // code "1" and today's date as yyyy-MM-dd.
                    parent.fragment.appContext.QqBuyAndSale(userId, qqcode, "1", qqprice, qqnumber + "00", time)
                            .setDataDownloadListener(new Option_Strategy_Panzheng_Fragment$15$1$1(Option_Strategy_Panzheng_Fragment$15$1.this));
                } else {
                    T.showLong(parent.fragment.getActivity(), msg);
                }
            }
        }
    }
}
