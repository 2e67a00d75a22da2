package com.calmevel.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.util.sina.SinaDataStock;

import java.util.List;

/**
 * Lists order records: name, code, date, trade type, price, amount and source.
 */
public class DingDan2_Adapter extends BaseAdapter {


	private LayoutInflater inflater;
	private List<User_Obj> lists;
	private AppContext appContext;
	private int status;

	public DingDan2_Adapter(AppContext appContext,List<User_Obj> lists,int status) {
		this.appContext = appContext;
		this.inflater = LayoutInflater.from(appContext);
		this.lists=lists;
		this.status = status;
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
		// Child views are looked up only when a row is first inflated. After that the holder
		// stored in the tag is reused.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.dingdan2_list_item, null);
			holder.dd_stockname_tv=(TextView)convertView.findViewById(R.id.dd_stockname_tv);
			holder.dd_stockname_code=(TextView)convertView.findViewById(R.id.dd_stockname_code);
			holder.dd_stock_date=(TextView)convertView.findViewById(R.id.dd_stock_date);
			holder.dd_stock_type=(TextView)convertView.findViewById(R.id.dd_stock_type);
			holder.dd_stock_price=(TextView)convertView.findViewById(R.id.dd_stock_price);
			holder.dd_stock_count=(TextView)convertView.findViewById(R.id.dd_stock_count);
			holder.dd_stock_laizi=(TextView)convertView.findViewById(R.id.dd_stock_laizi);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null item returns the row without rebinding it, so a recycled row keeps showing the
		// previous order's text.
		User_Obj mInfo = lists.get(position);
		if(mInfo==null){
			return convertView;
		}
		String name = mInfo.getStockName();
		String code = mInfo.getStockCode();
		String addDate = mInfo.getAddDate();
		String tradingPrice = mInfo.getTradingPrice();
		String tradingAmount = mInfo.getTradingAmount();
		String tradeType =mInfo.getTradeType();
		String tradeFrom =mInfo.getTradeFrom();
		mInfo.getRemark();
		String mytype =mInfo.getType();
		mInfo.getTradeStep();
		mInfo.getOrderNum();

		// TextUtils.equals handles null, so a null type takes the formatted-code branch. Type "3"
		// shows the stock code as stored.
		if(TextUtils.equals("3", mytype)){
			holder.dd_stockname_tv.setText(name);
			holder.dd_stockname_code.setText(code);
		}else{
		holder.dd_stockname_tv.setText(name);
		// Types other than "3" pass the code through formatNumber and then upper-case it.
		holder.dd_stockname_code.setText(""+SinaDataStock.formatNumber(code).toUpperCase());
		}
		holder.dd_stock_date.setText(addDate);
		holder.dd_stock_type.setText(tradeType);
		// The price gets "￥" in front, the amount gets "股" after it, and the source gets "来自" in
		// front. Because of string concatenation, a null field shows as the text "null".
		holder.dd_stock_price.setText("￥"+tradingPrice);
		holder.dd_stock_count.setText(tradingAmount+"股");
		holder.dd_stock_laizi.setText("来自"+tradeFrom);

		return convertView;
	}

	class ViewHolder {
		TextView dd_stockname_tv,dd_stockname_code,dd_stock_date,dd_stock_type,dd_stock_price,dd_stock_count,dd_stock_laizi;
	}
}
