/*
 * Shows a pull-to-refresh list of YingYeTing_Bin entries. initData first fills the list from the
 * ACache entry MY_YINGYETING. Then, when online, it requests a page from the server and, on a
 * result, replaces the list contents and refreshes that cache entry. It runs from onViewCreated,
 * onResume, pull-to-refresh and scrolling to the bottom. isLoading blocks further scroll-triggered
 * loads until a response arrives or the network check fails. Tapping a row opens
 * YingYeTing_XiangQing with the entry as a serializable extra.
 */
package com.calmevel.fragment.content;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.calmevel.R;
import com.calmevel.activity.YingYeTing_XiangQing;
import com.calmevel.adapter.YingYeTing_Adapter;
import com.calmevel.app.ACache;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.StockApiYYTObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_ObjArrayYingYeTing;
import com.calmevel.asynctask.type.YingYeTing_Bin;
import com.calmevel.view.PullToRefreshBase.OnRefreshListener;
import com.calmevel.view.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class Content_Business_Fragment extends Fragment implements
		OnClickListener {
	/**
	 * Page size and index sent with each request; initData treats PageIndex 1 as the first page
	 * when deciding whether to add the footer.
	 */
	int PageSize = 15;
	int PageIndex = 1;
	boolean isLoading = false;
	/**
	 * Total entry count used to decide whether more can be loaded; scroll loading starts only
	 * while lists.size() is below it.
	 */
	int totalsize;
	PullToRefreshListView pulltorefreshlistview;
	YingYeTing_Adapter yyt_adapter;
	ListView list;
	List<YingYeTing_Bin> lists = new ArrayList<YingYeTing_Bin>();
	private LinearLayout business_layout;
	private AppContext appContext;
	private View headerView;

	View loadingView;

	final void initData(final int PageSize, final int PageIndex) {
		// Cached data is shown right away, so the list is filled before, or without, a network
		// response.
		Stock_ObjArrayYingYeTing bin = (Stock_ObjArrayYingYeTing) ACache.get(getActivity()).getAsObject("MY_YINGYETING");
		if (bin != null) {
			lists.clear();
			List<YingYeTing_Bin> l = bin.getR1();
			lists.addAll(l);
			yyt_adapter.notifyDataSetChanged();
		}

		if (appContext.NetConnect()) {
			appContext.GetArrayYingYeTing(PageSize, PageIndex)
					.setDataDownloadListener(
							new StockApiYYTObjArrayResultListener() {

								@Override
								public void yytObjResult(
										Stock_ObjArrayYingYeTing bin) {
									if (getActivity() != null
											&& !getActivity().isFinishing()
											&& bin != null) {
										// isAdded guards against the fragment having been detached
										// while the request ran, since list and the adapter belong
										// to its view.
										if(!isAdded()) {
											return;
										}
										ACache.get(getActivity()).put("MY_YINGYETING", bin);
										// The list is replaced, not appended to, so each response
										// shows exactly the entries it returned.
										lists.clear();
										List<YingYeTing_Bin> l = bin.getR1();
										lists.addAll(l);
										// On the first page the loading footer is added, and the
										// footer count check keeps it from being added twice.
										if (PageIndex == 1 && list.getFooterViewsCount() == 0) {
											list.addFooterView(loadingView, null, false);
										}
										// The footer is removed once every entry is loaded or when
										// no total is known (totalsize 0). For example, with
										// totalsize 15 and 15 rows loaded, it goes away.
										if (lists.size() >= totalsize || totalsize == 0) {
											list.removeFooterView(loadingView);
										}
										if(lists.size() == totalsize) {
											list.removeFooterView(loadingView);
										}
										yyt_adapter.notifyDataSetChanged();
										pulltorefreshlistview.onRefreshComplete();
										isLoading = false;
									} else {
										pulltorefreshlistview.onRefreshComplete();
										isLoading = false;
									}
								}
							});
		} else {
			pulltorefreshlistview.onRefreshComplete();
			isLoading = false;
		}
     
	}
	private void initListener() {
		list.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// A load starts only when more entries exist, the last row is visible (first
				// visible plus visible count equals the total count, which includes the header and
				// footer), and no load is already running.
				if (lists.size() < totalsize
						&& firstVisibleItem + visibleItemCount == totalItemCount
						&& !isLoading) {
					isLoading = true;
					initData(PageSize, PageIndex);
				}
			}
		});
		list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),
						YingYeTing_XiangQing.class);
				// getItemAtPosition is used instead of lists.get(position) because the header view
				// makes the position one higher than the list index.
				YingYeTing_Bin yyt_bin = (YingYeTing_Bin) parent
						.getItemAtPosition(position);
				Bundle bundle = new Bundle();
				bundle.putSerializable("yyt", yyt_bin);
				intent.putExtras(bundle);
				startActivity(intent);

			}
		});
	}

	public static Content_Business_Fragment newInstance() {
		Content_Business_Fragment business = new Content_Business_Fragment();

		return business;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.content_business, container,
				false);
		appContext = (AppContext) getActivity().getApplication();
		
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadingView = LayoutInflater.from(getActivity()).inflate(
				R.layout.loading_view, null);
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.yingyeting_headerview, null);
		pulltorefreshlistview = (PullToRefreshListView) view
				.findViewById(R.id.business_pullrefresh);

		list = pulltorefreshlistview.getRefreshableView();
		// The footer is added before setAdapter and removed after it, because on older platforms
		// addFooterView is only allowed before an adapter is set. Doing this lets footers be added
		// again later.
		list.addFooterView(loadingView);
		yyt_adapter = new YingYeTing_Adapter(appContext, lists, list, getActivity());
		list.addHeaderView( headerView, null, false);
		list.setAdapter(yyt_adapter);
		list.removeFooterView(loadingView);
		initData(PageSize, PageIndex);
		initListener();
		pulltorefreshlistview
				.setOnRefreshListener(new OnRefreshListener() {
					@Override
					public void onRefresh() {
						initData(PageSize, PageIndex);
					}
				});
	}


	@Override
	public void onClick(View v) {
	}

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BusinessScreen");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BusinessScreen");
		// onResume also reloads, so on first display initData runs twice: once from onViewCreated
		// and once here.
		initData(PageSize, PageIndex);
    }
}
