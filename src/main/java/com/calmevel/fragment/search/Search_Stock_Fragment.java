/*
 * Registers three child fragment classes with the base tab adapter, each with a display title and
 * a tag. Tabs appear in the order they are added, and no arguments are passed to any of them.
 */
package com.calmevel.fragment.search;

import com.calmevel.fragment.base.BaseTabFragment;
import com.calmevel.fragment.base.TabsFragmentPagerAdapter;

public class Search_Stock_Fragment extends BaseTabFragment {
	public Search_Stock_Fragment() {
		super();
	}
	@Override
	protected void onSetupTabAdapter(TabsFragmentPagerAdapter adapter) {
		adapter.addTab("热        门", "remen", Search_Stock_RM_Fragment.class, null);
		adapter.addTab("历        史", "lishi", Search_Stock_LS_Fragment.class, null);
		adapter.addTab("价值挖掘", "gaojixuanxiang", Search_Stock_GJ_Fragment.class, null);
	}
}
