/*
 * Runs a Sina Weibo sign-in that starts as soon as a Login_Sina is constructed. AuthListener turns
 * the returned bundle into an Oauth2AccessToken and, when it reports a valid session, requests the
 * user's profile. UserListener parses that profile with Gson, saves the nickname, uid and login
 * type "1", then posts LoginOther to the Handler, which passes the uid to the application's
 * UserLoginOtherAsyncTack. All three callbacks reach the Activity and Handler through a chain of
 * back-references to the owning Login_Sina.
 */
package com.calmevel.util.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.calmevel.app.AppContext;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.sina.weibo.Oauth2AccessToken;
import com.calmevel.util.sina.weibo.RequestListener;
import com.calmevel.util.sina.weibo.User;
import com.calmevel.util.sina.weibo.UsersAPI;
import com.calmevel.util.sina.weibo.Weibo;
import com.calmevel.util.sina.weibo.WeiboAuthListener;
import com.calmevel.util.sina.weibo.WeiboDialogError;
import com.calmevel.util.sina.weibo.WeiboException;
import com.google.gson.Gson;

import java.io.IOException;

public class Login_Sina {
    // 新浪微博
    private Weibo mWeibo;
    /**
     * Must be an Activity whose application is AppContext, because LoginOther casts
     * getApplicationContext to that type.
     */
    Activity mContext;
    public Login_Sina(Activity mContext) {
        super();
        this.mContext = mContext;
        mWeibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY", "http://callback.example/weibo");
        // Field initializers such as handler run before this constructor body, so the Handler
        // already exists when authorization starts.
        mWeibo.authorize(mContext, new AuthListener(this));// 请求授权

    }
    /**
     * Set by AuthListener on each completed authorization and used only to build the UsersAPI
     * request.
     */
    Oauth2AccessToken accessToken;
    /**
     * Bound to the Looper of the thread that constructs Login_Sina, so that thread must have one
     * or construction throws.
     */
    Handler handler = new Handler();

    static class AuthListener implements WeiboAuthListener {
        final Login_Sina login;

        AuthListener(final Login_Sina login) {

            this.login=login;
        }

        @Override
        public void onComplete(final Bundle values) {
            String token = values.getString("access_token");
            String expires_in = values.getString("expires_in");
            // getString returns null for a missing key; Long.valueOf then throws
            // NumberFormatException, as it also does for a non-numeric uid.
            String uid = values.getString("uid");
            login.accessToken = new Oauth2AccessToken(token, expires_in);

            // When the session is invalid, nothing further happens and no preference is written.
            if (login.accessToken.isSessionValid()) {
                UsersAPI user = new UsersAPI(login.accessToken);
                user.show(Long.valueOf(uid), new UserListener(this, uid));
            }
        }

        /**
         * Cancellation and both error callbacks are ignored, so a failed authorization leaves no
         * trace in preferences.
         */
        @Override
        public void onCancel() {

        }

        @Override
        public void onError(final WeiboDialogError e) {

        }

        @Override
        public void onWeiboException(final WeiboException e) {

        }

    }

    static class UserListener implements RequestListener {
        final AuthListener listener;

        private final String uid;

        UserListener(final AuthListener listener, final String uid) {
            this.listener = listener;
            this.uid = uid;
        }

        @Override
        public void onComplete(final String strUser) {
            // An empty response skips every write and the app login.
            if (!TextUtils.isEmpty(strUser)) {
                Gson gson = new Gson();
                // Gson fills User by matching JSON field names, so a missing screen name yields a
                // null nickname.
                User loginUser = gson.fromJson(strUser, User.class);
                String nickname = loginUser.getScreen_name();
                loginUser.getLocation();
                loginUser.getDescription();
                loginUser.getProfile_image_url();
                PreferenceUtils.setPrefString(listener.login.mContext,
                        "com.investors.version_preferences", Context.MODE_PRIVATE, "NICKNAME", nickname);
                PreferenceUtils.setPrefString(listener.login.mContext,
                        "com.investors.version_preferences", Context.MODE_PRIVATE, "PWDCHAR", uid);
                PreferenceUtils.setPrefString(listener.login.mContext,
                        "com.investors.version_preferences", Context.MODE_PRIVATE, "TYPE", "1");
                // Posting moves the app login onto the Handler's thread, whatever thread delivered
                // this callback.
                listener.login.handler.post(new LoginOther(this, uid));
            }
        }

        @Override
        public void onError(final WeiboException error) {
            Log.e("WeiboException=====", error.getMessage());
        }

        @Override
        public void onIOException(final IOException ioe) {
        }
    }

    /**
     * Final step; it only forwards the uid, because the nickname and type are already saved.
     */
    static class LoginOther implements Runnable {
        final UserListener outer;

        private final String uid;

        LoginOther(final UserListener onComplete, final String uid) {
            this.outer = onComplete;
            this.uid = uid;
        }

        @Override
        public void run() {
            AppContext app = (AppContext) outer.listener.login.mContext
                    .getApplicationContext();
            app.UserLoginOtherAsyncTack(uid);
        }
    }
}
