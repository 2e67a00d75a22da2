/*
 * Submits a feedback entry (user id, text, phone and phone type) through
 * ApiCaller_User.AddFeedBack and passes the User_ObjGai reply to a UserApiGaiObjResultListener.
 * setApiLoadObjResultListener must be called before onPostExecute runs, since the listener field
 * is used there unchecked.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.type.UserApiGaiObjResultListener;
import com.calmevel.asynctask.type.User_ObjGai;

public class AddFeedBackAsyncTack extends
		AsyncAsyncTask<String, Integer, User_ObjGai> {

	private String userId;
	private String feedBackContent;
	private String Phone;
	private String phoneType;
	private UserApiGaiObjResultListener userApiLoadObjResultListener;

	public AddFeedBackAsyncTack(String userId, String feedBackContent,
			String Phone, String phoneType) {
		super();
		this.userId = userId;
		this.feedBackContent = feedBackContent;
		this.Phone = Phone;
		this.phoneType = phoneType;
	}

	/**
	 * All four values come from the constructor, and a new ApiCaller_User is built for each call.
	 */
	@Override
	protected User_ObjGai doInBackground(String... params) {
		return new ApiCaller_User().AddFeedBack(userId, feedBackContent, Phone,
				phoneType);
	}

	/**
	 * Forwards the result to the listener before deferring to the base class.
	 */
	@Override
	protected void onPostExecute(User_ObjGai result) {
		userApiLoadObjResultListener.loadObjResult(result);
		super.onPostExecute(result);
	}

	public void setApiLoadObjResultListener(
			UserApiGaiObjResultListener userApiLoadObjResultListener) {
		this.userApiLoadObjResultListener = userApiLoadObjResultListener;
	}
}
