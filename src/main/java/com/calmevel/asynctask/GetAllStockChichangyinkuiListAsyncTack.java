/*
 * Requests an array result for one user from ApiCaller_User.GetAllStockChichangyinkuiList and
 * hands the User_ObjArrayResult to a UserApiLoadObjArrayResultListener through loadObjArrayResult.
 * setDataDownloadListener must be called before onPostExecute, which uses the listener unchecked.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_ObjArrayResult;

public class GetAllStockChichangyinkuiListAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjArrayResult> {
	private String userId;
	private UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener;

	public GetAllStockChichangyinkuiListAsyncTack(String userId) {
		super();
		this.userId = userId;
	}

	/**
	 * Sends only the constructor's user id, through a fresh ApiCaller_User each run.
	 */
	@Override
	protected User_ObjArrayResult doInBackground(String... params) {
		return new ApiCaller_User().GetAllStockChichangyinkuiList(userId);
	}

	/**
	 * The listener gets the array result before the base class's onPostExecute runs.
	 */
	@Override
	protected void onPostExecute(User_ObjArrayResult result) {
		apiloadobjarrayresultlistener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}

	public void setDataDownloadListener(
			UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener) {
		this.apiloadobjarrayresultlistener = apiloadobjarrayresultlistener;

	}

}
