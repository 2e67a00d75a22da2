/*
 * Click listener that opens the option picker: it resets the fragment's page to 1 and requests the
 * first page of ten rows, passing the reply to $7$1.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.View;

class Option_Strategy_Xiaozhang_Fragment$7 implements View.OnClickListener {
   final Option_Strategy_Xiaozhang_Fragment fragment;
   private final Dialog dialog;

   Option_Strategy_Xiaozhang_Fragment$7(Option_Strategy_Xiaozhang_Fragment fragment, Dialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // Skips the request when there is no network or the dialog is already open, so repeated taps
      // while the picker shows don't stack requests.
      if(this.fragment.appContext.NetConnect() && this.dialog != null && !this.dialog.isShowing()) {
         this.fragment.page = 1;
         this.fragment.appContext.QqGetStockRightList(10, this.fragment.page, "2", this.fragment.code).setDataDownloadListener(new Option_Strategy_Xiaozhang_Fragment$7$1(this, this.dialog));
      }
   }
}
