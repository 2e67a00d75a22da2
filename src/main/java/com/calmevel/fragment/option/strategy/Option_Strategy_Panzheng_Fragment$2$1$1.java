package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.calmevel.asynctask.type.Stock_Obj;

import java.math.BigDecimal;
import java.util.List;

    /**
     * Item click in the picker for the second leg. It swaps in that leg's price, recomputes the
     * figures, redraws the chart and closes the picker.
     */
    class Option_Strategy_Panzheng_Fragment$2$1$1 implements AdapterView.OnItemClickListener {
        
        final Option_Strategy_Panzheng_Fragment$2$1 this$2;

        private final Dialog val$builder;

        private final List val$lists;

        
        Option_Strategy_Panzheng_Fragment$2$1$1(final Option_Strategy_Panzheng_Fragment$2$1 parent, final List list, final Dialog dialog) {
            super();
            this.this$2 = parent;
            this.val$lists = list;
            this.val$builder = dialog;
        }

        
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
           
        	// The other legs are read back from their labels. substring(1) strips the
        	// one-character "￥" prefix that every setter writes, so the labels must keep exactly
        	// that prefix followed by a number, or parseFloat throws.
        	float firstqq_xingquanjia = Float.parseFloat(this.this$2.this$1.this$0.qq_xingqanjia.getText().toString().substring(1));
        	float secqq_xingquanjia = Float.parseFloat(this.this$2.this$1.this$0.qq_xingqanjia2.getText().toString().substring(1));
        	float thirdqq_xingquanjia = Float.parseFloat(this.this$2.this$1.this$0.qq_xingqanjia3.getText().toString().substring(1));
        	float fourqq_xingquanjia = Float.parseFloat(this.this$2.this$1.this$0.qq_xingqanjia4.getText().toString().substring(1));
        	
        	float firstqq_xianjia = Float.parseFloat(this.this$2.this$1.this$0.qq_xianjia.getText().toString().substring(1));
        	float thirdqq_xianjia = Float.parseFloat(this.this$2.this$1.this$0.qq_xianjia3.getText().toString().substring(1));
        	float fourqq_xianjia = Float.parseFloat(this.this$2.this$1.this$0.qq_xianjia4.getText().toString().substring(1));
        	
        	
            // position indexes the same list the adapter shows, and that list grows as later pages
            // are appended.
            Stock_Obj stockObj = (Stock_Obj) this.val$lists.get(position);
            float secqq_xianjia = Float.parseFloat(stockObj.getXianjia());
            // Only the price label of the second leg changes. Its strike label and the stored
            // strikes stay as loaded.
            this.this$2.this$1.this$0.qq_xianjia2.setText("￥"+stockObj.getXianjia());
            this.this$2.this$1.this$0.yingkuipinghengdian = ((Stock_Obj) this.val$lists.get(0)).getCurrentPrice() + Math.abs(firstqq_xianjia - secqq_xianjia);
            this.this$2.this$1.this$0.yingkuipinghengdian2 = ((Stock_Obj) this.val$lists.get(0)).getCurrentPrice() + Math.abs(thirdqq_xianjia - fourqq_xianjia);
            // This is the same formula as in the first load, with the selected entry's price as
            // p2.
            float zuidakuisun_e_temp = Math.abs(firstqq_xianjia + fourqq_xianjia - secqq_xianjia - thirdqq_xianjia );
            float zuidashouyi_e_temp = (secqq_xingquanjia - firstqq_xingquanjia -  Math.abs(firstqq_xianjia + fourqq_xianjia - secqq_xianjia - thirdqq_xianjia ));
            
            String c_ap = new StringBuilder(String.valueOf( zuidakuisun_e_temp)).toString();	
			BigDecimal ap=new BigDecimal(c_ap);
			zuidakuisun_e_temp = ap.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();//保留4位小数
			
			String c_ag = new StringBuilder(String.valueOf( zuidashouyi_e_temp)).toString();	
			BigDecimal ag=new BigDecimal(c_ag);
			zuidashouyi_e_temp = ag.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();//保留4位小数
			
			
			
            this.this$2.this$1.this$0.zuidakuisun.setText("￥"+zuidakuisun_e_temp);
            this.this$2.this$1.this$0.zuidashouyi.setText("￥"+zuidashouyi_e_temp);
            
            this.this$2.this$1.this$0.bizhi_kuisun = zuidakuisun_e_temp/this.this$2.this$1.this$0.zuidakuisun_e;
            this.this$2.this$1.this$0.bizhi_yingli = zuidashouyi_e_temp/this.this$2.this$1.this$0.zuidashouyi_e;
      	  	
            this.this$2.this$1.this$0.bizhi_kuisun = 1;
      	  	this.this$2.this$1.this$0.bizhi_yingli = 1;
      	  
            // The break-evens use the strikes stored at load time together with the new net
            // premium.
            this.this$2.this$1.this$0.yingkuipinghengdian = this.this$2.this$1.this$0.xingquanjia + Math.abs(firstqq_xianjia + fourqq_xianjia - secqq_xianjia - thirdqq_xianjia );
            this.this$2.this$1.this$0.yingkuipinghengdian2 = this.this$2.this$1.this$0.xingquanjia4- Math.abs(firstqq_xianjia + fourqq_xianjia - secqq_xianjia - thirdqq_xianjia );
            
      	  	// The predicted price is reset to the current price, so any earlier move of the
      	  	// predicted price is discarded on every pick.
      	  	this.this$2.this$1.this$0.yucegujia = this.this$2.this$1.this$0.dangqiangujia;//预测股价值为当前股价
    	  	this.this$2.this$1.this$0.bizhi_kuisun = 1;  //比例
    	  	this.this$2.this$1.this$0.bizhi_yingli = 1;
    	  	if(this.this$2.this$1.this$0.yucegujia< this.this$2.this$1.this$0.xingquanjia3)
    	  	{
    	  		this.this$2.this$1.this$0.yk_move = this.this$2.this$1.this$0.yucegujia - this.this$2.this$1.this$0.yingkuipinghengdian ;
    	  	}
    	  	else
    	  	{
    	  		this.this$2.this$1.this$0.yk_move = this.this$2.this$1.this$0.yingkuipinghengdian2- this.this$2.this$1.this$0.yucegujia ;
    	  	}
    	  	
            // The chart gets the freshly rounded profit and loss. The fragment's zuidakuisun_e and
            // zuidashouyi_e keep their load-time values.
            this.this$2.this$1.this$0.DrawChart( this.this$2.this$1.this$0.dangqiangujia,this.this$2.this$1.this$0.xingquanjia, this.this$2.this$1.this$0.xingquanjia2, this.this$2.this$1.this$0.xingquanjia3, this.this$2.this$1.this$0.xingquanjia4, 
            		this.this$2.this$1.this$0.yingkuipinghengdian, this.this$2.this$1.this$0.yingkuipinghengdian2, this.this$2.this$1.this$0.yucegujia, zuidashouyi_e_temp,zuidakuisun_e_temp,this.this$2.this$1.this$0.bizhi_kuisun,this.this$2.this$1.this$0.bizhi_yingli,this.this$2.this$1.this$0.yk_move);

            
            // The dialog is the one the button reuses, so it is dismissed only after the redraw.
            this.val$builder.dismiss();
        }
    }
