/*
 * Binds a list of Stock_Obj records to rows that show an industry name and three amount/percentage
 * pairs (DRRZ, DRRQ, ZJE). getView inflates the row layout only when no recycled view is given,
 * caches its seven TextViews in an Industry_DKBK_ViewHolder stored as the view's tag, and then
 * fills them. Each percentage string is parsed to choose an up, down or even colour and a leading
 * "+". Each amount passes through nuble for comma grouping. The list given to the constructor is
 * kept by reference, so the rows follow whatever that list holds when they are bound.
 */
package com.calmevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.type.Stock_Obj;

import java.text.DecimalFormat;
import java.util.List;

public class Industry_DKBK_Adapter extends BaseAdapter {

	/**
	 * Read on every getCount and getView call, so entries added or removed by the owner appear
	 * after notifyDataSetChanged.
	 */
	private List<Stock_Obj> lists;
	private LayoutInflater inflater;
	/**
	 * Supplies both the inflater and the colour resources used for the percentage texts.
	 */
	private AppContext appContext;

	public Industry_DKBK_Adapter(AppContext appContext, List<Stock_Obj> lists) {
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
	public View getView(int position, View convertview, ViewGroup fatherview) {
		// A recycled convertview is assumed to carry an Industry_DKBK_ViewHolder tag, which holds
		// for every view inflated here.
		Industry_DKBK_ViewHolder viewHolder = null;
		if (convertview == null) {
			viewHolder = new Industry_DKBK_ViewHolder(this);
			convertview = inflater.inflate(R.layout.industry_dkbk_adapter,
					null);
			viewHolder.dkbk_name_1 = (TextView) convertview
					.findViewById(R.id.dkbk_name_1);
			viewHolder.dkbk_drrz_1 = (TextView) convertview
					.findViewById(R.id.dkbk_drrz_1);
			viewHolder.dkbk_drrz_per_1 = (TextView) convertview
					.findViewById(R.id.dkbk_drrz_per_1);
			viewHolder.dkbk_drrq_1 = (TextView) convertview
					.findViewById(R.id.dkbk_drrq_1);
			viewHolder.dkbk_drrq_per_1 = (TextView) convertview
					.findViewById(R.id.dkbk_drrq_per_1);
			viewHolder.dkbk_zje_1 = (TextView) convertview
					.findViewById(R.id.dkbk_zje_1);
			viewHolder.dkbk_zje_per_1 = (TextView) convertview
					.findViewById(R.id.dkbk_zje_per_1);
			convertview.setTag(viewHolder);
		} else {
			viewHolder = (Industry_DKBK_ViewHolder) convertview.getTag();
		}
		Stock_Obj stock_Obj = lists.get(position);
		viewHolder.dkbk_name_1.setText(stock_Obj.getIndustryName());
		// 当日融资
		viewHolder.dkbk_drrz_1.setText(nuble(stock_Obj.getDRRZ()));
		// A null or non-numeric percentage string makes Float.parseFloat throw out of getView. A
		// negative value already carries its own minus sign, so "-1.5" shows as "-1.5%" in the
		// down colour.
		String drrzPer = stock_Obj.getDRRZPer();
		float drrzper = Float.parseFloat(drrzPer);
		// 当日融资涨跌幅
		if (drrzper > 0) {
			viewHolder.dkbk_drrz_per_1.setTextColor(appContext.getResources()
					.getColor(R.color.stockup));
			drrzPer = "+" + drrzPer;
		} else if (drrzper < 0) {
			viewHolder.dkbk_drrz_per_1.setTextColor(appContext.getResources()
					.getColor(R.color.stockdown));
		} else {
			viewHolder.dkbk_drrz_per_1.setTextColor(appContext.getResources()
					.getColor(R.color.stockeven));
			// Zero also gets a "+", so "0.00" is shown as "+0.00%" in the even colour.
			drrzPer = "+" + drrzPer;
		}

		viewHolder.dkbk_drrz_per_1.setText(drrzPer + "%");
		// 当日融券
		viewHolder.dkbk_drrq_1.setText(nuble(stock_Obj.getDRRQ()));
		String drrqPer = stock_Obj.getDRRQPer();
		float drrqper = Float.parseFloat(drrqPer);
		// 当日融券涨跌幅
		if (drrqper > 0) {
			viewHolder.dkbk_drrq_per_1.setTextColor(appContext.getResources()
					.getColor(R.color.stockup));
			drrqPer = "+" + drrqPer;
		} else if (drrqper < 0) {
			viewHolder.dkbk_drrq_per_1.setTextColor(appContext.getResources()
					.getColor(R.color.stockdown));
		} else {
			viewHolder.dkbk_drrq_per_1.setTextColor(appContext.getResources()
					.getColor(R.color.stockeven));
			drrqPer = "+" + drrqPer;
		}

		viewHolder.dkbk_drrq_per_1.setText(drrqPer + "%");
		// The total (ZJE) pair follows the same amount formatting and sign/colour rule as the two
		// pairs above.
		viewHolder.dkbk_zje_1.setText(nuble(stock_Obj.getZJE()));
		String zjePer = stock_Obj.getZJEPer();
		float zjeper = Float.parseFloat(zjePer);
		if (zjeper > 0) {
			viewHolder.dkbk_zje_per_1.setTextColor(appContext.getResources()
					.getColor(R.color.stockup));
			zjePer = "+" + zjePer;
		} else if (zjeper < 0) {
			viewHolder.dkbk_zje_per_1.setTextColor(appContext.getResources()
					.getColor(R.color.stockdown));
		} else {
			viewHolder.dkbk_zje_per_1.setTextColor(appContext.getResources()
					.getColor(R.color.stockeven));
			zjePer = "+" + zjePer;
		}

		viewHolder.dkbk_zje_per_1.setText(zjePer + "%");
		return convertview;
	}

	// Groups the integer part of a number (4 to 7 digits) with commas, keeping up to two decimals
	private String nuble(String nub) {
		// DecimalFormat "#.##" rounds to at most two decimals and drops trailing zeros. For
		// example, "1234567.891" becomes "1234567.89", and its 7-digit integer part is then
		// grouped as "1,234,567.89". Integer parts of 1 to 3 or 8 or more characters are returned
		// ungrouped.
		double kc = Double.parseDouble(nub);
		DecimalFormat df = new DecimalFormat("#.##");
		String nub1 = df.format(kc);
		// The indexOf test also catches values that only round to a whole number, such as
		// 1234.999, which formats as "1235" and is grouped as "1,235". It also catches values
		// beyond int range, where the cast comparison fails.
		if (kc == (int) kc || nub1.indexOf('.') < 0) {
			if (nub1.length() == 7) {
				String part1 = nub1.substring(0, 1);
				String part2 = nub1.substring(1, 4);
				String part3 = nub1.substring(4, 7);
				nub1 = part1 + "," + part2 + "," + part3;
			} else if (nub1.length() == 6) {
				String part1 = nub1.substring(0, 3);
				String part2 = nub1.substring(3, 6);
				nub1 = part1 + "," + part2;
			} else if (nub1.length() == 5) {
				String part1 = nub1.substring(0, 2);
				String part2 = nub1.substring(2, 5);
				nub1 = part1 + "," + part2;
			} else if (nub1.length() == 4) {
				String part1 = nub1.substring(0, 1);
				String part2 = nub1.substring(1, 4);
				nub1 = part1 + "," + part2;
			}

		} else {
			// The regex escapes the dot so the split is literal. nubs[1] holds the one or two
			// remaining decimals, so 98765.4 becomes "98,765.4".
			String nubs[] = nub1.split("\\.");
			if (nubs[0].length() == 7) {
				String part1 = nubs[0].substring(0, 1);
				String part2 = nubs[0].substring(1, 4);
				String part3 = nubs[0].substring(4, 7);
				nub1 = part1 + "," + part2 + "," + part3 + "." + nubs[1];
			} else if (nubs[0].length() == 6) {
				String part1 = nubs[0].substring(0, 3);
				String part2 = nubs[0].substring(3, 6);
				nub1 = part1 + "," + part2 + "." + nubs[1];
			} else if (nubs[0].length() == 5) {
				String part1 = nubs[0].substring(0, 2);
				String part2 = nubs[0].substring(2, 5);
				nub1 = part1 + "," + part2 + "." + nubs[1];
			} else if (nubs[0].length() == 4) {
				String part1 = nubs[0].substring(0, 1);
				String part2 = nubs[0].substring(1, 4);
				nub1 = part1 + "," + part2 + "." + nubs[1];
			}

		}
		return nub1;
	}
}
