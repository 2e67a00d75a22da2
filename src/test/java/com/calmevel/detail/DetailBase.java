/*
 * Shared base for the detail tests. Per class, it sets and clears the clock system property around
 * all tests. It registers and logs in a fresh user through the app's own screens. It also builds
 * activities with Robolectric from intents, either made here or taken from the activity that
 * started them. The helpers are static so other test classes' static helpers can chain them, for
 * example StockDetailTest.detail followed by next.
 */
package com.calmevel.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.calmevel.AppTest;
import com.calmevel.activity.Login_Activity;
import com.calmevel.activity.R;
import com.calmevel.app.AppContext;
import com.calmevel.util.PreferenceUtils;

/** What the detail tests share: a fixed market clock (a Wednesday, 10:30 Beijing), a logged-in user, the screens as the app opens them. */
abstract class DetailBase extends AppTest {
	/**
	 * Counts logins in this JVM so every registered phone number is new; four digits are padded,
	 * so the fourth login yields 13700000004.
	 */
	private static int users;

	@BeforeClass
	public static void clock() {
		// Set before any test of the class runs, so every screen those tests open reads the same
		// clock value.
		System.setProperty("standin.clock", "2026-06-10 10:30");
	}

	@AfterClass
	public static void clockOff() {
		// Cleared afterwards so test classes that run later do not inherit the fixed clock.
		System.clearProperty("standin.clock");
	}

	/** Registers a new user through the app's own call and logs in on the login screen; returns the user id. */
	static String login() {
		AppContext app = (AppContext) RuntimeEnvironment.getApplication();
		String phone = "1370000" + String.format("%04d", ++users);
		// A one-element array, because the listener lambda cannot assign a plain local variable.
		boolean[] done = { false };
		app.UserRegist(phone, "详情" + users, "pw123456").setApiLoadObjResultListener(r -> done[0] = true);
		waitFor(() -> done[0]);
		Login_Activity login = open(Login_Activity.class);
		type(login, R.id.login_mobile, phone);
		type(login, R.id.login_password, "pw123456");
		login.findViewById(R.id.login_button).performClick();
		// The login screen finishing is the sign that login succeeded; on failure this wait does
		// not end.
		waitFor(login::isFinishing);
		// The user id is read from the app's preferences, with null as the fallback when no id was
		// saved.
		return PreferenceUtils.getPrefString(app, "com.investors.version_preferences", 0, "id", null);
	}

	static <A extends Activity> A open(Class<A> c, String... extras) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
		// Extras are read in key/value pairs; an odd count throws on the last key.
		for (int k = 0; k < extras.length; k += 2)
			i.putExtra(extras[k], extras[k + 1]);
		// setup takes the activity through create, start and resume, so its views are ready on
		// return.
		return Robolectric.buildActivity(c, i).setup().get();
	}

	/** Starts the activity the given one started last (as the system would), asserting its class. */
	static <A extends Activity> A next(Activity from, Class<A> expected) {
		// getNextStartedActivity removes the intent it returns, so calling next twice for one
		// start gets null and fails on the next line.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(expected, i).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
