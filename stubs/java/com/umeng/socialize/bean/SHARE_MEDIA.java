// Plain stand-in of Umeng social share (com.umeng.socialize.bean.SHARE_MEDIA): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	/**
	 * Only seven platforms; the real enum lists many more.
	 */
	SINA, QZONE, QQ, RENREN, DOUBAN, WEIXIN, WEIXIN_CIRCLE
}
