/*
 * Shows one option holding: option name and kind, buy or sell side, underlying price, cost,
 * quantity, current price and daily profit, with the option's trade list below. STOCKCODE carries
 * both parts: its first six characters are the underlying stock code and the rest is the option
 * name. TYPE, 1 when absent, is passed to both server calls. As on the stock holding screen,
 * initData sends the two requests only with a stored user id and a network up. The header is
 * filled from the first returned row, and trades are appended to the adapter's list.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calmevel.adapter.Transaction_Stock_Adapter;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.util.sina.SinaDataStock;
import com.calmevel.view.PullToRefreshListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 期权持仓详情
 * 
 */
public class Stock_Position_Option_Activity extends Base_Activity {

	TextView mystock_name, mystock_code, mystock_price, tanbochengben,
			 shuliang, xianjia, riyingkui,qiquanmingcheng,qiquanleixing;
	Transaction_Stock_Adapter adapter;
	private String qqname;
	String qqcode;
	/**
	 * Option type from the TYPE extra, 1 when missing; it is sent unchanged with both requests.
	 */
	private int type;

	List<User_Obj> lists = new ArrayList<User_Obj>();
	private PullToRefreshListView pulltorefreshlistview;
	private ListView search_listview_ls;

	@Override
	public void initData() {
		super.initData();
		String id = sharedPreferences.getString("id", null);
		if (!TextUtils.isEmpty(id)) {
			if (appContext.NetConnect()) {
				/**
				 * 一个期权持仓盈亏
				 **/
				appContext
						.QqGetOneQqChichangyinkui(id, qqcode, type).setDataDownloadListener(
								 new UserApiLoadObjArrayResultListener() {
									@Override
									public void loadObjArrayResult(
											User_ObjArrayResult result) {
										if (null != result) {
											List<User_Obj> user_obj = result.getR1();
											// Only the first row of the answer fills the header.
											User_Obj obj = user_obj.get(0);
											// Example: for code "123456XYZ" the name part is
											// "XYZ"; it is shown with the option type, minus its
											// first character, in brackets.
											String qqmingcheng = qqcode.substring(6);	
											String qqType = obj.getQqType();
											qiquanmingcheng.setText(qqmingcheng+"["+qqType.substring(1)+"]");
											qiquanleixing.setText(obj.getBuyOrSale());
											// Prices and profit are rounded half-up to 2 places
											// and printed as floats behind a yuan sign, so "3.456"
											// shows "￥3.46" and "3.40" shows "￥3.4". Cost and
											// quantity are shown as received.
											BigDecimal b = new BigDecimal(
													obj.getStockPrice());
											float f1 = b.setScale(2,
													BigDecimal.ROUND_HALF_UP)
													.floatValue();
											mystock_price.setText("￥"+String.valueOf(f1));
											tanbochengben.setText(obj.getTanbochenbeng());
											shuliang.setText(obj.getChicang());
											BigDecimal xiaanjia = new BigDecimal(
													obj.getXianjia());
											float f11 = xiaanjia
													.setScale(2,
															BigDecimal.ROUND_HALF_UP)
													.floatValue();
											xianjia.setText("￥"+String.valueOf(f11));
											BigDecimal riyingkuicha = new BigDecimal(
													obj.getYinkui());
											float f2 = riyingkuicha
													.setScale(2,
															BigDecimal.ROUND_HALF_UP)
													.floatValue();
											riyingkui.setText("￥"+String.valueOf(f2));
											
										}
									}
								});
				/**
				 * 一个期权交易流水
				 */
				appContext
						.QqGetOneQqTradeList(id, qqcode,type).setDataDownloadListener(
								new UserApiLoadObjArrayResultListener() {
									@Override
									public void loadObjArrayResult(
											User_ObjArrayResult result) {
										if (null != result) {
											List<User_Obj> tempList = result
													.getR1();
											// Trades are appended once, from the single initData
											// call in onCreate.
											lists.addAll(tempList);
											adapter.notifyDataSetChanged();
										}
									}
								});
			}
		}
	}

	@Override
	public void initView(Activity box) {
		super.initView(box);
		setTitle("期权持仓", false);
		setTitleLeftImageBack();
		pulltorefreshlistview = (PullToRefreshListView) box
				.findViewById(R.id.pulltorefreshlistview);
		search_listview_ls = pulltorefreshlistview.getRefreshableView();
		adapter = new Transaction_Stock_Adapter(box, lists);
		search_listview_ls.setAdapter(adapter);
		mystock_name = (TextView) box.findViewById(R.id.mystock_name);
		mystock_code = (TextView) box.findViewById(R.id.mystock_code);
		mystock_price = (TextView) box.findViewById(R.id.mystock_price);
		tanbochengben = (TextView) box.findViewById(R.id.tanbochengben);
		shuliang = (TextView) box.findViewById(R.id.shuliang);
		xianjia = (TextView) box.findViewById(R.id.xianjia);
		riyingkui = (TextView) box.findViewById(R.id.riyingkui);
		qiquanmingcheng = (TextView) box.findViewById(R.id.qiquanmingcheng);
		// Name part only, until the holding answer adds the type in brackets.
		qiquanmingcheng.setText(qqcode.substring(6));
		qiquanleixing = (TextView) box.findViewById(R.id.qiquanleixing);
		mystock_name.setText(qqname);
		// Only the six-character underlying code is formatted for display.
		mystock_code.setText(SinaDataStock.formatNumber(qqcode.substring(0, 6))
				.toUpperCase());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		qqname = getIntent().getStringExtra("STOCKNAME");
		qqcode = getIntent().getStringExtra("STOCKCODE");
		// Read before initData, which sends it with both requests.
		type = getIntent().getIntExtra("TYPE", 1);
		setContentView(R.layout.mystock_qiquan);
		initView(this);
		initData();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}
}
