/*
 * Callback for a user-API reply after an add request. When the reply's result flag is exactly
 * "True", it adds the stock code to the local database with a market type taken from detail. For
 * any non-null reply it shows the reply's message and sets mystock_tv_guanzhu to "已关注", whatever
 * the flag.
 */
package com.calmevel.activity;

import android.text.TextUtils;

import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

class DetailActivity$16 implements UserApiLoadObjResultListener {

	final DetailActivity activity;

    private final DBStockUtil dbStockUtil;
    
    DetailActivity$16(DetailActivity detailActivity, DBStockUtil util)
    {
		super();
    	activity = detailActivity;
        dbStockUtil = util;
    }

	@Override
    public void loadObjResult(User_ObjResult objResult)
    {
        if(objResult != null)
        {
            User_Obj userObj = objResult.getR1();
            String result = userObj.getResult();
            String msg = userObj.getMsg();
            String rzrq = userObj.getRzrq();
            // TextUtils.equals is case-sensitive and null-safe, so "true" or a missing flag skips
            // the local insert.
            if(TextUtils.equals("True", result))
            {
                // market type: 1 = A-share, 2 = HK, 3 = US
                String type = "1";
                // Any detail other than empty, "HK" or "US" keeps type "1"; for example, "HK"
                // gives "2".
                if(TextUtils.isEmpty(activity.detail))
                    type = "1";
                else
                if(TextUtils.equals(activity.detail, "HK"))
                    type = "2";
                else
                if(TextUtils.equals(activity.detail, "US"))
                    type = "3";
                // The current maximum returned by searchMaxOrderIndex is passed unchanged as the
                // order index of the new row.
                int maxOrderIndex = dbStockUtil.searchMaxOrderIndex();
                dbStockUtil.addStock(activity.code, maxOrderIndex, 0, rzrq, "NO", type);
            }
            T.showShort(activity.appContext, msg);
            activity.mystock_tv_guanzhu.setText("已关注");
        }
    }
}
