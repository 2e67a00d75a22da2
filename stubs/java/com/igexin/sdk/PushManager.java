/*
 * Plain stand-in of Getui's PushManager (the push service can't be had here): initialize does
 * nothing; no messages arrive from outside, and a test may send the push broadcast itself.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
	private static final PushManager instance = new PushManager();

	public static PushManager getInstance() {
		return instance;
	}

	/**
	 * The real Getui SDK starts its push service here; this empty body starts nothing.
	 */
	public void initialize(Context context) {
	}
}
