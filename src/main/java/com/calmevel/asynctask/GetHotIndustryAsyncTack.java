/*
 * Calls GetHotIndustry with no arguments on a new ApiCaller_Stock and passes the
 * Stock_ObjArrayResult to the listener set through setDataDownloadListener. The task keeps no
 * request state, and any execute arguments are ignored.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public class GetHotIndustryAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {
	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;

	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		return new ApiCaller_Stock().GetHotIndustry();
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult result) {
		// The listener gets the result before super.onPostExecute, and it must be non-null by this
		// point.
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}

	public void setDataDownloadListener(StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener) {
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
