/*
 * Calls ApiCaller_Stock.RZRQJiSuanQiPingChang with five strings and an int type set in the
 * constructor, then hands the single Stock_ObjResult to a listener. The listener must be set
 * first, because onPostExecute calls it without a null check.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_ObjResult;

/**
 * 计算器平仓线
 * */
public class RZRQJiSuanQiPingChangAsyncTack  extends AsyncAsyncTask<String, Integer, Stock_ObjResult>{
	private StockApiLoadObjResultListener apiloadobjresultlistener;
	private String shizhi,xianjin,code,fuzhai,jihuaquxian;
	private int type;

	public RZRQJiSuanQiPingChangAsyncTack(String shizhi,String xianjin,String code,String fuzhai,String jihuaquxian,int type){
		this.shizhi=shizhi;
		this.xianjin=xianjin;
		this.code=code;
		this.fuzhai=fuzhai;
		this.jihuaquxian=jihuaquxian;
		this.type=type;
	}



	/**
	 * The argument order differs from the constructor. Here code is passed fifth, after fuzhai and
	 * jihuaquxian, and type comes last, so keep this order in mind when editing either signature.
	 */
	@Override
	protected Stock_ObjResult doInBackground(String... params) {
		
		return new ApiCaller_Stock().RZRQJiSuanQiPingChang(shizhi, xianjin, fuzhai,jihuaquxian, code,type);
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
