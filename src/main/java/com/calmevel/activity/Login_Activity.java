/*
 * Login screen offering phone-and-password, QQ and Weibo login, plus links to password recovery
 * and registration. Every tap arrives in onClick: phone login goes to the app context with
 * LoginResultListener, Weibo login goes through SsoHandler and AuthDialogListener, and QQ login is
 * handed to Login_QQ. While the screen is resumed, a LoginReceiver listens for registration and
 * third-party success broadcasts, so a login completed elsewhere also reaches the main screen.
 * onCreate must inflate the layout before initView looks up the views.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmevel.util.T;
import com.calmevel.util.login.Login_QQ;
import com.calmevel.util.sina.weibo.Oauth2AccessToken;
import com.calmevel.util.sina.weibo.SsoHandler;
import com.calmevel.util.sina.weibo.Weibo;

public class Login_Activity extends Base_Activity {

	private Button login_button;
	private TextView login_forget;// 找回登录密码
	private TextView login_register;
	private EditText login_mobile;// 手机号
	private EditText login_password;// 密码

	private LinearLayout login_qq;
	private LinearLayout login_sina;

	/**
	 * Set only when the Sina entry is tapped; the result-code 200 branch of onActivityResult
	 * reuses it, and it is null if Sina was never tapped.
	 */
	private Weibo mWeibo;

	/**
	 * Kept so the default branch of onActivityResult can forward the SSO result to it.
	 */
	private SsoHandler mSsoHandler;

	/**
	 * Written by AuthDialogListener once authorization returns.
	 */
	Oauth2AccessToken accessToken;

	/**
	 * One instance per activity, registered in onResume and unregistered in onDestroy.
	 */
	private BroadcastReceiver broadcastReceiver = new LoginReceiver(this);

	/**
	 * Bound to the thread that constructs the activity, the main thread, so runnables posted by
	 * UserInfoRequestListener run there.
	 */
	Handler handler = new Handler();

	@Override
	public void initView(Activity activity) {
		// Called from onCreate after setContentView, so findViewById resolves views from
		// activity_login.
		super.initView(activity);
		setTitleLeftImageBack();

		login_mobile = (EditText) activity.findViewById(R.id.login_mobile);
		// 股宝手机号不用息提示输入手机号
		if (activity.getString(R.string.app_name).equals("股宝")) {
			login_mobile.setHint("账号");
		}
		// The focus listeners hide the hint while a field has focus and restore it afterwards.
		login_mobile.setOnFocusChangeListener(new MobileFocusListener(this));

		login_password = (EditText) activity.findViewById(R.id.login_password);
		login_password
				.setOnFocusChangeListener(new PasswordFocusListener(this));

		login_button = (Button) activity.findViewById(R.id.login_button);
		// All clickable views share this activity as their listener, and onClick dispatches on the
		// view id.
		login_button.setOnClickListener(this);

		login_forget = (TextView) activity.findViewById(R.id.login_forget);
		login_forget.setOnClickListener(this);

		login_register = (TextView) activity.findViewById(R.id.login_register);
		login_register.setOnClickListener(this);

		login_qq = (LinearLayout) activity.findViewById(R.id.login_qq);
		login_qq.setOnClickListener(this);

		login_sina = (LinearLayout) activity.findViewById(R.id.login_sina);
		login_sina.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Switches on resultCode, not requestCode. Code 200 starts a fresh Weibo authorization
		// with the stored mWeibo. Any other code goes to the base class and then to the pending
		// SSO handler so it can complete authorization.
		switch (resultCode) {
		case 200:
			mSsoHandler = new SsoHandler(Login_Activity.this, mWeibo);
			mSsoHandler.authorize(new AuthDialogListener(this));
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			if (mSsoHandler != null)
				mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.headerleft:
			finish();
			break;
		case R.id.login_button:
			String mobile = login_mobile.getText().toString();
			String password = login_password.getText().toString();
			// Both fields must be non-empty; no other format check is made here.
			if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(mobile)) {
				// Without a network connection the tap does nothing and shows no message.
				if (appContext.NetConnect()) {
					appContext.UserLogin(mobile, password)
							.setDataDownloadListener(
									new LoginResultListener(this));
				}
			} else {
				T.showShort(getApplicationContext(), "输入框不能为空！");
			}
			break;
		case R.id.login_forget:
			startActivity(new Intent(getApplicationContext(),
					ZhaoHui_Activity.class));
			break;
		case R.id.login_register:
			startActivity(new Intent(getApplicationContext(),
					Regist_One_Activity.class));
			break;
		case R.id.login_qq:
			Login_QQ qq_login = new Login_QQ(this);
			qq_login.qqLogin();
			break;
		// 采用SSO授权方式
		case R.id.login_sina:
			// 新浪微博
			mWeibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY",
					"http://apps.weibo.com/example");
			mSsoHandler = new SsoHandler(Login_Activity.this, mWeibo);
			mSsoHandler.authorize(new AuthDialogListener(this));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initView(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// The call is wrapped so that an exception, for instance when the receiver is not
			// registered, is printed and does not stop destruction.
			unregisterReceiver(broadcastReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The receiver never checks which of these actions arrived, so both take the same path
		// through onReceive.
		IntentFilter filter = new IntentFilter();
		filter.addAction("REGISTER_MOBILE_PHONE_SUCCESS");
		filter.addAction("LOGIN_QQ_SINA_SUCCESS");
		registerReceiver(broadcastReceiver, filter);
	}
}
