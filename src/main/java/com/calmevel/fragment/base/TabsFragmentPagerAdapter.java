/*
 * Keeps three parallel lists of title, fragment class and arguments, where index i describes page
 * i. getItem creates page i by instantiating class i by name with arguments i.
 */
package com.calmevel.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of tabs; each page is a new instance of the tab's fragment class.
 */
public class TabsFragmentPagerAdapter extends FragmentPagerAdapter {
	private Context context;
	private List<String> titles = new ArrayList<String>();
	/**
	 * addTab is the only writer and appends to all three lists together, so they always have the
	 * same length.
	 */
	private List<Class<? extends Fragment>> classes = new ArrayList<Class<? extends Fragment>>();
	private List<Bundle> args = new ArrayList<Bundle>();

	public TabsFragmentPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		this.context = context;
	}

	/**
	 * Adds a page titled title. tag only names the tab for the caller; the pager tags its fragments
	 * itself.
	 */
	public void addTab(String title, String tag, Class<? extends Fragment> clss, Bundle args) {
		titles.add(title);
		classes.add(clss);
		this.args.add(args);
		// Tells an already attached pager that the page count grew.
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls getItem only when its manager holds no fragment for that
		// position, so each page's fragment receives its arguments at creation.
		return Fragment.instantiate(context, classes.get(position).getName(), args.get(position));
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}
}
