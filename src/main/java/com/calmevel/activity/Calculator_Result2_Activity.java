/*
 * Displays two doubles passed as the "CallOption" and "PutOption" extras, and closes when the
 * result button or the title's left text is tapped.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calmevel.util.T;
import com.umeng.analytics.MobclickAgent;

public class Calculator_Result2_Activity extends Base_Activity {

	private TextView rengoujiazhi, rengujiazhi;

	private Button jisuanjieguo_bt;

	/**
	 * Set in onCreate before initView, which prints them by string concatenation, so 1.5 shows as
	 * "1.5".
	 */
	private double CallOption, PutOption;

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitle("计算结果", false);
		setTitleLeftTextView("取消");

		rengoujiazhi = (TextView) activity.findViewById(R.id.rengoujiazhi);
		rengoujiazhi.setText(CallOption + "");

		rengujiazhi = (TextView) activity.findViewById(R.id.rengujiazhi);
		rengujiazhi.setText(PutOption + "");

		jisuanjieguo_bt = (Button) activity
				.findViewById(R.id.jisuanjieguo_bt);
		jisuanjieguo_bt.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.qQuote_titleLeftTextView:
		case R.id.title_left_text: // the title bar's 取消 (setTitleLeftTextView)
			finish();
			break;
		case R.id.jisuanjieguo_bt:
			finish();
			break;
		// Only shows a toast and leaves the screen open.
		case R.id.share_btn:
			T.showShort(appContext, "交易成功！");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be read before initView, which displays them; a missing extra defaults to 0.0 and
		// shows as "0.0".
		CallOption = getIntent().getDoubleExtra("CallOption", 0.0);
		PutOption = getIntent().getDoubleExtra("PutOption", 0.0);
		setContentView(2130903043);
		initView(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("GGQQ_Calculator_Result");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GGQQ_Calculator_Result");
		MobclickAgent.onResume(this);
	}
}
