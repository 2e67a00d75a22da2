/*
 * Shows a paged list of daily news items in a pull-to-refresh list, fetching pages of ten through
 * appContext and appending them to one list that the adapter reads directly. onCreate builds the
 * views, shows progress, requests page 1 as a refresh and only then attaches the scroll and click
 * listeners. Pull-to-refresh resets to page 1 and replaces the list, while scrolling to the bottom
 * requests the next page, with isLoading keeping scroll loads from overlapping. A footer loading
 * view stays under the list until it holds as many items as the server's reported count, and
 * tapping an item opens its detail URL in WebViewZX_Activity.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.calmevel.adapter.ZX_Adapter;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.view.PullToRefreshBase.OnRefreshListener;
import com.calmevel.view.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ZX_More_Activity extends Base_Activity {
	
	ListView listview_hotstock;

	/**
	 * Set true by the scroll listener before a page request and reset on the offline path and
	 * after every response, so only one scroll-triggered load is in flight.
	 */
	boolean isLoading = false;
	int PageSize = 10;
	/**
	 * Next page to request: starts at 1, advances only after a non-null response and returns to 1
	 * on pull-to-refresh, so a failed page is requested again on the next scroll.
	 */
	int PageIndex = 1;
	/**
	 * Item total reported by the server; while it is still 0 the scroll check lists.size() <
	 * totalsize is false, so no paging happens before the first response.
	 */
	int totalsize;
	/**
	 * Passed by reference to ZX_Adapter, so changes here show only after notifyDataSetChanged.
	 */
	List<User_Obj> lists = new ArrayList<User_Obj>();

	ZX_Adapter hotstock_adapter;
	PullToRefreshListView pulltorefreshlistview;
	View loadingView;
	
	final void initData(final int pageSize, final int pageIndex,
			final boolean refresh) {
		if (appContext == null || isFinishing())
			return;
		// Offline, the loading flag, progress dialog and refresh spinner are all cleared so a
		// later scroll or pull can retry.
		if (!appContext.NetConnect()) {
			isLoading = false;
			appContext.cancelProgress();
			pulltorefreshlistview.onRefreshComplete();
			return;
		}
		appContext.GetDailyNewsList(pageSize, pageIndex).setDataDownloadListener(
				new UserApiLoadObjArrayResultListener() {
					@Override
					public void loadObjArrayResult(
							User_ObjArrayResult hotstock_obj) {
						// A response that arrives after the activity began finishing is dropped
						// without touching the views.
						if (isFinishing())
							return;

						if (hotstock_obj != null) {
							// Clearing before the append makes a refresh replace the list rather
							// than add a duplicate first page.
							if (refresh)
								lists.clear();
							totalsize = hotstock_obj.getCount();
							List<User_Obj> temp_lists = hotstock_obj.getR1();
							lists.addAll(temp_lists);
							
							// The footer is re-added as non-selectable on the first page, so it
							// never reaches the item click handler.
							if (pageIndex == 1
									&& listview_hotstock.getFooterViewsCount() == 0)
								listview_hotstock.addFooterView(loadingView,
										null, false);
							// Example: total 25 with pages of 10 means that after page 3 the list
							// holds 25 items and the footer goes; a total of 0 removes it for an
							// empty feed.
							if (lists.size() >= totalsize || totalsize == 0)
								listview_hotstock.removeFooterView(loadingView);
							if (lists.size() == totalsize)
								listview_hotstock.removeFooterView(loadingView);
							PageIndex++;
							hotstock_adapter.notifyDataSetChanged();
						}
						isLoading = false;
						appContext.cancelProgress();
						pulltorefreshlistview.onRefreshComplete();
					}
				});
	}

	@Override
	public void initListener() {
		listview_hotstock.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// load the next page once the end of the list is reached
				if (lists.size() < totalsize
						&& firstVisibleItem + visibleItemCount == totalItemCount) {
					if (!isLoading) {
						isLoading = true;
						// Example: 10 of 25 items loaded and PageIndex at 2, so the request is for
						// items 11 to 20.
						initData(PageSize, PageIndex, false);
					}
				}
			}

		});
		listview_hotstock.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(getApplicationContext(), WebViewZX_Activity.class);
				User_Obj hotstock = (User_Obj) parent.getItemAtPosition(position);
				intent.putExtra("zxurl", hotstock.getDetailUrl());
				startActivity(intent);
			}
		});
	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		this.setTitle("每日大盘资讯", false);
		this.setTitleLeftImageBack();
		loadingView = LayoutInflater.from(appContext).inflate(
				R.layout.vinny_loading_layout, null);
		pulltorefreshlistview=(PullToRefreshListView) activity.findViewById(R.id.lv_stock_recommend);
		listview_hotstock = pulltorefreshlistview.getRefreshableView();
		hotstock_adapter = new ZX_Adapter(this, lists);
		// The footer is added before setAdapter and removed right after, so the list is set up to
		// accept the footer that initData adds later.
		listview_hotstock.addFooterView(loadingView);
		listview_hotstock.setAdapter(hotstock_adapter);
		listview_hotstock.removeFooterView(loadingView);
		
		pulltorefreshlistview.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Reset to the first page and ask for a refresh so the callback clears the old
				// items first.
				appContext.showProgress(ZX_More_Activity.this);
				PageSize = 10;
				PageIndex = 1;
				initData(PageSize,PageIndex,true);
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.actionbar_left:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_zx_list_activity);
		initView(this);
		appContext.showProgress(this);
		initData(PageSize, PageIndex, true);
		initListener();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page name must match the one passed to onPageStart in onResume so the analytics pair
		// them.
		MobclickAgent.onPageEnd("GengDuoZiXun");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GengDuoZiXun");
		MobclickAgent.onResume(this);
	}

}
