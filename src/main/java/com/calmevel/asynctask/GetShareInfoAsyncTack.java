/*
 * Fetches a User_ObjFenXiang from ApiCaller_User.GetShareInfo, which takes no arguments, and
 * delivers it to the UserApiFenXiangObjArrayResultListener set through setDataDownloadListener.
 * The constructor stores nothing, so every instance issues the same call.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiFenXiangObjArrayResultListener;
import com.calmevel.asynctask.type.User_ObjFenXiang;

public class GetShareInfoAsyncTack extends AsyncAsyncTask<String, Integer, User_ObjFenXiang> {

	private UserApiFenXiangObjArrayResultListener apiLoadObjArrayResultListener;
	
	public GetShareInfoAsyncTack(){
		
	}
	
	@Override
	protected User_ObjFenXiang doInBackground(String... params) {
		ApiCaller_User userApiCaller = new ApiCaller_User();
		User_ObjFenXiang result = null;
		result = userApiCaller.GetShareInfo();
		return result;
	}

	@Override
	protected void onPostExecute(User_ObjFenXiang result) {
		// The listener field must be set first, or this line throws NullPointerException; a null
		// result is passed on as is.
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}
	
	/**
	 * 为外部提供设置回调接口的方法
	 * @param apiLoadObjArrayResultListener
	 */
	public void setDataDownloadListener(UserApiFenXiangObjArrayResultListener apiLoadObjArrayResultListener){
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}
}
