/*
 * Shows the details of a strategy order whose number arrives as the "ONUM" extra, and lets the
 * user submit the closing trade for it. initData loads the order's records by that number and
 * fills the name, code, count, price and amount from the first record. The confirm button sends
 * these values through submit2 and submitTrade2. That path adds the stock to the local watchlist
 * if needed, then posts a trade flagged as closing and tied to the order number. On success it
 * opens DXChengGong_Activity and finishes this screen. The "later" button instead sets a shared
 * flag and returns to Main_Activity.
 */
package com.calmevel.activity.celue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.Base_Activity;
import com.calmevel.activity.Main_Activity;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.Const;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DaXin_ManShen3_Activity extends Base_Activity {
	private Button shaohou_btn;
	TextView zhongcang3_name;
	TextView zhongcang3_code;
	TextView zhongcang3_jiage;
	TextView zhongcang3_jiage2;
	private Button zhongcang3_btn;
	TextView zhongcang3_count;
	/**
	 * Stays null until the order data loads. A submit before then reaches submitTrade2 with an
	 * empty price and is refused there.
	 */
	String price;
	private TextView zhongcang3_type;
	/**
	 * These fields mark the request as a closing step of an existing strategy order. celvOrderNum
	 * holds the order number once onCreate runs.
	 */
	private String tradeType = "10";
	private String tradeStep = "3"; // 交易操作类型
	private String isClose = "1"; // 是否是平仓操作
	private String celvOrderNum = "0"; // 策略订单号
	List<User_Obj> obj;
	TextView t03_jine;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_a3_dabuy);
		// Overwrites the "0" default, so the order number is used both to load the details and to
		// link the closing trade to that order.
		celvOrderNum = getIntent().getStringExtra("ONUM");
		initView(this);
		initData();
	}

	@Override
	public void initData() {
		super.initData();
		appContext.ZhongCangGuPiaoQuxian3(celvOrderNum)
				.setApiLoadObjResultListener(
						new UserApiLoadObjArrayResultListener() {

							@Override
							public void loadObjArrayResult(
									final User_ObjArrayResult result) {
								// An empty record list leaves every view unchanged; only the first
								// record is shown when there are several.
								if (result != null && !result.getR1().isEmpty()) {
									obj = result.getR1();
									zhongcang3_count.setText(obj.get(0).getCount());
									String name=obj.get(0).getStockName();
									zhongcang3_name.setText(name);
									 String code=obj.get(0).getStockId();
									 zhongcang3_code.setText(code);
									price = obj.get(0).getCurrentPrice();
									zhongcang3_jiage.setText("￥" + price);
									zhongcang3_jiage2.setText("￥" + price);
									// The amount is count × current price; for example, count
									// "200" at "8.15" shows "￥1630.00".
									float m=Float.parseFloat(obj.get(0).getCount());
									float n=Float.parseFloat(price);
									DecimalFormat df = new DecimalFormat("#0.00");
									t03_jine.setText("￥"+df.format(m*n));
								}
							}
						});
	}

	@Override
	public void initView(Activity a) {
		super.initView(a);
		setTitleLeftImageBack();
		setTitle("打新股", false);
		zhongcang3_name = (TextView) a.findViewById(R.id.zhongcang3_name);
		zhongcang3_code = (TextView) a.findViewById(R.id.zhongcang3_code);
		zhongcang3_jiage = (TextView) a.findViewById(R.id.zhongcang3_jiage);
		zhongcang3_jiage2 = (TextView) a.findViewById(R.id.zhongcang3_jiage2);
		zhongcang3_btn = (Button) a.findViewById(R.id.zhongcang3_btn);
		zhongcang3_btn.setOnClickListener(this);
		zhongcang3_count = (TextView) a.findViewById(R.id.zhongcang3_count);
		zhongcang3_type = (TextView) a.findViewById(R.id.zhongcang3_type);
		shaohou_btn = (Button) a.findViewById(R.id.shaohou_btn);
		shaohou_btn.setOnClickListener(this);
		t03_jine = (TextView) a.findViewById(R.id.t03_jine);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.t02_title_back_image:
			finish();
			break;

		case R.id.zhongcang3_btn:
			// A code text of "--" is treated as not yet loaded. initData replaces it once the
			// order details arrive.
			if(zhongcang3_code.getText().toString().equals("--")){
				T.showShort(this, "数据正在加载中,请稍后");
			}else{
				appContext.showProgress(DaXin_ManShen3_Activity.this, false); // 显示进度条
				// Every value sent comes from the views and the loaded price, not from user input.
				submit2(zhongcang3_type.getText().toString(), price, zhongcang3_count.getText().toString(),
						zhongcang3_code.getText().toString());
			}
			break;
		case R.id.shaohou_btn:
			// Const.CCQH2 is a static field, so this value stays set for whatever screen reads it
			// after Main_Activity starts.
			Const.CCQH2 = 1;
			startActivity(new Intent(this,Main_Activity.class));
			break;

		}
	}

	/**
	 * Uses the same flow as the buy screen: a missing user id stops with a login prompt; a code
	 * not found locally is first added on the server, then stored locally, and only then traded.
	 */
	private void submit2(String type, String price, String count, String code) {
		String myUserId = PreferenceUtils.getPrefString(appContext,
				"com.investors.version_preferences", MODE_PRIVATE, "id", null);
		if (TextUtils.isEmpty(myUserId)) {
			appContext.cancelProgress();
			T.showShort(getApplicationContext(), "请先登录！");
		} else {
			final DBStockUtil dbUtil = new DBStockUtil(appContext,
					myUserId);
			boolean isExist = dbUtil.searchStockCode(code);
			if (!isExist) {
				// 先将股票加入自选，成功后再提交交易
				if (appContext.NetConnect()) {
					appContext.AddMyStocks(myUserId, code, "1").setDataDownloadListener(
							new UserApiLoadObjResultListener() {
								@Override
								public void loadObjResult(
										final User_ObjResult obj) {
									if (obj != null) {
										User_Obj o = obj.getR1();
										String state = o.getResult();
										String msg = o.getMsg();
										String rzrq = o.getRzrq();

										if (TextUtils.equals("True", state)) {
											int maxOrderIndex = dbUtil
													.searchMaxOrderIndex();
											// The local row is added after the server confirms, at
											// the table's current maximum order index, with the
											// returned rzrq value.
											dbUtil.addStock(code,
													maxOrderIndex, 0, rzrq,
													"NO", "1");
											submitTrade2(myUserId, price, type, count, code);
										} else {
											appContext.cancelProgress();
											T.showShort(DaXin_ManShen3_Activity.this, msg);
										}
									} else {
										appContext.cancelProgress();
									}
								}
							});
				} else {
					appContext.cancelProgress();
				}
			} else {
				submitTrade2(myUserId, price, type, count, code);
			}
		}
	}

	/**
	 * Unknown type labels fall through unchanged as cType. The date sent is today's, formatted as
	 * year-month-day.
	 */
	final void submitTrade2(String myUserId, String price, String type,
			String count, String code) {
		String cType = type;
		if (TextUtils.equals("普通买入", type)) {
			cType = "1";
		} else if (TextUtils.equals("普通卖出", type)) {
			cType = "2";
		} else if (TextUtils.equals("融资买入", type)) {
			cType = "3";
		} else if (TextUtils.equals("卖券还款", type)) {
			cType = "4";
		} else if (TextUtils.equals("融券卖出", type)) {
			cType = "5";
		} else if (TextUtils.equals("买券还券", type)) {
			cType = "6";
		} else if (TextUtils.equals("买入开仓", type)) {
			cType = "1";
		} else if (TextUtils.equals("卖出平仓", type)) {
			cType = "2";
		} else if (TextUtils.equals("卖出开仓", type)) {
			cType = "3";
		} else if (TextUtils.equals("买入平仓", type)) {
			cType = "4";
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String date = sdf.format(new Date(System.currentTimeMillis()));
		if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(count)) {
			if (appContext.NetConnect()) {

				appContext.AddCelveStockTrade(myUserId, code, cType, price, count,
						date, tradeType, tradeStep, isClose, celvOrderNum)
						.setDataDownloadListener(
								new UserApiLoadObjResultListener() {
									@Override
									public void loadObjResult(
											final User_ObjResult obj) {
										if (obj != null) {
											User_Obj o = obj.getR1();
											String state = o.getResult();
											if (TextUtils.equals("True", state)) {
												Intent intent = new Intent(
														DaXin_ManShen3_Activity.this,
														DXChengGong_Activity.class);
												// The success screen gets the order number from this
												// closing trade's reply, not the incoming "ONUM"
												// value.
												intent.putExtra("ONUM",o.getOrderNum());
												appContext.cancelProgress();
												startActivity(intent);
												// Finishing here removes this screen from the back
												// stack, so Back from the success screen cannot
												// return to a submitted order.
												finish();
											} else {
												appContext.cancelProgress();
												T.showShort(DaXin_ManShen3_Activity.this,
														o.getMsg());
											}
										} else {
											appContext.cancelProgress();
										}
									}
								});

			} else {
				appContext.cancelProgress();
			}
		} else {
			appContext.cancelProgress();
			T.showShort(this, "请填写价格或数量！");
		}
	}

}
