/*
 * Covers a stock's announcement list, opening one announcement, and the per-stock announcement
 * push switch. list reaches the list screen from a stock detail built by StockDetailTest.detail
 * and waits until its adapter is set. row and tap then read or click a row by position. Opening
 * takes three routes by market: A-share files are downloaded to external storage and shown in the
 * PDF viewer, HK ones open in the web view, and a US row in the list starts nothing.
 */
package com.calmevel.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.GongGaoTX_Activity;
import com.calmevel.activity.GongGao_ListActivity;
import com.calmevel.activity.R;
import com.calmevel.activity.WebViewActivity;
import com.calmevel.pdf.PdfViewerActivitytwo;

/** A stock's announcements, reading one, and announcement push for a stock. */
public class AnnouncementTest extends DetailBase {

	/**
	 * Waits only until the adapter exists, not for a row count; callers then index rows directly.
	 * market is null for A-shares and "HK" or "US" otherwise.
	 */
	static GongGao_ListActivity list(String code, String name, String market) {
		DetailActivity d = StockDetailTest.detail(code, name, market);
		click(d, R.id.detail_gengduo_gonggao);
		GongGao_ListActivity l = next(d, GongGao_ListActivity.class);
		ListView lv = (ListView) l.findViewById(R.id.lv_ggallist);
		waitFor(() -> lv.getAdapter() != null);
		return l;
	}

	/**
	 * Inflates row i afresh (convertView null) and joins name, date and content with "|". The text
	 * comes from the adapter's data, not from a recycled view.
	 */
	static String row(GongGao_ListActivity l, int i) {
		ListView lv = (ListView) l.findViewById(R.id.lv_ggallist);
		android.view.View v = lv.getAdapter().getView(i, null, lv);
		return ((TextView) v.findViewById(R.id.gg_name)).getText() + "|" + ((TextView) v.findViewById(R.id.gg_date)).getText() + "|"
				+ ((TextView) v.findViewById(R.id.gg_content)).getText();
	}

	static void tap(GongGao_ListActivity l, int i) {
		// Clicks row i through Robolectric's shadow, which calls the list's item-click listener as
		// a real tap would.
		shadowOf((ListView) l.findViewById(R.id.lv_ggallist)).performItemClick(i);
	}

	@Test
	public void moreAnnouncementsListsAllOfTheStocksNewestFirst() {
		GongGao_ListActivity l = list("600000", "浦发银行", null);
		assertEquals("更多公告", text(l, R.id.title_text_main));
		ListView lv = (ListView) l.findViewById(R.id.lv_ggallist);
		// Four rows, with row 0 dated later than row 3, so the list runs newest first.
		assertEquals(4, lv.getAdapter().getCount());
		assertEquals("浦发银行|2015-06-02|浦发银行2015年第一季度报告", row(l, 0));
		assertEquals("浦发银行|2015-04-30|浦发银行关于优先股发行的公告", row(l, 3));

		GongGao_ListActivity hk = list("00941", "中国移动", "HK");
		assertEquals("中国移动|2015-04-21|中国移动2015年第一季度营运数据", row(hk, 0));
		GongGao_ListActivity us = list("BIDU", "百度", "US");
		assertEquals("百度|2015-04-29|百度2015年第一季度财报", row(us, 0));
	}

	@Test
	public void anAShareAnnouncementIsDownloadedOnceThenOpenedAsPdf() {
		DetailActivity d = StockDetailTest.detail("600000", "浦发银行", null);
		// The click waits until the latest announcement's text is filled in, so the button has an
		// entry to open.
		waitFor(() -> text(d, R.id.gonggao_stock_content2).length() > 0);
		click(d, R.id.duoyu);
		waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
		Intent latest = shadowOf(d).getNextStartedActivity();
		assertEquals(PdfViewerActivitytwo.class.getName(), latest.getComponent().getClassName());
		// From the detail screen the PDF is opened straight from the server URL, with no download
		// step.
		assertEquals(server.url() + "/files/gonggao/0000001002.PDF", latest.getDataString());

		GongGao_ListActivity l = list("600000", "浦发银行", null);
		tap(l, 1);
		waitFor(() -> shadowOf(l).peekNextStartedActivity() != null);
		// The first tap on a list row downloads the file, shows a start toast and then a
		// completion toast, and saves it under the CalmeVel folder.
		assertTrue(ShadowToast.showedToast("开始下载文件..."));
		assertEquals("文件下载完成！", toast());
		File pdf = new File(Environment.getExternalStorageDirectory(), "CalmeVel/001002.PDF");
		assertTrue(pdf.length() > 0);
		PdfViewerActivitytwo viewer = next(l, PdfViewerActivitytwo.class);
		assertEquals(pdf.getPath(), viewer.getIntent().getData().getPath());
		TextView shown = (TextView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
		// The viewer's first content child shows the file name and its size in bytes.
		assertEquals("001002.PDF\n" + pdf.length() + " bytes", shown.getText().toString());
		// Tapping the same row again finds the saved file. It shows the opening toast instead of
		// downloading and starts the viewer on the same path.
		tap(l, 1);
		waitFor(() -> shadowOf(l).peekNextStartedActivity() != null);
		assertEquals("正在打开文件！", toast());
		assertEquals(pdf.getPath(), shadowOf(l).getNextStartedActivity().getData().getPath());
	}

	@Test
	public void hongKongAndUsAnnouncementsOpenInTheWebView() {
		DetailActivity hk = StockDetailTest.detail("00700", "腾讯控股", "HK");
		waitFor(() -> text(hk, R.id.gonggao_stock_content1).length() > 0);
		click(hk, R.id.gonggao_pdf);
		WebViewActivity page = next(hk, WebViewActivity.class);
		assertEquals("港股公告", text(page, R.id.title_text_main));
		assertEquals(server.url() + "/pages/gonggao/1008.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

		DetailActivity us = StockDetailTest.detail("AAPL", "苹果", "US");
		waitFor(() -> text(us, R.id.gonggao_stock_content1).length() > 0);
		click(us, R.id.gonggao_pdf);
		assertEquals("美股公告", text(next(us, WebViewActivity.class), R.id.title_text_main));

		GongGao_ListActivity list = list("00700", "腾讯控股", "HK");
		tap(list, 0);
		// An HK list row hands the page to the next screen in the "URL" extra.
		assertEquals(server.url() + "/pages/gonggao/1008.html", shadowOf(list).getNextStartedActivity().getStringExtra("URL"));
		GongGao_ListActivity usList = list("AAPL", "苹果", "US");
		tap(usList, 0);
		// A US row in the list starts no activity.
		assertNull(shadowOf(usList).getNextStartedActivity());
	}

	@Test
	public void announcementPushSwitchIsSentForTheUser() {
		String user = login();
		// The extras go as name/value pairs: stock name, then stock code.
		GongGaoTX_Activity tx = open(GongGaoTX_Activity.class, "STOCKNAME", "浦发银行", "STOCKCODE", "600000");
		assertEquals("浦发银行", text(tx, R.id.tab_gonggao_tx_name));
		CheckBox on = (CheckBox) tx.findViewById(R.id.sparkbutton);
		assertTrue(on.isChecked());
		on.setChecked(false);
		click(tx, R.id.title_submit_et);
		waitFor(() -> "设置成功".equals(toast()));
		// The server's recorded settings for the user begin with the announcement flag, here
		// turned off.
		assertTrue(server.pushSettings(user).startsWith("gongGao=NO "));
		on.setChecked(true);
		click(tx, R.id.title_submit_et);
		// Turning it back on is polled because the save happens asynchronously.
		waitFor(() -> server.pushSettings(user).startsWith("gongGao=YES "));
	}
}
