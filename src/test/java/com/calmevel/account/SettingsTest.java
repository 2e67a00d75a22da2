/*
 * Covers the rows of the 设置 screen: feedback, the about screen with its version check and update
 * download, help, and log out. Feedback is checked on the test server through the list of
 * submissions it keeps. An update is offered by lowering the version name Robolectric's package
 * manager reports for the app, so the server's version counts as newer. Log out is checked in
 * preferences and on a newly built Main.
 */
package com.calmevel.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.calmevel.activity.FanKui_Activity;
import com.calmevel.activity.GuanYu_Activity;
import com.calmevel.activity.GuideActivity;
import com.calmevel.activity.Main_Activity;
import com.calmevel.activity.My_SheZhi_Activity;
import com.calmevel.activity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipInputStream;

/** Feedback, about with the version check, and the settings screen with log out. */
public class SettingsTest extends Steps {

	/** 设置, as the 我 tab opens it. */
	private static My_SheZhi_Activity settings() {
		// The same path the 我 tab takes: a new Main, the tab switch, a wait until 设置 exists, then
		// the screen that the click started.
		Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
		click(main, R.id.dh_lay3);
		waitFor(() -> main.findViewById(R.id.shezhi) != null);
		click(main, R.id.shezhi);
		return open(My_SheZhi_Activity.class);
	}

	/** The feedback the server received last: {userId, content, phone, time}. */
	private static String[] lastFeedback() {
		// Takes the last entry, so a test sees its own submission only when nothing else is sent
		// after it; this throws when the server has received nothing.
		return server.feedback().get(server.feedback().size() - 1);
	}

	@Test
	public void sendFeedbackAsTheLoggedInUser() {
		register("13600000082", "建议者", "secret82");
		String id = logIn("13600000082", "secret82");
		click(settings(), R.id.shezhi_fankui);
		FanKui_Activity feedback = open(FanKui_Activity.class);
		type(feedback, R.id.edtFankui, "希望增加港股提醒");
		type(feedback, R.id.edtTpye, "功能");
		type(feedback, R.id.edtPhone, "13600000082");
		click(feedback, R.id.title_submit_et);
		waitForToast("提交意见成功");
		assertTrue(feedback.isFinishing());
		// Only the first three fields are compared; the fourth, the time, is left out.
		assertArrayEquals(new String[] { id, "希望增加港股提醒", "13600000082" }, Arrays.copyOf(lastFeedback(), 3));
	}

	@Test
	public void feedbackNeedsContentAndAMobileNumberAndIsSentAsUserZeroWhenLoggedOut() {
		FanKui_Activity feedback = Robolectric.buildActivity(FanKui_Activity.class).setup().get();
		// Content is checked first, then that a contact was given, then the mobile format, all
		// before anything is sent, so each toast is read at once.
		click(feedback, R.id.title_submit_et);
		assertEquals("请写下您的建议！", toast());
		type(feedback, R.id.edtFankui, "行情很快");
		click(feedback, R.id.title_submit_et);
		assertEquals("请写下您的联系方式！", toast());
		type(feedback, R.id.edtPhone, "2345");
		click(feedback, R.id.title_submit_et);
		assertEquals("请输入正确的手机号", toast());
		type(feedback, R.id.edtPhone, "13600000083");
		click(feedback, R.id.title_submit_et);
		waitForToast("提交意见成功");
		// With no one logged in, the feedback goes out under user id "0".
		assertArrayEquals(new String[] { "0", "行情很快", "13600000083" }, Arrays.copyOf(lastFeedback(), 3));
	}

	@Test
	public void aboutShowsTheVersionAndChecksForAnUpdateThenDownloadsIt() throws Exception {
		click(settings(), R.id.shezhi_guanyu);
		GuanYu_Activity about = open(GuanYu_Activity.class);
		assertEquals("股票", text(about, R.id.textView1));
		assertEquals("1.0", text(about, R.id.banben));
		click(about, R.id.gengxinBtn);
		// At the app's own version, the check reports that it is up to date.
		waitForToast("当前已是最新版本");

		String pkg = about.getPackageName();
		// A lower version name on the shadow package info makes the next check see an older app
		// and show the update dialog.
		shadowOf(about.getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = "0.9";
		click(about, R.id.gengxinBtn);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
		assertEquals("修复已知问题，提升行情刷新速度。", shadowOf(dialog).getMessage().toString());
		// The positive button starts the download; once it finishes, the app starts an install
		// intent.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent[] install = new Intent[1];
		// getNextStartedActivity removes the intent from the queue, so the condition saves it as
		// soon as it is not null.
		waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		File apk = new File(install[0].getData().getPath());
		// Opening the file the intent points to as a zip and reading its first entry shows a real
		// archive was written to that path.
		try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(apk.toPath()))) {
			assertEquals("README.txt", zip.getNextEntry().getName());
		}
	}

	@Test
	public void openingTheAppOnAnOlderVersionOffersTheUpdate() {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = "0.9";
		// Starting Main runs the same check on its own, without a click.
		Robolectric.buildActivity(Main_Activity.class).setup();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("发现新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void settingsShowAccountRowsOnlyWhenLoggedInAndLogOutEverywhere() {
		My_SheZhi_Activity out = settings();
		// Logged out, the rows that need an account are hidden.
		assertEquals(View.GONE, out.findViewById(R.id.shezhi_system).getVisibility());
		assertEquals(View.GONE, out.findViewById(R.id.shezhi_gainame).getVisibility());
		assertEquals(View.GONE, out.findViewById(R.id.shezhi_logout).getVisibility());
		click(out, R.id.shezhi_help);
		// Help opens the guide with isHelp set, which tells it apart from the guide shown on first
		// launch.
		assertTrue(started(GuideActivity.class).getBooleanExtra("isHelp", false));

		register("13600000084", "要走", "secret84");
		logIn("13600000084", "secret84");
		My_SheZhi_Activity in = settings();
		assertEquals(View.VISIBLE, in.findViewById(R.id.shezhi_system).getVisibility());
		click(in, R.id.shezhi_logout);
		assertEquals("已退出登录", toast());
		assertTrue(in.isFinishing());
		// Logging out removes the stored id, so a new Main's 我 tab shows the login prompt again.
		assertNull(prefs().getString("id", null));
		Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
		click(main, R.id.dh_lay3);
		waitFor(() -> main.findViewById(R.id.my_name) != null && text(main, R.id.my_name).equals("登录/注册"));
	}
}
