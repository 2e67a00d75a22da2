/*
 * Passes phone, nickName and pwd to ApiCaller_User.UserRegist and delivers the User_ObjResult to a
 * UserApiLoadObjResultListener in onPostExecute.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;

public class UserRegistAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjResult> {

	private UserApiLoadObjResultListener userApiLoadObjResultListener;
	
	/**
	 * The constructor and the API call both take phone, nickName, pwd in that order. Swapping two
	 * of these Strings would compile but send the wrong data.
	 */
	private String phone,nickName,pwd;
	public UserRegistAsyncTack( String phone,String nickName,String pwd) {
		this.phone = phone;
		this.nickName = nickName;
		this.pwd = pwd;
	}
	@Override
	protected User_ObjResult doInBackground(String... params) {
		return new ApiCaller_User().UserRegist(phone, nickName, pwd);
	}
	
	@Override
	protected void onPostExecute(User_ObjResult result) {
		// setApiLoadObjResultListener must be called beforehand. A null listener throws before
		// super.onPostExecute.
		userApiLoadObjResultListener.loadObjResult(result);
		super.onPostExecute(result);
	}
	
	public void setApiLoadObjResultListener(UserApiLoadObjResultListener userApiLoadObjResultListener){
		this.userApiLoadObjResultListener = userApiLoadObjResultListener;
	}
}
