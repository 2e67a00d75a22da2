/* Plain stand-in of the Weibo sign-in SDK (the sign-in service can't be had here), kept in the app's own package. */
package com.calmevel.util.sina.weibo;

import android.text.TextUtils;

/** Stand-in of the Weibo SDK's access token: valid while non-empty and not expired. */
public class Oauth2AccessToken {
	String token;
	private long expiresTime;

	public Oauth2AccessToken(String token, String expiresIn) {
		this.token = token;
		if (expiresIn != null && !expiresIn.equals("0")) {
			expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
		}
	}

	public boolean isSessionValid() {
		return !TextUtils.isEmpty(token) && (expiresTime == 0 || System.currentTimeMillis() < expiresTime);
	}
}
