/*
 * Shows a paged, pull-to-refresh list of stock items for one category, chosen by the string extra
 * STOCKLISTTITLE. The title picks the header text, the type value given to the adapter and which
 * appContext list call supplies the pages. onCreate runs initView, which builds the views and the
 * adapter, then initData(), which resets paging and asks for page 1. Each non-null result is
 * appended to the list handed to the adapter, stores the reported total, advances PageIndex and
 * adds or removes the loading footer. Scrolling to the end asks for the next page while isLoading
 * is false, and pulling to refresh restarts from page 1.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.adapter.HotStock_Adapter;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.view.PullToRefreshBase;
import com.calmevel.view.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class DetailStockList_Activity extends Base_Activity{
	/**
	 * Shows the raw title string above the list; set once in initView.
	 */
	private TextView butongleibie;
	/**
	 * Wrapper around listview_hotstock; onRefreshComplete is called after every request outcome so
	 * the pull indicator does not stay active.
	 */
	PullToRefreshListView pulltorefreshlistview;
	/**
	 * Read from the intent before any view is built; the same string is matched in both initView
	 * and initData, so a title that matches no branch gets no header text, keeps type "1" and
	 * sends no request.
	 */
	private String title;
	HotStock_Adapter hotstock_adapter;
	ListView listview_hotstock;
	/**
	 * Count reported by the latest result, compared with lists.size() to decide whether more pages
	 * exist; it stays 0 until the first result arrives, so the scroll listener asks for nothing
	 * before then.
	 */
	int totalsize;
	
	/**
	 * Guards against overlapping page requests: set true just before a request and cleared by the
	 * callback or by the no-network path.
	 */
	boolean isLoading=false;
	int PageSize=15;
	/**
	 * Next page to request; it starts at 1, is reset to 1 by initData() and grows by one per
	 * non-null result, so after two pages of 15 it is 3.
	 */
	int PageIndex=1;
	/**
	 * The same list object is given to the adapter's constructor, so it is changed in place with
	 * clear and addAll, and each change is followed by notifyDataSetChanged.
	 */
	List<Stock_Obj> lists=new ArrayList<Stock_Obj>();
	
	/**
	 * Defaults to "1" and is switched to "2" or "3" by title in initView before the adapter is
	 * built with it.
	 */
	private String type="1";
	
	/**
	 * Footer row inflated from load_more_listview; it is present only while a first page has
	 * loaded and more items remain.
	 */
	View loadingView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title must be read before initView, which uses it for the title bar, header text and
		// type.
		title=getIntent().getStringExtra("STOCKLISTTITLE");
		setContentView(R.layout.detailstocklist_activity);
		// initView must run before initData, because the paging code uses the adapter and list
		// views created there.
		initView(this);
		initData();
		initListener();
	}
	
	/**
	 * Sends one page request for the category named by title, using one of twelve appContext list
	 * calls, and registers a listener whose callback later updates the shared paging state.
	 * Callbacks do nothing once the activity is finishing. The captured pageIndex only decides
	 * whether the footer is added, while the field PageIndex is what advances. Example: with a
	 * total of 40 and pages of 15, page 1 leaves 15 items and adds the footer, page 2 leaves 30,
	 * and page 3 brings 10 more, so 40 >= 40 removes the footer and the scroll listener stops
	 * asking.
	 */
	final void initData(final int pageSize,final int pageIndex){
		if(appContext.NetConnect()){
			if(TextUtils.equals("财务指数", title)){
				appContext.GetCaiWuJianKangList(pageSize, pageIndex).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
					
					@Override
					public void loadObjArrayResult(Stock_ObjArrayResult result) {
						if(!isFinishing()){
							// For a null result nothing changes except isLoading, which is
							// cleared here so a later scroll can request the page again, and the
							// refresh indicator, which is ended.
							if(result==null){
								isLoading=false;
								pulltorefreshlistview.onRefreshComplete();
							}
							if(result!=null){
								totalsize=result.getCount();
								List<Stock_Obj> sos=result.getR1();
								// Items of this page are appended after those already shown, not
								// in place of them.
								lists.addAll(sos);
								// The footer is added only for a first page and only if none is
								// attached; after a refresh with more pages pending it is still
								// attached, so this check keeps it from being added twice.
								if(pageIndex==1&&listview_hotstock.getFooterViewsCount()==0){
									listview_hotstock.addFooterView(loadingView, null, false);
								}
								// A total of 0 removes the footer right after it was added, so an
								// empty category shows no loading row.
								if(lists.size()>=totalsize||totalsize==0){
									listview_hotstock.removeFooterView(loadingView);
								}
								if(lists.size()==totalsize){
									listview_hotstock.removeFooterView(loadingView);
								}
								// Advancing the field here, and only on a non-null result, means a
								// failed request is retried with the same page number on the next
								// scroll.
								PageIndex++;
								hotstock_adapter.notifyDataSetChanged();
								pulltorefreshlistview.onRefreshComplete();
								isLoading=false;
							}
						}
					}
				});
			}else if(TextUtils.equals("安全边际", title)){
				// This and each later branch differ only in the appContext call; their callbacks
				// clear isLoading and end the refresh indicator before the null check, so both
				// null and non-null results reach that step.
				appContext.GetAnQuanBianJieList(pageSize, pageIndex).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
					
					@Override
					public void loadObjArrayResult(Stock_ObjArrayResult result) {
						if(!isFinishing()){
							isLoading=false;
							pulltorefreshlistview.onRefreshComplete();
							if(result!=null){
								totalsize=result.getCount();
								List<Stock_Obj> sos=result.getR1();
								lists.addAll(sos);
								if(pageIndex==1&&listview_hotstock.getFooterViewsCount()==0){
									listview_hotstock.addFooterView(loadingView, null, false);
								}
								if(lists.size()>=totalsize||totalsize==0){
									listview_hotstock.removeFooterView(loadingView);
								}
								if(lists.size()==totalsize){
									listview_hotstock.removeFooterView(loadingView);
								}
								PageIndex++;
								hotstock_adapter.notifyDataSetChanged();
								isLoading=false;
							}
						}
					}
				});
			}else if(TextUtils.equals("风险等级", title)){
				appContext.GetFengXianZhiShuList(pageSize, pageIndex).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
					
					@Override
					public void loadObjArrayResult(Stock_ObjArrayResult result) {
						if(!isFinishing()){
							isLoading=false;
							pulltorefreshlistview.onRefreshComplete();
							if(result!=null){
								totalsize=result.getCount();
								List<Stock_Obj> sos=result.getR1();
								lists.addAll(sos);
								if(pageIndex==1&&listview_hotstock.getFooterViewsCount()==0){
									listview_hotstock.addFooterView(loadingView, null, false);
								}
								if(lists.size()>=totalsize||totalsize==0){
									listview_hotstock.removeFooterView(loadingView);
								}
								if(lists.size()==totalsize){
									listview_hotstock.removeFooterView(loadingView);
								}
								PageIndex++;
								hotstock_adapter.notifyDataSetChanged();
								isLoading=false;
							}
						}
					}
				});
			}else if(TextUtils.equals("融资融券热度排行", title)){
				appContext.GetRZRQRelizhishuList(pageSize, pageIndex).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
					
					@Override
					public void loadObjArrayResult(Stock_ObjArrayResult result) {
						if(!isFinishing()){
							isLoading=false;
							pulltorefreshlistview.onRefreshComplete();
							if(result!=null){
								totalsize=result.getCount();
								List<Stock_Obj> sos=result.getR1();
								lists.addAll(sos);
								if(pageIndex==1&&listview_hotstock.getFooterViewsCount()==0){
									listview_hotstock.addFooterView(loadingView, null, false);
								}
								if(lists.size()>=totalsize||totalsize==0){
									listview_hotstock.removeFooterView(loadingView);
								}
								if(lists.size()==totalsize){
									listview_hotstock.removeFooterView(loadingView);
								}
								PageIndex++;
								hotstock_adapter.notifyDataSetChanged();
								isLoading=false;
							}
						}
					}
				});
			}else if(TextUtils.equals("流动性", title)){
				appContext.GetLiuDongXingList(pageSize, pageIndex).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
					
					@Override
					public void loadObjArrayResult(Stock_ObjArrayResult result) {
						if(!isFinishing()){
							isLoading=false;
							pulltorefreshlistview.onRefreshComplete();
							if(result!=null){
								totalsize=result.getCount();
								List<Stock_Obj> sos=result.getR1();
								lists.addAll(sos);
								if(pageIndex==1&&listview_hotstock.getFooterViewsCount()==0){
									listview_hotstock.addFooterView(loadingView, null, false);
								}
								if(lists.size()>=totalsize||totalsize==0){
									listview_hotstock.removeFooterView(loadingView);
								}
								if(lists.size()==totalsize){
									listview_hotstock.removeFooterView(loadingView);
								}
								PageIndex++;
								hotstock_adapter.notifyDataSetChanged();
								isLoading=false;
							}
						}
					}
				});
			}else if(TextUtils.equals("负债", title)){
				appContext.GetFuZhaiList(pageSize, pageIndex).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
					
					@Override
					public void loadObjArrayResult(Stock_ObjArrayResult result) {
						if(!isFinishing()){
							isLoading=false;
							pulltorefreshlistview.onRefreshComplete();
							if(result!=null){
								totalsize=result.getCount();
								List<Stock_Obj> sos=result.getR1();
								lists.addAll(sos);
								if(pageIndex==1&&listview_hotstock.getFooterViewsCount()==0){
									listview_hotstock.addFooterView(loadingView, null, false);
								}
								if(lists.size()>=totalsize||totalsize==0){
									listview_hotstock.removeFooterView(loadingView);
								}
								if(lists.size()==totalsize){
									listview_hotstock.removeFooterView(loadingView);
								}
								PageIndex++;
								hotstock_adapter.notifyDataSetChanged();
								isLoading=false;
							}
						}
					}
				});
			}else if(TextUtils.equals("运营能力", title)){
				appContext.GetYunYinNengLiList(pageSize, pageIndex).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
					
					@Override
					public void loadObjArrayResult(Stock_ObjArrayResult result) {
						if(!isFinishing()){
							isLoading=false;
							pulltorefreshlistview.onRefreshComplete();
							if(result!=null){
								totalsize=result.getCount();
								List<Stock_Obj> sos=result.getR1();
								lists.addAll(sos);
								if(pageIndex==1&&listview_hotstock.getFooterViewsCount()==0){
									listview_hotstock.addFooterView(loadingView, null, false);
								}
								if(lists.size()>=totalsize||totalsize==0){
									listview_hotstock.removeFooterView(loadingView);
								}
								if(lists.size()==totalsize){
									listview_hotstock.removeFooterView(loadingView);
								}
								PageIndex++;
								hotstock_adapter.notifyDataSetChanged();
								isLoading=false;
							}
						}
					}
				});
			}else if(TextUtils.equals("盈利能力", title)){
				appContext.GetYinLiNengLiList(pageSize, pageIndex).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
					
					@Override
					public void loadObjArrayResult(Stock_ObjArrayResult result) {
						if(!isFinishing()){
							isLoading=false;
							pulltorefreshlistview.onRefreshComplete();
							if(result!=null){
								totalsize=result.getCount();
								List<Stock_Obj> sos=result.getR1();
								lists.addAll(sos);
								if(pageIndex==1&&listview_hotstock.getFooterViewsCount()==0){
									listview_hotstock.addFooterView(loadingView, null, false);
								}
								if(lists.size()>=totalsize||totalsize==0){
									listview_hotstock.removeFooterView(loadingView);
								}
								if(lists.size()==totalsize){
									listview_hotstock.removeFooterView(loadingView);
								}
								PageIndex++;
								hotstock_adapter.notifyDataSetChanged();
								isLoading=false;
							}
						}
					}
				});
			}else if(TextUtils.equals("52周最高", title)){
				// The last four branches are the titles for which initView set type to "3".
				appContext.GetHigh52List(pageSize, pageIndex).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
					
					@Override
					public void loadObjArrayResult(Stock_ObjArrayResult result) {
						if(!isFinishing()){
							isLoading=false;
							pulltorefreshlistview.onRefreshComplete();
							if(result!=null){
								totalsize=result.getCount();
								List<Stock_Obj> sos=result.getR1();
								lists.addAll(sos);
								if(pageIndex==1&&listview_hotstock.getFooterViewsCount()==0){
									listview_hotstock.addFooterView(loadingView, null, false);
								}
								if(lists.size()>=totalsize||totalsize==0){
									listview_hotstock.removeFooterView(loadingView);
								}
								if(lists.size()==totalsize){
									listview_hotstock.removeFooterView(loadingView);
								}
								PageIndex++;
								hotstock_adapter.notifyDataSetChanged();
								isLoading=false;
							}
						}
					}
				});
			}else if(TextUtils.equals("52周最低", title)){
				appContext.GetLow52List(pageSize, pageIndex).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
					
					@Override
					public void loadObjArrayResult(Stock_ObjArrayResult result) {
						if(!isFinishing()){
							isLoading=false;
							pulltorefreshlistview.onRefreshComplete();
							if(result!=null){
								totalsize=result.getCount();
								List<Stock_Obj> sos=result.getR1();
								lists.addAll(sos);
								if(pageIndex==1&&listview_hotstock.getFooterViewsCount()==0){
									listview_hotstock.addFooterView(loadingView, null, false);
								}
								if(lists.size()>=totalsize||totalsize==0){
									listview_hotstock.removeFooterView(loadingView);
								}
								if(lists.size()==totalsize){
									listview_hotstock.removeFooterView(loadingView);
								}
								PageIndex++;
								hotstock_adapter.notifyDataSetChanged();
								isLoading=false;
							}
						}
					}
				});
			}else if(TextUtils.equals("市盈率", title)){
				appContext.GetShiYinLvList(pageSize, pageIndex).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
					
					@Override
					public void loadObjArrayResult(Stock_ObjArrayResult result) {
						if(!isFinishing()){
							isLoading=false;
							pulltorefreshlistview.onRefreshComplete();
							if(result!=null){
								totalsize=result.getCount();
								List<Stock_Obj> sos=result.getR1();
								lists.addAll(sos);
								if(pageIndex==1&&listview_hotstock.getFooterViewsCount()==0){
									listview_hotstock.addFooterView(loadingView, null, false);
								}
								if(lists.size()>=totalsize||totalsize==0){
									listview_hotstock.removeFooterView(loadingView);
								}
								if(lists.size()==totalsize){
									listview_hotstock.removeFooterView(loadingView);
								}
								PageIndex++;
								hotstock_adapter.notifyDataSetChanged();
								isLoading=false;
							}
						}
					}
				});
			}else if(TextUtils.equals("每股收益", title)){
				appContext.GetMeiGuShouYiList(pageSize, pageIndex).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
					
					@Override
					public void loadObjArrayResult(Stock_ObjArrayResult result) {
						if(!isFinishing()){
							isLoading=false;
							pulltorefreshlistview.onRefreshComplete();
							if(result!=null){
								totalsize=result.getCount();
								List<Stock_Obj> sos=result.getR1();
								lists.addAll(sos);
								if(pageIndex==1&&listview_hotstock.getFooterViewsCount()==0){
									listview_hotstock.addFooterView(loadingView, null, false);
								}
								if(lists.size()>=totalsize||totalsize==0){
									listview_hotstock.removeFooterView(loadingView);
								}
								if(lists.size()==totalsize){
									listview_hotstock.removeFooterView(loadingView);
								}
								PageIndex++;
								hotstock_adapter.notifyDataSetChanged();
								isLoading=false;
							}
						}
					}
				});
			}
		}else{
			// With no connection nothing is requested and the list keeps its items; clearing the
			// flag lets a later scroll or pull try again.
			isLoading=false;
			pulltorefreshlistview.onRefreshComplete();
		}
	}
	
	@Override
	public void initData() {
		super.initData();
		PageIndex=1;
		lists.clear();
		// The list was cleared in place, so the adapter is told at once and the old rows disappear
		// before the new page arrives.
		hotstock_adapter.notifyDataSetChanged();
		// Set before the request so onScroll events fired meanwhile do not send a second request
		// for the same page.
		isLoading=true;
		initData(PageSize, PageIndex);
	}
	
	@Override
	public void initListener() {
		listview_hotstock.setOnScrollListener(new AbsListView.OnScrollListener(){
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// load the next page once the end of the list is visible
				if(lists.size()<totalsize&&firstVisibleItem + visibleItemCount == totalItemCount){
					// onScroll fires many times during one gesture, so this flag is what keeps a
					// single page from being requested repeatedly.
					if (!isLoading){
						isLoading=true;
						initData(PageSize, PageIndex);
					}
				}
				
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}});
		listview_hotstock.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
			}
		});
	}

	@Override
	public void initView(Activity _activity) {
		super.initView(_activity);
		setTitle(title, false);
		setTitleLeftImageBack();
		TextView stocktitlecount=(TextView)_activity.findViewById(R.id.stocktitlecount);
		if(TextUtils.equals(title, "财务指数")){
			// The leading space is a placeholder that the ImageSpan over index 0 to 1 draws as an
			// icon; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of that span.
			SpannableStringBuilder ssb = new SpannableStringBuilder(" "+getString(R.string.caiwujianko));
			ssb.setSpan(new ImageSpan(_activity, R.drawable.hotstock_title_default), 0, 1,
	                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stocktitlecount.setText(ssb);
		}else if(TextUtils.equals(title, "安全边际")){
			SpannableStringBuilder ssb = new SpannableStringBuilder(" "+getString(R.string.anquanbianji));
			ssb.setSpan(new ImageSpan(_activity, R.drawable.hotstock_title_default), 0, 1,
	                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stocktitlecount.setText(ssb);
		}else if(TextUtils.equals(title, "风险等级")){
			SpannableStringBuilder ssb = new SpannableStringBuilder(" "+getString(R.string.fengxiandengji));
			ssb.setSpan(new ImageSpan(_activity, R.drawable.hotstock_title_default), 0, 1,
	                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stocktitlecount.setText(ssb);
		}else if(TextUtils.equals(title, "融资融券热度排行")){
			SpannableStringBuilder ssb = new SpannableStringBuilder(" "+getString(R.string.rongzirongquanrezhishu));
			ssb.setSpan(new ImageSpan(_activity, R.drawable.hotstock_title_default), 0, 1,
	                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stocktitlecount.setText(ssb);
		}else if(TextUtils.equals(title, "流动性")){
			SpannableStringBuilder ssb = new SpannableStringBuilder(" "+getString(R.string.liudongxing));
			ssb.setSpan(new ImageSpan(_activity, R.drawable.hotstock_title_default), 0, 1,
	                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stocktitlecount.setText(ssb);
			// This title and the three after it set type "2"; the first four titles keep the
			// default "1".
			type="2";
		}else if(TextUtils.equals(title, "负债")){
			SpannableStringBuilder ssb = new SpannableStringBuilder(" "+getString(R.string.fuzhai));
			ssb.setSpan(new ImageSpan(_activity, R.drawable.hotstock_title_default), 0, 1,
	                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stocktitlecount.setText(ssb);
			type="2";
		}else if(TextUtils.equals(title, "运营能力")){
			SpannableStringBuilder ssb = new SpannableStringBuilder(" "+getString(R.string.yunyingnengli));
			ssb.setSpan(new ImageSpan(_activity, R.drawable.hotstock_title_default), 0, 1,
	                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stocktitlecount.setText(ssb);
			type="2";
		}else if(TextUtils.equals(title, "盈利能力")){
			SpannableStringBuilder ssb = new SpannableStringBuilder(" "+getString(R.string.yinglinengli));
			ssb.setSpan(new ImageSpan(_activity, R.drawable.hotstock_title_default), 0, 1,
	                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stocktitlecount.setText(ssb);
			type="2";
		}else if(TextUtils.equals(title, "52周最高")){
			SpannableStringBuilder ssb = new SpannableStringBuilder(" "+getString(R.string.h52zuigao));
			ssb.setSpan(new ImageSpan(_activity, R.drawable.hotstock_title_default), 0, 1,
	                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stocktitlecount.setText(ssb);
			type="3";
		}else if(TextUtils.equals(title, "52周最低")){
			SpannableStringBuilder ssb = new SpannableStringBuilder(" "+getString(R.string.h52zuidi));
			ssb.setSpan(new ImageSpan(_activity, R.drawable.hotstock_title_default), 0, 1,
	                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stocktitlecount.setText(ssb);
			type="3";
		}else if(TextUtils.equals(title, "市盈率")){
			SpannableStringBuilder ssb = new SpannableStringBuilder(" "+getString(R.string.shiyinglv));
			ssb.setSpan(new ImageSpan(_activity, R.drawable.hotstock_title_default), 0, 1,
	                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stocktitlecount.setText(ssb);
			type="3";
		}else if(TextUtils.equals(title, "每股收益")){
			SpannableStringBuilder ssb = new SpannableStringBuilder(" "+getString(R.string.meigushouyi));
			ssb.setSpan(new ImageSpan(_activity, R.drawable.hotstock_title_default), 0, 1,
	                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stocktitlecount.setText(ssb);
			type="3";
		}
		butongleibie=(TextView)_activity.findViewById(R.id.butongleibie);
		butongleibie.setText(title);
		// Inflated without a parent, so it appears in the list only when added as a footer.
		loadingView = LayoutInflater.from(appContext).inflate(R.layout.load_more_listview, null);
		pulltorefreshlistview=(PullToRefreshListView)_activity.findViewById(R.id.pulltorefreshlistview);
		// All list operations in this class go to this inner ListView, not to the wrapper.
		listview_hotstock=pulltorefreshlistview.getRefreshableView();
		// type must already hold its final value here, because the adapter receives it only once,
		// at construction.
		hotstock_adapter=new HotStock_Adapter(appContext, lists, type,title);
		// a footer is added before setAdapter so it can be attached again later
		listview_hotstock.addFooterView(loadingView);
		listview_hotstock.setAdapter(hotstock_adapter);
		// Removing it again leaves the list without a footer until the first page's callback adds
		// it back.
		listview_hotstock.removeFooterView(loadingView);
		pulltorefreshlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// A pull clears the list and reloads from page 1 through the same path as
				// onCreate.
				initData();
			}
	     });
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.stocklistrightlayout:
			finish();
			break;
		}
	}
}
