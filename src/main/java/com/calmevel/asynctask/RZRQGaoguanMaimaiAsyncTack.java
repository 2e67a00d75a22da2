/*
 * Calls ApiCaller_Stock.RZRQGaoguanMaimai with a single ordering string kept from the constructor
 * and passes the array result to a listener through onPostExecute. doInBackground ignores its
 * varargs, so a different order means building a new task.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

/**
 * 融资融券高管买卖信息
 * */
public class RZRQGaoguanMaimaiAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult>{
	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	private String orderBy;

	public RZRQGaoguanMaimaiAsyncTack(String orderBy){
		this.orderBy=orderBy;
	}

	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		
		return new ApiCaller_Stock().RZRQGaoguanMaimai(orderBy);
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult result) {
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}
	
	/**
	 * Required before the task finishes, because onPostExecute calls the listener directly.
	 */
	public void setDataDownloadListener(StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener){
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}

}
