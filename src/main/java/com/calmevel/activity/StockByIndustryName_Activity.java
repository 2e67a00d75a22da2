/*
 * Shows a paged list of the stocks in one industry, 20 rows per page, where the industry comes
 * from the intent and the RZRQ extra picks which of two server queries is used. onCreate builds
 * the views, shows progress and loads page 1 with refresh set, then attaches the scroll and click
 * listeners. Each answered page is appended to lists, the list the adapter was built on; the
 * server's total count is recorded and PageIndex moves on. Scrolling to the end asks for the next
 * page, and pull-to-refresh restarts at page 1 and replaces the list. isLoading stops the scroll
 * listener from sending a second request while one is pending.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.content.Intent;

import com.calmevel.adapter.HotStock_Adapter;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.view.PullToRefreshBase;
import com.calmevel.view.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据行业查询股票
 *
 */
public class StockByIndustryName_Activity extends Base_Activity {

	/**
	 * Row count the server reports for the whole industry; the scroll listener stops asking once
	 * lists holds this many.
	 */
	int totalsize;
	boolean isLoading = false;
	int PageSize =20 ;
	/**
	 * Page to request next; it starts at 1 and goes up by one for each answered page, so after
	 * pages 1 and 2 it is 3.
	 */
	int PageIndex=1;
	/**
	 * Backing list shared with hotstock_adapter; it is changed in place so the adapter shows new
	 * rows after notifyDataSetChanged.
	 */
	List<Stock_Obj> lists = new ArrayList<Stock_Obj>();
	String industryname = "电子";
	HotStock_Adapter hotstock_adapter ;
	ListView listview_hotstock ;
	private PullToRefreshListView pulltorefreshlistview;
	 /**
	  * Footer row shown while more pages remain; it is added on page 1 and removed once every row
	  * is in.
	  */
	 View loadingView ;
	/**
	 * RZRQ intent extra: "yes" picks the RZRQ query and "no" the plain one; any other value, null
	 * included, sends no request.
	 */
	private String rzrqString;
	/**
	 * 初始化行情
	 */
	void initData(int PageSize,int PageIndex,String industryName,final boolean refresh){
		// Requests one page; the two branches differ only in the server call. Without a network it
		// just clears the loading state, the progress and the pull-to-refresh.
		if(null!=appContext){
			if(appContext.NetConnect()){
				if(!TextUtils.isEmpty(rzrqString)&&TextUtils.equals("yes", rzrqString)){
					appContext.GetRZRQHotStocksByIndustryName(PageSize, PageIndex, industryName)
					.setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
						@Override
						public void loadObjArrayResult(Stock_ObjArrayResult result) {
							// An answer that arrives while the activity is finishing is dropped,
							// but the refresh indicator and progress are still cleared below.
							if(!isFinishing()){
								if(null!=result){
									// A refresh replaces the list with page 1 instead of appending
									// to it.
									if(refresh){
										lists.clear();
									}
									totalsize=result.getCount();
									List<Stock_Obj> tempLists = result.getR1();
									lists.addAll(tempLists);
									// PageIndex here is the requested page, not the field. On page
									// 1 the footer is added if missing, because initView leaves
									// the list without one.
									if(PageIndex == 1){
										if(listview_hotstock.getFooterViewsCount() == 0){
											listview_hotstock.addFooterView(loadingView,null,false);
										}
									}
									// Example: with totalsize 45 and 20-row pages, lists holds 45
									// after page 3, so the footer goes and the scroll listener
									// stops asking. A total of 0 also removes it.
									if(lists.size() >= totalsize || totalsize == 0){
										listview_hotstock.removeFooterView(loadingView);
									}
									if(lists.size() == totalsize){
										listview_hotstock.removeFooterView(loadingView);
									}
									// The field is advanced, not the parameter, so the next scroll
									// asks for the following page.
									StockByIndustryName_Activity.this.PageIndex = StockByIndustryName_Activity.this.PageIndex+1;
									hotstock_adapter.notifyDataSetChanged();
									isLoading = false;
									appContext.cancelProgress();
								}
							}
							// Runs whether or not the result was used, so a null answer still ends
							// the refresh and clears isLoading for the next scroll.
							pulltorefreshlistview.onRefreshComplete();
							appContext.cancelProgress();
							isLoading = false;
						}
					});
				}else
				if(!TextUtils.isEmpty(rzrqString)&&TextUtils.equals("no", rzrqString)){
					// Same handling as the RZRQ branch, using the plain industry query.
					appContext.GetHotStocksByIndustryName(PageSize, PageIndex, industryName)
					.setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
						@Override
						public void loadObjArrayResult(Stock_ObjArrayResult result) {
							if(!isFinishing()){
								if(null!=result){
									if(refresh){
										lists.clear();
									}
									totalsize=result.getCount();
									List<Stock_Obj> tempLists = result.getR1();
									lists.addAll(tempLists);
									if(PageIndex == 1){
										if(listview_hotstock.getFooterViewsCount() == 0){
											listview_hotstock.addFooterView(loadingView,null,false);
										}
									}
									if(lists.size() >= totalsize || totalsize == 0){
										listview_hotstock.removeFooterView(loadingView);
									}
									if(lists.size() == totalsize){
										listview_hotstock.removeFooterView(loadingView);
									}
									StockByIndustryName_Activity.this.PageIndex = StockByIndustryName_Activity.this.PageIndex+1;
									hotstock_adapter.notifyDataSetChanged();
									isLoading = false;
									appContext.cancelProgress();
								}
							}
							pulltorefreshlistview.onRefreshComplete();
							appContext.cancelProgress();
							isLoading = false;
						}
					});
				}
			}else{
				isLoading = false;
				appContext.cancelProgress();
				pulltorefreshlistview.onRefreshComplete();
			}
		}
	}

	@Override
	public void initListener() {
		listview_hotstock.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// The next page is requested when the last row (the footer included) is visible,
				// rows remain, and no request is in flight. isLoading is cleared once the request
				// answers or cannot be sent.
				if(lists.size()<totalsize && ((firstVisibleItem+visibleItemCount)==totalItemCount )&& !isLoading){
					isLoading=true;
					initData(PageSize, PageIndex,industryname,false);
				}
			}
		});
		listview_hotstock.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		         // Opens the detail screen for the tapped stock, passing its code and name as
		         // extras.
		         Intent intent = new Intent(getApplicationContext(),DetailActivity.class);
		         Stock_Obj obj = (Stock_Obj) parent.getItemAtPosition(position);
		         intent.putExtra("CODE", obj.getCode());
		         intent.putExtra("NAME",obj.getName());
		         startActivity(intent);
			}
		});
	}
	@Override
	public void initView(Activity box) {
		super.initView(box);
		setTitle(industryname,false);
	    setTitleLeftImageBack();
		// Inflated once and reused as the paging footer.
		loadingView = LayoutInflater.from(appContext).inflate(R.layout.loading_layout,null);
		pulltorefreshlistview=(PullToRefreshListView) box.findViewById(R.id.pulltorefreshlistview);
		listview_hotstock = pulltorefreshlistview.getRefreshableView();
		hotstock_adapter = new HotStock_Adapter(appContext, lists,"1");
		// On older ListView versions a footer can be added only if one existed when setAdapter
		// ran, so one is added and removed around it to allow the later page-1 add.
		listview_hotstock.addFooterView(loadingView);
		listview_hotstock.setAdapter(hotstock_adapter);
		listview_hotstock.removeFooterView(loadingView);
		// Pull-to-refresh restarts at page 1 with refresh set, so the answer replaces the list.
		pulltorefreshlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh() {
				PageSize = 20;
				PageIndex = 1;
				appContext.showProgress(StockByIndustryName_Activity.this);
				initData(PageSize, PageIndex, industryname,true);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stock_byindustryname);
		// Read before initView, which shows industryname as the title, and before the first
		// initData.
		industryname = getIntent().getStringExtra("INDUSTRYNAME");
		rzrqString = getIntent().getStringExtra("RZRQ");
		initView(this);
		appContext.showProgress(this);
		initData(PageSize, PageIndex, industryname,true);
		initListener();
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}
}
