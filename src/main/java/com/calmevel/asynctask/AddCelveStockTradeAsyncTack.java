/*
 * Sends one trade record, built from the ten string values given to the constructor, through
 * ApiCaller_User.AddCelveStockTrade and hands the User_ObjResult reply to a
 * UserApiLoadObjResultListener. setDataDownloadListener has to be called before onPostExecute
 * runs, because onPostExecute calls the listener with no null check and a missing listener ends in
 * a NullPointerException.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;

public class AddCelveStockTradeAsyncTack extends AsyncAsyncTask<String, Integer, User_ObjResult> {
	private String userId;
	private String code;
	private String type;
	private String tradingPrice;
	private String tradingAmount;
	private String addDate;
	private String tradeType;
	private String tradeStep;
	private String isClose;
	private UserApiLoadObjResultListener apiloadobjresultlistener;
	private String celvOrderNum;//策略订单编号
	public AddCelveStockTradeAsyncTack(String userId, String code,
			String type, String tradingPrice, String tradingAmount,
			String addDate, String tradeType, String tradeStep,String isClose,String celvOrderNum) {
		super();
		this.userId = userId;
		this.code = code;
		this.type = type;
		this.tradingPrice = tradingPrice;
		this.tradingAmount = tradingAmount;
		this.addDate = addDate;
		this.tradeType = tradeType;
		this.tradeStep = tradeStep;
		this.isClose=isClose;
		this.celvOrderNum=celvOrderNum;
	}

	/**
	 * A new ApiCaller_User is built on every run, and every value sent comes from the fields set
	 * in the constructor, passed in the same order as the constructor's parameters.
	 */
	@Override
	protected User_ObjResult doInBackground(String... params) {
		return new ApiCaller_User().AddCelveStockTrade(userId, code, type, tradingPrice,
				tradingAmount, addDate, tradeType, tradeStep,isClose,celvOrderNum);
	}

	/**
	 * The listener receives the result first, then the base class's onPostExecute runs.
	 */
	@Override
	protected void onPostExecute(User_ObjResult result) {
		apiloadobjresultlistener.loadObjResult(result);
		super.onPostExecute(result);
	}

	public void setDataDownloadListener(
			UserApiLoadObjResultListener apiloadobjresultlistener) {
		this.apiloadobjresultlistener = apiloadobjresultlistener;

	}

}
