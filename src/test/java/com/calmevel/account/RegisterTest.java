/*
 * Walks the three registration screens and the three password-reset screens, reading the SMS code
 * from the test server's outbox in place of a phone. Each screen is built from the intent the
 * previous one started, so a step that fails to start its successor makes the wait in open fail.
 * The refusal tests build a later step directly from an intent carrying MOBILE_PHONE, skipping the
 * SMS step. Checks made on the device are read with toast() at once, while those that need the
 * server are waited for.
 */
package com.calmevel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.calmevel.activity.Login_Activity;
import com.calmevel.activity.Main_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.Regist_One_Activity;
import com.calmevel.activity.Regist_Three_Activity;
import com.calmevel.activity.Regist_Two_Activity;
import com.calmevel.activity.ZhaoHuiThree_Activity;
import com.calmevel.activity.ZhaoHuiTwo_Activity;
import com.calmevel.activity.ZhaoHui_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Registering in three steps, and resetting a forgotten password in three steps. */
public class RegisterTest extends Steps {

	/** The SMS code the server last sent to the phone, as the user reads it. */
	private static String smsCode(String phone) {
		// A one-element array lets the lambda pass the code out, since a lambda cannot assign a
		// local variable.
		String[] code = new String[1];
		waitFor(() -> {
			// Each poll scans the whole outbox and keeps the last match, so a resent code replaces
			// an earlier one; entries hold the phone first and the code second.
			for (String[] sms : server.smsOutbox())
				if (sms[0].equals(phone))
					code[0] = sms[1];
			return code[0] != null;
		});
		return code[0];
	}

	@Test
	public void registerInThreeStepsThenLoggedIn() {
		Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
		click(login, R.id.login_register);
		Regist_One_Activity one = open(Regist_One_Activity.class);
		type(one, R.id.register_mobile, "13900000075");
		click(one, R.id.register_button);
		Regist_Two_Activity two = open(Regist_Two_Activity.class);
		assertEquals("13900000075", text(two, R.id.mobile_phone_tv));
		assertEquals(View.VISIBLE, two.findViewById(R.id.title_two_tuijian_buttom).getVisibility());
		String code = smsCode("13900000075");
		// The resend countdown appears only once the code has been sent.
		waitFor(() -> two.findViewById(R.id.mobile_code_timer_tv).getVisibility() == View.VISIBLE);
		assertTrue(text(two, R.id.mobile_code_timer_tv).startsWith("重新发送("));
		type(two, R.id.register_mobile_code_et, code);
		click(two, R.id.register_submit);
		Regist_Three_Activity three = open(Regist_Three_Activity.class);
		assertEquals(View.VISIBLE, three.findViewById(R.id.title_three_tuijian_buttom).getVisibility());
		assertEquals(View.GONE, three.findViewById(R.id.title_two_tuijian_buttom).getVisibility());
		type(three, R.id.register_password_et, "abc12345");
		click(three, R.id.register_complete);
		// Finishing step three logs the new user in and stores the phone; the nickname is a
		// default starting with 用户, since no screen asked for one.
		waitForToast("登录成功");
		assertEquals("13900000075", prefs().getString("phone", null));
		assertTrue(prefs().getString("nickName", null).startsWith("用户"));
		// The login after registration goes on to Main.
		started(Main_Activity.class);
	}

	@Test
	public void registerRefusesABadOrUsedPhoneAWrongCodeAndAShortPassword() {
		register("13900000076", "已注册", "secret76");
		Regist_One_Activity one = Robolectric.buildActivity(Regist_One_Activity.class).setup().get();
		// An empty phone is refused first, then a malformed one, both on the device; the
		// already-used number needs the server and so is waited for.
		click(one, R.id.register_button);
		assertEquals("请输入手机号", toast());
		type(one, R.id.register_mobile, "12345");
		click(one, R.id.register_button);
		assertEquals("手机号格式不正确", toast());
		type(one, R.id.register_mobile, "13900000076");
		click(one, R.id.register_button);
		waitForToast("该手机号已注册");

		type(one, R.id.register_mobile, "13900000077");
		click(one, R.id.register_button);
		Regist_Two_Activity two = open(Regist_Two_Activity.class);
		type(two, R.id.register_mobile_code_et, "000000"); // codes are 100000-999999
		click(two, R.id.register_submit);
		assertEquals("验证码不正确！", toast());

		// Only step three's length check is under test here, so it is built straight from an
		// intent with the phone extra rather than reached through the SMS step.
		Regist_Three_Activity three = Robolectric.buildActivity(Regist_Three_Activity.class,
				new Intent().putExtra("MOBILE_PHONE", "13900000077")).setup().get();
		type(three, R.id.register_password_et, "12345");
		click(three, R.id.register_complete);
		assertEquals("密码长度不能小于6位", toast());
	}

	@Test
	public void resetAForgottenPasswordInThreeStepsThenLoggedInWithIt() {
		register("13900000078", "健忘", "oldpass1");
		Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
		click(login, R.id.login_forget);
		ZhaoHui_Activity one = open(ZhaoHui_Activity.class);
		type(one, R.id.zhaoye_phone, "13900000078");
		click(one, R.id.zhaoye_zhaoye);
		ZhaoHuiTwo_Activity two = open(ZhaoHuiTwo_Activity.class);
		assertEquals("13900000078", text(two, R.id.mobile_phone_tv));
		// smsCode waits for the code the server sent when the first step was submitted.
		type(two, R.id.register_mobile_code, smsCode("13900000078"));
		click(two, R.id.register_submit);
		ZhaoHuiThree_Activity three = open(ZhaoHuiThree_Activity.class);
		type(three, R.id.register_password, "newpass1");
		click(three, R.id.register_complete);
		waitForToast("登录成功");
		// The reset logs in with the new password, and the login stores it under pwd.
		assertEquals("newpass1", prefs().getString("pwd", null));
		started(Main_Activity.class);
	}

	@Test
	public void resetRefusesAnUnregisteredPhoneAndAnEmptyPassword() {
		ZhaoHui_Activity one = Robolectric.buildActivity(ZhaoHui_Activity.class).setup().get();
		type(one, R.id.zhaoye_phone, "13900000079");
		click(one, R.id.zhaoye_zhaoye);
		// An unregistered phone is refused by the server before step two opens.
		waitForToast("该手机号未注册");

		ZhaoHuiThree_Activity three = Robolectric.buildActivity(ZhaoHuiThree_Activity.class,
				new Intent().putExtra("MOBILE_PHONE", "13900000079")).setup().get();
		// With nothing typed, the empty-field check fires before any server call, and no id is
		// stored afterwards, so no login took place.
		click(three, R.id.register_complete);
		assertEquals("输入框不能为空！", toast());
		assertNull(prefs().getString("id", null));
	}
}
