/*
 * Caches one tuijianstock_item row's child views so that recycled rows skip findViewById, and
 * keeps the adapter that created it.
 */
package com.calmevel.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class TuiJianStock_ViewHolder {

	final TuiJianStock_Adapter adapter;

	TuiJianStock_ViewHolder(TuiJianStock_Adapter adapter) {
		super();
		this.adapter = adapter;
	}

	TextView stock_name;
	TextView stock_code;
	TextView stock_price;
	ImageView stock_check;
	LinearLayout ll;

}
