/* Plain stand-in of the Weibo sign-in SDK (the sign-in service can't be had here), kept in the app's own package. */
package com.calmevel.util.sina.weibo;

/** The Weibo SDK's API error (stand-in package). */
public class WeiboException extends Exception {
	public WeiboException(String message) {
		super(message);
	}
}
