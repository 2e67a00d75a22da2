/*
 * Fetches one GongGao detail by URL through ApiCaller_Stock and hands the Stock_ObjResult to the
 * StockApiLoadObjResultListener set with setDataDownloadListener.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_ObjResult;

public class GetUSStockGongGaoDetailByUrlAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjResult> {
    private StockApiLoadObjResultListener apiLoadObjArrayResultListener;
    private String url;

    public GetUSStockGongGaoDetailByUrlAsyncTack(String url) {
        this.url = url;
    }

    @Override
    protected Stock_ObjResult doInBackground(String... params) {
        return new ApiCaller_Stock().GetUSStockGongGaoDetailByUrl(url);
    }

    @Override
    protected void onPostExecute(Stock_ObjResult result) {
        // The listener field is dereferenced without a null check, so setDataDownloadListener must
        // be called before the task completes. The superclass hook runs only after the listener
        // returns.
        this.apiLoadObjArrayResultListener.loadObjResult(result);
        super.onPostExecute(result);
    }

    public void setDataDownloadListener(StockApiLoadObjResultListener apiLoadObjArrayResultListener) {
        this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
    }
}
