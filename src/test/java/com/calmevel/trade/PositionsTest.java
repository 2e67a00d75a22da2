/*
 * Covers the 我 tab: account cash and value, stock and option holdings, the detail of one holding,
 * deleting holdings, the strategy and completed order lists, and the login prompts shown when
 * logged out. Each test seeds the server through ApiCaller_User for a freshly logged-in user,
 * dated TODAY, and then opens the tab with meTab(). Lists on this tab reserve row 0, so the tests
 * read data from row 1 or after getHeaderViewsCount(). Deletion is checked both in the list and
 * against the server's holding lists.
 */
package com.calmevel.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;

import com.calmevel.activity.DingDanMore2_Activity;
import com.calmevel.activity.DingDanMore_Activity;
import com.calmevel.activity.Login_Activity;
import com.calmevel.activity.Main_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.Stock_Position_Activity;
import com.calmevel.activity.Stock_Position_Option_Activity;
import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.view.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The 我 tab's account, holdings, one holding's detail, deleting, and the order lists. */
public class PositionsTest extends TradeBase {
	/**
	 * ISO date, computed once per test class, so every trade a test seeds falls on the same day.
	 */
	static final String TODAY = java.time.LocalDate.now().toString();

	static String option() {
		// Takes the name of the first option in the first page of the 510050 option list and uses
		// it as the traded option.
		return new ApiCaller_Stock().QqGetStockRightList(10, 1, "0", "510050").getR1().get(0).getMingcheng();
	}

	/** The 我 tab of the home screen, with one of its three buttons pressed. */
	static Main_Activity meTab(int button) {
		Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
		// dh_lay3 opens the 我 tab; the button then picks one of its three panels.
		click(main.findViewById(R.id.dh_lay3));
		click(main.findViewById(button));
		return main;
	}

	@Test
	public void accountSummaryAndHoldingsOnTheMeTab() {
		String user = login();
		ApiCaller_User api = new ApiCaller_User();
		api.AddStockTrade(user, "600000", "1", "15.00", "1000", TODAY);
		String opt = option();
		api.QqBuyAndSale(user, opt, "1", "0.05", "100", TODAY);
		Main_Activity main = meTab(R.id.zhgl_btn);
		// The expected cash is 1,000,000 less 15.00 × 1000 and 0.05 × 100, that is 15,005 below
		// it.
		waitFor(() -> text(main, R.id.position_xianjin).equals("￥984,995.00"));
		assertTrue(text(main, R.id.position_shizhi).startsWith("￥15,"));
		ListView stocks = (ListView) main.findViewById(R.id.position_stock_listview);
		ListView options = (ListView) main.findViewById(R.id.position_stock_listview2);
		// Two entries in each list means one reserved row plus the single holding, so the holding
		// is at row 1.
		waitFor(() -> stocks.getAdapter().getCount() == 2 && options.getAdapter().getCount() == 2);
		View row = row(stocks, 1);
		assertEquals("浦发银行", text(row, R.id.chicang_stock_name));
		// chicang_stock_price shows the quantity and chicang_stock_zhangfu shows the cost of the
		// holding.
		assertEquals("1000", text(row, R.id.chicang_stock_price));
		assertEquals("￥15.0", text(row, R.id.chicang_stock_zhangfu));
		assertEquals("买入开仓", text(row(options, 1), R.id.chicang_stock_type));

		stocks.performItemClick(row, 1, 1);
		Activity one = next(main);
		assertTrue(one instanceof Stock_Position_Activity);
		options.performItemClick(row(options, 1), 1, 1);
		Activity oneOption = next(main);
		assertTrue(oneOption instanceof Stock_Position_Option_Activity);
		waitFor(() -> text(oneOption, R.id.shuliang).equals("100"));
		assertEquals("买入开仓", text(oneOption, R.id.qiquanleixing));
		assertEquals("0.0500", text(oneOption, R.id.tanbochengben));
		ListView optTrades = ((PullToRefreshListView) oneOption.findViewById(R.id.pulltorefreshlistview)).getRefreshableView();
		// Exactly one trade row in addition to the header and footer rows, which is the single
		// option buy seeded above.
		waitFor(() -> optTrades.getAdapter().getCount() == 1 + optTrades.getHeaderViewsCount() + optTrades.getFooterViewsCount());
		assertEquals("买入开仓", text(row(optTrades, optTrades.getHeaderViewsCount()), R.id.leixing));
	}

	@Test
	public void holdingShowsProfitAndTradeHistory() {
		String user = login();
		ApiCaller_User api = new ApiCaller_User();
		api.AddStockTrade(user, "600000", "1", "15.00", "1000", TODAY);
		// Type "2" sells 400 of the 1000 bought, leaving the 600 the screen must show.
		api.AddStockTrade(user, "600000", "2", "16.00", "400", TODAY);
		Activity one = start(Stock_Position_Activity.class, new Intent().putExtra("STOCKNAME", "浦发银行").putExtra("STOCKCODE", "600000"));
		waitFor(() -> text(one, R.id.mystock_position).equals("600"));
		assertEquals("SH600000", text(one, R.id.mystock_code));
		assertEquals("14.33", text(one, R.id.mystock_tanbaochengben)); // diluted: (15000 - 6400) / 600
		ListView trades = ((PullToRefreshListView) one.findViewById(R.id.pulltorefreshlistview)).getRefreshableView();
		waitFor(() -> trades.getAdapter().getCount() >= 2);
		// The newest trade, the sell, is in the first row after the headers.
		assertEquals("普通卖出", text(row(trades, trades.getHeaderViewsCount()), R.id.leixing));
		assertEquals("400", text(row(trades, trades.getHeaderViewsCount()), R.id.shuliang));
	}

	@Test
	public void deleteAStockHoldingAndAnOptionHolding() {
		String user = login();
		ApiCaller_User api = new ApiCaller_User();
		api.AddStockTrade(user, "600000", "1", "15.00", "1000", TODAY);
		api.QqBuyAndSale(user, option(), "1", "0.05", "100", TODAY);
		Main_Activity main = meTab(R.id.zhgl_btn);
		ListView stocks = (ListView) main.findViewById(R.id.position_stock_listview);
		ListView options = (ListView) main.findViewById(R.id.position_stock_listview2);
		waitFor(() -> stocks.getAdapter().getCount() == 2 && options.getAdapter().getCount() == 2);
		// Tapping the list header enters edit mode, and its text changes to 取消 as proof.
		click(main.findViewById(R.id.chicang_stock_name));
		assertEquals("取消", text(main, R.id.chicang_stock_name));
		click(row(stocks, 1).findViewById(R.id.chicang_bianji));
		Dialog d = ShadowDialog.getLatestDialog();
		click(d.findViewById(R.id.position_bianji_quedinhg));
		waitFor(() -> stocks.getAdapter().getCount() == 1);
		assertEquals("删除完成", toast());
		// The option list has its own edit toggle and its own confirm dialog, with a different
		// confirm button.
		click(main.findViewById(R.id.chicang_stock_name2));
		click(row(options, 1).findViewById(R.id.chicang_bianji));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_jincang_confirm));
		waitFor(() -> options.getAdapter().getCount() == 1);
		// Empty server-side holding lists show the deletes reached the server, not only the
		// visible list.
		assertEquals(0, api.GetAllStockChichangyinkuiList(user).getR1().size());
		assertEquals(0, api.QqGetAllQqChichangyinkuiList(user).getR1().size());
	}

	@Test
	public void strategyOrdersAndHistoryPaged() {
		String user = login();
		ApiCaller_User api = new ApiCaller_User();
		// Twelve strategy orders for 600000, enough to need a second page in the full order list.
		for (int i = 0; i < 12; i++)
			api.AddCelveStockTrade(user, "600000", "1", "15.00", "100", TODAY, "4", "1", "0", "0");
		api.AddStockTrade(user, "600016", "1", "9.90", "100", TODAY);
		Main_Activity main = meTab(R.id.ddjl_btn);
		ListView pending = (ListView) main.findViewById(R.id.lv);
		// The tab previews only three of the twelve strategy orders.
		waitFor(() -> pending.getAdapter() != null && pending.getAdapter().getCount() == 3);
		assertEquals("来自T+0交易", text(row(pending, 0), R.id.dd_stock_laizi));
		click(main.findViewById(R.id.dingdan_more1));
		Activity more = next(main);
		assertTrue(more instanceof DingDanMore_Activity);
		ListView all = ((PullToRefreshListView) more.findViewById(R.id.Hot_listview)).getRefreshableView();
		// The first page of the full list holds ten orders.
		waitFor(() -> all.getAdapter().getCount() - all.getFooterViewsCount() == 10);
		row(all, 9); // scrolled to the end: the next page loads
		// The second page adds the remaining two.
		waitFor(() -> all.getAdapter().getCount() - all.getFooterViewsCount() == 12);

		Main_Activity main2 = meTab(R.id.ccyk_btn);
		ListView done = (ListView) main2.findViewById(R.id.dingdan_listview2);
		// Only the plain 600016 trade appears among completed orders; the strategy orders are not
		// in this list.
		waitFor(() -> done.getAdapter() != null && done.getAdapter().getCount() == 1);
		assertEquals("民生银行", text(row(done, 0), R.id.dd_stockname_tv));
		click(main2.findViewById(R.id.dingdan_more2));
		Activity more2 = next(main2);
		assertTrue(more2 instanceof DingDanMore2_Activity);
		ListView all2 = ((PullToRefreshListView) more2.findViewById(R.id.listview)).getRefreshableView();
		waitFor(() -> all2.getAdapter().getCount() - all2.getFooterViewsCount() == 1);
	}

	@Test
	public void loggedOutTheMeTabAsksToLogIn() {
		// Each pair is a panel button and the login prompt that panel shows when no one is logged
		// in.
		for (int[] b : new int[][] { { R.id.zhgl_btn, R.id.position_weidenglu }, { R.id.ddjl_btn, R.id.weidenglu }, { R.id.ccyk_btn, R.id.weiwcailiao } }) {
			Main_Activity main = meTab(b[0]);
			View prompt = main.findViewById(b[1]);
			assertEquals(View.VISIBLE, prompt.getVisibility());
			click(prompt);
			assertEquals(Login_Activity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void loggingInFromTheAccountTabShowsTheAccount() {
		String user = login();
		// Opening the tab once while logged in leaves an account loaded.
		Main_Activity before = meTab(R.id.zhgl_btn); // the account is now cached
		waitFor(() -> text(before, R.id.position_xianjin).startsWith("￥"));
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.investors.version_preferences", Context.MODE_PRIVATE);
		// Removing id from these preferences is what the tab reads as logged out.
		prefs.edit().remove("id").commit(); // logged out, the tab asks to log in
		ActivityController<Main_Activity> c = Robolectric.buildActivity(Main_Activity.class).setup();
		click(c.get().findViewById(R.id.dh_lay3));
		click(c.get().findViewById(R.id.zhgl_btn));
		assertEquals(View.VISIBLE, c.get().findViewById(R.id.position_weidenglu).getVisibility());
		prefs.edit().putString("id", user).commit(); // logged in on the login screen, then back
		// Driving the activity through stop and restart makes the tab read the login state again
		// when it resumes.
		c.pause().stop().restart().resume();
		waitFor(() -> text(c.get(), R.id.position_xianjin).startsWith("￥"));
	}

	@Test
	public void deletingAHoldingTheServerNoLongerHasFails() {
		String user = login();
		ApiCaller_User api = new ApiCaller_User();
		api.AddStockTrade(user, "600000", "1", "15.00", "1000", TODAY);
		Main_Activity main = meTab(R.id.zhgl_btn);
		ListView stocks = (ListView) main.findViewById(R.id.position_stock_listview);
		waitFor(() -> stocks.getAdapter().getCount() == 2);
		// The holding is deleted on the server while the list still shows it.
		api.DelStockTrade(user, "600000", "1");
		click(main.findViewById(R.id.chicang_stock_name));
		click(row(stocks, 1).findViewById(R.id.chicang_bianji));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.position_bianji_quedinhg));
		waitFor(() -> "删除失败".equals(toast()));
		// After the failed delete the row stays: one reserved row plus the holding.
		assertEquals(2, stocks.getAdapter().getCount());
	}
}
