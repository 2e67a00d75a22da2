package com.calmevel.fragment.option.strategy;

import android.widget.AbsListView;

import com.calmevel.adapter.ListSelectAdapter;

import java.util.List;

/**
 * Requests the next page of ten when the list is scrolled to its end and holds fewer items than
 * the server reported.
 */
class QqRightListScrollListener implements AbsListView.OnScrollListener {
    final QqRightListLoadListener loadListener;
    private final List val$lists;
    private final ListSelectAdapter val$adapter;
    private final int val$totalSize;
    private int requestedSize = -1;

    QqRightListScrollListener(QqRightListLoadListener arg1, List arg2, int arg3, ListSelectAdapter arg4) {
        this.loadListener = arg1;
        this.val$lists = arg2;
        this.val$totalSize = arg3;
        this.val$adapter = arg4;
    }

    @Override
    public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
    {
        // Example: first 5, visible 5, total 10 means the last row is on screen, so page goes from
        // 1 to 2.
        if ((this.val$lists.size() < this.val$totalSize) && (paramInt1 + paramInt2 == paramInt3)
                && (this.val$lists.size() != this.requestedSize))
        {
            this.requestedSize = this.val$lists.size();
            this.loadListener.clickListener.fragment.page += 1;
            this.loadListener.clickListener.fragment.appContext.QqGetStockRightList(10, loadListener.clickListener.fragment.page, "2", loadListener.clickListener.fragment.code).setDataDownloadListener(new QqRightListMoreLoadListener(this, this.val$lists, this.val$adapter));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
    {
    }
}
