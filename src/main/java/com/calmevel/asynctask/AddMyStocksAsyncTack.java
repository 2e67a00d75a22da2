/*
 * Calls ApiCaller_User.AddMyStocks with a user id, a code and a type, then reports the
 * User_ObjResult to a UserApiLoadObjResultListener. The listener is read unchecked in
 * onPostExecute, so setDataDownloadListener has to come first.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;

public class AddMyStocksAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjResult> {
	private String userId;
	private String code;
	private String type;
	private UserApiLoadObjResultListener apiloadobjresultlistener;

	public AddMyStocksAsyncTack(String userId, String code, String type) {
		super();
		this.userId = userId;
		this.code = code;
		this.type = type;
	}

	/**
	 * Each run builds its own ApiCaller_User and sends only the values stored by the constructor.
	 */
	@Override
	protected User_ObjResult doInBackground(String... params) {
		return new ApiCaller_User().AddMyStocks(userId, code, type);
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
