/*
 * List adapter that shows a copy of a CharSequence array as strings, one azs_item_layout row per
 * entry. Rows are reused through a ViewHolder stored in each view's tag, so findViewById runs only
 * once per row.
 */
package com.calmevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import com.calmevel.R;

public class AZSAdapter extends BaseAdapter {

	private List<String> matches = new ArrayList<String>();
	private LayoutInflater mInflater;
	
	public AZSAdapter(Context context, CharSequence[] array) {
		mInflater = LayoutInflater.from(context);
		// An empty array leaves matches empty, so getCount returns 0. A null array throws
		// NullPointerException here.
		if (array.length > 0) {
			for (int i = 0; i < array.length; i++) {
				matches.add(array[i].toString());
			}
		}
	}
	
	@Override
	public int getCount() {
		return matches.size();
	}

	@Override
	public Object getItem(int position) {
		return matches.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A fresh row is inflated with no parent and gets its holder tagged. A recycled row gives
		// its holder back through getTag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.azs_item_layout, null);

			holder = new ViewHolder();

			holder.name = (TextView) convertView.findViewById(R.id.azs_item_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.name.setText(matches.get(position));
		return convertView;
	}

	public class ViewHolder {
		TextView name;
	}

}
