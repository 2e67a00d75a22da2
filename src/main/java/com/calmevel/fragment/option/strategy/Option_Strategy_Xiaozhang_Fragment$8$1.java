/*
 * Handles the first page of option rows for the second-option picker opened by $8. It inflates the
 * list layout, binds the rows through a ListSelectAdapter, attaches $8$1$1 to handle a pick and
 * $8$1$2 to load more rows on scroll, and then shows the dialog.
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

class Option_Strategy_Xiaozhang_Fragment$8$1 implements StockApiLoadObjArrayResultListener {
   final Option_Strategy_Xiaozhang_Fragment$8 outer;
   private final Dialog dialog;

   Option_Strategy_Xiaozhang_Fragment$8$1(Option_Strategy_Xiaozhang_Fragment$8 outer, Dialog dialog) {
      this.outer = outer;
      this.dialog = dialog;
   }

   @Override
   public void loadObjArrayResult(Stock_ObjArrayResult result) {
      // The reply is asynchronous, so nothing is built once the activity is gone or finishing.
      if(this.outer.fragment.getActivity() != null && !this.outer.fragment.getActivity().isFinishing()) {
         // On a null result or a detached fragment the dialog stays hidden, so $8's isShowing
         // check lets a later click retry.
         if(result != null && this.outer.fragment.isAdded()) {
            List<Stock_Obj> lists = result.getR1();
            int totalSize = result.getCount();
            View view = LayoutInflater.from(this.outer.fragment.getActivity()).inflate(2130903263, null);
            ListSelectAdapter adapter = new ListSelectAdapter(this.outer.fragment.getActivity(), lists, 2);
            ListView listView = (ListView)view.findViewById(2131101032);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new Option_Strategy_Xiaozhang_Fragment$8$1$1(this, lists, this.dialog));
            // lists is shared with the click and scroll handlers, and totalSize, the server's
            // count, is what the scroll listener checks before asking for another page.
            listView.setOnScrollListener(new Option_Strategy_Xiaozhang_Fragment$8$1$2(this, lists, totalSize, adapter));
            this.dialog.setContentView(view);
            // Content is set before show so the dialog opens with the list already in place;
            // $8$1$1 dismisses it after a pick.
            this.dialog.show();
         }

      }
   }
}
