/*
 * Calls ApiCaller_User.ZhongCangGuPiaoQuxian3 with an orderNum and passes the User_ObjArrayResult
 * to a UserApiLoadObjArrayResultListener.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_ObjArrayResult;

public class ZhongCangGuPiaoQuxian3AsyncTask extends
		AsyncAsyncTask<String, Integer, User_ObjArrayResult> {

	/**
	 * Despite its name, this field holds the array-result listener type, and onPostExecute calls
	 * loadObjArrayResult on it.
	 */
	private UserApiLoadObjArrayResultListener userApiLoadObjResultListener;
	
	
	private String orderNum;
	public ZhongCangGuPiaoQuxian3AsyncTask( String orderNum) {
		this.orderNum = orderNum;
	}
	@Override
	protected User_ObjArrayResult doInBackground(String... params) {
		return new ApiCaller_User().ZhongCangGuPiaoQuxian3(orderNum);
	}
	
	@Override
	protected void onPostExecute(User_ObjArrayResult result) {
		// The listener must be set first. The setter is named setApiLoadObjResultListener even
		// though it takes the array listener type.
		userApiLoadObjResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}
	
	public void setApiLoadObjResultListener(UserApiLoadObjArrayResultListener userApiLoadObjResultListener){
		this.userApiLoadObjResultListener = userApiLoadObjResultListener;
	}
}
