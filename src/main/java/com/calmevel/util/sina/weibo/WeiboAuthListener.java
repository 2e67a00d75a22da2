package com.calmevel.util.sina.weibo;

import android.os.Bundle;

/** The Weibo SDK's sign-in callback (stand-in package). */
public interface WeiboAuthListener {
	void onComplete(Bundle values);

	void onCancel();

	void onError(WeiboDialogError e);

	void onWeiboException(WeiboException e);
}
