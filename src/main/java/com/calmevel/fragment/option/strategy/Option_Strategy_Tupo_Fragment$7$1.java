/*
 * Receives the first page of option entries and turns it into the picker dialog: a list view
 * backed by one mutable list, with a click listener given that list and the dialog, and a scroll
 * listener that appends later pages to the same list and adapter. Results are dropped when the
 * activity is null or finishing, the result is null, or the fragment is no longer added.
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

// 设置股票代码的点击事件

class Option_Strategy_Tupo_Fragment$7$1
  implements StockApiLoadObjArrayResultListener {
	private final Dialog dialog;
	final Option_Strategy_Tupo_Fragment$7  clickListener;

	Option_Strategy_Tupo_Fragment$7$1( Option_Strategy_Tupo_Fragment$7 clickListener,
			Dialog dialog) {
		this.clickListener = clickListener;
		this.dialog = dialog;
	}

	@Override
	public void loadObjArrayResult(
			Stock_ObjArrayResult stockObjArrayResult) {
		if ( clickListener.fragment.getActivity() == null || 
				 clickListener.fragment.getActivity().isFinishing()) {
			return;
		}
		if (stockObjArrayResult != null) {
			if ( clickListener.fragment.isAdded()) {
				List<Stock_Obj> lists = stockObjArrayResult.getR1();
				// getCount is the server's total, which the scroll listener compares with the list
				// size to stop paging.
				int size = stockObjArrayResult.getCount();
				View view = LayoutInflater.from( clickListener.fragment.getActivity()).inflate(
						R.layout.fragment_lineup_list, null);
				ListSelectAdapter adapter = new ListSelectAdapter( clickListener.fragment.getActivity(),
						lists, 2);
				ListView listView = (ListView) view
						.findViewById(R.id.listView);
				listView.setAdapter(adapter);
				// 设置选择某个期权产品的点击事件

				listView.setOnItemClickListener(new Option_Strategy_Tupo_Fragment$7$1$1(this,
						lists, dialog));
				// 滑动 listener
				listView.setOnScrollListener(new Option_Strategy_Tupo_Fragment$7$1$2(this, lists, size, adapter));
				// The freshly inflated view replaces any earlier dialog content, so each click
				// rebuilds the list from page 1.
				dialog.setContentView(view);
				dialog.show();
			}
		}
	}
}
