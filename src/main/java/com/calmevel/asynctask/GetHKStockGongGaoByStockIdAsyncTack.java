/*
 * Loads one page of GetHKStockGongGaoByStockId for a stock code, using the page size, index and
 * code fixed in the constructor. The Stock_ObjArrayGongGao result goes to a
 * StockApiGGObjArrayResultListener. Execute arguments play no part.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiGGObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayGongGao;

public class GetHKStockGongGaoByStockIdAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayGongGao> {
	private StockApiGGObjArrayResultListener apiLoadObjArrayResultListener;
	public GetHKStockGongGaoByStockIdAsyncTack(int PageSize,int PageIndex,String code) {
		this.PageSize = PageSize;
		this.PageIndex = PageIndex;
		this.code = code;
	}
	private int PageSize;
	private int PageIndex;
	private String code;

	@Override
	protected Stock_ObjArrayGongGao doInBackground(String... params) {
		// The argument order here is PageSize, PageIndex, code, which matches the constructor's
		// order.
		return new ApiCaller_Stock().GetHKStockGongGaoByStockId(PageSize,PageIndex,code);
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayGongGao result) {
		// The listener has to be set through setDataDownloadListener first, or this call throws
		// before super.onPostExecute runs.
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}

	public void setDataDownloadListener(StockApiGGObjArrayResultListener apiLoadObjArrayResultListener) {
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}

}
