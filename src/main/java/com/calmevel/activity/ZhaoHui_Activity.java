/*
 * First step of the reset: checks that the typed phone number is non-empty and passes
 * DataUtils.isMobile, then asks the server through IsUserPhoneExit whether an account uses it. On
 * a "True" result it makes a code with DataUtils.RandomValidate and starts ZhaoHuiTwo_Activity
 * with the phone and code. Failed local checks show string resources as toasts, and being offline
 * sends nothing.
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

import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.DataUtils;
import com.calmevel.util.T;

public class ZhaoHui_Activity extends Base_Activity {
	EditText Phone;
	@SuppressWarnings("unused")
	private Button zhaohui;
	
	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		this.setTitle("验证手机", false);
		this.setTitleLeftImageBack();
		Phone = (EditText) activity.findViewById(R.id.zhaoye_phone);
		Phone.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Phone.setHint(" ");
				Phone.setCursorVisible(true);
			}
		});
		zhaohui = (Button) activity.findViewById(R.id.zhaoye_zhaoye);
		zhaohui.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The base handler runs first, then the switch handles this screen's own views.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.actionbar_left:
			finish();
			break;
		case R.id.zhaoye_zhaoye:
			String edit_phone = Phone.getText().toString();
			if (!TextUtils.isEmpty(edit_phone)) {
				if (DataUtils.isMobile(edit_phone)) {
					if (appContext.NetConnect()) {
						appContext.IsUserPhoneExit(edit_phone)
								.setApiLoadObjResultListener(
										new UserApiLoadObjResultListener() {

											@Override
											public void loadObjResult(
													User_ObjResult obj) {
												if (obj != null) {
													String registerresult = obj
															.getR1()
															.getResult();
													if (TextUtils.equals(
															registerresult,
															"True")) {
														// The field is read again when the response arrives,
														// so the number passed on is whatever the box holds
														// at that moment.
														String mobile_phone = Phone
																.getText()
																.toString();
														// The code is generated here and travels through the
														// intents; ZhaoHuiTwo_Activity both sends it and
														// checks the user's input against it.
														String mobile_code = DataUtils
																.RandomValidate();
														Intent intent = new Intent(
																getApplicationContext(),
																ZhaoHuiTwo_Activity.class);
														intent.putExtra(
																"MOBILE_PHONE",
																mobile_phone);
														intent.putExtra(
																"MOBILE_CODE",
																mobile_code);
														startActivity(intent);
													} else {
														T.showShort(
																getApplicationContext(),
																2131296286);
													}
												}
											}
										});
					}

				} else {
					T.showShort(getApplicationContext(),
							R.string.register_phone_error);
				}
			} else {
				T.showShort(getApplicationContext(),
						R.string.register_phone_null);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhaohui_main);
		initView(this);
	}
}
