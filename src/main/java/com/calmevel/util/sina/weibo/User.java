/* Plain stand-in of the Weibo sign-in SDK (the sign-in service can't be had here), kept in the app's own package. */
package com.calmevel.util.sina.weibo;

/** Gson bean of a Weibo users/show reply. */
public class User {
	private String screen_name;
	private String location;
	private String description;
	private String profile_image_url;

	public String getScreen_name() {
		return screen_name;
	}

	public String getLocation() {
		return location;
	}

	public String getDescription() {
		return description;
	}

	public String getProfile_image_url() {
		return profile_image_url;
	}
}
