/*
 * Binds option rows with type, name and price, plus a fourth column whose meaning depends on the
 * qufen mode string given to the second constructor. In 排行 mode that column shows the activity
 * value in red with a degree sign. In any other mode, including the null qufen left by the
 * two-argument constructor, it shows a signed percentage coloured by its sign.
 */
package com.calmevel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.asynctask.type.Stock_Obj;

import java.util.List;

public class GgQq_List_Adapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Stock_Obj> lists;
	private Context appContext;
	/**
	 * Stays null when the two-argument constructor is used.
	 */
	private String qufen;

	public GgQq_List_Adapter(Context appContext, List<Stock_Obj> lists) {
		this.appContext = appContext;
		inflater = LayoutInflater.from(appContext);
		this.lists = lists;
	}
	
	/**
	 * qufen selects the fourth column's content in getView; null or any value other than 排行
	 * selects the percentage display.
	 */
	public GgQq_List_Adapter(Context appContext, List<Stock_Obj> lists, String qufen) {
		this.appContext = appContext;
		inflater = LayoutInflater.from(appContext);
		this.lists = lists;
		this.qufen = qufen;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GgQqListViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new GgQqListViewHolder(this);
			convertView = inflater.inflate(R.layout.yinhan_item, null);
			viewHolder.option_month = (TextView) convertView.findViewById(R.id.option_month);
			viewHolder.option_code = (TextView) convertView.findViewById(R.id.option_code);
			viewHolder.option_price = (TextView) convertView.findViewById(R.id.option_price);
			viewHolder.option_zhangfu = (TextView) convertView.findViewById(2131100582);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GgQqListViewHolder) convertView.getTag();
		}
		final Stock_Obj areaType = lists.get(position);

		viewHolder.option_month.setText(areaType.getLeixing());
		viewHolder.option_code.setText(areaType.getMingcheng());
		// The price is prefixed with a full-width yen sign.
		viewHolder.option_price.setText("￥"+areaType.getXianjia());
		if (!TextUtils.isEmpty(qufen) && TextUtils.equals("排行", qufen)) {
			String huoyuedu = areaType.getHuoyuedu();
			if (!TextUtils.isEmpty(huoyuedu)) {
				viewHolder.option_zhangfu.setTextColor(appContext.getResources().getColor(R.color.red_line));
				viewHolder.option_zhangfu.setText(huoyuedu+"°");
			}
		}else{
			String yinhanbodonglv = areaType.getYinhanbodonglv();
			if (!TextUtils.isEmpty(yinhanbodonglv)) {
				// The value must parse as a float, otherwise parseFloat throws
				// NumberFormatException and the row fails to bind.
				float f = Float.parseFloat(yinhanbodonglv);
				// For example 1.5 shows red +1.5%, -0.3 shows green -0.3% because the string
				// already carries its minus, and 0 shows dark +0%.
				if (f > 0) {
					viewHolder.option_zhangfu.setTextColor(appContext.getResources().getColor(R.color.red_line));
					viewHolder.option_zhangfu.setText("+"+yinhanbodonglv + "%");
				} else if (f < 0) {
					viewHolder.option_zhangfu.setTextColor(appContext.getResources().getColor(R.color.green_line));
					viewHolder.option_zhangfu.setText(yinhanbodonglv + "%");
				} else {
					viewHolder.option_zhangfu.setTextColor(appContext.getResources().getColor(R.color.dark));
					viewHolder.option_zhangfu.setText("+"+yinhanbodonglv + "%");
				}
			}
		}

		return convertView;
	}

}
