/*
 * Fetches one stock's Chicang record for a user through ApiCaller_User.GetOneStockChicang and
 * hands the User_ObjChi result to a UserApiChiCangObjArrayResultListener. userId and code are
 * fixed at construction, and doInBackground ignores its String params.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiChiCangObjArrayResultListener;
import com.calmevel.asynctask.type.User_ObjChi;

public class GetOneStockChicangAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjChi> {

	private UserApiChiCangObjArrayResultListener apiloadobjarrayresultlistener;

	private String userId;
	private String code;

	public GetOneStockChicangAsyncTack(String userId, String code) {
		this.userId = userId;
		this.code = code;
	}

	@Override
	protected User_ObjChi doInBackground(String... params) {
		ApiCaller_User apiCaller = new ApiCaller_User();
		return apiCaller.GetOneStockChicang(userId, code);
	}

	@Override
	protected void onPostExecute(User_ObjChi obj) {
		// Although the result is a User_ObjChi, the listener method invoked is loadObjArrayResult.
		// Set the listener with setDataDownloadListener before the task ends, as there is no null
		// check.
		apiloadobjarrayresultlistener.loadObjArrayResult(obj);
		super.onPostExecute(obj);
	}

	public void setDataDownloadListener(
			UserApiChiCangObjArrayResultListener apiloadobjarrayresultlistener) {
		this.apiloadobjarrayresultlistener = apiloadobjarrayresultlistener;
	}

}
