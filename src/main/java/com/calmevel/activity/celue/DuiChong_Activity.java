/*
 * Order-entry screen for a hedge trade on stock 600016, whose name and code are fixed in onCreate.
 * It shows that stock's price and turns the typed quantity into an estimated amount. It then
 * validates the quantity and submits the trade through a two-step chain: submit2 makes sure the
 * stock is in the user's local stock database, then submitTrade2 sends the order. The progress
 * dialog opened on the button click is closed on every failure path, and before the next screen
 * opens on success. A successful reply opens DuiChong2_Activity with the new order number, the
 * quantity and the price.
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

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 个股对冲
 * 
 * **/
public class DuiChong_Activity extends Base_Activity {
	/**
	 * 现在页面
	 */
	private TextView zhongcang2_name, zhongcang2_code;
	TextView zhongcang2_jiage;
	/**
	 * 未来价格
	 */
	TextView zhongcang2_jiage2;
	/**
	 * 开仓
	 */
	private TextView zhongcang2_type;
	/**
	 * 数量
	 */
	EditText zhongcang_edit1;
	TextView zhongcang_dingdan1;
	private Button zhongcang_btn;
	String price;
	private String code, name;
	// contant fields
	private String tradeType = "12";
	private String taoXianJinE;
	private String tradeStep = "1";
	private String isClose = "0";
	private String celvOrderNum = "0";
	Stock_Obj obj;

	/**
	 * Stops with a login prompt if no user id is stored. A stock code missing from the local
	 * database is first added on the server. Only when the server replies "True" is it stored
	 * locally, and then the trade is submitted. A known code goes straight to submitTrade2.
	 */
	private void submit2(final String tradeFlag, final String price, final String count, final String code) {
		final String userid = PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences",
				Context.MODE_PRIVATE, "id", null);
		if (TextUtils.isEmpty(userid)) {
			appContext.cancelProgress();
			T.showShort(getApplicationContext(), "请先登录！");
			return;
		} else {
			final DBStockUtil util = new DBStockUtil(appContext, userid);
			boolean ifExist = util.searchStockCode(code);
			if (ifExist == false) {
				if (appContext.NetConnect()) {
					appContext.AddMyStocks(userid, code, "1").setDataDownloadListener(new UserApiLoadObjResultListener() {

						@Override
						public void loadObjResult(User_ObjResult response) {
							if (response != null) {
								User_Obj obj = response.getR1();
								final String result = obj.getResult();
								String msg = obj.getMsg();
								String minNum = obj.getRzrq();
								if (TextUtils.equals("True", result)) {
									// The new row is stored at the index returned by
									// searchMaxOrderIndex, together with the value from getRzrq.
									int maxOrderIndex = util.searchMaxOrderIndex();
									util.addStock(code, maxOrderIndex, 0, minNum, "NO", "1");
									submitTrade2(userid, price, tradeFlag, count, code);
								} else {
									appContext.cancelProgress();
									T.showShort(DuiChong_Activity.this, msg);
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
				submitTrade2(userid, price, tradeFlag, count, code);
			}
		}

	}

	/**
	 * Converts a Chinese trade label into a numeric flag. Several labels share a code: "普通买入" and
	 * "买入开仓" both become "1", and "卖出开仓" becomes "3". Any other label is sent unchanged.
	 */
	final void submitTrade2(final String userid, final String price, String tradeFlag, String count,
			final String code) {

		if (TextUtils.equals("普通买入", tradeFlag)) {
			tradeFlag = "1";
		} else if (TextUtils.equals("普通卖出", tradeFlag)) {
			tradeFlag = "2";
		} else if (TextUtils.equals("融资买入", tradeFlag)) {
			tradeFlag = "3";
		} else if (TextUtils.equals("卖券还款", tradeFlag)) {
			tradeFlag = "4";
		} else if (TextUtils.equals("融券卖出", tradeFlag)) {
			tradeFlag = "5";
		} else if (TextUtils.equals("买券还券", tradeFlag)) {
			tradeFlag = "6";
		} else if (TextUtils.equals("买入开仓", tradeFlag)) {
			tradeFlag = "1";
		} else if (TextUtils.equals("卖出平仓", tradeFlag)) {
			tradeFlag = "2";
		} else if (TextUtils.equals("卖出开仓", tradeFlag)) {
			tradeFlag = "3";
		} else if (TextUtils.equals("买入平仓", tradeFlag)) {
			tradeFlag = "4";
		}

		// The trade date is today's date as yyyy-MM-dd in the device's default time zone.
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String createDate = format.format(new Date(System.currentTimeMillis()));
		// The progress dialog opened in onClick is closed here on empty input, and also on every
		// reply or missing connection below.
		if (TextUtils.isEmpty(price) || TextUtils.isEmpty(count)) {
			appContext.cancelProgress();
			T.showShort(this, "请填写价格或数量！");
			return;
		}

		// submit
		if (appContext.NetConnect()) {
			// The fields tradeType "12", tradeStep "1", isClose "0" and celvOrderNum "0" are never
			// reassigned in this class, so every order carries these values.
			appContext.AddCelveStockTrade(userid, code, tradeFlag, price, count, createDate, tradeType, tradeStep,
					isClose, celvOrderNum).setDataDownloadListener(new UserApiLoadObjResultListener() {

						@Override
						public void loadObjResult(User_ObjResult response) {
							if (response != null) {
								User_Obj obj = response.getR1();
								String result = obj.getResult();
								if (TextUtils.equals("True", result)) {
									// The next screen receives the order number from the reply,
									// the quantity as read from the edit box when the reply
									// arrives, and the submitted price.
									Intent intent = new Intent(DuiChong_Activity.this, DuiChong2_Activity.class);
									intent.putExtra("ONUM", obj.getOrderNum());
									intent.putExtra("COUNT", zhongcang_edit1.getText().toString());
									intent.putExtra("JIAGE", price);
									appContext.cancelProgress();
									startActivity(intent);
								} else {
									appContext.cancelProgress();
									T.showShort(DuiChong_Activity.this, obj.getMsg());
								}
							} else {
								appContext.cancelProgress();
							}

						}
					});
		} else {
			appContext.cancelProgress();
		}
	}

	@Override
	public void initData() {
		super.initData();
		// Shows the name and code fixed in onCreate. The detail request then fetches the current
		// price for the same code, 600016.
		zhongcang2_name.setText(this.name);
		zhongcang2_code.setText(this.code);
		appContext.GetStockDetail("600016").setDataDownloadListener(new StockApiLoadObjResultListener() {

			@Override
			public void loadObjResult(Stock_ObjResult result) {
				if (result != null) {
					obj = result.getR1();
					// A non-null reply replaces the price from the intent, so later estimates and
					// submissions use the server price. A null reply keeps the intent price.
					price = obj.getPrice();
					zhongcang2_jiage.setText(price);
					zhongcang2_jiage2.setText(price);
				}

			}

		});
	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		// 返回按钮
		setTitleLeftImageBack();
		// 标题，右侧helpbtn
		setTitle("个股对冲", false);
		/******************* 正在调仓部分 开始 ******************************/
		zhongcang2_name = (TextView) activity.findViewById(R.id.zhongcang2_name);
		zhongcang2_code = (TextView) activity.findViewById(R.id.zhongcang2_code);
		zhongcang2_jiage = (TextView) activity.findViewById(R.id.zhongcang2_jiage);
		zhongcang2_jiage2 = (TextView) activity.findViewById(R.id.zhongcang2_jiage2);
		zhongcang_btn = (Button) activity.findViewById(R.id.zhongcang1_btn);
		zhongcang_btn.setOnClickListener(this);
		zhongcang_edit1 = (EditText) activity.findViewById(R.id.zhongcang2_edit);
		zhongcang2_type = (TextView) activity.findViewById(R.id.zhongcang2_type);
		zhongcang_dingdan1 = (TextView) activity.findViewById(R.id.zhongcang1_dingdan1);
		zhongcang_edit1.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			// Estimated amount = quantity × price, with two decimals. For example, 200 × 12.5 =
			// 2500 shows "￥2500.00". An empty box leaves the previous amount shown.
			public void afterTextChanged(Editable s) {
				if (!zhongcang_edit1.getText().toString().equals("")) {
					Float count = Float.parseFloat(zhongcang_edit1.getText().toString());
					Float rate = Float.parseFloat(s.toString());
					float input = rate * (Float.parseFloat(price));
					DecimalFormat df = new DecimalFormat("#0.00");
					zhongcang_dingdan1.setText("￥" + df.format(input));
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.zhongcang1_btn:
			// Checks run in order: the quantity is empty, then zero, then not a multiple of 100.
			// For example, 150 % 100 = 50 is rejected and 300 passes.
			if (zhongcang_edit1.getText().toString().equals("")) {
				T.showShort(this, "数量不能为空");
			} else if (Float.parseFloat(zhongcang_edit1.getText().toString()) == 0) {
				T.showShort(this, "取现金额太少,无法完成取现");
			} else if (Float.parseFloat(zhongcang_edit1.getText().toString()) % 100 != 0) {
				T.showShort(this, "交易数量只能是100的倍数！");
			} else {
				// The dialog opened here is closed inside submit2 or submitTrade2 on every
				// outcome.
				appContext.showProgress(this, false);
				submit2(zhongcang2_type.getText().toString(), price, zhongcang_edit1.getText().toString(),
						zhongcang2_code.getText().toString());
			}
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_duichong);
		// The "PRICE" extra supplies the price until the stock detail reply overwrites it. Code
		// and name are set before initView and initData because initData displays them.
		price = this.getIntent().getStringExtra("PRICE");
		this.code = "600016";
		this.name = "民生银行";
		initView(this);
		initData();
	}

}
