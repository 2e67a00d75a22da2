/*
 * Requests data for one qqCode from ApiCaller_Stock.GetQQStockYestodayData and passes the
 * Stock_ObjArrayResult to a StockApiLoadObjArrayResultListener. It matches the GetQQStockTodayData
 * task except for the API method it calls.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public class GetQQStockYestodayDataAsyncTack extends
		AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {

	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	private String qqCode;

	public GetQQStockYestodayDataAsyncTack(String qqCode) {
		this.qqCode = qqCode;
	}

	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		ApiCaller_Stock apiCaller = new ApiCaller_Stock();
		return apiCaller.GetQQStockYestodayData(qqCode);
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult obj) {
		// The listener gets the result before super.onPostExecute runs. It must already be set via
		// setDataDownloadListener, since nothing checks it for null.
		apiLoadObjArrayResultListener.loadObjArrayResult(obj);
		super.onPostExecute(obj);
	}

	public void setDataDownloadListener(
			StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener) {
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}

}
