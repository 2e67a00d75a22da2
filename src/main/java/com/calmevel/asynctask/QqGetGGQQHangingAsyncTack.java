/*
 * Fetches one page of results from ApiCaller_Stock.QqGetGGQQHanging and forwards it to a listener.
 * The constructor fixes the page size and index. doInBackground ignores its varargs and uses those
 * two fields, and onPostExecute hands its result to the listener before calling the base
 * implementation.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public class QqGetGGQQHangingAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult>{
	private int PageSize;
	private int PageIndex;

	public QqGetGGQQHangingAsyncTack(int PageSize,int PageIndex){
		this.PageSize=PageSize;
		this.PageIndex=PageIndex;
	}

	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		
		// A new ApiCaller_Stock is built on each run, and PageSize and PageIndex are passed
		// unchanged, with no range check.
		return new ApiCaller_Stock().QqGetGGQQHanging(PageSize, PageIndex);
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult result) {
		
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}
	
	
	/**
	 * Must be called before onPostExecute runs, since that method calls the listener without a
	 * null check.
	 */
	public void setDataDownloadListener(StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener){
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
