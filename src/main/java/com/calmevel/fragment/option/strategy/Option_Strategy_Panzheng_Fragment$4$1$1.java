/*
 * Applies the stock chosen in the dialog as the fourth leg of the strategy and recomputes its
 * figures. It reads leg prices from the fragment's text fields and takes the selected row's price.
 * From these it works out the net premium, the maximum profit and loss, the breakeven points and
 * the chart offset. It writes these into fragment fields, redraws the chart and closes the dialog.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.calmevel.asynctask.type.Stock_Obj;

import java.math.BigDecimal;
import java.util.List;

class Option_Strategy_Panzheng_Fragment$4$1$1 implements AdapterView.OnItemClickListener {
    final Option_Strategy_Panzheng_Fragment$4$1 outer;
    private final List lists;
    private final Dialog dialog;

    Option_Strategy_Panzheng_Fragment$4$1$1(Option_Strategy_Panzheng_Fragment$4$1 outer, List list, Dialog dialog) {
        this.outer = outer;
        this.lists = list;
        this.dialog = dialog;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Each field's text is parsed after dropping its first character, the same prefix written
        // to qq_xianjia4 below. Text that is empty or not numeric after that character throws
        // before any fragment state is changed.
        float jiegekongjialeft = Float.parseFloat(this.outer.outer.fragment.qq_xingqanjia.getText().toString().substring(1));
        float jiegekongjiaright = Float.parseFloat(this.outer.outer.fragment.qq_xingqanjia2.getText().toString().substring(1));
        // Parsed only to validate the fields; the values are not used
        Float.parseFloat(this.outer.outer.fragment.qq_xingqanjia3.getText().toString().substring(1));
        Float.parseFloat(this.outer.outer.fragment.qq_xingqanjia4.getText().toString().substring(1));
        float maimaichuleft = Float.parseFloat(this.outer.outer.fragment.qq_xianjia.getText().toString().substring(1));
        float maimaichuright = Float.parseFloat(this.outer.outer.fragment.qq_xianjia2.getText().toString().substring(1));
        float baoxianmaimaichuleft = Float.parseFloat(this.outer.outer.fragment.qq_xianjia3.getText().toString().substring(1));
        // The price of the row picked in the dialog, and the only input not read from a text
        // field.
        float baoxianmairuright = Float.parseFloat(((Stock_Obj) this.lists.get(position)).getXianjia());
        this.outer.outer.fragment.qq_xianjia4.setText("\uffe5" + ((Stock_Obj) this.lists.get(position)).getXianjia());
        this.outer.outer.fragment.yingkuipinghengdian = ((Stock_Obj) this.lists.get(0)).getCurrentPrice() + Math.abs(maimaichuleft - maimaichuright);
        this.outer.outer.fragment.yingkuipinghengdian2 = ((Stock_Obj) this.lists.get(0)).getCurrentPrice() + Math.abs(baoxianmaimaichuleft - baoxianmairuright);
        // Net premium across the four legs, as an absolute value. For example, with sells of 1.20
        // and 0.30 and buys of 0.80 and 0.50, the net is 1.20 + 0.30 - 0.80 - 0.50 = 0.20.
        float fff = Math.abs(maimaichuleft + baoxianmairuright - maimaichuright - baoxianmaimaichuleft);
        // Strike spread minus the net premium. With strikes of 10 and 11 and a net of 0.20, this
        // gives 0.80.
        float aa = jiegekongjiaright - jiegekongjialeft - Math.abs(maimaichuleft + baoxianmairuright - maimaichuright - baoxianmaimaichuleft);
        // Goes through a String so BigDecimal sees the float's printed digits. It rounds
        // half-up, so 0.12345 becomes 0.1235.
        float zuidaKuiSun = new BigDecimal(new StringBuilder(String.valueOf(fff)).toString()).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
        // Rounded to four places the same way, so float noise such as 0.79999995 is shown as 0.8.
        float zuidaShouYi = new BigDecimal(new StringBuilder(String.valueOf(aa)).toString()).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
        this.outer.outer.fragment.zuidakuisun.setText("\uffe5" + zuidaKuiSun);
        this.outer.outer.fragment.zuidashouyi.setText("\uffe5" + zuidaShouYi);
        this.outer.outer.fragment.bizhi_kuisun = zuidaKuiSun / this.outer.outer.fragment.zuidakuisun_e;
        this.outer.outer.fragment.bizhi_yingli = zuidaShouYi / this.outer.outer.fragment.zuidashouyi_e;
        this.outer.outer.fragment.bizhi_kuisun = 1.0f;
        this.outer.outer.fragment.bizhi_yingli = 1.0f;
        // These are the breakeven values passed to the chart. The lower one is the first strike
        // plus the net premium, and the upper one is the fourth strike minus it. With strikes of
        // 10 and 13 and a net of 0.20, they are 10.20 and 12.80.
        this.outer.outer.fragment.yingkuipinghengdian = this.outer.outer.fragment.xingquanjia + Math.abs(maimaichuleft + baoxianmairuright - maimaichuright - baoxianmaimaichuleft);
        this.outer.outer.fragment.yingkuipinghengdian2 = this.outer.outer.fragment.xingquanjia4 - Math.abs(maimaichuleft + baoxianmairuright - maimaichuright - baoxianmaimaichuleft);
        // The forecast price starts at the current price. The seek bar listener later moves it.
        this.outer.outer.fragment.yucegujia = this.outer.outer.fragment.dangqiangujia;
        this.outer.outer.fragment.bizhi_kuisun = 1.0f;
        this.outer.outer.fragment.bizhi_yingli = 1.0f;
        // Below the third strike, the offset is measured from the lower breakeven. Otherwise it is
        // measured back from the upper one, the same rule the seek bar listener uses.
        if (this.outer.outer.fragment.yucegujia < this.outer.outer.fragment.xingquanjia3) {
            this.outer.outer.fragment.yk_move = this.outer.outer.fragment.yucegujia - this.outer.outer.fragment.yingkuipinghengdian;
        } else {
            this.outer.outer.fragment.yk_move = this.outer.outer.fragment.yingkuipinghengdian2 - this.outer.outer.fragment.yucegujia;
        }
        this.outer.outer.fragment.DrawChart(this.outer.outer.fragment.dangqiangujia, this.outer.outer.fragment.xingquanjia, this.outer.outer.fragment.xingquanjia2, this.outer.outer.fragment.xingquanjia3, this.outer.outer.fragment.xingquanjia4, this.outer.outer.fragment.yingkuipinghengdian, this.outer.outer.fragment.yingkuipinghengdian2, this.outer.outer.fragment.yucegujia, zuidaShouYi, zuidaKuiSun, this.outer.outer.fragment.bizhi_kuisun, this.outer.outer.fragment.bizhi_yingli, this.outer.outer.fragment.yk_move);
        // The dialog is closed only after the chart has been drawn, so a parse failure leaves it
        // open.
        this.dialog.dismiss();
    }
}
