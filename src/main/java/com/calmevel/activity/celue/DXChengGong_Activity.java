/*
 * Shows the result of a new-share order. onCreate takes the order number from the "ONUM" extra and
 * binds the views. initData then asks appContext.TPlus0End for that order, and when the callback
 * fires it fills name, code, tanbao, count and interest from the returned User_Obj. Until the
 * response arrives, the views keep their layout text. The button sets Const.CCQH2 to 1, returns to
 * Main_Activity and finishes, and creation broadcasts POPUWINDOW_TITLE with "我的持仓".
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
 * 委托成功界面
 */

public class DXChengGong_Activity extends Base_Activity {
	private Button chengg_btn;
	TextView chengg_name;
	TextView chengg_code;

	TextView chengg_tanbao;
	TextView chengg_count;
	TextView chengg_lixi;
	/**
	 * onCreate replaces this with the "ONUM" extra, so the "0" default only lasts until then, and
	 * a missing extra makes it null.
	 */
	private String celvOrderNum = "0";

	@Override
	public void initData() {
		super.initData();
		appContext.TPlus0End(celvOrderNum).setApiLoadObjResultListener(
				new UserApiLoadObjResultListener() {
					@Override
					public void loadObjResult(User_ObjResult result) {
						// A null result leaves every view with its layout text.
						if (result != null) {
							obj = result.getR1();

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
	public void initView(Activity activity) {
		super.initView(activity);

		setTitle("打新股", false);
		chengg_name = (TextView) activity.findViewById(R.id.chengg_name);
		chengg_code = (TextView) activity.findViewById(R.id.chengg_code);

		chengg_tanbao = (TextView) activity.findViewById(R.id.chengg_tanbao);
		chengg_count = (TextView) activity.findViewById(R.id.chengg_count);
		chengg_lixi = (TextView) activity.findViewById(R.id.chengg_lixi);

		chengg_btn = (Button) activity.findViewById(R.id.chengg_btn);
		chengg_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.chengg_btn:
			Const.CCQH2 = 1;
			Intent intent = new Intent(this, Main_Activity.class);
			startActivity(intent);
			finish();
			break;

		}

	}

	/**
	 * Hold the last response object and its name and code, written by the callback in initData.
	 */
	User_Obj obj;
	String name, code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chengg_popu);
		celvOrderNum = getIntent().getStringExtra("ONUM");

		this.initView(this);
		// The request in initData needs celvOrderNum set and the views bound first, since its
		// callback writes into them.
		this.initData();
		// 弹出的popuwindow标题
		Intent intent = new Intent("POPUWINDOW_TITLE");
		intent.putExtra("POPUWINDOW", "我的持仓");
		sendBroadcast(intent);
	}

}
