/*
 * Fetches a single Stock_ObjResult from GetHKStockDetail for the code given at construction and
 * passes it to a StockApiLoadObjResultListener through loadObjResult. The strings passed to
 * doInBackground are ignored.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_ObjResult;

/*@Description
查询港股个股详情
@Url
	GetHKStockDetail*/
public class GetHKStockDetailAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjResult> {
	private StockApiLoadObjResultListener apiloadobjresultlistener;

	public GetHKStockDetailAsyncTack(String code) {
		this.code = code;
	}
	private String code;
	@Override
	protected Stock_ObjResult doInBackground(String... params) {
		// code is forwarded exactly as stored, with no null or format check in this class.
		return new ApiCaller_Stock().GetHKStockDetail(code);
	}
	@Override
	protected void onPostExecute(Stock_ObjResult result) {
		// Register the listener before completion, because this dereference has no null check.
		apiloadobjresultlistener.loadObjResult(result);
		super.onPostExecute(result);
	}
	public void setDataDownloadListener(StockApiLoadObjResultListener apiloadobjresultlistener) {
		this.apiloadobjresultlistener = apiloadobjresultlistener;
	}
}
