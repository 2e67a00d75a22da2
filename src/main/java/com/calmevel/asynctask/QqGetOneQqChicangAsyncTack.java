/*
 * Queries ApiCaller_User.QqGetOneQqChicang for a user id and code given at construction and passes
 * the array result to a listener. doInBackground ignores its varargs. onPostExecute calls the
 * listener first and the base onPostExecute second.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_ObjArrayResult;

/**
 * 获取某个交易的持仓情况
 * @userId  用户id
 * @code  期权代码
 * */
public class QqGetOneQqChicangAsyncTack  extends AsyncAsyncTask<String, Integer, User_ObjArrayResult>{
	/**
	 * Both values are stored as given and sent unchanged, and no null or empty check is made here.
	 */
	private String userId,code;

	public QqGetOneQqChicangAsyncTack(String userId,String code){
		this.userId=userId;
		this.code=code;
	}

	private UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener;
	@Override
	protected User_ObjArrayResult doInBackground(String... params) {
		
		return new ApiCaller_User().QqGetOneQqChicang(userId,code);
	}

	@Override
	protected void onPostExecute(User_ObjArrayResult result) {
		
		apiloadobjarrayresultlistener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}
	
	
	/**
	 * Set this before the task finishes, because onPostExecute calls the listener directly.
	 */
	public void setDataDownloadListener(UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener){
		this.apiloadobjarrayresultlistener = apiloadobjarrayresultlistener;
	}
}
