package com.calmevel.util.login;

import android.os.Bundle;

import com.calmevel.util.sina.weibo.Oauth2AccessToken;
import com.calmevel.util.sina.weibo.UsersAPI;
import com.calmevel.util.sina.weibo.WeiboAuthListener;
import com.calmevel.util.sina.weibo.WeiboDialogError;
import com.calmevel.util.sina.weibo.WeiboException;

class Login_Sina$AuthListener implements WeiboAuthListener {
    final Login_Sina login;

    Login_Sina$AuthListener(final Login_Sina login) {

        this.login=login;
    }

    @Override
    public void onComplete(final Bundle values) {
        String token = values.getString("access_token");
        String expires_in = values.getString("expires_in");
        String uid = values.getString("uid");
        login.accessToken = new Oauth2AccessToken(token, expires_in);

        if (login.accessToken.isSessionValid()) {
            UsersAPI user = new UsersAPI(login.accessToken);
            user.show(Long.valueOf(uid), new Login_Sina$AuthListener$1(this, uid));
        }
    }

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
