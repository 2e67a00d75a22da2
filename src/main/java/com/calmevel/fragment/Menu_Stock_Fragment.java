/*
 * Shows a fixed three-entry menu of quotation categories and opens Quotation_Activity for the
 * tapped entry, passing that entry's text as the title. Page start and end for "MenuScreen" are
 * reported to Umeng analytics on resume and pause.
 */
package com.calmevel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.calmevel.R;
import com.calmevel.activity.Quotation_Activity;
import com.calmevel.adapter.Menu_Adapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class Menu_Stock_Fragment extends Fragment {
	private ListView leftList;

	private Menu_Adapter mAdapter;
	List<String> items;

	public static Menu_Stock_Fragment newInstance() {
		Menu_Stock_Fragment menu = new Menu_Stock_Fragment();

		return menu;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.menu_stock_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// 股票行情列表
		items = new ArrayList<String>();
		items.add("股票行情");
		items.add("融资融券");
		items.add("个股期权");

		leftList = (ListView) view.findViewById(R.id.leftList);
		mAdapter = new Menu_Adapter(getActivity(), items);
		leftList.setAdapter(mAdapter);
		leftList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),
						Quotation_Activity.class);
				// The click position maps straight into items because this ListView has no header
				// views; adding one would shift every position by one.
				intent.putExtra("QuotationTitle", items.get(position));
				startActivity(intent);
				// The transition override follows startActivity so that it applies to this launch.
				getActivity().overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_left);
			}
		});

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MenuScreen");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MenuScreen");
	} 
}
