/*
 * Item-click handler for the second-option picker. It reads the first option's strike and price
 * from the fragment's labels and compares that strike with the picked Stock_Obj. If the picked
 * strike is higher, it fills the second-option labels, computes breakeven, maximum loss and
 * maximum profit, stores them on the fragment and calls DrawChart. Otherwise it warns and leaves
 * the fragment unchanged. The dialog is dismissed on either path.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.util.T;

import java.math.BigDecimal;
import java.util.List;

class Option_Strategy_Xiaozhang_Fragment$8$1$1 implements AdapterView.OnItemClickListener {
   final Option_Strategy_Xiaozhang_Fragment$8$1 outer;
   private final List lists;
   private final Dialog dialog;

   Option_Strategy_Xiaozhang_Fragment$8$1$1(Option_Strategy_Xiaozhang_Fragment$8$1 outer, List lists, Dialog dialog) {
      this.outer = outer;
      this.lists = lists;
      this.dialog = dialog;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The labels hold a currency sign followed by the number, as the setText calls below write
      // them; substring(1) drops that sign before parsing, and other text makes parseFloat throw
      // NumberFormatException.
      float strike1 = Float.parseFloat(this.outer.outer.fragment.qq_xingqanjia.getText().toString().substring(1));
      float price1 = Float.parseFloat(this.outer.outer.fragment.qq_xianjia.getText().toString().substring(1));
      // position indexes the shared lists shown by the adapter, including any pages appended while
      // scrolling.
      Stock_Obj stock = (Stock_Obj)this.lists.get(position);
      float strike2 = Float.parseFloat(stock.getXingquanjiage());
      // Equal strikes also take the else branch, so the second strike must be strictly higher.
      if(strike1 < strike2) {
         this.outer.outer.fragment.baoxian_biaodeqiquan2.setText(stock.getMingcheng());
         this.outer.outer.fragment.qq_xingqanjia2.setText("￥" + stock.getXingquanjiage());
         this.outer.outer.fragment.qq_xianjia2.setText("￥" + stock.getXianjia());
         this.outer.outer.fragment.dangqiangujia = stock.getCurrentPrice();
         float price2 = Float.parseFloat(stock.getXianjia());
         // Breakeven is the fragment's xingquanjia plus the absolute premium difference; e.g.
         // xingquanjia 2.5, price1 0.20 and price2 0.05 give 2.5 + 0.15 = 2.65.
         this.outer.outer.fragment.yingkuipinghengdian = this.outer.outer.fragment.xingquanjia + Math.abs(price2 - price1);
         float maxLoss = Math.abs(price2 - price1);
         // Maximum profit is the strike gap minus the premium gap; e.g. strikes 2.5 and 2.8 with
         // premiums 0.20 and 0.05 give loss 0.15 and profit 0.30 − 0.15 = 0.15.
         float maxProfit = Math.abs(strike2 - strike1) - Math.abs(price2 - price1);
         // round both values to 4 decimal places
         BigDecimal rounded = (new BigDecimal(new StringBuilder(String.valueOf(maxLoss)).toString())).setScale(4, BigDecimal.ROUND_HALF_UP);
         float roundedLoss = rounded.floatValue();
         // Going through String.valueOf rounds the
         // float's printed decimal rather than its exact binary value.
         rounded = (new BigDecimal(new StringBuilder(String.valueOf(maxProfit)).toString())).setScale(4, BigDecimal.ROUND_HALF_UP);
         // After rounding, a float that prints as 0.14999998 becomes 0.15, so labels and chart
         // show four decimals at most.
         float roundedProfit = rounded.floatValue();
         this.outer.outer.fragment.zuidakuisun.setText("￥" + roundedLoss);
         this.outer.outer.fragment.zuidashouyi.setText("￥" + roundedProfit);
         this.outer.outer.fragment.bizhi_kuisun = roundedLoss / this.outer.outer.fragment.zuidakuisun_e;
         this.outer.outer.fragment.bizhi_yingli = roundedProfit / this.outer.outer.fragment.zuidashouyi_e;
         this.outer.outer.fragment.bizhi_kuisun = 1.0F;
         this.outer.outer.fragment.bizhi_yingli = 1.0F;
         // The predicted price starts at the picked row's current price, so yk_move is its
         // distance from breakeven; e.g. 2.70 − 2.65 = 0.05.
         this.outer.outer.fragment.yucegujia = this.outer.outer.fragment.dangqiangujia;
         this.outer.outer.fragment.xingquanjia2 = strike2;
         this.outer.outer.fragment.yk_move = this.outer.outer.fragment.yucegujia - this.outer.outer.fragment.yingkuipinghengdian;
         // DrawChart gets the rounded loss and profit, the same values shown in the labels.
         this.outer.outer.fragment.DrawChart(this.outer.outer.fragment.dangqiangujia, this.outer.outer.fragment.xingquanjia, this.outer.outer.fragment.xingquanjia2, this.outer.outer.fragment.yingkuipinghengdian, this.outer.outer.fragment.yucegujia, roundedProfit, roundedLoss, this.outer.outer.fragment.bizhi_kuisun, this.outer.outer.fragment.bizhi_yingli, this.outer.outer.fragment.yk_move);
      } else {
         // Calls T.showLong with a fixed message saying the second option's strike must be above
         // the first's; no fragment field or label is changed.
         T.showLong(this.outer.outer.fragment.appContext, "第2支期权的行权价要大于第1支期权的行权价");
      }

      // Runs on both branches, so a rejected pick still closes the picker and the user has to
      // reopen it to choose again.
      this.dialog.dismiss();
   }
}
