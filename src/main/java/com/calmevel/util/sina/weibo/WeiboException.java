package com.calmevel.util.sina.weibo;

/** The Weibo SDK's API error (stand-in package). */
public class WeiboException extends Exception {
	public WeiboException(String message) {
		super(message);
	}
}
