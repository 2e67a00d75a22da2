/*
 * Fetches records for one stock id and one month via
 * ApiCaller_Stock.QqGetStockRightInfoByStockAndMonth and forwards them to a listener. Both strings
 * come from the constructor and are sent as given, and this class neither parses nor checks the
 * month string.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

/**
 * 查询指定公司指定月份的股权质押信息
 * @stockId	指定公司id
 * @month	指定月份
 * 
 * */
public class QqGetStockRightInfoByStockAndMonthAsyncTack  extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult>{
	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	private String stockId,month;

	public QqGetStockRightInfoByStockAndMonthAsyncTack(String stockId,String month){
		this.stockId=stockId;
		this.month=month;
	}
	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		
		return new ApiCaller_Stock().QqGetStockRightInfoByStockAndMonth(stockId,month);
	}

	/**
	 * Calls the listener before the base onPostExecute. The listener must already be set, since it
	 * is not null-checked.
	 */
	@Override
	protected void onPostExecute(Stock_ObjArrayResult result) {
		
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}
	
	
	public void setDataDownloadListener(StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener){
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
