/*
 * Hands the first page straight on. A new SecondPeriodClickListener for the same fragment and
 * dialog is wrapped in a SecondPeriodLoadListener, whose loadObjArrayResult does all the work. So
 * the first page and later periods fill the picker the same way.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;

import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

/**
 * First page of the leg-2 picker; it is the same picker as SecondPeriodLoadListener, so it hands
 * the result on to that one.
 */
class SecondLegDataListener implements StockApiLoadObjArrayResultListener {
    final SecondLegPickClickListener pickListener;
    private final Dialog dialog;

    SecondLegDataListener(SecondLegPickClickListener pickListener, Dialog dialog) {
        this.pickListener = pickListener;
        this.dialog = dialog;
    }

    @Override
    public void loadObjArrayResult(Stock_ObjArrayResult result) {
        // A fresh pair of listeners is built for each result. Nothing is kept between calls.
        new SecondPeriodLoadListener(new SecondPeriodClickListener(pickListener.fragment, dialog), dialog).loadObjArrayResult(result);
    }
}
