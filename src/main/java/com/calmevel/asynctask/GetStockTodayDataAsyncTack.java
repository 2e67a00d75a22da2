/*
 * Calls ApiCaller_Stock.GetStockTodayData with the constructor's code and forwards the
 * Stock_ObjArrayResult to the listener set through setDataDownloadListener. It mirrors
 * GetStockYestodayDataAsyncTack except for the caller method.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public class GetStockTodayDataAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {

	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	/**
	 * Passed unchanged to GetStockTodayData; no null or empty check is made.
	 */
	private String code;
	
	public GetStockTodayDataAsyncTack(String code){
		this.code=code;
	}
	
	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		ApiCaller_Stock stockApiCaller = new ApiCaller_Stock();
		Stock_ObjArrayResult result = null;
		result = stockApiCaller.GetStockTodayData(code);
		return result;
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult result) {
		// A missing listener throws NullPointerException here; a null result is forwarded without
		// a check.
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}
	
	/**
	 * 为外部提供设置回调接口的方法
	 * @param apiLoadObjArrayResultListener
	 */
	public void setDataDownloadListener(StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener){
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
