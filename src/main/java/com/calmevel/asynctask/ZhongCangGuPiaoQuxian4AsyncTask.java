/*
 * Sends userId and orderNum to ApiCaller_User.ZhongCangGuPiaoQuxian4 and delivers the
 * User_ObjResult to the registered UserApiLoadObjResultListener.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;

public class ZhongCangGuPiaoQuxian4AsyncTask extends
		AsyncAsyncTask<String, Integer, User_ObjResult> {

	private UserApiLoadObjResultListener userApiLoadObjResultListener;
	
	
	/**
	 * userId comes before orderNum in both the constructor and the API call. Both are Strings, so
	 * swapping them would still compile.
	 */
	private String userId,orderNum;
	public ZhongCangGuPiaoQuxian4AsyncTask( String userId,String orderNum) {
		this.userId = userId;
		this.orderNum = orderNum;
	}
	@Override
	protected User_ObjResult doInBackground(String... params) {
		return new ApiCaller_User().ZhongCangGuPiaoQuxian4(userId, orderNum);
	}
	
	@Override
	protected void onPostExecute(User_ObjResult result) {
		// A missing listener throws NullPointerException here, and super.onPostExecute then never
		// runs.
		userApiLoadObjResultListener.loadObjResult(result);
		super.onPostExecute(result);
	}
	
	public void setApiLoadObjResultListener(UserApiLoadObjResultListener userApiLoadObjResultListener){
		this.userApiLoadObjResultListener = userApiLoadObjResultListener;
	}
}
