/*
 * Sends an int id and a comparePrice string to ApiCaller_Stock.UpdateStockRemind. The
 * Stock_ObjResult goes to a StockApiLoadObjResultListener once onPostExecute runs.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_ObjResult;

public class UpdateStockRemindAsyncTack extends
		AsyncAsyncTask<String, Integer, Stock_ObjResult> {

	private StockApiLoadObjResultListener apiloadobjresultlistener;
	
	
	private int id;
	/**
	 * comparePrice stays a String and is not parsed or validated here, so its format is up to the
	 * caller and the API.
	 */
	private String comparePrice;
	public UpdateStockRemindAsyncTack( int id,String comparePrice) {
		this.id = id;
		this.comparePrice = comparePrice;
	}
	@Override
	protected Stock_ObjResult doInBackground(String... params) {
		return new ApiCaller_Stock().UpdateStockRemind(id, comparePrice);
	}
	
	@Override
	protected void onPostExecute(Stock_ObjResult result) {
		// The listener must already be set through setDataDownloadListener, or this throws before
		// super.onPostExecute.
		apiloadobjresultlistener.loadObjResult(result);
		super.onPostExecute(result);
	}
	
	public void setDataDownloadListener(StockApiLoadObjResultListener apiloadobjresultlistener){
		this.apiloadobjresultlistener = apiloadobjresultlistener;
	}
}
