/*
 * Loads one position from the server by the order number given in the intent, shows its name,
 * code, quantity, current price and amount, and lets the user submit a trade for that exact
 * quantity and price or go to the main screen. The submit button is refused while the code still
 * reads "--". Once data has loaded, submit2 checks the saved login id and adds the stock to the
 * watch list when missing, then submitTrade2 posts the trade tied to the incoming order number. On
 * success it opens TOChengG_Activity with the new order number and closes itself.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * T+0交易 - 高浮盈减仓
 * 
 */
public class TO_gaofou3_Activity extends Base_Activity {
	private Button shaohou_btn;// 继续跟踪
	private Button zhongcang3_btn;// 操作

	TextView zhongcang3_name, zhongcang3_code, zhongcang3_jiage,
			zhongcang3_jiage2;
	TextView zhongcang3_count;// 数量
	TextView t03_jine;// 金额
	private TextView zhongcang3_type;
	/**
	 * Stays null until the load callback sets it together with the code.
	 */
	String price;
	List<User_Obj> obj;
	
	/**
	 * Fixed trade fields sent with every submission from this screen; celvOrderNum is overwritten
	 * from the intent in onCreate.
	 */
	private String tradeType = "7";
	// 交易步骤
	private String tradeStep = "3";
	// 是否收盘前平仓
	private String isClose = "1";
	// 策略的委托编号
	private String celvOrderNum = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_t03);
		
		// Used both as the key for the position query and as the strategy order number on the
		// trade, linking this trade to the earlier one; it is null when the extra is absent.
		celvOrderNum = getIntent().getStringExtra("ONUM");

		initView(this);
		initData();
	}

	/** ---------------------------- view -------------------------------------- */
	@Override
	public void initView(Activity mActivity) {
		super.initView(mActivity);
		setTitleLeftImageBack();
		setTitle("T+0交易", false);

		zhongcang3_name = (TextView) mActivity.findViewById(R.id.zhongcang3_name);
		zhongcang3_code = (TextView) mActivity.findViewById(R.id.zhongcang3_code);
		zhongcang3_jiage = (TextView) mActivity.findViewById(R.id.zhongcang3_jiage);
		zhongcang3_jiage2 = (TextView) mActivity.findViewById(R.id.zhongcang3_jiage2);
		zhongcang3_btn = (Button) mActivity.findViewById(R.id.zhongcang3_btn);
		zhongcang3_btn.setOnClickListener(this);
		zhongcang3_count = (TextView) mActivity.findViewById(R.id.zhongcang3_count);
		  // This label has no click listener here, so the type sent on submit is whatever text the
		  // layout gives it.
		  zhongcang3_type = (TextView) mActivity.findViewById(R.id.zhongcang3_type);
		shaohou_btn = (Button) mActivity.findViewById(R.id.shaohou_btn);
		shaohou_btn.setOnClickListener(this);
		t03_jine = (TextView) mActivity.findViewById(R.id.t03_jine);
		
	}

	@Override
	public void onClick(final View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.back_btn_id:
			finish();
			break;
		// 减仓
		case R.id.zhongcang3_btn:
			// Price and code are set in the same load callback, so once the code no longer reads
			// "--", price is also filled.
			if (zhongcang3_code.getText().toString().equals("--")){
				T.showShort(this, "数据正在加载中,请稍后");
			}else{
				
				// This progress indicator is cancelled on the server reply, or when the submission
				// cannot go on.
				appContext.showProgress(this, false);
				// The quantity comes from the loaded data, so the user cannot change it on this
				// screen.
				submit2(zhongcang3_type.getText().toString(), price, zhongcang3_count.getText().toString(), zhongcang3_code.getText().toString());
			}
			
			break;
		case R.id.shaohou_btn:
			// Sets a shared static flag before opening the main screen; this activity is not
			// finished.
			Const.CCQH2 = 1;
			Intent i = new Intent(this,Main_Activity.class);
			startActivity(i);
			break;

		default:
			break;
		}
	}

	@Override
	public void initData() {
		super.initData();
		
		// The query is keyed by the incoming order number; a null or empty result leaves the
		// layout's placeholder text.
		appContext.ZhongCangGuPiaoQuxian3(celvOrderNum)
				.setApiLoadObjResultListener(
						new UserApiLoadObjArrayResultListener() {

							@Override
							public void loadObjArrayResult(
									User_ObjArrayResult result) {
								if (result != null && !result.getR1().isEmpty()) {
									// Only the first record is used.
									obj = result.getR1();
									
									zhongcang3_count.setText(obj.get(0)
											.getCount());
									String name = obj.get(0).getStockName();
									zhongcang3_name.setText(name);
									String id = obj.get(0).getStockId();
									zhongcang3_code.setText(id);
									price = obj.get(0).getCurrentPrice();
									zhongcang3_jiage.setText("￥" + price);
									zhongcang3_jiage2.setText("￥" + price);

									// 金额
									float fl = Float.parseFloat(obj.get(0)
											.getCount());
									float fl2 = Float.parseFloat(price);
									float flk = fl * fl2;
									t03_jine.setText("￥" + flk);
								}
							}
						});

	}
	

	/** 提交交易 */
	private void submit2(final String type,final String price,final String count,final String code) {
		// Same flow as the entry screen: no saved id stops the submission, and the progress
		// indicator is cancelled on each stopping branch.
		final String id = PreferenceUtils.getPrefString(appContext,
				"com.investors.version_preferences", Context.MODE_PRIVATE, "id", null);
		
		final String gongg1 = "1";
		
		if (TextUtils.isEmpty(id)) {
			appContext.cancelProgress();
			T.showShort(getApplicationContext(), "请先登录！");
		} else {

			final DBStockUtil util = new DBStockUtil(appContext, id);

			// 发送加自选股的请求
			if (!util.searchStockCode(code)) {

				// Without network the submission stops silently after the progress indicator is
				// cancelled.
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

										// The local row is written and the trade sent only when
										// the server reply is exactly "True".
										if (TextUtils.equals("True", r)) {

											int byords = util
													.searchMaxOrderIndex();

											util.addStock(code, byords, 0,
													stockCode, "NO", gongg1);

											submitTrade2(id, price, type,
													count, code);

										} else {
											appContext.cancelProgress();
											T.showShort(TO_gaofou3_Activity.this, msg);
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
		// Label-to-code mapping; an unrecognised label is sent unchanged.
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
		// The date is today's device-local date as year-month-day.
		date = sdf.format(new Date(System.currentTimeMillis()));

		if (TextUtils.isEmpty(price) || TextUtils.isEmpty(count)) {
			appContext.cancelProgress();
			T.showShort(this, "请填写价格或数量！");
		} else {
			if (appContext.NetConnect()) {
				// Sends this screen's fixed field values plus the order number received from the
				// intent.
				appContext.AddCelveStockTrade(id, code, tt, price, count, date, tradeType, tradeStep, isClose, celvOrderNum)
						.setDataDownloadListener(new UserApiLoadObjResultListener() {

					@Override
					public void loadObjResult(User_ObjResult entity) {

						if (entity != null) {

							User_Obj objs = entity.getR1();
							final String r = objs.getResult();

							if (TextUtils.equals("True", r)) {
								
								
								Intent intent = new Intent(
										TO_gaofou3_Activity.this,
										TOChengG_Activity.class);
								intent.putExtra("ONUM", objs.getOrderNum());
								appContext.cancelProgress();
								startActivity(intent);
								// Finishing after the start means going back from the result
								// screen skips this one.
								finish();
							} else {
								appContext.cancelProgress();
								T.showShort(TO_gaofou3_Activity.this, objs.getMsg());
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
}
