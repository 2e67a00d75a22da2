/*
 * Shows a stock watchlist held in a shared ArrayList of User_Obj, with name, code, market and
 * feature badges, and three per-row actions: move to top, open Remind_Activity, and delete.
 * Reordering and deleting both write the whole list to ACache under "MY_STOCK" and mirror the
 * change into DBStockUtil. When the "id" preference is absent, a delete happens locally at once.
 * Otherwise it goes through AppContext.DelMyStocks and removes the item only when the reply's
 * result is "True".
 */
package com.calmevel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.Remind_Activity;
import com.calmevel.app.ACache;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;
import com.calmevel.util.sina.SinaDataStock;

import java.util.ArrayList;

public class ListViewAdapter extends BaseAdapter {
	Context context;

	ArrayList<User_Obj> arr;
	private LayoutInflater LyInflater;

	public ListViewAdapter(Context context, ArrayList<User_Obj> arr) {
		this.context = context;
		LyInflater = LayoutInflater.from(context);
		this.arr = arr;
	}

	public ArrayList<User_Obj> getArr() {
		return arr;
	}

	public int getCount() {
		return arr.size();
	}

	public Object getItem(int position) {
		return arr.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// This fresh holder is replaced by the tag's holder when convertView is recycled.
		ListViewAdapterViewHolder holder = new ListViewAdapterViewHolder();
		if (convertView == null) {
			convertView = LyInflater.inflate(R.layout.list_item_stock, null);
			holder.mystock_name = (TextView) convertView
					.findViewById(R.id.mystock_name);
			holder.mystock_code = (TextView) convertView
					.findViewById(R.id.mystock_code);
			holder.mystock_code_HK = (ImageView) convertView
					.findViewById(R.id.mystock_code_HK);
			holder.mystock_code_US = (ImageView) convertView
					.findViewById(R.id.mystock_code_US);
			holder.mystock_code_R = (ImageView) convertView
					.findViewById(R.id.mystock_code_R);
			holder.mystock_code_Q = (ImageView) convertView
					.findViewById(R.id.mystock_code_Q);
			holder.shanchuview = (ImageView) convertView
					.findViewById(R.id.shanchuview);
			holder.tixingview = (ImageView) convertView
					.findViewById(R.id.tixingview);
			holder.zhidingview = (ImageView) convertView
					.findViewById(R.id.zhidingview);
			holder.dragview = (ImageView) convertView
					.findViewById(R.id.listviewItemDragId);

			convertView.setTag(holder);
		} else {
			holder = (ListViewAdapterViewHolder) convertView.getTag();
		}

		// A null entry skips all binding, so the row is returned as inflated or recycled, with any
		// earlier listeners.
		User_Obj user_Obj = arr.get(position);
		if (user_Obj != null) {
			String is_rzrq = user_Obj.getRzrq();
			String is_ggqq = user_Obj.getGgqq();
			// TextUtils.equals accepts null, so a missing flag hides the badge rather than
			// throwing.
			if (TextUtils.equals("YES", is_rzrq)) {
				holder.mystock_code_R.setVisibility(View.VISIBLE);
			} else {
				holder.mystock_code_R.setVisibility(View.GONE);
			}
			if (TextUtils.equals("YES", is_ggqq)) {
				holder.mystock_code_Q.setVisibility(View.VISIBLE);
			} else {
				holder.mystock_code_Q.setVisibility(View.GONE);
			}
			String GujiaTixing = user_Obj.getGujiaTixing();
			if (TextUtils.equals(GujiaTixing, "True")) {
				holder.tixingview.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.daohang_tubiao_tixing));
			} else {
				holder.tixingview.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.gujia_tixing_icon));
			}
			holder.mystock_name.setText(user_Obj.getName());
			String code = user_Obj.getCode();
			String type = user_Obj.getType();
			// Type "1" reformats the code through SinaDataStock and hides both market badges. "2"
			// shows HK, "3" shows US, and "4" shows neither. Any other type leaves the badges as
			// the recycled row had them.
			if (TextUtils.equals(type, "1")) {
				code = SinaDataStock.formatNumber(code).toUpperCase();
				holder.mystock_code_HK.setVisibility(View.GONE);
				holder.mystock_code_US.setVisibility(View.GONE);
			} else if (TextUtils.equals(type, "2")) {
				holder.mystock_code_HK.setVisibility(View.VISIBLE);
				holder.mystock_code_US.setVisibility(View.GONE);
			} else if (TextUtils.equals(type, "3")) {
				holder.mystock_code_HK.setVisibility(View.GONE);
				holder.mystock_code_US.setVisibility(View.VISIBLE);
			} else if (TextUtils.equals(type, "4")) {
				holder.mystock_code_HK.setVisibility(View.GONE);
				holder.mystock_code_US.setVisibility(View.GONE);
			}
			holder.mystock_code.setText(code);
			// Listeners are set again on every bind so they capture this call's position, not the
			// position of the row the view was recycled from.
			holder.zhidingview
					.setOnClickListener(new android.view.View.OnClickListener() {
						@Override
						public void onClick(View v) {
							update(position, 0);
						}
					});

			holder.tixingview
					.setOnClickListener(new android.view.View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The item is read at click time by position, so it reflects any
							// reordering done since the row was bound.
							User_Obj User_Obj = arr.get(position);
							Intent intent = new Intent(context,
									Remind_Activity.class);
							intent.putExtra("STOCKNAME", User_Obj.getName());
							intent.putExtra("STOCKCODE", User_Obj.getCode());
							intent.putExtra("STOCKPRICE",
									User_Obj.getCurrentPrice());
							intent.putExtra("STOCKZD", User_Obj.getZhangDie());
							context.startActivity(intent);
						}
					});
			holder.shanchuview
					.setOnClickListener(new android.view.View.OnClickListener() {
						@Override
						public void onClick(View v) {
							final User_Obj User_Obj = arr.get(position);
							if (User_Obj != null) {
								// A missing "id" preference returns null, which selects the
								// local-only delete path below.
								final String id = PreferenceUtils
										.getPrefString(
												context,
												"com.investors.version_preferences",
												Activity.MODE_PRIVATE, "id",
												null);
								final DBStockUtil dbUtil = new DBStockUtil(
										context, id);
								final String code = User_Obj.getCode();
								if (id == null) {
									// The local path removes by index, refreshes the list,
									// persists it to the cache and database, and then confirms
									// with a toast.
									arr.remove(position);
									notifyDataSetChanged();
									ACache aCache = ACache.get(context);
									User_ObjArrayResult UserObjArrayResult = new User_ObjArrayResult();
									UserObjArrayResult.setR1(arr);
									aCache.put("MY_STOCK",
											UserObjArrayResult);
									dbUtil.deleteStockCode(code);
									T.showShort(context, "删除成功！");
								} else {
									AppContext appContext = (AppContext) context
											.getApplicationContext();
									// Without a network connection, the click does nothing and
									// shows no message.
									if (appContext.NetConnect()) {
										appContext
												.DelMyStocks(id, code)
												.setDataDownloadListener(
														new UserApiLoadObjResultListener() {
															public void loadObjResult(
																	User_ObjResult User_ObjResult) {
																// A null reply is ignored. Otherwise the server's
																// message is shown whether or not the delete
																// succeeded.
																if (User_ObjResult != null) {
																	User_Obj user_Obj = User_ObjResult
																			.getR1();
																	String u_result = user_Obj
																			.getResult();
																	String u_msg = user_Obj
																			.getMsg();
																	if (TextUtils
																			.equals(
																					"True",
																					u_result)) {
																		// The item captured at click time is removed here
																		// after the asynchronous reply.
																		arr.remove(User_Obj);
																		notifyDataSetChanged();
																		ACache aCache = ACache
																				.get(context);
																		User_ObjArrayResult UserObjArrayResult = new User_ObjArrayResult();
																		UserObjArrayResult
																				.setR1(arr);
																		aCache.put(
																				"MY_STOCK",
																				UserObjArrayResult);
																		dbUtil.deleteStockCode(code);
																	}
																	T
																			.showShort(
																					context,
																					u_msg);
																}
															}
														});
									}
								}
							}
						}
					});
		}
		return convertView;
	}

	/**
	 * Moves one entry and renumbers every stored position. For example, [A,B,C] with update(2,0)
	 * becomes [C,A,B], and C=0, A=1, B=2 are written. Both indices must be valid for arr, or an
	 * IndexOutOfBoundsException is thrown before anything is saved.
	 */
	public void update(int fromPosition, int toPosition) {
		User_Obj item = arr.get(fromPosition);
		arr.remove(fromPosition);
		arr.add(toPosition, item);
		// The view is refreshed before the cache and database writes, so the new order shows even
		// if persisting is slow.
		notifyDataSetChanged();
		ACache aCache = ACache.get(context);
		User_ObjArrayResult UserObjArrayResult = new User_ObjArrayResult();
		UserObjArrayResult.setR1(arr);
		aCache.put("MY_STOCK", UserObjArrayResult);
		final String id = PreferenceUtils.getPrefString(context,
				"com.investors.version_preferences", Activity.MODE_PRIVATE, "id",
				null);
		// The "stocktype" preference chooses which database update method receives the positions:
		// updateStockCode when it is 0, updateStockCode2 for any other value.
		final int stockPosition = PreferenceUtils.getPrefInt(context,
				"com.investors.version_preferences", Activity.MODE_PRIVATE,
				"stocktype", 0);
		final DBStockUtil dbUtil = new DBStockUtil(context, id);
		// The counter equals each item's index in arr, so stored positions always run from 0 with
		// no gaps.
		int stosition = 0;
		if (stockPosition == 0) {
			for (User_Obj user_Obj : arr) {
				String stockcode = user_Obj.getCode();
				dbUtil.updateStockCode(stockcode, stosition);
				stosition++;
			}
		} else {
			for (User_Obj user_Obj : arr) {
				String stockcode = user_Obj.getCode();
				dbUtil.updateStockCode2(stockcode, stosition);
				stosition++;
			}
		}
	}
}
