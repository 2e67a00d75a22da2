/*
 * Fetches one page of GetDailyNewsList through a new ApiCaller_User, using the PageSize and
 * PageIndex captured in the constructor, and passes the User_ObjArrayResult to the registered
 * listener. The strings passed to doInBackground are ignored.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_ObjArrayResult;

/*@Description
每日声音列表
@Url
GetDailyNewsList */
public class GetDailyNewsListAsyncTack extends AsyncAsyncTask<String, Integer, User_ObjArrayResult> {
	private UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener;
	public GetDailyNewsListAsyncTack(int PageSize,int PageIndex) {
		this.PageSize = PageSize;
		this.PageIndex = PageIndex;
	}
	private int PageSize;
	private int PageIndex;

	@Override
	protected User_ObjArrayResult doInBackground(String... params) {
		// Paging values are forwarded unchecked. For example, new GetDailyNewsListAsyncTack(20, 1)
		// asks for GetDailyNewsList(20, 1).
		return new ApiCaller_User().GetDailyNewsList(PageSize,PageIndex);
	}

	@Override
	protected void onPostExecute(User_ObjArrayResult result) {
		// The listener field must be set before completion, because it is read without a null
		// check.
		apiloadobjarrayresultlistener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}

	public void setDataDownloadListener(UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener) {
		this.apiloadobjarrayresultlistener = apiloadobjarrayresultlistener;
	}
}
