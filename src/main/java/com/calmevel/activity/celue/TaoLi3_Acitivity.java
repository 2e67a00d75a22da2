/*
 * Shows the two positions returned for a strategy order and lets the user go on to the main screen
 * once they have loaded. onCreate reads the order number from the "ONUM" extra, binds the views in
 * initView, and then calls initData. initData asks appContext for that order's positions and fills
 * two rows from the first two list entries. The button checks whether the first row's code text
 * still reads "--" before leaving, so it waits on that reply. onCreate also broadcasts a
 * "POPUWINDOW_TITLE" intent carrying a title string.
 */
package com.calmevel.activity.celue;

import android.app.Activity;
import android.content.Context;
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
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;

import java.util.List;

/**
 * @Desription: 我的持仓
 */

public class TaoLi3_Acitivity extends Base_Activity {

	/**
	 * Order number sent with the positions request; onCreate replaces the "0" default with the
	 * "ONUM" extra before initData runs.
	 */
	private String celvOrderNum = "0";
	private Button zhongcang4_btn;
	TextView zhongcang4_code, zhongcang4_jiage, zhongcang4_name,
			zhongcang4_count, zhongcang5_name,zhongcang5_code,zhongcang5_jiage,zhongcang4_type,zhongcang4_count2,zhongcang4_type2;
	private TextView xianjin;
	String name, code, positionType, TradingAmount, jiage;
	String name2, code2, positionType2, TradingAmount2, jiage2;
	/**
	 * Position list from the last reply that passed the size check; only its first two entries are
	 * read.
	 */
	List<User_Obj> obj;
	@Override
	public void initData() {
		super.initData();
		String userId = PreferenceUtils.getPrefString(appContext,
				"com.investors.version_preferences", Context.MODE_PRIVATE, "id",
				null);
		// The reply callback writes straight into the TextView fields, so initView has to bind
		// them first, which the call order in onCreate ensures.
		appContext.GouMaiFeiBiaodiGu(celvOrderNum).setApiLoadObjResultListener(
				new UserApiLoadObjArrayResultListener() {

					@Override
					public void loadObjArrayResult(User_ObjArrayResult result) {
						// Both index 0 and index 1 are read below, so a list with one entry or
						// none leaves every row as it was laid out.
						if (result != null && result.getR1().size() > 1) {
							obj = result.getR1();
								name=obj.get(0).getName();
								code=obj.get(0).getCode();
								positionType =obj.get(0).getPositionType();//持仓类型
								TradingAmount =obj.get(0).getTradingAmount();//持仓数量
								jiage=obj.get(0).getTradingPrice();//价格

							// The second entry fills the zhongcang5 row and the type2 and count2
							// views.
							name2=obj.get(1).getName();
							code2=obj.get(1).getCode();
							positionType2 =obj.get(1).getPositionType();//持仓类型
							TradingAmount2 =obj.get(1).getTradingAmount();//持仓数量
							jiage2=obj.get(1).getTradingPrice();//价格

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
	public void initView(Activity activity) {
		super.initView(activity);
		setTitleLeftImageBack();
		setTitle("个股套利", false);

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
		zhongcang4_type2= (TextView) activity.findViewById(R.id.zhongcang4_type2);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.zhongcang4_btn:
				// The code text serves as a loaded flag: until the callback sets it, a value of
				// "--" blocks leaving.
				if (zhongcang4_code.getText().toString().equals("--")) {
					T.showShort(TaoLi3_Acitivity.this,
							"数据正在加载中,请稍后");
				} else {
					Intent in_main = new Intent(TaoLi3_Acitivity.this, Main_Activity.class);
					// The flag is set before Main_Activity starts so that screen can read it, and
					// finish() then removes this screen from the back stack.
					Const.CCQH2 = 1;
					startActivity(in_main);
					finish();
				}

				break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhongcang_4_new);
		celvOrderNum = getIntent().getStringExtra("ONUM");
		initView(this);
		initData();
		// Tells any receiver registered for this action which title to show.
		Intent it = new Intent("POPUWINDOW_TITLE");
		it.putExtra("POPUWINDOW", "我的持仓");
		sendBroadcast(it);
	}
}
