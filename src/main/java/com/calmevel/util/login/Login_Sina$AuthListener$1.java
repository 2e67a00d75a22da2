package com.calmevel.util.login;

import android.text.TextUtils;
import android.util.Log;

import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.sina.weibo.RequestListener;
import com.calmevel.util.sina.weibo.User;
import com.calmevel.util.sina.weibo.WeiboException;
import com.google.gson.Gson;

import java.io.IOException;

class Login_Sina$AuthListener$1 implements RequestListener {
    final Login_Sina$AuthListener listener;

    private final String uid;

    Login_Sina$AuthListener$1(final Login_Sina$AuthListener listener, final String uid) {
        this.listener = listener;
        this.uid = uid;
    }

    @Override
    public void onComplete(final String strUser) {
        if (!TextUtils.isEmpty(strUser)) {
            Gson gson = new Gson();
            User loginUser = gson.fromJson(strUser, User.class);
            String nickname = loginUser.getScreen_name();
            loginUser.getLocation();
            loginUser.getDescription();
            loginUser.getProfile_image_url();
            PreferenceUtils.setPrefString(listener.login.mContext,
                    "com.investors.version_preferences", 0, "NICKNAME", nickname);
            PreferenceUtils.setPrefString(listener.login.mContext,
                    "com.investors.version_preferences", 0, "PWDCHAR", uid);
            PreferenceUtils.setPrefString(listener.login.mContext,
                    "com.investors.version_preferences", 0, "TYPE", "1");
            listener.login.handler.post(new Login_Sina$AuthListener$1$1(this, uid));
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
