/*
 * Confirmation screen opened after a successful JueDuiShouYi2_Activity trade. onCreate sets the
 * layout, binds the button and hides the jycg text. It then broadcasts "POPUWINDOW_TITLE" with the
 * extra "我的持仓" to any registered receiver.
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
import com.umeng.analytics.MobclickAgent;

public class JueDuiShouYi3_Activity extends Base_Activity {
	private Button jiaoyi;
	@Override
	public void initView(Activity context) {
		super.initView(context);
		setTitleLeftImageBack();
		setTitle("绝对收益",false);
		jiaoyi = (Button) context.findViewById(R.id.jiaoyi);
		jiaoyi.setOnClickListener(this);
		TextView jycg = (TextView)context.findViewById(R.id.jycg);
		// The shared fb_jmka3_layout also carries jycg; this screen hides it, while
		// KZYAF3_Activity leaves it shown.
		jycg.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.jiaoyi:
			// Sets the shared Const.CCQH2 flag to 1, opens Main_Activity and finishes, so back
			// navigation does not return here.
			Const.CCQH2=1;
			Intent intent = new Intent(JueDuiShouYi3_Activity.this,Main_Activity.class);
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
		JueDuiShouYi3_Activity.this.sendBroadcast(popup);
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
