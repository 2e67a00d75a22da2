/*
 * Checks the stock-option screens. These are the 个股期权 quotes list with its paging and cache, the
 * option chain of one underlying, the heat ranking reached from a stock's detail, and the option
 * picker of the trade screen. Rows are compared by contract (getMingcheng) against
 * QqGetStockRightList. The page size, page number and code passed to it mirror what each screen
 * asks for. optionQuotes stores the opened activity in a one-element array, so callers get both
 * the list and the activity whose started intents they check.
 */
package com.calmevel.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.Detail_Option_Activity;
import com.calmevel.activity.Option_List_Activity;
import com.calmevel.activity.Quotation_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.Transaction_Activity;
import com.calmevel.activity.Transaction_Activity2;
import com.calmevel.asynctask.type.Stock_Obj;

/** The stock-option quotes (个股期权) and the option chain of one stock. */
public class OptionQuotesTest extends QuotesBase {

	private static List<String> contracts(ListView l) {
		// Reads items from the unwrapped adapter, so header and footer rows never enter the
		// result.
		List<String> c = new ArrayList<>();
		for (int i = 0; i < adapter(l).getCount(); i++)
			c.add(((Stock_Obj) adapter(l).getItem(i)).getMingcheng());
		return c;
	}

	private static List<String> contracts(List<Stock_Obj> l) {
		List<String> c = new ArrayList<>();
		for (Stock_Obj o : l)
			c.add(o.getMingcheng());
		return c;
	}

	/** The option quotes screen from the 行情 menu, its first page in. */
	private static ListView optionQuotes(Quotation_Activity[] q) {
		// Callers read the activity back from q[0] to check the intents it starts.
		q[0] = openQuotes(2);
		ListView l = list(q[0].getWindow().getDecorView(), R.id.pulltorefreshlistview_ggqq);
		// The first page holds ten rows.
		rows(l, 10);
		return l;
	}

	@Test
	public void optionQuotesPageOnAndOpenContractOrChain() {
		Quotation_Activity[] q = { null };
		ListView l = optionQuotes(q);
		List<Stock_Obj> p1 = api.QqGetStockRightList(10, 1, "0", "").getR1(), p2 = api.QqGetStockRightList(10, 2, "0", "").getR1();
		assertEquals(contracts(p1), contracts(l));
		View first = adapter(l).getView(0, null, l), second = adapter(l).getView(1, null, l);
		assertEquals(p1.get(0).getName(), text(first, R.id.stock_name)); // the underlying heads its contracts
		// The underlying's button shows on the first row and is hidden on the second.
		assertEquals(View.VISIBLE, first.findViewById(R.id.option_gupiao).getVisibility());
		assertEquals(View.GONE, second.findViewById(R.id.option_gupiao).getVisibility());
		// The price is shown with a ￥ prefix before the raw getXianjia string.
		assertEquals("￥" + p1.get(1).getXianjia(), text(second, R.id.option_price));
		// One footer means more pages remain to load.
		assertEquals(1, l.getFooterViewsCount());
		scrollToEnd(l);
		rows(l, 20);
		List<Stock_Obj> both = new ArrayList<>(p1);
		both.addAll(p2);
		// Page two is appended after page one, in API order, for 20 rows.
		assertEquals(contracts(both), contracts(l));

		// Expecting p1.get(3) for position 3 means the list has no header.
		tap(l, 3);
		Intent detail = started(q[0], Detail_Option_Activity.class);
		assertEquals(p1.get(3).getMingcheng(), detail.getStringExtra("QQCODE"));
		assertEquals(p1.get(3).getCode(), detail.getStringExtra("CODE"));
		assertEquals(p1.get(3).getXianjia(), detail.getStringExtra("XIANJIA"));
		// first was drawn before paging, and clicking its button must still open the chain of
		// p1.get(0).
		first.findViewById(R.id.option_gupiao).performClick();
		Intent chain = started(q[0], Option_List_Activity.class);
		assertEquals(p1.get(0).getCode(), chain.getStringExtra("CODE"));
		// The quotes path sends QUFEN "行情", while the heat ranking further down receives "排行".
		assertEquals("行情", chain.getStringExtra("QUFEN"));
	}

	@Test
	public void aSecondVisitShowsTheCacheThenPagesOnWithoutRepeats() {
		// The expected pages are fetched before the screen opens, so the comparison does not
		// depend on what the screen loaded.
		List<Stock_Obj> p1 = api.QqGetStockRightList(10, 1, "0", "").getR1();
		List<Stock_Obj> both = new ArrayList<>(p1);
		both.addAll(api.QqGetStockRightList(10, 2, "0", "").getR1());
		Quotation_Activity[] q = { null };
		ListView l = optionQuotes(q);
		scrollToEnd(l);
		rows(l, 20); // the cache now holds page 2, the last one fetched
		// Opens the quotes screen a second time, when it first shows the cached rows.
		ListView again = optionQuotes(q);
		waitFor(() -> { idle(); return contracts(again).equals(contracts(p1)); }); // page 1 replaces the cached rows
		scrollToEnd(again);
		rows(again, 20);
		// After paging on, the rows must be page 1 followed by page 2, with no leftover copy of
		// the cached rows.
		assertEquals(contracts(both), contracts(again));
	}

	@Test
	public void chainOfOneStockFromTheQuotesList() {
		Quotation_Activity[] q = { null };
		ListView quotes = optionQuotes(q);
		adapter(quotes).getView(0, null, quotes).findViewById(R.id.option_gupiao).performClick();
		Option_List_Activity chain = next(q[0], Option_List_Activity.class);
		String code = chain.getIntent().getStringExtra("CODE"), name = chain.getIntent().getStringExtra("NAME");
		assertEquals(name + "的期权行情", text(chain, R.id.title_text_main));
		assertEquals("波动率", text(chain, R.id.tv_code_pb));
		// stockzf is hidden on a chain opened from the quotes list and shown on the heat ranking.
		assertEquals(View.GONE, chain.findViewById(R.id.stockzf).getVisibility());
		ListView l = list(chain.getWindow().getDecorView(), R.id.lv_zaijindelv);
		// The first 15 rows load at once; scrollToEnd fetches the rest.
		rows(l, 15);
		scrollToEnd(l);
		// One request of 100 for this code is taken to cover the whole chain.
		List<Stock_Obj> all = api.QqGetStockRightList(100, 1, "0", code).getR1();
		// More than 15 contracts, so paging really happened and row 16 exists.
		assertTrue(all.size() > 15);
		rows(l, all.size());
		assertEquals(contracts(all), contracts(l));
		// Every contract in the chain belongs to the tapped underlying.
		for (Stock_Obj o : all)
			assertEquals(code, o.getCode());
		Stock_Obj o = all.get(16);
		// Here the column shows volatility as "+" plus the value plus "%", e.g. 23.5 shows
		// "+23.5%". Row 16 lies past the first 15.
		assertEquals("+" + o.getYinhanbodonglv() + "%", cell(l, 16, R.id.option_zhangfu));
		tap(l, 16);
		Intent detail = started(chain, Detail_Option_Activity.class);
		assertEquals(o.getMingcheng(), detail.getStringExtra("QQCODE"));
	}

	@Test
	public void heatRankingFromStockDetailShowsDegrees() {
		DetailActivity d = open(DetailActivity.class, "CODE", "600000", "NAME", "浦发银行");
		d.findViewById(R.id.detail_ggqq).performClick();
		Option_List_Activity rank = next(d, Option_List_Activity.class);
		assertEquals("排行", rank.getIntent().getStringExtra("QUFEN"));
		assertEquals("个股期权热度排行", text(rank, R.id.title_text_main));
		assertEquals(View.VISIBLE, rank.findViewById(R.id.stockzf).getVisibility());
		assertTrue(text(rank, R.id.stockzf).contains(rank.getString(R.string.stockranking)));
		assertEquals("热度排行", text(rank, R.id.tv_code_pb));
		ListView l = list(rank.getWindow().getDecorView(), R.id.lv_zaijindelv);
		rows(l, 15);
		Stock_Obj o = api.QqGetStockRightList(15, 1, "0", "").getR1().get(2);
		// In the ranking the same column shows activity with a degree sign, e.g. 87 shows "87°".
		assertEquals(o.getHuoyuedu() + "°", cell(l, 2, R.id.option_zhangfu));
	}

	@Test
	public void pickerOfTheTradeScreenOpensTheOptionTrade() {
		// put goes in as an int extra through the Integer branch of open.
		Transaction_Activity trade = open(Transaction_Activity.class, "STOCKNAME", "浦发银行", "STOCKCODE", "600000", "put", 3);
		// Lets the trade screen finish its startup work before the click.
		idle();
		trade.findViewById(R.id.transaction_btn_option).performClick();
		Option_List_Activity pick = next(trade, Option_List_Activity.class);
		assertEquals("选择交易期权", text(pick, R.id.title_text_main));
		assertEquals(View.GONE, pick.findViewById(R.id.stockzf).getVisibility());
		ListView l = list(pick.getWindow().getDecorView(), R.id.lv_zaijindelv);
		List<Stock_Obj> chain = api.QqGetStockRightList(15, 1, "0", "600000").getR1();
		rows(l, chain.size());
		tap(l, 1);
		Intent t = started(pick, Transaction_Activity2.class);
		// The picked contract's name travels in STOCKCODE, not the underlying's code.
		assertEquals(chain.get(1).getMingcheng(), t.getStringExtra("STOCKCODE"));
		assertEquals(chain.get(1).getName(), t.getStringExtra("STOCKNAME"));
		assertEquals(chain.get(1).getXianjia(), t.getStringExtra("STOCKPRICE"));
		assertEquals("个股期权", t.getStringExtra("TITLE"));
	}
}
