/*
 * Binds a list of Stock_Obj into rows of the tuijianstock_item layout. getView inflates a row only
 * when no recycled view is passed in, and caches the row's child views in a
 * TuiJianStock_ViewHolder stored as the view's tag. On every call it then fills the name,
 * formatted code and price from the item at that position. The list is held by reference, so the
 * row count follows whatever the caller's list holds when the view asks.
 */
package com.calmevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.util.sina.SinaDataStock;

import java.util.List;

public class TuiJianStock_Adapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Stock_Obj> lists;
	private AppContext appContext;

	/**
	 * The inflater is built from the application context, which is also used later to fetch the
	 * check drawables.
	 */
	public TuiJianStock_Adapter(AppContext appContext, List<Stock_Obj> lists) {
		super();
		this.appContext = appContext;
		this.inflater = LayoutInflater.from(appContext);
		this.lists = lists;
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
		final TuiJianStock_ViewHolder holder;
		if (convertView == null) {
			holder = new TuiJianStock_ViewHolder(this);
			convertView = inflater.inflate(R.layout.tuijianstock_item, null);
			holder.stock_name = (TextView) convertView.findViewById(R.id.stock_name);
			holder.stock_code = (TextView) convertView.findViewById(R.id.stock_code);
			holder.stock_price = (TextView) convertView.findViewById(R.id.stock_price);
			holder.stock_check = (ImageView) convertView.findViewById(R.id.stock_check);
			holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
			convertView.setTag(holder);
		} else {
			holder = (TuiJianStock_ViewHolder) convertView.getTag();
		}
		Stock_Obj s = lists.get(position);

		// The first three rows always get the chosen icon and every other row the unchosen one,
		// whatever the item holds. Both branches set a drawable because a recycled row would
		// otherwise keep its previous image.
		if (position == 0 || position == 1 || position == 2) {
			holder.stock_check.setImageDrawable(appContext.getResources().getDrawable(R.drawable.choosed_icon2));
		} else {
			holder.stock_check.setImageDrawable(appContext.getResources().getDrawable(R.drawable.choose_icon2));
		}
		holder.stock_name.setText(s.getName());
		holder.stock_code.setText(SinaDataStock.formatNumber(s.getCode()).toUpperCase());
		// The price is shown as the yuan sign followed by the string form of getCurrentPrice.
		holder.stock_price.setText("￥" + s.getCurrentPrice());
		return convertView;
	}

}
