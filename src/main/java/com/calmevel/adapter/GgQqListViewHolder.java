/*
 * Caches one option row's four text views so GgQq_List_Adapter skips repeated lookups.
 */
package com.calmevel.adapter;

import android.widget.TextView;

class GgQqListViewHolder {

	final GgQq_List_Adapter adapter;

	GgQqListViewHolder(GgQq_List_Adapter adapter) {
		this.adapter = adapter;
	}

	TextView option_month;
	TextView option_code;
	TextView option_price;// 价格
	TextView option_zhangfu;//涨幅
}
