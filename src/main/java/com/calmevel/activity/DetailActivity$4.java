/*
 * Listener for a Stock_ObjResult: a non-null result is cached in ACache under the bare stock code
 * (e.g. key "600000") and then passed to StockDetail; null changes nothing.
 */
package com.calmevel.activity;

import com.calmevel.app.ACache;
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_ObjResult;

class DetailActivity$4 implements StockApiLoadObjResultListener {

	final DetailActivity activity;

	DetailActivity$4(DetailActivity detailActivity)
    {
		super();
		activity = detailActivity;
    }

	@Override
    public void loadObjResult(Stock_ObjResult result)
    {
        if(result != null)
        {
        	ACache.get(activity.appContext).put(activity.code, result);
            activity.StockDetail(result);
        }
    }
}
