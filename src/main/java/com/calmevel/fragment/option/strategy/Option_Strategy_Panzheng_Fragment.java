/*
 * Builds the 盘整 strategy screen. onCreateView reads the stock name, code and price from the
 * hosting activity's Intent. onViewCreated binds the labels, quantity fields, seek bar and buttons
 * of the four legs, attaches the listener classes, and finally calls initData to request the
 * recommended legs. The GetTuijianQQ callback and the listeners write the price, strike,
 * break-even and ratio fields and then call DrawChart, which rounds the break-even points and
 * hands everything to ChartView_Panzheng. Call order matters: appContext, name, code and
 * stockprice must be set before onViewCreated uses them, and the views must be bound before
 * initData's callback writes to them.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.app.AppContext;
import com.calmevel.view.ChartView_Panzheng;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;

/**
 * Screen for the "盘整" option strategy with four legs (r1[0..3] of GetTuijianQQ). Its listeners are
 * the Option_Strategy_Panzheng_Fragment$N classes and the *Leg* / QqRightList / SecondPeriod
 * classes beside this file; they read and write the package-private fields below.
 */
public class Option_Strategy_Panzheng_Fragment extends Fragment implements View.OnClickListener {
	AppContext appContext;
	String name,code,stockprice;
	/**
	 * Page counter that the listeners read and write. It starts at 1.
	 */
	int page=1;
	boolean isoncl1=true;
	/**
	 * These hold 0 until initData's callback or a picker fills them. DrawChart receives them as
	 * arguments.
	 */
	float dangqiangujia=0,xingquanjia=0,xingquanjia2=0,xingquanjia3=0,xingquanjia4=0;
	float yingkuipinghengdian=0,yingkuipinghengdian2=0,yucegujia=0;
	float zuidakuisun_e,zuidashouyi_e,newKuiSun=0,newYingLi=0;
	/**
	 * bizhi_kuisun and bizhi_yingli start at 1 and yk_move starts at 0. All three reach
	 * ChartView_Panzheng unchanged through DrawChart.
	 */
	float bizhi_kuisun=1,bizhi_yingli=1,yk_move=0;
	TextView baoxian_biaodeqiquan,baoxian_biaodeqiquan2,baoxian_biaodeqiquan3,baoxian_biaodeqiquan4;
	TextView qq_xianjia,qq_xianjia2,qq_xianjia3,qq_xianjia4;
	TextView qq_xingqanjia,qq_xingqanjia2,qq_xingqanjia3,qq_xingqanjia4;
	TextView zuidakuisun,zuidashouyi,zuidayucegujia,stock_curentprice,baoxian_daoqigujia,baoxian_xuanzezhenggu;
	EditText qq_count,qq_count2,qq_count3,qq_count4;
	/**
	 * Sized, filled and redrawn only in DrawChart.
	 */
	private ChartView_Panzheng chart;

	/**
	 * Uses its parameters, not the fields, so callers pass the values they have just stored. Only
	 * the two break-even points are changed here, before they reach the chart.
	 */
	final void DrawChart(float dangqiangujia,float xingquanjia,float xingquanjia2,float xingquanjia3,float xingquanjia4,
			float ykphd,float ykphd2,float yucegujia,float maxProfit,float maxLoss,float bizhi_kuisun,float bizhi_yingli,float yk_move){
		// Late network callbacks can land after the fragment is removed; getResources() needs it attached.
		if(isAdded()){
			// Rounding starts from the float's printed decimal string, not its binary value. So
			// 2.675f becomes "2.675" and rounds HALF_UP to 2.68, where the exact binary value
			// (2.67499…) would give 2.67.
			ykphd=new BigDecimal(ykphd+"").setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();//盈亏平衡点，保留两位小数
			ykphd2=new BigDecimal(ykphd2+"").setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
			DisplayMetrics dm =getResources().getDisplayMetrics();
			// The height follows the screen width, not the height: a 720 px wide display gives a
			// chart 480 px tall.
			chart.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dm.widthPixels*2/3));
			chart.setData(dangqiangujia, xingquanjia, xingquanjia2, xingquanjia3, xingquanjia4, ykphd, ykphd2, yucegujia,
					maxProfit, maxLoss, bizhi_kuisun, bizhi_yingli, yk_move);
			// Requests a redraw so the data just set is drawn.
			chart.invalidate();
		}
	}

	/**
	 * Shows the stock name at once. The recommended 盘整 legs for code are requested only when
	 * AppContext reports a connection, and the $16 listener receives them. Without a connection
	 * the legs stay empty and no message is shown.
	 */
	final void initData() {
		baoxian_xuanzezhenggu.setText(name);
		if(appContext.NetConnect()){
			appContext.GetTuijianQQ(code,"盘整").setDataDownloadListener(new Option_Strategy_Panzheng_Fragment$16(this));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_layout_panzheng, container,false);
		appContext=(AppContext)getActivity().getApplicationContext();
		name=getActivity().getIntent().getStringExtra("NAME");
		code=getActivity().getIntent().getStringExtra("CODE");
		stockprice=getActivity().getIntent().getStringExtra("STOCKPRICE");
		// A missing or empty price becomes "0", so the Float.parseFloat in onViewCreated always
		// gets a number string from here.
		if(TextUtils.isEmpty(stockprice)){stockprice="0";}
		return rootView;
	}

	/**
	 * onPageStart and onPageEnd use the same page name, so each resume and pause pair is timed as
	 * one visit of this screen.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PanZhengScreen");
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PanZhengScreen");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// One dialog is shared by every picker.
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		baoxian_biaodeqiquan=(TextView)view.findViewById(R.id.baoxian_biaodeqiquan);
		baoxian_biaodeqiquan2=(TextView)view.findViewById(R.id.baoxian_biaodeqiquan2);
		baoxian_biaodeqiquan3=(TextView)view.findViewById(R.id.baoxian_biaodeqiquan3);
		baoxian_biaodeqiquan4=(TextView)view.findViewById(R.id.baoxian_biaodeqiquan4);
		qq_xianjia=(TextView)view.findViewById(R.id.qq_xianjia);
		qq_xianjia2=(TextView)view.findViewById(R.id.qq_xianjia2);
		qq_xianjia3=(TextView)view.findViewById(R.id.qq_xianjia3);
		qq_xianjia4=(TextView)view.findViewById(R.id.qq_xianjia4);
		qq_xingqanjia=(TextView)view.findViewById(R.id.qq_xingqanjia);
		qq_xingqanjia2=(TextView)view.findViewById(R.id.qq_xingqanjia2);
		qq_xingqanjia3=(TextView)view.findViewById(R.id.qq_xingqanjia3);
		qq_xingqanjia4=(TextView)view.findViewById(R.id.qq_xingqanjia4);
		qq_count=(EditText)view.findViewById(R.id.qq_count);
		qq_count2=(EditText)view.findViewById(R.id.qq_count2);
		qq_count3=(EditText)view.findViewById(R.id.qq_count3);
		qq_count4=(EditText)view.findViewById(R.id.qq_count4);
		zuidakuisun=(TextView)view.findViewById(R.id.zuidakuisun);
		zuidashouyi=(TextView)view.findViewById(R.id.zuidashouyi);
		zuidayucegujia=(TextView)view.findViewById(R.id.zuidayucegujia);
		// Shows twice the passed price, formatted as a float: "10.5" appears as ￥21.0.
		zuidayucegujia.setText("￥"+(Float.parseFloat(stockprice)*2));
		stock_curentprice=(TextView)view.findViewById(R.id.stock_curentprice);
		// Shows the raw Intent string, so "0" appears when no price was passed.
		stock_curentprice.setText("￥"+stockprice);
		baoxian_daoqigujia=(TextView)view.findViewById(R.id.baoxian_daoqigujia);
		baoxian_xuanzezhenggu=(TextView)view.findViewById(R.id.baoxian_xuanzezhenggu);
		chart=(ChartView_Panzheng)view.findViewById(R.id.chart);
		// Price rows: leg 1 opens the leg-1 option picker, legs 2-4 the premium pickers.
		view.findViewById(R.id.qiquanjiage).setOnClickListener(new QqRightListClickListener(this, dialog));
		view.findViewById(R.id.qiquanjiage2).setOnClickListener(new Option_Strategy_Panzheng_Fragment$2(this, dialog));
		view.findViewById(R.id.qiquanjiage3).setOnClickListener(new Option_Strategy_Panzheng_Fragment$3(this, dialog));
		view.findViewById(R.id.qiquanjiage4).setOnClickListener(new Option_Strategy_Panzheng_Fragment$4(this, dialog));
		qq_count.addTextChangedListener(new Option_Strategy_Panzheng_Fragment$5(this));
		qq_count2.addTextChangedListener(new Option_Strategy_Panzheng_Fragment$6(this));
		qq_count3.addTextChangedListener(new Option_Strategy_Panzheng_Fragment$7(this));
		qq_count4.addTextChangedListener(new Option_Strategy_Panzheng_Fragment$8(this));
		((SeekBar)view.findViewById(R.id.seekbar)).setOnSeekBarChangeListener(new Option_Strategy_Panzheng_Fragment$9(this));
		// The stock row opens its own picker through $10, sharing the same dialog.
		view.findViewById(R.id.baoxian_xuanzezhenggu_ll).setOnClickListener(new Option_Strategy_Panzheng_Fragment$10(this, dialog));
		// The leg-1 name row gets a second QqRightListClickListener instance, so it behaves like
		// the leg-1 price row.
		view.findViewById(R.id.baoxian_biaodeqiquan_ll).setOnClickListener(new QqRightListClickListener(this, dialog));
		view.findViewById(R.id.baoxian_biaodeqiquan_ll2).setOnClickListener(new SecondLegPickClickListener(this, dialog));
		view.findViewById(R.id.baoxian_biaodeqiquan_ll3).setOnClickListener(new ThirdLegPickClickListener(this, dialog));
		view.findViewById(R.id.baoxian_biaodeqiquan_ll4).setOnClickListener(new Option_Strategy_Panzheng_Fragment$14(this, dialog));
		// The order button's listener receives only the fragment, not the dialog.
		view.findViewById(R.id.button_xiadan).setOnClickListener(new Option_Strategy_Panzheng_Fragment$15(this));
		// Last, because its callback writes to the views bound above.
		initData();
	}

	@Override
	public void onClick(View view) {}
}
