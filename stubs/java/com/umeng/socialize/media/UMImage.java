// Plain stand-in of Umeng social share (com.umeng.socialize.media.UMImage): an image by URL or by resource id.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {
	public final String url;
	public final int resId;

	/**
	 * Only URL and resource-id forms exist here; the real UMImage also takes a File, a Bitmap or a
	 * byte array.
	 */
	public UMImage(Context context, String url) {
		this.url = url;
		this.resId = 0;
	}

	public UMImage(Context context, int resId) {
		this.url = null;
		this.resId = resId;
	}
}
