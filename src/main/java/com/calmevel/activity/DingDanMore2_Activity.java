/*
 * Shows a pull-to-refresh list of the user's trade orders, fetched one page at a time. The order
 * category comes from the "dingdan" intent extra, and the same value goes to the adapter. onCreate
 * builds the views, shows progress and loads the first page. Later pages load when the list is
 * scrolled to its bottom, and a pull restarts from page one. Each request goes through initDat to
 * getHotStock, whose callback fills the shared list, grows PageIndex and shows or hides the
 * loading footer.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calmevel.R;
import com.calmevel.activity.celue.DaXin_ManHu3_Activity;
import com.calmevel.activity.celue.DaXin_ManShen3_Activity;
import com.calmevel.activity.celue.DuiChong2_Activity;
import com.calmevel.activity.celue.FeiBiao2_Activity;
import com.calmevel.activity.celue.JueDuiShouYi2_Activity;
import com.calmevel.activity.celue.KZYAF2_Activity;
import com.calmevel.activity.celue.TO_difou3_Activity;
import com.calmevel.activity.celue.TO_difou4_Activity;
import com.calmevel.activity.celue.TO_dishi3_Activity;
import com.calmevel.activity.celue.TO_gaofou3_Activity;
import com.calmevel.activity.celue.TO_gaoshi3_Activity;
import com.calmevel.activity.celue.TaoLi2_Acitivity;
import com.calmevel.activity.celue.ZhongCangGuPiao3_Activity;
import com.calmevel.adapter.DingDan2_Adapter;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.view.PullToRefreshBase.OnRefreshListener;
import com.calmevel.view.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class DingDanMore2_Activity extends Base_Activity {

	/**
	 * The header reports pulls, and its inner list (lv) holds the rows and the loading footer.
	 */
	PullToRefreshListView pullToRefreshListView;
	View loadingView;
	DingDan2_Adapter hotstock2_adapter;
	ListView lv;
	/**
	 * Starts at 10, but a pull sets it to 20, and every later scroll load keeps using 20.
	 */
	int PageSize = 10;
	/**
	 * Number of the next page to request; the load callback raises it by one after each non-null
	 * result.
	 */
	int PageIndex = 1;
	/**
	 * Server-side total count from the last response; it stays 0 until the first reply, which
	 * stops scroll loading until then.
	 */
	int totalsize;
	/**
	 * Blocks more scroll requests while one is in flight; the load callback clears it.
	 */
	boolean isLoading = false;
	List<User_Obj> list = new ArrayList<User_Obj>();
	/**
	 * Read from the launching intent; 0 is the only value for which row clicks open a detail
	 * screen.
	 */
	int orderType = 0;

	// 分页加载交易订单
	private void getHotStock(int PageSize, final int PageIndex, final boolean isRefresh) {
		// The user id is read from private preferences and is null if it was never stored.
		String uid = PreferenceUtils.getPrefString(appContext,
				"com.investors.version_preferences", Context.MODE_PRIVATE,
				"id", null);
		if (appContext.NetConnect()) {// 如果联网
			appContext.GetStockTradeList(uid,orderType, PageSize, PageIndex)
					.setDataDownloadListener(
							new UserApiLoadObjArrayResultListener() {
								@Override
								public void loadObjArrayResult(
										User_ObjArrayResult result) {
									// Replies that come back after the activity has begun
									// finishing do not change the list.
									if (!isFinishing()) {
										if (null != result) {
											// A refresh replaces the whole list, while a scroll
											// load appends to it.
											if (isRefresh) {
												list.clear();
											}
											totalsize = result.getCount();
											List<User_Obj> data = result.getR1();

											list.addAll(data);

											// The footer is added not clickable, so it can never
											// come back from getItemAtPosition as a row.
											if (PageIndex == 1
													&& lv.getFooterViewsCount() == 0) {
												lv.addFooterView(loadingView,
														null, false);
											}
											// Example: with a total of 25 and pages of 10, the
											// footer stays at 10 and 20 rows and goes at 25. A
											// total of 0 removes it at once.
											if (list.size() >= totalsize
													|| totalsize == 0) {
												lv.removeFooterView(loadingView);
											}
											if(list.size() == totalsize){
												lv.removeFooterView(loadingView);
											}
											// The qualified name reaches the field, because the
											// PageIndex parameter hides it here.
											DingDanMore2_Activity.this.PageIndex++;

											hotstock2_adapter
													.notifyDataSetChanged();
											isLoading = false;
										}
									}
									// Runs even when the result is null or the activity is
									// finishing, so the spinner and the pull header always stop.
									appContext.cancelProgress();
									pullToRefreshListView.onRefreshComplete();
								}
							});

		}
	}

	public void initDat( int PageSize, final int PageIndex, final boolean isRefresh) {
		// initData comes from the base class, and it runs before each fetch, on every first,
		// refresh and scroll load.
		initData();
		if (appContext.NetConnect()) {// 请求数据
			getHotStock(PageSize, PageIndex, isRefresh);
		} else {
			// With no network, the UI waits for nothing: progress and the pull header are closed
			// here.
			appContext.cancelProgress();
			pullToRefreshListView.onRefreshComplete();
		}
	}



	@Override
	public void initListener() {
		lv.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Once every row is loaded, or before the first reply when both values are 0,
				// scrolling requests nothing.
				if (list.size() >= totalsize) {
					return;
				}
				// True when the last adapter item, the footer included, is on screen.
				if (firstVisibleItem + visibleItemCount == totalItemCount) {
					if (!isLoading) {
						isLoading = true;
						initDat(PageSize, PageIndex, false);
					}
				}
			}
		});

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Picks a detail screen from the row's type code and trade step. Codes 4, 6, 7, 8,
				// 9 and 10 open at step 2, code 5 at step 2 or 3, and codes 11 to 15 at step 1.
				// Any other pair does nothing.
				if (orderType == 0) {
					User_Obj entity = (User_Obj) parent.getItemAtPosition(position);
					String tno = entity.getType();
					int step = entity.getTradeStep();
					final String onum = entity.getOrderNum();
					final String type = entity.getTradeType();
					if (TextUtils.equals("4", tno)) {
						if (step == 2) {
							Intent intent = new Intent(appContext, TO_dishi3_Activity.class);
							intent.putExtra("ONUM", onum);
							intent.putExtra("TYPE", type);
							startActivity(intent);
						}
					} else if (TextUtils.equals("5", tno)) {
						if (step == 2) {
							Intent intent = new Intent(appContext, TO_difou3_Activity.class);
							intent.putExtra("ONUM", onum);
							intent.putExtra("TYPE", type);
							startActivity(intent);
						} else if (step == 3) {
							Intent intent = new Intent(appContext, TO_difou4_Activity.class);
							intent.putExtra("ONUM", onum);
							intent.putExtra("TYPE", type);
							startActivity(intent);
						}
					} else if (TextUtils.equals("6", tno)) {
						if (step == 2) {
							Intent intent = new Intent(appContext, TO_gaoshi3_Activity.class);
							intent.putExtra("ONUM", onum);
							intent.putExtra("TYPE", type);
							startActivity(intent);
						}
					} else if (TextUtils.equals("7", tno)) {
						if (step == 2) {
							Intent intent = new Intent(appContext, TO_gaofou3_Activity.class);
							intent.putExtra("ONUM", onum);
							intent.putExtra("TYPE", type);
							startActivity(intent);
						}
					} else if (TextUtils.equals("8", tno)) {
						if (step == 2) {
							Intent intent = new Intent(appContext, ZhongCangGuPiao3_Activity.class);
							intent.putExtra("ONUM", onum);
							intent.putExtra("TYPE", type);
							startActivity(intent);
						}
					}else if (TextUtils.equals("15", tno)) {
						if (step == 1) {
							Intent intent = new Intent(appContext, KZYAF2_Activity.class);
							intent.putExtra("ONUM", onum);
							intent.putExtra("TYPE", type);
							startActivity(intent);
						}
					} else if (TextUtils.equals("14", tno)) {
						if (step == 1) {
							Intent intent = new Intent(appContext, JueDuiShouYi2_Activity.class);
							intent.putExtra("ONUM", onum);
							intent.putExtra("TYPE", type);
							startActivity(intent);
						}
					} else if (TextUtils.equals("13", tno)) {
						if (step == 1) {
							Intent intent = new Intent(appContext, TaoLi2_Acitivity.class);
							intent.putExtra("ONUM", onum);
							intent.putExtra("TYPE", type);
							// Types 13 and 12 also pass price and amount; type 11 passes only the
							// amount.
							intent.putExtra("JIAGE", entity.getTradingPrice());
							intent.putExtra("COUNT", entity.getTradingAmount());
							startActivity(intent);
						}
					} else if (TextUtils.equals("12", tno)) {
						if (step == 1) {
							Intent intent = new Intent(appContext, DuiChong2_Activity.class);
							intent.putExtra("ONUM", onum);
							intent.putExtra("TYPE", type);
							intent.putExtra("JIAGE", entity.getTradingPrice());
							intent.putExtra("COUNT", entity.getTradingAmount());
							startActivity(intent);
						}
					} else if (TextUtils.equals("11", tno)) {
						if (step == 1) {
							Intent intent = new Intent(appContext, FeiBiao2_Activity.class);
							intent.putExtra("ONUM", onum);
							intent.putExtra("TYPE", type);
							intent.putExtra("COUNT", entity.getTradingAmount());
							startActivity(intent);
						}
					} else if (TextUtils.equals("9", tno)) {
						if (step == 2) {
							Intent intent = new Intent(appContext, DaXin_ManHu3_Activity.class);
							intent.putExtra("ONUM", onum);
							intent.putExtra("TYPE", type);
							startActivity(intent);
						}
					} else if (TextUtils.equals("10", tno)) {
						if (step == 2) {
							Intent intent = new Intent(appContext, DaXin_ManShen3_Activity.class);
							intent.putExtra("ONUM", onum);
							intent.putExtra("TYPE", type);
							startActivity(intent);
						}
					}
				}
			}
		});
	}

	@Override
	public void initView(Activity context) {
		super.initView(context);
		setTitleLeftImageBack();
		setTitle("已完成订单", false);
		pullToRefreshListView = (PullToRefreshListView) context
				.findViewById(R.id.listview);
		loadingView = LayoutInflater.from(appContext).inflate(
				R.layout.widget_foot_view, null);
		lv = pullToRefreshListView.getRefreshableView();
		hotstock2_adapter = new DingDan2_Adapter(appContext, list, orderType);
		// Adding the footer before setAdapter makes the list wrap its adapter for footers, which
		// lets later addFooterView calls work on older platform versions. It is then removed until
		// the first page arrives.
		lv.addFooterView(loadingView);
		lv.setAdapter(hotstock2_adapter);
		lv.removeFooterView(loadingView);
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				// A pull restarts from page one with a larger page size.
				PageSize = 20;
				PageIndex = 1;
				appContext.showProgress(DingDanMore2_Activity.this);
				initDat( PageSize, PageIndex, true);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		// Must be read before initView, because initView builds the adapter with orderType.
		orderType = intent.getIntExtra("dingdan", 0);
		setContentView(R.layout.activity_hotstocks);
		initView(this);
		appContext.showProgress(this);
		initDat(PageSize, PageIndex, true);
		// Listeners are attached after the first request has started. The scroll guard still waits
		// for its reply, because both the list size and the total are 0 until then.
		initListener();
	}


}
