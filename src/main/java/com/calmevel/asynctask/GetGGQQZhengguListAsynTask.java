/*
 * Calls GetGGQQZhengguList with no arguments on a new ApiCaller_Stock and passes the
 * Stock_ObjArrayResult to a StockApiLoadObjArrayResultListener. Apart from that listener, the task
 * holds no state.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

/*@Description
实时港股通列表
/GGQQZhenggu*/
public class GetGGQQZhengguListAsynTask extends AsyncAsyncTask<String, Integer, Stock_ObjArrayResult> {
    /**
     * The constructor is empty because the request takes no parameters.
     */
    public GetGGQQZhengguListAsynTask() {

    }
    private StockApiLoadObjArrayResultListener apiLoadObjArrayResultListener;
    @Override
    protected Stock_ObjArrayResult doInBackground(String... params) {
        // The params varargs are ignored, and a new ApiCaller_Stock is created for each run.
        return new ApiCaller_Stock().GetGGQQZhengguList();
    }

    /**
     * 覆写该方法会在API执行后被执行
     * 功能：将API的结果通知监听器
     * @param result
     */
    @Override
    protected void onPostExecute(Stock_ObjArrayResult result) {
        // The listener is called before super.onPostExecute, and an unset listener makes this line
        // throw.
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
