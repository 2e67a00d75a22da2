// Plain stand-in of Umeng social share (com.umeng.socialize.media.BaseShareContent): one platform's text, title, image and link.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class BaseShareContent implements UMediaObject {
	public String content, title, targetUrl;
	public UMImage image;

	public abstract SHARE_MEDIA platform();

	public void setShareContent(String content) {
		this.content = content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setShareImage(UMImage image) {
		this.image = image;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
}
