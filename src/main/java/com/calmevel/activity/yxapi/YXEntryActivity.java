package com.calmevel.activity.yxapi;

import com.umeng.socialize.yixin.controller.activity.YXCallbackActivity;

/**
 * 文件名：YXEntryActivity.java
 * 处理易信回调的Activity
 * 只需要配置即可完成易信回调的自动处理
 */
public class YXEntryActivity extends YXCallbackActivity {
	
}
