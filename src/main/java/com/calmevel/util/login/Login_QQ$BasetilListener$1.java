package com.calmevel.util.login;

import com.calmevel.app.AppContext;
import com.calmevel.util.L;
import com.calmevel.util.PreferenceUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class Login_QQ$BasetilListener$1 implements IUiListener {
    final Login_QQ$BasetilListener listener;

    private final String openid;

    Login_QQ$BasetilListener$1(final Login_QQ$BasetilListener basetilListener, final String openid) {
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
        PreferenceUtils.setPrefString(listener.login.mContext, "com.investors.version_preferences", 0,
                "NICKNAME", nickname);
        PreferenceUtils.setPrefString(listener.login.mContext, "com.investors.version_preferences", 0,
                "TYPE", "2");
        AppContext app = (AppContext) listener.login.mContext.getApplicationContext();
        app.UserLoginOtherAsyncTack(openid);
        listener.login.mTencent.logout(listener.login.mContext);
    }

    @Override
    public void onError(final UiError uiError) {}
}
