package com.calmevel.celue;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.calmevel.activity.Celuetwo_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.celue.JueDuiShouYi1_Activity;
import com.calmevel.activity.celue.JueDuiShouYi2_Activity;
import com.calmevel.activity.celue.JueDuiShouYi3_Activity;
import com.calmevel.activity.celue.KZYAF2_Activity;
import com.calmevel.activity.celue.KZYAF3_Activity;
import com.calmevel.activity.celue.KZYAF_Activity;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Absolute return and transferable alpha, a top-10 alpha basket bought on margin, then the index ETF sold short. */
public class AlphaTest extends Margin {

	/** The order value shown for the quantity at the quoted ETF price, in cents rounded half up. */
	static String orderValue(Activity hedge, int quantity) {
		return "￥" + new BigDecimal(Float.parseFloat(text(hedge, R.id.feibiao_jiage2)) * quantity).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	/** A short the server does not answer closes the progress and leaves the screen to try again. */
	static void unanswered(Activity hedge) {
		serverDown(() -> {
			click(hedge, R.id.jiaoyi);
			waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		});
	}

	@Test
	public void absoluteReturnBuysTheBasketThenShortsTheEtf() {
		String uid = login();
		Celuetwo_Activity menu = menu("600016", "民生银行");
		serverDown(() -> {
			click(menu, R.id.celue_jueduishouyi);
			next(menu, JueDuiShouYi1_Activity.class);
			waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // a top 10 that does not load closes the progress
		});
		click(menu, R.id.celue_jueduishouyi);
		JueDuiShouYi1_Activity basket = next(menu, JueDuiShouYi1_Activity.class);
		ListView list = (ListView) basket.findViewById(R.id.ajuedui_list1);
		waitFor(() -> list.getAdapter().getCount() == 11); // the stock itself and the top 10
		click(basket, R.id.t0btn_seven);
		JueDuiShouYi2_Activity hedge = next(basket, JueDuiShouYi2_Activity.class);
		assertEquals("SH510300", text(hedge, R.id.feibiao_code2));
		loaded(hedge, R.id.feibiao_jiage2);
		click(hedge, R.id.jiaoyi);
		assertEquals("请输入交易数量", toast());
		type(hedge, R.id.count1, "150");
		click(hedge, R.id.jiaoyi);
		assertEquals("交易数量应为100的整数倍，请重新输入！", toast());
		type(hedge, R.id.count1, "2000");
		assertEquals(orderValue(hedge, 2000), text(hedge, R.id.zhongcang_dingdan1));
		unanswered(hedge);
		click(hedge, R.id.jiaoyi);
		JueDuiShouYi3_Activity done = next(hedge, JueDuiShouYi3_Activity.class);
		assertEquals("绝对收益", orders(uid, 1).get(0).getTradeFrom());
		assertBackOnPositions(done, R.id.jiaoyi);
	}

	@Test
	public void transferableAlphaFromTheMenuToTheDoneScreen() {
		String uid = login();
		Celuetwo_Activity menu = menu("601318", "中国平安");
		click(menu, R.id.celue_kezhuanzhaiaerfa);
		KZYAF_Activity basket = next(menu, KZYAF_Activity.class);
		ListView list = (ListView) basket.findViewById(R.id.cswerfa_list);
		waitFor(() -> list.getAdapter().getCount() == 11);
		click(basket, R.id.maixia_btn);
		KZYAF2_Activity hedge = next(basket, KZYAF2_Activity.class);
		assertEquals("15", orders(uid, 0).get(0).getType());
		loaded(hedge, R.id.feibiao_jiage2);
		type(hedge, R.id.count1, "3000");
		assertEquals(orderValue(hedge, 3000), text(hedge, R.id.zhongcang_dingdan1));
		unanswered(hedge);
		click(hedge, R.id.jiaoyi);
		KZYAF3_Activity done = next(hedge, KZYAF3_Activity.class);
		assertEquals("可转移阿尔法", orders(uid, 1).get(0).getTradeFrom());
		assertBackOnPositions(done, R.id.jiaoyi);
	}
}
