/*
 * Listener for TODAY data: a non-null result is stored in ACache and then drawn by StockToday,
 * while a null result leaves the view and the cache unchanged.
 */
package com.calmevel.activity;

import com.calmevel.app.ACache;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

class DetailActivity$11 implements StockApiLoadObjArrayResultListener {

	final DetailActivity activity;

	DetailActivity$11(DetailActivity detailActivity)
    {
		super();
		activity = detailActivity;
    }

	@Override
    public void loadObjArrayResult(Stock_ObjArrayResult result)
    {
        if(result != null)
        {
        	// Example: code "600000" gives the key "600000TODAY"; DetailActivity$14 and $15 write
        	// the same key, so the latest reply wins.
        	ACache.get(activity.appContext).put((new StringBuilder(String.valueOf(activity.code))).append("TODAY").toString(), result);
            activity.StockToday(result);
        }
    }
}
