/*
 * Handles a tap in the third-leg picker dialog: it swaps the third leg's xianjia for the chosen
 * entry's price and redraws the chart. The other three xianjia values and the four strikes are
 * read back from the panel labels. It recomputes the loss and gain amounts with four-place
 * rounding, shows them, and rebuilds yingkuipinghengdian, yingkuipinghengdian2 and yk_move from
 * the fragment's stored strikes. The rounded amounts go to DrawChart directly, and the fragment's
 * zuidakuisun_e and zuidashouyi_e are left unchanged.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.calmevel.asynctask.type.Stock_Obj;

import java.math.BigDecimal;
import java.util.List;

    class Option_Strategy_Panzheng_Fragment$3$1$1 implements AdapterView.OnItemClickListener {
        
        /**
         * outer.outer.fragment reaches the fragment through the dialog callback and its click
         * handler.
         */
        final Option_Strategy_Panzheng_Fragment$3$1 outer;

        private final Dialog dialog;

        /**
         * Shared with the adapter and the pager, so the tapped position always indexes a loaded
         * entry.
         */
        private final List lists;

        
        Option_Strategy_Panzheng_Fragment$3$1$1(final Option_Strategy_Panzheng_Fragment$3$1 parent, final List list, final Dialog dialog) {
            super();
            this.outer = parent;
            this.lists = list;
            this.dialog = dialog;
        }

        
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        	// Each label is parsed after dropping its first character, the "￥" prefix, so "￥12"
        	// becomes 12.0. A label without that prefix would parse the wrong text.
        	float firstqq_xingquanjia = Float.parseFloat(this.outer.outer.fragment.qq_xingqanjia.getText().toString().substring(1));
        	float secqq_xingquanjia = Float.parseFloat(this.outer.outer.fragment.qq_xingqanjia2.getText().toString().substring(1));
        	float thirdqq_xingquanjia = Float.parseFloat(this.outer.outer.fragment.qq_xingqanjia3.getText().toString().substring(1));
        	float fourqq_xingquanjia = Float.parseFloat(this.outer.outer.fragment.qq_xingqanjia4.getText().toString().substring(1));
        	
        	float firstqq_xianjia = Float.parseFloat(this.outer.outer.fragment.qq_xianjia.getText().toString().substring(1));
        	// The second leg is read from its label, so a price picked earlier in the second-leg
        	// dialog is used here.
        	float secqq_xianjia = Float.parseFloat(this.outer.outer.fragment.qq_xianjia2.getText().toString().substring(1));
        	float fourqq_xianjia = Float.parseFloat(this.outer.outer.fragment.qq_xianjia4.getText().toString().substring(1));
        	
        	
            // Position maps straight to a list index because the adapter is built on this list.
            Stock_Obj stockObj = (Stock_Obj) this.lists.get(position);
            // The chosen entry replaces the third leg's xianjia, which is why that label is not
            // parsed above.
            float thirdqq_xianjia = Float.parseFloat(stockObj.getXianjia());
            // Written back with the prefix so the second-leg picker can parse it later.
            this.outer.outer.fragment.qq_xianjia3.setText("￥"+stockObj.getXianjia());
            this.outer.outer.fragment.yingkuipinghengdian = ((Stock_Obj) this.lists.get(0)).getCurrentPrice() + Math.abs(firstqq_xianjia - secqq_xianjia);
            this.outer.outer.fragment.yingkuipinghengdian2 = ((Stock_Obj) this.lists.get(0)).getCurrentPrice() + Math.abs(thirdqq_xianjia - fourqq_xianjia);
            // Example: with a new third price of 0.6 and others 1.2, 0.5 and 1.0, the loss is |1.2
            // + 1.0 - 0.5 - 0.6| = 1.1, and with strikes 10 and 12 the gain is 12 - 10 - 1.1 =
            // 0.9.
            float zuidakuisun_e_temp = Math.abs(firstqq_xianjia + fourqq_xianjia - secqq_xianjia - thirdqq_xianjia );
            float zuidashouyi_e_temp = (secqq_xingquanjia - firstqq_xingquanjia -  Math.abs(firstqq_xianjia + fourqq_xianjia - secqq_xianjia - thirdqq_xianjia ));
            
            
            // Rounded half-up to 4 places through the float's decimal text, as in the other
            // handlers.
            String c_ap = new StringBuilder(String.valueOf( zuidakuisun_e_temp)).toString();	
			BigDecimal ap=new BigDecimal(c_ap);
			zuidakuisun_e_temp = ap.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();//保留4位小数
			
			String c_ag = new StringBuilder(String.valueOf( zuidashouyi_e_temp)).toString();	
			BigDecimal ag=new BigDecimal(c_ag);
			zuidashouyi_e_temp = ag.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();//保留4位小数
			
			
            this.outer.outer.fragment.zuidakuisun.setText("￥"+zuidakuisun_e_temp);
            this.outer.outer.fragment.zuidashouyi.setText("￥"+zuidashouyi_e_temp);
            
            this.outer.outer.fragment.bizhi_kuisun = zuidakuisun_e_temp/this.outer.outer.fragment.zuidakuisun_e;
            this.outer.outer.fragment.bizhi_yingli = zuidashouyi_e_temp/this.outer.outer.fragment.zuidashouyi_e;
            
            this.outer.outer.fragment.bizhi_kuisun = 1;
      	  	this.outer.outer.fragment.bizhi_yingli = 1;     
          
            // The points come from the fragment's stored first and fourth strikes, not the parsed
            // labels. With strikes 10 and 14 and a loss of 1.1, they are 11.1 and 12.9.
            this.outer.outer.fragment.yingkuipinghengdian = this.outer.outer.fragment.xingquanjia + Math.abs(firstqq_xianjia + fourqq_xianjia - secqq_xianjia - thirdqq_xianjia );
            this.outer.outer.fragment.yingkuipinghengdian2 = this.outer.outer.fragment.xingquanjia4- Math.abs(firstqq_xianjia + fourqq_xianjia - secqq_xianjia - thirdqq_xianjia );
            
    	  	// Each pick restarts the prediction from dangqiangujia.
    	  	this.outer.outer.fragment.yucegujia = this.outer.outer.fragment.dangqiangujia;//预测股价值为当前股价
    	  	this.outer.outer.fragment.bizhi_kuisun = 1;  //比例
    	  	this.outer.outer.fragment.bizhi_yingli = 1;
    	  	// Compared against the stored third strike: below it, yk_move measures from the lower
    	  	// point, otherwise from the upper one.
    	  	if(this.outer.outer.fragment.yucegujia< this.outer.outer.fragment.xingquanjia3)
    	  	{
    	  		this.outer.outer.fragment.yk_move = this.outer.outer.fragment.yucegujia - this.outer.outer.fragment.yingkuipinghengdian ;
    	  	}
    	  	else
    	  	{
    	  		this.outer.outer.fragment.yk_move = this.outer.outer.fragment.yingkuipinghengdian2- this.outer.outer.fragment.yucegujia ;
    	  	}
    	  	
            // The new rounded amounts are drawn; the strikes passed are the fragment's stored
            // ones.
            this.outer.outer.fragment.DrawChart( this.outer.outer.fragment.dangqiangujia,this.outer.outer.fragment.xingquanjia, this.outer.outer.fragment.xingquanjia2, this.outer.outer.fragment.xingquanjia3, this.outer.outer.fragment.xingquanjia4, 
            		this.outer.outer.fragment.yingkuipinghengdian, this.outer.outer.fragment.yingkuipinghengdian2, this.outer.outer.fragment.yucegujia, zuidashouyi_e_temp,zuidakuisun_e_temp,this.outer.outer.fragment.bizhi_kuisun,this.outer.outer.fragment.bizhi_yingli,this.outer.outer.fragment.yk_move);
            
            // The dialog closes after the redraw; if parsing throws first, it remains open.
            this.dialog.dismiss();
        }
    }
