/*
 * Appends a page fetched by SecondPeriodScrollListener to the shared list and refreshes the
 * adapter. New rows then appear and their positions resolve in SecondPeriodItemClickListener.
 */
package com.calmevel.fragment.option.strategy;

import com.calmevel.adapter.ListSelectAdapter;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

import java.util.List;

class SecondPeriodMoreLoadListener implements StockApiLoadObjArrayResultListener
{
  private final List lists;
  private final ListSelectAdapter adapter;
  private final SecondPeriodScrollListener scrollListener;

SecondPeriodMoreLoadListener(SecondPeriodScrollListener scrollListener, List lists, ListSelectAdapter adapter)
  {
      this.scrollListener = scrollListener;
      this.lists = lists;
      this.adapter = adapter;
  }

  @Override
  public void loadObjArrayResult(Stock_ObjArrayResult result)
  {
	  // If the page is dropped here, the list keeps its size, which still matches requestedSize.
	  // Scrolling to the bottom then does not ask again.
	  if ((this.scrollListener.loadListener.clickListener.fragment.getActivity() != null) && (!this.scrollListener.loadListener.clickListener.fragment.getActivity().isFinishing()) && (result != null)){
      if (this.scrollListener.loadListener.clickListener.fragment.isAdded()){
        this.lists.addAll(result.getR1());
        this.adapter.notifyDataSetChanged();
      }
    }
  }
}
