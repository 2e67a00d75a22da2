/*
 * Shows a stock-quotation screen: a list header with three index summaries, four rising and four
 * falling industry tiles and a two-way ranking toggle, above a pull-to-refresh list of stocks.
 * After onViewCreated binds every view, initData first paints each section from ACache under its
 * own key, then, when a network is available, asks appContext for four data sets; each response is
 * cached under the same key and handed to the matching init method. The field bbtn1 is shared
 * state: it picks the ranking type sent to getHotStock, the suffix of the "gupiao" cache key and
 * the extra passed to the "more" screen. Views must be bound before initData runs, because every
 * render method writes straight into the header's TextViews.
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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.HSlingdie_Activity;
import com.calmevel.activity.IndustryMore_Activity;
import com.calmevel.activity.Sina_View_Activity;
import com.calmevel.activity.StockByIndustryName_Activity;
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

public class Quotation_Stock_HS_Fragment extends Fragment implements OnClickListener {

	/**
	 * Header inflated in onViewCreated and added to the list, so it scrolls with the stocks; every
	 * summary view below is looked up inside it.
	 */
	private View headerView;
	/**
	 * Name views for the four rising tiles (b_) and four falling tiles (d_); slot n is filled from
	 * entry n-1 of the response, and the tile listeners read these texts back when clicked.
	 */
	TextView b_name_1, b_name_2, b_name_3, b_name_4;
	TextView d_name_1, d_name_2, d_name_3, d_name_4;
	/**
	 * Industry change views per tile; their text gets a sign and their colour is chosen from the
	 * sign of the parsed value.
	 */
	private TextView b_zf_1, b_zf_2, b_zf_3, b_zf_4, d_zf_1, d_zf_2, d_zf_3,
			d_zf_4;
	/**
	 * Leading stock name per tile, written by the same render pass as the tile's industry name.
	 */
	private TextView b_stock_name_1, b_stock_name_2, b_stock_name_3,
			b_stock_name_4, d_stock_name_1, d_stock_name_2, d_stock_name_3,
			d_stock_name_4;
	private TextView b_stock_zf_1, b_stock_zf_2, b_stock_zf_3, b_stock_zf_4,
			d_stock_zf_1, d_stock_zf_2, d_stock_zf_3, d_stock_zf_4;
	/**
	 * Price and change views for the three index boxes, written only by initHuShenZhiShu when a
	 * matching code arrives.
	 */
	private TextView shangzheng_price, shangzheng_zdf, shangzheng_zdf2,
			shencheng_zdf2, cyb_zdf2;

	private TextView shencheng_price, shencheng_zdf, cyb_price, cyb_zdf;
	/**
	 * btn1 and btn2 form the ranking toggle; onClick swaps their backgrounds and text colours so
	 * exactly one looks selected.
	 */
	private TextView btn1;
	private TextView btn2;

	/**
	 * "More" links; onClick routes each to its own screen by view id.
	 */
	private TextView lingdzhangbankuai_gengduo, lingdiebankuai_gengduo,
			hs_gengduo;
	/**
	 * Pull-to-refresh wrapper; each render method calls onRefreshComplete so the spinner stops
	 * whichever section answers.
	 */
	private PullToRefreshListView scrollView_hs2;
	private ListView listview_hotstock;
	/**
	 * Ranking selector: 1 after tapping btn1 and at start, 0 after tapping btn2. It doubles as the
	 * cache-key suffix, so tapping btn2 makes the list cache under "gupiao0" instead of "gupiao1".
	 */
	int bbtn1 = 1;
	/**
	 * Only read in this class, so every hot-stock request asks for page 1 with 10 rows.
	 */
	int PageSize = 10;
	int PageIndex = 1;
	private HotStock_Adapter hotstock_adapter;
	/**
	 * Backing list shared with hotstock_adapter; it is refilled in place so the adapter keeps the
	 * same reference.
	 */
	private List<Stock_Obj> lists = new ArrayList<Stock_Obj>();

	/**
	 * Set in onCreateView; used both as a Context and as the gateway for all data requests.
	 */
	AppContext appContext;

	/**
	 * Clickable tile containers; bkListener wires them to the name views of the same slot.
	 */
	private LinearLayout shangzheng, shencheng, cyb, bankuai1, bankuai2,
			bankuai3, bankuai4, bankuai1d, bankuai2d, bankuai3d, bankuai4d;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View v = inflater.inflate(R.layout.quotation_hs_fragment, container,
				false);
		// Captured here because onViewCreated, which runs after this, inflates the header with it.
		appContext = (AppContext) getActivity().getApplication();
		return v;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Analytics page timing is paired with onResume, so each visible period is reported as one
		// page view.
		MobclickAgent.onPageEnd("StockQuotationHSScreen"); // 页面名称
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("StockQuotationHSScreen"); // 页面名称
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		LayoutInflater.from(getActivity());

		scrollView_hs2 = (PullToRefreshListView) view
				.findViewById(R.id.scrollview_id);
		// A pull reruns all of initData: the cache paint and all four requests, with the same page
		// arguments.
		scrollView_hs2.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				initData(PageSize, PageIndex);
			}
		});

		// Inflated without a parent; the list gives the header its layout params when it is added
		// as a header view.
		headerView = LayoutInflater.from(appContext).inflate(
				R.layout.quotation_fragment_header, null);

		b_name_1 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_name_1);
		b_zf_1 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_zf_1);

		hs_gengduo = (TextView) headerView.findViewById(R.id.hs_gengduo);
		hs_gengduo.setOnClickListener(this);
		b_stock_name_1 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_gupiao_name1);
		b_stock_zf_1 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_gupiao_zf1);

		b_name_2 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_name_2);
		b_zf_2 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_zf_2);
		b_stock_name_2 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_gupiao_name2);
		b_stock_zf_2 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_gupiao_zf2);

		b_name_3 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_name_3);
		b_zf_3 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_zf_3);
		b_stock_name_3 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_gupiao_name3);
		b_stock_zf_3 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_gupiao_zf3);

		b_name_4 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_name_4);
		b_zf_4 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_zf_4);
		b_stock_name_4 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_gupiao_name4);
		b_stock_zf_4 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_gupiao_zf4);

		d_name_1 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_dietu_name_1);
		d_zf_1 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_dietu_zf_1);
		d_stock_name_1 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_dietu_gupiao_name1);
		d_stock_zf_1 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_dietu_gupiao_zf1);

		d_name_2 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_dietu_name_2);
		d_zf_2 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_dietu_zf_2);
		d_stock_name_2 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_dietu_gupiao_name2);
		d_stock_zf_2 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_dietu_gupiao_zf2);

		d_name_3 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_dietu_name_3);
		d_zf_3 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_dietu_zf_3);
		d_stock_name_3 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_dietu_gupiao_name3);
		d_stock_zf_3 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_dietu_gupiao_zf3);

		d_name_4 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_dietu_name_4);
		d_zf_4 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_dietu_zf_4);
		d_stock_name_4 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_dietu_gupiao_name4);
		d_stock_zf_4 = (TextView) headerView
				.findViewById(R.id.quotation_hs_candle_dietu_gupiao_zf4);

		btn1 = (TextView) headerView.findViewById(R.id.quotation_zhangfu_paihang);
		btn1.setOnClickListener(this);
		btn2 = (TextView) headerView.findViewById(R.id.quotation_diefu_paihang);
		btn2.setOnClickListener(this);

		lingdzhangbankuai_gengduo = (TextView) headerView
				.findViewById(R.id.lingdzhangbankuai_gengduo);
		lingdiebankuai_gengduo = (TextView) headerView
				.findViewById(R.id.lingdiebankuai_gengduo);
		lingdzhangbankuai_gengduo.setOnClickListener(this);
		lingdiebankuai_gengduo.setOnClickListener(this);

		shangzheng_price = (TextView) headerView
				.findViewById(R.id.quotation_hs_shangzheng_zhishu_jiaqian);
		shangzheng_zdf = (TextView) headerView
				.findViewById(R.id.quotation_hs_shangzheng_zhishu_zhangdie);
		shangzheng_zdf2 = (TextView) headerView
				.findViewById(R.id.quotation_hs_shangzheng_zhishu_zhangfu);

		shencheng_zdf2 = (TextView) headerView
				.findViewById(R.id.quotation_hs_shencheng_zhishu_zhangfu);

		cyb_zdf2 = (TextView) headerView
				.findViewById(R.id.quotation_hs_chuangye_zhishu_zhangfu);

		shencheng_price = (TextView) headerView
				.findViewById(R.id.quotation_hs_shencheng_zhishu_jiaqian);
		shencheng_zdf = (TextView) headerView
				.findViewById(R.id.quotation_hs_shencheng_zhishu_zhangdie);
		cyb_price = (TextView) headerView
				.findViewById(R.id.quotation_hs_chuangye_zhishu_jiaqian);
		cyb_zdf = (TextView) headerView
				.findViewById(R.id.quotation_hs_chuangye_zhishu_zhangdie);

		shangzheng = (LinearLayout) headerView
				.findViewById(R.id.quotation_shanghai_zhishu);

		// Each index box opens the detail screen with the same code string that initHuShenZhiShu
		// matches for that box.
		shangzheng.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						appContext,
						Sina_View_Activity.class);
				intent.putExtra("CODE", "sh000001");
				getActivity().startActivity(intent);
			}
		});

		shencheng = (LinearLayout) headerView
				.findViewById(R.id.quotation_shenzheng_zhishu);

		shencheng.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						appContext,
						Sina_View_Activity.class);
				intent.putExtra("CODE", "sz399001");
				getActivity().startActivity(intent);
			}
		});

		cyb = (LinearLayout) headerView
				.findViewById(R.id.quotation_chuangye_zhishu);

		cyb.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						appContext,
						Sina_View_Activity.class);
				intent.putExtra("CODE", "sz399006");
				getActivity().startActivity(intent);
			}
		});

		bankuai1 = (LinearLayout) headerView
				.findViewById(R.id.quotation_hs_bankuai_bg1);
		bankuai2 = (LinearLayout) headerView
				.findViewById(R.id.quotation_hs_bankuai_bg2);
		bankuai3 = (LinearLayout) headerView
				.findViewById(R.id.quotation_hs_bankuai_bg3);
		bankuai4 = (LinearLayout) headerView
				.findViewById(R.id.quotation_hs_bankuai_bg4);
		bankuai1d = (LinearLayout) headerView
				.findViewById(R.id.quotation_hs_bankuai_dterr_bg1);
		bankuai2d = (LinearLayout) headerView
				.findViewById(R.id.quotation_hs_bankuai_dterr_bg2);
		bankuai3d = (LinearLayout) headerView
				.findViewById(R.id.quotation_hs_bankuai_dterr_bg3);
		bankuai4d = (LinearLayout) headerView
				.findViewById(R.id.quotation_hs_bankuai_dterr_bg4);

		// The header is added before setAdapter because ListView on older platform versions
		// rejects headers added after an adapter is set.
		listview_hotstock = scrollView_hs2.getRefreshableView();
		hotstock_adapter = new HotStock_Adapter(appContext, lists, "1");
		// Passing false makes the header unselectable, so taps on it do not reach the item click
		// listener; list positions still count it as row 0.
		listview_hotstock.addHeaderView(headerView, null, false);
		listview_hotstock.setAdapter(hotstock_adapter);

		// Called last because initData can render cached data immediately and needs every view
		// above to be bound.
		initData(PageSize, PageIndex);
		initListener();
	}
	
	/**
	 * 热门板块 冷门板块点击事件
	 */
	private void bkListener() {
		bankuai1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String bk_name = b_name_1.getText().toString();
				if(!TextUtils.isEmpty(bk_name)){
					Intent intent = new Intent(appContext,StockByIndustryName_Activity.class);
					intent.putExtra("INDUSTRYNAME", bk_name);
					intent.putExtra("RZRQ", "no");
					startActivity(intent);
				}
			}
		});
		bankuai1d.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String bk_name = d_name_1.getText().toString();
				if(!TextUtils.isEmpty(bk_name)){
					Intent intent = new Intent(appContext,StockByIndustryName_Activity.class);
					intent.putExtra("INDUSTRYNAME", bk_name);
					intent.putExtra("RZRQ", "no");
					startActivity(intent);
				}
			}
		});
		bankuai2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String bk_name = b_name_2.getText().toString();
				if(!TextUtils.isEmpty(bk_name)){
					Intent intent = new Intent(appContext,StockByIndustryName_Activity.class);
					intent.putExtra("INDUSTRYNAME", bk_name);
					intent.putExtra("RZRQ", "no");
					startActivity(intent);
				}
			}
		});
		bankuai2d.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String bk_name = d_name_2.getText().toString();
				if(!TextUtils.isEmpty(bk_name)){
					Intent intent = new Intent(appContext,StockByIndustryName_Activity.class);
					intent.putExtra("INDUSTRYNAME", bk_name);
					intent.putExtra("RZRQ", "no");
					startActivity(intent);
				}
			}
		});
		bankuai3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String bk_name = b_name_3.getText().toString();
				if(!TextUtils.isEmpty(bk_name)){
					Intent intent = new Intent(appContext,StockByIndustryName_Activity.class);
					intent.putExtra("INDUSTRYNAME", bk_name);
					intent.putExtra("RZRQ", "no");
					startActivity(intent);
				}
			}
		});
		bankuai3d.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String bk_name = d_name_3.getText().toString();
				if(!TextUtils.isEmpty(bk_name)){
					Intent intent = new Intent(appContext,StockByIndustryName_Activity.class);
					intent.putExtra("INDUSTRYNAME", bk_name);
					intent.putExtra("RZRQ", "no");
					startActivity(intent);
				}
			}
		});
		bankuai4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String bk_name = b_name_4.getText().toString();
				if(!TextUtils.isEmpty(bk_name)){
					Intent intent = new Intent(appContext,StockByIndustryName_Activity.class);
					intent.putExtra("INDUSTRYNAME", bk_name);
					intent.putExtra("RZRQ", "no");
					startActivity(intent);
				}
			}
		});
		bankuai4d.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String bk_name = d_name_4.getText().toString();
				if(!TextUtils.isEmpty(bk_name)){
					Intent intent = new Intent(appContext,StockByIndustryName_Activity.class);
					intent.putExtra("INDUSTRYNAME", bk_name);
					intent.putExtra("RZRQ", "no");
					startActivity(intent);
				}
			}
		});
	}

	private void getHotStock(int pageSize, int pageIndex, int listType) {
		if (getActivity() != null && appContext != null
				&& !getActivity().isFinishing()) {
			isAdded();
		}
		// The callback caches under "gupiao" plus bbtn1, the same key initData reads, so the next
		// launch shows the last ranking list before the network answers.
		appContext.GetHotStocks(pageSize, pageIndex, listType)
				.setDataDownloadListener(new StockApiLoadObjArrayResultListener() {

					@Override
					public void loadObjArrayResult(Stock_ObjArrayResult result) {
						// Checked before the null test so a finishing activity never touches the
						// views, while a null result still stops the refresh spinner.
						if (getActivity() == null
								|| getActivity().isFinishing()) {
							return;
						}
						if (result == null) {
							scrollView_hs2.onRefreshComplete();
							return;
						}
						if (!isAdded()) {/* 关联的Activity不存在则直接返回 */
							return;
						}
						ACache mCache = ACache.get(appContext);
						mCache.put("gupiao" + bbtn1, result);
						initGuPiao(result);
					}
				});
	}

	/**
	 * Two passes: cached sections first so the screen is not blank, then four requests that each
	 * cache and render their own section, so sections update independently. The cache pass needs
	 * the fragment to be attached; without a network only the cached data shows and the spinner is
	 * stopped at once.
	 */
	final void initData(int pageSize, int pageIndex) {
		// 先判断是否有缓存先显示数据
		if (getActivity() != null && !getActivity().isFinishing()
				&& isAdded()) {
			// Each section has its own cache key; a missing entry leaves that section as it was.
			ACache mCache = ACache.get(appContext);
			Stock_ObjArrayResult result = (Stock_ObjArrayResult) mCache
					.getAsObject("hushenzhishu");
			if (result != null) {
				initHuShenZhiShu(result);
			}
			Stock_ObjArrayResult result2 = (Stock_ObjArrayResult) mCache
					.getAsObject("remenbankuai");
			if (result2 != null) {
				initReMenBanKuai(result2);
			}
			Stock_ObjArrayResult result3 = (Stock_ObjArrayResult) mCache
					.getAsObject("lengmenbankuai");
			if (result3 != null) {
				initLengMenBanKuai(result3);
			}
			Stock_ObjArrayResult result4 = (Stock_ObjArrayResult) mCache
					.getAsObject("gupiao" + bbtn1);
			if (result4 != null) {
				initGuPiao(result4);
			}
		}

		// 再请求网络
		if (appContext.NetConnect()) {
			// Unlike getHotStock, these three callbacks do nothing on a null result, so the
			// sections keep their cached text.
			appContext
					.GetHuzhi()
					.setDataDownloadListener(
							new StockApiLoadObjArrayResultListener() {

								@Override
								public void loadObjArrayResult(
										Stock_ObjArrayResult result) {
									if (getActivity() == null
											|| getActivity().isFinishing()) {
										return;
									}
									if (result == null) {
										return;
									}
									if (!isAdded()) {/* 关联的Activity不存在则直接返回 */
										return;
									}
									ACache mCache = ACache.get(appContext);
									mCache.put("hushenzhishu", result);
									initHuShenZhiShu(result);
								}
							});
			appContext
					.GetHotIndustry()
					.setDataDownloadListener(
							new StockApiLoadObjArrayResultListener() {
								@Override
								public void loadObjArrayResult(
										Stock_ObjArrayResult result) {
									if (getActivity() == null
											|| getActivity().isFinishing()) {
										return;
									}
									if (result == null) {
										return;
									}
									if (!isAdded()) {/* 关联的Activity不存在则直接返回 */
										return;
									}
									ACache mCache = ACache.get(appContext);
									mCache.put("remenbankuai", result);
									initReMenBanKuai(result);
								}
							});
			appContext
					.GetColdIndustry()
					.setDataDownloadListener(
							new StockApiLoadObjArrayResultListener() {

								@Override
								public void loadObjArrayResult(
										Stock_ObjArrayResult result) {
									if (getActivity() == null
											|| getActivity().isFinishing()) {
										return;
									}
									if (result == null) {
										return;
									}
									if (!isAdded()) {/* 关联的Activity不存在则直接返回 */
										return;
									}
									ACache mCache = ACache.get(appContext);
									mCache.put("lengmenbankuai", result);
									initLengMenBanKuai(result);
								}
							});
			// Passes bbtn1, so a pull refreshes whichever ranking is currently selected.
			getHotStock(pageSize, pageIndex, bbtn1);
		} else {
			scrollView_hs2.onRefreshComplete();
		}
	}

	/**
	 * Clears and refills the shared list in place, then notifies the adapter; an empty response
	 * empties the list.
	 */
	final void initGuPiao(Stock_ObjArrayResult result) {
		List<Stock_Obj> arrays = result.getR1();

		lists.clear();
		lists.addAll(arrays);
		hotstock_adapter.notifyDataSetChanged();
		scrollView_hs2.onRefreshComplete();
	}

	/**
	 * Matches entries by code, so order does not matter and unknown codes are skipped. For each
	 * index the price colour follows the sign of the change string, and both change texts get a
	 * "+" when it is zero or positive. Example: change "12.5" with rate "0.4" gives red price,
	 * "+12.5" and "+0.4%"; change "-3" with rate "-0.1" gives green price, "-3" and "-0.1%".
	 */
	final void initHuShenZhiShu(Stock_ObjArrayResult result) {
		List<Stock_Obj> arrays = result.getR1();
		for (Stock_Obj stock_obj : arrays) {
			if (TextUtils.equals(stock_obj.getCode(), "sh000001")) {
				shangzheng_price.setText(stock_obj.getCurrentPrice() + "");
				String change = stock_obj.getZhangdie();
				if (!TextUtils.isEmpty(change)) {
					float change_i = Float.parseFloat(change);
					if (change_i >= 0) {
						shangzheng_price.setTextColor(getResources().getColor(
								R.color.app_color_hard_red));
					} else if (change_i < 0) {
						shangzheng_price.setTextColor(getResources().getColor(
								R.color.app_color_hard_light_green));
					}
				}
				// An empty change string counts as 0, so its texts become "+" and "+" followed by
				// the rate, and the price keeps its previous colour.
				float changeval = !TextUtils.isEmpty(change) ? Float
						.parseFloat(change) : 0.0f;
				if (changeval >= 0) {
					shangzheng_zdf.setText("+" + change);
					shangzheng_zdf2.setText("+" + stock_obj.getZhangfu() + "%");
				} else {
					shangzheng_zdf.setText(change);
					shangzheng_zdf2.setText(stock_obj.getZhangfu() + "%");
				}
			} else if (TextUtils.equals(stock_obj.getCode(), "sz399001")) {
				shencheng_price.setText(stock_obj.getCurrentPrice() + "");
				String change = stock_obj.getZhangdie();
				if (!TextUtils.isEmpty(change)) {
					float change_i = Float.parseFloat(change);
					if (change_i >= 0) {
						shencheng_price.setTextColor(getResources().getColor(
								R.color.app_color_hard_red));
					} else if (change_i < 0) {
						shencheng_price.setTextColor(getResources().getColor(
								R.color.app_color_hard_light_green));
					}
				}
				float changeval = !TextUtils.isEmpty(change) ? Float
						.parseFloat(change) : 0.0f;
				if (changeval >= 0) {
					shencheng_zdf.setText("+" + change);
					shencheng_zdf2.setText("+" + stock_obj.getZhangfu() + "%");
				} else {
					shencheng_zdf.setText(change);
					shencheng_zdf2.setText(stock_obj.getZhangfu() + "%");
				}
			} else if (TextUtils.equals(stock_obj.getCode(), "sz399006")) {
				cyb_price.setText(stock_obj.getCurrentPrice() + "");
				String change = stock_obj.getZhangdie();
				if (!TextUtils.isEmpty(change)) {
					float change_i = Float.parseFloat(change);
					if (change_i >= 0) {
						cyb_price.setTextColor(getResources().getColor(
								R.color.app_color_hard_red));
					} else if (change_i < 0) {
						cyb_price.setTextColor(getResources().getColor(
								R.color.app_color_hard_light_green));
					}
				}
				float changeval = !TextUtils.isEmpty(change) ? Float
						.parseFloat(change) : 0.0f;
				if (changeval >= 0) {
					cyb_zdf.setText("+" + change);
					cyb_zdf2.setText("+" + stock_obj.getZhangfu() + "%");
				} else {
					cyb_zdf.setText(change);
					cyb_zdf2.setText(stock_obj.getZhangfu() + "%");
				}
			}
		}
		scrollView_hs2.onRefreshComplete();
	}

	/**
	 * Maps the first four entries by position to slots 1 to 4; later entries are ignored, and with
	 * fewer entries the remaining slots keep their earlier text. The industry change gets a "+"
	 * unless its parsed value is negative, and one of two colour ids by the same test; the stock
	 * change always gets a "+". Tile listeners are installed only when there is at least one
	 * entry.
	 */
	final void initReMenBanKuai(Stock_ObjArrayResult result) {
		List<Stock_Obj> arrays = result.getR1();
		int ss = arrays.size();
		if (ss != 0) {
			// Manual counter alongside the for-each loop, since the loop gives no index.
			int i = 0;
			for (Stock_Obj stock_obj : arrays) {
				if (i == 0) {
					b_name_1.setText(stock_obj.getIndustryName());
					float b_zf_1f = Float.parseFloat(stock_obj
							.getIndustryZhangfu());
					if (b_zf_1f < 0) {
						b_zf_1.setText(stock_obj.getIndustryZhangfu() + "%");
						b_zf_1.setTextColor(appContext.getResources().getColor(
								2131165209));
					} else {
						b_zf_1.setText("+" + stock_obj.getIndustryZhangfu()
								+ "%");
						b_zf_1.setTextColor(appContext.getResources().getColor(
								2131165253));
					}
					b_stock_name_1.setText(stock_obj.getName());
					b_stock_zf_1.setText("+" + stock_obj.getCodeZhangfu()
							+ "%");
				} else if (i == 1) {
					float b_zf_1f = Float.parseFloat(stock_obj
							.getIndustryZhangfu());
					if (b_zf_1f < 0) {
						b_zf_2.setText(stock_obj.getIndustryZhangfu() + "%");
						b_zf_2.setTextColor(appContext.getResources().getColor(
								2131165209));
					} else {
						b_zf_2.setText("+" + stock_obj.getIndustryZhangfu()
								+ "%");
						b_zf_2.setTextColor(appContext.getResources().getColor(
								2131165253));
					}
					b_name_2.setText(stock_obj.getIndustryName());
					b_stock_name_2.setText(stock_obj.getName());
					b_stock_zf_2.setText("+" + stock_obj.getCodeZhangfu()
							+ "%");
				} else if (i == 2) {
					float b_zf_1f = Float.parseFloat(stock_obj
							.getIndustryZhangfu());
					if (b_zf_1f < 0) {
						b_zf_3.setText(stock_obj.getIndustryZhangfu() + "%");
						b_zf_3.setTextColor(appContext.getResources().getColor(
								2131165209));
					} else {
						b_zf_3.setText("+" + stock_obj.getIndustryZhangfu()
								+ "%");
						b_zf_3.setTextColor(appContext.getResources().getColor(
								2131165253));
					}
					b_name_3.setText(stock_obj.getIndustryName());
					b_stock_name_3.setText(stock_obj.getName());
					b_stock_zf_3.setText("+" + stock_obj.getCodeZhangfu()
							+ "%");
				} else if (i == 3) {
					float b_zf_1f = Float.parseFloat(stock_obj
							.getIndustryZhangfu());
					if (b_zf_1f < 0) {
						b_zf_4.setText(stock_obj.getIndustryZhangfu() + "%");
						b_zf_4.setTextColor(appContext.getResources().getColor(
								2131165209));
					} else {
						b_zf_4.setText("+" + stock_obj.getIndustryZhangfu()
								+ "%");
						b_zf_4.setTextColor(appContext.getResources().getColor(
								2131165253));
					}
					b_name_4.setText(stock_obj.getIndustryName());
					b_stock_name_4.setText(stock_obj.getName());
					b_stock_zf_4.setText("+" + stock_obj.getCodeZhangfu()
							+ "%");
				}
				i++;
			}
			bkListener();
		}
		scrollView_hs2.onRefreshComplete();
	}

	/**
	 * Same positional mapping for the falling tiles d_1 to d_4, with the same sign and colour rule
	 * for the industry change; the stock change is shown as received, with no sign added. There is
	 * no emptiness check here, so tile listeners are installed even for an empty response.
	 */
	final void initLengMenBanKuai(Stock_ObjArrayResult result) {
		List<Stock_Obj> arrays = result.getR1();
		int i = 0;
		for (Stock_Obj stock_obj : arrays) {
			if (i == 0) {
				d_name_1.setText(stock_obj.getIndustryName());
				float d_zf_1f = Float.parseFloat(stock_obj.getIndustryZhangfu());
				if (d_zf_1f < 0) {
					d_zf_1.setText(stock_obj.getIndustryZhangfu() + "%");
					d_zf_1.setTextColor(appContext.getResources().getColor(
							2131165209));
				} else {
					d_zf_1.setText("+" + stock_obj.getIndustryZhangfu() + "%");
					d_zf_1.setTextColor(appContext.getResources().getColor(
							2131165253));
				}
				d_stock_name_1.setText(stock_obj.getName());
				d_stock_zf_1.setText(stock_obj.getCodeZhangfu() + "%");
			} else if (i == 1) {
				d_name_2.setText(stock_obj.getIndustryName());
				float d_zf_1f = Float.parseFloat(stock_obj.getIndustryZhangfu());
				if (d_zf_1f < 0) {
					d_zf_2.setText(stock_obj.getIndustryZhangfu() + "%");
					d_zf_2.setTextColor(appContext.getResources().getColor(
							2131165209));
				} else {
					d_zf_2.setText("+" + stock_obj.getIndustryZhangfu() + "%");
					d_zf_2.setTextColor(appContext.getResources().getColor(
							2131165253));
				}
				d_stock_name_2.setText(stock_obj.getName() );
				d_stock_zf_2.setText(stock_obj.getCodeZhangfu() + "%");
			} else if (i == 2) {
				d_name_3.setText(stock_obj.getIndustryName());
				float d_zf_1f = Float.parseFloat(stock_obj.getIndustryZhangfu());
				if (d_zf_1f < 0) {
					d_zf_3.setText(stock_obj.getIndustryZhangfu() + "%");
					d_zf_3.setTextColor(appContext.getResources().getColor(
							2131165209));
				} else {
					d_zf_3.setText("+" + stock_obj.getIndustryZhangfu() + "%");
					d_zf_3.setTextColor(appContext.getResources().getColor(
							2131165253));
				}
				d_stock_name_3.setText(stock_obj.getName() );
				d_stock_zf_3.setText(stock_obj.getCodeZhangfu() + "%");
			} else if (i == 3) {
				d_name_4.setText(stock_obj.getIndustryName());
				float d_zf_1f = Float.parseFloat(stock_obj.getIndustryZhangfu());
				if (d_zf_1f < 0) {
					d_zf_4.setText(stock_obj.getIndustryZhangfu() + "%");
					d_zf_4.setTextColor(appContext.getResources().getColor(
							2131165209));
				} else {
					d_zf_4.setText("+" + stock_obj.getIndustryZhangfu() + "%");
					d_zf_4.setTextColor(appContext.getResources().getColor(
							2131165253));
				}
				d_stock_name_4.setText(stock_obj.getName());
				d_stock_zf_4.setText(stock_obj.getCodeZhangfu() + "%");
			}
			i++;
		}
		bkListener();
		scrollView_hs2.onRefreshComplete();
	}

	/**
	 * Both toggle buttons set bbtn1 before fetching, so the response is cached under the key of
	 * the newly selected ranking, then restyle both buttons and request that list.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.quotation_zhangfu_paihang: 
			bbtn1 = 1;
			btn1.setBackgroundResource(R.drawable.btn_left_shape2);
			btn2.setBackgroundResource(2131165226);
			btn1.setTextColor(appContext.getResources().getColor(R.color.app_color_white));
			btn2.setTextColor(appContext.getResources().getColor(R.color.app_color_hard_bg_1));	
			// Same page arguments as initData, so switching always starts from the first page.
			getHotStock(PageSize, PageIndex, 1);
			break;
		case R.id.quotation_diefu_paihang:
			bbtn1 = 0;
			btn1.setBackgroundResource(2131165226);
			btn2.setBackgroundResource(R.drawable.btn_left_shape2);		
			btn2.setTextColor(appContext.getResources().getColor(R.color.app_color_white));
			btn1.setTextColor(appContext.getResources().getColor(R.color.app_color_hard_bg_1));	
			getHotStock(PageSize, PageIndex, 0);
			break;
		case R.id.hs_gengduo: {
			Intent intent2 = new Intent(appContext,
					HSlingdie_Activity.class);
			// Passes the current ranking value, so the full list opens on the same ranking as the
			// toggle.
			intent2.putExtra("TITLE", bbtn1);
			startActivity(intent2);
		}
			break;
		case R.id.lingdzhangbankuai_gengduo: {
			Intent intent = new Intent(appContext,
					IndustryMore_Activity.class);
			// 1 opens the rising-industry list and 2 the falling one.
			intent.putExtra("INDUSTRY", 1);
			startActivity(intent);
		}
			break;
		case R.id.lingdiebankuai_gengduo: {
			Intent intent = new Intent(appContext,
					IndustryMore_Activity.class);
			intent.putExtra("INDUSTRY", 2);
			startActivity(intent);
		}
			break;
		}
	}

	private void initListener() {
		// Uses getItemAtPosition instead of lists.get(position) because position counts the header
		// row; the list's wrapping adapter shifts it onto the right entry of lists.
		listview_hotstock.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent i = new Intent(appContext,
						DetailActivity.class);
				Stock_Obj item = (Stock_Obj) parent
						.getItemAtPosition(position);
				// CODE and NAME are the two extras the detail screen receives for the tapped
				// stock.
				i.putExtra("CODE", item.getCode());
				i.putExtra("NAME", item.getName());
				startActivity(i);
			}
		});
	}
}
