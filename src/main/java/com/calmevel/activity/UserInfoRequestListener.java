/*
 * Receives the Weibo user-profile response and parses it with Gson. It saves the screen name, the
 * uid and a type of "1" to the version preferences file, then posts TokenLoginRunnable to the
 * activity's handler to start the server login. Posting moves that call onto the thread that owns
 * the handler.
 */
package com.calmevel.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.sina.weibo.RequestListener;
import com.calmevel.util.sina.weibo.User;
import com.calmevel.util.sina.weibo.WeiboException;
import com.google.gson.Gson;

import java.io.IOException;

//用户信息监听 
class UserInfoRequestListener implements RequestListener {
    final AuthDialogListener listener;
    private final String uid;
    
    UserInfoRequestListener(final AuthDialogListener listener, final String uid) {
        this.listener = listener;
        this.uid = uid;
    }
    
    @Override
    public void onComplete(final String response) {
        // An empty response is ignored and the login goes no further.
        if (!TextUtils.isEmpty(response)) {
            // Gson fills User from the JSON fields and throws JsonSyntaxException on malformed
            // input.
            final User user = new Gson().fromJson(response, User.class);
            final String screen_name = user.getScreen_name();
            user.getLocation();
            user.getDescription();
            user.getProfile_image_url();
            // All three values go to the same private preferences file under fixed keys, and they
            // are written before the server login is posted.
            PreferenceUtils.setPrefString(this.listener.activity, "com.investors.version_preferences", Context.MODE_PRIVATE, "NICKNAME", screen_name);
            PreferenceUtils.setPrefString(this.listener.activity, "com.investors.version_preferences", Context.MODE_PRIVATE, "PWDCHAR", this.uid);
            // TYPE is always "1" on this Weibo path.
            PreferenceUtils.setPrefString(this.listener.activity, "com.investors.version_preferences", Context.MODE_PRIVATE, "TYPE", "1");
            // The runnable is handed the uid directly, not the value read back from preferences.
            this.listener.activity.handler.post(new TokenLoginRunnable(this, this.uid));
        }
    }
    
    @Override
    public void onIOException(final IOException ex) {
    }
    
    @Override
    public void onError(final WeiboException ex) {
        // Weibo errors are only logged, and the login screen stays as it is.
        Log.e("WeiboException=====", ex.getMessage());
    }
}
