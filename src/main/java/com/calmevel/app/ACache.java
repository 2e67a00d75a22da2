/*
 * Stores each value in its own file under the "ACache" folder of the app's cache directory. Each
 * file holds an expiry time in milliseconds followed by the serialized object, and reads check
 * that time before returning the object.
 */
package com.calmevel.app;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** File cache of serializable objects, one file per key, kept across restarts. */
public class ACache {
	private final File dir;

	private ACache(File dir) {
		this.dir = dir;
	}

	public static ACache get(Context context) {
		File dir = new File(context.getCacheDir(), "ACache");
		// Runs on every get; a directory that already exists is left as it is.
		dir.mkdirs();
		return new ACache(dir);
	}

	public void put(String key, Serializable value) {
		put(key, value, -1);
	}

	/** saveTime in seconds; -1 keeps the value for good. */
	public void put(String key, Serializable value, int saveTime) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)));
			// Seconds are widened with 1000L before multiplying, so large values don't overflow
			// int. For example, 60 saved at time t expires at t + 60000.
			out.writeLong(saveTime < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + saveTime * 1000L);
			out.writeObject(value);
			out.close();
		} catch (Exception e) {
			// A failed write is only printed; the caller gets no error.
			e.printStackTrace();
		}
	}

	/** The value, or null when missing, expired or unreadable. */
	public Object getAsObject(String key) {
		File file = file(key);
		if (!file.exists()) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
			try {
				// An expired file is deleted on read, so later calls stop at the exists check.
				if (in.readLong() < System.currentTimeMillis()) {
					file.delete();
					return null;
				}
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// Any read failure, such as a corrupt file or an incompatible class, returns null just
			// like a miss.
			return null;
		}
	}

	private File file(String key) {
		// The file is named by the key's hashCode, so a null key throws here.
		return new File(dir, String.valueOf(key.hashCode()));
	}
}
