/*
 * Listener for YESTODAY data in the HK variant: a non-null result is cached, then drawn by
 * HKStockYestoday; null changes nothing.
 */
package com.calmevel.activity;

import com.calmevel.app.ACache;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

class DetailActivity$12 implements StockApiLoadObjArrayResultListener {

	final DetailActivity activity;

	DetailActivity$12(DetailActivity detailActivity)
    {
		super();
		activity = detailActivity;
    }

	@Override
    public void loadObjArrayResult(Stock_ObjArrayResult result)
    {
        if(result != null)
        {
        	// The key is code plus "YESTODAY", e.g. "00700YESTODAY", the same one
        	// DetailActivity$10 and $13 use; it is cached before drawing.
        	ACache.get(activity.appContext).put((new StringBuilder(String.valueOf(activity.code))).append("YESTODAY").toString(), result);
            activity.HKStockYestoday(result);
        }
    }
}
