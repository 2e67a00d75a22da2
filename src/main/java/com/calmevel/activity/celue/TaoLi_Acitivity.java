/*
 * Places a trade for one fixed stock and, on success, moves on to TaoLi2_Acitivity. onCreate fixes
 * the code and name and seeds price from the "PRICE" extra. initView binds the views and a watcher
 * that shows quantity times price, and initData fetches the current quote, which overwrites price.
 * A valid quantity click opens a progress dialog and calls submit2. submit2 makes sure the stock
 * is in the user's local stock table, adding it to the server list and to the table when it is
 * missing, and then calls submitTrade2 to post the trade. Every path that stops or completes the
 * submission closes that dialog.
 */
package com.calmevel.activity.celue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.Base_Activity;
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjResult;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Desription: 个股套利
 */

public class TaoLi_Acitivity extends Base_Activity {

	private Button zhongcang_btn;
	/**
	 * Quote price as text. It starts as the "PRICE" extra and is replaced when the quote reply
	 * arrives; the total and the trade both use whichever value is current.
	 */
	String price;
	TextView zhongcang_dingdan1;
	EditText zhongcang_edit1;
	/**
	 * tradeType, tradeStep, isClose and celvOrderNum are sent unchanged with every trade in
	 * submitTrade2.
	 */
	private String tradeType = "13";
	private String tradeStep = "1";
	private String isClose = "0";
	private String taoXianJinE;// 套现金额
	private String celvOrderNum = "0";
	TextView zhongcang2_jiage2, zhongcang2_jiage;
	private String code, name;
	private TextView zhongcang2_code, zhongcang2_name, zhongcang2_type;
	Stock_Obj obj;

	/**
	 * 交易
	 *
	 * @param tradeName
	 * @param amount
	 */
	private void submit2(final String tradeName, final String price, final String amount, final String stockCode) {
		// Needs a logged-in user id, because the local stock table is opened per user. If the code
		// is already in the table, the trade goes out at once; otherwise it waits on the
		// add-to-list reply.
		final String userId = PreferenceUtils.getPrefString(appContext,
				"com.investors.version_preferences", Context.MODE_PRIVATE,
				"id", null);
		if (TextUtils.isEmpty(userId)) {
			appContext.cancelProgress();
			T.showShort(getApplicationContext(), "请先登录！");

		} else {
			final DBStockUtil dbStockUtil = new DBStockUtil(appContext, userId);
			if (dbStockUtil.searchStockCode(stockCode)) {
				submitTrade2(userId, price, tradeName, amount, stockCode);
			} else {
				if (appContext.NetConnect()) {
					appContext.AddMyStocks(userId, stockCode, "1")
							.setDataDownloadListener(
									new UserApiLoadObjResultListener() {
										@Override
										public void loadObjResult(
												User_ObjResult result) {

											if (result != null) {
												User_Obj obj = result.getR1();
												String rzrq = obj.getResult();
												String message = obj.getMsg();
												String floatShares = obj
														.getRzrq();
												// 自选股添加成功后再提交交易
												if (TextUtils.equals("True",
														rzrq)) {
													// The new row is placed at the current maximum order
													// index, with the reply's rzrq value stored as float
													// shares, before the trade is sent.
													int maxIndex = dbStockUtil
															.searchMaxOrderIndex();
													dbStockUtil
															.addStock(
																	stockCode,
																	maxIndex,
																	0,
																	floatShares,
																	"NO", "1");
													submitTrade2(userId,
															price, tradeName,
															amount,
															stockCode);
												} else {
													// The server refused the add, so its message is
													// shown and no trade is sent.
													appContext.cancelProgress();
													T.showShort(TaoLi_Acitivity.this, message);
												}
											} else {
												appContext.cancelProgress();
												T.showShort(TaoLi_Acitivity.this, "网络连接失败，请稍后重试！");
											}
										}
									});
				} else {
					// With no connection the dialog is closed and no message is shown.
					appContext.cancelProgress();
				}
			}
		}
	}

	final void submitTrade2(String userId, final String price, String title,
							String amount, String stockCode) {

		// Maps the display title to the API trade code. For example, "融资买入" gives "3", "买入开仓"
		// gives "1" just like "普通买入", and a title that matches none of the ten is sent as it
		// stands.
		String tradeType_api2 = null;
		if (TextUtils.equals("普通买入", title)) {
			tradeType_api2 = "1";
		} else if (TextUtils.equals("普通卖出", title)) {
			tradeType_api2 = "2";
		} else if (TextUtils.equals("融资买入", title)) {
			tradeType_api2 = "3";
		} else if (TextUtils.equals("卖券还款", title)) {
			tradeType_api2 = "4";
		} else if (TextUtils.equals("融券卖出", title)) {
			tradeType_api2 = "5";
		} else if (TextUtils.equals("买券还券", title)) {
			tradeType_api2 = "6";
		} else if (TextUtils.equals("买入开仓", title)) {
			tradeType_api2 = "1";
		} else if (TextUtils.equals("卖出平仓", title)) {
			tradeType_api2 = "2";
		} else if (TextUtils.equals("卖出开仓", title)) {
			tradeType_api2 = "3";
		} else if (TextUtils.equals("买入平仓", title)) {
			tradeType_api2 = "4";
		} else {
			tradeType_api2 = title;
		}// 先转换值

		final String tradeType2 = tradeType_api2;
		// The trade date is the device's current date in yyyy-MM-dd form.
		String tradeDate = new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date(System.currentTimeMillis()));

		// An empty price or amount stops here; price is empty when neither the extra nor the quote
		// reply has supplied it.
		if (TextUtils.isEmpty(price) || TextUtils.isEmpty(amount)) {
			// 关闭进度
			appContext.cancelProgress();
			T.showShort(TaoLi_Acitivity.this,
					"请填写价格或数量！");
		} else {
			if (appContext.NetConnect()) {
				appContext.AddCelveStockTrade(userId, stockCode, tradeType2,
						price, amount, tradeDate, tradeType, tradeStep,
						isClose, celvOrderNum).setDataDownloadListener(
						new UserApiLoadObjResultListener() {
							@Override
							public void loadObjResult(User_ObjResult result) {
								if (result != null) {

									User_Obj obj = result.getR1();
									String rzrq = obj.getResult();
									if (TextUtils.equals("True", rzrq)) {
										// On success the reply's order number is passed on as
										// "ONUM", together with the typed quantity and the price
										// used.
										Intent TaoLi_Acitivity = new Intent(TaoLi_Acitivity.this,TaoLi2_Acitivity.class);
										TaoLi_Acitivity.putExtra("ONUM", obj.getOrderNum());
										TaoLi_Acitivity.putExtra("COUNT", zhongcang_edit1.getText().toString());
										TaoLi_Acitivity.putExtra("JIAGE", price);
										appContext.cancelProgress();
										startActivity(TaoLi_Acitivity);
									}else {
										appContext.cancelProgress();
										T.showShort(TaoLi_Acitivity.this,obj.getMsg());
									}
								} else {
									appContext.cancelProgress();
									T.showShort(TaoLi_Acitivity.this, "网络连接失败，请稍后重试！");
								}
							}
						});
			} else {
				appContext.cancelProgress();
			}
		}

	}


	@Override
	public void initData() {
		super.initData();

		zhongcang2_name.setText(name);
		zhongcang2_code.setText(code);

		// The quote is requested for the same fixed code set in onCreate. The reply overwrites
		// price, so totals typed after it use the live quote.
		appContext.GetStockDetail("601111").setDataDownloadListener(new StockApiLoadObjResultListener() {
					@Override
					public void loadObjResult(Stock_ObjResult result) {
						if (result != null) {
							obj = result.getR1();
								price = obj.getPrice();
								zhongcang2_jiage.setText("￥" + price);
								zhongcang2_jiage2.setText("￥" + price);
						}
					}
				});
	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitleLeftImageBack();
		setTitle("个股套利", false);
		zhongcang2_name = (TextView) activity.findViewById(R.id.zhongcang2_name);
		zhongcang2_code = (TextView) activity.findViewById(R.id.zhongcang2_code);
		zhongcang2_jiage = (TextView) activity.findViewById(R.id.zhongcang2_jiage);

		zhongcang2_jiage2 = (TextView) activity.findViewById(R.id.zhongcang2_jiage2);
		zhongcang_btn = (Button) activity.findViewById(R.id.zhongcang_btn);
		zhongcang_btn.setOnClickListener(this);
		zhongcang_edit1 = (EditText) activity.findViewById(R.id.zhongcang_edit1);
		zhongcang2_type= (TextView) activity.findViewById(R.id.zhongcang2_type);
		zhongcang_dingdan1 = (TextView) activity.findViewById(R.id.zhongcang_dingdan1);

		zhongcang_edit1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Total is price × quantity to two decimals; for example, price "10.50" and
				// quantity "300" show "￥3150.00". The empty check skips a cleared field.
				if (!zhongcang_edit1.getText().toString().equals("")) {
					float f1 = Float.parseFloat(zhongcang_edit1.getText()
							.toString());
					float f2 = Float.parseFloat(s.toString());
					float d11 = Float.parseFloat(price);
					float d1 = d11 * f2;
					DecimalFormat df = new DecimalFormat("#0.00");
					zhongcang_dingdan1.setText("￥" + df.format(d1));
				}
			}

		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_left_top:
				finish();

				break;
			case R.id.zhongcang_btn:
				// The quantity must be non-empty, non-zero and a multiple of 100: "250" leaves a
				// remainder of 50 and is refused, while "300" passes.
				if (zhongcang_edit1.getText().toString().equals("")) {
					T.showShort(TaoLi_Acitivity.this, "数量不能为空");
				} else if (Float.parseFloat(zhongcang_edit1.getText().toString()) == 0) {
					T.showShort(TaoLi_Acitivity.this, "取现金额太少,无法完成取现");
				} else if (Float.parseFloat(zhongcang_edit1.getText().toString()) % 100 != 0){
					T.showShort(TaoLi_Acitivity.this, "交易数量只能是100的倍数！");
				} else {
					// The progress dialog opened here is closed on the trade reply, or when the
					// submission cannot go on.
					appContext.showProgress(TaoLi_Acitivity.this, false);
					submit2(zhongcang2_type.getText().toString(), price, zhongcang_edit1.getText().toString(), zhongcang2_code.getText().toString());
				}
				break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sun_buy);
		// Code and name are fixed here rather than read from the intent; only the price comes from
		// the caller.
		price = getIntent().getStringExtra("PRICE");
		code = "601111";
		name = "中国国航";
		initView(this);
		initData();
	}
}
