/*
 * Lets the user pick an opening scenario (low or high open) and a yes/no answer for a new-share
 * strategy, shows the matching one of four strategy descriptions, and forwards to the next step.
 * The choice lives in four static flags. onClick always sets them in complementary pairs, and
 * setInclude reads them to pick one description and to show or hide the T+0 button. Because the
 * flags are static, the last choice carries over to the next time the screen opens, and onCreate
 * repaints the buttons and descriptions from it. The T+0 button passes the price, code, name and
 * holding extras to one of two follow-up activities.
 */
package com.calmevel.activity.celue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.Base_Activity;

/**
 * 策略－打新股
 */
public class DaXinGu_Activity extends Base_Activity {

	private Button dikai, gaokai, shi, fou, t0btn;

	/**
	 * Static, so they outlive the activity. lowOpenFlag and highOpenFlag are always written
	 * together as 1/0 or 0/1, starting at low open.
	 */
	private static int lowOpenFlag = 1;// 低开
	private static int highOpenFlag = 0;// 高开

	/**
	 * Same pairing rule as the open flags: yes and no are always 1/0 or 0/1, starting at yes.
	 */
	private static int yes = 1;// 是
	private static int no = 0;// 否

	private ImageView toimg1;
	private String price;
	private String code;
	private String name;
	private TextView t0_name, t0_code, t0_price;
	/**
	 * 策略说明
	 */
	private TextView celueshuoming1;
	private TextView celueshuoming2;
	private TextView celueshuoming3;
	private TextView celueshuoming4;
	
	/**
	 * Holding value passed on unchanged to the next activity. onCreate replaces the "0" default
	 * with the "CHICANG" extra, which is null if absent.
	 */
	private String chicang = "0";

	// 根据选择设置策略说明
	private void setInclude() {
		// 低开+是
		if (lowOpenFlag == 1 && highOpenFlag == 0 && yes == 1 && no == 0) {
			// The flags only change in pairs and start at low/yes, so exactly one of the four
			// branches matches on each call. Each branch shows its own description and hides the
			// other three. For example, tapping 高开 then 否 gives 0,1,0,1 and takes the last branch,
			// which shows celueshuoming4 and hides t0btn.
			t0btn.setVisibility(View.VISIBLE);
			celueshuoming1.setVisibility(View.VISIBLE);
			celueshuoming2.setVisibility(View.GONE);
			celueshuoming3.setVisibility(View.GONE);
			celueshuoming4.setVisibility(View.GONE);
		}
		// 低开+否
		else if (lowOpenFlag == 1 && highOpenFlag == 0 && yes == 0 && no == 1) {
			t0btn.setVisibility(View.VISIBLE);
			celueshuoming2.setVisibility(View.VISIBLE);
			celueshuoming3.setVisibility(View.GONE);
			celueshuoming4.setVisibility(View.GONE);
			celueshuoming1.setVisibility(View.GONE);
		}
		// 高开+是
		else if (lowOpenFlag == 0 && highOpenFlag == 1 && yes == 1 && no == 0) {
			// Both high-open branches hide t0btn, so the T+0 click handler only needs to act on
			// the two low-open states.
			t0btn.setVisibility(View.GONE);
			celueshuoming3.setVisibility(View.VISIBLE);
			celueshuoming2.setVisibility(View.GONE);
			celueshuoming4.setVisibility(View.GONE);
			celueshuoming1.setVisibility(View.GONE);
		}
		// 高开+否
		else if (lowOpenFlag == 0 && highOpenFlag == 1 && yes == 0 && no == 1) {
			t0btn.setVisibility(View.GONE);
			celueshuoming4.setVisibility(View.VISIBLE);
			celueshuoming2.setVisibility(View.GONE);
			celueshuoming3.setVisibility(View.GONE);
			celueshuoming1.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_daxingu);
		price = getIntent().getStringExtra("PRICE");
		code = getIntent().getStringExtra("CODE");
		name = getIntent().getStringExtra("NAME");
		chicang = getIntent().getStringExtra("CHICANG");
		// The buttons and descriptions are set from the retained choice once the views exist.
		this.initView(this);
		// The selected button gets grayleft and the other gets stock_btn_orange, matching what the
		// onClick cases draw. With lowOpenFlag 1, dikai is grey and gaokai orange.
		dikai.setBackgroundResource(lowOpenFlag == 1 ? R.drawable.grayleft : R.drawable.stock_btn_orange);
		gaokai.setBackgroundResource(lowOpenFlag == 1 ? R.drawable.stock_btn_orange : R.drawable.grayleft);
		shi.setBackgroundResource(yes == 1 ? R.drawable.grayleft : R.drawable.stock_btn_orange);
		fou.setBackgroundResource(yes == 1 ? R.drawable.stock_btn_orange : R.drawable.grayleft);
		this.setInclude();
		this.initData();
	}

	@Override
	public void initData() {
		super.initData();
		t0_name.setText(name);
		t0_code.setText(code);
		// A missing PRICE extra shows as "￥null".
		t0_price.setText("￥"+price);
	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitleLeftImageBack();
		
		setTitle("打新股", false);

		toimg1 = (ImageView) activity.findViewById(R.id.toimg1);

		dikai = (Button) activity.findViewById(R.id.dikai);
		dikai.setOnClickListener(this);

		gaokai = (Button) activity.findViewById(R.id.gaokai);
		gaokai.setOnClickListener(this);

		shi = (Button) activity.findViewById(R.id.shi);
		shi.setOnClickListener(this);

		fou = (Button) activity.findViewById(R.id.fou);
		fou.setOnClickListener(this);

		t0btn = (Button) activity.findViewById(R.id.t0btn);
		t0btn.setOnClickListener(this);

		t0_name = (TextView) activity.findViewById(R.id.t0_name);
		t0_code = (TextView) activity.findViewById(R.id.t0_code);
		t0_price = (TextView) activity.findViewById(R.id.t0_price);

		celueshuoming1 = (TextView) activity.findViewById(R.id.celueshuoming1);
		celueshuoming2 = (TextView) activity.findViewById(R.id.celueshuoming2);
		celueshuoming3 = (TextView) activity.findViewById(R.id.celueshuoming3);
		celueshuoming4 = (TextView) activity.findViewById(R.id.celueshuoming4);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		
		case R.id.leftImageBack:
			finish();
			break;
		// 低开
		case R.id.dikai:
			// Each choice rewrites both flags of its pair and both button backgrounds before
			// calling setInclude, which keeps flags, button colours and description in step.
			lowOpenFlag = 1;
			highOpenFlag = 0;
			dikai.setBackgroundResource(R.drawable.grayleft);
			gaokai.setBackgroundResource(R.drawable.stock_btn_orange);
			this.setInclude();
			break;

		// 高开
		case R.id.gaokai:
			lowOpenFlag = 0;
			highOpenFlag = 1;
			dikai.setBackgroundResource(R.drawable.stock_btn_orange);
			gaokai.setBackgroundResource(R.drawable.grayleft);
			this.setInclude();
			break;

		// 是
		case R.id.shi:
			yes = 1;
			no = 0;
			shi.setBackgroundResource(R.drawable.grayleft);
			fou.setBackgroundResource(R.drawable.stock_btn_orange);
			this.setInclude();
			break;

		// 否
		case R.id.fou:
			yes = 0;
			no = 1;
			shi.setBackgroundResource(R.drawable.stock_btn_orange);
			fou.setBackgroundResource(R.drawable.grayleft);
			this.setInclude();
			break;

		// T+0
		case R.id.t0btn:
			// Low open with yes opens DaXin_ManHu_Activity, and low open with no opens
			// DaXin_ManShen_Activity, both with the same four extras. In high-open states nothing
			// happens, and the button is hidden there anyway. This screen is not finished, so it
			// stays on the back stack.
			if (lowOpenFlag == 1 && highOpenFlag == 0 && yes == 1 && no == 0) {
				Intent intent = new Intent(this, DaXin_ManHu_Activity.class);
				intent.putExtra("PRICE", price);
				intent.putExtra("NAME", name);
				intent.putExtra("CODE", code);
				intent.putExtra("CHICANG", chicang);
				startActivity(intent);
			} else if (lowOpenFlag == 1 && highOpenFlag == 0 && yes == 0
					&& no == 1) {
				Intent intent = new Intent(this, DaXin_ManShen_Activity.class);
				intent.putExtra("PRICE", price);
				intent.putExtra("NAME", name);
				intent.putExtra("CODE", code);
				intent.putExtra("CHICANG", chicang);
				startActivity(intent);
			}
			break;

		}

	}
}
