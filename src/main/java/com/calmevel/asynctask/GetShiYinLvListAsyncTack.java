/*
 * Requests one page of the ShiYinLv list from ApiCaller_Stock.GetShiYinLvList and hands the
 * Stock_ObjArrayResult to the listener set via setDataDownloadListener. Page size and index are
 * fixed at construction and the doInBackground arguments are ignored, so fetching another page
 * needs a new task instance.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public class GetShiYinLvListAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {

	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;	
	private int PageSize;
	private int PageIndex;
	
	public GetShiYinLvListAsyncTack(int PageSize, int PageIndex){
		this.PageSize=PageSize;
		this.PageIndex=PageIndex;
	}
	
	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		ApiCaller_Stock stockApiCaller = new ApiCaller_Stock();
		Stock_ObjArrayResult result = null;
		// PageSize comes before PageIndex, the same order as the constructor; both are int, so a
		// swap would still compile and request the wrong page.
		result = stockApiCaller.GetShiYinLvList(PageSize, PageIndex);
		return result;
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult result) {
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}
	
	/**
	 * 为外部提供设置回调接口的方法
	 * @param apiLoadObjArrayResultListener
	 */
	public void setDataDownloadListener(StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener){
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
