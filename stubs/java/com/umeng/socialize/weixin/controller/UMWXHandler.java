// Plain stand-in of Umeng social share (com.umeng.socialize.weixin.controller.UMWXHandler): no sign-on happens;
// addToSocialSDK puts its platform on the share board.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

public class UMWXHandler {
	/**
	 * appId and appSecret are dropped; the real handler registers them with WeChat.
	 */
	public UMWXHandler(Context context, String appId, String appSecret) {
	}

	private boolean circle;

	public void setToCircle(boolean circle) {
		this.circle = circle;
	}

	public void addToSocialSDK() {
		SocializeConfig.added.add(circle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN);
	}
}
