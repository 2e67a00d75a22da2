/*
 * Calls ApiCaller_User.IsUserNickNameExit for one nick name and posts the User_ObjResult to the
 * Handler given at construction, tagged with the caller's type.
 */
package com.calmevel.asynctask;

import android.os.Handler;
import android.os.Message;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.type.User_ObjResult;

public class IsUserNickNameExitAsyncTack extends AsyncAsyncTask<String, Integer, User_ObjResult> {
    private Handler handler;
    private String nickName;
    private int type;

    public IsUserNickNameExitAsyncTack(Handler handler, int type, String nickName) {
        this.handler = handler;
        this.type = type;
        this.nickName = nickName;
    }

    @Override
    protected User_ObjResult doInBackground(String... params) {
        return new ApiCaller_User().IsUserNickNameExit(nickName);
    }

    @Override
    protected void onPostExecute(User_ObjResult obj) {
        // The handler receives a Message with what set to type and obj set to the result, so its
        // handleMessage has to cast obj to User_ObjResult.
        Message msg = handler.obtainMessage();
        msg.what = type;
        msg.obj = obj;
        handler.sendMessage(msg);
        super.onPostExecute(obj);
    }
}
