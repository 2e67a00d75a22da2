/*
 * Drives a strategy screen for one underlying stock and one option on it. It fetches a recommended
 * option, shows that option's name, strike and price, and draws a payoff chart whose break-even is
 * the strike plus the option price. onCreateView reads the underlying's name, code and price from
 * the activity intent. onViewCreated then binds the views, wires three list pickers, a
 * forecast-price seek bar and an order button, and calls initData. Every path writes the shared
 * float fields and redraws through DrawChart, and ordering first adds the option to the user's
 * list, submitting a simulated buy only if that succeeds.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.calmevel.view.ChartView_Dazhang;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.List;

public class Option_Strategy_Dazhang_Fragment extends Fragment implements
		OnClickListener {

	// 表的期权价格
	TextView baoxian_biaodeqiquan;
	/**
	 * Tapping this row opens an option picker that replaces only the option price; the strike and
	 * the underlying price are kept.
	 */
	private TableRow qiquanjiage;

	// 行权价格、期权现价
	TextView qq_xingqanjia,qq_xianjia;

	// 正股当前价格、 到期股价、 选择正股、最大亏损、最大预测股价
	TextView stock_curentprice, baoxian_daoqigujia, baoxian_xuanzezhenggu,
			zuidakuisun, zuidayucegujia;

	/**
	 * Tapping this opens the underlying-stock picker, which reloads the recommended option for the
	 * chosen stock.
	 */
	private LinearLayout baoxian_xuanzezhenggu_ll;
	/**
	 * Tapping this opens the full option picker, which replaces the option name, strike, price and
	 * underlying price together.
	 */
	private LinearLayout baoxian_biaodeqiquan_ll;

	AppContext appContext;
	/**
	 * Page index for the paged option list, shared by both option pickers; it is reset to 1 when a
	 * picker opens and incremented for each extra page.
	 */
	int page=1;
	/**
	 * Set while a next-page request is in flight, so repeated scroll events do not request the
	 * same page twice.
	 */
	boolean isLoadingPage = false;
	/**
	 * stockprice is held as text and parsed with Float.parseFloat in several places, so it must
	 * stay numeric; this is why onCreateView defaults it to "0".
	 */
	String code, name, stockprice;

	private ChartView_Dazhang chart;

	private SeekBar seekbar;

	/**
	 * Chart inputs, always passed to DrawChart as one set; y_big keeps its initial 0 because
	 * nothing in this class assigns it.
	 */
	float dangqiangujia = 0, xingquanjia = 0, yingkuipinghengdian = 0,
			y_big = 0, k_big = 0, yucegujia = 0, bizhi_kuisun = 1,
			bizhi_yingli = 1, yk_move = 0;
	
	EditText qq_count;
	private EditText stock_count;
	private Button button_xiadan;
	
	/**
	 * zuidakuisun_e is the recommended option's price rounded to 4 decimals; newKuiSun is the
	 * price of the option currently chosen and is copied into k_big.
	 */
	float zuidakuisun_e,newKuiSun = 0,newYingLi = 0;
	
	/**
	 * Stays true until a simulated buy succeeds; after that, taps on the order button only show
	 * the already-done message.
	 */
	boolean isoncl1 =true;

	/**
	 * Returns early when the fragment is detached, because getResources would throw then.
	 * Otherwise it rounds the break-even, sizes the chart and hands it all values.
	 */
	final void DrawChart(float dangqiangujia, float xingquanjia,
			float yingkuipinghengdian, float yucegujia, float y_big,
			float k_big, float bizhi_kuisun, float bizhi_yingli,
			float yk_move) {
		if(!isAdded())return;
		
		// Going through the float's decimal string rounds the digits Float.toString prints:
		// 12.345f becomes "12.345" and rounds HALF_UP to 12.35.
		String dvalue = yingkuipinghengdian + "";
		BigDecimal bd_1 = new BigDecimal(dvalue);
		BigDecimal bd_1_a = bd_1.setScale(2, BigDecimal.ROUND_HALF_UP);
		yingkuipinghengdian = bd_1_a.floatValue();
		// 图表高度取屏幕宽度的三分之二
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		// Integer math: a 1080 px wide screen gives 1080 * 2 / 3 = 720 px, and the width fills the
		// parent.
		int h = screenWidth * 2 / 3;

		chart.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, h));
		chart.setData(dangqiangujia, xingquanjia,
				yingkuipinghengdian, yucegujia, y_big, k_big, bizhi_kuisun,
				bizhi_yingli, yk_move);
		// invalidate makes the chart redraw with the data just set.
		chart.invalidate();
	}

	/**
	 * Does nothing when there is no network, so callers that already changed code or name keep
	 * showing the old option figures. Otherwise it fetches recommended options for code with the
	 * "大涨" label and uses only the first row.
	 */
	final void initData() {
		if (!appContext.NetConnect()) {
			return;
		}
		appContext.GetTuijianQQ(code, "大涨").setDataDownloadListener(
				new StockApiLoadObjArrayResultListener() {

					@Override
					public void loadObjArrayResult(
							Stock_ObjArrayResult result) {
						// The reply can arrive after the activity closes or the fragment detaches;
						// these checks stop view writes in that case.
						if (getActivity() == null || getActivity().isFinishing()) {
							return;
						}
						if (result == null) {
							return;
						}
						if(!isAdded())return;
						// An empty list leaves the previous values in place.
						List<Stock_Obj> list = result.getR1();
						// Only the first row is read, so an empty list must return before get(0).
						if (list == null || list.isEmpty()) {
							return;
						}
						stockprice = list.get(0).getStockPrice();

						String qqcode = list.get(0).getMingcheng();
						String qq_xianjiaText = list.get(0).getXianjia();
						String qq_xingqanjiaText = list.get(0)
								.getXingquanjiage();

						baoxian_biaodeqiquan.setText(qqcode);
						baoxian_xuanzezhenggu.setText(name);
						baoxian_daoqigujia.setText("￥" + stockprice);
						stock_curentprice.setText("￥" + stockprice);
						qq_xingqanjia.setText("￥" + qq_xingqanjiaText);
						qq_xianjia.setText("￥" + qq_xianjiaText);
						// The shown upper price is twice the underlying price: "10.5" displays
						// ￥21.0.
						zuidayucegujia.setText("￥"
								+ ((float) 2 * Float.parseFloat(stockprice)));
						
						zuidakuisun_e = Float.parseFloat(list.get(0).getXianjia());
						yingkuipinghengdian =xingquanjia+zuidakuisun_e;
						
						
						// Rounds to 4 decimals through the decimal string: 0.12345 becomes 0.1235.
						String kuisun = zuidakuisun_e + "";
						BigDecimal bd_1 = new BigDecimal(kuisun);
						BigDecimal bd_1_a = bd_1.setScale(4, BigDecimal.ROUND_HALF_UP);
						zuidakuisun_e = bd_1_a.floatValue();
						
						// The displayed maximum loss is the option's own price.
						zuidakuisun.setText("￥" + zuidakuisun_e);
						
						dangqiangujia = Float.parseFloat(stockprice);
						// Break-even is the strike plus the option price: a strike of 11 and a
						// price of 0.35 give 11.35.
						yingkuipinghengdian = Float.parseFloat(list.get(0)
								.getXingquanjiage())
								+ Float.parseFloat(list.get(0).getXianjia());
						xingquanjia = Float.parseFloat(list.get(0)
								.getXingquanjiage());

						// A fresh load resets the forecast to the current price, so the seek bar's
						// position no longer matches the chart until the bar moves again.
						bizhi_kuisun = 1;
						bizhi_yingli = 1;
						
						newKuiSun = zuidakuisun_e;
						yucegujia = dangqiangujia;
						k_big = newKuiSun;
						
						// Forecast minus break-even: 10.5 - 11.35 gives about -0.85, so the
						// forecast sits below break-even.
						yk_move = yucegujia - yingkuipinghengdian;

						DrawChart(dangqiangujia, xingquanjia,
								yingkuipinghengdian, yucegujia, y_big, k_big,
								bizhi_kuisun, bizhi_yingli, yk_move);
					}

				});
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view itself.
		View view = inflater.inflate(R.layout.option_strategy_dazhang, container,
				false);
		
		// Intent extras are read here, before onViewCreated, because the view setup shows name and
		// stockprice.
		if(isAdded()) {
			appContext = (AppContext) getActivity().getApplicationContext();

			// 获取重置的正股名称，正股code
			name = getActivity().getIntent().getStringExtra("NAME");
			code = getActivity().getIntent().getStringExtra("CODE");

			stockprice = getActivity().getIntent().getStringExtra("STOCKPRICE");

			// A missing price becomes "0", so later parseFloat calls return 0 instead of throwing.
			if (TextUtils.isEmpty(stockprice)) {
				stockprice = "0";
			}
		}
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the page-tracking span that onResume started under the same name.
		MobclickAgent.onPageEnd("DaZhangScreen");
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("DaZhangScreen");
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// One untitled dialog is shared by all three pickers. Each opening replaces its content
		// view, and the isShowing checks stop a second list from loading while one is open.
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		qiquanjiage = (TableRow) view.findViewById(R.id.qiquanjiage);
		qiquanjiage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!appContext.NetConnect()) {
					return;
				}
				if (null == dialog || dialog.isShowing()) {
					return;
				}
				// Each opening starts the list again from page 1 with 10 rows.
				page = 1;
				appContext.QqGetStockRightList(10,page, "2", code)
						.setDataDownloadListener(
								new StockApiLoadObjArrayResultListener() {
									@Override
									public void loadObjArrayResult(
											Stock_ObjArrayResult result) {
										if (getActivity() == null
												|| getActivity().isFinishing()) {
											return;
										}
										if (result == null) {
											return;
										}
										if(!isAdded())return;
										
										// The first page's list is also the adapter's backing
										// list, so later pages appended to it appear after
										// notifyDataSetChanged. count is compared with the list
										// size to decide whether more pages exist.
										final List<Stock_Obj> stocks = result.getR1();
										final int count = result.getCount();
										View listdialog = LayoutInflater.from(
												getActivity()).inflate(
												R.layout.dialog_listview_fenxipro,
												null);
										
										final ListSelectAdapter adapter = new ListSelectAdapter(getActivity(),
												stocks, 3);
										ListView lv = (ListView) listdialog
												.findViewById(R.id.title_list);
										lv.setAdapter(adapter);
										lv.setOnItemClickListener(new OnItemClickListener() {
											@Override
											public void onItemClick(
													AdapterView<?> parent,
													View itemView, int position,
													long id) {
												Stock_Obj stock_obj = stocks.get(position);
												qq_xianjia.setText("￥"+stock_obj.getXianjia());
												// In this picker break-even is the strike plus the
												// chosen option's price, and the underlying price
												// itself is not changed.
												yingkuipinghengdian = xingquanjia + Float.parseFloat((stock_obj.getXianjia()));
												// The rounded price becomes both the displayed
												// maximum loss and k_big.
												newKuiSun = Float.parseFloat(stock_obj.getXianjia());
												
												String zuidakuisuns = newKuiSun + "";
												BigDecimal bd_1 = new BigDecimal(zuidakuisuns);
												BigDecimal bd_1_a = bd_1.setScale(4, BigDecimal.ROUND_HALF_UP);
												newKuiSun = bd_1_a.floatValue();
												
												zuidakuisun.setText("￥" +newKuiSun);
												bizhi_kuisun =  newKuiSun/zuidakuisun_e;
												
												bizhi_kuisun = 1;
												// The forecast returns to the current price, so
												// yk_move becomes the current price minus the new
												// break-even.
												yucegujia = dangqiangujia;
												yk_move = yucegujia - yingkuipinghengdian;
												k_big = newKuiSun;
												DrawChart(dangqiangujia, xingquanjia,
														yingkuipinghengdian, yucegujia, y_big, k_big,
														bizhi_kuisun, bizhi_yingli, yk_move);
												// The dialog closes only after the chart has been
												// redrawn with the chosen option.
												dialog.dismiss();
											}
										});
										lv.setOnScrollListener(new OnScrollListener() {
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
												// Paging stops once the list holds count rows. With
												// count 25, scrolling to the end loads page 2 (20
												// rows), then page 3 (25 rows), then nothing more.
												if (stocks.size() >= count) {
												} else {
													if (!isLoadingPage && firstVisibleItem
															+ visibleItemCount == totalItemCount) {
														// The flag is set before the request, so further
														// scroll events during the wait are ignored.
														isLoadingPage = true;
														page++;
														appContext.QqGetStockRightList(10,page, "2",code)
																.setDataDownloadListener(
																		new StockApiLoadObjArrayResultListener() {
																			@Override
																			public void loadObjArrayResult(
																					Stock_ObjArrayResult result) {

																				// The flag is cleared before the guards, so a reply
																				// that is dropped still lets a later scroll retry.
																				isLoadingPage = false;
																				if (getActivity() == null
																						|| getActivity()
																								.isFinishing()) {
																					return;
																				}
																				if (result == null) {
																					return;
																				}
																				
																				if(!isAdded()) return;
																				List<Stock_Obj> stocks_tem = result.getR1();
																				// Appending to the shared list grows the adapter in
																				// place, keeping the scroll position.
																				stocks.addAll(stocks_tem);
																				adapter.notifyDataSetChanged();
																				
																			}
																		});
													}
												}
											}
										});
										// The dialog is shown only once the first page has
										// arrived.
										dialog.setContentView(listdialog);
										dialog.show();
									}
								});
			}
		});

		baoxian_biaodeqiquan = (TextView) view
				.findViewById(R.id.baoxian_biaodeqiquan);
		
		qq_count = (EditText) view
				.findViewById(R.id.qq_count);
		stock_count = (EditText) view
				.findViewById(R.id.stock_count);

		qq_xianjia = (TextView) view.findViewById(R.id.qq_xianjia);
		qq_xingqanjia = (TextView) view.findViewById(R.id.qq_xingqanjia);
		stock_curentprice = (TextView) view
				.findViewById(R.id.stock_curentprice);

		// The intent price shows immediately, before initData's reply replaces it.
		stock_curentprice.setText("￥" + stockprice);

		baoxian_daoqigujia = (TextView) view
				.findViewById(R.id.baoxian_daoqigujia);
		baoxian_xuanzezhenggu = (TextView) view
				.findViewById(R.id.baoxian_xuanzezhenggu);
		zuidakuisun = (TextView) view.findViewById(R.id.zuidakuisun);
		zuidayucegujia = (TextView) view.findViewById(R.id.zuidayucegujia);

		if (!TextUtils.isEmpty(stockprice)) {
			// Twice the starting price, matching what initData writes later.
			zuidayucegujia.setText("￥"
					+ ((float) 2 * Float.parseFloat(stockprice)));
		}
		baoxian_xuanzezhenggu.setText(name);

		chart = (ChartView_Dazhang) view.findViewById(R.id.chartView1);

		seekbar = (SeekBar) view.findViewById(R.id.seekBar1);
		seekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Maps the bar linearly onto price steps of stockprice / 50. With a price of 10,
				// progress 25 gives 0.2 * 25 = 5.0; with the default "0", every position gives 0.
				float fgujia = Float.parseFloat(stockprice) / 50;
				float daoqigujia = progress * fgujia;
				double _daoqigujia = daoqigujia;
				// new BigDecimal(double) is rounded to 2 decimals only for the label; yucegujia
				// keeps the unrounded value.
				BigDecimal bigDecimal = new BigDecimal(_daoqigujia);
				double _daoqigujia_1 = bigDecimal.setScale(2,
						BigDecimal.ROUND_HALF_UP).doubleValue();

				baoxian_daoqigujia.setText("￥" + _daoqigujia_1 + "");

				yucegujia = fgujia * progress;
				// With a break-even of 11.35, a forecast of 5.0 gives yk_move = -6.35.
				yk_move = yucegujia - yingkuipinghengdian;

				DrawChart(dangqiangujia, xingquanjia,
						yingkuipinghengdian, yucegujia, y_big, k_big,
						bizhi_kuisun, bizhi_yingli, yk_move);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}
		});

		baoxian_xuanzezhenggu_ll = (LinearLayout) view
				.findViewById(R.id.baoxian_xuanzezhenggu_ll);
		baoxian_xuanzezhenggu_ll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!appContext.NetConnect()) {
					return;
				}
				if (null == dialog || dialog.isShowing()) {
					return;
				}

				// The underlying list is loaded in one request, without the paging used by the
				// option pickers.
				appContext.GetGGQQZhengguList().setDataDownloadListener(
						new StockApiLoadObjArrayResultListener() {
							@Override
							public void loadObjArrayResult(
									Stock_ObjArrayResult result) {
								if (getActivity() == null
										|| getActivity().isFinishing()) {
									return;
								}
								if (result == null) {
									return;
								}
								
								if(!isAdded()) return;
								
								final List<Stock_Obj> stocks = result.getR1();
								View listdialog = LayoutInflater.from(
										getActivity()).inflate(
										R.layout.dialog_listview_fenxipro,
										null);
								ListSelectAdapter adapter = new ListSelectAdapter(getActivity(),
										stocks, 1);
								ListView lv = (ListView) listdialog
										.findViewById(R.id.title_list);
								lv.setAdapter(adapter);
								lv.setOnItemClickListener(new OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View itemView, int position, long id) {
										Stock_Obj stock_obj = stocks.get(position);
										
										name = stock_obj.getName();
										code = stock_obj.getCode();
										// stockprice is rebuilt as text from the numeric price, so
										// the seek bar scales from the new underlying.
										stockprice = stock_obj.getCurrentPrice()+"";

										// initData reloads the recommended option and redraws;
										// offline, it returns at once and the option views keep
										// the previous stock's data.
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

		baoxian_biaodeqiquan_ll = (LinearLayout) view
				.findViewById(R.id.baoxian_biaodeqiquan_ll);
		baoxian_biaodeqiquan_ll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!appContext.NetConnect()) {
					return;
				}
				if (null == dialog || dialog.isShowing()) {
					return;
				}
				page = 1;
				// The same paged request as the price picker, but a selection here replaces every
				// option figure.
				appContext.QqGetStockRightList(10,page, "2", code)
						.setDataDownloadListener(
								new StockApiLoadObjArrayResultListener() {
									@Override
									public void loadObjArrayResult(
											Stock_ObjArrayResult result) {
										if (getActivity() == null
												|| getActivity().isFinishing()) {
											return;
										}
										if (result == null) {
											return;
										}
										
										if(!isAdded())return;
										
										final List<Stock_Obj> stocks = result.getR1();
										
										final int count = result.getCount();

										View listdialog = LayoutInflater.from(
												getActivity()).inflate(
												R.layout.dialog_listview_fenxipro,
												null);
										
										final ListSelectAdapter adapter = new ListSelectAdapter(getActivity(),
												stocks, 2);
										ListView lv = (ListView) listdialog
												.findViewById(R.id.title_list);
										lv.setAdapter(adapter);
										lv.setOnItemClickListener(new OnItemClickListener() {
											@Override
											public void onItemClick(
													AdapterView<?> parent,
													View itemView, int position,
													long id) {
												
												Stock_Obj stock_obj = stocks.get(position);
												

												baoxian_biaodeqiquan.setText(stock_obj.getMingcheng());

												qq_xingqanjia.setText("￥"
														+ stock_obj.getXingquanjiage());
												qq_xianjia.setText("￥"
														+ stock_obj.getXianjia());
												// Only dangqiangujia is updated from the row;
												// stockprice is not, so the seek bar still scales
												// from the earlier text price.
												dangqiangujia = stock_obj.getCurrentPrice();
												yingkuipinghengdian = Float.parseFloat(stock_obj
														.getXingquanjiage())
														+ Float.parseFloat(stock_obj
																.getXianjia());
												xingquanjia = Float
														.parseFloat(stock_obj
																.getXingquanjiage());
												
												newKuiSun = Float.parseFloat(stock_obj.getXianjia());
												
												String zuidakuisuns = newKuiSun + "";
												BigDecimal bd_1 = new BigDecimal(zuidakuisuns);
												BigDecimal bd_1_a = bd_1.setScale(4, BigDecimal.ROUND_HALF_UP);
												newKuiSun = bd_1_a.floatValue();
												
												zuidakuisun.setText("￥" + newKuiSun);
												bizhi_kuisun =  newKuiSun/zuidakuisun_e;
												
												bizhi_kuisun = 1;
												// As in the other picker, the forecast resets to the
												// new current price before the redraw.
												yucegujia = dangqiangujia;
												yk_move = yucegujia - yingkuipinghengdian;
												k_big = newKuiSun;
												DrawChart(dangqiangujia, xingquanjia,
														yingkuipinghengdian, yucegujia, y_big, k_big,
														bizhi_kuisun, bizhi_yingli, yk_move);
												dialog.dismiss();
											}
										});
										
										
										lv.setOnScrollListener(new OnScrollListener() {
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
												// Same paging rule as the other option picker,
												// sharing the page and isLoadingPage fields.
												if (stocks.size() >= count) {
												} else {
													if (!isLoadingPage && firstVisibleItem
															+ visibleItemCount == totalItemCount) {
														isLoadingPage = true;
														page++;
														appContext.QqGetStockRightList(10,page, "2",code)
																.setDataDownloadListener(
																		new StockApiLoadObjArrayResultListener() {
																			@Override
																			public void loadObjArrayResult(
																					Stock_ObjArrayResult result) {
																				
																				// Cleared first so a dropped reply does not block
																				// later pages.
																				isLoadingPage = false;
																				if (getActivity() == null
																						|| getActivity().isFinishing()) {
																					return;
																				}
																				if (result == null) {
																					return;
																				}
																				
																				if(!isAdded())return;
																				
																				List<Stock_Obj> stocks_tem = result.getR1();
																				stocks.addAll(stocks_tem);
																				adapter.notifyDataSetChanged();
																			}
																		});
													}
												}
											}
										});
										dialog.setContentView(listdialog);
										dialog.show();
									}
								});
			}
		});
		
		button_xiadan = (Button) view.findViewById(R.id.button_xiadan);
		button_xiadan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A stored user id marks the user as logged in; without one, only a toast is
				// shown.
				final String mid2 = PreferenceUtils.getPrefString(appContext,
						"com.investors.version_preferences", Context.MODE_PRIVATE,
						"id", null);
				if (TextUtils.isEmpty(mid2)) {
					T.showLong(getActivity(), "请先登录！");
				}else{
					String qq_count2 = qq_count.getText().toString();
					
					if(TextUtils.isEmpty(qq_count2)){
						T.showLong(getActivity(), "期权数量不能为空！");
					}else{
						// Any value that parses to zero, such as "0.0", is rejected; the text must
						// parse as a number.
						if(Float.parseFloat(qq_count2) == 0){
							T.showLong(getActivity(), "期权数量不能为0！");
						}else{
							if (appContext.NetConnect()) {
								
								// After one successful order, this branch is skipped and the
								// completed message is shown instead.
								if(isoncl1){
									//添加自选-rzrq-ggqq-
									
									
									final DBStockUtil dBStockUtil_z = new DBStockUtil(
											appContext, mid2);
									// The option name is read back from the view; when it is
									// empty, the tap does nothing and shows no message.
									final String qqcode = baoxian_biaodeqiquan.getText().toString();
									if (!TextUtils.isEmpty(qqcode)) {
										// Adds the option to the user's server-side list with type
										// "4"; the buy is sent only if this reply reports "True".
										appContext.AddMyStocks(mid2,
												qqcode, "4")
												.setDataDownloadListener(
														new UserApiLoadObjResultListener() {
															@Override
															public void loadObjResult(
																	User_ObjResult result) {
																if (getActivity() == null
																		|| getActivity().isFinishing()) {
																	return;
																}
																if (result == null) {
																	return;
																}
																
																if(!isAdded())return;
																
																User_Obj userObj_1 = result
																		.getR1();
																String code_1 = userObj_1
																		.getResult();
																String msg_1 = userObj_1
																		.getMsg();
																String rzrq = userObj_1
																		.getRzrq();
																String ggqq = userObj_1
																		.getGgqq();
																if (TextUtils
																		.equals("True",
																				code_1)) {
																	
																	// 如果此代码数据库里没有，则插入数据表
																	if (!dBStockUtil_z
																			.searchStockCode(qqcode)) {
																		int max_order = dBStockUtil_z
																				.searchMaxOrderIndex();
																		
																		dBStockUtil_z
																				.addStock(qqcode,
																						max_order,
																						0,
																						rzrq,
																						ggqq,
																						"4");
																	}
																	
																	// Today's date in yyyy-MM-dd form is sent with the
																	// order.
																	String date = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
																	// substring(1) drops the leading "￥" that every
																	// setter writes before the price.
																	String price = qq_xianjia.getText().toString().substring(1);
																	
																	String count = qq_count.getText().toString();
																	// Two zeros are appended to the quantity text: "3"
																	// is sent as "300".
																	appContext.QqBuyAndSale(mid2, qqcode, "1", price, count+"00", date)
																	.setDataDownloadListener(
																			new UserApiLoadObjResultListener() {
																				@Override
																				public void loadObjResult(
																						User_ObjResult result) {
																					if (getActivity() == null
																							|| getActivity()
																									.isFinishing()) {
																						return;
																					}
																					if (result == null) {
																						return;
																					}
																					
																					if(!isAdded())return;
																					
																					User_Obj userObj_1 = result.getR1();
																					String code = userObj_1.getResult();
																					String msg = userObj_1.getMsg();
																					// Only a "True" result locks the button; any other
																					// result shows the server message and allows another
																					// try.
																					if(TextUtils.equals("True", code)){
																						T.showLong(getActivity(), "模拟下单成功，请在【我的持仓】里查看!");
																						isoncl1 = false;
																					}else{
																						T.showLong(getActivity(), msg);
																					}
																				}
																			});
																}
																else{
																	// 抛出msg提示里面
																	T.showLong(
																			getActivity(),
																			msg_1);
																}
															}
														});
									}
								}else{
									T.showLong(getActivity(), "模拟交易已经完成，请在【我的持仓】里查看");
								}
							}
						}
					}
				}
			}
		});
		
		// Called last, because the reply writes into the views bound above.
		initData();
		
	}

}
