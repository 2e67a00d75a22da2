/*
 * Calls ApiCaller_Stock.SetStockRemindState with two ints and hands the Stock_ObjResult to a
 * StockApiLoadObjResultListener. Unlike the string-based remind-state tasks, its setter is named
 * setDataDownloadListener.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_ObjResult;

public class SetStockRemindStateAsyncTack extends
		AsyncAsyncTask<String, Integer, Stock_ObjResult> {

	private StockApiLoadObjResultListener apiloadobjresultlistener;
	
	
	/**
	 * These are primitive ints, so they cannot be null. Any value, including 0 or a negative
	 * number, is sent to the API unchanged.
	 */
	private int id,state;
	public SetStockRemindStateAsyncTack( int id,int state) {
		this.id = id;
		this.state = state;
	}
	@Override
	protected Stock_ObjResult doInBackground(String... params) {
		return new ApiCaller_Stock().SetStockRemindState(id, state);
	}
	
	@Override
	protected void onPostExecute(Stock_ObjResult result) {
		// The listener must be registered through setDataDownloadListener before this runs, or the
		// call throws NullPointerException.
		apiloadobjresultlistener.loadObjResult(result);
		super.onPostExecute(result);
	}
	
	public void setDataDownloadListener(StockApiLoadObjResultListener apiloadobjresultlistener){
		this.apiloadobjresultlistener = apiloadobjresultlistener;
	}
}
