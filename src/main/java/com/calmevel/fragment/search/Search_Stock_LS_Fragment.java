/*
 * Shows the stored stock search history in a grid, loaded from a local database helper, and opens
 * a detail screen when an entry is tapped. onCreateView stores the application context.
 * onViewCreated then wires the views, binds the adapter to the shared lists field, and calls
 * initData and initListener. Two paths reset the history: tapping an entry whose code is "0", and
 * tapping the clear text. Both delete a database file, empty lists and reload. A button opens the
 * filter activity.
 */
package com.calmevel.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.SearchJZWJ_Activity;
import com.calmevel.adapter.Search_Stock_Adapter;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.util.database.DBStockLSUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class Search_Stock_LS_Fragment extends Fragment implements View.OnClickListener {
	AppContext appcontext;
	
	private Search_Stock_Adapter searchStock_Adapter;
	/**
	 * Backing list shared with the adapter; it is changed in place and never replaced, so the
	 * adapter sees each change once notifyDataSetChanged is called.
	 */
	List<Stock_Obj> lists = new ArrayList<Stock_Obj>();
	
	private GridView search_listview_ls;
	private LinearLayout search_tv_lishi;
	private TextView text_qingchulishi;
	private Button shaixbtn;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button1:
			Intent intent = new Intent(getActivity(),SearchJZWJ_Activity.class);
			startActivity(intent);
			break;

		}
	}
	/**
	 * Appends every stored history row to lists, so callers that reload must clear lists first or
	 * rows are duplicated. The empty-hint layout is shown only when lists ends up empty, and the
	 * adapter must already exist because it is notified here.
	 */
	final void initData() {
		DBStockLSUtil service=new DBStockLSUtil(getActivity());
		lists.addAll(service.listStock());
		if (lists.size()!= 0) {
			search_tv_lishi.setVisibility(View.GONE);
		}else {
			search_tv_lishi.setVisibility(View.VISIBLE);
		}
		searchStock_Adapter.notifyDataSetChanged();
	}
	private void initListener() {
		search_listview_ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(), DetailActivity.class);
				Stock_Obj stockObj = (Stock_Obj) parent.getItemAtPosition(position);
				// An entry whose code is "0" is handled as a reset item rather than a stock: it
				// deletes a database and reloads instead of opening details.
				if (TextUtils.equals("0", stockObj.getCode())) {
					appcontext.deleteDatabase("StockLS.db");
					lists.clear();
					initData();
				}else {
					intent.putExtra("CODE", stockObj.getCode());
					intent.putExtra("NAME", stockObj.getName());
					// Type 1 adds no DETAIL extra, 2 adds HK and 3 adds US; any other type is
					// handled like 1.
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
					startActivity(intent);
				}
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View vLeftSlider = inflater.inflate(R.layout.activity_search_result_ls, container, false);

		// Stored here, before onViewCreated runs, because the adapter and the reset click handler
		// both use it.
		appcontext = ((AppContext) getActivity().getApplicationContext());
		return vLeftSlider;
	}	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SearchStockLiShiScreen");
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SearchStockLiShiScreen");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		search_tv_lishi = (LinearLayout) view.findViewById(R.id.search_tv_lishi);
		shaixbtn = (Button) view.findViewById(R.id.button1);
		shaixbtn.setOnClickListener(this);
		
		search_listview_ls = (GridView) view.findViewById(R.id.search_listview_ls);
		// Created before initData, which calls notifyDataSetChanged on this adapter.
		searchStock_Adapter = new Search_Stock_Adapter(appcontext, lists);
		search_listview_ls.setAdapter(searchStock_Adapter);
		initData();
		initListener();
		text_qingchulishi = (TextView) view.findViewById(R.id.text_qingchulishi);
		text_qingchulishi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The returned flag is only printed; the list is cleared and reloaded whether or
				// not the delete succeeded.
				boolean deleteDatabase = getActivity().deleteDatabase("StockLS2.db");
				System.out.println(deleteDatabase);
				lists.clear();
				initData();
			}
		});
	}
}
