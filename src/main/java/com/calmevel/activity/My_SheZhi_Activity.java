/*
 * Opens the settings sub-screens from their rows and shows the account rows only while a user id
 * is stored. Log out clears the saved login values, blanks the cached profile and closes the
 * screen.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.calmevel.app.ACache;
import com.calmevel.util.T;

/**
 * 设置: the way to system settings, nickname, feedback, help and about, and log out. Log out removes
 * the login keys and the cached push client id, so every screen that reads "id" sees nobody logged in
 * and the next user's login binds the client id again.
 */
public class My_SheZhi_Activity extends Base_Activity {

	private View shezhi_system, shezhi_gainame;
	private Button shezhi_logout;

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitleLeftImageBack();
		setTitle("设置", false);
		shezhi_system = activity.findViewById(R.id.shezhi_system);
		shezhi_system.setOnClickListener(this);
		shezhi_gainame = activity.findViewById(R.id.shezhi_gainame);
		shezhi_gainame.setOnClickListener(this);
		activity.findViewById(R.id.shezhi_fankui).setOnClickListener(this);
		activity.findViewById(R.id.shezhi_help).setOnClickListener(this);
		activity.findViewById(R.id.shezhi_guanyu).setOnClickListener(this);
		shezhi_logout = (Button) activity.findViewById(R.id.shezhi_logout);
		shezhi_logout.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_shezhi);
		initView(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The account rows need a logged-in user.
		int visibility = sharedPreferences.getString("id", null) == null ? View.GONE : View.VISIBLE;
		shezhi_system.setVisibility(visibility);
		shezhi_gainame.setVisibility(visibility);
		shezhi_logout.setVisibility(visibility);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shezhi_system:
			startActivity(new Intent(this, System_Activity.class));
			break;
		case R.id.shezhi_gainame:
			startActivity(new Intent(this, GaiName_Activity.class));
			break;
		case R.id.shezhi_fankui:
			startActivity(new Intent(this, FanKui_Activity.class));
			break;
		case R.id.shezhi_help:
			startActivity(new Intent(this, GuideActivity.class).putExtra("isHelp", true));
			break;
		case R.id.shezhi_guanyu:
			startActivity(new Intent(this, GuanYu_Activity.class));
			break;
		case R.id.shezhi_logout:
			// Both the lower-case and upper-case key sets are removed. commit writes
			// synchronously, so the next screen already finds no "id".
			sharedPreferences.edit().remove("id").remove("isOnline").remove("addDate").remove("pwd").remove("phone")
					.remove("type").remove("nickName").remove("PWDCHAR").remove("TYPE").remove("NICKNAME").remove("CLIENTID").commit();
			// A null is stored under MY_ZILIAO, so a later getAsObject for that key returns null.
			ACache.get(this).put("MY_ZILIAO", null);
			T.showShort(this, "已退出登录");
			finish();
			break;
		default:
			break;
		}
	}
}
