/*
 * Shows the margin-trading strategy menu and launches one strategy screen for the row the user
 * taps. onCreate copies six string extras from the launching intent into fields, inflates the
 * layout and calls initView. initView looks up eight rows and registers this activity as their
 * click listener. onClick then maps the tapped view id to a target activity and forwards a subset
 * of the stored extras. PRICE, NAME and CODE go to every target, and some targets receive holding,
 * cash or margin values as well.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.calmevel.R;
import com.calmevel.activity.celue.DaXinGu_Activity;
import com.calmevel.activity.celue.DuiChong_Activity;
import com.calmevel.activity.celue.FeiBiao_Activity;
import com.calmevel.activity.celue.JueDuiShouYi1_Activity;
import com.calmevel.activity.celue.KZYAF_Activity;
import com.calmevel.activity.celue.TO_Activity;
import com.calmevel.activity.celue.TaoLi_Acitivity;
import com.calmevel.activity.celue.ZhongCangGuPiao1_Activity;
import com.umeng.analytics.MobclickAgent;

public class Celuetwo_Activity extends Base_Activity {

	private RelativeLayout quation_t_o;
	private RelativeLayout quation_daxingu;
	private RelativeLayout quation_feibiaodiquan;
	// 重仓股票
	private RelativeLayout quation_zhongcanggupiao;

	// 个股对冲
	private RelativeLayout geguduichong;
	private RelativeLayout gegutaoli;

	// 绝对收益
	private RelativeLayout jueduishouyi;

	private RelativeLayout kezhuanyiaerfa;

	/**
	 * These six fields hold the intent extras exactly as received, and each is null when the
	 * launcher did not supply it; onClick forwards them under the same keys.
	 */
	private String price;
	private String code;
	private String name;
	private String chicang;
	private String xianjin;
	private String baozhengjin;

	@Override
	public void initData() {
		super.initData();

	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitleLeftImageBack();
		setTitle("融资融券策略", false);

		// Each row is looked up in the view inflated by setContentView, and then this activity is
		// set as its click listener; calling initView before the layout is set would return null
		// here and fail on setOnClickListener.
		quation_t_o = (RelativeLayout) activity.findViewById(R.id.quation_t_o);
		quation_t_o.setOnClickListener(this);

		quation_daxingu = (RelativeLayout) activity
				.findViewById(R.id.quation_daxingu);
		quation_daxingu.setOnClickListener(this);

		quation_feibiaodiquan = (RelativeLayout) activity
				.findViewById(R.id.quation_feibiaodiquan);
		quation_feibiaodiquan.setOnClickListener(this);

		quation_zhongcanggupiao = (RelativeLayout) activity
				.findViewById(R.id.quation_zhongcanggupiao);
		quation_zhongcanggupiao.setOnClickListener(this);

		geguduichong = (RelativeLayout) activity
				.findViewById(R.id.celue_geguduichong);
		geguduichong.setOnClickListener(this);

		gegutaoli = (RelativeLayout) activity.findViewById(R.id.celue_gegutaoli);
		gegutaoli.setOnClickListener(this);

		jueduishouyi = (RelativeLayout) activity.findViewById(R.id.celue_jueduishouyi);
		jueduishouyi.setOnClickListener(this);

		kezhuanyiaerfa = (RelativeLayout) activity.findViewById(R.id.celue_kezhuanzhaiaerfa);
		kezhuanyiaerfa.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The extras are read before the layout is inflated, so they are already in the fields by
		// the time any row can be clicked.
		price = getIntent().getStringExtra("PRICE");
		code = getIntent().getStringExtra("CODE");
		name = getIntent().getStringExtra("NAME");
		chicang = getIntent().getStringExtra("CHICANG");
		xianjin = getIntent().getStringExtra("XIANJIN");
		baozhengjin = getIntent().getStringExtra("BAOZHENG");

		setContentView(R.layout.celuetwo);

		// Must follow setContentView, since initView searches the inflated layout for the rows.
		initView(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page name must match the one given to onPageStart in onResume so Umeng can pair the
		// start and end of this page view.
		MobclickAgent.onPageEnd("FinancingScreen");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FinancingScreen");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		Intent intent;
		// Each case builds an explicit intent for one strategy screen and copies the fields under
		// their original keys, so a null field is forwarded as a null extra.
		switch (v.getId()) {
		case R.id.mybaseview_title_left:
			finish();
			break;

		case R.id.quation_t_o:
			intent = new Intent(getApplicationContext(), TO_Activity.class);
			intent.putExtra("PRICE", price);
			intent.putExtra("NAME", name);
			intent.putExtra("CODE", code);
			startActivity(intent);
			break;

		case R.id.quation_daxingu:
			intent = new Intent(getApplicationContext(), DaXinGu_Activity.class);
			// Only this target also receives the holding value under "CHICANG".
			intent.putExtra("CHICANG", chicang);
			intent.putExtra("PRICE", price);
			intent.putExtra("NAME", name);
			intent.putExtra("CODE", code);
			startActivity(intent);
			break;

		case R.id.quation_feibiaodiquan:
			intent = new Intent(getApplicationContext(), FeiBiao_Activity.class);
			// This target and the next one also get the margin and cash values, under the keys
			// "BAOZHENG" and "XIANJIN".
			intent.putExtra("BAOZHENG", baozhengjin);
			intent.putExtra("XIANJIN", xianjin);
			intent.putExtra("PRICE", price);
			intent.putExtra("NAME", name);
			intent.putExtra("CODE", code);
			startActivity(intent);
			break;

		// 重仓股票
		case R.id.quation_zhongcanggupiao:
			intent = new Intent(getApplicationContext(), ZhongCangGuPiao1_Activity.class);
			intent.putExtra("BAOZHENG", baozhengjin);
			intent.putExtra("XIANJIN", xianjin);
			intent.putExtra("PRICE", price);
			intent.putExtra("NAME", name);
			intent.putExtra("CODE", code);
			startActivity(intent);
			break;

		// 个股对冲
		case R.id.celue_geguduichong:
			// The remaining four targets get only the price, name and code.
			intent = new Intent(getApplicationContext(), DuiChong_Activity.class);
			intent.putExtra("PRICE", price);
			intent.putExtra("NAME", name);
			intent.putExtra("CODE", code);
			startActivity(intent);
			break;

		case R.id.celue_gegutaoli:
			intent = new Intent(getApplicationContext(), TaoLi_Acitivity.class);
			intent.putExtra("PRICE", price);
			intent.putExtra("NAME", name);
			intent.putExtra("CODE", code);
			startActivity(intent);
			break;

		// 绝对收益
		case R.id.celue_jueduishouyi:
			intent = new Intent(getApplicationContext(), JueDuiShouYi1_Activity.class);
			intent.putExtra("PRICE", price);
			intent.putExtra("NAME", name);
			intent.putExtra("CODE", code);
			startActivity(intent);
			break;

		case R.id.celue_kezhuanzhaiaerfa:
			intent = new Intent(getApplicationContext(), KZYAF_Activity.class);
			intent.putExtra("PRICE", price);
			intent.putExtra("NAME", name);
			intent.putExtra("CODE", code);
			startActivity(intent);
			break;

		// Clicks from any other view are ignored apart from what super.onClick already did.
		default:
			break;
		}
	}

}
