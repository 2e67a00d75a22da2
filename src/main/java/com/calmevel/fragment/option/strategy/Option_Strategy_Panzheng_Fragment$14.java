/*
 * Click handler that reloads the list from its first page for the fragment's code, and hands the
 * dialog to the listener that handles the reply.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.View;

class Option_Strategy_Panzheng_Fragment$14 implements View.OnClickListener {

    final Option_Strategy_Panzheng_Fragment fragment;
    private final Dialog dialog;

    Option_Strategy_Panzheng_Fragment$14(Option_Strategy_Panzheng_Fragment fragment1, Dialog dialog) {
        fragment = fragment1;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // The request is skipped when offline, when there is no dialog, or while the dialog is
        // already showing.
        if (fragment.appContext.NetConnect() && dialog != null && !dialog.isShowing()) {
            // The page must be reset before the call, because the call reads the fragment's page
            // as its page argument.
            fragment.page = 1;

            fragment.appContext.QqGetStockRightList(10, fragment.page, "2", fragment.code)
                    .setDataDownloadListener(new Option_Strategy_Panzheng_Fragment$14$1(this, dialog));
        }
    }
}
