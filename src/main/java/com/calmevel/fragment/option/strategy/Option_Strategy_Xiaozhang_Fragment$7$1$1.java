/*
 * Called with the tapped position of the leg-1 picker on the 小涨 screen. It reads leg 2 back from
 * the fragment's labels. An accepted pick writes leg 1's labels and the fragment's price, strike,
 * break-even and ratio fields, then redraws. A refused pick changes nothing and shows a toast. The
 * dialog closes either way.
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
 * Handles picking the first option (mirror of $8$1$1 for leg 1). It is accepted only when its
 * strike is strictly below the second one's strike.
 */
class Option_Strategy_Xiaozhang_Fragment$7$1$1 implements AdapterView.OnItemClickListener {
   final Option_Strategy_Xiaozhang_Fragment$7$1 outer;
   private final List lists;
   private final Dialog dialog;

   Option_Strategy_Xiaozhang_Fragment$7$1$1(Option_Strategy_Xiaozhang_Fragment$7$1 outer, List lists, Dialog dialog) {
      this.outer = outer;
      this.lists = lists;
      this.dialog = dialog;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Option_Strategy_Xiaozhang_Fragment fragment = this.outer.outer.fragment;
      // Leg 2 is read back from its labels, which hold "￥" followed by the number.
      float strike2 = Float.parseFloat(fragment.qq_xingqanjia2.getText().toString().substring(1));
      float price2 = Float.parseFloat(fragment.qq_xianjia2.getText().toString().substring(1));
      Stock_Obj stock = (Stock_Obj)this.lists.get(position);
      float strike1 = Float.parseFloat(stock.getXingquanjiage());
      if(strike1 < strike2) {
         fragment.baoxian_biaodeqiquan.setText(stock.getMingcheng());
         fragment.qq_xingqanjia.setText("￥" + stock.getXingquanjiage());
         fragment.qq_xianjia.setText("￥" + stock.getXianjia());
         // The current price is taken from the picked row, and yucegujia is copied from it below.
         fragment.dangqiangujia = stock.getCurrentPrice();
         float price1 = Float.parseFloat(stock.getXianjia());
         fragment.xingquanjia = strike1;
         // Example: strike1 = 10, strike2 = 12, price1 = 1.5 and price2 = 0.5 give a premium
         // difference of 1.0. That makes the break-even 11.0, the loss 1.0 and the profit 2 − 1 =
         // 1.0. A current price of 10.4 then gives yk_move = −0.6.
         fragment.yingkuipinghengdian = strike1 + Math.abs(price2 - price1);
         // Loss and profit are rounded to 4 places from the float's decimal string. The rounded
         // values are the ones shown and passed to the chart.
         float roundedLoss = new BigDecimal(Math.abs(price2 - price1) + "").setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
         float roundedProfit = new BigDecimal((Math.abs(strike2 - strike1) - Math.abs(price2 - price1)) + "").setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
         fragment.zuidakuisun.setText("￥" + roundedLoss);
         fragment.zuidashouyi.setText("￥" + roundedProfit);
         fragment.bizhi_kuisun = 1.0F;
         fragment.bizhi_yingli = 1.0F;
         fragment.yucegujia = fragment.dangqiangujia;
         fragment.yk_move = fragment.yucegujia - fragment.yingkuipinghengdian;
         fragment.DrawChart(fragment.dangqiangujia, fragment.xingquanjia, fragment.xingquanjia2, fragment.yingkuipinghengdian, fragment.yucegujia, roundedProfit, roundedLoss, fragment.bizhi_kuisun, fragment.bizhi_yingli, fragment.yk_move);
      } else {
         T.showLong(fragment.appContext, "第1支期权的行权价要小于第2支期权的行权价");
      }
      this.dialog.dismiss();
   }
}
