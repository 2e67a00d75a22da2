package com.calmevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.util.sina.SinaDataStock;

import java.util.List;

/**
 * Lists stocks with a star rating drawn as arrows, plus the DRRZ, DRRQ and ZJE values.
 */
public class DkZs_Adapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Stock_Obj> lists;
	private AppContext appContext;

	public DkZs_Adapter(AppContext appContext,List<Stock_Obj> lists) {
		this.appContext = appContext;
		this.inflater = LayoutInflater.from(appContext);
		this.lists=lists;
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
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.dkzs_list_item, null);
			holder.stock_name=(TextView)convertView.findViewById(R.id.stock_name);
			holder.stock_code=(TextView)convertView.findViewById(R.id.stock_code);
			holder.stock_yidong=(TextView)convertView.findViewById(R.id.stock_yidong);
			holder.stock_drrz=(TextView)convertView.findViewById(R.id.stock_drrz);
			holder.stock_drrq=(TextView)convertView.findViewById(R.id.stock_drrq);
			holder.stock_zje=(TextView)convertView.findViewById(R.id.stock_zje);
			holder.mystock_code_R=(ImageView)convertView.findViewById(R.id.mystock_code_R);
			// The marker is made visible once at inflation and never hidden, so every row shows
			// it.
			holder.mystock_code_R.setVisibility(View.VISIBLE);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// There is no null check here, so a null item in the list throws when its name is read.
		Stock_Obj mInfo = lists.get(position);
		String name = mInfo.getName();
		String code = mInfo.getCode();
		holder.stock_name.setText(name);
		holder.stock_code.setText(SinaDataStock.formatNumber(code).toUpperCase());
		// The raw star is set first. A value outside "-3" to "3" stays as that raw text, in
		// whatever color the recycled row last had.
		holder.stock_yidong.setText(mInfo.getStar());
		
		// star must be non-null. For example, "2" shows "↑↑" in the stock_up color, "0" shows "-"
		// in number_middle, and "-3" shows "↓↓↓" in stock_down.
		String star = mInfo.getStar();
		if(star.equals("3")){
			holder.stock_yidong.setTextColor(appContext.getResources().getColor(R.color.stock_up));
			holder.stock_yidong.setText("↑↑↑");
		}else if(star.equals("2")){
			holder.stock_yidong.setTextColor(appContext.getResources().getColor(R.color.stock_up));
			holder.stock_yidong.setText("↑↑");
		}else if(star.equals("1")){
			holder.stock_yidong.setTextColor(appContext.getResources().getColor(R.color.stock_up));
			holder.stock_yidong.setText("↑");
		}else if(star.equals("0")){
			holder.stock_yidong.setTextColor(appContext.getResources().getColor(R.color.number_middle));
			holder.stock_yidong.setText("-");
		}else if(star.equals("-1")){
			holder.stock_yidong.setTextColor(appContext.getResources().getColor(R.color.stock_down));
			holder.stock_yidong.setText("↓");
		}else if(star.equals("-2")){
			holder.stock_yidong.setTextColor(appContext.getResources().getColor(R.color.stock_down));
			holder.stock_yidong.setText("↓↓");
		}else if(star.equals("-3")){
			holder.stock_yidong.setTextColor(appContext.getResources().getColor(R.color.stock_down));
			holder.stock_yidong.setText("↓↓↓");
		}
		
		// These three values are shown exactly as the item holds them, with no formatting.
		holder.stock_drrz.setText(mInfo.getDRRZ());
		holder.stock_drrq.setText(mInfo.getDRRQ());
		holder.stock_zje.setText(mInfo.getZJE());

		return convertView;
	}

	class ViewHolder {
		TextView stock_name,stock_code,stock_yidong,stock_drrz,stock_drrq,stock_zje;
		ImageView mystock_code_R;
	}
}
