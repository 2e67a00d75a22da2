/*
 * Changes a password by sending a user id, old password and new password to ApiCaller_User.EditPWD
 * and hands the User_ObjGai reply to a UserApiGaiObjResultListener. setApiLoadObjResultListener
 * has to be called before onPostExecute, which uses the listener unchecked.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.type.UserApiGaiObjResultListener;
import com.calmevel.asynctask.type.User_ObjGai;

public class EdPWDAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjGai> {

	private String userId;
	private String oldPwd;

	public EdPWDAsyncTack(String userId, String oldPwd, String newPwd) {
		super();
		this.userId = userId;
		this.oldPwd = oldPwd;
		this.newPwd = newPwd;
	}

	/**
	 * Declared below the constructor, which still assigns it, because field placement in the class
	 * body does not affect constructor assignment.
	 */
	private String newPwd;
	private UserApiGaiObjResultListener userApiLoadObjResultListener;

	/**
	 * Old and new passwords go to EditPWD in that order, through a new ApiCaller_User per run.
	 */
	@Override
	protected User_ObjGai doInBackground(String... params) {
		return new ApiCaller_User().EditPWD(userId, oldPwd, newPwd);
	}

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
