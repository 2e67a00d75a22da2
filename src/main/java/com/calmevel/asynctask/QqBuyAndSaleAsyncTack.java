/*
 * Submits a QqBuyAndSale request through ApiCaller_User built from six strings fixed at
 * construction, then delivers the User_ObjResult to a UserApiLoadObjResultListener. Price, amount
 * and date are passed as strings exactly as given, so any formatting or checking has to happen
 * before the task is built.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;

public class QqBuyAndSaleAsyncTack extends AsyncAsyncTask<String, Integer, User_ObjResult> {
    private UserApiLoadObjResultListener apiloadobjresultlistener;
    private String userId, code, type, tradingPrice, tradingAmount, addDate;

    public QqBuyAndSaleAsyncTack(String userId, String code, String type, String tradingPrice, String tradingAmount, String addDate) {
        this.userId = userId;
        this.code = code;
        this.type = type;
        this.tradingPrice = tradingPrice;
        this.tradingAmount = tradingAmount;
        this.addDate = addDate;
    }

    @Override
    protected User_ObjResult doInBackground(String... params) {
        // The arguments keep the constructor order userId, code, type, tradingPrice,
        // tradingAmount, addDate. Since all of them are strings, a swapped pair would still
        // compile.
        return new ApiCaller_User().QqBuyAndSale(userId, code, type, tradingPrice, tradingAmount, addDate);
    }

    @Override
    protected void onPostExecute(User_ObjResult result) {
        this.apiloadobjresultlistener.loadObjResult(result);
        super.onPostExecute(result);
    }

    public void setDataDownloadListener(UserApiLoadObjResultListener apiloadobjresultlistener) {
        this.apiloadobjresultlistener = apiloadobjresultlistener;
    }
}
