/*
 * Stock search screen: focuses the search box and forces the soft keyboard up, then swaps the
 * fragment in activity_content as the user types. Non-empty text runs
 * DBStockNameUtil.listLikeStock and shows the results in a Search_Stock_Name_Fragment, and
 * clearing the text brings back Search_Stock_LS_Fragment. The first fragment depends on the SEARCH
 * extra: "search" opens Search_Stock_Fragment, and any other value or none opens the history
 * fragment. onCreate calls initView before initListener because the text watcher is attached to
 * the search_et that initView looks up.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.calmevel.R;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.fragment.search.Search_Stock_Fragment;
import com.calmevel.fragment.search.Search_Stock_LS_Fragment;
import com.calmevel.fragment.search.Search_Stock_Name_Fragment;
import com.calmevel.util.database.DBStockNameUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * @Description: 搜索
 *
 */

public class Search_Activity extends Base_Activity{
	private EditText search_et;
	private Button search_cancle;
	private String search;
	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		search_cancle = (Button) activity.findViewById(R.id.search_cancle);
		search_cancle.setOnClickListener(this);
		
		search_et = (EditText) activity.findViewById(R.id.search_et);
		search_et.setFocusable(true);
		search_et.setFocusableInTouchMode(true);
		search_et.requestFocus();
		// Both keyboard calls are made: showSoftInput asks for the keyboard on this field, and
		// toggleSoftInput with SHOW_FORCED forces it open.
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(search_et, 0);
		inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.search_cancle:
			finish();
			break;

		default:
			break;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void initListener() {
		super.initListener();
		search_et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// This runs after every edit. Each keystroke opens a new DBStockNameUtil, queries
				// it and replaces the fragment, so typing "600" runs three lookups, for "6", "60"
				// and "600".
				if(!TextUtils.isEmpty(s.toString())){
					DBStockNameUtil db = new DBStockNameUtil(Search_Activity.this);
					ArrayList<Stock_Obj> obj = db.listLikeStock(s.toString());
					Search_Stock_Name_Fragment mFragment = new Search_Stock_Name_Fragment( obj);
					getSupportFragmentManager().beginTransaction().replace(R.id.activity_content, mFragment).commitAllowingStateLoss();
				}else{
					Search_Stock_LS_Fragment mFragment = new Search_Stock_LS_Fragment();// 搜索-历史记录
					getSupportFragmentManager().beginTransaction().replace(R.id.activity_content, mFragment).commitAllowingStateLoss();
				}
			}
		});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_activity);
		search = getIntent().getStringExtra("SEARCH");
		// Only on a fresh start; after recreation the fragment manager restores whichever fragment
		// was last shown, including a match list.
		if (savedInstanceState == null) {
			if (!TextUtils.isEmpty(search) && TextUtils.equals(search, "search")) {// 搜索
				Search_Stock_Fragment mFragment1 = new Search_Stock_Fragment();// 搜索: 热门/历史/价值挖掘
				getSupportFragmentManager().beginTransaction().replace(R.id.activity_content, mFragment1).commitAllowingStateLoss();
			} else {
				Search_Stock_LS_Fragment mFragment1 = new Search_Stock_LS_Fragment();// 搜索-历史记录
				getSupportFragmentManager().beginTransaction().replace(R.id.activity_content, mFragment1).commitAllowingStateLoss();
			}
		}
		initView(this);
		initListener();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
