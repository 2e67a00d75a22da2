/*
 * Fetches ApiCaller_Stock.USGetZhishu with no arguments and hands the Stock_ObjArrayResult to the
 * listener set by setDataDownloadListener.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public class USGetZhishuAsyncTack extends
		AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {

	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	/**
	 * The task holds no inputs, so instances differ only in the listener attached to them.
	 */
	public USGetZhishuAsyncTack() {
	}
	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		return new ApiCaller_Stock().USGetZhishu();
	}
	
	@Override
	protected void onPostExecute(Stock_ObjArrayResult result) {
		// A null listener throws NullPointerException here, before super.onPostExecute.
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}
	
	public void setDataDownloadListener(StockApiLoadObjArrayResultListener listener){
		this.apiLoadObjArrayResultListener = listener;
	}
}
