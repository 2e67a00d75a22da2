/*
 * Shows stocks as rows with name, code, a buy-or-sell label and an add button, and handles that
 * button to add the stock to the user's saved list. The click reads a user id from preferences.
 * With no id the stock goes straight into the local DBStockUtil table. With an id the server is
 * asked first through AddMyStocks, and the local row is written only when the reply reports
 * success.
 */
package com.calmevel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

import java.util.List;

public class GgMm_Adapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Stock_Obj> lists;
	AppContext appContext;

	public GgMm_Adapter(AppContext appContext, List<Stock_Obj> lists) {
		this.appContext = appContext;
		inflater = LayoutInflater.from(appContext);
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
		GgMmViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new GgMmViewHolder(this);
			convertView = inflater.inflate(R.layout.one_click_layout, null);
			viewHolder.stock_name = (TextView) convertView.findViewById(R.id.one_click_stock_name);
			viewHolder.stock_code = (TextView) convertView.findViewById(R.id.one_click_stock_code);
			viewHolder.stock_type = (TextView) convertView.findViewById(R.id.stock_culture);
			viewHolder.stock_add = (ImageView) convertView.findViewById(R.id.one_click_stock_add);
			// The layout's original drawable is saved on the button under its own id key, so each
			// bind can restore it after a click has swapped in checkbox_image on a recycled row.
			viewHolder.stock_add.setTag(R.id.one_click_stock_add, viewHolder.stock_add.getDrawable());
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GgMmViewHolder) convertView.getTag();
		}
		final Stock_Obj areaType = lists.get(position);

		viewHolder.stock_name.setText(areaType.getName());
		viewHolder.stock_code.setText(areaType.getCode());
		viewHolder.stock_type.setText(areaType.getBuyOrsale());
		viewHolder.stock_add.setImageDrawable((Drawable) viewHolder.stock_add.getTag(R.id.one_click_stock_add));
		viewHolder.stock_add.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				// A null id, the default when the preference is missing, is treated as no
				// signed-in user.
				String id = PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences", Context.MODE_PRIVATE, "id", null);
				final DBStockUtil dbUtil = new DBStockUtil(appContext, id);
				final String stock_code = areaType.getCode();
				if (id == null) {
					if (dbUtil.searchStockCode(stock_code)) {
						T.showShort(appContext, "此股票已存在！");
					} else {
						// New stocks take the current maximum order index from the database; the
						// remaining flags are fixed literals.
						int order_index = dbUtil.searchMaxOrderIndex();
						dbUtil.addStock(stock_code, order_index, 0, "NO", "NO", "1");
						T.showShort(appContext, "股票添加成功！");
					}
					((ImageView) v).setImageResource(R.drawable.checkbox_image);
				} else {
					// Duplicate codes stop here with a notice and make no server call.
					if (dbUtil.searchStockCode(stock_code)) {
						T.showShort(appContext, "此股票已存在！");
						return;
					} else {
						// Without a network connection the click does nothing and shows no
						// message.
						if (appContext.NetConnect()) {
							UserApiLoadObjResultListener listener = new UserApiLoadObjResultListener() {
								
								@Override
								public void loadObjResult(User_ObjResult objResult) {
									// A null result is ignored; otherwise the server's msg is
									// shown whether or not the add succeeded.
									if (objResult != null) {
										User_Obj user_Obj = objResult.getR1();
										String result = user_Obj.getResult();
										String msg = user_Obj.getMsg();
										String rzrq = user_Obj.getRzrq();
										// Only the exact string True counts as success, and the
										// local row then stores the server's rzrq value where the
										// offline path stores NO.
										if (TextUtils.equals("True", result)) {
											int order_index = dbUtil.searchMaxOrderIndex();
											dbUtil.addStock(stock_code, order_index, 0, rzrq, "NO", "1");
											((ImageView) v).setImageResource(R.drawable.checkbox_image);
										}
										T.showShort(appContext, msg);
									}
								}
							};
							appContext.AddMyStocks(id, stock_code, "1").setDataDownloadListener(listener);
						}
					}
				}
			}
		});

		return convertView;
	}

}
