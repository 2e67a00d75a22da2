/*
 * Passes the first page of leg-4 choices to a new FourthLegDataListener, so this picker shares
 * that listener's list and click handling.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;

import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

/**
 * First page of the leg-4 picker; it is the same picker as FourthLegDataListener, so it hands the
 * result on to that one.
 */
class Option_Strategy_Panzheng_Fragment$14$1 implements StockApiLoadObjArrayResultListener {
    final Option_Strategy_Panzheng_Fragment$14 outer;
    private final Dialog dialog;

    Option_Strategy_Panzheng_Fragment$14$1(Option_Strategy_Panzheng_Fragment$14 outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void loadObjArrayResult(Stock_ObjArrayResult result) {
        // Each result builds a new listener pair around the same dialog and fragment; this class
        // adds no handling of its own.
        new FourthLegDataListener(new FourthLegPickClickListener(outer.fragment, dialog), dialog).loadObjArrayResult(result);
    }
}
