/*
 * Checks the 行情 menu and the four tabs of the 股票行情 screen against the API answers the app
 * receives. It covers which fragment each menu row puts in the container and the 沪深 header with
 * its indices, boards and gainers. It also covers the switch to losers, the Hong Kong and US tabs
 * with their indices and hot stocks, and the global index list. Each test waits until both the
 * rows and the header texts are filled, compares drawn text with the API objects, then clicks and
 * checks the started intent. find and assertIndex check index blocks by code rather than by their
 * position in the API's list.
 */
package com.calmevel.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;

import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.HSlingdie_Activity;
import com.calmevel.activity.IndustryMore_Activity;
import com.calmevel.activity.Quotation_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.Sina_View_Activity;
import com.calmevel.activity.StockByIndustryName_Activity;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.fragment.quotation.Quotation_Margin_Stock_Fragment;
import com.calmevel.fragment.quotation.Quotation_Option_Stock_Fragment;
import com.calmevel.fragment.quotation.Quotation_Stock_Fragment;

/** The 行情 tab's menu and the 股票行情 screen's tabs 沪深, 港股, 美股, 环球. */
public class StockQuotesTest extends QuotesBase {

	private static Stock_Obj find(List<Stock_Obj> l, String code) {
		// Linear search by code; a missing code fails the test with that code as the message
		// instead of returning null.
		for (Stock_Obj o : l)
			if (o.getCode().equals(code))
				return o;
		throw new AssertionError(code);
	}

	/** An index block shows the server's price and its change with a sign. */
	private static void assertIndex(View header, int price, int zf, Stock_Obj o) {
		// The price is compared as String.valueOf(getCurrentPrice()), so the screen must print it
		// in the same form.
		assertEquals(String.valueOf(o.getCurrentPrice()), text(header, price));
		// The sign comes from getZhangdie and the number from getZhangfu. For example, zhangdie
		// "12.3" with zhangfu "0.41" must show "+0.41%", and a zhangdie of 0 also gets "+".
		assertEquals((Float.parseFloat(o.getZhangdie()) >= 0 ? "+" : "") + o.getZhangfu() + "%", text(header, zf));
	}

	@Test
	public void menuRowsOpenTheQuotesScreens() {
		Quotation_Activity q = openQuotes(0);
		assertEquals("股票行情", text(q, R.id.title_text_main));
		// The type of the container fragment tells which screen the menu row opened.
		assertTrue(q.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Quotation_Stock_Fragment);
		// The title of tab 1 separates this pager's tabs from the margin screen's.
		assertEquals("港股", ((ViewPager) q.findViewById(R.id.tabs_pager)).getAdapter().getPageTitle(1));

		q = openQuotes(1);
		assertEquals("融资融券", text(q, R.id.title_text_main));
		assertTrue(q.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Quotation_Margin_Stock_Fragment);
		assertEquals("高管买卖", ((ViewPager) q.findViewById(R.id.tabs_pager)).getAdapter().getPageTitle(1));

		q = openQuotes(2); // the title is rewritten for display
		assertEquals("个股期权(模拟数据)", text(q, R.id.title_text_main));
		assertTrue(q.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Quotation_Option_Stock_Fragment);
	}

	@Test
	public void shanghaiShenzhenShowsIndicesBoardsAndGainers() {
		Quotation_Activity q = openQuotes(0);
		ListView l = list(tab(q, 0), R.id.scrollview_id);
		List<Stock_Obj> gainers = api.GetHotStocks(10, 1, 1).getR1();
		rows(l, gainers.size());
		// Position 0 of the outer adapter is the header above the gainer rows.
		View header = l.getAdapter().getView(0, null, l);
		List<Stock_Obj> idx = api.GetHuzhi().getR1();
		// The header parts fill separately, so the test waits for an index price, the first rising
		// board and the first falling board.
		waitFor(() -> text(header, R.id.quotation_hs_chuangye_zhishu_jiaqian).length() > 0 && text(header, R.id.quotation_hs_candle_name_1).length() > 0
				&& text(header, R.id.quotation_hs_candle_dietu_name_1).length() > 0);
		// The three blocks are matched to indices sh000001, sz399001 and sz399006.
		assertIndex(header, R.id.quotation_hs_shangzheng_zhishu_jiaqian, R.id.quotation_hs_shangzheng_zhishu_zhangfu, find(idx, "sh000001"));
		assertIndex(header, R.id.quotation_hs_shencheng_zhishu_jiaqian, R.id.quotation_hs_shencheng_zhishu_zhangfu, find(idx, "sz399001"));
		assertIndex(header, R.id.quotation_hs_chuangye_zhishu_jiaqian, R.id.quotation_hs_chuangye_zhishu_zhangfu, find(idx, "sz399006"));
		List<Stock_Obj> hot = api.GetHotIndustry().getR1(), cold = api.GetColdIndustry().getR1();
		assertEquals(hot.get(0).getIndustryName(), text(header, R.id.quotation_hs_candle_name_1));
		// The fourth rising board block also shows that board's stock name.
		assertEquals(hot.get(3).getName(), text(header, R.id.quotation_hs_candle_gupiao_name4));
		assertEquals(cold.get(0).getIndustryName(), text(header, R.id.quotation_hs_candle_dietu_name_1));
		for (int i = 0; i < gainers.size(); i++)
			assertEquals(gainers.get(i).getName(), cell(l, i + 1, R.id.mystock_name));
		// Shanghai and Shenzhen prices carry a ￥ prefix.
		assertEquals("￥" + gainers.get(0).getCurrentPrice(), cell(l, 1, R.id.mystock_price));

		// Each click below records one intent, which started checks and consumes before the next
		// click.
		header.findViewById(R.id.quotation_shanghai_zhishu).performClick();
		assertEquals("sh000001", started(q, Sina_View_Activity.class).getStringExtra("CODE"));
		header.findViewById(R.id.quotation_hs_bankuai_bg1).performClick();
		Intent board = started(q, StockByIndustryName_Activity.class);
		assertEquals(hot.get(0).getIndustryName(), board.getStringExtra("INDUSTRYNAME"));
		assertEquals("no", board.getStringExtra("RZRQ"));
		header.findViewById(R.id.lingdiebankuai_gengduo).performClick();
		// The falling-boards link sends INDUSTRY 2; the default of 0 would mean that the extra is
		// missing.
		assertEquals(2, started(q, IndustryMore_Activity.class).getIntExtra("INDUSTRY", 0));
		header.findViewById(R.id.hs_gengduo).performClick();
		// The gainers list sends TITLE 1; after the switch to losers, 0 is sent.
		assertEquals(1, started(q, HSlingdie_Activity.class).getIntExtra("TITLE", -1));
		tap(l, 1);
		assertEquals(gainers.get(0).getCode(), started(q, DetailActivity.class).getStringExtra("CODE"));
	}

	@Test
	public void fallsButtonRanksLosersAndMoreOpensThem() {
		Quotation_Activity q = openQuotes(0);
		ListView l = list(tab(q, 0), R.id.scrollview_id);
		List<Stock_Obj> losers = api.GetHotStocks(10, 1, 0).getR1();
		rows(l, 10);
		View header = l.getAdapter().getView(0, null, l);
		// Switches the same list from gainers to losers in place, then polls until row 1 shows the
		// first loser.
		header.findViewById(R.id.quotation_diefu_paihang).performClick();
		waitFor(() -> { idle(); return cell(l, 1, R.id.mystock_name).equals(losers.get(0).getName()); });
		for (int i = 0; i < losers.size(); i++)
			assertEquals(losers.get(i).getName(), cell(l, i + 1, R.id.mystock_name));
		// Losers come biggest fall first, so the first change is at most the tenth.
		assertTrue(Float.parseFloat(losers.get(0).getZhangFu()) <= Float.parseFloat(losers.get(9).getZhangFu()));
		header.findViewById(R.id.hs_gengduo).performClick();
		assertEquals(0, started(q, HSlingdie_Activity.class).getIntExtra("TITLE", -1));
	}

	@Test
	public void hongKongShowsIndicesAndHotStocksOpeningHkDetail() {
		Quotation_Activity q = openQuotes(0);
		ListView l = list(tab(q, 1), R.id.listview_quotationstock_pull_refresh_listview);
		List<Stock_Obj> hot = api.HKGetHotStocks(20, 1).getR1();
		rows(l, hot.size());
		View header = l.getAdapter().getView(0, null, l);
		// The second index block is filled last and marks the header as ready.
		waitFor(() -> text(header, R.id.quotation_stock_cyb_price).length() > 0);
		List<Stock_Obj> idx = api.HKGetZhishu().getR1();
		// The API codes are "hangseng" and "nikkei"; the view ids keep their own shangzheng and
		// cyb names.
		assertIndex(header, R.id.quotation_stock_shangzheng_price, R.id.quotation_stock_shangzheng_zdf2, find(idx, "hangseng"));
		assertIndex(header, R.id.quotation_stock_cyb_price, R.id.quotation_stock_cyb_zdf2, find(idx, "nikkei"));
		View row = l.getAdapter().getView(1, null, l); // HK codes are digits not 6 long: "$" and the HK mark
		assertEquals(hot.get(0).getName(), text(row, R.id.mystock_name));
		assertEquals("$" + hot.get(0).getCurrentPrice(), text(row, R.id.mystock_price));
		assertEquals(View.VISIBLE, row.findViewById(R.id.mystock_code_HK).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.mystock_code_US).getVisibility());

		header.findViewById(R.id.quotation_stock_shangzheng).performClick();
		Intent sina = started(q, Sina_View_Activity.class);
		// The block opens its chart by code HSI with DETAIL HK, not by the API's "hangseng".
		assertEquals("HSI", sina.getStringExtra("CODE"));
		assertEquals("HK", sina.getStringExtra("DETAIL"));
		tap(l, 1);
		Intent detail = started(q, DetailActivity.class);
		assertEquals(hot.get(0).getCode(), detail.getStringExtra("CODE"));
		// DETAIL tells the detail screen which market the stock belongs to.
		assertEquals("HK", detail.getStringExtra("DETAIL"));
	}

	@Test
	public void usShowsIndicesAndHotStocksOpeningUsDetail() {
		Quotation_Activity q = openQuotes(0);
		ListView l = list(tab(q, 2), R.id.ptrlv_quotation_hotstock);
		List<Stock_Obj> hot = api.USGetHotStocks(20, 1).getR1();
		rows(l, hot.size());
		View header = l.getAdapter().getView(0, null, l);
		waitFor(() -> text(header, R.id.tv_shenchengmg_jc).length() > 0);
		List<Stock_Obj> idx = api.USGetZhishu().getR1();
		// US indices are matched by the API codes .DJI and .IXIC.
		assertIndex(header, R.id.tv_shangzhengmg_price, R.id.tv_shangzhengmg_zdf2, find(idx, ".DJI"));
		assertIndex(header, R.id.tv_shenchengmg_jc, R.id.tv_shenchengmg_jc_zdf2, find(idx, ".IXIC"));
		View row = l.getAdapter().getView(1, null, l); // letters in the code: "$" and the US mark
		assertEquals(hot.get(0).getName(), text(row, R.id.mystock_name));
		assertEquals("$" + hot.get(0).getCurrentPrice(), text(row, R.id.mystock_price));
		assertEquals(View.VISIBLE, row.findViewById(R.id.mystock_code_US).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.mystock_code_HK).getVisibility());

		header.findViewById(R.id.ll_mg_shencheng).performClick();
		// For US indices the chart code is the same as the API code.
		assertEquals(".IXIC", started(q, Sina_View_Activity.class).getStringExtra("CODE"));
		tap(l, 1);
		Intent detail = started(q, DetailActivity.class);
		assertEquals(hot.get(0).getCode(), detail.getStringExtra("CODE"));
		assertEquals("US", detail.getStringExtra("DETAIL"));
	}

	@Test
	public void globalIndicesOpenTheirChartsByName() {
		Quotation_Activity q = openQuotes(0);
		// This tab's list has no header, so cell index i matches idx.get(i).
		ListView l = list(tab(q, 3), R.id.listview_quotationstock_pull_refresh_listview);
		List<Stock_Obj> idx = api.GetHuanqiu().getR1();
		rows(l, idx.size());
		for (int i = 0; i < idx.size(); i++) {
			assertEquals(idx.get(i).getName(), cell(l, i, R.id.mystock_name));
			assertEquals(String.valueOf(idx.get(i).getCurrentPrice()), cell(l, i, R.id.mystock_price));
		}
		// 道琼斯 and 恒生指数 open by their chart codes, any other index by its own code as HK
		String[][] taps = { { "道琼斯", ".DJI", "US" }, { "恒生指数", "HSI", "HK" }, { "富时100", "FTSE", "HK" } };
		for (String[] t : taps) {
			int i = 0;
			// Finds the row by its name; a missing name throws IndexOutOfBoundsException.
			while (!idx.get(i).getName().equals(t[0]))
				i++;
			// Each tap's intent is checked right away, before the next tap records another one.
			tap(l, i);
			Intent sina = started(q, Sina_View_Activity.class);
			assertEquals(t[1], sina.getStringExtra("CODE"));
			assertEquals(t[2], sina.getStringExtra("DETAIL"));
		}
	}
}
