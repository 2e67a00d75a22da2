/*
 * Turns the seek bar position into a forecast stock price and redraws the strategy chart for it.
 * It shows the price, stores it on the fragment and recomputes the offset from the breakeven
 * points. It then calls DrawChart with the stored maximum profit and loss, so only the forecast
 * and the offset change.
 */
package com.calmevel.fragment.option.strategy;

import android.widget.SeekBar;

import java.math.BigDecimal;

class Option_Strategy_Panzheng_Fragment$9 implements SeekBar.OnSeekBarChangeListener {
    final Option_Strategy_Panzheng_Fragment fragment;

    Option_Strategy_Panzheng_Fragment$9(Option_Strategy_Panzheng_Fragment fragment) {
        this.fragment = fragment;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each step is one fiftieth of the stock price. For a price of "10.00", progress 50 gives
        // 10.0 and progress 25 gives 5.0. A stock price that does not parse throws on every move.
        float basePrice = Float.parseFloat(this.fragment.stockprice) / 50.0f;
        BigDecimal b = new BigDecimal(((float) progress) * basePrice);
        // Rounded half-up to two decimals; this affects only the displayed text.
        this.fragment.baoxian_daoqigujia.setText("\uffe5" + b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        float yuce = ((float) progress) * basePrice;
        this.fragment.yucegujia = yuce;
        this.fragment.bizhi_kuisun = 1.0f;
        this.fragment.bizhi_yingli = 1.0f;
        // The same rule as when a stock is chosen: below the third strike the offset runs from the
        // lower breakeven, otherwise back from the upper one. With breakevens of 10.20 and 12.80,
        // a forecast of 9.0 gives -1.2.
        if (yuce < this.fragment.xingquanjia3) {
            this.fragment.yk_move = yuce - this.fragment.yingkuipinghengdian;
        } else {
            this.fragment.yk_move = this.fragment.yingkuipinghengdian2 - yuce;
        }
        // The maximum profit and loss come from the fragment's newYingLi and newKuiSun fields and
        // are not recomputed here.
        this.fragment.DrawChart(this.fragment.dangqiangujia, this.fragment.xingquanjia, this.fragment.xingquanjia2, this.fragment.xingquanjia3, this.fragment.xingquanjia4, this.fragment.yingkuipinghengdian, this.fragment.yingkuipinghengdian2, this.fragment.yucegujia, this.fragment.newYingLi, this.fragment.newKuiSun, this.fragment.bizhi_kuisun, this.fragment.bizhi_yingli, this.fragment.yk_move);
    }
}
