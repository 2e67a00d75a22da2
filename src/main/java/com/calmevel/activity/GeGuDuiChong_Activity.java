/*
 * Shows a hedge order screen for two fixed stocks, loads each one's current price and places a
 * paired trade. The first leg uses the quantity the user types. The second leg uses a quantity
 * sized so its value matches the first at the loaded prices, rounded down to whole lots of 100.
 * Prices arrive asynchronously from initData into the price views, and onClick refuses to trade
 * until both are filled. Each leg goes through submit2, which makes sure the stock is in the
 * user's local list before submitTrade2 posts the order. The isoncl1 flag, shared by onClick and
 * the reply callbacks, keeps the hedge from being placed twice unless a leg is rejected.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 个股对冲页面
 */
public class GeGuDuiChong_Activity extends Base_Activity  {
	private String price;// 跳转到Activity时需要传入的参数
	private TextView duichong_code;// 代码框
	private TextView duichong_code2;// 代码框
	TextView duichong_jiage;// 价格框
	TextView duichong_jiage2;// 价格框
	private TextView duichong_type;// 买入卖出框
	private TextView duichong_type2;// 买入卖出框
	private EditText count;// 数量框
	private TextView duichong_name;// 名称框
	private TextView duichong_name2;// 名称框
	private TextView count2;// 数量框
	private Button jiaoyi;// 交易按钮
	/**
	 * The two hedged stock codes, fixed in onCreate; code is the first leg, code2 the second.
	 */
	private String code, code2;
	String name;
	/**
	 * Holds the most recent stock detail returned by either price request in initData.
	 */
	Stock_Obj obj;
	/**
	 * True while the hedge may still be placed; onClick clears it and a rejected leg in
	 * submitTrade2 sets it again.
	 */
	private boolean isoncl1 = true;

	/**
	 * Computes p1 × n1 / p2, truncates it to an int, then integer-divides by 100 and multiplies
	 * back, rounding down to whole lots of 100. Example: 5.00 × 1000 / 6.00 = 833.33 → 833 → 8 →
	 * "800". Results under 100 come back as "0", which onClick rejects. A non-numeric argument
	 * makes Float.parseFloat throw NumberFormatException.
	 */
	private String countshu(final String p1, final String n1, final String p2) {
		String result = String.valueOf((int) ((Float.parseFloat(p1) * Float
				.parseFloat(n1) / Float.parseFloat(p2))) / 100);
		if (result.equals("0")){
			return result;
		} else {
			return String.valueOf(Integer.parseInt(result) * 100);
		}
	}

	/*
	 * type : 交易类型 price : 交易价格 count : 交易数量 code : 交易股票
	 */
	private void submit(final String type, final String price,
			final String count, final String code) {
		// This is the login id kept in the preferences file; an empty or missing id means no one
		// is logged in, so nothing is sent.
		final String id = PreferenceUtils.getPrefString(this.appContext,"com.investors.version_preferences", MODE_PRIVATE, "id",null);
		if (TextUtils.isEmpty(id)) {
			T.showShort(this.getApplicationContext(), "请先登录！");
		} else {
			final DBStockUtil dbstock = new DBStockUtil(appContext,id);
			
			// A stock missing from this user's local list is first added through AddMyStocks, and
			// the trade is only posted after that call replies "True".
			if (!dbstock.searchStockCode(code)) {// 判断代码是否存在
				// Without a connection the missing-stock branch does nothing, and no message is
				// shown.
				if(appContext.NetConnect())
					appContext.AddMyStocks(id, code, "1").setDataDownloadListener(new UserApiLoadObjResultListener() {

						@Override
						public void loadObjResult(final User_ObjResult result) {
							if(result==null)return;
							User_Obj mStockObj =result.getR1();

						   String returnCode = mStockObj.getResult();
						   String return_message = mStockObj.getMsg();
						   String rzrq        = mStockObj.getRzrq();
						   
						   if(TextUtils.equals("True", returnCode)){
								// The new local row takes the current largest order index and the
								// rzrq value returned by the server.
								int maxOrderIndex = dbstock.searchMaxOrderIndex();
								dbstock.addStock(code, maxOrderIndex, 0, rzrq, "NO", "1");
								
								submitTrade(id, price, type, count, code);
						   }
						}
					});
			} else{
				submitTrade(id, price, type, count, code);
			}
		}
	}
	
	private void submit2(final String type, final String price,
			final String count, final String code) {
		// Follows the same flow as submit but ends in submitTrade2, so an accepted leg neither
		// leaves the screen nor shows a message; onClick uses this for both legs.
		final String id = PreferenceUtils.getPrefString(this.appContext,"com.investors.version_preferences", MODE_PRIVATE, "id",null);
		if (TextUtils.isEmpty(id)) {
			T.showShort(this.getApplicationContext(), "请先登录！");
		} else {
			final DBStockUtil dbstock = new DBStockUtil(appContext,id);
			
			if (!dbstock.searchStockCode(code)) {// 判断代码是否存在
				if(appContext.NetConnect())
					appContext.AddMyStocks(id, code, "1").setDataDownloadListener(new UserApiLoadObjResultListener() {

						@Override
						public void loadObjResult(final User_ObjResult result) {
							if(result==null)return;
							User_Obj mStockObj =result.getR1();

						   String returnCode = mStockObj.getResult();
						   String return_message = mStockObj.getMsg();
						   String rzrq        = mStockObj.getRzrq();
						   
						   if(TextUtils.equals("True", returnCode)){
								int maxOrderIndex = dbstock.searchMaxOrderIndex();
								dbstock.addStock(code, maxOrderIndex, 0, rzrq, "NO", "1");
								
								submitTrade2(id, price, type, count, code);
						   }
						}
					});
			} else{
				submitTrade2(id, price, type, count, code);
			}
		}
	}
	
	/**
	 * Posts one order dated today. When the server answers "True", it opens
	 * Stock_Position_Activity for the traded code and closes this screen. The server message is
	 * shown either way.
	 */
	final void submitTrade(final String id, final String price,
			final String type, final String count, final String code) {
		String type_id = "";
		// Two label sets share ids. Ordinary and margin labels map to 1–6, while the open/close
		// labels map to 1–4. Any other text is sent unchanged as the type id.
		if (TextUtils.equals("普通买入", type)) {
			type_id = "1";
		} else if (TextUtils.equals("普通卖出", type)) {
			type_id = "2";
		} else if (TextUtils.equals("融资买入", type)) {
			type_id = "3";
		} else if (TextUtils.equals("卖券还款", type)) {
			type_id = "4";
		} else if (TextUtils.equals("融券卖出", type)) {
			type_id = "5";
		} else if (TextUtils.equals("买券还券", type)) {
			type_id = "6";
		} else if (TextUtils.equals("买入开仓", type)) {
			type_id = "1";
		} else if (TextUtils.equals("卖出平仓", type)) {
			type_id = "2";
		} else if (TextUtils.equals("卖出开仓", type)) {
			type_id = "3";
		} else if (TextUtils.equals("买入平仓", type)) {
			type_id = "4";
		} else {
			type_id = type;
		}

		// Uses the device's default locale and time zone, so this is the phone's local calendar
		// day.
		final String date = new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date(System.currentTimeMillis()));
		// Checked before any request, so an empty price or count only produces a toast.
		if (TextUtils.isEmpty(price) || TextUtils.isEmpty(count)) {
			T.showShort(this, "请填写价格或数量！");
		} else {
			if(appContext.NetConnect())
				appContext.AddStockTrad(id, code, type_id, price, count, date)
					.setDataDownloadListener(new UserApiLoadObjResultListener() {

						@Override
						public void loadObjResult(final User_ObjResult result) {
							if(result==null)return;
							User_Obj mStockObj =result.getR1();

						   String returnCode = mStockObj.getResult();
						   String return_message = mStockObj.getMsg();

						   
						   if(TextUtils.equals("True", returnCode)){
								Intent intent = new Intent(GeGuDuiChong_Activity.this,Stock_Position_Activity.class);
								// name comes from the NAME extra of the launching intent and is
								// null if that extra was not supplied.
								intent.putExtra("STOCKNAME",name);intent.putExtra("STOCKCODE",code);
								startActivity(intent);
								GeGuDuiChong_Activity.this.finish();
							}
						   T.showShort(GeGuDuiChong_Activity.this, return_message);
						   return;
						}
					});
		}
	}
	
	/**
	 * Posts the same request as submitTrade. The reply triggers no navigation; a rejected leg shows
	 * the server message and lets the hedge be placed again.
	 */
	final void submitTrade2(final String id, final String price,
			final String type, final String count, final String code) {
		// Type mapping, date and empty checks are the same as in submitTrade; only the reply
		// handling differs.
		String type_id = "";
		if (TextUtils.equals("普通买入", type)) {
			type_id = "1";
		} else if (TextUtils.equals("普通卖出", type)) {
			type_id = "2";
		} else if (TextUtils.equals("融资买入", type)) {
			type_id = "3";
		} else if (TextUtils.equals("卖券还款", type)) {
			type_id = "4";
		} else if (TextUtils.equals("融券卖出", type)) {
			type_id = "5";
		} else if (TextUtils.equals("买券还券", type)) {
			type_id = "6";
		} else if (TextUtils.equals("买入开仓", type)) {
			type_id = "1";
		} else if (TextUtils.equals("卖出平仓", type)) {
			type_id = "2";
		} else if (TextUtils.equals("卖出开仓", type)) {
			type_id = "3";
		} else if (TextUtils.equals("买入平仓", type)) {
			type_id = "4";
		} else {
			type_id = type;
		}

		final String date = new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date(System.currentTimeMillis()));
		if (TextUtils.isEmpty(price) || TextUtils.isEmpty(count)) {
			T.showShort(this, "请填写价格或数量！");
		} else {
			if(appContext.NetConnect())
				appContext.AddStockTrad(id, code, type_id, price, count, date)
					.setDataDownloadListener(new UserApiLoadObjResultListener() {

						@Override
						public void loadObjResult(final User_ObjResult result) {
							if(result==null)return;
							User_Obj mStockObj =result.getR1();

						   String returnCode = mStockObj.getResult();
						   String return_message = mStockObj.getMsg();
						   // The reply always arrives after onClick has already set isoncl1 to
						   // false, so this reset is what takes effect.
						   if(!TextUtils.equals("True", returnCode)){
								isoncl1 = true;
								T.showShort(GeGuDuiChong_Activity.this, return_message);
						   }
						}
					});
		}
	}

	@Override
	public void initData() {
		super.initData();

		// Both price requests return asynchronously; until they do, the price views stay empty and
		// onClick refuses to trade. The codes match the ones set in onCreate and initView.
		appContext.GetStockDetail("600016").setDataDownloadListener(
				new StockApiLoadObjResultListener() {

					@Override
					public void loadObjResult(
							final Stock_ObjResult result) {
						if(result==null)return;
						// Both callbacks write obj, so after both return it holds whichever detail
						// arrived last.
						obj = result.getR1();
						duichong_jiage.setText(obj.getPrice());
						

					}
				});
		
		appContext.GetStockDetail("601398").setDataDownloadListener(
				new StockApiLoadObjResultListener() {

					@Override
					public void loadObjResult(
							final Stock_ObjResult result) {
						if(result==null)return;
						obj = result.getR1();
						duichong_jiage2.setText(obj.getPrice());
					}
				});
	}

	@Override
	public void initView(final Activity act) {
		super.initView(act);

		this.setTitleLeftImageBack();
		this.setTitle("个股对冲", false);

		// Names and codes are fixed to the two hedged stocks, and the price views are left for
		// initData to fill.
		this.duichong_name = (TextView) act.findViewById(R.id.gegu_duichong_name_spinner);
		duichong_name.setText("民生银行");
		this.duichong_name2 = (TextView) act.findViewById(R.id.gegu_duichong_name2_spinner);
		duichong_name2.setText("工商银行");
		this.duichong_code = (TextView) act.findViewById(R.id.duichong_code_spinner);
		duichong_code.setText("600016");
		this.duichong_code2 = (TextView) act.findViewById(R.id.duichong_code2_spinner);
		duichong_code2.setText("601398");
		this.duichong_jiage = (TextView) act.findViewById(R.id.duichong_jiage_spinner);
		this.duichong_jiage2 = (TextView) act.findViewById(R.id.duichong_jiage2_spinner);
		this.duichong_type = (TextView) act.findViewById(R.id.duichong_type_spinner);
		this.duichong_type2 = (TextView) act.findViewById(R.id.duichong_type2_spinner);
		this.count = (EditText) act.findViewById(R.id.duichong_count_spinner);
		this.count2 = (TextView) act.findViewById(R.id.duichong_count2_spinner);
		
		// 获得焦点时清空提示文字，失去焦点时恢复
		count.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Gaining focus saves the current hint in the view's tag and blanks it. Losing
				// focus restores the hint from the tag, so the tag must already hold the hint
				// saved on a focus gain.
				final EditText t = (EditText)v;
				
				if(!hasFocus)
					t.setHint(t.getTag().toString());
				else{
					t.setTag(t.getHint().toString());
					t.setHint("                ");
				}
			}
		});

		this.jiaoyi = (Button) act.findViewById(R.id.duichong_jiaoyi_spinner);
		// The activity itself handles this click in onClick.
		this.jiaoyi.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		super.onClick(v);
		// Read once up front, but only checked in the trade branch, after the quantity checks.
		final String id = PreferenceUtils.getPrefString(this.appContext,"com.investors.version_preferences", MODE_PRIVATE, "id",null);
		switch (v.getId()) {
		case R.id.duichong_jiaoyi_spinner:
			
			if(this.duichong_jiage.getText().equals("")){T.showShort(GeGuDuiChong_Activity.this, "价格正在加载中！");break;}
			if(this.duichong_jiage2.getText().equals("")){T.showShort(GeGuDuiChong_Activity.this, "价格正在加载中！");break;}
			// The hedge is placed at most once per screen instance, unless the server rejects a leg.
			if (isoncl1) {
				if (this.count2.getText().toString().equals("")){T.showShort(this, "数量不能为空");break;}
				if (this.count.getText().toString().equals("")){T.showShort(this, "数量不能为空");break;}
				// Quantities are parsed as floats, so "100.0" passes both checks while "150" fails
				// the multiple-of-100 rule.
				if (Float.parseFloat(this.count.getText().toString()) == 0) {T.showShort(this, "交易数量不能为0！");break;}
				if (Float.parseFloat(this.count.getText().toString()) % 100 != 0) {T.showShort(this, "交易数量只能是100的倍数！");break;}
				if (TextUtils.isEmpty(id)) {T.showShort(this, "请先登录！");break;}
				// When offline the button does nothing and no message is shown.
				if (!appContext.NetConnect()) {break;}
				// Computed before either leg is submitted, then written into count2, which the
				// second leg reads. Example: price 5.00, count 100, price2 6.00 gives 83, so
				// nothing is sent.
				String coun2 = countshu(this.duichong_jiage.getText().toString(),this.count.getText().toString(),this.duichong_jiage2.getText().toString());
				if (coun2.equals("0")) {T.showShort(this, "交易数量不能为0！");break;}
				// Both legs are sent back to back without waiting for replies; the second reads
				// count2, so setText must run before it.
				submit2(this.duichong_type.getText().toString(), this.duichong_jiage.getText().toString(),
						this.count.getText().toString(), this.code);
				
				this.count2.setText(coun2);
				
				submit2(this.duichong_type2.getText().toString(), this.duichong_jiage2.getText().toString(),
						this.count2.getText().toString(), this.code2);
				// Shown as soon as both requests are sent, before either server reply arrives.
				T.showShort(this,"交易成功，请在【我的持仓】里查看");
				// Set back to true when the server rejects either leg, so the hedge can be retried.
				isoncl1 = false;
			} else {
				T.showShort(this,"交易已经完成，请在【我的持仓】里查看");
			}
			
			break;

		// The title bar's left image closes the screen.
		case R.id.left_image:
			finish();
			break;
		}

	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.price = this.getIntent().getStringExtra("PRICE");
		this.code = "600016";
		this.code2 = "601398";
		// name is passed on to Stock_Position_Activity by submitTrade.
		this.name = this.getIntent().getStringExtra("NAME");
		
		// The layout must be set before initView looks up views, and initView must run before
		// initData, whose callbacks write into those views.
		setContentView(R.layout.activity_gegu_duichong);
		this.initView(this);
		this.initData();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// The page name matches the one given to onPageStart in onResume, so the analytics library
		// can pair the start and end events.
		MobclickAgent.onPageEnd("HedgeScreen");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		MobclickAgent.onPageStart("HedgeScreen");
	    MobclickAgent.onResume(this);
	}

}
