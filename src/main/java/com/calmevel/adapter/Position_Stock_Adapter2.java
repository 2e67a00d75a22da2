/*
 * Shows one row per held position from a list of User_Obj, binding name and type, the code minus
 * its first six characters, holding, spread cost, profit and profit ratio into a reused row view.
 * Each row's edit area opens a bottom dialog. When the network is up, that dialog's confirm button
 * asks AppContext.DelStockTrade to delete the holding. On a "True" result the entry is removed
 * from the list passed in, which is changed in place, and the rows refresh.
 */
package com.calmevel.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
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

import java.math.BigDecimal;
import java.util.List;

public class Position_Stock_Adapter2 extends BaseAdapter {

	private LayoutInflater inflater;
	List<User_Obj> lists;
	Context context;
	AppContext mContext;
	/**
	 * Set on each edit click and read by both dialog buttons and the delete callback, so it refers
	 * to the most recently opened dialog.
	 */
	AlertDialog dialog;

	/**
	 * context must be an Activity, because the delete path casts it for showProgress; mContext
	 * supplies the network check, resources, the API call and toasts.
	 */
	public Position_Stock_Adapter2(Context context, AppContext mContext, List<User_Obj> lists) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.lists = lists;
		this.context = context;
		this.mContext = mContext;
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
		// Ids are positions, so after a delete every following row's id shifts down by one.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		final Position_Stock_Adapter2_ViewHolder holder;

		// Views are inflated and looked up only for a fresh row; a reused row gets its holder back
		// from the view tag.
		if (view == null) {
			holder = new Position_Stock_Adapter2_ViewHolder(this);
			view = inflater.inflate(R.layout.fm_position_list_item_2, null);
			holder.chicang_bianji = (LinearLayout) view.findViewById(R.id.chicang_bianji);
			holder.chicang_stock_name = (TextView) view.findViewById(R.id.chicang_stock_name);
			holder.chicang_stock_code2 = (TextView) view.findViewById(R.id.chicang_stock_code2);
			holder.chicang_stock_price = (TextView) view.findViewById(R.id.chicang_stock_price);
			holder.chicang_stock_zhangfu = (TextView) view.findViewById(R.id.chicang_stock_zhangfu);
			// Const.bq2 is read only when a row is inflated, so a reused row keeps the edit-area
			// and code visibility chosen when it was created.
			if(Const.bq2 ){
				holder.chicang_bianji.setVisibility(View.VISIBLE);
				holder.chicang_stock_code2.setVisibility(View.GONE);
			}else{
				holder.chicang_bianji.setVisibility(View.GONE);
				holder.chicang_stock_code2.setVisibility(View.VISIBLE);
			}
			holder.chicang_yingku = (TextView) view.findViewById(R.id.chicang_yingku);
			holder.chicang_baifenbi = (TextView) view.findViewById(R.id.chicang_baifenbi);
			holder.chicang_stock_type = (TextView) view.findViewById(R.id.chicang_stock_type);
			view.setTag(holder);

		} else {
			holder = (Position_Stock_Adapter2_ViewHolder) view.getTag();

		}
		final User_Obj obj = lists.get(position);
		holder.chicang_stock_name.setText(obj.getQqName() + "[" + obj.getQqType() + "]");
		// A code shorter than six characters makes substring throw
		// StringIndexOutOfBoundsException.
		holder.chicang_stock_code2.setText(obj.getQqCode().substring(6));
		holder.chicang_stock_price.setText(obj.getChicang()); 
		
		// The listener is replaced on every bind so that it captures this row's position and
		// object.
		holder.chicang_bianji.setOnClickListener(new View.OnClickListener() {
		public void onClick(View view) {
				// The title and message do not stay visible, since setContentView below replaces
				// the window content with buysell_caozuo after show().
				dialog = new AlertDialog.Builder(context).setTitle("title").setMessage("message").create();
				Window dialogWindow = dialog.getWindow();
		        dialogWindow.setGravity(Gravity.BOTTOM);
				dialog.show();
				dialogWindow.setContentView(R.layout.buysell_caozuo);
				
				// Both buttons come from buysell_caozuo, so they can only be found after
				// setContentView has run.
				Button btn_jincang_cancel = (Button) dialogWindow.findViewById(R.id.btn_jincang_cancel);
				final Button btn_jincang_confirm = (Button) dialogWindow.findViewById(R.id.btn_jincang_confirm);
				btn_jincang_confirm.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						// With no connection nothing happens and the dialog stays open.
						if(mContext.NetConnect()){
							mContext.showProgress((Activity) context);
							String id = PreferenceUtils.getPrefString(mContext, "com.investors.version_preferences", Context.MODE_PRIVATE, "id", null);
							String qq_code = obj.getQqCode();
							// Every delete from this list sends the type "2".
							String type = "2";
							mContext.DelStockTrade(id, qq_code, type).setApiLoadObjResultListener(new UserApiGaiObjResultListener() {
								@Override
								public void loadObjResult(User_ObjGai objGai) {
									// Every branch cancels the progress and dismisses the dialog;
									// only a result exactly equal to "True" changes the list.
									if(objGai != null){
										String result = objGai.getR1().getResult() ;
										if(TextUtils.equals(result, "True")){
											// Removes by the position captured at bind time, then
											// notifyDataSetChanged rebinds the rows so the later
											// ones move up.
											lists.remove(position) ;
											notifyDataSetChanged() ;
											mContext.cancelProgress();
											T.showShort(mContext, "删除完成");
											dialog.dismiss();
										}else{
											mContext.cancelProgress();
											T.showShort(mContext, "删除失败");
											dialog.dismiss();
										}
									}else{
										mContext.cancelProgress();
										T.showShort(mContext, "删除失败");
										dialog.dismiss();
									}
								}
							});
						}
					}
				});;
				btn_jincang_cancel.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						dialog.dismiss();
					}
				});;
				// Full width and wrap-content height. This is set after
				// show() so it applies to the shown window.
				dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
			}
		});;
		
		//摊薄成本
		String baokuan_ying_shu = obj.getTanbochenbeng().equals("非数字") ? "0" : String.valueOf(new BigDecimal(obj.getTanbochenbeng()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
		// Rounded half-up to two places, then printed as a float, so "12.345" shows as ￥12.35 and
		// "12.30" as ￥12.3. The server's "非数字" (no cost to spread) shows as ￥0.
		holder.chicang_stock_zhangfu.setText("￥"+baokuan_ying_shu);
		
		//盈亏
		String profit_ion = obj.getYinkui();
		// An empty or null profit becomes "0"; any other non-numeric text makes BigDecimal throw
		// NumberFormatException.
		if(TextUtils.isEmpty(profit_ion)){
			profit_ion = "0";
		}
		// Rounded half-up to two places, then printed as a float, e.g. "-15.678" shows as
		// "-15.68".
		String baokuan_ying_yu = String.valueOf(new BigDecimal(profit_ion).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
		holder.chicang_yingku.setText(baokuan_ying_yu);
		//盈亏比
		float f = 0;
		// f keeps the unrounded ratio only to choose the sign prefix and colour; empty counts as
		// zero.
		String profit_ion2= obj.getYinkuier();
		if(!TextUtils.isEmpty(profit_ion2)){
			f =  Float.parseFloat(profit_ion2) ;
			
		}
		String profit_ion3= obj.getYinkuier();
		if(TextUtils.isEmpty(profit_ion3)){
			profit_ion3 = "0";
		}
		// f2 is the rounded display value. Example: "4.555" gives f > 0, so the row shows "+4.56%"
		// in the up colour; "-0.004" gives f < 0 but f2 = 0.0, so it shows "0.0%" in the down
		// colour.
		float f2= new BigDecimal(profit_ion3).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		if(f > 0){
			holder.chicang_baifenbi.setText("+"+f2+"%");
			holder.chicang_baifenbi.setTextColor(mContext.getResources().getColor(R.color.up));
		}else if(f < 0){
			holder.chicang_baifenbi.setText(f2+"%");
			holder.chicang_baifenbi.setTextColor(mContext.getResources().getColor(R.color.down));
		}else{
			// A zero or empty ratio shows "+0.0%" and sets no colour.
			holder.chicang_baifenbi.setText("+"+f2+"%");
		}
		
		holder.chicang_stock_type.setText(obj.getBuyOrSale());

		return view;
	}

	
}
