/*
 * Shows a paged, pull-to-refresh list of User_Obj records fetched with
 * appContext.GetStockTradeList for the stored user id and an order type read from the launching
 * intent's "dingdan" extra. onCreate builds the views, shows progress, requests the first page as
 * a refresh and then installs the listeners. Each response replaces the shared list on refresh or
 * appends to it otherwise, stores the server's total count, advances the PageIndex field and
 * clears isLoading. The scroll listener requests the next page once the last row is visible and
 * fewer items than the total are held. Item clicks open a detail screen chosen by the item's type
 * string and trade step, but only when orderType is 0.
 */
package com.calmevel.activity;

import android.app.Activity;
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
import com.calmevel.adapter.DingDan_Adapter;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.view.PullToRefreshBase;
import com.calmevel.view.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class DingDanMore_Activity extends Base_Activity{
	 /**
	  * Footer row shown under the list while more pages remain; it is added on the first page and
	  * removed once the list reaches the total.
	  */
	 View loadingView;
	 ListView lv;
	 PullToRefreshListView pullToRefreshListView;
	 DingDan_Adapter hotstock_adapter;
	 /**
	  * Total item count from the last response; it stays 0 until the first response arrives, so
	  * the scroll listener requests nothing before then.
	  */
	 int totalsize;
	 int PageSize=10;
	 /**
	  * 1-based index of the next page to request; it is incremented after each accepted response
	  * and reset to 1 by pull-to-refresh.
	  */
	 int PageIndex=1;
	 /**
	  * Set when a scroll-triggered request starts and cleared in the response callback, so scroll
	  * events during a request do not start another one.
	  */
	 boolean isLoading=false;
	 /**
	  * Backing list shared with DingDan_Adapter; it is changed in the response callback, followed
	  * by notifyDataSetChanged.
	  */
	 List<User_Obj> list=new ArrayList<User_Obj>();

	 /**
	  * Taken from the intent, then passed both to the request and to the adapter; clicks navigate
	  * only when it is 0.
	  */
	 int orderType=0;

		/**
		 * Parameters shadow the fields: the PageIndex argument is the page being loaded and
		 * decides the footer handling, while the field is advanced separately; the user id is null
		 * when none is stored.
		 */
		private void getHotStock(final int PageSize,final int PageIndex,final boolean isRefresh) {
			String userId=PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences", MODE_PRIVATE, "id", null);
			if (appContext.NetConnect()) {
				
					appContext.GetStockTradeList(userId, orderType,PageSize, PageIndex).setDataDownloadListener(new UserApiLoadObjArrayResultListener() {
						
						public void loadObjArrayResult(User_ObjArrayResult objresult) {
							// A dropped result still reaches the cancelProgress and
							// onRefreshComplete calls below.
							if(!DingDanMore_Activity.this.isFinishing() && objresult!=null){
								// A refresh replaces the contents instead of appending to them.
								if(isRefresh){
									list.clear();
								}
								totalsize=objresult.getCount();
								List<User_Obj> listObj = objresult.getR1();
								list.addAll(listObj);
								// The footer-count check keeps the first page from adding the
								// loading footer twice.
								if(PageIndex==1){
									if(lv.getFooterViewsCount()==0)
										lv.addFooterView(loadingView,null, false);
								}
								
								// Example with totalsize 25 and pages of 10: after page 1 the list
								// holds 10 and the footer stays; after page 3 it holds 25 and the
								// footer is removed. A total of 0 removes it at once.
								if(list.size()>=totalsize||totalsize==0) {
									lv.removeFooterView(loadingView);
								}
								if(list.size()==totalsize){
									 lv.removeFooterView(loadingView);
								 }
								// Advances the field rather than the parameter, so the next scroll
								// request asks for the following page.
								DingDanMore_Activity.this.PageIndex++;
								hotstock_adapter.notifyDataSetChanged();
								
								isLoading=false;

							}
							// Runs on every callback, so the spinner and pull indicator stop even
							// when the result was ignored.
							appContext.cancelProgress();
							pullToRefreshListView.onRefreshComplete();
						
						}
					});

				
			}
	
			
		}
		/**
		 * Without a connection no request is made, and the progress and refresh indicators are
		 * stopped at once.
		 */
		public void initDat(int PageSize,int PageIndex,boolean isRefresh) {
			super.initData();
		
			if (appContext.NetConnect()) {			
				getHotStock(PageSize,PageIndex,isRefresh);
			} else {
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
					
		
					// Requests happen only while fewer items are held than the server reported.
					if (list.size() < totalsize){

					// The last visible position reaching totalItemCount means the bottom is on
					// screen; the count includes the footer, e.g. 10 rows plus footer give 11, so
					// first 5 plus 6 visible triggers.
					if(firstVisibleItem + visibleItemCount == totalItemCount) {
				        if(!isLoading){
					        isLoading=true;
					        	initDat(PageSize,PageIndex,false);	
						}

					}}
					
				}
			});
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					
					// For any orderType other than 0 clicks do nothing.
					if(orderType==0){
						User_Obj item=(User_Obj) parent.getItemAtPosition(position);
						String ntype=item.getType();
						int tradeStep=item.getTradeStep();
						String OrderNum=item.getOrderNum();
						String Type=item.getTradeType();
						
						// The type string picks the screen family and tradeStep the screen; pairs
						// not listed here start nothing. Types 4, 6, 7 and 8 react only at step 2,
						// type 5 uses different screens for steps 2 and 3, and types 9 to 15 open
						// the same screen at steps 1 and 2.
						if (TextUtils.equals("4",ntype)){
							
							if (tradeStep==2){
								Intent intents=new Intent(appContext, TO_dishi3_Activity.class);
								intents.putExtra("ONUM", OrderNum);
								intents.putExtra("TYPE", Type);
								startActivity(intents);
							}
							
						}else if(TextUtils.equals("5",ntype)){
							
							if (tradeStep==2){
								Intent intents=new Intent(appContext, TO_difou3_Activity.class);
								intents.putExtra("ONUM", OrderNum);
								intents.putExtra("TYPE", Type);
								startActivity(intents);
							}
							
							if (tradeStep==3){
								Intent intents=new Intent(appContext, TO_difou4_Activity.class);
								intents.putExtra("ONUM", OrderNum);
								intents.putExtra("TYPE", Type);
								startActivity(intents);
							}

							
						}else if(TextUtils.equals("6",ntype)){
							
							if (tradeStep==2){
								Intent intents=new Intent(appContext, TO_gaoshi3_Activity.class);
								intents.putExtra("ONUM", OrderNum);
								intents.putExtra("TYPE", Type);
								startActivity(intents);
							}
							
						}else if(TextUtils.equals("7",ntype)){
							
							if (tradeStep==2){
								Intent intents=new Intent(appContext, TO_gaofou3_Activity.class);
								intents.putExtra("ONUM", OrderNum);
								intents.putExtra("TYPE", Type);
								startActivity(intents);
							}
							
						}else if(TextUtils.equals("8",ntype)){				
							if (tradeStep==2){
								Intent intents=new Intent(appContext, ZhongCangGuPiao3_Activity.class);
								intents.putExtra("ONUM", OrderNum);
								intents.putExtra("TYPE", Type);
								startActivity(intents);
							}
							
						}else if(TextUtils.equals("15",ntype)){
							if(tradeStep==1){
								Intent intents=new Intent(appContext, KZYAF2_Activity.class);
								intents.putExtra("ONUM", OrderNum);
								intents.putExtra("TYPE", Type);
								startActivity(intents);
							}
							if (tradeStep==2){
								Intent intents=new Intent(appContext, KZYAF2_Activity.class);
								intents.putExtra("ONUM", OrderNum);
								intents.putExtra("TYPE", Type);
								startActivity(intents);
							}
							
						}else if(TextUtils.equals("14",ntype)){
							if(tradeStep==1){
								Intent intents=new Intent(appContext, JueDuiShouYi2_Activity.class);
								intents.putExtra("ONUM", OrderNum);
								intents.putExtra("TYPE", Type);
								startActivity(intents);
							}
							if (tradeStep==2){
								Intent intents=new Intent(appContext, JueDuiShouYi2_Activity.class);
								intents.putExtra("ONUM", OrderNum);
								intents.putExtra("TYPE", Type);
								startActivity(intents);
							}
							
						}else if(TextUtils.equals("13",ntype)){
							if(tradeStep==1){
								// Types 13 and 12 also pass price as "JIAGE" and amount as
								// "COUNT"; type 13 does so only at step 1, and type 11 passes only
								// "COUNT".
								Intent intents=new Intent(appContext, TaoLi2_Acitivity.class);
								intents.putExtra("ONUM", OrderNum);
								intents.putExtra("TYPE", Type);
								intents.putExtra("JIAGE", item.getTradingPrice());
								intents.putExtra("COUNT", item.getTradingAmount());
								startActivity(intents);
							}
							if (tradeStep==2){
								Intent intents=new Intent(appContext, TaoLi2_Acitivity.class);
								intents.putExtra("ONUM", OrderNum);
								intents.putExtra("TYPE", Type);
								startActivity(intents);
							}
							
						}else if(TextUtils.equals("12",ntype)){
							if(tradeStep==1){
								Intent intents=new Intent(appContext, DuiChong2_Activity.class);
								intents.putExtra("ONUM", OrderNum);
								intents.putExtra("TYPE", Type);
								intents.putExtra("JIAGE", item.getTradingPrice());
								intents.putExtra("COUNT", item.getTradingAmount());
								startActivity(intents);
							}
							if (tradeStep==2){
								Intent intents=new Intent(appContext, DuiChong2_Activity.class);
								intents.putExtra("ONUM", OrderNum);
								intents.putExtra("TYPE", Type);
								intents.putExtra("JIAGE", item.getTradingPrice());
								intents.putExtra("COUNT", item.getTradingAmount());
								startActivity(intents);
							}
							
						}else if(TextUtils.equals("11",ntype)){
							if(tradeStep==1){
								Intent intents=new Intent(appContext, FeiBiao2_Activity.class);
								intents.putExtra("ONUM", OrderNum);
								intents.putExtra("TYPE", Type);
								intents.putExtra("COUNT", item.getTradingAmount());
								startActivity(intents);
							}
							if (tradeStep==2){
								Intent intents=new Intent(appContext, FeiBiao2_Activity.class);
								intents.putExtra("ONUM", OrderNum);
								intents.putExtra("TYPE", Type);
								intents.putExtra("COUNT", item.getTradingAmount());
								startActivity(intents);
							}
							
						}else if(TextUtils.equals("9",ntype)){
							if (tradeStep==2){
								Intent intents=new Intent(appContext, DaXin_ManHu3_Activity.class);
								intents.putExtra("ONUM", OrderNum);
								intents.putExtra("TYPE", Type);
								startActivity(intents);
							}
							
							if (tradeStep==1){
								Intent intents=new Intent(appContext, DaXin_ManHu3_Activity.class);
								intents.putExtra("ONUM", OrderNum);
								intents.putExtra("TYPE", Type);
								startActivity(intents);
							}
							
						}else if(TextUtils.equals("10",ntype)){
							if (tradeStep==2){
								Intent intents=new Intent(appContext, DaXin_ManShen3_Activity.class);
								intents.putExtra("ONUM", OrderNum);
								intents.putExtra("TYPE", Type);
								startActivity(intents);
							}
							
							if (tradeStep==1){
								Intent intents=new Intent(appContext, DaXin_ManShen3_Activity.class);
								intents.putExtra("ONUM", OrderNum);
								intents.putExtra("TYPE", Type);
								startActivity(intents);
							}
							
						}

					}
							
				}

				
			});
		}

		@Override
		public void initView(Activity activity) {
			// Adding the footer before setAdapter and removing it right after lets the ListView
			// wrap its adapter, so the response callback can add the footer later; older platform
			// versions reject addFooterView after setAdapter.
			super.initView(activity);
			setTitleLeftImageBack();
			setTitle("待处理策略订单", false);
			pullToRefreshListView=(PullToRefreshListView) activity.findViewById(R.id.Hot_listview);
			loadingView = LayoutInflater.from(appContext).inflate(R.layout.listview_footview, null);
			lv=pullToRefreshListView.getRefreshableView();
			hotstock_adapter=new DingDan_Adapter(appContext,list,orderType);
			lv.addFooterView(loadingView);
			lv.setAdapter(hotstock_adapter);
			lv.removeFooterView(loadingView);
			
			pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
				
				@Override
				public void onRefresh() {
					
					// Pull-to-refresh reloads from page 1 with 20 items per page; because the
					// field changes, later scroll pages also use 20.
					PageSize=20;
					PageIndex=1;	
					appContext.showProgress(DingDanMore_Activity.this);
					initDat(PageSize, PageIndex, true);
					
				}
			});
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Read before initView, because the adapter created there receives orderType.
			orderType=getIntent().getIntExtra("dingdan", 0);
			setContentView(R.layout.dingdanmore);
			// initView must precede initDat, since the response callback uses lv, the adapter and
			// the pull-to-refresh view.
			initView(this);
			appContext.showProgress(this);
			initDat(PageSize,PageIndex,true);
			initListener();
		}
		
		

}
