/*
 * Requests one page of GetFuZhaiList with the constructor's PageSize and PageIndex and hands the
 * Stock_ObjArrayResult to the registered StockApiLoadObjArrayResultListener. Arguments passed to
 * doInBackground are ignored.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

/*@Description
负债列表
@Url
GetFuZhaiList */
public class GetFuZhaiListAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {
	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	public GetFuZhaiListAsyncTack(int PageSize,int PageIndex) {
		this.PageSize = PageSize;
		this.PageIndex = PageIndex;
	}
	private int PageSize;
	private int PageIndex;
	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		// The paging ints are sent as given, so the caller chooses whether the index starts at
		// zero or one.
		return new ApiCaller_Stock().GetFuZhaiList(PageSize,PageIndex);
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult result) {
		// This needs setDataDownloadListener to have been called, because the field is
		// dereferenced without a check.
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}

	public void setDataDownloadListener(StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener) {
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
