/*
 * Calls GetHKStockTodayData for the code passed to the constructor and forwards the
 * Stock_ObjArrayResult to a StockApiLoadObjArrayResultListener. Apart from the listener, code is
 * the only state. Arguments passed to doInBackground are ignored.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public class GetHKStockTodayDataAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {
	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	public GetHKStockTodayDataAsyncTack(String code) {
		this.code = code;

	}
	private String code;

	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		// A new ApiCaller_Stock is built per run, and code is passed unchecked.
		return new ApiCaller_Stock().GetHKStockTodayData(code);
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult result) {
		// This fails if setDataDownloadListener was never called, because the field is read
		// without a null check.
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}

	public void setDataDownloadListener(StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener) {
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
