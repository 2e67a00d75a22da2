/*
 * Sends pwdChar, type and nickName to ApiCaller_User.UserRegistOther and hands the User_ObjResult
 * reply to the listener registered through setApiLoadObjResultListener.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;

public class UserRegistOtherAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjResult> {

	private UserApiLoadObjResultListener userApiLoadObjResultListener;
	
	/**
	 * The order is pwdChar, type, nickName in both the constructor and the call. All three are
	 * Strings, so a swap compiles without warning.
	 */
	private String pwdChar,type,nickName;
	public UserRegistOtherAsyncTack( String pwdChar,String type,String nickName) {
		this.pwdChar = pwdChar;
		this.type = type;
		this.nickName = nickName;
	}
	@Override
	protected User_ObjResult doInBackground(String... params) {
		return new ApiCaller_User().UserRegistOther(pwdChar, type, nickName);
	}
	
	@Override
	protected void onPostExecute(User_ObjResult result) {
		// The listener runs before the superclass hook. If the listener is unset, this throws
		// NullPointerException.
		userApiLoadObjResultListener.loadObjResult(result);
		super.onPostExecute(result);
	}
	
	public void setApiLoadObjResultListener(UserApiLoadObjResultListener userApiLoadObjResultListener){
		this.userApiLoadObjResultListener = userApiLoadObjResultListener;
	}
}
