/*
 * Measures each row by building it through the adapter, then writes the total into the ListView's
 * layout params, so a parent ScrollView sees the full height.
 */
package com.calmevel.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/** Sizes a ListView that sits inside a ScrollView to the full height of its rows. */
public class LvHeightUtil {

	/** Sums the measured height of every row and the dividers; does nothing without an adapter. */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			View item = adapter.getView(i, null, listView);
			// measure(0, 0) is UNSPECIFIED for both sides, so each row reports its natural height.
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// There are count − 1 dividers: rows of 40, 40 and 60 px with a 1 px divider give 142.
		params.height = totalHeight + listView.getDividerHeight() * Math.max(0, count - 1);
		listView.setLayoutParams(params);
	}
}
