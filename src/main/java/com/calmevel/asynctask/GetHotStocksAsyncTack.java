/*
 * Loads one page of hot stocks via ApiCaller_Stock.GetHotStocks and delivers the
 * Stock_ObjArrayResult to a StockApiLoadObjArrayResultListener. Page size, page index and trend
 * are fixed at construction, and the String arguments passed to doInBackground are ignored.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public class GetHotStocksAsyncTack extends
		AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {

	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	private int PageSize;
	private int PageIndex;
	private int trend;

	public GetHotStocksAsyncTack(int PageSize, int PageIndex, int trend) {
		this.PageSize = PageSize;
		this.PageIndex = PageIndex;
		this.trend = trend;
	}

	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		ApiCaller_Stock apiCaller = new ApiCaller_Stock();
		return apiCaller.GetHotStocks(PageSize, PageIndex, trend);
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult obj) {
		// The listener is used without a null check, so setDataDownloadListener must be called
		// before the result arrives. It is notified before super.onPostExecute runs.
		apiLoadObjArrayResultListener.loadObjArrayResult(obj);
		super.onPostExecute(obj);
	}

	public void setDataDownloadListener(
			StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener) {
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
