/*
 * Renders Stock_Obj entries as zhishu_item rows showing the name, code, latest price and change
 * figures. On a null view it inflates the row against the parent without attaching it, and caches
 * the children in a ZhiShu_ViewHolder tag that later calls reuse. The sign of getZhangdie decides
 * the colour and plus prefix of the percentage label, and also the plus prefix of the change
 * label.
 */
package com.calmevel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.asynctask.type.Stock_Obj;

import java.util.List;

public class ZhiShu_Adapter extends BaseAdapter {

	private List<Stock_Obj> data;
	private Context context;

	public ZhiShu_Adapter(Context context, List<Stock_Obj> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ZhiShu_ViewHolder holder;
		if (view == null) {
			LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Passing the parent with attach set to false gives the row the parent's layout
			// params, while leaving the attaching to the AdapterView.
			view = mInflater.inflate(R.layout.zhishu_item, parent, false);

			holder = new ZhiShu_ViewHolder();
			holder.mystock_name = (TextView) view.findViewById(R.id.mystock_name);// 自选股名称
			holder.mystock_code = (TextView) view.findViewById(R.id.mystock_code);// 自选股代码
			holder.mystock_price = (TextView) view.findViewById(R.id.mystock_price);// 自选股价格
			holder.mystock_price_left = (TextView) view.findViewById(R.id.mystock_price_left);// 市场指数涨跌比例
			holder.mystock_price_right = (TextView) view.findViewById(R.id.mystock_price_right);// 市场指数涨跌详情
			holder.mystock_tv_weather = (TextView) view.findViewById(R.id.mystock_tv_weather);// 自选股标题是否含有天气
			holder.mystock_imageview_weather = (ImageView) view.findViewById(R.id.mystock_imageview_weather);// 自选股标题含有天气的那张画布
			holder.mystock_code_R = (ImageView) view.findViewById(R.id.mystock_code_R);// 自选股标题红色背景
			holder.mystock_code_Q = (ImageView) view.findViewById(R.id.mystock_code_Q);// 自选股标题灰色背景

			view.setTag(holder);
		} else {
			holder = (ZhiShu_ViewHolder) view.getTag();
		}
		// 获取数据项
		Stock_Obj stocks = (Stock_Obj) getItem(position);

		holder.mystock_name.setText(stocks.getName());// 获取股票名
		holder.mystock_code.setText(stocks.getCode());// 获取股票代码

		// 市场指数处理
		String zhangdie = stocks.getZhangdie();
		// An empty change counts as zero, so it shows red with a plus, and a non-numeric string
		// throws NumberFormatException. For example, "-1.2" turns the label green and leaves
		// getZhangfu unprefixed before the percent sign.
		if ((TextUtils.isEmpty(zhangdie) ? 0 : Float.parseFloat(zhangdie)) >= 0) {
			holder.mystock_price_left.setTextColor(context.getResources().getColor(R.color.hong));
			holder.mystock_price_left.setText("+" + stocks.getZhangfu() + "%");
		} else {
			holder.mystock_price_left.setTextColor(context.getResources().getColor(R.color.lv));
			holder.mystock_price_left.setText("" + stocks.getZhangfu() + "%");
		}
		float z = 0;
		if (!TextUtils.isEmpty(zhangdie)) {
			z = Float.parseFloat(zhangdie);
		}
		// The same sign rule prefixes the raw change: "0.5" shows as "+0.5", while "-1.2" keeps
		// its own minus sign.
		if (z >= 0) {
			holder.mystock_price_right.setText("+" + zhangdie);
		} else {
			holder.mystock_price_right.setText(zhangdie);
		}
		// 显示最新价
		holder.mystock_price.setText(stocks.getCurrentPrice() + "");
		return view;
	}
}
