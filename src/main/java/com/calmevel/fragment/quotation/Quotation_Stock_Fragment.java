/*
 * Supplies BaseTabFragment's pager with four market tabs, each with a title, a tag string and its
 * own page fragment class, and passes no arguments to any of them.
 */
package com.calmevel.fragment.quotation;

import com.calmevel.fragment.base.BaseTabFragment;
import com.calmevel.fragment.base.TabsFragmentPagerAdapter;

public class Quotation_Stock_Fragment extends BaseTabFragment{

	public Quotation_Stock_Fragment(){
	}
	@Override
	protected void onSetupTabAdapter(TabsFragmentPagerAdapter adapter) {
		adapter.addTab("沪深", "husheng", Quotation_Stock_HS_Fragment.class, null);
		adapter.addTab("港股", "ganggu", Quotation_Stock_GG_Fragment.class, null);
		adapter.addTab("美股", "meigu", Quotation_Stock_MG_Fragment.class, null);
		adapter.addTab("环球", "huanqiu", Quotation_Stock_HQ_Fragment.class, null);
	}
}
