/*
 * Called with the tapped position of the leg-1 picker list. It reads leg 2 back from the
 * fragment's labels and checks the strike order. On success it writes leg 1's labels and the
 * shared fields of Option_Strategy_Tupo_Fragment, then redraws the chart. On refusal it only shows
 * a toast. The dialog is dismissed in both cases.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.util.T;

import java.math.BigDecimal;
import java.util.List;

/**
 * Applies the picked row as the first option (mirror of $8$1$1 for leg 1) and recomputes loss,
 * profit, break-even points and the chart with the formulas of initData.
 */
class Option_Strategy_Tupo_Fragment$7$1$1 implements AdapterView.OnItemClickListener {
	private final List lists;
	private final Dialog dialog;
	/**
	 * Reaches the fragment through loadListener.clickListener.fragment.
	 */
	final Option_Strategy_Tupo_Fragment$7$1 loadListener;

	Option_Strategy_Tupo_Fragment$7$1$1(Option_Strategy_Tupo_Fragment$7$1 loadListener,
			List lists, Dialog dialog) {
		this.loadListener = loadListener;
		this.lists = lists;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		Option_Strategy_Tupo_Fragment fragment = loadListener.clickListener.fragment;
		// Leg 2 is read back from its labels, which hold "￥" followed by the number.
		float e2 = Float.parseFloat(fragment.qq_xingqanjia2.getText().toString().substring(1));
		float q2 = Float.parseFloat(fragment.qq_xianjia2.getText().toString().substring(1));
		Stock_Obj objecto = (Stock_Obj) lists.get(pos);
		float e1 = Float.parseFloat(objecto.getXingquanjiage());
		// Equal strikes are accepted.
		if (e1 <= e2) {
			fragment.baoxian_biaodeqiquan.setText(objecto.getMingcheng());
			fragment.qq_xingqanjia.setText("￥" + objecto.getXingquanjiage());
			fragment.qq_xianjia.setText("￥" + objecto.getXianjia());
			float q1 = Float.parseFloat(objecto.getXianjia());
			fragment.xingquanjia = e1;
			// Example: q1 = 1.2, q2 = 0.8 and e1 = 10 give a loss of 2.0, a profit of 8.0 and a
			// lower break-even of 8.0. With xingquanjia2 = 12 the upper break-even is 14.0.
			fragment.newKuiSun = new BigDecimal(Math.abs(q1 + q2) + "").setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
			fragment.newYingLi = new BigDecimal((e1 - Math.abs(q1 + q2)) + "").setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
			fragment.zuidakuisun.setText("￥" + fragment.newKuiSun);
			fragment.zuidashouyi.setText("￥" + fragment.newYingLi);
			fragment.yingkuipinghengdian = e1 - Math.abs(q1 + q2);
			fragment.yingkuipinghengdian2 = fragment.xingquanjia2 + q1 + q2;
			fragment.bizhi_kuisun = 1.0f;
			fragment.bizhi_yingli = 1.0f;
			// The forecast restarts from the current price with both ratios at 1.
			fragment.yucegujia = fragment.dangqiangujia;
			// With break-evens of 8 and 14, a price of 10 is below 14, so yk_move = 8 − 10 = −2. A
			// price of 15 gives 15 − 14 = 1.
			if (fragment.yucegujia < fragment.yingkuipinghengdian2)
				fragment.yk_move = fragment.yingkuipinghengdian - fragment.yucegujia;
			else
				fragment.yk_move = fragment.yucegujia - fragment.yingkuipinghengdian2;
			fragment.DrawChart(fragment.dangqiangujia, fragment.xingquanjia, fragment.xingquanjia2,
					fragment.yingkuipinghengdian, fragment.yingkuipinghengdian2, fragment.yucegujia,
					fragment.newYingLi, fragment.newKuiSun, fragment.bizhi_kuisun, fragment.bizhi_yingli,
					fragment.yk_move);
		} else {
			T.showLong(fragment.appContext, "第1支期权的行权价要小于或等于第2支期权的行权价");
		}
		dialog.dismiss();
	}
}
