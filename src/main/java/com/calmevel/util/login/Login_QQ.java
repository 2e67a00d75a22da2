package com.calmevel.util.login;

import android.app.Activity;

import com.tencent.tauth.Tencent;

public class Login_QQ {
    Activity mContext;
    Tencent mTencent;

    public Login_QQ(Activity mContext) {
        super();
        this.mContext = mContext;
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);


    }
    /**
     * qq快捷登录
     *
     */
    public void qqLogin() {

        mTencent.login(mContext, "all", new Login_QQ$BasetilListener(this));
    }

}
