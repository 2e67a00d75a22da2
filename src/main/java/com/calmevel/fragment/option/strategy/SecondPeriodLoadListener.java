/*
 * Takes the first page fetched by SecondPeriodClickListener and inflates select_stock with a
 * ListSelectAdapter over the returned rows. It attaches SecondPeriodItemClickListener and
 * SecondPeriodScrollListener to that one list, and shows the dialog only once this view is in
 * place.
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

class SecondPeriodLoadListener implements StockApiLoadObjArrayResultListener {
    final SecondPeriodClickListener clickListener;
    private final Dialog dialog;

    SecondPeriodLoadListener(SecondPeriodClickListener clickListener, Dialog dialog){
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void loadObjArrayResult(Stock_ObjArrayResult result)
    {
        // A null result, a missing or finishing activity, or a detached fragment drops the
        // response. The dialog then stays closed, so a later tap can retry.
        if ((clickListener.fragment.getActivity() != null) && (!clickListener.fragment.getActivity().isFinishing()) && (result != null) && (clickListener.fragment.isAdded())){
                List<Stock_Obj> lists = result.getR1();
            int totalSize = result.getCount();

            View view = LayoutInflater.from(clickListener.fragment.getActivity()).inflate(R.layout.select_stock, null);
            ListSelectAdapter adapter = new ListSelectAdapter(this.clickListener.fragment.getActivity(), lists, 2);
            ListView listView = (ListView)view.findViewById(R.id.listView);
            listView.setAdapter(adapter);
            // lists is shared by the adapter, click and scroll listeners, so appended pages
            // reach all three.
            listView.setOnItemClickListener(new SecondPeriodItemClickListener(this, lists, this.dialog));
            // The count from this first response caps how far the scroll listener pages.
            listView.setOnScrollListener(new SecondPeriodScrollListener(this, lists, totalSize, adapter));
            this.dialog.setContentView(view);
            this.dialog.show();
        }
    }
}
