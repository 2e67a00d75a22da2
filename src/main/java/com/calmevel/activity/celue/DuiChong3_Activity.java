/*
 * Shows the two legs of a hedge order, identified by the order number passed in the "ONUM" extra,
 * and lets the user confirm it. onCreate reads that number, binds the views and only then calls
 * initData. initData asks the server for the order's entries and fills one row of labels per leg.
 * The button opens Main_Activity once data has arrived.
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
 * 个股对冲3立即操作
 * 
 *
 */
public class DuiChong3_Activity extends Base_Activity {
	private TextView xianjin;
	private Button zhongcang4_btn;
	TextView zhongcang4_name, zhongcang4_code, zhongcang4_jiage, zhongcang5_name, zhongcang5_code, zhongcang5_jiage,
			zhongcang4_type2, zhongcang4_count2;
	TextView zhongcang4_type, zhongcang4_count;
	/**
	 * Defaults to "0" and is replaced in onCreate by the "ONUM" extra before initData sends it to
	 * the server.
	 */
	private String celvOrderNum = "0";
	String name, code, jiage, name2, code2, jiage2, positionType, positionType2, TradingAmount, TradingAmount2;
	List<User_Obj> obj;

	/**
	 * 调用接口
	 */
	public void initData() {
		super.initData();
		String userid = PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences",
				Context.MODE_PRIVATE, "id", null);
		// The reply must hold at least two entries. The first fills the zhongcang4 labels; the
		// second fills the zhongcang5 labels plus zhongcang4_type2 and zhongcang4_count2.
		appContext.GouMaiFeiBiaodiGu(celvOrderNum).setApiLoadObjResultListener(new UserApiLoadObjArrayResultListener() {
			@Override
			public void loadObjArrayResult(User_ObjArrayResult result) {
				// With a null result or fewer than two entries, every label keeps the text it
				// already had.
				if (result != null && result.getR1().size() > 1) {
					obj = result.getR1();
					name = obj.get(0).getName();
					code = obj.get(0).getCode();
					positionType = obj.get(0).getPositionType();
					TradingAmount = obj.get(0).getTradingAmount();
					jiage = obj.get(0).getTradingPrice();
					name2 = obj.get(1).getName();
					code2 = obj.get(1).getCode();
					positionType2 = obj.get(1).getPositionType();
					TradingAmount2 = obj.get(1).getTradingAmount();
					jiage2 = obj.get(1).getTradingPrice();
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

	/**
	 * 初始化控件
	 */
	public void initView(Activity activity) {
		super.initView(activity);
		// 返回按钮
		setTitleLeftImageBack();
		// 标题，右侧helpbtn
		setTitle("个股对冲", false);
		/******************* 正在调仓部分 开始 ******************************/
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
		// The second leg's type label is bound to the zhongcang5_type2 id, not to a zhongcang4 id.
		zhongcang4_type2 = (TextView) activity.findViewById(R.id.zhongcang5_type2);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.zhongcang4_btn:
			// While the first leg's code label still reads "--", the click only shows a loading
			// message and stays on this screen.
			if (zhongcang4_code.getText().toString().equals("--")) {
				T.showShort(this, "数据正在加载中,请稍后");
				return;
			}
			Intent intent = new Intent(DuiChong3_Activity.this, Main_Activity.class);
			// The static flag CCQH2 is set to 1 before Main_Activity starts. finish() then drops
			// this screen, so Back does not return to it.
			Const.CCQH2 = 1;
			startActivity(intent);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_duichong3);
		// The order number must be read before initData, which sends it. initView must run before
		// the callback writes to the labels.
		celvOrderNum = this.getIntent().getStringExtra("ONUM");
		initView(this);
		initData();
		// Broadcasts "POPUWINDOW_TITLE" with the "POPUWINDOW" extra set to "我的持仓" to any
		// registered receiver.
		Intent intent = new Intent("POPUWINDOW_TITLE");
		intent.putExtra("POPUWINDOW", "我的持仓");
		sendBroadcast(intent);
	}
}
