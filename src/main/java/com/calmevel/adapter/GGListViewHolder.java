/*
 * Caches the three announcement text views of one recycled row for GGList_Adapter.
 */
package com.calmevel.adapter;

import android.widget.TextView;

class GGListViewHolder{

	final GGList_Adapter adapter;
	GGListViewHolder(GGList_Adapter adapter) {
		this.adapter = adapter;
	}
	
	TextView gg_name;//名称
	TextView gg_date;//时间
	TextView gg_content;//简介
}
