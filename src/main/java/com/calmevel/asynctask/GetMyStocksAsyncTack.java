/*
 * Fetches a user's stocks through ApiCaller_User.GetMyStocks, keyed by userId and an int type, and
 * passes the User_ObjArrayResult to a UserApiLoadObjArrayResultListener. Both values are set in
 * the constructor, and the String params of doInBackground are unused.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_ObjArrayResult;

public class GetMyStocksAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjArrayResult> {

	private UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener;
	private int type;

	private String userId;

	public GetMyStocksAsyncTack(String userId, int type) {
		super();
		this.userId = userId;
		this.type = type;
	}

	@Override
	protected User_ObjArrayResult doInBackground(String... params) {
		ApiCaller_User apiCaller = new ApiCaller_User();
		return apiCaller.GetMyStocks(userId, type);
	}

	@Override
	protected void onPostExecute(User_ObjArrayResult obj) {
		// setDataDownloadListener must be called first, since the listener has no null check here.
		apiloadobjarrayresultlistener.loadObjArrayResult(obj);
		super.onPostExecute(obj);
	}

	public void setDataDownloadListener(
			UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener) {
		this.apiloadobjarrayresultlistener = apiloadobjarrayresultlistener;
	}

}
