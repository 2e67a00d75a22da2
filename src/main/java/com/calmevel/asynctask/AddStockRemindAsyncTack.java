/*
 * Calls ApiCaller_Stock.AddStockRemind with a user id, a type, a compare price and a stock id, and
 * gives the Stock_ObjResult to a StockApiLoadObjResultListener. setDataDownloadListener must be
 * called before onPostExecute, which uses the listener without a null check.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_ObjResult;

public class AddStockRemindAsyncTack extends
		AsyncAsyncTask<String, Integer, Stock_ObjResult> {
	private String userId;
	/**
	 * Kept as an int, unlike the other string fields, and passed to AddStockRemind unchanged.
	 */
	private int type;
	private String comparePrice;
	private String stockId;
	private StockApiLoadObjResultListener apiloadobjresultlistener;

	public AddStockRemindAsyncTack(String userId, int type,
			String comparePrice, String stockId) {
		super();
		this.userId = userId;
		this.type = type;
		this.comparePrice = comparePrice;
		this.stockId = stockId;
	}

	/**
	 * A new ApiCaller_Stock is made on each run, using only the constructor's values.
	 */
	@Override
	protected Stock_ObjResult doInBackground(String... params) {
		return new ApiCaller_Stock().AddStockRemind(userId, type, comparePrice,
				stockId);
	}

	@Override
	protected void onPostExecute(Stock_ObjResult result) {
		apiloadobjresultlistener.loadObjResult(result);
		super.onPostExecute(result);
	}

	public void setDataDownloadListener(
			StockApiLoadObjResultListener apiloadobjresultlistener) {
		this.apiloadobjresultlistener = apiloadobjresultlistener;

	}

}
