/*
 * Fetches a single Stock_ObjResult from GetHKStockGongGaoDetailByUrl for the url given at
 * construction and passes it on through loadObjResult. The strings passed to doInBackground are
 * not read.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_ObjResult;

public class GetHKStockGongGaoDetailByUrlAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjResult> {
	/**
	 * Despite its name, this field holds a StockApiLoadObjResultListener, which receives a single
	 * Stock_ObjResult rather than an array.
	 */
	private StockApiLoadObjResultListener apiLoadObjArrayResultListener;
	public GetHKStockGongGaoDetailByUrlAsyncTack(String url) {
		this.url = url;
	}
	private String url;

	@Override
	protected Stock_ObjResult doInBackground(String... params) {
		return new ApiCaller_Stock().GetHKStockGongGaoDetailByUrl(url);
	}

	@Override
	protected void onPostExecute(Stock_ObjResult result) {
		// The listener must be registered before completion, since it is used here without a null
		// check.
		apiLoadObjArrayResultListener.loadObjResult(result);
		super.onPostExecute(result);
	}

	public void setDataDownloadListener(StockApiLoadObjResultListener apiLoadObjArrayResultListener) {
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}

}
