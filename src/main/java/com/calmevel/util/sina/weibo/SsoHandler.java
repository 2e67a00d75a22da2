/* Plain stand-in of the Weibo sign-in SDK (the sign-in service can't be had here), kept in the app's own package. */
package com.calmevel.util.sina.weibo;

import android.app.Activity;
import android.content.Intent;

/** Stand-in of the Weibo SDK's SsoHandler: no Weibo client here, so it signs in through Weibo.authorize. */
public class SsoHandler {
	private Activity activity;
	private Weibo weibo;

	public SsoHandler(Activity activity, Weibo weibo) {
		this.activity = activity;
		this.weibo = weibo;
	}

	public void authorize(WeiboAuthListener listener) {
		weibo.authorize(activity, listener);
	}

	/** No client sign-in is ever pending, so there is nothing to finish. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
