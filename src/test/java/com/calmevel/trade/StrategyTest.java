package com.calmevel.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.calmevel.activity.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

/** The eight option strategies, each from the 期权策略 menu to a simulated order. */
public class StrategyTest extends StrategyBase {

	@Test
	public void protectivePut() {
		String user = login();
		Activity a = strategy(R.id.quation_baoxian);
		// The screen starts on 510050 options; choosing 浦发银行 switches them to 600000 puts.
		waitFor(() -> text(a, R.id.baoxian_biaodeqiquan_txt).startsWith("510050P"));
		pick(a, R.id.baoxian_xuanzezhenggu_ll, "浦发银行");
		waitFor(() -> text(a, R.id.baoxian_biaodeqiquan_txt).startsWith("600000P"));
		assertEquals("浦发银行", text(a, R.id.baoxian_xuanzezhenggu_txt));
		pick(a, R.id.baoxian_biaodeqiquan_ll, "M15500");
		assertTrue(text(a, R.id.baoxian_biaodeqiquan_txt).endsWith("M15500"));
		// The strike shown matches the contract picked.
		assertEquals("￥15.50", text(a, R.id.qq_xingqanjia));
		pick(a, R.id.qiquanjiage, "￥");
		// The seek bar at 60 sets the stock price at expiry, which here starts with ￥18.
		slide(a, R.id.seekbarone, 60, R.id.chart);
		assertTrue(text(a, R.id.baoxian_daoqigujia).startsWith("￥18."));
		// 2 contracts fill in 200 shares.
		type(a, R.id.qq_count, "2");
		assertEquals("200", text(a, R.id.stock_count));
		click(a.findViewById(R.id.xiadan));
		// The wait needs the success toast and one position of each kind, since the two legs are
		// answered apart.
		waitFor(() -> "模拟下单成功，请在【我的持仓】里查看!".equals(toast()) && optionHoldings(user).size() == 1 && stockHoldings(user).size() == 1);
		assertEquals("600000 200", stockHoldings(user).get(0));
		assertTrue(optionHoldings(user).get(0).endsWith("M15500 买入开仓 200"));
	}

	@Test
	public void coveredCall() {
		String user = login();
		Activity a = strategy(R.id.quation_beidui);
		waitFor(() -> text(a, R.id.baoxian_biaodeqiquan).startsWith("510050C"));
		pick(a, R.id.baoxian_biaodeqiquan_ll, "M02550");
		assertEquals("￥2.550", text(a, R.id.qq_xingqanjia));
		pick(a, R.id.qiquanjiage, "￥");
		slide(a, R.id.Option_baoxian_SeekBar01, 70, R.id.ChartView_Beidui);
		type(a, R.id.stock_count, "1000");
		// 1000 shares give 10 contracts.
		assertEquals("10", text(a, R.id.qq_count));
		click(a.findViewById(R.id.button_xiadan));
		waitFor(() -> optionHoldings(user).size() == 1 && stockHoldings(user).size() == 1);
		assertEquals("510050 1000", stockHoldings(user).get(0));
		assertTrue(optionHoldings(user).get(0).endsWith("M02550 卖出开仓 1000"));
	}

	@Test
	public void bigRise() {
		String user = login();
		Activity a = strategy(R.id.quation_dazhang);
		waitFor(() -> text(a, R.id.baoxian_biaodeqiquan).startsWith("510050C"));
		pick(a, R.id.baoxian_biaodeqiquan_ll, "M02500");
		assertEquals("￥2.500", text(a, R.id.qq_xingqanjia));
		slide(a, R.id.seekBar1, 80, R.id.chartView1);
		type(a, R.id.qq_count, "3");
		click(a.findViewById(R.id.button_xiadan));
		waitFor(() -> optionHoldings(user).size() == 1);
		// 3 contracts are held as 300.
		assertTrue(optionHoldings(user).get(0).endsWith("M02500 买入开仓 300"));
	}

	@Test
	public void bigFall() {
		String user = login();
		Activity a = strategy(R.id.quation_dadie);
		waitFor(() -> text(a, R.id.baoxian_biaodeqiquan).startsWith("510050P"));
		// The month of the option now shown is passed so that the picker turns to its later page.
		pick(a, R.id.baoxian_biaodeqiquan_ll, "M02550", month(text(a, R.id.baoxian_biaodeqiquan))); // on the picker's second page
		assertTrue(text(a, R.id.baoxian_biaodeqiquan).startsWith("510050P"));
		pick(a, R.id.baoxian_biaodeqiquan_ll, "M02350");
		assertEquals("￥2.350", text(a, R.id.qq_xingqanjia));
		slide(a, R.id.seekbar, 30, R.id.chart);
		type(a, R.id.qq_count, "1");
		click(a.findViewById(R.id.button_xiadan));
		waitFor(() -> optionHoldings(user).size() == 1);
		assertTrue(optionHoldings(user).get(0).endsWith("M02350 买入开仓 100"));
	}

	@Test
	public void smallRise() {
		String user = login();
		Activity a = strategy(R.id.quation_xiaozhang);
		waitFor(() -> text(a, R.id.baoxian_biaodeqiquan2).startsWith("510050C"));
		String near = month(text(a, R.id.baoxian_biaodeqiquan));
		pick(a, R.id.baoxian_biaodeqiquan_ll2, "M02550", near);
		assertEquals("￥2.550", text(a, R.id.qq_xingqanjia2));
		pick(a, R.id.baoxian_biaodeqiquan_ll, "M02550");
		// The first leg's strike must be strictly below the second's, so the same strike is
		// refused.
		assertEquals("第1支期权的行权价要小于第2支期权的行权价", toast());
		pick(a, R.id.baoxian_biaodeqiquan_ll, "M02450", near); // on the picker's second page
		assertEquals("￥2.450", text(a, R.id.qq_xingqanjia));
		slide(a, R.id.seekbar, 55, R.id.chart);
		type(a, R.id.qq_count, "2");
		type(a, R.id.qq_count2, "2");
		click(a.findViewById(R.id.button_xiadan));
		waitFor(() -> optionHoldings(user).size() == 2);
		// The first holding must carry the second leg's month together with the first leg's
		// strike.
		assertTrue(optionHoldings(user).toString(), optionHoldings(user).get(0).endsWith(month(text(a, R.id.baoxian_biaodeqiquan2)) + "M02450 买入开仓 200"));
		assertTrue(optionHoldings(user).get(1).endsWith("M02550 卖出开仓 200"));
	}

	@Test
	public void breakout() {
		String user = login();
		Activity a = strategy(R.id.quation_tupo);
		waitFor(() -> text(a, R.id.baoxian_biaodeqiquan2).startsWith("510050C"));
		String near = month(text(a, R.id.baoxian_biaodeqiquan));
		pick(a, R.id.baoxian_biaodeqiquan_ll, "M02500");
		// Equal strikes are allowed here, so the refusal means the first strike was above the
		// second at that point.
		assertEquals("第1支期权的行权价要小于或等于第2支期权的行权价", toast());
		pick(a, R.id.baoxian_biaodeqiquan_ll, "M02450", near); // second pages of both pickers
		assertEquals("￥2.450", text(a, R.id.qq_xingqanjia));
		pick(a, R.id.baoxian_biaodeqiquan_ll2, "M02600", near);
		assertEquals("￥2.600", text(a, R.id.qq_xingqanjia2));
		pick(a, R.id.qiquanjiage, "￥");
		slide(a, R.id.seekbar, 20, R.id.chart);
		type(a, R.id.qq_count, "1");
		type(a, R.id.qq_count2, "1");
		click(a.findViewById(R.id.button_xiadan));
		waitFor(() -> optionHoldings(user).size() == 2);
		assertTrue(optionHoldings(user).toString(), optionHoldings(user).get(0).endsWith("M02450 买入开仓 100"));
		assertTrue(optionHoldings(user).get(1).endsWith("M02600 买入开仓 100"));
	}

	@Test
	public void consolidation() {
		String user = login();
		Activity a = strategy(R.id.quation_panzheng);
		waitFor(() -> text(a, R.id.baoxian_biaodeqiquan4).startsWith("510050C"));
		assertEquals("￥2.350", text(a, R.id.qq_xingqanjia));
		assertEquals("￥2.550", text(a, R.id.qq_xingqanjia4));
		String near = month(text(a, R.id.baoxian_biaodeqiquan));
		pick(a, R.id.baoxian_biaodeqiquan_ll2, "M02450", near);
		assertEquals("￥2.450", text(a, R.id.qq_xingqanjia2));
		pick(a, R.id.baoxian_biaodeqiquan_ll3, "M02400");
		// 2400 is below the second leg's 2450, so the third picker refuses it; 2450 is accepted
		// because equal is allowed.
		assertEquals("第3支期权的行权价要大于或等于第2支的行权价并且小于4第支的行权价", toast());
		pick(a, R.id.baoxian_biaodeqiquan_ll3, "M02450");
		pick(a, R.id.baoxian_biaodeqiquan_ll4, "M02600", near); // on the picker's second page
		assertEquals("￥2.600", text(a, R.id.qq_xingqanjia4));
		pick(a, R.id.baoxian_biaodeqiquan_ll, "M02350", near);
		pick(a, R.id.qiquanjiage2, "￥");
		pick(a, R.id.qiquanjiage3, "￥");
		pick(a, R.id.qiquanjiage4, "￥");
		slide(a, R.id.seekbar, 50, R.id.chart);
		type(a, R.id.qq_count, "1");
		// Typing into qq_count fills the fourth leg's count too.
		assertEquals("1", text(a, R.id.qq_count4));
		click(a.findViewById(R.id.button_xiadan));
		waitFor(() -> optionHoldings(user).size() == 4);
		// Two of the four legs are held short.
		assertEquals(2, optionHoldings(user).stream().filter(h -> h.endsWith("卖出开仓 100")).count());
		// Changing the underlying after the order switches the options to 601318 calls.
		pick(a, R.id.baoxian_xuanzezhenggu_ll, "中国平安");
		waitFor(() -> text(a, R.id.baoxian_biaodeqiquan).startsWith("601318C"));
		assertEquals("中国平安", text(a, R.id.baoxian_xuanzezhenggu));
	}

	@Test
	public void smallFall() {
		login();
		Activity a = strategy(R.id.quation_xiaodie);
		waitFor(() -> text(a, R.id.baoxian_biaodeqiquan2).startsWith("510050P"));
		assertEquals("￥2.450", text(a, R.id.baoxian_qiquanjiage_txt));
		assertEquals("￥2.400", text(a, R.id.baoxian_qiquanjiage2_txt));
		// The underlying picker here opens an info dialog instead, closed by clicking its first
		// content child.
		click(a.findViewById(R.id.baoxian_xuanzezhenggu_ll));
		Dialog info = ShadowDialog.getLatestDialog();
		assertTrue(info.isShowing());
		click(((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0));
		assertFalse(info.isShowing());
		pick(a, R.id.baoxian_qiquanjiage, "￥");
		slide(a, R.id.seekbar, 40, R.id.baoxianbi_chart);
		// With 0 contracts on the first leg the order is refused for too small an amount.
		type(a, R.id.qq_count, "0");
		type(a, R.id.qq_count2, "100");
		click(a.findViewById(R.id.button_xiadan));
		assertEquals("购买股票/权证 的金额不足以进行次策略交易", toast());
		type(a, R.id.qq_count, "1");
		click(a.findViewById(R.id.button_xiadan));
		// A confirmation dialog must be accepted before this order is sent.
		click(ShadowDialog.getLatestDialog().findViewById(R.id.button_yes));
		waitFor(() -> "下单成功".equals(toast()));
	}

	@Test
	public void orderNeedsALoginAndCountsAndIsPlacedOnce() {
		Activity a = strategy(R.id.quation_baoxian);
		waitFor(() -> text(a, R.id.baoxian_biaodeqiquan_txt).startsWith("510050P"));
		// Logged out, the order is refused before the form is checked.
		click(a.findViewById(R.id.xiadan));
		assertEquals("请先登录！", toast());
		String user = login();
		click(a.findViewById(R.id.xiadan));
		assertEquals("股票数量不能为空！", toast());
		// 250 shares do not fill qq_count, and the checks come in order: stock count, option
		// count, then a multiple of 100.
		type(a, R.id.stock_count, "250");
		assertEquals("", text(a, R.id.qq_count));
		click(a.findViewById(R.id.xiadan));
		assertEquals("期权数量不能为空！", toast());
		type(a, R.id.qq_count, "1");
		type(a, R.id.stock_count, "250");
		click(a.findViewById(R.id.xiadan));
		assertEquals("股票数量应为100的整数倍！", toast());
		type(a, R.id.stock_count, "100");
		// Each leg's answer shows one toast, so two more than before means both legs have
		// answered.
		int shown = ShadowToast.shownToastCount();
		click(a.findViewById(R.id.xiadan));
		waitFor(() -> optionHoldings(user).size() == 1 && ShadowToast.shownToastCount() == shown + 2); // both legs answered
		assertEquals("模拟下单成功，请在【我的持仓】里查看!", toast());
		// A second click after a placed order is refused and adds no position.
		click(a.findViewById(R.id.xiadan));
		assertEquals("模拟交易已经完成，请在【我的持仓】里查看", toast());
		assertEquals(1, optionHoldings(user).size());
	}

	@Test
	public void aRefusedOrderShowsTheServersReason() {
		String user = login();
		Activity a = strategy(R.id.quation_dazhang);
		waitFor(() -> text(a, R.id.baoxian_biaodeqiquan).startsWith("510050C"));
		// 0 contracts is refused on the screen; 1000000 reaches the server, whose refusal reason
		// is shown, and no position is created.
		type(a, R.id.qq_count, "0");
		click(a.findViewById(R.id.button_xiadan));
		assertEquals("期权数量不能为0！", toast());
		type(a, R.id.qq_count, "1000000");
		click(a.findViewById(R.id.button_xiadan));
		waitFor(() -> "资金不足".equals(toast()));
		assertEquals(0, optionHoldings(user).size());
	}
}
