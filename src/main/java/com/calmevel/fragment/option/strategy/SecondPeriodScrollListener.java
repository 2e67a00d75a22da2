package com.calmevel.fragment.option.strategy;

import android.widget.AbsListView;

import com.calmevel.adapter.ListSelectAdapter;

import java.util.List;

/**
 * Requests the next page of ten when the list is scrolled to its end and holds fewer items than
 * the server reported.
 */
class SecondPeriodScrollListener implements AbsListView.OnScrollListener
{
  private final List val$lists;
  private final ListSelectAdapter val$adapter;
  final SecondPeriodLoadListener loadListener;
  private final int val$totalSize;
  private int requestedSize = -1;

  SecondPeriodScrollListener(SecondPeriodLoadListener paramSecondPeriodLoadListener, List paramList, int paramInt, ListSelectAdapter paramListSelectAdapter)
  {
      this.loadListener = paramSecondPeriodLoadListener;
      this.val$lists = paramList;
      this.val$totalSize = paramInt;
      this.val$adapter = paramListSelectAdapter;
  }

  @Override
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    // Example: first 5, visible 5, total 10 puts the last row on screen, so page goes from 1 to 2.
    if ((this.val$lists.size() < this.val$totalSize) && (paramInt1 + paramInt2 == paramInt3)
        && (this.val$lists.size() != this.requestedSize))
    {
      this.requestedSize = this.val$lists.size();
    	this.loadListener.clickListener.fragment.page += 1;
      this.loadListener.clickListener.fragment.appContext.QqGetStockRightList(10, loadListener.clickListener.fragment.page, "2", loadListener.clickListener.fragment.code).setDataDownloadListener(new SecondPeriodMoreLoadListener(this, this.val$lists, this.val$adapter));
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
  }
}
