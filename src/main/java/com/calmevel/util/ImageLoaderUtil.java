/*
 * Each instance builds its options once. loadImage passes the URL, the target view and these
 * options to the shared ImageLoader, which loads and shows the image asynchronously.
 */
package com.calmevel.util;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/** Shows images from URLs through the Universal Image Loader that AppContext configures, cached in memory and on disc. */
public class ImageLoaderUtil {
	private DisplayImageOptions options;

	public ImageLoaderUtil(Context context) {
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	public void loadImage(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}
}
