/*
 * Shows a pull-to-refresh list of stock rows fetched through AppContext and opens a detail screen
 * for the tapped row. onCreateView stores the application context, and onViewCreated then binds
 * the adapter to lists before initData starts the request, so the callback only has to refill
 * lists and notify the adapter. When AppContext reports no network, nothing is requested and the
 * list stays empty.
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
import com.calmevel.activity.GgMm_Detail_Activity;
import com.calmevel.adapter.GgMm_Adapter;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.view.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 融资融券 ： 高管买卖
 */
public class Quotation_Margin_Stock_GGMM_Fragment extends Fragment implements View.OnClickListener{
	
	private AppContext appContext;
	private ListView listview_hotstock;
	private PullToRefreshListView pulltorefreshlistview;
	
	/**
	 * The download callback fills this list in place; it is handed to ggmm_adapter when the view
	 * is created.
	 */
	List<Stock_Obj> lists = new ArrayList<Stock_Obj>();
	GgMm_Adapter ggmm_adapter;

	@Override
	public void onClick(View v) {

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ggmm, container, false);
		appContext = (AppContext) getActivity().getApplication();
		return view;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		pulltorefreshlistview = (PullToRefreshListView) view.findViewById(R.id.pulltorefreshlistview);
		listview_hotstock = pulltorefreshlistview.getRefreshableView();
		ggmm_adapter = new GgMm_Adapter(appContext, lists);
		listview_hotstock.setAdapter(ggmm_adapter);	
		initData();
		initListener();
	}
	/**
	 * 有网时加载高管买卖数据
	 */
	private void initData() {
		if(appContext.NetConnect()){
			appContext.RZRQGaoguanMaimai("code desc").setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
				@Override
				public void loadObjArrayResult(Stock_ObjArrayResult result) {
					// Drops the reply if the fragment has left its activity or the activity is
					// closing, because its views may already be gone; a null result leaves the
					// current rows as they are.
					if (getActivity() == null || getActivity().isFinishing() || result == null || !isAdded()) {
						return;
					}
					List<Stock_Obj> stocks = result.getR1();
					// Replaces what lists already holds, so a reload does not repeat rows.
					lists.clear();
					lists.addAll(stocks);
					ggmm_adapter.notifyDataSetChanged();
				}
			});
		}
	}
	/**
	 * 初始化监听
	 */
	private void initListener() {
		listview_hotstock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), GgMm_Detail_Activity.class);
				// Reads the row from the list view's adapter at the clicked position and passes
				// its code and name to the detail activity as the CODE and NAME extras.
				Stock_Obj fp = (Stock_Obj) parent.getItemAtPosition(position);
				intent.putExtra("CODE", fp.getCode());
				intent.putExtra("NAME", fp.getName());
				startActivity(intent);
			}
		}); 
	}
}
