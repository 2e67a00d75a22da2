/*
 * Shows a covered-call calculator for one stock and lets the user place a simulated order for it.
 * onCreateView reads the stock name, code and price from the launching intent. onViewCreated binds
 * the views and wires the stock picker, the two option pickers, the price SeekBar, the count
 * fields and the order button, then calls initData. initData and every picker fill the shared
 * price fields, which DrawChart passes to ChartView_Beidui. The order button sends two independent
 * chains of calls: one for the stock leg and one for the option leg.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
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
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;
import com.calmevel.view.ChartView_Beidui;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.List;

/** 
 * 类说明  ：期权备兑策略
 */
public class Option_Strategy_Beidui_Fragment extends Fragment implements OnClickListener {
	/**
	 * Containers whose taps open the stock picker and the option picker dialogs.
	 */
	private LinearLayout baoxian_biaodeqiquan_ll,baoxian_xuanzezhenggu_ll;
	TextView baoxian_xuanzezhenggu,qq_xingqanjia,baoxian_biaodeqiquan,stock_curentprice,baoxian_daoqigujia,
	zuidayucegujia,zuidakuisun,zuidashouyi,qq_xianjia;
	private TableRow qiquanjiage;
	private SeekBar seekbar;
    /**
     * Receives every recalculated price set through DrawChart; its height is resized on each draw.
     */
    private ChartView_Beidui chart;
	private Button button_xiadan;
	/**
	 * Page number for the paged option list; both option pickers share it and reset it to 1
	 * whenever a picker opens.
	 */
	int page=1;
	EditText stock_count,qq_count;
	
	float dangqiangujia=0;//当前股价
	float xingquanjia=0;//行权价格
	float yingkuipinghengdian = 0; //盈亏平衡点
	float y_big=0;//盈利最大值
	float k_big=0;//亏损最大值
	/**
	 * Predicted stock price at expiry; it starts at the current price and the SeekBar changes it.
	 */
	float yucegujia=0;
	float bizhi_kuisun=1;
	float bizhi_yingli=1;
	float yk_move=0;//当前距离平衡点差值
	/**
	 * Recomputed by initData and by each option pick, rounded to 4 decimals; the SeekBar passes it
	 * to the chart as the loss extreme.
	 */
	float newKuiSun=0;//最大亏损数量
	/**
	 * Counterpart of newKuiSun for the profit side, fed to the chart by the SeekBar handler.
	 */
	float newYingLi=0;//最大利润值
	/**
	 * Written only by initData, from the recommended option, rounded to 4 decimals; the option
	 * pickers then reuse it as the chart's loss extreme.
	 */
	float zuidakuisun_e;  //股票最大亏损额
    float zuidashouyi_e;  //股票最大收益额
	
    /**
     * Start as intent extras and are replaced when the user picks a stock; stockprice stays a
     * string and is parsed on each use.
     */
    String name,stockprice,code;
	AppContext appContext;
	/**
	 * Stays true until either order leg reports success; after that, the order button only shows
	 * the "already completed" toast.
	 */
	boolean isoncl1=true;
	
	
	/** 
	* 描述  ：画图
	* @param dangqian  当前股价  
	* @param xingquan  行权价
	* @param pinghengdian 平衡点
	* @param yuce   预测股价
	* @param ykmove  股价偏移平衡点差值
	* @parm  bizhi_k 预测股价超过亏损点-》亏损点的 变化比值
	* @parm bizhi_y 预测股价超过盈利点-》盈利点的变化比值
	 */
	final void DrawChart(float dangqian, float xingquan, float pinghengdian,
			float yuce,float y_a,float k_a,float bizhi_k,float bizhi_y,float ykmove)
    {
        // getResources() needs the fragment to be attached, so callbacks that arrive after detach
        // skip drawing instead of throwing.
        if (isAdded()) {
			//对盈亏平衡位四舍五入
            String pingng = pinghengdian + "";
            // Going through the float's decimal string keeps short values exact; for example,
            // 10.505f becomes "10.505" and rounds half-up to 10.51, where new BigDecimal(float)
            // would carry the binary tail. A NaN or infinite value would make the constructor
            // throw.
            BigDecimal bb = new BigDecimal(pingng);
            float pinghengdian1 =  bb.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

            // The chart is given full width and two thirds of the screen width as height; on a
            // 1080-pixel-wide screen that is 720 pixels.
            int width =getResources().getDisplayMetrics().widthPixels;

            chart.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, width*2/3));
            // setData only stores the values, so invalidate() is what schedules the redraw.
            chart.setData(dangqian, xingquan, pinghengdian1, yuce,y_a,k_a,bizhi_k,bizhi_y,ykmove);
            chart.invalidate();
        }
    }

	/** 
	* 描述  ：网络获取推荐期权数据并绘图
	 */
	final void initData() {
		// Without a connection nothing is fetched, and the fields keep whatever they already show.
		if (appContext.NetConnect()) {
			// Asks for recommended options for the current code under the strategy label "备兑"; the
			// result comes back asynchronously on the listener.
			appContext.GetTuijianQQ(code,"备兑").setDataDownloadListener(
					new StockApiLoadObjArrayResultListener() {
					@Override
					public void loadObjArrayResult(final Stock_ObjArrayResult result) {
						// The response can arrive after the activity is closed or the fragment is
						// removed, and touching the views then would fail, so it is dropped.
						if (getActivity() == null || getActivity().isFinishing()) {
							return;
						}
						if (null != result ) {
							if (!isAdded()) {
								return;
							}
							// Only the first recommended entry is used, so an empty list leaves
							// the screen as it is.
							List<Stock_Obj> r1 =  result.getR1();	
							if (r1 == null || r1.isEmpty()) {
								return;
							}
							// The server's stock price replaces the one from the intent, so the
							// SeekBar and the order use it from now on.
							stockprice = r1.get(0).getStockPrice();
							String biaodeqiquan = r1.get(0).getMingcheng();
							String qianjia = r1.get(0).getXianjia();
							String xingquanjiage = r1.get(0).getXingquanjiage();							
							baoxian_biaodeqiquan.setText(biaodeqiquan);
							baoxian_xuanzezhenggu.setText(name);
							baoxian_daoqigujia.setText("￥"+stockprice);
							stock_curentprice.setText("￥"+stockprice);
							qq_xingqanjia.setText("￥"+xingquanjiage);
							qq_xianjia.setText("￥"+qianjia);
							// Shows twice the current price; for "10" that is ￥20.0.
							zuidayucegujia.setText("￥"+(Float.parseFloat(stockprice))*2);
							// Example: with option price 0.5 and stock price 10, this gives 10.5,
							// rounded to 4 decimals below.
							zuidakuisun_e =  Float.parseFloat(r1.get(0).getXianjia()) +  Float.parseFloat(stockprice);
							String zuidakuisun01 = zuidakuisun_e+"";
							BigDecimal bb = new BigDecimal(zuidakuisun01);
							zuidakuisun_e =  bb.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
							float xianjia=Float.parseFloat(r1.get(0).getXianjia());
							float xingquan=Float.parseFloat(r1.get(0).getXingquanjiage());
							float GGjiage = Float.parseFloat(stockprice);;
							// Continuing the example with strike 10.5: 10.5 + 0.5 - 10 = 1.0.
							zuidashouyi_e = xingquan+xianjia-GGjiage;
							String zuidashouyi01 = zuidashouyi_e+"";
							BigDecimal bb1 = new BigDecimal(zuidashouyi01);
							zuidashouyi_e =  bb1.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
							
							zuidakuisun.setText("￥"+zuidakuisun_e);//期权最大亏损
							zuidashouyi.setText("￥"+zuidashouyi_e);//期权最大收益
							
							// 画图部分
 							dangqiangujia = Float.parseFloat(stockprice);
						    xingquanjia = Float.parseFloat(r1.get(0).getXingquanjiage());
						    yingkuipinghengdian=Float.parseFloat(r1.get(0).getXianjia())+
						    Float.parseFloat(stockprice);
				            bizhi_kuisun=1;
							bizhi_yingli=1;
							newYingLi = zuidashouyi_e;
							newKuiSun = zuidakuisun_e;
							yucegujia = dangqiangujia;
							y_big = newYingLi;
							k_big = newKuiSun;
							// In the example, 10 - 10.5 = -0.5, so the prediction starts half a
							// unit below the break-even point.
							yk_move = yucegujia-yingkuipinghengdian;
							DrawChart(dangqiangujia,xingquanjia, yingkuipinghengdian,
									yucegujia,y_big,k_big,bizhi_kuisun,bizhi_yingli,yk_move);							
							}
						}
				});
		}
	}

	/**
	 * The fragment's own click callback does nothing; every control uses its own anonymous
	 * listener.
	 */
	@Override
	public void onClick(View view) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.aboutoption_strategy_beidui, container,false);
		// The application object supplies the connectivity check and all the network calls used
		// below.
		appContext = (AppContext) getActivity().getApplicationContext();
		name = getActivity().getIntent().getStringExtra("NAME");
        code = getActivity().getIntent().getStringExtra("CODE");
        stockprice = getActivity().getIntent().getStringExtra("STOCKPRICE");
        // A missing price becomes "0" so that the Float.parseFloat calls on stockprice later on do
        // not throw.
        if(TextUtils.isEmpty(stockprice)){
        	stockprice="0";
        }
		return v;
	}
	@Override
	public void onPause() {
		super.onPause();
		// Closes the analytics page session opened in onResume under the same name.
		MobclickAgent.onPageEnd("BeiDuiScreen");
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("BeiDuiScreen");
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		baoxian_xuanzezhenggu_ll = (LinearLayout) view.findViewById(R.id.baoxian_xuanzezhenggu_ll);
		/**【选择期权】**/
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		qiquanjiage = (TableRow)view.findViewById(R.id.qiquanjiage);
		qiquanjiage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (appContext.NetConnect()) {
					if (dialog != null && !dialog.isShowing()) {
						// Each opening starts again from the first page, discarding the position
						// the previous picker's scrolling reached.
						page=1;
						// Requests the first page of 10 options for the current code, with type
						// "2".
						appContext.QqGetStockRightList(10, page, "2",code).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
									@Override
									public void loadObjArrayResult(Stock_ObjArrayResult result) {
										if (getActivity() == null || getActivity().isFinishing()) {
											return;
										}
										if (null != result) {
											if (!isAdded()) {
												return;
											}
											final List<Stock_Obj> r1 = result.getR1();
											// Total number of entries on the server, which bounds
											// the paging in onScroll.
											final int count = result.getCount();
											LayoutInflater inflater = LayoutInflater.from(getActivity());
											View tab1 = inflater.inflate(R.layout.option_userstock_layout, null);
											final ListSelectAdapter adapter = new ListSelectAdapter(getActivity(), r1, 3);
											// listView设置适配器
											ListView listView = (ListView) tab1.findViewById(R.id.listView_stock);
											listView.setAdapter(adapter);
											listView.setOnItemClickListener(new OnItemClickListener() {
											@Override
											public void onItemClick(AdapterView<?> parent,
													 View view, int position, long id) {
											// Only the option price comes from the picked row: the
											// current stock price and the strike stay as before.
											// For example, with price 10, strike 10.5 and a picked
											// price of 0.6, the loss becomes 10.6 and the profit
											// 0.9.
											Stock_Obj stock_Obj=r1.get(position);
								            qq_xianjia.setText("￥"+stock_Obj.getXianjia());//期权现价
								            newKuiSun = Float.parseFloat(stock_Obj.getXianjia())+dangqiangujia;//最大亏损额
											newYingLi = xingquanjia+Float.parseFloat(stock_Obj.getXianjia())-dangqiangujia;//最大收益额
											String zuidakuisun01 = newKuiSun+"";
											BigDecimal bb2 = new BigDecimal(zuidakuisun01);
											newKuiSun =  bb2.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
											String zuidashouyi01 = newYingLi+"";
											BigDecimal bb3 = new BigDecimal(zuidashouyi01);
											newYingLi =  bb3.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
											zuidakuisun.setText("￥"+newKuiSun);//最大亏损
											zuidashouyi.setText("￥"+newYingLi);//最大收益
											bizhi_kuisun=newKuiSun/zuidakuisun_e;
											bizhi_yingli=newYingLi/zuidashouyi_e;
											bizhi_kuisun=1;
											bizhi_yingli=1;
											// The break-even point moves with the new option
											// price, and the prediction resets to the current
											// price.
											yingkuipinghengdian = Float.parseFloat(stock_Obj.getXianjia())+dangqiangujia;
											yucegujia = dangqiangujia;
											y_big = zuidashouyi_e;
											k_big = zuidakuisun_e;
											yk_move = yucegujia-yingkuipinghengdian;
									    	DrawChart(dangqiangujia,xingquanjia,yingkuipinghengdian,
									    			yucegujia,y_big,k_big,bizhi_kuisun,bizhi_yingli,yk_move);
											// Dismissing after the redraw leaves the dialog free
											// for the next picker.
											dialog.dismiss();
												}});
											listView.setOnScrollListener(new OnScrollListener() {
											// Kept per list, so a scroll that fires again while a
											// page is still loading does not request it twice.
											boolean loading = false;
											@Override
											public void onScrollStateChanged(
													AbsListView view,int scrollState) {
												}
											@Override
											public void onScroll(AbsListView view,
													int firstVisibleItem,int visibleItemCount,int totalItemCount) {
											// Loads more only when the last row is visible and
											// fewer rows are held than count; with count 35, pages
											// 2 to 4 load and then loading stops.
											if (!loading && r1.size() < count
													&& firstVisibleItem + visibleItemCount == totalItemCount) {
												loading = true;
												page++;
												appContext.QqGetStockRightList(10, page,"2",code)
														.setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
															@Override
															public void loadObjArrayResult(final Stock_ObjArrayResult result1) {
																// Cleared first, so that a dropped or empty reply
																// still allows the next scroll to retry.
																loading = false;
																if (getActivity() == null || getActivity().isFinishing()) {
																	return;
																}
																if (null != result1) {
																	if (!isAdded()) {
																		return;
																	}
																	List<Stock_Obj> r11 = result1.getR1();
																	// The adapter was built on this same list, so
																	// appending and notifying shows the new rows.
																	r1.addAll(r11);
																	adapter.notifyDataSetChanged();
																}
															}
														});
											         }
												}});
											// setContentView replaces whatever list the shared
											// dialog showed before.
											dialog.setContentView(tab1);
											dialog.show();			
										}
									}
								});
					}
				}
			}
		});
		
		baoxian_biaodeqiquan = (TextView) view.findViewById(R.id.baoxian_biaodeqiquan);
		qq_count=(EditText) view.findViewById(R.id.qq_count);
		stock_count=(EditText) view.findViewById(R.id.stock_count);
		stock_count.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Only the field being typed in has focus, so the text this watcher and the other
				// one set programmatically does not echo back into an endless loop.
				if(stock_count.hasFocus()){
					String sname=s.toString();
					if(!TextUtils.isEmpty(sname)){
						// Only whole lots carry over: 300 sets the option count to 3, while 250
						// leaves it unchanged. The text must be digits for parseInt.
						if((Integer.parseInt(sname)%100 ) ==0){
							int name=Integer.parseInt(sname)/100;
							qq_count.setText(name+"");
						}
					}
				}	
			}
		});
		qq_count.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				if(qq_count.hasFocus()){
					String sname=s.toString();
					if(!TextUtils.isEmpty(sname)){
						// Each option covers 100 shares, so typing 2 sets the stock count to 200.
						int name=Integer.parseInt(sname)*100;
						stock_count.setText(name+"");
					}
				}
			}
		});
		qq_xianjia=(TextView) view.findViewById(R.id.qq_xianjia);
		qq_xingqanjia=(TextView) view.findViewById(R.id.qq_xingqanjia);
		stock_curentprice=(TextView) view.findViewById(R.id.stock_curentprice);
		// Shows the intent price at once, before initData's reply replaces it.
		stock_curentprice.setText("￥"+stockprice);
		baoxian_daoqigujia=(TextView) view.findViewById(R.id.baoxian_daoqigujia);
		baoxian_xuanzezhenggu=(TextView) view.findViewById(R.id.baoxian_xuanzezhenggu);
		zuidakuisun=(TextView) view.findViewById(R.id.zuidakuisun);
		zuidashouyi=(TextView) view.findViewById(R.id.zuidashouyi);
		zuidayucegujia=(TextView) view.findViewById(R.id.zuidayucegujia);
		if(!TextUtils.isEmpty(stockprice)){
			zuidayucegujia.setText("￥"+Float.parseFloat(stockprice)*2);
		}
		baoxian_xuanzezhenggu.setText(name);
		
		chart = (ChartView_Beidui) view.findViewById(R.id.ChartView_Beidui);
		seekbar=(SeekBar) view.findViewById(R.id.Option_baoxian_SeekBar01);
		seekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
				
			}
			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
				
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// The price steps in fiftieths of the current price; for price 10, progress 75
				// gives 0.2 × 75 = 15.0.
				float guejia=(Float.parseFloat(stockprice)/50);
				double value= guejia*progress;//预测价格
				BigDecimal bb = new BigDecimal(value);
				value = bb.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				baoxian_daoqigujia.setText("￥"+value);
				// The chart gets the unrounded value, while the label shows it rounded to 2
				// decimals.
				yucegujia = guejia*progress;
				y_big = newYingLi;
				k_big = newKuiSun;
				yk_move = yucegujia-yingkuipinghengdian;
				// The break-even point, strike and extremes are left unchanged, so only the
				// predicted-price position moves on the chart.
				DrawChart(dangqiangujia,xingquanjia,yingkuipinghengdian,yucegujia,y_big,k_big,bizhi_kuisun,bizhi_yingli,yk_move);	
			  }});
		
		
		// Stock picker: it loads a single unpaged list and, on a pick, reloads the recommended
		// option for that stock.
		baoxian_xuanzezhenggu_ll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (appContext.NetConnect()) {
					if (dialog != null && !dialog.isShowing()) {
						appContext.GetGGQQZhengguList().setDataDownloadListener(
								new StockApiLoadObjArrayResultListener() {
									@Override
									public void loadObjArrayResult(final Stock_ObjArrayResult result) {
										if (null != result &&  null != getActivity()) {
											final List<Stock_Obj> r1 = result.getR1();
											LayoutInflater inflater= LayoutInflater.from(getActivity());
											View tab1 = inflater.inflate(R.layout.option_userstock_layout, null);
											final ListSelectAdapter adapter = new ListSelectAdapter(getActivity(), r1, 1);// listView设置适配器
											ListView listView = (ListView) tab1.findViewById(R.id.listView_stock);
											listView.setAdapter(adapter);
											listView.setOnItemClickListener(new OnItemClickListener() {
												@Override
												public void onItemClick(AdapterView<?> parent,
														View view, int position, long id) {
													Stock_Obj stock_Obj=r1.get(position);
														// The new name, code and price are stored before
														// initData runs, because initData reads code for its
														// request and name for the label.
														name = stock_Obj.getName();
									           	 		code = stock_Obj.getCode();
									           	 		stockprice = stock_Obj.getCurrentPrice()+"";
									           	 		initData();
									           	 		dialog.dismiss();
												}});
											dialog.setContentView(tab1);
											dialog.show();
											}
									}});}}}
		});	
		
		// Second option picker: unlike the price-row picker, it also updates the option name, the
		// strike and the current price from the picked row.
		baoxian_biaodeqiquan_ll=(LinearLayout) view.findViewById(R.id.baoxian_biaodeqiquan_ll);
		baoxian_biaodeqiquan_ll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (appContext.NetConnect()) {
					if (dialog != null && !dialog.isShowing()) {
						page=1;
						appContext.QqGetStockRightList(10, page, "2",code).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
									@Override
									public void loadObjArrayResult(final Stock_ObjArrayResult result) {
										if (getActivity() == null || getActivity().isFinishing()) {
											return;
										}
										if (null != result) {
											if (!isAdded()) {
												return;
											}
											final List<Stock_Obj> r1 = result.getR1();
											final int count = result.getCount();
											LayoutInflater inflater = LayoutInflater.from(getActivity());
											View tab1 = inflater.inflate(R.layout.option_userstock_layout, null);
											final ListSelectAdapter adapter = new ListSelectAdapter(getActivity(), r1, 2);// listView设置适配器
											ListView listView = (ListView) tab1.findViewById(R.id.listView_stock);
											listView.setAdapter(adapter);
											listView.setOnItemClickListener(new OnItemClickListener() {
											@Override
											public void onItemClick(AdapterView<?> parent,View view, int position,long id) {
											Stock_Obj stock_Obj=r1.get(position);
											baoxian_biaodeqiquan.setText(stock_Obj.getMingcheng());//期权名称
   											qq_xingqanjia.setText("￥"+stock_Obj.getXingquanjiage());//行权价
   											qq_xianjia.setText("￥"+stock_Obj.getXianjia());//期权现价
   											
  											// The current price comes straight from the option row
  											// as a float, so it needs no parsing.
  											dangqiangujia = stock_Obj.getCurrentPrice();
  										    xingquanjia = Float.parseFloat(stock_Obj.getXingquanjiage());
  										    
											// Example: price 0.5 and current price 10 give 10.5;
											// with strike 11, the profit is 11 + 0.5 - 10 = 1.5.
											newKuiSun = Float.parseFloat(stock_Obj.getXianjia())+dangqiangujia;//最大亏损额
											newYingLi = xingquanjia+Float.parseFloat(stock_Obj.getXianjia())-dangqiangujia;//最大收益额
											String zuidakuisun01 = newKuiSun+"";
											BigDecimal bb2 = new BigDecimal(zuidakuisun01);
											newKuiSun =  bb2.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
											String zuidashouyi01 = newYingLi+"";
											BigDecimal bb3 = new BigDecimal(zuidashouyi01);
											newYingLi =  bb3.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
											 
											zuidakuisun.setText("￥"+newKuiSun);//期权最大亏损
											zuidashouyi.setText("￥"+newYingLi);//期权最大收益
											bizhi_kuisun=newKuiSun/zuidakuisun_e;
											bizhi_yingli=newYingLi/zuidashouyi_e;
											bizhi_kuisun=1;
											bizhi_yingli=1;
											// Moves the prediction back onto the current price, so
											// the chart starts at this option's own point.
											yucegujia = dangqiangujia;
											yingkuipinghengdian = Float.parseFloat(stock_Obj.getXianjia())+dangqiangujia;
											yucegujia = dangqiangujia;
											y_big = zuidashouyi_e;
											k_big = zuidakuisun_e;
											yk_move = yucegujia-yingkuipinghengdian;
//											画图部分
											DrawChart(dangqiangujia,xingquanjia, yingkuipinghengdian,
													yucegujia,y_big,k_big,bizhi_kuisun,bizhi_yingli,yk_move);
											// The dialog closes only after the labels and chart
											// are updated.
											dialog.dismiss();
												}});
											listView.setOnScrollListener(new OnScrollListener() {
											boolean loading = false;
											@Override
											public void onScrollStateChanged(
													AbsListView arg0,
													int arg1) {
											}
											@Override
											public void onScroll(AbsListView view,
													int firstVisibleItem, int visibleItemCount, int totalItemCount) {
											// The same paging rule as the first picker; both share
											// the page field.
											if (!loading && r1.size() < count
													&& firstVisibleItem + visibleItemCount == totalItemCount) {
												loading = true;
												page++;
												appContext.QqGetStockRightList(10, page, "2",code)
														.setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
															@Override
															public void loadObjArrayResult(final Stock_ObjArrayResult result1) {
																loading = false;
																if (getActivity() == null || getActivity().isFinishing()) {
																	return;
																}
																if (null != result1) {
																	if (!isAdded()) {
																		return;
																	}
																	List<Stock_Obj> r11 = result1.getR1();
																	r1.addAll(r11);
																	adapter.notifyDataSetChanged();
																}
															}
														});
											         }
												}	
											});
											dialog.setContentView(tab1);
											dialog.show();			
										}
									}
								});
					}
				}
			}
		});

		button_xiadan = (Button) view.findViewById(R.id.button_xiadan);
		button_xiadan.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// The saved user id under key "id" is the only login check; when it is missing or
				// empty, the user is asked to log in.
				final String userId = PreferenceUtils.getPrefString(appContext,
						"com.investors.version_preferences", Context.MODE_PRIVATE,
						"id", null);
				if (TextUtils.isEmpty(userId)) {
					T.showLong(getActivity(), "请先登录！");
					return;
				}else{
					String stock_counts=stock_count.getText().toString();
					String qq_counts=qq_count.getText().toString();
					if (TextUtils.isEmpty(stock_counts)) {
						T.showLong(getActivity(), "股票数量不能为空！");
						return;
					}
					// Counts are parsed as floats, so "0" and "0.0" are both rejected here.
					if(Float.parseFloat(stock_counts)==0){
						T.showLong(getActivity(), "股票数量不能为0！");
						return;
					}
					if (TextUtils.isEmpty(qq_counts)) {
						T.showLong(getActivity(), "期权数量不能为空！");
						return;
					}
					if(Float.parseFloat(qq_counts)==0){
						T.showLong(getActivity(), "期权数量不能为0！");
						return;
					}
					// Shares must come in whole lots: 150 is refused and 200 passes.
					if((Float.parseFloat(stock_counts))%100!=0){
						T.showLong(getActivity(), "股票数量应为100的整数倍！");
						return;
					}
					if (appContext.NetConnect()) {
						if(isoncl1){
							// Local store of the user's watched codes, opened for this user and
							// shared by both legs.
							final DBStockUtil dbOpt = new DBStockUtil(appContext, userId);
							if (appContext.NetConnect()) {
								if(!TextUtils.isEmpty(code)){
									// Stock leg: registers the code as type "1", then records the
									// trade only if the server answers "True".
									appContext.AddMyStocks(userId, code, "1").setDataDownloadListener(new UserApiLoadObjResultListener() {
												@Override
												public void loadObjResult(final User_ObjResult result) {
													if (getActivity() == null || getActivity().isFinishing()) {
														return;
													} else if (null != result) {
														if (!isAdded())
															return;

														final User_Obj r1 = result.getR1();
														String res = r1.getResult();
														String msg = r1.getMsg();
														String jifenjs = r1.getRzrq();
														String jifen = r1.getGgqq();
														
														if (TextUtils.equals("True", res)) {
															// The code is stored locally only once, at the index
															// searchMaxOrderIndex returns.
															if (!dbOpt.searchStockCode(code)) {
																final int orderIndex = dbOpt.searchMaxOrderIndex();
																dbOpt.addStock(code, orderIndex, 0, jifenjs, jifen,"1");
															}
															String num=stock_count.getText().toString();
													        // The trade date is today's date, formatted as
													        // yyyy-MM-dd.
													        String date = DateFormat.format("yyyy-MM-dd",System.currentTimeMillis()).toString();
															// Uses the current stockprice string and the share
															// count as typed.
															appContext.AddStockTrad(userId, code, "1",stockprice, num, date)
															.setDataDownloadListener(new UserApiLoadObjResultListener() {
														@Override
														public void loadObjResult(final User_ObjResult result) {
															if (getActivity() == null  || getActivity().isFinishing()) {
																return;
															} else if (null != result) {
																if (!isAdded())
																	return;
																final User_Obj r1 = result.getR1();
																String res = r1.getResult();
																String msg = r1.getMsg();
																if (TextUtils.equals("True", res)) {
																	T.showLong(getActivity(), "模拟下单成功，请在【我的持仓】里查看!");
																	// Either leg's success blocks further orders from
																	// this screen.
																	isoncl1=false;
																}else{
																	T.showLong(getActivity(),msg);
																}}}});}else{
																	T.showLong(getActivity(),msg);		
																}}}});}
								// Option leg: the displayed option name is sent as its code with
								// type "4", independently of the stock leg, so either leg can
								// succeed alone.
								final String baoxian_biaodeqiquan_code=baoxian_biaodeqiquan.getText().toString();
								if(!TextUtils.isEmpty(baoxian_biaodeqiquan_code)){
									appContext.AddMyStocks(userId, baoxian_biaodeqiquan_code, "4").setDataDownloadListener(new UserApiLoadObjResultListener() {
												@Override
												public void loadObjResult(final User_ObjResult result) {
													if (getActivity() == null || getActivity().isFinishing()) {
														return;
													} else if (null != result) {
														if (!isAdded())
															return;
														final User_Obj r1 = result.getR1();
														String res = r1.getResult();
														String msg = r1.getMsg();
														String jifenjs = r1.getRzrq();
														String jifen = r1.getGgqq();
														if (TextUtils.equals("True", res)) {
															if (!dbOpt.searchStockCode(baoxian_biaodeqiquan_code)) {
																final int orderIndex = dbOpt.searchMaxOrderIndex();
																dbOpt.addStock(baoxian_biaodeqiquan_code, orderIndex, 0, jifenjs, jifen,"4");
															}
															String date = DateFormat.format("yyyy-MM-dd",System.currentTimeMillis()).toString();
															// Strips the leading "￥" added when the label was
															// set, which leaves the bare price.
															String xianjia=qq_xianjia.getText().toString().substring(1);
															String count=qq_count.getText().toString();
															// The option count is turned into units by appending
															// "00", so "3" is sent as "300".
															appContext.QqBuyAndSale(userId, baoxian_biaodeqiquan_code,"3",xianjia, count+"00", date)
															.setDataDownloadListener(new UserApiLoadObjResultListener() {
														@Override
														public void loadObjResult(final User_ObjResult result) {
															if (getActivity() == null || getActivity().isFinishing()) {
																return;
															} else if (null != result) {
																if (!isAdded()) {
																	return;
																}
																final User_Obj r1 = result.getR1();
																String res = r1.getResult();
																String msg = r1.getMsg();
																if (TextUtils.equals("True", res)) {
																	T.showLong(getActivity(), "模拟下单成功，请在【我的持仓】里查看!");
																	isoncl1=false;
																}else{
																	T.showLong(getActivity(),msg);
																}
															}
														}
														});
														}else{
															T.showLong(getActivity(),msg);
														}
													}
												}
											});
								}
							    }//网络
							  }else{
								  // Reached once an order has succeeded; no new request is sent.
								  T.showLong(getActivity(), "模拟交易已经完成，请在【我的持仓】里查看");  
							  }	
						}//网络	
				        }
			}});
		// Runs after every view is bound, because its callback writes to those views.
		initData();
		
	}


}
