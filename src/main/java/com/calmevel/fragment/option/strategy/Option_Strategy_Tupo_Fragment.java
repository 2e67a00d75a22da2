/*
 * Shows a two-option strategy for the stock passed in the host activity's intent. It loads two
 * recommended options, fills the price, strike and name fields, works out maximum loss, maximum
 * gain and two breakeven prices from the option prices, and passes them to a chart view.
 * onCreateView reads the intent extras. onViewCreated then binds every view, wires the pickers and
 * calls initData, whose asynchronous result writes the shared float fields and draws the chart.
 * Tapping either price row fetches a paged option list into one shared dialog, and picking an
 * entry redraws the chart from the same fields. Each network callback checks that the activity is
 * alive and the fragment attached before touching views.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TableRow;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.adapter.ListSelectAdapter;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.view.ChartView_Tupo;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.List;

public class Option_Strategy_Tupo_Fragment extends Fragment implements OnClickListener{
	/**
	 * Taken from the activity's application context in onCreateView. Used for the connectivity
	 * check and for every data request.
	 */
	AppContext appContext;
	/**
	 * name and code come from intent extras. stockprice also comes from the intent, falls back to
	 * "0" when absent, and is replaced by the server price in initData.
	 */
	String name,code,stockprice;
	/**
	 * Page index of the option list, shared by both pickers. Each picker resets it to 1 when it
	 * opens, and the scroll loader advances it.
	 */
	int page=1;
	/**
	 * Strategy state shared by initData and both pickers. These are the current and predicted
	 * prices, the two strikes and the two breakevens that feed DrawChart.
	 */
	float dangqiangujia=0,yingkuipinghengdian=0,yingkuipinghengdian2=0,xingquanjia=0,xingquanjia2=0,yucegujia=0;
	/**
	 * The two ratio fields are set to 1 before every chart draw in the shown code.
	 */
	float bizhi_kuisun=0,bizhi_yingli=1,yk_move=0;
	float newKuiSun=0,newYingLi=0;
	/**
	 * Baseline maximum loss and gain from initData, rounded to four decimals.
	 */
	float zuidakuisun_e,zuidashouyi_e;
	boolean isoncl1=true;
	private EditText stock_count;
	TextView stock_curentprice ;
	TextView baoxian_biaodeqiquan;
	TextView baoxian_biaodeqiquan2;
	EditText qq_count ;
	EditText qq_count2 ;
	TextView qq_xianjia ;
	TextView qq_xingqanjia ;
	TextView qq_xianjia2 ;
	TextView qq_xingqanjia2 ;
	TextView baoxian_daoqigujia ;
	private TextView baoxian_xuanzezhenggu ;
	TextView zuidakuisun;
	TextView zuidashouyi;
	TextView zuidayucegujia;
	private TableRow qiquanjiage;
	private TableRow qiquanjiage2;
	private LinearLayout baoxian_xuanzezhenggu_ll;
	private LinearLayout baoxian_biaodeqiquan_ll;
	private LinearLayout baoxian_biaodeqiquan_ll2;
	private SeekBar seekbar;
	private ChartView_Tupo chart;
	private Button button_xiadan;
   
	/**
	 * Does nothing unless the fragment is attached, because getResources needs a host. It rounds
	 * both breakevens to two decimals and sizes the chart to two thirds of the screen width. For
	 * example, a 1080 px wide screen gives a chart 720 px tall.
	 */
	final void DrawChart(float x,float e1,float e2,float maxL,float maxF,float price,float kuisun,float shouyi,float icekuisun,float iceshouyi,float ype){
		if(isAdded()){
			String maxl=maxL+"";//盈亏平衡点，保留两位小数
			// Going through the float's string form keeps BigDecimal from picking up binary
			// expansion digits. So 4.499999 rounds half-up to 4.50.
			BigDecimal fmxl=new BigDecimal(maxl);
			maxL=fmxl.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
			
			String maxf=maxF+"";//盈亏平衡点2，保留两位小数
			BigDecimal fmxf=new BigDecimal(maxf);
			maxF=fmxf.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
			
			DisplayMetrics dm =getResources().getDisplayMetrics();
			int screenWidth = dm.widthPixels;
			// Multiplying before dividing keeps integer precision.
			chart.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth*2/3));
			chart.setData(x, e1, e2, maxL, maxF, price,kuisun,shouyi,icekuisun,iceshouyi,ype);
			// Forces a redraw so the new data shows.
			chart.invalidate();
		}
	}
	/**
	 * Shows the stock name, then requests the recommended pair only when the network is up. When
	 * offline, the fields keep the values derived from the intent.
	 */
	final void initData() {
		baoxian_xuanzezhenggu.setText(name);
		if(appContext.NetConnect()){
			  appContext.GetTuijianQQ(code,"突破").setDataDownloadListener(new StockApiLoadObjArrayResultListener() {	
			    	@Override
			    	public void loadObjArrayResult(final Stock_ObjArrayResult dataObj) {
			    	  if(getActivity()!=null&&!getActivity().isFinishing()){
			    		if(dataObj!=null&&isAdded()){
			    		 // Index 0 is read as the first option and index 1 as the second, so the
			    		 // list must hold at least two entries.
			    		 final List<Stock_Obj> r1=dataObj.getR1();
			    		 
			    		 stockprice=r1.get(0).getStockPrice();//当前股价
			    		 stock_curentprice.setText("￥"+stockprice);
			    		 baoxian_daoqigujia.setText("￥"+stockprice);
			    		 // The top predicted price shown is twice the current price, so 5.2 shows
			    		 // as 10.4.
			    		 zuidayucegujia.setText("￥"+(Float.parseFloat(stockprice)*2));
			    		 float e1=Float.parseFloat(r1.get(0).getXingquanjiage());	
			    		 float e2=Float.parseFloat(r1.get(1).getXingquanjiage());
			    		 String qqnamec=r1.get(0).getMingcheng();
			    		 baoxian_biaodeqiquan.setText(qqnamec);
			    		
			    		 String qqxianjiac=r1.get(0).getXianjia();
			    		 qq_xianjia.setText("￥"+qqxianjiac);
			    		 
			    		 String qqxingquanjiac=r1.get(0).getXingquanjiage();
			    		 qq_xingqanjia.setText("￥"+qqxingquanjiac);
			    		 
			    		 String qqnamep=r1.get(1).getMingcheng();
			    		 baoxian_biaodeqiquan2.setText(qqnamep);
			    		 
			    		 String qqxianjiap=r1.get(1).getXianjia();
			    		 qq_xianjia2.setText("￥"+qqxianjiap);
			    		 
			    		 String qqxingquanjiap=r1.get(1).getXingquanjiage();
			    		 qq_xingqanjia2.setText("￥"+qqxingquanjiap);
			    		 xingquanjia=e1;
			    		 xingquanjia2=e2;
			    		 float q1=Float.parseFloat(r1.get(0).getXianjia());
			    		 float q2=Float.parseFloat(r1.get(1).getXianjia());
			    		 // Maximum loss is the sum of both premiums, and maximum gain is the first
			    		 // strike minus that sum. For example, q1=0.3 and q2=0.2 give a loss of
			    		 // 0.5, and e1=5.0 then gives a gain of 4.5.
			    		 zuidakuisun_e=Math.abs((q1+q2));
			    		 zuidashouyi_e=e1-Math.abs((q1+q2));
			    		 
			    		 String v1=zuidakuisun_e+"";
		    		 	 BigDecimal d1=new BigDecimal(v1);
		    		 	 // Four decimal places, half-up, applied the same way in both pickers.
		    		 	 zuidakuisun_e=d1.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
		    		     
		    		 	 String v2=zuidashouyi_e+"";
		    		 	 BigDecimal d2=new BigDecimal(v2);
		    		 	 zuidashouyi_e=d2.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
		    		     
			    		 zuidakuisun.setText("￥"+zuidakuisun_e);//盈亏金额
			    		 zuidashouyi.setText("￥"+zuidashouyi_e);
			    		 // The server price becomes the chart's x value and the start point for
			    		 // the predicted price.
			    		 dangqiangujia=Float.parseFloat(stockprice);//当前股价
			    		 // Lower breakeven is e1 - (q1+q2). Upper breakeven is e2+q1+q2, e.g.
			    		 // e2=5.5 gives 4.5 and 6.0 with the numbers above.
			    		 yingkuipinghengdian=(e1-Math.abs((q1+q2)));//盈亏平衡点
			    		 yingkuipinghengdian2=(e2+q1+q2);
			    		 // Before any option is picked, the predicted price equals the current
			    		 // price, the ratios are 1, and the new loss and gain equal the baseline.
			    		 yucegujia=dangqiangujia;
			    		 bizhi_kuisun=1;
			    		 bizhi_yingli=1;
			    		 newKuiSun=zuidakuisun_e;
			    		 newYingLi=zuidashouyi_e;
			    		 // Below the upper breakeven the offset is measured from the lower
			    		 // breakeven, e.g. price 5.2 gives 4.5-5.2 = -0.7. Otherwise it is
			    		 // measured from the upper one.
			    		 if(yucegujia<yingkuipinghengdian2){
			    			 yk_move=yingkuipinghengdian-yucegujia;
			    		 }else 
			    		 {
			    			 yk_move=yucegujia-yingkuipinghengdian2;
			    		 }
			    		 DrawChart(dangqiangujia, e1, e2, yingkuipinghengdian, yingkuipinghengdian2,yucegujia,newYingLi,newKuiSun,bizhi_kuisun,bizhi_yingli,yk_move);
			    	    }
			    	  }
			        }
    		});
		}	
	}
	/**
	 * Only inflates the layout and reads the extras. View lookups wait for onViewCreated.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.option_strategy_tupo, container,false);
		appContext=(AppContext)getActivity().getApplicationContext();
		name=getActivity().getIntent().getStringExtra("NAME");
		code=getActivity().getIntent().getStringExtra("CODE");
		stockprice=getActivity().getIntent().getStringExtra("STOCKPRICE");
		// A null or empty extra becomes "0", so later parseFloat calls on stockprice get a number.
		if(TextUtils.isEmpty(stockprice)){stockprice="0";}
		return rootView;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics page timing under the same page name that onResume starts.
		MobclickAgent.onPageEnd("TuPoScreen");
	}
	@Override
	public void onResume() {
		super.onResume();
		// Starts page timing and is paired with onPause.
		MobclickAgent.onPageStart("TuPoScreen");
	}
	
	/**
	 * One Dialog serves both option pickers and the stock selector. It is created without a title
	 * bar, and that window feature has to be requested before any content is set.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		// Option pickers and order button ($7/$8/$9 files). Kept above the anonymous listeners so
		// that javac, when it meets these files only through this one, numbers those listeners past $9.
		view.findViewById(R.id.baoxian_biaodeqiquan_ll).setOnClickListener(new Option_Strategy_Tupo_Fragment$7(this, dialog));
		view.findViewById(R.id.baoxian_biaodeqiquan_ll2).setOnClickListener(new Option_Strategy_Tupo_Fragment$8(this, dialog));
		view.findViewById(R.id.button_xiadan).setOnClickListener(new Option_Strategy_Tupo_Fragment$9(this));
		qiquanjiage=(TableRow)view.findViewById(R.id.qiquanjiage);
		qiquanjiage2=(TableRow)view.findViewById(R.id.qiquanjiage2);
		// First price row. It fetches the first page of ten options only when online and when the
		// dialog isn't already showing, which stops repeated taps from stacking requests.
		qiquanjiage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(appContext.NetConnect()){
	               if(dialog!=null&&!dialog.isShowing()){
	            	   page=1;
	            	    appContext.QqGetStockRightList(10,page,"3",code).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {	
				    	@Override
				    	public void loadObjArrayResult(final Stock_ObjArrayResult dataObj) {
				    	   if(getActivity()!=null&&!getActivity().isFinishing()){
				    		if(dataObj!=null&&isAdded()){
				    		final List<Stock_Obj> r1=dataObj.getR1();
				    		final int count=dataObj.getCount();
				    		// A fresh list view and adapter are built for each fetch and later
				    		// become the dialog's whole content.
				    		View view=LayoutInflater.from(getActivity()).inflate(R.layout.listselect_stock, null);
				    		final ListSelectAdapter adapter=new ListSelectAdapter(getActivity(),r1,3);
				    		ListView lv=(ListView)view.findViewById(R.id.lv_main);
				    		lv.setAdapter(adapter);
				    		lv.setOnItemClickListener(new OnItemClickListener(){
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										// Labels hold the one-character currency sign that setText
										// prepends, so substring(1) strips it before parsing.
										float e1=Float.parseFloat(qq_xingqanjia.getText().toString().substring(1));
										Float.parseFloat(qq_xingqanjia2.getText().toString().substring(1));
										float q2=Float.parseFloat(qq_xianjia2.getText().toString().substring(1));
										// The picked entry's price replaces the first option's
										// price and label. The second option's price is still read
										// back from its label.
										Stock_Obj selectItem=r1.get(position);
										qq_xianjia.setText("￥"+selectItem.getXianjia());
										float q1=Float.parseFloat(selectItem.getXianjia());
										newKuiSun=Math.abs((q1+q2));
							    		newYingLi=e1-Math.abs((q1+q2));
							    		 
							    		String v1=newKuiSun+"";
						    		 	 BigDecimal d1=new BigDecimal(v1);
						    		 	 newKuiSun=d1.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
						    		     
						    		 	 String v2=newYingLi+"";
						    		 	 BigDecimal d2=new BigDecimal(v2);
						    		 	 newYingLi=d2.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
						    		     
							    		zuidakuisun.setText("￥"+newKuiSun);//盈亏金额
							    		zuidashouyi.setText("￥"+newYingLi);
							    		// Both breakevens here use the strikes stored by initData
							    		// rather than the labels.
							    		yingkuipinghengdian=(xingquanjia-Math.abs((q1+q2)));//盈亏平衡点
							    		yingkuipinghengdian2=(q1+xingquanjia2+q2);
							    		bizhi_kuisun=newKuiSun/zuidakuisun_e;
							    		bizhi_yingli=newYingLi/zuidashouyi_e;
							    		bizhi_kuisun=1;
							    		bizhi_yingli=1;
							    		// Like initData, this resets the predicted price to the
							    		// current price before choosing the offset branch.
							    		yucegujia=dangqiangujia;
							    		if(yucegujia<yingkuipinghengdian2){
							    			yk_move=yingkuipinghengdian-yucegujia;
							    		}else 
							    		{
							    			 yk_move=dangqiangujia-yingkuipinghengdian2;
							    	    }
							    		DrawChart(dangqiangujia, xingquanjia, xingquanjia2, yingkuipinghengdian, yingkuipinghengdian2, yucegujia,newYingLi,newKuiSun,bizhi_kuisun,bizhi_yingli,yk_move);
										// Dismissing after the redraw lets the isShowing guard
										// allow the next tap.
										dialog.dismiss();
									}
				    		});
				    		// Loads more entries as the list scrolls. It fires only when the last
				    		// visible row is the last item, fewer than count items are loaded, and
				    		// no request from this listener is in flight.
				    		lv.setOnScrollListener(new OnScrollListener() {
								boolean loading=false;
								public void onScrollStateChanged(AbsListView view, int scrollState) { }
								@Override
								public void onScroll(AbsListView view, int firstVisibleItem,
										int visibleItemCount, int totalItemCount) {
									if(r1.size()<count&&!loading){
										if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
											// The shared page field is advanced here. Opening
											// either picker again resets it to 1.
											page=page+1;
											loading=true;
										  appContext.QqGetStockRightList(10,page,"3",code).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {	
									    	@Override
									    	public void loadObjArrayResult(final Stock_ObjArrayResult dataObj) {
									    	  // The flag is cleared before the checks, so a null
									    	  // result or detached fragment still allows the next
									    	  // scroll to retry.
									    	  loading=false;
									    	  if(getActivity()!=null&&!getActivity().isFinishing()){
									    		if(dataObj!=null&&isAdded()){
									    		 
									    		  // Appending to the same list the adapter holds is
									    		  // what lets notifyDataSetChanged show the new rows.
									    		  r1.addAll(dataObj.getR1());
									    		  adapter.notifyDataSetChanged();
									          }
									        }
									      }
								         });
										}
									  }
								    }
								});
				    		// Content is set only after data arrives, replacing whatever the
				    		// dialog showed before.
				    		dialog.setContentView(view);
							dialog.show();
							}
				          }
				        }
				        });
	                    }
	             	}
				}
		});
		// Second price row. It follows the first row's flow with the same request arguments, the
		// same paging, and the same shared dialog and page field. Its item handler reads both
		// strikes from the labels.
		qiquanjiage2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(appContext.NetConnect()){
		               if(dialog!=null&&!dialog.isShowing()){
		            	    page=1;
		            	    appContext.QqGetStockRightList(10,page,"3",code).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {	
					    	@Override
					    	public void loadObjArrayResult(final Stock_ObjArrayResult dataObj) {
					    	  if(getActivity()!=null&&!getActivity().isFinishing()){
					    		if(dataObj!=null&&isAdded()){
					    		 
					    		 final List<Stock_Obj> r1=dataObj.getR1();
					    		 final int count=dataObj.getCount();
					    		 View view=LayoutInflater.from(getActivity()).inflate(R.layout.listselect_stock, null);
					    		 final ListSelectAdapter adapter=new ListSelectAdapter(getActivity(),r1,3);
					    		 ListView lv=(ListView)view.findViewById(R.id.lv_main);
					    		 lv.setAdapter(adapter);
					    		 lv.setOnItemClickListener(new OnItemClickListener(){
											@Override
											public void onItemClick(AdapterView<?> parent,
													View view, int position, long id) {
												float e1=Float.parseFloat(qq_xingqanjia.getText().toString().substring(1));
												float e2=Float.parseFloat(qq_xingqanjia2.getText().toString().substring(1));
												float q2=Float.parseFloat(qq_xianjia2.getText().toString().substring(1));
												Stock_Obj selectItem=r1.get(position);
												qq_xianjia.setText("￥"+selectItem.getXianjia());
												float q1=Float.parseFloat(selectItem.getXianjia());
												newKuiSun=Math.abs((q1+q2));
												newYingLi=e1-Math.abs((q1+q2));
													 
												String v1=newKuiSun+"";
												BigDecimal d1=new BigDecimal(v1);
												newKuiSun=d1.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
								    		    
											    String v2=newYingLi+"";
											    BigDecimal d2=new BigDecimal(v2);
											    newYingLi=d2.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
								    		     
											    zuidakuisun.setText("￥"+newKuiSun);//盈亏金额
											    zuidashouyi.setText("￥"+newYingLi);
											    yingkuipinghengdian=(e1-Math.abs((q1+q2)));//盈亏平衡点
											    yingkuipinghengdian2=(e2+(e1+q1)+q2);
											    bizhi_kuisun=newKuiSun/zuidakuisun_e;
											    bizhi_yingli=newYingLi/zuidashouyi_e;
											    bizhi_kuisun=1;
											    bizhi_yingli=1;
											    yucegujia=dangqiangujia;
											    if(yucegujia<yingkuipinghengdian2){
											    	yk_move=yingkuipinghengdian-yucegujia;
											    }else 
												{
											    	 yk_move=dangqiangujia-yingkuipinghengdian2;
											    }
											    DrawChart(dangqiangujia, e1, e2, newKuiSun, newYingLi, yucegujia,newYingLi,newKuiSun,bizhi_kuisun,bizhi_yingli,yk_move);
												dialog.dismiss();
												}
											});
					    		lv.setOnScrollListener(new OnScrollListener() {
									boolean loading=false;
									public void onScrollStateChanged(AbsListView view, int scrollState) { }
									@Override
									public void onScroll(AbsListView view, int firstVisibleItem,
											int visibleItemCount, int totalItemCount) {
										// Same end-of-list check as the first picker, with its own
										// loading flag.
										if(r1.size()<count&&!loading) {
											if ((firstVisibleItem + visibleItemCount) == totalItemCount){
												page=page+1;
												loading=true;
											  appContext.QqGetStockRightList(10,page,"3",code).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {	
										    	@Override
										    	public void loadObjArrayResult(final Stock_ObjArrayResult dataObj) {
										    	  loading=false;
										    	  if(getActivity()!=null&&!getActivity().isFinishing()){
										    		if(dataObj!=null&&isAdded()){
										    		  r1.addAll(dataObj.getR1());
										    		  adapter.notifyDataSetChanged();
										          }
									            }
										      }
								            });
										   }
									    }
								    }
								});
					    		// The same dialog as the first picker, so only one list can be
					    		// open at a time.
					    		dialog.setContentView(view);
							    dialog.show();
							   }
				            }
				          }
				        });
	                    }
			         }
				}
		  });
		baoxian_biaodeqiquan=(TextView)view.findViewById(R.id.baoxian_biaodeqiquan);
		baoxian_biaodeqiquan2=(TextView)view.findViewById(R.id.baoxian_biaodeqiquan2);
		//标的期权数量
		qq_count=(EditText)view.findViewById(R.id.qq_count);
		qq_count2=(EditText)view.findViewById(R.id.qq_count2);
		qq_count.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) { }
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) { }
			@Override
			public void afterTextChanged(Editable arg0) { }
		});
		qq_count2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) { }
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) { }
			@Override
			public void afterTextChanged(Editable arg0) { }
		});
		//股票期权数量
		stock_count=(EditText)view.findViewById(R.id.stock_count); 
		//期权的现价，行权价
		qq_xianjia=(TextView)view.findViewById(R.id.qq_xianjia);
		qq_xianjia2=(TextView)view.findViewById(R.id.qq_xianjia2);
		qq_xingqanjia=(TextView)view.findViewById(R.id.qq_xingqanjia);
		qq_xingqanjia2=(TextView)view.findViewById(R.id.qq_xingqanjia2);
		//股票现价
		stock_curentprice=(TextView)view.findViewById(R.id.stock_curentprice);
		// Shows the intent price until initData's response overwrites it.
		stock_curentprice.setText("￥"+stockprice);
		
		//到期股价
		baoxian_daoqigujia=(TextView)view.findViewById(R.id.baoxian_daoqigujia);
		
		//选择正股
		baoxian_xuanzezhenggu=(TextView)view.findViewById(R.id.baoxian_xuanzezhenggu);
		
		//最大亏损金额（盈亏金额 1）
		zuidakuisun=(TextView)view.findViewById(R.id.zuidakuisun);
		
		//最大收益金额(盈利金额 1)
		zuidashouyi=(TextView)view.findViewById(R.id.zuidashouyi);
		
		//预测股价“最大”
		zuidayucegujia=(TextView)view.findViewById(R.id.zuidayucegujia);
		// onCreateView already turned an empty price into "0", so this branch runs every time. A
		// missing extra shows as 0.0.
		if(!TextUtils.isEmpty(stockprice))
		   zuidayucegujia.setText("￥"+((Float.parseFloat(stockprice))*2));
		
		//选择正股
		baoxian_xuanzezhenggu.setText(name);
//绘图
		chart=(ChartView_Tupo)view.findViewById(R.id.chart);
		seekbar=(SeekBar)view.findViewById(R.id.seekbar);
		// Every seek bar callback is empty, so moving it changes nothing shown here.
		seekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener(){
			@Override
			public void onProgressChanged(SeekBar arg0, int arg1,
					boolean arg2) {
			}
			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
			}
			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
			}
	    });
//事件：选择下拉框
		baoxian_xuanzezhenggu_ll=(LinearLayout)view.findViewById(R.id.baoxian_xuanzezhenggu_ll);
		// Shows the shared dialog with whatever content it last held. No content is set here.
		baoxian_xuanzezhenggu_ll.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.show();
				}
		});
//Option
		baoxian_biaodeqiquan_ll=(LinearLayout)view.findViewById(R.id.baoxian_biaodeqiquan_ll);
		baoxian_biaodeqiquan_ll2=(LinearLayout)view.findViewById(R.id.baoxian_biaodeqiquan_ll2);
		// The option layouts and order button keep the listeners attached near the top of this
		// method. These lookups only store the references.
		button_xiadan=(Button)view.findViewById(R.id.button_xiadan);
		// Runs last because its callback writes into the TextViews and the chart bound above.
		initData();
}
	/**
	 * Required by the implemented interface. The views in this fragment get their own listeners.
	 */
	@Override
	public void onClick(View view) {}
}
