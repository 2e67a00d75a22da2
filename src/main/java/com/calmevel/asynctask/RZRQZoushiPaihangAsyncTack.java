/*
 * Requests one page of rows from ApiCaller_Stock.RZRQZoushiPaihang and passes the array result to
 * a listener. Page size, page index, a where string and an orderBy string come from the
 * constructor. doInBackground ignores its varargs and sends them in that order.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

/**
 * 融资融券走势排行
 * @PageSize	页面大小
 * @PageIndex	第几页
 * */

public class RZRQZoushiPaihangAsyncTack  extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult>{
	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	private int PageSize,PageIndex;
	/**
	 * Both strings are forwarded verbatim, with no escaping or checking in this class.
	 */
	private String where,orderBy;

	public RZRQZoushiPaihangAsyncTack(int PageSize,int PageIndex,String where,String orderBy){
		this.PageSize=PageSize;
		this.PageIndex=PageIndex;
		this.where=where;
		this.orderBy=orderBy;
	}

	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		
		return new ApiCaller_Stock().RZRQZoushiPaihang(PageSize, PageIndex, where, orderBy);
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult result) {
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		
		super.onPostExecute(result);
	}
	
	/**
	 * Call this before the task completes, because onPostExecute invokes the listener directly.
	 */
	public void setDataDownloadListener(StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener){
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}

}
