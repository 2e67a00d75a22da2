/*
 * Adapter for industry rows showing the industry name, its change with sign and color, and a stock
 * name with that stock's change.
 */
package com.calmevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.type.Stock_Obj;

import java.util.List;

public class Industry_Adapter extends BaseAdapter {

	private LayoutInflater inflater;
	private AppContext appContext;
	private List<Stock_Obj> lists;

	public Industry_Adapter(AppContext appContext, List<Stock_Obj> lists) {
		this.appContext = appContext;
		this.inflater = LayoutInflater.from(appContext);
		this.lists = lists;
	}

	public int getCount() {
		return lists.size();
	}

	public Object getItem(int position) {
		return lists.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Child views are cached in a ViewHolder tag on first inflate and reused for recycled rows.
	 */
	public View getView(final int position, View converView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (converView == null) {
			viewHolder = new ViewHolder();

			converView = inflater.inflate(R.layout.hangyelianhangbodong_item,
					null);
			viewHolder.b_name_1 = (TextView) converView
					.findViewById(R.id.b_name_1);
			viewHolder.b_zf_1 = (TextView) converView.findViewById(R.id.b_zf_1);
			viewHolder.b_stock_name_1 = (TextView) converView
					.findViewById(R.id.b_stock_name_1);
			viewHolder.b_stock_zf_1 = (TextView) converView
					.findViewById(R.id.b_stock_zf_1);
			converView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) converView.getTag();
		}
		final Stock_Obj obj = lists.get(position);
		viewHolder.b_name_1.setText(obj.getIndustryName());
		// Industry change must be a numeric string, since parseFloat throws on anything else;
		// negatives go green as is, zero and positives go red with "+", e.g. "-1.2" gives "-1.2%"
		// and "0" gives "+0%".
		float data = Float.parseFloat(obj.getIndustryZhangfu());
		if (data < 0) {
			viewHolder.b_zf_1.setText(obj.getIndustryZhangfu() + "%");
			viewHolder.b_zf_1.setTextColor(appContext.getResources().getColor(
					R.color.green));
		} else {
			viewHolder.b_zf_1.setText("+" + obj.getIndustryZhangfu() + "%");
			viewHolder.b_zf_1.setTextColor(appContext.getResources().getColor(
					R.color.home_stock_red));
		}
		viewHolder.b_stock_name_1.setText(obj.getName());
		// The stock's change is shown as given, with no sign or color added.
		viewHolder.b_stock_zf_1.setText(obj.getCodeZhangfu() + "%");
		return converView;
	}

	class ViewHolder {
		TextView b_name_1, b_zf_1, b_stock_name_1, b_stock_zf_1;
	}
}
