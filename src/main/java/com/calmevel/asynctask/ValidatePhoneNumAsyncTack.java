/*
 * Sends code and phone to ApiCaller_User.ValidatePhoneNum and passes the User_ObjResult to a
 * UserApiLoadObjResultListener.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;

public class ValidatePhoneNumAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjResult> {

	private UserApiLoadObjResultListener userApiLoadObjResultListener;
	
	/**
	 * code comes before phone, the reverse of UserRegistAsyncTack, where phone comes first. The
	 * constructor and the call both keep this order.
	 */
	private String code,phone;
	public ValidatePhoneNumAsyncTack( String code,String phone) {
		this.code = code;
		this.phone = phone;
	}
	@Override
	protected User_ObjResult doInBackground(String... params) {
		return new ApiCaller_User().ValidatePhoneNum(code, phone);
	}
	
	@Override
	protected void onPostExecute(User_ObjResult result) {
		// The listener must be set first, or this throws NullPointerException and
		// super.onPostExecute is skipped.
		userApiLoadObjResultListener.loadObjResult(result);
		super.onPostExecute(result);
	}
	
	public void setApiLoadObjResultListener(UserApiLoadObjResultListener userApiLoadObjResultListener){
		this.userApiLoadObjResultListener = userApiLoadObjResultListener;
	}
}
