/*
 * Drives the option strategy screens the way a user does. strategy opens the menu for one
 * underlying and follows the intent it records. pick opens a picker and clicks the first row whose
 * texts match, loading further pages as needed. slide and type change inputs and then let the main
 * looper run. The holdings helpers read back, through the API caller, what the order stored for a
 * user.
 */
package com.calmevel.trade;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.calmevel.activity.Celue_Activity;
import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.type.User_Obj;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** Helpers for the option strategy screens. */
abstract class StrategyBase extends TradeBase {

	/** Opens a strategy from the 期权策略 menu the way the stock detail opens the menu (50ETF). */
	static Activity strategy(int tile) {
		// The extras give the menu the underlying's name, code and price. The tile click only
		// records an intent, which next then starts and returns.
		Celue_Activity c = start(Celue_Activity.class, new Intent().putExtra("NAME", "华夏上证50ETF").putExtra("CODE", "510050").putExtra("STOCKPRICE", "2.462"));
		click(c.findViewById(tile));
		return next(c);
	}

	/**
	 * Searches depth first in child order and returns the first ListView it meets, or null when
	 * the tree holds none.
	 */
	static ListView firstList(View v) {
		if (v instanceof ListView)
			return (ListView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ListView l = firstList(((ViewGroup) v).getChildAt(i));
				if (l != null)
					return l;
			}
		return null;
	}

	/** Taps a picker, waits for its list dialog and picks the first row whose text contains the text; returns the dialog. */
	static Dialog pick(Activity a, int picker, String contains) {
		return pick(a, picker, contains, null);
	}

	/** The contract month (yyMM) of an option code such as 510050C2612M02450. */
	static String month(String code) {
		// Characters 0 to 5 hold the underlying code and 6 the C or P letter. For
		// 510050C2612M02450 the result is 2612, and the strike after M is left out.
		return code.substring(7, 11);
	}

	/** As pick, skipping rows that contain the second text (e.g. the month already shown, to pick another expiry). Rows beyond the
	 * first page are reached the way a finger does: the list shown to its end asks the picker for the next page. */
	static Dialog pick(Activity a, int picker, String contains, String not) {
		// A dialog still showing from an earlier pick is closed first, so the wait below can only
		// pass on the dialog this click opens.
		Dialog before = ShadowDialog.getLatestDialog();
		if (before != null && before.isShowing())
			before.dismiss();
		click(a.findViewById(picker));
		waitFor(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			ListView l = d == null || !d.isShowing() ? null : firstList(d.getWindow().getDecorView());
			return l != null && l.getAdapter() != null && l.getAdapter().getCount() > 0;
		});
		Dialog d = ShadowDialog.getLatestDialog();
		ListView l = firstList(d.getWindow().getDecorView());
		List<String> seen = new ArrayList<>();
		// The loop ends only by clicking a matching row or by throwing once the list stops
		// growing.
		for (int i = 0;; i++) {
			// Every loaded row has been read, and the last row() call laid the list out to its
			// end. n freezes the current count, so the wait passes as soon as new rows arrive.
			if (i == l.getAdapter().getCount()) {
				int n = i;
				try {
					waitFor(() -> l.getAdapter().getCount() > n);
				} catch (AssertionError e) {
					// The message lists every row text read so far, which shows what the picker
					// offered.
					throw new AssertionError("no row with " + contains + " in " + seen);
				}
			}
			View r = row(l, i);
			String t = texts(r);
			seen.add(t);
			// A null second text skips no row. Matching is by substring over the row's joined
			// visible texts.
			if (t.contains(contains) && (not == null || !t.contains(not))) {
				l.performItemClick(r, i, i);
				idle();
				return d;
			}
		}
	}

	/** Moves the seek bar as a finger would and returns the chart redrawn into a bitmap (runs its onDraw). */
	static void slide(Activity a, int seekbar, int progress, int chart) {
		SeekBar s = (SeekBar) a.findViewById(seekbar);
		s.setProgress(progress);
		idle();
		View c = a.findViewById(chart);
		// Measuring and laying out at a fixed 720 by 480 gives the chart a size, so draw runs its
		// onDraw with the new progress. The bitmap is then discarded.
		c.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
		c.layout(0, 0, 720, 480);
		// a canvas wider than the view: parts drawn past its right edge stay inside the bitmap (the legacy bitmap shadow cannot clip them)
		c.draw(new Canvas(Bitmap.createBitmap(4000, 2000, Bitmap.Config.ARGB_8888)));
	}

	static void type(Activity a, int field, String text) {
		EditText e = (EditText) a.findViewById(field);
		// The test fails here if the field cannot take focus.
		assertTrue(e.requestFocus());
		e.setText(text);
		// Idling lets listeners on the text update linked fields before the caller reads them.
		idle();
	}

	/** The user's option holdings as "code side qty" strings. */
	static List<String> optionHoldings(String user) {
		List<String> l = new ArrayList<>();
		// Entries follow the order the server returns them in.
		for (User_Obj o : new ApiCaller_User().QqGetAllQqChichangyinkuiList(user).getR1())
			l.add(o.getQqCode() + " " + o.getBuyOrSale() + " " + o.getChicang());
		return l;
	}

	static List<String> stockHoldings(String user) {
		List<String> l = new ArrayList<>();
		for (User_Obj o : new ApiCaller_User().GetAllStockChichangyinkuiList(user).getR1())
			l.add(o.getStockCode() + " " + o.getChiCang());
		return l;
	}

	static void assertHas(List<String> l, String s) {
		assertTrue(s + " not in " + l, l.contains(s));
	}
}
