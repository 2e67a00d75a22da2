// Plain stand-in of Umeng social share (com.umeng.socialize.controller.UMSocialService).
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.UMediaObject;

public interface UMSocialService {
	SocializeConfig getConfig();

	SocializeEntity getEntity();

	void setShareContent(String content);

	void setShareMedia(UMediaObject media);

	void registerListener(SnsPostListener listener);

	void openShare(Activity activity, boolean directShare);
}
