/*
 * Drives the 我 tab and the screens reached from it as a user would, against the server the test
 * base provides. Each test registers a fresh phone account through the API, logs in on the login
 * screen so the user id lands in preferences, then walks from the 我 tab through 设置 to the screen
 * under test. It checks the toasts and screens, and for a password change it also logs in through
 * the API to see what the server stored.
 */
package com.calmevel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.calmevel.activity.GaiMiMa_Activity;
import com.calmevel.activity.GaiName_Activity;
import com.calmevel.activity.Login_Activity;
import com.calmevel.activity.Main_Activity;
import com.calmevel.activity.My_SheZhi_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.System_Activity;
import com.calmevel.asynctask.api.ApiCaller_User;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The 我 tab's profile header, account info with a password change, and a nickname change. */
public class ProfileTest extends Steps {

	/** The app opened again: Main with the 我 tab chosen. */
	private static Main_Activity meTab() {
		// setup() takes the activity through create, start and resume, so its tab views exist
		// before the click; building a new Main each time makes the tab show the login state as it
		// is now.
		Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
		click(main, R.id.dh_lay3);
		// The 设置 button belongs to the 我 tab's content, which exists only after the tab switch has
		// been handled, so clicks on it must wait for it here.
		waitFor(() -> main.findViewById(R.id.shezhi) != null);
		return main;
	}

	/** From the 我 tab through 设置 to 系统设置. */
	private static System_Activity systemSettings() {
		click(meTab(), R.id.shezhi);
		// Each open() builds the screen from the intent the previous click started, so these
		// clicks and opens must come in this order.
		click(open(My_SheZhi_Activity.class), R.id.shezhi_system);
		return open(System_Activity.class);
	}

	@Test
	public void meTabShowsLoginWhenLoggedOutAndNameAndAvatarWhenLoggedIn() {
		Main_Activity out = meTab();
		// With no stored id, the name field shows the login prompt in place of a nickname.
		waitFor(() -> text(out, R.id.my_name).equals("登录/注册"));

		register("13700000079", "股神", "secret79");
		logIn("13700000079", "secret79");
		Main_Activity in = meTab();
		waitFor(() -> text(in, R.id.my_name).equals("股神"));
		ImageView icon = (ImageView) in.findViewById(R.id.my_icon);
		// The avatar is set later than the name; waiting for a bitmap exactly 48 pixels wide shows
		// the user's picture was applied, not merely that some drawable is present.
		waitFor(() -> icon.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 48);
	}

	@Test
	public void changePasswordFromTheSystemSettings() {
		register("13700000080", "改密", "oldpw80");
		logIn("13700000080", "oldpw80");
		click(systemSettings(), R.id.my_linearlayout_gaimima);
		GaiMiMa_Activity change = open(GaiMiMa_Activity.class);
		type(change, R.id.jiumima, "oldpw80");
		type(change, R.id.xinmima, "newpw80");
		type(change, R.id.xinmima2, "newpw80");
		click(change, R.id.xiugai);
		waitForToast("修改成功");
		// A successful change closes the screen.
		assertTrue(change.isFinishing());
		// One user back from an API login with the new password shows the server stored it, not
		// only that the screen said so.
		assertEquals(1, new ApiCaller_User().UserLogin("13700000080", "newpw80").getR1().size());
	}

	@Test
	public void changePasswordRefusesAWrongOldPasswordBadNewOnesAndQqUsers() {
		register("13700000081", "错密", "oldpw81");
		logIn("13700000081", "oldpw81");
		GaiMiMa_Activity change = Robolectric.buildActivity(GaiMiMa_Activity.class).setup().get();
		type(change, R.id.jiumima, "oldpw81");
		type(change, R.id.xinmima, "new81");
		click(change, R.id.xiugai);
		// A new password under six characters is refused on the device before the two entries are
		// compared or the server is asked, so the toast can be read at once.
		assertEquals("密码长度不能小于6位", toast());
		type(change, R.id.xinmima, "newpw81");
		type(change, R.id.xinmima2, "newpw8");
		click(change, R.id.xiugai);
		assertEquals("输入的两次新密码不一样", toast());
		type(change, R.id.jiumima, "wrong81");
		type(change, R.id.xinmima2, "newpw81");
		click(change, R.id.xiugai);
		// Only the old-password check needs the server's answer, so this toast is waited for.
		waitForToast("旧密码不正确");
		// The refused attempts leave the old password still working.
		assertEquals(1, new ApiCaller_User().UserLogin("13700000081", "oldpw81").getR1().size());

		// Clearing preferences logs the phone user out, so the QQ login below starts from no
		// stored user.
		prefs().edit().clear().commit();
		Tencent.setUser("QQ-OPENID-80", "企鹅");
		click(Robolectric.buildActivity(Login_Activity.class).setup().get(), R.id.login_qq);
		// The QQ login finishes in the background; a stored id marks it done.
		waitFor(() -> prefs().getString("id", null) != null);
		System_Activity system = Robolectric.buildActivity(System_Activity.class).setup().get();
		click(system, R.id.my_linearlayout_gaimima);
		// A QQ user is stopped at the system settings row and never reaches the password screen.
		waitForToast("您是QQ登陆用户，所以不能修改密码");
	}

	@Test
	public void changeNicknameShowsTheNewNameOnTheMeTab() {
		register("13700000082", "旧名", "secret82");
		// A second account already holds the nickname 别人, so the first rename attempt is refused
		// by the server.
		register("13700000083", "别人", "secret83");
		logIn("13700000082", "secret82");
		click(meTab(), R.id.shezhi);
		click(open(My_SheZhi_Activity.class), R.id.shezhi_gainame);
		GaiName_Activity rename = open(GaiName_Activity.class);
		type(rename, R.id.my_nick, "别人");
		click(rename, R.id.title_submit_et);
		waitForToast("修改失败");
		type(rename, R.id.my_nick, "新名");
		click(rename, R.id.title_submit_et);
		waitForToast("修改成功");
		assertTrue(rename.isFinishing());
		Main_Activity main = meTab();
		waitFor(() -> text(main, R.id.my_name).equals("新名"));
	}
}
