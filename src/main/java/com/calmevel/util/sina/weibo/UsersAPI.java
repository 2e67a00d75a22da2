/* Plain stand-in of the Weibo sign-in SDK (the sign-in service can't be had here), kept in the app's own package. */
package com.calmevel.util.sina.weibo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Stand-in of the Weibo SDK's users/show: answers with the signed-in user's JSON for the token it issued. */
public class UsersAPI {
	private Oauth2AccessToken accessToken;

	public UsersAPI(Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	public void show(long uid, RequestListener listener) {
		if (Weibo.token == null || !Weibo.token.equals(accessToken.token) || !accessToken.isSessionValid()
				|| !Weibo.uid.equals(String.valueOf(uid))) {
			listener.onError(new WeiboException("invalid_access_token"));
			return;
		}
		Map<String, Object> user = new HashMap<String, Object>();
		user.put("id", uid);
		user.put("screen_name", Weibo.screenName);
		listener.onComplete(new JSONObject(user).toString());
	}
}
