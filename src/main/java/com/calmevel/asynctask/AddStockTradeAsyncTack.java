/*
 * Records a trade of one code (type, price, amount and date, all as strings) through
 * ApiCaller_User.AddStockTrade and forwards the User_ObjResult to a UserApiLoadObjResultListener.
 * Unlike the constructor's values, the listener arrives later through setDataDownloadListener and
 * must be set before onPostExecute runs, or the call there throws a NullPointerException.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;

public class AddStockTradeAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjResult> {
	private String userId;
	private String code;
	private String type;
	private String tradingPrice;
	private String tradingAmount;
	private String addDate;
	private UserApiLoadObjResultListener apiloadobjresultlistener;

	public AddStockTradeAsyncTack(String userId, String code, String type,
			String tradingPrice, String tradingAmount, String addDate) {
		super();
		this.userId = userId;
		this.code = code;
		this.type = type;
		this.tradingPrice = tradingPrice;
		this.tradingAmount = tradingAmount;
		this.addDate = addDate;
	}

	/**
	 * Price and amount stay strings here, so any parsing or validation is left to the API caller.
	 */
	@Override
	protected User_ObjResult doInBackground(String... params) {
		return new ApiCaller_User().AddStockTrade(userId, code, type,
				tradingPrice, tradingAmount, addDate);
	}

	/**
	 * Result goes to the listener first, then to the base class.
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
