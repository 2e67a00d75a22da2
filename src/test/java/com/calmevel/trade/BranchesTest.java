/*
 * Opens the 营业部 tab of the home screen, waits for its pull-to-refresh list to load, and checks
 * each branch row and the detail screen a row opens. The rows show or hide notice, margin, options
 * and micro-loan markers according to each branch's businesses. The detail screen lists those
 * businesses in text and hides the margin phone when that business is absent. Its phone and map
 * buttons start tel: and geo: intents.
 */
package com.calmevel.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.calmevel.activity.Main_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.YingYeTing_XiangQing;
import com.calmevel.view.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** The 营业部 tab lists the branches; a row opens its details. */
public class BranchesTest extends TradeBase {

	@Test
	public void branchesTabListsBranchesAndRowOpensDetails() {
		Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
		// dh_lay2 switches the home screen to the branches tab.
		click(main.findViewById(R.id.dh_lay2));
		// The pull-to-refresh wrapper holds the real ListView, which is what the adapter is read
		// from.
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.business_pullrefresh)).getRefreshableView();
		// More than one entry is needed because row 0 is a header and is present before any branch
		// has loaded.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
		// header row first, then the four branches of the data
		assertEquals(5, list.getAdapter().getCount() - list.getFooterViewsCount());
		// Row 1 is the first branch, because the header sits at position 0.
		View first = row(list, 1);
		assertEquals("示例证券北京金融街营业部", text(first, R.id.remen_name));
		assertEquals("北京市西城区", text(first, R.id.remen_didian));
		assertEquals(View.VISIBLE, first.findViewById(R.id.remen_leixing2).getVisibility());
		// The row view and position 1 are passed together, so the click handler sees the same
		// branch as the view checked above.
		list.performItemClick(first, 1, 1);
		Activity detail = next(main);
		assertTrue(detail instanceof YingYeTing_XiangQing);
		assertEquals("示例证券北京金融街营业部", text(detail, R.id.yyt_name));
		assertEquals("地址：北京市西城区金融大街1号", text(detail, R.id.yyt_address));
		assertEquals("业务： 融资融券 个股期权 小微贷", text(detail, R.id.yyt_yewu));
		assertEquals("客服电话：010-66000001", text(detail, R.id.yyt_phone));
	}

	@Test
	public void rowsFollowEachBranchsBusinessesAndDetailDialsAndMaps() {
		Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
		click(main.findViewById(R.id.dh_lay2));
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.business_pullrefresh)).getRefreshableView();
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
		// Row 2 is the second branch and row 4 the fourth, counted after the header.
		View shanghai = row(list, 2), guangzhou = row(list, 4);
		// no notice: the notice bar is hidden; 广州 has neither margin nor options
		assertEquals(View.GONE, shanghai.findViewById(R.id.yyt_lay).getVisibility());
		assertEquals(View.GONE, shanghai.findViewById(R.id.remen_xiaoweidai).getVisibility());
		assertEquals(View.GONE, guangzhou.findViewById(R.id.remen_leixing1).getVisibility());
		assertEquals(View.GONE, guangzhou.findViewById(R.id.remen_leixing2).getVisibility());
		// The distance is shown with one decimal place and a km suffix.
		assertEquals("12.0km", text(guangzhou, R.id.remen_juli));
		list.performItemClick(guangzhou, 4, 4);
		Activity detail = next(main);
		assertEquals("业务： 小微贷", text(detail, R.id.yyt_yewu));
		// 广州 has no margin business, so its detail screen hides the margin phone button as well.
		assertEquals(View.GONE, detail.findViewById(R.id.yyt_rzrqphone).getVisibility());
		click(detail.findViewById(R.id.yyt_stockphone));
		// The phone button starts an intent whose data is a tel: URI with the branch's customer
		// phone.
		assertEquals("tel:020-38000014", Shadows.shadowOf(detail).getNextStartedActivity().getData().toString());
		click(detail.findViewById(R.id.yyt_map));
		// The map button starts a geo: intent with latitude first, then longitude, followed by a
		// query.
		assertTrue(Shadows.shadowOf(detail).getNextStartedActivity().getData().toString().startsWith("geo:23.1365,113.3245?q="));
	}
}
