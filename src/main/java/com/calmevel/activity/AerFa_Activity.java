/*
 * Builds a basket of ten stock purchases and then one matching purchase of the 510300 ETF. The
 * first stock comes from the launching Intent. Each accepted tianjia tap submits the stock shown,
 * adds price times quantity to a running total, recomputes the ETF share count from the ETF price
 * loaded in initData, and then shows the next entry of a top-ten list. Once currentIndex passes 9,
 * jiaoyi submits a single ETF trade for count2. submit2 registers a code with the server and the
 * local database when needed, then submitTrade2 posts the trade.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calmevel.asynctask.api.StockApiAerfaObjArrayResultListener;
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.Aerfa_Bin;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayAerfa;
import com.calmevel.asynctask.type.Stock_ObjResult;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AerFa_Activity extends Base_Activity {
	String name;
	private String code;
	private String price;
	TextView feibiao_name,feibiao_code,feibiao_jiage;
	TextView feibiao_jiage2;
	private TextView feibiao_name2,feibiao_code2;
	private TextView type1,type2;
	private EditText count1;
	private TextView count2;
	private Button tianjia,jiaoyi;
	Stock_Obj obj;
	/**
	 * Counts the stocks already added and indexes stockList for the next one to show. Values 0 to
	 * 9 allow another add, while 10 ends adding and enables jiaoyi.
	 */
	int currentIndex = 0;
	/**
	 * num is the running value (price times quantity) of all added stocks and amount is the value
	 * of the latest add; count2 is derived from num.
	 */
	private float num = 0,amount;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		price = getIntent().getStringExtra("PRICE");
		code = getIntent().getStringExtra("CODE");
		name = getIntent().getStringExtra("NAME");
		setContentView(R.layout.activity_aerfa);
		initView(this);
		initData();
	}

	@Override
	public void initData() {
		super.initData();
		// Until this reply fills feibiao_jiage2, tianjia refuses with a price-loading message,
		// because count2 is computed from that price.
		appContext.GetStockDetail("510300").setDataDownloadListener(new StockApiLoadObjResultListener() {
			@Override
			public void loadObjResult(Stock_ObjResult result) {
				if(result!=null){
					obj = result.getR1();
					feibiao_jiage2.setText(obj.getPrice());
				}
				
			}
		});
	}
	/**
	 * Replaced as a whole by each top-ten reply; currentIndex picks the entry to display.
	 */
	List<Aerfa_Bin> stockList = new ArrayList<Aerfa_Bin>();
	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitleLeftImageBack();
		setTitle("可转移阿尔法", false);
		feibiao_name = (TextView) activity.findViewById(R.id.feibiao_name);
		feibiao_name.setText(name);
		feibiao_name2 = (TextView) activity.findViewById(R.id.feibiao_name2);
		feibiao_name2.setText("300ETF");
		feibiao_code = (TextView) activity.findViewById(R.id.feibiao_code);
		feibiao_code.setText(code);
		feibiao_code2 = (TextView) activity.findViewById(R.id.feibiao_code2);
		feibiao_code2.setText("510300");
		feibiao_jiage = (TextView) activity.findViewById(R.id.feibiao_jiage);
		feibiao_jiage.setText(price);
		feibiao_jiage2 = (TextView) activity.findViewById(R.id.feibiao_jiage2);
		type1 = (TextView) activity.findViewById(R.id.type1);
		type2 = (TextView) activity.findViewById(R.id.type2);
		count1 = (EditText) activity.findViewById(R.id.count1);			
		count2 = (TextView) activity.findViewById(R.id.count2);
		
		// hide the hint while the field has focus, restore it afterwards
		count1.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				EditText et = (EditText) v;
				if (!hasFocus) {
					et.setHint(et.getTag().toString());
				} else {
					et.setTag(et.getHint().toString());
					et.setHint("              ");
				}
			}
		});
		tianjia = (Button) activity.findViewById(R.id.tianjia);
		tianjia.setOnClickListener(this);
		jiaoyi = (Button) activity.findViewById(R.id.jiaoyi);
		jiaoyi.setOnClickListener(this);
	}
	
	

	@Override
	public void onClick(View v) {
		super.onClick(v);
		String id = PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences", MODE_PRIVATE, "id", null);
		switch (v.getId()) {
		case R.id.common_back_button: {
			finish();
			break;
		}
		case R.id.tianjia: {
			appContext.showProgress(this, false);
			// Checks run in order: empty, zero, then not a multiple of 100. For example, 150 fails
			// the last check with remainder 50 while 300 passes. Each failure cancels the progress
			// dialog opened just above.
			if (count1.getText().toString().equals("")) {
				appContext.cancelProgress();
				T.showShort(this, "数量不能为空");
			}else if(Float.parseFloat(count1.getText().toString())==0){
				appContext.cancelProgress();
				T.showShort(this, "交易数量不能为0！");
			}else if(Float.parseFloat(count1.getText().toString())%100!=0){
				appContext.cancelProgress();
				T.showShort(this, "交易数量只能是100的倍数！");
			}else{
					// currentIndex 0 submits the Intent's stock and each later add submits the
					// top-ten entry loaded by the previous add. Ten adds therefore cover the
					// Intent stock plus entries 0 to 8, and entry 9 is displayed but never
					// submitted.
					if(currentIndex<=9){
						String count_=feibiao_jiage2.getText().toString();
						if(count_.equals("")){
							appContext.cancelProgress();
							T.showShort(this, "价格正在加载中");
							return;
						}
						// The trade is submitted and "added" is shown once the ten-stock limit
						// and the ETF price have been checked.
						submit2(type1.getText().toString(), feibiao_jiage.getText().toString(),
								count1.getText().toString(), feibiao_code.getText().toString());
						// This toast appears as soon as submit2 returns, before any server reply.
						T.showShort(this, "添加成功");
						String price = feibiao_jiage.getText().toString();
						String count = count1.getText().toString();
						// Value of this add: for example, price 10.5 times 200 shares gives 2100,
						// which is accumulated into num across adds.
						amount = Float.parseFloat(price) * (Integer.parseInt(count));
						num = num + amount;
						
						float count__ = Float.parseFloat(count_);
						// count2 is the whole number of ETF shares that num buys at the ETF price.
						// With num 2100 and price 3.5 it is 600, and the int cast truncates, so
						// 2000 gives 571.
						String amount_ = String.valueOf((int) (num / count__));

						count2.setText(amount_);					
						// The next stock's fields change only when this reply arrives. The
						// progress dialog is cancelled here, or just below when there is no
						// network.
						appContext.GetAerfaTop10Stock().setDataDownloadListener(new StockApiAerfaObjArrayResultListener() {
							@Override
							public void loadObjArrayResult(Stock_ObjArrayAerfa result) {
								if(result!=null){
									stockList = result.getR1();
									feibiao_jiage.setText(stockList.get(currentIndex).getCurrentPrice());
									feibiao_name.setText(stockList.get(currentIndex).getName());
									feibiao_code.setText(stockList.get(currentIndex).getCode());
									// Advancing only after the fields are replaced keeps
									// currentIndex equal to the number of stocks already
									// submitted.
									currentIndex = currentIndex+1;
									appContext.cancelProgress();
								}
							}
						});
						if(!appContext.NetConnect()){
							appContext.cancelProgress();
						}
					}else{
						appContext.cancelProgress();
						T.showShort(this, "已存在10支股票");
					}
				
			}
			break;
		}
		case R.id.jiaoyi: {
			// The ETF trade needs all ten adds first; after that, isoncl1 allows one submission.
			if (currentIndex <=9) {
				T.showShort(this, "请继续添加股票");
			} else {
				if (isoncl1) {
					if (count2.getText().toString().equals("")) {
						T.showShort(this, "数量不能为空");
					}else if(Float.parseFloat(count2.getText().toString())==0){
						T.showShort(this, "交易数量不能为0！");
					}else{
						submit2(type2.getText().toString(), feibiao_jiage2.getText().toString(),
								count2.getText().toString(), feibiao_code2.getText().toString());
						// Cleared as soon as submit2 is called rather than on the server's answer,
						// so any later tap only shows the completed message.
						isoncl1 = false;
						T.showShort(this, "交易成功，请在【我的持仓】里查看");
					}
				}else{
					T.showShort(this, "交易已经完成，请在【我的持仓】里查看");
				}
				
			}
			break;
		}
		default:
			break;
		}
	}
	/**
	 * Follows the same steps as submit2, except that it ends in submitTrade, which opens the
	 * position screen on success.
	 */
	private void submit(String type, String price, String count, String code) {
		String userId = PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences", MODE_PRIVATE, "id", null);
		if (TextUtils.isEmpty(userId)) {
			T.showShort(getApplicationContext(), "请先登录！");
		} else {
			final DBStockUtil stockUtil = new DBStockUtil(appContext, userId);
			if (!stockUtil.searchStockCode(code)) {
				if (appContext.NetConnect()) {
					appContext.AddMyStocks(userId, code,"1").setDataDownloadListener(new UserApiLoadObjResultListener() {
						@Override
						public void loadObjResult(User_ObjResult result) {
							if (result != null) {
								User_Obj s = result.getR1();
								String resultFlag = s.getResult();
								String msg = s.getMsg();
								String rzrq = s.getRzrq();

								if (TextUtils.equals("True", resultFlag)) {
									int maxOrderIndex = stockUtil.searchMaxOrderIndex();
									stockUtil.addStock(code,maxOrderIndex, 0, rzrq, "No","1");

									submitTrade(userId, price, type, count, code);
								}

							}
						}
					});
				}
			} else {
				submitTrade(userId, price, type, count, code);
			}

		}
	};	
	private void submit2(String type, String price, String count, String code) {
		// An empty or missing user id stops here with a login prompt, and nothing is sent.
		String userId = PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences", MODE_PRIVATE, "id", null);
		if (TextUtils.isEmpty(userId)) {
			T.showShort(getApplicationContext(), "请先登录！");
		} else {
			final DBStockUtil stockUtil = new DBStockUtil(appContext, userId);
			// A code missing from the local table is first registered with AddMyStocks. The trade
			// is posted only when that reply's result is "True", after the code is written locally
			// with searchMaxOrderIndex's value. With no network connection nothing is submitted.
			if (!stockUtil.searchStockCode(code)) {
				if (appContext.NetConnect()) {
					appContext.AddMyStocks(userId, code, "1").setDataDownloadListener(new UserApiLoadObjResultListener() {
						@Override
						public void loadObjResult(User_ObjResult result) {
							if (result != null) {
								User_Obj s = result.getR1();
								String resultFlag = s.getResult();
								String msg = s.getMsg();
								String rzrq = s.getRzrq();

								if (TextUtils.equals("True", resultFlag)) {
									int maxOrderIndex = stockUtil.searchMaxOrderIndex();
									stockUtil.addStock(code,maxOrderIndex, 0, rzrq, "No", "1");

									submitTrade2(userId, price, type, count, code);
								}

							}
						}
					});
				}
			} else {
				submitTrade2(userId, price, type, count, code);
			}

		}
	};
	/**
	 * 交易提交
	 *
	 */
	final void submitTrade(String userId, String price, String type, String count, String code) {

		// Display labels map to server codes 1 to 6, and the last four labels reuse codes 1 to 4.
		// A label that matches none is sent unchanged.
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
		} else if (TextUtils.equals("买入开仓", type)) {
			type = "1";
		} else if (TextUtils.equals("卖出平仓", type)) {
			type = "2";
		} else if (TextUtils.equals("卖出开仓", type)) {
			type = "3";
		} else if (TextUtils.equals("买入平仓", type)) {
			type = "4";
		}

		// The trade is dated with the device's current day in yyyy-MM-dd form.
		String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
		// An empty price or count shows a prompt; with no network connection nothing is sent and
		// no message appears.
		if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(count)) {
			if(appContext.NetConnect()){
				appContext.AddStockTrad(userId,code,type,price,count,date).setDataDownloadListener(new UserApiLoadObjResultListener() {
					@Override
					public void loadObjResult(User_ObjResult result) {
						if (result != null) {
							User_Obj s = result.getR1();
							String resultFlag = s.getResult();
							String msg = s.getMsg();
							// On success the position screen opens with name, taken from the
							// Intent, and this trade's code, and then this activity finishes.
							if (TextUtils.equals("True", resultFlag)) {
								Intent intent = new Intent(AerFa_Activity.this,Stock_Position_Activity.class);
								intent.putExtra("STOCKNAME",name);
								intent.putExtra("STOCKCODE",code);
								startActivity(intent);
								finish();

							}
						}
					}
				});
			}
		}else{
			T.showShort(this,"请填写价格或数量！");
		}
	}	final void submitTrade2(String userId, String price, String type, String count, String code) {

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
		} else if (TextUtils.equals("买入开仓", type)) {
			type = "1";
		} else if (TextUtils.equals("卖出平仓", type)) {
			type = "2";
		} else if (TextUtils.equals("卖出开仓", type)) {
			type = "3";
		} else if (TextUtils.equals("买入平仓", type)) {
			type = "4";
		}

		String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
		if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(count)) {
			if(appContext.NetConnect()){
				appContext.AddStockTrad(userId,code,type,price,count,date).setDataDownloadListener(new UserApiLoadObjResultListener() {
					@Override
					public void loadObjResult(User_ObjResult result) {
						if (result != null) {
							User_Obj s = result.getR1();
							String resultFlag = s.getResult();
							String msg = s.getMsg();
							// Unlike submitTrade, success only shows a toast and stays on this
							// screen. Both outcomes cancel the progress dialog, while a null reply
							// cancels nothing.
							if (TextUtils.equals("True", resultFlag)) {
								T.showShort(AerFa_Activity.this, "添加成功");
								appContext.cancelProgress();
							}else{
								appContext.cancelProgress();
								T.showShort(AerFa_Activity.this, msg);
							}
						}
					}
				});
			}
		}else{
			T.showShort(this,"请填写价格或数量！");
		}
	}

	private boolean isoncl1 = true;
	@Override
	protected void onPause() {
		super.onPause();
		// Page end and pause mirror the start and resume calls in onResume, so the analytics
		// timing for "AlfaScreen" brackets each period the screen is in the foreground.
		MobclickAgent.onPageEnd("AlfaScreen");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AlfaScreen");
		MobclickAgent.onResume(this);
	}
}
