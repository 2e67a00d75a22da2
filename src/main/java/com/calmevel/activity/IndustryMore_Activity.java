/*
 * Shows a grid of industry sectors, either the rising or the falling set chosen by the INDUSTRY
 * extra, and opens the stock list of a sector when one is tapped. onCreate reads the type, builds
 * the grid over lists, starts one request and sets the click listener. Both response callbacks
 * append to lists, refresh the adapter and hide the progress indicator shown before the request.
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
import com.calmevel.adapter.Industry_Adapter;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;

import java.util.ArrayList;
import java.util.List;

public class IndustryMore_Activity extends Base_Activity {
	Industry_Adapter hotstock_adapter;
	private GridView listview_hotstock;
	List<Stock_Obj> lists = new ArrayList<Stock_Obj>();
	int type = 1; // 1为默认领涨板块，2为领跌板块

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_industry_more);
		// Defaults to 1 when the extra is missing. The title set in initView is the same for both
		// types; only the data source differs.
		type = this.getIntent().getIntExtra("INDUSTRY", 1);
		initView(this);
		initData();
		initListener();
	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitle("行业板块", false);
		setTitleLeftImageBack();

		listview_hotstock = (GridView) activity
				.findViewById(R.id.listview_hotstock_list);
		hotstock_adapter = new Industry_Adapter(appContext, lists);
		listview_hotstock.setAdapter(hotstock_adapter);
	}

	@Override
	public void initData() {
		if (appContext.NetConnect()) {
			appContext.showProgress(this);
			// Type 1 asks GetHotIndustry and type 2 asks GetColdIndustry. Any other value sends no
			// request, so the grid stays empty.
			if (type == 1) {
				appContext.GetHotIndustry().setDataDownloadListener(
						new StockApiLoadObjArrayResultListener() {
							@Override
							public void loadObjArrayResult(
									Stock_ObjArrayResult result) {
								// A result arriving after the activity started finishing, or a
								// null one, is dropped before touching the list or the adapter.
								if (isFinishing() || result == null)
									return;
								List<Stock_Obj> lists_t = result.getR1();
								lists.addAll(lists_t);
								hotstock_adapter.notifyDataSetChanged();
								appContext.cancelProgress();
							}
						});
			} else if (type == 2) {
				appContext.GetColdIndustry().setDataDownloadListener(
						new StockApiLoadObjArrayResultListener() {
							@Override
							public void loadObjArrayResult(
									Stock_ObjArrayResult result) {
								if (isFinishing() || result == null)
									return;
								List<Stock_Obj> lists_t = result.getR1();
								lists.addAll(lists_t);
								hotstock_adapter.notifyDataSetChanged();
								appContext.cancelProgress();
							}
						});
			}
		}
	}

	@Override
	public void initListener() {
		listview_hotstock.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Entries with an empty industry name do nothing when tapped. The others open the
				// stock list for that name with RZRQ set to "no", whereas the long-short sector
				// screen sends "yes".
				Stock_Obj item = (Stock_Obj) parent.getItemAtPosition(position);

				String INDUSTRYNAME = item.getIndustryName();
				if (!TextUtils.isEmpty(INDUSTRYNAME)) {
					Intent intent = new Intent(IndustryMore_Activity.this,
							StockByIndustryName_Activity.class);
					intent.putExtra("INDUSTRYNAME", INDUSTRYNAME);
					intent.putExtra("RZRQ", "no");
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
