/*
 * Requests a single result for one user from ApiCaller_User.GetAllStockChichangyinkui and passes
 * the User_ObjResult to a UserApiLoadObjResultListener. setApiLoadObjResultListener must be called
 * before onPostExecute, where the listener is invoked without a null check.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;

public class GetAllStockChichangyinkuiAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjResult> {

	private String userId;
	private UserApiLoadObjResultListener userApiLoadObjResultListener;

	public GetAllStockChichangyinkuiAsyncTack(String userId) {
		super();
		this.userId = userId;
	}

	/**
	 * Only the constructor's user id is sent, through a new ApiCaller_User per run.
	 */
	@Override
	protected User_ObjResult doInBackground(String... params) {
		return new ApiCaller_User().GetAllStockChichangyinkui(userId);
	}

	@Override
	protected void onPostExecute(User_ObjResult result) {
		userApiLoadObjResultListener.loadObjResult(result);
		super.onPostExecute(result);
	}

	public void setApiLoadObjResultListener(
			UserApiLoadObjResultListener userApiLoadObjResultListener) {
		this.userApiLoadObjResultListener = userApiLoadObjResultListener;

	}

}
