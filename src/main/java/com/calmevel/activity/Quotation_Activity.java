/*
 * Hosts one quotation fragment picked by the QuotationTitle extra and shows that title in the
 * header bar. It also reports pause and resume to MobclickAgent.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.calmevel.fragment.quotation.Quotation_Margin_Stock_Fragment;
import com.calmevel.fragment.quotation.Quotation_Option_Stock_Fragment;
import com.calmevel.fragment.quotation.Quotation_Stock_Fragment;
import com.umeng.analytics.MobclickAgent;

public class Quotation_Activity extends Base_Activity {

	private Fragment fragment;
	private String title;

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitle(title, false);
		setTitleLeftImageBack();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.leftimage:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title = getIntent().getStringExtra("QuotationTitle");
		setContentView(R.layout.quotation);
		// A title matching none of the three cases leaves fragment null.
		if (TextUtils.equals("股票行情", title)) {
			title = "股票行情";
			fragment = new Quotation_Stock_Fragment();
		} else if (TextUtils.equals("融资融券", title)) {
			fragment = Quotation_Margin_Stock_Fragment.newInstance();
		} else if (TextUtils.equals("个股期权", title)) {
			title = "个股期权(模拟数据)";
			fragment = Quotation_Option_Stock_Fragment.newInstance();
		}

		// After recreation the fragment manager restores the earlier fragment itself, so the
		// replace runs only on the first creation.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.container, fragment).commit();
		}
		// This runs after the branches above so the header shows the possibly rewritten title.
		initView(this);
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
