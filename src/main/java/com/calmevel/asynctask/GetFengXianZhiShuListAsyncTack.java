/*
 * Loads one page of GetFengXianZhiShuList through a new ApiCaller_Stock and forwards the
 * Stock_ObjArrayResult to a StockApiLoadObjArrayResultListener. PageSize and PageIndex are set
 * once in the constructor. The strings passed to doInBackground are not used.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

/*@Description
风险指数列表
@Url
GetFengXianZhiShuList */
public class GetFengXianZhiShuListAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {
	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	public GetFengXianZhiShuListAsyncTack(int PageSize,int PageIndex) {
		this.PageSize = PageSize;
		this.PageIndex = PageIndex;
	}
	private int PageSize;
	private int PageIndex;
	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		// Each execution builds its own ApiCaller_Stock and passes the stored paging ints exactly
		// as they are.
		return new ApiCaller_Stock().GetFengXianZhiShuList(PageSize,PageIndex);
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult result) {
		// The listener is notified ahead of super.onPostExecute, and it has to be registered first
		// or this line throws.
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}

	public void setDataDownloadListener(StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener) {
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
