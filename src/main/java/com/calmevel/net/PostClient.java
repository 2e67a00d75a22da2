/*
 * setDataDownloadListener installs a UserApiLoadObjResultListener on the wrapped task. That
 * listener turns each User_ObjResult into a result code and a JSONObject and forwards them to the
 * given DataDownloadListener.
 */
package com.calmevel.net;

import com.calmevel.asynctask.AddMyStocksAsyncTack;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result-code client over an AddMyStocks task: the reply's R1 reaches the listener as a JSONObject,
 * with account_result_success when its result is "True".
 */
public class PostClient {
	public static final int account_result_success = 0;
	private final AddMyStocksAsyncTack task;

	public PostClient(AddMyStocksAsyncTack task) {
		this.task = task;
	}

	public void setDataDownloadListener(final DataDownloadListener listener) {
		task.setDataDownloadListener(new UserApiLoadObjResultListener() {
			@Override
			public void loadObjResult(User_ObjResult result) {
				// A null result or a null R1 gives code 1 and an empty JSONObject. The listener is
				// called in every case and never receives a null body.
				User_Obj obj = result == null ? null : result.getR1();
				JSONObject json = new JSONObject();
				try {
					// Gson writes R1's fields to a JSON string, which org.json parses back. A
					// parse failure leaves the empty object.
					if (obj != null) json = new JSONObject(new Gson().toJson(obj));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Only the exact, case-sensitive "True" counts as success. "true" or any other
				// value gives 1.
				listener.dataDownload(obj != null && "True".equals(obj.getResult()) ? account_result_success : 1, json);
			}
		});
	}
}
