/*
 * Checks the launch and the home screen. It covers the name database built at launch, the one-time
 * launcher shortcut, bottom-tab switching with icons and titles, and the market filter popup with
 * its stored choice. It also covers the four-page first-use overlay. main() launches through
 * HomeBase and drains the main looper so fragments and overlays settle before reading. Some checks
 * call main() a second time to prove a stored preference survives a new start.
 */
package com.calmevel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmevel.activity.Main_Activity;
import com.calmevel.activity.R;
import com.calmevel.fragment.Menu_Stock_Fragment;
import com.calmevel.fragment.content.Content_Business_Fragment;
import com.calmevel.fragment.content.Content_Dynamic_Fragment;
import com.calmevel.fragment.content.Content_My_Fragment;
import com.calmevel.fragment.content.Content_Stock_Fragment;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.database.DBStockNameUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The launch's name database, the home tabs, the market filter and the first-use overlay. */
public class HomeTest extends HomeBase {

	/**
	 * Runs the main-thread work still queued after launch, so the first tab and the overlay are in
	 * place.
	 */
	static Main_Activity main() {
		Main_Activity main = launch();
		ShadowLooper.idleMainLooper();
		return main;
	}

	static Object tab(Main_Activity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
	}

	@Test
	public void launchAppendsTheServersNameListsToTheBundledDatabase() {
		launch(); // Splash copies the bundled Stock3.db, then appends the server's three name lists
		DBStockNameUtil db = new DBStockNameUtil(RuntimeEnvironment.getApplication());
		// Each lookup method reads a different name list. The assertions check names and types
		// from those lists.
		assertEquals("中国平安", db.listLikeStock3("ZGPA").get(0).getName());
		assertEquals("腾讯控股", db.listLikeStock("TXKG").get(0).getName());
		assertEquals(3, db.listLikeStock("AAPL").get(0).getType());
		assertEquals(1, db.listLikeStock("600000").size()); // the bundled row is not added twice
		assertEquals("招商银行", db.listLikeStock2("600036").get(0).getName());
		assertTrue(db.listLikeStock2("BYD").isEmpty()); // no margin trading for it
	}

	/** The first home screen asks the launcher for its shortcut once; 动态 shows the static page. */
	@Test
	public void homeAddsItsShortcutOnceAndShowsTheStaticPage() {
		Main_Activity main = main();
		List<Intent> shortcuts = new ArrayList<Intent>();
		// Keeps only launcher install-shortcut broadcasts. Exactly one means launch asked for the
		// shortcut once.
		for (Intent sent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(sent.getAction())) shortcuts.add(sent);
		}
		assertEquals(1, shortcuts.size());
		// The shortcut's EXTRA_SHORTCUT_INTENT must open Main_Activity.
		Intent target = shortcuts.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(Main_Activity.class.getName(), target.getComponent().getClassName());
		// title_menu_et switches to Content_Dynamic_Fragment, and dh_lay1 returns to the my-stocks
		// tab.
		main.findViewById(R.id.title_menu_et).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(tab(main) instanceof Content_Dynamic_Fragment);
		main.findViewById(R.id.dh_lay1).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(tab(main) instanceof Content_Stock_Fragment);
	}

	@Test
	public void bottomTabsSwitchFragmentsIconsAndTitle() {
		Main_Activity main = main();
		assertTrue(tab(main) instanceof Content_Stock_Fragment);
		assertEquals("我的股票", text(main.getWindow().getDecorView(), R.id.title_text_main));
		// ids, tabs and titles are parallel arrays indexed together. The order ends on dh_lay1, so
		// the icon checks below see the my-stocks tab selected.
		int[] ids = { R.id.dh_lay_hangqing, R.id.dh_lay2, R.id.dh_lay3, R.id.dh_lay1 };
		Class<?>[] tabs = { Menu_Stock_Fragment.class, Content_Business_Fragment.class, Content_My_Fragment.class, Content_Stock_Fragment.class };
		String[] titles = { "行情", "营业部", "我", "我的股票" };
		for (int i = 0; i < ids.length; i++) {
			main.findViewById(ids[i]).performClick();
			ShadowLooper.idleMainLooper();
			assertEquals(tabs[i], tab(main).getClass());
			assertEquals(titles[i], text(main.getWindow().getDecorView(), R.id.title_text_main));
		}
		// getCreatedFromResId names the drawable resource. The selected tab uses bottom_stock,
		// while the unselected 我 tab uses bottom_my_no.
		assertEquals(R.drawable.bottom_stock, Shadows.shadowOf(((ImageView) main.findViewById(R.id.button_gupiao)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.bottom_my_no, Shadows.shadowOf(((ImageView) main.findViewById(R.id.button_wo)).getDrawable()).getCreatedFromResId());
		assertEquals(main.getResources().getColor(R.color.red), ((TextView) main.findViewById(R.id.text_gupiao)).getCurrentTextColor());
		// only the my-stocks title opens the market popup
		main.findViewById(R.id.dh_lay2).performClick();
		assertEquals(View.GONE, main.findViewById(R.id.title_image_main).getVisibility());
	}

	@Test
	public void marketFilterIsStoredHighlightedAndReloadsTheList() {
		Main_Activity main = main();
		main.findViewById(R.id.ll_title).performClick();
		// ll_title opens choosePop. Its imageView1 marker is visible before any choice.
		assertTrue(main.choosePop.isShowing());
		View pop = main.choosePop.getContentView();
		assertEquals(View.VISIBLE, pop.findViewById(R.id.imageView1).getVisibility());
		pop.findViewById(R.id.gangu).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(main.choosePop.isShowing());
		// Choosing gangu closes the popup and stores 2 under stocktype. That is the same type
		// value codes() uses for HK stocks.
		assertEquals(2, PreferenceUtils.getPrefInt(main, "com.investors.version_preferences", 0, "stocktype", 0));
		assertEquals("港股", text(main.getWindow().getDecorView(), R.id.title_text_main));
		// The popup's content is reused, and its marker has moved from imageView1 to imageView3.
		View pop2 = main.choosePop.getContentView();
		assertEquals(View.VISIBLE, pop2.findViewById(R.id.imageView3).getVisibility());
		assertEquals(View.GONE, pop2.findViewById(R.id.imageView1).getVisibility());
		// the title stays on a new start
		assertEquals("港股", text(main().getWindow().getDecorView(), R.id.title_text_main));
	}

	@Test
	public void firstUseOverlayStepsThroughFourPagesOnce() {
		Main_Activity main = main();
		View yindao = main.findViewById(R.id.yindao);
		assertEquals(View.VISIBLE, yindao.getVisibility());
		int[] pages = { R.id.yindao1, R.id.yindao2, R.id.yindao3, R.id.yindao4 };
		// On pass i only page i is shown. The tap then advances and stores i+1 under yindao, so
		// the fourth tap stores "4" and hides the overlay.
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++)
				assertEquals(i == j, main.findViewById(pages[j]).isShown());
			yindao.performClick();
			assertEquals(String.valueOf(i + 1), PreferenceUtils.getPrefString(main, "yindao", null));
		}
		assertEquals(View.GONE, yindao.getVisibility());
		// A fresh launch reads the stored step and keeps the overlay hidden.
		assertEquals(View.GONE, main().findViewById(R.id.yindao).getVisibility());
	}
}
