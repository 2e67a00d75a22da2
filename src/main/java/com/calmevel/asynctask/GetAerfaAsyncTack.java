/*
 * Fetches a list from ApiCaller_Stock.GetAerfaTop10Stock and delivers the Stock_ObjArrayAerfa to a
 * StockApiAerfaObjArrayResultListener. The request needs no input, so there is no constructor, but
 * setDataDownloadListener must be called before onPostExecute, which uses the listener unchecked.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiAerfaObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayAerfa;

public class GetAerfaAsyncTack extends
		AsyncAsyncTask<String, Integer, Stock_ObjArrayAerfa> {
	private StockApiAerfaObjArrayResultListener apiLoadObjArrayResultListener;

	/**
	 * Makes a new ApiCaller_Stock each run and takes no parameters.
	 */
	@Override
	protected Stock_ObjArrayAerfa doInBackground(String... params) {
		return new ApiCaller_Stock().GetAerfaTop10Stock();
	}

	@Override
	protected void onPostExecute(Stock_ObjArrayAerfa result) {
		apiLoadObjArrayResultListener.loadObjArrayResult(result);
		super.onPostExecute(result);
	}

	public void setDataDownloadListener(
			StockApiAerfaObjArrayResultListener apiLoadObjArrayResultListener) {
		this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
	}

}
