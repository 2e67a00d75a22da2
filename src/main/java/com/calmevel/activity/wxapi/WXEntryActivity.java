/*
 * Handles WeChat share callbacks through Umeng's WXCallbackActivity base class. It holds a share
 * listener that shows a toast with the result.
 */
package com.calmevel.activity.wxapi;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity { 

	SnsPostListener shareListener = new SnsPostListener() {
		@Override
		public void onStart() {

		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity postData) {
			
			// Only code 200 counts as success. Any other code is shown in the failure toast.
			if(eCode == 200){
				Toast.makeText(WXEntryActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(WXEntryActivity.this, "分享失败 : error code : " + eCode 
						, Toast.LENGTH_SHORT).show();
			}
		}
	};	
	
}
