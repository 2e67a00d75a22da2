/*
 * Asks the user for a cash-out amount against their holding value and, once it passes the checks,
 * hands it to ZhongCangGuPiao2_Activity as the "JINE" extra. initData fetches the holding value
 * for the stored user id and shows the reply's result text. The click handler then parses that
 * text as the base for the upper limit. The amount field swaps its hint out while it has focus.
 */
package com.calmevel.activity.celue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.Base_Activity;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;

/**
 * @Desription: 重仓股票
 */

public class ZhongCangGuPiao1_Activity extends Base_Activity {

	private EditText zhongc_chicangjine;
	TextView zhongc_chicangshizhi;
	private Button zhongcangjiaoyi1;
	private String taoXianJinE;

	User_Obj obj;

	@Override
	public void initData() {
		super.initData();
		String userId = PreferenceUtils.getPrefString(appContext,
				"com.investors.version_preferences", Context.MODE_PRIVATE, "id",
				null);
		// The shown value is the reply's result string, and the click handler refuses to continue
		// while that view reads "--".
		appContext.ZhongCangGuPiaoQuxian1(userId).setApiLoadObjResultListener(
				new UserApiLoadObjResultListener() {

					@Override
					public void loadObjResult(User_ObjResult result) {
						if (result != null) {
							obj = result.getR1();
							zhongc_chicangshizhi
									.setText(obj.getResult());

						}

					}

				});

	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitleLeftImageBack();
		setTitle("重仓股票取现", false);

		zhongc_chicangshizhi = (TextView) activity
				.findViewById(R.id.zhongc_chicangshizhi);

		zhongc_chicangjine = (EditText) activity
				.findViewById(R.id.zhongc_chicangjine);

		zhongcangjiaoyi1 = (Button) activity
				.findViewById(R.id.zhongcangjiaoyi1);
		zhongcangjiaoyi1.setOnClickListener(this);

		zhongc_chicangjine.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// On gaining focus the hint is saved in the view's tag and blanked with spaces; on
				// losing focus it is restored from that tag, so a focus gain has to come before
				// any loss.
				EditText editText = (EditText) v;
				if (!hasFocus) {
					editText.setHint(editText.getTag().toString());
				} else {
					editText.setTag(editText.getHint().toString());
					editText.setHint("                                ");
				}
			}
		});

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_left_top:
			finish();

			break;
		case R.id.zhongcangjiaoyi1:
			if (zhongc_chicangshizhi.getText().toString().equals("--")) {
				T.showShort(ZhongCangGuPiao1_Activity.this,
						"持仓市值不能为空");
			} else if (zhongc_chicangjine.getText().toString().equals("")) {
				T.showShort(ZhongCangGuPiao1_Activity.this,
						"套现金额不能为空");
			} else if (zhongc_chicangjine.getText().toString().equals("100")) {
				T.showShort(ZhongCangGuPiao1_Activity.this,
						"取现金额太少,无法完成取现");
			} else if (Float.parseFloat(zhongc_chicangshizhi.getText()
					.toString()) / 3 < Float.parseFloat(zhongc_chicangjine
					.getText().toString())) {
				T.showShort(ZhongCangGuPiao1_Activity.this,
						"取现金额必须小于持仓市值的三分之一！");
			} else {
				// Stored in taoXianJinE and sent on as typed, with no reformatting.
				taoXianJinE = zhongc_chicangjine.getText().toString();
				Intent zhongcangguTiXian1_ = new Intent(
						ZhongCangGuPiao1_Activity.this,
						ZhongCangGuPiao2_Activity.class);
				zhongcangguTiXian1_.putExtra("JINE", taoXianJinE);
				startActivity(zhongcangguTiXian1_);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v8_zhongcangguquxian1_xml);

		initView(this);
		initData();
	}
}
