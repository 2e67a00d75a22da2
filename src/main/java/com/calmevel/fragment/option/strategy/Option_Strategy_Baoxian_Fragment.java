/*
 * Shows a strategy screen that pairs an underlying stock with one option contract, draws a chart
 * from values derived from both, and places simulated orders for the pair. onCreateView reads the
 * starting name, code and price from the launching intent. onViewCreated wires three list pickers,
 * two linked quantity fields, a price slider and an order button, then calls initData, which loads
 * one suggested option for the current code and fills the labels. The pickers, the slider and
 * initData all write the same float fields and pass them to DrawChart, which hands them to
 * ChartView_Baoxian. One Dialog instance is shared by every picker, and both option pickers share
 * the page and pageLoading fields for paging.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.adapter.ListSelectAdapter;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;
import com.calmevel.view.ChartView_Baoxian;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.List;

/**
 * Implements View.OnClickListener only through the empty onClick below; each control gets its own
 * anonymous listener in onViewCreated.
 */
public class Option_Strategy_Baoxian_Fragment extends Fragment implements View.OnClickListener {

	/**
	 * Page number of the option list shown in the picker dialog; both option pickers reset it to 1
	 * when opened, and the scroll listener adds one for each extra page it requests.
	 */
	int page=1;
	/**
	 * True while a next-page request is in flight, so repeated onScroll calls at the list bottom
	 * do not send duplicate requests; cleared when the response arrives, whether or not it is
	 * used.
	 */
	boolean pageLoading=false;
	private ChartView_Baoxian chart;
	TextView baoxian_biaodeqiquan,baoxian_xuanzezhenggu,baoxian_daoqigujia,stock_curentprice,qq_xingqanjia,qq_xianjia,
				zuidakuisun,zuidayucegujia;
	AppContext appContext;
	String name,code,stockprice;
	/**
	 * Inputs for DrawChart. Each handler that changes the selection recomputes them in place, so
	 * the slider, which reads them later, draws against the values most recently stored by
	 * initData or a picker.
	 */
	float dangqiangujia=0,xingquanjia=0,yingkuipinghengdian=0,y_big=0,k_big=0,yucegujia=0,
			bizhi_kuisun=1,bizhi_yingli=1,yk_move=0;
	/**
	 * Rounded value of current price plus xianjia minus xingquanjia for the selected option; the
	 * slider copies it into k_big before each redraw.
	 */
	float newKuiSun=0;
	float newYingLi=0;
	LinearLayout baoxian_xuanzezhenggu_ll,baoxian_biaodeqiquan_ll;
	EditText qq_count,stock_count;
	TableRow qiquanjiage;
	private SeekBar seekbar;
	private Button button_xiadan;
	int type=1;
	/**
	 * Same quantity as newKuiSun, but set only by initData from the suggested option.
	 */
	float zuidakuisun_e=0;
	/**
	 * Cleared after a simulated order succeeds; while false, the order button only shows a message
	 * instead of sending requests.
	 */
	boolean isoncl1=true;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.option_info_baoxian_list, container, false);
		appContext=(AppContext) this.getActivity().getApplicationContext();
		// The starting stock name, code and price come from the launching activity's intent
		// extras.
		name=this.getActivity().getIntent().getStringExtra("NAME");
		code=this.getActivity().getIntent().getStringExtra("CODE");
		stockprice=this.getActivity().getIntent().getStringExtra("STOCKPRICE");
		// A missing price falls back to "0" so the Float.parseFloat calls in onViewCreated and in
		// the slider do not throw on null or empty text.
		if(TextUtils.isEmpty(stockprice)){
			stockprice="0";
		}
		return layout;
	}
	@Override
	public void onPause() {
		super.onPause();
		// Page tracking is paired: this end matches the start in onResume under the same page
		// name.
		MobclickAgent.onPageEnd("BaoXianScreen");
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("BaoXianScreen");
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// One dialog, created here and captured by all three picker listeners, hosts whichever
		// list is open; the isShowing checks keep a second picker from replacing a visible list.
		final Dialog dialog=new Dialog(this.getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		qiquanjiage=(TableRow)view.findViewById(R.id.qiquanjiage);
		qiquanjiage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Picker for the option price row: with a connection and no dialog showing, it
				// disables the row, resets paging and requests the first page of option rows for
				// the current code.
				if(appContext.NetConnect()){
					if(dialog != null && !dialog.isShowing()){
						// The row stays unclickable until the result arrives and the dialog is
						// shown, which blocks repeated taps while the request is pending.
						qiquanjiage.setClickable(false);
						page=1;
						pageLoading=false;
						appContext.QqGetStockRightList(10, page, "3", code).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
							public void loadObjArrayResult(Stock_ObjArrayResult result) {
								if (getActivity() != null && !getActivity().isFinishing()
										&& result != null && isAdded()) {
									final List<Stock_Obj> r1=result.getR1();
									final int count= result.getCount();
									// Builds the list dialog from the returned rows; the adapter
									// gets the same r1 list that later pages are appended to, with
									// mode 3.
									View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialogview_stocklist, null);
									final ListSelectAdapter adapter=new ListSelectAdapter(getActivity(), r1,3);
									final ListView lv=(ListView) layout.findViewById(R.id.list);
									lv.setAdapter(adapter);
									lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

										@Override
										public void onItemClick(AdapterView<?> parent,
												View view, int position, long id) {
											// Keeps the previously chosen dangqiangujia and
											// xingquanjia and takes only the new xianjia, so the
											// derived values are recomputed against the option
											// picked earlier. Example: dangqiangujia 2.5, xianjia
											// 0.1 and xingquanjia 2.4 give newKuiSun of about 0.2
											// and yingkuipinghengdian of about 2.6.
											Stock_Obj obj=r1.get(position);
											qq_xianjia.setText("￥"+obj.getXianjia());
											newKuiSun=dangqiangujia+Float.parseFloat(obj.getXianjia())-xingquanjia;
											String bb=String.valueOf(newKuiSun);;
											// Rounding goes through the float's decimal string, so
											// the 4 places are cut from the printed digits rather
											// than from the float's binary value.
											BigDecimal b=new BigDecimal(bb);
											newKuiSun=b.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
											yingkuipinghengdian=xingquanjia+newKuiSun;
											zuidakuisun.setText("￥"+newKuiSun);
											bizhi_kuisun=newKuiSun/zuidakuisun_e;
											bizhi_kuisun=1;
											k_big=newKuiSun;
											// The forecast price starts at dangqiangujia, so
											// yk_move is the gap from the current price to
											// yingkuipinghengdian, about -0.1 in the example
											// above.
											yucegujia=dangqiangujia;
											yk_move=yucegujia-yingkuipinghengdian;								
											DrawChart(
													dangqiangujia, xingquanjia, yingkuipinghengdian, yucegujia, y_big, k_big,
													bizhi_kuisun, bizhi_yingli, yk_move);

											dialog.dismiss();
										}
									});
									lv.setOnScrollListener(new AbsListView.OnScrollListener() {	
										@Override
										public void onScroll(AbsListView view, int firstVisibleItem,
												int visibleItemCount, int totalItemCount) {
											// Paging stops once r1 holds count rows, the total
											// reported with the first page.
											int allcount=r1.size();
											if(allcount<count && !pageLoading){
												// reached the bottom of the list: load the next page
												if(firstVisibleItem+visibleItemCount==totalItemCount){
													page+=1;
													pageLoading=true;
													// Follow-up pages pass 5 instead of 10, together
													// with the incremented page number.
													appContext.QqGetStockRightList(5, page, "3", code).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {

														@Override
														public void loadObjArrayResult(
																Stock_ObjArrayResult result) {
															pageLoading=false;
															if (getActivity() != null && !getActivity().isFinishing()
																	&& result != null && isAdded()) {
																List<Stock_Obj> tmp=result.getR1();
																// Appends in place to the list the adapter was built
																// with and then notifies it, so the new rows show
																// without building a new adapter.
																r1.addAll(tmp);
																adapter.notifyDataSetChanged();
															}
														}
													});
												}
											}
										}
										public void onScrollStateChanged(AbsListView view, int scrollState) {
										}
									});		
									dialog.setContentView(layout);
									dialog.show();
									// Re-enables the row only after the dialog is up.
									qiquanjiage.setClickable(true);
								}
							}
						});
					}
				}
				
			}
		});
		
		baoxian_biaodeqiquan=(TextView) view.findViewById(R.id.baoxian_biaodeqiquan_txt);
		qq_count=(EditText)view.findViewById(R.id.qq_count);
		stock_count=(EditText)view.findViewById(R.id.stock_count);
		// The two quantity fields mirror each other at 100 stock units per option unit. Each
		// watcher acts only while its own field has focus, so the setText it performs on the other
		// field does not trigger the reverse update and loop.
		stock_count.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			public void afterTextChanged(Editable s) {
				if(stock_count.hasFocus()){
					String a=s.toString();
					if(!TextUtils.isEmpty(a)){
						int bb=Integer.parseInt(a);
						// Only exact multiples of 100 update the option count: 300 gives 3, while
						// 250 leaves qq_count unchanged.
						if(bb%100==0){
							bb=bb/100;
							qq_count.setText(String.valueOf(bb));
						}
					}
				}
			}
		});
		
		qq_count.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			public void afterTextChanged(Editable s) {
				if(qq_count.hasFocus()){
					String a=s.toString();
					if(!TextUtils.isEmpty(a)){
						int bb=Integer.parseInt(a);
						// Example: typing 3 sets stock_count to 300.
						bb=bb*100;
						stock_count.setText(String.valueOf(bb));
					}
				}
			}
		});
		
		qq_xianjia=(TextView) view.findViewById(R.id.qq_xianjia);
		qq_xingqanjia=(TextView) view.findViewById(R.id.qq_xingqanjia);
		
		stock_curentprice=(TextView) view.findViewById(R.id.stock_curentprice);
		stock_curentprice.setText("￥"+stockprice);
		
		baoxian_daoqigujia=(TextView) view.findViewById(R.id.baoxian_daoqigujia);
		baoxian_xuanzezhenggu=(TextView) view.findViewById(R.id.baoxian_xuanzezhenggu_txt);
		zuidakuisun=(TextView) view.findViewById(R.id.zuidakuisun);
		zuidayucegujia=(TextView) view.findViewById(R.id.zuidayucegujia);
		// Shows twice the starting price, for example "￥5.0" for price 2.5.
		zuidayucegujia.setText("￥"+(Float.parseFloat(stockprice))*2);
		baoxian_xuanzezhenggu.setText(name);

		chart=(ChartView_Baoxian)view.findViewById(R.id.chart);
		
		seekbar=(SeekBar)view.findViewById(R.id.seekbarone);
		// 触摸SeekBar 拖动时Seek值发生改变的监听器
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Each slider step is one fiftieth of stockprice, so with price 2.5 a step is 0.05
				// and progress 30 gives yucegujia 1.5. The label is rounded to 2 places from the
				// double's exact value, while the unrounded product is stored.
				float a=0;
				a=(Float.parseFloat(stockprice))/50;
				double bb=a*progress;
				BigDecimal bg=new BigDecimal(bb);
				bb=bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				baoxian_daoqigujia.setText("￥"+bb);
				
				yucegujia=a*progress;
				// Only yucegujia and yk_move change here; the remaining chart inputs keep whatever
				// the last selection stored.
				yk_move=yucegujia-yingkuipinghengdian;
				k_big=newKuiSun;
				DrawChart(
						dangqiangujia, xingquanjia, yingkuipinghengdian, yucegujia, y_big, k_big,
						bizhi_kuisun, bizhi_yingli, yk_move);
			}


		});
		
		baoxian_xuanzezhenggu_ll=(LinearLayout) view.findViewById(R.id.baoxian_xuanzezhenggu_ll);
		// Picker for the underlying stock: choosing a row replaces name, code and stockprice and
		// reruns initData, which reloads the suggested option for the new code.
		baoxian_xuanzezhenggu_ll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				if(appContext.NetConnect()){
					if(dialog != null && !dialog.isShowing()){
						baoxian_xuanzezhenggu_ll.setClickable(false);
						appContext.GetGGQQZhengguList().setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
							public void loadObjArrayResult(Stock_ObjArrayResult result) {
								if (getActivity() != null && !getActivity().isFinishing()
										&& result != null && isAdded()) {
									final List<Stock_Obj> r1=result.getR1();
									View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialogview_stocklist, null);
									final ListSelectAdapter adapter=new ListSelectAdapter(getActivity(), r1,1);
									final ListView lv=(ListView) layout.findViewById(R.id.list);
									lv.setAdapter(adapter);
									lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
										@Override
										public void onItemClick(AdapterView<?> parent,
												View view, int position, long id) {
											Stock_Obj obj=r1.get(position);
											
											name=obj.getName();
											code=obj.getCode();
											stockprice=String.valueOf(obj.getCurrentPrice());
											// The labels and chart update only when initData's
											// request returns; until then the old values stay on
											// screen.
											initData();
											dialog.dismiss();
										}
									});
									dialog.setContentView(layout);
									dialog.show();
									baoxian_xuanzezhenggu_ll.setClickable(true);
								}
							}
						});
					}
				}
			}
		});
		
		baoxian_biaodeqiquan_ll=(LinearLayout) view.findViewById(R.id.baoxian_biaodeqiquan_ll);
		// Picker for the option itself, using the same first-page request and paging logic as the
		// price row, with adapter mode 2.
		baoxian_biaodeqiquan_ll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(appContext.NetConnect()){
					if(dialog != null && !dialog.isShowing()){
						baoxian_biaodeqiquan_ll.setClickable(false);			
						page=1;
						pageLoading=false;
						appContext.QqGetStockRightList(10, page, "3", code).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
							public void loadObjArrayResult(Stock_ObjArrayResult result) {
								if (getActivity() != null && !getActivity().isFinishing()
										&& result != null && isAdded()) {
									final List<Stock_Obj> r1=result.getR1();
									final int count= result.getCount();
									View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialogview_stocklist, null);
									final ListSelectAdapter adapter=new ListSelectAdapter(getActivity(), r1,2);
									final ListView lv=(ListView) layout.findViewById(R.id.list);
									lv.setAdapter(adapter);
									lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
										@Override
										public void onItemClick(AdapterView<?> parent,
												View view, int position, long id) {
	
											Stock_Obj obj=r1.get(position);
											String s=obj.getMingcheng();
											baoxian_biaodeqiquan.setText(s);
	
											qq_xingqanjia.setText("￥"+obj.getXingquanjiage());
											qq_xianjia.setText("￥"+obj.getXianjia());
											
											// Unlike the price-row picker, this also takes
											// dangqiangujia and xingquanjia from the chosen row,
											// so it resets every base value that the slider and
											// the price row depend on.
											dangqiangujia=obj.getCurrentPrice();
											xingquanjia=Float.parseFloat(obj.getXingquanjiage());
											newKuiSun=obj.getCurrentPrice()+Float.parseFloat(obj.getXianjia())-Float.parseFloat(obj.getXingquanjiage());
											String bb=String.valueOf(newKuiSun);;
											BigDecimal b=new BigDecimal(bb);
											newKuiSun=b.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
											// yingkuipinghengdian uses the rounded newKuiSun here;
											// DrawChart rounds it again to 2 places.
											yingkuipinghengdian=xingquanjia+newKuiSun;
											
											zuidakuisun.setText("￥"+newKuiSun);
											bizhi_kuisun=newKuiSun/zuidakuisun_e;										
											bizhi_kuisun=1;
											k_big=newKuiSun;
											yucegujia=dangqiangujia;
											yk_move=yucegujia-yingkuipinghengdian;
											
											
											DrawChart(
													dangqiangujia, xingquanjia, yingkuipinghengdian, yucegujia, y_big, k_big,
													bizhi_kuisun, bizhi_yingli, yk_move);
											
	
											dialog.dismiss();
										}
									});
									lv.setOnScrollListener(new AbsListView.OnScrollListener() {	
										@Override
										public void onScroll(AbsListView view, int firstVisibleItem,
												int visibleItemCount, int totalItemCount) {
											int allcount=r1.size();
											if(allcount<count && !pageLoading){
												// reached the bottom of the list: load the next page
												if(firstVisibleItem+visibleItemCount==totalItemCount){
													page+=1;
													pageLoading=true;
													appContext.QqGetStockRightList(5, page, "3", code).setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
	
														@Override
														public void loadObjArrayResult(
																Stock_ObjArrayResult result) {
															pageLoading=false;
															if (getActivity() != null && !getActivity().isFinishing()
																	&& result != null && isAdded()) {
																List<Stock_Obj> tmp=result.getR1();
																r1.addAll(tmp);
																adapter.notifyDataSetChanged();
															}
														}
													});
												}
											}
										}
										public void onScrollStateChanged(AbsListView view, int scrollState) {
										}
									});		
									dialog.setContentView(layout);
									dialog.show();
									baoxian_biaodeqiquan_ll.setClickable(true);
								}
							}
						});
					}
				}
				
			}
		});
		
		button_xiadan=(Button) view.findViewById(R.id.xiadan);
		// Places a simulated order for the stock and for the option. It needs a stored user id,
		// then checks that both quantity fields are non-empty and non-zero and that the stock
		// quantity is a multiple of 100, showing a message for the first check that fails.
		button_xiadan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final String id=PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences", Context.MODE_PRIVATE, "id", null);
				if(TextUtils.isEmpty(id)){
					T.showLong(getActivity(), "请先登录！");
				}else{
					String count1=stock_count.getText().toString();
					String count2=qq_count.getText().toString();
					if(TextUtils.isEmpty(count1)){
						T.showLong(getActivity(), "股票数量不能为空！");
					}else if(Float.parseFloat(count1)==0){
						T.showLong(getActivity(), "股票数量不能为0！");
					}else if(TextUtils.isEmpty(count2)){
						T.showLong(getActivity(), "期权数量不能为空！");					
					}else if(Float.parseFloat(count2)==0){
						T.showLong(getActivity(), "期权数量不能为0！");
					}else if(Float.parseFloat(count1)%100!=0){
						T.showLong(getActivity(), "股票数量应为100的整数倍！");
					}else{
						if(appContext.NetConnect()){
							// isoncl1 lets the order go through until a request succeeds; after
							// that, the button only reports that the order is done.
							if(isoncl1){

								// The local stock table is opened for this user id and shared by
								// both request chains below.
								final DBStockUtil db=new DBStockUtil(appContext, id);

								// Stock chain: AddMyStocks with type "1"; on success, the code is
								// added locally if absent, at the index from searchMaxOrderIndex,
								// and then AddStockTrad sends stockprice and the stock quantity
								// with today's date.
								if(!TextUtils.isEmpty(code)){
									final String type="1";
									appContext.AddMyStocks(id, code, type).setDataDownloadListener(new UserApiLoadObjResultListener() {
										
										@Override
										public void loadObjResult(User_ObjResult result) {
											if (getActivity() != null && !getActivity().isFinishing()
													&& result != null && isAdded()) {
												User_Obj u=result.getR1();
												String b=u.getResult();
												String s=u.getMsg();
												final String rzrq=u.getRzrq();
												final String ggqq=u.getGgqq();
												// Only the exact text "True" counts as success; any
												// other result shows the server message.
												if(TextUtils.equals("True", b)){
													if(!db.searchStockCode(code)){
														int i_order=db.searchMaxOrderIndex();
														db.addStock(code, i_order, 0, rzrq,ggqq,type);
													}						
													

													String count=stock_count.getText().toString();
													String date1=DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
													
													appContext.AddStockTrad(id, code, type, stockprice, count, date1).setDataDownloadListener(new UserApiLoadObjResultListener() {
														
														@Override
														public void loadObjResult(User_ObjResult result) {
															if (getActivity() != null && !getActivity().isFinishing()
																	&& result != null && isAdded()) {
																User_Obj u=result.getR1();
																String b_tmp=u.getResult();
																String s=u.getMsg();
																if(TextUtils.equals("True", b_tmp)){				
																	T.showLong(getActivity(), "模拟下单成功，请在【我的持仓】里查看!");
																	isoncl1=false;													
																}else{
																	T.showLong(getActivity(), s);
																}
															}
														}
													});					
												}else{
													T.showLong(getActivity(), s);
												}
											}
										}
									});
								}
								
								// Option chain, started alongside the stock chain rather than
								// after it: the option identifier is read from the label set by
								// initData or the option picker, registered with type "4", and
								// then sent through QqBuyAndSale with "1".
								final String qqcode=baoxian_biaodeqiquan.getText().toString();						
								if(!TextUtils.isEmpty(qqcode)){
									final String qqtype="4";
									appContext.AddMyStocks(id, qqcode, qqtype).setDataDownloadListener(new UserApiLoadObjResultListener() {
										
										@Override
										public void loadObjResult(User_ObjResult result) {
											if (getActivity() != null && !getActivity().isFinishing()
													&& result != null && isAdded()) {
												User_Obj u=result.getR1();
												String b=u.getResult();
												String s=u.getMsg();
												String rzrq=u.getRzrq();
												
												if(TextUtils.equals("True", b)){
													if(!db.searchStockCode(qqcode)){
														int i_order=db.searchMaxOrderIndex();
														// Option rows are stored with "NO" where the stock
														// chain stores the ggqq value from the response.
														db.addStock(qqcode, i_order, 0, rzrq,"NO",qqtype);
													}						
													
	
													String date1=DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
													String price=qq_xianjia.getText().toString();
													// drop the leading currency sign
													price=price.substring(1);
													// Appending "00" sends the option count times 100 as
													// text, so "3" becomes "300", the same figure shown
													// in stock_count.
													String count=qq_count.getText().toString();
													appContext.QqBuyAndSale(id, qqcode, "1", price, count+"00", date1).setDataDownloadListener(new UserApiLoadObjResultListener() {
													
													@Override
													public void loadObjResult(User_ObjResult result) {
														if (getActivity() != null && !getActivity().isFinishing()
																&& result != null && isAdded()) {
															User_Obj u=result.getR1();
															String b_tmp=u.getResult();
															String s=u.getMsg();
															if(TextUtils.equals("True", b_tmp)){				
																T.showLong(getActivity(), "模拟下单成功，请在【我的持仓】里查看!");
																isoncl1=false;													
															}else{
																T.showLong(getActivity(), s);
															}
														}
														
													}
												});
												}else{
													T.showLong(getActivity(), s);
												}
											}
										}
									});
								}
								
							}else{
								// Reached when isoncl1 was cleared by an earlier successful order.
								T.showLong(getActivity(), "模拟交易已经完成，请在【我的持仓】里查看");
							}
						}						
					}
					
				}
			}
		});
		// Runs last so that every view field its callback writes has already been looked up.
		initData();
	}
	@Override
	public void onClick(View v) {
	}

	/**
	 * Rounds yingkuipinghengdian to 2 places and sizes the chart to full width, with a height of
	 * two thirds of the screen width (720 px on a 1080 px wide screen). It then passes all values
	 * to the chart and redraws it. The isAdded check skips all of this while the fragment is
	 * detached, where getResources would throw.
	 */
	final void DrawChart(
			float dangqiangujia, float xingquanjia, float yingkuipinghengdian, float yucegujia, float y_big, float k_big,
			float bizhi_kuisun, float bizhi_yingli, float yk_move)
	{
		if (isAdded() == true)
		{
			String bb=String.valueOf(yingkuipinghengdian);;
			BigDecimal b=(new BigDecimal(bb)).setScale(2, BigDecimal.ROUND_HALF_UP);
			yingkuipinghengdian=b.floatValue();
			int screenWidth=this.getResources().getDisplayMetrics().widthPixels;
			chart.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 
					screenWidth*2/3));
			chart.setData(
					dangqiangujia, xingquanjia, yingkuipinghengdian, yucegujia, y_big, k_big,
					bizhi_kuisun, bizhi_yingli, yk_move);
			chart.invalidate();
		}
	}

	
	/**
	 * Loads suggested options for code and uses only the first row. It replaces stockprice with
	 * that row's stock price, refreshes every label, and resets the base values and the forecast
	 * price before redrawing. It does nothing without a connection.
	 */
	final void initData(){
		if(appContext.NetConnect()){
			appContext.GetTuijianQQ(code,"保险").setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
				
				@Override
				public void loadObjArrayResult(Stock_ObjArrayResult result) {
					if (getActivity() != null && !getActivity().isFinishing()
							&& result != null && isAdded()) {
						List<Stock_Obj> r1=result.getR1();
						// Only the first entry is used. An empty result list leaves the screen
						// as it was.
						if(r1.isEmpty()){
							return;
						}
						stockprice=r1.get(0).getStockPrice();
						String b_mingcheng=r1.get(0).getMingcheng();
						String b_xianjia=r1.get(0).getXianjia();
						String b_xingquanjia=r1.get(0).getXingquanjiage();
						baoxian_biaodeqiquan.setText(b_mingcheng);
						baoxian_xuanzezhenggu.setText(name);
						baoxian_daoqigujia.setText("￥"+stockprice);
						stock_curentprice.setText("￥"+stockprice);
						qq_xingqanjia.setText("￥"+b_xingquanjia);
						qq_xianjia.setText("￥"+b_xianjia);
						zuidayucegujia.setText("￥"+(Float.parseFloat(stockprice))*2);
						
						// yingkuipinghengdian is taken from the unrounded zuidakuisun_e, before
						// the 4-place rounding below, while newKuiSun and k_big get the rounded
						// figure. Example: price 2.5, xianjia 0.1 and xingquanjia 2.4 give about
						// 0.2 and 2.6.
						zuidakuisun_e=Float.parseFloat(stockprice)+Float.parseFloat(r1.get(0).getXianjia())-Float.parseFloat(r1.get(0).getXingquanjiage());
						String bb=String.valueOf(zuidakuisun_e);
						dangqiangujia=Float.parseFloat(stockprice);
						xingquanjia=Float.parseFloat(r1.get(0).getXingquanjiage());
						yingkuipinghengdian=xingquanjia+zuidakuisun_e;
						BigDecimal b=new BigDecimal(bb);
						zuidakuisun_e=b.setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
						zuidakuisun.setText("￥"+zuidakuisun_e);
						// Copying into newKuiSun makes the slider use this option until a picker
						// replaces it.
						newKuiSun=zuidakuisun_e;
						yucegujia=dangqiangujia;
						k_big=zuidakuisun_e;
						yk_move=yucegujia-yingkuipinghengdian;
						
						
						DrawChart(
								dangqiangujia, xingquanjia, yingkuipinghengdian, yucegujia, y_big, k_big,
								bizhi_kuisun, bizhi_yingli, yk_move);
					}
				}
			});
			
		}
	}
}
