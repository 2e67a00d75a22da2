/*
 * Appends each later page of fourth-leg options, fetched by FourthLegScrollListener, to the list
 * shown in the dialog. It reaches the fragment through the scroll and data listeners. It drops the
 * result when the activity is gone or finishing, the result is null, or the fragment is not added.
 */
package com.calmevel.fragment.option.strategy;

import com.calmevel.adapter.ListSelectAdapter;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

import java.util.List;

class FourthLegPageListener implements StockApiLoadObjArrayResultListener {
    final FourthLegScrollListener scrollListener;
    private final List lists;
    private final ListSelectAdapter adapter;

    FourthLegPageListener(FourthLegScrollListener scrollListener, List lists, ListSelectAdapter adapter) {
        this.scrollListener = scrollListener;
        this.lists = lists;
        this.adapter = adapter;
    }

    @Override
    public void loadObjArrayResult(Stock_ObjArrayResult result) {
        if (scrollListener.dataListener.pickListener.fragment.getActivity() == null
                || scrollListener.dataListener.pickListener.fragment.getActivity().isFinishing()) {
            return;
        }
        if (result == null) {
            return;
        }
        if (scrollListener.dataListener.pickListener.fragment.isAdded()) {
            // Appending to the shared list grows the size that the scroll listener checks against
            // totalSize; notifyDataSetChanged then lets the adapter refresh its rows.
            lists.addAll(result.getR1());
            adapter.notifyDataSetChanged();
        }

    }
}
