/*
 * Requests GetUSStockYestodayData from ApiCaller_Stock for one stock code and passes the
 * Stock_ObjArrayResult to a StockApiLoadObjArrayResultListener. It follows the GetUSStockTodayData
 * task step for step and differs only in the API method it calls.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public class GetUSStockYestodayDataAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {
    private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
    private String code;

    public GetUSStockYestodayDataAsyncTack(String code) {
        this.code = code;
    }

    @Override
    protected Stock_ObjArrayResult doInBackground(String... params) {
        return new ApiCaller_Stock().GetUSStockYestodayData(code);
    }

    @Override
    protected void onPostExecute(Stock_ObjArrayResult result) {
        // A null listener here throws NullPointerException, so register one through
        // setDataDownloadListener before the task completes.
        this.apiLoadObjArrayResultListener.loadObjArrayResult(result);
        super.onPostExecute(result);
    }

    public void setDataDownloadListener(StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener) {
        this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
    }
}
