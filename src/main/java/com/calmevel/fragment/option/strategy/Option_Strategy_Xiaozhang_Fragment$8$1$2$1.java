/*
 * Receives each further page requested by the scroll listener and appends its rows to the list the
 * picker's adapter already holds.
 */
package com.calmevel.fragment.option.strategy;

import com.calmevel.adapter.ListSelectAdapter;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

import java.util.List;

class Option_Strategy_Xiaozhang_Fragment$8$1$2$1 implements StockApiLoadObjArrayResultListener {
   final Option_Strategy_Xiaozhang_Fragment$8$1$2 outer;
   private final ListSelectAdapter adapter;
   private final List lists;

   Option_Strategy_Xiaozhang_Fragment$8$1$2$1(Option_Strategy_Xiaozhang_Fragment$8$1$2 outer, List lists, ListSelectAdapter adapter) {
      this.outer = outer;
      this.lists = lists;
      this.adapter = adapter;
   }

   @Override
   public void loadObjArrayResult(Stock_ObjArrayResult result) {
      // The scroll request is asynchronous, so the reply is dropped if the activity is gone or
      // finishing.
      if(this.outer.outer.outer.fragment.getActivity() != null && !this.outer.outer.outer.fragment.getActivity().isFinishing()) {
         if(result != null && this.outer.outer.outer.fragment.isAdded()) {
            // Adding to the same list instance grows lists.size(), which the scroll listener
            // compares with totalSize; notifyDataSetChanged then shows the new rows without
            // replacing the adapter.
            this.lists.addAll(result.getR1());
            this.adapter.notifyDataSetChanged();
         }

      }
   }
}
