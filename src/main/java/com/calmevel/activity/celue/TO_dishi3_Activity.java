/*
 * Closes a T+0 position: it loads the position tied to the order number received from the previous
 * screen, shows its stock, quantity, current price and amount, and lets the user sell it back or
 * leave for the main screen. onCreate takes the order number and the earlier buy type from the
 * intent before initView, which needs that type to pick the closing type label, and before
 * initData, whose server call is keyed by the order number. The confirm button runs the same
 * submit2 and submitTrade2 chain as the buy screen, but with this screen's fixed request fields
 * and with the quantity and price taken from the loaded position.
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

public class TO_dishi3_Activity extends Base_Activity {
	private Button zhongcang3_btn;
	private Button shaohou_btn;
	private String type;
	TextView zhongcang3_name,zhongcang3_code;
	TextView zhongcang3_jiage,zhongcang3_jiage2;
	private TextView zhongcang3_type;
	TextView zhongcang3_count;
	TextView t03_jine;
	
	/**
	 * Fixed request fields for the closing trade: type "4", step "3" and isClose "1". celvOrderNum
	 * starts as "0", but onCreate replaces it with the intent's order number, which both the load
	 * in initData and the trade request send.
	 */
	private String tradeType = "4";
	private String tradeStep = "3";
	private String isClose = "1";
	private String celvOrderNum = "0";
	
	String price;
	
	List<User_Obj> obj;
	
	/**
	 * Fills the screen from the first entry the server returns for the order number and ignores
	 * any others; a null or empty result leaves the views unchanged. The amount is count times
	 * current price, so count "500" at price "12.5" shows "￥6250.0". price is kept in the field
	 * because the confirm click submits it.
	 */
	@Override
	public void initData() {
		super.initData();
		
		appContext.ZhongCangGuPiaoQuxian3(celvOrderNum).setApiLoadObjResultListener(new UserApiLoadObjArrayResultListener() {
			@Override
			public void loadObjArrayResult(User_ObjArrayResult result) {
				if (result != null && result.getR1() != null && !result.getR1().isEmpty()) {
					obj = result.getR1();
					zhongcang3_count.setText(obj.get(0).getCount());
					String name = obj.get(0).getStockName();
					zhongcang3_name.setText(name);
					String code = obj.get(0).getStockId();
					zhongcang3_code.setText(code);
					price = obj.get(0).getCurrentPrice();
					zhongcang3_jiage.setText("￥" + price);
					zhongcang3_jiage2.setText("￥" + price);
					
					float a = Float.parseFloat(obj.get(0).getCount());
					float b = Float.parseFloat(price);
					
					t03_jine.setText("￥" + (a*b));
				}
			}
		});
	}
	
	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		
		setTitleLeftImageBack();
		setTitle("T+0交易", false);
		
		zhongcang3_name = (TextView) activity.findViewById(R.id.zhongcang3_name);
		zhongcang3_code = (TextView) activity.findViewById(R.id.zhongcang3_code);
		
		zhongcang3_jiage = (TextView) activity.findViewById(R.id.zhongcang3_jiage);
		zhongcang3_jiage2 = (TextView) activity.findViewById(R.id.zhongcang3_jiage2);
		
		zhongcang3_btn = (Button) activity.findViewById(R.id.zhongcang3_btn);
		zhongcang3_btn.setOnClickListener(this);
		zhongcang3_count = (TextView) activity.findViewById(R.id.zhongcang3_count);
		
		zhongcang3_type = (TextView) activity.findViewById(R.id.zhongcang3_type);
		// The closing label follows the opening type: an ordinary buy is closed by "普通卖出", and any
		// other type by "卖券还款".
		if(type.equals("普通买入"))
			zhongcang3_type.setText("普通卖出");
		else
			zhongcang3_type.setText("卖券还款");
		
		shaohou_btn = (Button) activity.findViewById(R.id.shaohou_btn);
		shaohou_btn.setOnClickListener(this);
		
		t03_jine = (TextView) activity.findViewById(R.id.t03_jine);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.retBtnImg:
				finish();
				break;
			// Refuses to submit while the code view still reads "--", treating that as data not
			// yet loaded; otherwise the displayed type, stored price, displayed count and code are
			// submitted.
			case R.id.zhongcang3_btn:
				if(zhongcang3_code.getText().toString().equals("--")){
					T.showShort(TO_dishi3_Activity.this, "数据正在加载中,请稍后");
					return;
				}
				else{
					appContext.showProgress(TO_dishi3_Activity.this, false);
					submit2(zhongcang3_type.getText().toString(),price,zhongcang3_count.getText().toString(),zhongcang3_code.getText().toString());
				}
				break;
			// Sets the shared Const.CCQH2 flag to 1 before opening the main screen.
			case R.id.shaohou_btn:
				Const.CCQH2 = 1;
				Intent intent2 = new Intent(TO_dishi3_Activity.this,Main_Activity.class);
				startActivity(intent2);
				break;
		}
	}
	
	/**
	 * Same flow as the buy screen: a missing user id stops with a login prompt, and a stock
	 * missing from the local table is first added on the server and then stored locally before
	 * submitTrade2 is called. A stock already stored goes straight to the trade.
	 */
	private void submit2(final String type,final String price,final String count,final String code){
		final String userId = PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences",Context.MODE_PRIVATE, "id", null);
        if (TextUtils.isEmpty(userId)) {
            appContext.cancelProgress();
            T.showShort(getApplicationContext(), "请先登录！");
        } else {
        	final DBStockUtil dbstock = new DBStockUtil(appContext,userId);
            if(!dbstock.searchStockCode(code)){
                if (appContext.NetConnect()) {
                    appContext.AddMyStocks(userId, code, "1").setDataDownloadListener(new UserApiLoadObjResultListener( ) {
                        @Override
                        public void loadObjResult(User_ObjResult res) {
                            if(res!=null){
                                User_Obj obj = res.getR1();
                                String result = obj.getResult();
                                obj.getMsg();
                                String rzrq = obj.getRzrq();
                                if (TextUtils.equals("True", result)) {
                                	int max = dbstock.searchMaxOrderIndex();
                                	dbstock.addStock(code, max, 0, rzrq, "NO", "1");
                                	submitTrade2(userId,price,type,count,code);
                                }
                                else{
                                	appContext.cancelProgress();
                                	T.showShort(TO_dishi3_Activity.this,obj.getMsg());
                                }
                            }
                            else{
                            	appContext.cancelProgress();
                            }
                        }
                    });
                }
                else{
                	appContext.cancelProgress();
                }
            }
            else{
            	submitTrade2(userId,price,type,count,code);
            }
        }
	}
	
	/**
	 * Maps the closing label to its code, so "普通卖出" sends "2" and "卖券还款" sends "4", then submits
	 * it with today's year-month-day date and this screen's fixed fields.
	 */
	final void submitTrade2(String userId,String price,String type,String count,String code){
		// unknown trade types are passed through unchanged
		String rqtype = type;
		if (TextUtils.equals("普通买入", type)) {
			rqtype = "1";
		} else if (TextUtils.equals("普通卖出", type)) {
			rqtype = "2";
		} else if (TextUtils.equals("融资买入", type)) {
			rqtype = "3";
		} else if (TextUtils.equals("卖券还款", type)) {
			rqtype = "4";
		} else if (TextUtils.equals("融券卖出", type)) {
			rqtype = "5";
		} else if (TextUtils.equals("买券还券", type)) {
			rqtype = "6";
		} else if (TextUtils.equals("买入开仓", type)) {
			rqtype = "1";
		} else if (TextUtils.equals("卖出平仓", type)) {
			rqtype = "2";
		} else if (TextUtils.equals("卖出开仓", type)) {
			rqtype = "3";
		} else if (TextUtils.equals("买入平仓", type)) {
			rqtype = "4";
		}
		
		String eweDuring = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
		
		if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(count)) {
			if (appContext.NetConnect()) {
				appContext.AddCelveStockTrade(userId, code, rqtype, price, count,
						eweDuring, tradeType, tradeStep, isClose, celvOrderNum).setDataDownloadListener(new UserApiLoadObjResultListener() {
							@Override
							public void loadObjResult(User_ObjResult res) {
								if (res != null) {
									User_Obj obj = res.getR1();
									String result = obj.getResult();
									if (TextUtils.equals("True", result)) {
										// On success the confirmation screen gets the new order
										// number, and this screen is finished after starting it.
										Intent intent = new Intent(TO_dishi3_Activity.this, TOChengG_Activity.class);
										intent.putExtra("ONUM", obj.getOrderNum());
										appContext.cancelProgress();
										TO_dishi3_Activity.this.startActivity(intent);
										finish();
									}
									else{
										appContext.cancelProgress();
										T.showShort(TO_dishi3_Activity.this,obj.getMsg());
									}
								}
								else{
									// Unlike the buy screen, a null response here also shows a
									// network-failure message.
									appContext.cancelProgress();
									T.showShort(TO_dishi3_Activity.this,"网络连接失败，请稍后重试！");
								}
							}
						});
			}
			else{
				appContext.cancelProgress();
			}
		} else {
			appContext.cancelProgress();
			T.showShort(TO_dishi3_Activity.this,"请填写价格或数量！");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhongcang3_layout);
		
		// The order number replaces the "0" default, and it and the type must be set before
		// initView and initData read them.
		celvOrderNum = getIntent().getStringExtra("ONUM");
		type = getIntent().getStringExtra("TYPE");
		
		initView(this);
		initData();
	}
}
