/*
 * Lets the user change a password. onCreate inflates the layout and calls initView, which binds
 * three input fields and a submit button, all using this activity as their click listener. Each
 * field hides its hint while focused by keeping it in the view's tag and puts it back when focus
 * leaves. Pressing the submit button checks the two new entries locally. If the network is up, it
 * then sends the stored user id with the old and new passwords and reacts to the server's result.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;

import com.calmevel.R;
import com.calmevel.asynctask.type.UserApiGaiObjResultListener;
import com.calmevel.asynctask.type.User_ObjGai;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;

public class GaiMiMa_Activity extends Base_Activity implements
		OnClickListener {
	private EditText jiumima, xinmima, xinmima2;
	private Button xiugai;
	private String jiu;
	private String xin;
	private String xin2;
	@Override
	public void initData() {
		super.initData();
	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		this.setTitleLeftImageBack();
		this.setTitle("更改密码", false);
		jiumima = (EditText) activity.findViewById(R.id.jiumima);
		jiumima.setOnClickListener(this);
		// On focus gain the current hint is saved into the tag before being cleared, so the
		// focus-loss branch can put that text back; the loss branch depends on a gain having
		// stored the tag first.
		jiumima.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				EditText ev = (EditText) view;
				if (!hasFocus) {
					ev.setHint(ev.getTag().toString());
				} else {
					ev.setTag(ev.getHint().toString());
					ev.setHint("");
				}
			}
		});
		xinmima = (EditText) activity.findViewById(R.id.xinmima);
		xinmima.setOnClickListener(this);
		xinmima.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				EditText ev = (EditText) view;
				if (!hasFocus) {
					ev.setHint(ev.getTag().toString());
				} else {
					ev.setTag(ev.getHint().toString());
					ev.setHint("");
				}
			}
		});

		xinmima2 = (EditText) activity.findViewById(R.id.xinmima2);
		xinmima2.setOnClickListener(this);
		xinmima2.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				EditText ev = (EditText) view;
				if (!hasFocus) {
					ev.setHint(ev.getTag().toString());
				} else {
					ev.setTag(ev.getHint().toString());
					ev.setHint("");
				}
			}
		});

		xiugai = (Button) activity.findViewById(R.id.xiugai);
		xiugai.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.jiumima:
			// The single-space hint set on click lasts only until focus leaves, when the hint
			// saved in the tag replaces it.
			jiumima.setHint(" ");
			break;
		case R.id.xinmima:
			xinmima.setHint(" ");
			break;
		case R.id.xinmima2:
			xinmima2.setHint(" ");
			break;
		case R.id.xiugai:
			// The user id is read from the private preferences file, with null as the default when
			// no id is stored.
			String id = PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences", Activity.MODE_PRIVATE, "id" ,null);
			jiu = jiumima.getText().toString();
			xin = xinmima.getText().toString();
			xin2 = xinmima2.getText().toString();
			// 6位
			if (xin.length() < 6) {
				T.showShort(this, "密码长度不能小于6位");
			} else if (xin.equals(xin2)) {
				if (appContext.NetConnect()) {
					appContext.EditPWD(id,jiu, xin)
							.setApiLoadObjResultListener(new UserApiGaiObjResultListener() {
								@Override
								public void loadObjResult(User_ObjGai result) {
									// A null result, or no network at the check above, ends the
									// click with no message. Only the exact string "True" counts
									// as success and closes the activity; any other value shows a
									// different message.
									if (result != null) {
										if (android.text.TextUtils.equals(result
												.getR1().getResult(), "True")) {
											T.showShort(
													GaiMiMa_Activity.this,
													"修改成功");
											finish();
										} else {
											T.showShort(
													GaiMiMa_Activity.this,
													"旧密码不正确");
										}
									}
								}
							});
				}
			} else {
				T.showShort(this, "输入的两次新密码不一样");
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gaimicode);
		initView(this);
	}

}
