/*
 * Plain stand-in of Umeng analytics' MobclickAgent (the analytics service can't be had here):
 * it only remembers the page and activity that are open, so the app's calls run.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static String page;
	public static Context resumed;

	public static void onPageStart(String name) {
		page = name;
	}

	public static void onPageEnd(String name) {
		page = null;
	}

	public static void onResume(Context context) {
		resumed = context;
	}

	public static void onPause(Context context) {
		resumed = null;
	}
}
