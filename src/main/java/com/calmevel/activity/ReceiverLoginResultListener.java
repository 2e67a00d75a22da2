/*
 * Handles the server reply to a login that LoginReceiver starts from a broadcast's phone and
 * password. It saves the first user's fields into the activity preferences, shows success, starts
 * the service and push, and opens Main_Activity. Unlike LoginResultListener, it leaves the login
 * activity open and uses its own failure text.
 */
package com.calmevel.activity;

import android.content.Intent;

import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.util.T;
import com.igexin.sdk.PushManager;

import java.util.List;

class ReceiverLoginResultListener implements UserApiLoadObjArrayResultListener {
    /**
     * Reaches the activity through the receiver's package-visible field.
     */
    private final LoginReceiver receiver;
    
    ReceiverLoginResultListener(final LoginReceiver receiver) {
        this.receiver = receiver;
    }
    
    @Override
    public void loadObjArrayResult(final User_ObjArrayResult user_ObjArrayResult) {
        // A null result is ignored and no message is shown.
        if (user_ObjArrayResult != null) {
            final List<User_Obj> r1 = user_ObjArrayResult.getR1();
            // An empty R1 is treated as a wrong password.
            if (r1.size() != 0) {
                final User_Obj obj = r1.get(0);
                // Writes the same seven keys as LoginResultListener, each in a separate commit.
                this.receiver.activity.sharedPreferences.edit().putString("isOnline", obj.getIsOnline()).commit();
                this.receiver.activity.sharedPreferences.edit().putString("id", obj.getId()).commit();
                this.receiver.activity.sharedPreferences.edit().putString("addDate", obj.getAddDate()).commit();
                this.receiver.activity.sharedPreferences.edit().putString("pwd", obj.getPwd()).commit();
                this.receiver.activity.sharedPreferences.edit().putString("phone", obj.getPhone()).commit();
                this.receiver.activity.sharedPreferences.edit().putString("type", obj.getType()).commit();
                this.receiver.activity.sharedPreferences.edit().putString("nickName", obj.getNickName()).commit();
                // Here the message comes before startService, which is the reverse of the order in
                // LoginResultListener.
                T.showShort(this.receiver.activity.getApplicationContext(), "登录成功");
                this.receiver.activity.appContext.startService();
                PushManager.getInstance().initialize(this.receiver.activity.getApplicationContext());
                final Intent intent = new Intent(this.receiver.activity.getApplicationContext(), Main_Activity.class);
                // finish is not called, so the login screen stays on the back stack beneath the
                // main screen.
                this.receiver.activity.startActivity(intent);
            }
            else {
                T.showShort(this.receiver.activity.getApplicationContext(), "登录失败，请检查你的密码。");
            }
        }
    }
}
