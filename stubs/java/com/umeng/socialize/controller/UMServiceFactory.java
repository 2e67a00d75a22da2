/*
 * Plain stand-in of Umeng social share (com.umeng.socialize.controller.UMServiceFactory); nothing is
 * sent anywhere. One controller per descriptor. openShare shows a share board (a list dialog of the
 * platforms not removed and those the sign-on handlers added); the
 * pick records what would be shared (platform, text, title, image, link) in getEntity() and reports
 * it to the registered listeners with code 200.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMServiceFactory {

	private static final Map<String, UMSocialService> services = new HashMap<String, UMSocialService>();

	public static synchronized UMSocialService getUMSocialService(String descriptor) {
		if (!services.containsKey(descriptor))
			services.put(descriptor, new Service());
		return services.get(descriptor);
	}

	static class Service implements UMSocialService {
		final SocializeConfig config = new SocializeConfig();
		final SocializeEntity entity = new SocializeEntity();
		final List<SnsPostListener> listeners = new ArrayList<SnsPostListener>();
		final EnumMap<SHARE_MEDIA, BaseShareContent> contents = new EnumMap<SHARE_MEDIA, BaseShareContent>(SHARE_MEDIA.class);
		String content;
		UMImage image;

		public SocializeConfig getConfig() {
			return config;
		}

		public SocializeEntity getEntity() {
			return entity;
		}

		public void setShareContent(String content) {
			this.content = content;
		}

		public void setShareMedia(UMediaObject media) {
			if (media instanceof BaseShareContent)
				contents.put(((BaseShareContent) media).platform(), (BaseShareContent) media);
			else
				image = (UMImage) media;
		}

		public void registerListener(SnsPostListener listener) {
			listeners.add(listener);
		}

		/**
		 * directShare is ignored, and the board is a plain list dialog rather than the real SDK's
		 * share panel.
		 */
		public void openShare(Activity activity, boolean directShare) {
			EnumSet<SHARE_MEDIA> shown = EnumSet.complementOf(config.removed);
			shown.addAll(SocializeConfig.added);
			final SHARE_MEDIA[] platforms = shown.toArray(new SHARE_MEDIA[0]);
			String[] names = new String[platforms.length];
			for (int i = 0; i < names.length; i++)
				names[i] = platforms[i].name();
			new AlertDialog.Builder(activity).setItems(names, (dialog, which) -> share(platforms[which])).show();
		}

		void share(SHARE_MEDIA platform) {
			BaseShareContent c = contents.get(platform);
			entity.platform = platform;
			entity.content = c != null ? c.content : content;
			entity.title = c != null ? c.title : null;
			entity.targetUrl = c != null ? c.targetUrl : null;
			entity.image = c != null ? c.image : image;
			// Every pick reports success code 200 at once and nothing is posted; the real SDK
			// calls onComplete only after the platform answers, with error codes when it fails.
			for (SnsPostListener listener : listeners) {
				listener.onStart();
				listener.onComplete(platform, 200, entity);
			}
		}
	}
}
