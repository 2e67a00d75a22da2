/*
 * Handles the server's reply that comes before a simulated buy of the first option leg. On "True"
 * it makes sure the option code is in the local stock table, then sends a buy order with today's
 * date and the first leg's displayed price and quantity, whose reply goes to $9$1$1; any other
 * answer shows the server's message.
 */
package com.calmevel.fragment.option.strategy;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

class Option_Strategy_Tupo_Fragment$9$1 implements UserApiLoadObjResultListener {
    private final String qqCode;
    private final DBStockUtil dbStockUtil;
    private final String userId;
    final com.calmevel.fragment.option.strategy.Option_Strategy_Tupo_Fragment$9 clickListener;

    Option_Strategy_Tupo_Fragment$9$1(Option_Strategy_Tupo_Fragment$9 clickListener,
            DBStockUtil db, String qqCode, String userId) {
        this.clickListener = clickListener;
        this.dbStockUtil = db;
        this.qqCode = qqCode;
        this.userId = userId;
    }

    @Override
    public void loadObjResult(User_ObjResult resultObj) {
        if (clickListener.fragment.getActivity() == null
                || clickListener.fragment.getActivity().isFinishing()) {
            return;
        }
        if (resultObj != null) {
            if (clickListener.fragment.isAdded()) {
                User_Obj obj = resultObj.getR1();
                String result = obj.getResult();
                String msg = obj.getMsg();
                // rzrq and ggqq from this reply are stored with the code if it has to be added.
                String rzrq = obj.getRzrq();
                String ggqq = obj.getGgqq();
                if (TextUtils.equals("True", result)) {
                    // The code is added only when absent, at the index from searchMaxOrderIndex
                    // with flag "4", so a code already stored is not added again.
                    boolean isok = dbStockUtil.searchStockCode(qqCode);
                    if (!isok) {
                        int order = dbStockUtil.searchMaxOrderIndex();
                        dbStockUtil.addStock(qqCode, order, 0, rzrq, ggqq, "4");
                    }
                    // 设置提交数据
                    String date = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis())
                            .toString();
                    // substring(1) strips the leading currency sign from the displayed price.
                    String price = clickListener.fragment.qq_xianjia.getText().toString().substring(1);
                    String count = clickListener.fragment.qq_count.getText().toString();
                    // count + "00" is string concatenation: a quantity of "3" is sent as "300".
                    clickListener.fragment.appContext.QqBuyAndSale(
                            userId, qqCode, "1", price, count + "00", date)
                            .setDataDownloadListener(
                                    new Option_Strategy_Tupo_Fragment$9$1$1(this));
                } else {
                    T.showLong(clickListener.fragment.getActivity(), msg);
                }
            }
        }
    }
}
