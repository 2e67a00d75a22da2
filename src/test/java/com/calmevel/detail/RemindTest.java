/*
 * Checks price alerts on the reminder screen, the per-stock alert and announcement switches, and
 * the master switches on the main screen's edit list. remind opens the reminder screen from stock
 * 600000's detail. alerts reads that user's alerts back from the server as "type:value:state".
 * percent pulls the signed percentage out of a hint label so the screen's arithmetic can be
 * checked. Tests that touch the server log in first so alerts and pushSettings have a user.
 */
package com.calmevel.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.Main_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.Remind_Activity;
import com.calmevel.asynctask.api.ApiCaller_Stock;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.util.Const;

/** Price alerts for a stock, the master switches, and the per-stock announcement switch. */
public class RemindTest extends DetailBase {

	@Before
	public void switchesOn() {
		// The four Const switches are static and outlive a test, so every test starts with all of
		// them set to "1".
		Const.Gujia = Const.GongGao = Const.Gujiage = Const.GongGaoge = "1";
	}

	static Remind_Activity remind() {
		DetailActivity d = StockDetailTest.detail("600000", "浦发银行", null);
		click(d, R.id.stock_remind);
		return next(d, Remind_Activity.class);
	}

	/** The user's alerts for 600000 on the server, "type:value:state" each. */
	static List<String> alerts(String user) {
		List<String> l = new ArrayList<>();
		for (Stock_Obj o : new ApiCaller_Stock().GetStockRemind(user, "600000").getR1())
			l.add(o.getType() + ":" + o.getCompareValue() + ":" + o.getState());
		return l;
	}

	static double percent(String hint) {
		// Strips the leading hint words, an optional plus sign, and everything from the percent
		// sign on: "较当前价+12.34%，..." gives 12.34 and "较当前价-3.5%" gives -3.5.
		return Double.parseDouble(hint.replaceAll("^较当前价\\+?|%.*$", ""));
	}

	@Test
	public void alertsAreAddedThenShownAndUpdated() {
		String user = login();
		Remind_Activity r = remind();
		assertEquals("浦发银行", text(r, R.id.remind_stock_name));
		assertEquals("SH600000", text(r, R.id.remind_stock_name_code));
		double price = Double.parseDouble(text(r, R.id.remind_stock_price).substring(1));
		assertTrue(text(r, R.id.remind_stock_price).startsWith("￥"));
		assertTrue(text(r, R.id.remind_stock_price_percent).matches("[+-]?[\\d.]+%"));
		type(r, R.id.remind_stock_price_rose1, "20");
		// The hint is the rise from the current price. At a price of 10, typing 20 gives (20 - 10)
		// / 10 * 100 = 100; the 0.011 tolerance covers two-decimal rounding.
		assertEquals((20 - price) / price * 100, percent(text(r, R.id.tishi1)), 0.011);
		type(r, R.id.remind_stock_price_rose2, "10");
		assertEquals((10 - price) / price * 100, percent(text(r, R.id.tishi2)), 0.011);
		type(r, R.id.remind_stock_price_rose3, "5");
		click(r, R.id.queding_tijiao);
		waitFor(r::isFinishing);
		assertEquals("提交成功！", toast());
		waitFor(() -> alerts(user).size() == 3);
		// One alert per field, typed 1 to 3, each stored with state 1.
		assertEquals(List.of("1:20:1", "2:10:1", "3:5:1"), alerts(user));

		// Reopening fills the fields from the server, so the wait lasts until the third field
		// shows its value.
		Remind_Activity again = remind();
		waitFor(() -> text(again, R.id.remind_stock_price_rose3).equals("5"));
		assertEquals("20", text(again, R.id.remind_stock_price_rose1));
		assertEquals("10", text(again, R.id.remind_stock_price_rose2));
		assertTrue(((CheckBox) again.findViewById(R.id.checkbox1)).isChecked());
		type(again, R.id.remind_stock_price_rose1, "21");
		click(again, R.id.queding_tijiao);
		waitFor(again::isFinishing);
		// Changing the first field updates that alert in place, so there are still three.
		assertEquals(List.of("1:21:1", "2:10:1", "3:5:1"), alerts(user));
	}

	@Test
	public void wrongValuesAreRefusedOrWarnedAndLoggedOutUsersSentAway() {
		DetailActivity out = StockDetailTest.detail("600000", "浦发银行", null);
		click(out, R.id.stock_remind);
		assertEquals("使用此功能，请先登录！", toast());

		login();
		Remind_Activity r = remind();
		// A lone "." is refused at once: toast, field cleared, switch left off.
		type(r, R.id.remind_stock_price_rose1, ".");
		assertEquals("输入有误！", toast());
		assertEquals("", text(r, R.id.remind_stock_price_rose1));
		assertFalse(((CheckBox) r.findViewById(R.id.checkbox1)).isChecked());
		type(r, R.id.remind_stock_price_rose1, "1");
		assertTrue(text(r, R.id.tishi1).endsWith("%，需大于0.01%"));
		// Typing the current price exactly triggers the "equals current price" warning.
		type(r, R.id.remind_stock_price_rose1, text(r, R.id.remind_stock_price).substring(1));
		assertEquals("等于当前价，需大于0.01%", text(r, R.id.tishi1));
		type(r, R.id.remind_stock_price_rose2, "99");
		// The second field must lie below the price, so 99 draws the "must be below -0.01%"
		// warning.
		assertTrue(text(r, R.id.tishi2).endsWith("%，需小于-0.01%"));
		type(r, R.id.remind_stock_price_rose3, ".");
		assertEquals("", text(r, R.id.remind_stock_price_rose3));
	}

	@Test
	public void aStocksAlertAndAnnouncementSwitchesAreSentForThatStock() {
		String user = login();
		Remind_Activity r = remind();
		type(r, R.id.remind_stock_price_rose1, "20");
		click(r, R.id.queding_tijiao);
		waitFor(() -> alerts(user).size() == 1);
		Remind_Activity again = remind();
		CheckBox alert = (CheckBox) again.findViewById(R.id.checkbox1);
		waitFor(alert::isChecked);
		// Unchecking sends the change straight away; the stored alert keeps its value with state
		// 0.
		alert.setChecked(false);
		waitFor(() -> "设置成功".equals(toast()));
		assertEquals(List.of("1:20:0"), alerts(user));
		((CheckBox) again.findViewById(R.id.checkbox2)).setChecked(false);
		// The per-stock announcement switch ends the user's settings with a map from code to flag.
		waitFor(() -> server.pushSettings(user).endsWith("{600000=0}"));
	}

	@Test
	public void masterSwitchesOnTheEditListTurnAllAlertsAndPushesOffOrFail() {
		// Logged out, switching the master alert off on the edit list fails with a toast.
		Main_Activity loggedOut = Robolectric.buildActivity(Main_Activity.class).setup().get();
		click(loggedOut, R.id.title_right_text);
		waitFor(() -> loggedOut.findViewById(R.id.checkbox1) != null);
		((CheckBox) loggedOut.findViewById(R.id.checkbox1)).setChecked(false);
		waitFor(() -> "设置失败".equals(toast()));

		String user = login();
		Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
		click(main, R.id.title_right_text);
		waitFor(() -> main.findViewById(R.id.checkbox2) != null);
		CheckBox alerts = (CheckBox) main.findViewById(R.id.checkbox1), pushes = (CheckBox) main.findViewById(R.id.checkbox2);
		// For a fresh user the master alert switch starts unchecked.
		assertFalse(alerts.isChecked());
		alerts.setChecked(true);
		waitFor(() -> "设置成功".equals(toast()));
		pushes.setChecked(false);
		// Settings read as the announcement flag, then the all-announcements flag, then the
		// all-reminders flag, so turning pushes off gives gongGaoAll=0 while remindAll stays 1.
		waitFor(() -> server.pushSettings(user).startsWith("gongGao=YES gongGaoAll=0 remindAll=1"));
		alerts.setChecked(false);
		waitFor(() -> server.pushSettings(user).contains("remindAll=0"));
	}
}
