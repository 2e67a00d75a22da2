/*
 * Shows the stock screening results, fetching them page by page with the filter values passed in
 * the launching intent and letting the user switch between a list layout and a card layout.
 * onCreate reads the filters, then initView builds the views, starts the first request and sets
 * the listeners. initData asks appContext for one page and appends the result to the shared lists,
 * which both adapters display. The PageIndex field, totalsize and isLoading link the scroll
 * listener, pull-to-refresh and the result callback, so only one page request runs at a time.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.content.Intent;

import com.calmevel.R;
import com.calmevel.adapter.SearchStock2_Adapter;
import com.calmevel.adapter.SearchStock_Adapter;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.view.PullToRefreshBase;
import com.calmevel.view.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class Search_GJ_Activity extends Base_Activity {
	
	/**
	 * Footer row shown while more pages remain; it is inflated in initView and added or removed as
	 * results arrive.
	 */
	View loadingView;
	
	SearchStock_Adapter searchStock_Adapter;
	SearchStock2_Adapter searchStock_Adapter2;
	
	ListView search_listview_gj;
	PullToRefreshListView pulltorefreshlistview ;
	
	RelativeLayout liebiao,kapian,piggg;
	ImageView liebiao_iv,kapian_iv;
	TextView liebiao_tv,kapian_tv;
	
	private Button open_search;
	
	/**
	 * Total match count reported by the server; onScroll and the footer logic compare lists.size()
	 * against it.
	 */
	int totalsize;
	/**
	 * Set when a scroll-triggered load starts and cleared on every exit path of initData, so the
	 * end of the list cannot start a second request while one is pending.
	 */
	boolean isLoading = false;
	int PageSize = 15;
	/**
	 * Next page to request; it starts at 1, is reset to 1 by pull-to-refresh and goes up by one
	 * after each accepted result.
	 */
	int PageIndex = 1;
	/**
	 * These filter fields are filled from the intent extras in onCreate and sent unchanged with
	 * every page request.
	 */
	private int stockType = 1;//证券类型
	private int shizhi=0;     //市值
	private int searchType=1;
	private int ggmm=0;
	private int yjyg=0;//业绩预告
	private int caiWuJiankang=0;
	private int anQuanBianjie=0;
	private int fengXianZhishu=0;
	private int beta=0;
	
	private LinearLayout chongxinshaixuan;//重新筛选按钮
	
	/**
	 * Single backing list shared by both adapters, so switching layouts keeps the loaded rows and
	 * the paging position.
	 */
	List<Stock_Obj> lists=new ArrayList<Stock_Obj>();
	/**
	 * Requests one page of results. The clear flag empties lists inside the callback, so old rows
	 * stay on screen until the replacement page arrives.
	 */
	final void initData(final int PageSize, final int PageIndex,
			final boolean clear) {
		if (this != null && !isFinishing() && appContext.NetConnect()) {
			// The page sent is the PageIndex field, not the parameter, so the request always
			// follows the counter kept by the callback.
			appContext
					.GetStockSearch3(PageSize, this.PageIndex,stockType,searchType,caiWuJiankang,anQuanBianjie,fengXianZhishu,beta,shizhi,ggmm,yjyg)
					.setDataDownloadListener(
							new StockApiLoadObjArrayResultListener() {

								public void loadObjArrayResult(
										Stock_ObjArrayResult listitem) {
									if (Search_GJ_Activity.this != null
											&& !Search_GJ_Activity.this
													.isFinishing()
											&& listitem != null) {
										if (clear) {
											lists.clear();
										}
										totalsize = listitem
												.getCount();
										List<Stock_Obj> stock_Objs = listitem
												.getR1();
										lists.addAll(stock_Objs);
										// the requested page, not the field
										if (PageIndex == 1
												&& search_listview_gj.getFooterViewsCount() == 0)
											search_listview_gj.addFooterView(
													loadingView, null, false);

										// Example: 40 matches at 15 per page give 15, 30 and then
										// 40 rows; on the third result lists.size() reaches
										// totalsize and the footer is removed. A total of 0
										// removes it at once.
										if (lists.size() >= totalsize
												|| totalsize == 0){
											search_listview_gj
													.removeFooterView(loadingView);
										}
										if (lists.size() == totalsize) {
											search_listview_gj
													.removeFooterView(loadingView);
										}
										// Advances only after a page has been accepted, so a
										// failed or dropped result leaves the same page to be
										// requested again.
										Search_GJ_Activity.this.PageIndex += 1;

										searchStock_Adapter
												.notifyDataSetChanged();
										searchStock_Adapter2.notifyDataSetChanged();

										isLoading = false;
										appContext.cancelProgress();
										pulltorefreshlistview
												.onRefreshComplete();
										// Shows the empty-result view when nothing matched and
										// hides it otherwise.
										if(lists!=null&&lists.size()==0){
										piggg.setVisibility(View.VISIBLE);
										}else{
											piggg.setVisibility(View.GONE);
										}
									} else {
										// A null result or a finishing activity ends the load,
										// stops the refresh indicator and shows the empty view.
										isLoading = false;
										appContext.cancelProgress();
										pulltorefreshlistview
												.onRefreshComplete();
										piggg.setVisibility(View.VISIBLE);
									}
								}
							});
		} else {
			// With no network nothing is requested, but the loading flag, progress dialog and
			// refresh state are still reset so a later attempt can run.
			isLoading = false;
			appContext.cancelProgress();
			pulltorefreshlistview.onRefreshComplete();
		}
	}
	@Override
	public void initListener() {
		
		super.initListener();
		search_listview_gj
		.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view,
					int scrollState) {
				
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Before the first result both lists.size() and totalsize are 0, so scrolling
				// loads nothing until the first page has set the total.
				if(lists.size()>=totalsize)
				{
					return;
				}
				// totalItemCount includes the footer row, so this fires once the last row,
				// normally the loading footer, comes into view.
				if (firstVisibleItem + visibleItemCount == totalItemCount
						&& !isLoading) {
					
					isLoading = true;
					initData(PageSize, PageIndex, false);
				}
			}
		});
		
		// Opens the detail screen for the tapped stock, passing its code and name. The footer was
		// added as non-selectable, so it does not reach this handler.
		search_listview_gj.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Intent intent = new Intent(Search_GJ_Activity.this, DetailActivity.class);
				Stock_Obj  stock_Obj = (Stock_Obj) parent
						.getItemAtPosition(position);
				intent.putExtra("CODE", stock_Obj.getCode());
				intent.putExtra("NAME", stock_Obj.getName());
				startActivity(intent);
			}
		});
		
	}
	
	@Override
	public void initView(Activity app) {
		super.initView(app);
		setTitle("筛选结果", false);
		setTitleLeftImageBack();
		loadingView=LayoutInflater.from(this).inflate(R.layout.refresh_loadmore_btn, null);
		pulltorefreshlistview = (PullToRefreshListView) app.findViewById(R.id.list_newsList);
		pulltorefreshlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

			// Pull-to-refresh starts again from page 1 and asks initData to replace the current
			// rows rather than add to them.
			public void onRefresh() {
				appContext.showProgress(Search_GJ_Activity.this);
				PageSize=15;
				PageIndex = 1;
				initData(PageSize,PageIndex,true);
			}
		});
		search_listview_gj = pulltorefreshlistview.getRefreshableView();
		searchStock_Adapter2 = new SearchStock2_Adapter(appContext,lists);
		// On older Android versions a footer can only be added later if one was present when
		// setAdapter ran. Adding and then removing loadingView around setAdapter keeps later
		// addFooterView calls working, and every adapter switch repeats this.
		search_listview_gj.addFooterView(loadingView);
		search_listview_gj.setAdapter(searchStock_Adapter2);
		search_listview_gj.removeFooterView(loadingView);
		

		// The list adapter is set last, so the screen opens in list layout, which matches the two
		// toggle handlers below.
		searchStock_Adapter = new SearchStock_Adapter(appContext,lists);
		search_listview_gj.addFooterView(loadingView);
		search_listview_gj.setAdapter(searchStock_Adapter);
		search_listview_gj.removeFooterView(loadingView);
		
		if (this != null && !isFinishing()) {
			appContext.showProgress(app);
			initData(PageSize,PageIndex,true);
			initListener();
		}
		liebiao = (RelativeLayout) app.findViewById(R.id.sousuo_liebiao);
		kapian = (RelativeLayout) app.findViewById(R.id.sousuo_kapian);
		liebiao_iv= (ImageView) app.findViewById(R.id.sousuo_liebiao_bg);
		kapian_iv= (ImageView) app.findViewById(R.id.sousuo_kapian_bg);
		liebiao_tv = (TextView) app.findViewById(R.id.sousuo_liebiao_tv);
		kapian_tv= (TextView) app.findViewById(R.id.sousuo_kapian_tv);
		liebiao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The selection marker is visible only for the active layout, so tapping the
				// active tab does nothing.
				if(!liebiao_iv.isShown()){
					search_listview_gj.setDivider(getResources().
							getDrawable(R.drawable.divider_horizontal));
					search_listview_gj.setDividerHeight(1);
					liebiao_iv.setVisibility(View.VISIBLE);
					kapian_iv.setVisibility(View.INVISIBLE);
					liebiao_tv.setTextColor(getResources().getColor(R.color.stocklist_title));
					kapian_tv.setTextColor(getResources().getColor(R.color.stocklist_title_n));
					liebiao.setBackgroundDrawable(getResources().getDrawable(R.drawable.mayattent_switcher_background_left));
					kapian.setBackgroundDrawable(getResources().getDrawable(R.drawable.mayattent_switcher_background_right));
					search_listview_gj.addFooterView(loadingView);
					search_listview_gj.setAdapter(searchStock_Adapter);
					search_listview_gj.removeFooterView(loadingView);
				}
			}
		});
		kapian.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!kapian_iv.isShown()){
					search_listview_gj.setDivider(getResources().
							getDrawable(R.drawable.divider_horizontal_more));
					search_listview_gj.setDividerHeight(10);
					liebiao_iv.setVisibility(View.INVISIBLE);
					kapian_iv.setVisibility(View.VISIBLE);
					liebiao_tv.setTextColor(getResources().getColor(R.color.stocklist_title_n));
					kapian_tv.setTextColor(getResources().getColor(R.color.stocklist_title));
					liebiao.setBackgroundDrawable(getResources().getDrawable(R.drawable.mayattent_switcher_background_left_n));
					kapian.setBackgroundDrawable(getResources().getDrawable(R.drawable.mayattent_switcher_background_right_c));
					search_listview_gj.addFooterView(loadingView);
					search_listview_gj.setAdapter(searchStock_Adapter2);
					search_listview_gj.removeFooterView(loadingView);
				}
			}
		});
		
		// Empty-result view that initData shows or hides.
		piggg=(RelativeLayout)app.findViewById(R.id.piggg);
		open_search = (Button)app.findViewById(R.id.open_search);
		// The search button closes this screen.
		open_search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Filter values from the launching screen; a missing extra falls back to the default given
		// here.
		stockType = getIntent().getIntExtra("STOCKTYPE", 1);
		shizhi = getIntent().getIntExtra("SHIZHI", 0);
		searchType = getIntent().getIntExtra("SEARCHTYPE", 0);
		ggmm = getIntent().getIntExtra("GGMM", 0);
		yjyg = getIntent().getIntExtra("YJYG", 0);
		caiWuJiankang = getIntent().getIntExtra("CAIWUJIANKANG", 0);
		anQuanBianjie = getIntent().getIntExtra("ANQUANBIANJIE", 0);
		fengXianZhishu = getIntent().getIntExtra("FENGXIANZHISHU", 0);
		beta = getIntent().getIntExtra("BETA", 0);
		setContentView(R.layout.search_gj_pull);
		// initView has to run after setContentView because it looks up views from that layout.
		initView(this);
		initListener();
	}
	
	
	 @Override
	 protected void onPause() {
	  super.onPause();
	  // Umeng analytics needs a matching onPause and onResume call on every screen to record its
	  // sessions.
	  MobclickAgent.onPause(this);
	 }
	 @Override
	 protected void onResume() {
	  super.onResume();
	  MobclickAgent.onResume(this);
	 }
}
