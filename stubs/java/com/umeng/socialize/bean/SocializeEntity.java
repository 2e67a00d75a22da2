// Plain stand-in of Umeng social share (com.umeng.socialize.bean.SocializeEntity): what the share board last sent.
package com.umeng.socialize.bean;

import com.umeng.socialize.media.UMImage;

public class SocializeEntity {
	public SHARE_MEDIA platform;
	public String content, title, targetUrl;
	public UMImage image;
}
