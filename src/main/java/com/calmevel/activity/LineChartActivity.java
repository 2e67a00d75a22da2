/*
 * Shows a 30-day chart for one stock that switches between two series: ZJE values, held in
 * listsList, and RQYE values, held in listsList2. Each series is fetched once through
 * appContext.RZRQTrend and cached in its list, so later switches redraw from memory. For a chosen
 * day index, init1 and init2 work out the series range, fill the chart arrays, and write the day's
 * date, amount, close price, daily change and compound growth rate into the text views. The seek
 * bar turns its progress into a day index and re-runs whichever init the field type selects. The
 * range fields max, min, max1 and min1 are shared by both inits, and each run overwrites them.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.util.DataUtils;
import com.calmevel.util.sina.SinaDataStock;
import com.calmevel.view.RZRQCurveChartView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Relies on Base_Activity for appContext, the title helpers and the base initView and onClick that
 * this class extends.
 */
public class LineChartActivity extends Base_Activity {

	private RZRQCurveChartView curvechartview;
	private TextView tishiView;
	private TextView dizhi;
	private TextView fengzhi;
	/**
	 * Number of days asked of RZRQTrend; the chart titles name the same thirty days.
	 */
	private static final int COUNT = 30; 
	/**
	 * Close-price range of the list last drawn, passed to setDataNow for the price line.
	 */
	private float max1;
	private float min1;
	/**
	 * Range of the series in units of 10,000 (万元) last drawn, passed to setData together with the
	 * peak and trough indexes.
	 */
	private long max ;
	private long min ;
	int type = 1;//默认是多空走势，另一个是做空趋势

	private TextView stocknamecode;
	TextView sanshiribianhua,dangriRZRQ;
	private TextView qishiriqi;
	private TextView dangqianriqi;
	private TextView jieshuriqi;
	private TextView dangrirongzirongquanjinge;
	private TextView dangrigujia;
	private TextView dangribiandonglv;
	private TextView fuherizengzhanglv;


	Button duokongzoushi ,zuokongzoushi;
	SeekBar seekBar1;

 
	/**
	 * Trend key sent to RZRQTrend. It is "ZJE" while listsList is shown and "RQYE" while
	 * listsList2 is shown, matching the getter each init reads.
	 */
	String WHATTREND = "ZJE";
	String code;
	private String name;

	/**
	 * Cache for the ZJE series. Once filled, initData redraws from it instead of requesting again.
	 */
	List<Stock_Obj> listsList = new ArrayList<Stock_Obj>();
	
	

	private String datemin;
	private String datemax;
	private String rate;
	private String m;
	private String m2;
	private float compoundGrowth;
	private float dailyChangeRate;
	private String dailyChangeRateText;
	private String s2fuherizengzhanglv;
	private String sfuherizengzhanglv;
	private String rate2;
	private String dailyChangeRateText2;

	


	
	/**
	 * Redraws the chart and labels from listsList with day pos as the selected day. Nothing
	 * changes when the list is empty or pos is past its end.
	 */
	final void init1( int  pos){
		
		
		int fengzhipos = 0;
		int dizhipos = 0;
		
		int size = listsList.size();
		
		if (size != 0 && size >pos) {
			
			long data1[]=new long[size];
			float data2[]=new float[size];
			
			// The cast applies to the parsed double before the division, so the division is on
			// longs and truncates. For example, 123456789.0 becomes 123456789 and then 12345,
			// shown as 12345万元.
			max =(long) Double.parseDouble(listsList.get(0).getZJE())/10000;
			min =(long) Double.parseDouble(listsList.get(0).getZJE())/10000;
			
			datemin = listsList.get(0).getInfoDate();
			datemax = listsList.get(0).getInfoDate();		
			
			max1 = listsList.get(0).getClosePrice();
			min1 = listsList.get(0).getClosePrice();
			
			// The chosen day supplies the header date, amount and price; the loop below still
			// scans every day for the range.
			String date = listsList.get(pos).getInfoDate();
			long danritrzjs2 = (long)Double.parseDouble(listsList.get(pos).getZJE())/10000;
			
			// Keeps the text before the first space, drops its first five characters, turns each
			// slash into 月 and appends 日.
			dangqianriqi.setText(date.split(" ")[0].substring(5).replace("/", "月")+"日");
			dangrirongzirongquanjinge.setText(DataUtils.fmtMicrometer(danritrzjs2+"")+"万元");
			dangrigujia.setText(listsList.get(pos).getClosePrice()+"元");
			
			String jieshuri = listsList.get(size-1).getInfoDate();
			jieshuriqi.setText(jieshuri.split(" ")[0].substring(5));
			
			String qishi = listsList.get(0).getInfoDate();
			qishiriqi.setText(qishi.split(" ")[0].substring(5));
			
			
			
			for(int j = 0; j < size; j++){

				data1[j] = (long)Float.parseFloat(listsList.get(j).getZJE())/10000;
				data2[j] = listsList.get(j).getClosePrice();
				
				

				/**
				 * 找出区间内的最大值和最小值
				 */
				long max0 =(long) Double.parseDouble(listsList.get(j).getZJE())/10000;
				float max3 = listsList.get(j).getClosePrice();
				
				// Strict comparisons keep the earliest day when values tie. fengzhipos ends up as
				// the index of the lowest value and dizhipos as the index of the highest, and both
				// go to setData in that order.
				if (min > max0) {

					min = max0;
					datemin = listsList.get(j).getInfoDate();
					
					fengzhipos = j;
				}
				
				if (max < max0) {
					max = max0;
					datemax = listsList.get(j).getInfoDate();
					
					dizhipos = j;
				}

			
				// The close prices get their own range because setDataNow scales the price line
				// separately from the amount line.
				if (min1 > max3) {
					min1 = max3;
				}
				
				if (max1 < max3) {
					max1 = max3;
				}

			}

			dizhi.setText("底值 "+DataUtils.fmtMicrometer(min+"")+"万元  "+"("+ datemin.split(" ")[0].substring(5)+")");
			fengzhi.setText("峰值 "+DataUtils.fmtMicrometer(max+"")+"万元  "+"("+datemax.split(" ")[0].substring(5)+")");
	
			
			curvechartview.setData(data1, size,max,min ,pos , dizhipos, fengzhipos);
			curvechartview.setDataNow(data2, size,max1,min1);
			// Forces the chart to repaint with the arrays just handed to it.
			curvechartview.invalidate();
			
			
			String en  = listsList.get(size-1).getZJE();
			String st = listsList.get(0).getZJE();
			
			
		   // Compound daily growth from the first day to the last, in percent:
		   // ((last/first)^(1/(size-1)) − 1) × 100. For example, first 100, last 121 and size 3
		   // give 1.21^0.5 = 1.1, so 10.0.
		   m = String.valueOf((Math.pow(Double.parseDouble(en)/Double.parseDouble(st), 1.0 / (size-1))-1.0)*100.0);
		   // The result is matched as text: "NaN" is shown as is, "Infinity" is shown as 0%, and
		   // anything else is rounded half-up to two decimals before % is appended.
		   if(m.equals("NaN")){
			   sfuherizengzhanglv = "NaN";
		   }else if(m.equals("Infinity")){
			   sfuherizengzhanglv = "0%";
		   }else{
			   compoundGrowth = new BigDecimal(m).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
			   sfuherizengzhanglv = compoundGrowth + "%";
		   }
		   fuherizengzhanglv.setText(sfuherizengzhanglv);
		   
		   // The change is measured against the previous day, so day 0 has none and shows 0%.
		   if((pos != 0) && (size > pos)){
			 
			   
			   String data1_0 = listsList.get(pos).getZJE();
			   String data1_1 = listsList.get(pos-1).getZJE();
			   // Percent change from the previous day. For example, 200 to 210 gives (210 − 200) /
			   // 200 × 100 = 5.0. The same NaN and Infinity handling follows.
			   rate = String.valueOf((Double.parseDouble(data1_0)-Double.parseDouble(data1_1))/Double.parseDouble(data1_1)* 100.0);
			   if(rate.equals("NaN")){
				   dailyChangeRateText = "NaN";
			   }else if(rate.equals("Infinity")){
				   dailyChangeRateText = "0%";
			   }else{
				   dailyChangeRate = new BigDecimal(rate).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
				   dailyChangeRateText = (dailyChangeRate + "%");
			   }
			   dangribiandonglv.setText(dailyChangeRateText);

		   }else{
			   dangribiandonglv.setText("0%");

		   }
		   
		  
			
		}
	}
	
/**
 * Mirrors init1 over listsList2 and its RQYE values, writing into the same views and shared range
 * fields.
 */
final void init2( int  pos){
		
		
		int fengzhipos = 0;
		int dizhipos = 0;
		
		int size = listsList2.size();
		
		if (size != 0) {
			
			long data1[]=new long[size];
			float data2[]=new float[size];
			
			max =(long) Double.parseDouble(listsList2.get(0).getRQYE())/10000;
			min =(long) Double.parseDouble(listsList2.get(0).getRQYE())/10000;
			
			datemin = listsList2.get(0).getInfoDate();
			datemax = listsList2.get(0).getInfoDate();
			
			
			max1 = listsList2.get(0).getClosePrice();
			min1 = listsList2.get(0).getClosePrice();
			
			String date = listsList2.get(pos).getInfoDate();
			long danritrzjs2 = (long)Double.parseDouble(listsList2.get(pos).getRQYE())/10000;
			
			
			dangqianriqi.setText(date.split(" ")[0].substring(5).replace("/", "月")+"日");
			dangrirongzirongquanjinge.setText(DataUtils.fmtMicrometer(danritrzjs2+"")+"万元");
			dangrigujia.setText(listsList2.get(pos).getClosePrice()+"元");
			
			String jieshuri = listsList2.get(size-1).getInfoDate();
			jieshuriqi.setText(jieshuri.split(" ")[0].substring(5));
			
			String qishi = listsList2.get(0).getInfoDate();
			qishiriqi.setText(qishi.split(" ")[0].substring(5));
			
			
			
			for(int j = 0; j < size; j++){

				data2[j] = listsList2.get(j).getClosePrice();
				data1[j] = (long)Double.parseDouble(listsList2.get(j).getRQYE())/10000;
				
				

				/**
				 * 找出区间内的最大值和最小值
				 */
				long max0 =(long) Double.parseDouble(listsList2.get(j).getRQYE())/10000;
				float max3 = listsList2.get(j).getClosePrice();
				// The else branch loses nothing: a value low enough to become the new minimum is
				// below the current maximum, so it could not raise it.
				if (min > max0) {
					min = max0;
					datemin = listsList2.get(j).getInfoDate();
					fengzhipos = j;
				}else{
					if (max < max0) {
						max = max0;
					    datemax = listsList2.get(j).getInfoDate();
					    dizhipos = j;
					}
				}
				

			
				if (min1 > max3) {
					min1 = max3;
				}
				
				if (max1 < max3) {
					max1 = max3;
				}
			}

			dizhi.setText("底值 "+DataUtils.fmtMicrometer(min+"")+"万元  "+"("+ datemin.split(" ")[0].substring(5)+")");
			fengzhi.setText("峰值 "+DataUtils.fmtMicrometer(max+"")+"万元  "+"("+datemax.split(" ")[0].substring(5)+")");
			
			curvechartview.setData(data1, size,max,min ,pos , dizhipos, fengzhipos);
			curvechartview.setDataNow(data2, size,max1,min1);
			curvechartview.invalidate();
			
			String data1_0 = listsList2.get(0).getRQYE();
			// Same compound-growth formula as in init1, from the first RQYE value to the last.
			m2 = String.valueOf((Math.pow(Double.parseDouble(listsList2.get(size-1).getRQYE())/Double.parseDouble(data1_0), 1.0 / (size-1))-1.0)*100.0);
			if(m2.equals("NaN")){
				s2fuherizengzhanglv = "NaN";
			}else if(m2.equals("Infinity")){
				s2fuherizengzhanglv = "0%";
			}else{
				compoundGrowth = new BigDecimal(m2).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
				s2fuherizengzhanglv = compoundGrowth + "%";
			}
			fuherizengzhanglv.setText(s2fuherizengzhanglv);
		   
		   if((pos != 0) && (size > pos)){
			    
			   
			   String data1_00 = listsList2.get(pos).getRQYE();
			   String data1_11 = listsList2.get(pos-1).getRQYE();
			   // Same previous-day percent change as in init1, applied to RQYE values.
			   rate2 =String.valueOf(((Double.parseDouble(data1_00)-Double.parseDouble(data1_11))/Double.parseDouble(data1_11))* 100);
				  if(rate2.equals("NaN") ){
					  dailyChangeRateText2 ="NaN";
				  }else if(rate2.equals("Infinity") ){
					  dailyChangeRateText2 ="0%";
				  }else{
					  dailyChangeRate =new BigDecimal(rate2).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
					  dailyChangeRateText2 = (dailyChangeRate + "%");
				  }
				   
			   dangribiandonglv.setText(dailyChangeRateText2);
			   

		   }else{
			   dangribiandonglv.setText("0%");
		   }
		   
		   
			
		}
	}

    /**
     * Draws day 0 from the cache if listsList is filled. Otherwise it requests the data, but only
     * when appContext reports a connection; with no connection nothing is drawn.
     */
    final void initData(String category, String code1, String trend,
			int day) {
		if(listsList.size()!=0) {
			init1(0);
		}else{
			if (appContext.NetConnect()) {

			appContext.RZRQTrend(category, code1, trend, day).setDataDownloadListener(
					new StockApiLoadObjArrayResultListener() {
						
						@Override
						public void loadObjArrayResult(Stock_ObjArrayResult result) {
							// A null result leaves the cache and the screen unchanged, so a later
							// call will request again.
							if (result!=null) {
								
								List<Stock_Obj> list = result.getR1();
								// Clearing before adding keeps a repeated response from doubling
								// the series.
								listsList.clear();
								listsList.addAll(list);
								init1(0);
								
							}
						}
					});
		   }


		  }
		
	 }
	
	
	/**
	 * Cache for the RQYE series, filled and reused by initData2 in the same way listsList is by
	 * initData.
	 */
	List<Stock_Obj> listsList2 = new ArrayList<Stock_Obj>();
	
	
    /**
     * Same flow as initData, but it fills listsList2 and draws through init2.
     */
    final void initData2(String category, String code1, String trend,
			int day) {
		if(listsList2.size()!=0) {
			init2(0);
		}else{
			if (appContext.NetConnect()) {

				appContext.RZRQTrend(category, code1, trend, day).setDataDownloadListener(
						new StockApiLoadObjArrayResultListener() {
							
							@Override
							public void loadObjArrayResult(Stock_ObjArrayResult result) {
								if (result!=null) {
									
									List<Stock_Obj> list = result.getR1();
									listsList2.clear();
									listsList2.addAll(list);
									init2(0);
									
								}
							}
						});
			   }
		}

	 }
    
    

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The intent extras are read before initView, which prints name and code into
		// stocknamecode.
		code = getIntent().getStringExtra("CODE");
		name = getIntent().getStringExtra("NAME");
		setContentView(R.layout.activity_line_chart);
		initView(this);
		initData("个股", code, WHATTREND, COUNT);
		
		
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		switch (id) {
		// The back area in the title bar closes the screen; every other id falls through.
		case R.id.top_left_layout_back:
			finish();
			break;


		default:
			break;
		}
	}
	
	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		
		setTitleLeftImageBack();
		setTitle("多空走势", false);
		
		tishiView = (TextView) activity.findViewById(R.id.tishi);
		// The two leading spaces let the first one be replaced by the check icon through the
		// ImageSpan on range 0..1, leaving a gap before the text.
		SpannableStringBuilder ssb = new SpannableStringBuilder("  "+getString(R.string.is_gangnean)+"   ");  
        ImageSpan span=new ImageSpan(activity,R.drawable.ic_duigou_seleted);  
        ssb.setSpan(span, 0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
        tishiView.setText(ssb);
		
        dangriRZRQ = (TextView) activity.findViewById(R.id.dangriRZRQ); 

        duokongzoushi  = (Button) activity.findViewById(R.id.duokongzoushi);
        zuokongzoushi  = (Button) activity.findViewById(R.id.zuokongzoushi);

		duokongzoushi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setTitle("多空走势", false);
				duokongzoushi.setBackgroundResource(R.drawable.jymx_duikong_seleted_btn);
				zuokongzoushi.setBackgroundResource(R.drawable.jymx_anniu_normal_bg_btn);
				// type is set before setProgress below, so any listener callback it triggers
				// re-renders the newly chosen list.
				type	=	1;

				WHATTREND = "ZJE";
				initData("个股", code, WHATTREND, COUNT);
				// Moves the thumb back to the start to match the day-0 view initData draws.
				seekBar1.setProgress(0);
				
				dangriRZRQ.setText("当日融资额");
				sanshiribianhua.setText("30日融资做多资金走势图");
			}
		});
		
		zuokongzoushi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setTitle("做空走势", false);
				duokongzoushi.setBackgroundResource(R.drawable.jymx_duikong_normal_btn);
				zuokongzoushi.setBackgroundResource(R.drawable.jymx_anniu_seleted_bg_btn);
				// Selects listsList2 for the seek bar before the reset below.
				type = 2;
				
				WHATTREND = "RQYE";
				initData2("个股", code, WHATTREND, COUNT);
				seekBar1.setProgress(0);
				
				
				dangriRZRQ.setText("当日融券额");
				sanshiribianhua.setText("30日融券做空资金走势图");
			}
		});
		
		stocknamecode = (TextView) activity.findViewById(R.id.stocknamecode); 
		// Shows the intent's name with the code after it passes through SinaDataStock.formatNumber
		// and is upper-cased.
		stocknamecode.setText(name+"("+SinaDataStock.formatNumber(code).toUpperCase()+")");
		
		sanshiribianhua = (TextView) activity.findViewById(R.id.sanshiribianhua); 
		sanshiribianhua.setText("30日融资做多资金走势图");
		
		fengzhi = (TextView) activity.findViewById(R.id.fengzhi); 
		
		curvechartview = (RZRQCurveChartView) activity.findViewById(R.id.curvechartview); 
		
		dizhi = (TextView) activity.findViewById(R.id.dizhi); 
		
		seekBar1 = (SeekBar) activity.findViewById(R.id.seekBar1);
		seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// type decides which cached list the progress maps onto.
				if (type == 1) {
					int size = listsList.size();
					if(size != 0){
						for(int i= 1 ;i<=size;i++){
							// Day i−1 covers the integer percent range (i−1)·100/size to
							// i·100/size. With size 30, day 0 covers 0..3 and day 1 covers 3..6.
							// At progress 3 both match, init runs twice, and the later call (day
							// 1) is what stays on screen.
							if((((i-1)*100)/size<= progress) && ((i*100)/size>= progress)){
								init1((i-1));
							}
						}
					}
				} else if (type == 2) {
					int size = listsList2.size();
					if(size != 0){
						for(int i= 1 ;i<=size;i++){
							if((((i-1)*100)/size<= progress) && ((i*100)/size>= progress)){
								init2((i-1));
							}
						}
					}

				}

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

		});
		
		qishiriqi = (TextView) activity.findViewById(R.id.qishiriqi); 
		
		dangqianriqi = (TextView) activity.findViewById(R.id.dangqianriqi); 
		
		jieshuriqi = (TextView) activity.findViewById(R.id.jieshuriqi); 
		
		dangrirongzirongquanjinge = (TextView) activity.findViewById(R.id.dangrirongzirongquanjinge); 
		
		dangrigujia = (TextView) activity.findViewById(R.id.dangrigujia); 

		dangribiandonglv = (TextView) activity.findViewById(R.id.dangribiandonglv); 
		
		fuherizengzhanglv = (TextView) activity.findViewById(R.id.fuherizengzhanglv); 
		
		// Called last so that every text view and the chart the inits write to has already been
		// looked up.
		initData("个股", code, WHATTREND, COUNT);
		
		
	}
	
	
}
