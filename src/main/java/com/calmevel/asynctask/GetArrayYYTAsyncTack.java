/*
 * Requests one page of YYBGetBranchList from a new ApiCaller_YingYeBu and passes the
 * Stock_ObjArrayYingYeTing it returns to a StockApiYYTObjArrayResultListener through yytObjResult.
 * Paging values come only from the constructor, and any execute arguments are ignored.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_YingYeBu;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiYYTObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayYingYeTing;

public class GetArrayYYTAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayYingYeTing> {
	private StockApiYYTObjArrayResultListener apiLoadObjArrayResultListener;
	public GetArrayYYTAsyncTack(int PageSize,int PageIndex) {
		this.PageSize = PageSize;
		this.PageIndex = PageIndex;
	}
	private int PageSize;
	private int PageIndex;

	@Override
	protected Stock_ObjArrayYingYeTing doInBackground(String... params) {
		return new ApiCaller_YingYeBu().YYBGetBranchList(PageSize,PageIndex);
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayYingYeTing result) {
		// Needs a listener set through setDataDownloadListener beforehand, because a null field
		// fails here before super.onPostExecute runs.
		apiLoadObjArrayResultListener.yytObjResult(result);
		super.onPostExecute(result);
	}

	public void setDataDownloadListener(StockApiYYTObjArrayResultListener apiLoadObjArrayResultListener) {
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
