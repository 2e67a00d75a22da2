/*
 * Caches the eight text views of a stock group header in GgQq_Adapter's expandable list, looked up
 * once per inflated row.
 */
package com.calmevel.adapter;

import android.widget.TextView;

class GgQqViewHolder {

	final GgQq_Adapter adapter;

	GgQqViewHolder(GgQq_Adapter adapter) {
		this.adapter = adapter;
	}

	TextView stock_name;// 股票名称
	TextView stock_code;// 股票代码
	TextView option_gujiashu;// 股票价格
	TextView option_zhangfushu;// 涨幅
	TextView option_jibenshu;
	TextView option_beitashu;
	TextView option_duoshu;
	TextView option_shaoshu;
}
