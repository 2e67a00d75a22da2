/*
 * Leaves strategy orders half done and resumes them from two order lists: Main's positions tab and
 * DingDanMore_Activity. Each test starts an order through the strategy menu and stops at an
 * intermediate screen. It then taps the list's first row and checks that the screen opened is the
 * pending step, with the earlier quantity carried over. It also checks that the server's pending
 * and processed counts change as each step completes.
 */
package com.calmevel.celue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calmevel.activity.Celuetwo_Activity;
import com.calmevel.activity.DingDanMore_Activity;
import com.calmevel.activity.Main_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.celue.TOChengG_Activity;
import com.calmevel.activity.celue.TO_Activity;
import com.calmevel.activity.celue.TO_difou3_Activity;
import com.calmevel.activity.celue.TO_difou4_Activity;
import com.calmevel.activity.celue.TO_difou_Activity;
import com.calmevel.activity.celue.TaoLi2_Acitivity;
import com.calmevel.activity.celue.TaoLi3_Acitivity;
import com.calmevel.activity.celue.TaoLi_Acitivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A strategy order left pending is resumed from the order lists at its pending step. */
public class OrderListTest extends Margin {

	/** Taps a row of a list as the user would, once the list shows at least that many rows. */
	private static void tapRow(ListView lv, int row) {
		// The list fills from the server after the screen is created, so the adapter count is
		// polled; row 0 needs a count of at least 1.
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > row);
		// A fresh row view is built for the click, and the row index is passed as both position
		// and id.
		View v = lv.getAdapter().getView(row, null, lv);
		lv.performItemClick(v, row, row);
	}

	@Test
	public void theOrdersTabResumesAnArbitrageAtItsSecondLeg() {
		String uid = login();
		Celuetwo_Activity menu = menu("600016", "民生银行");
		click(menu, R.id.celue_gegutaoli);
		TaoLi_Acitivity buy = next(menu, TaoLi_Acitivity.class);
		loaded(buy, R.id.zhongcang2_jiage);
		type(buy, R.id.zhongcang_edit1, "800");
		click(buy, R.id.zhongcang_btn);
		TaoLi2_Acitivity later = next(buy, TaoLi2_Acitivity.class);
		// The second leg's quantity is kept so the resumed screen can be compared with it.
		String count = loaded(later, R.id.zhongcang3_count);
		// shaohou_btn leaves the order pending and returns to Main.
		click(later, R.id.shaohou_btn);
		Main_Activity main = next(later, Main_Activity.class);
		// Lets the orders fragment load its list before it is read.
		settle();
		android.support.v4.app.Fragment orders = main.getSupportFragmentManager().findFragmentById(R.id.position_content);
		ListView lv = (ListView) orders.getView().findViewById(R.id.lv);
		tapRow(lv, 0);
		// A second view of row 0 is built to read the order's origin label.
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("来自个股套利", ((TextView) row.findViewById(R.id.dd_stock_laizi)).getText().toString());
		TaoLi2_Acitivity resumed = next(main, TaoLi2_Acitivity.class);
		assertEquals(count, loaded(resumed, R.id.zhongcang3_count));
		click(resumed, R.id.zhongcang3_btn);
		TaoLi3_Acitivity done = next(resumed, TaoLi3_Acitivity.class);
		assertEquals("中国南车", loaded(done, R.id.zhongcang5_name));
		// With the second leg done, no pending orders remain for the user.
		assertEquals(0, orders(uid, 0).size());
	}

	@Test
	public void theMoreListResumesAT0OrderAtEachPendingStep() {
		String uid = login();
		Celuetwo_Activity menu = menu("600016", "民生银行");
		click(menu, R.id.quation_t_o);
		TO_Activity to = next(menu, TO_Activity.class);
		click(to, R.id.dikai);
		// 低开 with 否 leads to the TO_difou forms; buying 100 reaches step 3, which is left
		// unfinished.
		click(to, R.id.fou);
		click(to, R.id.maixia_btn);
		TO_difou_Activity buy = next(to, TO_difou_Activity.class);
		type(buy, R.id.t02_edit1, "100");
		click(buy, R.id.t02_btn);
		next(buy, TO_difou3_Activity.class);

		// The dingdan extra picks the list: 0 here for pending orders, and 1 later for processed
		// ones.
		DingDanMore_Activity pending = Robolectric.buildActivity(DingDanMore_Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), DingDanMore_Activity.class).putExtra("dingdan", 0)).setup().get();
		ListView lv = ((com.calmevel.view.PullToRefreshListView) pending.findViewById(R.id.Hot_listview)).getRefreshableView();
		tapRow(lv, 0);
		TO_difou3_Activity step3 = next(pending, TO_difou3_Activity.class);
		// The resumed step learns the first leg's trade type from the TYPE extra.
		assertEquals("普通买入", step3.getIntent().getStringExtra("TYPE"));
		assertEquals("100", loaded(step3, R.id.zhongcang3_shliang));
		click(step3, R.id.zhongcang3_button);
		next(step3, TO_difou4_Activity.class);

		// A new list screen is built so the row reflects the order's new step 4.
		DingDanMore_Activity again = Robolectric.buildActivity(DingDanMore_Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), DingDanMore_Activity.class).putExtra("dingdan", 0)).setup().get();
		lv = ((com.calmevel.view.PullToRefreshListView) again.findViewById(R.id.Hot_listview)).getRefreshableView();
		tapRow(lv, 0);
		TO_difou4_Activity step4 = next(again, TO_difou4_Activity.class);
		loaded(step4, R.id.zhongcang4_shliang);
		click(step4, R.id.zhongcang4_button);
		next(step4, TOChengG_Activity.class);

		DingDanMore_Activity processed = Robolectric.buildActivity(DingDanMore_Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), DingDanMore_Activity.class).putExtra("dingdan", 1)).setup().get();
		lv = ((com.calmevel.view.PullToRefreshListView) processed.findViewById(R.id.Hot_listview)).getRefreshableView();
		tapRow(lv, 0);
		// Tapping a processed order starts nothing.
		assertEquals(null, shadowOf(processed).getNextStartedActivity());
		// Exactly this one order is processed for the user.
		assertEquals(1, orders(uid, 1).size());
	}
}
