/*
 * Final step of the new-share 满呼 flow. It loads the position for the strategy order in "ONUM" and
 * shows the stock, count, current price and their product. On confirmation it submits a trade for
 * that order. Confirmation first makes sure the stock is in the user's local watchlist, adding it
 * through appContext.AddMyStocks when it is missing, and only then calls submitTrade2. The
 * progress dialog opened in onClick is cancelled on every outcome of that chain, and success opens
 * DXChengGong_Activity with the new order number and closes this screen.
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

/**
 * 打新股-满呼
 */
public class DaXin_ManHu3_Activity extends Base_Activity {

	private String type;
	private Button zhongcang3_btn, shaohou_btn;
	TextView zhongcang3_name, t03_jine;
	TextView zhongcang3_code;
	TextView zhongcang3_jiage,zhongcang3_jiage2;
	TextView zhongcang3_count;
	List<User_Obj> obj;
	String price;
	private TextView zhongcang3_type;
	/**
	 * These strings are sent unchanged with every trade from submitTrade2, together with
	 * celvOrderNum, which onCreate replaces with the "ONUM" extra.
	 */
	private String tradeType = "9";
	private String tradeStep = "3";// 第三步操作
	private String isClose = "1";
	private String celvOrderNum = "0";

	@Override
	public void initData() {
		super.initData();
		appContext.ZhongCangGuPiaoQuxian3(celvOrderNum).setApiLoadObjResultListener(
				new UserApiLoadObjArrayResultListener() {

					@Override
					public void loadObjArrayResult(User_ObjArrayResult result) {

						// Only the first element of the list is shown. A null or empty response
						// leaves the views as the layout drew them.
						if (null != result && null != result.getR1() && !result.getR1().isEmpty()) {
							obj = result.getR1();

							String count = obj.get(0).getCount();
							zhongcang3_count.setText(count);
							
							String name = obj.get(0).getStockName();
							zhongcang3_name.setText(name);

							String code = obj.get(0).getStockId();
							zhongcang3_code.setText(code);
							
							// Kept in the field because onClick later passes this value to submit2
							// as the trade price.
							price = obj.get(0).getCurrentPrice();
							zhongcang3_jiage.setText("￥"+price);
							zhongcang3_jiage2.setText("￥"+price);
							// Count and price must parse as floats. For example, count "100" and
							// price "12.50" give 1250.0, which the #0.00 pattern prints as
							// "￥1250.00".
							float count1 =Float.parseFloat(count);
							float price1 =Float.parseFloat(price);
							DecimalFormat df = new DecimalFormat("#0.00");
							float jine =count1*price1;
							t03_jine.setText("￥"+df.format(jine));
						}

					}
				});

	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		
		setTitleLeftImageBack();

		setTitle("打新股", false);
		zhongcang3_name = (TextView) activity.findViewById(R.id.zhongcang3_name);
		zhongcang3_code = (TextView) activity.findViewById(R.id.zhongcang3_code);
		zhongcang3_jiage = (TextView) activity.findViewById(R.id.zhongcang3_jiage);
		zhongcang3_jiage2 = (TextView) activity.findViewById(R.id.zhongcang3_jiage2);

		zhongcang3_btn = (Button) activity.findViewById(R.id.zhongcang3_btn);
		zhongcang3_btn.setOnClickListener(this);

		zhongcang3_count = (TextView) activity.findViewById(R.id.zhongcang3_count);

		zhongcang3_type = (TextView) activity.findViewById(R.id.zhongcang3_type);

		shaohou_btn = (Button) activity.findViewById(R.id.shaohou_btn);
		shaohou_btn.setOnClickListener(this);

		t03_jine = (TextView) activity.findViewById(R.id.t03_jine);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.leftImageBack:
			finish();
			break;
		case R.id.zhongcang3_btn:
			// A code view still showing "--" is treated as data not yet loaded, so nothing is
			// submitted before initData's response has filled code, count and price.
			if (zhongcang3_code.getText().toString().equals("--")) {
				T.showShort(DaXin_ManHu3_Activity.this, "数据正在加载中,请稍后");
			} else {
				// The progress dialog is cancelled when the trade result arrives or when the
				// submission cannot go ahead.
				appContext.showProgress(DaXin_ManHu3_Activity.this, false);
				// The type comes from zhongcang3_type, which no code here changes, so it is
				// whatever the layout shows.
				submit2(zhongcang3_type.getText().toString(), price,
						zhongcang3_count.getText().toString(), zhongcang3_code.getText()
								.toString());
			}
			break;

		case R.id.shaohou_btn:
			// Unlike a successful trade, this path opens Main_Activity without finishing, so this
			// screen stays on the back stack.
			Const.CCQH2 = 1;
			Intent intent1 = new Intent(this, Main_Activity.class);
			startActivity(intent1);
			break;

		}

	}

	// 确认委托：先确保股票在自选股中，再提交交易
	private void submit2(String type, String price, String count, String code) {
		// The user id stored in preferences. Empty or absent means not logged in, and the dialog
		// is cancelled before the prompt is shown.
		String id = PreferenceUtils.getPrefString(appContext,
				"com.investors.version_preferences", MODE_PRIVATE, "id", null);
		if (TextUtils.isEmpty(id)) {
			appContext.cancelProgress();
			T.showShort(getApplicationContext(), "请先登录！");
		} else {
			// The watchlist is kept per user id in the local database.
			final DBStockUtil db = new DBStockUtil(appContext, id);
			// 先判断自选股里面有沒有这个code
			if (!db.searchStockCode(code)) {
				// Without a network, the chain stops after cancelling the dialog, with no message.
				if (appContext.NetConnect()) {
					appContext
							.AddMyStocks(id, code, "1")
							.setDataDownloadListener(
									new UserApiLoadObjResultListener() {

										@Override
										public void loadObjResult(
												User_ObjResult result) {
											if (null != result) {
												User_Obj obj = result.getR1();
												String str_result = obj
														.getResult();

												String msg = obj.getMsg();
												String rzrq = obj.getRzrq();
												if (TextUtils.equals("True",
														str_result)) {

													// When the server accepts, the stock is added
													// locally at the index from searchMaxOrderIndex and
													// the trade goes ahead. Any other result cancels the
													// dialog and shows the server message.
													int countNum = db
															.searchMaxOrderIndex();

													db.addStock(code, countNum,
															0, rzrq, "NO", "1");

													submitTrade2(id, price,
															type, count, code);

												} else {
													appContext.cancelProgress();
													T.showShort(DaXin_ManHu3_Activity.this, msg);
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

				// The stock is already in the watchlist, so the trade is submitted without the
				// server round trip. The argument order differs from submit2's: id, price, type,
				// count, code.
				submitTrade2(id, price, type, count, code);
			}

		}
	}

	final void submitTrade2(String id, String price, String type,
			String count, String code) {
		// Maps the displayed trade label to the code the trade call takes; for example, "融资买入"
		// becomes "3". Labels in different groups share codes (买入开仓 and 普通买入 both become "1"), and
		// an unmatched label is sent as is.
		String ttype = type;
		if (TextUtils.equals("普通买入", type)) {
			ttype = "1";
		} else if (TextUtils.equals("普通卖出", type)) {
			ttype = "2";
		} else if (TextUtils.equals("融资买入", type)) {
			ttype = "3";
		} else if (TextUtils.equals("卖券还款", type)) {
			ttype = "4";
		} else if (TextUtils.equals("融券卖出", type)) {
			ttype = "5";
		} else if (TextUtils.equals("买券还券", type)) {
			ttype = "6";
		} else if (TextUtils.equals("买入开仓", type)) {
			ttype = "1";
		} else if (TextUtils.equals("卖出平仓", type)) {
			ttype = "2";
		} else if (TextUtils.equals("卖出开仓", type)) {
			ttype = "3";
		} else if (TextUtils.equals("买入平仓", type)) {
			ttype = "4";
		}
		// The trade date is today as yyyy-MM-dd in the device's default time zone.
		String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(
				System.currentTimeMillis()));
		// An empty price or count stops here with a prompt; the "--" check in onClick only looks
		// at the code view.
		if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(count)) {
			if (appContext.NetConnect()) {
				appContext.AddCelveStockTrade(id, code, ttype, price, count,
						time, tradeType, tradeStep, isClose,celvOrderNum).setDataDownloadListener(
						new UserApiLoadObjResultListener() {
							@Override
							public void loadObjResult(User_ObjResult result) {
								if (null != result) {
									User_Obj obj = result.getR1();
									String str_result = obj.getResult();
									if (TextUtils.equals("True", str_result)) {
										Intent intent = new Intent(
												DaXin_ManHu3_Activity.this,
												DXChengGong_Activity.class);
										intent.putExtra("ONUM",
												obj.getOrderNum());
										// The dialog is cancelled before navigating.
										// DXChengGong_Activity receives the server's order number
										// as ONUM, and finish() drops this screen.
										appContext.cancelProgress();
										startActivity(intent);
										finish();
									} else {
										appContext.cancelProgress();
										T.showShort(
												DaXin_ManHu3_Activity.this, obj.getMsg());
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
			T.showShort(DaXin_ManHu3_Activity.this, "请填写价格或数量！");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daxinmanhu3);
		
		celvOrderNum = getIntent().getStringExtra("ONUM");
		type = getIntent().getStringExtra("TYPE");
		// initView must run before initData, because the response callback writes into views that
		// initView binds.
		this.initView(this);
		this.initData();
	}

}
