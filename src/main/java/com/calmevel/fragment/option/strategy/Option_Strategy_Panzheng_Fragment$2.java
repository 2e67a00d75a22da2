/*
 * Opens the second-leg picker when its view is clicked. It acts only when the network is connected
 * and the dialog exists but is not showing; it resets the shared page counter to 1 and requests
 * the first page, whose callback fills and shows the dialog.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.View;

    class Option_Strategy_Panzheng_Fragment$2 implements View.OnClickListener {
        
        final Option_Strategy_Panzheng_Fragment fragment;

        private final Dialog dialog;

        
        Option_Strategy_Panzheng_Fragment$2(final Option_Strategy_Panzheng_Fragment fragment, final Dialog dialog) {
            super();
            this.fragment = fragment;
            this.dialog = dialog;
        }

        
        public void onClick(View view) {
            // The isShowing check stops a second click from sending another request while the
            // picker is already open.
            if (this.fragment.appContext.NetConnect() && this.dialog != null && !this.dialog.isShowing()) {
                // The page is reset so that the scroll pager, which increments this same field,
                // continues from page 2.
                this.fragment.page = 1;
                this.fragment.appContext.QqGetStockRightList(0xa, this.fragment.page, "2", this.fragment.code).setDataDownloadListener(new Option_Strategy_Panzheng_Fragment$2$1(this, this.dialog));
            }
        }
    }
