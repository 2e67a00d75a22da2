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

/**
 * Receives the first page and builds the picker dialog. The dialog is shown only after this
 * arrives.
 */
class SecondPeriodLoadListener implements StockApiLoadObjArrayResultListener {
    final SecondPeriodClickListener clickListener;
    private final Dialog dialog;

    SecondPeriodLoadListener(SecondPeriodClickListener arg1, Dialog arg2){
        this.clickListener = arg1;
        this.dialog = arg2;
    }

    @Override
    public void loadObjArrayResult(Stock_ObjArrayResult paramStock_ObjArrayResult)
    {
        // Skipped when the activity is gone or finishing, the result is null, or the fragment is
        // detached.
        if ((clickListener.fragment.getActivity() != null) && (!clickListener.fragment.getActivity().isFinishing()) && (paramStock_ObjArrayResult != null) && (clickListener.fragment.isAdded())){
                List<Stock_Obj> localList = paramStock_ObjArrayResult.getR1();
            // This is the total count the server reports. The scroll listener stops paging once
            // the list reaches it.
            int i = paramStock_ObjArrayResult.getCount();

            View localView = LayoutInflater.from(clickListener.fragment.getActivity()).inflate(R.layout.select_stock, null);
            ListSelectAdapter localListSelectAdapter = new ListSelectAdapter(this.clickListener.fragment.getActivity(), localList, 2);
            ListView localListView = (ListView)localView.findViewById(R.id.listView);
            localListView.setAdapter(localListSelectAdapter);
            // localList is shared by the adapter, click and scroll listeners, so appended pages
            // reach all three.
            localListView.setOnItemClickListener(new SecondPeriodItemClickListener(this, localList, this.dialog));
            localListView.setOnScrollListener(new SecondPeriodScrollListener(this, localList, i, localListSelectAdapter));
            this.dialog.setContentView(localView);
            this.dialog.show();
        }
    }
}
