/*
 * Loads one page of hot stocks filtered by industryName via
 * ApiCaller_Stock.GetHotStocksByIndustryName and delivers the Stock_ObjArrayResult to a
 * StockApiLoadObjArrayResultListener. The paging values and industryName are fixed at
 * construction, and doInBackground ignores its String arguments.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public class GetHotStocksByIndustryNameAsyncTack extends
		AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {

	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	private int PageSize;
	private int PageIndex;
	private String industryName;

	/**
	 * The constructor takes PageSize before PageIndex, which is the same order
	 * GetHotStocksByIndustryName receives them in.
	 */
	public GetHotStocksByIndustryNameAsyncTack(int PageSize, int PageIndex,
			String industryName) {
		this.PageSize = PageSize;
		this.PageIndex = PageIndex;
		this.industryName = industryName;
	}

	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		ApiCaller_Stock apiCaller = new ApiCaller_Stock();
		return apiCaller.GetHotStocksByIndustryName(PageSize, PageIndex,
				industryName);
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult obj) {
		// setDataDownloadListener must be called beforehand, because the listener is called here
		// without a null check.
		apiLoadObjArrayResultListener.loadObjArrayResult(obj);
		super.onPostExecute(obj);
	}

	public void setDataDownloadListener(
			StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener) {
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
