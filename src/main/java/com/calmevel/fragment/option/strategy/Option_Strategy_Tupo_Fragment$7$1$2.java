package com.calmevel.fragment.option.strategy;

import android.widget.AbsListView;

import com.calmevel.adapter.ListSelectAdapter;

import java.util.List;

//滑动 listener
class Option_Strategy_Tupo_Fragment$7$1$2 implements AbsListView.OnScrollListener {
	private final List lists;
	private final int totalSize;
	private final ListSelectAdapter adapter;
	// list size at which the last page request went out; no new request until the list grows
	private int requestedSize = -1;
	final Option_Strategy_Tupo_Fragment$7$1 loadListener;
	Option_Strategy_Tupo_Fragment$7$1$2(Option_Strategy_Tupo_Fragment$7$1 loadListener,
			List lists, int totalSize, ListSelectAdapter adapter) {
		this.loadListener = loadListener;
		this.lists = lists;
		this.totalSize = totalSize;
		this.adapter = adapter;
	}

	@Override
	public void onScrollStateChanged(AbsListView view,
			int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view,
			int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Paging stops once the shared list holds as many entries as the count from the first
		// load, so no request goes out after the last page.
		if (this.lists.size() < this.totalSize) {
			// This fires when the last row is visible. The page number is bumped before the
			// request, so it asks for the next 10 entries, with type "3" as used for page 1.
			if ((firstVisibleItem + visibleItemCount) == totalItemCount
					&& this.lists.size() != this.requestedSize) {
				this.requestedSize = this.lists.size();
				loadListener.clickListener.fragment.page ++;
				loadListener.clickListener.fragment.appContext
						.QqGetStockRightList(10,
								loadListener.clickListener.fragment.page, "3",
								 loadListener.clickListener.fragment.code)
						.setDataDownloadListener(new Option_Strategy_Tupo_Fragment$7$1$2$1(
								this, lists, adapter));
			}
		}
	}
}
