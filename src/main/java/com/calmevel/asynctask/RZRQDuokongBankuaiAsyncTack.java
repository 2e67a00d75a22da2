/*
 * Queries ApiCaller_Stock.RZRQDuokongBankuai with an industry name and an ordering string set at
 * construction and passes the array result to a listener. The ordering string is forwarded as
 * given, so this class applies no default order.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

/**
 * 融资融券多空板块
 * @industryName	板块名称
 * @orderBy	        排序
 * */
public class RZRQDuokongBankuaiAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult>{
	private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
	private String industryName,orderBy;

	public RZRQDuokongBankuaiAsyncTack(String industryName,String orderBy){
		this.industryName=industryName;
		this.orderBy=orderBy;
	}
	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		
		return new ApiCaller_Stock().RZRQDuokongBankuai(industryName, orderBy);
	}

	/**
	 * The listener runs before the base onPostExecute and must be set beforehand, because it is
	 * called without a null check.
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
