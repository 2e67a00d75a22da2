package com.calmevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.asynctask.type.User_Obj;

import java.math.BigDecimal;
import java.util.List;

/**
 * Lists trade records with time, position type, price and amount.
 */
public class Transaction_Stock_Adapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<User_Obj> lists;

	public Transaction_Stock_Adapter(Context context, List<User_Obj> lists) {
		this.inflater = LayoutInflater.from(context);
		this.lists = lists;
	}

	@Override
	public int getCount() {
		return this.lists.size();
	}

	@Override
	public Object getItem(int position) {
		return this.lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		// A ViewHolder keeps references to children views to avoid unneccessary calls
		// to findViewById() on each row.
		ViewHolder holder;

		// When convertView is not null, we can reuse it directly, there is no
		// need
		// to reinflate it. We only inflate a new View when the convertView
		// supplied
		// by ListView is null.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.transaction_notes_list_item, null);
			holder.shijian = (TextView) convertView.findViewById(R.id.shijian);
			holder.leixing = (TextView) convertView.findViewById(R.id.leixing);
			holder.jiage = (TextView) convertView.findViewById(R.id.jiage);
			holder.shuliang = (TextView) convertView.findViewById(R.id.shuliang);
			// Bind the data efficiently with the holder.
			convertView.setTag(holder);
		} else {
			// Get the ViewHolder back to get fast access to the TextViews.
			holder = (ViewHolder) convertView.getTag();
		}
		User_Obj obj = lists.get(position);
		holder.shijian.setText(obj.getAddDate());
		holder.leixing.setText(obj.getPositionType());

		// The price is rounded half-up to two places and then turned into a float, so trailing
		// zeros drop. For example, 12.3456 shows as "￥12.35" and 12.5 as "￥12.5".
		float jiage = new BigDecimal(obj.getTradingPrice()).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
		holder.jiage.setText("￥" + jiage);
		holder.shuliang.setText(obj.getTradingAmount());

		return convertView;
	}

	class ViewHolder {
		TextView shijian;
		TextView leixing;
		TextView jiage;
		TextView shuliang;
	}
}
