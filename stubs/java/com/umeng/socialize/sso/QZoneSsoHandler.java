// Plain stand-in of Umeng social share (com.umeng.socialize.sso.QZoneSsoHandler): no sign-on happens.
package com.umeng.socialize.sso;

import android.app.Activity;

public class QZoneSsoHandler {
	public QZoneSsoHandler(Activity activity, String appId, String appKey) {
	}

	public void addToSocialSDK() {
	}
}
