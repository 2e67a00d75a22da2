/*
 * Holds the flows that the home, edit and search tests share, all run in Robolectric against a
 * live server. launch() drives the app from Splash, through the guide on a first run, to
 * Main_Activity. It waits until the last server name list is in the name database, which search
 * and follow() rely on. login() registers a fresh user and signs in through the login screen. The
 * list, row and names helpers draw rows through the adapter so tests can read and click them.
 * codes() asks the server directly, bypassing the UI, for the stored result.
 */
package com.calmevel.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calmevel.AppTest;
import com.calmevel.activity.GuideActivity;
import com.calmevel.activity.Login_Activity;
import com.calmevel.activity.Main_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.Search_Activity;
import com.calmevel.activity.Splash_Activity;
import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.database.DBStockNameUtil;
import com.calmevel.view.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The steps the home and search tests share: launching the app, logging in, following a stock, reading the my-stocks list. */
public abstract class HomeBase extends AppTest {
	/**
	 * Counts registrations so each login() uses a new phone number. The field is static, so the
	 * count carries across tests in the same JVM.
	 */
	private static int users;

	/** Starts the app from its launcher (Splash, the guide on a first run) up to the home screen, once the name lists are in. */
	public static Main_Activity launch() {
		Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
		// Idles the main looper through 2100 ms of simulated time before checking the database and
		// the next started activity.
		ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
		DBStockNameUtil db = new DBStockNameUtil(splash);
		waitFor(() -> !db.listLikeStock3("510050").isEmpty()); // the last name list has been appended
		// Splash starts either GuideActivity or Main_Activity. For the guide, the pager is moved
		// to item 3 and open is tapped, and the intent that tap starts is used instead.
		Intent next = shadowOf(splash).getNextStartedActivity();
		if (next.getComponent().getClassName().equals(GuideActivity.class.getName())) {
			GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
			((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(3);
			ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
			guide.findViewById(R.id.open).performClick();
			next = shadowOf(guide).getNextStartedActivity();
		}
		return Robolectric.buildActivity(Main_Activity.class, next).setup().get();
	}

	/** Registers a user through the app's register call and logs in on the login screen; returns the user id. */
	public static String login() {
		// %04d pads the counter to four digits, so the first user gets 13700000001. Past 9999 the
		// number grows longer.
		String phone = "1370000" + String.format("%04d", ++users);
		new ApiCaller_User().UserRegist(phone, "自选" + users, "pw123456");
		Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
		((EditText) login.findViewById(R.id.login_mobile)).setText(phone);
		((EditText) login.findViewById(R.id.login_password)).setText("pw123456");
		login.findViewById(R.id.login_button).performClick();
		// A successful login finishes the activity. The id is then read from the preferences file
		// and key the app writes it to.
		waitFor(login::isFinishing);
		return PreferenceUtils.getPrefString(login, "com.investors.version_preferences", 0, "id", null);
	}

	/** The search screen as the my-stocks tab opens it, with the query typed. */
	public static Search_Activity search(String query) {
		Search_Activity search = Robolectric.buildActivity(Search_Activity.class).setup().get();
		((EditText) search.findViewById(R.id.search_et)).setText(query);
		// Applies pending fragment transactions so the result list is in place before the caller
		// reads it.
		search.getSupportFragmentManager().executePendingTransactions();
		return search;
	}

	/** The list inside a pull-to-refresh view. */
	public static ListView list(Activity a, int id) {
		return (ListView) ((PullToRefreshBase<?>) a.findViewById(id)).getRefreshableView();
	}

	/** Row i of the list, as its adapter draws it. */
	public static View row(ListView list, int i) {
		// A null convertView makes the adapter build a new view each call. Clicks on that view go
		// to the listeners the adapter sets while drawing it.
		return list.getAdapter().getView(i, null, list);
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Finds the stock on the search screen and taps the '+' of the first row; waits for the toast. */
	public static void follow(String query) {
		Search_Activity search = search(query);
		ShadowToast.reset();
		// Always taps the first row, so the query must bring the wanted stock to the top.
		row(list(search, R.id.search_listview_pull), 0).findViewById(R.id.search_stock_add).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
	}

	static ListView list(Main_Activity main) {
		return list(main, R.id.pulltorefresh_mystock_swipelistview);
	}

	static List<String> names(Main_Activity main) {
		List<String> l = new ArrayList<>();
		for (int i = 0; i < list(main).getAdapter().getCount(); i++)
			l.add(((User_Obj) list(main).getAdapter().getItem(i)).getName());
		return l;
	}

	/** The home screen once its my-stocks list has the number of rows and its refresh has ended. */
	static Main_Activity mainWith(int rows) {
		// Builds a new Main_Activity each call. zoushi_move turning GONE is taken as the end of
		// its refresh.
		Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
		waitFor(() -> names(main).size() == rows && main.findViewById(R.id.zoushi_move).getVisibility() == View.GONE);
		return main;
	}

	/** The codes of the user's stocks the server holds for the market type (0 all). */
	static String codes(String id, int type) {
		List<String> l = new ArrayList<>();
		// Reads the server directly rather than the screen. toString gives the '[a, b]' form the
		// tests compare against.
		for (User_Obj o : new ApiCaller_User().GetMyStocks(id, type).getR1())
			l.add(o.getCode());
		return l.toString();
	}
}
