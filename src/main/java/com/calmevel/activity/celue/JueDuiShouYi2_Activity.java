/*
 * Order entry screen for the fixed code SH510300: it fetches a quote, shows a live order value and
 * submits a trade. onCreate stores the "ONUM" order number and sets the layout. Then initView
 * binds the views and listeners, and after it initData requests the quote, whose callback fills
 * the price label. Clicking jiaoyi checks the quantity and price, sends the trade through
 * appContext.AddCelveStockTrade and opens JueDuiShouYi3_Activity on a "True" result. shaohou_btn
 * goes back to Main_Activity instead.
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
import com.calmevel.activity.Main_Activity;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.Const;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class JueDuiShouYi2_Activity extends Base_Activity {

	private TextView feibiao_code2,feibiao_name2;
	TextView feibiao_jiage2,count1;
	private String code,name;
	private String price;
	private Button shaohou_btn,tianjia,jiaoyi;
	int i=0;
	TextView zhongcang_dingdan1;
	/**
	 * These four fields go unchanged into each AddCelveStockTrade call; among them only tradeType
	 * differs from KZYAF2_Activity.
	 */
	private String tradeType = "14"; //策略交易代号

	private String tradeStep = "2"; //操作方向
	private String isClose = "1";//是否平仓

	/**
	 * onCreate overwrites this default with the "ONUM" intent extra, which is null when the caller
	 * passed none.
	 */
	private String celvOrderNum = "0"; //订单编号
	
	@Override
	public void initView(Activity context) {
		super.initView(context);
		setTitleLeftImageBack();
		setTitle("绝对收益",false);
		feibiao_code2=(TextView)context.findViewById(R.id.feibiao_code2);
		feibiao_code2.setText("SH510300");
		feibiao_jiage2=(TextView)context.findViewById(R.id.feibiao_jiage2);
		shaohou_btn = (Button) context.findViewById(R.id.shaohou_btn);
		shaohou_btn.setOnClickListener(this);
		count1 = (TextView)context.findViewById(R.id.count1);
		// Blanks the hint while the field is focused: gaining focus saves the hint in the view tag
		// and shows spaces, and losing focus restores the hint from that tag.
		count1.setOnFocusChangeListener(new View.OnFocusChangeListener() { 
			public void onFocusChange(View v, boolean hasFocus) { 
				EditText count = (EditText)v;
				if (!hasFocus) { 
					count.setHint(count.getTag().toString()); 
				} else { 
					count.setTag(count.getHint().toString()); 
					count.setHint("              "); 
				} 
				
			} 
		}); 
		
		jiaoyi = (Button) context.findViewById(R.id.jiaoyi);
		jiaoyi.setOnClickListener(this);
		zhongcang_dingdan1 = (TextView)context.findViewById(R.id.zhongcang_dingdan1);
		// The order value follows the quantity as it is typed, at the quoted price.
		count1.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// The price comes from the label that initData fills, so before the quote arrives
				// the value shows ￥0.0.
				String currentPrice = feibiao_jiage2.getText().toString();
				String sCount = s.toString();
				float money = (!currentPrice.equals("") && !sCount.equals(""))
						? Float.parseFloat(currentPrice) * Float.parseFloat(sCount) : 0f;
				// Rounds to two places with BigDecimal, and floatValue drops trailing zeros, so
				// price "4.123" times "300" shows "￥1236.9".
				zhongcang_dingdan1.setText("￥" + new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
			}
		});
	}

	@Override
	public void initData() {
		super.initData();
		// The callback skips a null result or a finishing activity, so it does not write to views
		// that are being torn down.
		appContext.GetNoLoginStocks("510300#1").setDataDownloadListener(new UserApiLoadObjArrayResultListener() {
			@Override
			public void loadObjArrayResult(User_ObjArrayResult objArrayResult) {
				if(isFinishing() || objArrayResult == null)
					return ;

				final User_Obj temp = objArrayResult.getR1().get(0);
				final String currentPrice = temp.getCurrentPrice();
				feibiao_jiage2.setText(currentPrice);
				String sCount = count1.getText().toString();
				// Order value is price times quantity, or 0 when either text is empty. It is
				// computed when the quote arrives, and again as the quantity is typed.
				float money = ((currentPrice!=null&&!currentPrice.equals(""))&&(sCount!=null&&!sCount.equals(""))) ?
						Float.parseFloat(currentPrice)*Float.parseFloat(sCount) : 0f;
				BigDecimal   b   =   new   BigDecimal(money);
				float f1 = b.setScale(2,  BigDecimal.ROUND_HALF_UP).floatValue();
				zhongcang_dingdan1.setText("￥"+f1);

			}
		});
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Read on each click; it is null when no "id" is stored, which later blocks submission.
		final String trade_usercode = PreferenceUtils.getPrefString(appContext,"com.investors.version_preferences", MODE_PRIVATE,"id",null);
		switch (v.getId()) {
		case R.id.shaohou_btn:
			Const.CCQH2=1;
			Intent i = new Intent(JueDuiShouYi2_Activity.this,Main_Activity.class);
			startActivity(i);
			break;
		case R.id.jiaoyi:
			String fb_price = feibiao_jiage2.getText().toString();
			final String nber = count1.getText().toString();
			// The checks run in order: quantity present, then a multiple of 100, then price
			// loaded. The first failure shows a toast and nothing is sent.
			if(TextUtils.isEmpty(nber)){
				T.showLong(getApplicationContext(), "请输入交易数量");
				break;
			}
			float number = Float.parseFloat(nber);
			// Float remainder: "300" gives 0 and passes, while "250" gives 50 and is rejected.
			if(number%100!=0){
				T.showLong(getApplicationContext(), "交易数量应为100的整数倍，请重新输入！");
				break;
			}
			if(TextUtils.isEmpty(fb_price)){
				T.showLong(getApplicationContext(), "价格正在加载中...");
				break;
			}

			// With no network or no stored user code, nothing is sent and no message appears.
			if(appContext.NetConnect() && !TextUtils.isEmpty(trade_usercode)) {
				appContext.showProgress(this);
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				String times = formatter.format(new Date(System.currentTimeMillis()));
				// Sends the price and quantity as the displayed text, with today's date from the
				// device clock.
				appContext.AddCelveStockTrade(trade_usercode, "510300", "5", fb_price, nber,
								times, tradeType, tradeStep, isClose ,celvOrderNum)
						.setDataDownloadListener(new UserApiLoadObjResultListener() {

					@Override
					public void loadObjResult(User_ObjResult objResult) {
						// Each path of this callback dismisses the progress indicator that was
						// shown before the request.
						if(isFinishing() || objResult == null) {
							appContext.cancelProgress();
							return ;
						}
						User_Obj obj = objResult.getR1();
						// Only the exact, case-sensitive string "True" counts as success; any
						// other value shows the returned message.
						if(TextUtils.equals("True",obj.getResult())) {
							appContext.cancelProgress();
							Intent intent = new Intent(JueDuiShouYi2_Activity.this,JueDuiShouYi3_Activity.class);
							startActivity(intent);
                        }
						else {
							appContext.cancelProgress();
							T.showLong(getApplicationContext(),obj.getMsg());
						}
					}
				});

			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		celvOrderNum = intent.getStringExtra("ONUM");
		// The layout must exist before initView looks up its views, and initData runs last because
		// its callback writes to those views.
		setContentView(R.layout.fb_jmka2_layout);
		initView(this);
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics page tracking is paired: it ends here and starts again in onResume.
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
