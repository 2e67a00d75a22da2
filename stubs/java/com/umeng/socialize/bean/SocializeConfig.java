// Plain stand-in of Umeng social share (com.umeng.socialize.bean.SocializeConfig): the platforms taken off the share board.
package com.umeng.socialize.bean;

import java.util.EnumSet;

public class SocializeConfig {
	public final EnumSet<SHARE_MEDIA> removed = EnumSet.noneOf(SHARE_MEDIA.class);

	public void removePlatform(SHARE_MEDIA... platforms) {
		for (SHARE_MEDIA platform : platforms)
			removed.add(platform);
	}
}
