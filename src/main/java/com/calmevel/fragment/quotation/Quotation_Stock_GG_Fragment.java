/*
 * Shows three market index quotes in a list header and a paged list of hot stocks below them. Both
 * are filled first from ACache and then from two network requests made through AppContext.
 * onViewCreated builds the header and a loading footer, wires pull-to-refresh and calls initData
 * for page 1. initData paints any cached data, then registers listeners whose results go to
 * initGangGuZhiShu for the header and to initReMenGangGu for the list. The fields lists,
 * totalsize, PageIndex and isLoading are shared by those callbacks and by the scroll listener,
 * which asks for the next page when the end of the list comes into view.
 */
package com.calmevel.fragment.quotation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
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
import com.calmevel.view.PullToRefreshBase;
import com.calmevel.view.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class Quotation_Stock_GG_Fragment extends Fragment implements
		View.OnClickListener {
	AppContext appContext;
	private View headerView;
	private View loadingView;
	private ListView listview_hotstock;
	private PullToRefreshListView pulltorefreshlistview;
	private LinearLayout shangzheng, shencheng, cyb;
	private TextView shangzheng_price, shangzheng_zdf, shangzheng_zdf2,
			shencheng_price, shencheng_zdf, shencheng_zdf2, cyb_price, cyb_zdf,
			cyb_zdf2;
	private TextView hengsheng,guoqi,hongchou;
	private HotStock_Adapter hotstock_adapter;

	/**
	 * Set when a scroll-triggered page load starts and cleared once the page is applied or cannot
	 * be fetched. onScroll
	 * fires repeatedly, so this keeps it to one page request at a time.
	 */
	boolean isLoading = false;
	/**
	 * Total number of hot stocks reported by the last page response; the scroll listener stops
	 * paging once lists holds this many.
	 */
	int totalsize;
	int PageSize = 20;
	/**
	 * The next page to request: initReMenGangGu sets it to one past the page just applied, and
	 * pull-to-refresh resets it to 1.
	 */
	int PageIndex = 1;
	/**
	 * Backing list handed to hotstock_adapter; it is only changed in place and followed by
	 * notifyDataSetChanged, so the adapter keeps seeing the same list.
	 */
	List<Stock_Obj> lists = new ArrayList<Stock_Obj>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(2130903132,
				container, false);
		// Kept here because onViewCreated, which runs after this returns, inflates views through
		// appContext, and every data request goes through it.
		appContext = (AppContext) getActivity().getApplication();
		
		return view;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause so the analytics page time covers only the span in
		// which this fragment is resumed.
		MobclickAgent.onPageStart("StockQuotationGGScreen");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("StockQuotationGGScreen");
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Inflated without a parent because addHeaderView attaches it to the list later.
		headerView = LayoutInflater.from(appContext).inflate(
				2130903255, null);
		shangzheng_zdf2 = (TextView) headerView
				.findViewById(R.id.quotation_stock_shangzheng_zdf2);
		shencheng_zdf2 = (TextView) headerView
				.findViewById(R.id.quotation_stock_shencheng_zdf2);
		cyb_zdf2 = (TextView) headerView
				.findViewById(R.id.quotation_stock_cyb_zdf2);
		
		shangzheng_price = (TextView) headerView
				.findViewById(R.id.quotation_stock_shangzheng_price);
		shangzheng_zdf = (TextView) headerView
				.findViewById(R.id.quotation_stock_shangzheng_zdf);
		shencheng_price = (TextView) headerView
				.findViewById(R.id.quotation_stock_shencheng_price);
		shencheng_zdf = (TextView) headerView
				.findViewById(R.id.quotation_stock_shencheng_zdf);
		cyb_price = (TextView) headerView
				.findViewById(R.id.quotation_stock_cyb_price);
		cyb_zdf = (TextView) headerView
				.findViewById(R.id.quotation_stock_cyb_zdf);

		shangzheng = (LinearLayout) headerView
				.findViewById(R.id.quotation_stock_shangzheng);
		shencheng = (LinearLayout) headerView
				.findViewById(R.id.quotation_stock_shencheng);
		cyb = (LinearLayout) headerView.findViewById(R.id.quotation_stock_cyb);
		
		loadingView = LayoutInflater.from(appContext).inflate(
				2130903266, null);
		pulltorefreshlistview = (PullToRefreshListView) view
				.findViewById(R.id.listview_quotationstock_pull_refresh_listview);

		pulltorefreshlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Resets paging so the refresh loads page 1, and passes delete true so the list is
				// replaced rather than appended to.
				PageSize = 20;
				PageIndex = 1;
				initData(PageSize, PageIndex, true);
			}
		});

		listview_hotstock = pulltorefreshlistview.getRefreshableView();
		hotstock_adapter = new HotStock_Adapter(appContext, lists, "2");
		// The header is added as not selectable, so taps on it reach only the block click
		// listeners, not the row listener.
		listview_hotstock.addHeaderView(headerView, null, false);
		// Adding a footer before setAdapter makes the ListView wrap the adapter in a header/footer
		// adapter, which older Android versions need before footers can be added later. The footer
		// is removed at once, so it shows only after initReMenGangGu adds it back.
		listview_hotstock.addFooterView(loadingView);
		listview_hotstock.setAdapter(hotstock_adapter);
		listview_hotstock.removeFooterView(loadingView);

		PageIndex = 1;
		// The first load uses delete true: cached hot stocks, if any, fill the list, and the
		// network result then replaces them.
		initData(PageSize, PageIndex, true);
		initListener();
	}

	/**
	 * The delete flag means replace rather than append: it is true for the first load and for
	 * pull-to-refresh, and false for scroll paging.
	 */
	final void initData(final int pageSize, final int pageIndex,
			final boolean delete) {

		// The cache is read only while the fragment is attached, since the init methods touch
		// views and resources. Cached hot stocks are applied only when delete is true, because the
		// cache holds page 1 and appending it during scroll paging would duplicate rows.
		if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
			ACache cache = ACache.get(appContext);

			Stock_ObjArrayResult gangGuZhiShuList = (Stock_ObjArrayResult) cache
					.getAsObject("gangguzhishu");
			if (gangGuZhiShuList != null)
				initGangGuZhiShu(gangGuZhiShuList);

			Stock_ObjArrayResult reMenGGList = (Stock_ObjArrayResult) cache
					.getAsObject("remenganggu");
			if (reMenGGList != null && delete)
				initReMenGangGu(pageIndex, delete, reMenGGList);
		}

		if (appContext.NetConnect()) {
			// The index request is made on every call, scroll-triggered pages included, and each
			// call registers a new listener on the object that AppContext returns.
			appContext.HKGetZhishu().setDataDownloadListener(
					new StockApiLoadObjArrayResultListener() {
						@Override
						public void loadObjArrayResult(
								Stock_ObjArrayResult result) {
							if (getActivity() != null
									&& !getActivity().isFinishing()
									&& result != null && isAdded()) {
								// Each response overwrites the cache entry, so the next start
								// shows the latest data. For remenganggu only the first page is
								// kept.
								ACache
										.get(appContext)
										.put(
												"gangguzhishu",
												result);
								initGangGuZhiShu(result);
							}
						}
					});
			appContext.HKGetHotStocks(pageSize, pageIndex)
					.setDataDownloadListener(
							new StockApiLoadObjArrayResultListener() {
								@Override
								public void loadObjArrayResult(
										Stock_ObjArrayResult result) {
									if (getActivity() != null
											&& !getActivity().isFinishing()
											&& result != null && isAdded()) {
										if (pageIndex == 1)
											ACache
													.get(appContext)
													.put(
															"remenganggu",
															result);
										initReMenGangGu(pageIndex, delete,
												result);
									} else {
										// A null result or a detached fragment still clears
										// isLoading and the spinner, so a later scroll can request
										// the page again.
										isLoading = false;
										pulltorefreshlistview.onRefreshComplete();
									}
								}
							});
		} else {
			// Offline, nothing is requested, so paging and refresh state are released here; any
			// cached data shown above stays.
			isLoading = false;
			pulltorefreshlistview.onRefreshComplete();
		}
	}

	/**
	 * Matches each returned index by its code string and fills one header block: hangseng goes to
	 * the shangzheng views, TWSE to shencheng and nikkei to cyb; other codes are skipped.
	 */
	final void initGangGuZhiShu(Stock_ObjArrayResult gangguzhishulist) {
		for (Stock_Obj stock_obj : gangguzhishulist.getR1()) {
			if (TextUtils.equals(stock_obj.getCode(), "hangseng")) {
				shangzheng_price.setText("" + stock_obj.getCurrentPrice());
				String shangzheng_zdf_data = stock_obj.getZhangdie();
				if (!TextUtils.isEmpty(shangzheng_zdf_data)) {
					float zdf_data = Float
							.parseFloat(shangzheng_zdf_data);
					// The price color is chosen by the sign of getZhangdie, with zero counting as
					// non-negative; an empty value leaves the color unchanged.
					if (zdf_data >= 0) {
						shangzheng_price.setTextColor(getResources().getColor(
								2131165221));
					} else if (zdf_data < 0) {
						shangzheng_price.setTextColor(getResources().getColor(
								2131165222));
					}
				}
				// An empty getZhangdie counts as 0 and takes the + branch. Example: zhangdie
				// "12.5" and zhangfu "0.3" give "+12.5" and "+0.3%", while "-12.5" and "-0.3" give
				// "-12.5" and "-0.3%".
				float shangzheng_zdf_data_Float = 0f;
				if (!TextUtils.isEmpty(shangzheng_zdf_data))
					shangzheng_zdf_data_Float = Float
							.parseFloat(shangzheng_zdf_data);
				if (shangzheng_zdf_data_Float >= 0) {
					shangzheng_zdf.setText("+" + shangzheng_zdf_data);
					shangzheng_zdf2.setText("+" + stock_obj.getZhangfu()
							+ "%");
				} else {
					shangzheng_zdf.setText(shangzheng_zdf_data);
					shangzheng_zdf2.setText(stock_obj.getZhangfu()
							+ "%");
				}
			} else if (TextUtils.equals(stock_obj.getCode(), "TWSE")) {
				shencheng_price.setText("" + stock_obj.getCurrentPrice());
				String shencheng_zdf_data = stock_obj.getZhangdie();
				if (!TextUtils.isEmpty(shencheng_zdf_data)) {
					float zdf_data = Float
							.parseFloat(shencheng_zdf_data);
					if (zdf_data >= 0) {
						shencheng_price.setTextColor(getResources().getColor(
								2131165221));
					} else if (zdf_data < 0) {
						shencheng_price.setTextColor(getResources().getColor(
								2131165222));
					}
				}
				float shencheng_zdf_data_Float = 0f;
				if (!TextUtils.isEmpty(shencheng_zdf_data))
					shencheng_zdf_data_Float = Float
							.parseFloat(shencheng_zdf_data);
				if (shencheng_zdf_data_Float >= 0) {
					shencheng_zdf.setText("+" + shencheng_zdf_data);
					shencheng_zdf2.setText("+" + stock_obj.getZhangfu()
							+ "%");
				} else {
					shencheng_zdf.setText(shencheng_zdf_data);
					shencheng_zdf2.setText(stock_obj.getZhangfu()
							+ "%");
				}
			} else if (TextUtils.equals(stock_obj.getCode(), "nikkei")) {
				cyb_price.setText("" + stock_obj.getCurrentPrice());
				String cyb_zdf_data = stock_obj.getZhangdie();
				if (!TextUtils.isEmpty(cyb_zdf_data)) {
					float zdf_data = Float
							.parseFloat(cyb_zdf_data);
					if (zdf_data >= 0) {
						cyb_price.setTextColor(getResources().getColor(
								2131165221));
					} else if (zdf_data < 0) {
						cyb_price.setTextColor(getResources().getColor(
								2131165222));
					}
				}
				float cyb_zdf_data_Float = 0f;
				if (!TextUtils.isEmpty(cyb_zdf_data))
					cyb_zdf_data_Float = Float.parseFloat(cyb_zdf_data);
				if (cyb_zdf_data_Float >= 0) {
					cyb_zdf.setText("+" + cyb_zdf_data);
					cyb_zdf2.setText("+" + stock_obj.getZhangfu()
							+ "%");
				} else {
					cyb_zdf.setText("" + cyb_zdf_data);
					cyb_zdf2.setText(stock_obj.getZhangfu()
							+ "%");
				}
			}
		}
		// Both network callbacks end the refresh spinner, whichever of them finishes.
		pulltorefreshlistview.onRefreshComplete();
	}

	final void initReMenGangGu(int pageIndex, final boolean delete,
			Stock_ObjArrayResult meirirenqilist) {
		if (delete)
			lists.clear();
		// totalsize comes from getCount, the server's total across all pages, not from the size of
		// this page.
		totalsize = meirirenqilist.getCount();
		List<Stock_Obj> templist = meirirenqilist.getR1();
		lists.addAll(templist);
		// Example: totalsize 55 with pages of 20. After page 1, lists holds 20, so the footer is
		// added and stays, and PageIndex becomes 2. After page 3, lists holds 55 and the footer is
		// removed.
		if (pageIndex == 1
				&& listview_hotstock.getFooterViewsCount() == 0)
			listview_hotstock.addFooterView(loadingView, null, false);
		// The footer is also removed when the server reports zero items, so an empty list shows no
		// loading row.
		if (lists.size() >= totalsize || totalsize == 0) {
			listview_hotstock.removeFooterView(loadingView);
		}
		if (lists.size() == totalsize)
			listview_hotstock.removeFooterView(loadingView);
		// PageIndex follows the page just applied, not the one requested, so a page that fails is
		// requested again on the next scroll.
		PageIndex = pageIndex + 1;
		hotstock_adapter.notifyDataSetChanged();
		isLoading = false;
		pulltorefreshlistview.onRefreshComplete();
	}

	private void initListener() {
		// Each header block opens Sina_View_Activity with a fixed CODE and DETAIL set to HK.
		shangzheng.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						Sina_View_Activity.class);
				intent.putExtra("CODE", "HSI");
				intent.putExtra("DETAIL", "HK");
				startActivity(intent);
			}
		});
		shencheng.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						Sina_View_Activity.class);
				intent.putExtra("CODE", "TWSE");
				intent.putExtra("DETAIL", "HK");
				startActivity(intent);
			}
		});
		cyb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						Sina_View_Activity.class);
				intent.putExtra("CODE", "nikkei");
				intent.putExtra("DETAIL", "HK");
				startActivity(intent);
			}
		});
		listview_hotstock.setOnScrollListener(new AbsListView.OnScrollListener() {

			public void onScrollStateChanged(AbsListView arg0, int arg1) {
			}

			public void onScroll(AbsListView view, int firstvisibleitem,
					int Visibleitemcount, int totalitemcount) {
				// load the next page once the last item becomes visible
				if (lists.size() < totalsize) {
					// totalitemcount includes the header and the footer. Example: header, 20 rows
					// and footer make 22; with first visible item 15 and 7 visible, 15 + 7 == 22,
					// so PageIndex is loaded with delete false.
					if ((firstvisibleitem + Visibleitemcount == totalitemcount)
							&& isLoading == false) {
						isLoading = true;
						initData(PageSize, PageIndex, false);
					}
				}
			}
		});

		listview_hotstock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),
						DetailActivity.class);

				// getItemAtPosition goes through the wrapping adapter, so the header offset in
				// position is already accounted for.
				Stock_Obj stock_obj = (Stock_Obj) parent
						.getItemAtPosition(position);

				intent.putExtra("NAME", stock_obj.getName());
				intent.putExtra("CODE", stock_obj.getCode());
				intent.putExtra("DETAIL", "HK");
				startActivity(intent);
			}
		});
	}

	

	/**
	 * Left empty; every click in this fragment is handled by the anonymous listeners set in
	 * initListener.
	 */
	@Override
	public void onClick(View v) {
	}
}
