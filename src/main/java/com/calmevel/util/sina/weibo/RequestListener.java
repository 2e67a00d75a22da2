package com.calmevel.util.sina.weibo;

import java.io.IOException;

/** The Weibo SDK's API request callback (stand-in package). */
public interface RequestListener {
	void onComplete(String response);

	void onIOException(IOException e);

	void onError(WeiboException e);
}
