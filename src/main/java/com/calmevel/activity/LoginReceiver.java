/*
 * Finishes a login that was started elsewhere, reacting to the broadcasts that Login_Activity
 * registers in onResume. A non-empty QQ_SINA extra means a third-party login already succeeded, so
 * the receiver goes straight to the main screen. Otherwise it logs in with the phone and password
 * carried in the intent, and ReceiverLoginResultListener handles the server reply.
 */
package com.calmevel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.calmevel.util.T;
import com.igexin.sdk.PushManager;

class LoginReceiver extends BroadcastReceiver {
    /**
     * Package-visible so ReceiverLoginResultListener can reach the activity's preferences and app
     * context.
     */
    final Login_Activity activity;
     LoginReceiver(final Login_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String mobilePhone = intent.getStringExtra("MOBILE_PHONE");
        final String password = intent.getStringExtra("PASSWORD");
        // Any non-empty QQ_SINA value counts as success; its content is not read.
        if (!TextUtils.isEmpty(intent.getStringExtra("QQ_SINA"))) {
            T.showShort(activity.getApplicationContext(), "登录成功");
            activity.appContext.startService();
            PushManager.getInstance().initialize(activity.getApplicationContext());
            final Intent mainIntent = new Intent(activity.getApplicationContext(), Main_Activity.class);
            activity.startActivity(mainIntent);
        }
        else if (activity.appContext.NetConnect()) {
            activity.appContext.UserLogin(mobilePhone, password).setDataDownloadListener(new ReceiverLoginResultListener(this));
        }
    }
}
