/*
 * Shows the outcome of a finished T+0 order. The order number passed in as ONUM is sent to
 * TPlus0End, and the returned name, code and three further values fill the screen's text views.
 * onCreate also sends a POPUWINDOW_TITLE broadcast carrying a title string. The button sets
 * Const.CCQH2 to 1, opens Main_Activity and closes this screen.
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
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.Const;

/**
 * T+0成功
 */
public class TOChengG_Activity extends Base_Activity {
	private Button chengg_btn;
	TextView chengg_code, chengg_name, chengg_tanbao, chengg_count, chengg_lixi;
	String code, name;
	User_Obj obj;
	private String celvOrderNum = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tochengg);
		// getStringExtra returns null when ONUM is absent, and that null replaces the "0" default
		// before TPlus0End is called.
		celvOrderNum = getIntent().getStringExtra("ONUM");
		initView(this);
		initData();
		Intent intent = new Intent("POPUWINDOW_TITLE");
		intent.putExtra("POPUWINDOW", "我的持仓");
		sendBroadcast(intent);
	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitle("T+0交易", false);
		chengg_name = (TextView) activity.findViewById(R.id.chengg_name);
		chengg_code = (TextView) activity.findViewById(R.id.chengg_code);
		chengg_tanbao = (TextView) activity.findViewById(R.id.chengg_tanbao);
		chengg_count = (TextView) activity.findViewById(R.id.chengg_count);
		chengg_lixi = (TextView) activity.findViewById(R.id.chengg_lixi);
		chengg_btn = (Button) activity.findViewById(R.id.chengg_btn);
		chengg_btn.setOnClickListener(this);
	}

	@Override
	public void initData() {
		super.initData();
		appContext.TPlus0End(celvOrderNum).setApiLoadObjResultListener(
				new UserApiLoadObjResultListener() {

					@Override
					public void loadObjResult(User_ObjResult objResult) {
						// A null result leaves every text view as the layout set it.
						if (objResult != null) {
							obj = objResult.getR1();
							name = obj.getName();
							chengg_name.setText(name);
							code = obj.getCode();
							chengg_code.setText(code);
							chengg_tanbao.setText(obj.getTanbochengbeng());
							chengg_count.setText(obj.getCount());
							chengg_lixi.setText(obj.getLixi());

						}
					}
				});

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.chengg_btn:
			// Const.CCQH2 is static, so setting it before Main_Activity starts makes the value
			// available to any code that reads it later.
			Const.CCQH2 = 1;
			startActivity(new Intent(TOChengG_Activity.this,Main_Activity.class));
			
			// Finishing here keeps this screen off the back stack behind Main_Activity.
			finish();
			break;
		default:
			break;
		}
	}

}
