/*
 * Screen for placing a hedge trade in one fixed stock code. onCreate takes an order number, a
 * count and a cash value from the Intent. initData fetches the stock's price, works out the share
 * count with countshu and shows the count and the amount. The button calls submit2, which adds the
 * code to the user's stock list on the server and locally when it is missing, then calls
 * submitTrade2. submitTrade2 posts a trade marked as a close, carrying the incoming order number,
 * and opens DuiChong3_Activity on success. The right title button instead sets Const.CCQH2 and
 * opens Main_Activity.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DuiChong2_Activity extends Base_Activity{

	private Button zhongcang3_btn,shaohou_btn;
	TextView zhongcang3_jine,zhongcang3_count,zhongcang3_jiage,zhongcang3_jiage2;
	private TextView zhongcang3_code,
			         zhongcang3_name,zhongcang3_type;
	Stock_Obj obj;
	private List<User_Obj> obj2;
	/**
	 * price stays null until the stock detail request answers. xianjin and count come from the
	 * Intent extras.
	 */
	String price,xianjin,count;
	private String code;
	private String name;
	/**
	 * Fixed values sent with every trade. isClose "1" marks the trade as a close, and celvOrderNum
	 * is replaced in onCreate.
	 */
	private String tradeType = "12";
	private String tradeStep = "2";
	private String isClose = "1";//状态 0 开仓1平仓
	private String celvOrderNum = "0";

    /**
     * Entry point of a submission. It goes straight to submitTrade2 when the code is in the local
     * stock table, and otherwise adds it on the server first. Each branch that stops closes the
     * progress dialog.
     */
    private void submit2(final String type, final String price, final String quantity, final String code) {

        String userId = PreferenceUtils.getPrefString(appContext,
                "com.investors.version_preferences", Context.MODE_PRIVATE,
                "id", null);
        if (TextUtils.isEmpty(userId)) {
            appContext.cancelProgress();
            T.showShort(getApplicationContext(), "请先登录！");
        }else {

    		DBStockUtil dbstock = new DBStockUtil(appContext,userId);
            if(!dbstock.searchStockCode(code)) {
            	if (appContext.NetConnect())  appContext.AddMyStocks(userId,code,"1").setDataDownloadListener(new UserApiLoadObjResultListener() {

                    @Override
                    public void loadObjResult(final User_ObjResult objresult) {    // 获取数据成功
                        if (objresult != null) {
                            User_Obj obj = objresult.getR1();
                            String result = obj.getResult();
                            String message = obj.getMsg();
                            String time = obj.getRzrq();
                            if (TextUtils.equals("True", result)) {

                        		int kk = dbstock.searchMaxOrderIndex();
                        		dbstock.addStock(code, kk , 0 , time , "NO" , "1");

                                submitTrade2(userId, price, type, quantity,code);

                            } else {
                                appContext.cancelProgress();
                                T.showShort(DuiChong2_Activity.this, message);
                            }
                        } else {
                            // A null response closes the dialog and reports the failed add.
                            appContext.cancelProgress();
                            T.showShort(DuiChong2_Activity.this, "添加股票失败");
                        }

                    }   // End loadObjResult

                });
                else appContext.cancelProgress();
            }else{
                submitTrade2(userId, price, type, quantity,code);
            }
        }
    }
    // Number of shares affordable, rounded down to whole lots of 100
    final String countshu(String a ,String b,String c){
    	// Computes a*b/c, truncates it to an int, then keeps only whole hundreds.
    	float aa = Float.parseFloat(a);

		float bb = Float.parseFloat(b);
		float cc = Float.parseFloat(c);
		// Example: a "10", b "2000", c "50" gives 400, so s is 4 and "400" is returned. A result
		// below 100 gives s of 0, returned as "0".
		int s = (int)(aa*bb/cc)/100;
		if(s==0)
				return s+"";
			else
	    		return s*100+"";
    }
    /**
     * Same label-to-code mapping as in the other trade screens. The first match wins, and an
     * unknown label is sent as it stands.
     */
    final void submitTrade2(String userId, String price, String type, String quantity,String code2) {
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

        SimpleDateFormat fDate = new SimpleDateFormat("yyyy-MM-dd");
        String saleDate = fDate.format(new Date(System.currentTimeMillis()));

        // An empty price or quantity, such as an empty count, closes the dialog with a prompt and
        // sends nothing.
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(quantity)) {
            String code = code2;
            // With no network connection, only the dialog is closed.
            if (!appContext.NetConnect()) {
                appContext.cancelProgress();
            } else appContext.AddCelveStockTrade(userId,code,type,price,quantity,saleDate,tradeType,tradeStep,isClose,celvOrderNum).setDataDownloadListener(new UserApiLoadObjResultListener() {

                @Override
                public void loadObjResult(final User_ObjResult objresult) {    // 获取数据成功
                    if (objresult != null) {
                        User_Obj obj = objresult.getR1();
                        String result = obj.getResult();
                        if (TextUtils.equals("True", result)) {
                        	// On success the dialog closes before DuiChong3_Activity opens, and
                        	// the server's order number goes along as "ONUM".
                        	Intent intent = new Intent(DuiChong2_Activity.this,DuiChong3_Activity.class);
                    		
                            String onum = obj.getOrderNum();
                    		intent.putExtra("ONUM", onum);
                            appContext.cancelProgress();
                    		startActivity(intent);

                        }  else {
                            appContext.cancelProgress();
                            T.showShort(DuiChong2_Activity.this, objresult.getR1().getMsg());
                        }
                    } else {
                        appContext.cancelProgress();
                    }
                }   // End loadObjResult
            });
        }else{
            appContext.cancelProgress();
            T.showShort(this, "请填写价格或数量！");
        }
    }
	@Override
	public void initData() {
		super.initData();
		zhongcang3_name.setText(name);
		zhongcang3_code.setText(code);
		
		// Requests the same fixed code that onCreate put into the code field.
		appContext.GetStockDetail("601398").setDataDownloadListener(new StockApiLoadObjResultListener() {

            @Override
            public void loadObjResult(final Stock_ObjResult objresult) {    // 获取数据成功
            	if(objresult !=null){
                obj = objresult.getR1();
               price = obj.getPrice();
                zhongcang3_jiage.setText("￥"+price);
        		zhongcang3_jiage2.setText("￥"+price);
        		// A price of exactly "0" shows a zero count and a zero amount. onClick relies on
        		// the resulting "￥0" text.
        		if(price.equals("0")){
        			zhongcang3_count.setText("0");
        			zhongcang3_jine.setText("￥"+"0");
        		}else{
                    // Affordable count from the Intent's cash value and count at the fetched
                    // price.
                    String counta = countshu(xianjin,count,price);

                    zhongcang3_count.setText(counta);
        			float a = Float.parseFloat(counta);
        			float b = Float.parseFloat(price);
    				java.text.DecimalFormat df = new java.text.DecimalFormat("#0.00");
        			// Example: count "400" at price "50" shows "￥20000.00".
        			zhongcang3_jine.setText("￥"+df.format(a*b));
        		}
            	}
            }   // End loadObjResult

        });
		
		
	}
	@Override
	public void initView(Activity rootActivity) {
		super.initView(rootActivity);
		setTitleLeftImageBack();
		setTitle("个股对冲", false);
		zhongcang3_name = (TextView) rootActivity.findViewById(R.id.zhongcang3_name);
		zhongcang3_code = (TextView) rootActivity.findViewById(R.id.zhongcang3_code);
		zhongcang3_jiage = (TextView) rootActivity.findViewById(R.id.zhongcang3_jiage);
		zhongcang3_jiage2 = (TextView) rootActivity.findViewById(R.id.zhongcang3_jiage2);
		zhongcang3_btn = (Button) rootActivity.findViewById(R.id.zhongcang3_btn);
		zhongcang3_btn.setOnClickListener(this);
		zhongcang3_count = (TextView) rootActivity.findViewById(R.id.zhongcang3_count);
		zhongcang3_type = (TextView) rootActivity.findViewById(R.id.zhongcang3_type);
		zhongcang3_jine = (TextView) rootActivity.findViewById(R.id.zhongcang3_jine);
		// The right title button opens the main screen instead of trading.
		shaohou_btn = (Button) rootActivity.findViewById(R.id.title_right_3);
		shaohou_btn.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_left_3:
			finish();
			break;
		case R.id.title_right_3:
			// Set before Main_Activity starts, so the value is in place when that screen opens.
			Const.CCQH2 = 1;
        	Intent intent2 = new Intent(DuiChong2_Activity.this,Main_Activity.class);
        	startActivity(intent2);
			
			break;
		case R.id.zhongcang3_btn:
			// Refuses to trade while the code view still shows "--".
			if(zhongcang3_code.getText().toString().equals("--")){
				T.showShort(DuiChong2_Activity.this, "数据正在加载中,请稍后");
				return;
			}
			// Matches the text initData writes when the price is "0", so a zero-price stock cannot
			// be submitted.
			if(zhongcang3_jiage2.getText().toString().equals("￥0")){
				T.showShort(DuiChong2_Activity.this, "此股票目前停牌,暂不能交易");
				return;
			}
			// The progress shown here is dismissed once the trade request answers, or when the
			// submission cannot go on.
			appContext.showProgress(this, false);
            // The quantity is the count computed in initData, not user input.
            submit2(zhongcang3_type.getText().toString(), price, zhongcang3_count.getText().toString(),zhongcang3_code.getText().toString());
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chicang_dongjie);
		// The incoming order number replaces the default "0" and is sent as the last field of the
		// trade.
		celvOrderNum = getIntent().getStringExtra("ONUM");
		count =  getIntent().getStringExtra("COUNT");
		xianjin =  getIntent().getStringExtra("JIAGE");
		// The code and name are fixed here and are not read from the Intent.
		code = "601398";
		name = "工商银行";
		initView(this);
		initData();
		
	}
}
