/*
 * Sends GouMaiFeiBiaodiGu to ApiCaller_User for one order number and returns the
 * User_ObjArrayResult to a UserApiLoadObjArrayResultListener registered through
 * setApiLoadObjResultListener.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_ObjArrayResult;

public class GouMaiFeiBiaodiGuAsyncTack extends AsyncAsyncTask<String, Integer, User_ObjArrayResult> {
    private UserApiLoadObjArrayResultListener userApiLoadObjResultListener;
    private String orderNum;

    /**
     * The constructor argument named id is stored as orderNum, and it is the only value sent in
     * the request.
     */
    public GouMaiFeiBiaodiGuAsyncTack(String id) {
        this.orderNum = id;
    }

    @Override
    protected User_ObjArrayResult doInBackground(String... params) {
        return new ApiCaller_User().GouMaiFeiBiaodiGu(orderNum);
    }

    @Override
    protected void onPostExecute(User_ObjArrayResult result) {
        // The listener must be registered before the result arrives, because it is called without
        // a null check.
        this.userApiLoadObjResultListener.loadObjArrayResult(result);
        super.onPostExecute(result);
    }

    public void setApiLoadObjResultListener(UserApiLoadObjArrayResultListener userApiLoadObjResultListener) {
        this.userApiLoadObjResultListener = userApiLoadObjResultListener;
    }
}
