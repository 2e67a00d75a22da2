/*
 * Sends pwdChar to ApiCaller_User.UserLoginOther. It reports the User_ObjArrayResult through its
 * own nested DataDownloadListener interface instead of a shared listener type.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.type.User_ObjArrayResult;

public class UserLoginOtherAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjArrayResult> {

	private DataDownloadListener dataDownloadListener;
	
	private String pwdChar;
	public UserLoginOtherAsyncTack(String pwdChar) {
		this.pwdChar = pwdChar;
	}
	@Override
	protected User_ObjArrayResult doInBackground(String... params) {
		return new ApiCaller_User().UserLoginOther(pwdChar);
	}
	
	@Override
	protected void onPostExecute(User_ObjArrayResult result) {
		// This is called with whatever doInBackground returned, null included, despite the method
		// name. The listener must be set beforehand.
		dataDownloadListener.dataDownloadedSuccessfully(result);
		super.onPostExecute(result);
	}
	
	public void setDataDownloadListener(DataDownloadListener dataDownloadListener){
		this.dataDownloadListener = dataDownloadListener;
	}

	/**
	 * A single callback that receives the same User_ObjArrayResult that doInBackground returned.
	 */
	public interface DataDownloadListener {
		void dataDownloadedSuccessfully(User_ObjArrayResult result);
	}
}
