/*
 * Runs the four T+0 variants from the detail screen's strategy menu through each order step to the
 * done screen, then checks the orders stored for the user. Each test logs in, and variant opens
 * TO_Activity, clicks the open direction and the holding answer, and returns the order form for
 * that pair. Each later step is reached with next from the previous screen, and orders reads back
 * the stored trade's type, step and source. The caller must pass the form class that belongs to
 * the chosen pair.
 */
package com.calmevel.celue;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.calmevel.activity.Celuetwo_Activity;
import com.calmevel.activity.Main_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.celue.TOChengG_Activity;
import com.calmevel.activity.celue.TO_Activity;
import com.calmevel.activity.celue.TO_difou3_Activity;
import com.calmevel.activity.celue.TO_difou4_Activity;
import com.calmevel.activity.celue.TO_difou_Activity;
import com.calmevel.activity.celue.TO_dishi3_Activity;
import com.calmevel.activity.celue.TO_dishi_Activity;
import com.calmevel.activity.celue.TO_gaofou3_Activity;
import com.calmevel.activity.celue.TO_gaofou_Activity;
import com.calmevel.activity.celue.TO_gaoshi3_Activity;
import com.calmevel.activity.celue.TO_gaoshi_Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** T+0 trading, its four variants chosen on TO_Activity (低开/高开 × 是/否), each to the done screen. */
public class TPlusZeroTest extends Margin {

	/** From the detail screen's strategy menu to the order form of the chosen variant. */
	private static <A extends Activity> A variant(int open, int holding, Class<A> form) {
		Celuetwo_Activity menu = menu("600016", "民生银行");
		click(menu, R.id.quation_t_o);
		TO_Activity to = next(menu, TO_Activity.class);
		// The menu's PRICE extra is shown on TO_Activity with a yuan sign, so the quote passes
		// through unchanged.
		assertEquals("￥" + menu.getIntent().getStringExtra("PRICE"), text(to, R.id.t_price));
		// Both choices are clicked before maixia_btn, which opens the form for that pair.
		click(to, open);
		click(to, holding);
		click(to, R.id.maixia_btn);
		return next(to, form);
	}

	@Test
	public void lowOpenHoldingBuysThenSellsAndEnds() {
		String uid = login();
		TO_dishi_Activity buy = variant(R.id.dikai, R.id.shi, TO_dishi_Activity.class);
		assertEquals("民生银行", text(buy, R.id.t02_name));
		// Validation runs in this order: empty, zero, then not a multiple of 100, each refused
		// with its own toast before 200 goes through.
		click(buy, R.id.t02_btn);
		assertEquals("数量不能为空", toast());
		type(buy, R.id.t02_edit1, "0");
		click(buy, R.id.t02_btn);
		assertEquals("交易数量不能为0！", toast());
		type(buy, R.id.t02_edit1, "150");
		click(buy, R.id.t02_btn);
		assertEquals("交易数量只能是100的倍数！", toast());
		type(buy, R.id.t02_edit1, "200");
		click(buy, R.id.t02_btn);
		TO_dishi3_Activity sell = next(buy, TO_dishi3_Activity.class);
		assertEquals("600016", loaded(sell, R.id.zhongcang3_code));
		assertEquals("200", text(sell, R.id.zhongcang3_count));
		assertEquals("普通卖出", text(sell, R.id.zhongcang3_type));
		click(sell, R.id.zhongcang3_btn);
		TOChengG_Activity done = next(sell, TOChengG_Activity.class);
		// The holding variants end with 0 in chengg_count, while the low-open not-holding variant
		// below ends with 300.
		assertEquals("0", loaded(done, R.id.chengg_count));
		assertEquals("600016", text(done, R.id.chengg_code));
		assertEquals("T+0交易", orders(uid, 1).get(0).getTradeFrom());
		assertBackOnPositions(done, R.id.chengg_btn);
	}

	@Test
	public void aBuyTheServerDoesNotAnswerClosesTheProgress() {
		login();
		TO_dishi_Activity buy = variant(R.id.dikai, R.id.shi, TO_dishi_Activity.class);
		type(buy, R.id.t02_edit1, "200");
		// With the server down the buy fails; the test passes once the progress dialog closes.
		serverDown(() -> {
			click(buy, R.id.t02_btn);
			waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		});
	}

	@Test
	public void lowOpenNotHoldingBuysShortsAndReturnsInThreeSteps() {
		String uid = login();
		TO_difou_Activity buy = variant(R.id.dikai, R.id.fou, TO_difou_Activity.class);
		type(buy, R.id.t02_edit1, "300");
		click(buy, R.id.t02_btn);
		TO_difou3_Activity hedge = next(buy, TO_difou3_Activity.class);
		assertEquals("300", loaded(hedge, R.id.zhongcang3_shliang));
		assertEquals("融券卖出", text(hedge, R.id.zhongcang3_mairu));
		click(hedge, R.id.zhongcang3_button);
		TO_difou4_Activity back = next(hedge, TO_difou4_Activity.class);
		// After the buy and the short, the stored order is at step 3.
		assertEquals("3", String.valueOf(orders(uid, 0).get(0).getTradeStep()));
		assertEquals("300", loaded(back, R.id.zhongcang4_shliang));
		click(back, R.id.zhongcang4_button);
		TOChengG_Activity done = next(back, TOChengG_Activity.class);
		assertEquals("300", loaded(done, R.id.chengg_count));
		// After the return leg no order is left in the list that orders(uid, 0) reads.
		assertEquals(0, orders(uid, 0).size());
		assertBackOnPositions(done, R.id.chengg_btn);
	}

	@Test
	public void highOpenHoldingSellsFirstAndNeedsTheHolding() {
		String uid = login();
		TO_gaoshi_Activity sell = variant(R.id.gaokai, R.id.shi, TO_gaoshi_Activity.class);
		type(sell, R.id.t02_edit1, "100");
		click(sell, R.id.t02_btn);
		// Without the stock held the sell is refused; seeding 500 shares with hold lets the same
		// click go through.
		waitFor(() -> "持仓不足".equals(toast()));
		hold(uid, "600016", "9.90", "500");
		click(sell, R.id.t02_btn);
		TO_gaoshi3_Activity buy = next(sell, TO_gaoshi3_Activity.class);
		assertEquals("100", loaded(buy, R.id.zhongcang3_count));
		assertEquals("普通买入", text(buy, R.id.zhongcang3_type));
		click(buy, R.id.zhongcang3_btn);
		TOChengG_Activity done = next(buy, TOChengG_Activity.class);
		assertEquals("0", loaded(done, R.id.chengg_count));
		assertBackOnPositions(done, R.id.chengg_btn);
	}

	@Test
	public void highOpenNotHoldingShortsThenReturns() {
		String uid = login();
		TO_gaofou_Activity sell = variant(R.id.gaokai, R.id.fou, TO_gaofou_Activity.class);
		type(sell, R.id.t02_edit1, "400");
		click(sell, R.id.t02_btn);
		TO_gaofou3_Activity buy = next(sell, TO_gaofou3_Activity.class);
		assertEquals("400", loaded(buy, R.id.zhongcang3_count));
		// shaohou_btn leaves for the main screen while the order stays stored with type 7, and the
		// form's button still completes it afterwards.
		click(buy, R.id.shaohou_btn);
		next(buy, Main_Activity.class);
		assertEquals("7", orders(uid, 0).get(0).getType());
		click(buy, R.id.zhongcang3_btn);
		TOChengG_Activity done = next(buy, TOChengG_Activity.class);
		assertEquals("0", loaded(done, R.id.chengg_count));
		assertEquals("T+0交易", orders(uid, 1).get(0).getTradeFrom());
	}
}
