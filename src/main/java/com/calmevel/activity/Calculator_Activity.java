/*
 * Collects a stock position and a chosen stock, checks the inputs, and hands them to
 * Calculator_Result_Activity as intent extras; the position is market value and cash, plus debt
 * and planned withdrawal in the second mode. jisuanType is switched by the two mode buttons and
 * decides which fields are shown and which are required. The target stock arrives through the
 * "calculator" broadcast, which the receiver registered in onResume turns into codeString,
 * nameString and the codename label. On create, figures for the saved user id are loaded first
 * from ACache and then from the network, and initData writes them into the fields.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmevel.app.ACache;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.sina.SinaDataStock;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;

// 融资融券计算器
public class Calculator_Activity extends Base_Activity {

	String nameString;
	String codeString;
	TextView codename;
	private Button chongzhiButton;
	private Button jisuanButton;
	private EditText xianyoushizhi_et, xianyouxianjin_et, xianyoufuzhai_et,
			quxianzijin_et;
	private Button jinchangjisuan, pingcangjisuan;
	private RadioButton rzmr_rb, rqmc_rb;
	private RelativeLayout fuzhai_layout, quxian_layout, xuanze_rl;
	private TextView caozuoleixing, fuzhai_text, quxian_text;

	private int PageSize = 20;
	private int PageIndex = 1;
	private String where = "";
	private String orderBy = "b.Star desc";

	/**
	 * Sent unchanged as the "jisuanType" extra; value 2 also shows the debt and withdrawal rows
	 * and makes them required.
	 */
	private int jisuanType = 1;// 计算器类型 1 计算进仓 2 计算平仓

	/**
	 * Hold either the values read when calculating or those loaded from the account result;
	 * initData rewrites them before showing them.
	 */
	private String shizhiString;
	private String xianjinString;
	private String fuzhaiString;

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitle("融资融券计算器", false);
		setTitleLeftImageBack();

		codename = (TextView) activity.findViewById(R.id.codename);
		
		rzmr_rb = (RadioButton) activity.findViewById(R.id.rzmr_rb);
		rqmc_rb = (RadioButton) activity.findViewById(R.id.rqmc_rb);
		xuanze_rl = (RelativeLayout) activity.findViewById(R.id.xuanze_rl);
		xuanze_rl.setOnClickListener(this);

		xianyoushizhi_et = (EditText) activity
				.findViewById(R.id.xianyoushizhi_et);
		xianyouxianjin_et = (EditText) activity
				.findViewById(R.id.xianyouxianjin_et);
		quxianzijin_et = (EditText) activity.findViewById(R.id.quxianzijin_et);

		caozuoleixing = (TextView) activity.findViewById(R.id.caozuoleixing);
		caozuoleixing.setText("您的操作类型");

		fuzhai_text = (TextView) activity.findViewById(R.id.fuzhai_text);
		xianyoufuzhai_et = (EditText) activity
				.findViewById(R.id.xianyoufuzhai_et);
		// The screen opens in mode 1, so the debt and withdrawal rows start hidden to match
		// jisuanType = 1.
		fuzhai_text.setVisibility(View.GONE);// 负债
		fuzhai_layout = (RelativeLayout) activity
				.findViewById(R.id.fuzhai_layout);
		fuzhai_layout.setVisibility(View.GONE);

		quxian_text = (TextView) activity.findViewById(R.id.quxian_text);
		quxian_text.setVisibility(View.GONE);
		quxian_layout = (RelativeLayout) activity
				.findViewById(R.id.quxian_layout);
		quxian_layout.setVisibility(View.GONE);

		jisuanButton = (Button) activity.findViewById(R.id.jisuanButton);
		chongzhiButton = (Button) activity.findViewById(R.id.chongzhiButton);

		jinchangjisuan = (Button) activity.findViewById(R.id.jinchangjisuan);
		pingcangjisuan = (Button) activity.findViewById(R.id.pingcangjisuan);

		jisuanButton.setOnClickListener(this);
		chongzhiButton.setOnClickListener(this);

		jinchangjisuan.setOnClickListener(this);
		pingcangjisuan.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The chosen stock does not come back as an activity result; it arrives later through the
		// "calculator" broadcast handled by broadcastReceiver.
		case R.id.xuanze_rl:
			startActivity(new Intent(appContext, Search_RZRQ_Activity.class));
			break;
		case R.id.jinchangjisuan:
			jinchangjisuan
					.setBackgroundDrawable(getResources().getDrawable(
							2130838015));
			pingcangjisuan.setBackgroundDrawable(getResources().getDrawable(
					2130837992));
			jisuanType = 1;
			fuzhai_text.setVisibility(View.GONE);// 负债
			fuzhai_layout.setVisibility(View.GONE);
			quxian_text.setVisibility(View.GONE);
			quxian_layout.setVisibility(View.GONE);
			caozuoleixing.setText("您的操作类型");
			rzmr_rb.setText("融资买入");
			rqmc_rb.setText("融券卖出");
			break;
		case R.id.pingcangjisuan:
			jinchangjisuan
					.setBackgroundDrawable(getResources().getDrawable(
							2130838014));
			pingcangjisuan.setBackgroundDrawable(getResources().getDrawable(
					2130837993));
			jisuanType = 2;
			fuzhai_text.setVisibility(View.VISIBLE);// 负债
			fuzhai_layout.setVisibility(View.VISIBLE);
			quxian_text.setVisibility(View.VISIBLE);
			quxian_layout.setVisibility(View.VISIBLE);
			caozuoleixing.setText("负债类型");
			rzmr_rb.setText("融资负债");
			rqmc_rb.setText("融券负债");
			break;
		// Reset clears value, cash and the chosen stock, so a stock must be picked again before
		// calculating; the debt and withdrawal fields keep their text.
		case R.id.chongzhiButton:
			xianyoushizhi_et.setText(null);
			xianyouxianjin_et.setText(null);
			codename.setText(null);

			codeString = null;
			nameString = null;

			break;
		case R.id.jisuanButton:
			String jihuaquxianString = quxianzijin_et.getText().toString();
			xianjinString = xianyouxianjin_et.getText().toString();
			shizhiString = xianyoushizhi_et.getText().toString();
			fuzhaiString = xianyoufuzhai_et.getText().toString();

			// A value whose first character is "." is rejected, so ".5" fails while "0.5" passes;
			// an empty market value is allowed and later becomes "0".
			if (!TextUtils.isEmpty(shizhiString)
					&& TextUtils.equals(shizhiString.subSequence(0, 1), ".")) {
				T
						.showShort(getApplicationContext(), "现有市值输入错误！");
				return;
			}

			if (TextUtils.isEmpty(xianjinString)) {
				T.showShort(getApplicationContext(), "现有现金不能为空！");
				return;
			}
			if (TextUtils.equals(xianjinString.subSequence(0, 1), ".")) {
				T.showShort(getApplicationContext(), "现有现金输入错误！");
				return;
			}

			// All three must be set: the broadcast must have supplied code and name, and the label
			// must still show them.
			if (TextUtils.isEmpty(codeString)
					|| TextUtils.isEmpty(nameString)
					|| TextUtils.isEmpty(codename.getText())) {
				T.showShort(getApplicationContext(), "请选择标的股票！");
				return;
			}

			float xianjinFloat;
			float shizhiFloat = 0.00f;
			// Parsing only checks that the text is a number; the extras still carry the original
			// strings, except that an empty market value is sent as "0".
			try {
				xianjinFloat = Float.parseFloat(xianyouxianjin_et.getText()
						.toString());
				if (TextUtils.isEmpty(shizhiString)) {
					shizhiFloat = 0.00f;
					shizhiString = "0";
				} else {
					shizhiFloat = Float.parseFloat(xianyoushizhi_et.getText()
							.toString());
				}
			} catch (NumberFormatException e) {
				T.showShort(getApplicationContext(), "现有市值或现金输入错误！");
				return;
			}

			// The negated form also rejects NaN, which parseFloat accepts from the text "NaN",
			// because NaN >= 0 is false.
			if (!(xianjinFloat >= 0 && shizhiFloat >= 0)) {
				T.showShort(getApplicationContext(), "现有市值或现金不能为负数！");
				return;
			}

			Intent i = new Intent(appContext, Calculator_Result_Activity.class);
			i.putExtra("jisuanType", jisuanType);
			i.putExtra("codeString", codeString);
			i.putExtra("nameString", nameString);
			i.putExtra("shizhiString", shizhiString);
			i.putExtra("xianjinString", xianjinString);
			i.putExtra("fuzhaiString", fuzhaiString);
			i.putExtra("jihuaquxian", jihuaquxianString);

			// rzType is 1 or 2 from the checked radio button; if neither is checked, the extra is
			// left out.
			if (rzmr_rb.isChecked()) {
				i.putExtra("rzType", 1);
			} else if (rqmc_rb.isChecked()) {
				i.putExtra("rzType", 2);
			}

			// Mode 2 also requires debt and planned withdrawal, each non-empty and not starting
			// with "."; mode 1 starts the result screen without checking them.
			if (jisuanType == 2) {
				if (TextUtils.isEmpty(fuzhaiString)) {
					T.showShort(getApplicationContext(), "负债不能为空！");
					return;
				}
				if (TextUtils.equals(fuzhaiString.subSequence(0, 1), ".")) {
					T.showShort(getApplicationContext(), "负债输入错误！");
					return;
				}
				if (TextUtils.isEmpty(jihuaquxianString)) {
					T
							.showShort(getApplicationContext(), "计划取现不能为空！");
					return;
				}
				if (TextUtils.equals(jihuaquxianString.subSequence(0, 1), ".")) {
					T.showShort(getApplicationContext(), "计划取现输入错误！");
					return;
				}
				startActivity(i);
			} else {
				startActivity(i);
			}

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.jsqlayuout);

		initView(this);
		// Runs after initView because the loaded values are written into the EditTexts found
		// there.
		initData2();
	}

	/**
	 * Copies market value, cash and the rongzi figure from getR1() into the three strings and
	 * shows them through initData; a null R1 leaves the fields as they are.
	 */
	final void GetPosition1(final String id, User_ObjResult result) {

		User_Obj objResult = result.getR1();
		if (objResult != null) {
			shizhiString = objResult.getShizhi();
			xianjinString = objResult.getXianjin();
			fuzhaiString = objResult.getRongzi();
			initData();
		}
	}

	private void initData2() {

		// Without a stored id nothing is loaded and the fields stay empty.
		final String id = PreferenceUtils.getPrefString(this,
				"com.investors.version_preferences", MODE_PRIVATE, "id",
				null);

		if (!TextUtils.isEmpty(id)) {
			// The cache key is the id plus a fixed suffix, giving one entry per user; the cached
			// copy fills the fields at once, before any network reply.
			User_ObjResult result = (User_ObjResult) ACache.get(this)
					.getAsObject(
							id + "GETALLSTOCKCHICHANGYINKUI");

			if (this != null && !this.isFinishing()) {
				if (result != null) {
					GetPosition1(id, result);

				}
			}

			// When online, a non-null fresh result overwrites both the cache and the fields; the
			// progress indicator is cancelled even when the result is null or the activity is
			// finishing.
			if (appContext.NetConnect()) {
				appContext.showProgress(this);
				appContext.GetAllStockChichangyinkui(id)
						.setApiLoadObjResultListener(
								new UserApiLoadObjResultListener() {

									@Override
									public void loadObjResult(User_ObjResult result) {
										if (Calculator_Activity.this != null
												&& !Calculator_Activity.this
														.isFinishing()) {
											if (result != null) {
												ACache.get(
														Calculator_Activity.this)
														.put(id
																+ "GETALLSTOCKCHICHANGYINKUI",
																result);
												GetPosition1(id, result);
											}
										}
										appContext.cancelProgress();
									}

								});
			}
		}
	}

	@Override
	public void initData() {
		super.initData();

		// Market value and cash are rounded half-up to two places, so "1234.567" becomes
		// "1234.57"; new BigDecimal throws NumberFormatException on non-numeric text.
		if (!TextUtils.isEmpty(shizhiString)) {
			BigDecimal b3 = new BigDecimal(shizhiString);
			b3 = b3.setScale(2, BigDecimal.ROUND_HALF_UP);// 直接格式化
			shizhiString = b3.toString();
			xianyoushizhi_et.setText(shizhiString);
		}

		if (!TextUtils.isEmpty(xianjinString)) {
			BigDecimal b8 = new BigDecimal(xianjinString);
			b8 = b8.setScale(2, BigDecimal.ROUND_HALF_UP);// 直接格式化
			xianjinString = b8.toString();
			xianyouxianjin_et.setText(xianjinString);
		}

		// Debt is shown without rescaling, so "100.5" stays "100.5".
		if (!TextUtils.isEmpty(fuzhaiString)) {
			BigDecimal b9 = new BigDecimal(fuzhaiString);
			fuzhaiString = b9.toString();
			xianyoufuzhai_et.setText(fuzhaiString);
		}

	}

	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (TextUtils.equals(intent.getAction(),
					"calculator")) {
				// Both strings are overwritten before the check, so an incomplete broadcast keeps
				// the old label but blocks calculation until a complete one arrives.
				nameString = intent.getStringExtra("name");
				codeString = intent.getStringExtra("code");

				if (TextUtils.isEmpty(codeString)
						|| TextUtils.isEmpty(nameString)) {
					return;
				}
				codename.setText(nameString + " "
						+ SinaDataStock.formatNumber(codeString).toUpperCase());
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered; the catch keeps onDestroy from failing.
		try {
			unregisterReceiver(broadcastReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume under the same page name, so Umeng records the time
		// spent on this screen.
		MobclickAgent.onPageEnd("RZRQ_Calculator");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RZRQ_Calculator");
		MobclickAgent.onResume(this);
		// Nothing unregisters the receiver in onPause, so a broadcast sent while the search screen
		// is in front still reaches this activity.
		IntentFilter filter = new IntentFilter();
		filter.addAction("calculator");
		registerReceiver(broadcastReceiver, filter);
	}

}
