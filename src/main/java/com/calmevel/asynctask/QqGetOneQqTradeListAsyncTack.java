/*
 * Loads a list from ApiCaller_User.QqGetOneQqTradeList for the user id, code and int type fixed at
 * construction, then forwards the array result to a listener. It has the same fields as the
 * Chichangyinkui task but calls a different API method.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_ObjArrayResult;

public class QqGetOneQqTradeListAsyncTack extends AsyncAsyncTask<String, Integer, User_ObjArrayResult>{
	private String userId,qqCode;
	private int type;

	public QqGetOneQqTradeListAsyncTack(String userId,String qqCode,int type){
		this.userId=userId;
		this.qqCode=qqCode;
		this.type=type;
	}

	private UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener;
	@Override
	protected User_ObjArrayResult doInBackground(String... params) {
		return new ApiCaller_User().QqGetOneQqTradeList(userId,qqCode,type);
	}
	/**
	 * The listener is notified before super.onPostExecute, so whatever the base class does there
	 * happens only after the listener returns. The listener must already be set, as it is called
	 * without a null check.
	 */
	@Override
	protected void onPostExecute(User_ObjArrayResult result) {
		apiloadobjarrayresultlistener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}
	
	public void setDataDownloadListener(UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener){
		this.apiloadobjarrayresultlistener = apiloadobjarrayresultlistener;
	}
}
