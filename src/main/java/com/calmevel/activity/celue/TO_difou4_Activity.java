/*
 * Fourth strategy trade step: the same load-and-submit flow as TO_difou3_Activity. It takes no
 * TYPE extra and sends tradeStep "4". On success it opens TOChengG_Activity with the returned
 * order number. onCreate reads ONUM, initView binds the views, and initData fills them from the
 * first position entry. A submit click runs submit2 and then submitTrade2. A null server result
 * only closes the progress dialog, with no message shown.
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

public class TO_difou4_Activity extends Base_Activity{
	private Button zhongcang4_btn;
	TextView zhongcang4_jiage;
	TextView zhongcang4_jiage2;
	TextView zhongcang4_count;
	TextView zhongcang4_name;
	TextView zhongcang4_code;
	private String tradeType="5";
	/**
	 * Step number sent with the trade, one more than in TO_difou3_Activity.
	 */
	private String tradeStep="4";
	private String isClose="1";
	/**
	 * Replaced in onCreate by the ONUM extra, which the previous step fills with its returned
	 * order number.
	 */
	private String celvOrderNum="0";
	private Button shaohou_btn;
	TextView t04_jine;
	List<User_Obj> obj;
	/**
	 * Null until the position loads; submitTrade2 then refuses with the fill-in message.
	 */
	String price;
	/**
	 * No code sets its text, so the label it submits is whatever the layout gives it.
	 */
	private TextView zhongcang4_type;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tozhong_activity4);
		celvOrderNum=getIntent().getStringExtra("ONUM");
		initView(this);
		// Runs after initView so the load callback finds its views bound.
		initData();
	}
	
	public void initData() {
		super.initData();
		
		// Uses the same loader as TO_difou3_Activity, keyed by this step's order number.
		appContext.ZhongCangGuPiaoQuxian3(celvOrderNum).setApiLoadObjResultListener(new UserApiLoadObjArrayResultListener() {
			@Override
			public void loadObjArrayResult(
					User_ObjArrayResult result) {
				// Only the first entry of the result list is used.
				if (result != null && !result.getR1().isEmpty()) {
					obj = result.getR1();
					zhongcang4_count.setText(obj.get(0).getCount());
					String name=obj.get(0).getStockName();
					zhongcang4_name.setText(name);
					String code=obj.get(0).getStockId();
					zhongcang4_code.setText(code);
					price=obj.get(0).getCurrentPrice();
					zhongcang4_jiage.setText("￥"+price);
					zhongcang4_jiage2.setText("￥"+price);
					// Amount is count × price, e.g. "200" × "3.5" gives "￥700.0".
					float a=Float.parseFloat(obj.get(0).getCount());
					float b=Float.parseFloat(price);
					t04_jine.setText("￥"+a*b);
					
				}
			}
			
		});
	}
	
	public void initView(Activity activity) {
		super.initView(activity);
		setTitleLeftImageBack();
		setTitle("T+0交易", false);
		zhongcang4_name = (TextView) activity.findViewById(R.id.zhongcang4_name);
		zhongcang4_code = (TextView) activity.findViewById(R.id.zhongcang4_code);
		zhongcang4_jiage = (TextView) activity.findViewById(R.id.zhongcang4_jiege);
		zhongcang4_jiage2 = (TextView) activity.findViewById(R.id.zhongcang4_jiege2);
		zhongcang4_btn = (Button) activity.findViewById(R.id.zhongcang4_button);
		zhongcang4_btn.setOnClickListener(this);
		zhongcang4_count = (TextView) activity
				.findViewById(R.id.zhongcang4_shliang);
		zhongcang4_type = (TextView) activity.findViewById(R.id.zhongcang4_mairu);
		shaohou_btn=(Button) activity.findViewById(R.id.shaohou_btn);
		shaohou_btn.setOnClickListener(this);
		t04_jine=(TextView) activity.findViewById(R.id.t04_jine);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// The title's left image was made a back control in initView, so a click on it closes this
		// step.
		case R.id.title_img_left:
			finish();
			break;
		case R.id.zhongcang4_button:
			// Submission waits until the code view no longer reads "--".
			if(zhongcang4_code.getText().toString().equals("--")){
				T.showShort(TO_difou4_Activity.this, "数据正在加载中,请稍后");
			}else{
				appContext.showProgress(TO_difou4_Activity.this, false);
				// Sends the raw price field, not the ￥-prefixed text.
				submit2(zhongcang4_type.getText().toString(), price,zhongcang4_count.getText().toString() ,zhongcang4_code.getText().toString());
			}
			break;
		case R.id.shaohou_btn:
			// Static state set before returning to Main_Activity.
			Const.CCQH2 = 1;
			startActivity(new Intent(this, Main_Activity.class));
			break;

		default:
			break;
		}
	}
	
	private void submit2(String type2,String price2,String count2,String code2) {
		// Reads the stored user id, with null as the default when none is saved.
		String userId = PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences", Context.MODE_PRIVATE,"id", null);
		if (TextUtils.isEmpty(userId)) {
			appContext.cancelProgress();
			T.showShort(getApplicationContext(), "请先登录！");
		} else {
			final DBStockUtil mDBStockUtil = new DBStockUtil(appContext,userId);
			final String price =price2;
			final String count = count2;
			final String code = code2;
			// The stock must be in the local database before trading; if it is missing, it is
			// added remotely and then locally first.
			if (!mDBStockUtil.searchStockCode(code)) {
				// Offline, the dialog closes silently.
				if (!appContext.NetConnect()) {
					appContext.cancelProgress();
				} else {
					String isRZ = "1";
					appContext.AddMyStocks(userId, code, isRZ).setDataDownloadListener(new UserApiLoadObjResultListener() {
						@Override
						public void loadObjResult(
								User_ObjResult result) {
							if (result != null) {
								User_Obj obj = result.getR1();
								String isTrue = obj.getResult();
								String msg = obj.getMsg();
								String rzrq = obj.getRzrq();
								if (TextUtils.equals("True", isTrue)) {
									int maxIndex = mDBStockUtil.searchMaxOrderIndex();
									// The stock is appended at the current maximum order index,
									// together with the server's rzrq value.
									mDBStockUtil.addStock(code, maxIndex, 0, rzrq, "NO", "1");
									submitTrade2(userId, price, type2, count, code);
								} else {
									appContext.cancelProgress();
									T.showShort(TO_difou4_Activity.this, msg);
								}
							} else {
								// A null result closes the dialog without a message.
								appContext.cancelProgress();
							}
						}
					});
				}
			} else {
				submitTrade2(userId, price, type2, count, code);
			}
		}

	}

	/**
	 * Same label-to-code mapping as TO_difou3_Activity; unmatched labels pass through unchanged.
	 */
	final void submitTrade2(String user,String price,String type,String shuliang,String code) {
		final String userId =user;
		String tradeType = type; // 交易类型
		final String count =shuliang;
		if (TextUtils.equals("普通买入",tradeType))
			tradeType = "1";
		else if (TextUtils.equals("普通卖出",tradeType))
			tradeType = "2";
		else if (TextUtils.equals("融资买入",tradeType))
			tradeType = "3";
		else if (TextUtils.equals("卖券还款",tradeType))
			tradeType = "4";
		else if (TextUtils.equals("融券卖出",tradeType))
			tradeType = "5";
		else if (TextUtils.equals("买券还券",tradeType))
			tradeType = "6";
		else if (TextUtils.equals("买入开仓",tradeType))
			tradeType = "1";
		else if (TextUtils.equals("卖出平仓",tradeType))
			tradeType = "2";
		else if (TextUtils.equals("卖出开仓",tradeType))
			tradeType = "3";
		else if (TextUtils.equals("买入平仓",tradeType))
			tradeType = "4";
		final String type2 = tradeType;
		String tradeDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(
				System.currentTimeMillis()));
		// Empty price or count closes the dialog and shows the fill-in message.
		if (TextUtils.isEmpty(price) || TextUtils.isEmpty(count)) {
			appContext.cancelProgress();
			T.showShort(this, "请填写价格或数量！");
		} else {
			if (!appContext.NetConnect()) {
				appContext.cancelProgress();
			} else {
				// this.tradeType is the fixed "5" field, distinct from the mapped local code
				// type2.
				appContext.AddCelveStockTrade(userId, code, type2, price, count,
						tradeDate, this.tradeType, tradeStep,
						isClose,celvOrderNum).setDataDownloadListener(
						new UserApiLoadObjResultListener() {
							@Override
							public void loadObjResult(User_ObjResult result) {
								if (result != null) {
									User_Obj obj = result.getR1();
									String isTrue = obj.getResult();
									if (TextUtils.equals("True", isTrue)) {
										// The returned order number becomes the ONUM extra of the
										// result screen.
										String num=obj.getOrderNum();
										Intent intent = new Intent(TO_difou4_Activity.this,TOChengG_Activity.class);
										intent.putExtra("ONUM",num);
										appContext.cancelProgress();
										startActivity(intent);
										// Finishing keeps this step off the back stack.
										finish();
										} else {
											appContext.cancelProgress();
											T.showShort(TO_difou4_Activity.this, obj.getMsg());
										}

								} else {
									// A null result closes the dialog with no message.
									appContext.cancelProgress();
								}
							}
						});
			}

		}
	}
	
}
