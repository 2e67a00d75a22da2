/*
 * Click handler for the fourth-leg pick button. When the network check passes and the dialog is
 * not already open, it restarts paging and requests the first page, handing the result to
 * FourthLegDataListener.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.View;

class FourthLegPickClickListener implements View.OnClickListener {
    final Option_Strategy_Panzheng_Fragment fragment;
    private final Dialog dialog;

    FourthLegPickClickListener(Option_Strategy_Panzheng_Fragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.appContext.NetConnect()) {
            return;
        }
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        // fragment.page is shared with the scroll listeners, which increment it, so each new
        // dialog starts again from 1.
        fragment.page = 1;
        fragment.appContext.QqGetStockRightList(10, fragment.page, "2", fragment.code)
                .setDataDownloadListener(new FourthLegDataListener(this, dialog));
    }
}
