/*
 * Sends six strings captured in the constructor to ApiCaller_Stock.RZRQJiSuanQiJinChangStep2 and
 * forwards the single Stock_ObjResult to a listener. It takes the three values used by the Step1
 * task plus buyOrSaleCount, lilv and buyOrSale. This class neither calls Step1 nor links the two
 * tasks.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_ObjResult;

/**
 * 计算器连续融资融券查询第二步
 * */
public class RZRQJiSuanQiJinChangStep2AsyncTack  extends AsyncAsyncTask<String, Integer, Stock_ObjResult>{
	private StockApiLoadObjResultListener apiloadobjresultlistener;
	private String shizhi,xianjin,code,buyOrSaleCount,lilv,buyOrSale;

	public RZRQJiSuanQiJinChangStep2AsyncTack(String shizhi,String xianjin,String code,String buyOrSaleCount,String lilv,String buyOrSale){
		this.shizhi=shizhi;
		this.xianjin=xianjin;
		this.code=code;
		this.buyOrSaleCount=buyOrSaleCount;
		this.lilv=lilv;
		this.buyOrSale=buyOrSale;
	}



	/**
	 * All six fields reach the API in the same order as the constructor parameters, so each
	 * argument maps one to one.
	 */
	@Override
	protected Stock_ObjResult doInBackground(String... params) {
		
		return new ApiCaller_Stock().RZRQJiSuanQiJinChangStep2(shizhi, xianjin, code,buyOrSaleCount,
		     		lilv, buyOrSale);
	}

	@Override
	protected void onPostExecute(Stock_ObjResult result) {
		apiloadobjresultlistener.loadObjResult(result);
		
		super.onPostExecute(result);
	}
	
	
	/**
	 * Must be set before onPostExecute runs, as the listener is called without a null check.
	 */
	public void setDataDownloadListener(StockApiLoadObjResultListener apiloadobjresultlistener){
		this.apiloadobjresultlistener = apiloadobjresultlistener;
	}
}
