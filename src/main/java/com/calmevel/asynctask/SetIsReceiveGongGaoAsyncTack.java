/*
 * Calls ApiCaller_User.SetIsReceiveGongGao(userId, value) in doInBackground and forwards the
 * User_ObjGai reply to the listener in onPostExecute. The flow matches the All and One variants;
 * only the API method called differs.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.type.UserApiGaiObjResultListener;
import com.calmevel.asynctask.type.User_ObjGai;

public class SetIsReceiveGongGaoAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjGai> {

	private UserApiGaiObjResultListener userApiLoadObjResultListener;
	
	
	private String userId;
	private String value;
	public SetIsReceiveGongGaoAsyncTack( String userId,String value) {
		this.userId = userId;
		this.value = value;
	}
	@Override
	protected User_ObjGai doInBackground(String... params) {
		// A new ApiCaller_User is built on each call, and the task keeps no reference to it
		// afterwards.
		return new ApiCaller_User().SetIsReceiveGongGao(userId, value);
	}
	
	@Override
	protected void onPostExecute(User_ObjGai result) {
		// The listener runs first, then the superclass hook. setApiLoadObjResultListener must have
		// been called already, or this line throws NullPointerException.
		userApiLoadObjResultListener.loadObjResult(result);
		super.onPostExecute(result);
	}
	
	public void setApiLoadObjResultListener(UserApiGaiObjResultListener userApiLoadObjResultListener){
		this.userApiLoadObjResultListener = userApiLoadObjResultListener;
	}
}
