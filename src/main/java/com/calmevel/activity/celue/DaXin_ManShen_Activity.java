/*
 * Screen for trading part of a stock holding. onCreate takes the name, code, price and holding
 * from the Intent. initData shows them and asks the server for the current holding, while typing a
 * quantity updates the order amount as quantity times price. The button runs onClick's checks
 * against the holding passed in, shows a progress dialog and calls submit2. submit2 makes sure the
 * code is in the user's local stock list, adding it on the server and in the local database first
 * if needed, and then calls submitTrade2. submitTrade2 posts the trade and, on success, opens
 * DaXin_ManShen3_Activity with the returned order number.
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
import com.calmevel.asynctask.api.UserApiChiCangObjArrayResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjChi;
import com.calmevel.asynctask.type.User_Objchicang;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DaXin_ManShen_Activity extends Base_Activity{
	private Button t02_btn;
	EditText t02_edit1;
	private TextView t02_jiage,t02_jiage2,t02_name,t02_code,t02_type;
	TextView t02_jine,zhongcang_dingdan1;
	/**
	 * Holding object filled in when the GetOneStockChicang request in initData answers.
	 */
	User_Objchicang obj2;
	private List<User_Obj> obj;
	String price;
	/**
	 * Holding count as text. onCreate replaces it with the "CHICANG" extra, and every holding
	 * check in onClick reads this field.
	 */
	private String chicang = "0";
	private String code;
	private String name;
	/**
	 * This field and the next three are sent unchanged with every trade request in submitTrade2.
	 * This one is the trade type code.
	 */
	private String tradeType = "10";
	private String tradeStep = "2";
	private String isClose = "0";//状态 0 开仓1平仓
	private String celvOrderNum = "0";

    /**
     * Entry point of a submission. It reads the stored user id, then goes straight to submitTrade2
     * when the code is already in the local stock database. Otherwise it first adds the code on
     * the server. Every branch that does not reach submitTrade2 cancels the progress dialog that
     * onClick opened.
     */
    private void submit2(final String type, final String price, final String quantity, final String code) {

        String userId = PreferenceUtils.getPrefString(appContext,
                "com.investors.version_preferences", Context.MODE_PRIVATE,
                "id", null);
        // Without a stored user id nothing is sent: the dialog is closed and a login prompt is
        // shown.
        if (TextUtils.isEmpty(userId)) {
            appContext.cancelProgress();
            T.showShort(getApplicationContext(), "请先登录！");
        }else{

    		DBStockUtil dbstock = new DBStockUtil(appContext,userId);
            // Only codes missing from the user's local table go through the add step.
            if(!dbstock.searchStockCode(code)) {
            	// With no network connection, the else branch below closes the dialog without a
            	// message.
            	if (appContext.NetConnect())  appContext.AddMyStocks(userId,code,"1").setDataDownloadListener(new UserApiLoadObjResultListener() {

                    @Override
                    public void loadObjResult(final User_ObjResult objresult) {    // 获取数据成功
                        if (objresult != null) {
                            User_Obj obj = objresult.getR1();
                            String result = obj.getResult();
                            String message = obj.getMsg();
                            String time = obj.getRzrq();
                            if (TextUtils.equals("True", result)) {

                        		// The local row is written only after the server confirms the add.
                        		// It uses the value from searchMaxOrderIndex and the time taken
                        		// from the response.
                        		int kk = dbstock.searchMaxOrderIndex();
                        		dbstock.addStock(code, kk , 0 , time , "NO" , "1");

                                // The trade is placed only after a successful add. A refused add
                                // shows the server's message and places no trade.
                                submitTrade2(userId, price, type, quantity,code);

                            } else {
                                appContext.cancelProgress();
                                T.showShort(DaXin_ManShen_Activity.this, message);
                            }
                        } else {
                            appContext.cancelProgress();
                        }

                    }   // End loadObjResult

                });
                else appContext.cancelProgress();
            }else{
                submitTrade2(userId, price, type, quantity,code);
            }
        }
    }

    /**
     * Turns the displayed trade label into a numeric code and posts the trade with today's date
     * and this screen's fixed fields.
     */
    final void submitTrade2(String userId, String price, String type, String quantity,String code2) {
        // The first match wins, and a label that matches none is sent as it stands. For example,
        // "卖出平仓" becomes "2", the same code as "普通卖出".
        if (TextUtils.equals("普通买入", type)){
            type = "1";
        }else if(TextUtils.equals("普通卖出", type)){
            type = "2";
        }else if(TextUtils.equals("融资买入", type)){
            type = "3";
        }else if(TextUtils.equals("卖券还款", type)){
            type = "4";
        }else if(TextUtils.equals("融券卖出", type)){
            type = "5";
        }else if(TextUtils.equals("买券还券", type)){
            type = "6";
        }else if (TextUtils.equals("买入开仓", type)) {
            type = "1";
        } else if (TextUtils.equals("卖出平仓", type)) {
            type = "2";
        } else if (TextUtils.equals("卖出开仓", type)) {
            type = "3";
        } else if (TextUtils.equals("买入平仓", type)) {
            type = "4";
        }

        // The date is formatted from the device clock, for example "yyyy-MM-dd" gives a value like
        // 2-digit month and day after the year.
        SimpleDateFormat fDate = new SimpleDateFormat("yyyy-MM-dd");
        String saleDate = fDate.format(new Date(System.currentTimeMillis()));

        // An empty price or quantity closes the dialog and asks for both, with no request made.
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(quantity)) {
            String code = code2;
            if (appContext.NetConnect()) appContext.AddCelveStockTrade(userId,code,type,price,quantity,saleDate,tradeType,tradeStep,isClose,celvOrderNum).setDataDownloadListener(new UserApiLoadObjResultListener() {

                @Override
                public void loadObjResult(final User_ObjResult objresult) {    // 获取数据成功
                    if (objresult != null) {
                        User_Obj obj = objresult.getR1();
                        String result = obj.getResult();
                        if (TextUtils.equals("True", result)) {
                        	// On success the dialog is closed before the next screen opens, and
                        	// the server's order number goes along as "ONUM".
                        	Intent intent = new Intent(DaXin_ManShen_Activity.this,DaXin_ManShen3_Activity.class);
                        	
                            String onum = obj.getOrderNum();
                        	intent.putExtra("ONUM", onum);
                            appContext.cancelProgress();
                            startActivity(intent);

                        }  else {
                            appContext.cancelProgress();
                            T.showShort(DaXin_ManShen_Activity.this, objresult.getR1().getMsg());
                        }
                    } else {
                        appContext.cancelProgress();
                    }
                }   // End loadObjResult
            });
            else appContext.cancelProgress();
        }else{
            appContext.cancelProgress();
            T.showShort(this, "请填写价格或数量！");
        }
    }

	@Override
	public void initData() {
		super.initData();
		t02_name.setText(name);
		t02_code.setText(code);
		t02_jiage.setText("￥"+price);
		t02_jiage2.setText("￥"+price);

	    // Unlike submit2, no login check comes before this request.
	    String userId = PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences", Context.MODE_PRIVATE,"id", null);
        appContext.GetOneStockChicang(userId,code).setDataDownloadListener(new UserApiChiCangObjArrayResultListener() {

            @Override
            public void loadObjArrayResult(User_ObjChi objarray) {    // 获取数据成功
            	if(objarray !=null){
                obj2 = objarray.getR1();
              // Only the display changes here. The chicang field keeps the Intent value, so
              // onClick still checks against that value.
              t02_jine.setText(obj2.getChicang());
            	}
            }   // End loadObjArrayResult

        });
	}
	@Override
	public void initView(Activity rootActivity) {
		super.initView(rootActivity);
		 setTitleLeftImageBack();
		setTitle("打新股", false);
		t02_name = (TextView) rootActivity.findViewById(R.id.t02_name);
		t02_code = (TextView) rootActivity.findViewById(R.id.t02_code);
		t02_jiage = (TextView) rootActivity.findViewById(R.id.t02_jiage);
		t02_jiage2 = (TextView) rootActivity.findViewById(R.id.t02_jiage2);
		t02_btn = (Button) rootActivity.findViewById(R.id.t02_btn);
		t02_btn.setOnClickListener(this);
		
		t02_edit1 = (EditText) rootActivity.findViewById(R.id.t02_edit1);
		t02_type = (TextView) rootActivity.findViewById(R.id.t02_type);
		t02_jine = (TextView) rootActivity.findViewById(R.id.t02_jine);
		zhongcang_dingdan1 = (TextView) rootActivity.findViewById(R.id.zhongcang_dingdan1);
		// Shows the holding passed in until the server's value arrives in initData.
		t02_jine.setText(chicang);

		t02_edit1.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
				// Recomputes the amount on each edit. For example, quantity "200" at price "12.5"
				// gives 2500, shown as "￥2500.00".
				if(!t02_edit1.getText().toString().equals("")){
					float a= Float.parseFloat(t02_edit1.getText().toString());
					float b = Float.parseFloat(editable.toString())*Float.parseFloat(price);
					java.text.DecimalFormat df = new java.text.DecimalFormat("#0.00");
					zhongcang_dingdan1.setText("￥"+df.format(b));
				}
			}
		});
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_left_3:
			finish();
			break;
		case R.id.t02_btn:
			// Checks run in order, and the first failure shows its message and stops. The holding
			// test is an exact string match on "0" or "".
			if(chicang.equals("0") || chicang.equals("")){
				T.showShort(DaXin_ManShen_Activity.this, "您的持仓为空，不能交易");
				return;
			}
			if(t02_edit1.getText().toString().equals("")){
				
				T.showShort(DaXin_ManShen_Activity.this, "数量不能为空");
				return;
			}
			// The quantity may be at most a third of the holding. With chicang "900", 300 passes
			// because it is not above 300, while 400 is refused.
			if(Float.parseFloat(t02_edit1.getText().toString())>(Float.parseFloat(chicang)/3)){
				T.showShort(DaXin_ManShen_Activity.this, "您只能卖出当前持仓数的三分之一");
				return;
			}
			if(Float.parseFloat(t02_edit1.getText().toString())==0){
				
				T.showShort(DaXin_ManShen_Activity.this, "交易数量不能为0！");
				return;
			}
          // Only whole lots pass. 250 leaves 50 and is refused, while 300 passes.
          if(Float.parseFloat(t02_edit1.getText().toString())%100!=0){
				
				T.showShort(DaXin_ManShen_Activity.this, "交易数量只能是100的倍数！");
				return;
			}
			// The dialog shown here is dismissed when the trade request answers, when the inputs
			// are empty, or when submit2 or submitTrade2 cannot go on.
			appContext.showProgress(this, false);
            // The type label comes from t02_type, and the code comes from t02_code, which initData
            // filled from the code field.
            submit2(t02_type.getText().toString(), price, t02_edit1.getText().toString(),t02_code.getText().toString());
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chicang_manshen);
		// The extras are read before initView and initData, because those methods show and use
		// these fields.
		price = getIntent().getStringExtra("PRICE");
		code =  getIntent().getStringExtra("CODE");
		name =  getIntent().getStringExtra("NAME");
		chicang =  getIntent().getStringExtra("CHICANG");
		initView(this);
		initData();
		
	}
}
