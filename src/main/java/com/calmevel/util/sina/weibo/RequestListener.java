/* Plain stand-in of the Weibo sign-in SDK (the sign-in service can't be had here), kept in the app's own package. */
package com.calmevel.util.sina.weibo;

import java.io.IOException;

/** The Weibo SDK's API request callback (stand-in package). */
public interface RequestListener {
	void onComplete(String response);

	void onIOException(IOException e);

	void onError(WeiboException e);
}
