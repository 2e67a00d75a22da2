/*
 * Fetches a User_ObjArrayResult through ApiCaller_User and passes it to a listener. The
 * constructor keeps its string argument, and doInBackground sends that value to
 * ZhongCangGuPiaoQuxian while ignoring its own params. onPostExecute calls the listener with no
 * null check, so setApiLoadObjResultListener must run before the task completes.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_ObjArrayResult;

// 查询重仓股票曲线
public class ZhongCangGuPiaoQuxianAsyncTask extends AsyncAsyncTask<String, Integer, User_ObjArrayResult> {

	private UserApiLoadObjArrayResultListener	userApiLoadObjResultListener;
	private String						taoXianJinE;

	public ZhongCangGuPiaoQuxianAsyncTask(String taoXianJinE) {
		super();
		this.taoXianJinE = taoXianJinE;
	}

	@Override
	protected User_ObjArrayResult doInBackground(String... params) {
		return new ApiCaller_User().ZhongCangGuPiaoQuxian(taoXianJinE);
	}

	@Override
	protected void onPostExecute(User_ObjArrayResult result) {
		userApiLoadObjResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}

	public void setApiLoadObjResultListener(UserApiLoadObjArrayResultListener userApiLoadObjResultListener) {
		this.userApiLoadObjResultListener = userApiLoadObjResultListener;
	}
}
