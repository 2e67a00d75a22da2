/*
 * Shows a paged list of stock option quotes, with pull-to-refresh and load-more on scroll, and
 * opens an option detail screen for the tapped row. initData shows a cached first page on refresh
 * and then requests PageSize rows from AppContext. initGGQQHQ adds each reply to lists, records
 * the server total and advances PageIndex. The scroll listener and the callbacks share lists,
 * totalsize, PageIndex and isLoading, and the footer loading view stays while rows remain.
 */
package com.calmevel.fragment.quotation;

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
import com.calmevel.activity.Detail_Option_Activity;
import com.calmevel.adapter.GgQq_List_Hq_Adapter;
import com.calmevel.app.ACache;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.view.PullToRefreshBase.OnRefreshListener;
import com.calmevel.view.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情里面的个股期权
 */
public class Quotation_Option_Stock_Fragment extends Fragment {
	
	AppContext appContext;
	private View loadingView;
	PullToRefreshListView pulltorefreshlistview;
	private GgQq_List_Hq_Adapter ggqq_adapter;	//股票期权列表适配器 
	private ListView listview_ggqq;
	
	/**
	 * Row count the server reports for the whole list; the scroll listener stops asking for pages
	 * once lists holds this many.
	 */
	int totalsize;
	/**
	 * Set by the scroll listener before a load-more request and cleared when that request ends, so
	 * repeated scroll events do not start duplicate requests.
	 */
	boolean isLoading = false;
	int PageSize = 10;
	/**
	 * Next page to request, starting at 1: the page after the one last applied.
	 */
	int PageIndex = 1;
	
	List<Stock_Obj> lists = new ArrayList<Stock_Obj>();

	/**
	 * 先显示缓存数据，有网时再加载个股期权行情
	 */
	final void initData(final int PageSize, final int PageIndex, final boolean isRefresh) {
		// The cache is read only on refresh while the fragment is attached; its page shows at once
		// and is then replaced by the network reply, which clears lists again because isRefresh is
		// still true.
		if(getActivity()!=null && !getActivity().isFinishing() && isAdded()){;
			//1、从缓存中获取个股期权行情
			Stock_ObjArrayResult result = (Stock_ObjArrayResult)ACache.get(appContext).getAsObject("geguqiquanhangqing");
			if(result!=null && isRefresh){
				initGGQQHQ(PageIndex, isRefresh, result);
			}
			
		}
		if(appContext.NetConnect()){
			//2、如果有网，获取最新数据
			appContext.QqGetStockRightList(PageSize, PageIndex, "0", "").setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
				@Override
				public void loadObjArrayResult(Stock_ObjArrayResult result) { 
					if(getActivity()!=null && !getActivity().isFinishing() && result!=null && isAdded()){;
						//1、将数据放入缓存
						if(PageIndex == 1) ACache.get(appContext).put("geguqiquanhangqing", result);
						//2、更新UI
						initGGQQHQ(PageIndex, isRefresh, result);
					}
					// Runs even when the reply is dropped, so paging can be retried and the
					// pull-to-refresh indicator always stops.
					isLoading = false;
					pulltorefreshlistview.onRefreshComplete();
				}
			});
		} else {
			// Without a network no callback arrives, so the loading flag and the refresh indicator
			// are reset here.
			isLoading = false;
			pulltorefreshlistview.onRefreshComplete();
		}
	}
	/**
	 * 把结果加入列表，并按总数显示或移除底部加载视图
	 */
	final void initGGQQHQ(final int PageIndex, final boolean isRefresh, Stock_ObjArrayResult result) {
		// A refresh empties lists first so the cached page and the network page are not both
		// shown; a load-more keeps earlier rows and appends.
		if(isRefresh) lists.clear();
		totalsize = result.getCount();
		List<Stock_Obj> stocks = result.getR1();
		lists.addAll(stocks);
		if (PageIndex == 1) {
			if (listview_ggqq.getFooterViewsCount() == 0) {
				listview_ggqq.addFooterView(loadingView, null, false);
			}
		}
		// Example: with totalsize 25 and PageSize 10, the footer stays after 10 and 20 rows and is
		// removed once page 3 brings 25; a total of 0 removes it at once.
		if (lists.size() >= totalsize|| totalsize == 0) {
			listview_ggqq.removeFooterView(loadingView);
		}
		if (lists.size() == totalsize) {
			listview_ggqq.removeFooterView(loadingView);
		}
		// Based on the page just applied, so applying cached page 1 and then network page 1 both
		// leave PageIndex at 2.
		this.PageIndex = PageIndex + 1;
		ggqq_adapter.notifyDataSetChanged();
		isLoading = false;
	}
	private void initListener() {
		listview_ggqq.setOnScrollListener(new AbsListView.OnScrollListener() {
		    public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
				// Fires when the last item is visible and more rows remain; with 10 of 25 loaded
				// it requests PageIndex 2.
				if(lists.size() < totalsize && firstVisibleItem + visibleItemCount == totalItemCount && !isLoading){
					isLoading = true;
					initData(PageSize, PageIndex, false);
				}
			}
		});
		listview_ggqq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    @Override
		    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		       Intent intent = new Intent(getActivity(), Detail_Option_Activity.class);
		       Stock_Obj fp = (Stock_Obj) parent.getItemAtPosition(position);
		       intent.putExtra("CODE", fp.getCode());
		       intent.putExtra("NAME", fp.getName());
		       intent.putExtra("QQCODE", fp.getMingcheng());
		       intent.putExtra("PRICE", new StringBuilder(String.valueOf(fp.getCurrentPrice())).toString());
		       intent.putExtra("XIANJIA", fp.getXianjia());
		       startActivity(intent);
		    }
		 });
	}
	public static Quotation_Option_Stock_Fragment newInstance() {
		return new Quotation_Option_Stock_Fragment();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.quotation_option_stock, container, false);
		appContext = (AppContext) getActivity().getApplication();
		return view;
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("StockQuotationGGQQScreen");
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("StockQuotationGGQQScreen");
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// On ListView before API 19, footers can be added later only if one was present when
		// setAdapter ran, so the footer is added and removed here so initGGQQHQ can add it later.
		loadingView = LayoutInflater.from(appContext).inflate(R.layout.xlistview_footer, null);
		pulltorefreshlistview = (PullToRefreshListView) view.findViewById(R.id.pulltorefreshlistview_ggqq);
		ggqq_adapter = new GgQq_List_Hq_Adapter(getActivity(), lists);
		listview_ggqq = pulltorefreshlistview.getRefreshableView();
		listview_ggqq.addFooterView(loadingView);
		listview_ggqq.setAdapter(ggqq_adapter);
		listview_ggqq.removeFooterView(loadingView);
		initData(PageSize, 1, true);
		initListener(); 
		pulltorefreshlistview.setOnRefreshListener(new OnRefreshListener(){
			@Override
			public void onRefresh() {
				// Pull-to-refresh starts again from page 1, and lists is cleared once the reply
				// arrives.
				PageSize = 10;
				PageIndex = 1;
				initData(PageSize, PageIndex, true); 
			}
		});
	}
}
