/*
 * Receives each further page of the stock list requested while scrolling and appends it to the
 * dialog's list. Because the adapter holds the same list, notifying it shows the new rows.
 */
package com.calmevel.fragment.option.strategy;

import com.calmevel.adapter.ListSelectAdapter;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

import java.util.List;

class Option_Strategy_Panzheng_Fragment$4$1$2$1 implements
		StockApiLoadObjArrayResultListener {
	final Option_Strategy_Panzheng_Fragment$4$1$2 outer;
	private final List lists;
	private final ListSelectAdapter adapter;

	Option_Strategy_Panzheng_Fragment$4$1$2$1(
			Option_Strategy_Panzheng_Fragment$4$1$2 outer, List list,
			ListSelectAdapter listSelectAdapter) {
		this.outer = outer;
		this.lists = list;
		this.adapter = listSelectAdapter;
	}

	public void loadObjArrayResult(Stock_ObjArrayResult results) {
		// Ignores the page if the fragment has detached, its activity is finishing, or nothing
		// came back. In that case the list keeps only what was loaded earlier.
		if (this.outer.outer.outer.fragment.getActivity() != null
				&& !this.outer.outer.outer.fragment.getActivity()
						.isFinishing()
				&& results != null
				&& this.outer.outer.outer.fragment.isAdded()) {
			// Appends without checking for duplicates. The paging condition in the scroll listener
			// is what keeps the same page from being asked for twice.
			this.lists.addAll(results.getR1());
			this.adapter.notifyDataSetChanged();
		}
	}
}
