/*
 * Sends three strings fixed at construction to ApiCaller_Stock.RZRQJiSuanQiJinChangStep1 and
 * passes the single Stock_ObjResult to a listener. All three are kept as strings, and this class
 * does no numeric parsing or validation on them.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_ObjResult;

/**
 * 计算器连续融资融券查询第一步
 * */
public class RZRQJiSuanQiJinChangStep1AsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjResult>{
	private StockApiLoadObjResultListener apiloadobjresultlistener;
	private String shizhi,xianjin,code;

	public RZRQJiSuanQiJinChangStep1AsyncTack(String shizhi,String xianjin,String code){
		this.shizhi=shizhi;
		this.xianjin=xianjin;
		this.code=code;
	}



	/**
	 * Builds a new ApiCaller_Stock per run and passes shizhi, xianjin and code in constructor
	 * order. The varargs are ignored.
	 */
	@Override
	protected Stock_ObjResult doInBackground(String... params) {
		
		return new ApiCaller_Stock().RZRQJiSuanQiJinChangStep1(shizhi, xianjin, code);
	}

	@Override
	protected void onPostExecute(Stock_ObjResult result) {
		apiloadobjresultlistener.loadObjResult(result);
		
		super.onPostExecute(result);
	}
	
	
	public void setDataDownloadListener(StockApiLoadObjResultListener apiloadobjresultlistener){
		this.apiloadobjresultlistener = apiloadobjresultlistener;
	}
}
