/*
 * Reads spot, strike, days left, volatility and rate, then prices a call and a put by the
 * Black-Scholes formula. It opens Calculator_Result2_Activity with both prices rounded to four
 * decimals, and the reset button empties the five fields.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calmevel.util.T;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;

// 个股期权计算器: Black-Scholes call and put values, shown by Calculator_Result2_Activity
public class Calculator2_Activity extends Base_Activity {

	private EditText biaodijiage_et, xingquanjia_et, shengyutianshu_et,
			bodonglv_et, wufengxianlilv_et;
	private Button jisuanButton, chongzhiButton;

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitle("个股期权计算器", false);
		setTitleLeftImageBack();

		biaodijiage_et = (EditText) activity.findViewById(R.id.biaodijiage_et);
		xingquanjia_et = (EditText) activity.findViewById(R.id.xingquanjia_et);
		shengyutianshu_et = (EditText) activity
				.findViewById(R.id.shengyutianshu_et);
		bodonglv_et = (EditText) activity.findViewById(R.id.bodonglv_et);
		wufengxianlilv_et = (EditText) activity
				.findViewById(R.id.wufengxianlilv_et);

		jisuanButton = (Button) activity.findViewById(R.id.jisuanButton);
		chongzhiButton = (Button) activity.findViewById(R.id.chongzhiButton);
		jisuanButton.setOnClickListener(this);
		chongzhiButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.chongzhiButton:
			biaodijiage_et.setText(null);
			xingquanjia_et.setText(null);
			shengyutianshu_et.setText(null);
			bodonglv_et.setText(null);
			wufengxianlilv_et.setText(null);
			break;
		case R.id.jisuanButton:
			// s is spot, k strike, t years, v volatility and r rate, all as fractions after the
			// divisions below.
			double s, k, t, v, r;
			try {
				// An empty field also throws NumberFormatException, so a blank input ends in the
				// same message as a non-number.
				s = Double.parseDouble(biaodijiage_et.getText().toString());
				k = Double.parseDouble(xingquanjia_et.getText().toString());
				// Days become years on a 365-day basis, so 73 days gives 0.2.
				t = Double.parseDouble(shengyutianshu_et.getText().toString()) / 365;
				// Volatility and rate are typed as percents, so 25 becomes 0.25.
				v = Double.parseDouble(bodonglv_et.getText().toString()) / 100;
				r = Double.parseDouble(wufengxianlilv_et.getText().toString()) / 100;
			} catch (NumberFormatException e) {
				T.showShort(getApplicationContext(), "请输入完整的数值！");
				return;
			}
			// Negated so that NaN fails as well.
			if (!(s > 0 && k > 0 && t > 0 && v > 0 && r >= 0)) {
				T.showShort(getApplicationContext(), "输入的数值必须大于零！");
				return;
			}
			// Example: with s = k = 10, t = 1, v = 0.2 and r = 0, d1 = (0 + 0.02) / 0.2 = 0.1 and
			// d2 = −0.1.
			double d1 = (Math.log(s / k) + (r + v * v / 2) * t) / (v * Math.sqrt(t));
			double d2 = d1 - v * Math.sqrt(t);
			// The strike discounted to today, k·e^(−rt), is used in both prices.
			double kt = k * Math.exp(-r * t);
			Intent i = new Intent(appContext, Calculator_Result2_Activity.class);
			// Call = s·N(d1) − kt·N(d2). With the example, 10·0.5398 − 10·0.4602 ≈ 0.7966.
			i.putExtra("CallOption", round(s * n(d1) - kt * n(d2)));
			// Put = kt·N(−d2) − s·N(−d1). At r = 0 the example gives the same 0.7966, as put-call
			// parity requires.
			i.putExtra("PutOption", round(kt * n(-d2) - s * n(-d1)));
			startActivity(i);
			break;
		}
	}

	/** Standard normal distribution (polynomial approximation, error below 1e-7). */
	private static double n(double x) {
		// p is the lower tail for |x|. A negative x returns it directly, a positive x returns 1 −
		// p by symmetry, and n(0) comes out near 0.5.
		double t = 1 / (1 + 0.2316419 * Math.abs(x));
		double p = 0.3989423 * Math.exp(-x * x / 2) * t * (0.3193815 + t * (-0.3565638
				+ t * (1.781478 + t * (-1.821256 + t * 1.330274))));
		return x > 0 ? 1 - p : p;
	}

	/** Option prices have four decimals. */
	private static double round(double d) {
		// HALF_UP at scale four turns 0.79656 into 0.7966.
		return new BigDecimal(d).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calculator2);
		initView(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page name GGQQ_Calculator must match the onPageStart call in onResume so the two
		// calls pair up.
		MobclickAgent.onPageEnd("GGQQ_Calculator");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GGQQ_Calculator");
		MobclickAgent.onResume(this);
	}
}
