/*
 * Sends userId and value to ApiCaller_Stock.SetStockRemindStateAll and passes the reply to a
 * UserApiGaiObjResultListener. The call goes to the stock API caller, but the result type is
 * User_ObjGai, so it uses the same listener type as the user-side tasks.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.type.UserApiGaiObjResultListener;
import com.calmevel.asynctask.type.User_ObjGai;

public class SetStockRemindStateAllAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjGai> {

	private UserApiGaiObjResultListener userApiLoadObjResultListener;
	
	
	private String userId;
	private String value;
	public SetStockRemindStateAllAsyncTack( String userId,String value) {
		this.userId = userId;
		this.value = value;
	}
	@Override
	protected User_ObjGai doInBackground(String... params) {
		// params is unused. The fields set in the constructor are the only inputs.
		return new ApiCaller_Stock().SetStockRemindStateAll(userId, value);
	}
	
	@Override
	protected void onPostExecute(User_ObjGai result) {
		// The listener must be set beforehand, or NullPointerException is thrown before
		// super.onPostExecute.
		userApiLoadObjResultListener.loadObjResult(result);
		super.onPostExecute(result);
	}
	
	public void setApiLoadObjResultListener(UserApiGaiObjResultListener userApiLoadObjResultListener){
		this.userApiLoadObjResultListener = userApiLoadObjResultListener;
	}
}
