/*
 * Shows three US index quotes in a list header and a paged, pull-to-refresh list of hot US stocks
 * below it. initData first draws any results cached in ACache under "meiguzhishu" and "meigu". If
 * the device is online it then requests the index quotes and one page of stocks, and each callback
 * caches the result and renders it through initMeiGuZhiShu or initMeiGu. The scroll listener asks
 * for the next page when the list end is visible, with isLoading preventing overlapping requests
 * and initMeiGu advancing PageIndex. A pull-to-refresh resets paging and replaces the list with
 * page one.
 */
package com.calmevel.fragment.quotation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.Sina_View_Activity;
import com.calmevel.adapter.HotStock_Adapter;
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

public class Quotation_Stock_MG_Fragment extends Fragment implements OnClickListener {
	
	/**
	 * headerView holds the three index rows, and loadingView is the footer shown while more pages
	 * remain.
	 */
	private View headerView;
	private View loadingView;
	
	/**
	 * Despite the field names, these views display the entry named 道琼斯, whose row opens code .DJI;
	 * the next two pairs show 纳斯达克 (.IXIC) and 标普指数 (.INX).
	 */
	private TextView shangzheng_price;
	private TextView shangzheng_zdf;//涨跌
	private TextView shencheng_price;
	private TextView shencheng_zdf;
	private TextView cyb_price;
	private TextView cyb_zdf;
	
	private TextView shangzheng_zdf2;//涨跌百分比
	private TextView shencheng_zdf2;
	private TextView cyb_zdf2;
	
	private LinearLayout shangzheng;
	private LinearLayout shencheng;
	private LinearLayout cyb;
	
	AppContext appContext;
	
	/**
	 * isLoading is set by the scroll listener before a page request and cleared by every response,
	 * by initMeiGu and by the offline branch.
	 */
	boolean isLoading = false;
	int PageSize = 20;
	int PageIndex = 1;
	/**
	 * totalsize is the row count reported by the last stocks result and stays 0 until one arrives,
	 * so the scroll listener cannot request more pages before the first page is drawn.
	 */
	int totalsize;
	
	private HotStock_Adapter hotstock_adapter;
	
	/**
	 * lists is the adapter's backing list and is changed in place, so notifyDataSetChanged is
	 * enough to redraw it.
	 */
	List<Stock_Obj> lists = new ArrayList<Stock_Obj>();
	
	private ListView listview_hotstock;
	
	PullToRefreshListView pulltorefreshlistview;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.stock_quotation_fragment, container,false);
		
		// appContext is kept for onViewCreated and the download callbacks, which use it as the
		// context, cache owner and API entry point.
		appContext = (AppContext) getActivity().getApplication();
		
		return v;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		headerView = LayoutInflater.from(appContext).inflate(R.layout.mg_header, null);
		shangzheng_price = (TextView) headerView.findViewById(R.id.tv_shangzhengmg_price);
		shangzheng_zdf = (TextView) headerView.findViewById(R.id.tv_shangzhengmg_zdf);
		shencheng_price = (TextView) headerView.findViewById(R.id.tv_shenchengmg_jc);
		shencheng_zdf = (TextView) headerView.findViewById(R.id.tv_shenchengmg_jc_zdf);
		cyb_price = (TextView) headerView.findViewById(R.id.tv_cybmg_detail);
		cyb_zdf = (TextView) headerView.findViewById(R.id.tv_cybmg_zdf);
		
		shangzheng_zdf2 = (TextView) headerView.findViewById(R.id.tv_shangzhengmg_zdf2);
		shencheng_zdf2 = (TextView) headerView.findViewById(R.id.tv_shenchengmg_jc_zdf2);
		cyb_zdf2 = (TextView) headerView.findViewById(R.id.tv_cybmg_zdf2);
		
		shangzheng = (LinearLayout) headerView.findViewById(R.id.ll_mg_shangzheng);
		shencheng = (LinearLayout) headerView.findViewById(R.id.ll_mg_shencheng);
		cyb = (LinearLayout) headerView.findViewById(R.id.ll_mg_cyb);
		
		// Each index row opens Sina_View_Activity with that index's code and the market tag "US".
		shangzheng.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), Sina_View_Activity.class);
				intent.putExtra("CODE", ".DJI");
				intent.putExtra("DETAIL", "US");
				startActivity(intent);
				
			}
		});
		
		shencheng.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), Sina_View_Activity.class);
				intent.putExtra("CODE", ".IXIC");
				intent.putExtra("DETAIL", "US");
				startActivity(intent);
			}
		});
		
		cyb.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), Sina_View_Activity.class);
				intent.putExtra("CODE", ".INX");
				intent.putExtra("DETAIL", "US");
				startActivity(intent);
			}
		});
		
		loadingView = LayoutInflater.from(appContext).inflate(R.layout.listview_loading, null);
		
		pulltorefreshlistview = (PullToRefreshListView)view.findViewById(R.id.ptrlv_quotation_hotstock);
		listview_hotstock = pulltorefreshlistview.getRefreshableView();
		
		hotstock_adapter = new HotStock_Adapter(appContext, lists, "3");
		
		// The header is added as non-selectable, so taps on it never reach the item click
		// listener.
		listview_hotstock.addHeaderView(headerView, null, false);
		// Adding a footer before setAdapter and removing it right away lets initMeiGu add or
		// remove the footer later, because older ListView versions only accept footers on an
		// adapter that was wrapped when it was set.
		listview_hotstock.addFooterView(loadingView);
		listview_hotstock.setAdapter(hotstock_adapter);
		listview_hotstock.removeFooterView(loadingView);
		
		// The first load asks for page one with newdata true, so the cached first page and then
		// the downloaded page replace the list contents.
		initData(PageSize, 1, true);
		
		initListener();
		
		pulltorefreshlistview.setOnRefreshListener(new OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				// A refresh restores the page size and page index before reloading, so paging
				// restarts from page one.
				PageSize = 20;
				PageIndex = 1;
				
				initData(PageSize, PageIndex, true);
			}
		});
		
	}
	
	final void initData(int _pagesize, final int _pageidx, final boolean newdata){
		// Cached data is drawn only while the fragment is attached. The cached stock list is drawn
		// only for new data, so a page request made by scrolling redraws just the index header
		// from the cache.
		if(getActivity() != null && !getActivity().isFinishing() && isAdded()){
			ACache mCache = ACache.get(appContext);
			
			Stock_ObjArrayResult meiguzhishu = (Stock_ObjArrayResult) mCache.getAsObject("meiguzhishu");
			if(meiguzhishu != null){
				initMeiGuZhiShu(meiguzhishu);
			}
			Stock_ObjArrayResult meigu = (Stock_ObjArrayResult) mCache.getAsObject("meigu");
			if(meigu != null && newdata){
				initMeiGu(_pageidx, newdata, meigu);
			}
		}
		// Each of the two downloads ends the refresh spinner in its callback, so whichever one
		// finishes first stops it.
		if(appContext.NetConnect()){
			appContext.USGetZhishu().setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
				
				@Override
				public void loadObjArrayResult(Stock_ObjArrayResult obj) {
					// A null result or a detached fragment skips caching and drawing, but the
					// spinner is still stopped.
					if(getActivity() != null && !getActivity().isFinishing() && obj != null){
						if(isAdded()){
							ACache mCache = ACache.get(appContext);
							mCache.put("meiguzhishu", obj);
							
							initMeiGuZhiShu(obj);
						}
					}
					
					pulltorefreshlistview.onRefreshComplete();
				}
			});
			
			appContext.USGetHotStocks(_pagesize, _pageidx).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
				
				@Override
				public void loadObjArrayResult(Stock_ObjArrayResult obj) {
					if(getActivity() != null && !getActivity().isFinishing() && obj != null){
						
						if(isAdded()){
							ACache mCache = ACache.get(appContext);
							// Only the first page is cached, since the cached result is drawn as page one.
							if(_pageidx == 1){
								mCache.put("meigu", obj);
							}
							
							initMeiGu(_pageidx, newdata, obj);
						}
					}
					// isLoading is cleared even when the result was dropped, so the next scroll to
					// the end can retry the request.
					isLoading = false;
					
					pulltorefreshlistview.onRefreshComplete();
				}
			});
		}else{
			// When offline, the flag and spinner are reset at once, so the user sees only the
			// cached data.
			isLoading = false;
			pulltorefreshlistview.onRefreshComplete();
		}
	}
	
	/**
	 * Rows are matched by exact name, and entries with any other name are ignored. For each match,
	 * the sign of zhangdie, which must parse as a float, picks the colour: dongfanghong_gu for
	 * zero or above and yellow_zhangfu below zero. The same sign decides the "+" prefix. For
	 * example, zhangdie "12.5" with zhangfu "0.08" shows "+12.5" and "+0.08%", while "-3.1" is
	 * shown as given. If zhangdie is empty, the colour is left unchanged and _price stays 0, so
	 * "+" is printed before the empty value.
	 */
	final void initMeiGuZhiShu(Stock_ObjArrayResult obj){
		List<Stock_Obj> objlists = obj.getR1();
		for(Stock_Obj stockobj : objlists){
			if(TextUtils.equals(stockobj.getName(), "道琼斯")){
				shangzheng_price.setText(stockobj.getCurrentPrice() + "");
				String _zhangdie = stockobj.getZhangdie();
				if (!TextUtils.isEmpty(_zhangdie)) {
					float _jinkailv = Float.parseFloat(_zhangdie);
					if (_jinkailv >= 0){
						shangzheng_price.setTextColor(getResources().getColor(R.color.dongfanghong_gu));
					}else if(_jinkailv < 0){
						shangzheng_price.setTextColor(getResources().getColor(R.color.yellow_zhangfu));
					}
				}
				float _price = 0;
				
				if (!TextUtils.isEmpty(_zhangdie)) {
					_price = Float.parseFloat(_zhangdie);
				}
				if (_price >= 0) {
					shangzheng_zdf.setText("+" + _zhangdie);
					shangzheng_zdf2.setText("+" + stockobj.getZhangfu() + "%");
				}else {
					shangzheng_zdf.setText(_zhangdie);
					shangzheng_zdf2.setText(stockobj.getZhangfu() + "%");
				}
				
			}else if(TextUtils.equals(stockobj.getName(), "纳斯达克")){
				shencheng_price.setText(stockobj.getCurrentPrice() + "");
				String _zhangdie = stockobj.getZhangdie();
				if (!TextUtils.isEmpty(_zhangdie)) {
					float _jinkailv = Float.parseFloat(_zhangdie);
					if (_jinkailv >= 0){
						shencheng_price.setTextColor(getResources().getColor(R.color.dongfanghong_gu));
					}else if(_jinkailv < 0){
						shencheng_price.setTextColor(getResources().getColor(R.color.yellow_zhangfu));
					}
				}
				float _price = 0;
				
				if (!TextUtils.isEmpty(_zhangdie)) {
					_price = Float.parseFloat(_zhangdie);
				}
				if (_price >= 0) {
					shencheng_zdf.setText("+" + _zhangdie);
					shencheng_zdf2.setText("+" + stockobj.getZhangfu() + "%");
				}else {
					shencheng_zdf.setText(_zhangdie);
					shencheng_zdf2.setText(stockobj.getZhangfu() + "%");
				}
				
			}else if(TextUtils.equals(stockobj.getName(), "标普指数")){
				cyb_price.setText(stockobj.getCurrentPrice() + "");
				String _zhangdie = stockobj.getZhangdie();
				if (!TextUtils.isEmpty(_zhangdie)) {
					float _jinkailv = Float.parseFloat(_zhangdie);
					if (_jinkailv >= 0){
						cyb_price.setTextColor(getResources().getColor(R.color.dongfanghong_gu));
					}else if(_jinkailv < 0){
						cyb_price.setTextColor(getResources().getColor(R.color.yellow_zhangfu));
					}
				}
				float _price = 0;
				
				if (!TextUtils.isEmpty(_zhangdie)) {
					_price = Float.parseFloat(_zhangdie);
				}
				if (_price >= 0) {
					cyb_zdf.setText("+" + _zhangdie);
					cyb_zdf2.setText("+" + stockobj.getZhangfu() + "%");
				}else {
					cyb_zdf.setText(_zhangdie + "");
					cyb_zdf2.setText(stockobj.getZhangfu() + "%");
				}
			}
		}
	}
	
	/**
	 * With newdata the list is cleared before the page is appended; otherwise the page is added
	 * after the rows already shown.
	 */
	final void initMeiGu(int _pageidx, boolean newdata, Stock_ObjArrayResult obj){
		if(newdata){
			lists.clear();
		}
		totalsize = obj.getCount();
		List<Stock_Obj> tmlists = obj.getR1();
		lists.addAll(tmlists);
		// The footer is added on page one only when none is attached, so a refresh does not add a
		// second one.
		if(_pageidx == 1 && listview_hotstock.getFooterViewsCount() == 0){
			listview_hotstock.addFooterView(loadingView, null, false);
		}
		// The footer comes off once every row is loaded or the total is 0. For example, with a
		// total of 45 and a page size of 20, pages give 20, 40 and then 45 rows, and the footer
		// goes on the third page.
		if(lists.size() >= totalsize || totalsize == 0){
			listview_hotstock.removeFooterView(loadingView);
		}
		if(lists.size() == totalsize){
			listview_hotstock.removeFooterView(loadingView);
		}
		// PageIndex becomes the page after the one applied, and the scroll listener requests it next.
		PageIndex = _pageidx + 1;
		hotstock_adapter.notifyDataSetChanged();
		isLoading = false;
	}
	
	private void initListener(){
		listview_hotstock.setOnScrollListener(new OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// totalItemCount includes the header and any footer, so the request fires when the
				// last row, or the loading footer, becomes visible.
				if(lists.size() < totalsize){
					if (firstVisibleItem + visibleItemCount == totalItemCount) {
						// isLoading blocks further requests while a page is in flight, and it is
						// cleared once a response arrives or when the device is offline.
						if(!isLoading){
							isLoading = true;
							initData(PageSize, PageIndex, false);
						}
					}
				}
			}
		});
		
		listview_hotstock.setOnItemClickListener(new OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), DetailActivity.class);
				// Reading the item through the parent accounts for the header offset in position,
				// so the tapped Stock_Obj is found in the wrapped adapter.
				Stock_Obj data = (Stock_Obj)parent.getItemAtPosition(position);
				intent.putExtra("NAME", data.getName());
				intent.putExtra("CODE", data.getCode());
				intent.putExtra("DETAIL", "US");
				startActivity(intent);
			}});
	}

	@Override
	public void onClick(View v) {

	}
	
	/**
	 * The analytics page start and end calls are paired with resume and pause, so each visible
	 * period of this screen is tracked once.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("StockQuotationMGScreen");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("StockQuotationMGScreen");
	}
}
