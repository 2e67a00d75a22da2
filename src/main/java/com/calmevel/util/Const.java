/*
 * Static fields that screens read and write directly, plus url, which redirects outside URLs to a
 * server chosen by a system property.
 */
package com.calmevel.util;

/** Process-wide UI state shared by the screens (not persisted). */
public class Const {
	public static String Gujia = "1";      // price reminders on for all stocks
	public static String GongGao = "1";    // announcement push on for all stocks
	public static String Gujiage = "1";    // price reminder of one stock
	public static String GongGaoge = "1";  // announcement push of one stock
	public static String Kai = "YES";
	public static int CCQH = 1;            // 1 订单记录, 2 账户管理, 3 持仓盈亏
	public static int CCQH2 = 0;           // 1: Main_Activity opens the 我 tab
	public static boolean bq = false;
	public static boolean bq2 = false;

	/** The system property calmevel.server (e.g. http://127.0.0.1:8089) replaces scheme, host and port of an outside URL. */
	public static String url(String url) {
		String server = System.getProperty("calmevel.server");
		if (server == null || server.length() == 0) {
			return url;
		}
		// Searches for the first slash after the "://", so path and query are kept. A URL without
		// a path becomes just the server.
		int slash = url.indexOf('/', url.indexOf("://") + 3);
		return server + (slash < 0 ? "" : url.substring(slash));
	}
}
