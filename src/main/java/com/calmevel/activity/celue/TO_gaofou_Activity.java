/*
 * Shows one stock passed in through the PRICE, CODE and NAME intent extras and lets the user enter
 * a quantity, recomputing the amount as quantity × price on every edit. The trade button checks
 * the quantity and shows a progress dialog, then calls submit2. submit2 makes sure the stock is in
 * the user's local stock list, adding it on the server and then locally if it is missing, before
 * calling submitTrade2. submitTrade2 sends the trade with this screen's fixed trade fields and, on
 * success, opens TO_gaofou3_Activity with the returned order number. Each branch that ends the
 * flow cancels the progress dialog.
 */
package com.calmevel.activity.celue;

import android.app.Activity;
import android.content.Context;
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
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TO_gaofou_Activity extends Base_Activity{

	//数量
	EditText t02_edit1;
	//价格
	String price;
	//名称
	private TextView t02_name;
	//代码
	private TextView t02_code;
	//价格
	private TextView t02_jiage;
	private TextView t02_jiage2;
	//类型
	private TextView t02_type;
	//金额
	TextView t02_jine;
	//交易按钮
	private Button t02_btn;
	private List<User_Obj> obj;
	private String code;
	private String name;
 
	//交易数据
	private String tradeType = "7";   //交易类型
	private String tradeStep = "2";   //交易步骤
	private String isClose = "0";   //是否平仓 否
	private String celvOrderNum = "0";
	
	//股票不在自选中时先加入自选，再提交交易
	private void submit2(String type, String price, String wt, final String dm) {
		// The user id is read from preferences with a null default; a null or empty id means no
		// logged-in user, so the flow stops with a login prompt.
		final String userId = PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences",
				Context.MODE_PRIVATE, "id", null);
		if (TextUtils.isEmpty(userId)) {
			appContext.cancelProgress();
			T.showShort(getApplicationContext(), "请先登录！");
		} else {
			final DBStockUtil dbUtil = new DBStockUtil(appContext,userId);
			
			// If searchStockCode finds the code, the trade goes straight out; otherwise the server
			// add must succeed first and the local row is written before the trade.
			if(!dbUtil.searchStockCode(dm))
			{
				if (!appContext.NetConnect()) {
					appContext.cancelProgress();
					return;
				}
				final String tempRzrq = "1";
				appContext.AddMyStocks(userId, dm,tempRzrq).setDataDownloadListener(new UserApiLoadObjResultListener() {
					@Override
					public void loadObjResult(User_ObjResult datas) {
						if (datas != null) {
							User_Obj free = datas.getR1();
							String result = free.getResult();
							free.getMsg();
							// The rzrq value stored locally is the one the server returns, not the
							// tempRzrq that was sent.
							String rzrq = free.getRzrq();
							if (TextUtils.equals("True", result)) {
								int orderIndex = dbUtil.searchMaxOrderIndex();
								
								dbUtil.addStock(dm, orderIndex,0, rzrq,"NO","1");
								
								// The trade is submitted only from inside this callback, so it
								// never runs before the server has confirmed the add.
								submitTrade2(userId, price, type, wt, dm);
							} else {
								appContext.cancelProgress();
								T.showShort(TO_gaofou_Activity.this, free.getMsg());
							}
						} else {
							appContext.cancelProgress();
						}
					}
				});
			}
			else
			{
				submitTrade2(userId, price, type, wt, dm);
			}
		}
	}
	
	//提交交易
	final void submitTrade2(String userId, String price, String type,
			String wt, String dm) {
		// Maps the type label to a code; a label that matches none of the branches is sent
		// unchanged, and some labels share a code, e.g. "普通买入" and "买入开仓" both become "1".
		String newType = type;
		//普通买入
		if (TextUtils.equals("普通买入", type)) {
			newType = "1";
		} 
		//普通卖出
		else if (TextUtils.equals("普通卖出", type)) {
			newType = "2";
		}
		//融资买入
		else if (TextUtils.equals("融资买入", type)) {
			newType = "3";
		}
		//卖券还款
		else if (TextUtils.equals("卖券还款", type)) {
			newType = "4";
		}
		//融券卖出
		else if (TextUtils.equals("融券卖出", type)) {
			newType = "5";
		}
		//买券还券
		else if (TextUtils.equals("买券还券", type)) {
			newType = "6";
		}
		//买入开仓
		else if (TextUtils.equals("买入开仓", type)) {
			newType = "1";
		}
		//卖出平仓
		else if (TextUtils.equals("卖出平仓", type)) {
			newType = "2";
		}
		//卖出开仓
		else if (TextUtils.equals("卖出开仓", type)) {
			newType = "3";
		}
		//买入平仓
		else if (TextUtils.equals("买入平仓", type)) {
			newType = "4";
		}
		
		// The trade date is today's date as year-month-day in the device's default time zone.
		String jiao = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
		
		// price comes from the PRICE extra and wt from the quantity field, so either one being
		// empty stops the submission with a prompt.
		if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(wt)) {
			if (!appContext.NetConnect()) {
				appContext.cancelProgress();
				return;
			}
			appContext.AddCelveStockTrade(userId, dm, newType, price, wt, jiao, tradeType, tradeStep, isClose, celvOrderNum)
			.setDataDownloadListener(new UserApiLoadObjResultListener() {
				@Override
				public void loadObjResult(User_ObjResult datas) {
					if (datas != null) {
						User_Obj free = datas.getR1();
						String result = free.getResult();
						if (TextUtils.equals("True",
								result)) {
							// The server's order number is passed on as the ONUM extra; this
							// screen is not finished, so Back returns to it.
							Intent intent = new Intent(TO_gaofou_Activity.this,TO_gaofou3_Activity.class);
							intent.putExtra("ONUM", free.getOrderNum());
							appContext.cancelProgress();
							startActivity(intent);
						}
						else{
							appContext.cancelProgress();
							T.showShort(TO_gaofou_Activity.this, free.getMsg());
						}
					} else {
						appContext.cancelProgress();
					}
				}
			});
		}else{
			appContext.cancelProgress();
			T.showShort(TO_gaofou_Activity.this,"请填写价格或数量！");
		}
	}
	
	/**
	 * 初始化数据
	 */
	@Override
	public void initData(){
		
		super.initData();
		t02_name.setText(name);
		t02_code.setText(code);
		t02_jiage.setText("￥"+price);
	    t02_jiage2.setText("￥"+price);
	}
	
	/**
	 * 初始化控件
	 */
	@Override
	public void initView(Activity activity){
		super.initView(activity);
		//初始化标题栏
		this.setTitleLeftImageBack();
		this.setTitle("T+0交易", false);
		
		t02_name = (TextView) activity.findViewById(R.id.t02_name);
		t02_code = (TextView) activity.findViewById(R.id.t02_code);
		
		t02_jiage = (TextView) activity.findViewById(R.id.t02_jiage);
		t02_jiage2 = (TextView) activity.findViewById(R.id.t02_jiage2);
		//交易按钮
		t02_btn = (Button) activity.findViewById(R.id.t02_btn);
		// Clicks on the trade button are handled by this class's onClick.
		t02_btn.setOnClickListener(this);
		t02_edit1 = (EditText) activity.findViewById(R.id.t02_edit1);
		
		t02_type = (TextView)activity.findViewById(R.id.t02_type);
		t02_jine = (TextView) activity.findViewById(R.id.t02_jine);
		//数量变化时重新计算金额
        t02_edit1.addTextChangedListener(new TextWatcher(){
 
			@Override
			public void afterTextChanged(Editable s) {
				// An empty field leaves the last amount shown; e.g. "300" at price "12.5" gives
				// 300 × 12.5 = 3750.0, shown as "￥3750.0".
				if(!t02_edit1.getText().toString().equals("")){
					Float.parseFloat(t02_edit1.getText().toString());
					float n = Float.parseFloat(s.toString());
					float o = Float.parseFloat(price);
					float j = n*o;
					t02_jine.setText("￥"+j);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
             
        });
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.image_back:
			finish();
			break;
			
			case R.id.t02_btn:
				// Checks run in order: empty, then zero, then the remainder by 100, e.g. "250"
				// leaves 50 and is rejected, while "300" passes.
				if(t02_edit1.getText().toString().equals("")){
					T.showShort(TO_gaofou_Activity.this, "数量不能为空");
				}else if(Float.parseFloat(t02_edit1.getText().toString()) == 0){
					T.showShort(TO_gaofou_Activity.this, "交易数量不能为0！");
				}else if(Float.parseFloat(t02_edit1.getText().toString())%100 !=0){
					T.showShort(TO_gaofou_Activity.this,"交易数量只能是100的倍数！");
				}
				else{
				appContext.showProgress(TO_gaofou_Activity.this, false);
                // This class never sets t02_type, so the type label is whatever text that view
                // already holds.
                submit2(t02_type.getText().toString(), price, t02_edit1.getText().toString(),t02_code.getText().toString());
				}
				break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_to_gaofou);
		// The extras must be read before initView and initData, because initData displays them and
		// the quantity watcher multiplies by price.
		price = getIntent().getStringExtra("PRICE");
		code = getIntent().getStringExtra("CODE");
		name = getIntent().getStringExtra("NAME");
		initView(TO_gaofou_Activity.this);
		initData();
	}
	
}
