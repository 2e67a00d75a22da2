// Plain stand-in of Umeng social share (com.umeng.socialize.weixin.controller.UMWXHandler): no sign-on happens.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

public class UMWXHandler {
	public UMWXHandler(Context context, String appId, String appSecret) {
	}

	public void setToCircle(boolean circle) {
	}

	public void addToSocialSDK() {
	}
}
