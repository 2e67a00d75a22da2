package com.calmevel.util.login;

import com.calmevel.util.L;
import com.calmevel.util.PreferenceUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class Login_QQ$BasetilListener implements IUiListener {
    final Login_QQ login;

    public Login_QQ$BasetilListener(final Login_QQ login) {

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
        final String openId = jsonObject.optString("openid");
        PreferenceUtils.setPrefString(login.mContext, "com.investors.version_preferences",
                0, "PWDCHAR", openId);
        QQToken qqToken = login.mTencent.getQQToken();
        UserInfo info = new UserInfo(login.mContext, qqToken);
        info.getUserInfo(new Login_QQ$BasetilListener$1(this, openId));
    }

    @Override
    public void onError(final UiError arg0) {
        L.i("onError:", "code:" + arg0.errorCode + ", msg:" + arg0.errorMessage
                + ", detail:" + arg0.errorDetail);
    }
}
