/*
 * Paging is driven by onScroll alone. It sends a request only when the last row is on screen, no
 * request is in flight, and fewer than totalSize rows are held. The callback clears the loading
 * flag and appends to the list the adapter shows. The page counter is a field of the fragment, so
 * every listener that pages through it shares the count.
 */
package com.calmevel.fragment.option.strategy;

import android.widget.AbsListView;

import com.calmevel.adapter.ListSelectAdapter;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

import java.util.List;

/**
 * Loads further pages of the leg-1 option list as the user scrolls to its end (copy of $8$1$2).
 */
class Option_Strategy_Xiaozhang_Fragment$7$1$2 implements AbsListView.OnScrollListener {
   private final ListSelectAdapter adapter;
   private final List lists;
   final Option_Strategy_Xiaozhang_Fragment$7$1 outer;
   /**
    * Upper bound given by the creator. Paging stops once lists holds this many rows.
    */
   private final int totalSize;
   /**
    * Set before a request and cleared in its callback. While the last row stays visible, the
    * repeated onScroll calls therefore send only one request.
    */
   private boolean loading;

   Option_Strategy_Xiaozhang_Fragment$7$1$2(Option_Strategy_Xiaozhang_Fragment$7$1 outer, List lists, int totalSize, ListSelectAdapter adapter) {
      this.outer = outer;
      this.lists = lists;
      this.totalSize = totalSize;
      this.adapter = adapter;
   }

   @Override
   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // Example: with firstVisibleItem 5 and visibleItemCount 5 of 10 items, 5 + 5 = 10, so the
      // end is reached.
      if(!this.loading && this.lists.size() < this.totalSize && firstVisibleItem + visibleItemCount == totalItemCount) {
         this.loading = true;
         final Option_Strategy_Xiaozhang_Fragment fragment = this.outer.outer.fragment;
         // Incremented before the request, so from page 1 the first scroll asks for page 2. It is
         // not reset when a result is dropped.
         ++fragment.page;
         fragment.appContext.QqGetStockRightList(10, fragment.page, "2", fragment.code).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
            @Override
            public void loadObjArrayResult(Stock_ObjArrayResult result) {
               // Cleared before the checks, so a null or dropped result still lets the next scroll
               // try again.
               loading = false;
               if(fragment.getActivity() != null && !fragment.getActivity().isFinishing() && result != null && fragment.isAdded()) {
                  lists.addAll(result.getR1());
                  adapter.notifyDataSetChanged();
               }
            }
         });
      }
   }

   @Override
   public void onScrollStateChanged(AbsListView view, int scrollState) {
   }
}
