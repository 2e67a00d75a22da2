/*
 * Stand-in of Tencent QQ connect's QQToken (the signed-in session).
 */
package com.tencent.connect.auth;

public class QQToken {
    private String appId, openId, accessToken;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * expiresIn is dropped; the real QQToken turns it into an expiry time.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
    }
}
