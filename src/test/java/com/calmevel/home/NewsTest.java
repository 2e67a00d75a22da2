/*
 * Drives the home screen under Robolectric and checks the headline block and the full news list
 * against the articles the test server serves. Tapping either one must start the article screen
 * with that article's page URL. Each test rebuilds the next activity from the intent the previous
 * one recorded, so the whole path runs without a real system delivering intents.
 */
package com.calmevel.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.calmevel.activity.Main_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.WebViewZX_Activity;
import com.calmevel.activity.ZX_More_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Today's headline on the my-stocks tab, the news list, and an article. */
public class NewsTest extends HomeBase {

	/**
	 * Reads the URL the article's WebView was last told to load from Robolectric's shadow, which
	 * shows which page opened without rendering anything.
	 */
	static String shown(WebViewZX_Activity page) {
		return shadowOf((WebView) page.findViewById(R.id.zx_webview)).getLastLoadedUrl();
	}

	@Test
	public void headlineOpensTheArticle() {
		Main_Activity main = launch();
		View root = main.getWindow().getDecorView();
		// The headline arrives asynchronously, so the test polls on the title text before it reads
		// the content below it.
		waitFor(() -> text(root, R.id.zx_title).equals("两市融资余额再创新高"));
		assertEquals("沪深两市融资余额升至2.1万亿元，连续第十个交易日增长。", text(root, R.id.zx_content));
		main.findViewById(R.id.zixunss).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(server.url() + "/pages/news/1.html", intent.getStringExtra("zxurl"));
		assertEquals(server.url() + "/img/news/1.png", intent.getStringExtra("imgurl"));
		// The recorded intent is fed into a freshly built activity, as the system would deliver
		// it.
		WebViewZX_Activity page = Robolectric.buildActivity(WebViewZX_Activity.class, intent).setup().get();
		assertEquals(server.url() + "/pages/news/1.html", shown(page));
		assertEquals("两市融资余额再创新高", text(page.getWindow().getDecorView(), R.id.title_text_main));
	}

	@Test
	public void newsListShowsEveryItemNewestFirstAndOpensOne() {
		Main_Activity main = launch();
		main.findViewById(R.id.zx_tubiao).performClick(); // 更多
		Intent intent = shadowOf(main).getNextStartedActivity();
		ZX_More_Activity more = Robolectric.buildActivity(ZX_More_Activity.class, intent).setup().get();
		ListView list = list(more, R.id.lv_stock_recommend);
		waitFor(() -> list.getAdapter().getCount() == 4);
		assertEquals("50ETF期权成交活跃", text(row(list, 1), R.id.zx_title));
		assertEquals("6月2日", text(row(list, 1), R.id.zx_time));
		assertEquals("港股通额度使用过半", text(row(list, 3), R.id.zx_title));
		// Position 2 is expected to open the page numbered 3, so the third item of the list is the
		// one opened.
		list.performItemClick(null, 2, 2);
		WebViewZX_Activity page = Robolectric.buildActivity(WebViewZX_Activity.class, shadowOf(more).getNextStartedActivity()).setup().get();
		assertEquals(server.url() + "/pages/news/3.html", shown(page));
		// An article opened from the list gets the generic 资讯 title, unlike the headline path
		// above, which shows the headline itself.
		assertEquals("资讯", text(page.getWindow().getDecorView(), R.id.title_text_main));
	}
}
