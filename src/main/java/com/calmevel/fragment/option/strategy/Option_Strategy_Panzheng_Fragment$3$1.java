/*
 * Reacts to the first page of the stock list by building the selection dialog's content. It
 * inflates a list layout, binds the returned rows to a ListSelectAdapter, and attaches a click
 * listener and a paging scroll listener. Both listeners share the same list object, so rows added
 * by paging are the rows the click listener reads. It then shows the dialog that was passed in
 * from the click handler.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.calmevel.R;
import com.calmevel.adapter.ListSelectAdapter;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

import java.util.List;

class Option_Strategy_Panzheng_Fragment$3$1 implements StockApiLoadObjArrayResultListener {
    final Option_Strategy_Panzheng_Fragment$3 outer;
    private final Dialog dialog;

    Option_Strategy_Panzheng_Fragment$3$1(Option_Strategy_Panzheng_Fragment$3 outer, final Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void loadObjArrayResult(Stock_ObjArrayResult results) {
        // Drops the result if the fragment is detached, its activity is gone or finishing, or no
        // result came back. Inflating the layout without a live activity would fail.
        if (this.outer.fragment.getActivity() != null && !this.outer.fragment.getActivity().isFinishing() && results != null && this.outer.fragment.isAdded()) {
            final List<Stock_Obj> lists = results.getR1();
            // The server's total row count across all pages, not the size of this page. The scroll
            // listener uses it to decide when to stop paging.
            int totalSize2 = results.getCount();
            View view = LayoutInflater.from(this.outer.fragment.getActivity()).inflate(R.layout.dialog_list, null);
            final ListSelectAdapter adapter2 = new ListSelectAdapter(this.outer.fragment.getActivity(), lists, 3);
            ListView listview1 = (ListView) view.findViewById(R.id.listview1);
            listview1.setAdapter(adapter2);
            listview1.setOnItemClickListener(new Option_Strategy_Panzheng_Fragment$3$1$1(this, lists, dialog));
            // Gets the same list instance as the adapter, so pages appended later show up after a
            // notify.
            listview1.setOnScrollListener(new Option_Strategy_Panzheng_Fragment$3$1$2(this, lists, totalSize2, adapter2));
            // Content is replaced on each successful load, so reopening the dialog starts again
            // from page one.
            dialog.setContentView(view);
            dialog.show();
        }
    }
}
