/*
 * Shows one position, loaded by the order number in the launching Intent, and submits the third
 * strategy trade step for it. onCreate reads the extras, initView binds the views and click
 * handlers, and initData loads the position asynchronously, filling the views and the price field.
 * A submit click opens a progress dialog and calls submit2. submit2 checks for a logged-in user
 * and makes sure the stock is in the local stock database, adding it on the server and locally if
 * needed. It then calls submitTrade2, which posts the trade and on success opens
 * TO_difou4_Activity with the returned order number.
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

public class TO_difou3_Activity extends Base_Activity {
	private Button zhongcang3_btn;
	TextView zhongcang3_jiage;
	TextView zhongcang3_jiage2;
	TextView zhongcang3_count;
	TextView zhongcang3_name;
	TextView zhongcang3_code;
	private String type;
	private TextView zhongcang3_type;
	/**
	 * Sent to AddCelveStockTrade as its own argument; submitTrade2 has a local variable with the
	 * same name, so it reaches this field as this.tradeType.
	 */
	private String tradeType="5";
	/**
	 * Step number sent with the trade; TO_difou4_Activity sends "4".
	 */
	private String tradeStep="3";
	private String isClose="1";
	/**
	 * Replaced in onCreate by the ONUM extra. It is used both to load the position and as the last
	 * trade argument.
	 */
	private String celvOrderNum="0";
	private Button shaohou_btn;
	List<User_Obj> obj;
	TextView t03_jine;
	/**
	 * Set only when the position loads; until then it is null, and submitTrade2 stops with the
	 * fill-in message.
	 */
	String price;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tozhong_activity3);
		celvOrderNum=getIntent().getStringExtra("ONUM");
		// The TYPE extra must be present, because initView calls equals on it.
		type = getIntent().getStringExtra("TYPE");
		initView(this);
		// Runs after initView because the load callback writes into the bound views.
		initData();
	}
	
	public void initData() {
		super.initData();
		appContext.ZhongCangGuPiaoQuxian3(celvOrderNum).setApiLoadObjResultListener(new UserApiLoadObjArrayResultListener() {
			@Override
			public void loadObjArrayResult(
					User_ObjArrayResult result) {
				// Only the first entry of the result list is shown and used.
				if (result != null && !result.getR1().isEmpty()) {
					obj = result.getR1();
					zhongcang3_count.setText(obj.get(0).getCount());
					String name=obj.get(0).getStockName();
					zhongcang3_name.setText(name);
					String code=obj.get(0).getStockId();
					zhongcang3_code.setText(code);
					price=obj.get(0).getCurrentPrice();
					zhongcang3_jiage.setText("￥"+price);
					zhongcang3_jiage2.setText("￥"+price);
					// Amount is count × price as floats, e.g. count "100" and price "12.5" give
					// "￥1250.0".
					float a=Float.parseFloat(obj.get(0).getCount());
					float b=Float.parseFloat(price);
					t03_jine.setText("￥"+a*b);
					
				}
			}
			
		});
	}
	
	public void initView(Activity activity) {
		super.initView(activity);
		setTitle("T+0交易", false);
		
		zhongcang3_name = (TextView) activity.findViewById(R.id.zhongcang3_name);
		zhongcang3_code = (TextView) activity.findViewById(R.id.zhongcang3_code);
		zhongcang3_jiage = (TextView) activity.findViewById(R.id.zhongcang3_jiege);
		zhongcang3_jiage2 = (TextView) activity.findViewById(R.id.zhongcang3_jiege2);
		zhongcang3_btn = (Button) activity.findViewById(R.id.zhongcang3_button);
		zhongcang3_btn.setOnClickListener(this);
		zhongcang3_count = (TextView) activity
				.findViewById(R.id.zhongcang3_shliang);
		zhongcang3_type = (TextView) activity.findViewById(R.id.zhongcang3_mairu);
		// Both branches set the same label, so the submit always sends 融券卖出, which submitTrade2
		// maps to "5".
		if(type.equals("普通买入")){
			zhongcang3_type.setText("融券卖出");
		}else{
			zhongcang3_type.setText("融券卖出");
		}
		shaohou_btn = (Button) activity.findViewById(R.id.shaohou_btn);
		shaohou_btn.setOnClickListener(this);
		t03_jine=(TextView) activity.findViewById(R.id.t03_jine);
		
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.zhongcang3_button:
			// While the code view still reads "--", the position has not been shown, so submitting
			// is refused.
			if(zhongcang3_code.getText().toString().equals("--")){
				T.showShort(TO_difou3_Activity.this, "数据正在加载中,请稍后");
			}else{
				// The progress dialog opened here is closed when the trade request answers, or when
				// the submission cannot go on.
				appContext.showProgress(TO_difou3_Activity.this, false);
				// Price comes from the field rather than the view, whose text carries the ￥
				// prefix.
				submit2(zhongcang3_type.getText().toString(), price,zhongcang3_count.getText().toString() ,zhongcang3_code.getText().toString());
			}
			break;
		case R.id.shaohou_btn:
			// Const.CCQH2 is static state, so its value stays set for code that runs after
			// Main_Activity starts.
			Const.CCQH2 = 1;
			startActivity(new Intent(this, Main_Activity.class));
			break;

		default:
			break;
		}
	}
	
	/**
	 * Every path that does not reach submitTrade2 closes the progress dialog opened by onClick.
	 */
	private void submit2(String type2,String price2,String count2,String code2) {
		String userId = PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences", Context.MODE_PRIVATE,"id", null);
		if (TextUtils.isEmpty(userId)) {
			appContext.cancelProgress();
			T.showShort(getApplicationContext(), "请先登录！");
		} else {
			final DBStockUtil mDBStockUtil = new DBStockUtil(appContext,userId);
			final String price =price2;
			final String count = count2;
			final String code = code2;
			// A stock missing from the local database is first added on the server; the trade is
			// posted only after that add succeeds.
			if (!mDBStockUtil.searchStockCode(code)) {
				// With no connection, the dialog closes without a message.
				if (!appContext.NetConnect()) {
					appContext.cancelProgress();
				} else {
					String isRZ = "1";
					appContext.AddMyStocks(userId, code, isRZ).setDataDownloadListener(new UserApiLoadObjResultListener() {
						@Override
						public void loadObjResult(
								User_ObjResult result) {
							if (result != null) {
								User_Obj obj = result.getR1();
								String isTrue = obj.getResult();
								String msg = obj.getMsg();
								String rzrq = obj.getRzrq();
								if (TextUtils.equals("True", isTrue)) {
									int maxIndex = mDBStockUtil.searchMaxOrderIndex();
									// The stock is stored with the current maximum order index and
									// the rzrq value returned by the server.
									mDBStockUtil.addStock(code, maxIndex, 0, rzrq, "NO", "1");
									submitTrade2(userId, price, type2, count, code);
								} else {
									appContext.cancelProgress();
									T.showShort(TO_difou3_Activity.this, msg);
								}
							} else {
								appContext.cancelProgress();
								T.showShort(TO_difou3_Activity.this, "提交失败，请稍后重试！");
							}
						}
					});
				}
			} else {
				submitTrade2(userId, price, type2, count, code);
			}
		}

	}

	/**
	 * Maps the on-screen label to a numeric code and posts the trade. Two label families share
	 * codes 1 to 4, and an unmatched label is sent unchanged.
	 */
	final void submitTrade2(String user,String price,String type,String shuliang,String code) {
		final String userId =user;
		String tradeType = type; // 交易类型
		final String count =shuliang;
		if (TextUtils.equals("普通买入",tradeType))
			tradeType = "1";
		else if (TextUtils.equals("普通卖出",tradeType))
			tradeType = "2";
		else if (TextUtils.equals("融资买入",tradeType))
			tradeType = "3";
		else if (TextUtils.equals("卖券还款",tradeType))
			tradeType = "4";
		else if (TextUtils.equals("融券卖出",tradeType))
			tradeType = "5";
		else if (TextUtils.equals("买券还券",tradeType))
			tradeType = "6";
		else if (TextUtils.equals("买入开仓",tradeType))
			tradeType = "1";
		else if (TextUtils.equals("卖出平仓",tradeType))
			tradeType = "2";
		else if (TextUtils.equals("卖出开仓",tradeType))
			tradeType = "3";
		else if (TextUtils.equals("买入平仓",tradeType))
			tradeType = "4";
		final String type2 = tradeType;
		// Today's date in the device's default time zone.
		String tradeDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(
				System.currentTimeMillis()));
		// Empty or null price or count stops here, closing the dialog.
		if (TextUtils.isEmpty(price) || TextUtils.isEmpty(count)) {
			appContext.cancelProgress();
			T.showShort(this, "请填写价格或数量！");
		} else {
			if (!appContext.NetConnect()) {
				appContext.cancelProgress();
			} else {
				// type2 is the mapped label code; the fixed fields, tradeStep, isClose and the
				// order number follow it.
				appContext.AddCelveStockTrade(userId, code, type2, price, count,
						tradeDate, this.tradeType, tradeStep,
						isClose,celvOrderNum).setDataDownloadListener(
						new UserApiLoadObjResultListener() {
							@Override
							public void loadObjResult(User_ObjResult result) {
								if (result != null) {
									User_Obj obj = result.getR1();
									String isTrue = obj.getResult();
									
									if (TextUtils.equals("True", isTrue)) {
										// The returned order number becomes the ONUM extra of the
										// next step.
										String num=obj.getOrderNum();
										Intent intent = new Intent(TO_difou3_Activity.this,TO_difou4_Activity.class);
										intent.putExtra("ONUM",num);
										appContext.cancelProgress();
										startActivity(intent);
										// Finishing removes this step from the back stack, so
										// going back does not return to it.
										finish();
										} else {
										appContext.cancelProgress();
										T.showShort(TO_difou3_Activity.this,obj.getMsg());
									}

								} else {
									appContext.cancelProgress();
									T.showShort(TO_difou3_Activity.this, "提交失败，请稍后重试！");
								}
							}
						});
			}

		}
	}
	
	
}
