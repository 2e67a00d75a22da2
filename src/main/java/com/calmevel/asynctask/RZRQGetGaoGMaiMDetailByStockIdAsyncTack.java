/*
 * Fetches a single-object Stock_ObjResult, not an array, from
 * ApiCaller_Stock.RZRQGetGaoGMaiMDetailByStockId for a stock id set in the constructor. Its
 * listener type is StockApiLoadObjResultListener, whose loadObjResult receives the result in
 * onPostExecute.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_ObjResult;

/**
 * 融资融券高管买卖
 * */
public class RZRQGetGaoGMaiMDetailByStockIdAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjResult>{
    private StockApiLoadObjResultListener apiloadobjresultlistener;
	private String stockId;

	public RZRQGetGaoGMaiMDetailByStockIdAsyncTack(String stockId){
		this.stockId=stockId;
	}

	@Override
	protected Stock_ObjResult doInBackground(String... params) {
		
		return new ApiCaller_Stock().RZRQGetGaoGMaiMDetailByStockId(stockId);
	}

	/**
	 * Calls loadObjResult first, then the base onPostExecute. The listener must be set before this
	 * runs, since there is no null check.
	 */
	@Override
	protected void onPostExecute(Stock_ObjResult result) {
		apiloadobjresultlistener.loadObjResult(result);
		super.onPostExecute(result);
	}
	
	public void setDataDownloadListener(StockApiLoadObjResultListener apiloadobjresultlistener){
		this.apiloadobjresultlistener = apiloadobjresultlistener;
	}
}
