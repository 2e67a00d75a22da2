/*
 * Requests one page from ApiCaller_Stock.GetLow52List and forwards the Stock_ObjArrayResult to a
 * StockApiLoadObjArrayResultListener. Only the constructor's PageSize and PageIndex shape the
 * request, and doInBackground's String arguments are ignored.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public class GetLow52ListAsyncTack extends
		AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {

	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	private int PageSize;
	private int PageIndex;

	public GetLow52ListAsyncTack(int PageSize, int PageIndex) {
		this.PageSize = PageSize;
		this.PageIndex = PageIndex;
	}

	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		ApiCaller_Stock apiCaller = new ApiCaller_Stock();
		return apiCaller.GetLow52List(PageSize, PageIndex);
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult obj) {
		// The listener is dereferenced directly, so setDataDownloadListener must be called before
		// completion. It is notified before super.onPostExecute.
		apiLoadObjArrayResultListener.loadObjArrayResult(obj);
		super.onPostExecute(obj);
	}

	public void setDataDownloadListener(
			StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener) {
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
