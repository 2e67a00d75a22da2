/*
 * Loads data for one qqCode through ApiCaller_Stock.GetQQStockTodayData and forwards the
 * Stock_ObjArrayResult to a StockApiLoadObjArrayResultListener. qqCode is fixed by the
 * constructor, and the String params given to doInBackground are ignored.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public class GetQQStockTodayDataAsyncTack extends
		AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {

	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	private String qqCode;

	public GetQQStockTodayDataAsyncTack(String qqCode) {
		this.qqCode = qqCode;
	}

	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		ApiCaller_Stock apiCaller = new ApiCaller_Stock();
		return apiCaller.GetQQStockTodayData(qqCode);
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult obj) {
		// setDataDownloadListener has to be called before the result arrives, as the listener is
		// dereferenced without a null check and ahead of super.onPostExecute.
		apiLoadObjArrayResultListener.loadObjArrayResult(obj);
		super.onPostExecute(obj);
	}

	public void setDataDownloadListener(
			StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener) {
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}

}
