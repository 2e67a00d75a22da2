/*
 * A screen for one two-option strategy that loads a recommended pair of option contracts for the
 * chosen stock, shows each contract's price and strike, derives a maximum loss, a maximum gain and
 * a break-even price from them, and draws these on a chart. onCreateView reads the stock name,
 * code and price from the launching Intent. onViewCreated binds the views, wires the pickers,
 * count fields and seek bar, and then calls initData, which fetches the pair and seeds the shared
 * float fields. Every later change (picking another contract, editing a count, moving the seek
 * bar) recomputes some of those fields and funnels into DrawChart, which hands them to the chart
 * view. A single Dialog created in onViewCreated is reused by all the list pickers.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.calmevel.R;
import com.calmevel.adapter.ListSelectAdapter;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.view.ChartView_Xiaozhang;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 小涨策略
 */
public class Option_Strategy_Xiaozhang_Fragment extends Fragment implements View.OnClickListener {
	/**
	 * Application object that supplies the network check and the asynchronous list requests used
	 * throughout the screen.
	 */
	AppContext appContext;
	private TableRow qiquanjiage;
	private TableRow qiquanjiage2;
	private LinearLayout baoxian_xuanzezhenggu_ll;
	private LinearLayout baoxian_biaodeqiquan_ll;
	private LinearLayout baoxian_biaodeqiquan_ll2;
	private ChartView_Xiaozhang chart;
	private Button button_xiadan;
	private SeekBar seekbar;

	/**
	 * Page counter for the paged contract lists; both contract pickers share it, reset it to 1
	 * when they open and increment it as the list scrolls.
	 */
	int page = 1;

	TextView qq_xianjia;
	TextView qq_xianjia2;

	TextView qq_xingqanjia;
	TextView qq_xingqanjia2;

	TextView baoxian_biaodeqiquan;
	TextView baoxian_biaodeqiquan2;

	TextView zuidakuisun;
	TextView zuidashouyi;
	TextView zuidayucegujia;

	TextView stock_curentprice;// 当前股价
	TextView baoxian_daoqigujia;// 保险套餐到期股价
	private TextView baoxian_xuanzezhenggu;// 当前选择股票

	private EditText stock_count;
	EditText qq_count;
	EditText qq_count2;

	// 当前股价
	String stockprice;
	// 当前行权价
	float xingquanjia;
	// 标的行权价
	float xingquanjia2;
	/**
	 * Current stock price as a number, parsed from stockprice in initData and used as the chart's
	 * base price.
	 */
	float dangqiangujia;
	/**
	 * Break-even price, recomputed by initData, by each picker and by each count watcher before
	 * the chart is redrawn.
	 */
	float yingkuipinghengdian;
	/**
	 * Forecast price passed to the chart; every redraw path sets it back to the current price
	 * before drawing.
	 */
	float yucegujia = 0f;
	// 最大亏损 保证金
	float zuidakuisun_e;
	// 预测最大盈利
	float zuidashouyi_e;
	/**
	 * Ratios passed to the chart; each path that computes them resets both to 1 before drawing.
	 */
	float bizhi_kuisun = 1f;
	float bizhi_yingli = 1f;
	/**
	 * Offset of the forecast price from the break-even price (yucegujia minus
	 * yingkuipinghengdian), recomputed just before each redraw.
	 */
	float yk_move = 0f;
	/**
	 * Stock code sent with every contract request; set from the Intent and replaced when another
	 * stock is picked.
	 */
	String code;

	/**
	 * Loss and gain values seeded by initData; the pickers declare locals with the same names, so
	 * their results do not land here.
	 */
	float newKuiSun = 0;
	float newYingLi = 0;
	/**
	 * Stock name shown in the stock label; set from the Intent and replaced when another stock is
	 * picked.
	 */
	String name;
	/**
	 * True until the simulated order has been placed ($9$1$1 clears it).
	 */
	boolean isoncl1 = true;

	/**
	 * Required by View.OnClickListener but does nothing; every view gets its own anonymous
	 * listener instead.
	 */
	@Override
	public void onClick(View view) {
	}

	/**
	 * Inflates the layout and captures the launch data only; view lookups happen later in
	 * onViewCreated, where the views already exist.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.option_strategy_xiaozhang, container, false);
		appContext = (AppContext) getActivity().getApplicationContext();
		name = getActivity().getIntent().getStringExtra("NAME");
		code = getActivity().getIntent().getStringExtra("CODE");
		stockprice = getActivity().getIntent().getStringExtra("STOCKPRICE");

		// A missing price becomes "0", so the later Float.parseFloat calls on it get a number.
		if (TextUtils.isEmpty(stockprice))
			stockprice = "0";
		return view;

	}

	/**
	 * Ends the analytics page timing that onResume started, so each visible period is recorded as
	 * one page view.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("XiaoZhangScreen");//统计页面名称。
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("XiaoZhangScreen");
	}
	
	/**
	 * Binds every view, attaches all listeners, then calls initData last so the first fetch fills
	 * views that are already bound.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        // One dialog without a title bar is shared by every picker on this screen; each picker
        // checks isShowing so that only one list is open at a time.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        qiquanjiage = (TableRow) view.findViewById(R.id.qiquanjiage);
        qiquanjiage2 = (TableRow) view.findViewById(R.id.qiquanjiage2);
        // Tapping the first contract row fetches the contract list and lets the user swap the
        // first leg.
        qiquanjiage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Skips the request when offline or while the dialog is already open, so repeated
				// taps cannot stack requests.
				if (appContext.NetConnect() && dialog != null
						&& !dialog.isShowing()) {
					page = 1;
					// Starts from the first page of contracts for the current stock code; the
					// result arrives asynchronously in the listener below.
					appContext.QqGetStockRightList(10, page, "2", code)
							.setDataDownloadListener(
									new StockApiLoadObjArrayResultListener() {

										@Override
										public void loadObjArrayResult(
												Stock_ObjArrayResult result) {
											// The response can arrive after the user has left, so
											// nothing is inflated unless the activity is alive and
											// the fragment is still attached.
											if (getActivity() != null
													&& !getActivity().isFinishing()) {
												if (result != null && isAdded()) {
													final List<Stock_Obj> r1 = result.getR1();
													final int count = result.getCount();
													LayoutInflater inflater = LayoutInflater
															.from(getActivity());
													View bulkModeView = inflater.inflate(
															R.layout.fragment_home_listselect, null);
													final ListSelectAdapter adapter = new ListSelectAdapter(
															getActivity(), r1, 3);
													final ListView stockList = (ListView) bulkModeView
															.findViewById(R.id.selectstock);
													stockList.setAdapter(adapter);
													stockList
															.setOnItemClickListener(new AdapterView.OnItemClickListener() {

																@Override
																public void onItemClick(
																		AdapterView<?> parent,
																		View view,
																		int position,
																		long id) {
																	// The price and strike labels are always written as
																	// "￥" followed by a number, so substring(1) drops
																	// the currency sign before parsing; changing that
																	// prefix breaks these reads.
																	float qiquanjiage_o = Float
																			.parseFloat(qq_xingqanjia
																					.getText()
																					.toString()
																					.substring(
																							1));
																	
																	float qiquanjiage2_o = Float
																			.parseFloat(qq_xingqanjia2
																					.getText()
																					.toString()
																					.substring(
																							1));
																	float qiquanjiage2_price_o = Float
																			.parseFloat(qq_xianjia2
																					.getText()
																					.toString()
																					.substring(
																							1));
																	Stock_Obj stockObj = r1
																			.get(position);
																	qq_xianjia
																			.setText("￥" + stockObj.getXianjia());
																	
																	float qiquanjiage2_price_n = Float
																			.parseFloat(stockObj
																			.getXianjia());
																	// The break-even is the first strike plus the
																	// absolute change in the second leg's price between
																	// the label and the picked contract; e.g. strike
																	// 2.5, label 0.20 and picked 0.25 give 2.55.
																	yingkuipinghengdian = xingquanjia
																			+ Math.abs(qiquanjiage2_price_n - qiquanjiage2_price_o);
																	float newKuiSun = Math
																			.abs(qiquanjiage2_price_n
																					- qiquanjiage2_price_o);
																	float newYingLi = Math.abs(qiquanjiage2_o
																			- qiquanjiage_o)
																			- Math.abs(qiquanjiage2_price_n
																					- qiquanjiage2_price_o);
																	
																	// Going through the float's decimal string and
																	// BigDecimal rounds to 4 places half-up, so
																	// 0.05000001 prints as 0.05 rather than a long float
																	// tail.
																	String temp = newKuiSun +"";
																	BigDecimal bignewKuiSun = new BigDecimal(temp);
																	newKuiSun = bignewKuiSun.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
																	
																	String temp_yingli = newYingLi +"";
																	BigDecimal bignewYingLi = new BigDecimal(temp_yingli);
																	newYingLi = bignewYingLi.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
																	
																	
																	zuidakuisun
																			.setText("￥" + newKuiSun);
																	zuidashouyi
																			.setText("￥" + newYingLi);
																	bizhi_kuisun = newKuiSun
																			/ zuidakuisun_e;
																	bizhi_yingli = newYingLi
																			/ zuidashouyi_e;																	
																	bizhi_kuisun = 1f;
																	bizhi_yingli = 1f;
																	yucegujia = dangqiangujia;
																	yk_move = yucegujia
																			- yingkuipinghengdian;

																	// Redraws with the recomputed break-even and the
																	// rounded gain and loss, with the forecast set to
																	// the current price.
																	DrawChart(dangqiangujia, xingquanjia, 
																			xingquanjia2,
																			yingkuipinghengdian,
																			yucegujia,
																			newYingLi,
																			newKuiSun, bizhi_kuisun,
																			bizhi_yingli, yk_move);

																	dialog.dismiss();

																}
															});

													stockList
															.setOnScrollListener(new AbsListView.OnScrollListener() {
																// Set while a page request is in flight, so further
																// scroll events near the bottom do not start
																// duplicate requests for the same page.
																boolean loading = false;

																@Override
																public void onScrollStateChanged(
																		AbsListView view,
																		int scrollState) {
																}

																@Override
																public void onScroll(
																		AbsListView view,
																		int firstVisibleItem,
																		int visibleItemCount,
																		int totalItemCount) {
																	// Loads the next page only while fewer rows are held
																	// than the server's total count and the last row is
																	// visible; e.g. with 10 of 23 held, reaching row 10
																	// requests page 2.
																	if (!loading && r1.size() < count) {
																		if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
																			page++;
																			loading = true;
																			appContext
																					.QqGetStockRightList(
																							10,
																							page,
																							"2",
																							code)
																					.setDataDownloadListener(
																							new StockApiLoadObjArrayResultListener() {

																								@Override
																								public void loadObjArrayResult(
																										Stock_ObjArrayResult result) {
																									loading = false;
																									if (getActivity() != null
																											&& !getActivity().isFinishing()
																											&& result != null
																											&& isAdded()) {
																										// New rows are appended to the same list the adapter
																										// shows, so notifyDataSetChanged is enough to extend
																										// the open dialog.
																										r1.addAll(result
																												.getR1());
																										adapter.notifyDataSetChanged();
																									}

																								}
																							});

																		}
																	}

																}
															});

													// The list view becomes the dialog's content only
													// after the first page has arrived, so the dialog
													// never opens empty.
													dialog.setContentView(bulkModeView);
													dialog.show();
												}
											}
										}
									});
				}

			}
		});

        // Tapping the second contract row does the same fetch for the second leg; here the
        // dialog's isShowing check happens when the response arrives rather than before the
        // request.
        qiquanjiage2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                if (appContext.NetConnect()) {
                    page = 1;

                    appContext.QqGetStockRightList(10, page, "2", code)
                            .setDataDownloadListener(new StockApiLoadObjArrayResultListener() {

                                @Override
                                public void loadObjArrayResult(final Stock_ObjArrayResult result) {
									if (getActivity() != null
											&& !getActivity().isFinishing()) {
										if (result != null && isAdded()) {
											if (dialog != null && !dialog.isShowing()) {
												final List<Stock_Obj> r1 = result.getR1();
												final int count = result.getCount();
												LayoutInflater inflater = LayoutInflater
														.from(getActivity());
												View bulkModeView = inflater.inflate(
														R.layout.fragment_home_listselect, null);
												final ListSelectAdapter adapter = new ListSelectAdapter(
														getActivity(), r1, 2);
												final ListView stockList = (ListView) bulkModeView
														.findViewById(R.id.selectstock);
												stockList.setAdapter(adapter);
												stockList
														.setOnItemClickListener(new AdapterView.OnItemClickListener() {

															@Override
															public void onItemClick(
																	AdapterView<?> parent, View view,
																	int position, long id) {
																Stock_Obj stockObj = r1
																		.get(position);
																qq_xianjia2
																		.setText("￥"
																				+ stockObj
																						.getXianjia());
																baoxian_biaodeqiquan2.setText(stockObj.getMingcheng());
																// The pattern always prints four decimals, e.g. 2.5
																// becomes 2.5000, so the strike label keeps a fixed
																// width.
																DecimalFormat decimalFormat=new DecimalFormat(".0000");// 小数不足4位时以0补足4位小数
																String temp = decimalFormat.format(Double	
																		.parseDouble(stockObj.getXingquanjiage()));
																qq_xingqanjia2
																		.setText("￥"
																				+ temp);
																
																float yingkuipinghengdian = 0;
																float xingquanjiage2 = Float.parseFloat((qq_xianjia2
																				.getText()
																				.toString())
																				.substring(1));
																float xingquanjiage2_o = Float.parseFloat((qq_xianjia2
																		.getText()
																		.toString())
																		.substring(1));
																
																float xingquanjiage_o = Float.parseFloat((qq_xianjia
																		.getText()
																		.toString())
																		.substring(1));
															
																
																if (xingquanjiage_o < xingquanjiage2) {
																} else {
																	// Break-even is the first strike plus the absolute
																	// difference of the two values read from
																	// qq_xianjia2, and the gain is the strike spread
																	// minus that same difference.
																	yingkuipinghengdian = xingquanjia
																			+ Math.abs(xingquanjiage2 - xingquanjiage2_o);
																	float newKuiSun = Math
																			.abs(xingquanjiage2- xingquanjiage2_o);
																	float newYingLi = Math.abs(Float
																			.parseFloat((qq_xingqanjia2
																					.getText()
																					.toString())
																					.substring(1))
																			- xingquanjiage_o)
																			- Math.abs(xingquanjiage2 - xingquanjiage2_o);																	
																	
																	// Rounds the loss and gain to 4 decimal places
																	// half-up through their decimal strings, as the
																	// first picker does.
																	String temp_kuisun = newKuiSun +"";
																	BigDecimal bignewKuiSun = new BigDecimal(temp_kuisun);
																	newKuiSun = bignewKuiSun.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
																	
																	String temp_yingli = newYingLi +"";
																	BigDecimal bignewYingLi = new BigDecimal(temp_yingli);
																	newYingLi = bignewYingLi.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
																	
																	
																	zuidakuisun
																			.setText("￥" + newKuiSun);
																	zuidashouyi
																			.setText("￥" + newYingLi);
																	bizhi_kuisun = newKuiSun
																			/ zuidakuisun_e;
																	bizhi_yingli = newYingLi
																			/ zuidashouyi_e;
																	bizhi_kuisun = 1f;
																	bizhi_yingli = 1f;
																	yucegujia = dangqiangujia;
																	yk_move = yucegujia
																			- yingkuipinghengdian;

																	DrawChart(dangqiangujia, xingquanjia, 
																			xingquanjiage2,
																			yingkuipinghengdian,
																			yucegujia,
																			newYingLi,
																			newKuiSun, bizhi_kuisun,
																			bizhi_yingli, yk_move);
																}

																// The dialog closes after every pick, whether or not
																// the values above were recomputed.
																dialog.dismiss();
															}
														});

												stockList
														.setOnScrollListener(new AbsListView.OnScrollListener() {
															boolean loading = false;

															@Override
															public void onScrollStateChanged(
																	AbsListView view,
																	int scrollState) {

															}

															@Override
															public void onScroll(
																	AbsListView view,
																	int firstVisibleItem,
																	int visibleItemCount,
																	int totalItemCount) {

																if (!loading && r1.size() < count) {
																	if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
																		page++;																		
																		loading = true;
																		appContext.QqGetStockRightList(10,
																				page, "2", code)
																				.setDataDownloadListener(
																						new StockApiLoadObjArrayResultListener() {

																							@Override
																							public void loadObjArrayResult(
																									Stock_ObjArrayResult result) {
																								loading = false;
																								if (getActivity() != null
																										&& !getActivity().isFinishing()
																										&& result != null
																										&& isAdded()) {
																									r1.addAll(result.getR1());
																									adapter.notifyDataSetChanged();
																								}
																							}
																						});
																	}
																}

															}
														});

												dialog.setContentView(bulkModeView);
												dialog.show();
											}
                                        }
									}
                                }
                            });
                        }
                    }
                });
        
		baoxian_biaodeqiquan = (TextView) view.findViewById(R.id.baoxian_biaodeqiquan);
		baoxian_biaodeqiquan2 = (TextView) view.findViewById(R.id.baoxian_biaodeqiquan2);
		qq_count = (EditText) view.findViewById(R.id.qq_count);
		qq_count2 = (EditText) view.findViewById(R.id.qq_count2);
		// Recomputes the trade from the first count field on every edit; the text in both count
		// fields and the two price labels must parse as numbers, because Float.parseFloat throws
		// on anything else, including empty text.
		qq_count.addTextChangedListener(new TextWatcher() {
			 public void afterTextChanged(Editable s) { 
                 System.out.println("eeee"+s.toString());
                float data = Float.parseFloat(s.toString());
                
                float xianjiaa = Float.parseFloat(qq_xianjia.getText().toString().substring(1));
                float xianjiab = Float.parseFloat(qq_xianjia2.getText().toString().substring(1)); 
                float qq_danwei = Float.parseFloat(qq_count2.getText().toString());
               
                // Stores the first leg's price times the entered count in xingquanjia; e.g. price
                // 0.30 and count 2 give 0.6.
                xingquanjia = xianjiaa*data;
                
                // Break-even is the second strike plus the other count times the price difference;
                // e.g. strike 2.8, count 1 and prices 0.30 and 0.10 give 3.0.
                yingkuipinghengdian = xingquanjia2 + qq_danwei
                		* Math.abs(xianjiaa - xianjiab) ;
                // Both the loss and the gain are scaled by the other field's count, with the gain
                // being the strike gap less the price gap.
                zuidakuisun_e = qq_danwei
                		* Math.abs(xingquanjia2 - xingquanjia);//最大亏损
                zuidashouyi_e = qq_danwei
                		* (Math.abs(xingquanjia2 - xingquanjia) - Math.abs(xianjiaa - xianjiab));//最大收益
                zuidakuisun.setText("￥"+zuidakuisun_e);
                zuidashouyi.setText("￥"+zuidashouyi_e);
                
                yucegujia = dangqiangujia;
				bizhi_kuisun = 1f;
				bizhi_yingli = 1f;
				yucegujia = dangqiangujia;
				// The forecast is pinned to the current price, so the offset is just current price
				// minus break-even, e.g. 2.6 - 3.0 = -0.4.
				yk_move = yucegujia
						- yingkuipinghengdian;
                  
                DrawChart(dangqiangujia, xingquanjia, 
                		xingquanjia2,
                		yingkuipinghengdian, yucegujia, zuidakuisun_e, zuidashouyi_e, 
                		bizhi_kuisun, bizhi_yingli, yk_move);
                    
                    
                } 

            @Override 
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { 
                System.out.println("aaaa的"+s+"start的"+start+"count的"+count+"after的"+after); 
            } 
    
            @Override 
            public void onTextChanged(CharSequence s, int start, int before, int count) { 
                System.out.println("bbbb的"+s+"start的"+start+"before的"+before+"count的"+count); 
            } 
		});  
		// Mirror of the first watcher with the roles swapped: the edited value is the second count
		// and the multiplier is read from the first count field.
		qq_count2.addTextChangedListener(new TextWatcher() {
			 public void afterTextChanged(Editable s) { 
                 System.out.println("eeeecount2"+s.toString());
                float data = Float.parseFloat(s.toString());
                
                float xianjiaa = Float.parseFloat(qq_xianjia.getText().toString().substring(1));
                float xianjiab = Float.parseFloat(qq_xianjia2.getText().toString().substring(1)); 
                float qq_danwei = Float.parseFloat(qq_count.getText().toString());
               
                xingquanjia = xianjiaa*data;
                
                yingkuipinghengdian = xingquanjia2 + qq_danwei
                		* Math.abs(xianjiaa - xianjiab) ;
                zuidakuisun_e = qq_danwei
                		* Math.abs(xingquanjia2 - xingquanjia);//最大亏损
                zuidashouyi_e = qq_danwei
                		* (Math.abs(xingquanjia2 - xingquanjia) - Math.abs(xianjiaa - xianjiab));//最大收益
                zuidakuisun.setText("￥"+zuidakuisun_e);
                zuidashouyi.setText("￥"+zuidashouyi_e);
                
                yucegujia = dangqiangujia;
				bizhi_kuisun = 1f;
				bizhi_yingli = 1f;
				yucegujia = dangqiangujia;
				yk_move = yucegujia
						- yingkuipinghengdian;
                  
                DrawChart(dangqiangujia, xingquanjia, 
                		xingquanjia2,
                		yingkuipinghengdian, yucegujia, zuidakuisun_e, zuidashouyi_e, 
                		bizhi_kuisun, bizhi_yingli, yk_move);
                    
                    
                } 

            @Override 
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { 
                System.out.println("aaacount2"+s+"start的"+start+"count的"+count+"after的"+after); 
            } 
    
            @Override 
            public void onTextChanged(CharSequence s, int start, int before, int count) { 
                System.out.println("bbbcount2的"+s+"start的"+start+"before的"+before+"count的"+count); 
            } 

		});  

		// These labels are bound after the watchers above are registered; that works because the
		// watchers read them only when the user edits a count.
		stock_count = (EditText) view.findViewById(R.id.stock_count);
		qq_xianjia = (TextView) view.findViewById(R.id.qq_xianjia);
		qq_xianjia2 = (TextView) view.findViewById(R.id.qq_xianjia2);
		qq_xingqanjia = (TextView) view.findViewById(R.id.qq_xingqanjia);
		qq_xingqanjia2 = (TextView) view.findViewById(R.id.qq_xingqanjia2);
		stock_curentprice = (TextView) view.findViewById(R.id.stock_curentprice);
		// Shows the launch price until initData replaces it with the price from the recommendation
		// response.
		stock_curentprice.setText("￥"+ stockprice);
		baoxian_daoqigujia = (TextView) view.findViewById(R.id.baoxian_daoqigujia);
		baoxian_xuanzezhenggu = (TextView) view.findViewById(R.id.baoxian_xuanzezhenggu);
		
		
		
		zuidakuisun = (TextView) view.findViewById(R.id.zuidakuisun);
		zuidashouyi = (TextView) view.findViewById(R.id.zuidashouyi);
		zuidayucegujia = (TextView) view.findViewById(R.id.zuidayucegujia);
		if(!TextUtils.isEmpty(stockprice)){
			// The maximum forecast label shows twice the stock price, e.g. "3.0" gives ￥6.0;
			// initData rewrites it with the fetched price.
			zuidayucegujia.setText( "￥" + Float.parseFloat(stockprice) * 2);
		}
        baoxian_xuanzezhenggu.setText(name);

		chart = (ChartView_Xiaozhang) view.findViewById(R.id.chart);
		seekbar = (SeekBar) view.findViewById(R.id.seekbar);
		// The seek bar is centred at 50; only onProgressChanged does anything, and it redraws the
		// chart.
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar arg0) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {

			}

			@Override
			public void onProgressChanged(SeekBar arg0, int progress,
					boolean fromUser) {
				// Nothing is drawn until initData has filled the break-even, price, loss and gain
				// with non-zero values and the two strikes differ, which also keeps the divisions
				// below away from zero.
				if (yingkuipinghengdian == 0
						|| dangqiangujia == 0
						|| zuidakuisun_e == 0
						|| zuidashouyi_e == 0
						|| xingquanjia2 == xingquanjia) {
					
				} else {
					// Positions from 51 to 54, and from 45 to 49 in the branch below, are snapped
					// to 50, giving a dead zone around the centre.
					if (progress > 50) {
						if (progress < 55) {
							progress = 50;
						}
						// Above the centre the raw forecast moves up by twice the price times the
						// distance from centre over 50; e.g. price 3.0 at position 75 gives 3.0 +
						// 6.0 × 0.5 = 6.0.
						yucegujia = (dangqiangujia + (2  * dangqiangujia)
								* Math.abs((progress - 50) / 50.0f));
						newKuiSun = (zuidakuisun_e 
								+  zuidakuisun_e * Math.abs((progress - 50) / 50.0f));
						newYingLi = (zuidashouyi_e 
								+ zuidashouyi_e * (Math.abs((progress - 50) / 50.0f))
								* -1.3f);

						bizhi_kuisun =  newKuiSun
								/zuidakuisun_e ;
						bizhi_yingli = (float) (1 + (-1.3 * newYingLi)
								/zuidashouyi_e);
						bizhi_kuisun = 1f;
						bizhi_yingli = 1f;						
						// Before drawing, the forecast is set back to the current price and the
						// offset is recomputed from it.
						yucegujia = dangqiangujia;
						yk_move = yucegujia
								- yingkuipinghengdian;
						DrawChart(dangqiangujia, xingquanjia, 
								xingquanjia2,
								yingkuipinghengdian, yucegujia, zuidakuisun_e, zuidashouyi_e, 
								bizhi_kuisun, bizhi_yingli, yk_move);
					} else {
						if (progress < 45) {
							progress = 50;
						}
						// Below the centre the same distance moves the raw forecast down; e.g.
						// price 3.0 at position 25 gives 3.0 - 6.0 × 0.5 = 0.
						yucegujia = (dangqiangujia - (2  * dangqiangujia)
								* (Math.abs((progress - 50) / 50.0f)));
						newKuiSun = (zuidakuisun_e 
								+ zuidakuisun_e * (Math.abs((progress - 50) / 50.0f)));
						newYingLi = (zuidashouyi_e 
								+ zuidashouyi_e  * (Math.abs((progress - 50) / 50.0f))
								* -1.3f);
						bizhi_kuisun =  newKuiSun
								/zuidakuisun_e ;
						bizhi_yingli = (float) (1 + (-1.3 * newYingLi)
								/zuidashouyi_e);
						bizhi_kuisun = 1f;
						bizhi_yingli = 1f;		
						yucegujia = dangqiangujia;
						yk_move = yucegujia
								- yingkuipinghengdian;
						DrawChart(dangqiangujia, xingquanjia, 
								xingquanjia2,
								yingkuipinghengdian, yucegujia, zuidakuisun_e, zuidashouyi_e,
								bizhi_kuisun, bizhi_yingli, yk_move);
					}
				}

			}
		});

		// Tapping the stock row lists the stocks that can be chosen; picking one swaps the name,
		// code and price and reloads the contract pair.
		baoxian_xuanzezhenggu_ll = (LinearLayout) view.findViewById(R.id.baoxian_xuanzezhenggu_ll);
		baoxian_xuanzezhenggu_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Picks the underlying in the shared dialog, as the sibling strategies do.
				if (!appContext.NetConnect() || dialog == null || dialog.isShowing()) return;
				appContext.GetGGQQZhengguList().setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
					@Override
					public void loadObjArrayResult(Stock_ObjArrayResult result) {
						if (getActivity() == null || getActivity().isFinishing() || result == null || !isAdded()) return;
						final List<Stock_Obj> stocks = result.getR1();
						View listdialog = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_listview_fenxipro, null);
						ListView lv = (ListView) listdialog.findViewById(R.id.title_list);
						lv.setAdapter(new ListSelectAdapter(getActivity(), stocks, 1));
						lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
								Stock_Obj stock_obj = stocks.get(position);
								// The new code must be stored before initData runs, because
								// initData requests the pair for the current code.
								name = stock_obj.getName();
								code = stock_obj.getCode();
								stockprice = stock_obj.getCurrentPrice() + "";
								baoxian_xuanzezhenggu.setText(name);
								// Reloads the recommended pair and recomputes every derived value
								// for the newly chosen stock.
								initData();
								dialog.dismiss();
							}
						});
						dialog.setContentView(listdialog);
						dialog.show();
					}
				});
			}
		});
		baoxian_biaodeqiquan_ll = (LinearLayout) view.findViewById(R.id.baoxian_biaodeqiquan_ll);
		baoxian_biaodeqiquan_ll2 = (LinearLayout) view.findViewById(R.id.baoxian_biaodeqiquan_ll2);
		// Both contract-name rows get handlers that are handed this fragment and the shared
		// dialog, so they share the same single-dialog rule.
		baoxian_biaodeqiquan_ll.setOnClickListener(new Option_Strategy_Xiaozhang_Fragment$7(this, dialog));
		baoxian_biaodeqiquan_ll2.setOnClickListener(new Option_Strategy_Xiaozhang_Fragment$8(this, dialog));
		button_xiadan = (Button) view.findViewById(R.id.button_xiadan);
		// The order button's handler is handed this fragment only.
		button_xiadan.setOnClickListener(new Option_Strategy_Xiaozhang_Fragment$9(this));

		// Runs last so the first data load finds every view and listener already in place.
		initData();		

	}

	/**
	 * Fetches the recommended pair for the current code and seeds every derived field; the
	 * response must hold at least two contracts, because indexes 0 and 1 are read unconditionally.
	 * Index 0 fills the first-leg labels and xingquanjia, and index 1 fills the second-leg labels
	 * and xingquanjia2.
	 */
	final void initData() {
		if (appContext.NetConnect()) {
			appContext.GetTuijianQQ(code,"小涨")
					.setDataDownloadListener(new StockApiLoadObjArrayResultListener() {

						@Override
						public void loadObjArrayResult(
								Stock_ObjArrayResult result) {
							if (getActivity() != null
									&& !getActivity().isFinishing()) {
								if (result != null && isAdded()) {
									final List<Stock_Obj> r1 = result.getR1();

									// The stock price in the response replaces the launch price,
									// so the current-price and expiry-price labels and the chart
									// all use the server value.
									stockprice = r1.get(0).getStockPrice();
									stock_curentprice.setText("￥"
											+ stockprice);
									baoxian_daoqigujia.setText("￥"
											+ stockprice);
									zuidayucegujia.setText( "￥" + Float.parseFloat(stockprice) * 2);
									
									float xingquanjia_n1 = Float.parseFloat(r1
											.get(0).getXingquanjiage());
									float xingquanjia_n2 = Float.parseFloat(r1
											.get(1).getXingquanjiage());
									baoxian_biaodeqiquan.setText(r1.get(0)
											.getMingcheng());
									
									qq_xianjia.setText("￥"+ r1.get(0).getXianjia());
									qq_xingqanjia.setText("￥"+ r1.get(0).getXingquanjiage());
									
									baoxian_biaodeqiquan2.setText(r1.get(1)
											.getMingcheng());
									qq_xianjia2.setText("￥"+ r1.get(1).getXianjia());
									qq_xingqanjia2.setText("￥"+ r1.get(1).getXingquanjiage());

									xingquanjia = xingquanjia_n1;
									xingquanjia2 = xingquanjia_n2;

									float qq_xianjia1 = Float.parseFloat(r1
											.get(0).getXianjia());
									float qq_xianjia2 = Float.parseFloat(r1
											.get(1).getXianjia());
									// Maximum loss is the absolute difference of the two contract
									// prices, and maximum gain is the strike gap minus that
									// difference; e.g. prices 0.30 and 0.10 with strikes 2.5 and
									// 2.8 give a loss of 0.2 and a gain of 0.3 - 0.2 = 0.1.
									zuidakuisun_e = Math.abs(qq_xianjia1
											- qq_xianjia2);
									zuidashouyi_e = (Math.abs(xingquanjia_n2
											- xingquanjia_n1 ) - Math
											.abs(qq_xianjia1 - qq_xianjia2));
									// Rounds both figures to 4 decimal places half-up through
									// their decimal strings, so a float result such as 0.20000002
									// becomes 0.2.
									String temp1 = zuidakuisun_e +"";
									BigDecimal bigzuidakuisun_e = new BigDecimal(temp1);
									zuidakuisun_e = bigzuidakuisun_e.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
									
									String temp2 = zuidashouyi_e +"";
									BigDecimal bigzuidashouyi_e = new BigDecimal(temp2);
									zuidashouyi_e = bigzuidashouyi_e.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
									
									zuidakuisun.setText( "￥" + zuidakuisun_e);// 默认最大亏损等于届时小涨每份认购期权亏损
									zuidashouyi.setText( "￥" + zuidashouyi_e);

									// 当前股价
									dangqiangujia = Float
											.parseFloat(stockprice);
									// Break-even is the first strike plus the price difference;
									// with the numbers above, 2.5 + 0.2 = 2.7.
									yingkuipinghengdian = xingquanjia
											+ Math.abs(qq_xianjia1
													- qq_xianjia2);

									// The fields are seeded with the base values, and the ratios
									// set to 1, so the seek bar's guard can pass once this load is
									// done.
									newKuiSun = zuidakuisun_e;
									newYingLi = zuidashouyi_e;
									yucegujia = dangqiangujia;
									bizhi_kuisun = 1f;
									bizhi_yingli = 1f;
									yk_move = yucegujia - yingkuipinghengdian;

									// The first chart draw passes the gain and then the loss in
									// the two value slots.
									DrawChart(dangqiangujia, xingquanjia, 
											xingquanjia2,
											yingkuipinghengdian, yucegujia, 
											newYingLi, newKuiSun,
											bizhi_kuisun, bizhi_yingli, yk_move);
								}
							}
						}
					});
		}
	}

	/**
	 * Rounds its fourth argument, which callers fill with the break-even price, to 2 decimals
	 * half-up, sizes the chart and hands all values to it. The isAdded check matters because
	 * getResources needs an attached fragment, and the asynchronous callbacks can arrive after
	 * detachment.
	 */
	final void DrawChart(float dangqiangujia, float xingquanjia, 
			float xingquanjia2, float newYingLi,
			float yucegujia, float newYingLi1,
			float newKuiSun, float bizhi_kuisun, float bizhi_yingli,
			float yk_move) {
		if (isAdded()) {
			String b = newYingLi + "";
			BigDecimal c = new BigDecimal(b);
			float a = c.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
			DisplayMetrics dm = getResources().getDisplayMetrics();
			// The chart fills the parent's width and is two thirds of the screen width high; e.g.
			// 1080 pixels wide gives 720 pixels high.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, dm.widthPixels * 2 / 3);
			chart.setLayoutParams(lp);

			chart.setData(dangqiangujia, xingquanjia, xingquanjia2,
					a, yucegujia, newYingLi1, newKuiSun, bizhi_kuisun, bizhi_yingli, yk_move);
			// invalidate makes the chart draw again with the values just set.
			chart.invalidate();
		}
	}

}
