/*
 * Keeps downloaded images in a map keyed by URL and opens the HTTP connections they come from. A
 * load's outcome goes back through ImageListener, together with the caller's own index and
 * position.
 */
package com.baidu.mapapi.search.poi;

import com.calmevel.util.Const;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Image cache and connection helper of the background loader {@link a}.
 */
public final class ImageUtil {

	/** Downloaded images by URL; also the lock the loaders hold while downloading. */
	static final Map<String, SoftReference<i>> b = new HashMap<String, SoftReference<i>>();

	/** Told the result of one load; index and position are the caller's ids, passed back. */
	public interface ImageListener {
		void onOk(int index, int position, String url, i image);

		void onError(int index, int position, String url, String msg);
	}

	/** Opens a connection to url; null when the URL is malformed or cannot be opened. */
	static HttpURLConnection a(String url) {
		// MalformedURLException is an IOException, so a bad URL and a failed open both give null,
		// and callers must check for it. openConnection only creates the connection object;
		// nothing is sent until the caller connects or reads.
		try {
			return (HttpURLConnection) new URL(Const.url(url)).openConnection();
		} catch (IOException e) {
			return null;
		}
	}
}
