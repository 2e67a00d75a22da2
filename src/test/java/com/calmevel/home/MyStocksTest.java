package com.calmevel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.Detail_Option_Activity;
import com.calmevel.activity.Main_Activity;
import com.calmevel.activity.R;
import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.util.database.DBStockUtil;
import com.calmevel.view.PullToRefreshBase;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** My stocks with quotes, logged out and logged in, and opening a stock by its type. */
public class MyStocksTest extends HomeBase {

	/**
	 * Text of the view with the given id in one row of the main list.
	 */
	static String cell(Main_Activity main, int row, int id) {
		return text(row(list(main), row), id);
	}

	@Test
	public void loggedOutListShowsThePhonesStocksWithQuotesCachedFirstAndRefreshesOnPull() {
		Main_Activity empty = launch();
		// With nothing followed, the loading view hides and the empty view piggg shows.
		waitFor(() -> empty.findViewById(R.id.zoushi_move).getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, empty.findViewById(R.id.piggg).getVisibility());
		follow("600000");
		follow("TXKG");
		follow("AAPL");
		Main_Activity main = mainWith(3);
		assertEquals(List.of("浦发银行", "腾讯控股", "苹果"), names(main));
		assertEquals(View.GONE, main.findViewById(R.id.piggg).getVisibility());
		assertEquals("SH600000", cell(main, 0, R.id.mystock_code));
		// The A-share row shows the yuan sign and the HK row the dollar sign.
		assertEquals("￥", cell(main, 0, R.id.mystock_priceaaaa));
		assertEquals("$", cell(main, 1, R.id.mystock_priceaaaa));
		// The US row's price has decimals and its change column is filled.
		assertTrue(cell(main, 2, R.id.mystock_price).matches("\\d+\\.\\d+"));
		assertFalse(cell(main, 2, R.id.mystock_price_right).isEmpty());
		View hk = row(list(main), 1);
		assertEquals(View.VISIBLE, hk.findViewById(R.id.mystock_code_HK).getVisibility());
		assertEquals(View.GONE, hk.findViewById(R.id.tianqizuo_rl).getVisibility()); // no margin or option heat for HK
		View sh = row(list(main), 0);
		assertEquals(View.VISIBLE, sh.findViewById(R.id.rongll).getVisibility());
		assertTrue(((TextView) sh.findViewById(R.id.rongtv)).getText().toString().endsWith("°"));

		// the list of the last answer shows on the next start even while the server does not answer
		serverDown(() -> {
			// A new Main_Activity is built while the server is down; the half-second wait keeps
			// running the looper so that the failed requests answer before the names are checked.
			Main_Activity offline = Robolectric.buildActivity(Main_Activity.class).setup().get();
			long until = System.currentTimeMillis() + 500;
			waitFor(() -> System.currentTimeMillis() > until);
			assertEquals(List.of("浦发银行", "腾讯控股", "苹果"), names(offline));
			assertEquals(View.VISIBLE, offline.findViewById(R.id.zoushi_move).getVisibility()); // no answer came
		});

		// setRefreshing starts a reload; the wait ends when the refresh is over, and the list
		// still has three rows.
		PullToRefreshBase<?> pull = (PullToRefreshBase<?>) main.findViewById(R.id.pulltorefresh_mystock_swipelistview);
		pull.setRefreshing();
		assertTrue(pull.isRefreshing());
		waitFor(() -> !pull.isRefreshing());
		assertEquals(3, names(main).size());

		// the market filter: 港股 shows only the HK stock, 我的股票 all again
		main.findViewById(R.id.ll_title).performClick();
		main.choosePop.getContentView().findViewById(R.id.gangu).performClick();
		waitFor(() -> names(main).size() == 1);
		assertEquals("腾讯控股", names(main).get(0));
		main.findViewById(R.id.ll_title).performClick();
		main.choosePop.getContentView().findViewById(R.id.meigu).performClick();
		waitFor(() -> names(main).equals(List.of("苹果")));
		main.findViewById(R.id.ll_title).performClick();
		main.choosePop.getContentView().findViewById(R.id.paopao).performClick();
		waitFor(() -> names(main).size() == 3);
	}

	@Test
	public void loggedInListComesFromTheServerByMarket() {
		launch();
		String id = login();
		follow("ZSYH");
		follow("BIDU");
		// codes reads the user's list from the server, so stocks followed while logged in are
		// stored there in follow order.
		assertEquals("[600036, BIDU]", codes(id, 0));
		Main_Activity main = mainWith(2);
		assertEquals(List.of("招商银行", "百度"), names(main));
		assertEquals(View.VISIBLE, row(list(main), 0).findViewById(R.id.mystock_code_Q).getVisibility());
		main.findViewById(R.id.ll_title).performClick();
		// The shengzhen filter leaves only 招商银行, and the HK filter, with no HK stock followed,
		// empties the list and shows piggg.
		main.choosePop.getContentView().findViewById(R.id.shengzhen).performClick();
		waitFor(() -> names(main).equals(List.of("招商银行")));
		main.findViewById(R.id.ll_title).performClick();
		main.choosePop.getContentView().findViewById(R.id.gangu).performClick();
		waitFor(() -> names(main).isEmpty());
		assertEquals(View.VISIBLE, main.findViewById(R.id.piggg).getVisibility());
	}

	@Test
	public void aRowOpensTheDetailScreenOfItsType() {
		launch();
		// The name of the first 600000 option is fetched from the server and stored with type 4 so
		// that the fourth row is an option.
		String option = new ApiCaller_Stock().QqGetStockRightList(10, 1, "2", "600000").getR1().get(0).getMingcheng();
		follow("600000");
		follow("00700");
		follow("MSFT");
		new DBStockUtil(RuntimeEnvironment.getApplication(), null).addStock(option, 0, 0, "NO", "NO", "4");
		Main_Activity main = mainWith(4);
		// Each row gives the started activity, CODE and DETAIL; the A-share rows pass no DETAIL,
		// the HK and US rows their market.
		String[][] expected = { { DetailActivity.class.getName(), "600000", null }, { DetailActivity.class.getName(), "00700", "HK" },
				{ DetailActivity.class.getName(), "MSFT", "US" }, { Detail_Option_Activity.class.getName(), "600000", null } };
		for (int i = 0; i < 4; i++) {
			list(main).performItemClick(null, i, i);
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(expected[i][0], intent.getComponent().getClassName());
			assertEquals(expected[i][1], intent.getStringExtra("CODE"));
			assertEquals(expected[i][2], intent.getStringExtra("DETAIL"));
			assertEquals(names(main).get(i), intent.getStringExtra("NAME"));
			// Only the option row also passes the option's name as QQCODE and its current price as
			// XIANJIA.
			if (i == 3) {
				assertEquals(option, intent.getStringExtra("QQCODE"));
				assertEquals(((User_Obj) list(main).getAdapter().getItem(3)).getCurrentPrice(), intent.getStringExtra("XIANJIA"));
			}
		}
	}
}
