/*
 * Runs GetDailyNews on a new ApiCaller_User with no arguments and delivers the User_ObjArrayResult
 * to a UserApiLoadObjArrayResultListener. The only state the task holds is that listener. Register
 * it before the task finishes.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_ObjArrayResult;

/*@Description
每日声音列表
@Url
GetDailyNews
*/
public class GetDailyNewsAsyncTack extends AsyncAsyncTask<String, Integer, User_ObjArrayResult> {
	private UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener;
	@Override
	protected User_ObjArrayResult doInBackground(String... params) {
		return new ApiCaller_User().GetDailyNews();
	}

	@Override
	protected void onPostExecute(User_ObjArrayResult result) {
		// Without a registered listener this call throws, and super.onPostExecute is then never
		// reached.
		apiloadobjarrayresultlistener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}

	/**
	 * 设置监听器，以便调用API后将通知这个监听器
	 * @param apiloadobjarrayresultlistener
	 */
	public void setDataDownloadListener(UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener) {
		this.apiloadobjarrayresultlistener = apiloadobjarrayresultlistener;
	}
}
