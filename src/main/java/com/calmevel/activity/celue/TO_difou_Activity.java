/*
 * Shows a stock passed in by the launching intent and lets the user enter a buy quantity and pick
 * a buy type, then places a T+0 order for it. onCreate reads price, code and name from the intent
 * before initView wires the views and listeners and initData fills them. A submit click validates
 * the quantity, shows a progress indicator and calls submit2. submit2 makes sure the stock is in
 * the user's local stock table, adding it on the server first when absent, before submitTrade2
 * sends the trade. Each outcome of that chain cancels the progress indicator, and a successful
 * trade also opens the next screen.
 */
package com.calmevel.activity.celue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.calmevel.adapter.AZSAdapter;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TO_difou_Activity extends Base_Activity {
	private TextView t02_name,t02_code;
	private TextView t02_jiage,t02_jiage2;
	TextView t02_type;
	private Button t02_btn;
	private String code,name;
	
	String price;

	/**
	 * Fixed request fields sent with every trade from this screen; none is reassigned here, so
	 * this screen always submits tradeType "5", tradeStep "2", isClose "0" and order number "0".
	 */
	private String tradeType = "5";
	private String tradeStep = "2";
	private String isClose = "0";
	private String celvOrderNum = "0";
	
	private List<User_Obj> obj;
	EditText t02_edit1;
	TextView t02_jine;
	
	/**
	 * Runs after initView, so the views are already found; price comes straight from the intent,
	 * so a price extra of "10.5" shows as "￥10.5" in both price views.
	 */
	@Override
	public void initData() {
		super.initData();
		
		t02_name.setText(name);
		t02_code.setText(code);
		t02_jiage.setText("￥" + price);
		t02_jiage2.setText("￥" + price);
	}
	
	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		
		setTitleLeftImageBack();
		setTitle("T+0交易", false);
		
		t02_name = (TextView) activity.findViewById(R.id.t02_name);
		t02_code = (TextView) activity.findViewById(R.id.t02_code);
		
		t02_jiage = (TextView) activity.findViewById(R.id.t02_jiage);
		t02_jiage2 = (TextView) activity.findViewById(R.id.t02_jiage2);
		
		t02_btn = (Button) activity.findViewById(R.id.t02_btn);
		t02_btn.setOnClickListener(this);
		t02_edit1 = (EditText) activity.findViewById(R.id.t02_edit1);
		
		t02_type = (TextView) activity.findViewById(R.id.t02_type);
		t02_type.setOnClickListener(this);
		
		t02_jine = (TextView) activity.findViewById(R.id.t02_jine);
		
		// Swaps the hint out while the field has focus: on gaining focus the current hint is saved
		// in the view tag and replaced with blank spaces, and on losing focus the saved tag is put
		// back as the hint. Losing focus reads the tag, so it depends on an earlier focus gain
		// having set it.
		t02_edit1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            /**
             *回调函数：hasFocus为true表示取得焦点；为false表示失去焦点。 
             */
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                    EditText focuEdi = (EditText) v;
                    String context = "";
                    if(!hasFocus){
                            context = focuEdi.getTag().toString();
                            focuEdi.setHint(context);
                    }else{
                            context = focuEdi.getHint().toString();
                            focuEdi.setTag(context);
                            focuEdi.setHint("                              ");
                    }
            }
		});
		
		t02_edit1.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Recomputes the order amount on each edit as quantity times the intent price;
                // entering 200 with price "10.5" gives 2100.0, shown as "￥2100.0". Emptying the
                // field leaves the last amount on screen.
                if (!t02_edit1.getText().toString().equals("")) {
                    Float.parseFloat(t02_edit1.getText().toString());
                    float amount = Float.parseFloat(s.toString())*Float.parseFloat(price);
                    
                    t02_jine.setText("￥"+amount);
                }
            }

		});
		
	}

	CharSequence[] items = null;
	/**
	 * Offers the two buy types and writes the chosen label into the given view; the submit click
	 * later reads that label back, and submitTrade2 maps it to a numeric type code.
	 */
	private void typeDialog(final TextView tv) {
		AlertDialog.Builder builder = new AlertDialog.Builder(TO_difou_Activity.this);
		items = new CharSequence[2];
		items[0] = "普通买入";
		items[1] = "融资买入";
		builder.setAdapter(new AZSAdapter(TO_difou_Activity.this, items),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						tv.setText(items[which]);
					}
				});
		builder.show();
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.retBtnImg:
				finish();
				break;
			case R.id.t02_type:
				typeDialog(t02_type);
				break;
				
			// Quantity must be non-empty, non-zero and a whole multiple of 100: 150 gives 150 %
			// 100 = 50 and is rejected, while 300 passes. Only a passing value shows the progress
			// indicator, which the submit chain is then responsible for cancelling.
			case R.id.t02_btn:
				if(t02_edit1.getText().toString().equals("")){
					T.showShort(TO_difou_Activity.this, "数量不能为空");
					return;
				}
				else if(Float.parseFloat(t02_edit1.getText().toString())==0){
					T.showShort(TO_difou_Activity.this, "交易数量不能为0！");
				}
				else if (Float.parseFloat(t02_edit1.getText().toString()) % 100 != 0) {
					T.showShort(TO_difou_Activity.this, "交易数量只能是100的倍数！");
				}
				else {
					appContext.showProgress(TO_difou_Activity.this, false);
					submit2(t02_type.getText().toString(),price,t02_edit1.getText().toString(),t02_code.getText().toString());
				}
				break;
		}
	}
	
	/**
	 * Reads the logged-in user id from preferences; without one it stops with a login prompt. When
	 * the stock code is not yet in the user's local stock table, it first asks the server to add
	 * it and, on a "True" result, stores it locally with the index from searchMaxOrderIndex and
	 * the rzrq value the server returned, then trades. A stock already present goes straight to
	 * submitTrade2.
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
                                	T.showShort(TO_difou_Activity.this,obj.getMsg());
                                }
                            }
                            else{
                            	appContext.cancelProgress();
                            }
                        }
                    });
                }
                else{
                	// With no network the indicator is cancelled without any message.
                	appContext.cancelProgress();
                }
            }
            else{
            	submitTrade2(userId,price,type,count,code);
            }
        }
	}
	
	/**
	 * Translates the displayed type label into the numeric code the trade request expects, e.g.
	 * "融资买入" becomes "3"; the position-style labels reuse codes 1 to 4, so "买入开仓" and "普通买入" both
	 * send "1". The trade date is today's date formatted as year-month-day.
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
		
		String eweDuring = new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date(System.currentTimeMillis()));
		// Price and count must both be non-empty; a missing intent price ends here with the prompt
		// to fill them in.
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
										// On success the next step receives the server's order
										// number and the displayed type label rather than the
										// numeric code; the indicator is cancelled before the new
										// screen starts.
										Intent intent = new Intent(TO_difou_Activity.this, TO_difou3_Activity.class);
										intent.putExtra("ONUM", obj.getOrderNum());
										intent.putExtra("TYPE", t02_type.getText().toString());
										appContext.cancelProgress();
										TO_difou_Activity.this.startActivity(intent);
									}
									else{
										appContext.cancelProgress();
										T.showShort(TO_difou_Activity.this,obj.getMsg());
									}
								}
								else{
									appContext.cancelProgress();
								}
							}
				});
			} else {
				appContext.cancelProgress();
			}
		} else {
			appContext.cancelProgress();
			T.showShort(TO_difou_Activity.this,"请填写价格或数量！");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.t02);
		
		// Extras are read before initView and initData, because initData shows them and the
		// quantity watcher multiplies by price.
		price = getIntent().getStringExtra("PRICE");
		code = getIntent().getStringExtra("CODE");
		name = getIntent().getStringExtra("NAME");
		
		initView(this);
		initData();
	}
}
