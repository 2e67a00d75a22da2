/*
 * Fetches Huzhi data through the argument-free ApiCaller_Stock.GetHuzhi and delivers the
 * Stock_ObjArrayResult to a StockApiLoadObjArrayResultListener. The task holds no request
 * parameters, only that listener.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public class GetHuzhiAsyncTack extends
		AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {

	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;

	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		ApiCaller_Stock apiCaller = new ApiCaller_Stock();
		return apiCaller.GetHuzhi();
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult obj) {
		// Set the listener with setDataDownloadListener before execution ends, since it is called
		// here without a null check. It runs ahead of super.onPostExecute.
		apiLoadObjArrayResultListener.loadObjArrayResult(obj);
		super.onPostExecute(obj);
	}

	public void setDataDownloadListener(
			StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener) {
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
