/*
 * Shows the order whose number arrives in the "ONUM" extra and sends a follow-up trade for it.
 * initData fills the quantity, name, code and price from the first record of the order query, and
 * computes the order value from them. A click is refused while the code view still reads "--".
 * Otherwise, submit2 and submitTrade2 follow the same path as the previous screen: the stock is
 * first added to the local table if it is missing, then the trade label is mapped and the trade is
 * posted. Here the trade carries step "3", isClose "1" and the received order number. On success,
 * the new order number is passed as "ONUM" to ZhongCangGuPiao4_Activity.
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

public class ZhongCangGuPiao3_Activity extends Base_Activity {
	private Button zhongcang3_btn;
	TextView zhongcang3_name;
	TextView zhongcang3_code;
	TextView zhongcang3_jiage;
	TextView zhongcang3_jiage2;
	TextView zhongcang3_count;
	private TextView zhongcang3_type;
	TextView zhongcang3_jine;

	List<User_Obj> obj;
	private User_Obj obj2;
	String price;
	private String xianjin;


	private String tradeType = "8";
	private String tradeStep = "3";
	private String isClose = "1";
	/**
	 * The default "0" is replaced in onCreate by the "ONUM" extra, which is null when the extra is
	 * absent.
	 */
	private String celvOrderNum = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhongcang_gupiao3);
		// Read before initData, because both the load query and every trade from this screen send
		// this order number.
		this.celvOrderNum = super.getIntent().getStringExtra("ONUM");
		this.initView(this);
		this.initData();
	}

	@Override
	public void initView(Activity view) {
		super.initView(view);
		setTitleLeftImageBack();

		setTitle("重仓股票取现", false);

		zhongcang3_name = (TextView) view.findViewById(R.id.zhongcang3_name);
		zhongcang3_code = (TextView) view.findViewById(R.id.zhongcang3_code);
		zhongcang3_jiage = (TextView) view.findViewById(R.id.zhongcang3_jiage);
		zhongcang3_jiage2 = (TextView) view
				.findViewById(R.id.zhongcang3_jiage2);
		zhongcang3_btn = (Button) view.findViewById(R.id.zhongcang3_btn);
		zhongcang3_btn.setOnClickListener(this);

		zhongcang3_count = (TextView) view.findViewById(R.id.zhongcang3_count);
		zhongcang3_type = (TextView) view.findViewById(R.id.zhongcang3_type);
		zhongcang3_jine = (TextView) view.findViewById(R.id.zhongcang3_jine);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.zhongcang3_btn:

			// A code view still reading "--" is treated as data not yet loaded; once initData
			// writes a stock code, the click goes on to submit.
			if (zhongcang3_code.getText().toString().equals("--")) {
				T.showShort(this, "数据正在加载中,请稍后");
			} else {
				// The progress indicator is cancelled when the trade response arrives, or when the
				// submission cannot go on.
				appContext.showProgress(this, false);

				// The quantity sent is the loaded count shown in a TextView, so unlike the
				// previous screen there is no zero or multiple-of-100 check.
				this.submit2(zhongcang3_type.getText().toString(), price,
						zhongcang3_count.getText().toString(),
						zhongcang3_code.getText().toString());

			}
			break;
		default:
			break;
		}
	}

	@Override
	public void initData() {
		super.initData();

		appContext.ZhongCangGuPiaoQuxian3(celvOrderNum).setApiLoadObjResultListener(
				new UserApiLoadObjArrayResultListener() {

					@Override
					public void loadObjArrayResult(User_ObjArrayResult result) {
						// Null results and empty lists are both skipped, which leaves price null
						// and the views as they were.
						if (result != null && !result.getR1().isEmpty()) {
							obj = result.getR1();

							zhongcang3_count.setText(obj.get(0).getCount());

							String name = obj.get(0).getStockName();
							zhongcang3_name.setText(name);
							String code = obj.get(0).getStockId();
							zhongcang3_code.setText(code);

							price = obj.get(0).getCurrentPrice();
							zhongcang3_jiage.setText("￥" + price);
							zhongcang3_jiage2.setText("￥" + price);
							// The value uses the count text just written above, e.g. 200 × 8.75
							// gives "￥1750.00".
							float count =  Float.parseFloat(zhongcang3_count.getText().toString());
							float jiage = Float.parseFloat(price);
							DecimalFormat df = new DecimalFormat("#0.00");
							zhongcang3_jine.setText("￥" + df.format(count * jiage));

						}
					}

				});
	}



	/**
	 * 自选股交易
	 */

	private void submit2(String name, String price, String count, String code) {
		// Without a stored user id the submission stops here, showing the login message and
		// cancelling progress.
		String userId = PreferenceUtils.getPrefString(appContext,
				"com.investors.version_preferences", Context.MODE_PRIVATE,
				"id", null);
		if (TextUtils.isEmpty(userId)) {
			// null user id
			T.showShort(getApplicationContext(), "请先登录！");
			appContext.cancelProgress();
			return;
		}
		/** 添加自选股票 */
		final DBStockUtil util = new DBStockUtil(appContext,
				userId);

		// Missing local stocks are added on the server first; only a "True" reply stores them
		// locally and continues to submitTrade2.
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
										// The new local row takes the highest stored order index.
										int max = util.searchMaxOrderIndex();
										util.addStock(code, max, 0, rzrq, "NO", "1");
										submitTrade2(userId, price, name, count, code);
									} else {
										appContext.cancelProgress();
										T.showShort(ZhongCangGuPiao3_Activity.this, obj.getMsg());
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

	final void submitTrade2(String p1, String price, String name,
			String count, String code) {

		// Same label-to-code mapping as the previous screen; unmatched labels pass through
		// unchanged.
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


		// The trade date is the current day formatted as yyyy-MM-dd.
		SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate1 = new Date(System.currentTimeMillis());// 获取当前时间
		String dateString1 = formatter1.format(curDate1);

		// An empty price or count cancels progress and stops before any request is made.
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
										// Only a "True" result moves on, carrying the returned
										// order number to the next screen as "ONUM".
										if (TextUtils.equals("True", ri)) {
											Intent intent = new Intent(ZhongCangGuPiao3_Activity.this,
													ZhongCangGuPiao4_Activity.class);
											intent.putExtra("ONUM",
													obj.getOrderNum());
											appContext.cancelProgress();
											startActivity(intent);
										} else {
											appContext.cancelProgress();
											T.showShort(ZhongCangGuPiao3_Activity.this, obj.getMsg());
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
