/*
 * Runs one page of a stock search through ApiCaller_Stock.GetStockSearch with the page size, page
 * index, stockType and searchType stored by the constructor, then passes the Stock_ObjArrayResult
 * to the listener set with setDataDownloadListener. GetStockSearch2AsyncTack and
 * GetStockSearch3AsyncTack take these same four values first and add star filters after them.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public class GetStockSearchAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {

	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;	
	private int PageSize;
	private int PageIndex;
	private int stockType;
	private int searchType;
	
	public GetStockSearchAsyncTack(int PageSize, int PageIndex, int stockType,int searchType){
		this.PageSize=PageSize;
		this.PageIndex=PageIndex;
		this.stockType=stockType; //0=深A，1=沪A
		this.searchType=searchType;
	}
	
	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		ApiCaller_Stock stockApiCaller = new ApiCaller_Stock();
		Stock_ObjArrayResult result = null;
		// All four ints pass by position, so a swap compiles; keep the order page size, page
		// index, stockType, searchType.
		result = stockApiCaller.GetStockSearch(PageSize, PageIndex, stockType, searchType);
		return result;
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult result) {
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}
	
	/**
	 * 为外部提供设置回调接口的方法
	 * @param apiLoadObjArrayResultListener
	 */
	public void setDataDownloadListener(StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener){
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
