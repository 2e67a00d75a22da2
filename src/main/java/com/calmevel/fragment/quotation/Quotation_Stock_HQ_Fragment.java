/*
 * Shows a list of world index quotes, painted from ACache first and then replaced by the result of
 * AppContext.GetHuanqiu, which is also written back to the cache. onViewCreated wires
 * pull-to-refresh to initData, binds lists to a ZhiShu_Adapter and starts the first load.
 * initHuanQiu replaces the list contents and ends the refresh spinner. Tapping a row opens
 * Sina_View_Activity with a code chosen from the row's name.
 */
package com.calmevel.fragment.quotation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calmevel.R;
import com.calmevel.activity.Sina_View_Activity;
import com.calmevel.adapter.ZhiShu_Adapter;
import com.calmevel.app.ACache;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.view.PullToRefreshBase;
import com.calmevel.view.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class Quotation_Stock_HQ_Fragment extends Fragment implements
		View.OnClickListener {

	AppContext appContext;
	private PullToRefreshListView pulltorefreshlistview;
	private ListView listview_hotstock;
	private ZhiShu_Adapter hotstock_adapter;

	/**
	 * Backing list given to hotstock_adapter; initHuanQiu refills it in place so the adapter keeps
	 * the same reference.
	 */
	List<Stock_Obj> lists = new ArrayList<Stock_Obj>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(2130903133,
				container, false);
		// Set here because onViewCreated runs afterwards, and it passes appContext to the adapter
		// and the cache.
		appContext = (AppContext) getActivity().getApplication();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("StockQuotationHQScreen");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("StockQuotationHQScreen");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		pulltorefreshlistview = (PullToRefreshListView) view
				.findViewById(R.id.listview_quotationstock_pull_refresh_listview);

		pulltorefreshlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull re-runs the whole load, showing the cache again before the network result
				// arrives.
				initData();
			}
		});
		
		listview_hotstock = pulltorefreshlistview.getRefreshableView();
		hotstock_adapter = new ZhiShu_Adapter(appContext, lists);
		listview_hotstock.setAdapter(hotstock_adapter);
		initData();

		listview_hotstock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Four names are matched literally and mapped to fixed codes, the first three with
				// DETAIL US and the fourth with HK. Any other row passes its own getCode with HK.
				// position indexes lists directly, because this fragment adds no header of its
				// own.
				if (lists.get(position).getName().equals("道琼斯")) {
					Intent intent = new Intent(getActivity(),
							Sina_View_Activity.class);
					intent.putExtra("CODE", ".DJI");
					intent.putExtra("DETAIL", "US");
					startActivity(intent);
				} else if (lists.get(position).getName().equals("纳斯达克")) {
					Intent intent = new Intent(getActivity(),
							Sina_View_Activity.class);
					intent.putExtra("CODE", ".IXIC");
					intent.putExtra("DETAIL", "US");
					startActivity(intent);
				} else if (lists.get(position).getName().equals("标普指数")) {
					Intent intent = new Intent(getActivity(),
							Sina_View_Activity.class);
					intent.putExtra("CODE", ".INX");
					intent.putExtra("DETAIL", "US");
					startActivity(intent);
				} else if (lists.get(position).getName().equals("恒生指数")) {
					Intent intent = new Intent(getActivity(),
							Sina_View_Activity.class);
					intent.putExtra("CODE", "HSI");
					intent.putExtra("DETAIL", "HK");
					startActivity(intent);
				}else{
					Intent intent = new Intent(getActivity(),
							Sina_View_Activity.class);
					intent.putExtra("CODE", lists.get(position).getCode());
					intent.putExtra("DETAIL", "HK");
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * 获取环球指数
	 */
	final void initData() {
		// The cache is applied only while the fragment is attached, since initHuanQiu updates the
		// adapter and the views.
		if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
			ACache cache = ACache.get(appContext);
			Stock_ObjArrayResult huanqiu_obj = (Stock_ObjArrayResult) cache
					.getAsObject("huanqiu");
			if (huanqiu_obj != null)
				initHuanQiu(huanqiu_obj);
		}

		if (appContext.NetConnect()) {
			appContext.GetHuanqiu().setDataDownloadListener(
					new StockApiLoadObjArrayResultListener() {
						@Override
						public void loadObjArrayResult(
								final Stock_ObjArrayResult result) {
							if (getActivity() != null
									&& !getActivity().isFinishing()
									&& result != null && isAdded()) {
								ACache.get(appContext).put(
										"huanqiu", result);
								initHuanQiu(result);
							} else if (result == null && isAdded()) {
								pulltorefreshlistview.onRefreshComplete();
							}
						}
					});
		} else {
			// Offline, only the spinner is stopped, and any cached rows shown above remain.
			pulltorefreshlistview.onRefreshComplete();
		}
	}

	final void initHuanQiu(Stock_ObjArrayResult gangguzhishulist) {
		List<Stock_Obj> templist = gangguzhishulist.getR1();
		// Cleared before adding, so each result fully replaces the rows; an empty result leaves
		// the list empty.
		lists.clear();
		lists.addAll(templist);
		hotstock_adapter.notifyDataSetChanged();
		pulltorefreshlistview.onRefreshComplete();
	}

	@Override
	public void onClick(View v) {
	}
}
