/*
 * Requests GetHKStockValue for the code fixed at construction and hands the Stock_ObjArrayResult
 * to the registered listener. The strings passed to doInBackground are not used, so code has to be
 * supplied through the constructor.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

/*@Description
个股实时数据
@Url
	GetHKStockValue*/
public class GetHKStockValueAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {
	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	public GetHKStockValueAsyncTack(String code) {
		this.code = code;

	}

	private String code;

	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		// code is passed as stored, so a null or empty code reaches GetHKStockValue unchanged.
		return new ApiCaller_Stock().GetHKStockValue(code);
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult result) {
		// The listener is notified before super.onPostExecute. It must be set beforehand, because
		// there is no null check.
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}

	public void setDataDownloadListener(StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener) {
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
