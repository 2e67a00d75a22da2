/*
 * Requests one page from ApiCaller_Stock.USGetHotStocks and passes the Stock_ObjArrayResult to a
 * StockApiLoadObjArrayResultListener through loadObjArrayResult.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public class USGetHotStocksAsyncTack extends
		AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {

	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	/**
	 * PageSize and PageIndex are stored as given, with no range check. The constructor takes size
	 * first, then index: for example, (20, 1) sends size 20 and index 1.
	 */
	private int PageSize;
	private int PageIndex;
	public USGetHotStocksAsyncTack(int PageSize,int PageIndex) {
		this.PageSize = PageSize;
		this.PageIndex = PageIndex;
	}
	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		return new ApiCaller_Stock().USGetHotStocks(PageSize,PageIndex);
	}
	
	@Override
	protected void onPostExecute(Stock_ObjArrayResult result) {
		// The array-result listener must be set through setDataDownloadListener before this runs.
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}
	
	public void setDataDownloadListener(StockApiLoadObjArrayResultListener listener){
		this.apiLoadObjArrayResultListener = listener;
	}
}
