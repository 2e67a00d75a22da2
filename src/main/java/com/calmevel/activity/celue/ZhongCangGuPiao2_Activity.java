/*
 * Shows one holding loaded for the amount passed in the "JINE" extra, checks the quantity the user
 * enters, and submits it as a trade. onCreate reads the extra, initView binds the views and the
 * button, and initData fills the views from the first returned record, which also sets the shared
 * price field. A click that passes validation shows a progress indicator and calls submit2.
 * submit2 makes sure the stock code is in the user's local stock table before submitTrade2 sends
 * the trade. On success, the returned order number is passed as "ONUM" to
 * ZhongCangGuPiao3_Activity.
 */
package com.calmevel.activity.celue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.Base_Activity;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ZhongCangGuPiao2_Activity extends Base_Activity {
	private TextView zhongcang2_type;
	/**
	 * Holds the "JINE" intent extra; it is the only argument of the load query in initData.
	 */
	private String taoXianJinE;
	TextView zhongcang2_name;
	TextView zhongcang2_code;
	TextView zhongcang2_jiage;
	TextView zhongcang2_jiage2;
	private Button zhongcang_btn;
	TextView zhongcang_edit1;
	TextView zhongcang_dingdan1;
	List<User_Obj> obj;
	/**
	 * Current price of the first loaded record; it stays null until initData's callback sets it,
	 * and submitTrade2 stops when it is empty.
	 */
	String price;


	/**
	 * These four values are never reassigned on this screen, so every trade sent from here carries
	 * tradeType "8", step "2", isClose "0" and order number "0".
	 */
	private String tradeType = "8";
	private String tradeStep = "2";
	private String isClose = "0";
	private String celvOrderNum = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhongcang_gupiao2);
		// The extra must be read before initData runs, because the load query uses it.
		this.taoXianJinE = super.getIntent().getStringExtra("JINE");
		this.initView(this);
		this.initData();
	}

	@Override
	public void initView(Activity view) {
		super.initView(view);
		setTitleLeftImageBack();

		 setTitle("重仓股票取现", false);

		zhongcang2_name = (TextView) view.findViewById(R.id.zhongcang2_name);
		zhongcang2_code = (TextView) view.findViewById(R.id.zhongcang2_code);
		zhongcang2_jiage = (TextView) view.findViewById(R.id.zhongcang2_jiage);
		zhongcang2_jiage2 = (TextView) view
				.findViewById(R.id.zhongcang2_jiage2);
		zhongcang_btn = (Button) view.findViewById(R.id.zhongcang_btn);
		zhongcang_btn.setOnClickListener(this);

		zhongcang_edit1 = (TextView) view.findViewById(R.id.zhongcang_edit1);
		zhongcang2_type = (TextView) view.findViewById(R.id.zhongcang2_type);
		zhongcang_dingdan1 = (TextView) view
				.findViewById(R.id.zhongcang_dingdan1);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.zhongcang_btn:

			// The empty check comes first so that parseFloat never sees an empty string; then zero
			// is refused, then anything not a multiple of 100, e.g. 250 % 100 = 50 is refused and
			// 300 passes.
			if (zhongcang_edit1.getText().toString().equals("")) {
				T.showShort(this, "数量不能为空");
			} else if (Float.parseFloat(zhongcang_edit1.getText().toString()) == 0) {
				T.showShort(this, "取现金额太少,无法完成取现");
			} else if (Float.parseFloat(zhongcang_edit1.getText().toString()) % 100 != 0) {
				T.showShort(this, "交易数量只能是100的倍数！");
			} else {
				// The progress indicator shown here is cancelled once the submission ends, either
				// when it is refused or when the trade response arrives.
				appContext.showProgress(this, false);

				// The trade label comes from the type view, the quantity from the edited field,
				// and the price from the field loaded in initData.
				this.submit2(zhongcang2_type.getText().toString(), price,
						zhongcang_edit1.getText().toString(),
						zhongcang2_code.getText().toString());

			}
			break;
		default:
			break;
		}
	}

	@Override
	public void initData() {
		super.initData();

		appContext.ZhongCangGuPiaoQuxian(taoXianJinE).setApiLoadObjResultListener(
				new UserApiLoadObjArrayResultListener() {

					@Override
					public void loadObjArrayResult(User_ObjArrayResult result) {
						// Only the first record is used; an empty list returns early and leaves
						// the views and price unset.
						if (result != null) {
							obj = result.getR1();
							if (obj.isEmpty()) {
								return;
							}


							zhongcang_edit1.setText(obj.get(0).getCount());
							String name = obj.get(0).getStockName();
							zhongcang2_name.setText(name);
							String code = obj.get(0).getStockId();
							zhongcang2_code.setText(code);
							price = obj.get(0).getCurrentPrice();
							zhongcang2_jiage.setText("￥" + price);
							zhongcang2_jiage2.setText("￥" + price);

							// Order value is quantity times price with two decimals, e.g. 300 ×
							// 12.5 gives "￥3750.00".
							float num = Float.parseFloat(obj.get(0).getCount());
							float P = Float.parseFloat(price);
							DecimalFormat df = new DecimalFormat("#0.00");
							zhongcang_dingdan1.setText("￥"+ df.format(num * P));

						}
					}

				});
	}

	/**
	 * 自选股交易
	 */

	private void submit2(String name, String price, String count, String code) {
		// Reads the user id stored under key "id"; an empty or missing id ends the submission
		// before any database or network work.
		String userId = PreferenceUtils.getPrefString(appContext,
				"com.investors.version_preferences", Context.MODE_PRIVATE,
				"id", null);
		if (TextUtils.isEmpty(userId)) {
			// null user id
			appContext.cancelProgress();
			T.showShort(getApplicationContext(), "请先登录！");
			return;
		}
		/** 添加自选股票 */
		final DBStockUtil util = new DBStockUtil(appContext,
				userId);

		// When the code is not stored locally, the trade waits on AddMyStocks: only a "True"
		// result writes the stock locally and then calls submitTrade2, so a failed add means no
		// trade is sent.
		boolean has = util.searchStockCode(code);
		if (!has) {
			/** 本地无数据 */
			if (appContext.NetConnect()) {
				appContext.AddMyStocks(userId, code, "1").setDataDownloadListener(
						new UserApiLoadObjResultListener() {

							@Override
							public void loadObjResult(User_ObjResult result) {
								if (result != null) {
									User_Obj obj = result.getR1();
									String ri = obj.getResult();
									obj.getMsg();
									String rzrq = obj.getRzrq();
									if(TextUtils.equals("True", ri)){
										// The highest order index currently stored is passed as
										// the new row's index.
										int max = util.searchMaxOrderIndex();
										util.addStock(code, max, 0, rzrq, "NO", "1");
										submitTrade2(userId, price, name, count, code);
									} else {
										appContext.cancelProgress();
										T.showShort(ZhongCangGuPiao2_Activity.this, obj.getMsg());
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
			/** 已有该股票数据 */
			submitTrade2(userId, price, name, count, code);
		}
	}

	/**
	 * p1 is the user id taken from preferences in submit2.
	 */
	final void submitTrade2(String p1, String price, String name,
			String count, String code) {

		// Ten trade labels map to numeric codes, and the last four reuse codes 1 to 4; a label
		// that matches none is sent unchanged as the type.
		String type = name;
		if (TextUtils.equals("普通买入", type)) {
			type = "1";
		} else if (TextUtils.equals("普通卖出", type)) {
			type = "2";
		} else if (TextUtils.equals("融资买入", type)) {
			type = "3";
		} else if (TextUtils.equals("卖券还款", type)) {
			type = "4";
		} else if (TextUtils.equals("融券卖出", type)) {
			type = "5";
		} else if (TextUtils.equals("买券还券", type)) {
			type = "6";
		}else if (TextUtils.equals("买入开仓", type)) {
			type = "1";
		}else if (TextUtils.equals("卖出平仓", type)) {
			type = "2";
		}else if (TextUtils.equals("卖出开仓", type)) {
			type = "3";
		}else if (TextUtils.equals("买入平仓", type)) {
			type = "4";
		}


		// The trade date is today's date formatted as yyyy-MM-dd.
		SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate1 = new Date(System.currentTimeMillis());// 获取当前时间
		String dateString1 = formatter1.format(curDate1);

		// This check runs before any network call, so a missing price or quantity never reaches
		// the server.
		if (TextUtils.isEmpty(price) || TextUtils.isEmpty(count)) {
			appContext.cancelProgress();
			T.showShort(this, "请填写价格或数量！");
			return;
		}

		if (appContext.NetConnect()) {
			appContext.AddCelveStockTrade(p1, code, type,
					price, count, dateString1,
					tradeType, tradeStep, isClose,celvOrderNum).setDataDownloadListener(
							new UserApiLoadObjResultListener() {

								@Override
								public void loadObjResult(User_ObjResult result) {
									if (result != null) {
										User_Obj obj = result.getR1();
										String ri = obj.getResult();
										// The progress indicator is cancelled before the next
										// screen starts, and the server's order number becomes
										// that screen's "ONUM".
										if (TextUtils.equals("True", ri)) {
											Intent intent = new Intent(ZhongCangGuPiao2_Activity.this,
													ZhongCangGuPiao3_Activity.class);
											intent.putExtra("ONUM",
													obj.getOrderNum());
											appContext.cancelProgress();
											startActivity(intent);
										} else {
											appContext.cancelProgress();
											T.showShort(ZhongCangGuPiao2_Activity.this, obj.getMsg());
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
