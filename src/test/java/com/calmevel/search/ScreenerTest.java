/*
 * Drives the value-mining screener end to end: criteria() opens the criteria page from the search
 * screen's button, and screen() presses criteria buttons, starts the search and builds the result
 * screen from the intent the criteria page sent. The tests then read the extras that were sent,
 * compare the returned stock codes, switch between list and card layouts, add a stock, open a
 * detail and pull to refresh. A further test follows the calculator's margin stock picker from
 * typed filter text to the code shown back on the calculator.
 */
package com.calmevel.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.calmevel.activity.Calculator_Activity;
import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.R;
import com.calmevel.activity.SearchJZWJ_Activity;
import com.calmevel.activity.Search_Activity;
import com.calmevel.activity.Search_GJ_Activity;
import com.calmevel.activity.Search_RZRQ_Activity;
import com.calmevel.adapter.SearchStock2_Adapter;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.home.HomeBase;
import com.calmevel.view.PullToRefreshBase;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The value-mining screener and the margin stock picker of the calculator. */
public class ScreenerTest extends HomeBase {

	/** The criteria page as the history page's button opens it. */
	static SearchJZWJ_Activity criteria() {
		// launch() runs first so the search screen is built in the state the other tests start
		// from.
		launch();
		Search_Activity search = Robolectric.buildActivity(Search_Activity.class).setup().get();
		// Flushing pending fragment transactions puts the fragment's views in place, so button1
		// can be found and clicked.
		search.getSupportFragmentManager().executePendingTransactions();
		search.findViewById(R.id.button1).performClick();
		// The page is built from the intent the search screen actually started, so it sees the
		// same extras a real tap would pass.
		SearchJZWJ_Activity page = Robolectric.buildActivity(SearchJZWJ_Activity.class, shadowOf(search).getNextStartedActivity()).setup().get();
		page.getSupportFragmentManager().executePendingTransactions();
		assertEquals("价值挖掘", text(page.getWindow().getDecorView(), R.id.title_text_main));
		return page;
	}

	/** Taps the criteria buttons, then 开始筛选; returns the result screen once its first page is in. */
	static Search_GJ_Activity screen(int... buttons) {
		// Buttons are pressed in the order given before 开始筛选. With no buttons the screen runs with
		// no criteria chosen.
		SearchJZWJ_Activity page = criteria();
		for (int b : buttons)
			page.findViewById(b).performClick();
		page.findViewById(R.id.to_do_ok_btn).performClick();
		Intent intent = shadowOf(page).getNextStartedActivity();
		Search_GJ_Activity result = Robolectric.buildActivity(Search_GJ_Activity.class, intent).setup().get();
		// Either the empty-result view piggg becomes visible or the list gets a row, so one helper
		// serves both matching and non-matching screens.
		waitFor(() -> result.findViewById(R.id.piggg).getVisibility() == View.VISIBLE || list(result, R.id.list_newsList).getCount() > 0);
		return result;
	}

	/**
	 * The codes go into a TreeSet, so row order and repeated codes do not affect a comparison with
	 * Set.of. Every adapter position is cast to Stock_Obj, so it is only called on lists that have
	 * no loading footer.
	 */
	static Set<String> codes(ListView list) {
		Set<String> s = new TreeSet<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			s.add(((Stock_Obj) list.getAdapter().getItem(i)).getCode());
		return s;
	}

	@Test
	public void criteriaGoToTheServerAndTheResultsShowAsListOrCards() {
		Search_GJ_Activity result = screen(R.id.to_do_earningsgrid, R.id.to_do_caiwujiankang1); // 融资融券, 财务健康 优秀
		Intent sent = result.getIntent();
		// These extras are read off the result screen's own intent, which is the one the criteria
		// page built from the two pressed buttons.
		assertEquals(2, sent.getIntExtra("STOCKTYPE", 0));
		assertEquals(1, sent.getIntExtra("CAIWUJIANKANG", 0));
		assertEquals(1, sent.getIntExtra("SEARCHTYPE", 0));
		ListView list = list(result, R.id.list_newsList);
		assertEquals(Set.of("600036", "600519", "601398"), codes(list));
		// With no footer no further page is pending, so the three codes above are the whole
		// result.
		assertEquals(0, list.getFooterViewsCount()); // all in one page
		assertEquals("筛选结果", text(result.getWindow().getDecorView(), R.id.title_text_main));

		// The card toggle swaps the adapter that the HeaderViewListAdapter wraps. The ListView
		// itself stays the same object.
		result.findViewById(R.id.sousuo_kapian).performClick();
		assertTrue(((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() instanceof SearchStock2_Adapter);
		View card = row(list, 0);
		String code = ((Stock_Obj) list.getAdapter().getItem(0)).getCode();
		// Card order is not fixed, so the expected index depends on the code in row 0: 600036
		// gives 91, 600519 gives 95, and any other code gives 93.
		assertEquals("财务指数: " + (code.equals("600036") ? "91" : code.equals("600519") ? "95" : "93"), text(card, R.id.xuangu_caiwuzhishu));
		assertTrue(text(card, R.id.xuangu_shizhi).matches("市值: [\\d.]+亿"));
		assertEquals(View.VISIBLE, result.findViewById(R.id.sousuo_kapian_bg).getVisibility());
		card.findViewById(R.id.search_stock_add).performClick(); // +自选 (logged out: kept on the phone)
		assertEquals("股票添加成功！", ShadowToast.getTextOfLatestToast());
		// A fresh view for row 0 is fetched, so the check sees the adapter's current state rather
		// than the view that was clicked.
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.search_stock_add_tv).getVisibility());
		result.findViewById(R.id.sousuo_liebiao).performClick();
		assertEquals(View.VISIBLE, result.findViewById(R.id.sousuo_liebiao_bg).getVisibility());
		assertEquals(View.INVISIBLE, result.findViewById(R.id.sousuo_kapian_bg).getVisibility());

		// Position 1 is passed as both position and id. The CODE extra must match the item the
		// adapter holds at that position.
		list.performItemClick(null, 1, 1);
		Intent detail = shadowOf(result).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(((Stock_Obj) list.getAdapter().getItem(1)).getCode(), detail.getStringExtra("CODE"));

		// a pull reloads the first page in place
		PullToRefreshBase<?> pull = (PullToRefreshBase<?>) result.findViewById(R.id.list_newsList);
		pull.setRefreshing();
		waitFor(() -> !pull.isRefreshing());
		// The count is still 3 after the refresh, so the reload replaced the first page instead of
		// appending a second copy.
		assertEquals(3, list.getAdapter().getCount());
	}

	@Test
	public void moreCriteriaNarrowTheResultAndNoMatchOffersANewScreening() {
		Search_GJ_Activity all = screen();
		// Pressing no buttons gives the widest result, 14 rows, as the baseline the later screens
		// narrow.
		assertEquals(14, list(all, R.id.list_newsList).getAdapter().getCount()); // every A-share that is not a fund
		Search_GJ_Activity riskA = screen(R.id.to_do_fengxianzhishu1, R.id.to_do_yjyg1, R.id.to_do_bokongbeita3); // 风险 A, 业绩预增, 贝塔 低
		assertEquals(Set.of("601398"), codes(list(riskA, R.id.list_newsList)));
		Search_GJ_Activity none = screen(R.id.to_do_growthgrid, R.id.to_do_salesgrowthgrid); // 个股期权, 小盘股
		// When nothing matches, piggg is shown in place of rows.
		assertEquals(View.VISIBLE, none.findViewById(R.id.piggg).getVisibility());
		none.findViewById(R.id.open_search).performClick(); // 重新筛选
		// 重新筛选 finishes the result screen, which returns the user to the criteria page rather than
		// opening a new one.
		assertTrue(none.isFinishing());
	}

	@Test
	public void pickAMarginStockForTheCalculator() {
		launch();
		Calculator_Activity calculator = Robolectric.buildActivity(Calculator_Activity.class).setup().get();
		calculator.findViewById(R.id.xuanze_rl).performClick();
		Search_RZRQ_Activity pick = Robolectric.buildActivity(Search_RZRQ_Activity.class, shadowOf(calculator).getNextStartedActivity()).setup().get();
		EditText et = (EditText) pick.findViewById(R.id.search_et);
		ListView list = list(pick, R.id.search_lv_pull);
		// Filtering is checked right after setText with no waiting, so the picker filters
		// synchronously while text is typed.
		et.setText("BYD"); // not a margin stock
		assertEquals(0, list.getAdapter().getCount());
		// The prefix 6000 matches exactly these four margin codes.
		et.setText("6000");
		assertEquals(Set.of("600000", "600016", "600030", "600036"), codes(list));
		pick.findViewById(R.id.search_iv).performClick();
		// The search icon empties the list.
		assertEquals(0, list.getAdapter().getCount());
		et.setText("zsyh");
		list.performItemClick(null, 0, 0);
		assertTrue(pick.isFinishing());
		// Idling the main looper lets the calculator handle the picker's result before its label
		// is read.
		ShadowLooper.idleMainLooper();
		assertEquals("招商银行 SH600036", text(calculator.getWindow().getDecorView(), R.id.codename));
	}
}
