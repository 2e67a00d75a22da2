/*
 * Caches one stock row's name, code, type label and add button for GgMm_Adapter.
 */
package com.calmevel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GgMmViewHolder {

	final GgMm_Adapter adapter;

	GgMmViewHolder(GgMm_Adapter adapter) {
		this.adapter = adapter;
	}

	TextView stock_name;// 股票名称
	TextView stock_code;// 股票代码
	TextView stock_type;
	ImageView stock_add;// 添加股票
}
