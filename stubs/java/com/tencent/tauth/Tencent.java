/*
 * Stand-in of Tencent QQ connect's Tencent (sign-in service): login completes with the identity set
 * by setUser, and reports cancel when none is set.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tencent {
    private static String openid, nickname, token;
    private final QQToken qqToken;

    private Tencent(String appId) {
        qqToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Sets the account that signs in next; null signs nobody in. */
    public static void setUser(String openid, String nickname) {
        // setUser and nickname are test hooks with no counterpart in the real Tencent class.
        Tencent.openid = openid;
        Tencent.nickname = nickname;
        token = openid == null ? null : UUID.randomUUID().toString();
    }

    /** The signed-in user's nickname when token is the one this service issued, else null. */
    public static String nickname(QQToken qqToken) {
        return token != null && token.equals(qqToken.getAccessToken()) && openid.equals(qqToken.getOpenId()) ? nickname : null;
    }

    /**
     * The real login opens QQ or a web page and answers later through onActivityResult; here the
     * listener is called before login returns.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (openid == null) {
            listener.onCancel();
            return 0;
        }
        qqToken.setOpenId(openid);
        qqToken.setAccessToken(token, "7776000");
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("ret", 0);
        values.put("openid", openid);
        values.put("access_token", token);
        values.put("expires_in", "7776000");
        listener.onComplete(new JSONObject(values));
        return 0;
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    public void logout(Context context) {
        qqToken.setOpenId(null);
        qqToken.setAccessToken(null, "0");
    }
}
