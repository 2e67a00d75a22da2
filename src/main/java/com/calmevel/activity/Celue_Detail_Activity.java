/*
 * Opens one option-strategy screen whose heading and content depend on the "TITLE" string passed
 * in the launching intent. In onCreate, the title is matched exactly against eight labels to build
 * the matching strategy fragment, which is placed in the R.id.contain container. initView then
 * builds the title bar from the same title. The title-bar back button closes the screen, and the
 * pause and resume callbacks report the screen's sessions to Umeng analytics.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.calmevel.R;
import com.calmevel.fragment.option.strategy.Option_Strategy_Baoxian_Fragment;
import com.calmevel.fragment.option.strategy.Option_Strategy_Beidui_Fragment;
import com.calmevel.fragment.option.strategy.Option_Strategy_Dadie_Fragment;
import com.calmevel.fragment.option.strategy.Option_Strategy_Dazhang_Fragment;
import com.calmevel.fragment.option.strategy.Option_Strategy_Panzheng_Fragment;
import com.calmevel.fragment.option.strategy.Option_Strategy_Tupo_Fragment;
import com.calmevel.fragment.option.strategy.Option_Strategy_Xiaodie_Fragment;
import com.calmevel.fragment.option.strategy.Option_Strategy_Xiaozhang_Fragment;
import com.umeng.analytics.MobclickAgent;

public class Celue_Detail_Activity extends Base_Activity{

	private String title;
	private Fragment fragment;
	
	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		
		setTitleLeftImageBack();
		// Java string concatenation turns a null title into the text "null" here, so a missing
		// extra still yields a heading.
		setTitle(title+"策略", false);
		
	}
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.celuedetail_);
		
		title = getIntent().getStringExtra("TITLE");
		
		// choose the strategy fragment matching the title
		if (TextUtils.equals(title, "保险")) {
			fragment = new Option_Strategy_Baoxian_Fragment();
		} else if (TextUtils.equals(title, "备兑")) {
			fragment = new Option_Strategy_Beidui_Fragment();
		} else if (TextUtils.equals(title, "大涨")) {
			fragment = new Option_Strategy_Dazhang_Fragment();
		} else if (TextUtils.equals(title, "大跌")) {
			fragment = new Option_Strategy_Dadie_Fragment();
		} else if (TextUtils.equals(title, "小涨")) {
			fragment = new Option_Strategy_Xiaozhang_Fragment();
		} else if (TextUtils.equals(title, "小跌")) {
			fragment = new Option_Strategy_Xiaodie_Fragment();
		} else if (TextUtils.equals(title, "突破")) {
			fragment = new Option_Strategy_Tupo_Fragment();
		} else if (TextUtils.equals(title, "盘整")) {
			fragment = new Option_Strategy_Panzheng_Fragment();
		} 
		
		// On recreation the fragment manager restores the fragment added earlier, so the fresh
		// instance built above is not added again; an unmatched title leaves the container empty.
		if (savedInstanceState == null && fragment != null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.contain, fragment).commit();
		}
		
		
		// Runs after the title extra is read, because the heading in initView is built from it.
		initView(this);
	}



	@Override
	protected void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume in onResume so Umeng can close the analytics session
		// started there.
		MobclickAgent.onPause(this);
	}



	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}



	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Only the title-bar back button is handled here, and clicking it closes the screen.
		switch (v.getId()) {
		case R.id.mybaseview_title_left:
			finish();
			break;

		default:
			break;
		}
	}

}
