/*
 * Fetches one page of GongGao records for a stock code through ApiCaller_Stock and passes the
 * Stock_ObjArrayGongGao result to the listener set with setDataDownloadListener. Page size, page
 * index and code are fixed at construction, and the listener must be set before the result is
 * delivered.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiGGObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayGongGao;

public class GetUSStockGongGaoByStockIdAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayGongGao> {
    private StockApiGGObjArrayResultListener apiLoadObjArrayResultListener;
    private int PageSize;
    private int PageIndex;
    private String code;

    public GetUSStockGongGaoByStockIdAsyncTack(int PageSize, int PageIndex, String code) {
        this.PageSize = PageSize;
        this.PageIndex = PageIndex;
        this.code = code;
    }

    @Override
    protected Stock_ObjArrayGongGao doInBackground(String... params) {
        // The params varargs are not read, so the request uses only the constructor values.
        return new ApiCaller_Stock().GetUSStockGongGaoByStockId(PageSize,PageIndex,code);
    }

    @Override
    protected void onPostExecute(Stock_ObjArrayGongGao result) {
        this.apiLoadObjArrayResultListener.loadObjArrayResult(result);
        super.onPostExecute(result);
    }

    public void setDataDownloadListener(StockApiGGObjArrayResultListener apiLoadObjArrayResultListener) {
        this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
    }
}
