/*
 * Gives the trading tests a fresh signed-in user, a way to start screens and follow the ones they
 * start, and readers for texts, toasts and list rows. Every action idles the main looper, so a
 * helper returns after the app has handled its posted work. A class-wide clock system property and
 * a reset of the app's static flags keep the tests independent of one another.
 */
package com.calmevel.trade;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calmevel.AppTest;
import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.util.Const;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Helpers shared by the trading tests: a signed-in user, starting screens, reading them. */
abstract class TradeBase extends AppTest {
	/**
	 * Counts logins in this JVM so each new user gets its own phone number.
	 */
	private static int phones;

	/** A fixed market clock (a Wednesday, 10:30 Beijing), so that prices and contract months do not depend on the day. */
	@BeforeClass
	public static void clock() {
		// Set before the first test of the class and cleared in clockOff, so it never carries into
		// another class.
		System.setProperty("standin.clock", "2026-06-10 10:30");
	}

	/** The app's static screen state as a freshly started process has it, before and after each test (Robolectric keeps statics
	 * between tests, also of other classes). */
	@Before
	@After
	public void freshProcess() {
		// Running this also after each test keeps a failed test's flags from reaching the next
		// class.
		Const.bq = Const.bq2 = false;
		Const.CCQH = 1;
	}

	@AfterClass
	public static void clockOff() {
		System.clearProperty("standin.clock");
	}

	/** Registers a new user on the stand-in and stores its id the way the login screen does; returns the id. */
	static String login() {
		// The first call gives 13900000001, since %04d pads 1 to 0001. Past 9999 the number grows
		// by a digit.
		String phone = "1390000" + String.format("%04d", ++phones);
		ApiCaller_User api = new ApiCaller_User();
		api.UserRegist(phone, "", "pw123456");
		User_ObjArrayResult r = api.UserLogin(phone, "pw123456");
		String id = r.getR1().get(0).getId();
		// commit writes synchronously, so the id is stored before any screen started afterwards
		// reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.investors.version_preferences", Context.MODE_PRIVATE).edit()
				.putString("id", id).commit();
		return id;
	}

	static void idle() {
		// Runs every task queued on the main looper up to now.
		Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** Clicks a view and lets the main looper run. */
	static void click(View v) {
		v.performClick();
		idle();
	}

	static <T extends Activity> T start(Class<T> c, Intent intent) {
		// setup takes the activity through create, start and resume, so its views exist when it is
		// returned.
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	/** Starts the activity the screen asked for with its intent. */
	static Activity next(Activity from) {
		// getNextStartedActivity consumes the intent, so a second call for the same start gets
		// null and fails the assertion.
		Intent i = Shadows.shadowOf(from).getNextStartedActivity();
		assertTrue("no screen started", i != null);
		try {
			return start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Lays the list out so that its rows exist, and returns row i (adapter position). */
	static View row(ListView l, int i) {
		// A tall AT_MOST height lets rows far below the first screen be created. Laying the list
		// out to its end is what makes paging lists request more.
		l.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
		l.layout(0, 0, 720, 4000);
		// Children are indexed from the first visible position. A row that was not laid out gives
		// null.
		return l.getChildAt(i - l.getFirstVisiblePosition());
	}

	/** All texts under a view, joined. */
	static String texts(View v) {
		StringBuilder b = new StringBuilder();
		collect(v, b);
		return b.toString();
	}

	private static void collect(View v, StringBuilder b) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		// Each text is followed by a bar, so a row with texts A and B reads A|B|. Edit fields and
		// buttons count as TextViews.
		if (v instanceof TextView)
			b.append(((TextView) v).getText()).append('|');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), b);
	}
}
