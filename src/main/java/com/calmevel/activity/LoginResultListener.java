/*
 * Handles the server reply to a login started from the login button. On a non-empty result it
 * copies the first user's fields into the activity's preferences, starts the app service,
 * initializes push, opens Main_Activity and finishes the login screen. An empty list shows a
 * failure message, and a null result does nothing.
 */
package com.calmevel.activity;

import android.content.Intent;

import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.util.T;
import com.igexin.sdk.PushManager;

import java.util.List;

//调用后台接口并获得结果：帐号或密码错误时会提示；
class LoginResultListener implements UserApiLoadObjArrayResultListener {
    private final Login_Activity activity;
    
    LoginResultListener(final Login_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void loadObjArrayResult(final User_ObjArrayResult user_ObjArrayResult) {
        // A null result shows no message and leaves the user on the login screen.
        if (user_ObjArrayResult != null) {
            final List<User_Obj> r1 = user_ObjArrayResult.getR1();
            // Only the first user in R1 is used, and any further entries are ignored.
            if (r1.size() != 0) {
                final User_Obj obj = r1.get(0);
                // Each key is saved by its own edit and synchronous commit, so if the process
                // stops partway some keys may be saved and others not.
                this.activity.sharedPreferences.edit().putString("isOnline", obj.getIsOnline()).commit();
                this.activity.sharedPreferences.edit().putString("id", obj.getId()).commit();
                this.activity.sharedPreferences.edit().putString("addDate", obj.getAddDate()).commit();
                this.activity.sharedPreferences.edit().putString("pwd", obj.getPwd()).commit();
                this.activity.sharedPreferences.edit().putString("phone", obj.getPhone()).commit();
                this.activity.sharedPreferences.edit().putString("type", obj.getType()).commit();
                this.activity.sharedPreferences.edit().putString("nickName", obj.getNickName()).commit();
                // The order is fixed: the preferences are saved first, then the service and push
                // start, then the main screen opens.
                this.activity.appContext.startService();
                T.showShort(this.activity.getApplicationContext(), "登录成功");
                PushManager.getInstance().initialize(this.activity.getApplicationContext());
                final Intent intent = new Intent(this.activity.getApplicationContext(), Main_Activity.class);
                this.activity.startActivity(intent);
                // Finishing removes the login screen, so Back from the main screen does not return
                // to it; the broadcast path in ReceiverLoginResultListener does not do this.
                this.activity.finish();
            }
            else {
                T.showShort(this.activity.getApplicationContext(), "登录失败！请核对账号或密码");
            }
        }
    }
}
