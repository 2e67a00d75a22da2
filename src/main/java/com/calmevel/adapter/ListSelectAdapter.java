/*
 * Shows one line of text per Stock_Obj in a selection list and reuses a ListSelectViewHolder
 * cached in each row's tag. The constructor's stockOroption picks the field shown: 1 for getName,
 * 2 for getMingcheng, 3 for getXianjia prefixed with the fullwidth yen sign U+FFE5.
 */
package com.calmevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.asynctask.type.Stock_Obj;

import java.util.ArrayList;
import java.util.List;

public class ListSelectAdapter extends BaseAdapter {

	/**
	 * The initial empty list is always replaced by the constructor argument.
	 */
	private List<Stock_Obj> matches = new ArrayList<Stock_Obj>();
	private LayoutInflater mInflater;
	private int stockOroption;

	public ListSelectAdapter(Context context, List<Stock_Obj> matches,
			int stockOroption) {
		mInflater = LayoutInflater.from(context);
		this.matches = matches;
		this.stockOroption = stockOroption;
	}

	public int getCount() {
		return matches.size();
	}

	public Object getItem(int position) {
		return matches.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ListSelectViewHolder listSelectViewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_select_adapter, null);
			listSelectViewHolder = new ListSelectViewHolder(this);
			listSelectViewHolder.name = (TextView) convertView
					.findViewById(R.id.text);
			convertView.setTag(listSelectViewHolder);
		} else {
			listSelectViewHolder = (ListSelectViewHolder) convertView.getTag();
		}
		// Any other stockOroption value sets no text, so a recycled row keeps what it showed
		// before.
		if (stockOroption == 2) {
			listSelectViewHolder.name.setText(matches.get(position).getMingcheng());
		} else if (stockOroption == 1) {
			listSelectViewHolder.name.setText(matches.get(position).getName());
		} else if (stockOroption == 3) {
			listSelectViewHolder.name.setText("\uffe5"
					+ matches.get(position).getXianjia());
		}
		return convertView;
	}
}
