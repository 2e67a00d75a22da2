/*
 * Shows a menu of eight option-strategy rows. Tapping any row opens Celue_Detail_Activity with the
 * stock name, code and price this screen got from its own intent, plus a strategy title string.
 * The title-bar back image closes the screen, and onPause/onResume report page analytics.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;

public class Celue_Activity extends Base_Activity {
	private RelativeLayout quation_baoxian, quation_beidui, quation_dazhang,
			quation_dadie, quation_xiaozhang, quation_xiaodie, quation_tupo,
			quation_panzheng;

	/**
	 * Copied from the launching intent in onCreate and forwarded unchanged, so each one is null
	 * when its extra is absent.
	 */
	private String name, code;
	private String price;

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		
		setTitleLeftImageBack();
		setTitle("期权策略", false);
		
		quation_baoxian = (RelativeLayout) activity
				.findViewById(R.id.quation_baoxian);
		quation_baoxian.setOnClickListener(this);
		quation_beidui = (RelativeLayout) activity
				.findViewById(R.id.quation_beidui);
		quation_beidui.setOnClickListener(this);
		quation_dazhang = (RelativeLayout) activity
				.findViewById(R.id.quation_dazhang);
		quation_dazhang.setOnClickListener(this);
		quation_dadie = (RelativeLayout) activity
				.findViewById(R.id.quation_dadie);
		quation_dadie.setOnClickListener(this);
		quation_xiaozhang = (RelativeLayout) activity
				.findViewById(R.id.quation_xiaozhang);
		quation_xiaozhang.setOnClickListener(this);
		quation_xiaodie = (RelativeLayout) activity
				.findViewById(R.id.quation_xiaodie);
		quation_xiaodie.setOnClickListener(this);
		quation_tupo = (RelativeLayout) activity
				.findViewById(R.id.quation_tupo);
		quation_tupo.setOnClickListener(this);
		quation_panzheng = (RelativeLayout) activity
				.findViewById(R.id.quation_panzheng);
		quation_panzheng.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// The base handler runs first for every click. The intent is then built for all ids, but
		// only the eight strategy rows start it.
		super.onClick(v);
		Intent intent = new Intent(getApplicationContext(),
				Celue_Detail_Activity.class);
		// The price is attached once here; the name, code and title are attached per row below.
		intent.putExtra("STOCKPRICE", price);
		switch (v.getId()) {
		case R.id.quation_baoxian:
			intent.putExtra("NAME", name);
			intent.putExtra("CODE", code);
			intent.putExtra("TITLE", "保险");
			startActivity(intent);
			break;
		case R.id.quation_beidui:
			intent.putExtra("NAME", name);
			intent.putExtra("CODE", code);
			intent.putExtra("TITLE", "备兑");
			startActivity(intent);
			break;
		case R.id.quation_dazhang:
			intent.putExtra("NAME", name);
			intent.putExtra("CODE", code);
			intent.putExtra("TITLE", "大涨");
			startActivity(intent);
			break;
		case R.id.quation_dadie:
			intent.putExtra("NAME", name);
			intent.putExtra("CODE", code);
			intent.putExtra("TITLE", "大跌");
			startActivity(intent);
			break;
		case R.id.quation_xiaozhang:
			intent.putExtra("NAME", name);
			intent.putExtra("CODE", code);
			intent.putExtra("TITLE", "小涨");
			startActivity(intent);
			break;
		case R.id.quation_xiaodie:
			intent.putExtra("NAME", name);
			intent.putExtra("CODE", code);
			intent.putExtra("TITLE", "小跌");
			startActivity(intent);
			break;
		case R.id.quation_tupo:
			intent.putExtra("NAME", name);
			intent.putExtra("CODE", code);
			intent.putExtra("TITLE", "突破");
			startActivity(intent);
			break;
		case R.id.quation_panzheng:
			intent.putExtra("NAME", name);
			intent.putExtra("CODE", code);
			intent.putExtra("TITLE", "盘整");
			startActivity(intent);
			break;
		// The back image only closes this screen; the prepared intent is discarded.
		case R.id.nav_title_left_img:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		name = getIntent().getStringExtra("NAME");
		code = getIntent().getStringExtra("CODE");
		price = getIntent().getStringExtra("STOCKPRICE");
		// Views are looked up in initView, so the layout must be set first.
		setContentView(R.layout.quation_celue);
		initView(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics page tracking under the page name "OptionsScreen", paired with onResume.
		MobclickAgent.onPageEnd("OptionsScreen");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OptionsScreen");
		MobclickAgent.onResume(this);
	}

}
