/*
 * Lets the user search stocks by typing a name or code. Each text change queries the local stock
 * database and replaces the shown rows. Tapping a row broadcasts the chosen stock's name and code
 * under the action "calculator" and closes the screen. initView must run before initListener
 * because the listeners are attached to the views it looks up.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.calmevel.R;
import com.calmevel.adapter.SearchStock_Adapter;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.util.database.DBStockNameUtil;
import com.calmevel.view.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class Search_RZRQ_Activity extends Base_Activity {
	
	/**
	 * Set from getApplication() in initView before the adapter is built with it.
	 */
	private AppContext appContext;
	private Button search_cancle;
	
	private EditText search_et;
	
	private ImageView search_iv;
	
	private ListView  search_listview;
	
	private PullToRefreshListView search_listview_pull;
	
	SearchStock_Adapter adapter;
	
	/**
	 * Backing list of the adapter; it is only replaced in place, so the adapter keeps the same
	 * reference.
	 */
	List<Stock_Obj> lists =new ArrayList<Stock_Obj>();
	
	@Override
	public void initListener() {
		
		super.initListener();
		
		search_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Any receiver registered for the "calculator" action gets the tapped stock's name
				// and code, and this screen then closes.
				Intent intent1 = new Intent("calculator");
				intent1.putExtra("name", lists.get(position).getName());
				intent1.putExtra("code", lists.get(position).getCode());
				sendBroadcast(intent1);
				finish();
			}
		});
		
		// Moves the hint into the view's tag while the field has focus and puts it back
		// afterwards. This needs focus to be gained before it is lost, since the tag is set only
		// on focus gain.
		search_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				EditText editText = (EditText) v;
				if (!hasFocus) {
					editText.setHint(editText.getTag().toString());
				} else {
					editText.setTag(editText.getHint().toString());
					editText.setHint("");
				}
			}
		});
		
		search_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				// A new database helper runs a like-query on every edit. Non-empty text replaces
				// the rows with the matches, and empty text clears them.
				if(!TextUtils.isEmpty(s.toString())){
					DBStockNameUtil dbStockNameUtil = new DBStockNameUtil(getApplicationContext());
					ArrayList<Stock_Obj> stock_Objs = dbStockNameUtil.listLikeStock2(s.toString());
					lists.clear();
					lists.addAll(stock_Objs);
					adapter.notifyDataSetChanged();
				}else{
					lists.clear();
					adapter.notifyDataSetChanged();
				}
			}
		});
		
	}
	
	@Override
	public void initView(Activity app) {
		super.initView(app);
		search_cancle = (Button)app.findViewById(R.id.search_cancle);
		search_cancle.setOnClickListener(this);
		
		search_et = (EditText)app.findViewById(R.id.search_et);

		search_iv = (ImageView)app.findViewById(R.id.search_iv);
		search_iv.setOnClickListener(this);
		
		search_listview_pull = (PullToRefreshListView) app.findViewById(R.id.search_lv_pull);
		search_listview = search_listview_pull.getRefreshableView();
		appContext = (AppContext) getApplication();
		adapter  = new SearchStock_Adapter(appContext, lists);
		search_listview.setAdapter(adapter);
		
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.search_iv:
			// Clearing the text also fires afterTextChanged with an empty string, which empties
			// the result list.
			if(!TextUtils.isEmpty(search_et.getText().toString())){
				search_et.setText(null);
			}
			break;	
		case R.id.search_cancle:
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_page);
		// Views are created and the adapter is attached before initListener registers the
		// listeners on them.
		initView(this);
		initListener();
	}
	
	 @Override
	 protected void onPause() {
	  super.onPause();
	  // Umeng analytics session tracking needs onPause and onResume to be paired.
	  MobclickAgent.onPause(this);
	 }
	 @Override
	 protected void onResume() {
	  super.onResume();
	  MobclickAgent.onResume(this);
	 }
}
