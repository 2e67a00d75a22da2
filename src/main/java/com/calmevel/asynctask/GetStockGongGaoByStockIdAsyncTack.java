/*
 * Fetches one page of GongGao entries for a stock code via
 * ApiCaller_Stock.GetStockGongGaoByStockId and hands the Stock_ObjArrayGongGao to a
 * StockApiGGObjArrayResultListener. Paging values and code are fixed at construction and
 * doInBackground's arguments are unused, so each page needs its own task.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiGGObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayGongGao;

public class GetStockGongGaoByStockIdAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayGongGao> {

	private StockApiGGObjArrayResultListener apiLoadObjArrayResultListener;	
	private int PageSize;
	private int PageIndex;
	private String code;
	
	public GetStockGongGaoByStockIdAsyncTack(int PageSize, int PageIndex, String code){
		this.PageSize=PageSize;
		this.PageIndex=PageIndex;
		this.code=code;
	}
	
	@Override
	protected Stock_ObjArrayGongGao doInBackground(String... params) {
		ApiCaller_Stock stockApiCaller = new ApiCaller_Stock();
		Stock_ObjArrayGongGao result = null;
		// Argument order is page size, page index, then code, matching the constructor; the two
		// ints would compile if swapped, so keep them in this order.
		result = stockApiCaller.GetStockGongGaoByStockId(PageSize, PageIndex, code);
		return result;
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayGongGao result) {
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}
	
	/**
	 * 为外部提供设置回调接口的方法
	 * @param apiLoadObjArrayResultListener
	 */
	public void setDataDownloadListener(StockApiGGObjArrayResultListener apiLoadObjArrayResultListener){
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
