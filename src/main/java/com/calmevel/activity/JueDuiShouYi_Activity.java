/*
 * Lets the user add up to ten stocks one at a time, keep a running total of their cost, and then
 * place one trade in fund 510300 sized by that total. The first stock comes from the intent
 * extras. After each add, the next stock is taken from a top-ten list that is fetched again. Both
 * trade paths go through submit2, which checks for a stored login id and makes sure the code
 * exists in the user's local stock database. It then calls submitTrade2 to post the trade. The
 * fields index, num and canSubmit carry state between button presses.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calmevel.asynctask.api.StockApiAerfaObjArrayResultListener;
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.Aerfa_Bin;
import com.calmevel.asynctask.type.Stock_ObjArrayAerfa;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjResult;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JueDuiShouYi_Activity extends Base_Activity  {
	/**
	 * Filled from the PRICE, CODE and NAME intent extras in onCreate, and shown in the first stock
	 * row by initView.
	 */
	private String name,price,code;
	private TextView type1,type2,xianjin1,xianjin2,baozheng;
	private EditText count1;
	private TextView count2,feibiao_code2,feibiao_name3,feibiao_jiage2,feibiao_name2;
	private Button tianjia,jiaoyi;
	TextView feibiao_name,feibiao_jiage,feibiao_code;
	/**
	 * amount is the cost of the latest add; num is the running total over all adds and is never
	 * reset while this activity lives.
	 */
	private float  amount;
	private float num=0;
	Stock_Obj obj;
	/**
	 * Counts how many top-list responses have arrived. It picks the next entry of aerfaList and
	 * limits adds to values 0 through 9, which allows ten adds.
	 */
	int index=0;
	List<Aerfa_Bin> aerfaList=new ArrayList<Aerfa_Bin>();
	
	
	/**
	 * Set to false after the first accepted 510300 trade, so pressing the trade button again only
	 * shows a message.
	 */
	private boolean canSubmit = true;
	
	
/**
 * When the code is missing from the local database, the trade is posted only if the device is
 * online and the remote add returns "True". The code is then stored locally at the current max
 * order index. When offline with the code missing, nothing is posted.
 */
private void submit2(String type,String price,String count,String code){
		
		String  id=PreferenceUtils.getPrefString(appContext,
				"com.investors.version_preferences", Activity.MODE_PRIVATE,
				"id", null);
		if(TextUtils.isEmpty(id)){
			T.showShort(getApplicationContext(), "请先登录！");
			return;
		}
		final DBStockUtil db=new DBStockUtil(appContext, id);
		
		if(!db.searchStockCode(code)){
			if(appContext.NetConnect()){
				
				appContext.AddMyStocks(id, code, "1").setDataDownloadListener(new UserApiLoadObjResultListener() {
					
					@Override
					public void loadObjResult(User_ObjResult result) {
						if(result != null){
							User_Obj obj = result.getR1();
							String boolResult = obj.getResult();
							String msg = obj.getMsg();
							String rzrq = obj.getRzrq();
							if(TextUtils.equals("True", boolResult)){
								int index = db.searchMaxOrderIndex();
								
								db.addStock(code, index, 0, rzrq, "NO", "1");
								
								submitTrade2( id, price, type, count, code);
								
							}
						}
					}
				});
			}
		}else{
			submitTrade2(id,price,type,count,code);
		}
		
	}
	
	
	
	/**
	 * Maps a trade label to a server code, for example 融资买入 becomes "3". The position labels reuse
	 * codes, so 买入开仓 sends "1" just like 普通买入. An unknown label is passed through unchanged.
	 */
	final void submitTrade2(final String id,String price, String type, String count,String code){
		String tradType = null;
		
		if(TextUtils.equals("普通买入", type)){
			tradType = "1";
		}else if(TextUtils.equals("普通卖出", type)){
			tradType = "2";
		}else if(TextUtils.equals("融资买入", type)){
			tradType = "3";
		}else if(TextUtils.equals("卖券还款", type)){
			tradType = "4";
		}else if(TextUtils.equals("融券卖出", type)){
			tradType = "5";
		}else if(TextUtils.equals("买券还券", type)){
			tradType = "6";
		}else if(TextUtils.equals("买入开仓", type)){  
			tradType = "1";
		}else if(TextUtils.equals("卖出平仓", type)){  
			tradType = "2";
		}else if(TextUtils.equals("卖出开仓", type)){  
			tradType = "3";
		}else if(TextUtils.equals("买入平仓", type)){ 
			tradType = "4";
		}else{
			tradType = type;
		}
		
		
    	// Today's date, for example in the form 2000-01-31, is sent as the trade date.
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    	String pickDate = sdf.format(new Date(System.currentTimeMillis()));
    	
		// Returns without cancelling the progress dialog that onClick showed.
		if(TextUtils.isEmpty(price) || TextUtils.isEmpty(count)){
			 T.showShort(this, "请填写价格或数量！");
			 return;
		 }
		 
		
		 if( appContext.NetConnect() ){
			 appContext.AddStockTrad( id,  code, tradType,  price,  count, pickDate).setDataDownloadListener(new UserApiLoadObjResultListener() {
				
				@Override
				public void loadObjResult(User_ObjResult result) {
					if(result != null){
						User_Obj obj = result.getR1();
						
						String boolResult = obj.getResult();
						String msg = obj.getMsg();
						
						if(TextUtils.equals("True", boolResult)){
							T.showShort(JueDuiShouYi_Activity.this, "添加成功");
							// Dismisses the progress dialog shown in onClick once the server has
							// answered.
							appContext.cancelProgress();
						}else{
							appContext.cancelProgress();
							 T.showShort(JueDuiShouYi_Activity.this, msg);
						}
						
					}
					
				}
			});
		 }
	}
	
	
	
	
	@Override
	public void initData() {
		super.initData();
		// The fund's price fills feibiao_jiage2. onClick refuses adds until that text is
		// non-empty, because the fund quantity is divided by it.
		appContext.GetStockDetail("510300").setDataDownloadListener(new StockApiLoadObjResultListener() {
			
			@Override
			public void loadObjResult(Stock_ObjResult result) {
				if(result != null){
					obj=result.getR1();
					feibiao_name2.setText(obj.getName());
					feibiao_jiage2.setText(obj.getPrice());
				}
			}
		});
	}
	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitleLeftImageBack();
		setTitle("绝对收益",false);
		feibiao_name=(TextView) activity.findViewById(R.id.feibiao_name);
		feibiao_name.setText(name);
		feibiao_name2=(TextView) activity.findViewById(R.id.feibiao_name2);
		feibiao_code=(TextView) activity.findViewById(R.id.feibiao_code);
		feibiao_code.setText(code);
		feibiao_code2=(TextView) activity.findViewById(R.id.feibiao_code2);
		feibiao_code2.setText("510300");
		feibiao_jiage=(TextView) activity.findViewById(R.id.feibiao_jiage);
		feibiao_jiage.setText(price);
		feibiao_jiage2=(TextView) activity.findViewById(R.id.feibiao_jiage2);
		type1=(TextView) activity.findViewById(R.id.shouyi_transactionType1);
		type2=(TextView) activity.findViewById(R.id.shouyi_transactionType2);
		count1=(EditText) activity.findViewById(R.id.shouyi_count1);	

		count2=(TextView) activity.findViewById(R.id.shouyi_count2);	
		
		// Hide the hint while the field has focus and restore it afterwards
		count1.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				EditText et = (EditText) view;
				if(!hasFocus)
				{
					// Restores the hint saved in the tag. This relies on gaining focus having
					// stored it first.
					et.setHint(et.getTag().toString());
				}
				else
				{
					et.setTag(et.getHint().toString());
					et.setHint(        "            ");
				}
			}
		});
		tianjia=(Button) activity.findViewById(R.id.yuding_tianjia);
		tianjia.setOnClickListener(this);
		jiaoyi=(Button) activity.findViewById(R.id.shouyi_jiaoyi);
		jiaoyi.setOnClickListener(this);
	
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		PreferenceUtils.getPrefString(appContext,"com.investors.version_preferences", Activity.MODE_PRIVATE,	"id", null);
		switch (v.getId()) {
		
		case R.id.back:
			finish();
			break;
			
		// Checks run in order: the count is not empty, the count is a multiple of 100, and the
		// fund price has loaded.
		case R.id.yuding_tianjia:
			appContext.showProgress(this, false);
			if(count1.getText().toString().equals("")){
				appContext.cancelProgress();
				T.showShort(this, "数量不能为空");
			
			}else if(Float.parseFloat(count1.getText().toString())%100!=0){
				appContext.cancelProgress();
				T.showShort(this, "交易数量只能是100的倍数！");
				
			}else{
				if(feibiao_jiage2.getText().toString().equals("")){
					appContext.cancelProgress();
					T.showShort(this, "价格正在加载中");
					break;
				}
				// Values 0 to 9 allow ten adds in total, after which the branch below reports that
				// ten stocks already exist.
				if(index<=9){
					submit2(type1.getText().toString(),feibiao_jiage.getText().toString(),count1.getText().toString(),feibiao_code.getText().toString());
					String dange = feibiao_jiage.getText().toString();
					String shuliang = count1.getText().toString();
					// For example, a price of 12.5 and a count of 200 give 2500, which is added to
					// num. The count is parsed as an int here.
					amount = Float.parseFloat(dange) * Integer.parseInt(shuliang);	
					num = amount+num;
					String number=feibiao_jiage2.getText().toString();
					if(number.equals("")){
						T.showShort(this, "价格正在加载中");
						break;
					}
					float number1=Float.parseFloat(number);
					// For example, num of 5000 and a fund price of 4.0 give 1250. The int cast
					// drops any fraction, so 5000 / 3.0 shows 1666.
					String tu = String.valueOf((int) (num/number1));
					count2.setText(tu);	
					// Replaces the first row with the list entry at index and then increments
					// index, so the next add trades that stock. The progress dialog is dismissed
					// when this response arrives.
					appContext.GetAerfaTop10Stock().setDataDownloadListener(new StockApiAerfaObjArrayResultListener() {
						
						@Override
						public void loadObjArrayResult(Stock_ObjArrayAerfa result) {
							if(result != null){
								aerfaList = result.getR1();
								feibiao_jiage.setText(aerfaList.get(index).getCurrentPrice());
								feibiao_name.setText(aerfaList.get(index).getName());
								feibiao_code.setText(aerfaList.get(index).getCode());
								
								index++;
								appContext.cancelProgress();
							}
						}
					});
					// With no connection, the progress dialog is dismissed right away.
					if(!appContext.NetConnect()){
						appContext.cancelProgress();
					}
				}else{
					appContext.cancelProgress();
					T.showShort(this, "已存在10支股票");
					return;
				}						
			}	
			break;
		case R.id.shouyi_jiaoyi:
			// The trade button requires index to have reached 10, meaning all ten top-list
			// responses have arrived.
			if(index<=9){
				T.showShort(this, "请继续添加股票");
				return;
			}	
			if(canSubmit){
				if(count2.getText().toString().equals("")){
					T.showShort(this, "数量不能为空");
				}else if((Float.parseFloat(count2.getText().toString()))==0){
					T.showShort(this, "交易数量不能为0！");
				}else{
					// Trades the computed quantity of 510300 at its loaded price, using the label
					// in type2.
					submit2(type2.getText().toString(),feibiao_jiage2.getText().toString(),count2.getText().toString(),feibiao_code2.getText().toString());
					canSubmit = false;
				}
			}else{
				T.showShort(this, "交易已经完成，请在【我的持仓】里查看");
			}
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extras are read before initView runs, because initView writes them into the first
		// stock row.
		price=getIntent().getStringExtra("PRICE");
		code=getIntent().getStringExtra("CODE");
		name=getIntent().getStringExtra("NAME");
		setContentView(R.layout.activity_jueduishouyi);
		initView(this);
		initData();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume under the same page name, so that analytics measures
		// the time spent on this screen.
		MobclickAgent.onPageEnd( "AbsolutelyScreen");
		 MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AbsolutelyScreen");
		 MobclickAgent.onResume(this);
	}
}
