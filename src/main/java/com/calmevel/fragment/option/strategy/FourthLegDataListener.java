/*
 * Turns the first page of options fetched for the fourth leg into a selection dialog. It inflates
 * R.layout.dialog, fills its ListView through a ListSelectAdapter, and attaches
 * FourthLegItemClickListener to apply a pick and FourthLegScrollListener to fetch more pages. The
 * list from getR1 is handed to the adapter and to both listeners, so rows appended later can be
 * clicked and are counted.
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

class FourthLegDataListener implements StockApiLoadObjArrayResultListener {
    final FourthLegPickClickListener pickListener;
    private final Dialog dialog;

    FourthLegDataListener(FourthLegPickClickListener pickListener, Dialog dialog) {
        this.pickListener = pickListener;
        this.dialog = dialog;
    }

    @Override
    public void loadObjArrayResult(Stock_ObjArrayResult result) {
        // The callback is asynchronous and may arrive after the activity has closed. On this or
        // any later early return the dialog stays hidden, so the pick button can request again.
        if (pickListener.fragment.getActivity() == null
                || pickListener.fragment.getActivity().isFinishing()) {
            return;
        }
        if (result == null) {
            return;
        }
        if (pickListener.fragment.isAdded()) {

            List<Stock_Obj> lists = result.getR1();
            // The reported count is the target that the scroll listener compares the growing list
            // size against.
            int totalSize = result.getCount();

            LayoutInflater layoutinfater = LayoutInflater
                    .from(pickListener.fragment.getActivity());
            View view = layoutinfater.inflate(R.layout.dialog, null);

            // 创建适配器
            ListSelectAdapter adapter = new ListSelectAdapter(
                    pickListener.fragment.getActivity(), lists, 2);

            ListView list = (ListView) view.findViewById(R.id.list);
            // 设置adapter给ListView
            list.setAdapter(adapter);

            list.setOnItemClickListener(new FourthLegItemClickListener(this, lists, dialog));
            list.setOnScrollListener(new FourthLegScrollListener(this, lists, totalSize, adapter));

            dialog.setContentView(view);
            dialog.show();

        }

    }
}
