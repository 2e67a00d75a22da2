/*
 * Fetches a series from ApiCaller_Stock.RZRQTrend using type, stockIdOrIndustryName, whatTrend and
 * count, all fixed at construction, and forwards the array result to a listener. doInBackground
 * ignores its varargs and passes the four fields in constructor order.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

/**
 * 融资融券走势
 * */
public class RZRQTrendAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult>{
	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	private String type,stockIdOrIndustryName,whatTrend;
	/**
	 * Forwarded unchanged as the last argument. No bound is applied here, so zero or negative
	 * values reach the API as given.
	 */
	private int count;

	public RZRQTrendAsyncTack(String type,String stockIdOrIndustryName,String whatTrend,int count){
		this.type=type;
		this.stockIdOrIndustryName=stockIdOrIndustryName;
		this.whatTrend=whatTrend;
		this.count=count;
	}

	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		
		return new ApiCaller_Stock().RZRQTrend(type, stockIdOrIndustryName, whatTrend, count);
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult result) {
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}
	
	/**
	 * Needed before the task completes, because onPostExecute calls the listener directly.
	 */
	public void setDataDownloadListener(StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener){
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
	
}
