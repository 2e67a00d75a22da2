/*
 * Looks up details for one code through ApiCaller_Stock.GetQQDetailByqqCode and forwards the
 * Stock_ObjArrayResult to a StockApiLoadObjArrayResultListener. The listener is stored in a field
 * named apiloadobjresultlistener despite its array-result type. The code is set in the
 * constructor, and the String params are unused.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public class GetQQDetailByqqCodeAsyncTack extends
		AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {

	private StockApiLoadObjArrayResultListener apiloadobjresultlistener;
	private String code;

	public GetQQDetailByqqCodeAsyncTack(String code) {
		this.code = code;
	}

	@Override
	protected Stock_ObjArrayResult doInBackground(String... params) {
		ApiCaller_Stock apiCaller = new ApiCaller_Stock();
		return apiCaller.GetQQDetailByqqCode(this.code);
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayResult obj) {
		// The listener is used directly, so setDataDownloadListener must be called before the task
		// completes.
		apiloadobjresultlistener.loadObjArrayResult(obj);
		super.onPostExecute(obj);
	}

	public void setDataDownloadListener(
			StockApiLoadObjArrayResultListener apiloadobjresultlistener) {
		this.apiloadobjresultlistener = apiloadobjresultlistener;
	}
}
