package com.calmevel.util.login;

import android.app.Activity;
import android.os.Handler;

import com.calmevel.util.sina.weibo.Oauth2AccessToken;
import com.calmevel.util.sina.weibo.Weibo;

public class Login_Sina {
    // 新浪微博
    private Weibo mWeibo;
    Activity mContext;
    public Login_Sina(Activity mContext) {
        super();
        this.mContext = mContext;
        mWeibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY", "http://callback.example/weibo");
        mWeibo.authorize(mContext, new Login_Sina$AuthListener(this));// 请求授权

    }
    Oauth2AccessToken accessToken;
    Handler handler = new Handler();
}
