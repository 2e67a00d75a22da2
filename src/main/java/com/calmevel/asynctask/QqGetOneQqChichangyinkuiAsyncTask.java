/*
 * Runs ApiCaller_User.QqGetOneQqChichangyinkui with a user id, a code and an int type captured in
 * the constructor, and delivers the User_ObjArrayResult to a listener. The varargs passed to
 * doInBackground are never read, so all input must come through the constructor.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_ObjArrayResult;

public class QqGetOneQqChichangyinkuiAsyncTask extends AsyncAsyncTask<String, Integer, User_ObjArrayResult>{
	private String userId,qqCode;
	/**
	 * Passed to the API call as is, and this class checks no range on it.
	 */
	private int type;

	public QqGetOneQqChichangyinkuiAsyncTask(String userId,String qqCode,int type){
		this.userId=userId;
		this.qqCode=qqCode;
		this.type=type;
	}

	private UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener;
	@Override
	protected User_ObjArrayResult doInBackground(String... params) {
		
		return new ApiCaller_User().QqGetOneQqChichangyinkui(userId,qqCode,type);
	}

	@Override
	protected void onPostExecute(User_ObjArrayResult result) {
		
		apiloadobjarrayresultlistener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}
	
	
	/**
	 * Needed before onPostExecute, which calls the listener with no null check.
	 */
	public void setDataDownloadListener(UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener){
		this.apiloadobjarrayresultlistener = apiloadobjarrayresultlistener;
	}
}
