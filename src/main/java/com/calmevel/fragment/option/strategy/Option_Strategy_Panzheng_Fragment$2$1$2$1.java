package com.calmevel.fragment.option.strategy;

import com.calmevel.adapter.ListSelectAdapter;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

import java.util.List;

    /**
     * Listener for a later page of the second-leg picker. Results are appended to the list shared
     * by the adapter and the click handler.
     */
    class Option_Strategy_Panzheng_Fragment$2$1$2$1 implements StockApiLoadObjArrayResultListener {
        
        final Option_Strategy_Panzheng_Fragment$2$1$2 this$3;

        private final ListSelectAdapter val$adapter;

        private final List val$lists;

        
        Option_Strategy_Panzheng_Fragment$2$1$2$1(final Option_Strategy_Panzheng_Fragment$2$1$2 parent, final List list, final ListSelectAdapter listSelectAdapter) {
            super();
            this.this$3 = parent;
            this.val$lists = list;
            this.val$adapter = listSelectAdapter;
        }

        
        public void loadObjArrayResult(Stock_ObjArrayResult result) {
            // The same detach guard as the first load applies, so a page arriving after teardown
            // is discarded.
            if (this.this$3.this$2.this$1.this$0.getActivity() == null || this.this$3.this$2.this$1.this$0.getActivity().isFinishing() || result == null || !this.this$3.this$2.this$1.this$0.isAdded()) {
                return;
            }
            this.val$lists.addAll(result.getR1());
            // The adapter is notified after addAll, so the ListView sees the new rows together
            // with the new positions.
            this.val$adapter.notifyDataSetChanged();
        }
    }
