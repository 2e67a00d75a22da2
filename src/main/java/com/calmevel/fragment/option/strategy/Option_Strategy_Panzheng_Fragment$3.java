/*
 * Handles a click that opens the stock list picker. When the network is up and the dialog is not
 * already showing, it resets the fragment's page counter to 1. It then requests the first ten rows
 * and hands the dialog to the result listener.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.View;

class Option_Strategy_Panzheng_Fragment$3 implements View.OnClickListener {
    final Option_Strategy_Panzheng_Fragment fragment;
    private final Dialog dialog;

    Option_Strategy_Panzheng_Fragment$3(Option_Strategy_Panzheng_Fragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // The isShowing check stops a second click from starting another load while the dialog is
        // open.
        if (this.fragment.appContext.NetConnect() && this.dialog != null && !this.dialog.isShowing()) {
            // Paging listeners advance this shared counter, so it must be reset before the first
            // page is requested.
            this.fragment.page = 1;
            this.fragment.appContext.QqGetStockRightList(10, this.fragment.page, "2", this.fragment.code).setDataDownloadListener(new Option_Strategy_Panzheng_Fragment$3$1(this, this.dialog));
        }
    }
}
