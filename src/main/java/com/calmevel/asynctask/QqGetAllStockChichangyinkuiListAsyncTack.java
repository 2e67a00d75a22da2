/*
 * Requests ApiCaller_User.QqGetAllQqChichangyinkuiList for one user id and forwards the
 * User_ObjArrayResult to a UserApiLoadObjArrayResultListener. The user id is fixed at
 * construction, and the listener is set separately before the task runs.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_ObjArrayResult;

public class QqGetAllStockChichangyinkuiListAsyncTack extends AsyncAsyncTask<String, Integer, User_ObjArrayResult> {
    private UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener;
    private String userId;

    public QqGetAllStockChichangyinkuiListAsyncTack(String userId) {
        this.userId = userId;
    }

    @Override
    protected User_ObjArrayResult doInBackground(String... params) {
        return new ApiCaller_User().QqGetAllQqChichangyinkuiList(userId);
    }

    @Override
    protected void onPostExecute(User_ObjArrayResult result) {
        // The result goes to the listener before super.onPostExecute, so if the listener throws an
        // exception, the superclass hook does not run.
        apiloadobjarrayresultlistener.loadObjArrayResult(result);
        super.onPostExecute(result);
    }

    public void setDataDownloadListener(UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener) {
        this.apiloadobjarrayresultlistener = apiloadobjarrayresultlistener;
    }
}
