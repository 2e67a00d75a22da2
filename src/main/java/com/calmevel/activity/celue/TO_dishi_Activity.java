/*
 * Shows the stock name, code and price passed in by the launching intent, lets the user pick a buy
 * type from a dialog and type a quantity, and submits an order. Each quantity edit recomputes the
 * amount label as quantity times price. On submit the quantity is checked, a progress indicator is
 * shown, and submit2 reads the saved login id and first adds the stock to the local and server
 * watch list if it is missing. Only then does submitTrade2 post the trade with the fixed strategy
 * fields below, and on success it opens TO_dishi3_Activity with the returned order number.
 */
package com.calmevel.activity.celue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.calmevel.adapter.AZSAdapter;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * T+0交易 - 建仓
 * 
 */
public class TO_dishi_Activity extends Base_Activity {
	private TextView t02_name, t02_code, t02_jiage, t02_jiage2;
	private Button t02_btn;
	private String code,name;
	EditText t02_edit1;
	TextView t02_type, t02_jine;
	private List<User_Obj> obj = null;
	/**
	 * Filled by typeDialog and read back by index in its click listener, so the labels must stay
	 * in the order the dialog shows them.
	 */
	CharSequence[] items = null;// 弹出对话框

	/**
	 * Kept as the intent's string: parsed to float only for the amount label, and sent unchanged
	 * as the trade price.
	 */
	String price;

	// T+0交易更新
	// 交易种类
	private String tradeType = "4";
	// 交易步骤
	private String tradeStep = "2";
	// 是否收盘前平仓
	private String isClose = "0";
	// 策略的委托编号
	private String celvOrderNum = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_t02);

		price = getIntent().getStringExtra("PRICE");
		code = getIntent().getStringExtra("CODE");
		name = getIntent().getStringExtra("NAME");

		// initView must run before initData, because initData writes into the views that initView
		// looks up.
		initView(this);
		initData();
	}

	/** ---------------------------- view -------------------------------------- */

	@Override
	public void initView(Activity mActivity) {
		super.initView(mActivity);

		setTitleLeftImageBack();
		setTitle("T+0交易", false);

		t02_name = (TextView) mActivity.findViewById(R.id.t02_name);
		t02_code = (TextView) mActivity.findViewById(R.id.t02_code);
		t02_jiage = (TextView) mActivity.findViewById(R.id.t02_jiage);
		t02_jiage2 = (TextView) mActivity.findViewById(R.id.t02_jiage2);
		t02_btn = (Button) mActivity.findViewById(R.id.t02_btn);
		t02_btn.setOnClickListener(this);
		t02_edit1 = (EditText) mActivity.findViewById(R.id.t02_edit1);
		t02_type = (TextView) mActivity.findViewById(R.id.t02_type);
		t02_type.setOnClickListener(this);
		t02_jine = (TextView) mActivity.findViewById(R.id.t02_jine);
		t02_edit1.addTextChangedListener(new TextWatcher() {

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
				// An emptied field skips the update, so the last amount stays shown; otherwise
				// amount is quantity times price as a float, e.g. 200 and "10.5" give "￥2100.0".
				if (!t02_edit1.getText().toString().equals("")) {
					Float fl = Float.parseFloat(t02_edit1.getText().toString());
					Float fl2 = Float.parseFloat(s.toString());
					Float flk = fl2 * Float.parseFloat(price);
					t02_jine.setText("￥" + flk);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.back_btn_id:
			finish();
			break;
		case R.id.t02_type:
			typeDialog(t02_type);
			break;
			// 购买
		case R.id.t02_btn:
			// Checks run in this order: empty, zero, then not a multiple of 100, e.g. 150 % 100 =
			// 50 is rejected and 300 passes.
			if (t02_edit1.getText().toString().equals("")) {
				T.showShort(this, "数量不能为空");

			} else {
				if (Float.parseFloat(t02_edit1.getText().toString()) == 0) {
					T.showShort(this, "交易数量不能为0！");
				} else if (Float.parseFloat(t02_edit1.getText().toString()) % 100 != 0) {
					T.showShort(this, "交易数量只能是100的倍数！");
				} else {
					
					// The progress indicator stays up until the server reply arrives, or until the
					// submission cannot go on.
					appContext.showProgress(this, false);
					// The type is sent as its displayed label and turned into a code later; the
					// code is taken from t02_code, which initData filled from the intent.
					submit2(t02_type.getText().toString(), price,
							t02_edit1.getText().toString(), t02_code.getText()
									.toString());
					
				}
			}

			break;

		default:
			break;
		}
	}

	@Override
	public void initData() {
		super.initData();
		t02_name.setText(name);
		t02_code.setText(code);
		t02_jiage.setText("￥" + price);
		t02_jiage2.setText("￥" + price);
	}

	/** 提交建仓买入 */
	private void submit2(final String type, final String price,
			final String count, final String code) {
		// Returns null when no login id is saved, which the empty check below treats as not logged
		// in.
		final String id = PreferenceUtils.getPrefString(appContext,
				"com.investors.version_preferences", Context.MODE_PRIVATE, "id", null);

		final String gongg1 = "1";

		if (TextUtils.isEmpty(id)) {
			appContext.cancelProgress();
			T.showShort(getApplicationContext(), "请先登录！");
		} else {

			// The local stock table is opened per user id, so the watch-list lookup below is per
			// account.
			final DBStockUtil util = new DBStockUtil(appContext, id);

			// 发送加自选股的请求
			if (!util.searchStockCode(code)) {

				// With no network the progress indicator is cancelled with no message shown.
				if (appContext.NetConnect()) {
					appContext.AddMyStocks(id, code, gongg1).setDataDownloadListener(
							new UserApiLoadObjResultListener() {

								@Override
								public void loadObjResult(User_ObjResult entity) {

									if (entity != null) {

										User_Obj objs = entity.getR1();
										final String r = objs.getResult();
										final String msg = objs.getMsg();
										final String stockCode = objs.getRzrq();

										// Success is an exact, case-sensitive match on the string
										// "True"; any other result shows the server message.
										if (TextUtils.equals("True", r)) {

											// The new row is placed at the current maximum order
											// index and stores the value the server returned from
											// getRzrq.
											int byords = util
													.searchMaxOrderIndex();

											util.addStock(code, byords, 0,
													stockCode, "NO", gongg1);

											// The trade is only sent after the watch-list add
											// succeeds, so a failed add stops the whole
											// submission.
											submitTrade2(id, price, type,
													count, code);

										} else {
											appContext.cancelProgress();
											T.showShort(TO_dishi_Activity.this, msg);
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
				// 当前在自选股中存在
				submitTrade2(id, price, type, count, code);

			}

		}
	}

	final void submitTrade2(final String id, final String price,
			final String type, final String count, final String code) {

		// 买卖类型
		String tt = type;
		// Turns a label into a trade code; the two label groups reuse codes "1" to "4", and an
		// unknown label is sent as is. The dialog here only offers the labels that map to "1" and
		// "3".
		if (TextUtils.equals("普通买入", tt)) {
			tt = "1";
		} else if (TextUtils.equals("普通卖出", tt)) {
			tt = "2";
		} else if (TextUtils.equals("融资买入", tt)) {
			tt = "3";
		} else if (TextUtils.equals("卖券还款", tt)) {
			tt = "4";
		} else if (TextUtils.equals("融券卖出", tt)) {
			tt = "5";
		} else if (TextUtils.equals("买券还券", tt)) {
			tt = "6";
		} else if (TextUtils.equals("买入开仓", tt)) {
			tt = "1";
		} else if (TextUtils.equals("卖出平仓", tt)) {
			tt = "2";
		} else if (TextUtils.equals("卖出开仓", tt)) {
			tt = "3";
		} else if (TextUtils.equals("买入平仓", tt)) {
			tt = "4";
		}

		// 时间
		String date = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// The trade date is today's device-local date formatted as year-month-day.
		date = sdf.format(new Date(System.currentTimeMillis()));

		// Price or count being empty stops here with the progress indicator cancelled.
		if (TextUtils.isEmpty(price) || TextUtils.isEmpty(count)) {
			appContext.cancelProgress();
			T.showShort(this, "请填写价格或数量！");
		} else {
			if (appContext.NetConnect()) {
				// Besides the order data, this sends the fixed tradeType, tradeStep, isClose and
				// celvOrderNum field values.
				appContext.AddCelveStockTrade(id, code, tt, price, count, date, tradeType, tradeStep, isClose, celvOrderNum)
						.setDataDownloadListener(new UserApiLoadObjResultListener() {

					@Override
					public void loadObjResult(User_ObjResult entity) {

						if (entity != null) {

							User_Obj obj = entity.getR1();
							final String r = obj.getResult();

							if (TextUtils.equals("True", r)) {
								
								
								Intent intent = new Intent(TO_dishi_Activity.this,
										TO_dishi3_Activity.class);
								intent.putExtra("ONUM", obj.getOrderNum());
								// The next screen gets the type label text, not the mapped code.
								intent.putExtra("TYPE", t02_type.getText().toString());
								// The progress indicator is cancelled before the next screen
								// starts; this activity is not finished, so going back returns
								// here.
								appContext.cancelProgress();
								startActivity(intent);
							} else {
								appContext.cancelProgress();
								T.showShort(TO_dishi_Activity.this, obj.getMsg());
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

	}

	/**
	 * 弹出
	 */
	private void typeDialog(final TextView view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);// 定制Dialog
		// The labels are rebuilt each time the dialog opens.
		items = new CharSequence[2];
		items[0] = "普通买入";
		items[1] = "融资买入";

		builder.setAdapter(new AZSAdapter(this, items),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is the tapped row's index into items, and the chosen label becomes
						// the text read on submit.
						view.setText(items[which]);
					}

				});
		builder.show();
	}

}
