// Plain stand-in of Umeng social share (com.umeng.socialize.media.QQShareContent).
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QQShareContent extends BaseShareContent {
	public SHARE_MEDIA platform() {
		return SHARE_MEDIA.QQ;
	}
}
