/*
 * Static wrappers over android.util.Log. The one-argument forms log under the tag "calmevel".
 */
package com.calmevel.util;

import android.util.Log;

/** Log helper. */
public class L {
	private static final String TAG = "calmevel";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
