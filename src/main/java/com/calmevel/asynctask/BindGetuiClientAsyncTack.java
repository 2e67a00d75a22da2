/*
 * Binds a client id to a user through ApiCaller_User.BindGetuiClientId and delivers the
 * User_ObjResult to a UserApiLoadObjResultListener. setApiLoadObjResultListener must run before
 * onPostExecute, which calls the listener unchecked.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;

public class BindGetuiClientAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjResult> {
	private String userId;
	private String clientId;
	private UserApiLoadObjResultListener userApiLoadObjResultListener;

	public BindGetuiClientAsyncTack(String userId, String clientId) {
		super();
		this.userId = userId;
		this.clientId = clientId;
	}

	/**
	 * Builds a new ApiCaller_User per run and sends the two constructor values.
	 */
	@Override
	protected User_ObjResult doInBackground(String... params) {
		return new ApiCaller_User().BindGetuiClientId(userId, clientId);
	}

	/**
	 * The listener sees the result before the base class does.
	 */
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
