/*
 * Fetches a user's trade list for one stock code through ApiCaller_User.GetOneStockTradeList and
 * delivers the User_ObjArrayResult to a UserApiLoadObjArrayResultListener. userId and code come
 * from the constructor, with no paging, and doInBackground's String arguments are ignored.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_ObjArrayResult;

public class GetOneStockTradeListAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjArrayResult> {

	private UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener;

	private String userId;
	private String code;

	public GetOneStockTradeListAsyncTack(String userId, String code) {
		this.userId = userId;
		this.code = code;
	}

	@Override
	protected User_ObjArrayResult doInBackground(String... params) {
		ApiCaller_User apiCaller = new ApiCaller_User();
		return apiCaller.GetOneStockTradeList(userId, code);
	}

	@Override
	protected void onPostExecute(User_ObjArrayResult obj) {
		// Set the listener through setDataDownloadListener beforehand. It is invoked without a
		// null check, before super.onPostExecute.
		apiloadobjarrayresultlistener.loadObjArrayResult(obj);
		super.onPostExecute(obj);
	}

	public void setDataDownloadListener(
			UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener) {
		this.apiloadobjarrayresultlistener = apiloadobjarrayresultlistener;
	}

}
