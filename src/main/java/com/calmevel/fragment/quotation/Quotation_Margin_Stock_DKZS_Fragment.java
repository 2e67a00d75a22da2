/*
 * Shows a screen made of a header with four industry panels and, below it, a pull-to-refresh stock
 * list that loads more pages as it is scrolled. initData first shows any cached results, then asks
 * AppContext for both data sets. The callbacks store the results in ACache and pass them to
 * initRZRQDKBK, which fills the header, and to initRZRQZSPH, which appends rows to the list. The
 * scroll listener and the page callbacks share lists, totalsize, PageIndex and isLoading to decide
 * when the next page is requested. onCreateView must set appContext, and onViewCreated must look
 * up the header views, before any data arrives.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.IndustryDKBKMore_Activity;
import com.calmevel.activity.StockByIndustryName_Activity;
import com.calmevel.adapter.DkZs_Adapter;
import com.calmevel.app.ACache;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.view.PullToRefreshBase;
import com.calmevel.view.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Quotation_Margin_Stock_DKZS_Fragment extends Fragment implements View.OnClickListener {
	private View headerView;
	/**
	 * Set in onCreateView and used from onViewCreated on, for inflating views, cache access, the
	 * network check and both data requests.
	 */
	AppContext appContext;
	private DkZs_Adapter dkzs_adapter;
	private ListView listview_dkzs;
	private View loadingView;
	/**
	 * Each panel has three values (DRRZ, DRRQ, ZJE), each formatted by nuble, and each value has a
	 * percentage view that initRZRQDKBK fills with a sign and a color.
	 */
	private TextView dkbk_drrz_per_1, dkbk_drrz_1,dkbk_drrq_per_1, dkbk_drrq_1,dkbk_zje_per_1, dkbk_zje_1;
	private TextView dkbk_drrz_per_2, dkbk_drrz_2,dkbk_drrq_per_2, dkbk_drrq_2,dkbk_zje_per_2, dkbk_zje_2;
	private TextView dkbk_drrz_per_3, dkbk_drrz_3,dkbk_drrq_per_3, dkbk_drrq_3,dkbk_zje_per_3, dkbk_zje_3;
	private TextView dkbk_drrz_per_4, dkbk_drrz_4,dkbk_drrq_per_4, dkbk_drrq_4,dkbk_zje_per_4, dkbk_zje_4;
	private LinearLayout dkbk1,dkbk2,dkbk3,dkbk4;
	TextView dkbk_name_1,dkbk_name_2,dkbk_name_3,dkbk_name_4;
	
	/**
	 * Total row count reported by the last ranking response. It is 0 until a page arrives, so the
	 * scroll listener requests nothing before the first page is shown.
	 */
	int totalsize;
	/**
	 * Set before a page request and cleared once its reply arrives or it cannot be sent, so at most
	 * one scroll-triggered page request runs at a time.
	 */
	boolean isLoading = false;
	/**
	 * Rows requested per ranking page; the refresh listener sets it back to 20.
	 */
	int PageSize = 20;
	/**
	 * Next page the scroll listener will request; initRZRQZSPH sets it to one past the page just
	 * applied.
	 */
	int PageIndex = 1;
	/**
	 * Rows shown in the ranking list: this list is passed to DkZs_Adapter, initRZRQZSPH appends to
	 * it or clears it, and notifyDataSetChanged is called afterwards.
	 */
	List<Stock_Obj> lists = new ArrayList<Stock_Obj>();
	/**
	 * The filter and sort order passed to every ranking request; nothing in this class changes
	 * them.
	 */
	String where = "";
	String orderBy = "b.Star desc";
	
	/**
	 * Gives each of the four panels a click handler that opens StockByIndustryName_Activity for
	 * that panel's industry, with RZRQ set to "yes". The name is read from the panel's TextView at
	 * click time, so it always matches the data shown last. While a name is still empty, the click
	 * does nothing. Each call from initRZRQDKBK sets the listeners again and replaces the earlier
	 * ones.
	 */
	private void bkListener(){
		dkbk1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String dkbk = dkbk_name_1.getText().toString();
				
				if(!TextUtils.isEmpty(dkbk)){
					Intent intenttwo = new Intent(getActivity(), StockByIndustryName_Activity.class);
					intenttwo.putExtra("INDUSTRYNAME", dkbk);
					intenttwo.putExtra("RZRQ", "yes");
					getActivity().startActivity(intenttwo);
				}
				
			}
		});
		dkbk2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String dkbk = dkbk_name_2.getText().toString();
				
				if(!TextUtils.isEmpty(dkbk)){
					Intent intenttwo = new Intent(getActivity(), StockByIndustryName_Activity.class);
					intenttwo.putExtra("INDUSTRYNAME", dkbk);
					intenttwo.putExtra("RZRQ", "yes");
					getActivity().startActivity(intenttwo);
				}
				
			}
		});
		dkbk3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String dkbk = dkbk_name_3.getText().toString();
				
				if(!TextUtils.isEmpty(dkbk)){
					Intent intenttwo = new Intent(getActivity(), StockByIndustryName_Activity.class);
					intenttwo.putExtra("INDUSTRYNAME", dkbk);
					intenttwo.putExtra("RZRQ", "yes");
					getActivity().startActivity(intenttwo);
				}
				
			}
		});
		dkbk4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String dkbk = dkbk_name_4.getText().toString();
				
				if(!TextUtils.isEmpty(dkbk)){
					Intent intenttwo = new Intent(getActivity(), StockByIndustryName_Activity.class);
					intenttwo.putExtra("INDUSTRYNAME", dkbk);
					intenttwo.putExtra("RZRQ", "yes");
					getActivity().startActivity(intenttwo);
				}
				
			}
		});
		
		
	}
	
	PullToRefreshListView pulltorefreshlistview;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frame_quotation_margin_stock_tabrz_layout, container, false);
		// Stored here because onViewCreated, which runs after this method, uses appContext
		// straight away to inflate the header and the footer.
		appContext = (AppContext) getActivity().getApplication();
		return view;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Starts Umeng page tracking under this name; onPause ends the same page name, so the two
		// calls stay paired.
		MobclickAgent.onPageStart("StockQuotationRZRQScreen");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("StockQuotationRZRQScreen");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Inflated without a parent because the list owns it once addHeaderView attaches it.
		headerView = LayoutInflater.from(appContext).inflate(
				R.layout.item_quotation_margin_stock_listview_header, null);
		
		RelativeLayout quotation_margin_more = (RelativeLayout)headerView.findViewById(R.id.quotation_margin_more);
		
		// The header's "more" row opens IndustryDKBKMore_Activity.
		quotation_margin_more.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(appContext,IndustryDKBKMore_Activity.class);
				startActivity(intent);
			}
		});
		

		
		
		
		//多空板块
        dkbk_name_1 = (TextView)headerView.findViewById(R.id.dkbk_name_1);
        dkbk_drrz_1 = (TextView)headerView.findViewById(R.id.dkbk_drrz_1);
        dkbk_drrz_per_1 = (TextView)headerView.findViewById(R.id.dkbk_drrz_per_1);
        dkbk_drrq_1 = (TextView)headerView.findViewById(R.id.dkbk_drrq_1);
        dkbk_drrq_per_1 = (TextView)headerView.findViewById(R.id.dkbk_drrq_per_1);
        dkbk_zje_1 = (TextView)headerView.findViewById(R.id.dkbk_zje_1);
        dkbk_zje_per_1 = (TextView)headerView.findViewById(R.id.dkbk_zje_per_1);
        
        dkbk_name_2 = (TextView)headerView.findViewById(R.id.dkbk_name_2);
        dkbk_drrz_2 = (TextView)headerView.findViewById(R.id.dkbk_drrz_2);
        dkbk_drrz_per_2 = (TextView)headerView.findViewById(R.id.dkbk_drrz_per_2);
        dkbk_drrq_2 = (TextView)headerView.findViewById(R.id.dkbk_drrq_2);
        dkbk_drrq_per_2 = (TextView)headerView.findViewById(R.id.dkbk_drrq_per_2);
        dkbk_zje_2 = (TextView)headerView.findViewById(R.id.dkbk_zje_2);
        dkbk_zje_per_2 = (TextView)headerView.findViewById(R.id.dkbk_zje_per_2);
        
        dkbk_name_3 = (TextView)headerView.findViewById(R.id.dkbk_name_3);
        dkbk_drrz_3 = (TextView)headerView.findViewById(R.id.dkbk_drrz_3);
        dkbk_drrz_per_3 = (TextView)headerView.findViewById(R.id.dkbk_drrz_per_3);
        dkbk_drrq_3 = (TextView)headerView.findViewById(R.id.dkbk_drrq_3);
        dkbk_drrq_per_3 = (TextView)headerView.findViewById(R.id.dkbk_drrq_per_3);
        dkbk_zje_3 = (TextView)headerView.findViewById(R.id.dkbk_zje_3);
        dkbk_zje_per_3 = (TextView)headerView.findViewById(R.id.dkbk_zje_per_3);
        
        dkbk_name_4 = (TextView)headerView.findViewById(R.id.dkbk_name_4);
        dkbk_drrz_4 = (TextView)headerView.findViewById(R.id.dkbk_drrz_4);
        dkbk_drrz_per_4 = (TextView)headerView.findViewById(R.id.dkbk_drrz_per_4);
        dkbk_drrq_4 = (TextView)headerView.findViewById(R.id.dkbk_drrq_4);
        dkbk_drrq_per_4 = (TextView)headerView.findViewById(R.id.dkbk_drrq_per_4);
        dkbk_zje_4 = (TextView)headerView.findViewById(R.id.dkbk_zje_4);
        dkbk_zje_per_4 = (TextView)headerView.findViewById(R.id.dkbk_zje_per_4);
        
        // The four clickable panel containers; bkListener attaches their handlers once data has
        // been applied.
        dkbk1 = (LinearLayout)headerView.findViewById(R.id.dkbk1);
        dkbk2 = (LinearLayout)headerView.findViewById(R.id.dkbk2);
        dkbk3 = (LinearLayout)headerView.findViewById(R.id.dkbk3);
        dkbk4 = (LinearLayout)headerView.findViewById(R.id.dkbk4);
		

		loadingView = LayoutInflater.from(appContext).inflate(
				R.layout.item_quotation_loading, null);
		pulltorefreshlistview = (PullToRefreshListView) view.findViewById(R.id.quotation_margin_stock_dkzs_Pulllv);
		listview_dkzs = pulltorefreshlistview.getRefreshableView();
		dkzs_adapter = new DkZs_Adapter(
				appContext,lists);
		// Header added as not selectable, so taps on it do not reach the item click listener.
		listview_dkzs.addHeaderView(headerView, null, false);
		// The footer is added before setAdapter so that ListView wraps the adapter and footers can
		// be added and removed later. It is then removed at once, so the loading row appears only
		// when initRZRQZSPH adds it back for a page that is not the last.
		listview_dkzs.addFooterView(loadingView);
		listview_dkzs.setAdapter(dkzs_adapter);
		listview_dkzs.removeFooterView(loadingView);
		// The first load is treated as a refresh, so the cached first page is shown at once and
		// then replaced by the network page.
		initData(PageSize, 1, where, orderBy, true);

		initListener();
		
		// Pulling down starts again from page 1. Because isRefresh is true, initRZRQZSPH clears
		// the old rows before it adds the new ones.
		pulltorefreshlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

			@Override
			public void onRefresh() {
				//刷新
				
					PageSize =20;
					PageIndex = 1;
					initData(PageSize, PageIndex, where, orderBy, true);
			}
		});
	}

	/**
	 * Loads the header panels and one ranking page. Cached results are applied first, when the
	 * fragment is attached. Then, if the device is online, both requests are sent.
	 * Scroll-triggered calls therefore fetch the header panels again, along with the next ranking
	 * page. pageIndex and isRefresh are final so the callback below can read them.
	 */
	final void initData(final int pageSize, final int pageIndex,
			final String where, final String orderBy, final boolean isRefresh) {
		// When the fragment is detached, the cached data is skipped but the requests below are
		// still sent; their callbacks run the same checks before they touch any view.
		if (getActivity() == null || getActivity().isFinishing()
				|| !isAdded()) {
		} else {
			ACache mCache=ACache.get(appContext);
			Stock_ObjArrayResult rzrq_dkbk_con = (Stock_ObjArrayResult) mCache.getAsObject("rzrqduokongbankuai");
			if(rzrq_dkbk_con!=null){
				initRZRQDKBK(rzrq_dkbk_con);
			}
			
			// This key holds only the first ranking page, so it stands in only on a refresh.
			Stock_ObjArrayResult rzrq_zspm_con = (Stock_ObjArrayResult) mCache.getAsObject("rzrqzoushipaihang");
			if(rzrq_zspm_con!=null && isRefresh){
				initRZRQZSPH(pageIndex, isRefresh, rzrq_zspm_con);
			}
		}

		if (appContext.NetConnect()) {
			// The header panels are requested with an empty filter and sorted by ZJE descending.
			// The result replaces the cached copy and is drawn right away.
			appContext.RZRQDuokongBankuai("","ZJE desc").setDataDownloadListener(
					new StockApiLoadObjArrayResultListener() {

						@Override
						public void loadObjArrayResult(Stock_ObjArrayResult result) {
							if (getActivity() == null
									|| getActivity().isFinishing()
									|| result == null || !isAdded()) {

							} else {
								ACache mCache=ACache.get(appContext);
								mCache.put("rzrqduokongbankuai", result);
								initRZRQDKBK(result);
							}
						}
					});
			
			// The ranking request uses the paging and sort values passed in. Results are applied
			// only while the fragment is still attached and the result is not null.
			appContext.RZRQZoushiPaihang(pageSize, pageIndex, where, orderBy).setDataDownloadListener(
					new StockApiLoadObjArrayResultListener() {

						@Override
						public void loadObjArrayResult(
								Stock_ObjArrayResult result) {
							if (getActivity() == null
									|| getActivity().isFinishing()
									|| result == null || !isAdded()) {

							} else {
								ACache mCache=ACache.get(appContext);
								// Only the first page is cached, which matches the refresh-only
								// use of the cache in initData.
								if (pageIndex == 1) {
									mCache.put("rzrqzoushipaihang", result);
								}
								initRZRQZSPH(pageIndex, isRefresh, result);
							}
							// Runs for every ranking response, even a dropped one, so paging can
							// be retried and the pull-to-refresh indicator always stops.
							isLoading = false;
							pulltorefreshlistview.onRefreshComplete();
						}
					});
		} else {
			// When offline, no reply will come, so the loading flag and the refresh indicator are
			// reset here instead.
			isLoading = false;
			pulltorefreshlistview.onRefreshComplete();
		}
	}
	
	private void initListener() {
		listview_dkzs.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				// Loads the next page when fewer rows are shown than the server reports, the last
				// adapter position (header and footer included) is visible, and no request is
				// running. Example: totalsize 45, lists holds 20 and the bottom is reached, so
				// page 2 is requested. At 45 rows the first test fails and scrolling stops
				// loading.
				if (lists.size() < totalsize
						&& firstVisibleItem + visibleItemCount == totalItemCount
						&& isLoading == false) {
					isLoading = true;
					initData(PageSize, PageIndex, where, orderBy, false);
				}
			}
		});
		
		// Opens DetailActivity with the tapped stock's code and name. getItemAtPosition accounts
		// for the header row, so position maps to the right entry in lists.
		listview_dkzs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				Intent intent = new Intent(getActivity(),
						DetailActivity.class);
				Stock_Obj stock_obj = (Stock_Obj) parent.getItemAtPosition(position);
				
				intent.putExtra("CODE", stock_obj.getCode());
				intent.putExtra("NAME", stock_obj.getName());
				startActivity(intent);
			}
		});


	}

//	更新多空板块
	final void initRZRQDKBK(Stock_ObjArrayResult rzrq_dkbk_con) {
		// This local list shadows the lists field. The method reads entries 0 to 3, so a response
		// with fewer than four entries throws IndexOutOfBoundsException.
		List<Stock_Obj> lists = rzrq_dkbk_con.getR1();
		Stock_Obj dkbk1_obj = lists.get(0),dkbk2_obj = lists.get(1),dkbk3_obj = lists.get(2),dkbk4_obj = lists.get(3);
		
		dkbk_name_1.setText(dkbk1_obj.getIndustryName());
		dkbk_drrz_1.setText(nuble(dkbk1_obj.getDRRZ()));
		
		// Every percentage string is parsed as a float, so a null or non-numeric value throws.
		// Each block below follows the same rule: positive gets the quotation_R color and a "+",
		// negative gets quotation_G and keeps its own "-", zero gets quotation_B and a "+".
		// Example: "1.5" shows "+1.5%", "-0.3" shows "-0.3%", "0" shows "+0%".
		String dkbk1_drrz_per = dkbk1_obj.getDRRZPer();
		float per = Float.parseFloat(dkbk1_drrz_per);
		
		if(per>0){
			dkbk_drrz_per_1.setTextColor(getResources().getColor(R.color.quotation_R));
			dkbk1_drrz_per = "+"+dkbk1_drrz_per;	
		}else if(per<0){
			dkbk_drrz_per_1.setTextColor(getResources().getColor(R.color.quotation_G));
		}else{
			dkbk_drrz_per_1.setTextColor(getResources().getColor(R.color.quotation_B));
			dkbk1_drrz_per = "+"+dkbk1_drrz_per;
		}
		
		dkbk_drrz_per_1.setText(dkbk1_drrz_per+"%");
		
		dkbk_drrq_1.setText(nuble(dkbk1_obj.getDRRQ()));
		String dkbk1_drrq_per = dkbk1_obj.getDRRQPer();
		float per1 = Float.parseFloat(dkbk1_drrq_per);
		if(per1>0){
			dkbk_drrq_per_1.setTextColor(getResources().getColor(R.color.quotation_R));
			dkbk1_drrq_per = "+"+dkbk1_drrq_per;	
		}else if(per1<0){
			dkbk_drrq_per_1.setTextColor(getResources().getColor(R.color.quotation_G));
		}else{
			dkbk_drrq_per_1.setTextColor(getResources().getColor(R.color.quotation_B));
			dkbk1_drrq_per = "+"+dkbk1_drrq_per;
		}
		dkbk_drrq_per_1.setText(dkbk1_drrq_per+"%");
		
		// ZJE follows the same pattern: nuble formats the amount, and the percentage is colored
		// and signed as above.
		dkbk_zje_1.setText(nuble(dkbk1_obj.getZJE()));
		
		String dkbk1_zje_per = dkbk1_obj.getZJEPer();
		float per2 = Float.parseFloat(dkbk1_zje_per);
		if(per2>0){
			dkbk_zje_per_1.setTextColor(getResources().getColor(R.color.quotation_R));
			dkbk1_zje_per = "+"+dkbk1_zje_per;	
		}else if(per2<0){
			dkbk_zje_per_1.setTextColor(getResources().getColor(R.color.quotation_G));
		}else{
			dkbk_zje_per_1.setTextColor(getResources().getColor(R.color.quotation_B));
			dkbk1_zje_per = "+"+dkbk1_zje_per;
		}
		dkbk_zje_per_1.setText(dkbk1_zje_per+"%");
		
		
		
		// Panels 2 to 4 repeat the panel 1 steps with their own views and entries 1 to 3.
		dkbk_name_2.setText(dkbk2_obj.getIndustryName());
		dkbk_drrz_2.setText(nuble(dkbk2_obj.getDRRZ()));
		
		String dkbk2_drrz_per = dkbk2_obj.getDRRZPer();
		float per_dkbk2 = Float.parseFloat(dkbk2_drrz_per);
		
		if(per_dkbk2>0){
			dkbk_drrz_per_2.setTextColor(getResources().getColor(R.color.quotation_R));
			dkbk2_drrz_per = "+"+dkbk2_drrz_per;	
		}else if(per_dkbk2<0){
			dkbk_drrz_per_2.setTextColor(getResources().getColor(R.color.quotation_G));
		}else{
			dkbk_drrz_per_2.setTextColor(getResources().getColor(R.color.quotation_B));
			dkbk2_drrz_per = "+"+dkbk2_drrz_per;
		}
		
		dkbk_drrz_per_2.setText(dkbk2_drrz_per+"%");
		
		dkbk_drrq_2.setText(nuble(dkbk2_obj.getDRRQ()));
		String dkbk2_drrq_per = dkbk2_obj.getDRRQPer();
		per1 = Float.parseFloat(dkbk2_drrq_per);
		if(per1>0){
			dkbk_drrq_per_2.setTextColor(getResources().getColor(R.color.quotation_R));
			dkbk2_drrq_per = "+"+dkbk2_drrq_per;	
		}else if(per1<0){
			dkbk_drrq_per_2.setTextColor(getResources().getColor(R.color.quotation_G));
		}else{
			dkbk_drrq_per_2.setTextColor(getResources().getColor(R.color.quotation_B));
			dkbk2_drrq_per = "+"+dkbk2_drrq_per;
		}
		dkbk_drrq_per_2.setText(dkbk2_drrq_per+"%");
		
		dkbk_zje_2.setText(nuble(dkbk2_obj.getZJE()));
		
		String dkbk2_zje_per = dkbk2_obj.getZJEPer();
		float per_dkbk2_zje = Float.parseFloat(dkbk2_zje_per);
		if(per_dkbk2_zje>0){
			dkbk_zje_per_2.setTextColor(getResources().getColor(R.color.quotation_R));
			dkbk2_zje_per = "+"+dkbk2_zje_per;	
		}else if(per_dkbk2_zje<0){
			dkbk_zje_per_2.setTextColor(getResources().getColor(R.color.quotation_G));
		}else{
			dkbk_zje_per_2.setTextColor(getResources().getColor(R.color.quotation_B));
			dkbk2_zje_per = "+"+dkbk2_zje_per;
		}
		dkbk_zje_per_2.setText(dkbk2_zje_per+"%");
		
		
		
		dkbk_name_3.setText(dkbk3_obj.getIndustryName());
		dkbk_drrz_3.setText(nuble(dkbk3_obj.getDRRZ()));
		
		String dkbk3_drrz_per = dkbk3_obj.getDRRZPer();
		float per_dkbk3 = Float.parseFloat(dkbk3_drrz_per);
		
		if(per_dkbk3>0){
			dkbk_drrz_per_3.setTextColor(getResources().getColor(R.color.quotation_R));
			dkbk3_drrz_per = "+"+dkbk3_drrz_per;	
		}else if(per_dkbk3<0){
			dkbk_drrz_per_3.setTextColor(getResources().getColor(R.color.quotation_G));
		}else{
			dkbk_drrz_per_3.setTextColor(getResources().getColor(R.color.quotation_B));
			dkbk3_drrz_per = "+"+dkbk3_drrz_per;
		}
		
		dkbk_drrz_per_3.setText(dkbk3_drrz_per+"%");
		
		dkbk_drrq_3.setText(nuble(dkbk3_obj.getDRRQ()));
		String dkbk3_drrq_per = dkbk3_obj.getDRRQPer();
		per1 = Float.parseFloat(dkbk3_drrq_per);
		if(per1>0){
			dkbk_drrq_per_3.setTextColor(getResources().getColor(R.color.quotation_R));
			dkbk3_drrq_per = "+"+dkbk3_drrq_per;	
		}else if(per1<0){
			dkbk_drrq_per_3.setTextColor(getResources().getColor(R.color.quotation_G));
		}else{
			dkbk_drrq_per_3.setTextColor(getResources().getColor(R.color.quotation_B));
			dkbk3_drrq_per = "+"+dkbk3_drrq_per;
		}
		dkbk_drrq_per_3.setText(dkbk3_drrq_per+"%");
		
		dkbk_zje_3.setText(nuble(dkbk3_obj.getZJE()));
		
		String dkbk3_zje_per = dkbk3_obj.getZJEPer();
		float per_dkbk3_zje = Float.parseFloat(dkbk3_zje_per);
		if(per_dkbk3_zje>0){
			dkbk_zje_per_3.setTextColor(getResources().getColor(R.color.quotation_R));
			dkbk3_zje_per = "+"+dkbk3_zje_per;	
		}else if(per_dkbk3_zje<0){
			dkbk_zje_per_3.setTextColor(getResources().getColor(R.color.quotation_G));
		}else{
			dkbk_zje_per_3.setTextColor(getResources().getColor(R.color.quotation_B));
			dkbk3_zje_per = "+"+dkbk3_zje_per;
		}
		dkbk_zje_per_3.setText(dkbk3_zje_per+"%");
		
		
		dkbk_name_4.setText(dkbk4_obj.getIndustryName());
		dkbk_drrz_4.setText(nuble(dkbk4_obj.getDRRZ()));
		
		String dkbk4_drrz_per = dkbk4_obj.getDRRZPer();
		float per_dkbk4 = Float.parseFloat(dkbk4_drrz_per);
		
		if(per_dkbk4>0){
			dkbk_drrz_per_4.setTextColor(getResources().getColor(R.color.quotation_R));
			dkbk4_drrz_per = "+"+dkbk4_drrz_per;	
		}else if(per_dkbk4<0){
			dkbk_drrz_per_4.setTextColor(getResources().getColor(R.color.quotation_G));
		}else{
			dkbk_drrz_per_4.setTextColor(getResources().getColor(R.color.quotation_B));
			dkbk4_drrz_per = "+"+dkbk4_drrz_per;
		}
		
		dkbk_drrz_per_4.setText(dkbk4_drrz_per+"%");
		
		dkbk_drrq_4.setText(nuble(dkbk4_obj.getDRRQ()));
		String dkbk4_drrq_per = dkbk4_obj.getDRRQPer();
		per1 = Float.parseFloat(dkbk4_drrq_per);
		if(per1>0){
			dkbk_drrq_per_4.setTextColor(getResources().getColor(R.color.quotation_R));
			dkbk4_drrq_per = "+"+dkbk4_drrq_per;	
		}else if(per1<0){
			dkbk_drrq_per_4.setTextColor(getResources().getColor(R.color.quotation_G));
		}else{
			dkbk_drrq_per_4.setTextColor(getResources().getColor(R.color.quotation_B));
			dkbk4_drrq_per = "+"+dkbk4_drrq_per;
		}
		dkbk_drrq_per_4.setText(dkbk4_drrq_per+"%");
		
		dkbk_zje_4.setText(nuble(dkbk4_obj.getZJE()));
		
		String dkbk4_zje_per = dkbk4_obj.getZJEPer();
		float per_dkbk4_zje = Float.parseFloat(dkbk4_zje_per);
		if(per_dkbk4_zje>0){
			dkbk_zje_per_4.setTextColor(getResources().getColor(R.color.quotation_R));
			dkbk4_zje_per = "+"+dkbk4_zje_per;	
		}else if(per_dkbk4_zje<0){
			dkbk_zje_per_4.setTextColor(getResources().getColor(R.color.quotation_G));
		}else{
			dkbk_zje_per_4.setTextColor(getResources().getColor(R.color.quotation_B));
			dkbk4_zje_per = "+"+dkbk4_zje_per;
		}
		dkbk_zje_per_4.setText(dkbk4_zje_per+"%");
		
		// Listeners are attached only after data has been drawn, although the empty-name check in
		// each handler would also cover a click that came earlier.
		bkListener();
		
	}
	//更新融资融券走势排行
	final void initRZRQZSPH(int pageIndex,boolean isRefrash,Stock_ObjArrayResult rzrq_zspm_con) {
		// Both the cached first page and the network first page arrive with isRefresh true, so
		// clearing here keeps the second from adding duplicate rows.
		if(isRefrash){
			lists.clear();	
		}
		// Stores the server's total so that the scroll listener can compare it with lists.size().
		totalsize = rzrq_zspm_con.getCount();
		List<Stock_Obj> list = rzrq_zspm_con.getR1();
		lists.addAll(list);
		// The footer count check stops a second loading footer from being added when page 1 is
		// applied twice, once from the cache and once from the network.
		if(pageIndex==1 && listview_dkzs.getFooterViewsCount()==0){
			listview_dkzs.addFooterView(loadingView, null, false);
		}
		// Example: count 45, page 1 of 20 rows leaves 20 < 45, so the footer stays; page 3 brings
		// lists to 45, so it is removed. An empty result set (count 0) also removes it.
		if (lists.size() >= totalsize || totalsize==0) {
			listview_dkzs.removeFooterView(loadingView);
		}
		if(lists.size()==totalsize){
			listview_dkzs.removeFooterView(loadingView);
		}
		// The page after the one applied: after loading page 1, the next scroll requests page 2.
		PageIndex = pageIndex + 1;
		
		// The adapter redraws from lists, which now holds the new rows.
		dkzs_adapter.notifyDataSetChanged();
		// Clearing the flag here reopens scroll-triggered loading once a page has been applied.
		isLoading = false;
		
	}
	
	/**
	 * Formats a numeric string with at most two decimals and inserts thousands commas when the
	 * integer part has 4 to 7 characters. Example: "1234567.891" becomes "1234567.89" and then
	 * "1,234,567.89", and "12345" becomes "12,345". Longer or shorter integer parts are returned
	 * as DecimalFormat produced them. A null or non-numeric value throws from parseDouble.
	 */
	private String nuble(String value) {
		String result = "";
		double a = Double.parseDouble(value);
		// "#.##" drops trailing zeros and rounds to two places, so 12.001 becomes "12" with no
		// dot. That is why the check below also accepts a formatted string without a dot as a
		// whole number.
		DecimalFormat fmt = new DecimalFormat("#.##");
		String f = fmt.format(a);// 预处理
		if (a == (int) a || !f.contains(".")) {
			if (f.length() == 7) {
				String strOne = f.substring(0, 1);
				String strFirst = f.substring(1, 4);
				String strSecond = f.substring(4, 7);
				result = strOne + "," + strFirst + "," + strSecond;
			}else if (f.length() == 6) {
				String strFirst = f.substring(0, 3);
				String strSecond = f.substring(3, 6);
				result = strFirst + "," + strSecond;
			} else if (f.length() == 5) {
				String strFirst = f.substring(0, 2);
				String strSecond = f.substring(2, 5);
				result = strFirst + "," + strSecond;
			} else if (f.length() == 4) {
				String strOne = f.substring(0, 1);
				String strFirst = f.substring(1, 4);
				result = strOne + "," + strFirst;
			}else{
				result = f;
			}
		}else{
			// The number has a fractional part: commas are inserted in the integer part only, and
			// the digits after the dot are appended unchanged.
			String[] array = f.split("\\.");
		
			if (array[0].length() == 7) {
				String strOne = array[0].substring(0, 1);
				String strFirst = array[0].substring(1, 4);
				String strSecond = array[0].substring(4, 7);
				result = strOne + "," + strFirst + "," + strSecond + "."+ array[1];
			}else if (array[0].length() == 6) {
				String strFirst = array[0].substring(0, 3);
				String strSecond = array[0].substring(3, 6);
				result = strFirst + "," + strSecond+ "."+ array[1];
			} else if (array[0].length() == 5) {
				String strFirst = array[0].substring(0, 2);
				String strSecond = array[0].substring(2, 5);
				result = strFirst + "," + strSecond + "."+ array[1];
			} else if (array[0].length() == 4) {
				String strOne = array[0].substring(0, 1);
				String strFirst = array[0].substring(1, 4);
				result = strOne + "," + strFirst +"."+array[1];
			}else{
				result = f;
			}
		}
		
		return result;

	}

	
	@Override
	public void onClick(View v) {

	}

}
