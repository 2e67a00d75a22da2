/*
 * Requests the next page whenever the list view reports its last row visible and fewer rows are
 * loaded than the first response's count. It advances the fragment's page before each request.
 */
package com.calmevel.fragment.option.strategy;

import android.widget.AbsListView;

import com.calmevel.adapter.ListSelectAdapter;

import java.util.List;

class SecondPeriodScrollListener implements AbsListView.OnScrollListener
{
  private final List lists;
  private final ListSelectAdapter adapter;
  final SecondPeriodLoadListener loadListener;
  private final int totalSize;
  /**
   * Holds the list size at the last request, so onScroll, which fires many times at the bottom,
   * asks once per size. The starting -1 lets the first request through.
   */
  private int requestedSize = -1;

  SecondPeriodScrollListener(SecondPeriodLoadListener loadListener, List lists, int totalSize, ListSelectAdapter adapter)
  {
      this.loadListener = loadListener;
      this.lists = lists;
      this.totalSize = totalSize;
      this.adapter = adapter;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    if ((this.lists.size() < this.totalSize) && (firstVisibleItem + visibleItemCount == totalItemCount)
        && (this.lists.size() != this.requestedSize))
    {
      this.requestedSize = this.lists.size();
    	this.loadListener.clickListener.fragment.page += 1;
      this.loadListener.clickListener.fragment.appContext.QqGetStockRightList(10, loadListener.clickListener.fragment.page, "2", loadListener.clickListener.fragment.code).setDataDownloadListener(new SecondPeriodMoreLoadListener(this, this.lists, this.adapter));
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
