/*
 * Drives the 打新股 strategy from a stock's detail screen through both of its 低开 branches to the done
 * screen. start follows the detail screen, then the strategy menu, then DaXinGu_Activity. Each
 * test then answers the 低开 question, fills the sell form and follows it to the buy-back form.
 * Refusals are read from the latest toast and completed trades from the server's order list. Every
 * test logs in a fresh user first, because hold, orders and the forms all act on that account.
 */
package com.calmevel.celue;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.calmevel.activity.Celuetwo_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.celue.DXChengGong_Activity;
import com.calmevel.activity.celue.DaXinGu_Activity;
import com.calmevel.activity.celue.DaXin_ManHu3_Activity;
import com.calmevel.activity.celue.DaXin_ManHu_Activity;
import com.calmevel.activity.celue.DaXin_ManShen3_Activity;
import com.calmevel.activity.celue.DaXin_ManShen_Activity;

import org.junit.Test;

/** IPO subscription with margin (打新股), its 低开 是 (DaXin_ManHu) and 低开 否 (DaXin_ManShen) branches. */
public class IpoTest extends Margin {

	private static DaXinGu_Activity start(String code, String name) {
		Celuetwo_Activity menu = menu(code, name);
		click(menu, R.id.quation_daxingu);
		return next(menu, DaXinGu_Activity.class);
	}

	@Test
	public void sellAThirdOfTheHoldingThenBuyBack() {
		String uid = login();
		hold(uid, "600016", "9.90", "300");
		DaXinGu_Activity ipo = start("600016", "民生银行");
		// The menu passes on the 300 shares set up by hold as the CHICANG extra.
		assertEquals("300", ipo.getIntent().getStringExtra("CHICANG"));
		click(ipo, R.id.gaokai);
		// After 高开 the order button is hidden and 低开 brings it back, so the order of these clicks
		// matters.
		assertEquals(View.GONE, ipo.findViewById(R.id.t0btn).getVisibility());
		click(ipo, R.id.dikai);
		click(ipo, R.id.shi);
		click(ipo, R.id.t0btn);
		DaXin_ManHu_Activity sell = next(ipo, DaXin_ManHu_Activity.class);
		assertEquals("300", loaded(sell, R.id.t02_jine));
		type(sell, R.id.t02_edit1, "200");
		// 200 of the 300 held is more than a third, which is 100, so the form refuses it; 100 is
		// exactly a third and is accepted.
		click(sell, R.id.t02_btn);
		assertEquals("您只能卖出当前持仓数的三分之一", toast());
		type(sell, R.id.t02_edit1, "100");
		click(sell, R.id.t02_btn);
		DaXin_ManHu3_Activity buy = next(sell, DaXin_ManHu3_Activity.class);
		assertEquals("100", loaded(buy, R.id.zhongcang3_count));
		click(buy, R.id.zhongcang3_btn);
		DXChengGong_Activity done = next(buy, DXChengGong_Activity.class);
		assertEquals("0", loaded(done, R.id.chengg_count));
		assertEquals("打新股", orders(uid, 1).get(0).getTradeFrom());
		assertBackOnPositions(done, R.id.chengg_btn);
	}

	@Test
	public void notFullBranchBuysBackOnMarginAndAnEmptyHoldingCannotTrade() {
		String uid = login();
		DaXinGu_Activity empty = start("601398", "工商银行");
		click(empty, R.id.dikai);
		// With no holding of 601398 yet, the 否 branch refuses the sell before any trade is placed.
		click(empty, R.id.fou);
		click(empty, R.id.t0btn);
		DaXin_ManShen_Activity none = next(empty, DaXin_ManShen_Activity.class);
		type(none, R.id.t02_edit1, "100");
		click(none, R.id.t02_btn);
		assertEquals("您的持仓为空，不能交易", toast());

		hold(uid, "601398", "4.70", "600");
		DaXinGu_Activity ipo = start("601398", "工商银行");
		// No 低开/否 clicks are made here; the test expects t0btn to open the same 否 branch as the
		// earlier screen.
		click(ipo, R.id.t0btn);
		DaXin_ManShen_Activity sell = next(ipo, DaXin_ManShen_Activity.class);
		type(sell, R.id.t02_edit1, "200");
		click(sell, R.id.t02_btn);
		DaXin_ManShen3_Activity buy = next(sell, DaXin_ManShen3_Activity.class);
		// The buy-back form receives the 200 shares just sold.
		assertEquals("200", loaded(buy, R.id.zhongcang3_count));
		assertEquals("融资买入", text(buy, R.id.zhongcang3_type));
		click(buy, R.id.zhongcang3_btn);
		DXChengGong_Activity done = next(buy, DXChengGong_Activity.class);
		assertEquals("601398", loaded(done, R.id.chengg_code));
		assertEquals("10", orders(uid, 1).get(0).getType());
	}
}
