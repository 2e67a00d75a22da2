/*
 * Requests one page of a filtered list from ApiCaller_Stock.QqGetStockRightList and forwards the
 * result to a listener. Page size, page index, type and code are captured in the constructor and
 * are the only inputs. The varargs given to doInBackground are not read.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

/**
 * 获取股权质押数据
 * @PageSize  页面大小
 * @PageIndex 查看第几页
 * @type 股权质押类型
 * @code  股票代码
 * */
public class QqGetStockRightListAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult>{
	private String type,code;
	private int PageSize,PageIndex;
	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;

	/**
	 * The API call receives these as PageSize, PageIndex, type, code, matching the parameter order
	 * here. No range check is made on the page values.
	 */
	public QqGetStockRightListAsyncTack(int PageSize,int PageIndex,String type,String code){
		this.type=type;
		this.PageSize=PageSize;
		this.PageIndex=PageIndex;
		this.code=code;
		
	}

	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		
		return new ApiCaller_Stock().QqGetStockRightList(PageSize, PageIndex, type,code);
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult result) {
		
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}
	
	
	/**
	 * Set before the task finishes, since onPostExecute calls the listener without a null check.
	 */
	public void setDataDownloadListener(StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener){
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
