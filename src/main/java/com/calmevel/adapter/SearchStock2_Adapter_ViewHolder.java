/*
 * Holds one search row's code, name, add controls, eight indicator labels and two badge images; it
 * is created once per inflated row and kept in the view tag for reuse.
 */
package com.calmevel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SearchStock2_Adapter_ViewHolder {
	final SearchStock2_Adapter adapter;
	TextView search_stock_code;
	TextView search_stock_name;
	TextView search_stock_add_tv;
	TextView search_stock_add;
	
	TextView xuangu_shizhi ;
	TextView xuangu_srpjzf ;
	TextView xuangu_ggmm ;
	TextView xuangu_yejiyugao ;
	TextView xuangu_caiwuzhishu ;
	TextView xuangu_anquanbianji ;
	TextView xuangu_fengxiandengji ;
	TextView xuangu_beitaxishu ;
	ImageView mystock_code_R;
	ImageView mystock_code_Q;

	SearchStock2_Adapter_ViewHolder(SearchStock2_Adapter adapter) {
		this.adapter = adapter;
	}
}
