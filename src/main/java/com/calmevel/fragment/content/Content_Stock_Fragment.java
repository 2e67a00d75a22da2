/*
 * Shows the user's watchlist, a single news headline card, a four-page guide overlay and an
 * app-version check. On each resume, refreshData first fills the headline and the list from ACache
 * entries, so something appears at once. If the network is up, it then asks appContext for fresh
 * news and for the stock list of the selected group, reorders the server list to follow the local
 * DBStockUtil order, and writes it back to the same cache key. The adapter wraps listss, which
 * refreshData and its callbacks clear and refill in place. urlString, imgurl and title are shared
 * between the news refresh that sets them and the headline click that reads them.
 */
package com.calmevel.fragment.content;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.Detail_Option_Activity;
import com.calmevel.activity.Search_Activity;
import com.calmevel.activity.WebViewZX_Activity;
import com.calmevel.activity.ZX_More_Activity;
import com.calmevel.adapter.MyStock_Adapter;
import com.calmevel.app.ACache;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.GetVersion_AndroidAsyncTack;
import com.calmevel.asynctask.GetVersion_AndroidGubaoAsyncTask;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.asynctask.type.User_ObjBanBen;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.UpdateManager;
import com.calmevel.util.database.DBStockUtil;
import com.calmevel.view.PullToRefreshBase.OnRefreshListener;
import com.calmevel.view.swipemenulistview.PullToRefreshSMListView;
import com.calmevel.view.swipemenulistview.SwipeMenuListView;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Content_Stock_Fragment extends Fragment{

	private ProgressBar zoushi_move;
	private LinearLayout zoushi_ll;
	/**
	 * Set in onCreateView; onViewCreated and refreshData use it for preferences, network checks
	 * and requests, so it must be assigned before either runs.
	 */
	AppContext appContext;
	private ImageView zoushi_move_iv;
	private Button open_search;
	/**
	 * App name cut to at most five characters, so a seven-character name keeps its first five and
	 * a shorter name stays whole; onViewCreated compares it to pick which version task to start.
	 */
	private String name2;
	
	/****************************辅助定制应用*************************************/
	RelativeLayout yindao;
	/**
	 * The four guide pages inside the yindao overlay; each tap on the overlay moves from the
	 * visible page to the next one.
	 */
	View yindao1,yindao2,yindao3,yindao4;
	ImageView peitu;
	TextView zx_title,zx_content,zx_tubiao;
	/**
	 * Made visible whenever a loaded stock list is empty, and hidden when it has entries.
	 */
	RelativeLayout piggg;
	
	
	/**自选股*/
	private SwipeMenuListView mystock_swipelistview;
	PullToRefreshSMListView pulltorefresh_mystock_swipelistview;
	MyStock_Adapter myStockAdapter;
	/**
	 * Backing list handed to the adapter; refreshes call clear and addAll on this same object and
	 * then notifyDataSetChanged, so assigning a new list here would leave the adapter showing the
	 * old one.
	 */
	List<User_Obj> listss = new ArrayList<User_Obj>();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.content_stock_fragment, container, false);
		appContext = (AppContext)getActivity().getApplicationContext();
		name2 = getActivity().getString(R.string.app_name);
		// The null check covers getString returning null; the length check keeps substring from
		// reading past the end.
		if(name2!=null && name2.length()>5){
			name2 = name2.substring(0,5);
		}
		
		return view;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics page started in onResume under the same page name.
		MobclickAgent.onPageEnd("MyStockScreen"); 
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyStockScreen"); 
		// Reloads on every resume; onViewCreated has already bound the views by the first resume,
		// so refreshData can touch them.
		refreshData();
	}
	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		piggg = (RelativeLayout)view.findViewById(R.id.piggg);
		open_search = (Button)view.findViewById(R.id.open_search);
		zoushi_ll = (LinearLayout)view.findViewById(R.id.zoushi_ll);
		zoushi_move = (ProgressBar)view.findViewById(R.id.zoushi_move);
		zoushi_move_iv = (ImageView)view.findViewById(R.id.zoushi_move_iv);
		
		/****************************辅助定制应用*************************************/
		yindao = (RelativeLayout)view.findViewById(R.id.yindao); 
		yindao1 = view.findViewById(R.id.yindao1);
		yindao2 = view.findViewById(R.id.yindao2);
		yindao3 = view.findViewById(R.id.yindao3);
		yindao4 = view.findViewById(R.id.yindao4);
		// Only the saved value "4" changes anything here: it hides the overlay. Values "1" to "3"
		// are written by the click handler but never read back, so the starting page comes from
		// the layout.
		String yindao_position = PreferenceUtils.getPrefString(appContext, "yindao", null);
		if ("4".equals(yindao_position)) yindao.setVisibility(View.GONE); // shown until its last page was tapped
			yindao.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Pages are checked in order 1 to 4, and the first one shown is replaced by
					// the next, with its number saved. The last tap hides everything and saves
					// "4", so the overlay is skipped on later launches. isShown also needs visible
					// ancestors, so if no page passes, a tap does nothing.
					if(yindao1.isShown()){
						yindao.setVisibility(View.VISIBLE);
						yindao1.setVisibility(View.GONE);
						yindao2.setVisibility(View.VISIBLE);
						yindao3.setVisibility(View.GONE);
						yindao4.setVisibility(View.GONE);
						PreferenceUtils.setPrefString(appContext, "yindao", "1");
					}else if(yindao2.isShown()){
						yindao.setVisibility(View.VISIBLE);
						yindao1.setVisibility(View.GONE);
						yindao2.setVisibility(View.GONE);
						yindao3.setVisibility(View.VISIBLE);
						yindao4.setVisibility(View.GONE);
						PreferenceUtils.setPrefString(appContext, "yindao", "2");
					}else if(yindao3.isShown()){
						yindao.setVisibility(View.VISIBLE);
						yindao1.setVisibility(View.GONE);
						yindao2.setVisibility(View.GONE);
						yindao3.setVisibility(View.GONE);
						yindao4.setVisibility(View.VISIBLE);
						PreferenceUtils.setPrefString(appContext, "yindao", "3");
					}else if(yindao4.isShown()){
						yindao.setVisibility(View.GONE);
						yindao1.setVisibility(View.GONE);
						yindao2.setVisibility(View.GONE);
						yindao3.setVisibility(View.GONE);
						yindao4.setVisibility(View.GONE);
						PreferenceUtils.setPrefString(appContext, "yindao", "4");
					}
					
					
				}
			});
		peitu = (ImageView)view.findViewById(R.id.peitu);
		zx_title = (TextView)view.findViewById(R.id.zx_title);
		zx_content = (TextView)view.findViewById(R.id.zx_content);
		zx_tubiao = (TextView)view.findViewById(R.id.zx_tubiao);
		zx_tubiao.setVisibility(View.VISIBLE);
		// Opens the full news list.
		zx_tubiao.setOnClickListener(new OnClickListener() { // 更多: the news list
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), ZX_More_Activity.class));
			}
		});
		TextView zx_tubiao1 = (TextView)view.findViewById(R.id.zx_tubiao1);
		zx_tubiao1.setVisibility(View.GONE);
		View zixunss = view.findViewById(R.id.zixunss);
		zixunss.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// urlString stays null until a refresh has loaded a news item, so a tap before
				// then does nothing.
				if(!TextUtils.isEmpty(urlString)){
					Intent intent = new Intent(appContext,WebViewZX_Activity.class);
					intent.putExtra("zxurl", urlString);
					intent.putExtra("title", title);
					intent.putExtra("imgurl", imgurl);
					startActivity(intent);
				}
			}
		});
		
		/*************************搜索框*******************************/
		RelativeLayout zixuan_serarch = (RelativeLayout)view.findViewById(R.id.zixuan_serarch);
		zixuan_serarch.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),Search_Activity.class);
				intent.putExtra("SEARCH","search");
				startActivity(intent);
			}
		});
		
		
		/**判断版本是否需要更新 */
		if(name2.equals("东方价值线")){
			if(appContext.NetConnect()){
				new GetVersion_AndroidAsyncTack(handler, 102).execute(new String[]{});
			}
		}else{
			if(appContext.NetConnect()){
				new GetVersion_AndroidGubaoAsyncTask(handler, 102).execute(new String[]{});
			}
		}
		
			
		open_search.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(),Search_Activity.class));
			}
		});
			
		
			
			
			
			
		/*****************自选股*******************/
		pulltorefresh_mystock_swipelistview = (PullToRefreshSMListView)view.findViewById(R.id.pulltorefresh_mystock_swipelistview);
		mystock_swipelistview = pulltorefresh_mystock_swipelistview.getRefreshableView();
		
		// The handler is shared with the adapter; the shown handleMessage acts only on what 102.
		myStockAdapter = new MyStock_Adapter(getActivity(),handler,appContext,listss);
		mystock_swipelistview.setAdapter(myStockAdapter);
		
		mystock_swipelistview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The item's type picks the screen: "1" opens the detail screen with code and
				// name, "2" and "3" add a DETAIL extra of "HK" or "US", and "4" opens the option
				// screen. Any other type is ignored, and only "1" and "4" use the slide animation.
				User_Obj user_Obj = (User_Obj)parent.getItemAtPosition(position);
				if(user_Obj!=null){
					String sorestring = user_Obj.getType();
					if(TextUtils.equals(sorestring, "1")){
						Intent intent = new Intent(getActivity(),DetailActivity.class);
						intent.putExtra("CODE", user_Obj.getCode());
						intent.putExtra("NAME", user_Obj.getName());
						startActivity(intent);
						getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}else if(TextUtils.equals(sorestring, "2")){
						Intent intent = new Intent(getActivity(),DetailActivity.class);
						intent.putExtra("CODE", user_Obj.getCode());
						intent.putExtra("DETAIL", "HK");
						intent.putExtra("NAME", user_Obj.getName());
						startActivity(intent);
					}else if(TextUtils.equals(sorestring, "3")){
						Intent intent = new Intent(getActivity(),DetailActivity.class);
						intent.putExtra("CODE", user_Obj.getCode());
						intent.putExtra("DETAIL", "US");
						intent.putExtra("NAME", user_Obj.getName());
						startActivity(intent);
					}else if(TextUtils.equals(sorestring, "4")){
						Intent intent = new Intent(getActivity(),Detail_Option_Activity.class);
						// The code must be at least six characters: CODE gets its first six and
						// QQCODE the whole code, so a code of eight characters is sent both ways.
						intent.putExtra("CODE", user_Obj.getCode().substring(0, 6));
						intent.putExtra("NAME", user_Obj.getName());
						intent.putExtra("QQCODE", user_Obj.getCode());
						intent.putExtra("XIANJIA",user_Obj.getCurrentPrice());
						startActivity(intent);
						getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				}
			
			}
		});
		
		// Tapping this area starts the same refresh as resuming or pulling the list.
		zoushi_ll.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				refreshData();
			}
		});
		
		
		pulltorefresh_mystock_swipelistview.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshData();
			}
		});
	}
	
	
	/*****************刷新数据****************************/
	public void refreshData(){
		
		
		// Every step below touches the activity or views, so the refresh is skipped when the
		// fragment is detached or its activity is finishing.
		if(getActivity()!=null && !getActivity().isFinishing() && this.isAdded()){
			
			// A null or empty user_id sends the refresh down the not-logged-in path below; stockk
			// picks the group, 0 through 4, and any other value matches no cache key.
			String user_id = PreferenceUtils.getPrefString(getActivity(), "com.investors.version_preferences", Context.MODE_PRIVATE, "id", null);
			int stockk = PreferenceUtils.getPrefInt(getActivity(), "com.investors.version_preferences", Context.MODE_PRIVATE, "stocktype", 0);
			
			
			ACache mCache = ACache.get(getActivity());
			// Cached news is shown first so the card is filled before any network reply; an empty
			// cached list leaves the card as it was.
			User_ObjArrayResult user_ObjArrayResultNews = (User_ObjArrayResult)mCache.getAsObject("MY_ZX");
			if(user_ObjArrayResultNews!=null){
				List<User_Obj> userss = user_ObjArrayResultNews.getR1();
				if(userss.size()==0){
				}else{
					User_Obj userss0 = userss.get(0);
					String zxtitle = userss0.getHead();
					String zxcontent = userss0.getBody();
					zx_title.setText(zxtitle);
					zx_content.setText(zxcontent);
					
					urlString = userss0.getDetailUrl();
					imgurl = userss0.getImgUrl();
					title = userss0.getHead();
					
					String url = userss0.getImgUrl();
					DisplayImageOptions  options =new DisplayImageOptions.Builder ().showImageForEmptyUri(R.drawable.zx_defult).showImageOnFail(R.drawable.zx_defult).showImageOnLoading(R.drawable.zx_defult).cacheInMemory().cacheOnDisc().displayer(new SimpleBitmapDisplayer()).build();
					ImageLoader.getInstance().displayImage(url, peitu,options);
				}
			}
			User_ObjArrayResult user_ObjArrayResult = null;
			// Group to cache key: 0 MY_STOCK, 1 MY_STOCK_HS, 2 MY_STOCK_GG, 3 MY_STOCK_MG, 4
			// MY_STOCK_QQ; the server callbacks write back to the same keys.
			if(stockk==0){
				user_ObjArrayResult = (User_ObjArrayResult)mCache.getAsObject("MY_STOCK");
			}else if(stockk==1){
				user_ObjArrayResult = (User_ObjArrayResult)mCache.getAsObject("MY_STOCK_HS");
			}else if(stockk==2){
				user_ObjArrayResult = (User_ObjArrayResult)mCache.getAsObject("MY_STOCK_GG");
			}else if(stockk==3){
				user_ObjArrayResult = (User_ObjArrayResult)mCache.getAsObject("MY_STOCK_MG");
			}else if(stockk==4){
				user_ObjArrayResult = (User_ObjArrayResult)mCache.getAsObject("MY_STOCK_QQ");
			}
			// On a cache miss, listss and the empty-state view keep whatever they held before.
			if(user_ObjArrayResult!=null){
				listss.clear();
				List<User_Obj> users = user_ObjArrayResult.getR1();
				int userssize = users.size();
				if(userssize==0){
					piggg.setVisibility(View.VISIBLE);
				}else{
					piggg.setVisibility(View.GONE);
					listss.addAll(users);
				}
				myStockAdapter.notifyDataSetChanged();
			}
			
			
			
			/** 热点新闻有网络，执行网络 */
			if(appContext.NetConnect()){
				/**新闻数据刷新*/
				UserApiLoadObjArrayResultListener newlistener = new UserApiLoadObjArrayResultListener() {

					@Override
					public void loadObjArrayResult(User_ObjArrayResult user_ObjArrayResult) {
						// Re-checks the same attachment guard as refreshData, plus a non-null
						// result, before touching cache or views.
						if(getActivity()!=null && !getActivity().isFinishing() && user_ObjArrayResult!=null && Content_Stock_Fragment.this.isAdded()){
							
							List<User_Obj> userss = user_ObjArrayResult.getR1();
							if(userss.size()==0){
							}else{
								ACache mCache = ACache.get(getActivity());
								mCache.put("MY_ZX", user_ObjArrayResult);
								
								User_Obj userss0 = userss.get(0);
								String zxtitle = userss0.getHead();
								String zxcontent = userss0.getBody();
								zx_title.setText(zxtitle);
								zx_content.setText(zxcontent);
								
								urlString = userss0.getDetailUrl();
								imgurl = userss0.getImgUrl();
								title = userss0.getHead();
								
								String url = userss0.getImgUrl();
								DisplayImageOptions  options =new DisplayImageOptions.Builder ().showImageForEmptyUri(R.drawable.zx_defult).showImageOnFail(R.drawable.zx_defult).showImageOnLoading(R.drawable.zx_defult).cacheInMemory().cacheOnDisc().displayer(new SimpleBitmapDisplayer()).build();
								ImageLoader.getInstance().displayImage(url, peitu,options);
							}
						}
					}
				};
				// The news listener is registered on the object that GetDailyNewsList returns;
				// only a non-empty result is cached under MY_ZX and shown, as the first item's
				// head, body, link and image.
				appContext.GetDailyNewsList(1, 1).setDataDownloadListener(newlistener);
				
				
				
				
				// Starts the progress indicator; cancleZoushi turns it off only where a stock
				// result is applied or the local list is empty.
				showZoushi();
				// Logged-in path: the stock list for user_id and the current group comes from the
				// server.
				if(!TextUtils.isEmpty(user_id)){
					/**更新自选股的数据*/
					
					UserApiLoadObjArrayResultListener myStockList = new UserApiLoadObjArrayResultListener() {
						@Override
						public void loadObjArrayResult(User_ObjArrayResult user_ObjArrayResult) {
							if(getActivity()!=null && !getActivity().isFinishing() && user_ObjArrayResult!=null && Content_Stock_Fragment.this.isAdded()){
								
								ACache mCache = ACache.get(getActivity());
								
								// listss is cleared before the size check, so an empty server
								// reply empties the visible list and shows piggg.
								listss.clear();
								List<User_Obj> users = user_ObjArrayResult.getR1();
								
								int userssize = users.size();
								if(userssize==0){
									piggg.setVisibility(View.VISIBLE);
								}else{
									piggg.setVisibility(View.GONE);
									
									/**先读取痕迹数据库，和返回数据进行排序*/
									DBStockUtil dbStockUtil = new DBStockUtil(getActivity(), user_id);
									
									List<User_Obj> list = new ArrayList<User_Obj>();
									if(stockk==0){
										list.addAll(dbStockUtil.searchTemp());
									}else if(stockk==1){
										list.addAll(dbStockUtil.searchTempHS());
									}else if(stockk==2){
										list.addAll(dbStockUtil.searchTempGG());
									}else if(stockk==3){
										list.addAll(dbStockUtil.searchTempMG());
									}else if(stockk==4){
										list.addAll(dbStockUtil.searchTempQQ());
									}
									
									int databasesize = list.size();
									if(databasesize==0){
									}else{
										if(databasesize==userssize){
											for (int i = 0; i < databasesize; i++) {
												
												User_Obj user_Obj_database = list.get(i);
												User_Obj user_Obj_server = users.get(i);
												if(user_Obj_database!=null && user_Obj_server!=null){
													if(!user_Obj_server.getCode().equals(user_Obj_database.getCode())){
														for (int j = 0; j < userssize; j++) {
															
															if(users.get(j).getCode().equals(user_Obj_database.getCode())){
																Collections.swap(users, i, j);
															}
														}
													}
												}

											}
										}else{
											// If the sizes differ, the server order is kept and
											// appContext.synchroStock is called; an empty local
											// list also keeps the server order.
											System.out.println("自选股不同步");
											/** 同步分组自选股到服务器 */
											appContext.synchroStock();
										}
									}
									
									// The possibly reordered list is stored under the group's
									// cache key, so the next cached display starts in this order.
									user_ObjArrayResult.setR1(users);
									/**根据当前选择的stockk值来修改对应的数据*/
									if(stockk==0){
										mCache.put("MY_STOCK", user_ObjArrayResult);
									}else if(stockk==1){
										mCache.put("MY_STOCK_HS", user_ObjArrayResult);
									}else if(stockk==2){
										mCache.put("MY_STOCK_GG", user_ObjArrayResult);
									}else if(stockk==3){
										mCache.put("MY_STOCK_MG", user_ObjArrayResult);
									}else if(stockk==4){
										mCache.put("MY_STOCK_QQ", user_ObjArrayResult);
									}
									
									
									/**将访问服务器数据添加到list中*/
									listss.addAll(users);
									
								}
								
								myStockAdapter.notifyDataSetChanged();
								
								// Pull-to-refresh is ended here, in the not-logged-in callback,
								// in the empty local case and when there is no network.
								pulltorefresh_mystock_swipelistview.onRefreshComplete();
								cancleZoushi();
							}
						}
					};
					
					appContext.GetMyStocks(user_id,stockk).setDataDownloadListener(myStockList);
					
				}else{
					/**从本地数据库中获取数据*/
					
					DBStockUtil dbStockUtil = new DBStockUtil(getActivity(), user_id);
					
					// Not-logged-in path: all locally saved entries are read whatever the group,
					// and piggg is decided by that full count, not by the group's share.
					List<User_Obj> user_Objs_databast_get = dbStockUtil.searchTemp();
					
					int sizess = user_Objs_databast_get.size();
					if(sizess==0){
						piggg.setVisibility(View.VISIBLE);
					}else{
						piggg.setVisibility(View.GONE);
					}
					
					if(sizess!=0){
						// Builds a comma-joined list of code#type entries, using only entries
						// whose type matches the group, or types 1 to 4 for group 0. Example: A of
						// type 1 and B of type 2 under group 0 give "A#1,B#2," and the trailing
						// comma is cut below.
						StringBuilder dbSockbuilds = new StringBuilder();
						if(stockk==0){
							for(User_Obj user_Objs_databast:user_Objs_databast_get){
								if(user_Objs_databast.getType().equals("4")){
									dbSockbuilds.append(user_Objs_databast.getCode()).append("#4,");
								}else if(user_Objs_databast.getType().equals("1")){
									dbSockbuilds.append(user_Objs_databast.getCode()).append("#1,");
								}else if(user_Objs_databast.getType().equals("2")){
									dbSockbuilds.append(user_Objs_databast.getCode()).append("#2,");
								}else if(user_Objs_databast.getType().equals("3")){
									dbSockbuilds.append(user_Objs_databast.getCode()).append("#3,");
								}
							}
						}else if(stockk==1){
							for(User_Obj user_Objs_databast:user_Objs_databast_get){
								if(user_Objs_databast.getType().equals("1")){
									dbSockbuilds.append(user_Objs_databast.getCode()).append("#1,");
								}
							}
						}else if(stockk==2){
							for(User_Obj user_Objs_databast:user_Objs_databast_get){
								if(user_Objs_databast.getType().equals("2")){
									dbSockbuilds.append(user_Objs_databast.getCode()).append("#2,");
								}
							}
						}else if(stockk==3){
							for(User_Obj user_Objs_databast:user_Objs_databast_get){
								if(user_Objs_databast.getType().equals("3")){
									dbSockbuilds.append(user_Objs_databast.getCode()).append("#3,");
								}
							}
						}else if(stockk==4){
							for(User_Obj user_Objs_databast:user_Objs_databast_get){
								if(user_Objs_databast.getType().equals("4")){
									dbSockbuilds.append(user_Objs_databast.getCode()).append("#4,");
								}
							}
						}
						
						// Despite its name, this holds the code#type list sent to
						// GetNoLoginStocks. If no saved entry matches the group, it stays empty
						// and the request is still sent.
						String user_Id = dbSockbuilds.toString();
						int l = user_Id.length();
						if (l > 0) {
							user_Id = dbSockbuilds.substring(0, l - 1);
						}
						
						UserApiLoadObjArrayResultListener getNoLoginStocklistener = new UserApiLoadObjArrayResultListener() {
							@Override
							public void loadObjArrayResult(User_ObjArrayResult user_ObjArrayResult) {
								if(getActivity()!=null && !getActivity().isFinishing() && user_ObjArrayResult!=null && Content_Stock_Fragment.this.isAdded()){	
									
									ACache mCache = ACache.get(getActivity());
									listss.clear();
									List<User_Obj> users = user_ObjArrayResult.getR1();
									int usersize = users.size();
									if(usersize==0){
										piggg.setVisibility(View.VISIBLE);
									}else{
										piggg.setVisibility(View.GONE);
										/**先读取痕迹数据库，和返回数据进行排序*/
										DBStockUtil dbStockUtil = new DBStockUtil(getActivity(), user_id);

										List<User_Obj> list = new ArrayList<User_Obj>();
										if(stockk==0){
											list.addAll(dbStockUtil.searchTemp());
										}else if(stockk==1){
											list.addAll(dbStockUtil.searchTempHS());
										}else if(stockk==2){
											list.addAll(dbStockUtil.searchTempGG());
										}else if(stockk==3){
											list.addAll(dbStockUtil.searchTempMG());
										}else if(stockk==4){
											list.addAll(dbStockUtil.searchTempQQ());
										}
										
										int databasesize = list.size();
										if(databasesize==0){
										}else{
											// Same position-by-position swap as the logged-in
											// callback, but a size mismatch just keeps the server
											// order with no sync call.
											if(databasesize==usersize){
												for (int i = 0; i < databasesize; i++) {
												
												User_Obj user_Obj_database = list.get(i);
												User_Obj user_Obj_server = users.get(i);
												if(user_Obj_database!=null && user_Obj_server!=null){
													if(!user_Obj_server.getCode().equals(user_Obj_database.getCode())){
														for (int j = 0; j < usersize; j++) {
															
															if(users.get(j).getCode().equals(user_Obj_database.getCode())){
																Collections.swap(users, i, j);
															}
														}
													}
												}

											}
											}
										}
										user_ObjArrayResult.setR1(users);
										/**根据当前选择的stockk值来修改对应的数据*/
										if(stockk==0){
											mCache.put("MY_STOCK", user_ObjArrayResult);
										}else if(stockk==1){
											mCache.put("MY_STOCK_HS", user_ObjArrayResult);
										}else if(stockk==2){
											mCache.put("MY_STOCK_GG", user_ObjArrayResult);
										}else if(stockk==3){
											mCache.put("MY_STOCK_MG", user_ObjArrayResult);
										}else if(stockk==4){
											mCache.put("MY_STOCK_QQ", user_ObjArrayResult);
										}
										
										listss.addAll(users);
									}
									
									myStockAdapter.notifyDataSetChanged();
									pulltorefresh_mystock_swipelistview.onRefreshComplete();
									cancleZoushi();
								}
							}	
						};
						appContext.GetNoLoginStocks(user_Id).setDataDownloadListener(getNoLoginStocklistener);
					}else{
						// No saved stocks at all: the list is emptied at once and no request is
						// made.
						listss.clear();
						myStockAdapter.notifyDataSetChanged();
						pulltorefresh_mystock_swipelistview.onRefreshComplete();
						cancleZoushi();
					}
				}
			}else{
				// With no network, only the pull gesture is ended; the cached list and headline
				// shown above stay.
				pulltorefresh_mystock_swipelistview.onRefreshComplete();
			}
		}
		
	}
	

	/***
	 * 走势加载中,和取消走势
	 */
	final void cancleZoushi() {
		// Hides the progress bar and shows the static icon in its place; showZoushi does the
		// reverse.
		zoushi_move.setVisibility(View.GONE);
		zoushi_move_iv.setVisibility(View.VISIBLE);
	}
		private void showZoushi() {
		zoushi_move.setVisibility(View.VISIBLE);
		zoushi_move_iv.setVisibility(View.GONE);
	}

		/**
		 * Created with the no-argument constructor, so it runs messages on the looper of the
		 * thread that constructs the fragment. The version tasks and the adapter send to it.
		 */
		private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 102:
				User_ObjBanBen user_ObjBanBen = (User_ObjBanBen)msg.obj;
				if(user_ObjBanBen!=null){
					try {
						if(getActivity()!=null ){
							PackageInfo info = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
							String version = info.versionName;
							String name = info.packageName;
							
							// Versions are compared as integers after removing dots: "1.2.3"
							// becomes 123 and "1.3.0" becomes 130, so 123 < 130 triggers the
							// update prompt.
							int banben = Integer.parseInt(version.replace(".", ""));
							// Reads the first entry of the returned list for the version, info
							// text and download URL.
							int banbennew = Integer.parseInt(user_ObjBanBen.getR1().get(0).getVersion().replace(".", ""));
							
							if(banben<banbennew){
								String context = user_ObjBanBen.getR1().get(0).getVersionInfo();
								// Hands the download URL and the version info text to
								// UpdateManager, which runs the update check.
								UpdateManager mUpdateManager = new UpdateManager(getActivity(), user_ObjBanBen.getR1().get(0).getDownUrl(), context);
								mUpdateManager.checkUpdateInfo();
							}
						}
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				}
				
			};
		}
	};
	
	
	
	/**
	 * Link, image URL and title of the first news item, set by refreshData and its news callback
	 * and sent as extras when the headline is tapped.
	 */
	String urlString ;
	String imgurl,title;
}
