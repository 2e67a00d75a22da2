/*
 * Shows the two records of a strategy order whose number arrives as the "ONUM" extra from
 * FeiBiao2_Activity, then returns to the main screen on confirm. onCreate loads the views, starts
 * the asynchronous order query and broadcasts a popup-title update. The query callback copies
 * name, code, price, position type and amount of the first two records into fields and views. The
 * confirm button sets Const.CCQH2, opens Main_Activity and finishes this screen.
 */
package com.calmevel.activity.celue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.Base_Activity;
import com.calmevel.activity.Main_Activity;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.util.Const;
import com.calmevel.util.T;

import java.util.List;

public class FeiBiao3_Activity extends Base_Activity{
	TextView zhongcang4_name;
	TextView zhongcang4_code;
	TextView zhongcang4_jiage;
	TextView zhongcang4_count,zhongcang4_count2;
	private Button zhongcang4_btn;
	TextView zhongcang4_type;
	private TextView xianjin;

	TextView zhongcang5_name;
	TextView zhongcang5_code;
	TextView zhongcang5_jiage;
	TextView zhongcang4_type2;
	
	List<User_Obj> obj;
	/**
	 * These hold the first and second order records and are assigned only inside the query
	 * callback.
	 */
	String name,code,positionType,TradingAmount,jiage,name2,code2,positionType2,TradingAmount2,jiage2;
	private String celvOrderNum="0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhongcang_value_trust);
		// The order number from FeiBiao2_Activity is the key for the position query, and is null
		// if the extra is missing.
		celvOrderNum = getIntent().getStringExtra("ONUM");
		initView(this);
		initData();
		// Sends the "POPUWINDOW_TITLE" action with a label under the "POPUWINDOW" key, handled by
		// whatever receiver is registered for that action.
		Intent intent=new Intent("POPUWINDOW_TITLE");
		intent.putExtra("POPUWINDOW", "我的持仓");
		sendBroadcast(intent);
	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitleLeftImageBack();
		setTitle("购买非标的股", false);
		
		zhongcang4_name = (TextView) activity.findViewById(R.id.zhongcang4_name);
		zhongcang4_code = (TextView) activity.findViewById(R.id.zhongcang4_code);
		zhongcang4_jiage = (TextView) activity.findViewById(R.id.zhongcang4_jiage);
		zhongcang5_name = (TextView) activity.findViewById(R.id.zhongcang5_name);
		zhongcang5_code = (TextView) activity.findViewById(R.id.zhongcang5_code);
		zhongcang5_jiage = (TextView) activity.findViewById(R.id.zhongcang5_jiage);
		zhongcang4_btn = (Button) activity.findViewById(R.id.zhongcang4_btn);
		zhongcang4_btn.setOnClickListener(this);
		
		zhongcang4_count = (TextView) activity.findViewById(R.id.zhongcang4_count);
		zhongcang4_count2 = (TextView) activity.findViewById(R.id.zhongcang4_count2);
		zhongcang4_type = (TextView) activity.findViewById(R.id.zhongcang4_type);
		zhongcang4_type2 = (TextView) activity.findViewById(R.id.zhongcang4_type2);
	}

	@Override
	public void initData() {
		super.initData();
		appContext.GouMaiFeiBiaodiGu(celvOrderNum).setApiLoadObjResultListener(new UserApiLoadObjArrayResultListener() {
			
			@Override
			public void loadObjArrayResult(User_ObjArrayResult result) {
				// At least two records are needed. With fewer, every view keeps its layout value,
				// and records past the second are ignored.
				if(result!=null && result.getR1().size()>1){
					obj=result.getR1();
					name=obj.get(0).getName();
					code=obj.get(0).getCode();
					positionType=obj.get(0).getPositionType();
					TradingAmount=obj.get(0).getTradingAmount();
					jiage=obj.get(0).getTradingPrice();
					name2=obj.get(1).getName();
					code2=obj.get(1).getCode();
					positionType2=obj.get(1).getPositionType();
					TradingAmount2=obj.get(1).getTradingAmount();
					jiage2=obj.get(1).getTradingPrice();
					zhongcang4_name.setText(name);
					zhongcang4_code.setText(code);
					zhongcang4_jiage.setText(jiage);
					zhongcang4_type.setText(positionType);
					zhongcang4_count.setText(TradingAmount);
					zhongcang5_name.setText(name2);
					zhongcang5_code.setText(code2);
					zhongcang5_jiage.setText(jiage2);
					zhongcang4_type2.setText(positionType2);
					zhongcang4_count2.setText(TradingAmount2);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.zhongcang4_btn:
			// Confirm only shows a wait message while the first code field still reads "--".
			if(zhongcang4_code.getText().toString().equals("--")){
				T.showShort(this, "数据正在加载中,请稍后");
				break;
			}
			// After setting Const.CCQH2 to 1 this screen finishes, so it is removed once
			// Main_Activity starts.
			Intent intent=new Intent(this,Main_Activity.class);
			Const.CCQH2=1;
			startActivity(intent);
			finish();
		    break;
		}
	}
}
