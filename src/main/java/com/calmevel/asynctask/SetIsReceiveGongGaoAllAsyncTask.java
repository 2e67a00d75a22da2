/*
 * Sends userId and value to ApiCaller_User.SetIsReceiveGongGaoAll in doInBackground, then passes
 * the User_ObjGai reply to a UserApiGaiObjResultListener in onPostExecute. The listener must be
 * set before the result arrives.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.type.UserApiGaiObjResultListener;
import com.calmevel.asynctask.type.User_ObjGai;

public class SetIsReceiveGongGaoAllAsyncTask extends
		AsyncAsyncTask<String, Integer, User_ObjGai> {

	private UserApiGaiObjResultListener userApiLoadObjResultListener;
	
	
	private String userId;
	private String value;
	public SetIsReceiveGongGaoAllAsyncTask( String userId,String value) {
		this.userId = userId;
		this.value = value;
	}
	@Override
	protected User_ObjGai doInBackground(String... params) {
		// The params varargs are never read. The only inputs are the fields set by the
		// constructor.
		return new ApiCaller_User().SetIsReceiveGongGaoAll(userId, value);
	}
	
	@Override
	protected void onPostExecute(User_ObjGai result) {
		// If no listener was set, this throws NullPointerException and super.onPostExecute is
		// never reached.
		userApiLoadObjResultListener.loadObjResult(result);
		super.onPostExecute(result);
	}
	
	public void setApiLoadObjResultListener(UserApiGaiObjResultListener userApiLoadObjResultListener){
		this.userApiLoadObjResultListener = userApiLoadObjResultListener;
	}
}
