/*
 * Calls ApiCaller_User.DelStockTrade for a user id, code and type and passes the User_ObjGai reply
 * to a UserApiGaiObjResultListener. The listener comes from setApiLoadObjResultListener and must
 * be set before onPostExecute runs, where it is called unchecked.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.type.UserApiGaiObjResultListener;
import com.calmevel.asynctask.type.User_ObjGai;

public class DelStockTradeAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjGai> {
	private String userId;
	private String code;
	private String type;
	private UserApiGaiObjResultListener userApiLoadObjResultListener;

	public DelStockTradeAsyncTack(String userId, String code, String type) {
		super();
		this.userId = userId;
		this.code = code;
		this.type = type;
	}

	/**
	 * Each run creates its own ApiCaller_User and sends the constructor's three values.
	 */
	@Override
	protected User_ObjGai doInBackground(String... params) {
		return new ApiCaller_User().DelStockTrade(userId, code, type);
	}

	/**
	 * Forwards the result, then lets the base class finish.
	 */
	@Override
	protected void onPostExecute(User_ObjGai result) {
		userApiLoadObjResultListener.loadObjResult(result);
		super.onPostExecute(result);
	}

	public void setApiLoadObjResultListener(
			UserApiGaiObjResultListener userApiLoadObjResultListener) {
		this.userApiLoadObjResultListener = userApiLoadObjResultListener;
	}

}
