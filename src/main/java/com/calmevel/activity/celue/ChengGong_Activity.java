/*
 * Shows a completed entrustment. onCreate copies six string extras (name, code, price, liability,
 * interest and market value) into fields and binds the TextViews in initView, then initData writes
 * the values out with a "￥" in front of the four money amounts. The single button sets Const.CCQH2
 * to 1, opens Main_Activity and closes this screen. Creation also broadcasts a POPUWINDOW_TITLE
 * intent carrying "我的持仓".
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
import com.calmevel.util.Const;

/**
 * 委托成功界面
 */
public class ChengGong_Activity extends Base_Activity {
	private String name;
	private TextView cname;
	private String code;
	private TextView ccode;
	private String jiage;
	private TextView cjiage;
	private String liability;
	private TextView cfuzhai;
	private String lixi;
	private TextView clixi;
	private Button cheng_btn;
	private String shizhi;
	private TextView jine;

	@Override
	public void initData() {
		super.initData();
		cname.setText(name);
		ccode.setText(code);
		// The extras are used without a check, so a missing extra shows as "￥null" through string
		// concatenation.
		cjiage.setText("￥"+jiage);
		cfuzhai.setText("￥"+liability);
		clixi.setText("￥"+lixi);
		jine.setText("￥"+shizhi);

	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		
		setTitle("重仓股票取现",false);

		cname = (TextView) activity.findViewById(R.id.chengg_name);
		ccode = (TextView) activity.findViewById(R.id.chengg_code);
		cjiage = (TextView) activity.findViewById(R.id.chengg_jiage);
		cfuzhai = (TextView) activity.findViewById(R.id.chengg_fuzhai);
		clixi = (TextView) activity.findViewById(R.id.chengg_lixi);
		jine = (TextView) activity.findViewById(R.id.chengg_jine);
		cheng_btn = (Button) activity.findViewById(R.id.cheng_btn);
		cheng_btn.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.cheng_btn:
			Const.CCQH2 = 1;
			Intent intent = new Intent(this, Main_Activity.class);
			startActivity(intent);
			// finish() takes this screen off the back stack, so Back from Main_Activity does not
			// return here.
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chenggong);
		name = getIntent().getStringExtra("NAME");
		code = getIntent().getStringExtra("ID");
		jiage = getIntent().getStringExtra("JIAGE");
		lixi = getIntent().getStringExtra("LIXI");
		liability = getIntent().getStringExtra("FUZHAI");
		shizhi = getIntent().getStringExtra("SHIZHI");
		// initView must run before initData, because initData writes into the TextViews that
		// initView looks up; in the other order those fields would still be null.
		this.initView(this);
		this.initData();
		Intent intent = new Intent("POPUWINDOW_TITLE");
		intent.putExtra("POPUWINDOW", "我的持仓");
		sendBroadcast(intent);
	}

}
