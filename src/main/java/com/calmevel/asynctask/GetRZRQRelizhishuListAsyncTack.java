/*
 * Loads one page via ApiCaller_Stock.GetRZRQRelizhishuList and delivers the Stock_ObjArrayResult
 * to a StockApiLoadObjArrayResultListener. PageSize and PageIndex are set once in the constructor
 * and sent in that order, and doInBackground's String params are ignored.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public class GetRZRQRelizhishuListAsyncTack extends
		AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {

	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	private int PageSize;
	private int PageIndex;

	public GetRZRQRelizhishuListAsyncTack(int PageSize, int PageIndex) {
		this.PageSize = PageSize;
		this.PageIndex = PageIndex;
	}

	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		ApiCaller_Stock apiCaller = new ApiCaller_Stock();
		return apiCaller.GetRZRQRelizhishuList(PageSize, PageIndex);
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult obj) {
		// The listener must be set through setDataDownloadListener before completion, since it is
		// called here without a null check.
		apiLoadObjArrayResultListener.loadObjArrayResult(obj);
		super.onPostExecute(obj);
	}

	public void setDataDownloadListener(
			StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener) {
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
