/*
 * Shows a logged-in user's pending order list in a pull-to-refresh scroll view, or a login prompt
 * instead when no user id is stored. onViewCreated wires the views and calls initData, which calls
 * getHotStock. That method first fills the shared list from an ACache entry keyed by the user id.
 * If the network is up it then requests the list from the server, caches the result under the same
 * key and refills the list. Tapping a row opens a detail activity chosen by the order's type and
 * trade step, and the buttons open the full order screen or the login screen.
 */
package com.calmevel.fragment.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.DingDanMore_Activity;
import com.calmevel.activity.Login_Activity;
import com.calmevel.activity.celue.DaXin_ManHu3_Activity;
import com.calmevel.activity.celue.DaXin_ManShen3_Activity;
import com.calmevel.activity.celue.DuiChong2_Activity;
import com.calmevel.activity.celue.FeiBiao2_Activity;
import com.calmevel.activity.celue.JueDuiShouYi2_Activity;
import com.calmevel.activity.celue.KZYAF2_Activity;
import com.calmevel.activity.celue.TO_difou3_Activity;
import com.calmevel.activity.celue.TO_difou4_Activity;
import com.calmevel.activity.celue.TO_dishi3_Activity;
import com.calmevel.activity.celue.TO_gaofou3_Activity;
import com.calmevel.activity.celue.TO_gaoshi3_Activity;
import com.calmevel.activity.celue.TaoLi2_Acitivity;
import com.calmevel.activity.celue.ZhongCangGuPiao3_Activity;
import com.calmevel.adapter.DingDan_Adapter;
import com.calmevel.app.ACache;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.util.LvHeightUtil;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.view.PullToRefreshBase;
import com.calmevel.view.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class Content_Stock_Position_A_Fragment extends Fragment implements View.OnClickListener {
	AppContext appContext;
	PullToRefreshScrollView scrollView_a;
	DingDan_Adapter hotstock_adapter;
	ListView lv;
	LinearLayout dingdan_daichuli;
	private LinearLayout dingdan_yichuli;
	/**
	 * Backing list handed to hotstock_adapter; it is only changed in place with clear and addAll,
	 * then the adapter is notified, so the reference the adapter got is never replaced.
	 */
	List<User_Obj> list = new ArrayList<User_Obj>();
	private TextView weidenglu;
	private Button dingdan_more1, dingdan_more2;
	private DingDan_Adapter hotstock_adapter2;

	/**
	 * pageIndex and pageSize go straight to GetStockTradeList, whose second argument is fixed at
	 * 0, the same 0 appended to the cache key.
	 */
	private void getHotStock(int pageIndex, int pageSize) {
		final String userId = PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences", Context.MODE_PRIVATE, "id", null);
		// Cache key is the user id plus "GETSTOCKTRADELIST" plus 0, e.g. id "42" gives
		// "42GETSTOCKTRADELIST0"; a null id is concatenated as the text "null".
		final User_ObjArrayResult history = (User_ObjArrayResult) ACache.get(getActivity()).getAsObject(
				userId + "GETSTOCKTRADELIST" + 0);
		// Cached data is shown only while the fragment is attached to a live activity; history is
		// null when nothing was cached yet.
		if (getActivity() != null && !getActivity().isFinishing() && isAdded() && history != null) {
			list.clear();
			List<User_Obj> listStock = history.getR1();
			list.addAll(listStock);
			// The pending panel is only ever switched to visible here, so an empty list leaves it
			// as it was (GONE after onViewCreated).
			if (list.size() != 0) {
				dingdan_daichuli.setVisibility(View.VISIBLE);
			}
			hotstock_adapter.notifyDataSetChanged();
			// Runs after every list change, once the adapter has been notified of the new rows.
			LvHeightUtil.setListViewHeightBasedOnChildren(lv);
		}
		

		// Offline, only the cached copy above is shown, and this method neither starts a progress
		// dialog nor ends the refresh.
		if (appContext.NetConnect()) {
			appContext.showProgress(getActivity());
			appContext.GetStockTradeList(userId, 0, pageIndex, pageSize).setDataDownloadListener(
					new UserApiLoadObjArrayResultListener() {
						@Override
						public void loadObjArrayResult(User_ObjArrayResult result) {
							// The reply can arrive after the fragment was detached or the activity
							// finished; then nothing is cached or shown.
							if (getActivity() != null && !getActivity().isFinishing() && isAdded() && result != null) {
								// Overwrites the cache entry read above, so the next call starts
								// from this reply.
								ACache.get(getActivity())
										.put(userId + "GETSTOCKTRADELIST" + 0, result);
								List<User_Obj> listStock = result.getR1();
								list.clear();
								list.addAll(listStock);
								if (list.size() != 0) {
									dingdan_daichuli.setVisibility(View.VISIBLE);
								}
								hotstock_adapter.notifyDataSetChanged();
								LvHeightUtil.setListViewHeightBasedOnChildren(lv);
							}
							// Outside the guard so the progress dialog and the pull-to-refresh
							// indicator end even for a null result or a detached fragment.
							appContext.cancelProgress();
							scrollView_a.onRefreshComplete();
						}
					});
		}
	}

	public static Content_Stock_Position_A_Fragment newInstance() {
		return new Content_Stock_Position_A_Fragment();
	}

	public Content_Stock_Position_A_Fragment() {
	}

	/**
	 * Entry point for both the first load and every pull-to-refresh.
	 */
	public void initData() {
		if (appContext.NetConnect()) {
			// Because this call only happens when online, the cached list in getHotStock is never
			// read when offline.
			getHotStock(3, 1);
		} else {
			// Offline, the refresh indicator is ended here since no request will end it.
			scrollView_a.onRefreshComplete();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dingdan_more1: {// 待处理订单更多
			Intent i = new Intent(getActivity(), DingDanMore_Activity.class);
			// The "dingdan" extra selects the list in DingDanMore_Activity: 0 for pending orders,
			// 1 for processed ones.
			i.putExtra("dingdan", 0);
			startActivity(i);
			break;
		}
		case R.id.dingdan_more2: {// 已处理订单更多
			Intent i = new Intent(getActivity(), DingDanMore_Activity.class);
			i.putExtra("dingdan", 1);
			startActivity(i);
			break;
		}
		case R.id.weidenglu: {
			Intent i = new Intent(getActivity(), Login_Activity.class);
			startActivity(i);
			break;
		}
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.list_amount_xh_a, container, false);
		// appContext is set here, and initData and getHotStock rely on it; onCreateView runs
		// before onViewCreated, which triggers the first load.
		appContext = (AppContext) getActivity().getApplication();
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the onPageStart call in onResume so analytics times this screen while it is
		// visible.
		MobclickAgent.onPageEnd("MyStockPositionScreen_dingdan");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyStockPositionScreen_dingdan");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final LayoutInflater instance = LayoutInflater.from(getActivity());

		scrollView_a = (PullToRefreshScrollView) view.findViewById(R.id.scrollView_a);
		weidenglu = (TextView) view.findViewById(R.id.weidenglu);
		weidenglu.setOnClickListener(this);
		// Read from the same preference file and key as in getHotStock; a null or empty id means
		// no user is logged in.
		String id = PreferenceUtils.getPrefString(getActivity(), "com.investors.version_preferences", Context.MODE_PRIVATE, "id", null);
		
		// In the logged-out branch none of the list views, the adapter or the refresh listener are
		// set up, and no data is loaded.
		if(TextUtils.isEmpty(id)){
			weidenglu.setVisibility(View.VISIBLE);
			scrollView_a.setVisibility(View.GONE);
		}else{
			weidenglu.setVisibility(View.GONE);
			scrollView_a.setVisibility(View.VISIBLE);
			scrollView_a.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
				@Override
				public void onRefresh() {
					initData();
				}
			});
			// Adds the list layout to the scroll view's content; the findViewById calls below run
			// after this addView, so they can also reach views inside this inflated layout.
			scrollView_a.getRefreshableView().addView(instance.inflate(R.layout.list_amount_xh_a_item, null));
	
			dingdan_daichuli = (LinearLayout) view.findViewById(R.id.dingdan_daichuli);
			// Hidden until getHotStock receives a non-empty list.
			dingdan_daichuli.setVisibility(View.GONE);
			dingdan_yichuli = (LinearLayout) view.findViewById(R.id.dingdan_yichuli);
			dingdan_yichuli.setVisibility(View.GONE);
			// 所有待处理订单更多
			dingdan_more1 = (Button) view.findViewById(R.id.dingdan_more1);
			// 所有已处理订单更多
			dingdan_more2 = (Button) view.findViewById(R.id.dingdan_more2);
			dingdan_more1.setOnClickListener(this);
			dingdan_more2.setOnClickListener(this);
			// 待处理订单
			lv = (ListView) view.findViewById(R.id.lv);
			hotstock_adapter = new DingDan_Adapter(appContext, list, 0);
			lv.setAdapter(hotstock_adapter);
			// First load runs as soon as the adapter is attached; later loads come from the
			// refresh listener.
			initData();
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Row data comes from the adapter backed by list.
					User_Obj obj = (User_Obj) parent.getItemAtPosition(position);
					String type = obj.getType();
					int status = obj.getTradeStep();
					String ID = obj.getOrderNum();
					String trxType = obj.getTradeType();
					// open the detail page matching the strategy type and trade step
						if (TextUtils.equals("4", type)) {
							if (status == 2) {
								Intent i = new Intent(getActivity(), TO_dishi3_Activity.class);
								i.putExtra("ONUM", ID);
								i.putExtra("TYPE", trxType);
								startActivity(i);
							}
	
						} else if (TextUtils.equals("5", type)) {
							if (status == 2) {
								Intent i = new Intent(getActivity(), TO_difou3_Activity.class);
								i.putExtra("ONUM", ID);
								i.putExtra("TYPE", trxType);
								startActivity(i);
							} else if (status == 3) {
								Intent i = new Intent(getActivity(),
										TO_difou4_Activity.class);
								i.putExtra("ONUM", ID);
								i.putExtra("TYPE", trxType);
								startActivity(i);
							}
	
						} else if (TextUtils.equals("6", type)) {
							if (status == 2) {
								Intent i = new Intent(getActivity(), TO_gaoshi3_Activity.class);
								i.putExtra("ONUM", ID);
								i.putExtra("TYPE", trxType);
								startActivity(i);
							}
	
						} else if (TextUtils.equals("7", type)) {
							if (status == 2) {
								Intent i = new Intent(getActivity(), TO_gaofou3_Activity.class);
								i.putExtra("ONUM", ID);
								i.putExtra("TYPE", trxType);
								startActivity(i);
							}
						} else if (TextUtils.equals("8", type)) {
							if (status == 2) {
								Intent i = new Intent(getActivity(), ZhongCangGuPiao3_Activity.class);
								i.putExtra("ONUM", ID);
								i.putExtra("TYPE", trxType);
								startActivity(i);
							}
	
						} else if (TextUtils.equals("14", type)) {
							// For types 14, 15, 13, 12, 11, 9 and 10, steps 1 and 2 open the same
							// activity; type "8" and earlier handle only step 2, apart from type
							// "5".
							if (status == 1) {
								Intent i = new Intent(getActivity(),
										KZYAF2_Activity.class);
								i.putExtra("ONUM", ID);
								i.putExtra("TYPE", trxType);
								startActivity(i);
	
							}
							if (status == 2) {
								Intent i = new Intent(getActivity(),
										KZYAF2_Activity.class);
								i.putExtra("ONUM", ID);
								i.putExtra("TYPE", trxType);
								startActivity(i);
							}
						} else if (TextUtils.equals("15", type)) {// 绝对收益
							if (status == 2) {
								Intent i = new Intent(getActivity(),
										JueDuiShouYi2_Activity.class);
								i.putExtra("ONUM", ID);
								i.putExtra("TYPE", trxType);
								startActivity(i);
							}
							if (status == 1) {
								Intent i = new Intent(getActivity(),
										JueDuiShouYi2_Activity.class);
								i.putExtra("ONUM", ID);
								i.putExtra("TYPE", trxType);
								startActivity(i);
							}
						} else if (TextUtils.equals("13", type)) {// 套利挂单
							if (status == 2) {
								Intent i = new Intent(getActivity(), TaoLi2_Acitivity.class);
								i.putExtra("ONUM", ID);
								i.putExtra("TYPE", trxType);
								startActivity(i);
							}
							// Only step 1 of type 13 also passes the trading price as JIAGE and
							// amount as COUNT; step 2 sends just ONUM and TYPE.
							if (status == 1) {
								Intent i = new Intent(getActivity(), TaoLi2_Acitivity.class);
								i.putExtra("ONUM", ID);
								i.putExtra("TYPE", trxType);
								i.putExtra("JIAGE", obj.getTradingPrice());
								i.putExtra("COUNT", obj.getTradingAmount());
								startActivity(i);
							}
						} else if (TextUtils.equals("12", type)) {// 对冲
							// Type 12 passes JIAGE and COUNT for both steps.
							if (status == 1) {
								Intent i = new Intent(getActivity(), DuiChong2_Activity.class);
								i.putExtra("ONUM", ID);
								i.putExtra("TYPE", trxType);
								i.putExtra("JIAGE", obj.getTradingPrice());
								i.putExtra("COUNT", obj.getTradingAmount());
								startActivity(i);
							}
							if (status == 2) {
								Intent i = new Intent(getActivity(), DuiChong2_Activity.class);
								i.putExtra("ONUM", ID);
								i.putExtra("TYPE", trxType);
								i.putExtra("JIAGE", obj.getTradingPrice());
								i.putExtra("COUNT", obj.getTradingAmount());
								startActivity(i);
							}
						} else if (TextUtils.equals("11", type)) {// 飞标
							// Type 11 passes COUNT but no JIAGE.
							if (status == 1) {
								Intent i = new Intent(getActivity(), FeiBiao2_Activity.class);
								i.putExtra("ONUM", ID);
								i.putExtra("TYPE", trxType);
								i.putExtra("COUNT", obj.getTradingAmount());
								startActivity(i);
							}
							if (status == 2) {
								Intent i = new Intent(getActivity(), FeiBiao2_Activity.class);
								i.putExtra("ONUM", ID);
								i.putExtra("TYPE", trxType);
								i.putExtra("COUNT", obj.getTradingAmount());
								startActivity(i);
							}
						} else if (TextUtils.equals("9", type)) {// 大幸满后、、、涨
							if (status == 2) {
								Intent i = new Intent(getActivity(),
										DaXin_ManHu3_Activity.class);
								i.putExtra("ONUM", ID);
								i.putExtra("TYPE", trxType);
								startActivity(i);
							}
							if (status == 1) {
								Intent i = new Intent(getActivity(),
										DaXin_ManHu3_Activity.class);
								i.putExtra("ONUM", ID);
								i.putExtra("TYPE", trxType);
								startActivity(i);
							}
						} else if (TextUtils.equals("10", type)) {// 大幸满后、、、跌
							if (status == 2) {
								Intent i = new Intent(getActivity(),
										DaXin_ManShen3_Activity.class);
								i.putExtra("ONUM", ID);
								i.putExtra("TYPE", trxType);
								startActivity(i);
							}
							if (status == 1) {
								Intent i = new Intent(getActivity(),
										DaXin_ManShen3_Activity.class);
								i.putExtra("ONUM", ID);
								i.putExtra("TYPE", trxType);
								startActivity(i);
							}
						}
				}
			});
		}
	}

}
