/*
 * Receives the result of a Weibo authorization and, when it yields a valid session, requests the
 * user's profile for the returned uid. The token is stored on the login activity, and the profile
 * request hands control to UserInfoRequestListener, which carries on the third-party login.
 * Cancel, dialog errors and Weibo exceptions do nothing, so the login screen simply stays open.
 */
package com.calmevel.activity;

import android.os.Bundle;

import com.calmevel.util.sina.weibo.Oauth2AccessToken;
import com.calmevel.util.sina.weibo.UsersAPI;
import com.calmevel.util.sina.weibo.WeiboAuthListener;
import com.calmevel.util.sina.weibo.WeiboDialogError;
import com.calmevel.util.sina.weibo.WeiboException;

//授权登录 
class AuthDialogListener implements WeiboAuthListener {
    /**
     * Package-visible so UserInfoRequestListener and TokenLoginRunnable can reach the activity
     * through this listener.
     */
    final Login_Activity activity;
    
    AuthDialogListener(final Login_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onComplete(final Bundle bundle) {
        final String token = bundle.getString("access_token");
        final String expiresIn = bundle.getString("expires_in");
        final String uid = bundle.getString("uid");
        // Replaces any token stored on the activity by an earlier authorization.
        this.activity.accessToken = new Oauth2AccessToken(token, expiresIn);
        // If the token is not valid, no profile request is made and the flow stops here.
        if (this.activity.accessToken.isSessionValid()) {
            try {
                // A ClassNotFoundException here is only printed; the profile request below still
                // runs.
                Class.forName("com.weibo.sdk.android.api.WeiboAPI");
            }
            catch (ClassNotFoundException ex) {
                ex.printStackTrace();
            }
            // The uid must be a decimal number string, because a null or non-numeric uid makes
            // Long.valueOf throw before the request is sent.
            new UsersAPI(this.activity.accessToken).show(Long.valueOf(uid).longValue(), new UserInfoRequestListener(this, uid));
        }
    }
    
    @Override
    public void onCancel() {
    }
    
    @Override
    public void onError(final WeiboDialogError weiboDialogError) {
    }
    
    @Override
    public void onWeiboException(final WeiboException ex) {
    }
}
