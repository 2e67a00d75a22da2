/*
 * Fragment screen that shows one recommended option for a stock, lets the user pick a different
 * stock or option from server lists, and redraws a ChartView_Dadie payoff chart as a slider moves
 * a projected price. onCreateView reads the stock name, code and price from the host Intent.
 * onViewCreated binds the views and listeners, then calls initData, which fetches the recommended
 * option and sets the baseline float fields. The two list dialogs, the slider and initData all
 * write those shared fields and pass them to DrawChart. The order button first adds the chosen
 * option through AddMyStocks and only places the buy order after that call reports "True".
 */
package com.calmevel.fragment.option.strategy;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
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
import com.calmevel.view.ChartView_Dadie;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.List;

public class Option_Strategy_Dadie_Fragment extends Fragment implements
		OnClickListener {

	/**
	 * Page number for the paged option list; the two option-list dialogs share it, and each
	 * opening resets it to 1.
	 */
	int page = 1;

	/**
	 * Set while a next-page request is in flight, so repeated scroll callbacks at the list end do
	 * not fire duplicate requests.
	 */
	private boolean loadingMore = false;

	private ChartView_Dadie chart;
	private SeekBar seekbar;
	private LinearLayout baoxian_xuanzezhenggu_ll,
			baoxian_biaodeqiquan_ll, baoxian_biaodeqiquan_ll2;

	private TableRow qiquanjiage;
	TextView qq_xingqanjia, qq_xianjia, baoxian_daoqigujia,
			baoxian_biaodeqiquan, baoxian_xuanzezhenggu, zuidakuisun,
			zuidashouyi, zuidayucegujia;
	EditText qq_count;
	private EditText stock_count, qq_count2;

	TextView stock_curentprice;

	private Button button_xiadan;

	String name, code;

	AppContext appContext;

	/**
	 * Working chart inputs shared by initData, both option pickers and the slider; each path
	 * rewrites some of them and then passes the full set to DrawChart.
	 */
	float dangqiangujia = 0, xingquanjia = 0, yingkuipinghengdian = 0,
			y_big = 0, k_big = 0, yucegujia = 0, bizhi_kuisun = 1,
			bizhi_yingli = 1, yk_move = 0;

	/**
	 * Values from the recommended option in initData: the option price, and the strike minus that
	 * price, each rounded to 4 decimals.
	 */
	float zuidakuisun_e, zuidashouyi_e;

	/**
	 * Values for the option currently picked; initData seeds them from the recommended option, so
	 * the slider has values before the user picks anything.
	 */
	float newKuiSun = 0, newYingLi = 0;

	/**
	 * Kept as a string because it is shown with a "￥" prefix and parsed on demand; it is replaced
	 * when the user picks a new stock or when initData returns.
	 */
	String stockprice;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only reads Intent extras here; the views are bound in onViewCreated, which runs after
		// this method returns the inflated view.
		View view = inflater.inflate(R.layout.option_strategy_dadie, container,
				false);
		appContext = (AppContext) getActivity().getApplicationContext();
		appContext = (AppContext) getActivity().getApplicationContext();
		name = getActivity().getIntent().getStringExtra("NAME");
		code = getActivity().getIntent().getStringExtra("CODE");
		stockprice = getActivity().getIntent().getStringExtra("STOCKPRICE");
		// Defaults to "0" so the Float.parseFloat calls in onViewCreated and in the slider never
		// get a null or empty string.
		if (TextUtils.isEmpty(stockprice)) {
			stockprice = "0";
		}
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics page session started in onResume; the two calls use the same page
		// name so each visit is paired.
		MobclickAgent.onPageEnd("DaDieScreen");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("DaDieScreen");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// One title-less Dialog is reused by all three list pickers; each picker checks isShowing
		// first, so only one list can be open at a time.
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		qiquanjiage = (TableRow) view.findViewById(R.id.qiquanjiage);
		qiquanjiage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Does nothing when there is no network or a list is already showing, so taps made
				// while a dialog is up cannot stack requests.
				if (appContext.NetConnect() && dialog != null
						&& !dialog.isShowing()) {
					// Starts from the first page on every opening, because page and loadingMore
					// may have been left advanced by an earlier dialog.
					page = 1;
					loadingMore = false;
					appContext.QqGetStockRightList(10, page, "3", code)
							.setDataDownloadListener(
									new StockApiLoadObjArrayResultListener() {

										@Override
										public void loadObjArrayResult(
												Stock_ObjArrayResult result) {
											if (getActivity() == null
													|| getActivity()
															.isFinishing()
													|| result == null
													|| !isAdded())
												return;
											// The adapter is built on this same list, so addAll on
											// it in the scroll handler followed by
											// notifyDataSetChanged shows the new rows.
											final List<Stock_Obj> stocks = result
													.getR1();
											final int count = result
													.getCount();

											View contentView = LayoutInflater
													.from(getActivity())
													.inflate(
															R.layout.gxgg_list_choose,
															null);
											final ListSelectAdapter adapter = new ListSelectAdapter(
													getActivity(), stocks, 3);
											ListView mylist = (ListView) contentView
													.findViewById(R.id.mlv_listselect);
											mylist.setAdapter(adapter);
											mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

												@Override
												public void onItemClick(
														AdapterView<?> parent,
														View view,
														int position, long id) {

													// Changes only the price-based values; the strike in
													// xingquanjia stays from the earlier selection or
													// from initData.
													Stock_Obj obj = stocks
															.get(position);
													qq_xianjia.setText("￥"
															+ obj.getXianjia());
													newKuiSun = Float.parseFloat(obj
															.getXianjia());
													newYingLi = xingquanjia
															- Float.parseFloat(obj
																	.getXianjia());
													// Rounds by way of the float's string form, so
													// HALF_UP acts on the digits Float.toString prints,
													// e.g. 0.12345f becomes "0.12345" and then 0.1235.
													String kuiSunText = newKuiSun + "";
													BigDecimal kuiSunDecimal = new BigDecimal(
															kuiSunText);
													newKuiSun = kuiSunDecimal
															.setScale(
																	4,
																	BigDecimal.ROUND_HALF_UP)
															.floatValue();
													String yingLiText = newYingLi + "";
													BigDecimal yingLiDecimal = new BigDecimal(
															yingLiText);
													newYingLi = yingLiDecimal
															.setScale(
																	4,
																	BigDecimal.ROUND_HALF_UP)
															.floatValue();
													zuidakuisun.setText("￥"
															+ newKuiSun);
													zuidashouyi.setText("￥"
															+ newYingLi);
													bizhi_kuisun = newKuiSun
															/ zuidakuisun_e;
													bizhi_yingli = newYingLi
															/ zuidashouyi_e;
													bizhi_kuisun = 1;
													bizhi_yingli = 1;
													// Break-even is strike minus option price, e.g.
													// strike 2.5 and price 0.12 give 2.38; yk_move is
													// then the projected price minus that point.
													yingkuipinghengdian = xingquanjia
															- newKuiSun;
													bizhi_kuisun = 1;
													bizhi_yingli = 1;
													yucegujia = dangqiangujia;
													k_big = newKuiSun;
													yk_move = yucegujia
															- yingkuipinghengdian;
													DrawChart(
															dangqiangujia,
															xingquanjia,
															yingkuipinghengdian,
															yucegujia, y_big,
															k_big,
															bizhi_kuisun,
															bizhi_yingli,
															yk_move);
													dialog.dismiss();
												}
											});

											mylist.setOnScrollListener(new AbsListView.OnScrollListener() {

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
													// Loads more only when the server count exceeds what
													// is loaded, no request is pending, and the last row
													// is visible, e.g. count 25 with 10 rows shown
													// requests page 2.
													if (stocks.size() < count
															&& !loadingMore
															&& firstVisibleItem
																	+ visibleItemCount == totalItemCount) {
														page++;
														loadingMore = true;
														appContext
																.QqGetStockRightList(
																		10,
																		page,
																		"3",
																		code)
																.setDataDownloadListener(
																		new StockApiLoadObjArrayResultListener() {

																			@Override
																			public void loadObjArrayResult(
																					Stock_ObjArrayResult result) {
																				// Cleared before the early return, so a response
																				// that arrives after the screen has gone away still
																				// releases the guard.
																				loadingMore = false;
																				if (getActivity() == null
																						|| getActivity()
																								.isFinishing()
																						|| result == null
																						|| !isAdded())
																					return;
																				stocks.addAll(result
																						.getR1());
																				adapter.notifyDataSetChanged();
																			}
																		});
													}
												}
											});

											// Replaces whatever content the shared dialog held
											// from an earlier picker.
											dialog.setContentView(contentView);
											dialog.show();
										}
									});
				}
			}
		});

		baoxian_biaodeqiquan = (TextView) view
				.findViewById(R.id.baoxian_biaodeqiquan);
		qq_count = (EditText) view.findViewById(R.id.qq_count);
		stock_count = (EditText) view.findViewById(R.id.stock_count);
		qq_xianjia = (TextView) view.findViewById(R.id.qq_xianjia);
		qq_xingqanjia = (TextView) view.findViewById(R.id.qq_xingqanjia);
		stock_curentprice = (TextView) view.findViewById(R.id.stock_curentprice);
		stock_curentprice.setText("￥" + stockprice);
		baoxian_daoqigujia = (TextView) view
				.findViewById(R.id.baoxian_daoqigujia);
		baoxian_xuanzezhenggu = (TextView) view
				.findViewById(R.id.baoxian_xuanzezhenggu);
		zuidakuisun = (TextView) view.findViewById(R.id.zuidakuisun);
		zuidashouyi = (TextView) view.findViewById(R.id.zuidashouyi);

		zuidayucegujia = (TextView) view.findViewById(R.id.zuidayucegujia);
		// stockprice is never empty at this point because onCreateView defaults it to "0"; the
		// label shows twice the current price, the slider's top value at progress 100.
		if (!TextUtils.isEmpty(stockprice)) {
			zuidayucegujia.setText("￥" + Float.parseFloat(stockprice) * 2);
		}
		baoxian_xuanzezhenggu.setText(name);
		chart = (ChartView_Dadie) view.findViewById(R.id.chart);
		// 获取seekbar对象
		seekbar = (SeekBar) view.findViewById(R.id.seekbar);
		// Maps slider progress onto a projected price and redraws the chart on every change,
		// whether the change comes from the user or from code.
		seekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// One step is 1/50 of the price, so for a price of 10 each step is 0.2, progress
				// 75 gives 15.0, and progress 100 gives 20, twice the price.
				float beishu = Float.parseFloat(stockprice) / 50;
				// Only the displayed value is rounded to 2 decimals; yucegujia keeps the unrounded
				// product for the chart.
				double roundedPrice = new BigDecimal(beishu * progress).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				baoxian_daoqigujia.setText("￥" + roundedPrice);
				yucegujia = beishu * progress;
				// Passes the latest picked gain and loss values to the chart as its y_a and k_a
				// inputs.
				y_big = newYingLi;
				k_big = newKuiSun;
				yk_move = yucegujia - yingkuipinghengdian;

				DrawChart(dangqiangujia, xingquanjia, yingkuipinghengdian,
						yucegujia, y_big, k_big, bizhi_kuisun, bizhi_yingli,
						yk_move);
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		baoxian_xuanzezhenggu_ll = (LinearLayout) view
				.findViewById(R.id.baoxian_xuanzezhenggu_ll);
		baoxian_xuanzezhenggu_ll.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same guard as the option picker: a network connection is needed and no list may
				// already be open.
				if (appContext.NetConnect() && dialog != null
						&& !dialog.isShowing()) {
					appContext.GetGGQQZhengguList().setDataDownloadListener(
							new StockApiLoadObjArrayResultListener() {
								@Override
								public void loadObjArrayResult(
										Stock_ObjArrayResult result) {
									if (getActivity() == null
											|| getActivity().isFinishing()
											|| result == null || !isAdded())
										return;
									final List<Stock_Obj> stocks = result
											.getR1();
									View contentView = LayoutInflater.from(
											getActivity()).inflate(
											R.layout.gxgg_list_choose, null);
									// The last argument selects the adapter's display mode; this
									// stock list uses 1, and the two option lists use 2 and 3.
									final ListSelectAdapter adapter = new ListSelectAdapter(
											getActivity(), stocks, 1);
									ListView mylist = (ListView) contentView
											.findViewById(R.id.mlv_listselect);
									mylist.setAdapter(adapter);
									mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

										@Override
										public void onItemClick(
												AdapterView<?> parent,
												View view, int position,
												long id) {
											Stock_Obj obj = stocks
													.get(position);
											// Picking a stock replaces name, code and price;
											// initData then fetches the recommended option for the
											// new code, and later option lists also query that
											// code.
											name = obj.getName();
											code = obj.getCode();
											stockprice = obj
													.getCurrentPrice()
													+ "";
											initData();
											dialog.dismiss();
										}
									});
									dialog.setContentView(contentView);
									dialog.show();
								}
							});
				}
			}
		});

		baoxian_biaodeqiquan_ll = (LinearLayout) view.findViewById(R.id.baoxian_biaodeqiquan_ll);
		baoxian_biaodeqiquan_ll.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (appContext.NetConnect() && dialog != null
						&& !dialog.isShowing()) {
					// Same paging reset as the other option picker, since both share page and
					// loadingMore.
					page = 1;
					loadingMore = false;
					appContext.QqGetStockRightList(10, page, "3", code)
							.setDataDownloadListener(
									new StockApiLoadObjArrayResultListener() {
										@Override
										public void loadObjArrayResult(
												Stock_ObjArrayResult result) {
											if (getActivity() == null
													|| getActivity()
															.isFinishing()
													|| result == null
													|| !isAdded())
												return;
											final List<Stock_Obj> stocks = result
													.getR1();
											final int count = result.getCount();
											View contentView = LayoutInflater
													.from(getActivity())
													.inflate(
															R.layout.gxgg_list_choose,
															null);
											final ListSelectAdapter adapter = new ListSelectAdapter(
													getActivity(), stocks, 2);
											ListView mylist = (ListView) contentView
													.findViewById(R.id.mlv_listselect);
											mylist.setAdapter(adapter);
											mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

												@Override
												public void onItemClick(
														AdapterView<?> parent,
														View view,
														int position, long id) {
													Stock_Obj obj = stocks
															.get(position);
													baoxian_biaodeqiquan
															.setText(obj
																	.getMingcheng());
													qq_xingqanjia
															.setText("￥"
																	+ obj.getXingquanjiage());
													qq_xianjia
															.setText("￥"
																	+ obj.getXianjia());

													// Also takes the current stock price from the picked
													// option, so the chart's current price follows this
													// selection.
													dangqiangujia = obj
															.getCurrentPrice();
													yingkuipinghengdian = obj
															.getCurrentPrice()
															+ Float.parseFloat(obj
																	.getXianjia());
													xingquanjia = Float
															.parseFloat(obj
																	.getXingquanjiage());
													newKuiSun = Float.parseFloat(obj
															.getXianjia());
													newYingLi = Float.parseFloat(obj
															.getXingquanjiage())
															- Float.parseFloat(obj
																	.getXianjia());
													// Same string-based HALF_UP rounding to 4 decimals
													// as in initData, so the shown loss and gain match
													// in form, e.g. 2.37999 becomes 2.38.
													String kuiSunText = newKuiSun + "";
													BigDecimal kuiSunDecimal = new BigDecimal(
															kuiSunText);
													newKuiSun = kuiSunDecimal
															.setScale(
																	4,
																	BigDecimal.ROUND_HALF_UP)
															.floatValue();
													String yingLiText = newYingLi + "";
													BigDecimal yingLiDecimal = new BigDecimal(
															yingLiText);
													newYingLi = yingLiDecimal
															.setScale(
																	4,
																	BigDecimal.ROUND_HALF_UP)
															.floatValue();
													zuidakuisun.setText("￥"
															+ newKuiSun);
													zuidashouyi.setText("￥"
															+ newYingLi);
													bizhi_kuisun = newKuiSun
															/ zuidakuisun_e;
													bizhi_yingli = newYingLi
															/ zuidashouyi_e;
													bizhi_kuisun = 1;
													bizhi_yingli = 1;
													// Recomputes break-even from the strike and the
													// rounded option price, e.g. 3.0 minus 0.25 gives
													// 2.75.
													yingkuipinghengdian = xingquanjia
															- newKuiSun;
													bizhi_kuisun = 1;
													bizhi_yingli = 1;
													yucegujia = dangqiangujia;
													k_big = zuidakuisun_e;
													yk_move = yucegujia
															- yingkuipinghengdian;
													DrawChart(dangqiangujia, xingquanjia,
															yingkuipinghengdian,
															yucegujia, y_big,
															k_big,
															bizhi_kuisun,
															bizhi_yingli,
															yk_move);
													dialog.dismiss();
												}
											});
											mylist.setOnScrollListener(new AbsListView.OnScrollListener() {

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
													// Same paging rule as the other option picker: fewer
													// rows than count, no load pending, and the last row
													// visible.
													if (stocks.size() < count
															&& !loadingMore
															&& firstVisibleItem
																	+ visibleItemCount == totalItemCount) {
														page++;
														loadingMore = true;
														appContext
																.QqGetStockRightList(
																		10,
																		page,
																		"3",
																		code)
																.setDataDownloadListener(
																		new StockApiLoadObjArrayResultListener() {

																			@Override
																			public void loadObjArrayResult(
																					Stock_ObjArrayResult result) {
																				loadingMore = false;
																				if (getActivity() == null
																						|| getActivity()
																								.isFinishing()
																						|| result == null
																						|| !isAdded())
																					return;
																				stocks.addAll(result
																						.getR1());
																				adapter.notifyDataSetChanged();
																			}
																		});
													}
												}
											});
											dialog.setContentView(contentView);
											dialog.show();

										}
									});
				}
			}
		});

		button_xiadan = (Button) view.findViewById(R.id.button_xiadan);
		button_xiadan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty or missing stored id means nobody is logged in, so the order flow stops
				// at a toast.
				final String userid = PreferenceUtils.getPrefString(appContext,
						"com.investors.version_preferences", Activity.MODE_PRIVATE, "id",
						null);
				if (TextUtils.isEmpty(userid)) {
					T.showLong(getActivity(), "请先登录！");
				} else {
					String qq_count_text = qq_count.getText().toString();
					// Checks for empty text before parsing, because Float.parseFloat would throw
					// on an empty string.
					if (TextUtils.isEmpty(qq_count_text)) {
						T.showLong(getActivity(), "期权数量不能为空！");
					} else if (Float.parseFloat(qq_count_text) == 0) {
						T.showLong(getActivity(), "期权数量不能为0！");
					} else if (appContext.NetConnect()) {
						// isoncl1 becomes false after the first successful order, so later presses
						// only show a toast and no second order is placed.
						if (isoncl1) {
							final DBStockUtil dbUtil = new DBStockUtil(
									appContext, userid);
							final String stockName = baoxian_biaodeqiquan.getText()
									.toString();
							if (!TextUtils.isEmpty(stockName)) {
								// The option name is added through AddMyStocks with type "4"
								// first; the buy request is sent only from inside this callback
								// and only when the result is "True".
								appContext.AddMyStocks(userid, stockName, "4")
										.setDataDownloadListener(
												new UserApiLoadObjResultListener() {

													@Override
													public void loadObjResult(
															User_ObjResult result) {
														if (getActivity() == null
																|| getActivity()
																		.isFinishing()
																|| result == null
																|| !isAdded())
															return;
														User_Obj userObj = result
																.getR1();
														String tempresult = userObj
																.getResult();
														String msg = userObj.getMsg();
														String rzrq = userObj
																.getRzrq();
														String ggqq = userObj
																.getGgqq();
														if (TextUtils.equals(
																"True", tempresult)) {

															// Inserts the local row only if this name is not
															// already stored, so repeated orders do not create
															// duplicate rows; it uses the index returned by
															// searchMaxOrderIndex.
															if (!dbUtil
																	.searchStockCode(stockName)) {
																int index = dbUtil
																		.searchMaxOrderIndex();
																dbUtil.addStock(
																		stockName,
																		index,
																		0,
																		rzrq,
																		ggqq,
																		"4");
															}

															// Today's date in yyyy-MM-dd form is sent with the
															// order.
															CharSequence date = DateFormat
																	.format("yyyy-MM-dd",
																			System.currentTimeMillis());
															String dateText = date.toString();
															// Drops the leading "￥" that every setText on
															// qq_xianjia adds, so the text must still start with
															// that sign here.
															String price = qq_xianjia
																	.getText()
																	.toString()
																	.substring(1);
															final String quantity = qq_count
																	.getText()
																	.toString();
															// The quantity is joined with the string "00" rather
															// than multiplied, e.g. "3" is sent as "300".
															appContext
																	.QqBuyAndSale(
																			userid,
																			stockName,
																			"1",
																			price,
																			(quantity + "00"),
																			dateText)
																	.setDataDownloadListener(
																			new UserApiLoadObjResultListener() {

																				@Override
																				public void loadObjResult(
																						User_ObjResult result) {
																					if (getActivity() == null
																							|| getActivity()
																									.isFinishing()
																							|| result == null
																							|| !isAdded())
																						return;
																					User_Obj userObj = result
																							.getR1();
																					String tempresult = userObj
																							.getResult();
																					String msg = userObj
																							.getMsg();

																					if (TextUtils
																							.equals(
																									"True",
																									tempresult)) {
																						T
																								.showLong(
																										getActivity(),
																										"模拟下单成功，请在【我的持仓】里查看!");
																						// Marks the order as done only after the server
																						// confirms it; a failed order leaves isoncl1 true so
																						// the user can try again.
																						isoncl1 = false;
																					} else {
																						T
																								.showLong(
																										getActivity(),
																										msg);
																					}
																				}
																			});
														} else {
															T
																	.showLong(
																			getActivity(),
																			msg);
														}
													}
												});
							}
						} else {
							T.showLong(getActivity(),
									"模拟交易已经完成，请在【我的持仓】里查看");
						}
					}
				}
			}
		});
		initData();
	}

	/**
	 * Read by the order button and cleared after a confirmed order.
	 */
	boolean isoncl1 = true;

	/**
	 * Rounds only the break-even value to 2 decimals before it reaches the chart; the other values
	 * are passed unchanged.
	 */
	final void DrawChart(float dangqian, float xingquan, float pinghengdian, float yuce, float y_a,
			float k_a, float bizhi_k, float bizhi_y, float ykmove) {
		// Returns early when the fragment is detached, because getResources below needs an
		// attached fragment and callbacks can arrive late.
		if (!isAdded())
			return;
		String text = pinghengdian + "";
		BigDecimal decimal = new BigDecimal(text);
		float f = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

		// Sets the chart height to two thirds of the screen width, e.g. 1080 px wide gives 720 px
		// high, and then asks the chart to redraw.
		int num = this.getResources().getDisplayMetrics().widthPixels;
		LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, num * 2 / 3);
		chart.setLayoutParams(lparams);
		chart.setData(dangqian, xingquan, f, yuce, y_a, k_a, bizhi_k, bizhi_y, ykmove);
		chart.invalidate();
	}

	/**
	 * Fetches the recommended option for the current code and uses only the first result; an empty
	 * list returns and leaves all fields and labels as they were.
	 */
	final void initData() {
		if (appContext.NetConnect()) {
			appContext.GetTuijianQQ(code, "大跌")
					.setDataDownloadListener(
							new StockApiLoadObjArrayResultListener() {

								@Override
								public void loadObjArrayResult(
										Stock_ObjArrayResult result) {
									if (getActivity() == null
											|| getActivity().isFinishing()
											|| result == null || !isAdded())
										return;
									List<Stock_Obj> stockobjs = result.getR1();
									if (stockobjs.isEmpty())
										return;
									// Replaces the price taken from the Intent with the server's
									// stock price, which the slider's step size also uses from
									// here on.
									stockprice = stockobjs.get(0)
											.getStockPrice();
									String mingcheng = stockobjs.get(0)
											.getMingcheng();
									String xianjia = stockobjs.get(0)
											.getXianjia();
									String xingquanjiage = stockobjs.get(0)
											.getXingquanjiage();

									baoxian_biaodeqiquan.setText(mingcheng);
									baoxian_xuanzezhenggu.setText(name);
									baoxian_daoqigujia.setText("￥" + stockprice);
									stock_curentprice.setText("￥" + stockprice);
									qq_xingqanjia.setText("￥" + xingquanjiage);
									qq_xianjia.setText("￥" + xianjia);
									zuidayucegujia.setText("￥"
											+ 2
											* Float.parseFloat(stockprice));
									// Baseline values: the loss is the option price and the gain
									// is the strike minus that price, e.g. strike 2.5 and price
									// 0.12 give 0.12 and 2.38.
									zuidakuisun_e = Float.parseFloat(stockobjs
											.get(0).getXianjia());
									zuidashouyi_e = Float
											.parseFloat(stockobjs.get(0)
													.getXingquanjiage())
											- Float.parseFloat(stockobjs.get(0)
													.getXianjia());
									String kuiSunText = zuidakuisun_e + "";
									BigDecimal kuiSunDecimal = new BigDecimal(kuiSunText);
									zuidakuisun_e = kuiSunDecimal.setScale(
											4,
											BigDecimal.ROUND_HALF_UP)
											.floatValue();
									String shouYiText = zuidashouyi_e + "";
									BigDecimal shouYiDecimal = new BigDecimal(shouYiText);
									zuidashouyi_e = shouYiDecimal.setScale(
											4,
											BigDecimal.ROUND_HALF_UP)
											.floatValue();
									zuidakuisun.setText("￥" + zuidakuisun_e);
									zuidashouyi.setText("￥" + zuidashouyi_e);

									// Parses the refreshed price, so a non-numeric server value
									// would throw here.
									dangqiangujia = Float.parseFloat(stockprice);
									xingquanjia = Float.parseFloat(stockobjs
											.get(0).getXingquanjiage());
									// Break-even is the strike minus the rounded loss; with the
									// numbers above this is 2.38.
									yingkuipinghengdian = xingquanjia
											- zuidakuisun_e;

									bizhi_kuisun = 1;
									bizhi_yingli = 1;
									// Seeds the picked-option values from the recommendation, so
									// the slider draws with these until the user picks another
									// option.
									newKuiSun = zuidakuisun_e;
									newYingLi = zuidashouyi_e;
									// The projected price starts at the current price, so yk_move
									// is first the current price minus break-even.
									yucegujia = dangqiangujia;
									k_big = zuidakuisun_e;
									yk_move = yucegujia - yingkuipinghengdian;
									DrawChart(dangqiangujia, xingquanjia,
											yingkuipinghengdian, yucegujia,
											y_big, k_big, bizhi_kuisun,
											bizhi_yingli, yk_move);
								}

							});
		}
	}

	/**
	 * Required by the implemented interface; every view here has its own anonymous listener, so
	 * this method is left empty.
	 */
	@Override
	public void onClick(View v) {
	}
}
