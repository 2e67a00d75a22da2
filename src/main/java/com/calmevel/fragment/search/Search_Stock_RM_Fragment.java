/*
 * Shows a paged list of hot stocks fetched through the app's hot-stocks request, and loads further
 * pages as the user scrolls to the end. The download callback and the scroll listener share state:
 * lists accumulates rows, totalsize holds the server count, PageIndex names the next page, and
 * isLoading keeps only one request running at a time. A loading footer is shown while more rows
 * remain and is removed once lists reaches totalsize. Tapping a row opens the detail screen with
 * the stock's code and name.
 */
package com.calmevel.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calmevel.R;
import com.calmevel.activity.DetailActivity;
import com.calmevel.adapter.SearchStock_Adapter;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.view.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class Search_Stock_RM_Fragment extends Fragment implements View.OnClickListener{
	private AppContext appcontext;
	
	SearchStock_Adapter searchStock_Adapter;
	/**
	 * Total row count from the last response; it stays 0 until the first page arrives, which stops
	 * the scroll listener from requesting more.
	 */
	int totalsize = 0;
	boolean isLoading = false;
	int PageSize = 15;
	/**
	 * One-based index of the next page to fetch; it advances only after a non-null response.
	 */
	int PageIndex = 1;
	List<Stock_Obj> lists = new ArrayList<Stock_Obj>();
	private String type = "1";

	View loadingView;
	ListView search_listview_rm;
	private PullToRefreshListView pulltorefreshlistview;
	final void initData(final int pageSize, final int pageIndex) {
		// The request returns a handle whose listener runs when results arrive; lists, the footer
		// and PageIndex are all updated inside that callback.
		appcontext.GetHotStocks(pageSize, pageIndex, 1).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
			@Override
			public void loadObjArrayResult(Stock_ObjArrayResult objArrayResult) {
				if (objArrayResult != null) {
					totalsize = objArrayResult.getCount();
					List<Stock_Obj> stockObjs = objArrayResult.getR1();
					lists.addAll(stockObjs);
					// On the first page the footer is added once, with no data object and not
					// selectable; the count check keeps it from being added twice.
					if (pageIndex == 1){
						if (search_listview_rm.getFooterViewsCount() == 0) {
							search_listview_rm.addFooterView(loadingView, null, false);
						}
					}
					// With totalsize 40 and 15 rows per page, successive pages bring lists to 15,
					// 30 and 40, and the footer is removed after the third page; a count of 0
					// removes it at once.
					if (lists.size() >= totalsize || totalsize == 0) {
						search_listview_rm.removeFooterView(loadingView);
					}
					if (lists.size() == totalsize){
						search_listview_rm.removeFooterView(loadingView);
					}
					PageIndex += 1;
					searchStock_Adapter.notifyDataSetChanged();
				}
				// Cleared even on a null result, so a later scroll can retry the same page because
				// PageIndex did not advance.
				isLoading = false;
			}
		});
	}

	private void initListener() {
		search_listview_rm.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Asks for the next page only when rows remain, the last item (the footer, since
				// totalItemCount includes it) is visible, and no request is running.
				if (lists.size() < totalsize
						&& (firstVisibleItem + visibleItemCount == totalItemCount)
						&& !isLoading
						) {
					isLoading = true;
					initData(PageSize, PageIndex);
				}
			}
		});

		search_listview_rm.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only code and name are passed; no DETAIL extra is set from the stock type in
				// this list.
				Intent intent = new Intent(getActivity(), DetailActivity.class);
				Stock_Obj stockObj = (Stock_Obj) parent.getItemAtPosition(position);
				intent.putExtra("CODE", stockObj.getCode());
				intent.putExtra("NAME", stockObj.getName());
				startActivity(intent);
			}
		});

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View vLeftSlider = inflater.inflate(R.layout.activity_search_result_auto, container, false);
		
		appcontext = ((AppContext) getActivity().getApplicationContext());
		return vLeftSlider;
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SearchStockReMenScreen");
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SearchStockReMenScreen");
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Inflated with no parent, so the footer's root layout parameters are not taken from any
		// container.
		loadingView = LayoutInflater.from(appcontext).inflate(R.layout.list_loading_footer, null);
		pulltorefreshlistview = (PullToRefreshListView) view.findViewById(R.id.search_listview_pull);
		
		search_listview_rm = pulltorefreshlistview.getRefreshableView();
		searchStock_Adapter = new SearchStock_Adapter(appcontext, lists);
		// Adding the footer before setAdapter makes the list wrap its adapter so footers can be
		// added later; older platform versions refuse addFooterView after setAdapter. The footer
		// is then removed so it is not shown until the first page arrives.
		search_listview_rm.addFooterView(loadingView);
		search_listview_rm.setAdapter(searchStock_Adapter);
		search_listview_rm.removeFooterView(loadingView);
		// The first load asks for page 1 with 15 rows; PageIndex becomes 2 when that response
		// arrives.
		initData(PageSize, PageIndex);
		initListener();
	}
	@Override
	public void onClick(View v) {
	}
}
