/*
 * Forwards userId and a state string to ApiCaller_Stock.SetStockRemindStateOne and passes the
 * User_ObjGai reply to the registered UserApiGaiObjResultListener.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.type.UserApiGaiObjResultListener;
import com.calmevel.asynctask.type.User_ObjGai;

public class SetStockRemindStateOneAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjGai> {

	private UserApiGaiObjResultListener userApiLoadObjResultListener;
	
	/**
	 * Here state is a String, not the int used in SetStockRemindStateAsyncTack. It is passed
	 * through without parsing or checks.
	 */
	private String userId,state;
	
	public SetStockRemindStateOneAsyncTack( String userId,String state) {
		this.userId = userId;
		this.state = state;
	}
	@Override
	protected User_ObjGai doInBackground(String... params) {
		return new ApiCaller_Stock().SetStockRemindStateOne(userId, state);
	}
	
	@Override
	protected void onPostExecute(User_ObjGai result) {
		// The listener is called first, then super.onPostExecute. If the listener was never set,
		// this throws NullPointerException.
		userApiLoadObjResultListener.loadObjResult(result);
		super.onPostExecute(result);
	}
	
	public void setApiLoadObjResultListener(UserApiGaiObjResultListener userApiLoadObjResultListener){
		this.userApiLoadObjResultListener = userApiLoadObjResultListener;
	}
}
