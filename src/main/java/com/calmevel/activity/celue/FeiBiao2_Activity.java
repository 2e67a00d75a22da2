/*
 * Shows a quote for one fixed fund code, places a strategy buy order for it, and opens
 * FeiBiao3_Activity with the resulting order number. onCreate reads the order number and quantity
 * from the intent. initData fetches the current price and fills in the price, quantity and amount.
 * The submit button calls submit2, which needs a stored user id. If the code is not yet in the
 * local holdings table, submit2 adds it on the server and then in the table. It then hands over to
 * submitTrade2, which maps the trade-type label to a code and posts the trade along with the fixed
 * step and close flags.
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
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjResult;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.Const;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FeiBiao2_Activity extends Base_Activity{
	private TextView zhongcang3_name;
	private TextView zhongcang3_code;
	TextView zhongcang3_jiage;
	TextView zhongcang3_jiage2;
	private Button zhongcang3_btn;

	private TextView zhongcang3_type;
	TextView zhongcang3_count,zhongcang3_jine;
	private Button shaohou_btn;

	/**
	 * price is set only by the stock-detail callback, and count comes from the launching intent's
	 * "COUNT" extra. Both stay null until then, and submitTrade2 rejects a null or empty price or
	 * count.
	 */
	String price,count;
	Stock_Obj obj;
	private String name,code;
	private String xianjin;
	private User_Obj obj2;
	/**
	 * These fixed values go unchanged into every request in submitTrade2. orderNum is replaced in
	 * onCreate by the "ONUM" extra, which is null if the extra is absent.
	 */
	private String tradeType="11";
	private String tradeStep="2";
	private String isClose="1";
	private String orderNum="0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhongcang_sumbit_feibiao);
		orderNum = getIntent().getStringExtra("ONUM");
		count=getIntent().getStringExtra("COUNT");
		// The instrument is fixed here and not read from the intent, and initData requests the
		// detail for this same code.
		code="510300";
		name="300ETF";
		initView(this);
		initData();
	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitleLeftImageBack();
		setTitle("购买非标的股", false);

		zhongcang3_name = (TextView) activity.findViewById(R.id.zhongcang3_name);
		zhongcang3_code = (TextView) activity.findViewById(R.id.zhongcang3_code);
		zhongcang3_jiage = (TextView) activity.findViewById(R.id.zhongcang3_jiage);
		zhongcang3_jiage2 = (TextView) activity.findViewById(R.id.zhongcang3_jiage2);
		zhongcang3_btn = (Button) activity.findViewById(R.id.zhongcang3_btn);
		zhongcang3_btn.setOnClickListener(this);

		zhongcang3_count = (TextView) activity.findViewById(R.id.zhongcang3_count);
		zhongcang3_type = (TextView) activity.findViewById(R.id.zhongcang3_type);
		zhongcang3_jine = (TextView) activity.findViewById(R.id.zhongcang3_jine);
		shaohou_btn=(Button) activity.findViewById(R.id.shaohoukaitong);
		shaohou_btn.setOnClickListener(this);
	}

	@Override
	public void initData() {
		super.initData();

		zhongcang3_name.setText(name);
		zhongcang3_code.setText(code);
		// The price, quantity and amount views are filled only when this asynchronous request
		// returns a non-null result. Until then they keep their layout values.
		appContext.GetStockDetail("510300").setDataDownloadListener(
				new StockApiLoadObjResultListener() {

					@Override
					public void loadObjResult(Stock_ObjResult result) {
						if (result != null) {
							obj = result.getR1();
							price=obj.getPrice();
							zhongcang3_jiage.setText(price);
							zhongcang3_jiage2.setText(price);
							zhongcang3_count.setText(count);
							// Amount is quantity times price, shown to two decimals. For example,
							// count "100" and price "3.456" give 345.6, displayed as "￥345.60".
							float count2=Float.parseFloat(count);
							float price2=Float.parseFloat(price);
							DecimalFormat   formatter   =   new    DecimalFormat   ("#0.00");  
							zhongcang3_jine.setText("￥"+formatter.format(count2*price2));
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.top_back_btn:
			finish();
			break;
		case R.id.zhongcang3_btn:
			// Submission is refused, with a wait message, while the code field still reads the
			// "--" placeholder.
			if(zhongcang3_code.getText().toString().equals("--")){
				T.showShort(this, "数据正在加载中,请稍后");
				break;
			}	
			// The progress shown here is cancelled when the trade result arrives, or when the
			// submission cannot go on.
			appContext.showProgress(this,false);
			// The trade-type label, quantity and code are read from the views at click time, while
			// price comes from the field filled by the detail callback.
			submit2(zhongcang3_type.getText().toString(),price,zhongcang3_count.getText().toString(),zhongcang3_code.getText().toString());
		    break;
		case R.id.shaohoukaitong:
			// Sets the shared flag Const.CCQH2 to 1 before opening Main_Activity, the same step
			// FeiBiao3_Activity takes on confirm.
			Const.CCQH2=1;
			Intent intent2=new Intent(this,Main_Activity.class);
			startActivity(intent2);
			break;
		}
	}

	/**
	 * Requires a user id stored under key "id". A code already in the local holdings table goes
	 * straight to submitTrade2. Otherwise the trade is sent only after the server add reports
	 * "True" and the local insert is done. With no network connection the progress is cancelled
	 * and no message is shown.
	 */
	private void submit2(final String jiaoyiType,final String price2,final String count2,final String code2){
		String USER_TOKEN = PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences",
				Context.MODE_PRIVATE, "id", null);
		final String userid=USER_TOKEN;
		if(TextUtils.isEmpty(USER_TOKEN)){
			appContext.cancelProgress();
			T.showShort(getApplicationContext(), "请先登录！");
			return;	
		}
		//判断持仓是否有该股票，如果没有就加入持仓
		final DBStockUtil dbStockUtil=new DBStockUtil(appContext,USER_TOKEN);
		if(!dbStockUtil.searchStockCode(code2)){
			if (appContext.NetConnect()) {
				appContext.AddMyStocks(USER_TOKEN, code2,"1").setDataDownloadListener(new
						UserApiLoadObjResultListener()
						{
							@Override
							public void loadObjResult(User_ObjResult result)
							{
								if (result != null)
								{
									User_Obj obj = result.getR1();
									String _result = obj.getResult();
									String _error  = obj.getMsg();
									String rzrqMark=obj.getRzrq();
									if (TextUtils.equals("True",_result))
									{
										// The locally added stock gets the table's current highest
										// order index and the rzrq mark returned by the server.
										int maxIndex=dbStockUtil.searchMaxOrderIndex();
										dbStockUtil.addStock(code2, maxIndex, 0, rzrqMark, "NO","1");
										submitTrade2(userid,price2,jiaoyiType,count2,code2);
									}else{
										appContext.cancelProgress();
										T.showShort(FeiBiao2_Activity.this, _error);
									}
								}else{
									appContext.cancelProgress();
									T.showShort(FeiBiao2_Activity.this, "提交失败，请稍后重试");
								}
							}
						});
			}else{
				appContext.cancelProgress();
			}
		}else{
			submitTrade2(userid,price2,jiaoyiType,count2,code2);
		}
	}
	/**
	 * Converts the trade-type label to a numeric code, stamps today's date and posts the trade. On
	 * a "True" result it opens FeiBiao3_Activity with the order number the server returns.
	 */
	final void submitTrade2(String userid,String price2,String jiaoyiType,String count2,String code2)
	{   
		String jylx=jiaoyiType;
		// Ten labels map to six codes, and the four position labels reuse 1 to 4. For example, the
		// open-long label yields "1", just like the plain buy label. An unmatched label is sent
		// unchanged.
		if(TextUtils.equals("普通买入",jylx)){
			jylx="1";
		}else if(TextUtils.equals("普通卖出",jylx)){
			jylx="2";
		}else if(TextUtils.equals("融资买入",jylx)){
			jylx="3";
		}else if(TextUtils.equals("卖券还款",jylx)){
			jylx="4";
		}else if(TextUtils.equals("融券卖出",jylx)){
			jylx="5";
		}else if(TextUtils.equals("买券还券",jylx)){
			jylx="6";
		}else if(TextUtils.equals("买入开仓",jylx)){
			jylx="1";
		}else if(TextUtils.equals("卖出平仓",jylx)){
			jylx="2";
		}else if(TextUtils.equals("卖出开仓",jylx)){
			jylx="3";
		}else if(TextUtils.equals("买入平仓",jylx)){
			jylx="4";
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// The trade date is the device's current local date in yyyy-MM-dd form.
		String date = sdf.format(new Date(System.currentTimeMillis()));
		final String tradeDate=date;
		// This check runs after the type mapping, so a price still null because the detail request
		// has not returned stops the submission here.
		if(TextUtils.isEmpty(price2)||TextUtils.isEmpty(count2)){
			appContext.cancelProgress();
			T.showShort(this, "请填写价格或数量！");
			return;
		}
		if (appContext.NetConnect())
		{
			appContext.AddCelveStockTrade(userid,code2,
					jylx,price2,count2,tradeDate,tradeType,tradeStep,isClose,orderNum).setDataDownloadListener(
							new UserApiLoadObjResultListener()
							{
								@Override
								public void loadObjResult(User_ObjResult result)
								{
									if(result!=null){
									User_Obj obj = result.getR1();
									String _result = obj.getResult();
									String _error  = obj.getMsg();					
									String _orderNum=obj.getOrderNum();
									if(TextUtils.equals("True",_result))
									{
										Intent intent = new Intent(FeiBiao2_Activity.this, FeiBiao3_Activity.class);
										intent.putExtra("ONUM",_orderNum);
										// Progress is cancelled before the next screen starts, and
										// this activity stays on the back stack beneath it.
										appContext.cancelProgress();
										startActivity(intent);
									}else{
										appContext.cancelProgress();
										T.showShort(FeiBiao2_Activity.this, _error);
									}	
								}else{
									appContext.cancelProgress();
									T.showShort(FeiBiao2_Activity.this, "提交失败，请稍后重试");
								}
							}
	});
		}else{
			appContext.cancelProgress();
		}
	}     	
}
