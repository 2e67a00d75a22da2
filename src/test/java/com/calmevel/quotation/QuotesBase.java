/*
 * Helpers shared by the quote tests. They open screens the way the app does and replay started
 * intents into new activities. They also reach the list inside tabs and pull-to-refresh wrappers,
 * and poll while running the main looper so asynchronous answers land. Everything runs on
 * Robolectric's main looper, so any wait must go through idle(); otherwise results posted to the
 * main thread never arrive. api holds the reference answers against which the screens are
 * compared.
 */
package com.calmevel.quotation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.calmevel.AppTest;
import com.calmevel.activity.Main_Activity;
import com.calmevel.activity.Quotation_Activity;
import com.calmevel.activity.R;
import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.view.PullToRefreshListView;

/** What the quote tests share: a fixed market clock (a Wednesday after the close), the screens as the app opens them. */
abstract class QuotesBase extends AppTest {
	/** The server's own answers, fetched as the app fetches them, to compare the screens with. */
	static ApiCaller_Stock api;

	@BeforeClass
	public static void clock() {
		// Set once before any test of the class and cleared in clockOff, so it does not carry over
		// to other test classes run in the same JVM.
		System.setProperty("standin.clock", "2026-06-10 16:00");
		api = new ApiCaller_Stock();
	}

	@AfterClass
	public static void clockOff() {
		System.clearProperty("standin.clock");
	}

	static void idle() {
		// Runs the paused main looper forward 50 ms, executing posted tasks and any delayed ones
		// that fall due; the waitFor loops call this so each check sees new results.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** Home screen, 行情 tab, then the menu row (0 股票行情, 1 融资融券, 2 个股期权). */
	static Quotation_Activity openQuotes(int row) {
		Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
		idle();
		// Idling after each step lets the tab switch and the menu's adapter settle before the next
		// step uses them.
		main.findViewById(R.id.dh_lay_hangqing).performClick();
		idle();
		ListView menu = main.findViewById(R.id.leftList);
		// The row index serves as both position and id.
		menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
		return next(main, Quotation_Activity.class);
	}

	static <A extends Activity> A open(Class<A> c, Object... extras) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
		// Extras come as key/value pairs. Integer values become int extras and any other value is
		// cast to String, so other types throw ClassCastException and an odd count throws
		// ArrayIndexOutOfBoundsException.
		for (int k = 0; k < extras.length; k += 2)
			if (extras[k + 1] instanceof Integer)
				i.putExtra((String) extras[k], (Integer) extras[k + 1]);
			else
				i.putExtra((String) extras[k], (String) extras[k + 1]);
		return Robolectric.buildActivity(c, i).setup().get();
	}

	/** The intent the activity started last, asserting its target. */
	static Intent started(Activity from, Class<? extends Activity> expected) {
		// getNextStartedActivity consumes the intent, so each start can be checked only once. If
		// nothing was started, getComponent fails with a NullPointerException.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), i.getComponent().getClassName());
		return i;
	}

	/** Starts the activity the given one started last, as the system would. */
	static <A extends Activity> A next(Activity from, Class<A> expected) {
		// started asserts the target first, so a wrong screen fails here instead of building the
		// wrong activity.
		return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
	}

	/** The page fragment of a tab host's pager, after showing that page. */
	static View tab(FragmentActivity a, int page) {
		ViewPager pager = a.findViewById(R.id.tabs_pager);
		pager.setCurrentItem(page, false);
		idle();
		// The tag follows the form FragmentPagerAdapter gives its pages. The fragment exists only
		// once the pager has created it, which is why setCurrentItem and idle come first.
		Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + page);
		return f.getView();
	}

	static ListView list(View root, int id) {
		View v = root.findViewById(id);
		// The refreshable wrapper holds an inner ListView, which owns the adapter and rows the
		// tests read.
		return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
	}

	/** Waits until the list holds n rows besides its headers and footers. */
	static void rows(AbsListView l, int n) {
		// Counts the unwrapped adapter, so headers and footers never count toward n.
		waitFor(() -> { idle(); return adapter(l).getCount() == n; });
	}

	static ListAdapter adapter(AbsListView l) {
		ListAdapter a = l.getAdapter();
		// A ListView with headers or footers wraps its adapter in HeaderViewListAdapter;
		// unwrapping makes data positions start at 0.
		return a instanceof android.widget.HeaderViewListAdapter ? ((android.widget.HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	/** The text of a view in row i (counting the list's headers) as the list draws it. */
	static String cell(AbsListView l, int i, int id) {
		// Uses the outer adapter, so with one header, i = 1 is the first data row.
		return text(l.getAdapter().getView(i, null, l), id);
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Taps row i (counting headers), as a finger on it does. */
	static void tap(AbsListView l, int i) {
		// Passes the same view, position and id that the list would pass on a real tap.
		l.performItemClick(l.getAdapter().getView(i, null, l), i, l.getAdapter().getItemId(i));
	}

	/** Scrolls to the list's end, as a user flinging it does. */
	static void scrollToEnd(ListView l) {
		// For example, 10 rows and one footer give a count of 11, and position 9 is selected.
		l.setSelection(l.getAdapter().getCount() - l.getFooterViewsCount() - 1); // the last row; a loading footer can't be selected
		idle();
	}
}
