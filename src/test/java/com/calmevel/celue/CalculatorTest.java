/*
 * Tests two calculators reached from the detail screen. The margin calculator is prefilled from
 * the logged-in account, takes its stock from a search screen, and gives a maximum buy quantity, a
 * daily interest figure and, in close mode, the shares to sell; it can also place the trade. The
 * option calculator turns five positive inputs into two values.
 */
package com.calmevel.celue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.calmevel.activity.Calculator2_Activity;
import com.calmevel.activity.Calculator_Activity;
import com.calmevel.activity.Calculator_Result2_Activity;
import com.calmevel.activity.Calculator_Result_Activity;
import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.R;
import com.calmevel.activity.Search_RZRQ_Activity;
import com.calmevel.app.AppContext;
import com.calmevel.view.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The margin calculator (prefilled from the account, results from the server) and the option calculator. */
public class CalculatorTest extends Margin {

	/** The margin calculator as the detail screen opens it, with a stock picked on its search screen. */
	private static Calculator_Activity calculator(String pick) {
		((AppContext) RuntimeEnvironment.getApplication()).initDBStockName(); // what the launch screen does: the stock-name database the search reads
		DetailActivity d = detail("600016", "民生银行");
		click(d, R.id.rzrqjisuanqi);
		Calculator_Activity calc = next(d, Calculator_Activity.class);
		loaded(calc, R.id.xianyouxianjin_et); // prefilled from the account
		click(calc, R.id.jisuanButton);
		// Calculating before a stock has been picked is refused at once.
		assertEquals("请选择标的股票！", toast());
		click(calc, R.id.xuanze_rl);
		Search_RZRQ_Activity search = next(calc, Search_RZRQ_Activity.class);
		type(search, R.id.search_et, pick);
		ListView lv = ((PullToRefreshListView) search.findViewById(R.id.search_lv_pull)).getRefreshableView();
		// The search reads from the stock-name database loaded above; clicking the first row picks
		// it and fills the calculator's name field.
		waitFor(() -> lv.getAdapter().getCount() > 0);
		lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
		waitFor(() -> !text(calc, R.id.codename).isEmpty());
		return calc;
	}

	@Test
	public void marginBuyFromTheAccountsFiguresThenTrade() {
		String uid = login();
		// Holding 1000 shares bought at 256 leaves 1,000,000 − 256,000 = 744,000 in cash, which
		// the next assertions expect.
		hold(uid, "600519", "256", "1000");
		Calculator_Activity calc = calculator("600016");
		assertEquals("民生银行 SH600016", text(calc, R.id.codename));
		float value = Float.parseFloat(loaded(calc, R.id.xianyoushizhi_et));
		assertEquals(1000000 - 256000, Float.parseFloat(text(calc, R.id.xianyouxianjin_et)), 0.01);
		// A market value of ".5" is refused when Calculate is pressed.
		type(calc, R.id.xianyoushizhi_et, ".5");
		click(calc, R.id.jisuanButton);
		assertEquals("现有市值输入错误！", toast());
		type(calc, R.id.xianyoushizhi_et, String.valueOf(value));
		click(calc, R.id.jisuanButton);
		Calculator_Result_Activity result = next(calc, Calculator_Result_Activity.class);
		long max = Long.parseLong(loaded(result, R.id.shuliang));
		float price = Float.parseFloat(text(result, R.id.end_star_price));
		// The maximum is (cash + value × 0.7) / 0.5 / price, rounded down to lots of 100; with
		// value 200,000 and price 8.84 that is 884,000 / 0.5 / 8.84 = 200,000 shares, and the
		// delta of 100 allows one lot of float rounding.
		assertEquals((long) Math.floor((744000 + value * 0.7) / 0.5 / price / 100) * 100, max, 100);
		assertEquals("您目前可以融资买入的最大数量", text(result, R.id.textView2));
		type(result, R.id.shuliangtei, String.valueOf(max + 100));
		// One lot above the maximum is refused as soon as it is typed, with no click.
		assertEquals("你输入的数量超出了可执行的最大数量，请重新输入！", toast());
		type(result, R.id.shuliangtei, "1000");
		click(result, R.id.jisuan_box);
		assertEquals("利率不能为空！", toast());
		type(result, R.id.lilvtei, "8.6");
		click(result, R.id.jisuan_box);
		String interest = loaded(result, R.id.meiribox);
		// Daily interest is price × 1000 × 8.6% / 360, so at price 10 that is about 2.39;
		// substring(1) drops the currency sign in front.
		assertEquals(price * 1000 * 0.086 / 360, Float.parseFloat(interest.substring(1)), 0.01);
		assertEquals(View.VISIBLE, result.findViewById(R.id.title_right_text).getVisibility());
		type(result, R.id.shuliangtei, "1000");
		click(result, R.id.title_right_text);
		// A completed trade clears the quantity field, after which the account holds 1000 shares
		// of 600016.
		waitFor(() -> text(result, R.id.shuliangtei).isEmpty());
		assertEquals("1000", position(uid, "600016"));
	}

	@Test
	public void closingAPositionNeedsTheDebtAndTheCashToRaise() {
		login();
		Calculator_Activity calc = calculator("601398");
		click(calc, R.id.pingcangjisuan);
		// Close mode shows the debt field; cash, debt and the planned withdrawal are then each
		// required, in that order.
		assertEquals(View.VISIBLE, calc.findViewById(R.id.fuzhai_layout).getVisibility());
		type(calc, R.id.xianyouxianjin_et, "");
		click(calc, R.id.jisuanButton);
		assertEquals("现有现金不能为空！", toast());
		type(calc, R.id.xianyouxianjin_et, "10000");
		type(calc, R.id.xianyoufuzhai_et, "");
		click(calc, R.id.jisuanButton);
		assertEquals("负债不能为空！", toast());
		type(calc, R.id.xianyoufuzhai_et, "50000");
		click(calc, R.id.jisuanButton);
		assertEquals("计划取现不能为空！", toast());
		type(calc, R.id.quxianzijin_et, "20000");
		click(calc, R.id.jisuanButton);
		Calculator_Result_Activity result = next(calc, Calculator_Result_Activity.class);
		assertEquals(View.VISIBLE, result.findViewById(R.id.lay11).getVisibility());
		assertEquals("20000", text(result, R.id.end_end_money));
		float price = Float.parseFloat(loaded(result, R.id.end_star_price));
		// The 60,000 equals debt 50,000 plus withdrawal 20,000 less cash 10,000, divided by the
		// price and rounded up to lots of 100; at price 5.00 that gives 12,000 shares.
		assertEquals((long) Math.ceil(60000 / price / 100) * 100, Long.parseLong(loaded(result, R.id.end_end_mairu)));
		assertEquals("您应当执行卖券还款的数量", text(result, R.id.text_mairu));
		click(result, R.id.title_left_text);
		assertTrue(result.isFinishing());
	}

	@Test
	public void optionCalculatorShowsTheCallAndPutValues() {
		DetailActivity d = detail("510050", "华夏上证50ETF");
		click(d, R.id.ggqqjisuanqi);
		Calculator2_Activity calc = next(d, Calculator2_Activity.class);
		type(calc, R.id.biaodijiage_et, "2.5");
		type(calc, R.id.xingquanjia_et, "2.4");
		click(calc, R.id.jisuanButton);
		assertEquals("请输入完整的数值！", toast());
		type(calc, R.id.shengyutianshu_et, "30");
		type(calc, R.id.bodonglv_et, "0");
		type(calc, R.id.wufengxianlilv_et, "3");
		click(calc, R.id.jisuanButton);
		// A volatility of 0 is refused, because every input must be greater than zero.
		assertEquals("输入的数值必须大于零！", toast());
		type(calc, R.id.bodonglv_et, "25");
		click(calc, R.id.jisuanButton);
		Calculator_Result2_Activity result = next(calc, Calculator_Result2_Activity.class);
		// With spot 2.5, strike 2.4, 30 days, volatility 25% and rate 3%, the difference of the
		// two values, 0.1059, agrees with put-call parity: 2.5 − 2.4·e^(−0.03·30/365).
		assertEquals("0.1353", text(result, R.id.rengoujiazhi));
		assertEquals("0.0294", text(result, R.id.rengujiazhi));
		click(result, R.id.jisuanjieguo_bt);
		assertTrue(result.isFinishing());
	}
}
