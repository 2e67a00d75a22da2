// Plain stand-in of Umeng social share (com.umeng.socialize.bean.SocializeConfig): the platforms taken off the share board, and
// those the sign-on handlers added (shown whatever was taken off).
package com.umeng.socialize.bean;

import java.util.EnumSet;

public class SocializeConfig {
	public final EnumSet<SHARE_MEDIA> removed = EnumSet.noneOf(SHARE_MEDIA.class);
	/**
	 * added exists only in this stub: one static set shared by every controller's share board.
	 */
	public static final EnumSet<SHARE_MEDIA> added = EnumSet.noneOf(SHARE_MEDIA.class);

	public void removePlatform(SHARE_MEDIA... platforms) {
		for (SHARE_MEDIA platform : platforms)
			removed.add(platform);
	}
}
