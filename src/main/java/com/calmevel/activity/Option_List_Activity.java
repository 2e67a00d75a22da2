/*
 * Shows a paged, pull-to-refresh list of stock option entries loaded through appContext. The QUFEN
 * extra picks the title, the header labels and what a row tap opens. initView builds the list and
 * its loading footer, requests the first page and wires the scroll, click and refresh listeners.
 * Each initData call requests one page, and its callback appends the results into lists, which
 * backs the adapter. PageIndex, totalsize and isLoading are shared between the scroll listener and
 * that callback: reaching the end requests the next page only while fewer than totalsize items are
 * held and no request is pending.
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

import com.calmevel.adapter.GgQq_List_Adapter;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.view.PullToRefreshBase;
import com.calmevel.view.PullToRefreshListView;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class Option_List_Activity extends Base_Activity {

	PullToRefreshListView pulltorefreshlistview;
	ListView listview_ggqq;
	GgQq_List_Adapter ggqq_adapter;
	/**
	 * PageSize is rows per request, and PageIndex is the next page to ask for, starting at 1.
	 * totalsize is the count reported by the last result and stays 0 until a result arrives, which
	 * keeps the scroll listener from paging early.
	 */
	int PageSize = 15, PageIndex = 1, totalsize;
	/**
	 * Set before a scroll-triggered request and cleared in every callback path, so one page is not
	 * requested twice while a request is in flight.
	 */
	boolean isLoading = false;
	List<Stock_Obj> lists = new ArrayList<Stock_Obj>();
	View loadingView;
	String qufen;
	private String name;
	private String code;

	/**
	 * Pageindex is the page sent to the server and is also checked in the callback to add the
	 * footer. isRefresh makes the callback empty lists before appending, so a refresh replaces
	 * rows instead of duplicating them. Without a connection it only resets the loading state and
	 * ends the refresh animation.
	 */
	public void initData(int PageSize, final int Pageindex, final boolean isRefresh) {
		if (appContext.NetConnect()) {

			appContext
					.QqGetStockRightList(PageSize, Pageindex, "0", code)
					.setDataDownloadListener(
							new StockApiLoadObjArrayResultListener() {

								@Override
								public void loadObjArrayResult(
										Stock_ObjArrayResult objArrayResult) {
									// Results arriving after the activity starts finishing are
									// dropped, but onRefreshComplete still runs below.
									if (!Option_List_Activity.this.isFinishing()) {
										if (objArrayResult != null) {
											if (isRefresh) {
												lists.clear();
											}
											totalsize = objArrayResult.getCount();
											List<Stock_Obj> lists_temp = objArrayResult.getR1();
											lists.addAll(lists_temp);
											// the footer is added once, when the first page arrives
											if (Pageindex == 1
													&& listview_ggqq.getFooterViewsCount() == 0) {
												listview_ggqq
														.addFooterView(loadingView,
																null, false);
											}

											// The footer goes once everything reported is held, or
											// when the server reports no rows. With totalsize 40
											// and pages of 15, lists holds 15, 30, then 40, and
											// the third page removes it.
											if (lists.size() >= totalsize
													|| totalsize == 0) {
												listview_ggqq
														.removeFooterView(loadingView);
											}
											if (lists.size() == totalsize) {
												listview_ggqq
														.removeFooterView(loadingView);
											}
											// This advances the field, not the Pageindex argument.
											// A refresh first resets it to 1, so after the
											// refreshed first page it is 2.
											PageIndex += 1;
											ggqq_adapter.notifyDataSetChanged();
											isLoading = false;
											appContext.cancelProgress();
										} else {
											isLoading = false;
											appContext.cancelProgress();
										}
									}

									pulltorefreshlistview.onRefreshComplete();
								}
							});

		} else {
			isLoading = false;
			appContext.cancelProgress();
			pulltorefreshlistview.onRefreshComplete();
		}
	}

	@Override
	public void initListener() {
		listview_ggqq.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// totalItemCount includes the footer, so the request fires when the footer row
				// comes into view. For example, with 15 of 40 held, it fires when rows 0 to 15 are
				// all on screen.
				if (lists.size() < totalsize) {
					if (firstVisibleItem + visibleItemCount == totalItemCount) {
						if (!isLoading) {
							isLoading = true;
							initData(PageSize, PageIndex, false);
						}
					}
				}
			}
		});

		listview_ggqq.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				Stock_Obj stock_Obj = (Stock_Obj) parent
						.getItemAtPosition(position);

				// In 选择 mode a tap opens Transaction_Activity2 and passes getMingcheng as the
				// stock code. In any other mode it opens Detail_Option_Activity with both codes
				// and both prices.
				if(TextUtils.equals(qufen, "选择")){
					Intent intent = new Intent(getApplicationContext(),
							Transaction_Activity2.class);
					intent.putExtra("STOCKNAME", stock_Obj.getName());
					intent.putExtra("STOCKCODE", stock_Obj.getMingcheng());
					intent.putExtra("STOCKPRICE", stock_Obj
							.getXianjia());
					intent.putExtra("TITLE", "个股期权");
					intent.putExtra("STOCKZD","");
					startActivity(intent);
				}else{
					Intent intent = new Intent(Option_List_Activity.this,
							Detail_Option_Activity.class);
					intent.putExtra("CODE", stock_Obj.getCode());
					intent.putExtra("NAME", stock_Obj.getName());
					intent.putExtra("QQCODE", stock_Obj
							.getMingcheng());
					intent.putExtra("PRICE", stock_Obj
							.getCurrentPrice()
							+ "");
					intent.putExtra("XIANJIA", stock_Obj
							.getXianjia());
					startActivity(intent);
				}
				
			}
		});

	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitleLeftImageBack();
		TextView stockranking = (TextView) activity.findViewById(R.id.stockzf);
		TextView tv_code = (TextView) activity.findViewById(R.id.tv_code_pb);
		// Any qufen other than these three leaves the title and both header views as the layout
		// defines them.
		if (TextUtils.equals(qufen, "行情")) {
			setTitle(name + "的期权行情", false);
			stockranking.setVisibility(View.GONE);
			tv_code.setText("波动率");

		} else if (TextUtils.equals(qufen, "排行")) {
			setTitle("个股期权热度排行", false);
			stockranking.setVisibility(View.VISIBLE);
			SpannableStringBuilder ssb = new SpannableStringBuilder(" "
					+ getString(R.string.stockranking));
			ImageSpan span = new ImageSpan(activity, R.drawable.bdjl_stockrank);
			ssb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stockranking.setText(ssb);
			tv_code.setText("热度排行");
		} else if (TextUtils.equals(qufen, "选择")) {
			setTitle("选择交易期权", false);
			stockranking.setVisibility(View.GONE);
		}
		loadingView = LayoutInflater.from(this).inflate(
				R.layout.bdjl_loadmore_footview_layout, null);
		pulltorefreshlistview = (PullToRefreshListView) activity
				.findViewById(R.id.lv_zaijindelv);
		listview_ggqq = pulltorefreshlistview.getRefreshableView();
		ggqq_adapter = new GgQq_List_Adapter(Option_List_Activity.this, lists,qufen);
		// The footer is added before setAdapter so ListView wraps the adapter, which lets the
		// callback add a footer later. Android versions before 4.4 reject addFooterView after
		// setAdapter otherwise.
		listview_ggqq.addFooterView(loadingView);
		listview_ggqq.setAdapter(ggqq_adapter);
		listview_ggqq.removeFooterView(loadingView);

		appContext.showProgress(this);
		initData(PageSize, PageIndex, false);
		initListener();

		pulltorefreshlistview
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

					@Override
					public void onRefresh() {
						// This resets paging to the first page, and isRefresh true makes the
						// callback clear the old rows first.
						PageSize = 15;
						PageIndex = 1;
						appContext.showProgress(Option_List_Activity.this);
						initData(PageSize, PageIndex, true);
					}
				});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.leftimage:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These extras must be read before initView, which uses qufen and name and starts the
		// request that sends code.
		name = getIntent().getStringExtra("NAME");
		code = getIntent().getStringExtra("CODE");
		qufen = getIntent().getStringExtra("QUFEN");
		setContentView(R.layout.stock_list);
		initView(this);
		initData();
		initListener();
	}

}
