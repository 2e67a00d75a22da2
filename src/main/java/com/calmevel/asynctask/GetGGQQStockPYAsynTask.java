/*
 * Sends a count fixed at construction to GetGGQQStockPY on a new ApiCaller_Stock and delivers the
 * Stock_ObjArrayResult to the listener. There is no paging here, and count is the only request
 * input. The strings passed to doInBackground are not read.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

/*@Description
港股通个股评级
 /GGQQStockPY*/
public class GetGGQQStockPYAsynTask extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {
    /**
     * Stored as given and forwarded unchanged, so a zero or negative count goes to GetGGQQStockPY
     * as it is.
     */
    private int count;
    public GetGGQQStockPYAsynTask(int count) {
        this.count = count;

    }
    private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
    @Override
    protected Stock_ObjArrayResult doInBackground(String... params) {
        return new ApiCaller_Stock().GetGGQQStockPY(count);
    }


    @Override
    protected void onPostExecute(Stock_ObjArrayResult result) {
        // The listener must be set before the task completes, since it is called without a null
        // check and ahead of super.onPostExecute.
        apiLoadObjArrayResultListener.loadObjArrayResult(result);
        super.onPostExecute(result);
    }

    /**
     * 设置监听器，以便调用API后将通知这个监听器
     * @param apiLoadObjArrayResultListener
     */
    public void setDataDownloadListener(StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener) {
        this.apiLoadObjArrayResultListener = apiLoadObjArrayResultListener;
    }
}
