/*
 * Stand-in of Tencent QQ connect's UserInfo: get_user_info answers for a token the stand-in issued.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {
    private final QQToken qqToken;

    public UserInfo(Context context, QQToken qqToken) {
        this.qqToken = qqToken;
    }

    /**
     * The real SDK asks Tencent's servers and returns more profile fields; this answers locally
     * with only ret and nickname.
     */
    public void getUserInfo(IUiListener listener) {
        String nickname = Tencent.nickname(qqToken);
        if (nickname == null) {
            listener.onError(new UiError(100030, "token invalid", null));
            return;
        }
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("ret", 0);
        values.put("nickname", nickname);
        listener.onComplete(new JSONObject(values));
    }
}
