/*
 * Shows a stock's name, code and price from the intent extras, asks for a quantity to sell, and
 * turns a valid quantity into a strategy trade request. onCreate reads the extras before initView
 * binds the views and initData fills them. initData also fetches the stock's holding in the
 * background. onClick runs the quantity checks and calls submit2. submit2 first makes sure the
 * stock is in the local watchlist, adding it through the server if needed, and then calls
 * submitTrade2, which posts the trade and opens DaXin_ManHu3_Activity with the returned order
 * number.
 */
package com.calmevel.activity.celue;

import android.app.Activity;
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
import com.calmevel.asynctask.api.UserApiChiCangObjArrayResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjChi;
import com.calmevel.asynctask.type.User_Objchicang;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DaXin_ManHu_Activity extends Base_Activity {
	EditText t02_edit1;
	String price;
	private String code;
	private String name;
	private TextView t02_name;
	private TextView t02_code;
	private TextView t02_jiage;
	private TextView t02_jiage2;
	/**
	 * tradeType, tradeStep, isClose and celvOrderNum are never reassigned in this class, so every
	 * trade request from submitTrade2 carries these fixed values.
	 */
	private String tradeType = "9";
	private String tradeStep = "2"; // 交易操作类型
	private String isClose = "0"; // 是否是平仓操作
	private String celvOrderNum = "0"; // 策略订单号
	private Button t02_btn;
	TextView t02_type;
	private CharSequence[] items = null;
	/**
	 * Replaced in onCreate by the "CHICANG" extra. The submit checks in onClick read this field,
	 * not the text the server later puts in t02_jine.
	 */
	private String chicang = "0";
	TextView t02_jine;
	TextView zhongcang_dingdan1;
	/**
	 * Set only when the holding callback in initData gets a non-null result.
	 */
	User_Objchicang obj2;
	private List<User_Obj> obj;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_t02_dabuy);
		price = getIntent().getStringExtra("PRICE");
		code = getIntent().getStringExtra("CODE");
		name = getIntent().getStringExtra("NAME");
		chicang = getIntent().getStringExtra("CHICANG");
		initView(this);
		initData();
	}

	@Override
	public void initData() {
		super.initData();
		t02_name.setText(name);
		t02_code.setText(code);
		t02_jiage.setText("￥" + price);
		t02_jiage2.setText("￥" + price);
		// Returns null when no "id" preference is stored, as before login.
		String myUserId = PreferenceUtils.getPrefString(appContext,
				"com.investors.version_preferences", MODE_PRIVATE, "id", null);
		// The holding result arrives asynchronously and replaces the t02_jine text set in
		// initView; the chicang field itself is left unchanged.
		appContext.GetOneStockChicang(myUserId, code)
				.setDataDownloadListener(
						new UserApiChiCangObjArrayResultListener() {

							@Override
							public void loadObjArrayResult(final User_ObjChi obj1) {
								if (obj1 != null) {
									obj2 = obj1.getR1();
									t02_jine.setText(obj2.getChicang());
								}
							}

						});
	}

	@Override
	public void initView(Activity a) {
		super.initView(a);
		setTitleLeftImageBack();
		setTitle("打新股", false);
		t02_name = (TextView) a.findViewById(R.id.t02_name);
		t02_code = (TextView) a.findViewById(R.id.t02_code);
		t02_jiage = (TextView) a.findViewById(R.id.t02_jiage);
		t02_jiage2 = (TextView) a.findViewById(R.id.t02_jiage2);
		t02_btn = (Button) a.findViewById(R.id.t02_btn);
		t02_btn.setOnClickListener(this);
		t02_edit1 = (EditText) a.findViewById(R.id.t02_edit1);
		t02_type = (TextView) a.findViewById(R.id.t02_type);
		t02_type.setOnClickListener(this);
		t02_jine = (TextView) a.findViewById(R.id.t02_jine);// 可卖的
		zhongcang_dingdan1 = (TextView) a.findViewById(R.id.zhongcang_dingdan1);
		// Shows the extra's holding until the server result in initData overwrites it.
		t02_jine.setText(chicang);

		// 根据输入数量计算金额
		t02_edit1.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Empty input skips the recalculation, so the amount view keeps its previous
				// value.
				if (!t02_edit1.getText().toString().equals("")) {
					float m = Float.parseFloat(t02_edit1.getText().toString());
					// The amount is quantity × price; for example, 300 at price "12.5" gives
					// 3750.0.
					float n = Float.parseFloat(s.toString())
							* Float.parseFloat(price);
					// "#0.00" always prints two decimals and at least one integer digit, so 3750.0
					// becomes "￥3750.00" and 0.5 becomes "0.50".
					DecimalFormat df = new DecimalFormat("#0.00");
					zhongcang_dingdan1.setText("￥" + df.format(n));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.t02_title_back_image:
			finish();
			break;

		case R.id.t02_btn:
			// The checks run in this order and only the first failing one is reported, so an empty
			// holding is reported before an empty quantity.
			if (chicang.equals("0") || chicang.equals("")) {
				T.showShort(DaXin_ManHu_Activity.this, "您的持仓为空，不能交易");
			} else if (t02_edit1.getText().toString().equals("")) {
				T.showShort(DaXin_ManHu_Activity.this, "数量不能为空");
			} else if (Float.parseFloat(t02_edit1.getText().toString()) > (Float
					.parseFloat(chicang) / 3)) {
				T.showShort(DaXin_ManHu_Activity.this,
						"您只能卖出当前持仓数的三分之一");
			} else if (Float.parseFloat(t02_edit1.getText().toString()) == 0.0) {
				T.showShort(DaXin_ManHu_Activity.this, "交易数量不能为0！");
			} else if (Float.parseFloat(t02_edit1.getText().toString()) % 100 != 0) {
				T.showShort(DaXin_ManHu_Activity.this, "交易数量只能是100的倍数！");
			} else {
				// The progress dialog is shown before the request. It is cancelled on every path
				// that ends the request.
				appContext.showProgress(DaXin_ManHu_Activity.this, false); // 显示进度条
				// Passes the type view's display label, which submitTrade2 maps to a numeric code.
				submit2(t02_type.getText().toString(),price,
						t02_edit1.getText().toString(), t02_code.getText()
								.toString());
			}
			break;
		}
	}

	/**
	 * Resolves the user id, then either submits directly when the code is already in the local
	 * stock table, or adds the stock on the server and locally first. Each failure branch cancels
	 * the progress dialog.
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
			// Looks up the per-user local stock table that DBStockUtil opens for this id.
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
										// The server reply carries a result flag, a message shown
										// on failure, and an rzrq value that is stored with the
										// local row.
										User_Obj o = obj.getR1();
										String state = o.getResult();
										String msg = o.getMsg();
										String rzrq = o.getRzrq();

										if (TextUtils.equals("True", state)) {
											// The new local row is added with the current maximum
											// order index from the table.
											int maxOrderIndex = dbUtil
													.searchMaxOrderIndex();
											dbUtil.addStock(code,
													maxOrderIndex, 0, rzrq,
													"NO", "1");
											// The trade is sent only after both the server add and
											// the local add, so a failed add never submits a
											// trade.
											submitTrade2(myUserId, price, type, count, code);
										} else {
											appContext.cancelProgress();
											T.showShort(DaXin_ManHu_Activity.this, msg);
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
	 * Maps the type label to a code, stamps today's date, and sends the trade with the class's
	 * fixed strategy fields.
	 */
	final void submitTrade2(String myUserId, String price, String type,
			String count, String code) {
		// A label that matches none of the branches is sent unchanged. The two label groups reuse
		// the codes 1 to 4, so "买入开仓" and "普通买入" both become "1".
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
		// The date is formatted as year-month-day with the device's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String date = sdf.format(new Date(System.currentTimeMillis()));
		// An empty price or count stops here with a prompt and never reaches the network.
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
														DaXin_ManHu_Activity.this,
														DaXin_ManHu3_Activity.class);
												// The next screen receives the server's order number
												// and the unmapped type label, not cType.
												intent.putExtra("ONUM",o.getOrderNum());
												intent.putExtra("TYPE",t02_type.getText().toString());
												appContext.cancelProgress();
												startActivity(intent);
											} else {
												appContext.cancelProgress();
												T.showShort(DaXin_ManHu_Activity.this,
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
