/*
 * Reaches the option-strategy screens from a stock's detail screen. detail() opens 浦发银行 and waits
 * until its price is loaded, because that price is later passed on as STOCKPRICE. The menu test
 * presses each of the eight tiles and checks the extras sent. It then opens 大涨 and waits for an
 * option code on the underlying. The second test follows today's recommended strategy shown on the
 * detail screen.
 */
package com.calmevel.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calmevel.activity.Celue_Activity;
import com.calmevel.activity.Celue_Detail_Activity;
import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.R;

import org.junit.Test;
import org.robolectric.Shadows;

/** The 期权策略 menu and today's recommended strategy, both reached from a stock's detail screen. */
public class OptionStrategyMenuTest extends StrategyBase {

	static DetailActivity detail() {
		DetailActivity d = start(DetailActivity.class, new Intent().putExtra("CODE", "600000").putExtra("NAME", "浦发银行"));
		// The wait ends only when the progress bar is gone and the price has two decimals, so a
		// placeholder price is never captured.
		waitFor(() -> d.findViewById(R.id.detial_progressbar).getVisibility() == View.GONE && text(d, R.id.detail_price).matches("\\d+\\.\\d\\d"));
		return d;
	}

	@Test
	public void menuOffersTheEightStrategiesForTheOptionUnderlying() {
		DetailActivity d = detail();
		// The detail stock's price is captured here, before the menu opens, so it can be compared
		// with each STOCKPRICE extra.
		String price = text(d, R.id.detail_price);
		click(d.findViewById(R.id.detail_rzrqAAA2));
		Activity menu = next(d);
		assertTrue(menu instanceof Celue_Activity);
		assertEquals("期权策略", text(menu, R.id.title_text_main));
		// tiles and titles are matched by index, so the two arrays must stay in the same order.
		int[] tiles = { R.id.quation_baoxian, R.id.quation_beidui, R.id.quation_dazhang, R.id.quation_dadie, R.id.quation_xiaozhang,
				R.id.quation_xiaodie, R.id.quation_tupo, R.id.quation_panzheng };
		String[] titles = { "保险", "备兑", "大涨", "大跌", "小涨", "小跌", "突破", "盘整" };
		for (int i = 0; i < tiles.length; i++) {
			click(menu.findViewById(tiles[i]));
			Intent sent = Shadows.shadowOf(menu).getNextStartedActivity();
			assertEquals(titles[i], sent.getStringExtra("TITLE"));
			// Every tile sends 510050 and its name even though the detail was opened for 600000.
			assertEquals("510050", sent.getStringExtra("CODE"));
			assertEquals("华夏上证50ETF", sent.getStringExtra("NAME"));
			assertEquals(price, sent.getStringExtra("STOCKPRICE"));
		}
		// All eight tiles were only checked for their intents, so 大涨 is pressed again to build and
		// inspect one strategy screen.
		click(menu.findViewById(R.id.quation_dazhang));
		Activity dazhang = next(menu);
		assertEquals("大涨策略", text(dazhang, R.id.title_text_main));
		// The option code is filled in asynchronously, so the wait ends once it begins with
		// 510050C.
		waitFor(() -> text(dazhang, R.id.baoxian_biaodeqiquan).startsWith("510050C"));
		assertTrue(text(dazhang, R.id.stock_curentprice).startsWith("￥2.4"));
	}

	@Test
	public void todaysRecommendedStrategyOpensFromTheDetail() {
		DetailActivity d = detail();
		assertEquals("保险策略", text(d, R.id.detail_celv_name));
		click(d.findViewById(R.id.jinricelv));
		Activity s = next(d);
		assertTrue(s instanceof Celue_Detail_Activity);
		assertEquals("保险策略", text(s, R.id.title_text_main));
		// The recommended 保险 strategy fills in an option code beginning with 510050P.
		waitFor(() -> text(s, R.id.baoxian_biaodeqiquan_txt).startsWith("510050P"));
		assertEquals("华夏上证50ETF", text(s, R.id.baoxian_xuanzezhenggu_txt));
	}
}
