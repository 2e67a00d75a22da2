/*
 * Calls ApiCaller_User.SetIsReceiveGongGaoOne with the userId, code and value captured at
 * construction. The User_ObjGai reply goes to the listener registered through
 * setApiLoadObjResultListener once onPostExecute runs.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.type.UserApiGaiObjResultListener;
import com.calmevel.asynctask.type.User_ObjGai;

public class SetIsReceiveGongGaoOneAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjGai> {

	private UserApiGaiObjResultListener userApiLoadObjResultListener;
	
	
	/**
	 * code sits between userId and value in both the constructor and the API call. All three are
	 * Strings, so a swapped argument still compiles.
	 */
	private String userId,code;
	private String value;
	public SetIsReceiveGongGaoOneAsyncTack( String userId,String code,String value) {
		this.userId = userId;
		this.code = code;
		this.value = value;
	}
	@Override
	protected User_ObjGai doInBackground(String... params) {
		return new ApiCaller_User().SetIsReceiveGongGaoOne(userId,code, value);
	}
	
	@Override
	protected void onPostExecute(User_ObjGai result) {
		// There is no null check here, so a missing listener throws before super.onPostExecute.
		userApiLoadObjResultListener.loadObjResult(result);
		super.onPostExecute(result);
	}
	
	public void setApiLoadObjResultListener(UserApiGaiObjResultListener userApiLoadObjResultListener){
		this.userApiLoadObjResultListener = userApiLoadObjResultListener;
	}
}
