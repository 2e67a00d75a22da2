/*
 * Requests HKGetZhishu from ApiCaller_Stock, which takes no arguments, and passes the
 * Stock_ObjArrayResult to a StockApiLoadObjArrayResultListener. The class has no constructor and
 * no field besides the listener, so every run makes the identical request.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public class HKGetZhishuAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {
    private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;

    @Override
    protected Stock_ObjArrayResult doInBackground(String... params) {
        return new ApiCaller_Stock().HKGetZhishu();
    }

    @Override
    protected void onPostExecute(Stock_ObjArrayResult result) {
        // Fails with NullPointerException unless setDataDownloadListener was called first.
        this.apiLoadObjArrayResultListener.loadObjArrayResult(result);
        super.onPostExecute(result);
    }

    public void setDataDownloadListener(StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener) {
        this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
    }
}
