/*
 * Exercises Search_Activity: a code or pinyin query fills the name fragment's list, an empty query
 * shows the history fragment, and the hot-stocks page loads in pages with a loading footer.
 * fromSearchBar reaches the screen as the main tab sends it, type sets the query and runs the
 * fragment transactions at once so content returns the current fragment, and rows renders each
 * adapter item to read one view's text. Row clicks are checked by the intent each one starts.
 */
package com.calmevel.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.Main_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.Search_Activity;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.fragment.search.Search_Stock_LS_Fragment;
import com.calmevel.fragment.search.Search_Stock_Name_Fragment;
import com.calmevel.home.HomeBase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Finding a stock by code or pinyin, the search history, and the hot stocks. */
public class SearchTest extends HomeBase {

	/** The search screen as the my-stocks tab's search bar opens it. */
	static Search_Activity fromSearchBar() {
		// The search bar's click is caught as an intent and that intent builds the activity, so it
		// gets the same extras the app sends.
		Main_Activity main = launch();
		main.findViewById(R.id.zixuan_serarch).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Search_Activity.class.getName(), intent.getComponent().getClassName());
		Search_Activity search = Robolectric.buildActivity(Search_Activity.class, intent).setup().get();
		search.getSupportFragmentManager().executePendingTransactions();
		return search;
	}

	/**
	 * Each edit can swap fragments, so pending transactions run at once before the caller looks up
	 * the list.
	 */
	static void type(Search_Activity search, String text) {
		((EditText) search.findViewById(R.id.search_et)).setText(text);
		search.getSupportFragmentManager().executePendingTransactions();
	}

	/**
	 * Renders every item into a new view so that rows off screen are read too; an empty adapter
	 * gives an empty list.
	 */
	static List<String> rows(AbsListView list, int id) {
		List<String> l = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			l.add(text(list.getAdapter().getView(i, null, list), id));
		return l;
	}

	static Object content(Search_Activity search) {
		return search.getSupportFragmentManager().findFragmentById(R.id.activity_content);
	}

	@Test
	public void findByCodeOrPinyinThenAddOrOpen() {
		Search_Activity search = fromSearchBar();
		// ZG matches pinyin initials across markets; 中国平安 appears twice, once SH and once HK, so a
		// name alone does not pick a row.
		type(search, "ZG");
		assertTrue(content(search) instanceof Search_Stock_Name_Fragment);
		ListView list = list(search, R.id.search_listview_pull);
		assertEquals(List.of("中国国航", "中国南车", "中国平安", "中国移动", "中国平安"), rows(list, R.id.search_stock_name));
		assertEquals(List.of("SH601111", "SH601766", "SH601318", "HK00941", "HK02318"), rows(list, R.id.search_stock_code));
		// A numeric query matches by code, and a query with no match leaves an empty adapter.
		type(search, "3000");
		assertEquals(List.of("SZ300059"), rows(list(search, R.id.search_listview_pull), R.id.search_stock_code));
		type(search, "ZZZ");
		assertEquals(0, list(search, R.id.search_listview_pull).getAdapter().getCount());

		type(search, "zgyd"); // lower case finds the upper-case pinyin too
		// The list is looked up again after the new query.
		list = list(search, R.id.search_listview_pull);
		// The add button follows the row's stock, toasts success and shows the added marker on
		// that same row.
		row(list, 0).findViewById(R.id.search_stock_add).performClick();
		assertEquals("股票添加成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.search_stock_add_tv).getVisibility());
		list.performItemClick(null, 0, 0);
		Intent detail = shadowOf(search).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("00941", detail.getStringExtra("CODE"));
		assertEquals("中国移动", detail.getStringExtra("NAME"));
		assertEquals("HK", detail.getStringExtra("DETAIL"));

		// Clearing the query brings back the history fragment.
		type(search, "");
		assertTrue(content(search) instanceof Search_Stock_LS_Fragment);
	}

	@Test
	public void historyKeepsOpenedStocksNewestFirstAndClears() {
		Search_Activity search = fromSearchBar();
		// BYD and byd open the same stock, which is kept once and not moved forward, so newest
		// first gives 浦发银行, 苹果, 比亚迪.
		String[] queries = { "BYD", "AAPL", "byd", "PFYH" };
		for (String q : queries) {
			type(search, q);
			list(search, R.id.search_listview_pull).performItemClick(null, 0, 0);
		}
		follow("WLY"); // a followed stock is not kept in the history
		type(search, "WLY");
		list(search, R.id.search_listview_pull).performItemClick(null, 0, 0);
		type(search, "");
		GridView history = (GridView) search.findViewById(R.id.search_listview_ls);
		assertEquals(List.of("浦发银行", "苹果", "比亚迪"), rows(history, R.id.search_stock_name));
		// With history present, the empty-history hint search_tv_lishi is hidden.
		assertEquals(View.GONE, search.findViewById(R.id.search_tv_lishi).getVisibility());
		// Earlier row clicks started intents too, so they are cleared to read only the next one.
		shadowOf(search).clearNextStartedActivities();
		history.performItemClick(null, 1, 1);
		Intent detail = shadowOf(search).getNextStartedActivity();
		assertEquals("AAPL", detail.getStringExtra("CODE"));
		assertEquals("US", detail.getStringExtra("DETAIL"));

		// Clearing empties the grid and shows the hint again.
		search.findViewById(R.id.text_qingchulishi).performClick();
		assertEquals(0, history.getAdapter().getCount());
		assertEquals(View.VISIBLE, search.findViewById(R.id.search_tv_lishi).getVisibility());
		// the history page also opens on the search screen of the empty list's button
		Search_Activity plain = Robolectric.buildActivity(Search_Activity.class).setup().get();
		assertTrue(content(plain) instanceof Search_Stock_LS_Fragment);
	}

	@Test
	public void hotStocksPageInAndOpenTheDetail() {
		Search_Activity search = fromSearchBar();
		ViewPager pager = (ViewPager) search.findViewById(R.id.tabs_pager);
		assertEquals("热        门", pager.getAdapter().getPageTitle(0));
		assertEquals(0, pager.getCurrentItem());
		ListView hot = list(search, R.id.search_listview_pull);
		waitFor(() -> hot.getAdapter().getCount() == 16); // the first page of 15 and the loading footer
		assertEquals(1, hot.getFooterViewsCount());
		// Waits until the pool is idle so that the completed count then measures only the next
		// page's request.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
		long done = pool.getCompletedTaskCount();
		serverDown(() -> {
			// Reports a scroll with first visible 10, 6 visible and 16 in all, so 10 + 6 reaches
			// the end and the next page is asked for.
			shadowOf(hot).getOnScrollListener().onScroll(hot, 10, 6, 16);
			waitFor(() -> pool.getCompletedTaskCount() > done); // the next page fails
		});
		waitFor(() -> true); // the failed reply reaches the list
		// The failed page adds nothing, so the first 15 rows and the footer remain.
		assertEquals(16, hot.getAdapter().getCount());
		shadowOf(hot).getOnScrollListener().onScroll(hot, 10, 6, 16); // and is asked for again
		waitFor(() -> hot.getAdapter().getCount() == 16 && hot.getFooterViewsCount() == 0); // all 16 A-shares and ETFs
		List<String> names = new ArrayList<>();
		for (int i = 0; i < 16; i++)
			names.add(((Stock_Obj) hot.getAdapter().getItem(i)).getName());
		assertTrue(names.contains("贵州茅台") && names.contains("华夏上证50ETF"));
		// The item's own name is compared with the NAME extra the row click sends.
		hot.performItemClick(null, 3, 3);
		Intent detail = shadowOf(search).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(names.get(3), detail.getStringExtra("NAME"));
	}
}
