/*
 * Shows a strategy screen for one stock that pairs two options, works out maximum loss, maximum
 * gain and a breakeven price from their prices and strikes, and draws them on ChartView_Xiaodie.
 * The stock name, code and price first come from the launching intent; initData then fetches two
 * recommended options and fills every label and figure. Tapping either option row opens a paged
 * picker, and a pick recomputes the figures and redraws. The figures live in float fields shared
 * by the pickers, the seekbar and the order button, and a single Dialog is reused for pickers,
 * info pop-ups and the order confirmation, each show replacing its content.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TableRow;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.adapter.ListSelectAdapter;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.asynctask.type.Stock_ObjResult;
import com.calmevel.util.T;
import com.calmevel.view.ChartView_Xiaodie;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.List;

/**
 * 小跌策略
 * 
 */
public class Option_Strategy_Xiaodie_Fragment extends Fragment implements OnClickListener {

	/**
	 * Redrawn only through DrawChart, which also resizes it before handing over the figures.
	 */
	private ChartView_Xiaodie chart;

	private SeekBar seekbar;

	/**
	 * Rows that open read-only info pop-ups in the shared dialog when tapped.
	 */
	private LinearLayout baoxian_xuanzezhenggu_ll,baoxian_biaodeqiquan_ll,baoxian_biaodeqiquan_ll2;

	private TextView baoxian_xuanzezhenggu;
	
	/**
	 * Names of the first and second recommended option, written by initData.
	 */
	TextView baoxian_biaodeqiquan,baoxian_biaodeqiquan2;
	
	/**
	 * Amounts typed by the user; they are read only by the order button to gate the confirmation
	 * dialog.
	 */
	EditText qq_count,qq_count2;

	/**
	 * Both show the stock price returned by initData; stock_curentprice first shows the intent's
	 * price until that call returns.
	 */
	TextView baoxian_daoqigujia, stock_curentprice;

	private EditText stock_count;

	/**
	 * qq_xianjia and qq_xingqanjia hold values written as "￥" plus a number, and the handlers read
	 * them back with substring(1) to drop that one-character prefix, so any new writer must keep
	 * the same format.
	 */
	TextView zuidakuisun,zuidashouyi,zuidayucegujia,qq_xianjia,qq_xingqanjia;

	/**
	 * Second option's price and strike labels, in the same "￥"-prefixed format as the first
	 * option's.
	 */
	TextView qq_xianjia2,qq_xingqanjia2;
	
	/**
	 * Page index for the option pickers, shared by both; each picker opening resets it to 1 and
	 * each scroll to the list end advances it by one.
	 */
	int page = 1;

	/**
	 * Set when a next-page request starts so that repeated onScroll calls while the list sits at
	 * its end send only one request.
	 */
	boolean isLoadingPage = false;

	AppContext appContext;
	
	/**
	 * Tapping these rows opens the picker for list type "3" (first option) or "4" (second option).
	 */
	private TableRow qiquanjiage,qiquanjiage2;

	private Button button_xiadan;

	/**
	 * Taken from the intent extras NAME, CODE and STOCKPRICE; code keys every list request, and
	 * stockprice is replaced by the first item initData receives.
	 */
	String name, code, stockprice;

	/**
	 * Current stock price as a float; it stays 0 until initData or a pick sets it, and the seekbar
	 * does nothing while it is 0.
	 */
	float dangqiangujia;

	/**
	 * Strikes of the two options; initData and the second picker set them, and the order request
	 * sends them.
	 */
	float xingquanjia,xingquanjia2;
	
	//预测股价
	float yucegujia = 0f;

	//最大亏损
	float zuidakuisun_e;

	//最大收益
	float zuidashouyi_e;

	//盈亏平衡点
	float yingkuipinghengdian;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only inflation and intent reads happen here; view lookups and listeners wait for
		// onViewCreated.
		View view = inflater.inflate(R.layout.activity_option_strategy_xiaodie_fragment, container,false);
		appContext = (AppContext) getActivity().getApplicationContext();
		name = getActivity().getIntent().getStringExtra("NAME");
		code = getActivity().getIntent().getStringExtra("CODE");
		stockprice = getActivity().getIntent().getStringExtra("STOCKPRICE");
		// A missing price extra becomes "0" so the later Float.parseFloat on it gets a number.
		if (TextUtils.isEmpty(stockprice)) {
			stockprice = "0";
		}
		return view;
	}
	@Override
	public void onPause() {
		super.onPause();
		// Paired with onPageStart under the same name so Umeng records time spent on this screen.
		MobclickAgent.onPageEnd("XiaoDieScreen");
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("XiaoDieScreen");
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        //自定义对话框
        final Dialog dialog = new Dialog(getActivity());
    	// Android requires the title feature to be removed before any setContentView call, and
    	// every later use of this dialog sets content.
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        qiquanjiage = (TableRow) view.findViewById(R.id.baoxian_qiquanjiage);
        qiquanjiage2 = (TableRow) view.findViewById(R.id.baoxian_butongqiquanjiage);
        qiquanjiage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Opening is skipped while the dialog already shows, so a second tap cannot stack
				// a second request or replace a visible picker.
				if (appContext.NetConnect()&&dialog!=null&&!dialog.isShowing()) {
					// A fresh opening always starts again from the first page of 10 items.
					page = 1;
					//获取权证列表
					appContext.QqGetStockRightList(10, page, "3", code).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
						@Override
						public void loadObjArrayResult(Stock_ObjArrayResult stockArrayResult) {
							// The request finishes asynchronously, so the screen may already be
							// closing; nothing touches views then.
							if(getActivity() == null|| getActivity().isFinishing()) return ;
							if (stockArrayResult == null) {
								return;
							}
							if (isAdded()) {
								// The same list object backs the adapter and is extended in place
								// by the scroll handler, with count as the server's total.
								final List<Stock_Obj> stockList = stockArrayResult.getR1();
								final int count = stockArrayResult.getCount();
								View window = LayoutInflater.from(getActivity()).inflate(R.layout.activity_option_second_window, null);
								final ListSelectAdapter adapter = new ListSelectAdapter(getActivity(),stockList,3);
								ListView listView = (ListView) window.findViewById(R.id.activity_option_second_window_listview);
								listView.setAdapter(adapter);
								listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {
									    // Strikes and the second option's price are read back from
									    // the labels, dropping the leading "￥"; the strikes stay
									    // local here, so the strike fields keep their values.
									    float qqXingquanjia = Float.parseFloat(qq_xingqanjia.getText().toString().substring(1));
									    float qqXingquanjia2 = Float.parseFloat(qq_xingqanjia2.getText().toString().substring(1));
										float xianjia2 = Float.parseFloat(qq_xianjia2.getText().toString().substring(1));
										Stock_Obj item = stockList.get(position);
										qq_xianjia.setText("￥"+item.getXianjia());
										yingkuipinghengdian = dangqiangujia + Float.parseFloat(item.getXianjia());
										float xianjia = Float.parseFloat(item.getXianjia());
										// These are locals, so the fields newKuiSun and newYingLi
										// that the seekbar passes on keep their earlier values
										// after this pick.
										float newKuiSun = Math.abs(xianjia-xianjia2);
										float newYingLi = Math.abs(qqXingquanjia2-qqXingquanjia)-Math.abs(xianjia-xianjia2);
										// Float subtraction leaves long tails, e.g. 0.35f-0.12f
										// prints as 0.22999999, which BigDecimal at scale 4
										// half-up turns into 0.23.
										String strxiaoshu = newKuiSun+"";
										BigDecimal b = new BigDecimal(strxiaoshu);
										newKuiSun = b.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
										
										String strxiaoshu2 = newYingLi+"";
										BigDecimal b2 = new BigDecimal(strxiaoshu2);
										newYingLi = b2.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
										
										zuidakuisun.setText("￥"+newKuiSun);
										zuidashouyi.setText("￥"+newYingLi);
										// The picked item's current price becomes the new base for
										// the prediction and the seekbar.
										dangqiangujia = item.getCurrentPrice();
										// Both ratios end at 1 in this handler, which makes the
										// seekbar take its unscaled branch.
										bizhi_kuisun = newKuiSun / zuidakuisun_e;
										bizhi_yingli = newYingLi / zuidashouyi_e;
										bizhi_kuisun = 1f;
										bizhi_yingli = 1f;
										// Breakeven is the second strike plus the price gap, e.g.
										// 2.5 + |0.35 - 0.12| = 2.73.
										yingkuipinghengdian = xingquanjia2 + Math.abs(xianjia - xianjia2);
										
										//预测股价
										yucegujia = dangqiangujia;
									    bizhi_kuisun = 1f;
									    bizhi_yingli = 1f;
										// yk_move starts as the current price minus breakeven,
										// e.g. 2.9 - 2.73 = 0.17; the order button later compares
										// the typed amount with it.
										float yingkui = yucegujia - yingkuipinghengdian;
										yk_move = yingkui;
										// The loss passed to the chart is zuidakuisun_e from
										// initData, not the value just computed for the label.
										DrawChart(dangqiangujia,
												xingquanjia,
												xingquanjia2,
												yingkuipinghengdian,	
												yucegujia,	
												newYingLi,
												zuidakuisun_e,
												bizhi_kuisun,
												bizhi_yingli,yk_move);
										// Closing the picker also lets the row be tapped again,
										// because opening requires the dialog not to be showing.
										dialog.dismiss();
									}
								});
								listView.setOnScrollListener(new OnScrollListener() {
									
									@Override
									public void onScrollStateChanged(AbsListView view, int scrollState) {
										
									}
									
									@Override
									public void onScroll(AbsListView view, int firstVisibleItem,
											int visibleItemCount, int totalItemCount) {
										// A next page is requested only while fewer items are held
										// than the server's total and no request is pending, and
										// only when the last row is visible.
										if (stockList.size() < count && !isLoadingPage) {
											if (firstVisibleItem + visibleItemCount == totalItemCount) {
									        	page++;
									        	isLoadingPage = true;
												appContext.QqGetStockRightList(10, page, "3", code).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
												@Override
												public void loadObjArrayResult(Stock_ObjArrayResult stockArrayResult) {
													// Cleared before the early returns, so a null result
													// or a finished activity still leaves later pages
													// loadable.
													isLoadingPage = false;
													if(getActivity() == null|| getActivity().isFinishing()) return ;
													if (stockArrayResult == null) {
														return;
													}
													if (isAdded()) {
														// Appended to the list the adapter was built with,
														// then the adapter is told to refresh.
														stockList.addAll(stockArrayResult.getR1());
														adapter.notifyDataSetChanged();
													}
												}
											});
										}
									}
								}});
								// Replaces whatever content the shared dialog last held.
								dialog.setContentView(window);
		        				dialog.show();
							}
						}
					});
				}
			}
		});
        qiquanjiage2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Same guard as the first row: a network connection is needed and the dialog must
				// not already be showing.
				if (appContext.NetConnect()&&dialog!=null&&!dialog.isShowing()) {
					page = 1;
					//获取权证列表
					appContext.QqGetStockRightList(10, page, "4", code).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
						@Override
						public void loadObjArrayResult(Stock_ObjArrayResult stockArrayResult) {
							if(getActivity() == null|| getActivity().isFinishing()) return ;
							if (stockArrayResult == null) {
								return;
							}
							if (isAdded()) {
								final List<Stock_Obj> stockList = stockArrayResult.getR1();
								final int count = stockArrayResult.getCount();
								View window = LayoutInflater.from(getActivity()).inflate(R.layout.activity_option_second_window, null);
								final ListSelectAdapter adapter = new ListSelectAdapter(getActivity(),stockList,4);
								ListView listView = (ListView) window.findViewById(R.id.activity_option_second_window_listview);
								listView.setAdapter(adapter);
								listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {
									    // Unlike the first picker, this one writes both strike
									    // fields, so the chart and the order request use the new
									    // second strike.
									    xingquanjia = Float.parseFloat(qq_xingqanjia.getText().toString().substring(1));
									    xingquanjia2 = Float.parseFloat(qq_xingqanjia2.getText().toString().substring(1));
										float xianjia = Float.parseFloat(qq_xianjia.getText().toString().substring(1));
										Stock_Obj item = stockList.get(position);
										qq_xianjia2.setText("￥"+item.getXianjia());
										yingkuipinghengdian = dangqiangujia + Float.parseFloat(item.getXianjia());
										// The picked item's strike replaces the label value read
										// two lines above, and its label is updated to match.
										xingquanjia2 = Float.parseFloat(item.getXingquanjiage());
										qq_xingqanjia2.setText("￥"+item.getXingquanjiage());
										float xianjia2 = Float.parseFloat(item.getXianjia());
										
										// Assigns the fields, so later seekbar moves use these
										// figures; e.g. strikes 2.8 and 2.5 with prices 0.35 and
										// 0.12 give loss 0.23 and gain 0.3 - 0.23 = 0.07.
										newKuiSun = Math.abs(xianjia-xianjia2);
										newYingLi = Math.abs(xingquanjia2-xingquanjia)-Math.abs(xianjia-xianjia2);
										String strxiaoshu = newKuiSun+"";
										BigDecimal b = new BigDecimal(strxiaoshu);
										newKuiSun = b.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
										
										String strxiaoshu2 = newYingLi+"";
										BigDecimal b2 = new BigDecimal(strxiaoshu2);
										newYingLi = b2.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
										
										zuidakuisun.setText("￥"+newKuiSun);
										zuidashouyi.setText("￥"+newYingLi);
										dangqiangujia = item.getCurrentPrice();
										bizhi_kuisun = newKuiSun / zuidakuisun_e;
										bizhi_yingli = newYingLi / zuidashouyi_e;
										bizhi_kuisun = 1f;
										bizhi_yingli = 1f;
										// Same breakeven rule as initData: second strike plus the
										// absolute price gap.
										yingkuipinghengdian = xingquanjia2 + Math.abs(xianjia - xianjia2);
										
										//预测股价
										yucegujia = dangqiangujia;
									    bizhi_kuisun = 1f;
									    bizhi_yingli = 1f;
										float yingkui = yucegujia - yingkuipinghengdian;
										yk_move = yingkui;
										DrawChart(dangqiangujia,
												xingquanjia,
												xingquanjia2,
												yingkuipinghengdian,	
												yucegujia,	
												newYingLi,
												zuidakuisun_e,
												bizhi_kuisun,
												bizhi_yingli,yk_move);
										dialog.dismiss();
									}
								});
								listView.setOnScrollListener(new OnScrollListener() {
									
									@Override
									public void onScrollStateChanged(AbsListView view, int scrollState) {
										
									}
									
									@Override
									public void onScroll(AbsListView view, int firstVisibleItem,
											int visibleItemCount, int totalItemCount) {
										if (stockList.size() < count && !isLoadingPage) {
											if (firstVisibleItem + visibleItemCount == totalItemCount) {
									        	page++;
									        	isLoadingPage = true;
										//获取权证列表
												appContext.QqGetStockRightList(10, page, "4", code).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
												@Override
												public void loadObjArrayResult(Stock_ObjArrayResult stockArrayResult) {
													// Reset first for the same reason as the first
													// picker's paging callback.
													isLoadingPage = false;
													if(getActivity() == null|| getActivity().isFinishing()) return ;
													if (stockArrayResult == null) {
														return;
													}
													if (isAdded()) {
														stockList.addAll(stockArrayResult.getR1());
														adapter.notifyDataSetChanged();
													}
												}
											});
										}
									}
								}});
								dialog.setContentView(window);
		        				dialog.show();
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
		qq_count.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		qq_count2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {
			}
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}
			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		
		stock_count = (EditText) view.findViewById(R.id.stock_count);
		qq_xianjia = (TextView) view.findViewById(R.id.baoxian_qiquanxianjia);
		qq_xianjia2 = (TextView) view.findViewById(R.id.baoxian_qiquanxianjia2);
		qq_xingqanjia = (TextView) view.findViewById(R.id.baoxian_qiquanjiage_txt);
		qq_xingqanjia2 = (TextView) view.findViewById(R.id.baoxian_qiquanjiage2_txt);
		
		stock_curentprice = (TextView) view.findViewById(R.id.stock_curentprice);
		// Shows the intent's price until initData replaces it.
		stock_curentprice.setText("￥"+stockprice);
		baoxian_daoqigujia = (TextView) view.findViewById(R.id.baoxian_daoqigujia);
		baoxian_xuanzezhenggu = (TextView) view.findViewById(R.id.baoxian_xuanzezhenggu);
		zuidakuisun = (TextView) view.findViewById(R.id.zuidakuisun);
		zuidashouyi = (TextView) view.findViewById(R.id.zuidashouyi);
		zuidayucegujia = (TextView) view.findViewById(R.id.zuidayucegujia);
		if (!TextUtils.isEmpty(stockprice)) {
			// The predicted-price ceiling label is twice the stock price, e.g. "10" shows ￥20.0.
			zuidayucegujia.setText("￥"+Float.parseFloat(stockprice)*2);
		}
		baoxian_xuanzezhenggu.setText(name);
		chart = (ChartView_Xiaodie) view.findViewById(R.id.baoxianbi_chart);
		
        seekbar = (SeekBar) view.findViewById(R.id.seekbar);
        seekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar,int progress, boolean fromUser) {
                //被改变的时候调用
            	if (dangqiangujia != 0f) {
            		if (yingkuipinghengdian != 0f) {
            			// Strikes come from the labels here, shadowing the fields within this
            			// method.
            			float xingquanjia = Float.parseFloat(qq_xingqanjia.getText().toString().substring(1));
            			float xingquanjia2 = Float.parseFloat(qq_xingqanjia2.getText().toString().substring(1));
            			// isoncl1 is only initialised to true in this class, so the loss-ratio
            			// branch is the one taken.
            			if (isoncl1) {
            				if (bizhi_kuisun == 1f) {
            					// With a ratio of 1 the two integer terms cancel, so the
            					// prediction stays at the current price whatever the progress.
            					yucegujia = (dangqiangujia+(progress/5)-(progress/5));
            				}else{
            					// progress/5 is integer division, e.g. progress 23 gives 4, which
            					// is then scaled by the ratio.
            					yucegujia = (dangqiangujia+progress/5*bizhi_kuisun);
            				}
            			}else{
            				if (bizhi_yingli == 1f) {
            					yucegujia = (dangqiangujia+(progress/5)-(progress/5));
            				}else{
            					yucegujia = (dangqiangujia+progress/5*bizhi_yingli);
            				}
            			}
            			// Only the chart gets this gap; yk_move keeps the value set at load or
            			// pick.
            			float yingkui = yucegujia - yingkuipinghengdian;
            			DrawChart(dangqiangujia,xingquanjia,xingquanjia2,yingkuipinghengdian,yucegujia,newYingLi,newKuiSun,bizhi_kuisun,bizhi_yingli,yingkui);
            		}
            	}
            }
            public void onStartTrackingTouch(SeekBar seekBar) {//开始拖动时调用
            }
            public void onStopTrackingTouch(SeekBar seekBar) {//停止拖动时调用
            }
        });
        
        baoxian_xuanzezhenggu_ll = (LinearLayout) view.findViewById(R.id.baoxian_xuanzezhenggu_ll);
        // Shows an info layout in the shared dialog; tapping anywhere on it closes the dialog.
        baoxian_xuanzezhenggu_ll.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				View rightmg = LayoutInflater.from(getActivity()).inflate(R.layout.rightmessage, null);
				
				// setContentView swaps out any picker or confirmation content the dialog held
				// before.
				dialog.setContentView(rightmg);
				
				dialog.show();
				
				rightmg.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						dialog.dismiss();
						
					}
				});
			}
		});
        baoxian_biaodeqiquan_ll = (LinearLayout) view.findViewById(R.id.baoxian_biaodeqiquan_ll);
        baoxian_biaodeqiquan_ll2 = (LinearLayout) view.findViewById(R.id.baoxian_biaodeqiquan_ll2);
        // Both option rows show the same info layout.
        baoxian_biaodeqiquan_ll.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				View rightmg = LayoutInflater.from(getActivity()).inflate(R.layout.rightwarmessage, null);
				
				dialog.setContentView(rightmg);
				
				dialog.show();
				
				rightmg.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						dialog.dismiss();
						
					}
				});
			}
		});         
        baoxian_biaodeqiquan_ll2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				View rightmg = LayoutInflater.from(getActivity()).inflate(R.layout.rightwarmessage, null);
				
				dialog.setContentView(rightmg);
				
				dialog.show();
				
				rightmg.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						dialog.dismiss();
						
					}
				});
			}
		});
        button_xiadan = (Button) view.findViewById(R.id.button_xiadan);
        button_xiadan.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//弹框
				
				if ((qq_count.getText() == null || TextUtils.isEmpty(qq_count.getText().toString()))
						||(qq_count2.getText() == null || TextUtils.isEmpty(qq_count2.getText().toString()))) {
					// Both amount fields must hold text before any number is parsed.
					T.showShort(getActivity(), "输入框为空");
				}else{
					float count = Float.parseFloat(qq_count.getText().toString());
					float count2 = Float.parseFloat(qq_count2.getText().toString());
					// The amount is too small below yk_move, the gap between predicted price and
					// breakeven from the last load or pick.
					if (count < yk_move) {
						T.showShort(getActivity(), "购买股票/权证 的金额不足以进行次策略交易");
					}else if((count2%100!=0)){
						T.showShort(getActivity(), "输入购买标的郡B2权证金额有误");
					}else{
						// All checks passed, so the shared dialog now shows a yes/no confirmation.
						View rightmg = LayoutInflater.from(getActivity()).inflate(R.layout.activity_ma_fragment_chioce_layout, null);
						
						dialog.setContentView(rightmg);
						
						dialog.show();
						
						Button button_yes = (Button) rightmg.findViewById(R.id.button_yes);
						button_yes.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								if (appContext.NetConnect()) {
									// Only the two strike fields and the breakeven price are sent;
									// the typed amounts are not part of the request.
									appContext.XdStrategy(xingquanjia, xingquanjia2, yingkuipinghengdian).setDataDownloadListener(new StockApiLoadObjResultListener() {
										
										@Override
										public void loadObjResult(Stock_ObjResult stockResult) {
											// The reply is asynchronous, so it is dropped if the
											// screen is closing.
											if(getActivity() == null|| getActivity().isFinishing()) return ;
											if (stockResult != null) {
												// A reply flagged as an error shows the server's
												// message and leaves the confirmation open.
												if (stockResult.getIsError()) {
													T.showShort(getActivity(), stockResult.getMsg());
												}else{
													T.showShort(getActivity(), "下单成功");
													if (dialog != null) {
														dialog.dismiss();
													}
												}
											}else{
												// A null reply is treated as a failed order.
												T.showShort(getActivity(), "下单失败");
											}
										}
									});
									
								}else{
									T.showShort(getActivity(), "网络不给力");
								}
							}
						});
						Button button_no = (Button) rightmg.findViewById(R.id.button_no);
						button_no.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Closing with no request sent.
								if (dialog != null) {
									dialog.dismiss();
								}
							}
						});
					}
				}
			}
		});
		// Runs last, because its reply writes to views that are looked up above.
		initData();
	}
	
	/**
	 * Takes the figures as arguments instead of reading the fields, so each caller chooses which
	 * loss value and which gap are drawn.
	 */
	final void DrawChart(float dangqiangujia,
			float xingquanjia,
			float xingquanjia2,
			float yingkuipinghengdian,	
			float yucegujia,	
			float zuidashouyi,
			float zuidakuisun,
			float biyi_kuisun,
			float bizhi_yingli,
			float yingkui_move)
	{
		// getResources needs an attached fragment, and callers can reach this from async replies.
		if(isAdded()){
			//盈亏平衡线（保留两位小数）
			String strxiaoshu = yingkuipinghengdian+"";
			BigDecimal b = new BigDecimal(strxiaoshu);
			// Breakeven is shown to two decimals, e.g. 2.7349 becomes 2.73 before the chart gets
			// it.
			yingkuipinghengdian = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
			
			int width=getResources().getDisplayMetrics().widthPixels;
			// Chart height is two thirds of the screen width, e.g. 1080 px wide gives 720 px.
			LayoutParams charlp = new LayoutParams(LayoutParams.MATCH_PARENT, width*2/3);
			chart.setLayoutParams(charlp);
			chart.setData(dangqiangujia,
						xingquanjia,
						xingquanjia2,
						yingkuipinghengdian,	
						yucegujia,	
						zuidashouyi,
						zuidakuisun,
						biyi_kuisun,
						bizhi_yingli,
						yingkui_move);
			// Forces a redraw with the new data.
			chart.invalidate();
		}
	}

	/**
	 * Fetches the recommended option pair for this stock, seeds every shared figure from it and
	 * draws the first chart; without a network connection nothing is loaded and the seekbar stays
	 * inactive.
	 */
	final void initData() {
		if (appContext.NetConnect()) {
			//获取小跌策略中的买入标的的权证
			appContext.GetTuijianQQ(code,"小跌").setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
				@Override
				public void loadObjArrayResult(Stock_ObjArrayResult stockArrayResult) {
					if(getActivity() == null|| getActivity().isFinishing()) return ;
					if (stockArrayResult == null) {
						return;
					}
					if (isAdded()) {
						List<Stock_Obj> stockList = stockArrayResult.getR1();
						// The first item also carries the stock price, which replaces the intent's
						// value.
						stockprice = stockList.get(0).getStockPrice();
						stock_curentprice.setText("￥"+stockprice);
                		baoxian_daoqigujia.setText("￥"+stockprice);
                		zuidayucegujia.setText("￥"+Float.parseFloat(stockprice)*2);
                		
                		xingquanjia = Float.parseFloat(stockList.get(0).getXingquanjiage());
                		// The reply must hold at least two items: index 0 is the first option and
                		// index 1 the second.
                		xingquanjia2 = Float.parseFloat(stockList.get(1).getXingquanjiage());
                		
                		String name = stockList.get(0).getMingcheng();
                		baoxian_biaodeqiquan.setText(name);
                		
                		String xianjia = stockList.get(0).getXianjia();
                		qq_xianjia.setText("￥"+xianjia);
                		
                		String xingquanjiage = stockList.get(0).getXingquanjiage();
                		qq_xingqanjia.setText("￥"+xingquanjiage);
                		
                		String name2 = stockList.get(1).getMingcheng();
                		baoxian_biaodeqiquan2.setText(name2);
                		
                		String xianjia2 = stockList.get(1).getXianjia();
                		qq_xianjia2.setText("￥"+xianjia2);
                		
                		String xingquanjiage2 = stockList.get(1).getXingquanjiage();
                		qq_xingqanjia2.setText("￥"+xingquanjiage2);
                		
                		float xar1 = Float.parseFloat(stockList.get(0).getXianjia());
                		float xar2 = Float.parseFloat(stockList.get(1).getXianjia());
                		
                		// Maximum loss is the price gap and maximum gain is the strike gap minus
                		// it, e.g. strikes 2.8 and 2.5 with prices 0.35 and 0.12 give 0.23 and
                		// 0.07.
                		zuidakuisun_e = Math.abs(xar1-xar2);
                		zuidashouyi_e = Math.abs(xingquanjia2-xingquanjia)-Math.abs(xar1-xar2);
                		
                		// Rounded to four decimals half-up to remove float tails before display.
                		String strxiaoshu = zuidakuisun_e+"";
                		BigDecimal b = new BigDecimal(strxiaoshu);
                		zuidakuisun_e = b.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
                		
                		String strxiaoshu2 = zuidashouyi_e+"";
                		BigDecimal b2 = new BigDecimal(strxiaoshu2);
                		zuidashouyi_e = b2.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
                		
                		zuidakuisun.setText("￥"+zuidakuisun_e);
                		zuidashouyi.setText("￥"+zuidashouyi_e);
                		
                		// Parsed from the refreshed stockprice, making it nonzero for a nonzero
                		// price, which enables the seekbar.
                		dangqiangujia = Float.parseFloat(stockprice);
                		
                		// Seeds the fields the seekbar passes, so they match the labels until a
                		// pick changes them.
                		newYingLi = zuidashouyi_e;
                		newKuiSun = zuidakuisun_e;
                		
                		// Breakeven is the second strike plus the price gap, e.g. 2.5 + 0.23 =
                		// 2.73.
                		yingkuipinghengdian = xingquanjia2 + Math.abs(xar1 - xar2);
                		
                		//预测股价
                		yucegujia = dangqiangujia;
                	    bizhi_kuisun = 1f;
                	    bizhi_yingli = 1f;
                		// At load the prediction equals the current price, so the gap is price
                		// minus breakeven, e.g. 2.9 - 2.73 = 0.17.
                		float yingkui = yucegujia - yingkuipinghengdian;
                		yk_move = yingkui;
                		DrawChart(dangqiangujia,
                				xingquanjia,
                				xingquanjia2,
                				yingkuipinghengdian,	
                				yucegujia,	
                				newYingLi,
                				zuidakuisun_e,
                				bizhi_kuisun,
                				bizhi_yingli,yk_move);
					}
				}
			});
		}

	}

	@Override
	public void onClick(View view) {
	}
	
	
	/////////////////////////////////////////////////小跌预期//////////////////////////////////////////////////////

	//最大亏损
	float newKuiSun = 0;

	//最大收益
	float newYingLi = 0;
	
	/**
	 * Gap between predicted price and breakeven, set by initData and each pick; the order button
	 * requires the first amount to be at least this value.
	 */
	float yk_move = 0;
	
	/**
	 * Scale factors for the seekbar's price step; a value of 1 keeps the predicted price at the
	 * current price.
	 */
	float bizhi_kuisun=1 , bizhi_yingli=1 ;
	
	/**
	 * Chooses which ratio the seekbar uses: true for the loss ratio, false for the gain ratio.
	 */
	boolean isoncl1 = true;
}
