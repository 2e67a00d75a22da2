/*
 * Handles the first page of second-leg entries by building the picker inside the dialog and
 * showing it. The returned list backs a ListSelectAdapter; the item-click listener and the scroll
 * pager share that same list object, and the returned count is the pager's upper bound.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.calmevel.adapter.ListSelectAdapter;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

import java.util.List;

    class Option_Strategy_Panzheng_Fragment$2$1 implements StockApiLoadObjArrayResultListener {
        
        final Option_Strategy_Panzheng_Fragment$2 outer;

        /**
         * The dialog comes from the click handler; it is filled and shown here, then dismissed by
         * the item-click listener.
         */
        private final Dialog dialog;

        
        Option_Strategy_Panzheng_Fragment$2$1(final Option_Strategy_Panzheng_Fragment$2 parent, final Dialog dialog) {
            super();
            this.outer = parent;
            this.dialog = dialog;
        }

        
        public void loadObjArrayResult(Stock_ObjArrayResult result) {
            // Views are inflated against the activity, so nothing happens once it is gone or
            // finishing, or if the fragment is detached.
            if (this.outer.fragment.getActivity() == null || this.outer.fragment.getActivity().isFinishing() || result == null || !this.outer.fragment.isAdded()) {
                return;
            }
            List<Stock_Obj> lists = result.getR1();
            // getCount() is taken as the total number of entries on the server, which bounds
            // further paging.
            int count = result.getCount();
            View view = LayoutInflater.from(this.outer.fragment.getActivity()).inflate(2130903263, null);
            // The adapter, the click listener and the scroll listener all hold this one list, so
            // pages appended later show up and can be selected.
            ListSelectAdapter listSelectAdapter = new ListSelectAdapter(this.outer.fragment.getActivity(), lists, 3);
            ListView listView = (ListView)view.findViewById(2131101032);
            listView.setAdapter(listSelectAdapter);
            listView.setOnItemClickListener(new Option_Strategy_Panzheng_Fragment$2$1$1(this, lists, this.dialog));
            listView.setOnScrollListener(new Option_Strategy_Panzheng_Fragment$2$1$2(this, lists, count, listSelectAdapter));
            // The content is set before show(), so the dialog opens with the list already in
            // place.
            this.dialog.setContentView(view);
            this.dialog.show();
        }
    }
