/*
 * Handles the first page of option rows requested by the $7 click listener. Once the reply arrives
 * it inflates a list layout, fills it through a ListSelectAdapter, attaches $7$1$1 for item clicks
 * and $7$1$2 for scrolling, and shows the result in the shared dialog.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.calmevel.adapter.ListSelectAdapter;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

import java.util.List;

class Option_Strategy_Xiaozhang_Fragment$7$1 implements StockApiLoadObjArrayResultListener {
   final Option_Strategy_Xiaozhang_Fragment$7 outer;
   private final Dialog dialog;

   Option_Strategy_Xiaozhang_Fragment$7$1(Option_Strategy_Xiaozhang_Fragment$7 outer, Dialog dialog) {
      this.outer = outer;
      this.dialog = dialog;
   }

   @Override
   public void loadObjArrayResult(Stock_ObjArrayResult result) {
      // The reply arrives asynchronously and may come after the user has left the screen, so
      // nothing is built for a missing or finishing activity.
      if(this.outer.fragment.getActivity() != null && !this.outer.fragment.getActivity().isFinishing()) {
         // A null result or a detached fragment leaves the dialog unshown, so isShowing stays
         // false and the next click in $7 can send the request again.
         if(result != null && this.outer.fragment.isAdded()) {
            List<Stock_Obj> lists = result.getR1();
            int totalSize = result.getCount();
            View view = LayoutInflater.from(this.outer.fragment.getActivity()).inflate(2130903263, null);
            ListSelectAdapter adapter = new ListSelectAdapter(this.outer.fragment.getActivity(), lists, 2);
            ListView listView = (ListView)view.findViewById(2131101032);
            listView.setAdapter(adapter);
            // The lists instance from the reply is shared by the adapter, the click handler and
            // the scroll listener, so rows appended later are visible to all three.
            listView.setOnItemClickListener(new Option_Strategy_Xiaozhang_Fragment$7$1$1(this, lists, this.dialog));
            listView.setOnScrollListener(new Option_Strategy_Xiaozhang_Fragment$7$1$2(this, lists, totalSize, adapter));
            this.dialog.setContentView(view);
            this.dialog.show();
         }

      }
   }
}
