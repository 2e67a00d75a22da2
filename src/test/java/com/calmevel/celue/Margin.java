/*
 * Shared helpers for the margin strategy tests, which run against the app's real server calls
 * through AppContext and Robolectric activities. login registers a numbered user and logs in, and
 * the id it returns is the key for every helper that reads or writes server data. detail and menu
 * reproduce the path from a stock's detail screen, and next follows each activity a screen starts
 * by building it from the same Intent. Each data helper starts one AppContext call and sets its
 * listener. It then blocks in waitFor until the listener has stored a result in a one-element
 * array or a collection, since a lambda can only write through such a holder.
 */
package com.calmevel.celue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calmevel.AppTest;
import com.calmevel.activity.Celuetwo_Activity;
import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.Login_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.Main_Activity;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.fragment.content.Content_My_Fragment;
import com.calmevel.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the margin strategy tests share: a registered, logged-in user and the screens as the app opens them. */
abstract class Margin extends AppTest {
	/**
	 * Static count of users registered in this JVM, shared by every test class in the run; it
	 * makes each phone number distinct.
	 */
	private static int users;

	/** Registers a new user through the app's own call and logs in on the login screen; returns the user id. */
	static String login() {
		AppContext app = (AppContext) RuntimeEnvironment.getApplication();
		// The count is zero-padded to four digits, so the third login gets 13900000003; past 9999
		// the number grows a digit longer.
		String phone = "1390000" + String.format("%04d", ++users);
		boolean[] done = { false };
		app.UserRegist(phone, "策略" + users, "pw123456").setApiLoadObjResultListener(r -> done[0] = true);
		waitFor(() -> done[0]);
		Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
		((EditText) login.findViewById(R.id.login_mobile)).setText(phone);
		((EditText) login.findViewById(R.id.login_password)).setText("pw123456");
		login.findViewById(R.id.login_button).performClick();
		// The login screen finishing marks a successful login, and the id is read only after that.
		waitFor(login::isFinishing);
		shadowOf(login).clearNextStartedActivities(); // the Main screen it opened
		return id();
	}

	static String id() {
		// Returns null when no id has been stored.
		return PreferenceUtils.getPrefString(RuntimeEnvironment.getApplication(), "com.investors.version_preferences", 0, "id", null);
	}

	/** The stock's detail screen as a stock list opens it, once its quote has loaded. */
	static DetailActivity detail(String code, String name) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("CODE", code).putExtra("NAME", name);
		DetailActivity d = Robolectric.buildActivity(DetailActivity.class, i).setup().get();
		// The price view shows "--" or nothing until the quote answers, so the PRICE later passed
		// on from this screen is a loaded one.
		waitFor(() -> !"--".equals(text(d, R.id.detail_price)) && !text(d, R.id.detail_price).isEmpty());
		return d;
	}

	/** The margin strategy menu as the stock's detail screen opens it (its 融资融券策略 row). */
	static Celuetwo_Activity menu(String code, String name) {
		DetailActivity d = detail(code, name);
		// Lets the detail screen's other server calls answer before the margin row is clicked.
		settle();
		d.findViewById(R.id.detail_rzrqAAA).performClick();
		return next(d, Celuetwo_Activity.class);
	}

	/** Waits for the activity to start another (after its server calls answered), then starts that one as the system would. */
	static <A extends Activity> A next(Activity from, Class<A> expected) {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		// Getting the intent takes it off the queue, and clearing drops any others, so a later
		// next on the same activity waits for a new start.
		Intent i = shadowOf(from).getNextStartedActivity();
		shadowOf(from).clearNextStartedActivities();
		// Fails at once when the screen went somewhere else, such as to Login.
		assertEquals(expected.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(expected, i).setup().get();
	}

	static <A extends Activity> A open(Class<A> c, String... extras) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
		// Extras come in key, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
		// the last key.
		for (int k = 0; k < extras.length; k += 2)
			i.putExtra(extras[k], extras[k + 1]);
		return Robolectric.buildActivity(c, i).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	static void click(Activity a, int id) {
		View v = a.findViewById(id);
		// A missing id gives a null view and a NullPointerException here; otherwise the click
		// listener runs synchronously.
		v.performClick();
	}

	/** Waits until the view shows a loaded value (not "--", not empty). */
	static String loaded(Activity a, int id) {
		waitFor(() -> !text(a, id).equals("--") && !text(a, id).isEmpty());
		return text(a, id);
	}

	/** Waits until the server calls started so far have answered (AsyncTask.execute runs them one after another). */
	static void settle() {
		boolean[] done = { false };
		((AppContext) RuntimeEnvironment.getApplication()).GetNoLoginStocks("600016#1").setDataDownloadListener(r -> done[0] = true);
		waitFor(() -> done[0]);
	}

	/** Gives the user a holding, bought through the app's simulated trading call. */
	static void hold(String uid, String code, String price, String qty) {
		boolean[] done = { false };
		((AppContext) RuntimeEnvironment.getApplication()).AddStockTrad(uid, code, "1", price, qty, "").setDataDownloadListener(r -> done[0] = "True".equals(r.getR1().getResult()));
		waitFor(() -> done[0]);
	}

	/** The user's holding of a stock as the server reports it. */
	static String position(String uid, String code) {
		String[] got = { null };
		((AppContext) RuntimeEnvironment.getApplication()).GetOneStockChicang(uid, code).setDataDownloadListener(r -> got[0] = r.getR1().getChicang());
		waitFor(() -> got[0] != null);
		return got[0];
	}

	/** The user's positions as the server lists them, code to shares (negative when sold short), once it lists n of them. */
	static Map<String, String> holdings(String uid, int n) {
		Map<String, String> got = new HashMap<>();
		// The whole list is fetched again until at least n codes are seen. Entries from earlier
		// fetches stay in the map and later fetches overwrite them, so a code once seen is kept.
		waitFor(() -> {
			if (got.size() >= n)
				return true;
			boolean[] done = { false };
			((AppContext) RuntimeEnvironment.getApplication()).GetAllStockChichangyinkuiList(uid).setDataDownloadListener(r -> {
				for (User_Obj o : r.getR1())
					got.put(o.getStockCode(), o.getChiCang());
				done[0] = true;
			});
			// Each fetch must answer before the count is checked, so fetches never overlap.
			waitFor(() -> done[0]);
			return got.size() >= n;
		});
		return got;
	}

	/** The user's strategy orders as the server lists them (isClose 0 pending, 1 done). */
	static List<User_Obj> orders(String uid, int isClose) {
		List<List<User_Obj>> got = new ArrayList<>();
		((AppContext) RuntimeEnvironment.getApplication()).GetStockTradeList(uid, isClose, 20, 1).setDataDownloadListener(r -> got.add(r.getR1()));
		waitFor(() -> !got.isEmpty());
		return got.get(0);
	}

	/** The done screen's button returns to Main on the 我 (positions) tab. */
	static void assertBackOnPositions(Activity done, int button) {
		done.findViewById(button).performClick();
		Main_Activity main = next(done, Main_Activity.class);
		// Lets Main's fragments load before the shown fragment is checked.
		settle();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof Content_My_Fragment);
	}

	static String toast() {
		// This is the latest toast of the whole test, so after a click that shows none the
		// previous text is still returned.
		return ShadowToast.getTextOfLatestToast();
	}
}
