/*
 * Applies a row picked from the third-leg dialog to Option_Strategy_Panzheng_Fragment.
 * legQuanJia1, 2 and 4 and xianjia1, 2 and 4 are read back from the fragment's text fields. The
 * row is accepted only when its legQuanJia3 lies between legQuanJia2 (inclusive) and legQuanJia4
 * (exclusive). An accepted row updates the labels and fields, dataRiskF and dataIncomeF, and the
 * chart; the dialog closes in both cases.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.util.T;

import java.math.BigDecimal;
import java.util.List;

class ThirdLegItemClickListener implements AdapterView.OnItemClickListener {
    final ThirdLegDataListener dataListener;
    private final List lists;
    private final Dialog dialog;

    ThirdLegItemClickListener(ThirdLegDataListener dataListener, List lists, Dialog dialog) {
        this.dataListener = dataListener;
        this.lists = lists;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                                       int position, long id) {
        // Each field needs one leading character, like the "￥" added by the setText calls below,
        // then a number. Leg four's fields are read too, so if any of them does not parse,
        // parseFloat throws NumberFormatException and nothing is changed.
        float legQuanJia1 = Float.parseFloat(dataListener.pickListener.fragment.qq_xingqanjia.getText().toString()
                .substring(1));
        float legQuanJia2 = Float.parseFloat(dataListener.pickListener.fragment.qq_xingqanjia2.getText().toString()
                .substring(1));
        float legQuanJia4 = Float.parseFloat(dataListener.pickListener.fragment.qq_xingqanjia4.getText().toString()
                .substring(1));
        float xianjia1 = Float.parseFloat(dataListener.pickListener.fragment.qq_xianjia.getText().toString().substring(1));
        float xianjia2 = Float.parseFloat(dataListener.pickListener.fragment.qq_xianjia2.getText().toString().substring(1));
        float xianjia4 = Float.parseFloat(dataListener.pickListener.fragment.qq_xianjia4.getText().toString().substring(1));

        Stock_Obj stockObj = (Stock_Obj) lists.get(position);

        float legQuanJia3 = Float.parseFloat(stockObj.getXingquanjiage());
        float xianjia3 = Float.parseFloat(stockObj.getXianjia());

        // Example with legQuanJia2 = 2.5 and legQuanJia4 = 3.5: rows at 2.5 or 3.0 pass, 3.5 fails
        // the strict upper bound, and 2.4 fails the lower one.
        if ((legQuanJia3 < legQuanJia4) && (legQuanJia2 <= legQuanJia3)) {
            dataListener.pickListener.fragment.baoxian_biaodeqiquan3.setText(stockObj.getMingcheng());
            dataListener.pickListener.fragment.qq_xingqanjia3.setText("￥" + stockObj.getXingquanjiage());
            dataListener.pickListener.fragment.qq_xianjia3.setText("￥" + stockObj.getXianjia());
            dataListener.pickListener.fragment.yingkuipinghengdian = 	// 盈亏平衡点
            		((Stock_Obj) lists.get(0)).getCurrentPrice() + Math.abs(xianjia1 - xianjia2);
            dataListener.pickListener.fragment.yingkuipinghengdian2 = ((Stock_Obj) lists.get(0)).getCurrentPrice()// 盈亏平衡点
                    + Math.abs(xianjia3 - xianjia4);
            // Same formulas as for the fourth leg, with xianjia3 now taken from the chosen row:
            // xianjia1..4 = 0.5, 0.3, 0.2, 0.1 give dataRiskF = 0.1. legQuanJia1 = 2.0 and
            // legQuanJia2 = 2.5 then give dataIncomeF = 0.4.
            float dataRiskF = Math.abs(xianjia1 + xianjia4 - xianjia2 - xianjia3); // 计算最大亏损值
            float dataIncomeF = legQuanJia2 - legQuanJia1 - Math.abs(xianjia1 + xianjia4 - xianjia2 - xianjia3);
            // 计算最大收益值

            String dataRisk = dataRiskF + "";
            String dataIncome = dataIncomeF + "";
            // Rounding goes through the float's printed string, so BigDecimal starts from its
            // decimal form; HALF_UP at scale 4 turns 0.43215 into 0.4322.
            dataRiskF = new BigDecimal(dataRisk).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
            dataIncomeF = new BigDecimal(dataIncome).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
            dataRisk = String.valueOf(dataRiskF);
            dataIncome = String.valueOf(dataIncomeF);

            dataListener.pickListener.fragment.zuidakuisun.setText("￥" + dataRisk);
            dataListener.pickListener.fragment.zuidashouyi.setText("￥" + dataIncome);

            dataListener.pickListener.fragment.bizhi_kuisun = dataRiskF / dataListener.pickListener.fragment.zuidakuisun_e;
            dataListener.pickListener.fragment.bizhi_yingli = dataIncomeF / dataListener.pickListener.fragment.zuidashouyi_e;

            dataListener.pickListener.fragment.bizhi_kuisun = 1;
            dataListener.pickListener.fragment.bizhi_yingli = 1;

            dataListener.pickListener.fragment.yucegujia = dataListener.pickListener.fragment.dangqiangujia; // 预测股价

            // This is stored before the branch below, which compares yucegujia with xingquanjia3
            // and must see the new value. The next two lines use the unrounded difference, e.g.
            // xingquanjia = 2.0, xingquanjia4 = 3.5 and 0.1 give 2.1 and 3.4.
            dataListener.pickListener.fragment.xingquanjia3 = legQuanJia3;
            dataListener.pickListener.fragment.yingkuipinghengdian = dataListener.pickListener.fragment.xingquanjia
                    + Math.abs(xianjia1 + xianjia4 - xianjia2 - xianjia3);
            dataListener.pickListener.fragment.yingkuipinghengdian2 = dataListener.pickListener.fragment.xingquanjia4
                    - Math.abs(xianjia1 + xianjia4 - xianjia2 - xianjia3);
            // With yucegujia taken from dangqiangujia = 2.8 and xingquanjia3 = 3.0, yk_move = 2.8
            // - 2.1 = 0.7. At 3.2 the else branch gives 3.4 - 3.2 = 0.2.
            if (dataListener.pickListener.fragment.yucegujia < dataListener.pickListener.fragment.xingquanjia3) { // 当预测股价小于行权价3时
                dataListener.pickListener.fragment.yk_move = dataListener.pickListener.fragment.yucegujia
                        - dataListener.pickListener.fragment.yingkuipinghengdian;
            } else {
                dataListener.pickListener.fragment.yk_move = dataListener.pickListener.fragment.yingkuipinghengdian2
                        - dataListener.pickListener.fragment.yucegujia;
            }
            dataListener.pickListener.fragment.DrawChart(
                    dataListener.pickListener.fragment.dangqiangujia,
                    dataListener.pickListener.fragment.xingquanjia,
                    dataListener.pickListener.fragment.xingquanjia2,
                    dataListener.pickListener.fragment.xingquanjia3,
                    dataListener.pickListener.fragment.xingquanjia4,
                    dataListener.pickListener.fragment.yingkuipinghengdian,
                    dataListener.pickListener.fragment.yingkuipinghengdian2,
                    dataListener.pickListener.fragment.yucegujia, dataIncomeF,
                    dataRiskF,
                    dataListener.pickListener.fragment.bizhi_kuisun,
                    dataListener.pickListener.fragment.bizhi_yingli,
                    dataListener.pickListener.fragment.yk_move);

        } else {
            T.showLong(dataListener.pickListener.fragment.appContext, "第3支期权的行权价要大于或等于第2支的行权价并且小于4第支的行权价");
        }
        // This runs after either branch, so a rejected row also closes the dialog, and the user
        // has to open it again to retry.
        dialog.dismiss();
    }
}
