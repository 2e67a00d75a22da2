/*
 * Listener for TODAY data in the US variant: a non-null result is cached, then drawn by
 * USStockToday; null changes nothing.
 */
package com.calmevel.activity;

import com.calmevel.app.ACache;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

class DetailActivity$15 implements StockApiLoadObjArrayResultListener {

	final DetailActivity activity;

	DetailActivity$15(DetailActivity detailActivity)
    {
		super();
		activity = detailActivity;
    }

	@Override
    public void loadObjArrayResult(Stock_ObjArrayResult result)
    {
        if(result != null)
        {
        	// The key is code plus "TODAY", shared with DetailActivity$11 and $14; caching comes
        	// first, so the copy is kept even if drawing throws.
        	ACache.get(activity.appContext).put((new StringBuilder(String.valueOf(activity.code))).append("TODAY").toString(), result);
            activity.USStockToday(result);
        }
    }
}
