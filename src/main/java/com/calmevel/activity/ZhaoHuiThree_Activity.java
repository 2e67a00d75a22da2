/*
 * Final step of the phone-based password reset: takes the phone number that the launching intent
 * passes under "MOBILE_PHONE", lets the user type a new password and sends both to
 * EditPwdByPhoneNum. On a "True" result it shows the server message and broadcasts
 * REGISTER_MOBILE_PHONE_SUCCESS carrying the phone and password. Any other result shows the
 * message and opens Login_Activity.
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

import com.calmevel.asynctask.type.UserApiGaiObjResultListener;
import com.calmevel.asynctask.type.User_ObjGai;
import com.calmevel.util.T;

public class ZhaoHuiThree_Activity extends Base_Activity {
	EditText register_password;
	String mobile_phone;
	private Button register_complete;

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		this.setTitle("设置密码", false);
		this.setTitleLeftImageBack();
		register_complete = (Button) activity
				.findViewById(R.id.register_complete);
		register_complete.setOnClickListener(this);
		register_password = (EditText) activity
				.findViewById(R.id.register_password);
		// Tapping the field swaps the hint for a single space and shows the cursor.
		register_password.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				register_password.setHint(" ");
				register_password.setCursorVisible(true);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_left:
			finish();
			break;
		case R.id.register_complete:
			// Final so the asynchronous callback can put the same password into the broadcast.
			final String password = register_password.getText().toString();
			if(!TextUtils.isEmpty(password)) {
			// With no network no request is sent and no message is shown.
			if (appContext.NetConnect()) {
				appContext.EditPwdByPhoneNum(mobile_phone,
						password).setApiLoadObjResultListener(
						new UserApiGaiObjResultListener() {

							@Override
							public void loadObjResult(User_ObjGai obj) {
								// A null result ends the flow with no feedback.
								if (obj != null) {
									String result = obj.getR1().getResult();
									String strmsg = obj.getR1().getMsg();
									// Only the exact, case-sensitive string "True" counts as
									// success; TextUtils.equals also treats a null result as
									// failure.
									if (TextUtils.equals(result, "True")) {
										T.showShort(
												getApplicationContext(), strmsg);
										final Intent intent = new Intent("REGISTER_MOBILE_PHONE_SUCCESS");
										intent.putExtra("MOBILE_PHONE", mobile_phone);
										intent.putExtra("PASSWORD", password);
										// Restricting the broadcast to this package means only
										// receivers inside the app get the phone number and
										// password.
										intent.setPackage(getPackageName());
										sendBroadcast(intent);						
										
									} else {
										T.showShort(
												getApplicationContext(), strmsg);
										Intent intent = new Intent(
												getApplicationContext(),
												Login_Activity.class);
										startActivity(intent);
									}
								}
							}
						});
			}
			}else {
				T.showShort(getApplicationContext(), "输入框不能为空！");
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The phone number comes from ZhaoHuiTwo_Activity and must be set before the button can
		// send it.
		mobile_phone = this.getIntent().getStringExtra("MOBILE_PHONE");
		setContentView(R.layout.register_three);
		mobile_phone = this.getIntent().getStringExtra("MOBILE_PHONE");
		initView(this);
	}
}
