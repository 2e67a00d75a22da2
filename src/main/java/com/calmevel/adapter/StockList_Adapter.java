/*
 * List of stocks showing name, code, current price and percentage change, with an add icon for
 * stocks not yet stored. Each bind formats price and change, then asks DBStockUtil whether the
 * code is already saved to pick between the icon and the added label. A click saves the stock
 * locally when no user id is stored, or calls AddMyStocks first and saves locally only after a
 * "True" reply; the type is always sent as "1".
 */
package com.calmevel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

import java.math.BigDecimal;
import java.util.List;

public class StockList_Adapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Stock_Obj> lists;
	AppContext appContext;

	public StockList_Adapter(AppContext appContext, List<Stock_Obj> lists) {
		this.appContext = appContext;
		this.inflater = LayoutInflater.from(this.appContext);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// A ViewHolder keeps references to children views to avoid unneccessary
		// calls
		// to findViewById() on each row.
		final ViewHolder holder;

		// When convertView is not null, we can reuse it directly, there is no
		// need
		// to re-inflate it. We only inflate a new View when the convertView
		// supplied
		// by ListView is null.
		if (convertView == null) {
			holder = new ViewHolder();
			// The row layout is inflated from a raw integer id; the children below are found by
			// R.id names.
			convertView = inflater.inflate(2130903167,
					null);
			holder.mystock_name = (TextView) convertView
					.findViewById(R.id.mystock_name);
			holder.mystock_code = (TextView) convertView
					.findViewById(R.id.mystock_code);
			holder.mystock_price = (TextView) convertView
					.findViewById(R.id.mystock_price);
			holder.mystock_zhangfu = (TextView) convertView
					.findViewById(R.id.mystock_zhangfu);
			holder.search_stock_add_tv = (TextView) convertView
					.findViewById(R.id.search_stock_add_tv);
			holder.search_stock_add = (ImageView) convertView
					.findViewById(R.id.search_stock_add);
			// Bind the data efficiently with the holder.
			convertView.setTag(holder);
		} else {
			// Get the ViewHolder back to get fast access to the TextView
			// and the ImageView.
			holder = (ViewHolder) convertView.getTag();
		}
		Stock_Obj obj = lists.get(position);
		holder.mystock_name.setText(obj.getName());
		final String code = obj.getCode();
		// The code is shown exactly as stored, without market formatting.
		holder.mystock_code.setText(code);
		// Codes containing any non-digit get a "$" before the price; for example "600000" shows
		// the bare price while a lettered code shows "$" plus the price.
		if (!TextUtils.isDigitsOnly(code)) {
			holder.mystock_price.setText("$" + obj.getCurrentPrice());
		} else {
			holder.mystock_price.setText(obj.getCurrentPrice() + "");
		}
		// The change is rounded half-up to two decimals, for example 2.456 becomes 2.46.
		double zhangfu = new BigDecimal(obj.getZhangFu()).setScale(2,
				BigDecimal.ROUND_HALF_UP).doubleValue();
		// Only positive values need an explicit "+"; negative ones already print their minus sign,
		// so 2.46 shows "+2.46%" and -0.5 shows "-0.5%". Zero shows "0.0%".
		if (zhangfu > 0) {
			holder.mystock_zhangfu.setText("+" + zhangfu + "%");
		} else if (zhangfu < 0) {
			holder.mystock_zhangfu.setText(zhangfu + "%");
		} else {
			holder.mystock_zhangfu.setText(zhangfu + "%");
		}
		// A null "id" preference selects the local-only add path in the click handler.
		final String prefString = PreferenceUtils.getPrefString(appContext,
				"com.investors.version_preferences", Context.MODE_PRIVATE, "id", null);
		final DBStockUtil util = new DBStockUtil(appContext, prefString);
		// When the code is already stored the added label replaces the icon; either branch sets
		// both views, so recycled rows are reset.
		if (util.searchStockCode(code)) {
			holder.search_stock_add_tv.setVisibility(View.VISIBLE);
			holder.search_stock_add.setVisibility(View.GONE);
		} else {
			holder.search_stock_add_tv.setVisibility(View.GONE);
			holder.search_stock_add.setVisibility(View.VISIBLE);
		}
		final TextView search_stock_add_tv = holder.search_stock_add_tv;
		holder.search_stock_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (prefString == null) {
					// The stock is appended after the highest existing order index.
					int maxOrderIndex = util.searchMaxOrderIndex();
					util.addStock(code, maxOrderIndex, 0, "NO", "NO", "1");
					T.showShort(appContext, "股票添加成功！");
					v.setVisibility(View.GONE);
					search_stock_add_tv.setVisibility(View.VISIBLE);
				} else {
					if (appContext.NetConnect()) {
						// The server call is asynchronous; the local write and the view change
						// happen only in the callback.
						appContext.AddMyStocks(prefString, code, "1")
								.setDataDownloadListener(
										new UserApiLoadObjResultListener() {
											@Override
											public void loadObjResult(
													User_ObjResult r) {
												if (r != null) {
													User_Obj results = r
															.getR1();
													String result = results
															.getResult();
													String msg = results
															.getMsg();
													String rzrq = results
															.getRzrq();
													// Only "True" saves locally with the server's rzrq
													// value; the message in the reply is shown whether
													// the add succeeded or not.
													if (TextUtils.equals(
															"True", result)) {
														int maxOrderIndex = util
																.searchMaxOrderIndex();
														util.addStock(code,
																maxOrderIndex, 0,
																rzrq, "NO", "1");
														v.setVisibility(View.GONE);
														search_stock_add_tv
																.setVisibility(View.VISIBLE);
													}
													T.showShort(
															appContext, msg);
												}
											}
										});
					}
				}
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView mystock_name;
		TextView mystock_code;
		TextView mystock_price;
		TextView mystock_zhangfu;
		TextView search_stock_add_tv;
		ImageView search_stock_add;
	}
}
