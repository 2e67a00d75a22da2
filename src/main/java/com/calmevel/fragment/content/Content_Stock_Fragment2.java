/*
 * Shows the user's watch list for the market level stored in preferences, with two checkboxes that
 * turn all price reminders or announcement pushes on or off on the server. The list is filled once
 * in onViewCreated from the ACache entry for that level. When the counts differ, it is reordered
 * to follow the local DBStockUtil rows, then shown through a ListViewAdapter backed by listss.
 * Drag-and-drop reorders rows through the adapter. Each checkbox's state is mirrored in the static
 * Const.Gujia or Const.GongGao string, "1" for on and "0" for off.
 */
package com.calmevel.fragment.content;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.calmevel.R;
import com.calmevel.adapter.ListViewAdapter;
import com.calmevel.app.ACache;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.type.UserApiGaiObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.asynctask.type.User_ObjGai;
import com.calmevel.util.Const;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;
import com.mobeta.android.dslv.DragSortListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 自选股
 */
public class Content_Stock_Fragment2 extends Fragment  {

	private DragSortListView mystock_swipelistview2;
	ListViewAdapter MyStock_Adapter2;
	AppContext appContext;
	private CheckBox checkbox1;
	private CheckBox checkbox2;
	private String kai="1";
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(2130903143,
				container, false);

		appContext = (AppContext) getActivity().getApplication();
		return rootView;
	}

	@Override	
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyStockScreen");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyStockScreen");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mystock_swipelistview2 = (DragSortListView) view
				.findViewById(R.id.mystock_swipelistview2);
		mystock_swipelistview2.setDropListener(onDrop);
		mystock_swipelistview2.setRemoveListener(onRemove);
		mystock_swipelistview2.setDragScrollProfile(ssProfile);
		
		checkbox1 = (CheckBox) view.findViewById(R.id.checkbox1);
		checkbox2 = (CheckBox) view.findViewById(R.id.checkbox2);
		// State comes from the shared Const values before the listeners are attached, so this
		// initial setChecked sends no request; both Const strings must be non-null here.
		if(Const.Gujia.equals("1")){
			checkbox1.setChecked(true);
		}else{
			checkbox1.setChecked(false);
        }
        if(Const.GongGao.equals("1")){
        	checkbox2.setChecked(true);
		}else{
			checkbox2.setChecked(false);
		}
        checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The new value is written into Const.Gujia first and then sent for the user, so
				// Const changes even when offline or when the server refuses.
				if(isChecked){
					 Const.Gujia="1";
					String userId = PreferenceUtils.getPrefString(getActivity(),
							"com.investors.version_preferences", Context.MODE_PRIVATE, "id",
							null);
					if (appContext.NetConnect()) {
						appContext
								.SetStockRemindStateAll(userId,Const.Gujia).setApiLoadObjResultListener(new UserApiGaiObjResultListener() {                                                      	
									@Override
									public void loadObjResult(User_ObjGai result) {
										if (result != null) {
											// A reply counts as success only when R1's result
											// equals "True" exactly; a null reply shows nothing,
											// and anything else shows the failure toast.
											if (TextUtils.equals(result.getR1()
													.getResult(), "True")) {
												T.showShort(
														getActivity(), "设置成功");
											} else {
												T.showShort(
														getActivity(), "设置失败");
											}
										}
									}
								});
					}
				}else{
					Const.Gujia="0";
					String userId = PreferenceUtils.getPrefString(getActivity(),
							"com.investors.version_preferences", Context.MODE_PRIVATE, "id",
							null);
					if (appContext.NetConnect()) {
						appContext
								.SetStockRemindStateAll(userId,Const.Gujia).setApiLoadObjResultListener(new UserApiGaiObjResultListener() {
									@Override
									public void loadObjResult(User_ObjGai result) {
										if (result != null) {
											if (TextUtils.equals(result.getR1()
													.getResult(), "True")) {
												T.showShort(
														getActivity(), "设置成功");
											} else {
												T.showShort(
														getActivity(), "设置失败");
											}
											
										}
									}
								});
					}
					
				}
			}
		});
        
        // Works like the first checkbox for announcements: Const.GongGao is updated, then
        // SetIsReceiveGongGaoAll sends it when online.
        checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					Const.GongGao="1";
					String userId = PreferenceUtils.getPrefString(getActivity(),
							"com.investors.version_preferences", Context.MODE_PRIVATE, "id",
							null);
					if (appContext.NetConnect()) {
						appContext
								.SetIsReceiveGongGaoAll(userId,Const.GongGao).setApiLoadObjResultListener(new UserApiGaiObjResultListener() {                                                      	
									@Override
									public void loadObjResult(User_ObjGai result) {
										if (result != null) {
											if (TextUtils.equals(result.getR1()
													.getResult(), "True")) {
												T.showShort(
														getActivity(), "设置成功");
											} else {
												T.showShort(
														getActivity(), "设置失败");
											}
										}
									}
								});
					}
				}else{
					Const.GongGao="0";
					String userId = PreferenceUtils.getPrefString(getActivity(),
							"com.investors.version_preferences", Context.MODE_PRIVATE, "id",
							null);
					if (appContext.NetConnect()) {
						appContext
								.SetIsReceiveGongGaoAll(userId,Const.GongGao).setApiLoadObjResultListener(new UserApiGaiObjResultListener() {
									@Override
									public void loadObjResult(User_ObjGai result) {
										if (result != null) {
											if (TextUtils.equals(result.getR1()
													.getResult(), "True")) {
												T.showShort(
														getActivity(), "设置成功");
											} else {
												T.showShort(
														getActivity(), "设置失败");
											}
											
										}
									}
								});
					}
					
				}
			}
		});

		String userId = PreferenceUtils.getPrefString(getActivity(),
				"com.investors.version_preferences", Context.MODE_PRIVATE, "id", null);
		// stocktype picks the market level, defaulting to 0; levels 0 to 4 map to MY_STOCK,
		// MY_STOCK_HS, MY_STOCK_GG, MY_STOCK_MG and MY_STOCK_QQ, and any other value leaves the
		// list empty.
		int level = PreferenceUtils.getPrefInt(getActivity(),
				"com.investors.version_preferences", Context.MODE_PRIVATE, "stocktype",
				0);
		// The adapter is given listss, so the list is refilled in place and followed by
		// notifyDataSetChanged instead of building a new adapter.
		MyStock_Adapter2 = new ListViewAdapter(getActivity(), listss);
		mystock_swipelistview2.setAdapter(MyStock_Adapter2);
		ACache cache = ACache.get(getActivity());
		User_ObjArrayResult cAsObject = null;
		if (level == 0) {
			cAsObject = (User_ObjArrayResult) cache
					.getAsObject("MY_STOCK");
		} else if (level == 1) {
			cAsObject = (User_ObjArrayResult) cache
					.getAsObject("MY_STOCK_HS");
		} else if (level == 2) {
			cAsObject = (User_ObjArrayResult) cache
					.getAsObject("MY_STOCK_GG");
		} else if (level == 3) {
			cAsObject = (User_ObjArrayResult) cache
					.getAsObject("MY_STOCK_MG");
		} else if (level == 4) {
			cAsObject = (User_ObjArrayResult) cache
					.getAsObject("MY_STOCK_QQ");
		}
		// Nothing is shown without a cached entry, and because filling happens only here, resuming
		// the fragment does not refresh the list.
		if (cAsObject != null) {
			listss.clear();
			List<User_Obj> r1 = cAsObject.getR1();
			DBStockUtil dbStockUtil = new DBStockUtil(getActivity(), userId);
			List<User_Obj> obj = new ArrayList<User_Obj>();
			// The local table is read with the search for the same level as the cache key.
			if (level == 0) {
				obj.addAll(dbStockUtil.searchTemp());
			} else if (level == 1) {
				obj.addAll(dbStockUtil.searchTempHS());
			} else if (level == 2) {
				obj.addAll(dbStockUtil.searchTempGG());
			} else if (level == 3) {
				obj.addAll(dbStockUtil.searchTempMG());
			} else if (level == 4) {
				obj.addAll(dbStockUtil.searchTempQQ());
			}
			int size1 = r1.size();
			int size2 = obj.size();
			// Reordering runs only when the table has rows and its count differs from the
			// server's; with equal counts the server order is kept.
			if (size2 != 0 && size2 != size1) {// 服务器个数和数据库个数不一致
				// For each index i present in both lists, a server code that differs from the
				// table code at i is swapped with the server entry holding that code. For example,
				// with server A,B,C and table B,A, at i=0 B is found at index 1 and swapped,
				// giving B,A,C, and at i=1 A already matches.
				for (int i = 0; i < size2 && i < size1; i++) { // 拿到数据库的code
					User_Obj dbobj = obj.get(i);
					User_Obj obj2 = r1.get(i);
					if (dbobj != null && obj2 != null) {
						if (!obj2.getCode().equals(dbobj.getCode())) { // 和服务器的位置不一致的时候
							for (int j = 0; j < size1; j++) {
								if (r1.get(j).getCode().equals(dbobj.getCode())) { // 是同一个。。。交换
									Collections.swap(r1, i, j);
								}
							}
						}
					}
				}
			}
			listss.addAll(r1);
			MyStock_Adapter2.notifyDataSetChanged();
		}

	}

	/**
	 * Initialised with the instance, so it exists before onViewCreated hands it to the adapter; it
	 * holds the rows the list shows.
	 */
	private ArrayList<User_Obj> listss = new ArrayList<User_Obj>();
	private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
		@Override
		public void drop(int from, int to) {
			// The adapter moves the row from one position to the other, and the notify then
			// redraws the list.
			MyStock_Adapter2.update(from, to);
			MyStock_Adapter2.notifyDataSetChanged();
		}
	};

	private DragSortListView.RemoveListener onRemove = new DragSortListView.RemoveListener() {
		@Override
		public void remove(int which) {

		}
	};

	private DragSortListView.DragScrollProfile ssProfile = new DragSortListView.DragScrollProfile() {
		@Override
		public float getSpeed(float w, long t) {
			// Scroll speed while dragging near an edge: w above 0.8 gives the item count divided
			// by 0.001, so 30 items give 30000; otherwise the speed is 10 times w, so w of 0.5
			// gives 5.
			if (w > 0.8f) {
				float a = ((float) MyStock_Adapter2.getCount()) / 0.001f;
				return a;
			} else {
				return 10.0f * w;
			}
		}
	};
}
