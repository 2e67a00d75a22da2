/*
 * Loads one page for an industryName via ApiCaller_Stock.GetRZRQHotStocksByIndustryName and
 * delivers the Stock_ObjArrayResult to a StockApiLoadObjArrayResultListener. Its fields and flow
 * match GetHotStocksByIndustryNameAsyncTack, and only the API method differs.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public class GetRZRQHotStocksByIndustryNameAsyncTack extends
		AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {

	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	private int PageSize;
	private int PageIndex;
	/**
	 * Passed through unchanged to the API, because the task does not check it for null or empty.
	 */
	private String industryName;

	public GetRZRQHotStocksByIndustryNameAsyncTack(int PageSize, int PageIndex,
			String industryName) {
		this.PageSize = PageSize;
		this.PageIndex = PageIndex;
		this.industryName = industryName;
	}

	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		ApiCaller_Stock apiCaller = new ApiCaller_Stock();
		return apiCaller.GetRZRQHotStocksByIndustryName(PageSize, PageIndex,
				industryName);
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult obj) {
		// Call setDataDownloadListener before the task finishes, because the listener has no null
		// check.
		apiLoadObjArrayResultListener.loadObjArrayResult(obj);
		super.onPostExecute(obj);
	}

	public void setDataDownloadListener(
			StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener) {
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
