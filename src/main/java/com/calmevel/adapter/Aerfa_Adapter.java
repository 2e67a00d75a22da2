package com.calmevel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.asynctask.type.Aerfa_Bin;
import com.calmevel.util.sina.SinaDataStock;

import java.util.List;

/**
 * Lists stock items with name, formatted code, price, a fixed quantity and a marker image.
 */
public class Aerfa_Adapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Aerfa_Bin> lists;

	public Aerfa_Adapter(Activity context, List<Aerfa_Bin> lists) {
		this.inflater = LayoutInflater.from(context);
		this.lists = lists;
	}

	/**
	 * How many items are in the data set represented by this Adapter.
	 * 
	 * @return Count of items.
	 */
	@Override
	public int getCount() {
		return lists.size();
	}

	/**
	 * Get the data item associated with the specified position in the data set.
	 * 
	 * @param position
	 *            Position of the item whose data we want within the adapter's
	 *            data set.
	 * @return The data at the specified position.
	 */
	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	/**
	 * Get the row id associated with the specified position in the list.
	 * 
	 * @param position
	 *            The position of the item within the adapter's data set whose
	 *            row id we want.
	 * @return The id of the item at the specified position.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 
	 * Get a View that displays the data at the specified position in the data
	 * set. You can either create a View manually or inflate it from an XML
	 * layout file. When the View is inflated, the parent View (GridView,
	 * ListView...) will apply layout parameters using
	 * getLayoutParams(ViewGroup.LayoutParams)
	 * 
	 * @param position
	 *            The position of the item within the adapter's data set of the
	 *            item whose view we want.
	 * @param convertView
	 *            The old view to reuse, if possible. Note: You should check
	 *            that this view is non-null and of an appropriate type before
	 *            using. If it is not possible to convert this view to display
	 *            the correct data, this method can create a new view.
	 * @param parent
	 *            The parent that this view will eventually be attached to.
	 * @return A View corresponding to the data at the specified position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only new rows look up their child views. Recycled rows get them back from the tag set at
		// line 315.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.aerfa_list_item, null);
			holder.mystock_code_R=(ImageView)convertView.findViewById(R.id.mystock_code_R);
			holder.mystock_name=(TextView)convertView.findViewById(R.id.mystock_name);
			holder.mystock_code=(TextView)convertView.findViewById(R.id.mystock_code);
			holder.a_jiage=(TextView)convertView.findViewById(R.id.a_jiage);
			holder.a_shuliang=(TextView)convertView.findViewById(R.id.a_shuliang);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		Aerfa_Bin mInfo = lists.get(position);
		// A null item returns the row without rebinding it, so a recycled row keeps showing the
		// previous item's data.
		if (mInfo==null){
			return convertView;
		}
		holder.mystock_name.setText(mInfo.getName());
		// The code is formatted and then upper-cased, and shown in parentheses.
		String code=SinaDataStock.formatNumber(mInfo.getCode());
		holder.mystock_code.setText("("+code.toUpperCase()+")");
		// Only an isRZRQ of 1 shows the marker. Both branches set visibility because a recycled
		// row keeps its last state.
		if (mInfo.getIsRZRQ()==1) {
			holder.mystock_code_R.setVisibility(View.VISIBLE);
		}else {
			holder.mystock_code_R.setVisibility(View.GONE);
		}
		
		holder.a_jiage.setText(mInfo.getCurrentPrice());
		// The quantity is always "100", whatever the item holds.
		holder.a_shuliang.setText("100");

		return convertView;
	}

	class ViewHolder {
		ImageView mystock_code_R;
		TextView mystock_name;
		TextView mystock_code;
		TextView a_jiage;
		TextView a_shuliang;
	}
}
