package com.calmevel.fragment.option.strategy;

import android.widget.AbsListView;

import com.calmevel.adapter.ListSelectAdapter;

import java.util.List;

//滑动 listener
class Option_Strategy_Tupo_Fragment$8$1$2 implements AbsListView.OnScrollListener {

    private final List lists;
    private final int totalSize;
    private final ListSelectAdapter adapter;
    final Option_Strategy_Tupo_Fragment$8$1 loadListener;
    // List size when the last page request was sent; one request per list size.
    private int requestedAtSize = -1;

    Option_Strategy_Tupo_Fragment$8$1$2(Option_Strategy_Tupo_Fragment$8$1 loadListener,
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
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Paging continues only while the shared list is shorter than the count from the first
        // load. Once the count is reached, scrolling sends no more requests.
        if (lists.size() < totalSize) {
            // This fires when the last visible row is the last item. The page is incremented
            // before the call, so the request asks for the next 10 entries with type "3", as for
            // page 1.
            if ((firstVisibleItem + visibleItemCount) == totalItemCount
                    && lists.size() != requestedAtSize) {
                requestedAtSize = lists.size();
                loadListener.clickListener.fragment.page++;
                loadListener.clickListener.fragment.appContext
                        .QqGetStockRightList(10,
                                loadListener.clickListener.fragment.page, "3",
                                 loadListener.clickListener.fragment.code)
                        .setDataDownloadListener(new Option_Strategy_Tupo_Fragment$8$1$2$1(
                                this, lists, adapter));
            }
        }
    }
}
