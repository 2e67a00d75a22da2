/*
 * Calls ApiCaller_User.GetUserInfo with the id given to the constructor and forwards the
 * User_ObjArrayResult to a UserApiLoadObjArrayResultListener. The listener is set separately and
 * must be in place before the result is delivered.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_ObjArrayResult;

public class GetUserInfoAsyncTack extends AsyncAsyncTask<String, Integer, User_ObjArrayResult> {
    private UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener;
    private String id;

    public GetUserInfoAsyncTack(String id) {
        this.id = id;
    }

    @Override
    protected User_ObjArrayResult doInBackground(String... params) {
        // A fresh ApiCaller_User is created for each request, and the params varargs are not used.
        return new ApiCaller_User().GetUserInfo(id);
    }

    @Override
    protected void onPostExecute(User_ObjArrayResult result) {
        apiloadobjarrayresultlistener.loadObjArrayResult(result);
        super.onPostExecute(result);
    }

    public void setDataDownloadListener(UserApiLoadObjArrayResultListener apiloadobjarrayresultlistener) {
        this.apiloadobjarrayresultlistener = apiloadobjarrayresultlistener;
    }
}
