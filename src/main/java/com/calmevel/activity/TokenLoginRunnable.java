/*
 * Runs the app's third-party login for a Weibo uid; UserInfoRequestListener posts it to the login
 * activity's handler so it runs on the main thread.
 */
package com.calmevel.activity;

import com.calmevel.app.AppContext;

class TokenLoginRunnable implements Runnable {
    final UserInfoRequestListener requestListener;
    /**
     * The Weibo uid taken from the authorization result.
     */
    private final String uid;
    
    TokenLoginRunnable(final UserInfoRequestListener requestListener, final String uid) {
        this.requestListener = requestListener;
        this.uid = uid;
    }
    
    /**
     * Reaches the activity through UserInfoRequestListener and AuthDialogListener, and casts its
     * application context to AppContext.
     */
    @Override
    public void run() {
        ((AppContext)this.requestListener.listener.activity.getApplicationContext()).UserLoginOtherAsyncTack(this.uid);
    }
}
