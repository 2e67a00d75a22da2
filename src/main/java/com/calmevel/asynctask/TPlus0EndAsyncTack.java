/*
 * Sends a single orderNum to ApiCaller_User.TPlus0End and delivers the User_ObjResult reply to a
 * UserApiLoadObjResultListener.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;

public class TPlus0EndAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjResult> {

	private UserApiLoadObjResultListener userApiLoadObjResultListener;
	
	
	private String orderNum;
	public TPlus0EndAsyncTack( String orderNum) {
		this.orderNum = orderNum;
	}
	@Override
	protected User_ObjResult doInBackground(String... params) {
		// Only orderNum is sent. Any params passed to the task are ignored.
		return new ApiCaller_User().TPlus0End(orderNum);
	}
	
	@Override
	protected void onPostExecute(User_ObjResult result) {
		// setApiLoadObjResultListener must be called before the result comes back. Otherwise this
		// dereferences a null field and throws.
		userApiLoadObjResultListener.loadObjResult(result);
		super.onPostExecute(result);
	}
	
	public void setApiLoadObjResultListener(UserApiLoadObjResultListener userApiLoadObjResultListener){
		this.userApiLoadObjResultListener = userApiLoadObjResultListener;
	}
}
