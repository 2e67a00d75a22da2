/*
 * Runs a QQ sign-in through the Tencent SDK in two asynchronous stages. qqLogin opens the
 * authorization UI, and BasetilListener receives the result, saves the openid to shared
 * preferences and asks for the user's profile using the token from that same login.
 * UserInfoListener then saves the nickname and login type "2", passes the openid to the
 * application's UserLoginOtherAsyncTack and ends the Tencent session. Both listeners reach the
 * Activity and Tencent instance through back-references to the owning Login_QQ.
 */
package com.calmevel.util.login;

import android.app.Activity;
import android.content.Context;

import com.calmevel.app.AppContext;
import com.calmevel.util.L;
import com.calmevel.util.PreferenceUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class Login_QQ {
    /**
     * Used to launch the login UI, as the Context for preference writes, and for
     * getApplicationContext, which UserInfoListener casts to AppContext.
     */
    Activity mContext;
    Tencent mTencent;

    public Login_QQ(Activity mContext) {
        super();
        this.mContext = mContext;
        // The profile request later reads this instance's token, so the same Tencent object must
        // handle both the login and the profile call.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);


    }
    /**
     * qq快捷登录
     *
     */
    public void qqLogin() {

        // The "all" scope is requested, and the outcome arrives later in BasetilListener rather
        // than as a return value.
        mTencent.login(mContext, "all", new BasetilListener(this));
    }

    /**
     * A static nested class holding an explicit reference to its Login_QQ, so it reaches mContext
     * and mTencent through that field.
     */
    public static class BasetilListener implements IUiListener {
        final Login_QQ login;

        public BasetilListener(final Login_QQ login) {

            this.login=login;
        }

        @Override
        public void onCancel() {
            L.i("onCancel", "");
        }

        @Override
        public void onComplete(final Object o) {
            // the login response carries access tokens, so it is not logged
            L.i("reponse[1]", "login complete");
            // 解析数据
            final JSONObject jsonObject = (JSONObject) o;
            // optString returns an empty string when "openid" is absent, so an empty value can be
            // stored here and passed on to the app login.
            final String openId = jsonObject.optString("openid");
            // The openid is saved before the profile request, so it stays stored even if that
            // request fails.
            PreferenceUtils.setPrefString(login.mContext, "com.investors.version_preferences",
                    Context.MODE_PRIVATE, "PWDCHAR", openId);
            QQToken qqToken = login.mTencent.getQQToken();
            UserInfo info = new UserInfo(login.mContext, qqToken);
            // The openid travels with the listener so the second stage can hand it to the app
            // login.
            info.getUserInfo(new UserInfoListener(this, openId));
        }

        @Override
        public void onError(final UiError e) {
            L.i("onError:", "code:" + e.errorCode + ", msg:" + e.errorMessage
                    + ", detail:" + e.errorDetail);
        }
    }

    /**
     * Second stage; its error and cancel callbacks are empty, so a failed profile request ends the
     * flow with only the openid saved.
     */
    static class UserInfoListener implements IUiListener {
        final BasetilListener listener;

        private final String openid;

        UserInfoListener(final BasetilListener basetilListener, final String openid) {
            this.listener = basetilListener;
            this.openid = openid;
        }

        @Override
        public void onCancel() {}

        @Override
        public void onComplete(final Object o) {
            L.i("reponse[2]", o.toString());
            // 解析数据
            final JSONObject jsonData = (JSONObject)o;
            final String nickname = jsonData.optString("nickname");
            jsonData.optString("figureurl_qq_2");
            jsonData.optString("province");
            jsonData.optString("city");
            jsonData.optString("gender");
            PreferenceUtils.setPrefString(listener.login.mContext, "com.investors.version_preferences", Context.MODE_PRIVATE,
                    "NICKNAME", nickname);
            PreferenceUtils.setPrefString(listener.login.mContext, "com.investors.version_preferences", Context.MODE_PRIVATE,
                    "TYPE", "2");
            AppContext app = (AppContext) listener.login.mContext.getApplicationContext();
            app.UserLoginOtherAsyncTack(openid);
            // The SDK session is ended only after the openid and nickname are saved and handed
            // off.
            listener.login.mTencent.logout(listener.login.mContext);
        }

        @Override
        public void onError(final UiError uiError) {}
    }
}
