// Plain stand-in of Umeng social share (com.umeng.socialize.yixin.controller.activity.YXCallbackActivity): base of the Yixin callback screen; no Yixin answers here.
package com.umeng.socialize.yixin.controller.activity;

import android.app.Activity;

public class YXCallbackActivity extends Activity {
}
