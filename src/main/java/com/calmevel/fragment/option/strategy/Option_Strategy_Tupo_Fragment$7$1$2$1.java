/*
 * Receives one further page of the leg-1 option list, requested by the scroll listener $7$1$2. The
 * list and adapter are the ones the picker dialog shows, held by reference, so rows added here
 * appear in the dialog and are counted by the scroll listener.
 */
package com.calmevel.fragment.option.strategy;

import com.calmevel.adapter.ListSelectAdapter;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

import java.util.List;

class Option_Strategy_Tupo_Fragment$7$1$2$1 implements
StockApiLoadObjArrayResultListener {
    private final List lists;
    private final ListSelectAdapter adapter;
    /**
     * Leads to the fragment through loadListener.clickListener.fragment.
     */
    final Option_Strategy_Tupo_Fragment$7$1$2 scrollListener;


    Option_Strategy_Tupo_Fragment$7$1$2$1(Option_Strategy_Tupo_Fragment$7$1$2 scrollListener,
            List lists, ListSelectAdapter adapter) {
        this.scrollListener = scrollListener;
        this.lists = lists;
        this.adapter = adapter;
    }

    /**
     * This appends the next page to the shared list and refreshes the adapter. The growing
     * lists.size() is what eventually stops the scroll listener's paging. A result that arrives
     * after the activity finishes or the fragment detaches is dropped.
     */
    @Override
    public void loadObjArrayResult(Stock_ObjArrayResult obj) {
        if (scrollListener.loadListener.clickListener.fragment.getActivity() == null
                || scrollListener.loadListener.clickListener.fragment.getActivity().isFinishing()) {
            return;
        }
        // A null result leaves the list unchanged and the adapter is not notified.
        if (obj != null) {
            if (scrollListener.loadListener.clickListener.fragment.isAdded()) {
                List list = obj.getR1();
                lists.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }

    }
}
