/*
 * Checks the stock detail screen for each market through DetailBase's helpers. Each test opens
 * DetailActivity with the extras a stock list sends and waits for loading to end. It then reads
 * text and visibility by view id, and clicks tabs or buttons to check what changes. Values that
 * move with the market are checked only by their format. Fixed scores, names and announcement
 * titles are compared exactly.
 */
package com.calmevel.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.R;

/** A stock's detail screen for each market, as the stock lists open it (CODE, NAME, DETAIL). */
public class StockDetailTest extends DetailBase {

	/**
	 * Opens the screen with the three extras the lists send. It then blocks until
	 * detial_progressbar is GONE, so the assertions that follow read loaded data rather than the
	 * layout's placeholders.
	 */
	static DetailActivity detail(String code, String name, String market) {
		DetailActivity d = open(DetailActivity.class, "CODE", code, "NAME", name, "DETAIL", market);
		waitFor(() -> d.findViewById(R.id.detial_progressbar).getVisibility() == View.GONE);
		return d;
	}

	/**
	 * Returns the raw visibility constant. Callers compare it with View.VISIBLE, GONE or
	 * INVISIBLE, and this screen uses INVISIBLE and GONE for different things.
	 */
	static int shown(DetailActivity d, int id) {
		return d.findViewById(id).getVisibility();
	}

	@Test
	public void aShareShowsPriceScoresHeatStrategiesAndLatestAnnouncements() {
		DetailActivity d = detail("600000", "浦发银行", null);
		assertEquals("浦发银行", text(d, R.id.mainTitle));
		assertEquals("SH600000", text(d, R.id.subTitle));
		assertEquals("15.20", text(d, R.id.detail_zuoshou_value));
		// The live price, volume and opening status vary between runs, so only their shape is
		// checked: two decimals, the 万手 suffix, the 已开盘 prefix.
		assertTrue(text(d, R.id.detail_price).matches("\\d+\\.\\d\\d"));
		assertTrue(text(d, R.id.detail_chengjiao_value).endsWith("万手"));
		assertTrue(text(d, R.id.mystock_tv_kaipan).startsWith("已开盘 "));
		assertEquals("80分", text(d, R.id.detail_caifujiankang));
		assertEquals("32", text(d, R.id.detail_anquanbianji));
		assertEquals("A", text(d, R.id.detail_fengxianzhishu));
		assertTrue(text(d, R.id.detail_rzrq_relizhishu).matches("\\d+°"));
		assertTrue(text(d, R.id.detail_ggqq_relizhishu).matches("\\d+°"));
		assertEquals("保险策略", text(d, R.id.detail_celv_name));
		assertEquals("打新股策略", text(d, R.id.detail_celv_name2));
		assertEquals("浦发银行(600000)", text(d, R.id.gonggao_stock1));
		assertEquals("浦发银行2015年第一季度报告", text(d, R.id.gonggao_stock_content1));
		assertEquals("2015-06-02", text(d, R.id.gonggao_stock_date1));
		assertEquals("浦发银行2014年度利润分配实施公告", text(d, R.id.gonggao_stock_content3));
		assertEquals(View.VISIBLE, shown(d, R.id.stock_hs_ll));
		assertEquals(View.VISIBLE, shown(d, R.id.tianjiajiaoyi_ll));

		// The tabs swap panels. The panel left behind becomes INVISIBLE rather than GONE, so the
		// assertions expect INVISIBLE.
		click(d, R.id.detailstock_rzrq);
		assertEquals(View.VISIBLE, shown(d, R.id.detailstock_rzrq_rl));
		assertEquals(View.INVISIBLE, shown(d, R.id.detailstock_gupiao_rl));
		click(d, R.id.detailstock_ggqq);
		assertEquals(View.VISIBLE, shown(d, R.id.detailstock_ggqq_rl));
		assertEquals(View.INVISIBLE, shown(d, R.id.detailstock_rzrq_rl));

		((android.widget.TextView) d.findViewById(R.id.detail_caifujiankang)).setText("");
		click(d, R.id.title_right_image);
		waitFor(() -> "80分".equals(text(d, R.id.detail_caifujiankang)));
	}

	@Test
	public void marginAndOptionFlagsScoresSuspensionAndNoAnnouncementsPickWhatShows() {
		DetailActivity plain = detail("002594", "比亚迪", null);
		// This stock has neither tab, so the whole gupiao_rzrq_ggqq_ll row is gone. The next stock
		// shows only the detailstock_rzrq tab.
		assertEquals(View.GONE, shown(plain, R.id.gupiao_rzrq_ggqq_ll));
		assertEquals("50分", text(plain, R.id.detail_caifujiankang));
		assertEquals("暂无策略", text(plain, R.id.detail_celv_name));

		DetailActivity margin = detail("000001", "平安银行", null);
		assertEquals(View.VISIBLE, shown(margin, R.id.detailstock_rzrq));
		assertEquals(View.GONE, shown(margin, R.id.detailstock_ggqq));
		assertEquals("70分", text(margin, R.id.detail_caifujiankang));
		// Announcements arrive after the progress bar hides, so the empty-state view wugonggao is
		// awaited rather than read at once.
		waitFor(() -> shown(margin, R.id.wugonggao) == View.VISIBLE);
		assertEquals(View.GONE, shown(margin, R.id.gonggao_pdf));

		DetailActivity suspended = detail("000002", "万科A", null);
		assertTrue(text(suspended, R.id.mystock_tv_kaipan).startsWith("停牌 "));
		// The expected text includes the full-width spaces on both sides of 停牌.
		assertEquals("　停牌　", text(suspended, R.id.mystock_tv_weather));
		// On a suspended stock the remind button only shows this toast.
		click(suspended, R.id.stock_remind);
		assertEquals("此股票未开牌！", toast());
	}

	@Test
	public void hongKongStockShowsItsOwnRowsAndBadge() {
		DetailActivity d = detail("00700", "腾讯控股", "HK");
		// Outside the A-share market the subtitle is the code, the market label in parentheses and
		// two trailing spaces. An A-share instead gets its SH prefix, as in 'SH600000'.
		assertEquals("00700 (港股通)  ", text(d, R.id.subTitle));
		assertEquals(View.VISIBLE, shown(d, R.id.stock_hk_ll));
		assertEquals(View.GONE, shown(d, R.id.stock_hs_ll));
		assertEquals(View.GONE, shown(d, R.id.gupiao_rzrq_ggqq_ll));
		assertEquals(View.GONE, shown(d, R.id.tianjiajiaoyi_ll));
		assertEquals("92", text(d, R.id.liudongxing));
		assertEquals("38.5", text(d, R.id.fuzhai));
		assertEquals("81", text(d, R.id.yunyingnengli));
		assertEquals("88", text(d, R.id.yinglinengli));
		assertEquals("148.20", text(d, R.id.detail_zuoshou_value));
		// The HK announcement list loads separately from the quote, so its first entry is awaited.
		waitFor(() -> text(d, R.id.gonggao_stock_content1).equals("腾讯控股2015年第一季度业绩公告"));
		assertEquals("点击查看详情", text(d, R.id.pdf1));
	}

	@Test
	public void usStockShows52WeekRangePeAndEps() {
		DetailActivity d = detail("AAPL", "苹果", "US");
		assertEquals("AAPL (美股)  ", text(d, R.id.subTitle));
		assertEquals(View.VISIBLE, shown(d, R.id.stock_us_ll));
		assertEquals(View.GONE, shown(d, R.id.stock_hk_ll));
		assertEquals("16.2", text(d, R.id.shiyinglv));
		assertEquals("8.05", text(d, R.id.meigushouyi));
		// The 52-week bounds change with the market, so only their order is checked, after parsing
		// both as doubles.
		assertTrue(Double.parseDouble(text(d, R.id.zhouzuigao)) >= Double.parseDouble(text(d, R.id.zhouzuidi)));
		assertTrue(text(d, R.id.mystock_tv_kaipan).startsWith("未开盘 "));
		waitFor(() -> text(d, R.id.gonggao_stock_content1).equals("苹果公司2015财年第二季度业绩"));
	}
}
