/*
 * Sets a new password for a phone number through ApiCaller_User.EditPwdByPhoneNum and passes the
 * User_ObjGai reply to a UserApiGaiObjResultListener. onPostExecute calls the listener without a
 * null check, so setApiLoadObjResultListener must come first.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.type.UserApiGaiObjResultListener;
import com.calmevel.asynctask.type.User_ObjGai;

public class EditPwdByPhoneNumAsyncTack extends AsyncAsyncTask<String, Integer, User_ObjGai> {

	private String   phone; 
	private String pwd; 
	private UserApiGaiObjResultListener userApiLoadObjResultListener;
	public EditPwdByPhoneNumAsyncTack(String phone, String pwd) {
		super();
		this.phone = phone;
		this.pwd = pwd;
		
	}
	
	/**
	 * Only the phone and password from the constructor are sent, through a fresh ApiCaller_User.
	 */
	@Override
	protected User_ObjGai doInBackground(String... params) {
		return new ApiCaller_User().EditPwdByPhoneNum(phone, pwd);
	}
	@Override
	protected void onPostExecute(User_ObjGai result) {
		userApiLoadObjResultListener.loadObjResult(result);
		super.onPostExecute(result);
	}
	public void setApiLoadObjResultListener(UserApiGaiObjResultListener userApiLoadObjResultListener) {
		this.userApiLoadObjResultListener = userApiLoadObjResultListener;
	}
}
