/*
 * Shows one stock holding of the signed-in user. A header shows price, quantity, cost to spread,
 * market value and daily profit, and the stock's trade history is listed below it. onCreate reads
 * the name and code from the intent and builds the views. initData then sends two independent
 * requests, one for each part, and only when a stored user id exists and the network is up. The
 * header is filled from the holding answer, and trade rows are appended to lists, which backs the
 * adapter.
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
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.sina.SinaDataStock;
import com.calmevel.view.PullToRefreshListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 股票持仓详情
 *
 */
public class Stock_Position_Activity extends Base_Activity {
	
	TextView mystock_name,mystock_code,mystock_price,mystock_position,mystock_tanbaochengben,mystock_shizhi,mystock_riyingkui;
	Transaction_Stock_Adapter adapter;
	private String stockname;
	private String stockcode;
	/**
	 * Trade rows backing the adapter; appended in place so notifyDataSetChanged shows them.
	 */
	List<User_Obj> lists = new ArrayList<User_Obj>();
	private PullToRefreshListView pulltorefreshlistview;
	private ListView search_listview_ls;

	@Override
	public void initData() {
		super.initData();
		// User id stored at sign-in. Without one, or without a network, nothing is requested and
		// the screen shows only the name and code.
		String id=sharedPreferences.getString("id", null);
		if(!TextUtils.isEmpty(id)){
			if(appContext.NetConnect()){
				/**
				 * 单个股票持仓盈亏查询接口
				 */
				appContext.GetOneStockChichangyinkui(id,stockcode).setApiLoadObjResultListener(new UserApiLoadObjResultListener() {
					@Override
					public void loadObjResult(User_ObjResult result) {
						if(null!=result){
						// The holding answer carries a single object; its fields arrive as strings
						// and most are shown unchanged.
						User_Obj user_obj = result.getR1();
						String rzrq = user_obj.getIsRZRQ();
						String xianjia = user_obj.getCurrentPrice();
						String fuzhai = user_obj.getFuzhai();
						String rongquanyinkui = user_obj.getRongquanyinkui();
						String rongziyinkui = user_obj.getRongziyinkui();
						String rongzifuzhai = user_obj.getRongzifuzhai();
						String rongquanfuzhai = user_obj.getRongquanfuzhai();
						String yinKui = user_obj.getYinKui();
						String chichang = user_obj.getChiCang();
						String shizhi = user_obj.getShiZhi();
						String tanbochenbeng = user_obj.getTanbochenbeng();
						mystock_price.setText(xianjia);
						mystock_position.setText(chichang);
						// The server's "非数字" (no cost to spread) counts as 0, as in the holdings
						// list. It is rounded half-up to 2 places and printed as a float, so
						// "12.345" shows "12.35" and "12.40" shows "12.4".
						BigDecimal b = new BigDecimal(tanbochenbeng.equals("非数字") ? "0" : tanbochenbeng);  
						float f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();  
						mystock_tanbaochengben.setText(String.valueOf(f1));
						// Market value is shown as received behind a yuan sign, with no rounding.
						mystock_shizhi.setText("￥"+shizhi);
						mystock_riyingkui.setText(yinKui);
						
						}
					}
				});
				/**
				 * 单个股票交易流水查询接口
				 */
				appContext.GetOneStockTradeList(id,stockcode).setDataDownloadListener(new UserApiLoadObjArrayResultListener() {
					@Override
					public void loadObjArrayResult(User_ObjArrayResult result) {
						if(null!=result){
							List<User_Obj> tempList = result.getR1();
							// Rows are appended, not replaced; initData runs once, from onCreate.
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
		setTitle("股票持仓",false);
		 setTitleLeftImageBack();
		pulltorefreshlistview=(PullToRefreshListView) box.findViewById(R.id.pulltorefreshlistview);
		search_listview_ls = pulltorefreshlistview.getRefreshableView();
		adapter =new Transaction_Stock_Adapter(box, lists);
		search_listview_ls.setAdapter(adapter);
		mystock_name=(TextView) box.findViewById(R.id.mystock_name);
		mystock_code=(TextView) box.findViewById(R.id.mystock_code);
		mystock_price=(TextView) box.findViewById(R.id.mystock_price);
		mystock_position=(TextView) box.findViewById(R.id.mystock_position);
		mystock_tanbaochengben=(TextView) box.findViewById(R.id.mystock_tanbaochengben);
		mystock_shizhi=(TextView) box.findViewById(R.id.mystock_shizhi);
		mystock_riyingkui=(TextView) box.findViewById(R.id.mystock_riyingkui);
		mystock_name.setText(stockname);
		// The code is displayed through SinaDataStock.formatNumber in upper case, while the raw
		// code is what both requests send.
		mystock_code.setText(SinaDataStock.formatNumber(stockcode).toUpperCase());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before initView and initData, which both use them.
		stockname = getIntent().getStringExtra("STOCKNAME");
		stockcode = getIntent().getStringExtra("STOCKCODE");
		setContentView(R.layout.mystock_gupiao);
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
