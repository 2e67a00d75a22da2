/*
 * Requests one page of a user's stock trade list from ApiCaller_User.GetStockTradeList, filtered
 * by isClose, and delivers the User_ObjArrayResult to the UserApiLoadObjArrayResultListener set
 * via setDataDownloadListener. It uses ApiCaller_User, as GetShareInfoAsyncTack does, rather than
 * ApiCaller_Stock. All four values are fixed at construction, and doInBackground ignores its
 * arguments.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_ObjArrayResult;

public class GetStockTradeListAsyncTack extends AsyncAsyncTask<String, Integer, User_ObjArrayResult> {

	private UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener;
	private String userId;
	/**
	 * Passed as an int flag to GetStockTradeList; its values are not checked here.
	 */
	private int isClose;
	private int PageSize;
	private int PageIndex;
	
	public GetStockTradeListAsyncTack(String userId, int isClose, int PageSize, int PageIndex){
		this.userId=userId;
		this.isClose=isClose;
		this.PageSize=PageSize;
		this.PageIndex=PageIndex;
	}
	
	@Override
	protected User_ObjArrayResult doInBackground(String... params) {
		ApiCaller_User userApiCaller = new ApiCaller_User();
		User_ObjArrayResult result = null;
		// Order is userId, isClose, page size, page index; the three ints would still compile if
		// swapped.
		result = userApiCaller.GetStockTradeList(userId,isClose,PageSize, PageIndex);
		return result;
	}

	@Override
	protected void onPostExecute(User_ObjArrayResult result) {
		apiloadobjarrayresultlistener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}
	
	/**
	 * 为外部提供设置回调接口的方法
	 * @param apiloadobjarrayresultlistener
	 */
	public void setDataDownloadListener(UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener){
		this.apiloadobjarrayresultlistener = apiloadobjarrayresultlistener;
	}
}
