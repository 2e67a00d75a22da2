/*
 * Shows a paged list of hot stocks of the kind chosen by the TITLE extra, and loads more pages as
 * the user scrolls to the bottom. onCreate builds the views, asks for page one, then sets the
 * listeners. Each server response is appended to lists, which the adapter reads, and moves
 * PageIndex on. The scroll listener and the response callback share isLoading, totalsize and the
 * footer to decide when to fetch and when the spinner goes.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calmevel.R;
import com.calmevel.adapter.HotStock_Adapter;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

import java.util.ArrayList;
import java.util.List;

public class HSlingdie_Activity extends Base_Activity {
	AppContext appContext;
	HotStock_Adapter hotstock_adapter;
	private int listType;
	/**
	 * Set before a scroll-triggered request and cleared in every callback, null result included,
	 * so scrolling cannot stack requests.
	 */
	boolean isLoading = false;
	View loadingView;
	ListView listview_hotstock;
	/**
	 * Stays 0 until the first response, so the scroll check fails and nothing extra is requested
	 * before page one arrives.
	 */
	int totalsize;
	int PageSize = 10;
	int PageIndex = 1;

	List<Stock_Obj> lists = new ArrayList<Stock_Obj>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hslingdie);
		// Defaults to 1; 1 picks the first title and anything else the second, and the value is
		// also sent to the server as the list type.
		listType = this.getIntent().getIntExtra("TITLE", 1);
		appContext = (AppContext) getApplication();

		initView(this);
		initData(PageSize, PageIndex);
		initListener();
	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitleLeftImageBack();
		if (listType == 1)
			setTitle("领涨股", false);
		else
			setTitle("领跌股", false);

		loadingView = LayoutInflater.from(this).inflate(
				R.layout.loading_progress, null);
		listview_hotstock = (ListView) activity
				.findViewById(R.id.listview_hotstock_list);
		hotstock_adapter = new HotStock_Adapter(appContext, lists, "1");
		// Adding the footer before setAdapter makes the ListView wrap the adapter so the footer
		// can be added again later; it is removed at once so no spinner shows yet.
		listview_hotstock.addFooterView(loadingView);
		listview_hotstock.setAdapter(hotstock_adapter);
		listview_hotstock.removeFooterView(loadingView);

	}

	// 第一次加载与加载更多共用
	private void getHotStock(int size, final int index, int Type) {
		// size，每页条数；index，页码
		appContext.GetHotStocks(size, index, Type).setDataDownloadListener(
				new StockApiLoadObjArrayResultListener() {
					@Override
					public void loadObjArrayResult(
							Stock_ObjArrayResult result) {
						if (result != null) {
							totalsize = result.getCount();
							List<Stock_Obj> lists_t = result.getR1();
							lists.addAll(lists_t);
							// Only page one brings the spinner back, added as not selectable so
							// taps on it never reach the item click handler.
							if (index == 1
									&& listview_hotstock.getFooterViewsCount() == 0) {
								listview_hotstock.addFooterView(loadingView, null,
										false);
							}
							// With a total of 25 and page size 10, pages one and two leave 20
							// items and keep the footer; page three reaches 25, removes it and
							// stops further scroll loads.
							if ((lists.size() >= totalsize) || totalsize == 0) {
								listview_hotstock.removeFooterView(loadingView);
							}
							if (lists.size() == totalsize) {

								listview_hotstock.removeFooterView(loadingView);// 移除了Footview
							}
							// Advances only on a non-null result, so a failed page is asked for
							// again on the next scroll.
							PageIndex++;
							hotstock_adapter.notifyDataSetChanged();
						}
						isLoading = false;
					}
				});
	}

	final void initData(int size, int index) {
		getHotStock(size, index, listType);
	}

	@Override
	public void initListener() {
		listview_hotstock
				.setOnScrollListener(new AbsListView.OnScrollListener() {
					@Override
					public void onScrollStateChanged(AbsListView view,
							int scrollState) {
					}

					@Override
					public void onScroll(AbsListView view,
							int firstVisibleItem, int visibleItemCount,
							int totalItemCount) {
						// Fires when the last visible row is the last row, footer included, more
						// items remain and no request is pending.
						if (lists.size() < totalsize
								&& firstVisibleItem + visibleItemCount == totalItemCount
								&& isLoading == false) {
							isLoading = true;
							initData(PageSize, PageIndex);
						}
					}
				});
		listview_hotstock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(appContext, DetailActivity.class);
				Stock_Obj item = (Stock_Obj) parent.getItemAtPosition(position);
				intent.putExtra("CODE", item.getCode());
				intent.putExtra("NAME", item.getName());
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_img_left:
			finish();
		}
	}

}
