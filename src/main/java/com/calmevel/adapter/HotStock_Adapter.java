/*
 * Adapter for stock result rows that shows name, code, price, market badges, a margin-trading
 * badge and either a rounded change percentage or a ready-made value. Each row also has an add
 * button tied to a local watchlist database keyed by the user id stored in preferences. With no
 * stored id, a tap writes the stock straight to the database. With an id, the stock is first sent
 * to the server through AppContext and written locally only after the server replies "True". The
 * type passed in is stored with every added stock; title only changes how the value is shown.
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
import com.calmevel.util.sina.SinaDataStock;

import java.math.BigDecimal;
import java.util.List;

public class HotStock_Adapter extends BaseAdapter {
	private LayoutInflater inflater;
	AppContext appContext;
	private List<Stock_Obj> lists;
	private String title;
	/**
	 * Source tag passed to every addStock call made from this adapter.
	 */
	String type;// 来源

	public HotStock_Adapter(AppContext appContext, List<Stock_Obj> lists,
			String type) {
		this.appContext = appContext;
		this.inflater = LayoutInflater.from(appContext);
		this.lists = lists;// 获取adapter数据源
		this.type = type;// 获取来源
	}
	/**
	 * Same as the three-argument constructor but also sets title, which adds a degree sign to
	 * values on the heat-ranking list.
	 */
	public HotStock_Adapter(AppContext appContext, List<Stock_Obj> lists,
			String type,String title) {
		this.appContext = appContext;
		this.inflater = LayoutInflater.from(appContext);
		this.lists = lists;// 获取adapter数据源
		this.type = type;// 获取来源
		this.title = title;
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
	public View getView(final int position, View converView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Caches child views in a ViewHolder tag so recycled rows skip the lookups; every field
		// below is reset on each bind.
		if (converView == null) {
			viewHolder = new ViewHolder();
			converView = inflater.inflate(R.layout.stock_result_item, null);
			viewHolder.mystock_name = (TextView) converView
					.findViewById(R.id.mystock_name);
			viewHolder.mystock_code = (TextView) converView
					.findViewById(R.id.mystock_code);
			viewHolder.mystock_price = (TextView) converView
					.findViewById(R.id.mystock_price);
			viewHolder.mystock_zhangfu = (TextView) converView
					.findViewById(R.id.mystock_zhangfu);
			viewHolder.search_stock_add_tv = (TextView) converView
					.findViewById(R.id.search_stock_add_tv);
			viewHolder.search_stock_add = (ImageView) converView
					.findViewById(R.id.search_stock_add);
			viewHolder.mystock_code_HK = (ImageView) converView
					.findViewById(R.id.mystock_code_HK);
			viewHolder.mystock_code_US = (ImageView) converView
					.findViewById(R.id.mystock_code_US);
			viewHolder.mystock_code_R = (ImageView) converView
					.findViewById(R.id.mystock_code_R);
			converView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) converView.getTag();
		}
		final Stock_Obj obj = lists.get(position);
		viewHolder.mystock_name.setText(obj.getName());
		final String code = obj.getCode();
		viewHolder.mystock_code.setText(code);
		// The code's form picks the market: any non-digit gives the US badge and "$"; all digits
		// but not six long (e.g. 00700) give the HK badge and "$"; exactly six digits (e.g.
		// 600000) get "￥", the formatted code and no badge.
		if (!TextUtils.isDigitsOnly(code)) {// 判断为英文字母 为美股
			viewHolder.mystock_price.setText("$" + obj.getCurrentPrice());
			viewHolder.mystock_code_HK.setVisibility(View.GONE);
			viewHolder.mystock_code_US.setVisibility(View.VISIBLE);
		} else if (TextUtils.isDigitsOnly(code) && code.length() != 6) {// 判断为数字不为6
																		// 为港股
			viewHolder.mystock_price.setText("$" + obj.getCurrentPrice());
			viewHolder.mystock_code_HK.setVisibility(View.VISIBLE);
			viewHolder.mystock_code_US.setVisibility(View.GONE);
		} else if (TextUtils.isDigitsOnly(code) && code.length() == 6) {// 6位数字
			viewHolder.mystock_price.setText("￥" + obj.getCurrentPrice());
			viewHolder.mystock_code.setText(SinaDataStock.formatNumber(code)
					.toUpperCase());
			viewHolder.mystock_code_HK.setVisibility(View.GONE);
			viewHolder.mystock_code_US.setVisibility(View.GONE);
		}
		String isRZ = obj.getIsRZRQ();
		// Only the value "0" hides the margin-trading badge; any other value, and an empty or null
		// one, shows it.
		if (!TextUtils.isEmpty(isRZ)) {
			if (isRZ.equals("0")) {// 0不是融资融券
				System.out.println(isRZ);
				viewHolder.mystock_code_R.setVisibility(View.GONE);
			} else {
				viewHolder.mystock_code_R.setVisibility(View.VISIBLE);
			}
		}else {
			viewHolder.mystock_code_R.setVisibility(View.VISIBLE);
		}
		String value = obj.getValue();
		// With no ready-made value, the change is rounded half-up to two places, e.g. 3.14159
		// becomes 3.14 and shows as red "+3.14%"; zero shows as black "+0.0%" because the double
		// prints with one decimal.
		if (TextUtils.isEmpty(value)) {
			double zhangfu = new java.math.BigDecimal(obj.getZhangFu())
					.setScale(2, java.math.BigDecimal.ROUND_HALF_UP)
					.doubleValue();
			if (zhangfu > 0) {
				viewHolder.mystock_zhangfu.setText("+" + zhangfu + "%");
				viewHolder.mystock_zhangfu.setTextColor(appContext
						.getResources().getColor(R.color.home_stock_red));
			} else if (zhangfu < 0) {
				viewHolder.mystock_zhangfu.setText(zhangfu + "%");
				viewHolder.mystock_zhangfu
						.setTextColor(appContext.getResources().getColor(
								2131165225));
			} else {
				viewHolder.mystock_zhangfu.setText("+" + zhangfu + "%");
				viewHolder.mystock_zhangfu.setTextColor(appContext
						.getResources().getColor(R.color.black));
			}
		} else {
			// A non-empty value replaces the percentage; the degree sign is added only when the
			// title equals the heat-ranking title.
			if(!TextUtils.isEmpty(title)){
				if(TextUtils.equals("融资融券热度排行",title)){
					viewHolder.mystock_zhangfu.setText(value + "°");
				}else{
					viewHolder.mystock_zhangfu.setText(value);
				}
			}else{
				viewHolder.mystock_zhangfu.setText(value);
			}
			
		}

		// A null id means no user id is stored; it then decides both which database DBStockUtil
		// opens and which branch the add button takes.
		final String prefString = PreferenceUtils.getPrefString(appContext,
				"com.investors.version_preferences", Context.MODE_PRIVATE,
				"id", null);
		final DBStockUtil util = new DBStockUtil(appContext, prefString);
		// Already-saved stocks show the "added" label instead of the add button.
		boolean isHad = util.searchStockCode(code);
		if (isHad) {
			viewHolder.search_stock_add_tv.setVisibility(View.VISIBLE);
			viewHolder.search_stock_add.setVisibility(View.GONE);
		} else {
			viewHolder.search_stock_add_tv.setVisibility(View.GONE);
			viewHolder.search_stock_add.setVisibility(View.VISIBLE);
		}

		// Copied into a final local because the anonymous listener cannot capture the non-final
		// viewHolder.
		final TextView search_stock_add_tv = viewHolder.search_stock_add_tv;// 已添加
		viewHolder.search_stock_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				// Without a user id the stock is saved locally at once, using the result of
				// searchMaxOrderIndex and "NO" for both flags, and the button swaps to the "added"
				// label.
				if (prefString == null) { // 未登录
					int listID = util.searchMaxOrderIndex();
					util.addStock(code, listID, 0, "NO", "NO", type);
					T.showShort(appContext, "股票添加成功！");
					view.setVisibility(View.GONE);
					search_stock_add_tv.setVisibility(View.VISIBLE);
				} else {
					// Without a network connection, nothing happens on tap.
					if (appContext.NetConnect()) {
						appContext.AddMyStocks(prefString, code, type)
								.setDataDownloadListener(
										new UserApiLoadObjResultListener() {
											@Override
											public void loadObjResult(
													User_ObjResult objResult) {
												// A null result means the request failed: no toast,
												// nothing saved.
												if (objResult == null) { // 链接错误
												} else {
													// 写入数据库
													User_Obj obj = objResult
															.getR1();
													String result = obj
															.getResult();
													String msg = obj.getMsg();
													String rzrq = obj.getRzrq();
													String ggqq = obj.getGgqq();
													// The stock is saved, with the margin and option
													// flags the server returned, only when the result is
													// exactly "True"; the server message is shown
													// whether it succeeded or not.
													if (TextUtils.equals("True",
															result)) {
														int listID = util
																.searchMaxOrderIndex();
														util.addStock(code,
																listID, 0,
																rzrq, ggqq,
																type);
														view.setVisibility(View.GONE);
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
		return converView;
	}

	class ViewHolder {
		TextView mystock_name, mystock_code, mystock_price, mystock_zhangfu,
				search_stock_add_tv;
		ImageView mystock_code_HK, mystock_code_US, mystock_code_R,search_stock_add;
	}
}
