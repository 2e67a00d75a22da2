/*
 * Handles a tap on an option in the second-leg picker: it checks that the tapped strike is not
 * below the first leg's strike, then writes the second leg's name, strike and price, computes the
 * spread's loss, profit and break-even points, stores them on the fragment and redraws the chart.
 * A lower strike only shows a warning. The dialog is dismissed in both cases.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.util.T;

import java.math.BigDecimal;
import java.util.List;

class Option_Strategy_Tupo_Fragment$8$1$1 implements AdapterView.OnItemClickListener {
		private final List lists;
		private final Dialog dialog;
		final Option_Strategy_Tupo_Fragment$8$1 loadListener;

		Option_Strategy_Tupo_Fragment$8$1$1(Option_Strategy_Tupo_Fragment$8$1 loadListener, 
				List lists, Dialog dialog) {
			this.loadListener = loadListener;
			this.lists = lists;
			this.dialog = dialog;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos,
				long id) {
			// substring(1) drops the first character, the "￥" sign these price views are written
			// with; Float.parseFloat throws NumberFormatException if the rest is not a number.
			float qq2_xingqanjia = Float.parseFloat(loadListener.clickListener.fragment.qq_xingqanjia
					.getText().toString().substring(1));
			float qq2_xianjia = Float.parseFloat(loadListener.clickListener.fragment.qq_xianjia
					.getText().toString().substring(1));
			Stock_Obj objecto = ((Stock_Obj) lists.get(pos));
			// 期权产品2的行权价2
			float xingquanjia_t2 = Float
					.parseFloat(objecto.getXingquanjiage());
			// Equal strikes pass, so a tapped strike of 10 against a first leg of 10 is accepted,
			// while 9.5 shows the warning.
			if (qq2_xingqanjia <= xingquanjia_t2) {
				loadListener.clickListener.fragment.baoxian_biaodeqiquan2.setText(objecto
						.getMingcheng());
				loadListener.clickListener.fragment.qq_xingqanjia2
						.setText("￥" + objecto.getXingquanjiage());
				loadListener.clickListener.fragment.qq_xianjia2.setText("￥"
						+ objecto.getXianjia());
				// qq2_xianjia and qq2_xingqanjia are the first leg's price and strike. For example,
				// a first-leg price of 1.2 and a new price of 0.8 give a loss of 2.0, and a first-leg
				// strike of 10 gives a profit of 10 - 2.0 = 8.0.
				float xianjia = Float.parseFloat(objecto.getXianjia());
				loadListener.clickListener.fragment.newKuiSun = Math
						.abs(qq2_xianjia + xianjia);// 亏损额

				loadListener.clickListener.fragment.newYingLi = qq2_xingqanjia
						- Math.abs((qq2_xianjia + xianjia));// 盈利额

			        // Going through the float's shortest decimal string, rather than new
			        // BigDecimal on the widened value, keeps binary noise out: 0.1f becomes "0.1"
			        // instead of 0.100000001490116..., and rounding to 4 places half up then turns
			        // 8.00005 into 8.0001.
			        String od_edu_str = new StringBuilder(String.valueOf(loadListener.clickListener.fragment.newKuiSun)).toString();
			        BigDecimal bd_edu_str = new BigDecimal(od_edu_str);
			        loadListener.clickListener.fragment.newKuiSun = bd_edu_str.setScale(4, BigDecimal.ROUND_HALF_UP)
			                .floatValue();

			        String od_edu_str1 = new StringBuilder(String.valueOf(loadListener.clickListener.fragment.newYingLi)).toString();
			        BigDecimal bd_edu_str1 = new BigDecimal(od_edu_str1);
			        loadListener.clickListener.fragment.newYingLi = bd_edu_str1.setScale(4, BigDecimal.ROUND_HALF_UP)
			                .floatValue();

				loadListener.clickListener.fragment.zuidakuisun.setText("￥"
						+ loadListener.clickListener.fragment.newKuiSun);
				loadListener.clickListener.fragment.zuidashouyi.setText("￥"
						+ loadListener.clickListener.fragment.newYingLi);

				// 盈亏平衡点
				loadListener.clickListener.fragment.yingkuipinghengdian = loadListener.clickListener.fragment.xingquanjia
						- Math.abs(qq2_xianjia + xianjia);
				// xingquanjia2 is set to the new strike below, so this point reads the newly
				// picked strike directly.
				loadListener.clickListener.fragment.yingkuipinghengdian2 = xianjia
						+ (qq2_xianjia + xingquanjia_t2);

				// 比值
				loadListener.clickListener.fragment.bizhi_kuisun = loadListener.clickListener.fragment.newKuiSun
						/ loadListener.clickListener.fragment.zuidakuisun_e;
				loadListener.clickListener.fragment.bizhi_yingli = loadListener.clickListener.fragment.newYingLi
						/ loadListener.clickListener.fragment.zuidashouyi_e;

				loadListener.clickListener.fragment.bizhi_kuisun = 1.0f;

				loadListener.clickListener.fragment.bizhi_yingli = 1.0f;

				// The predicted price starts at the current price, and xingquanjia2 must hold the
				// new strike before DrawChart reads it.
				loadListener.clickListener.fragment.yucegujia = loadListener.clickListener.fragment.dangqiangujia;// 预测股价
				loadListener.clickListener.fragment.xingquanjia2 = xingquanjia_t2;
				// yk_move depends on which side of the second break-even point the price is: with
				// a current price of 9 and break-evens of 8 and 12, 9 < 12 gives 8 - 9 = -1, while
				// at a current price of 13 it is 13 - 12 = 1.
				if (loadListener.clickListener.fragment.yucegujia < loadListener.clickListener.fragment.yingkuipinghengdian2)
					loadListener.clickListener.fragment.yk_move = loadListener.clickListener.fragment.yingkuipinghengdian
							- loadListener.clickListener.fragment.yucegujia;
				else
					loadListener.clickListener.fragment.yk_move = loadListener.clickListener.fragment.dangqiangujia
							- loadListener.clickListener.fragment.yingkuipinghengdian2;

				// Every value passed here is set on the fragment above, so this call must stay
				// after all of those assignments.
				loadListener.clickListener.fragment.DrawChart(
						loadListener.clickListener.fragment.dangqiangujia,
						loadListener.clickListener.fragment.xingquanjia,
						loadListener.clickListener.fragment.xingquanjia2,
						loadListener.clickListener.fragment.yingkuipinghengdian,
						loadListener.clickListener.fragment.yingkuipinghengdian2,
						loadListener.clickListener.fragment.yucegujia,
						loadListener.clickListener.fragment.newYingLi,
						loadListener.clickListener.fragment.newKuiSun,
						loadListener.clickListener.fragment.bizhi_kuisun,
						loadListener.clickListener.fragment.bizhi_yingli,
						loadListener.clickListener.fragment.yk_move);
			} else {
				// 第2支的行权价小于第1支则无效
				T
						.showLong(loadListener.clickListener.fragment.appContext,
								"第2支期权的行权价要大于或等于第1支期权的行权价");
			}
			// Runs after both branches, so a rejected strike also closes the picker and the user
			// must open it again.
			dialog.dismiss();
		}
	}
