/*
 * Holds the child views of one yyt_item row, found once at inflation, so rebinding a recycled row
 * only updates text, images and visibility. It also keeps the adapter that created it.
 */
package com.calmevel.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class YingYeTing_ViewHolder {

	final YingYeTing_Adapter adapter;

	YingYeTing_ViewHolder(YingYeTing_Adapter adapter) {
		super();
		this.adapter = adapter;
	}

	ImageView remen_icon;// 营业厅图片
	TextView remen_name;// 营业厅名称
	TextView remen_gonggao;// 营业厅广告语

	TextView remen_leixing1;// 营业厅类型1
	TextView remen_leixing2;// 营业厅类型2
	TextView remen_xiaoweidai;// 营业厅类型3

	TextView remen_didian;// 营业厅地点
	TextView remen_juli;// 营业厅距离
	ImageView remen_img;// 营业厅提示图
	LinearLayout yyt_lay;// 营业厅广告栏

}
