/*
 * Lets the user pick a T+0 variant from two two-way choices, a low/high open pair (dikai/gaokai)
 * and a yes/no pair (shi/fou), and then opens one of four follow-up screens. Four static flags
 * hold the choices. Each toggle click sets both flags of its pair, repaints the two buttons and
 * calls setInclude, which shows the image and description for the current combination. The main
 * button maps the same combination to a target activity and forwards the PRICE, NAME and CODE
 * extras this screen received.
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
 * 策略TO
 */
public class TO_Activity extends Base_Activity {
	private Button dikai, gaokai, shi, fou;
	private ImageView toimg1, toimg2;
	private TextView celueshuoming1, celueshuoming2, celueshuoming3,
			celueshuoming4;

	/**
	 * These flags are static, so the choices outlive this activity and return when the screen is
	 * reopened in the same process; the first launch starts at di=1, yes=1. Each click sets both
	 * flags of a pair, so di+gao and yes+no stay 1 and exactly one of the four combinations holds.
	 */
	private static int gao = 0, di = 1, yes = 1, no = 0;
	private TextView t0_name;
	private TextView t0_code;
	private TextView t0_price;
	private Button t0btn;
	private String price, code, name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.toma);

		price = getIntent().getStringExtra("PRICE");
		code = getIntent().getStringExtra("CODE");
		name = getIntent().getStringExtra("NAME");
		initView(this);
		// Restores the button backgrounds from the static flags: in each pair the chosen option
		// gets tbgbtn_bg and the other gets btnrightgongg. Only di and yes are read, which is
		// enough because each pair is complementary.
		dikai.setBackgroundResource(di == 1 ? R.drawable.tbgbtn_bg : R.drawable.btnrightgongg);
		gaokai.setBackgroundResource(di == 1 ? R.drawable.btnrightgongg : R.drawable.tbgbtn_bg);
		shi.setBackgroundResource(yes == 1 ? R.drawable.tbgbtn_bg : R.drawable.btnrightgongg);
		fou.setBackgroundResource(yes == 1 ? R.drawable.btnrightgongg : R.drawable.tbgbtn_bg);
		setInclude();
		initData();
	}

	/**
	 * Example: low open with no (di=1, no=1) is the only case that shows toimg2; the other three
	 * cases show toimg1 with description 1, 3 or 4.
	 */
	private void setInclude() {
		if (di == 1 && gao == 0 && yes == 1 && no == 0) {
			toimg2.setVisibility(View.GONE);
			toimg1.setVisibility(View.VISIBLE);
			celueshuoming1.setVisibility(View.VISIBLE);
			celueshuoming2.setVisibility(View.GONE);
			celueshuoming3.setVisibility(View.GONE);
			celueshuoming4.setVisibility(View.GONE);
		} else if (di == 1 && gao == 0 && yes == 0 && no == 1) {
			toimg1.setVisibility(View.GONE);
			toimg2.setVisibility(View.VISIBLE);
			celueshuoming2.setVisibility(View.VISIBLE);
			celueshuoming4.setVisibility(View.GONE);
			celueshuoming3.setVisibility(View.GONE);
			celueshuoming1.setVisibility(View.GONE);
		} else if (di == 0 && gao == 1 && yes == 1 && no == 0) {
			toimg2.setVisibility(View.GONE);
			toimg1.setVisibility(View.VISIBLE);
			celueshuoming3.setVisibility(View.VISIBLE);
			celueshuoming2.setVisibility(View.GONE);
			celueshuoming4.setVisibility(View.GONE);
			celueshuoming1.setVisibility(View.GONE);
		} else if (di == 0 && gao == 1 && yes == 0 && no == 1) {
			toimg2.setVisibility(View.GONE);
			toimg1.setVisibility(View.VISIBLE);
			celueshuoming4.setVisibility(View.VISIBLE);
			celueshuoming2.setVisibility(View.GONE);
			celueshuoming3.setVisibility(View.GONE);
			celueshuoming1.setVisibility(View.GONE);
		}
	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitleLeftImageBack();
		setTitle("T+0交易", false);

		toimg1 = (ImageView) activity.findViewById(R.id.toimg1);
		toimg2 = (ImageView) activity.findViewById(R.id.toimg2);
		dikai = (Button) activity.findViewById(R.id.dikai);
		dikai.setOnClickListener(this);
		gaokai = (Button) activity.findViewById(R.id.gaokai);
		gaokai.setOnClickListener(this);
		shi = (Button) activity.findViewById(R.id.shi);
		shi.setOnClickListener(this);
		fou = (Button) activity.findViewById(R.id.fou);
		fou.setOnClickListener(this);
		t0btn = (Button) activity.findViewById(R.id.maixia_btn);
		t0btn.setOnClickListener(this);

		t0_name = (TextView) activity.findViewById(R.id.t_name);
		t0_code = (TextView) activity.findViewById(R.id.t_code);
		t0_price = (TextView) activity.findViewById(R.id.t_price);
		// 策略说明
		celueshuoming1 = (TextView) activity.findViewById(R.id.toimg1text);
		celueshuoming2 = (TextView) activity.findViewById(R.id.toimg2text);
		celueshuoming3 = (TextView) activity.findViewById(R.id.toimg3text);
		celueshuoming4 = (TextView) activity.findViewById(R.id.toimg4text);
	}

	@Override
	public void initData() {
		super.initData();
		t0_name.setText(name);
		t0_code.setText(code);
		// A missing PRICE extra shows as ￥null, because string concatenation writes null that way.
		t0_price.setText("￥" + price);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.toback:
			finish();
			break;
		case R.id.dikai:
			// Choosing low open clears gao; the yes/no pair is left as it was.
			di = 1;
			gao = 0;
			dikai.setBackgroundResource(R.drawable.tbgbtn_bg);
			gaokai.setBackgroundResource(R.drawable.btnrightgongg);
			setInclude();
			break;
		case R.id.gaokai:
			di = 0;
			gao = 1;
			gaokai.setBackgroundResource(R.drawable.tbgbtn_bg);
			dikai.setBackgroundResource(R.drawable.btnrightgongg);
			setInclude();
			break;
		case R.id.shi:
			yes = 1;
			no = 0;
			shi.setBackgroundResource(R.drawable.tbgbtn_bg);
			fou.setBackgroundResource(R.drawable.btnrightgongg);
			setInclude();
			break;
		case R.id.fou:
			yes = 0;
			no = 1;
			fou.setBackgroundResource(R.drawable.tbgbtn_bg);
			shi.setBackgroundResource(R.drawable.btnrightgongg);
			setInclude();
			break;
		case R.id.maixia_btn:
			// Each target gets the same three extras, and the four branches mirror setInclude, so
			// the screen opened matches the description shown. Example: high open with yes (di=0,
			// gao=1, yes=1) opens TO_gaoshi_Activity.
			if (di == 1 && gao == 0 && yes == 1 && no == 0) {
				Intent i1 = new Intent(TO_Activity.this,
						TO_dishi_Activity.class);
				i1.putExtra("PRICE", price);
				i1.putExtra("NAME", name);
				i1.putExtra("CODE", code);
				startActivity(i1);

			} else if (di == 1 && gao == 0 && yes == 0 && no == 1) {
				Intent i1 = new Intent(TO_Activity.this,
						TO_difou_Activity.class);
				i1.putExtra("PRICE", price);
				i1.putExtra("NAME", name);
				i1.putExtra("CODE", code);
				startActivity(i1);

			} else if (di == 0 && gao == 1 && yes == 1 && no == 0) {
				Intent i1 = new Intent(TO_Activity.this,
						TO_gaoshi_Activity.class);
				i1.putExtra("PRICE", price);
				i1.putExtra("NAME", name);
				i1.putExtra("CODE", code);
				startActivity(i1);

			} else if (di == 0 && gao == 1 && yes == 0 && no == 1) {
				Intent i1 = new Intent(TO_Activity.this,
						TO_gaofou_Activity.class);
				i1.putExtra("PRICE", price);
				i1.putExtra("NAME", name);
				i1.putExtra("CODE", code);
				startActivity(i1);
			}
			break;
		default:
			break;
		}
	}

}
