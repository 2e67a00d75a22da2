/*
 * Drives three two-leg strategy flows that all start from the strategy menu of stock 600016. Each
 * test logs in first, because the order checks look up the returned user id. It opens one strategy
 * tile through open, then steps first-leg screen, second-leg screen and result screen with next.
 * Each step asserts what was carried over from the screen before. It ends by checking the recorded
 * order and that the result screen's button leads back to positions. The menu, click, next,
 * loaded, orders and assertBackOnPositions helpers are inherited from Margin.
 */
package com.calmevel.celue;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.calmevel.activity.Celuetwo_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.celue.DuiChong2_Activity;
import com.calmevel.activity.celue.DuiChong3_Activity;
import com.calmevel.activity.celue.DuiChong_Activity;
import com.calmevel.activity.celue.FeiBiao2_Activity;
import com.calmevel.activity.celue.FeiBiao3_Activity;
import com.calmevel.activity.celue.FeiBiao_Activity;
import com.calmevel.activity.celue.TaoLi2_Acitivity;
import com.calmevel.activity.celue.TaoLi3_Acitivity;
import com.calmevel.activity.celue.TaoLi_Acitivity;

import org.junit.Test;

/** The two-leg strategies (购买非标的股, 个股对冲, 个股套利), each ending on a screen listing both legs. */
public class TwoLegTest extends Margin {

	/**
	 * Every test enters here, so all three flows share the same underlying stock: the menu is
	 * built for 600016, the given tile is clicked, and next asserts and starts the screen that
	 * click launched.
	 */
	private static <A extends Activity> A open(int tile, Class<A> first) {
		Celuetwo_Activity menu = menu("600016", "民生银行");
		click(menu, tile);
		return next(menu, first);
	}

	@Test
	public void buyANonCollateralStockThroughTheEtf() {
		String uid = login();
		FeiBiao_Activity buy = open(R.id.quation_feibiaodiquan, FeiBiao_Activity.class);
		assertEquals("510300", text(buy, R.id.zhongcang2_code));
		String price = loaded(buy, R.id.zhongcang2_jiage).substring(1);
		click(buy, R.id.zhongcang_btn);
		// The quantity checks are tried in order: empty, zero, 250 (not a whole lot of 100), then
		// 1000000 (too large for the financing limit). Each is answered by a toast.
		assertEquals("数量不能为空", toast());
		type(buy, R.id.zhongcang_edit1, "0");
		click(buy, R.id.zhongcang_btn);
		assertEquals("取现金额太少,无法完成取现", toast());
		type(buy, R.id.zhongcang_edit1, "250");
		click(buy, R.id.zhongcang_btn);
		assertEquals("交易数量只能是100的倍数！", toast());
		type(buy, R.id.zhongcang_edit1, "1000000");
		click(buy, R.id.zhongcang_btn);
		// This rejection's toast is polled for, whereas the three checks above are read right
		// after the click.
		waitFor(() -> "融资额度不足".equals(toast()));
		type(buy, R.id.zhongcang_edit1, "1000");
		click(buy, R.id.zhongcang_btn);
		FeiBiao2_Activity sell = next(buy, FeiBiao2_Activity.class);
		assertEquals(price, loaded(sell, R.id.zhongcang3_jiage));
		assertEquals("1000", text(sell, R.id.zhongcang3_count));
		click(sell, R.id.zhongcang3_btn);
		FeiBiao3_Activity done = next(sell, FeiBiao3_Activity.class);
		assertEquals("融资买入", loaded(done, R.id.zhongcang4_type));
		assertEquals("融券卖出", text(done, R.id.zhongcang4_type2));
		assertEquals("1000", text(done, R.id.zhongcang4_count2));
		assertEquals("购买非标的股", orders(uid, 1).get(0).getTradeFrom());
		assertBackOnPositions(done, R.id.zhongcang4_btn);
	}

	@Test
	public void hedgeOneBankWithAnotherOfEqualValue() {
		String uid = login();
		DuiChong_Activity buy = open(R.id.celue_geguduichong, DuiChong_Activity.class);
		assertEquals("600016", text(buy, R.id.zhongcang2_code));
		float p1 = Float.parseFloat(loaded(buy, R.id.zhongcang2_jiage));
		type(buy, R.id.zhongcang2_edit, "1000");
		click(buy, R.id.zhongcang1_btn);
		DuiChong2_Activity hedge = next(buy, DuiChong2_Activity.class);
		// Unlike p1, the hedge price carries a one-character prefix that must be removed before
		// parsing.
		float p2 = Float.parseFloat(loaded(hedge, R.id.zhongcang3_jiage).substring(1));
		assertEquals("601398", text(hedge, R.id.zhongcang3_code));
		// The hedge quantity matches the first leg's value, cut down to whole lots of 100. For
		// example, with p1 10.00 and p2 6.00, 10000 / 6 is about 1666.7, which truncates to 1666,
		// then 16, then 1600.
		assertEquals(String.valueOf((int) (p1 * 1000 / p2) / 100 * 100), text(hedge, R.id.zhongcang3_count));
		click(hedge, R.id.zhongcang3_btn);
		DuiChong3_Activity done = next(hedge, DuiChong3_Activity.class);
		assertEquals("民生银行", loaded(done, R.id.zhongcang4_name));
		assertEquals("工商银行", text(done, R.id.zhongcang5_name));
		assertEquals("融券卖出", text(done, R.id.zhongcang5_type2));
		assertEquals("12", orders(uid, 1).get(0).getType());
		assertBackOnPositions(done, R.id.zhongcang4_btn);
	}

	@Test
	public void arbitrageTwoAirlinesAndDecideLater() {
		String uid = login();
		TaoLi_Acitivity buy = open(R.id.celue_gegutaoli, TaoLi_Acitivity.class);
		assertEquals("中国国航", text(buy, R.id.zhongcang2_name));
		// The returned text is not needed here; the call is made before typing the quantity.
		loaded(buy, R.id.zhongcang2_jiage);
		type(buy, R.id.zhongcang_edit1, "500");
		click(buy, R.id.zhongcang_btn);
		TaoLi2_Acitivity hedge = next(buy, TaoLi2_Acitivity.class);
		loaded(hedge, R.id.zhongcang3_jiage);
		assertEquals("601766", text(hedge, R.id.zhongcang3_code));
		// The "later" button goes to the main screen and leaves the trade open. It then appears as
		// the newest entry of orders(uid, 0) with this strategy's name.
		click(hedge, R.id.shaohou_btn);
		next(hedge, com.calmevel.activity.Main_Activity.class);
		assertEquals("个股套利", orders(uid, 0).get(0).getTradeFrom());
		// The hedge screen is still usable after the later step, and confirming it empties
		// orders(uid, 0) as checked below.
		click(hedge, R.id.zhongcang3_btn);
		TaoLi3_Acitivity done = next(hedge, TaoLi3_Acitivity.class);
		assertEquals("融资买入", loaded(done, R.id.zhongcang4_type));
		assertEquals("500", text(done, R.id.zhongcang4_count));
		assertEquals(0, orders(uid, 0).size());
		assertBackOnPositions(done, R.id.zhongcang4_btn);
	}
}
