/*
 * Confirm-button handler of a dialog. With no user id it deletes the stock code from the local
 * database at once and updates the label; with an id it calls DelMyStocks and leaves the local
 * delete and label change to DetailActivity$17$1.
 */
package com.calmevel.activity;

import android.app.AlertDialog;
import android.view.View;

import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

class DetailActivity$17 implements View.OnClickListener {

	final DetailActivity activity;

    private final String userId;
    private final AlertDialog dialog;
    
    DetailActivity$17(DetailActivity detailActivity, String id, AlertDialog alertDialog)
    {
		super();
    	activity = detailActivity;
        userId = id;
        dialog = alertDialog;
    }

    public void onClick(View view)
    {
        // DBStockUtil is built with userId even when it is null, since the null branch below still
        // uses it for the local delete.
        DBStockUtil dbStockUtil = new DBStockUtil(activity.getApplicationContext(), userId);
        if(userId == null)
        {
            dbStockUtil.deleteStockCode(activity.code);
            T.showShort(activity.getApplicationContext(), "取消关注成功！");
            activity.mystock_tv_guanzhu.setText("未关注");
        } else
        {
        	activity.appContext.DelMyStocks(userId, activity.code).setDataDownloadListener(new DetailActivity$17$1(this, dbStockUtil));
        }
        // The dialog closes right away in both branches, before any server reply arrives.
        dialog.dismiss();
    }
}
