/*
 * Handles a click by requesting the first page of option entries for the fragment's code, to fill
 * the picker dialog.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.View;

class Option_Strategy_Tupo_Fragment$7 implements View.OnClickListener {
	final Option_Strategy_Tupo_Fragment fragment;
	private final Dialog dialog;

	Option_Strategy_Tupo_Fragment$7(Option_Strategy_Tupo_Fragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	};

	@Override
	public void onClick(View v) {
		if (fragment.appContext.NetConnect()) {
			if (dialog != null && !dialog.isShowing()) {
				// Scroll paging increments this shared fragment counter, so each fresh list
				// restarts at page 1.
				fragment.page = 1;
				fragment.appContext
						.QqGetStockRightList(10, fragment.page, "3",
								 fragment.code)
						.setDataDownloadListener(
								new Option_Strategy_Tupo_Fragment$7$1(this, dialog));
			}

		}

	}
};
