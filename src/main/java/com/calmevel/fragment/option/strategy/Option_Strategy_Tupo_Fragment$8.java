/*
 * Same click flow for the second-leg picker: fetches the first 10 option entries for the
 * fragment's code and hands them to $8$1.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.View;

class Option_Strategy_Tupo_Fragment$8 implements View.OnClickListener {
	private final Dialog dialog;
	final Option_Strategy_Tupo_Fragment fragment;
	
	Option_Strategy_Tupo_Fragment$8(Option_Strategy_Tupo_Fragment fragment,Dialog dialog){
		this.fragment = fragment;
		this.dialog = dialog;
	};
	
	@Override
	public void onClick(View v) {
		if(fragment.appContext.NetConnect()){
			// The showing check skips a request while the picker is open; page is reset because
			// scroll paging increments it.
			if(dialog!=null&&!dialog.isShowing()){
				fragment.page=1;
				fragment.appContext.QqGetStockRightList(10, fragment.page, "3",  fragment.code).setDataDownloadListener(
						new Option_Strategy_Tupo_Fragment$8$1( this, dialog));
			}
			
		}
		
	}
};
