/*
 * Builds the quotation menu rows from a list of texts and a fixed icon table, reusing recycled row
 * views.
 */
package com.calmevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmevel.R;

import java.util.List;

/**
 * Rows of the quotation menu: an icon and the item's text. Icons follow the row order
 * 股票行情 / 融资融券 / 个股期权.
 */
public class Menu_Adapter extends BaseAdapter {
	private static final int[] ICONS = { R.drawable.gushihangqing, R.drawable.rzrqhangqing, R.drawable.ggqqhangqing };
	private Context context;
	private List<String> items;

	public Menu_Adapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled view is reused as is, so the lines below reset both icon and text on every
		// call.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false);
		}
		ImageView icon = (ImageView) view.findViewById(R.id.menu_icon);
		// Rows past the third get no icon. Clearing it matters when a recycled view last showed
		// one.
		if (position < ICONS.length) {
			icon.setImageResource(ICONS[position]);
		} else {
			icon.setImageDrawable(null);
		}
		((TextView) view.findViewById(R.id.menu_text)).setText(items.get(position));
		return view;
	}
}
