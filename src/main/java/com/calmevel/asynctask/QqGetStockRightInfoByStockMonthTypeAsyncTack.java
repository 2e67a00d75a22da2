/*
 * Fetches records filtered by stock id, month and type through
 * ApiCaller_Stock.QqGetStockRightInfoByStockMonthType and delivers them to a listener. Unlike the
 * int type used by the user tasks, type here is a String and is passed unchanged. doInBackground
 * reads only the constructor fields.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

/**
 * 查询指定公司指定月份指定类型的股权质押信息
 * @stockId	指定公司id
 * @month	指定月份
 * @type	指定类型
 * 
 * */

public class QqGetStockRightInfoByStockMonthTypeAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult>{
	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	private String stockId,month,type;

	public QqGetStockRightInfoByStockMonthTypeAsyncTack(String stockId,String month,String type){
		this.stockId=stockId;
		this.month=month;
		this.type=type;
	}
	/**
	 * A fresh ApiCaller_Stock is created for each run, and the three fields are passed in the
	 * order stockId, month, type.
	 */
	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		
		return new ApiCaller_Stock().QqGetStockRightInfoByStockMonthType(stockId,month, type);
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult result) {
		
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}
	
	
	/**
	 * Must be called before the task completes, because onPostExecute invokes the listener
	 * directly.
	 */
	public void setDataDownloadListener(StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener){
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
