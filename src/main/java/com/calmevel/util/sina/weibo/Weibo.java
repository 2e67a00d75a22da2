/* Plain stand-in of the Weibo sign-in SDK (the sign-in service can't be had here), kept in the app's own package. */
package com.calmevel.util.sina.weibo;

import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

/**
 * Stand-in of the Weibo sign-in service (SDK v2 Weibo): authorize completes with the identity set by
 * setUser, and reports cancel when none is set.
 */
public class Weibo {
	private static Weibo instance;
	static String uid, screenName, token;

	public static Weibo getInstance(String appKey, String redirectUrl) {
		if (instance == null) {
			instance = new Weibo();
		}
		return instance;
	}

	/** Sets the account that signs in next (uid numeric); null signs nobody in. */
	public static void setUser(String uid, String screenName) {
		Weibo.uid = uid;
		Weibo.screenName = screenName;
		token = uid == null ? null : UUID.randomUUID().toString();
	}

	public void authorize(Context context, WeiboAuthListener listener) {
		if (uid == null) {
			listener.onCancel();
			return;
		}
		Bundle values = new Bundle();
		values.putString("access_token", token);
		values.putString("expires_in", "3600");
		values.putString("uid", uid);
		listener.onComplete(values);
	}
}
