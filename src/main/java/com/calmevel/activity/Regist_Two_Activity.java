/*
 * Second registration step: shows the phone number and checks the user's entry against a code
 * handed in by the previous screen. On creation, and again when the resend text is tapped, it
 * calls appContext.ValidatePhoneNum with that code and phone. A reply whose result is "1" starts a
 * 60-second MyCountTimer bound to the resend and timer views. Submitting compares the typed text
 * with the MOBILE_CODE extra locally, with no server call, and on a match passes the phone number
 * on to Regist_Three_Activity.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.T;
import com.calmevel.util.login.MyCountTimer;

/**
 * @Description: 验证手机号(注册二)
 *
 */

public class Regist_Two_Activity extends Base_Activity {

	EditText register_mobile_code;
	private Button register_submit;
	private TextView mobile_phone_tv;
	private TextView mobile_code_null, mobile_code_timer;
	/**
	 * Both come from the launching intent in onCreate; mobile_code is the value the typed code
	 * must equal.
	 */
	private String mobile_code, mobile_phone;
	/**
	 * Built in initView, so onCreate has to call initView before sending the first
	 * ValidatePhoneNum request, whose callback starts this timer.
	 */
	MyCountTimer myCountTimer;

	@Override
	public void initView(Activity activity) {
		super.initView(activity);

		setTitle("验证手机号", false);
		setTitleLeftImageBack();
		activity.findViewById(R.id.title_two_tuijian_buttom).setVisibility(View.VISIBLE);

		register_submit = (Button) activity.findViewById(R.id.register_submit);
		register_submit.setOnClickListener(this);

		mobile_phone_tv = (TextView) activity.findViewById(R.id.mobile_phone_tv);
		// mobile_phone must already be set here, which is why onCreate reads the extras before
		// calling initView.
		mobile_phone_tv.setText(mobile_phone);

		register_mobile_code = (EditText) activity.findViewById(R.id.register_mobile_code_et);
		register_mobile_code.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				register_mobile_code.setHint(" ");
				register_mobile_code.setCursorVisible(true);
			}
		});

		mobile_code_null = (TextView) activity.findViewById(R.id.mobile_code_null_tv);
		mobile_code_null.setOnClickListener(this);
		mobile_code_timer = (TextView) activity.findViewById(R.id.mobile_code_timer_tv);

		// 构造倒计时对象：60秒，每秒一次
		myCountTimer = new MyCountTimer(mobile_code_null, mobile_code_timer, 60 * 1000, 1000);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.finish:
			finish();
			break;

		// Resend tap: sends the same request with the same callback as in onCreate.
		case R.id.mobile_code_null_tv:
			if (appContext.NetConnect()) {
				appContext.ValidatePhoneNum(mobile_code, mobile_phone).setApiLoadObjResultListener(
						new UserApiLoadObjResultListener() {
							@Override
							public void loadObjResult(User_ObjResult result) {
								if (result != null) {
									String send_status = result.getR1().getResult();
									// Only the status "1" starts the countdown; any other value,
									// including null, shows the failure message and leaves the
									// timer stopped.
									if (TextUtils.equals(send_status, "1")) {
										myCountTimer.start();
									} else {
										T.showShort(getApplicationContext(), "发送失败");
									}
								}
							}
						});
			}
			break;

		case R.id.register_submit:
			// Exact comparison, so extra spaces make it fail. The field text is never null, so if
			// no MOBILE_CODE extra was passed, no entry matches.
			if (TextUtils.equals(register_mobile_code.getText().toString(), mobile_code)) {
				Intent intent = new Intent(getApplicationContext(), Regist_Three_Activity.class);
				intent.putExtra("MOBILE_PHONE", mobile_phone);
				startActivity(intent);
			} else {
				T.showShort(getApplicationContext(), "验证码不正确！");
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mobile_phone = getIntent().getStringExtra("MOBILE_PHONE");
		mobile_code = getIntent().getStringExtra("MOBILE_CODE");
		setContentView(R.layout.activity_regist_three);
		initView(this);

		// The first send happens as soon as the screen is created, without a tap; with no network
		// nothing is sent and the timer stays idle.
		if (appContext.NetConnect()) {
			appContext.ValidatePhoneNum(mobile_code, mobile_phone).setApiLoadObjResultListener(
					new UserApiLoadObjResultListener() {
						@Override
						public void loadObjResult(User_ObjResult result) {
							if (result != null) {
								String send_status = result.getR1().getResult();
								if (TextUtils.equals(send_status, "1")) {
									myCountTimer.start();
								} else {
									T.showShort(getApplicationContext(), "发送失败");
								}
							}
						}
					});
		}
	}
}
