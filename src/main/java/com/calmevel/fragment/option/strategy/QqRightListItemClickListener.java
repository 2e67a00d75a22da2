package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.util.T;

import java.math.BigDecimal;
import java.util.List;

/**
 * Handles a pick in the first-leg list. It checks the strike against the second leg, fills the
 * first-leg fields and redraws the chart.
 */
class QqRightListItemClickListener implements AdapterView.OnItemClickListener {
    final QqRightListLoadListener this$1;
    private final List val$lists;
    private final Dialog val$dialog;

    QqRightListItemClickListener(QqRightListLoadListener paramQqRightListLoadListener, List paramList, Dialog paramDialog){
        this.this$1 = paramQqRightListLoadListener;
        this.val$lists = paramList;
        this.val$dialog = paramDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int i, long arg3)
    {
        // Each field holds "￥" followed by a number, as written by setText. substring(1) drops
        // that prefix; any other text makes parseFloat throw.
        float qq_xingqanjia2 = Float.parseFloat(this.this$1.clickListener.fragment.qq_xingqanjia2.getText().toString().substring(1));
        float qq_xingqanjia3 = Float.parseFloat(this.this$1.clickListener.fragment.qq_xingqanjia3.getText().toString().substring(1));
        float qq_xingqanjia4 = Float.parseFloat(this.this$1.clickListener.fragment.qq_xingqanjia4.getText().toString().substring(1));
        float qq_xianjia2 = Float.parseFloat(this.this$1.clickListener.fragment.qq_xianjia2.getText().toString().substring(1));
        float qq_xianjia3 = Float.parseFloat(this.this$1.clickListener.fragment.qq_xianjia3.getText().toString().substring(1));
        float qq_xianjia4 = Float.parseFloat(this.this$1.clickListener.fragment.qq_xianjia4.getText().toString().substring(1));
        // Position i indexes the same list the adapter shows, including pages appended while
        // scrolling.
        Stock_Obj localStock_Obj = (Stock_Obj) this.val$lists.get(i);
        float qianjia = Float.parseFloat(localStock_Obj.getXingquanjiage());
        float xianjia = Float.parseFloat(localStock_Obj.getXianjia());

        // The first strike must be strictly below the second. An equal strike is rejected with a
        // message.
        if (qianjia < qq_xingqanjia2){
            this.this$1.clickListener.fragment.baoxian_biaodeqiquan.setText(localStock_Obj.getMingcheng());
            this.this$1.clickListener.fragment.qq_xingqanjia.setText("￥" + localStock_Obj.getXingquanjiage());
            this.this$1.clickListener.fragment.qq_xianjia.setText("￥" + localStock_Obj.getXianjia());
            this.this$1.clickListener.fragment.qq_xianjia.setText("￥" + localStock_Obj.getXianjia());
            this.this$1.clickListener.fragment.yingkuipinghengdian = (((Stock_Obj)this.val$lists.get(0)).getCurrentPrice() + Math.abs(xianjia - qq_xianjia2));
            this.this$1.clickListener.fragment.yingkuipinghengdian2 = (((Stock_Obj)this.val$lists.get(0)).getCurrentPrice() + Math.abs(qq_xianjia3 - qq_xianjia4));
            // Example: xianjia 0.50, leg four 0.10, leg two 0.30 and leg three 0.20 give f8 =
            // 0.10. With strikes 2.0 and 2.2, f9 = 2.2 - 2.0 - 0.10 = 0.10.
            float f8 = Math.abs(xianjia + qq_xianjia4 - qq_xianjia2 - qq_xianjia3);
            float f9 = qq_xingqanjia2 - qianjia - Math.abs(xianjia + qq_xianjia4 - qq_xianjia2 - qq_xianjia3);
            String str = new StringBuilder(String.valueOf(f8)).toString();
            // Half-up to four places, so 0.12345 becomes 0.1235.
            f8 = new BigDecimal(str).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
            str = new StringBuilder(String.valueOf(f9)).toString();
            f9 = new BigDecimal(str).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
            this.this$1.clickListener.fragment.zuidakuisun.setText("￥" + f8);
            this.this$1.clickListener.fragment.zuidashouyi.setText("￥" + f9);
            this.this$1.clickListener.fragment.bizhi_kuisun = (f8 / this.this$1.clickListener.fragment.zuidakuisun_e);
            this.this$1.clickListener.fragment.bizhi_yingli = (f9 / this.this$1.clickListener.fragment.zuidashouyi_e);
            this.this$1.clickListener.fragment.bizhi_kuisun = 1.0F;
            this.this$1.clickListener.fragment.bizhi_yingli = 1.0F;
            // yucegujia takes the current dangqiangujia, and the stored first strike takes the new strike.
            this.this$1.clickListener.fragment.yucegujia = this.this$1.clickListener.fragment.dangqiangujia;
            this.this$1.clickListener.fragment.xingquanjia = qianjia;
            // These use the strikes stored on the fragment, not the text fields parsed above. They
            // must be set before yk_move is computed from them.
            this.this$1.clickListener.fragment.yingkuipinghengdian = (this.this$1.clickListener.fragment.xingquanjia + Math.abs(xianjia + qq_xianjia4 - qq_xianjia2 - qq_xianjia3));
            this.this$1.clickListener.fragment.yingkuipinghengdian2 = (this.this$1.clickListener.fragment.xingquanjia4 - Math.abs(qq_xianjia4 + xianjia - qq_xianjia2 - qq_xianjia3));
            this.this$1.clickListener.fragment.bizhi_kuisun = 1.0F;
            this.this$1.clickListener.fragment.bizhi_yingli = 1.0F;
            // Below xingquanjia3 the offset is measured from the lower point, otherwise from the
            // upper one.
            if (this.this$1.clickListener.fragment.yucegujia < this.this$1.clickListener.fragment.xingquanjia3){
                this.this$1.clickListener.fragment.yk_move = (this.this$1.clickListener.fragment.yucegujia - this.this$1.clickListener.fragment.yingkuipinghengdian);
            }else{
                this.this$1.clickListener.fragment.yk_move = (this.this$1.clickListener.fragment.yingkuipinghengdian2 - this.this$1.clickListener.fragment.yucegujia);
            }

            this.this$1.clickListener.fragment.DrawChart(this.this$1.clickListener.fragment.dangqiangujia,
                    this.this$1.clickListener.fragment.xingquanjia,
                    this.this$1.clickListener.fragment.xingquanjia2,
                    this.this$1.clickListener.fragment.xingquanjia3,
                    this.this$1.clickListener.fragment.xingquanjia4,
                    this.this$1.clickListener.fragment.yingkuipinghengdian,
                    this.this$1.clickListener.fragment.yingkuipinghengdian2,
                    this.this$1.clickListener.fragment.yucegujia, f9, f8,
                    this.this$1.clickListener.fragment.bizhi_kuisun,
                    this.this$1.clickListener.fragment.bizhi_yingli,
                    this.this$1.clickListener.fragment.yk_move);
        }else{
            T.showLong(this.this$1.clickListener.fragment.appContext, "第1支期权的行权价要小于第2支的行权价");
        }
      // Runs on both branches, so a rejected pick still closes the dialog.
      this.val$dialog.dismiss();
    }
}
