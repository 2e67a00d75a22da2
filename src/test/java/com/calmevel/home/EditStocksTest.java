/*
 * Covers following and unfollowing a stock and the edit list, in both logged-out and logged-in
 * states. While logged out, the app keeps stocks in a phone database read here through
 * local(null). While logged in, it keeps them on the server, read through HomeBase.codes. Toasts
 * and the follow label show which path ran, and the tests reset ShadowToast before each tap so
 * they read only the new toast. The edit list's pin, drag and delete are driven by clicks and by
 * calling the list's drop listener directly. After each step the order is checked both on screen
 * and in the store.
 */
package com.calmevel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.Main_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.Search_Activity;
import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.fragment.content.Content_Stock_Fragment2;
import com.calmevel.util.database.DBStockUtil;
import com.mobeta.android.dslv.DragSortListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding and removing a stock, the edit list (pin, drag, delete) and the sync after login. */
public class EditStocksTest extends HomeBase {

	/** The stock's detail screen as a stock list opens it. */
	static DetailActivity detail(String code, String name, String market) {
		// Builds the intent itself and adds DETAIL only when a market is given, as the lists do
		// for A-shares. setup() creates and resumes the activity, but nothing waits for loading,
		// so the label is read as first drawn.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("CODE", code).putExtra("NAME", name);
		if (market != null)
			i.putExtra("DETAIL", market);
		return Robolectric.buildActivity(DetailActivity.class, i).setup().get();
	}

	static String label(DetailActivity d) {
		return text(d.getWindow().getDecorView(), R.id.mystock_tv_guanzhu);
	}

	/** Taps the follow label and waits for the toast. */
	static String tapLabel(DetailActivity d) {
		// Resetting first matters: otherwise waitFor could return at once on a toast left over
		// from an earlier tap.
		ShadowToast.reset();
		d.findViewById(R.id.mystock_tv_guanzhu).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Taps 已关注 and answers the dialog. */
	static void unfollow(DetailActivity d, boolean confirm) {
		ShadowToast.reset();
		d.findViewById(R.id.mystock_tv_guanzhu).performClick();
		// The tap on 已关注 opens a confirm dialog, which is the latest ShadowAlertDialog. Either
		// button must close it.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getWindow().findViewById(confirm ? R.id.btn_confirm : R.id.btn_cancel).performClick();
		assertFalse(dialog.isShowing());
	}

	/**
	 * Lists the codes in the phone store for a user id, where null is the logged-out store. The
	 * order is the store's own order, which the edit tests compare against.
	 */
	static List<String> local(String id) {
		List<String> l = new ArrayList<>();
		for (User_Obj o : new DBStockUtil(RuntimeEnvironment.getApplication(), id).searchTemp())
			l.add(o.getCode());
		return l;
	}

	@Test
	public void followFromDetailAndFromSearchRows() {
		launch();
		String id = login();
		DetailActivity d = detail("600036", "招商银行", null);
		assertEquals("未关注", label(d));
		assertEquals("添加成功", tapLabel(d));
		assertEquals("已关注", label(d));
		DetailActivity hk = detail("00700", "腾讯控股", "HK");
		tapLabel(hk);
		// The server keeps insertion order. Type 0 returns every stock, while type 2 returns only
		// the HK one.
		assertEquals("[600036, 00700]", codes(id, 0));
		assertEquals("[00700]", codes(id, 2));
		assertEquals("已关注", label(detail("00700", "腾讯控股", "HK")));

		Search_Activity search = search("BIDU");
		ListView rows = list(search, R.id.search_listview_pull);
		ShadowToast.reset();
		row(rows, 0).findViewById(R.id.search_stock_add).performClick();
		waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("[BIDU]", codes(id, 3));
		// Drawing row 0 again after the add shows that the row replaced its add button with
		// search_stock_add_tv.
		View again = row(rows, 0);
		assertEquals(View.GONE, again.findViewById(R.id.search_stock_add).getVisibility());
		assertEquals(View.VISIBLE, again.findViewById(R.id.search_stock_add_tv).getVisibility());

		// a screen opened before the stock was added on another one: no second add
		DetailActivity stale = detail("601318", "中国平安", null);
		follow("601318");
		// The stale screen still offers 未关注. Tapping it gets the 'already exists' toast, and the
		// server holds 601318 only once, at the end.
		assertEquals("此股票已存在！", tapLabel(stale));
		assertEquals("[600036, 00700, BIDU, 601318]", codes(id, 0));
	}

	@Test
	public void loggedOutFollowAndUnfollowStayOnThePhone() {
		launch();
		DetailActivity d = detail("600000", "浦发银行", null);
		// The logged-out toast differs from the logged-in 添加成功, so the text shows that the phone
		// store was written.
		assertEquals("股票添加成功！", tapLabel(d));
		assertEquals("已关注", label(d));
		assertEquals(List.of("600000"), local(null));
		DetailActivity us = detail("AAPL", "苹果", "US");
		tapLabel(us);
		// The second stored row is the US stock, which the store types as "3".
		assertEquals("3", new DBStockUtil(d, null).searchTemp().get(1).getType());
		// Cancelling keeps both the label and the store entry. Confirming then removes only this
		// stock and leaves the US one.
		unfollow(d, false);
		assertEquals("已关注", label(d));
		unfollow(d, true);
		assertEquals("取消关注成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("未关注", label(d));
		assertEquals(List.of("AAPL"), local(null));
	}

	@Test
	public void unfollowFromDetailRemovesOnTheServerOrShowsTheFailure() {
		launch();
		String id = login();
		DetailActivity d = detail("600036", "招商银行", null);
		tapLabel(d);
		unfollow(d, true);
		// The logged-in removal goes to the server, so the label change is awaited before the
		// toast is read.
		waitFor(() -> "未关注".equals(label(d)));
		assertEquals("取消关注成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("[]", codes(id, 0));
		assertEquals(List.of(), local(id));

		// removed on another device meanwhile: the server refuses and the label stays
		DetailActivity d2 = detail("600016", "民生银行", null);
		tapLabel(d2);
		new ApiCaller_User().DelMyStocks(id, "600016");
		unfollow(d2, true);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("取消关注失败！", ShadowToast.getTextOfLatestToast());
		assertEquals("已关注", label(d2));
	}

	static Content_Stock_Fragment2 edit(Main_Activity main) {
		// Tapping 编辑 swaps the content fragment. executePendingTransactions applies the swap
		// before findFragmentById, which would otherwise still return the previous fragment.
		main.findViewById(R.id.title_right_text).performClick();
		main.getSupportFragmentManager().executePendingTransactions();
		assertEquals("完成", text(main.getWindow().getDecorView(), R.id.title_right_text));
		return (Content_Stock_Fragment2) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
	}

	static List<String> editNames(Main_Activity main) {
		ListView l = (ListView) main.findViewById(R.id.mystock_swipelistview2);
		List<String> names = new ArrayList<>();
		// Each row is drawn from scratch with a null convertView, so the names reflect the
		// adapter's current data.
		for (int i = 0; i < l.getAdapter().getCount(); i++)
			names.add(text(l.getAdapter().getView(i, null, l), R.id.mystock_name));
		return names;
	}

	static View editRow(Main_Activity main, int i) {
		ListView l = (ListView) main.findViewById(R.id.mystock_swipelistview2);
		return l.getAdapter().getView(i, null, l);
	}

	/** Drops the dragged row at another place, as the list reports a finished drag. */
	static void drag(Main_Activity main, int from, int to) throws Exception {
		// Reads DragSortListView's private mDropListener and calls drop(from, to) directly, which
		// skips touch handling. drop(1, 3) on rows A, B, C, D gives A, C, D, B.
		Field f = DragSortListView.class.getDeclaredField("mDropListener");
		f.setAccessible(true);
		((DragSortListView.DropListener) f.get(main.findViewById(R.id.mystock_swipelistview2))).drop(from, to);
	}

	@Test
	public void editListPinsDragsAndDeletes() throws Exception {
		launch();
		follow("600000");
		follow("TXKG");
		follow("AAPL");
		follow("BIDU");
		Main_Activity main = mainWith(4);
		assertEquals("编辑", text(main.getWindow().getDecorView(), R.id.title_right_text));
		edit(main);
		assertEquals(List.of("浦发银行", "腾讯控股", "苹果", "百度"), editNames(main));
		// Pinning moves the tapped row to the top and shifts the rows above it down one: A, B, C,
		// D becomes C, A, B, D.
		editRow(main, 2).findViewById(R.id.zhidingview).performClick();
		assertEquals(List.of("苹果", "浦发银行", "腾讯控股", "百度"), editNames(main));
		drag(main, 1, 3);
		assertEquals(List.of("苹果", "腾讯控股", "百度", "浦发银行"), editNames(main));
		editRow(main, 2).findViewById(R.id.shanchuview).performClick();
		// The logged-out delete toast ends with ！. The logged-in one below has no mark, which
		// tells the two paths apart.
		assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("苹果", "腾讯控股", "浦发银行"), editNames(main));
		// The phone store follows the edited order, so pin and drag are saved and not only
		// displayed. The TXKG search result is stored as 00700.
		assertEquals(List.of("AAPL", "00700", "600000"), local(null));

		main.findViewById(R.id.title_right_text).performClick(); // 完成
		// Leaving edit mode rebuilds the main list. The wait requires both the edited order and
		// the end of the refresh.
		waitFor(() -> names(main).equals(List.of("苹果", "腾讯控股", "浦发银行")) && main.findViewById(R.id.zoushi_move).getVisibility() == View.GONE);
		assertEquals("编辑", text(main.getWindow().getDecorView(), R.id.title_right_text));
	}

	@Test
	public void loggedInEditListDeletesOnTheServer() {
		launch();
		String id = login();
		follow("600000");
		follow("ZGYD");
		Main_Activity main = mainWith(2);
		edit(main);
		ShadowToast.reset();
		editRow(main, 0).findViewById(R.id.shanchuview).performClick();
		waitFor(() -> editNames(main).equals(List.of("中国移动")));
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// The delete reached the server. The ZGYD follow is stored there as 00941.
		assertEquals("[00941]", codes(id, 0));
	}

	@Test
	public void afterLoginThePhonesStocksAreSentToTheServerAndTheListRebuilt() {
		launch();
		follow("600000"); // while logged out: kept on the phone
		String id = login();
		tapLabel(detail("600036", "招商银行", null));
		new ApiCaller_User().AddMyStocks(id, "00700", "2"); // added on another device
		// The server holds two stocks before the sync, so mainWith(2) can return before the
		// phone's stock has been sent.
		Main_Activity main = mainWith(2);
		// The sync appends the phone's stock after the server's two. The logged-in user's local
		// store ends up holding the same three stocks.
		waitFor(() -> codes(id, 0).equals("[600036, 00700, 600000]") && local(id).size() == 3);
		// After the sync there is no Stocknull.db file, and local(null) below reads an empty
		// store.
		assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("Stocknull.db").exists());
		// Tapping zoushi_ll refreshes the list, which then shows all three stocks in the server's
		// order.
		main.findViewById(R.id.zoushi_ll).performClick();
		waitFor(() -> names(main).equals(List.of("招商银行", "腾讯控股", "浦发银行")));
		assertTrue(local(null).isEmpty());
	}
}
