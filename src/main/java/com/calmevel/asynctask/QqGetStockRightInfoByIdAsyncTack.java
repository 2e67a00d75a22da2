/*
 * Looks up records by id through ApiCaller_Stock.QqGetStockRightInfoById and hands the array
 * result to a listener. The id is the only input and is kept from the constructor, and
 * doInBackground ignores its varargs.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

/**
 * 根据股权质押id查询
 * @stockRightId	股权质押id 	
 * */
public class QqGetStockRightInfoByIdAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult>{
	/**
	 * Stays null until setDataDownloadListener is called. onPostExecute dereferences it without a
	 * check, so it must be set before the task completes.
	 */
	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	private String stockRightId;

	public QqGetStockRightInfoByIdAsyncTack(String stockRightId){
		this.stockRightId=stockRightId;
	}
	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		
		return new ApiCaller_Stock().QqGetStockRightInfoById(stockRightId);
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult result) {
		
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}
	
	
	public void setDataDownloadListener(StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener){
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
