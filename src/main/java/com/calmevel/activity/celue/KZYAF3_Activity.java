/*
 * Confirmation screen reached after a successful KZYAF2_Activity trade, using fb_jmka3_layout. On
 * creation it binds the button and broadcasts "POPUWINDOW_TITLE" with the extra "我的持仓" to any
 * registered receiver.
 */
package com.calmevel.activity.celue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.calmevel.R;
import com.calmevel.activity.Base_Activity;
import com.calmevel.activity.Main_Activity;
import com.calmevel.util.Const;
import com.umeng.analytics.MobclickAgent;

public class KZYAF3_Activity extends Base_Activity {
	private Button jiaoyi;
	@Override
	public void initView(Activity context) {
		super.initView(context);
		setTitleLeftImageBack();
		setTitle("可转移阿尔法",false);
		jiaoyi = (Button) context.findViewById(R.id.jiaoyi);
		jiaoyi.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.jiaoyi:
			// Sets Const.CCQH2 to 1, returns to Main_Activity and finishes, so pressing back does
			// not reopen this screen.
			Const.CCQH2=1;
			Intent intent = new Intent(KZYAF3_Activity.this,Main_Activity.class);
			startActivity(intent);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fb_jmka3_layout);
		initView(this);
		Intent popup = new Intent("POPUWINDOW_TITLE");
		popup.putExtra("POPUWINDOW", "我的持仓");
		KZYAF3_Activity.this.sendBroadcast(popup);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AlfaScreen");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AlfaScreen");
		MobclickAgent.onResume(this);
	}
}
