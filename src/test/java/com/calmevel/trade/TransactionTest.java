/*
 * Covers the stock trade screen and the option trade screen reached through the contract picker.
 * open starts a trade screen for a stock and waits for the account to load. pickType and kinds
 * work the trade type dialog, and place submits an order and follows the screen it opens. The
 * tests check client-side validation, server refusals, offline taps, the trade kinds each stock
 * offers, and that stored holdings match.
 */
package com.calmevel.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.calmevel.activity.Option_List_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.Stock_Position_Activity;
import com.calmevel.activity.Stock_Position_Option_Activity;
import com.calmevel.activity.Transaction_Activity;
import com.calmevel.activity.Transaction_Activity2;
import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.type.User_Objchicang;
import com.calmevel.view.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

/** A stock trade of each kind, and an option trade through the picker. */
public class TransactionTest extends TradeBase {

	/** The trade screen the way the stock detail's 交易 button opens it (浦发银行: margin and options). */
	static Transaction_Activity open(String code, String name, String price, int put) {
		// put chooses what the screen offers. In these tests 1 gives plain trades only, 2 adds
		// margin, 0 adds options, and 3 gives both margin and options.
		Intent i = new Intent().putExtra("put", put).putExtra("STOCKNAME", name).putExtra("STOCKCODE", code).putExtra("STOCKPRICE", price)
				.putExtra("STOCKZD", price);
		if (put == 1)
			i.putExtra("TITLE", "普通交易");
		Transaction_Activity t = start(Transaction_Activity.class, i);
		// The available cash is shown with ￥ only once the account has loaded.
		waitFor(() -> text(t, R.id.transaction_stock_Keyongxianjin).startsWith("￥"));
		return t;
	}

	/** Picks an entry of the trade type dialog. */
	static void pickType(Activity t, String label) {
		click(t.findViewById(R.id.transaction_stock_type));
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		ListView l = d.getListView();
		// Every item whose text equals the label is clicked. If none matches, the assertion below
		// fails.
		for (int i = 0; i < l.getAdapter().getCount(); i++)
			if (label.equals(String.valueOf(l.getAdapter().getItem(i))))
				Shadows.shadowOf(d).clickOnItem(i);
		assertEquals(label, text(t, R.id.transaction_stock_type));
	}

	/** Types the count, places the order and returns the screen it opens. */
	static Activity place(Transaction_Activity t, String count) {
		((EditText) t.findViewById(R.id.transaction_stock_count)).setText(count);
		click(t.findViewById(R.id.transaction_stock_button));
		// A successful order finishes the screen and starts the next one, so a refused order makes
		// this wait fail.
		waitFor(t::isFinishing);
		return next(t);
	}

	@Test
	public void stockTradesOfEachKindAreStoredAndShownInHoldings() {
		String user = login();
		Transaction_Activity t = open("600000", "浦发银行", "15.48", 3);
		assertEquals("普通买入", text(t, R.id.transaction_stock_type));
		assertEquals("0", text(t, R.id.transaction_stock_chicang1));
		assertEquals("￥1,000,000.00", text(t, R.id.transaction_stock_Keyongxianjin));
		((EditText) t.findViewById(R.id.transaction_stock_count)).setText("1000");
		// 1000 shares at 15.48 make 15480.00.
		assertEquals("￥15480.00", text(t, R.id.transaction_stock_dingdanjiage));
		Activity pos = place(t, "1000");
		assertTrue(pos instanceof Stock_Position_Activity);
		assertEquals("交易成功", toast());
		waitFor(() -> text(pos, R.id.mystock_position).equals("1000"));
		assertEquals("15.48", text(pos, R.id.mystock_tanbaochengben));

		t = open("600000", "浦发银行", "15.48", 3);
		assertEquals("1,000", text(t, R.id.transaction_stock_chicang1));
		assertEquals("￥15.48", text(t, R.id.transaction_stock_TanBochengben));
		// 1,000,000.00 less the 15,480.00 spent leaves 984,520.00.
		assertEquals("￥984,520.00", text(t, R.id.transaction_stock_Keyongxianjin));
		click(t.findViewById(R.id.transaction_btn_margin));
		assertEquals("融资买入", text(t, R.id.transaction_stock_type));
		place(t, "500");
		// place finishes the screen, so each kind opens a new one.
		for (String kind : new String[] { "卖券还款", "融券卖出", "买券还券" }) {
			t = open("600000", "浦发银行", "15.48", 3);
			click(t.findViewById(R.id.transaction_btn_margin));
			pickType(t, kind);
			place(t, "200");
		}
		t = open("600000", "浦发银行", "15.48", 3);
		pickType(t, "普通卖出");
		place(t, "300");
		// 1000 + 500 - 200 - 300 = 1000 held; the short sale was bought back
		User_Objchicang held = new ApiCaller_User().GetOneStockChicang(user, "600000").getR1();
		assertEquals("1000", held.getChicang());
	}

	@Test
	public void optionTradeThroughThePicker() {
		login();
		Transaction_Activity t = open("510050", "华夏上证50ETF", "2.462", 0);
		click(t.findViewById(R.id.transaction_btn_option));
		Activity picker = next(t);
		assertTrue(picker instanceof Option_List_Activity);
		ListView list = ((PullToRefreshListView) picker.findViewById(R.id.lv_zaijindelv)).getRefreshableView();
		waitFor(() -> list.getAdapter().getCount() > 0);
		// Laying out row 14, the 15th contract, shows the list's end, and the next page loads 13
		// more.
		row(list, 14); // the end of the first 15 contracts shown: the next page loads
		waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 28);
		String code = text(row(list, 20), R.id.option_code);
		// Row 20 is on the second page, and its code must reach the next screen.
		list.performItemClick(row(list, 20), 20, 20);
		Activity t2 = next(picker);
		assertTrue(t2 instanceof Transaction_Activity2);
		waitFor(() -> text(t2, R.id.transaction_qq_code).equals(code) && text(t2, R.id.transaction_stock_Keyongxianjin).startsWith("￥"));
		assertEquals("买入开仓", text(t2, R.id.transaction_stock_type));
		// place takes a Transaction_Activity, so this cast needs Transaction_Activity2 to be one.
		Activity pos = place((Transaction_Activity) t2, "100");
		assertTrue(pos instanceof Stock_Position_Option_Activity);
		waitFor(() -> text(pos, R.id.shuliang).equals("100"));
		assertEquals("买入开仓", text(pos, R.id.qiquanleixing));
	}

	@Test
	public void tradeIsCheckedBeforeAndByTheServer() {
		login();
		Transaction_Activity t = open("600016", "民生银行", "9.95", 1);
		EditText count = (EditText) t.findViewById(R.id.transaction_stock_count);
		// Empty, zero and non-multiple counts each produce their own toast before any request is
		// sent.
		for (String[] c : new String[][] { { "", "交易数量不能为空！" }, { "0", "交易数量不能为0！" }, { "250", "交易数量为100的整数倍！" } }) {
			count.setText(c[0]);
			click(t.findViewById(R.id.transaction_stock_button));
			waitFor(() -> c[1].equals(toast()));
		}
		((EditText) t.findViewById(R.id.transaction_stock_et)).setText("");
		count.setText("100");
		click(t.findViewById(R.id.transaction_stock_button));
		// The price is checked only after the count passes.
		assertEquals("交易价格不能为空！", toast());
		((EditText) t.findViewById(R.id.transaction_stock_et)).setText("9.95");
		// refused by the server: nothing held to sell, then more than the cash
		pickType(t, "普通卖出");
		click(t.findViewById(R.id.transaction_stock_button));
		waitFor(() -> "持仓不足".equals(toast()));
		pickType(t, "普通买入");
		count.setText("1000000");
		click(t.findViewById(R.id.transaction_stock_button));
		waitFor(() -> "资金不足".equals(toast()));
		// Server refusals leave the trade screen open.
		assertTrue(!t.isFinishing());
		// a trade date before tomorrow is refused by the picker
		click(t.findViewById(R.id.transaction_stock_date));
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The date set here lies before the fixed clock, so confirming it is refused.
		picker.updateDate(2020, 0, 2);
		click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
		assertEquals("交易日期错误！", toast());
	}

	@Test
	public void aTradeTappedOfflineIsPlacedOnceOnline() {
		login();
		Transaction_Activity t = open("600016", "民生银行", "9.95", 1);
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		ShadowConnectivityManager net = Shadows.shadowOf(cm);
		// With no active network the tap is refused at once, and the saved network info is
		// restored afterwards.
		net.setActiveNetworkInfo(null); // offline
		((EditText) t.findViewById(R.id.transaction_stock_count)).setText("100");
		click(t.findViewById(R.id.transaction_stock_button));
		assertEquals("网络不可用，请检查网络连接", toast());
		net.setActiveNetworkInfo(online);
		// The same screen places the order once the network is back.
		assertTrue(place(t, "100") instanceof Stock_Position_Activity);
	}

	@Test
	public void theKindsOfferedFollowTheStocksMarginAndOptionFlags() {
		login();
		Transaction_Activity plain = open("002594", "比亚迪", "65.90", 1);
		// Lay5 holds the controls that a plain stock does not show.
		assertEquals(View.GONE, plain.findViewById(R.id.Lay5).getVisibility());
		assertEquals("[普通买入, 普通卖出]", kinds(plain));
		Transaction_Activity margin = open("600016", "民生银行", "9.95", 2);
		assertEquals(View.GONE, margin.findViewById(R.id.transaction_btn_option).getVisibility());
		click(margin.findViewById(R.id.transaction_btn_margin));
		assertEquals("[融资买入, 卖券还款, 融券卖出, 买券还券]", kinds(margin));
		// The normal button switches back to plain trading with its first kind.
		click(margin.findViewById(R.id.transaction_btn_normal));
		assertEquals("普通买入", text(margin, R.id.transaction_stock_type));
		Transaction_Activity options = open("510050", "华夏上证50ETF", "2.462", 0);
		assertEquals(View.GONE, options.findViewById(R.id.transaction_btn_margin).getVisibility());
		// The option screen is started directly with a contract code from PositionsTest.option().
		Transaction_Activity2 option = start(Transaction_Activity2.class, new Intent().putExtra("STOCKCODE", PositionsTest.option())
				.putExtra("STOCKNAME", "50ETF购").putExtra("STOCKPRICE", "0.05").putExtra("TITLE", "个股期权"));
		assertEquals("[买入开仓, 卖出平仓, 卖出开仓, 买入平仓]", kinds(option));
	}

	static String kinds(Activity t) {
		click(t.findViewById(R.id.transaction_stock_type));
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		java.util.List<String> l = new java.util.ArrayList<>();
		for (int i = 0; i < d.getListView().getAdapter().getCount(); i++)
			l.add(String.valueOf(d.getListView().getAdapter().getItem(i)));
		// The dialog is closed, so later clicks and getLatestDialog calls do not meet it.
		d.dismiss();
		// List.toString gives the bracketed, comma-separated form the tests compare against.
		return l.toString();
	}
}
