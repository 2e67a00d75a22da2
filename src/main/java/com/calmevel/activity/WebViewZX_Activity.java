/*
 * Shows the article at the "zxurl" extra in a WebView with JavaScript enabled, titled by the
 * "title" extra or 资讯.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 资讯详情: the article at extra "zxurl" in a WebView, titled by extra "title" when given.
 */
public class WebViewZX_Activity extends Base_Activity {

	private WebView zx_webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_zx_activity);
		initView(this);
	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		String title = getIntent().getStringExtra("title");
		// A null or empty title falls back to 资讯.
		setTitle(TextUtils.isEmpty(title) ? "资讯" : title, false);
		setTitleLeftImageBack();

		zx_webview = (WebView) activity.findViewById(R.id.zx_webview);
		zx_webview.getSettings().setJavaScriptEnabled(true);
		// Links open in this view, not in a browser.
		zx_webview.setWebViewClient(new WebViewClient());
		String url = getIntent().getStringExtra("zxurl");
		// A missing or empty "zxurl" leaves the view blank instead of loading anything.
		if (!TextUtils.isEmpty(url)) {
			zx_webview.loadUrl(url);
		}
	}
}
