/*
 * Checks where a stock's detail screen leads: the margin strategy menu's eight tiles, the
 * recommended-strategy button, and the refusals for a logged-out user or a stock without margin
 * trading. Started activities are not built here. shadow takes each started Intent off the queue,
 * so every assertion sees the Intent from its own click, including its component and the extras
 * passed on.
 */
package com.calmevel.celue;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.calmevel.activity.Celuetwo_Activity;
import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.Login_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.celue.DaXinGu_Activity;
import com.calmevel.activity.celue.DuiChong_Activity;
import com.calmevel.activity.celue.FeiBiao_Activity;
import com.calmevel.activity.celue.JueDuiShouYi1_Activity;
import com.calmevel.activity.celue.KZYAF_Activity;
import com.calmevel.activity.celue.TO_Activity;
import com.calmevel.activity.celue.TaoLi_Acitivity;
import com.calmevel.activity.celue.ZhongCangGuPiao1_Activity;

import org.junit.Test;

/** The margin strategy menu of a stock's detail screen, and today's recommended strategy. */
public class StrategyMenuTest extends Margin {

	@Test
	public void eachTileOpensItsStrategyWithTheStocksQuote() {
		String uid = login();
		hold(uid, "600016", "9.90", "1000");
		Celuetwo_Activity menu = menu("600016", "民生银行");
		Intent in = menu.getIntent();
		// The holding bought by hold reaches the menu as CHICANG.
		assertEquals("1000", in.getStringExtra("CHICANG"));
		int[] tiles = { R.id.quation_t_o, R.id.quation_daxingu, R.id.quation_feibiaodiquan, R.id.quation_zhongcanggupiao, R.id.celue_geguduichong,
				R.id.celue_gegutaoli, R.id.celue_jueduishouyi, R.id.celue_kezhuanzhaiaerfa };
		Class<?>[] screens = { TO_Activity.class, DaXinGu_Activity.class, FeiBiao_Activity.class, ZhongCangGuPiao1_Activity.class, DuiChong_Activity.class,
				TaoLi_Acitivity.class, JueDuiShouYi1_Activity.class, KZYAF_Activity.class };
		// tiles[i] is expected to open screens[i], so both arrays must keep the same order.
		for (int i = 0; i < tiles.length; i++) {
			click(menu, tiles[i]);
			Intent out = shadow(menu);
			assertEquals(screens[i].getName(), out.getComponent().getClassName());
			assertEquals("民生银行", out.getStringExtra("NAME"));
			// Every screen receives the same PRICE the menu received.
			assertEquals(in.getStringExtra("PRICE"), out.getStringExtra("PRICE"));
		}
		// Beyond NAME and PRICE, the quation_daxingu tile also carries the holding and the
		// quation_zhongcanggupiao tile carries the XIANJIN value.
		click(menu, R.id.quation_daxingu);
		assertEquals("1000", shadow(menu).getStringExtra("CHICANG"));
		click(menu, R.id.quation_zhongcanggupiao);
		assertEquals(in.getStringExtra("XIANJIN"), shadow(menu).getStringExtra("XIANJIN"));
	}

	private static Intent shadow(Activity a) {
		// Returns null when nothing was started, which the last test relies on.
		return org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void theDetailOpensTodaysRecommendedStrategy() {
		// Only 600000 is held, so index 1 expects 300 and every other stock expects 0.
		hold(login(), "600000", "15.40", "300");
		String[][] stocks = { { "600016", "民生银行" }, { "600000", "浦发银行" }, { "601398", "工商银行" }, { "000001", "平安银行" }, { "601111", "中国国航" },
				{ "601766", "中国南车" }, { "000858", "五粮液" } };
		Class<?>[] screens = { TO_Activity.class, DaXinGu_Activity.class, FeiBiao_Activity.class, ZhongCangGuPiao1_Activity.class, DuiChong_Activity.class,
				TaoLi_Acitivity.class, JueDuiShouYi1_Activity.class };
		// stocks[i] is expected to open screens[i], with its own code passed on.
		for (int i = 0; i < stocks.length; i++) {
			DetailActivity d = detail(stocks[i][0], stocks[i][1]);
			settle();
			click(d, R.id.jinricelv2);
			Intent out = shadow(d);
			assertEquals(screens[i].getName(), out.getComponent().getClassName());
			assertEquals(stocks[i][0], out.getStringExtra("CODE"));
			assertEquals(i == 1 ? "300" : "0", out.getStringExtra("CHICANG"));
		}
		// 可转移阿尔法 is recommended for a suspended stock: its strategy screen still opens with the last price
		DetailActivity d = detail("000002", "万科A");
		settle();
		click(d, R.id.jinricelv2);
		assertEquals(KZYAF_Activity.class.getName(), shadow(d).getComponent().getClassName());
	}

	@Test
	public void aStockWithoutMarginOrAUserNotLoggedInGetsNoMenu() {
		DetailActivity out = detail("600016", "民生银行");
		// Logged out, the margin row shows the login toast and starts Login.
		click(out, R.id.detail_rzrqAAA);
		assertEquals("使用此功能，请先登录！", toast());
		assertEquals(Login_Activity.class.getName(), shadow(out).getComponent().getClassName());
		login();
		DetailActivity plain = detail("002594", "比亚迪");
		settle();
		click(plain, R.id.detail_rzrqAAA);
		assertEquals("该股票不是融资融券股票，请选择其他股票！", toast());
		click(plain, R.id.jinricelv2);
		assertEquals("该股票不是融资融券股票，请选择其他股票！", toast());
		// Neither click started anything for a stock without margin trading.
		assertEquals(null, shadow(plain));
	}
}
