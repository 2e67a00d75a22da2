/*
 * Fetches the next page of third-leg options whenever the dialog's list is scrolled to its last
 * row and fewer than totalSize rows are loaded. It advances the fragment's page counter and routes
 * the result to ThirdLegPageListener.
 */
package com.calmevel.fragment.option.strategy;

import android.widget.AbsListView;

import com.calmevel.adapter.ListSelectAdapter;

import java.util.List;

class ThirdLegScrollListener implements AbsListView.OnScrollListener {
    final ThirdLegDataListener dataListener;
    private final List lists;
    private final int totalSize;
    private final ListSelectAdapter adapter;
    /**
     * This is the list size when the last page request was made; -1 ensures that the first time
     * the bottom is reached triggers a request.
     */
    private int requestedSize = -1;

    ThirdLegScrollListener(ThirdLegDataListener dataListener, List lists, int totalSize, ListSelectAdapter adapter) {
        this.dataListener = dataListener;
        this.lists = lists;
        this.totalSize = totalSize;
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                                            int visibleItemCount, int totalItemCount) {

        if (lists.size() < totalSize) {
            // The check is keyed on lists.size(). With 10 of 25 rows loaded, reaching the bottom
            // requests page 2 and records 10. Repeated callbacks are then skipped until the page
            // listener appends and the size becomes 20.
            if (firstVisibleItem + visibleItemCount == totalItemCount && lists.size() != requestedSize) {
                requestedSize = lists.size();

                dataListener.pickListener.fragment.page++;
                dataListener.pickListener.fragment.appContext.QqGetStockRightList(
                        10, dataListener.pickListener.fragment.page, "2", dataListener.pickListener.fragment.code)
                        .setDataDownloadListener(new ThirdLegPageListener(this, lists, adapter));
            }
        }
    }
}
