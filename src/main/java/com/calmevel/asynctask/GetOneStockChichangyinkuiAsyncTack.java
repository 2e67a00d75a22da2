/*
 * Fetches one stock's value for a user through ApiCaller_User.GetOneStockChichangyinkui and
 * delivers the User_ObjResult to a UserApiLoadObjResultListener. Unlike the list tasks, it reports
 * through loadObjResult, and its listener setter is named setApiLoadObjResultListener.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;

public class GetOneStockChichangyinkuiAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjResult> {

	private UserApiLoadObjResultListener userApiLoadObjResultListener;

	private String userId;
	private String code;

	public GetOneStockChichangyinkuiAsyncTack(String userId, String code) {
		this.userId = userId;
		this.code = code;
	}

	@Override
	protected User_ObjResult doInBackground(String... params) {
		ApiCaller_User apiCaller = new ApiCaller_User();
		return apiCaller.GetOneStockChichangyinkui(userId, code);
	}

	@Override
	protected void onPostExecute(User_ObjResult obj) {
		// setApiLoadObjResultListener must run before the task finishes, because the listener is
		// dereferenced here without a null check.
		userApiLoadObjResultListener.loadObjResult(obj);
		super.onPostExecute(obj);
	}

	public void setApiLoadObjResultListener(
			UserApiLoadObjResultListener userApiLoadObjResultListener) {
		this.userApiLoadObjResultListener = userApiLoadObjResultListener;
	}

}
