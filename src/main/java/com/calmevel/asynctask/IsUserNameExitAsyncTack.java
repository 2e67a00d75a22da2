/*
 * Sends the name, imgstring, imgname and userId given at construction to
 * ApiCaller_User.UpdateUserInfo and forwards the User_ObjResult to a UserApiLoadObjResultListener.
 * The request made is UpdateUserInfo with these four values, and it involves no separate existence
 * check.
 */
package com.calmevel.asynctask;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;

public class IsUserNameExitAsyncTack extends AsyncAsyncTask<String, Integer, User_ObjResult> {
    private UserApiLoadObjResultListener userApiLoadObjResultListener;
    private String name,imgstring,imgname,userId;

    public IsUserNameExitAsyncTack(String name,String imgstring,String imgname,String userId) {
        this.name = name;
        this.imgstring = imgstring;
        this.imgname = imgname;
        this.userId = userId;
    }

    @Override
    protected User_ObjResult doInBackground(String... params) {
        // Argument order must match UpdateUserInfo: name, imgstring, imgname, then userId. All
        // four are strings, so a swap would still compile.
        return new ApiCaller_User().UpdateUserInfo(name,imgstring,imgname,userId);
    }

    @Override
    protected void onPostExecute(User_ObjResult result) {
        this.userApiLoadObjResultListener.loadObjResult(result);
        super.onPostExecute(result);
    }

    public void setApiLoadObjResultListener(UserApiLoadObjResultListener userApiLoadObjResultListener) {
        this.userApiLoadObjResultListener = userApiLoadObjResultListener;
    }
}
