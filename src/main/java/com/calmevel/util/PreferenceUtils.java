package com.calmevel.util;

import android.content.Context;
import android.preference.PreferenceManager;

/** SharedPreferences helper: the five-argument forms use the named file and mode. */
public class PreferenceUtils {

	public static String getPrefString(Context context, String key, String defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
	}

	public static void setPrefString(Context context, String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}

	public static String getPrefString(Context context, String name, int mode, String key, String defaultValue) {
		return context.getSharedPreferences(name, mode).getString(key, defaultValue);
	}

	public static void setPrefString(Context context, String name, int mode, String key, String value) {
		context.getSharedPreferences(name, mode).edit().putString(key, value).commit();
	}

	public static int getPrefInt(Context context, String name, int mode, String key, int defaultValue) {
		return context.getSharedPreferences(name, mode).getInt(key, defaultValue);
	}

	public static void setPrefInt(Context context, String name, int mode, String key, int value) {
		context.getSharedPreferences(name, mode).edit().putInt(key, value).commit();
	}
}
