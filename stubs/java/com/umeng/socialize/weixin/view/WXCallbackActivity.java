// Plain stand-in of Umeng social share (com.umeng.socialize.weixin.view.WXCallbackActivity): base of the WeChat callback screen; no WeChat answers here.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
