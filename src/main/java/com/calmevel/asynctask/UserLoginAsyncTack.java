/*
 * Passes phone and pwd to ApiCaller_User.UserLogin and forwards the User_ObjArrayResult to a
 * UserApiLoadObjArrayResultListener through loadObjArrayResult.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_ObjArrayResult;

public class UserLoginAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjArrayResult> {

	private UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener;
	
	/**
	 * Both strings are kept in fields for the task's whole life and sent unchanged. Nothing here
	 * trims or checks them.
	 */
	private String phone,pwd;
	
	public UserLoginAsyncTack(String phone, String pwd) {
		this.phone = phone;
		this.pwd = pwd;
	}
	@Override
	protected User_ObjArrayResult doInBackground(String... params) {
		return new ApiCaller_User().UserLogin(phone, pwd);
	}
	
	@Override
	protected void onPostExecute(User_ObjArrayResult result) {
		// setDataDownloadListener must be called first. Otherwise this throws NullPointerException
		// and the superclass hook is skipped.
		apiloadobjarrayresultlistener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}
	
	public void setDataDownloadListener(UserApiLoadObjArrayResultListener dataDownloadListener){
		this.apiloadobjarrayresultlistener = dataDownloadListener;
	}
}
