/*
 * Follows the same flow as the YinLiNengLi list task but calls
 * ApiCaller_Stock.GetYunYinNengLiList. Page size and index are fixed in the constructor,
 * doInBackground issues the request, and onPostExecute forwards the Stock_ObjArrayResult to the
 * registered StockApiLoadObjArrayResultListener.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public class GetYunYinNengLiListAsyncTack extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {
    private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
    private int PageSize;
    private int PageIndex;

    public GetYunYinNengLiListAsyncTack(int PageSize, int PageIndex) {
        this.PageSize = PageSize;
        this.PageIndex = PageIndex;
    }

    @Override
    protected Stock_ObjArrayResult doInBackground(String... params) {
        // PageSize and PageIndex go to the API unchanged, and nothing here checks them for zero or
        // negative values.
        return new ApiCaller_Stock().GetYunYinNengLiList(PageSize, PageIndex);
    }

    @Override
    protected void onPostExecute(Stock_ObjArrayResult result) {
        this.apiLoadObjArrayResultListener.loadObjArrayResult(result);
        super.onPostExecute(result);
    }

    public void setDataDownloadListener(StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener) {
        this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
    }
}
