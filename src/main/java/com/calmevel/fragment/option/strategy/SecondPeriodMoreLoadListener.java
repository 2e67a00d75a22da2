package com.calmevel.fragment.option.strategy;

import com.calmevel.adapter.ListSelectAdapter;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

import java.util.List;

/**
 * Appends a further page to the list shared with the adapter and the item-click listener, so
 * positions stay valid.
 */
class SecondPeriodMoreLoadListener implements StockApiLoadObjArrayResultListener
{
  private final List val$lists;
  private final ListSelectAdapter val$adapter;
  private final SecondPeriodScrollListener val$scrollListener;

SecondPeriodMoreLoadListener(SecondPeriodScrollListener paramSecondPeriodScrollListener, List paramList, ListSelectAdapter paramListSelectAdapter)
  {
      this.val$scrollListener = paramSecondPeriodScrollListener;
      this.val$lists = paramList;
      this.val$adapter = paramListSelectAdapter;
  }

  @Override
  public void loadObjArrayResult(Stock_ObjArrayResult paramStock_ObjArrayResult)
  {
	  // The result is dropped if the activity is gone or finishing, the result is null, or the
	  // fragment is no longer added.
	  if ((this.val$scrollListener.loadListener.clickListener.fragment.getActivity() != null) && (!this.val$scrollListener.loadListener.clickListener.fragment.getActivity().isFinishing()) && (paramStock_ObjArrayResult != null)){
      if (this.val$scrollListener.loadListener.clickListener.fragment.isAdded()){
        this.val$lists.addAll(paramStock_ObjArrayResult.getR1());
        this.val$adapter.notifyDataSetChanged();
      }
    }
  }
}
