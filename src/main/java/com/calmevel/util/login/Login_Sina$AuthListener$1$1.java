package com.calmevel.util.login;

import com.calmevel.app.AppContext;

class Login_Sina$AuthListener$1$1 implements Runnable {
    final Login_Sina$AuthListener$1 outer;

    private final String uid;

    Login_Sina$AuthListener$1$1(final Login_Sina$AuthListener$1 onComplete, final String uid) {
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
