/*
 * Confirmation screen for one existing order whose number arrives as the ONUM extra. initData asks
 * the server for that order and fills in the count, name, code and current price, with the amount
 * shown as count × price. The confirm button is refused until the load has filled the code. After
 * that it runs the same flow as the other trade screen: submit2 adds the stock to the user's list
 * on the server and locally if it is missing, then calls submitTrade2. submitTrade2 sends this
 * screen's fixed trade fields with the order number, and on success opens TOChengG_Activity and
 * closes this screen. The "later" button sets Const.CCQH2 and opens Main_Activity.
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

public class TO_gaoshi3_Activity extends Base_Activity{

	//数量
	TextView zhongcang3_count;
	//价格
	String price;
	//名称
	TextView zhongcang3_name;
	//代码
	TextView zhongcang3_code;
	//价格
	TextView zhongcang3_jiage;
	TextView zhongcang3_jiage2;
	//类型
	private TextView zhongcang3_type;
	//金额
	TextView t03_jine;
	//交易按钮
	private Button zhongcang3_btn;
	private Button shaohou_btn;
	
	List<User_Obj> obj;
	
	/**
	 * tradeType, tradeStep and isClose never change in this class, while celvOrderNum is replaced
	 * in onCreate by the ONUM extra before initData runs, so the lookup and the trade both use the
	 * incoming order number.
	 */
	private String tradeType = "6";   //交易类型
	private String tradeStep = "3";   //交易步骤
	private String isClose = "1";   //是否平仓
	private String celvOrderNum = "0";

	//股票不在自选中时先加入自选，再提交交易
	private void submit2(String type, String price, String wt, final String dm) {
		// A null or empty stored id means no logged-in user; the progress dialog is cancelled and
		// nothing is sent.
		final String userId = PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences",
				Context.MODE_PRIVATE, "id", null);
		if (TextUtils.isEmpty(userId)) {
			appContext.cancelProgress();
			T.showShort(getApplicationContext(), "请先登录！");
		} else {
			final DBStockUtil dbUtil = new DBStockUtil(appContext,userId);
			
			// A stock missing from the local list is added on the server first; the trade is only
			// sent from the success callback, after the local row is written with the server's
			// rzrq value.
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
							String rzrq = free.getRzrq();
							if (TextUtils.equals("True", result)) {
								int orderIndex = dbUtil.searchMaxOrderIndex();
								
								dbUtil.addStock(dm, orderIndex,0, rzrq,"NO","1");
								
								submitTrade2(userId, price, type, wt, dm);
							} else {
								appContext.cancelProgress();
								T.showShort(TO_gaoshi3_Activity.this, free.getMsg());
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
		// Maps the type label to a code; an unmatched label is sent unchanged, e.g. "卖出开仓" becomes
		// "3" and an unknown label stays as it is.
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
		
		String jiao = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
		
		// price is set only by the load in initData, so a submission before that load is rejected
		// here with the prompt.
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
							Intent intent = new Intent(TO_gaoshi3_Activity.this,TOChengG_Activity.class);
							intent.putExtra("ONUM", free.getOrderNum());
							appContext.cancelProgress();
							startActivity(intent);
							// Finishing this screen after a successful trade means Back from the
							// result screen does not come back to the confirmation.
							finish();					
						}
						else{
							appContext.cancelProgress();
							T.showShort(TO_gaoshi3_Activity.this, free.getMsg());
						}
					} else {
						appContext.cancelProgress();
					}
				}
			});
		}else{
			appContext.cancelProgress();
			T.showShort(TO_gaoshi3_Activity.this,"请填写价格或数量！");
		}
	}
	/**
	 * 初始化数据
	 */
	@Override
	public void initData(){
		super.initData();
		
		// The query is keyed by celvOrderNum, which onCreate has already set from the ONUM extra.
		appContext.ZhongCangGuPiaoQuxian3(celvOrderNum).setApiLoadObjResultListener(new UserApiLoadObjArrayResultListener() {
			
			@Override
             public void loadObjArrayResult(User_ObjArrayResult datas) {
				// A null or empty result leaves the views as they were; only the first element of
				// the list is used.
				if(datas != null && !datas.getR1().isEmpty()){
					obj = datas.getR1();
					zhongcang3_count.setText(obj.get(0).getCount());
					String name = obj.get(0).getStockName();
					zhongcang3_name.setText(name);
					String code = obj.get(0).getStockId();
					zhongcang3_code.setText(code);
					// The price field is overwritten with the server's current price, and that
					// value is what the confirm button later submits.
					price = obj.get(0).getCurrentPrice();
					zhongcang3_jiage.setText("￥"+price);
				    zhongcang3_jiage2.setText("￥"+price);
			        // For example, a count of "200" and a price of "10.5" give 200 × 10.5 =
			        // 2100.0, shown as "￥2100.0".
			        float c= Float.parseFloat(obj.get(0).getCount());
			        float d = Float.parseFloat(price);
			        t03_jine.setText("￥"+c*d);
				}
			}
		});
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
		
		zhongcang3_name = (TextView) activity.findViewById(R.id.zhongcang3_name);
		zhongcang3_code = (TextView) activity.findViewById(R.id.zhongcang3_code);
		
		zhongcang3_jiage = (TextView) activity.findViewById(R.id.zhongcang3_jiage);
		zhongcang3_jiage2 = (TextView) activity.findViewById(R.id.zhongcang3_jiage2);
		//交易按钮
		zhongcang3_btn = (Button) activity.findViewById(R.id.zhongcang3_btn);
		zhongcang3_btn.setOnClickListener(this);
		zhongcang3_count = (TextView) activity.findViewById(R.id.zhongcang3_count);
		
		zhongcang3_type = (TextView)activity.findViewById(R.id.zhongcang3_type);
		//稍后再议
		shaohou_btn = (Button) activity.findViewById(R.id.shaohou_btn);
		shaohou_btn.setOnClickListener(this);
		
		t03_jine = (TextView) activity.findViewById(R.id.t03_jine);
		
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.shaohou_btn:
			// Sets the shared static Const.CCQH2 to 1 before opening Main_Activity; this screen is
			// not finished.
			Const.CCQH2 =1;
			this.startActivity(new Intent(TO_gaoshi3_Activity.this, Main_Activity.class));
		    break;
			case R.id.zhongcang3_btn:
				// The code view gets a real code only in the load callback, so while it still
				// reads "--" the trade is refused.
				if(zhongcang3_code.getText().toString().equals("--")){
					T.showShort(TO_gaoshi3_Activity.this, "数据正在加载中,请稍后");
				}else{
				appContext.showProgress(TO_gaoshi3_Activity.this, false);
                // The quantity sent is the count loaded from the server, not user input, so this
                // screen has no zero or multiple-of-100 check.
                submit2(zhongcang3_type.getText().toString(),price ,zhongcang3_count.getText().toString() , zhongcang3_code.getText().toString());
				}
				break;

		case R.id.image_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_to_gaoshi3);
		// The order number must be set before initData, which uses it for the server query.
		celvOrderNum = getIntent().getStringExtra("ONUM");
		initView(TO_gaoshi3_Activity.this);
		initData();
	}
}
