package com.calmevel.fragment.option.strategy;

import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

import java.math.BigDecimal;
import java.util.List;

    /**
     * Result listener for the first quote load. It fills the four option rows, computes the
     * strategy's maximum loss, maximum profit and break-even points, and then draws the chart.
     */
    class Option_Strategy_Panzheng_Fragment$16 implements StockApiLoadObjArrayResultListener {
        
        final Option_Strategy_Panzheng_Fragment this$0;


        
        Option_Strategy_Panzheng_Fragment$16(final Option_Strategy_Panzheng_Fragment fragment) {
            super();
            this.this$0 = fragment;
        }


        
        public void loadObjArrayResult(Stock_ObjArrayResult result) {
            // The result is dropped when the fragment is detached or its activity is gone or
            // finishing, so no view is touched after teardown. A null result is also ignored.
            if (this.this$0.getActivity() == null || this.this$0.getActivity().isFinishing() || result == null || !this.this$0.isAdded()) {
                return;
            }
            // The first entry supplies the underlying stock price, so an empty list throws at
            // get(0) before any option row is filled.
            List<Stock_Obj> lists = result.getR1();
            this.this$0.baoxian_xuanzezhenggu.setText(this.this$0.name);
            this.this$0.stockprice = lists.get(0).getStockPrice();
            this.this$0.stock_curentprice.setText("￥" + this.this$0.stockprice);
            this.this$0.baoxian_daoqigujia.setText("￥" + this.this$0.stockprice);
            // The top of the predicted-price range is twice the current price. For example, 12.5
            // gives 25.0.
            this.this$0.zuidayucegujia.setText("￥" + (Float.parseFloat(lists.get(0).getStockPrice()) * 2.0f));
            // i is the position in the list. Only entries 0 to 3 fill option rows, and any further
            // entries are ignored. A leg with no entry keeps 0 for its price and strike in the
            // math below.
            int i = 0;
            
            float firstqq_xianjia = 0F;
            float secqq_xianjia = 0F;
			float thirdqq_xianjia = 0F;
            float fourqq_xianjia = 0F;  
            float firstqq_xingquanjia = 0F;
            float secqq_xingquanjia = 0F;
            float thirdqq_xingquanjia = 0F;
            float fourqq_xingquanjia = 0F;

            for (Stock_Obj ob:lists) {	

					if(i==0)//第一组期权
	                {
	                	String firstqq_biaoti = ob.getMingcheng();
	                	this.this$0.baoxian_biaodeqiquan.setText(firstqq_biaoti);
	                	
	                	String firstqq_xianjia_st = ob.getXianjia();	                	
	                	this.this$0.qq_xianjia.setText("￥"+firstqq_xianjia_st);
	                	String firstqq_xingquanjia_st = ob.getXingquanjiage();
	                	this.this$0.qq_xingqanjia.setText("￥"+firstqq_xingquanjia_st);
	                
	                	
	                	// The labels show the raw text, while the parsed floats feed the math.
	                	// Text that is not a number makes parseFloat throw and aborts the whole
	                	// update.
	                	firstqq_xianjia = Float.parseFloat(ob.getXianjia());//第一只期权现价
	                	firstqq_xingquanjia = Float.parseFloat(ob.getXingquanjiage());
	                }
	                else if(i==1)//第二组期权
	                {
	                	String secqq_biaoti = ob.getMingcheng();
	                	this.this$0.baoxian_biaodeqiquan2.setText(secqq_biaoti);
	                	
	                	String secqq_xianjia_st = ob.getXianjia();	                	
	                	this.this$0.qq_xianjia2.setText("￥"+secqq_xianjia_st);
	                	
	                	String secqq_xingquanjia_st = ob.getXingquanjiage();
	                	this.this$0.qq_xingqanjia2.setText("￥"+secqq_xingquanjia_st);
	                
	                
	                	secqq_xianjia = Float.parseFloat(ob.getXianjia());
	                	secqq_xingquanjia = Float.parseFloat(ob.getXingquanjiage());
	                	
	                }
	                else if(i==2)//第三组期权
	                {
	                	String thirdqq_biaoti = ob.getMingcheng();
	                	this.this$0.baoxian_biaodeqiquan3.setText(thirdqq_biaoti);
	                	
	                	String thirdqq_xianjia_st = ob.getXianjia();	                	
	                	this.this$0.qq_xianjia3.setText("￥"+thirdqq_xianjia_st );
	                	
	                	String thirdqq_xingquanjia_st = ob.getXingquanjiage();
	                	this.this$0.qq_xingqanjia3.setText("￥"+thirdqq_xingquanjia_st);
	                
	                
	                	thirdqq_xianjia = Float.parseFloat(ob.getXianjia());
	                	thirdqq_xingquanjia = Float.parseFloat(ob.getXingquanjiage());
	                	
	                }
	                else if(i==3)//第四组期权
	                {
	                	String fourthqq_biaoti = ob.getMingcheng();
	                	this.this$0.baoxian_biaodeqiquan4.setText(fourthqq_biaoti);
	                	
	                	String fourthqq_xianjia_st = ob.getXianjia();	                	
	                	this.this$0.qq_xianjia4.setText("￥"+fourthqq_xianjia_st);
	                	
	                	String fourthqq_xingquanjia_st = ob.getXingquanjiage();
	                	this.this$0.qq_xingqanjia4.setText("￥"+fourthqq_xingquanjia_st);
	                
	                	fourqq_xianjia = Float.parseFloat(ob.getXianjia());
	                	fourqq_xingquanjia = Float.parseFloat(ob.getXingquanjiage());
	                	
	                }
					i++;
			}
            

			// These stored strikes are what the item-click handlers later use for the break-evens,
			// because those handlers do not reparse them.
			this.this$0.xingquanjia = firstqq_xingquanjia;//存储第一个的行权价
			this.this$0.xingquanjia2 = secqq_xingquanjia;//存储第二个的行权价
			this.this$0.xingquanjia3 = thirdqq_xingquanjia;//存储第三个的行权价
			this.this$0.xingquanjia4 = fourqq_xingquanjia  ;//存储第四个的行权价

			// The net premium is |p1 + p4 - p2 - p3|, and it is the maximum loss. For example, 1.2
			// + 0.3 - 0.8 - 0.5 = 0.2. The maximum profit is strike2 - strike1 - net, for example
			// 11 - 10 - 0.2 = 0.8.
			this.this$0.zuidakuisun_e = Math.abs(firstqq_xianjia + fourqq_xianjia - secqq_xianjia - thirdqq_xianjia);//最大亏损
			this.this$0.zuidashouyi_e = (secqq_xingquanjia - firstqq_xingquanjia -  Math.abs(firstqq_xianjia + fourqq_xianjia - secqq_xianjia - thirdqq_xianjia ));//最大收益
			
			// Rounding goes through the float's shortest decimal string, so BigDecimal does not
			// see the binary expansion. For example, 0.20000005 becomes 0.2000.
			String c_ap = new StringBuilder(String.valueOf( this.this$0.zuidakuisun_e)).toString();	
			BigDecimal ap=new BigDecimal(c_ap);
			this.this$0.zuidakuisun_e = ap.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();//保留4位小数
			
			String c_ag = new StringBuilder(String.valueOf( this.this$0.zuidashouyi_e)).toString();	
			BigDecimal ag=new BigDecimal(c_ag);
			this.this$0.zuidashouyi_e = ag.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();//保留4位小数
			
			
            
            this.this$0.zuidakuisun.setText("￥"+this.this$0.zuidakuisun_e);
            this.this$0.zuidashouyi.setText("￥"+this.this$0.zuidashouyi_e);
            this.this$0.dangqiangujia = Float.parseFloat(lists.get(0).getStockPrice());
            // The lower break-even is strike1 + net and the upper one is strike4 - net. For
            // example, 10 + 0.2 = 10.2 and 13 - 0.2 = 12.8.
            this.this$0.yingkuipinghengdian = this.this$0.xingquanjia + Math.abs(firstqq_xianjia + fourqq_xianjia - secqq_xianjia - thirdqq_xianjia );
            this.this$0.yingkuipinghengdian2 = this.this$0.xingquanjia4 - Math.abs(firstqq_xianjia + fourqq_xianjia - secqq_xianjia - thirdqq_xianjia );
            
            // These values are the baseline that the chart starts from. The item-click handlers
            // leave them unchanged.
            this.this$0.newKuiSun = this.this$0.zuidakuisun_e;
            this.this$0.newYingLi = this.this$0.zuidashouyi_e;
      	  
            this.this$0.yucegujia = this.this$0.dangqiangujia;
            this.this$0.bizhi_kuisun = 1;
      	  	this.this$0.bizhi_yingli = 1;
      	  	// Below strike3, yk_move is the distance above the lower break-even; otherwise it is
      	  	// the distance below the upper one. For example, a price of 11 with strike3 at 12
      	  	// gives 11 - 10.2 = 0.8.
      	  	if(this.this$0.yucegujia< this.this$0.xingquanjia3)
      	  	{
      	  		this.this$0.yk_move = this.this$0.yucegujia - this.this$0.yingkuipinghengdian ;
      	  	}
      	  	else
      	  	{
      	  		this.this$0.yk_move = this.this$0.yingkuipinghengdian2- this.this$0.yucegujia ;
      	  	}
      	  		
            // The argument order matters: price, the four strikes, the two break-evens, the
            // predicted price, profit, loss, the two ratios, and then yk_move.
            this.this$0.DrawChart( this.this$0.dangqiangujia,this.this$0.xingquanjia, this.this$0.xingquanjia2, this.this$0.xingquanjia3, this.this$0.xingquanjia4, 
            		this.this$0.yingkuipinghengdian, this.this$0.yingkuipinghengdian2, this.this$0.yucegujia, this.this$0.newYingLi,this.this$0.newKuiSun,this.this$0.bizhi_kuisun,this.this$0.bizhi_yingli,this.this$0.yk_move);
        }	
    }
