/*
 * Loads the "URL" extra into a WebView and titles the page 美股公告 or 港股公告.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows an HK or US announcement page: the "URL" extra in a WebView, with a title and a back
 * button. "DETAIL" ("HK"/"US") only picks the title.
 */
public class WebViewActivity extends Base_Activity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		initView(this);
	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		String detail = getIntent().getStringExtra("DETAIL");
		// Only "US" gives 美股公告. "HK", any other value or a missing extra all give 港股公告, since
		// TextUtils.equals accepts a null detail.
		setTitle(TextUtils.equals(detail, "US") ? "美股公告" : "港股公告", false);
		setTitleLeftImageBack();
		webView = (WebView) activity.findViewById(R.id.webview);
		// Links open inside this view instead of an outside browser.
		webView.setWebViewClient(new WebViewClient());
		// The view's settings are left unchanged, so JavaScript stays at the WebView default,
		// which is off.
		webView.loadUrl(getIntent().getStringExtra("URL"));
	}
}
