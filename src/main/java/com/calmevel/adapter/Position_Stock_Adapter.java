/*
 * Shows a list of holdings with name, formatted code, the getChiCang value, the getTanbochenbeng
 * value, the getYinKui value and a signed percentage, and offers a delete dialog from an edit area
 * on each row. Const.bq is read only when a row is first inflated, and it decides whether that row
 * shows the edit area or the code. Confirming the dialog calls DelStockTrade with the stored "id"
 * preference; on a "True" result the entry is removed from the shared list and the list is
 * refreshed. Amounts of 10000 or more are divided by 10000, rounded to two places and given a "万"
 * suffix.
 */
package com.calmevel.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.UserApiGaiObjResultListener;
import com.calmevel.asynctask.type.User_ObjGai;
import com.calmevel.util.Const;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.sina.SinaDataStock;

import java.math.BigDecimal;
import java.util.List;

public class Position_Stock_Adapter extends BaseAdapter  {
	List<User_Obj> lists;
	Context context;
	AppContext mContext;
	/**
	 * Each edit tap replaces this field, and the dialog buttons dismiss through it, so they act on
	 * the most recently created dialog.
	 */
	AlertDialog	dialog;
private LayoutInflater inflater;
	public Position_Stock_Adapter(Context context,AppContext mContext,List<User_Obj> lists) {
		inflater=LayoutInflater.from(context);
		this.lists=lists;
		this.context=context;
		this.mContext=mContext;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		
		if(null==convertView){
		holder=new ViewHolder();
 // With a null parent, any layout params on the row's root element are dropped.
 convertView=inflater.inflate(2130903159,null);
holder.chicang_bianji=(LinearLayout) convertView.findViewById(R.id.chicang_bianji);
holder.chicang_stock_name=(TextView) convertView.findViewById(R.id.chicang_stock_name);
holder.chicang_stock_code=(TextView) convertView.findViewById(R.id.chicang_stock_code);
holder.chicang_stock_price=(TextView) convertView.findViewById(R.id.chicang_stock_price);
holder.chicang_stock_zhangfu=(TextView) convertView.findViewById(R.id.chicang_stock_zhangfu);
// Recycled rows keep the visibility chosen here, even if Const.bq changes later.
if(Const.bq){
	holder.chicang_bianji.setVisibility(View.VISIBLE);
	holder.chicang_stock_code.setVisibility(View.GONE);
	
}else{
	holder.chicang_bianji.setVisibility(View.GONE);
	holder.chicang_stock_code.setVisibility(View.VISIBLE);
	
}
holder.chicang_yingku=(TextView) convertView.findViewById(R.id.chicang_yingku);
holder.chicang_baifenbi=(TextView) convertView.findViewById(R.id.chicang_baifenbi);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
			// Final so the click listeners can capture the entry and position from the bind that
			// created them.
			final	User_Obj obj=lists.get(position);
if(null!=obj){
	
	holder.chicang_stock_name.setText(obj.getStockName());
	holder.chicang_stock_code.setText(SinaDataStock.formatNumber(obj.getStockCode()).toUpperCase());
	holder.chicang_stock_price.setText(obj.getChiCang());
	// A new listener is set on every bind, so a recycled row deletes its current entry and not an
	// earlier one.
	holder.chicang_bianji.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {

			dialog = new AlertDialog.Builder(context).setTitle("title")
					.setMessage("message").create();
			Window window = dialog.getWindow();
			window.setGravity(Gravity.BOTTOM);
			dialog.show();
			// Called after show(), because the AlertDialog builds its own content when first shown
			// and would otherwise replace this layout.
			window.setContentView(2130903212);
			Button position_bianji_cancle = (Button) window
					.findViewById(R.id.position_bianji_cancle);
			Button position_bianji_quedinhg = (Button) window
					.findViewById(R.id.position_bianji_quedinhg);
			position_bianji_quedinhg
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Without a network connection the tap does nothing and the dialog
							// stays open.
							if (mContext.NetConnect()) {
								mContext.showProgress((Activity) context);
								// 获取ID
								String id = PreferenceUtils
										.getPrefString(
												mContext,
												"com.investors.version_preferences",
												Context.MODE_PRIVATE, "id", null);
							
								// A null result or any result other than "True" cancels the
								// progress, shows a failure toast and closes the dialog.
								mContext.DelStockTrade(id,
										obj.getStockCode(), "1")
										.setApiLoadObjResultListener(
												new UserApiGaiObjResultListener() {
													@Override
													public void loadObjResult(
															User_ObjGai result) {
														if (result != null) {
															if (TextUtils
																	.equals(result
																			.getR1()
																			.getResult(),
																			"True")) {
																// This check runs because the list may have shrunk
																// since the bind. When position is out of range,
																// none of the steps below run.
																if (position < lists
																		.size()) {
																
																	// 删除掉item中的股票信息
																	lists
																			.remove(position);
																
																	// Removing the entry first and then notifying makes
																	// the list query the smaller count again.
																	notifyDataSetChanged();
																
																	mContext.cancelProgress();
																	T
																			.showShort(
																					context,
																					"删除完成");
																	dialog.dismiss();
																}
															} else {
																mContext.cancelProgress();
																T
																		.showShort(
																				context,
																				"删除失败");
																dialog.dismiss();
															}

														} else {
															mContext.cancelProgress();
															T
																	.showShort(
																			context,
																			"删除失败");
															dialog.dismiss();
														}

													}
												});
							}
						}
					});
			position_bianji_cancle.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.WRAP_CONTENT);
		}
	});
	/**
	 * 这里要考虑到大于1万的处理
	 */
	if(obj.getTanbochenbeng().equals("非数字")){
		// The text "非数字" shows as ￥0; any other value must be a valid decimal or BigDecimal
		// throws, and a null value throws on the equals call.
		holder.chicang_stock_zhangfu.setText("￥"+0);
	}else{
		BigDecimal bigDecimal=new BigDecimal(obj.getTanbochenbeng());
		float new_tanbohuafei=bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		String string=String.valueOf(new_tanbohuafei);
		// For example, 12345.678 rounds to 12345.68, and dividing by 10000 gives 1.234568, which
		// rounds to "1.23万". Values below 10000, negatives included, print as a plain float such
		// as 250.5.
		if(new_tanbohuafei>=10000){

			float	new_tanbohuafei_wan=new BigDecimal(
					(new_tanbohuafei/10000)).
					setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
			
			string=new_tanbohuafei_wan+"万";
			
		}
		holder. chicang_stock_zhangfu.setText("￥"+string);
	}

	BigDecimal yengkuibgDecimal=new BigDecimal(obj.getYinKui());
	float new_yinkui=yengkuibgDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
	
	String yinkuier_string=String.valueOf(new_yinkui);
	// The same 万 rule is applied to the profit or loss value. Because the check is >= 10000,
	// -20000 stays unscaled and shows "￥-20000.0".
	if(new_yinkui>=10000){

		float	new_yinkui_wan=new BigDecimal(
				(new_yinkui/10000)).
				setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		
		yinkuier_string=new_yinkui_wan+"万";
		
	}
	holder.chicang_yingku.setText("￥"+yinkuier_string);
	String bfb=obj.getYinKuier();
	
	// An empty value, or one whose first character is neither a digit nor "-", becomes "0". For
	// example, "abc" gives 0, and "-3.456" rounds to -3.46 and shows "-3.46%".
	if(TextUtils.isEmpty(bfb)){
		bfb="0";
	}else{
		boolean bb=TextUtils.isDigitsOnly(bfb.subSequence(0, 1));
		boolean zz=TextUtils.equals("-", bfb.subSequence(0, 1));
		if(!bb&&!zz){
			bfb="0";
		}
	}
	
	yengkuibgDecimal=new BigDecimal(bfb);
	
	float baifenbi=yengkuibgDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

	if(baifenbi>0){
		holder.chicang_baifenbi.setText("+"+baifenbi+"%");
		holder.chicang_baifenbi.setTextColor(mContext.getResources().getColor(2131165253));
	}else if(baifenbi<0){
		holder.chicang_baifenbi.setText(baifenbi+"%");
		holder.chicang_baifenbi.setTextColor(mContext.getResources().getColor(2131165254));
	}else{
		// A zero value shows "+0.0%", and its text color is left as it was.
		holder.chicang_baifenbi.setText("+"+baifenbi+"%");
	}
	
	
	
}
						return convertView;
	}
	
/**
 * Kept in each inflated row's tag and read back when that row is recycled.
 */
class ViewHolder{
	LinearLayout chicang_bianji;
	TextView chicang_stock_name,chicang_stock_code,chicang_stock_price,
	chicang_stock_zhangfu,chicang_yingku,chicang_baifenbi;
	ImageView tiaozheng;
}	
}
