/*
 * Fetches one page of a user's stocks through ApiCaller_User.GetMyStocks2 and passes the
 * User_ObjArrayResult to a UserApiLoadObjArrayResultListener. userId, PageSize and PageIndex are
 * fixed at construction, and doInBackground ignores its String arguments.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_ObjArrayResult;

public class GetMyStocks2AsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjArrayResult> {

	private UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener;
	private int PageIndex;
	private int PageSize;

	private String userId;

	/**
	 * The constructor's parameter order is userId, PageSize, PageIndex. GetMyStocks2 is called in
	 * that same order, even though the fields are declared with the index first.
	 */
	public GetMyStocks2AsyncTack(String userId, int PageSize, int PageIndex) {
		super();
		this.userId = userId;
		this.PageIndex = PageIndex;
		this.PageSize = PageSize;
	}

	@Override
	protected User_ObjArrayResult doInBackground(String... params) {
		ApiCaller_User apiCaller = new ApiCaller_User();
		return apiCaller.GetMyStocks2(userId, PageSize, PageIndex);
	}

	@Override
	protected void onPostExecute(User_ObjArrayResult obj) {
		apiloadobjarrayresultlistener.loadObjArrayResult(obj);
		super.onPostExecute(obj);
	}

	public void setDataDownloadListener(
			UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener) {
		this.apiloadobjarrayresultlistener = apiloadobjarrayresultlistener;
	}

}
