/*
 * Calls ApiCaller_User.ZhongCangGuPiaoQuxian1 with a userId and gives the User_ObjResult to a
 * UserApiLoadObjResultListener.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;

public class ZhongCangGuPiaoQuxian1AsyncTask extends
		AsyncAsyncTask<String, Integer, User_ObjResult> {

	private UserApiLoadObjResultListener userApiLoadObjResultListener;
	
	
	private String userId;
	public ZhongCangGuPiaoQuxian1AsyncTask( String userId) {
		this.userId = userId;
	}
	@Override
	protected User_ObjResult doInBackground(String... params) {
		// The userId from the constructor is the only input; params is ignored.
		return new ApiCaller_User().ZhongCangGuPiaoQuxian1(userId);
	}
	
	@Override
	protected void onPostExecute(User_ObjResult result) {
		// setApiLoadObjResultListener must be called first, or NullPointerException occurs before
		// super.onPostExecute.
		userApiLoadObjResultListener.loadObjResult(result);
		super.onPostExecute(result);
	}
	
	public void setApiLoadObjResultListener(UserApiLoadObjResultListener userApiLoadObjResultListener){
		this.userApiLoadObjResultListener = userApiLoadObjResultListener;
	}
}
