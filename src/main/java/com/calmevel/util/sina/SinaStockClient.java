package com.calmevel.util.sina;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calmevel.util.Const;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches Sina chart images.
 */
public class SinaStockClient {

	private static SinaStockClient instance;

	private SinaStockClient() {
	}

	public static synchronized SinaStockClient getInstance() {
		if (instance == null) {
			instance = new SinaStockClient();
		}
		return instance;
	}

	/**
	 * Chart of an A-share or index code: type 133 分时, 134 日K, 135 周K, 136 月K.
	 */
	public Bitmap getStockImage(String code, int type) throws IOException {
		String kind = type == 134 ? "daily" : type == 135 ? "weekly" : type == 136 ? "monthly" : "min";
		return getBitmapFromUrl("http://image.sinajs.cn/newchart/" + kind + "/n/"
				+ SinaDataStock.formatNumber(code) + ".gif");
	}

	/**
	 * Returns null when the answer is not 200 or not an image.
	 */
	public Bitmap getBitmapFromUrl(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(Const.url(url)).openConnection();
		conn.setConnectTimeout(10 * 1000);
		conn.setReadTimeout(10 * 1000);
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream is = conn.getInputStream();
			try {
				return BitmapFactory.decodeStream(is);
			} finally {
				is.close();
			}
		} finally {
			conn.disconnect();
		}
	}
}
