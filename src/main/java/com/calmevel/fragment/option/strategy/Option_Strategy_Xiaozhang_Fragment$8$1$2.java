package com.calmevel.fragment.option.strategy;

import android.widget.AbsListView;

import com.calmevel.adapter.ListSelectAdapter;

import java.util.List;

/**
 * Loads further pages of the option list as the user scrolls to its end. totalSize is the count
 * reported by the first response.
 */
class Option_Strategy_Xiaozhang_Fragment$8$1$2 implements AbsListView.OnScrollListener {
   private final ListSelectAdapter adapter;
   private final List lists;
   final Option_Strategy_Xiaozhang_Fragment$8$1 outer;
   private final int totalSize;
   private int requestedAtCount = -1;

   Option_Strategy_Xiaozhang_Fragment$8$1$2(Option_Strategy_Xiaozhang_Fragment$8$1 outer, List lists, int totalSize, ListSelectAdapter adapter) {
      this.outer = outer;
      this.lists = lists;
      this.totalSize = totalSize;
      this.adapter = adapter;
   }

   @Override
   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // load the next page once the end of the list is reached
      if(this.lists.size() < this.totalSize && firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != this.requestedAtCount) {
         // one request per list length; the next page is asked for only after this one has grown the list
         this.requestedAtCount = totalItemCount;
         // The page counter lives on the fragment and is advanced before the request goes out.
         // Paging stops only once the list size reaches totalSize.
         ++this.outer.outer.fragment.page;
         this.outer.outer.fragment.appContext.QqGetStockRightList(10, this.outer.outer.fragment.page, "2", this.outer.outer.fragment.code).setDataDownloadListener(new Option_Strategy_Xiaozhang_Fragment$8$1$2$1(this, this.lists, this.adapter));
      }

   }

   /**
    * Required by the interface and intentionally empty.
    */
   @Override
   public void onScrollStateChanged(AbsListView view, int scrollState) {
   }
}
