/*
 * Shows a logged-in user's account summary and two holding lists, one of stocks and one of
 * options. When the view is created it reads a saved login id; without one it shows only a login
 * prompt, otherwise it fills two pull-to-refresh scroll views, builds the adapters and wires item
 * clicks. initData runs on every resume and every pull. It first paints whatever is cached under
 * the id, then, when the network is up, requests fresh data, caches it and repaints. GetPosition1
 * formats the summary figures, and onClick flips the edit flags kept in static fields of Const, so
 * that state outlives this fragment instance.
 */
package com.calmevel.fragment.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.Login_Activity;
import com.calmevel.activity.Stock_Position_Activity;
import com.calmevel.activity.Stock_Position_Option_Activity;
import com.calmevel.adapter.Position_Stock_Adapter;
import com.calmevel.adapter.Position_Stock_Adapter2;
import com.calmevel.app.ACache;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.Const;
import com.calmevel.util.DataUtils;
import com.calmevel.util.LvHeightUtil;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.view.PullToRefreshBase.OnRefreshListener;
import com.calmevel.view.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

// 股票持仓
public class Content_Stock_Position_B_Fragment extends Fragment implements
		OnClickListener {
	/**
	 * Summary views filled by GetPosition1; they are looked up only when a login id exists at view
	 * creation.
	 */
	private TextView position_riyingkui; // 日盈亏
	private TextView position_shizhi; // 市值
	private TextView position_zhanghuzichan; // 账户资产
	private TextView position_fuzhai; // 融资
	private TextView position_weichidanbaobi; // 未持担保比
	private TextView position_xianjin; // 现金
	private TextView position_qiquanbaozhengjin; // 期权保证金
	private TextView position_rongquancount; // 融券
	private TextView position_riyingkui_percent; // 日盈亏率

	/**
	 * scrollView_b holds the summary layout and is completed by the summary request; scrollView_c
	 * holds both lists and is completed by either list request.
	 */
	PullToRefreshScrollView scrollView_b;
	PullToRefreshScrollView scrollView_c;

	ListView position_stock_listview; // 持仓股票
	ListView position_stock_listview2; // 期权持仓

	private TextView chicang_stock_name; // 编辑
	private TextView chicang_stock_name2; // 编辑

	Position_Stock_Adapter adapter;
	Position_Stock_Adapter2 adapter2;

	/**
	 * These lists are handed to the adapters by reference, so clearing, refilling and notifying
	 * them updates the screen without a new adapter.
	 */
	List<User_Obj> lists = new ArrayList<User_Obj>();
	List<User_Obj> lists2 = new ArrayList<User_Obj>();
	private AppContext appContext;

	/**
	 * Last raw market value, financing and cash strings, stored by GetPosition1.
	 */
	private String sss;
	private String fuzhai;
	private String xianjinString;
	private TextView weidenglu; //未登录
	private ScrollView scr;

	public static Content_Stock_Position_B_Fragment newInstance() {
		return new Content_Stock_Position_B_Fragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment framework attaches the returned view;
		// appContext is kept for the API calls and the connectivity check.
		View view = inflater.inflate(R.layout.fragment_content_stock_position_b,
				container, false);
		appContext = (AppContext) getActivity().getApplication();
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		final LayoutInflater inflater = LayoutInflater.from(getActivity());
		scrollView_b = (PullToRefreshScrollView) view.findViewById(R.id.position_scr);

		weidenglu = (TextView) view.findViewById(R.id.position_weidenglu);
		weidenglu.setOnClickListener(this);
		scr = (ScrollView) view.findViewById(R.id.scr);
		// A null or empty id means no one is logged in.
		final String id = PreferenceUtils.getPrefString(
				getActivity(),
				"com.investors.version_preferences",
				Context.MODE_PRIVATE,
				"id",null);
		// Logged out: none of the data views, adapters or listeners are set up, so adapter stays
		// null, which initData uses as its signal.
		if(TextUtils.isEmpty(id)) {
			weidenglu.setVisibility(View.VISIBLE);
			scr.setVisibility(View.GONE);
		} else {
			weidenglu.setVisibility(View.GONE);
			scr.setVisibility(View.VISIBLE);

			// Either pull calls initData, which reloads the summary and both lists whichever view
			// was pulled.
			scrollView_b
					.setOnRefreshListener(new OnRefreshListener() {

						@Override
						public void onRefresh() {
							initData();
						}
					});
			// The layout is added inside the fragment's own hierarchy, which is why the
			// findViewById calls on view below can find its children.
			scrollView_b.getRefreshableView().addView(
					inflater.inflate(R.layout.position_data_layout, null));


			position_riyingkui = (TextView) view
					.findViewById(R.id.position_riyingkui);
			position_riyingkui_percent = (TextView) view
					.findViewById(R.id.position_riyingkui_percent);

			position_shizhi = (TextView) view.findViewById(R.id.position_shizhi);
			position_zhanghuzichan = (TextView) view
					.findViewById(R.id.position_zhanghuzichan);
			position_fuzhai = (TextView) view.findViewById(R.id.position_fuzhai);
			position_weichidanbaobi = (TextView) view
					.findViewById(R.id.position_weichidanbaobi);

			position_qiquanbaozhengjin = (TextView) view
					.findViewById(R.id.position_qiquanbaozhengjin);
			position_xianjin = (TextView) view.findViewById(R.id.position_xianjin);
			position_rongquancount = (TextView) view.findViewById(R.id.position_rongquancount);

			scrollView_c = (PullToRefreshScrollView) view.findViewById(R.id.position_scr2);
			scrollView_c.setOnRefreshListener(new OnRefreshListener() {

				@Override
				public void onRefresh() {
					initData();
				}
			});
			scrollView_c.getRefreshableView().addView(
					inflater.inflate(R.layout.position_data_layout2, null));

			final View headerView1 = LayoutInflater.from(getActivity()).inflate(
					R.layout.position_data_layout2_header1, null);

			final View headerView2 = LayoutInflater.from(getActivity()).inflate(
					R.layout.position_data_layout2_header2, null);

			position_stock_listview = (ListView) view
					.findViewById(R.id.position_stock_listview);

			position_stock_listview2 = (ListView) view
					.findViewById(R.id.position_stock_listview2);

			// 股票持仓
			adapter = new Position_Stock_Adapter(getActivity(), appContext, lists);

			// 期权持仓
			adapter2 = new Position_Stock_Adapter2(getActivity(), appContext, lists2);

			// 加入headerview
			position_stock_listview.addHeaderView(headerView1);
			position_stock_listview2.addHeaderView(headerView2);

			// Headers are added before setAdapter because older platform versions reject
			// addHeaderView once an adapter is set.
			position_stock_listview.setAdapter(adapter);
			position_stock_listview2.setAdapter(adapter2);


			chicang_stock_name = (TextView) view
					.findViewById(R.id.chicang_stock_name);
			chicang_stock_name.setOnClickListener(this);

			chicang_stock_name2 = (TextView) view
					.findViewById(R.id.chicang_stock_name2);

			chicang_stock_name2.setOnClickListener(this);

			// The label follows the static flag, so a recreated view shows the current edit mode.
			if (Const.bq) {
				chicang_stock_name.setText("取消");
			} else {
				chicang_stock_name.setText("编辑");
			}

			if (Const.bq2) {
				chicang_stock_name2.setText("取消");
			} else {
				chicang_stock_name2.setText("编辑");
			}

			position_stock_listview
					.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View v,
												int position, long id) {
							// With a header present, a tap on the header yields a null item, which
							// the check below skips.
							User_Obj obj = (User_Obj) parent
									.getItemAtPosition(position);
							if (null != obj) {
								String stockName = obj.getStockName();
								String stockId = obj.getStockCode();

								Intent intent = new Intent(getActivity(),
										Stock_Position_Activity.class);
								intent.putExtra("STOCKNAME", stockName);
								intent.putExtra("STOCKCODE", stockId);
								startActivity(intent);
							}
						}
					});

			position_stock_listview2
					.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
												View view, int position, long id) {
							User_Obj obj = (User_Obj) parent
									.getItemAtPosition(position);
							if (null != obj) {
								// type stays 1 for any value other than "卖出开仓", including null;
								// "卖出开仓" gives 2.
								int type = 1;
								String type_str = obj.getBuyOrSale(); // 买入开仓|卖出开仓
								if (TextUtils.equals("买入开仓", type_str))
									type = 1;
								else if (TextUtils.equals("卖出开仓", type_str))
									type = 2;

								String stockName = obj.getQqName();
								String stockId = obj.getQqCode();

								Intent intent = new Intent(getActivity(),
										Stock_Position_Option_Activity.class);
								intent.putExtra("STOCKNAME", stockName);
								intent.putExtra("STOCKCODE", stockId);
								intent.putExtra("TYPE", type);
								startActivity(intent);
							}
						}
					});
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause so the analytics page span matches the visible time.
		MobclickAgent.onPageStart("MyStockPositionScreen_ZhangHuGaiLan"); 


		// Reloading on every resume means returning from the login screen fills in the data.
		initData();

	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyStockPositionScreen_ZhangHuGaiLan"); 
	}

	/**
	 * Paints cached data first, then, when online, requests fresh data for the summary, the stock
	 * list and the option list, caching each reply before redrawing.
	 */
	final void initData() {

		final String id = PreferenceUtils.getPrefString(
				getActivity(),
				"com.investors.version_preferences",
				Context.MODE_PRIVATE,
				"id", null);
		// The data views exist only after a login; set them up here once a login id appears.
		if (adapter == null) {
			if (TextUtils.isEmpty(id) || getView() == null) {
				return;
			}
			// Rerunning with null state hides the prompt and builds the adapters, so later calls
			// skip this branch because adapter is no longer null.
			onViewCreated(getView(), null);
		}
		ACache mCache = ACache.get(getActivity());

		{
			// Each cache key is the id plus a fixed suffix, so cached data of different accounts
			// never mix.
			User_ObjResult obj = (User_ObjResult) mCache.getAsObject(id
					+ "GETALLSTOCKCHICHANGYINKUI");
			// Cached data is shown at once, before any network reply, and only while the fragment
			// is attached.
			if (getActivity() != null && !getActivity().isFinishing() && isAdded() && null != obj) {
				GetPosition1(id, obj);
			}
			// Offline, the spinner is stopped at once since no reply will come.
			if (appContext.NetConnect() == true) {
				appContext.GetAllStockChichangyinkui(id)
						.setApiLoadObjResultListener(
								new UserApiLoadObjResultListener() {

									@Override
									public void loadObjResult(User_ObjResult obj) {
										// Replies arrive later, and the fragment may be detached
										// by then, so views are touched only after this check.
										if (getActivity() != null && !getActivity().isFinishing() && isAdded() && null != obj) {
											// 写数据缓存
											ACache mCache = ACache
													.get(getActivity());
											// Overwriting the cache makes the next open show this
											// reply before the network answers.
											mCache.put(id
													+ "GETALLSTOCKCHICHANGYINKUI",
													obj);

											GetPosition1(id, obj);
											scrollView_b.onRefreshComplete();
										}
									}
								});
			} else {
				scrollView_b.onRefreshComplete();
			}
		}

		{
			User_ObjArrayResult obj = (User_ObjArrayResult) mCache
					.getAsObject(id + "GETALLSTOCKCHICHANGYINKUILIST");

			if (getActivity() != null && !getActivity().isFinishing() && isAdded() && null != obj) {
				lists.clear();
				// getR1 replaces the whole list; clearing first keeps rows from being doubled.
				lists.addAll(obj.getR1());
				adapter.notifyDataSetChanged();
				// LvHeightUtil is run on the list after every data change here, with the list
				// nested in a scroll view.
				LvHeightUtil
						.setListViewHeightBasedOnChildren(position_stock_listview);
			}

			User_ObjArrayResult obj2 = (User_ObjArrayResult) mCache
					.getAsObject(id + "QQGETALLSTOCKCHICHANGYINKUILIST");

			if (getActivity() != null && !getActivity().isFinishing() && isAdded() && null != obj2) {
				lists2.clear();
				lists2.addAll(obj2.getR1());
				adapter2.notifyDataSetChanged();
				LvHeightUtil
						.setListViewHeightBasedOnChildren(position_stock_listview2);
			}

			// The two list requests are independent; the first to finish stops the scrollView_c
			// spinner even if the other is still loading.
			if (appContext.NetConnect() == true) {
				// 查询股票持仓
				appContext
						.GetAllStockChichangyinkuiList(id)
						.setDataDownloadListener(
								new UserApiLoadObjArrayResultListener() {

									@Override
									public void loadObjArrayResult(
											User_ObjArrayResult obj) {
										if (getActivity() != null && !getActivity().isFinishing() && isAdded() && null != obj) {
											// 写数据缓存
											ACache mCache = ACache
													.get(getActivity());
											mCache.put(
													id
															+ "GETALLSTOCKCHICHANGYINKUILIST",
													obj);

											lists.clear();
											lists.addAll(obj.getR1());
											adapter.notifyDataSetChanged();
											LvHeightUtil
													.setListViewHeightBasedOnChildren(position_stock_listview);
											scrollView_c
													.onRefreshComplete();
										}
									}
								});

				// 查询期权持仓
				appContext
						.QqGetAllStockChichangyinkuiList(id)
						.setDataDownloadListener(
								new UserApiLoadObjArrayResultListener() {

									@Override
									public void loadObjArrayResult(
											User_ObjArrayResult obj) {
										if (getActivity() != null && !getActivity().isFinishing() && isAdded() && null != obj) {
											// 写数据缓存
											ACache mCache = ACache
													.get(getActivity());
											mCache.put(
													id
															+ "QQGETALLSTOCKCHICHANGYINKUILIST",
													obj);

											lists2.clear();
											lists2.addAll(obj.getR1());
											adapter2.notifyDataSetChanged();
											LvHeightUtil
													.setListViewHeightBasedOnChildren(position_stock_listview2);
											scrollView_c
													.onRefreshComplete();
										}
									}
								});

			} else {
				scrollView_c.onRefreshComplete();
			}
		}

	}

	/**
	 * Fills the summary views from the result's User_Obj; when that object is null nothing
	 * changes.
	 */
	final void GetPosition1(String id, User_ObjResult obj) {
		User_Obj uo = obj.getR1();
		if (null != uo) {
			String yinkuibili = uo.getYinkuiPersent();
			String yinkuie = uo.getYinkui();
			// Skips empty text and the two sentinel strings the server can send in place of a
			// number; any other non-numeric text makes the BigDecimal constructor throw.
			if(!TextUtils.isEmpty(yinkuibili) && !TextUtils.equals("非数字", yinkuibili) && !TextUtils.equals("正无穷大", yinkuibili)) {
				BigDecimal b = new BigDecimal(yinkuibili);
				// Worked example: "1.234" becomes 1.23 and shows "+1.23%" in red; "-0.005" rounds
				// half up to -0.01 and shows "-0.01%" in blue; "0" shows "+0.0%", since float
				// printing drops trailing zeros.
				float f2 = b.setScale(2, BigDecimal.ROUND_HALF_UP)
						.floatValue();
				if (f2 >= 0) {
					position_riyingkui_percent.setText("+" + f2 + "%");
					position_riyingkui_percent.setTextColor(getActivity()
							.getResources().getColor(R.color.home_red));
				} else {
					position_riyingkui_percent.setText(f2 + "%");
					position_riyingkui_percent.setTextColor(getActivity()
							.getResources().getColor(
									R.color.home_option_tile_blue));
				}
				// The absolute profit is set only inside this branch, so it keeps its old text
				// when the percentage is skipped.
				position_riyingkui
						.setText(DataUtils.fmtMicrometer(yinkuie));
			}

			sss = uo.getShizhi();
			position_shizhi.setText("￥" + DataUtils.fmtMicrometer(sss));
			String zichan = uo.getZichan(); // 账户资产
			position_zhanghuzichan.setText("￥" + DataUtils.fmtMicrometer(zichan));
			fuzhai = uo.getRongzi();
			// Financing and securities lending are shown as share counts with the unit 股.
			position_fuzhai.setText(fuzhai + "股");

			String weichidanbaobi = uo.getWeichidanbaobi();

			// The first character must be a digit, so values such as "-5" or ".5" are skipped and
			// the view keeps its old text; "12.345" shows "12.35%".
			if(!TextUtils.isEmpty(weichidanbaobi) && TextUtils.isDigitsOnly(weichidanbaobi.subSequence(0, 1).toString())) {
				BigDecimal b2 = new BigDecimal(weichidanbaobi);
				float f3 = b2.setScale(2, BigDecimal.ROUND_HALF_UP)
						.floatValue();
				position_weichidanbaobi.setText(f3 + "%");
			}

			xianjinString = uo.getXianjin();
			position_xianjin.setText("￥"
					+ DataUtils.fmtMicrometer(xianjinString));
			position_qiquanbaozhengjin.setText("￥"
					+ DataUtils.fmtMicrometer(uo.getQQbaoZhengjin()));

			position_rongquancount.setText(uo.getRongquan() + "股");

		}
	}

	/**
	 * The prompt opens the login screen; each edit label toggles its own flag in Const.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.position_weidenglu:
				startActivity(new Intent(getActivity(), Login_Activity.class));
				break;
			case R.id.chicang_stock_name:
				String cs = chicang_stock_name.getText().toString();
				// A true flag goes to false; otherwise the label decides, so a label reading 取消
				// with a false flag also ends as 编辑, and only a label reading 编辑 switches to edit
				// mode.
				if (Const.bq) {
					chicang_stock_name.setText("编辑");
					Const.bq = false;
				} else {
					if (TextUtils.equals("取消", cs)) {
						chicang_stock_name.setText("编辑");
						Const.bq = false;
					} else {
						chicang_stock_name.setText("取消");
						Const.bq = true;
					}
				}
				// A fresh adapter over the same list is set only when the list has rows; with an
				// empty list only the label and flag change. The new adapter replaces the field,
				// so initData later notifies this one.
				if (lists.size() != 0) {
					adapter = new Position_Stock_Adapter(getActivity(), appContext,
							lists);
					position_stock_listview.setAdapter(adapter);
				}

				break;
			case R.id.chicang_stock_name2:
				String cs2 = chicang_stock_name2.getText().toString();

				if (Const.bq2) {
					chicang_stock_name2.setText("编辑");
					Const.bq2 = false;
				} else {
					if (TextUtils.equals("取消", cs2)) {
						chicang_stock_name2.setText("编辑");
						Const.bq2 = false;
					} else {
						chicang_stock_name2.setText("取消");
						Const.bq2 = true;
					}
				}

				// Same rule for the option list: rebuilt only when lists2 has rows.
				if (lists2.size() != 0) {
					adapter2 = new Position_Stock_Adapter2(getActivity(),
							appContext, lists2);
					position_stock_listview2.setAdapter(adapter2);
				}

				break;
		}
	}
}
