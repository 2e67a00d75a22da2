// Plain stand-in of Umeng social share (com.umeng.socialize.sso.UMQQSsoHandler): no sign-on happens.
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler {
	public UMQQSsoHandler(Activity activity, String appId, String appKey) {
	}

	public void addToSocialSDK() {
	}
}
