/*
 * ListView adapter that draws one row per Stock_Obj, grouping adjacent rows that share a name: the
 * stock header (name, code, price) shows only on the first row of each run, and the "more" footer
 * shows on the last. Each row also carries an option line with type, name, price and a signed,
 * colored percentage. Grouping compares only neighbouring items, so the list must already be
 * ordered with equal names next to each other. Tapping a header opens Option_List_Activity for
 * that stock.
 */
package com.calmevel.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.Option_List_Activity;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.util.sina.SinaDataStock;

import java.util.List;

/**
 * Holds the caller's list directly, so the caller must call notifyDataSetChanged after changing
 * it.
 */
public class GgQq_List_Hq_Adapter extends BaseAdapter {

	private LayoutInflater inflater;
	Context appContext;
	private List<Stock_Obj> lists;

	public GgQq_List_Hq_Adapter(Context appContext, List<Stock_Obj> lists) {
		this.appContext = appContext;
		this.inflater = LayoutInflater.from(appContext);
		this.lists = lists;
	}

	public int getCount() {
		return this.lists.size();
	}

	public Object getItem(int position) {
		return lists.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Rows are recycled, so every visibility, text and listener is set again on each bind to
	 * overwrite whatever the previous row left behind.
	 */
	public View getView(final int position, View converView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Inflates and caches the child views once per new row in a ViewHolder stored as the tag,
		// so recycled rows skip findViewById.
		if (converView == null) {
			viewHolder = new ViewHolder();
			converView = inflater.inflate(R.layout.gu_qq_hq_item, null);
			viewHolder.option_gupiao = (RelativeLayout) converView
					.findViewById(R.id.option_gupiao);
			viewHolder.more_rl = (RelativeLayout) converView
					.findViewById(R.id.more_rl);
			viewHolder.option_iv = (ImageView) converView
					.findViewById(R.id.option_iv);
			viewHolder.option_iv2 = (ImageView) converView
					.findViewById(R.id.option_iv2);
			viewHolder.more_rl_iv = (ImageView) converView
					.findViewById(R.id.more_rl_iv);
			viewHolder.top_iv = (ImageView) converView
					.findViewById(R.id.top_iv);
			viewHolder.stock_name = (TextView) converView
					.findViewById(R.id.stock_name);
			viewHolder.stock_code = (TextView) converView
					.findViewById(R.id.stock_code);
			viewHolder.stock_currentprice = (TextView) converView
					.findViewById(R.id.stock_currentprice);
			viewHolder.more_ggqq = (TextView) converView
					.findViewById(R.id.more_ggqq);
			viewHolder.option_month = (TextView) converView
					.findViewById(R.id.option_month);
			viewHolder.option_code = (TextView) converView
					.findViewById(R.id.option_code);
			viewHolder.option_price = (TextView) converView
					.findViewById(R.id.option_price);
			viewHolder.option_zhangfu = (TextView) converView
					.findViewById(R.id.option_zhangfu);
			converView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) converView.getTag();
		}
		final Stock_Obj obj = lists.get(position);
		viewHolder.stock_name.setText(obj.getName());
		viewHolder.stock_code.setText(SinaDataStock.formatNumber(
				obj.getCode()).toUpperCase());
		viewHolder.stock_currentprice.setText("￥" + obj.getCurrentPrice());

		// The first row always shows its header and always hides its footer, whatever follows it.
		if (position == 0) {
			viewHolder.option_gupiao.setVisibility(View.VISIBLE);
			viewHolder.top_iv.setVisibility(View.VISIBLE);
			viewHolder.option_iv.setVisibility(View.VISIBLE);
			viewHolder.more_rl.setVisibility(View.GONE);
			viewHolder.more_rl_iv.setVisibility(View.GONE);
			viewHolder.option_iv2.setVisibility(View.GONE);
		} else {
			// Example with names [A, A, B]: row 1 matches row 0, so its header is hidden; row 2
			// differs from row 1, so its header is shown.
			if (obj.getName().equals(lists.get(position - 1).getName())) {
				viewHolder.option_gupiao.setVisibility(View.GONE);
				viewHolder.top_iv.setVisibility(View.GONE);
				viewHolder.option_iv.setVisibility(View.GONE);
			} else {
				viewHolder.option_gupiao.setVisibility(View.VISIBLE);
				viewHolder.top_iv.setVisibility(View.VISIBLE);
				viewHolder.option_iv.setVisibility(View.VISIBLE);
			}
			// The footer marks the end of a run: in the same [A, A, B] list, row 1 is followed by
			// B, so it shows the footer, and row 2 is the last item, so it shows one too.
			if (position + 1 < lists.size()) {
				if (!obj.getName().equals(lists.get(position + 1).getName())) {
					viewHolder.more_rl.setVisibility(View.VISIBLE);
					viewHolder.more_rl_iv.setVisibility(View.VISIBLE);
					viewHolder.option_iv2.setVisibility(View.VISIBLE);
				} else {
					viewHolder.more_rl.setVisibility(View.GONE);
					viewHolder.more_rl_iv.setVisibility(View.GONE);
					viewHolder.option_iv2.setVisibility(View.GONE);
				}
			} else if (position == lists.size() - 1) {
				viewHolder.more_rl.setVisibility(View.VISIBLE);
				viewHolder.more_rl_iv.setVisibility(View.VISIBLE);
				viewHolder.option_iv2.setVisibility(View.VISIBLE);
			}
		}

		viewHolder.option_month.setText(obj.getLeixing());
		viewHolder.option_code.setText(obj.getMingcheng());
		viewHolder.option_price.setText("￥" + obj.getXianjia());

		// When this is empty, the percentage view is not touched and keeps its earlier text and
		// color.
		String zhangfu = obj.getYinhanbodonglv();
		if (!TextUtils.isEmpty(zhangfu)) {
			float data = Float.parseFloat(zhangfu);
			// Example: "1.5" gives red "+1.5%", "-0.8" gives green "-0.8%", and "0" gives black
			// "+0%".
			if (data > 0) {
				viewHolder.option_zhangfu.setTextColor(appContext
						.getResources().getColor(R.color.home_stock_red));
				viewHolder.option_zhangfu.setText("+" + zhangfu + "%");
			} else if (data < 0) {
				viewHolder.option_zhangfu.setTextColor(appContext
						.getResources().getColor(R.color.stock_green));
				viewHolder.option_zhangfu.setText(zhangfu + "%");
			} else {
				viewHolder.option_zhangfu.setTextColor(appContext
						.getResources().getColor(R.color.black));
				viewHolder.option_zhangfu.setText("+" + zhangfu + "%");
			}
		}
		// A new listener is set on each bind so that it captures this row's obj rather than the
		// one the view held before.
		viewHolder.option_gupiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(appContext,
						Option_List_Activity.class);
				intent.putExtra("CODE", obj.getCode());
				intent.putExtra("NAME", obj.getName());
				intent.putExtra("QUFEN", "行情");
				appContext.startActivity(intent);
			}
		});
		viewHolder.more_rl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		return converView;
	}

	class ViewHolder {
		RelativeLayout option_gupiao, more_rl;
		ImageView option_iv, option_iv2, more_rl_iv, top_iv;
		TextView stock_name, stock_code, stock_currentprice, more_ggqq;
		TextView option_month, option_code, option_price, option_zhangfu;
	}
}
