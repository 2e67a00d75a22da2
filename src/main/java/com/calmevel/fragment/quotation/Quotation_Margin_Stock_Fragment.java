/*
 * Supplies BaseTabFragment's pager with two tabs, each given a title, a tag string and the
 * fragment class that builds its page; neither tab is passed any arguments.
 */
package com.calmevel.fragment.quotation;

import com.calmevel.fragment.base.BaseTabFragment;
import com.calmevel.fragment.base.TabsFragmentPagerAdapter;

/**
 * 融资融券
 */
public class Quotation_Margin_Stock_Fragment extends BaseTabFragment{
	
	public static Quotation_Margin_Stock_Fragment newInstance() {
		return new Quotation_Margin_Stock_Fragment();
	}
	@Override
	protected void onSetupTabAdapter(TabsFragmentPagerAdapter adapter) {
		adapter.addTab("多空走势", "duokongzoushi", Quotation_Margin_Stock_DKZS_Fragment.class, null);
		adapter.addTab("高管买卖", "gaoguanmaimai", Quotation_Margin_Stock_GGMM_Fragment.class, null);
	}
}
