/*
 * Checks the 融资融券 screen (menu row 1) against answers fetched directly from the same API calls the
 * app makes. On the 多空走势 tab it covers the board header and the trend ranking, then the board grid
 * behind the more link. It also covers the 高管买卖 insider-trade list with its detail, and adding a
 * stock to the user's list. Each test opens the screen and waits until the list holds as many rows
 * as the API returned. It then compares the drawn text row by row, taps, and checks the intent
 * that was started. The add test also registers and logs in a user, so its second half depends on
 * the server accepting that account.
 */
package com.calmevel.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.GgMm_Detail_Activity;
import com.calmevel.activity.IndustryDKBKMore_Activity;
import com.calmevel.activity.Login_Activity;
import com.calmevel.activity.Quotation_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.StockByIndustryName_Activity;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.util.PreferenceUtils;

/** The 融资融券 screen's tabs 多空走势 (boards and trend ranking) and 高管买卖 (insider trades). */
public class MarginQuotesTest extends QuotesBase {
	/**
	 * Indexed by the star value plus 3: a star of -3 gives "↓↓↓", 0 gives "-" and 3 gives "↑↑↑". A
	 * star outside -3..3 throws ArrayIndexOutOfBoundsException.
	 */
	private static final String[] ARROWS = { "↓↓↓", "↓↓", "↓", "-", "↑", "↑↑", "↑↑↑" };

	@Test
	public void marginBoardsAndTrendRankingOpenTheirStocks() {
		Quotation_Activity q = openQuotes(1);
		ListView l = list(tab(q, 0), R.id.quotation_margin_stock_dkzs_Pulllv);
		List<Stock_Obj> ranking = api.RZRQZoushiPaihang(20, 1, "", "b.Star desc").getR1();
		rows(l, ranking.size());
		// Position 0 of the outer adapter is the header that holds the board blocks; the ranking
		// rows follow it.
		View header = l.getAdapter().getView(0, null, l);
		// A non-empty fourth board name is taken as the sign that the boards are in. idle() inside
		// the lambda lets the main looper deliver results between checks.
		waitFor(() -> { idle(); return text(header, R.id.dkbk_name_4).length() > 0; });
		List<Stock_Obj> boards = api.RZRQDuokongBankuai("", "ZJE desc").getR1();
		int[] names = { R.id.dkbk_name_1, R.id.dkbk_name_2, R.id.dkbk_name_3, R.id.dkbk_name_4 };
		for (int i = 0; i < 4; i++)
			assertEquals(boards.get(i).getIndustryName(), text(header, names[i]));
		String per = boards.get(0).getDRRZPer(); // a change gets "+" unless it is negative
		// For example, "1.5" must show as "+1.5%", "-0.8" as "-0.8%", and "0" as "+0%".
		assertEquals((per.startsWith("-") ? "" : "+") + per + "%", text(header, R.id.dkbk_drrz_per_1));
		for (int i = 0; i < ranking.size(); i++) { // rows, with the trend as arrows by the star value
			// adapter(l) unwraps the header adapter, so index i here is ranking item i with no
			// header offset.
			View row = adapter(l).getView(i, null, l);
			assertEquals(ranking.get(i).getName(), text(row, R.id.stock_name));
			assertEquals(ARROWS[Integer.parseInt(ranking.get(i).getStar()) + 3], text(row, R.id.stock_yidong));
		}
		// tap counts the header, so position 1 is the first ranking item, ranking.get(0).
		tap(l, 1);
		assertEquals(ranking.get(0).getCode(), started(q, DetailActivity.class).getStringExtra("CODE"));

		// dkbk2 is the second board block, which is why boards.get(1) is expected below.
		header.findViewById(R.id.dkbk2).performClick(); // a board opens its margin stocks
		StockByIndustryName_Activity stocks = next(q, StockByIndustryName_Activity.class);
		assertEquals("yes", stocks.getIntent().getStringExtra("RZRQ"));
		assertEquals(boards.get(1).getIndustryName(), text(stocks, R.id.title_text_main));
		ListView sl = list(stocks.getWindow().getDecorView(), R.id.pulltorefreshlistview);
		List<Stock_Obj> margin = api.GetRZRQHotStocksByIndustryName(20, 1, boards.get(1).getIndustryName()).getR1();
		rows(sl, margin.size());
		assertEquals(margin.get(0).getName(), text(adapter(sl).getView(0, null, sl), R.id.mystock_name));
	}

	@Test
	public void moreShowsAllBoardsOpeningMarginLists() {
		Quotation_Activity q = openQuotes(1);
		ListView l = list(tab(q, 0), R.id.quotation_margin_stock_dkzs_Pulllv);
		l.getAdapter().getView(0, null, l).findViewById(R.id.quotation_margin_more).performClick();
		IndustryDKBKMore_Activity more = next(q, IndustryDKBKMore_Activity.class);
		assertEquals("多空板块", text(more, R.id.title_text_main));
		GridView g = more.findViewById(R.id.listview_hotstock_list);
		List<Stock_Obj> boards = api.RZRQDuokongBankuai("", "ZJE desc").getR1();
		rows(g, boards.size());
		// More than four boards are required, so that the grid shows boards beyond the header's
		// four and the tap on position 4 has a fifth board to hit.
		assertTrue(boards.size() > 4);
		for (int i = 0; i < boards.size(); i++)
			assertEquals(boards.get(i).getIndustryName(), text(g.getAdapter().getView(i, null, g), R.id.dkbk_name_1));
		// A GridView has no headers, so position 4 is boards.get(4).
		tap(g, 4);
		Intent stocks = started(more, StockByIndustryName_Activity.class);
		assertEquals(boards.get(4).getIndustryName(), stocks.getStringExtra("INDUSTRYNAME"));
		assertEquals("yes", stocks.getStringExtra("RZRQ"));
	}

	@Test
	public void insiderTradesListOpensTheTradesOfAStock() {
		Quotation_Activity q = openQuotes(1);
		ListView l = list(tab(q, 1), R.id.pulltorefreshlistview);
		List<Stock_Obj> trades = api.RZRQGaoguanMaimai("code desc").getR1();
		rows(l, trades.size());
		for (int i = 0; i < trades.size(); i++) {
			View row = adapter(l).getView(i, null, l);
			assertEquals(trades.get(i).getName(), text(row, R.id.one_click_stock_name));
			assertEquals(trades.get(i).getBuyOrsale(), text(row, R.id.stock_culture));
		}
		tap(l, 2);
		GgMm_Detail_Activity detail = next(q, GgMm_Detail_Activity.class);
		assertEquals(trades.get(2).getName(), text(detail, R.id.title_text_main));
		String expected = api.RZRQGetGaoGMaiMDetailByStockId(trades.get(2).getCode()).getR1().getResult();
		// The detail text loads after the activity starts, so the test polls until it equals the
		// API's own result string.
		waitFor(() -> { idle(); return text(detail, R.id.ggmm__detail_tv).equals(expected); });
		assertTrue(expected.contains("股"));
	}

	@Test
	public void addKeepsAStockOnceOnThePhoneOrOnTheServerWhenLoggedIn() {
		Quotation_Activity q = openQuotes(1);
		ListView l = list(tab(q, 1), R.id.pulltorefreshlistview);
		rows(l, api.RZRQGaoguanMaimai("code desc").getR1().size());
		// The same row view is clicked twice, so the second click exercises the duplicate check
		// rather than a fresh row.
		View add = adapter(l).getView(0, null, l).findViewById(R.id.one_click_stock_add);
		add.performClick();
		// Not logged in, the first add keeps the stock on the phone; adding the same stock again
		// must give the exists message.
		assertEquals("股票添加成功！", ShadowToast.getTextOfLatestToast());
		add.performClick();
		assertEquals("此股票已存在！", ShadowToast.getTextOfLatestToast());

		String uid = login(); // logged in, the stock goes to the server's list
		// Row 1 is used, so the server-side add is not the stock already kept locally from row 0.
		String code = ((Stock_Obj) adapter(l).getItem(1)).getCode();
		adapter(l).getView(1, null, l).findViewById(R.id.one_click_stock_add).performClick();
		// The logged-in add answers asynchronously with a different toast text than the local add,
		// so the test polls for that text.
		waitFor(() -> { idle(); return "添加成功".equals(ShadowToast.getTextOfLatestToast()); }); // the server's answer
		// Every code in myStocks is followed by a comma, so "600000," cannot match a longer code
		// such as 6000001.
		assertTrue(myStocks(uid).contains(code + ","));
	}

	private static String myStocks(String uid) {
		// Joins the codes of GetMyStocks(uid, 0) as "a,b,"; an empty list gives "".
		StringBuilder b = new StringBuilder();
		for (User_Obj o : new ApiCaller_User().GetMyStocks(uid, 0).getR1())
			b.append(o.getCode()).append(',');
		return b.toString();
	}

	/** Registers a user through the app's own call and logs in on the login screen; returns the user id. */
	private static String login() {
		AppContext app = (AppContext) RuntimeEnvironment.getApplication();
		// A one-element array lets the listener lambda set a flag that waitFor can read, because
		// captured locals must be effectively final.
		boolean[] done = { false };
		// The listener ignores r, so the wait ends on any answer, including a failed registration;
		// the login below then relies on the account existing.
		app.UserRegist("13900001234", "行情测试", "pw123456").setApiLoadObjResultListener(r -> done[0] = true);
		waitFor(() -> done[0]);
		Login_Activity login = open(Login_Activity.class);
		((EditText) login.findViewById(R.id.login_mobile)).setText("13900001234");
		((EditText) login.findViewById(R.id.login_password)).setText("pw123456");
		login.findViewById(R.id.login_button).performClick();
		// The login screen finishing is taken as the sign that the login went through.
		waitFor(login::isFinishing);
		// Returns null when no id has been saved under that preference key.
		return PreferenceUtils.getPrefString(app, "com.investors.version_preferences", 0, "id", null);
	}
}
