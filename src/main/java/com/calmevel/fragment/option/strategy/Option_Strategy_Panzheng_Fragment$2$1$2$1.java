/*
 * Appends each later page of second-leg entries to the picker's shared list and refreshes the
 * adapter. It applies the same lifecycle guard as the other callbacks before touching the list.
 */
package com.calmevel.fragment.option.strategy;

import com.calmevel.adapter.ListSelectAdapter;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

import java.util.List;

    class Option_Strategy_Panzheng_Fragment$2$1$2$1 implements StockApiLoadObjArrayResultListener {
        
        final Option_Strategy_Panzheng_Fragment$2$1$2 outer;

        private final ListSelectAdapter adapter;

        private final List lists;

        
        Option_Strategy_Panzheng_Fragment$2$1$2$1(final Option_Strategy_Panzheng_Fragment$2$1$2 parent, final List list, final ListSelectAdapter listSelectAdapter) {
            super();
            this.outer = parent;
            this.lists = list;
            this.adapter = listSelectAdapter;
        }

        
        public void loadObjArrayResult(Stock_ObjArrayResult result) {
            if (this.outer.outer.outer.fragment.getActivity() == null || this.outer.outer.outer.fragment.getActivity().isFinishing() || result == null || !this.outer.outer.outer.fragment.isAdded()) {
                return;
            }
            // The appended entries go into the list shared with the adapter, the item-click
            // listener and the scroll listener. New rows become visible and clickable after the
            // notify, and the larger list size lets the scroll listener request the next page.
            this.lists.addAll(result.getR1());
            this.adapter.notifyDataSetChanged();
        }
    }
