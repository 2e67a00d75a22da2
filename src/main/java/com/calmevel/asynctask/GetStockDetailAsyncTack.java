/*
 * Loads a Stock_ObjResult for the constructor's stock code through ApiCaller_Stock.GetStockDetail
 * and delivers it through loadObjResult on the listener set with setDataDownloadListener. It
 * differs from GetStockDetail2AsyncTack only in the caller method used.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_ObjResult;

public class GetStockDetailAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjResult> {

	private StockApiLoadObjResultListener apiloadobjresultlistener;
	private String code;
	
	public GetStockDetailAsyncTack(String code){
		this.code=code;
	}
	
	@Override
	protected Stock_ObjResult doInBackground(String... params) {
		ApiCaller_Stock stockApiCaller = new ApiCaller_Stock();
		Stock_ObjResult result = null;
		result = stockApiCaller.GetStockDetail(code);
		return result;
	}

	@Override
	protected void onPostExecute(Stock_ObjResult result) {
		// A listener left unset makes this line throw NullPointerException; a null result is
		// forwarded unchanged.
		apiloadobjresultlistener.loadObjResult(result);
		super.onPostExecute(result);
	}
	
	/**
	 * 为外部提供设置回调接口的方法
	 * @param apiloadobjresultlistener
	 */
	public void setDataDownloadListener(StockApiLoadObjResultListener apiloadobjresultlistener){
		this.apiloadobjresultlistener = apiloadobjresultlistener;
	}
}
