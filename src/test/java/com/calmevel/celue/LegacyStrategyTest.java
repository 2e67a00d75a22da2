package com.calmevel.celue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.calmevel.activity.AerFa_Activity;
import com.calmevel.activity.DaXinGu_Activity;
import com.calmevel.activity.GeGuDuiChong_Activity;
import com.calmevel.activity.GeGuTaoLi_Activity;
import com.calmevel.activity.JueDuiShouYi_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.RZRQ_CeLue_Detail;
import com.calmevel.activity.T_O_Activity;
import com.calmevel.activity.ZhongCangGuPiao_Activity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The one-screen margin strategy screens, opened with the extras their code reads; each places both legs as plain trades. */
public class LegacyStrategyTest extends Margin {
	/**
	 * Toast shown after a successful two-leg order; most trade clicks below are checked against
	 * it.
	 */
	private static final String DONE = "交易成功，请在【我的持仓】里查看";

	@Test
	public void pairScreensTradeBothLegs() {
		String uid = login();
		// Extras are passed as formatted strings, and the screen copies XIANJIN unchanged into
		// xianjin1, as the next line checks.
		RZRQ_CeLue_Detail etf = open(RZRQ_CeLue_Detail.class, "XIANJIN", "1000000.00", "BAOZHENG", "0.00", "PRICE", "9.85");
		assertEquals("1000000.00", text(etf, R.id.xianjin1));
		loaded(etf, R.id.feibiao_jiage2);
		type(etf, R.id.count1, "250");
		// 250 is not a multiple of 100, so the screen refuses it before any request.
		click(etf, R.id.jiaoyi);
		assertEquals("交易数量只能是100的倍数！", toast());
		type(etf, R.id.count1, "1000");
		// The first click with 1000 places the order; the second click on the same screen is
		// refused with the already-done toast instead of placing another, so the ETF holding below
		// stays at 1000.
		click(etf, R.id.jiaoyi);
		click(etf, R.id.jiaoyi);
		assertEquals("交易已经完成，请在【我的持仓】里查看", toast());

		GeGuDuiChong_Activity hedge = open(GeGuDuiChong_Activity.class, "PRICE", "9.85", "NAME", "民生银行");
		loaded(hedge, R.id.duichong_jiage_spinner);
		loaded(hedge, R.id.duichong_jiage2_spinner);
		type(hedge, R.id.duichong_count_spinner, "1000");
		click(hedge, R.id.duichong_jiaoyi_spinner);
		assertEquals(DONE, toast());
		// Both prices are read as shown so that the expected hedge quantity is computed from the
		// same values the screen used.
		float p1 = Float.parseFloat(text(hedge, R.id.duichong_jiage_spinner)), p2 = Float.parseFloat(text(hedge, R.id.duichong_jiage2_spinner));
		// The second leg is the first leg's notional over the second price, cut to whole shares
		// and then down to a multiple of 100; for example 9.85 × 1000 / 5.20 = 1894.2, which gives
		// 1894 and then 1800.
		assertEquals(String.valueOf((int) (p1 * 1000 / p2) / 100 * 100), text(hedge, R.id.duichong_count2_spinner));

		GeGuTaoLi_Activity pair = open(GeGuTaoLi_Activity.class, "PRICE", "9.85", "NAME", "民生银行");
		loaded(pair, R.id.ge_gu_tao_li_jiage);
		loaded(pair, R.id.m_tv_jiage);
		type(pair, R.id.m_edit_buy_guine, "500");
		click(pair, R.id.m_bt_jiao_yi);
		assertEquals(DONE, toast());

		// Five codes are expected: the ETF, both legs of the hedge screen and both legs of the
		// pair screen, with each short leg held as the negative of the count its screen shows.
		Map<String, String> held = holdings(uid, 5);
		assertEquals("1000", held.get("510300")); // 融资买入 1000 (listed), then 融券卖出 1000 of the ETF
		assertEquals("1000", held.get("600016"));
		assertEquals("-" + text(hedge, R.id.duichong_count2_spinner), held.get("601398"));
		assertEquals("500", held.get("601111"));
		assertEquals("-" + text(pair, R.id.m_tv_xiang_ge_text_), held.get("601766"));
	}

	@Test
	public void cashOutAndIpoScreensTradeFromTheirPanels() {
		String uid = login();
		// Seeds 900 shares of 600000 so that the IPO screen's sell leg has a holding, matching the
		// CHICANG extra of 900 passed below.
		hold(uid, "600000", "15.40", "900");
		ZhongCangGuPiao_Activity cash = open(ZhongCangGuPiao_Activity.class, "XIANJIN", "986140.00", "BAOZHENG", "0.00", "PRICE", "15.45");
		loaded(cash, R.id.fei2_jiage);
		// With no quantity typed the trade is refused before any request.
		click(cash, R.id.trade);
		assertEquals("数量不能为空", toast());
		type(cash, R.id.fei_count, "2000");
		click(cash, R.id.trade);
		assertEquals(DONE, toast());
		// After the order the screen shows the placed count in fei2_count.
		assertEquals("2000", text(cash, R.id.fei2_count));

		DaXinGu_Activity ipo = open(DaXinGu_Activity.class, "PRICE", "15.45", "CODE", "600000", "NAME", "浦发银行", "CHICANG", "900");
		// btn_man then btn_hu selects the new_view1 panel, whose sell form shows the CHICANG
		// holding.
		click(ipo, R.id.btn_man);
		click(ipo, R.id.btn_hu);
		assertEquals(View.VISIBLE, ipo.findViewById(R.id.new_view1).getVisibility());
		assertEquals("900", text(ipo, R.id.new_chicang_id1));
		type(ipo, R.id.new_count1, "400");
		// 400 of 900 is more than a third (300), so it is refused; 300 is exactly a third and goes
		// through.
		click(ipo, R.id.new_btn1);
		assertEquals("您只能卖出当前持仓数的三分之一", toast());
		type(ipo, R.id.new_count1, "300");
		click(ipo, R.id.new_btn1);
		assertEquals(DONE, toast());
		// btn_kong switches to the new_view3 panel.
		click(ipo, R.id.btn_kong);
		assertEquals(View.VISIBLE, ipo.findViewById(R.id.new_view3).getVisibility());

		T_O_Activity t0 = open(T_O_Activity.class, "PRICE", "9.85", "CODE", "600016", "NAME", "民生银行");
		// t_o1 shows only while the static choice is 低开/是, which the end of this test restores for
		// later runs.
		assertEquals(View.VISIBLE, t0.findViewById(R.id.t_o1).getVisibility());
		type(t0, R.id.transaction_stock_input_number, "300");
		click(t0, R.id.transaction_trade);
		assertEquals(DONE, toast());
		// The second trade button also needs a price; without one it is refused.
		click(t0, R.id.transaction_trade2);
		assertEquals("价格不能为空", toast());
		type(t0, R.id.transaction_stock_input_price, "9.95");
		click(t0, R.id.transaction_trade2);
		assertEquals(DONE, toast());
		// These two clicks change the kept choice, so the t_o4 panel shows.
		click(t0, R.id.btn_activity_login_returnPassword);
		click(t0, R.id.no);
		assertEquals(View.VISIBLE, t0.findViewById(R.id.t_o4).getVisibility());
		click(t0, R.id.activity_login_register); // back to 低开/是 for later runs: the choice is kept in static fields
		click(t0, R.id.yes);

		Map<String, String> held = holdings(uid, 3);
		assertEquals("2000", held.get("510300"));
		assertEquals("900", held.get("600000")); // 300 sold, 300 bought back on margin
		assertEquals("300", held.get("600016")); // 300 bought, and 300 sold short
	}

	@Test
	public void cashOutAndIpoScreensSendALoggedOutUserToLogIn() {
		// No login happens in this test, so every trade click is refused; each button is clicked
		// twice to check that the refusal repeats.
		ZhongCangGuPiao_Activity cash = open(ZhongCangGuPiao_Activity.class, "XIANJIN", "0.00", "BAOZHENG", "0.00", "PRICE", "15.45");
		loaded(cash, R.id.fei2_jiage);
		type(cash, R.id.fei_count, "1000");
		click(cash, R.id.trade);
		assertEquals("请先登录！", toast());
		click(cash, R.id.trade);
		assertEquals("请先登录！", toast());

		DaXinGu_Activity ipo = open(DaXinGu_Activity.class, "PRICE", "15.45", "CODE", "600000", "NAME", "浦发银行", "CHICANG", "900");
		click(ipo, R.id.btn_man);
		click(ipo, R.id.btn_hu);
		type(ipo, R.id.new_count1, "300");
		click(ipo, R.id.new_btn1);
		assertEquals("请先登录！", toast());
		click(ipo, R.id.new_btn1);
		assertEquals("请先登录！", toast());
	}

	/** Adds the alpha stocks one by one (each 添加 buys the shown stock and shows the next), then shorts the ETF. */
	private static void addTen(Activity a, int count, int add, int code, int trade, int price2) {
		// Waits for the ETF price, then clicks trade before any stock is added to check that the
		// screen asks for more stocks first.
		loaded(a, price2);
		click(a, trade);
		assertEquals("请继续添加股票", toast());
		for (int i = 0; i < 10; i++) {
			String shown = text(a, code);
			type(a, count, "100");
			click(a, add);
			// Each add either shows the next stock or, once ten are held, the full toast; either
			// ends the wait, so the loop copes with the tenth add showing no new stock.
			waitFor(() -> !text(a, code).equals(shown) || toast().equals("已存在10支股票"));
			settle();
		}
		// With ten stocks added, this click places the ETF short.
		click(a, trade);
	}

	@Test
	public void alphaScreensAddTenStocksThenShortTheEtf() {
		String uid = login();
		AerFa_Activity alpha = open(AerFa_Activity.class, "PRICE", "9.85", "CODE", "600016", "NAME", "民生银行");
		addTen(alpha, R.id.count1, R.id.tianjia, R.id.feibiao_code, R.id.jiaoyi, R.id.feibiao_jiage2);
		assertEquals(DONE, toast());
		// The short count is read from the screen, and the ETF holding must be its negative.
		long shorted = Long.parseLong(text(alpha, R.id.count2));
		assertEquals("-" + shorted, holdings(uid, 10).get("510300"));

		JueDuiShouYi_Activity abs = open(JueDuiShouYi_Activity.class, "PRICE", "84.02", "CODE", "601318", "NAME", "中国平安");
		// The absolute-return screen uses its own count, add and trade ids but the same code and
		// price ids.
		addTen(abs, R.id.shouyi_count1, R.id.yuding_tianjia, R.id.feibiao_code, R.id.shouyi_jiaoyi, R.id.feibiao_jiage2);
		assertEquals("华泰柏瑞沪深300ETF", text(abs, R.id.feibiao_name2));
		// The second short adds to the first, so the expected holding is the negated sum; it is
		// polled because that order's answer may come later.
		long more = shorted + Long.parseLong(text(abs, R.id.shouyi_count2));
		waitFor(() -> ("-" + more).equals(holdings(uid, 10).get("510300")));
	}

	@Test
	public void alphaAddWithoutAQuantityLeavesTheScreenUsable() {
		AerFa_Activity alpha = open(AerFa_Activity.class, "PRICE", "9.85", "CODE", "600016", "NAME", "民生银行");
		// Adding with no quantity is refused at once and leaves no progress dialog open, so the
		// screen stays usable.
		click(alpha, R.id.tianjia);
		assertEquals("数量不能为空", toast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
