/*
 * Asks ApiCaller_User.IsUserPhoneExit about one phone number and hands the User_ObjResult to a
 * UserApiLoadObjResultListener registered with setApiLoadObjResultListener.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;

public class IsUserPhoneExitAsyncTack extends AsyncAsyncTask<String, Integer, User_ObjResult> {
    private UserApiLoadObjResultListener userApiLoadObjResultListener;
    private String phone;

    public IsUserPhoneExitAsyncTack(String phone) {
        this.phone = phone;
    }

    @Override
    protected User_ObjResult doInBackground(String... params) {
        // Only the phone from the constructor is sent, and params is ignored.
        return new ApiCaller_User().IsUserPhoneExit(phone);
    }

    @Override
    protected void onPostExecute(User_ObjResult result) {
        // The listener must be set before completion, because it is called without a null check.
        this.userApiLoadObjResultListener.loadObjResult(result);
        super.onPostExecute(result);
    }

    public void setApiLoadObjResultListener(UserApiLoadObjResultListener userApiLoadObjResultListener) {
        this.userApiLoadObjResultListener = userApiLoadObjResultListener;
    }
}
