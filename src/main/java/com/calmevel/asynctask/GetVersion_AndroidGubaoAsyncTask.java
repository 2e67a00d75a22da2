/*
 * Requests GetVersion_AndroidGubao from ApiCaller_User and delivers the User_ObjBanBen result to
 * the Handler given at construction, in the same way as the GetVersion_Android task.
 */
package com.calmevel.asynctask;

import android.os.Handler;
import android.os.Message;

import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.api.AsyncAsyncTask;
import com.calmevel.asynctask.type.User_ObjBanBen;

public class GetVersion_AndroidGubaoAsyncTask extends AsyncAsyncTask<String, Integer, User_ObjBanBen> {
    private Handler handler;
    private int type;

    public GetVersion_AndroidGubaoAsyncTask(Handler handler, int type) {
        this.handler = handler;
        this.type = type;
    }

    @Override
    protected User_ObjBanBen doInBackground(String... params) {
        return new ApiCaller_User().GetVersion_AndroidGubao();
    }

    @Override
    protected void onPostExecute(User_ObjBanBen obj) {
        // obtainMessage takes a Message from the pool with this handler already set as its target.
        // The value in what is the caller-chosen type, which lets one handler serve several
        // requests.
        Message msg = handler.obtainMessage();
        msg.what = type;
        msg.obj = obj;
        handler.sendMessage(msg);
        super.onPostExecute(obj);
    }
}
