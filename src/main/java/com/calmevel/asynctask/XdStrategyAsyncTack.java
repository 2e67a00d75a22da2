/*
 * Calls XdStrategy on a background thread with three values fixed at construction and hands the
 * Stock_ObjResult to the listener on the main thread.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_ObjResult;

/**
 * Places the 小跌 strategy order through XdStrategy with the two strikes and the breakeven given at
 * construction.
 */
public class XdStrategyAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjResult> {

	private StockApiLoadObjResultListener apiloadobjresultlistener;
	/**
	 * Set only in the constructor, so each task places one order with these values.
	 */
	private float strike, strike2, breakeven;

	public XdStrategyAsyncTack(float strike, float strike2, float breakeven){
		this.strike = strike;
		this.strike2 = strike2;
		this.breakeven = breakeven;
	}

	@Override
	protected Stock_ObjResult doInBackground(String... params) {
		// The execute params are ignored; every input comes from the fields.
		return new ApiCaller_Stock().XdStrategy(strike, strike2, breakeven);
	}

	@Override
	protected void onPostExecute(Stock_ObjResult result) {
		// Runs on the main thread. The listener must have been set by now, or this throws
		// NullPointerException.
		apiloadobjresultlistener.loadObjResult(result);
		super.onPostExecute(result);
	}

	public void setDataDownloadListener(StockApiLoadObjResultListener apiloadobjresultlistener){
		this.apiloadobjresultlistener = apiloadobjresultlistener;
	}
}
