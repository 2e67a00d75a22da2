/*
 * Handles a tap on a row of the second dialog list. It parses the values
 * QqRightListItemClickListener left in qq_xingqanjia and qq_xianjia, plus the qq_xingqanjia3,
 * qq_xingqanjia4, qq_xianjia3 and qq_xianjia4 views. It accepts the row only if its
 * getXingquanjiage value is above qq_xingqanjia and at most qq_xingqanjia3. It then fills the
 * second set of views, stores the value in xingquanjia2, recomputes the chart fields and redraws.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.util.T;

import java.math.BigDecimal;
import java.util.List;

class SecondPeriodItemClickListener implements AdapterView.OnItemClickListener {
    final SecondPeriodLoadListener loadListener;
    private final List lists;
    private final Dialog dialog;

    SecondPeriodItemClickListener(SecondPeriodLoadListener loadListener, List lists, Dialog dialog){
        this.loadListener = loadListener;
        this.lists = lists;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Each text must be the ￥ prefix these listeners write, followed by a number. Anything
        // else throws before any field changes.
        float qq_xingqanjia = Float.parseFloat(loadListener.clickListener.fragment.qq_xingqanjia.getText().toString().substring(1));
        float qq_xingqanjia3 = Float.parseFloat(loadListener.clickListener.fragment.qq_xingqanjia3.getText().toString().substring(1));
        float qq_xingqanjia4 = Float.parseFloat(loadListener.clickListener.fragment.qq_xingqanjia4.getText().toString().substring(1));
        float qq_xianjia = Float.parseFloat(loadListener.clickListener.fragment.qq_xianjia.getText().toString().substring(1));
        float qq_xianjia3 = Float.parseFloat(loadListener.clickListener.fragment.qq_xianjia3.getText().toString().substring(1));
        float qq_xianjia4 = Float.parseFloat(loadListener.clickListener.fragment.qq_xianjia4.getText().toString().substring(1));

        // The position indexes the same list the adapter shows, including appended pages.
        Stock_Obj stockObj = (Stock_Obj) this.lists.get(position);
        float qianjia = Float.parseFloat(stockObj.getXingquanjiage());
        float xianjia = Float.parseFloat(stockObj.getXianjia());
        // With qq_xingqanjia 2.5 and qq_xingqanjia3 2.8, values 2.6 and 2.8 pass, while 2.5 and
        // 2.9 go to the toast.
        if (qq_xingqanjia < qianjia && qianjia <= qq_xingqanjia3) {
                this.loadListener.clickListener.fragment.baoxian_biaodeqiquan2.setText(stockObj.getMingcheng());
                this.loadListener.clickListener.fragment.qq_xingqanjia2.setText("￥" + stockObj.getXingquanjiage());
                this.loadListener.clickListener.fragment.qq_xianjia2.setText("￥" + stockObj.getXianjia());
                this.loadListener.clickListener.fragment.yingkuipinghengdian = (((Stock_Obj) this.lists.get(0)).getCurrentPrice() + Math.abs(qq_xianjia - xianjia));
                this.loadListener.clickListener.fragment.yingkuipinghengdian2 = (((Stock_Obj) this.lists.get(0)).getCurrentPrice() + Math.abs(qq_xianjia3 - qq_xianjia4));
                // f8 is the absolute net of four xianjia values, with the picked one subtracted.
                // qq_xianjia 0.30, xianjia 0.20, qq_xianjia3 0.15 and qq_xianjia4 0.10 give 0.05.
                float f8 = Math.abs(qq_xianjia + qq_xianjia4 - xianjia - qq_xianjia3);
                // f9 subtracts that net from the gap of qianjia minus qq_xingqanjia, so 2.6 and
                // 2.5 give 0.1 - 0.05 = 0.05. It is negative whenever the net is larger than the
                // gap.
                float f9 = qianjia - qq_xingqanjia - Math.abs(qq_xianjia + qq_xianjia4 - xianjia - qq_xianjia3);
                // Starting from String.valueOf lets BigDecimal see the float's short decimal text,
                // such as 0.05, rather than its exact binary expansion.
                String str = new StringBuilder(String.valueOf(f8)).toString();
                // Half-up to four places, so 0.12345 becomes 0.1235.
                f8 = new BigDecimal(str).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
                str = new StringBuilder(String.valueOf(f9)).toString();
                f9 = new BigDecimal(str).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
                this.loadListener.clickListener.fragment.zuidakuisun.setText("￥" + f8);
                this.loadListener.clickListener.fragment.zuidashouyi.setText("￥" + f9);
                this.loadListener.clickListener.fragment.bizhi_kuisun = (f8 / this.loadListener.clickListener.fragment.zuidakuisun_e);
                this.loadListener.clickListener.fragment.bizhi_yingli = (f9 / this.loadListener.clickListener.fragment.zuidashouyi_e);
                this.loadListener.clickListener.fragment.bizhi_kuisun = 1.0F;
                this.loadListener.clickListener.fragment.bizhi_yingli = 1.0F;
                this.loadListener.clickListener.fragment.yucegujia = this.loadListener.clickListener.fragment.dangqiangujia;
                this.loadListener.clickListener.fragment.xingquanjia2 = qianjia;
                // Both yingkuipinghengdian fields use the unrounded net: xingquanjia 2.5,
                // xingquanjia4 3.0 and a net of 0.05 give 2.55 and 2.95. The new xingquanjia2
                // enters neither.
                this.loadListener.clickListener.fragment.yingkuipinghengdian = (this.loadListener.clickListener.fragment.xingquanjia + Math.abs(qq_xianjia + qq_xianjia4 - xianjia - qq_xianjia3));
                this.loadListener.clickListener.fragment.yingkuipinghengdian2 = (this.loadListener.clickListener.fragment.xingquanjia4 - Math.abs(qq_xianjia + qq_xianjia4 - xianjia - qq_xianjia3));
                // Below xingquanjia3, yk_move is yucegujia minus yingkuipinghengdian; otherwise it
                // is yingkuipinghengdian2 minus yucegujia. With 2.7, 2.8 and 2.55 it is 0.15.
                if (this.loadListener.clickListener.fragment.yucegujia < this.loadListener.clickListener.fragment.xingquanjia3) {
                    this.loadListener.clickListener.fragment.yk_move = (this.loadListener.clickListener.fragment.yucegujia - this.loadListener.clickListener.fragment.yingkuipinghengdian);
                } else {
                    this.loadListener.clickListener.fragment.yk_move = (this.loadListener.clickListener.fragment.yingkuipinghengdian2 - this.loadListener.clickListener.fragment.yucegujia);
                }

                // f9 goes ahead of f8, and both bizhi values are the 1.0 just set.
                this.loadListener.clickListener.fragment.DrawChart(this.loadListener.clickListener.fragment.dangqiangujia,
                        this.loadListener.clickListener.fragment.xingquanjia,
                        this.loadListener.clickListener.fragment.xingquanjia2,
                        this.loadListener.clickListener.fragment.xingquanjia3,
                        this.loadListener.clickListener.fragment.xingquanjia4,
                        this.loadListener.clickListener.fragment.yingkuipinghengdian,
                        this.loadListener.clickListener.fragment.yingkuipinghengdian2,
                        this.loadListener.clickListener.fragment.yucegujia, f9, f8,
                        this.loadListener.clickListener.fragment.bizhi_kuisun,
                        this.loadListener.clickListener.fragment.bizhi_yingli,
                        this.loadListener.clickListener.fragment.yk_move);

        } else {
            // A rejected row leaves every view and field as it was and shows a long toast.
            T.showLong(loadListener.clickListener.fragment.appContext, "第2支期权的行权价要大于第1支的行权价并且小于或等于第3支行权价");

        }
        // The dialog closes on both branches, so a rejected pick needs another tap to reopen the
        // list.
        this.dialog.dismiss();
    }
}
