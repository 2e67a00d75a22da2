/*
 * Once the quote request returns, this callback fills the fragment's four-leg option panel and
 * draws its chart. It shows the first entry's stock price and writes the name, xianjia and
 * xingquanjiage of up to four entries, in list order, into four matching sets of views. It then
 * works out zuidakuisun_e and zuidashouyi_e from the net of the four xianjia values and rounds
 * both to four decimals. From those it derives the two yingkuipinghengdian points and yk_move,
 * then calls DrawChart. The strikes, dangqiangujia and zuidakuisun_e/zuidashouyi_e it stores on
 * the fragment are read back later by the leg-selection item-click listeners.
 */
package com.calmevel.fragment.option.strategy;

import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

import java.math.BigDecimal;
import java.util.List;

    class Option_Strategy_Panzheng_Fragment$16 implements StockApiLoadObjArrayResultListener {
        
        /**
         * Fragment whose views and numeric fields this callback writes; it is also the state
         * shared with the selection dialogs.
         */
        final Option_Strategy_Panzheng_Fragment fragment;


        
        Option_Strategy_Panzheng_Fragment$16(final Option_Strategy_Panzheng_Fragment fragment) {
            super();
            this.fragment = fragment;
        }


        
        public void loadObjArrayResult(Stock_ObjArrayResult result) {
            // The code below touches the fragment's views, so it runs only while the activity
            // exists and is not finishing, the fragment is added, and a result arrived. It also
            // assumes getR1() has at least one element, since get(0) is read without a check.
            if (this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing() || result == null || !this.fragment.isAdded()) {
                return;
            }
            List<Stock_Obj> lists = result.getR1();
            this.fragment.baoxian_xuanzezhenggu.setText(this.fragment.name);
            // stockprice keeps the first entry's price as text, so both price labels show exactly
            // what the server sent.
            this.fragment.stockprice = lists.get(0).getStockPrice();
            this.fragment.stock_curentprice.setText("￥" + this.fragment.stockprice);
            this.fragment.baoxian_daoqigujia.setText("￥" + this.fragment.stockprice);
            // The upper price label is twice the first entry's stock price, parsed as a float: a
            // price of "12.5" is shown as "￥25.0".
            this.fragment.zuidayucegujia.setText("￥" + (Float.parseFloat(lists.get(0).getStockPrice()) * 2.0f));
            // i picks which set of views each entry fills. Only indexes 0 to 3 match a branch, so
            // entries past the fourth are walked but ignored.
            int i = 0;
            
            // Every leg starts at 0, so if fewer than four entries arrive, the missing legs add 0
            // to the sums below instead of failing.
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
	                	this.fragment.baoxian_biaodeqiquan.setText(firstqq_biaoti);
	                	
	                	String firstqq_xianjia_st = ob.getXianjia();	                	
	                	this.fragment.qq_xianjia.setText("￥"+firstqq_xianjia_st);
	                	String firstqq_xingquanjia_st = ob.getXingquanjiage();
	                	this.fragment.qq_xingqanjia.setText("￥"+firstqq_xingquanjia_st);
	                
	                	
	                	// The same getter is parsed again here for arithmetic, while the label
	                	// keeps the raw string; non-numeric text throws NumberFormatException.
	                	firstqq_xianjia = Float.parseFloat(ob.getXianjia());//第一只期权现价
	                	firstqq_xingquanjia = Float.parseFloat(ob.getXingquanjiage());
	                }
	                else if(i==1)//第二组期权
	                {
	                	String secqq_biaoti = ob.getMingcheng();
	                	this.fragment.baoxian_biaodeqiquan2.setText(secqq_biaoti);
	                	
	                	String secqq_xianjia_st = ob.getXianjia();	                	
	                	this.fragment.qq_xianjia2.setText("￥"+secqq_xianjia_st);
	                	
	                	String secqq_xingquanjia_st = ob.getXingquanjiage();
	                	this.fragment.qq_xingqanjia2.setText("￥"+secqq_xingquanjia_st);
	                
	                
	                	secqq_xianjia = Float.parseFloat(ob.getXianjia());
	                	secqq_xingquanjia = Float.parseFloat(ob.getXingquanjiage());
	                	
	                }
	                else if(i==2)//第三组期权
	                {
	                	String thirdqq_biaoti = ob.getMingcheng();
	                	this.fragment.baoxian_biaodeqiquan3.setText(thirdqq_biaoti);
	                	
	                	String thirdqq_xianjia_st = ob.getXianjia();	                	
	                	this.fragment.qq_xianjia3.setText("￥"+thirdqq_xianjia_st );
	                	
	                	String thirdqq_xingquanjia_st = ob.getXingquanjiage();
	                	this.fragment.qq_xingqanjia3.setText("￥"+thirdqq_xingquanjia_st);
	                
	                
	                	thirdqq_xianjia = Float.parseFloat(ob.getXianjia());
	                	thirdqq_xingquanjia = Float.parseFloat(ob.getXingquanjiage());
	                	
	                }
	                else if(i==3)//第四组期权
	                {
	                	String fourthqq_biaoti = ob.getMingcheng();
	                	this.fragment.baoxian_biaodeqiquan4.setText(fourthqq_biaoti);
	                	
	                	String fourthqq_xianjia_st = ob.getXianjia();	                	
	                	this.fragment.qq_xianjia4.setText("￥"+fourthqq_xianjia_st);
	                	
	                	String fourthqq_xingquanjia_st = ob.getXingquanjiage();
	                	this.fragment.qq_xingqanjia4.setText("￥"+fourthqq_xingquanjia_st);
	                
	                	fourqq_xianjia = Float.parseFloat(ob.getXianjia());
	                	fourqq_xingquanjia = Float.parseFloat(ob.getXingquanjiage());
	                	
	                }
					// i advances once per entry, whether or not a branch matched.
					i++;
			}
            

			// The strikes are stored on the fragment because DrawChart and the item-click
			// listeners use xingquanjia and xingquanjia4 for the yingkuipinghengdian points.
			this.fragment.xingquanjia = firstqq_xingquanjia;//存储第一个的行权价
			this.fragment.xingquanjia2 = secqq_xingquanjia;//存储第二个的行权价
			this.fragment.xingquanjia3 = thirdqq_xingquanjia;//存储第三个的行权价
			this.fragment.xingquanjia4 = fourqq_xingquanjia  ;//存储第四个的行权价

			// Example: with xianjia values 1.2, 0.5, 0.4 and 1.0, the net is 1.2 + 1.0 - 0.5 - 0.4
			// = 1.3. With first and second strikes 10 and 12, zuidashouyi_e is 12 - 10 - 1.3 =
			// 0.7.
			this.fragment.zuidakuisun_e = Math.abs(firstqq_xianjia + fourqq_xianjia - secqq_xianjia - thirdqq_xianjia);//最大亏损
			this.fragment.zuidashouyi_e = (secqq_xingquanjia - firstqq_xingquanjia -  Math.abs(firstqq_xianjia + fourqq_xianjia - secqq_xianjia - thirdqq_xianjia ));//最大收益
			
			// Rounding goes through String.valueOf(float), so the BigDecimal starts from the
			// float's short decimal text, not its exact binary value. It is rounded half-up to 4
			// places, so 1.30004 becomes 1.3000 and is stored again as float 1.3.
			String c_ap = new StringBuilder(String.valueOf( this.fragment.zuidakuisun_e)).toString();	
			BigDecimal ap=new BigDecimal(c_ap);
			this.fragment.zuidakuisun_e = ap.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();//保留4位小数
			
			String c_ag = new StringBuilder(String.valueOf( this.fragment.zuidashouyi_e)).toString();	
			BigDecimal ag=new BigDecimal(c_ag);
			this.fragment.zuidashouyi_e = ag.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();//保留4位小数
			
			
            
            // Concatenating a float drops trailing zeros, so 1.3000 is shown as "￥1.3".
            this.fragment.zuidakuisun.setText("￥"+this.fragment.zuidakuisun_e);
            this.fragment.zuidashouyi.setText("￥"+this.fragment.zuidashouyi_e);
            // dangqiangujia is the first entry's price as a float; later it seeds yucegujia here
            // and in the item-click listeners.
            this.fragment.dangqiangujia = Float.parseFloat(lists.get(0).getStockPrice());
            // The lower point is the first strike plus the net, and the upper is the fourth strike
            // minus it. With strikes 10 and 14 and net 1.3, they are 11.3 and 12.7.
            this.fragment.yingkuipinghengdian = this.fragment.xingquanjia + Math.abs(firstqq_xianjia + fourqq_xianjia - secqq_xianjia - thirdqq_xianjia );
            this.fragment.yingkuipinghengdian2 = this.fragment.xingquanjia4 - Math.abs(firstqq_xianjia + fourqq_xianjia - secqq_xianjia - thirdqq_xianjia );
            
            // newKuiSun and newYingLi take the rounded values as the amounts drawn on the chart.
            this.fragment.newKuiSun = this.fragment.zuidakuisun_e;
            this.fragment.newYingLi = this.fragment.zuidashouyi_e;
      	  
            // The predicted price starts at the current price, and both bizhi ratios start at 1.
            this.fragment.yucegujia = this.fragment.dangqiangujia;
            this.fragment.bizhi_kuisun = 1;
      	  	this.fragment.bizhi_yingli = 1;
      	  	// Below the third strike, yk_move is measured from the lower point; otherwise it is
      	  	// measured from the upper one. A price of 11.0 with a third strike of 13 gives 11.0 -
      	  	// 11.3 = -0.3.
      	  	if(this.fragment.yucegujia< this.fragment.xingquanjia3)
      	  	{
      	  		this.fragment.yk_move = this.fragment.yucegujia - this.fragment.yingkuipinghengdian ;
      	  	}
      	  	else
      	  	{
      	  		this.fragment.yk_move = this.fragment.yingkuipinghengdian2- this.fragment.yucegujia ;
      	  	}
      	  		
            // All the values computed above are handed to DrawChart in one call, so it can only
            // run after every field it reads has been set.
            this.fragment.DrawChart( this.fragment.dangqiangujia,this.fragment.xingquanjia, this.fragment.xingquanjia2, this.fragment.xingquanjia3, this.fragment.xingquanjia4, 
            		this.fragment.yingkuipinghengdian, this.fragment.yingkuipinghengdian2, this.fragment.yucegujia, this.fragment.newYingLi,this.fragment.newKuiSun,this.fragment.bizhi_kuisun,this.fragment.bizhi_yingli,this.fragment.yk_move);
        }	
    }
