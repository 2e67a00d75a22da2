/*
 * Requests GetVersion_Android from ApiCaller_User and posts the User_ObjBanBen result to an
 * Android Handler rather than to a listener.
 */
package com.calmevel.asynctask;

import android.os.Handler;
import android.os.Message;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.type.User_ObjBanBen;

public class GetVersion_AndroidAsyncTack extends AsyncAsyncTask<String, Integer, User_ObjBanBen> {
    private Handler handler;
    private int type;

    public GetVersion_AndroidAsyncTack(Handler handler, int type) {
        this.handler = handler;
        this.type = type;
    }

    @Override
    protected User_ObjBanBen doInBackground(String... params) {
        return new ApiCaller_User().GetVersion_Android();
    }

    @Override
    protected void onPostExecute(User_ObjBanBen obj) {
        // The message carries the constructor's type as what and the result as obj. The handler's
        // handleMessage can therefore tell this reply apart by what, and it must cast obj back to
        // User_ObjBanBen.
        Message msg = handler.obtainMessage();
        msg.what = type;
        msg.obj = obj;
        handler.sendMessage(msg);
        super.onPostExecute(obj);
    }
}
