/*
 * Second step of the reset: shows the phone number and asks the server, through ValidatePhoneNum,
 * to send the code that the previous screen passed in. The request is made when the screen is
 * created and again when the resend view is tapped. The code the user types is compared on the
 * device with that same code. A server result of "1" starts a countdown, anything else shows
 * "发送失败", and a matching code opens ZhaoHuiThree_Activity with the phone number.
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

import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.T;
import com.calmevel.util.login.MyCountTimer;

public class ZhaoHuiTwo_Activity extends Base_Activity {
	EditText register_mobile_code;
	private TextView mobile_phone_tv;
	private Button register_submit;
	private String mobile_phone;
	/**
	 * Code from the intent's "MOBILE_CODE" extra, used both for the send request and for the local
	 * comparison.
	 */
	private String mobile_code;
	private TextView mobile_code_timer;
	private TextView mobile_code_null;
	MyCountTimer myCountTimer;

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		this.setTitle("验证手机号", false);
		this.setTitleLeftImageBack();
		register_submit = (Button) activity
				.findViewById(R.id.register_submit);
		register_submit.setOnClickListener(this);
		mobile_phone_tv = (TextView) activity
				.findViewById(R.id.mobile_phone_tv);
		mobile_phone_tv.setText(mobile_phone);
		register_mobile_code = (EditText) activity
				.findViewById(R.id.register_mobile_code);
		register_mobile_code.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				register_mobile_code.setHint(" ");
				register_mobile_code.setCursorVisible(true);
			}
		});
		mobile_code_null = (TextView) activity
				.findViewById(R.id.mobile_code_null);
		mobile_code_null.setOnClickListener(this);
		mobile_code_timer = (TextView) activity
				.findViewById(R.id.mobile_code_timer);
		// The timer gets the resend view and the countdown view, a 60000 ms span and a 1000 ms
		// step, which makes 60 one-second ticks; it starts only after the server reports a send.
		myCountTimer = new MyCountTimer(mobile_code_null, mobile_code_timer,
				60000L, 1000L);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_left:
			finish();
			break;
		case R.id.mobile_code_null:
			if (appContext.NetConnect()) {
				// A resend passes the same code again; no new code is made here.
				appContext.ValidatePhoneNum(mobile_code,
						mobile_phone).setApiLoadObjResultListener(
						new UserApiLoadObjResultListener() {

							@Override
							public void loadObjResult(User_ObjResult obj) {
								if (obj != null) {
									String smsresult = obj.getR1().getResult();
									if (TextUtils.equals(smsresult, "1")) {
										myCountTimer.start();
									}else {
										T.showShort(getApplicationContext(), "发送失败");
									}
								}
							}
						});
			}
			break;
		case R.id.register_submit:
			String validate = register_mobile_code.getText().toString();
			// If the intent carried no code, mobile_code is null while the typed text is never
			// null, so TextUtils.equals fails and every attempt gets the error toast.
			if (TextUtils.equals(validate, mobile_code)) {
				Intent intent = new Intent(
						getApplicationContext(), ZhaoHuiThree_Activity.class);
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
		setContentView(R.layout.register_two);
		mobile_phone = this.getIntent().getStringExtra("MOBILE_PHONE");
		mobile_code = this.getIntent().getStringExtra("MOBILE_CODE");
		// initView must come before the request, because the callback starts myCountTimer, which
		// is created there.
		initView(this);
		if (appContext.NetConnect()) {
			appContext.ValidatePhoneNum(mobile_code,
					mobile_phone).setApiLoadObjResultListener(
					new UserApiLoadObjResultListener() {

						@Override
						public void loadObjResult(User_ObjResult obj) {
							if (obj != null) {
								String smsresult = obj.getR1().getResult();
								if(TextUtils.equals(smsresult, "1")){
									myCountTimer.start();
								}else {
									T.showShort(getApplicationContext(), "发送失败");
								}
							}
						}
					});
		}
	}
}
