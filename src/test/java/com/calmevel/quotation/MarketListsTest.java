/*
 * Follows the links on the 沪深 tab of 股票行情 to the more screens. These are the paged gainers and
 * losers list, the grids of rising and falling industries, and the stock list of one industry,
 * including its refresh and its margin-only variant. Expected contents come from the same API
 * calls the app makes, and each screen is reached by replaying the intent the previous one
 * started. hsHeader is the shared entry point: it returns the header only once both the rising and
 * the falling board blocks are drawn.
 */
package com.calmevel.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.HSlingdie_Activity;
import com.calmevel.activity.IndustryMore_Activity;
import com.calmevel.activity.Quotation_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.StockByIndustryName_Activity;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.view.PullToRefreshListView;

/** More gainers/losers, all rising/falling industries, the stocks of one industry. */
public class MarketListsTest extends QuotesBase {

	/** The 沪深 tab's header once its data are in. */
	private static View hsHeader(Quotation_Activity q) {
		ListView l = list(tab(q, 0), R.id.scrollview_id);
		View header = l.getAdapter().getView(0, null, l);
		// Both fourth board names must be filled; idle() lets the pending results reach the main
		// thread between checks.
		waitFor(() -> { idle(); return text(header, R.id.quotation_hs_candle_name_4).length() > 0 && text(header, R.id.quotation_hs_candle_dietu_name_4).length() > 0; });
		return header;
	}

	private static List<String> names(List<Stock_Obj> l) {
		List<String> n = new ArrayList<>();
		for (Stock_Obj o : l)
			n.add(o.getName());
		return n;
	}

	private static List<String> shown(ListView l, int id) {
		// Draws every row of the unwrapped adapter and reads one text view from each, giving the
		// shown order without headers or footers.
		List<String> n = new ArrayList<>();
		for (int i = 0; i < adapter(l).getCount(); i++)
			n.add(text(adapter(l).getView(i, null, l), id));
		return n;
	}

	@Test
	public void moreGainersLoadsTheNextPageAtTheEnd() {
		Quotation_Activity q = openQuotes(0);
		hsHeader(q).findViewById(R.id.hs_gengduo).performClick();
		HSlingdie_Activity more = next(q, HSlingdie_Activity.class);
		assertEquals("领涨股", text(more, R.id.title_text_main));
		ListView l = list(more.getWindow().getDecorView(), R.id.listview_hotstock_list);
		List<Stock_Obj> all = new ArrayList<>(api.GetHotStocks(10, 1, 1).getR1());
		// getCount is used as the full number of gainers. The checks below need it to equal the
		// size of the two fetched pages, since the list must end with exactly those rows.
		int total = api.GetHotStocks(10, 1, 1).getCount();
		all.addAll(api.GetHotStocks(10, 2, 1).getR1());
		// Only the first page of 10 is in before any scrolling.
		rows(l, 10);
		assertEquals(1, l.getFooterViewsCount()); // 正在加载… while rows remain
		// Scrolling to the last row triggers the load of the next page.
		scrollToEnd(l);
		rows(l, total);
		// Once every row is loaded, the loading footer is gone.
		assertEquals(0, l.getFooterViewsCount());
		assertEquals(names(all), shown(l, R.id.mystock_name));
		// the R mark shows for margin stocks only
		for (int i = 0; i < total; i++)
			assertEquals(all.get(i).getIsRZRQ().equals("0") ? View.GONE : View.VISIBLE,
					adapter(l).getView(i, null, l).findViewById(R.id.mystock_code_R).getVisibility());
		// Position 11 lies in the second page. Expecting all.get(11) means no header precedes the
		// rows here.
		tap(l, 11);
		Intent detail = started(more, DetailActivity.class);
		assertEquals(all.get(11).getCode(), detail.getStringExtra("CODE"));
		assertEquals(all.get(11).getName(), detail.getStringExtra("NAME"));

		// TITLE 0 is what the more link sends after the switch to losers. With 1, the screen is
		// titled 领涨股.
		HSlingdie_Activity losers = open(HSlingdie_Activity.class, "TITLE", 0); // from 跌幅榜
		assertEquals("领跌股", text(losers, R.id.title_text_main));
		ListView ll = list(losers.getWindow().getDecorView(), R.id.listview_hotstock_list);
		rows(ll, 10);
		// In these tests, a third GetHotStocks argument of 0 gives losers and 1 gives gainers.
		assertEquals(names(api.GetHotStocks(10, 1, 0).getR1()), shown(ll, R.id.mystock_name));
	}

	@Test
	public void allRisingOrFallingIndustriesOpenTheirStocks() {
		Quotation_Activity q = openQuotes(0);
		View header = hsHeader(q);
		header.findViewById(R.id.lingdzhangbankuai_gengduo).performClick();
		IndustryMore_Activity rising = next(q, IndustryMore_Activity.class);
		assertEquals("行业板块", text(rising, R.id.title_text_main));
		GridView g = rising.findViewById(R.id.listview_hotstock_list);
		List<Stock_Obj> hot = api.GetHotIndustry().getR1();
		rows(g, hot.size());
		for (int i = 0; i < hot.size(); i++) {
			View cell = g.getAdapter().getView(i, null, g);
			assertEquals(hot.get(i).getIndustryName(), text(cell, R.id.b_name_1));
			// For example, a change of "2.35" shows as "+2.35%" and "-1.2" as "-1.2%"; zero gets a
			// "+".
			assertEquals((Float.parseFloat(hot.get(i).getIndustryZhangfu()) < 0 ? "" : "+") + hot.get(i).getIndustryZhangfu() + "%", text(cell, R.id.b_zf_1));
			assertEquals(hot.get(i).getName(), text(cell, R.id.b_stock_name_1));
		}
		// Grids have no headers, so position 2 is hot.get(2).
		tap(g, 2);
		Intent stocks = started(rising, StockByIndustryName_Activity.class);
		assertEquals(hot.get(2).getIndustryName(), stocks.getStringExtra("INDUSTRYNAME"));
		// "no" because these boards are ordinary industries, not margin boards.
		assertEquals("no", stocks.getStringExtra("RZRQ"));

		// The falling link sits on the same header of the still-open quotes activity, so the next
		// recorded intent is the falling grid.
		header.findViewById(R.id.lingdiebankuai_gengduo).performClick();
		IndustryMore_Activity falling = next(q, IndustryMore_Activity.class);
		GridView gf = falling.findViewById(R.id.listview_hotstock_list);
		List<Stock_Obj> cold = api.GetColdIndustry().getR1();
		rows(gf, cold.size());
		assertEquals(cold.get(0).getIndustryName(), text(gf.getAdapter().getView(0, null, gf), R.id.b_name_1));
	}

	@Test
	public void stocksOfAnIndustryOpenDetailAndRefreshInPlace() {
		Quotation_Activity q = openQuotes(0);
		// The fourth board block is clicked, and its industry is read back from the intent rather
		// than fixed in the test.
		hsHeader(q).findViewById(R.id.quotation_hs_bankuai_dterr_bg4).performClick();
		StockByIndustryName_Activity s = next(q, StockByIndustryName_Activity.class);
		String industry = s.getIntent().getStringExtra("INDUSTRYNAME");
		assertEquals(industry, text(s, R.id.title_text_main));
		List<Stock_Obj> stocks = api.GetHotStocksByIndustryName(20, 1, industry).getR1();
		// At least two stocks are needed so the tap on position 1 below has a second row.
		assertTrue(stocks.size() > 1);
		ListView l = list(s.getWindow().getDecorView(), R.id.pulltorefreshlistview);
		rows(l, stocks.size());
		assertEquals(names(stocks), shown(l, R.id.mystock_name));
		((PullToRefreshListView) s.findViewById(R.id.pulltorefreshlistview)).setRefreshing();
		waitFor(() -> { idle(); return !((PullToRefreshListView) s.findViewById(R.id.pulltorefreshlistview)).isRefreshing(); });
		assertEquals(names(stocks), shown(l, R.id.mystock_name)); // replaced, not appended
		tap(l, 1);
		assertEquals(stocks.get(1).getCode(), started(s, DetailActivity.class).getStringExtra("CODE"));
	}

	@Test
	public void marginListKeepsOnlyMarginStocksAndRowsAddToMyStocks() {
		StockByIndustryName_Activity all = open(StockByIndustryName_Activity.class, "INDUSTRYNAME", "汽车", "RZRQ", "no");
		ListView l = list(all.getWindow().getDecorView(), R.id.pulltorefreshlistview);
		// The plain list of this industry is expected to hold exactly one stock.
		rows(l, 1);
		assertEquals("比亚迪", text(adapter(l).getView(0, null, l), R.id.mystock_name));
		// from a margin board (RZRQ yes) the same industry lists none: 比亚迪 is no margin stock
		StockByIndustryName_Activity margin = open(StockByIndustryName_Activity.class, "INDUSTRYNAME", "汽车", "RZRQ", "yes");
		waitFor(() -> { idle(); return !ShadowDialog.getLatestDialog().isShowing(); }); // the answer is in
		assertEquals(0, adapter(list(margin.getWindow().getDecorView(), R.id.pulltorefreshlistview)).getCount());

		// not logged in, a row's add button keeps the stock on the phone
		View row = l.getAdapter().getView(0, null, l);
		// Before the add, the row's added mark is hidden.
		assertEquals(View.GONE, row.findViewById(R.id.search_stock_add_tv).getVisibility());
		row.findViewById(R.id.search_stock_add).performClick();
		assertEquals("股票添加成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, row.findViewById(R.id.search_stock_add_tv).getVisibility());
		// A freshly drawn view of the same row also shows the mark, so the added state survives a
		// redraw and is not only a change to the clicked view.
		assertEquals(View.VISIBLE, l.getAdapter().getView(0, null, l).findViewById(R.id.search_stock_add_tv).getVisibility());
	}
}
