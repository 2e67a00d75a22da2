/*
 * Lists stock search matches handed in through the constructor and opens the detail screen for a
 * tapped stock, then records that stock in the local search history. The list lives inside a
 * pull-to-refresh wrapper, and onViewCreated takes the inner ListView from it. The adapter is
 * bound only if onCreateView has already stored the application context. On a tap, a user id read
 * from preferences selects the followed-stock database. The stock is added to history only when
 * its code is in neither the followed stocks nor the history, so this path adds no duplicates.
 */
package com.calmevel.fragment.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calmevel.R;
import com.calmevel.activity.DetailActivity;
import com.calmevel.adapter.SearchStock_Adapter;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.database.DBStockLSUtil;
import com.calmevel.util.database.DBStockUtil;
import com.calmevel.view.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class Search_Stock_Name_Fragment extends Fragment implements View.OnClickListener {
	AppContext appContext;


	private SearchStock_Adapter adapter;
	/**
	 * Filled once by the list constructor; the default constructor leaves it empty.
	 */
	private List<Stock_Obj> lists = new ArrayList<Stock_Obj>();
	private ListView search_listview;
	
	private PullToRefreshListView search_listview_pull;

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SearchStockAutoScreen");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SearchStockAutoScreen");
	}

	private void initListener() {
		search_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(), DetailActivity.class);
				Stock_Obj stockObj = (Stock_Obj) parent.getItemAtPosition(position);
				intent.putExtra("CODE", stockObj.getCode());
				intent.putExtra("NAME", stockObj.getName());
				int type = stockObj.getType();
				switch (type) {
				case 1:
					break;
				case 2:
					intent.putExtra("DETAIL", "HK");
					break;
				case 3:
					intent.putExtra("DETAIL", "US");
					break;
				}
				// The detail activity is started before the history check and write, which run on
				// the UI thread in this handler.
				startActivity(intent);
				DBStockLSUtil stockLSUtil = new DBStockLSUtil(getActivity());
				// The stored id, or null when the key is absent, is passed to DBStockUtil to
				// choose the followed-stock data.
				String keyid = PreferenceUtils.getPrefString(appContext,
						"com.investors.version_preferences", Context.MODE_PRIVATE, "id", null);
				DBStockUtil stockUtil = new DBStockUtil(appContext,keyid);
				String stockcode = stockObj.getCode();
				// only record stocks that are neither followed nor already in the history
				if (!stockUtil.searchStockCode(stockcode) && !stockLSUtil.searchStockCode(stockcode)) {
					// A new Stock_Obj copies the code, name and type into the history.
					stockLSUtil.addNewStock(new Stock_Obj(stockObj
							.getCode(), stockObj.getName(), stockObj.getType()));
				}
			}
		});
	}

	public Search_Stock_Name_Fragment() {
	}
	public Search_Stock_Name_Fragment(ArrayList<Stock_Obj> list) {
		lists.addAll(list);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View vLeftSlider = inflater.inflate(R.layout.activity_search_result_auto, container, false);

		appContext = ((AppContext) getActivity().getApplicationContext());
		return vLeftSlider;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		search_listview_pull = (com.calmevel.view.PullToRefreshListView) view.findViewById(R.id.search_listview_pull);
		// Item clicks and the adapter attach to this inner list, not to the wrapper.
		search_listview = search_listview_pull.getRefreshableView();

		// onCreateView sets appContext before this runs, so the guard skips binding only if that
		// assignment did not happen.
		if (appContext != null) {
				adapter = new SearchStock_Adapter(appContext, lists);
				search_listview.setAdapter(adapter);
		}
		initListener();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

}
