/*
 * Submits a QqCelveBuyAndSale request through ApiCaller_User using ten string values fixed at
 * construction, then passes the User_ObjResult to the listener registered with
 * setDataDownloadListener. It extends the QqBuyAndSale values with tradeType, tradeStep, isClose
 * and celvOrderNum, and none of the values are parsed or checked here.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;

public class QqCelveBuyAndSaleAsyncTask extends AsyncAsyncTask<String, Integer, User_ObjResult> {
    private UserApiLoadObjResultListener apiloadobjresultlistener;
    private String userId, qqCode, type, tradingPrice, tradingAmount, addDate,tradeType,tradeStep,isClose,celvOrderNum;

    /**
     * Parameters are positional and all ten are String, so callers must follow this order exactly
     * because the compiler cannot catch a swap.
     */
    public QqCelveBuyAndSaleAsyncTask(String userId, String qqCode, String type, String tradingPrice, String tradingAmount, String addDate, String tradeType, String tradeStep, String isClose, String celvOrderNum) {
        this.userId = userId;
        this.qqCode = qqCode;
        this.type = type;
        this.tradingPrice = tradingPrice;
        this.tradingAmount = tradingAmount;
        this.addDate = addDate;
        this.tradeType = tradeType;
        this.tradeStep = tradeStep;
        this.isClose = isClose;
        this.celvOrderNum = celvOrderNum;
    }

    @Override
    protected User_ObjResult doInBackground(String... params) {
        return new ApiCaller_User().QqCelveBuyAndSale(userId, qqCode, type, tradingPrice, tradingAmount, addDate,tradeType,tradeStep,isClose,celvOrderNum);
    }

    @Override
    protected void onPostExecute(User_ObjResult result) {
        // This call has no null check, so the listener must be registered before the task
        // completes.
        this.apiloadobjresultlistener.loadObjResult(result);
        super.onPostExecute(result);
    }

    public void setDataDownloadListener(UserApiLoadObjResultListener apiloadobjresultlistener) {
        this.apiloadobjresultlistener = apiloadobjresultlistener;
    }
}
