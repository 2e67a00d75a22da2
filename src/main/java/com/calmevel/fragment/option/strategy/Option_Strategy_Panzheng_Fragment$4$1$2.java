package com.calmevel.fragment.option.strategy;

import android.widget.AbsListView;

import com.calmevel.adapter.ListSelectAdapter;

import java.util.List;

/**
 * Scroll listener that loads the next page of the list when the last row becomes visible.
 */
class Option_Strategy_Panzheng_Fragment$4$1$2 implements AbsListView.OnScrollListener {
	final Option_Strategy_Panzheng_Fragment$4$1 outer;
	private final List lists;
	private final int totalSize;
	private final ListSelectAdapter adapter;

	Option_Strategy_Panzheng_Fragment$4$1$2(
			Option_Strategy_Panzheng_Fragment$4$1 outer, List list, int totalSize,
			ListSelectAdapter listSelectAdapter) {
		this.outer = outer;
		this.lists = list;
		this.totalSize = totalSize;
		this.adapter = listSelectAdapter;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Loads more only while fewer rows are held than the server's total, the page last asked
		// for has arrived and the last row is fully visible. For example, with a total of 25 and
		// 10 rows per page, paging stops after page 3.
		if (this.lists.size() < this.totalSize
				&& this.lists.size() >= this.outer.outer.fragment.page * 10
				&& firstVisibleItem + visibleItemCount == totalItemCount) {
			// Advanced before the request so that page is asked for. The click handler resets it
			// to 1.
			this.outer.outer.fragment.page++;
			this.outer.outer.fragment.appContext.QqGetStockRightList(10,
					this.outer.outer.fragment.page, "2",
					this.outer.outer.fragment.code).setDataDownloadListener(
					new Option_Strategy_Panzheng_Fragment$4$1$2$1(this,
							this.lists, this.adapter));
		}
	}
}
