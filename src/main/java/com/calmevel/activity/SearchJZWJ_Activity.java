/*
 * Value-mining search screen: hosts a Search_Stock_GJ_Fragment in activity_content under a title
 * with a back arrow and no right icon. The fragment is added only on a fresh start, and the
 * fragment manager restores it after recreation. Each pause and resume is reported to Umeng's
 * MobclickAgent for session analytics.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calmevel.R;
import com.calmevel.fragment.search.Search_Stock_GJ_Fragment;
import com.umeng.analytics.MobclickAgent;

/**
 * @Description: 搜索-价值挖掘
 *
 */

public class SearchJZWJ_Activity extends Base_Activity{

	private String search;
	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitle("价值挖掘", false);
		setTitleLeftImageBack();
		setTitleRightImageNull();
	}
	@Override
	public void onClick(View v) {
		// The base class handles the click first, then the cancel id closes the screen.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.search_cancle:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		search = getIntent().getStringExtra("SEARCH");
		// Skipped on restore so a second fragment is not stacked over the one the fragment manager
		// brings back.
		if (savedInstanceState == null) {
			if (!TextUtils.isEmpty(search) && TextUtils.equals(search, "search")) {// 搜索
				Search_Stock_GJ_Fragment mFragment = new Search_Stock_GJ_Fragment();// 搜索页面
				// commitAllowingStateLoss lets the commit go through even if the activity's state
				// was already saved, though the change can then be lost on restore.
				getSupportFragmentManager().beginTransaction().replace(R.id.activity_content, mFragment).commitAllowingStateLoss();
			} else {
				Search_Stock_GJ_Fragment mFragment = new Search_Stock_GJ_Fragment();// 搜索页面
				getSupportFragmentManager().beginTransaction().replace(R.id.activity_content, mFragment).commitAllowingStateLoss();
			}
		}
		initView(this);
		initListener();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pause and resume are both forwarded so the analytics session stays balanced.
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
