/*
 * Binds search results (Stock_Obj) into rows that show a formatted code, two badges and a series
 * of labelled indicators, and lets the user add a stock to a stored list. On every bind, a
 * DBStockUtil opened for the user id from shared preferences decides whether the stock is already
 * added. With no stored user id, an add goes straight to the local database. Otherwise it calls
 * AppContext.AddMyStocks and writes locally only after the server answers "True". An entry whose
 * code is "0" hides its code and add controls.
 */
package com.calmevel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;
import com.calmevel.util.sina.SinaDataStock;

import java.math.BigDecimal;
import java.util.List;

public class SearchStock2_Adapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Stock_Obj> lists;
	AppContext appContext;
	/**
	 * Written by each add click and read later inside the server callback, so it holds the type of
	 * the most recently clicked row.
	 */
	String type;

	/**
	 * appContext serves as the inflater context, the source of resources, the network helper and
	 * the toast context.
	 */
	public SearchStock2_Adapter(AppContext appContext, List<Stock_Obj> list) {
		this.appContext = appContext;
		this.inflater = LayoutInflater.from(appContext);
		this.lists = list;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		final SearchStock2_Adapter_ViewHolder holder;

		if (view == null) {
			holder = new SearchStock2_Adapter_ViewHolder(this);
			view = inflater.inflate(R.layout.search_stock2_list_item, null);
			holder.search_stock_code = (TextView) view.findViewById(R.id.search_stock_code);
			holder.search_stock_name = (TextView) view.findViewById(R.id.search_stock_name);
			holder.search_stock_add = (TextView) view.findViewById(R.id.search_stock_add);
			holder.xuangu_shizhi = (TextView) view.findViewById(R.id.xuangu_shizhi);
			holder.xuangu_srpjzf = (TextView) view.findViewById(R.id.xuangu_srpjzf);
			holder.xuangu_ggmm = (TextView) view.findViewById(R.id.xuangu_ggmm);
			holder.xuangu_yejiyugao = (TextView) view.findViewById(R.id.xuangu_yejiyugao);
			holder.xuangu_caiwuzhishu = (TextView) view.findViewById(R.id.xuangu_caiwuzhishu);
			holder.xuangu_anquanbianji = (TextView) view.findViewById(R.id.xuangu_anquanbianji);
			holder.xuangu_fengxiandengji = (TextView) view.findViewById(R.id.xuangu_fengxiandengji);
			holder.xuangu_beitaxishu = (TextView) view.findViewById(R.id.xuangu_beitaxishu);
			holder.search_stock_add_tv = (TextView) view.findViewById(R.id.search_stock_add_tv);
			holder.mystock_code_R = (ImageView) view.findViewById(R.id.mystock_code_R);
			holder.mystock_code_Q = (ImageView) view.findViewById(R.id.mystock_code_Q);
			
			view.setTag(holder);

		} else {
			holder = (SearchStock2_Adapter_ViewHolder) view.getTag();

		}
		final Stock_Obj obj = lists.get(position);
		//代码
		int stockType = obj.getType();
		// Type 0 is displayed as type 1: type 1 wraps the formatted, uppercased code in
		// parentheses, type 2 prefixes "HK", type 3 uppercases the code, and any other type leaves
		// the code text from the row's previous bind.
		if(stockType == 0){
			stockType = 1;
		}
		if(stockType == 1){
			holder.search_stock_code.setText("(" + SinaDataStock.formatNumber(obj.getCode()).toUpperCase() + ")");
		}else if(stockType == 2) {
			holder.search_stock_code.setText("HK" + obj.getCode() );
		}else if(stockType == 3) {
			holder.search_stock_code.setText(obj.getCode().toUpperCase());
		}
		//融
		String isRZRQ = obj.getIsRZRQ();
		// The badge shows only for exactly "YES"; null, empty or any other text hides it.
		if(!TextUtils.isEmpty(isRZRQ) && TextUtils.equals("YES", isRZRQ)){
			holder.mystock_code_R.setVisibility(View.VISIBLE);
		}else{
			holder.mystock_code_R.setVisibility(View.GONE);
		}
		//个股期权
		String isGGQQ = obj.getIsGGQQ();
		if(!TextUtils.isEmpty(isGGQQ) && TextUtils.equals("YES", isGGQQ)){
			holder.mystock_code_Q.setVisibility(View.VISIBLE);
		}else{
			holder.mystock_code_Q.setVisibility(View.GONE);
		}
		//市值
		String shiZhi = obj.getShiZhi(); 
		// The suffix is added only to a non-empty value; a null value prints as "市值: null".
		if(!TextUtils.isEmpty(shiZhi)){
			shiZhi = shiZhi + "亿";
		}
		holder.xuangu_shizhi.setText("市值: " + shiZhi);
		//三日平均涨幅
		String roseAverage = obj.getZhangFu();
		if(!TextUtils.isEmpty(roseAverage)){
			// Parsed to float first and then rounded half-up to two places, e.g. "3.14159" shows
			// as "3.14%"; non-numeric text throws NumberFormatException.
			float f = Float.parseFloat(roseAverage);
			f = new BigDecimal(f).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
			roseAverage = f + "%";
		}
		holder.xuangu_srpjzf.setText("三日平均涨幅: " + roseAverage);
		//高管买卖
		String ggmm = obj.getGaoGuanMaimai() ; 
		if(TextUtils.isEmpty(ggmm)){
			ggmm = "暂无";
		}
		holder.xuangu_ggmm.setText("高管买卖: " + ggmm);
		//业绩预告
		String yejiyugao = obj.getYeJiYugao() ;
		// Any non-empty value other than "暂无" must be numeric; it is rounded half-up to two
		// places, e.g. "12.345" becomes "12.35". Empty or null values pass through unchanged.
		if(!TextUtils.isEmpty(yejiyugao)){
			if(!TextUtils.equals("暂无", yejiyugao)){
				float f = new BigDecimal(yejiyugao).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
				yejiyugao = f + "";
			}
		}
		holder.xuangu_yejiyugao.setText("业绩预告: " + yejiyugao);
		//财务指数
		String caiwuzhishu = obj.getCaiWuZhishu() ; 
		// These four indicators are shown as received, with no fallback for empty values.
		holder.xuangu_caiwuzhishu.setText("财务指数: " + caiwuzhishu);
		//安全边际
		String anquanbianji = obj.getAnquanBianji() ;
		holder.xuangu_anquanbianji.setText("安全边际: " + anquanbianji);
		//风险等级
		String fengxiandengji = obj.getFengxianDengji();
		holder.xuangu_fengxiandengji.setText("风险等级: " + fengxiandengji);
		//贝塔系数
		String betaxishu = obj.getBetaXishu() ; 
		holder.xuangu_beitaxishu.setText("贝塔系数: " + betaxishu);
		//名称
		holder.search_stock_name.setText(obj.getName());

		String code = obj.getCode();
		// A code of exactly "0" marks a row with no code and no add button, and its name gets the
		// xuangu_ss colour.
		if (TextUtils.equals("0", code)) {
			holder.search_stock_code.setVisibility(View.GONE);
			holder.search_stock_add.setVisibility(View.GONE);
			holder.search_stock_name.setTextColor(appContext.getResources().getColor(R.color.xuangu_ss));
		} else {
			holder.search_stock_code.setVisibility(View.VISIBLE);
			holder.search_stock_add.setVisibility(View.VISIBLE);
		}

		// 判断该股票是否加入自选股中
		String id = PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences", Context.MODE_PRIVATE, "id", null);
		final String userID = id;
		final DBStockUtil db = new DBStockUtil(appContext, userID);
		final String stock_code = obj.getCode();
		final TextView search_stock_add_tv = holder.search_stock_add_tv;
		// Stocks already stored show the added label instead of the add button, overriding the
		// visibility set just above.
		if (db.searchStockCode(stock_code)) {
			holder.search_stock_add_tv.setVisibility(View.VISIBLE);
			holder.search_stock_add.setVisibility(View.GONE);
		} else {
			if (TextUtils.equals("0", stock_code)) {
				holder.search_stock_add_tv.setVisibility(View.GONE);
				holder.search_stock_add.setVisibility(View.GONE);
			} else {
				holder.search_stock_add_tv.setVisibility(View.GONE);
				holder.search_stock_add.setVisibility(View.VISIBLE);
			}

		}
		//添加
		holder.search_stock_add.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View view) {
				// Type 0 is stored as "1", matching the display rule above.
				type = obj.getType() + "";
				if (TextUtils.equals("0", type)) {
					type = "1";
				}
				// Without a stored user id, the stock is added locally at once, with the order
				// index from searchMaxOrderIndex and "No" for both string arguments.
				if (userID == null) {
					int index = db.searchMaxOrderIndex();
					db.addStock(stock_code, index, 0, "No", "No",type);
					 T.showShort(appContext, "股票添加成功！");
					view.setVisibility(View.GONE);
					search_stock_add_tv.setVisibility(View.VISIBLE);
				} else {
					// With no connection the click does nothing.
					if(appContext.NetConnect()){
						//添加股票接口
						appContext.AddMyStocks(userID, stock_code,type).setDataDownloadListener(new UserApiLoadObjResultListener() {
							@Override
							public void loadObjResult(User_ObjResult result) {
								// A null result shows no message. Otherwise the server's Msg is
								// toasted on both success and failure. Only "True" stores the
								// stock locally with the server's Rzrq value and swaps the add
								// button for the added label.
								if(result != null){
									User_Obj r1Obj = result.getR1() ;
									String Result = r1Obj.getResult() ;
									String Msg = r1Obj.getMsg() ;
									String Rzrq = r1Obj.getRzrq();
									if(TextUtils.equals("True", Result)){
										int index = db.searchMaxOrderIndex();
										db.addStock(stock_code, index, 0, Rzrq, "No",type);
										view.setVisibility(View.GONE);
										search_stock_add_tv.setVisibility(View.VISIBLE);
									}
								
									T.showShort(appContext,Msg) ;
								}
							}
						});
					
					}
				}
			}
		});	

		return view;
	}

}
