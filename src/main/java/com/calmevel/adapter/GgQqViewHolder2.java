/*
 * Caches the five text views of one option child row in GgQq_Adapter's expandable list.
 */
package com.calmevel.adapter;

import android.widget.TextView;

class GgQqViewHolder2 {

	final GgQq_Adapter adapter;

	GgQqViewHolder2(GgQq_Adapter adapter) {
		this.adapter = adapter;
	}

	TextView rengou;// 名称
	TextView zuixinshu;// 最新数
	TextView zuixinbaifenbi;// 最新百分比
	TextView option_zhixingshu;// 执行数
	TextView option_redushu;
}
