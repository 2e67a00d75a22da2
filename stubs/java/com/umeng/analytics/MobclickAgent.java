/*
 * Plain stand-in of Umeng analytics' MobclickAgent (the analytics service can't be had here):
 * the app's page and activity reports go nowhere.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onPageStart(String name) {
	}

	public static void onPageEnd(String name) {
	}

	/**
	 * The real agent times sessions from onResume and onPause; these bodies record nothing.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
