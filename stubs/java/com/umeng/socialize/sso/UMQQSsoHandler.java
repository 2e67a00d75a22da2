// Plain stand-in of Umeng social share (com.umeng.socialize.sso.UMQQSsoHandler): no sign-on happens;
// addToSocialSDK puts its platform on the share board.
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

public class UMQQSsoHandler {
	/**
	 * appId and appKey are dropped; the real handler uses them for QQ sign-on.
	 */
	public UMQQSsoHandler(Activity activity, String appId, String appKey) {
	}

	public void addToSocialSDK() {
		SocializeConfig.added.add(SHARE_MEDIA.QQ);
	}
}
