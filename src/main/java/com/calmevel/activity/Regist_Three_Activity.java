/*
 * Final registration step: takes a password for the phone number handed over by the previous
 * screen, then asks appContext.UserRegist to register that number with the password and a nickname
 * from DataUtils.UserNick(). If the reply result is "True", it broadcasts
 * REGISTER_MOBILE_PHONE_SUCCESS with the phone number and password. Any other non-null reply opens
 * Login_Activity instead. mobile_phone is filled in onCreate from the MOBILE_PHONE extra and is
 * null if the caller sent none.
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

import com.calmevel.R;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.DataUtils;
import com.calmevel.util.T;

/**
 * @Description: 设置密码(注册三)
 *
 */

public class Regist_Three_Activity extends Base_Activity {

	private Button register_complete;
	EditText register_password;
	/**
	 * Phone number from the MOBILE_PHONE extra, sent unchanged to UserRegist and in the success
	 * broadcast.
	 */
	String mobile_phone;

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitle("设置密码", false);
		setTitleLeftImageBack();
		activity.findViewById(R.id.title_three_tuijian_buttom).setVisibility(View.VISIBLE);

		register_complete = (Button) activity.findViewById(R.id.register_complete);
		register_complete.setOnClickListener(this);
		register_password = (EditText) activity.findViewById(R.id.register_password_et);
		// Tapping the field replaces the hint with a single space and shows the cursor, so the
		// hint text goes away once the user starts typing there.
		register_password.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				register_password.setHint(" ");
				register_password.setCursorVisible(true);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.finish:
			finish();
			break;

		case R.id.register_complete:
			final String psw = register_password.getText().toString();
			// The length check runs first, so empty input (length 0) is also rejected here with
			// the short-password message; for example "12345" is refused and "123456" goes on.
			if (psw.length() < 6) {
				T.showShort(getApplicationContext(), "密码长度不能小于6位");
			} else {
				if (!TextUtils.isEmpty(psw)) {
					// With no network nothing is sent and no message is shown.
					if (appContext.NetConnect()) {
						appContext.UserRegist(mobile_phone, DataUtils.UserNick(), psw)
								.setApiLoadObjResultListener(new UserApiLoadObjResultListener() {
									@Override
									public void loadObjResult(User_ObjResult result) {
										// A null result is ignored, with no message to the user.
										if (result != null) {
											String resultTv = result.getR1().getResult();
											String msgTv = result.getR1().getMsg();
											// Only the exact string "True" counts as success, and
											// the server's message is shown in both branches.
											if (TextUtils.equals(resultTv, "True")) {
												T.showShort(getApplicationContext(), msgTv);
												Intent intent = new Intent("REGISTER_MOBILE_PHONE_SUCCESS");
												intent.putExtra("MOBILE_PHONE", mobile_phone);
												intent.putExtra("PASSWORD", psw);
												// setPackage limits delivery to receivers inside
												// this app, because the intent carries the typed
												// password.
												intent.setPackage(getPackageName());
												sendBroadcast(intent);
											} else {
												T.showShort(getApplicationContext(), msgTv);
												Intent intent = new Intent(getApplicationContext(), Login_Activity.class);
												startActivity(intent);
											}
										}
									}
								});
					}
				} else {
					T.showShort(getApplicationContext(), "输入框不能为空！");
				}
			}
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before initView, so the number is already set by the time the complete button can
		// be clicked.
		mobile_phone = getIntent().getStringExtra("MOBILE_PHONE");
		setContentView(R.layout.activity_regist_three);
		initView(this);
	}
}
