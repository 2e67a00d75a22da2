/*
 * Handles the underlying-stock list for the shared dialog. It inflates a list into the dialog, and
 * a tap writes the chosen stock into the enclosing fragment's fields before calling initData and
 * closing the dialog.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calmevel.R;
import com.calmevel.adapter.ListSelectAdapter;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

import java.util.List;

/**
 * Shows the underlying stocks (GetGGQQZhengguList) in the shared dialog. A pick replaces name, code
 * and price and reloads the recommended legs through initData.
 */
class Option_Strategy_Panzheng_Fragment$10$1 implements StockApiLoadObjArrayResultListener {
    /**
     * The enclosing listener, through which the fragment is reached.
     */
    final Option_Strategy_Panzheng_Fragment$10 outer;
    private final Dialog dialog;

    Option_Strategy_Panzheng_Fragment$10$1(Option_Strategy_Panzheng_Fragment$10 parent, Dialog dialog) {
        this.outer = parent;
        this.dialog = dialog;
    }

    @Override
    public void loadObjArrayResult(Stock_ObjArrayResult result) {
        // Read once here; the click listener below captures this same fragment.
        final Option_Strategy_Panzheng_Fragment fragment = this.outer.fragment;
        // A late result is dropped once the activity is gone or the fragment detached.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || result == null || !fragment.isAdded()) {
            return;
        }
        // One list backs both the adapter and the click handler, so a tapped position maps to the
        // matching Stock_Obj.
        final List<Stock_Obj> stocks = result.getR1();
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.dialog_listview_fenxipro, null);
        ListView lv = (ListView) view.findViewById(R.id.title_list);
        lv.setAdapter(new ListSelectAdapter(fragment.getActivity(), stocks, 1));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                Stock_Obj stock_obj = stocks.get(position);
                fragment.name = stock_obj.getName();
                fragment.code = stock_obj.getCode();
                // The price is stored as a string, so 12.5 becomes "12.5".
                fragment.stockprice = stock_obj.getCurrentPrice() + "";
                // Order matters: name, code and stockprice are set first, so initData runs with
                // the picked stock.
                fragment.initData();
                dialog.dismiss();
            }
        });
        // The content is replaced on each result, so the dialog shows only the latest list.
        this.dialog.setContentView(view);
        this.dialog.show();
    }
}
