/*
 * Listener for GongGao data: a non-null result is cached in ACache, then drawn by StockGongGao; a
 * null result leaves the view and the cache as they were.
 */
package com.calmevel.activity;

import com.calmevel.app.ACache;
import com.calmevel.asynctask.api.StockApiGGObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayGongGao;

class DetailActivity$5 implements StockApiGGObjArrayResultListener {

	final DetailActivity activity;

	DetailActivity$5(DetailActivity detailActivity)
    {
		super();
		activity = detailActivity;
    }

	@Override
    public void loadObjArrayResult(Stock_ObjArrayGongGao gongGao)
    {
        if(gongGao != null)
        {
        	// Example: code "600000" gives the key "600000GongGao"; DetailActivity$7 and $9 write
        	// the same key.
        	ACache.get(activity.appContext).put((new StringBuilder(String.valueOf(activity.code))).append("GongGao").toString(), gongGao);
        	activity.StockGongGao(gongGao);
        }
    }
}
