/*
 * Checks where the stock detail screen's rows and buttons lead: market-wide rankings, chart
 * images, the margin balance trend and the share board. rows waits for a ranking to load and
 * flattens its data rows into "name|code|price|value" strings. chart and bitmap follow the image
 * view on the chart screen as it swaps images. Each test builds its detail screen through
 * StockDetailTest.detail and follows the started intent with next.
 */
package com.calmevel.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.DetailStockList_Activity;
import com.calmevel.activity.LineChartActivity;
import com.calmevel.activity.R;
import com.calmevel.activity.Sina_View_Activity;
import com.calmevel.view.PullToRefreshListView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;

/** What the detail screen's rows and buttons open. */
public class DetailLinksTest extends DetailBase {

	/** The rows of a ranking once loaded: "name|code|price|value" each. */
	static List<String> rows(DetailStockList_Activity l) {
		// The pull-to-refresh widget wraps the real ListView, which holds the adapter.
		ListView lv = ((PullToRefreshListView) l.findViewById(R.id.pulltorefreshlistview)).getRefreshableView();
		// Waits for more than one row, then inflates each row fresh.
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 1);
		ListAdapter a = lv.getAdapter();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < a.getCount(); i++) {
			View v = a.getView(i, null, lv);
			// Rows without a name view, such as header or footer items, are skipped, so the result
			// holds data rows only.
			if (v.findViewById(R.id.mystock_name) != null)
				rows.add(((TextView) v.findViewById(R.id.mystock_name)).getText() + "|" + ((TextView) v.findViewById(R.id.mystock_code)).getText() + "|"
						+ ((TextView) v.findViewById(R.id.mystock_price)).getText() + "|" + ((TextView) v.findViewById(R.id.mystock_zhangfu)).getText());
		}
		return rows;
	}

	@Test
	public void metricRowsRankAllStocksOfTheMarketByThatMetric() {
		DetailActivity a = StockDetailTest.detail("600000", "浦发银行", null);
		click(a, R.id.caiwuzhishu_ll);
		DetailStockList_Activity health = next(a, DetailStockList_Activity.class);
		assertEquals("财务指数", text(health, R.id.butongleibie));
		assertTrue(text(health, R.id.stocktitlecount).contains("财务"));
		List<String> rows = rows(health);
		assertEquals(14, rows.size());
		// The first row carries the market-prefixed code, a price in yuan and the metric value;
		// the message argument shows the real row if the match fails.
		assertTrue(rows.get(0), rows.get(0).matches("贵州茅台\\|SH600519\\|￥[\\d.]+\\|95"));
		assertTrue(rows.get(1).startsWith("工商银行|SH601398|"));

		click(a, R.id.detail_rzrq_rd);
		List<String> heat = rows(next(a, DetailStockList_Activity.class));
		// Heat rankings end their value with a degree sign.
		assertTrue(heat.get(0), heat.get(0).matches(".*\\|\\d+°"));

		DetailActivity hk = StockDetailTest.detail("00700", "腾讯控股", "HK");
		click(hk, R.id.hk_fuzhai);
		List<String> debt = rows(next(hk, DetailStockList_Activity.class));
		// HK rows show the bare code and a dollar price.
		assertTrue(debt.get(0), debt.get(0).matches("中国移动\\|00941\\|\\$[\\d.]+\\|32.1"));

		DetailActivity us = StockDetailTest.detail("AAPL", "苹果", "US");
		click(us, R.id.mgmeigushouyi);
		List<String> eps = rows(next(us, DetailStockList_Activity.class));
		assertTrue(eps.get(0), eps.get(0).matches("苹果\\|AAPL\\|\\$[\\d.]+\\|8.05"));
		assertTrue(eps.get(4), eps.get(4).startsWith("京东|JD|"));
	}

	static Drawable chart(Sina_View_Activity s, Drawable before) {
		ImageView v = (ImageView) s.findViewById(R.id.sina_fenshi);
		// The wait lasts until a bitmap is shown that differs from before. Passing the previous
		// drawable waits for a switch, and null waits for the first image.
		waitFor(() -> v.getDrawable() instanceof BitmapDrawable && v.getDrawable() != before);
		return v.getDrawable();
	}

	static Bitmap bitmap(Drawable d) {
		return ((BitmapDrawable) d).getBitmap();
	}

	@Test
	public void chartRowOpensMinuteAndKLineImagesTurnedForTheWideScreen() {
		DetailActivity a = StockDetailTest.detail("600000", "浦发银行", null);
		click(a, R.id.sina_view);
		Sina_View_Activity s = next(a, Sina_View_Activity.class);
		assertEquals("sh600000", s.getIntent().getStringExtra("CODE"));
		Drawable minute = chart(s, null);
		// The minute chart is taller than it is wide, so it has been turned for the wide screen.
		assertTrue(minute.getIntrinsicHeight() > minute.getIntrinsicWidth());
		click(s, R.id.botton_rik);
		Drawable daily = chart(s, minute);
		assertNotSame(bitmap(minute), bitmap(daily));
		click(s, R.id.botton_fenshi);
		// Going back to the minute chart shows the very same bitmap, so the first image is kept
		// rather than fetched again.
		assertSame(bitmap(minute), bitmap(((ImageView) s.findViewById(R.id.sina_fenshi)).getDrawable()));
		click(s, R.id.botton_fanhui);
		assertTrue(s.isFinishing());

		DetailActivity hk = StockDetailTest.detail("00700", "腾讯控股", "HK");
		click(hk, R.id.sina_view);
		Sina_View_Activity h = next(hk, Sina_View_Activity.class);
		// HK codes pass through as they are, while the A-share code above gets a lowercase "sh"
		// prefix.
		assertEquals("00700", h.getIntent().getStringExtra("CODE"));
		assertNotNull(chart(h, null));
	}

	@Test
	public void marginRowOpensThirtyDayBalanceTrendLongAndShort() {
		DetailActivity a = StockDetailTest.detail("600000", "浦发银行", null);
		click(a, R.id.detail_rzrq);
		LineChartActivity c = next(a, LineChartActivity.class);
		assertEquals("浦发银行(SH600000)", text(c, R.id.stocknamecode));
		waitFor(() -> text(c, R.id.fengzhi).startsWith("峰值 "));
		assertTrue(text(c, R.id.dangqianriqi).matches("\\d+月\\d+日"));
		assertTrue(text(c, R.id.dangrirongzirongquanjinge).endsWith("万元"));
		// Before the slider moves, the selected day shows a change rate of 0%.
		assertEquals("0%", text(c, R.id.dangribiandonglv));
		String first = text(c, R.id.dangqianriqi);
		((SeekBar) c.findViewById(R.id.seekBar1)).setProgress(100);
		assertTrue(!first.equals(text(c, R.id.dangqianriqi)));
		assertTrue(text(c, R.id.dangribiandonglv).endsWith("%"));

		click(c, R.id.zuokongzoushi);
		assertEquals("当日融券额", text(c, R.id.dangriRZRQ));
		assertEquals("30日融券做空资金走势图", text(c, R.id.sanshiribianhua));
		// Switching to the short-side trend puts the selected day back to the first one shown.
		waitFor(() -> text(c, R.id.dangqianriqi).equals(first));
	}

	@Test
	public void shareBoardSharesTheServersTextWithTheStockLink() {
		DetailActivity a = StockDetailTest.detail("600000", "浦发银行", null);
		click(a, R.id.stock_share);
		AlertDialog board = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		ListView platforms = board.getListView();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < platforms.getAdapter().getCount(); i++)
			names.add(String.valueOf(platforms.getAdapter().getItem(i)));
		// The board's items print as the platform enum names, in this order.
		assertEquals("[QZONE, QQ, WEIXIN, WEIXIN_CIRCLE]", names.toString());
		// The item is clicked by its index in the board; no view is needed for this call.
		platforms.performItemClick(null, names.indexOf("WEIXIN"), 0);
		SocializeEntity shared = UMServiceFactory.getUMSocialService("com.umeng.share").getEntity();
		assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
		assertEquals("浦发银行 600000", shared.title);
		// The shared link is built from the test server's base URL, the stock code and type=1.
		assertEquals(server.url() + "/share?code=600000&type=1", shared.targetUrl);
		assertTrue(shared.content.length() > 0);
	}
}
