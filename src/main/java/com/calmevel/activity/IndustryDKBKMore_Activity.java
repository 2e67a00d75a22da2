/*
 * Shows a grid of sector entries fetched once from the server, and opens the stock list of a
 * sector when one is tapped. onCreate builds the grid over lists, starts the request and sets the
 * click listener. The response callback appends to lists, refreshes the adapter and hides the
 * progress indicator shown before the request.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.calmevel.R;
import com.calmevel.adapter.Industry_DKBK_Adapter;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

import java.util.ArrayList;
import java.util.List;

public class IndustryDKBKMore_Activity extends Base_Activity {
	Industry_DKBK_Adapter hotstock_adapter;
	private GridView listview_hotstock;
	List<Stock_Obj> lists = new ArrayList<Stock_Obj>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_industry_more);
		initView(this);
		initData();
		initListener();
	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitle("多空板块", false);
		setTitleLeftImageBack();
		listview_hotstock = (GridView) activity
				.findViewById(R.id.listview_hotstock_list);
		hotstock_adapter = new Industry_DKBK_Adapter(appContext, lists);
		listview_hotstock.setAdapter(hotstock_adapter);
	}

	@Override
	public void initData() {
		// Without a connection nothing is requested and the grid stays empty; the progress
		// indicator is shown only when a request is actually made.
		if (appContext.NetConnect()) {
			appContext.showProgress(this);
			appContext.RZRQDuokongBankuai("", "ZJE desc")
					.setDataDownloadListener(
							new StockApiLoadObjArrayResultListener() {
								@Override
								public void loadObjArrayResult(
										Stock_ObjArrayResult result) {
									// A result arriving after the activity started finishing, or a
									// null one, is dropped before touching the list or the
									// adapter.
									if (isFinishing() || result == null)
										return;
									List<Stock_Obj> lists_t = result
											.getR1();
									lists.addAll(lists_t);
									hotstock_adapter.notifyDataSetChanged();
									appContext.cancelProgress();
								}
							});
		}
	}

	@Override
	public void initListener() {
		listview_hotstock.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Entries with an empty industry name do nothing when tapped. The others open the
				// stock list for that name with RZRQ set to "yes", whereas the plain sector screen
				// sends "no".
				Stock_Obj item = (Stock_Obj) parent.getItemAtPosition(position);
				String INDUSTRYNAME = item.getIndustryName();
				if (!TextUtils.isEmpty(INDUSTRYNAME)) {
					Intent intent = new Intent(IndustryDKBKMore_Activity.this,
							StockByIndustryName_Activity.class);
					intent.putExtra("INDUSTRYNAME", INDUSTRYNAME);
					intent.putExtra("RZRQ", "yes");
					startActivity(intent);
				}
			}
		});
	}

	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_img_left:
			finish();

		}
	}

}
