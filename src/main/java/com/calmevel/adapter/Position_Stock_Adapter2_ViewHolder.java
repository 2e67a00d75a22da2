/*
 * Holds the views of one position row, so that Position_Stock_Adapter2.getView looks them up once
 * per inflated row and reuses them through the view tag.
 */
package com.calmevel.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class Position_Stock_Adapter2_ViewHolder {
	final Position_Stock_Adapter2 adapter;
	TextView chicang_stock_name;
	TextView chicang_stock_code2;
	TextView chicang_stock_price;
	TextView chicang_stock_zhangfu;
	TextView chicang_yingku;
	TextView chicang_baifenbi;
	TextView chicang_stock_type;
	LinearLayout chicang_bianji;
	ImageView tiaozheng;

	Position_Stock_Adapter2_ViewHolder(Position_Stock_Adapter2 adapter) {
		this.adapter = adapter;
	}
}
