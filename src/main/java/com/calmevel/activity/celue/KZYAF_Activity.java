/*
 * Shows the caller's stock and a server-supplied list of other stocks, totals what 100 shares of
 * each would cost, and places one trade per listed stock when the button is tapped. onCreate puts
 * the caller's stock at index 0 of lists, and initData appends the server list and then sets
 * jiaoyi, which gates the button. onClick sends the index-0 trade first and, only after it
 * succeeds, sends one trade for each remaining stock tagged with the order number it returned.
 * KZYAF2_Activity opens with the final order number once every follow-up trade has reported
 * success.
 */
package com.calmevel.activity.celue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.Base_Activity;
import com.calmevel.adapter.Aerfa_Adapter;
import com.calmevel.asynctask.api.StockApiAerfaObjArrayResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.Aerfa_Bin;
import com.calmevel.asynctask.type.Stock_ObjArrayAerfa;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.LvHeightUtil;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.database.DBStockUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 可转移阿尔法
 */
public class KZYAF_Activity extends Base_Activity {
	private Button t0btn;
	List<Aerfa_Bin> lists = new ArrayList<Aerfa_Bin>();
	ListView aListView;
	Aerfa_Adapter aerfa_Adapter;
	TextView zhongcang_dingdan1;
	/**
	 * Stays false until the stock list has loaded, so a tap before then, or after a failed load,
	 * sends nothing.
	 */
	boolean jiaoyi=false;
	/**
	 * These four values go into every trade request; only celvOrderNum changes, set by onClick and
	 * its callbacks.
	 */
	String tradeType="15";
	String tradeStep="1";
	String isClose="0";
	String celvOrderNum="0";
	Aerfa_Bin aerfa_Bin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String price = getIntent().getStringExtra("PRICE");
		String name = getIntent().getStringExtra("NAME");
		String code = getIntent().getStringExtra("CODE");
		// Built before the list is filled so it is the first entry; onClick treats index 0 as the
		// lead trade and starts its follow-up loop at 1.
		aerfa_Bin=new Aerfa_Bin(code, name, price, 1);
		lists.add(aerfa_Bin);
		// The layout must be set before initView, because its findViewById calls need the inflated
		// views.
		setContentView(R.layout.kzywerfa);
		initView(this);
		initData();
	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitleLeftImageBack();
		setTitle("可转移阿尔法", false);

		aListView = (ListView) activity.findViewById(R.id.cswerfa_list);
		aerfa_Adapter = new Aerfa_Adapter(KZYAF_Activity.this, lists);
		aListView.setAdapter(aerfa_Adapter);
		t0btn = (Button) activity.findViewById(R.id.maixia_btn);
		t0btn.setOnClickListener(this);
		zhongcang_dingdan1=(TextView) activity.findViewById(R.id.zhongcang_dingdan1);
	}

	@Override
	public void initData() {
		super.initData();
		if (appContext.NetConnect()) {
			appContext.showProgress(KZYAF_Activity.this);
			appContext.GetAerfaTop10Stock().setDataDownloadListener(
					new StockApiAerfaObjArrayResultListener() {

						@Override
						public void loadObjArrayResult(
								Stock_ObjArrayAerfa mStockObjArrayAerfa) {
							// If the screen is finishing or no data arrived, only the spinner is
							// hidden and jiaoyi stays false.
							if (isFinishing() || mStockObjArrayAerfa == null) {
								appContext.cancelProgress();
								return;
							}
							lists.addAll(mStockObjArrayAerfa.getR1());
							aerfa_Adapter.notifyDataSetChanged();
							LvHeightUtil.setListViewHeightBasedOnChildren(aListView);
							appContext.cancelProgress();
							jiaoyi=true;
							// total cost of 100 shares of every listed stock
							for (Aerfa_Bin aerfa_Bin : lists) {
								String price=aerfa_Bin.getCurrentPrice();
								// Entries with a null or empty price add nothing; a non-numeric
								// price would make parseFloat throw.
								if (TextUtils.isEmpty(price)) {
									continue;
								}
								sum=sum+Float.parseFloat(price)*100;
							}
							// BigDecimal takes the float's exact binary value, rounds it to two
							// places half-up and converts back. Example: prices 10.50 and 3.2 add
							// 1050 + 320, giving 1370.0, shown as ￥1370.0.
							BigDecimal b = new BigDecimal(sum);
							sum=b.setScale(2, BigDecimal.ROUND_HALF_UP)
									.floatValue();
							zhongcang_dingdan1.setText("￥"+sum);
						}

					});
		}
	}

	/**
	 * tradeCount1 counts successful follow-up trades and is reset before each round. sum is
	 * never cleared, so it only holds one load's total because initData runs once, from onCreate.
	 */
	int tradeCount1=0;
	float sum=0f;
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.maixia_btn:
			// Without a connection, or before the list loads, the tap is ignored and no spinner
			// appears.
			if (appContext.NetConnect() && jiaoyi) {
				appContext.showProgress(KZYAF_Activity.this, false);
				// If the user id is missing or empty, the else branch cancels the spinner and
				// nothing is sent.
				final String user_id = PreferenceUtils.getPrefString(appContext,
						"com.investors.version_preferences",
						Context.MODE_PRIVATE, "id", null);
				if (!TextUtils.isEmpty(user_id)) {
					// Today's date as yyyy-MM-dd, captured once so the lead trade and every
					// follow-up trade carry the same date.
					final String currentTime = new SimpleDateFormat(
							"yyyy-MM-dd").format(new Date(System
							.currentTimeMillis()));
					// The first trade is for the caller's stock, 100 shares. It carries
					// celvOrderNum "0", so each tap opens a new order.
					celvOrderNum = "0";
					appContext
							.AddCelveStockTrade(user_id, aerfa_Bin.getCode(), "3",
									aerfa_Bin.getCurrentPrice(), "100", currentTime,
									tradeType, tradeStep, isClose,celvOrderNum)
							.setDataDownloadListener(
									new UserApiLoadObjResultListener() {
										
										@Override
										public void loadObjResult(
												User_ObjResult mObjResult) {
											if (isFinishing() || mObjResult == null) {
												appContext.cancelProgress();
												return;
											}
											final User_Obj mObj = mObjResult.getR1();
											// The result must equal "True" exactly, case included;
											// anything else only hides the spinner and nothing
											// further happens.
											if (!TextUtils.equals("True", mObj.getResult())) {
												appContext.cancelProgress();
											}
											if (TextUtils.equals("True", mObj.getResult())) {
												// Adds the stock to this user's local table at the
												// index searchMaxOrderIndex returns, unless
												// searchStockCode already finds it, so repeated taps
												// add no second row.
												DBStockUtil dbStockUtil = new DBStockUtil(
														getApplicationContext(), user_id);
												int orderIndex = dbStockUtil
														.searchMaxOrderIndex();
												if (!dbStockUtil.searchStockCode(aerfa_Bin.getCode())) {
													dbStockUtil.addStock(aerfa_Bin.getCode(),
															orderIndex, 0, "YES", "NO", "1");
												}
												
												// Every follow-up request in the loop below is
												// tagged with the order number from the lead trade.
												celvOrderNum=mObj.getOrderNum();
												tradeCount1=0;
												// Sends one request per remaining stock without
												// waiting for replies. Example: 11 entries give 10
												// requests, and the next screen opens when
												// tradeCount1 reaches 10. If the list holds only the
												// caller's stock, no request is sent and no screen
												// opens.
												for (int i = 1; i < lists.size(); i++) {
													// This local variable shadows the aerfa_Bin field
													// for the rest of the loop body.
													Aerfa_Bin aerfa_Bin=lists.get(i);
													DBStockUtil dbStockUtila = new DBStockUtil(
															getApplicationContext(), user_id);
													int orderIndex_a = dbStockUtila
															.searchMaxOrderIndex();
													if (!dbStockUtila.searchStockCode(aerfa_Bin.getCode())) {
														dbStockUtila.addStock(aerfa_Bin.getCode(),
																orderIndex_a, 0, "YES", "NO", "1");
													}
												
													appContext
															.AddCelveStockTrade(user_id, aerfa_Bin.getCode(), "3", aerfa_Bin.getCurrentPrice(),"100", currentTime,
																	tradeType, tradeStep, isClose,celvOrderNum)
															.setDataDownloadListener(
																	new UserApiLoadObjResultListener() {
																		
																		@Override
																		public void loadObjResult(
																				User_ObjResult mObjResult) {
																			if (isFinishing() || mObjResult == null) {
																				appContext.cancelProgress();
																				return;
																			}
																			final User_Obj mObj = mObjResult.getR1();
																			// A failed follow-up hides the spinner but leaves
																			// tradeCount1 short of its target, so the next
																			// screen is never opened.
																			if (!TextUtils.equals("True", mObj.getResult())) {
																				appContext.cancelProgress();
																			}
																			if (TextUtils.equals("True", mObj.getResult())) {
																				// Each success overwrites celvOrderNum, so the
																				// number handed on is the one from the last success
																				// to arrive.
																				celvOrderNum=mObj.getOrderNum();
																				tradeCount1++;
																				// proceed once all follow-up trades have succeeded
																				if (tradeCount1==lists.size()-1) {
																					Intent intent=new Intent(KZYAF_Activity.this,KZYAF2_Activity.class);
																					// KZYAF2_Activity receives the order number under
																					// the key ONUM.
																					intent.putExtra("ONUM", celvOrderNum);
																					appContext.cancelProgress();
																					startActivity(intent);
																				}
																			
																			}
																		}
																	});
												}
												
												
											}
										}
									});
				} else {
					appContext.cancelProgress();
				}
			}
			break;

		default:
			break;
		}
	}

}
