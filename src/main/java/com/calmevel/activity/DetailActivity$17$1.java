/*
 * Callback for the reply to DelMyStocks: on a "True" flag it deletes the code from the local
 * database, sets the label to "未关注" and shows a success toast; otherwise it only shows a failure
 * toast.
 */
package com.calmevel.activity;

import android.text.TextUtils;

import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

class DetailActivity$17$1 implements UserApiLoadObjResultListener {

	final DetailActivity$17 outer;

    private final DBStockUtil dbStockUtil;
    
    DetailActivity$17$1(DetailActivity$17 parent, DBStockUtil util)
    {
		super();
    	outer = parent;
        dbStockUtil = util;
    }

	@Override
    public void loadObjResult(User_ObjResult objResult)
    {
        if(objResult != null)
        {
            User_Obj userObj = objResult.getR1();
            String result = userObj.getResult();
            userObj.getMsg();
            if(TextUtils.equals("True", result))
            {
                // The local row is removed only after the server confirms, so a rejected request
                // leaves it in place; a null reply shows nothing at all.
                dbStockUtil.deleteStockCode(outer.activity.code);
                outer.activity.mystock_tv_guanzhu.setText("未关注");
                T.showShort(outer.activity, "取消关注成功！");
            } else
            {
                T.showShort(outer.activity, "取消关注失败！");
            }
        }
    }
}
