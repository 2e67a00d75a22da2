/*
 * Shows the result of a margin-trading calculator and can turn that result into a recorded trade.
 * onCreate reads the inputs from the launching intent, and initView then sends one server request
 * picked by jisuanType. Type 1 fetches the largest quantity available and type 2 fetches the
 * quantity to execute for repayment; both also fetch the current price. The jisuan_box button
 * sends a second request with the typed quantity and rate, and fills two money fields. The
 * title-bar 交易 button, added only when a fetched quantity is positive, checks the quantity and
 * calls JiaoYi. JiaoYi adds the stock to the user's list, then records the trade at the price
 * stored in pString.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjResult;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;
import com.calmevel.util.sina.SinaDataStock;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;

public class Calculator_Result_Activity extends Base_Activity {
	/**
	 * 投融资类型，1融资，2融券
	 */
	private int rzType;
	/**
	 * Comes from the intent, defaulting to 1. Value 1 fetches the maximum quantity and shows
	 * lay22, value 2 fetches the repayment quantity, and any other value sends no request.
	 */
	private int jisuanType;
	private LinearLayout lay111,lay222;
	private TextView tvv1;
	private TextView tvv2;
	private TextView text_mairu;
	private TextView codetv;
	private TextView nametv;
	private TextView pricetv;
	private TextView jihuaquxiantv;
	TextView shuliangtv;
	/**
	 * Current price text set by the first request's callback and later sent to AddStockTrad as the
	 * trade price; it stays null until that callback runs.
	 */
	String pString;
	String codeString;
	private String nameString;
	private String shizhiString;
	private String xianjinString;
	private String fuzhaiString;
	/**
	 * Shown unchanged in end_end_money and sent as an argument of the jisuanType 2 request.
	 */
	private String jihuaquxian;
	TextView pingcangprice;
	TextView zhixingmairu;
	TextView meirilixitv;
	private EditText xianyoufuzhai_et;
	private EditText lilvet;
	private Button jisuanjieguo_bt;
	EditText shulianget;
	@Override
	public void initView(Activity mActivity) {
		super.initView(mActivity);
		// The progress indicator is cancelled when a request callback below returns, or right
		// away when no request is sent.
		appContext.showProgress(mActivity);

		setTitle("计算结果", false);
		setTitleLeftTextView("取消");
		nametv = (TextView) mActivity.findViewById(R.id.end_star_name);
		nametv.setText(nameString);
		tvv1 = (TextView) mActivity.findViewById(R.id.textView2);
		tvv2 = (TextView) mActivity.findViewById(R.id.mairuliang);
		text_mairu = (TextView) mActivity.findViewById(R.id.text_mairu);
		
		// Any rzType other than 1 or 2 leaves these three labels as the layout defines them.
		if(rzType==1){
			  tvv1.setText("您目前可以融资买入的最大数量");
			  tvv2.setText("您计划买入的数量");
			  text_mairu.setText("您应当执行卖券还款的数量");
		}else if(rzType==2){
			  tvv1.setText("您目前可以融券卖出的最大数量");
			  tvv2.setText("您计划卖出的数量");
			  text_mairu.setText("您应当执行买券还券的数量");
		}
		codetv = (TextView) mActivity.findViewById(R.id.end_star_code);
		codetv.setText(SinaDataStock.formatNumber(codeString).toUpperCase());
		pricetv = (TextView) mActivity.findViewById(R.id.end_star_price);
		lay111 = (LinearLayout) mActivity.findViewById(R.id.lay11);
		lay222 = (LinearLayout) mActivity.findViewById(R.id.lay22);
		// Only type 1 shows lay22; every other value shows lay11.
		if(jisuanType==1){
			lay111.setVisibility(View.GONE);
			lay222.setVisibility(View.VISIBLE);			
		}else{
			lay111.setVisibility(View.VISIBLE);
			lay222.setVisibility(View.GONE);
		}
		jihuaquxiantv = (TextView) mActivity.findViewById(R.id.end_end_money);
		jihuaquxiantv.setText(jihuaquxian);
		zhixingmairu = (TextView) mActivity.findViewById(R.id.end_end_mairu);
		

		shuliangtv = (TextView) mActivity.findViewById(R.id.shuliang);
		pingcangprice = (TextView) mActivity.findViewById(R.id.zuiweiping);
		meirilixitv = (TextView) mActivity.findViewById(R.id.meiribox);

		shulianget = (EditText) mActivity.findViewById(R.id.shuliangtei);
		shulianget.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {

					// The upper bound is the quantity the type 1 callback put in shuliangtv, so
					// the check is skipped while that view is empty. Example: max "500" with input
					// "600" shows the toast and clears the field. Clearing re-enters this method
					// with empty input, and the isEmpty test stops there.
					String max = shuliangtv.getText().toString();
					String input = s.toString();
				if(!TextUtils.isEmpty(max)&&!TextUtils.isEmpty(input)){
					long maxs = Long.parseLong(max);
					long inputs = Long.parseLong(input);
					if(inputs>maxs){
						T.showLong(appContext, "你输入的数量超出了可执行的最大数量，请重新输入！");
						shulianget.setText(null);
					}
					
				}
				
			}
		});
		lilvet = (EditText) mActivity.findViewById(R.id.lilvtei);
		jisuanjieguo_bt = (Button) mActivity.findViewById(R.id.jisuan_box);
		jisuanjieguo_bt.setOnClickListener(this);
		// Without a network connection no request is sent, so the price and quantity views stay
		// empty.
		if (appContext.NetConnect()) {
			if(jisuanType==1){
				appContext.RZRQJiSuanQiJinChangStep1(shizhiString, xianjinString,
					codeString).setDataDownloadListener(new StockApiLoadObjResultListener() {

						@Override
						public void loadObjResult(Stock_ObjResult tempResult) {
							if (!isFinishing() && tempResult != null) {
								Stock_Obj stock = tempResult
										.getR1();
								String shuliang = stock.getValue();
								pString = stock.getCurrentPrice()+"";
								pricetv.setText(pString);
								// 交易 is added only for a quantity above zero. Example: "0" or an
								// empty value shows 0, and no trade button appears.
								if(!TextUtils.isEmpty(shuliang)&&Float.parseFloat(shuliang)>0){
									setTitleRightTextView("交易");
									shuliangtv.setText(shuliang+"");
								}else{
									shuliangtv.setText(0+"");
								}
							}
							// Runs even when the result is null or the activity is finishing, so
							// the progress shown in initView is always closed once the callback
							// fires.
							appContext.cancelProgress();

						}
					});
			}else if(jisuanType==2){
				appContext.RZRQJiSuanQiPingChang(shizhiString, 
						xianjinString,codeString, fuzhaiString, jihuaquxian, rzType).setDataDownloadListener(new StockApiLoadObjResultListener() {
							@Override
							public void loadObjResult(Stock_ObjResult tempResult) {
								if (!isFinishing() && tempResult != null) {
									Stock_Obj stock = tempResult
											.getR1();
									String shuliang = stock.getValue();
									pString = stock.getCurrentPrice()+"";
									pricetv.setText(pString);
									if(!TextUtils.isEmpty(shuliang)&&Float.parseFloat(shuliang)>0){
										setTitleRightTextView("交易");
										zhixingmairu.setText(shuliang+"");
									}else{
										zhixingmairu.setText(0+"");
									}
								}
								appContext.cancelProgress();
								
							}
						});
			}else{
				appContext.cancelProgress();
			}
										
		}else{
			appContext.cancelProgress();
		}

	}
/**
 * Blocks a second trade submission. JiaoYi sets it to false, and the request callbacks set it
 * back to true.
 */
boolean jiaoyi = true;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.nav_title_right_txt:
			case R.id.title_right_text: // the title bar's 交易 (setTitleRightTextView)
				// A non-empty stored "id" preference counts as logged in; the same id becomes the
				// account for JiaoYi.
				if(!TextUtils.isEmpty(PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences", MODE_PRIVATE, "id", null))){
					// typeId starts at "3" and stays there when neither jisuanType nor rzType
					// matches a branch below.
					String num = shulianget.getText().toString(),typeId = "3";
					if (jisuanType == 1) {
						num = shulianget.getText().toString();
						if(rzType == 1){
							//融资买入
							typeId = "3";
						}else if(rzType == 2){
							//融券卖出
							typeId = "5";
						}
					} else if (jisuanType == 2) {
						// For repayment the server-computed quantity is traded, not the typed one.
						num = zhixingmairu.getText().toString();
						if(rzType == 1){
							//卖券还款
							typeId = "4";
						}else if(rzType == 2){
							//买券还券
							typeId = "6";
						}
					}
					// Checks run in order: empty, not positive, then not a multiple of 100.
					// Example: "250" gives 250 % 100 = 50 and is rejected, while "300" passes.
					if(TextUtils.isEmpty(num)){
						T.showShort(getApplicationContext(), "股票数量不能为空！");
					}else if(Long.parseLong(num)<=0){
						T.showShort(getApplicationContext(), "股票数量不能为0或负数！");
					}else if(Long.parseLong(num)%100!=0){
						T.showShort(getApplicationContext(), "交易数量只能是100的倍数！");
					}else{
						JiaoYi(num, typeId);
					}
				}else{
					T.showLong(appContext, "请先登录，再交易！");
				}
				break;
			case R.id.nav_title_left_txt:
			case R.id.title_left_text: // the title bar's 取消 (setTitleLeftTextView)
				finish();
				break;
			case R.id.jisuan_box:
				// Uses the typed quantity and checks empty, zero, empty rate, and multiple of 100,
				// in that order.
				String num = shulianget.getText().toString();
				String lilv = lilvet.getText().toString();
				if(TextUtils.isEmpty(num)){
					T.showShort(getApplicationContext(), "股票数量不能为空！");
				}else if(Long.parseLong(num)==0){
					T.showShort(getApplicationContext(), "股票数量不能为0！");
				}else if(TextUtils.isEmpty(lilv)){
					T.showShort(getApplicationContext(), "利率不能为空！");
				}else if(Long.parseLong(num)%100!=0){
					T.showShort(getApplicationContext(), "交易数量只能是100的倍数！");
				}else{
					appContext.showProgress(this);
					// The rate is typed as a percentage and sent as a fraction. Example: "5"
					// becomes 5.0/100, sent as "0.05".
					float fl = Float.parseFloat(lilv);
					lilv = fl/100+"";
					appContext.RZRQJiSuanQiJinChangStep2(
							shizhiString, xianjinString, codeString, num, lilv, rzType+"")
							.setDataDownloadListener(new StockApiLoadObjResultListener() {

								@Override
								public void loadObjResult(Stock_ObjResult tempResult) {
									if (!isFinishing() && tempResult != null) {
										Stock_Obj stock = tempResult.getR1();
										String qixian = stock.getValue1();
										String zhiyaxianjin = stock.getValue2();
										BigDecimal bg = new BigDecimal(qixian);
										// Rounds to two places half-up, then passes through float
										// and back to BigDecimal for display. Example: "12.345"
										// becomes 12.35 and is shown as "12.35". "3.10" becomes
										// float 3.1 and is shown as "3.1".
										String format = bg.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()+"";
										BigDecimal bg2 = new BigDecimal(zhiyaxianjin);
										String format2 = bg2.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()+"";
										BigDecimal bigDecimal = new BigDecimal(format);
										meirilixitv.setText("\uffe5"+bigDecimal.toString());
										BigDecimal bigDecimal1 = new BigDecimal(format2);
										pingcangprice.setText("\uffe5"+bigDecimal1.toString());
										appContext.cancelProgress();
									}

								}
							});
					
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Sends two chained requests: AddMyStocks first, and AddStockTrad only after it returns
	 * "True". It does nothing when there is no network or while jiaoyi is false.
	 */
	private void JiaoYi(final String tradingAmount,final String tt) {
		if(appContext.NetConnect()){
			if(jiaoyi){
				jiaoyi = false;
				appContext.showProgress(this, false);
				long time = System.currentTimeMillis();
				// The trade date is today's local date as yyyy-MM-dd; no time of day is sent.
				final String tradingTime = DateFormat.format("yyyy-MM-dd", time).toString();
				final String AccountID = PreferenceUtils.getPrefString(appContext,
						"com.investors.version_preferences", MODE_PRIVATE,
						"id", null);
				// The local stock table is opened for the logged-in account id.
				final DBStockUtil dbs = new DBStockUtil(appContext, AccountID);
				appContext.AddMyStocks(AccountID, codeString, "1").setDataDownloadListener(new UserApiLoadObjResultListener() {

					@Override
					public void loadObjResult(User_ObjResult tempResult) {
						if(!isFinishing()&&tempResult!=null){
							User_Obj r1 = tempResult.getR1();
							String result = r1.getResult();
							String msg = r1.getMsg();
							String zoushi = r1.getRzrq();
							String fanqieshu = r1.getGgqq();
							// The server's result must equal "True" exactly, case included;
							// otherwise its msg is shown and the flag is reset.
							if(TextUtils.equals("True", result)){
								// Inserts the stock locally only if the code is absent, which
								// avoids duplicates, using the order index from
								// searchMaxOrderIndex.
								if(!dbs.searchStockCode(codeString)){
									int sortIndex = dbs.searchMaxOrderIndex();
									dbs.addStock(codeString, sortIndex, 0, zoushi, fanqieshu, "1");
								}
								appContext.AddStockTrad(AccountID, codeString, tt, pString, tradingAmount, tradingTime).setDataDownloadListener(new UserApiLoadObjResultListener() {
									
									@Override
									public void loadObjResult(User_ObjResult tempResult) {
										if(tempResult!=null){
											User_Obj r2 = tempResult.getR1();
											String result2 = r2.getResult();
											String msg2 = r2.getMsg();				
											// On success the input and both money fields are
											// cleared before the confirmation dialog appears.
											if(TextUtils.equals("True", result2)){
												appContext.cancelProgress();
												shulianget.setText(null);
												pingcangprice.setText(null);
												meirilixitv.setText(null);
												
												appContext.showDialog(Calculator_Result_Activity.this);
											}else{
												T.showShort(Calculator_Result_Activity.this,
														msg2);
											}
										}
										// Reached for every outcome of the second request, so a
										// failed or null reply still lets the user retry.
										appContext.cancelProgress();
										jiaoyi = true;
									}
								});
								
							}else{
								T.showShort(Calculator_Result_Activity.this,
										msg);
								appContext.cancelProgress();
								jiaoyi = true;
							}
						}else{
							appContext.cancelProgress();
							jiaoyi = true;
						}

					}
				});
						
			}
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Missing extras default to 1 for both types; missing string extras stay null.
		jisuanType = getIntent().getIntExtra("jisuanType", 1);
		rzType = getIntent().getIntExtra("rzType", 1);
		codeString = getIntent().getStringExtra("codeString");
		nameString = getIntent().getStringExtra("nameString");
		shizhiString = getIntent().getStringExtra("shizhiString");
		xianjinString = getIntent().getStringExtra("xianjinString");
		fuzhaiString = getIntent().getStringExtra("fuzhaiString");
		jihuaquxian = getIntent().getStringExtra("jihuaquxian");
		// The layout must be set before initView, which looks up every view in it.
		setContentView(R.layout.calculator_toast);
		initView(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics page tracking; the same page name is used in onResume.
		MobclickAgent.onPageEnd("RZRQ_Calculator_Result");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RZRQ_Calculator_Result");
		MobclickAgent.onResume(this);
	}

}
