/*
 * Fetches stocks for a caller-supplied codeList via ApiCaller_User.GetNoLoginStocks, which takes
 * no userId, and hands the User_ObjArrayResult to a UserApiLoadObjArrayResultListener.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_ObjArrayResult;

public class GetNoLoginStocksAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjArrayResult> {

	private UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener;
	/**
	 * Passed to GetNoLoginStocks exactly as given, because the task neither splits nor checks it.
	 */
	private String codeList;

	public GetNoLoginStocksAsyncTack(String codeList) {
		this.codeList = codeList;
	}

	@Override
	protected User_ObjArrayResult doInBackground(String... params) {
		ApiCaller_User apiCaller = new ApiCaller_User();
		return apiCaller.GetNoLoginStocks(codeList);
	}

	@Override
	protected void onPostExecute(User_ObjArrayResult obj) {
		// The listener must be set via setDataDownloadListener before completion, because it is
		// used without a null check.
		apiloadobjarrayresultlistener.loadObjArrayResult(obj);
		super.onPostExecute(obj);
	}

	public void setDataDownloadListener(
			UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener) {
		this.apiloadobjarrayresultlistener = apiloadobjarrayresultlistener;
	}

}
