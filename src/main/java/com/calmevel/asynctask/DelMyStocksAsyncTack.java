/*
 * Calls ApiCaller_User.DelMyStocks with a user id and a code and reports the User_ObjResult to a
 * UserApiLoadObjResultListener. setDataDownloadListener must be called beforehand, since
 * onPostExecute uses the listener without checking for null.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;

public class DelMyStocksAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjResult> {
	private String userId;
	private String code;
	private UserApiLoadObjResultListener apiloadobjresultlistener;

	public DelMyStocksAsyncTack(String userId, String code) {
		super();
		this.userId = userId;
		this.code = code;
	}

	/**
	 * The request uses only the two constructor values and a fresh ApiCaller_User.
	 */
	@Override
	protected User_ObjResult doInBackground(String... params) {
		return new ApiCaller_User().DelMyStocks(userId, code);
	}

	@Override
	protected void onPostExecute(User_ObjResult result) {
		apiloadobjresultlistener.loadObjResult(result);
		super.onPostExecute(result);
	}

	public void setDataDownloadListener(
			UserApiLoadObjResultListener apiloadobjresultlistener) {
		this.apiloadobjresultlistener = apiloadobjresultlistener;

	}

}
