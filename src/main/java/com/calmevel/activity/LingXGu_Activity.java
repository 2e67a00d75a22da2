/*
 * Shows a paged list of hot stocks, 20 per page, requested with hotStockType 1 through
 * appContext.GetHotStocks. The first page is requested from onCreate; later pages are requested
 * when the list is scrolled to its last row while fewer rows are loaded than the total the server
 * reports. The response callback appends rows to lists, which the adapter shares, advances
 * PageIndex, and manages a loading footer. isLoading keeps the scroll handler from starting a
 * second request before the first finishes. Tapping a row opens DetailActivity with that stock's
 * code and name.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calmevel.R;
import com.calmevel.adapter.HotStock_Adapter;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.util.LvHeightUtil;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：领先个股
 * 
 */
public class LingXGu_Activity extends Base_Activity {

	View loadingView;
	/**
	 * Total row count from the last response. It decides whether scrolling asks for more and when
	 * the footer goes away.
	 */
	int totalsize;
	int PageSize = 20;
	int PageIndex = 1;
	ListView lv;
	HotStock_Adapter hotstock_adapter;
	/**
	 * Set by the scroll handler and cleared in the response callback, so at most one page request
	 * is in flight from scrolling.
	 */
	boolean isLoading = false;
	List<Stock_Obj> lists = new ArrayList<Stock_Obj>();
	private List<Stock_Obj> lists2 = new ArrayList<Stock_Obj>();

	private int hotStockType = 1;

	
	/**
	 * Requests one page of hot stocks. Page 1 replaces the contents of lists; later pages are
	 * appended to them. The loading footer is added once, on page 1.
	 */
	private void getHotStock(final int PageSize, final int PageIndex,
			int hotStockType) {
		appContext.showProgress(this);
		appContext
				.GetHotStocks(PageSize, PageIndex, hotStockType)
				.setDataDownloadListener(
						new StockApiLoadObjArrayResultListener() {

							@Override
							public void loadObjArrayResult(
									Stock_ObjArrayResult result) {
								if (result != null) {
									// The parameter PageIndex shadows the field, so the page tests
									// here use the page that was requested.
									totalsize = result.getCount();
									List<Stock_Obj> list = result.getR1();
									if (PageIndex == 1) {
										lists.clear();
									}
									lists.addAll(list);
									if (PageIndex == 1
											&& lv.getFooterViewsCount() == 0) {
										lv.addFooterView(loadingView, null,
												false);
									}

									// The footer is removed once every row is loaded or the server
									// reports no rows at all.
									if (lists.size() >= totalsize || totalsize == 0) {
										lv.removeFooterView( loadingView);
									}

									if (lists.size() == totalsize) {
										lv.removeFooterView(loadingView);
									}
									// Qualified to reach the field rather than the final
									// parameter, so the next scroll load asks for the following
									// page.
									LingXGu_Activity.this.PageIndex++;
									hotstock_adapter.notifyDataSetChanged();
									LvHeightUtil
											.setListViewHeightBasedOnChildren(lv);

								}
								// The progress indicator is cancelled whenever the request
								// completes.
								appContext.cancelProgress();
								// Cleared even when the result is null, so a later scroll can
								// retry.
								isLoading = false;
							}
						});
	}
	

	public void initDat(int PageSize, int PageIndex) {
		super.initData();

		// Without a connection no request is made, and isLoading stays set if a scroll started
		// this call.
		if (appContext.NetConnect()) {
			getHotStock(PageSize, PageIndex, hotStockType);
		}

	}

	@Override
	public void initListener() {
		lv.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Loads only when rows remain, the last row is visible, and no request is pending.
				if ((lists.size() < totalsize)
						&& firstVisibleItem + visibleItemCount == totalItemCount
						&& isLoading == false) {
					isLoading = true;
					// 设置从网络请求数据

					initDat(PageSize, PageIndex);

				}
			}
		});
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				Intent intent = new Intent(LingXGu_Activity.this
						, DetailActivity.class);
				Stock_Obj obj = (Stock_Obj)parent.getItemAtPosition(pos);
				intent.putExtra("CODE", obj.getCode());
				intent.putExtra("NAME", obj.getName());
				startActivity(intent);
			}
		});
	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		lv = (ListView) activity.findViewById(R.id.lv_lingxgu);
		loadingView = LayoutInflater.from(appContext).inflate(
				R.layout.activity_loading, null);
		// The adapter holds the same lists instance, so notifyDataSetChanged after an append shows
		// the new rows.
		hotstock_adapter = new HotStock_Adapter(appContext, lists, "1");
		lv.setAdapter(hotstock_adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lingxgu);
		// Runs before initDat because the response callback uses lv, loadingView and the adapter.
		initView(this);
		initDat(PageSize, PageIndex);	
		initListener();
	}

	

}
