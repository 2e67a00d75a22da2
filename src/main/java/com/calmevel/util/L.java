package com.calmevel.util;

import android.util.Log;

/** Log helper. */
public class L {
	public static boolean isDebug = true;
	private static final String TAG = "calmevel";

	public static void i(String msg) {
		if (isDebug) Log.i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		if (isDebug) Log.i(tag, msg);
	}

	public static void e(String msg) {
		if (isDebug) Log.e(TAG, msg);
	}
}
