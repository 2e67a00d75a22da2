/*
 * When clicked while online and with the dialog closed, this requests page 1 of a
 * QqGetStockRightList query for the fragment's code. QqRightListLoadListener receives the result.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.View;

class QqRightListClickListener implements View.OnClickListener {
    final Option_Strategy_Panzheng_Fragment fragment;
    private final Dialog dialog;

    QqRightListClickListener(Option_Strategy_Panzheng_Fragment fragment, Dialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        if ((fragment.appContext.NetConnect()) && (this.dialog != null) && (!this.dialog.isShowing()))
        {
            // Both pickers' scroll listeners share fragment.page, so it must restart at 1 here.
            fragment.page = 1;
            fragment.appContext.QqGetStockRightList(10, fragment.page, "2", fragment.code).setDataDownloadListener(new QqRightListLoadListener(this, this.dialog));
        }
    }
}
