/*
 * Inflates the tabs layout, lets the subclass fill a TabsFragmentPagerAdapter, then attaches that
 * adapter to the pager.
 */
package com.calmevel.fragment.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calmevel.R;

/**
 * A ViewPager of tabs with a title strip; subclasses add the tabs in onSetupTabAdapter.
 */
public abstract class BaseTabFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_viewpager_tabs, container, false);
		// support-v4 r7 has no child fragment manager: the tab fragments go to the activity's.
		TabsFragmentPagerAdapter adapter = new TabsFragmentPagerAdapter(getActivity(), getFragmentManager());
		// Subclasses add their tabs here, before the adapter is attached, so the pager starts with
		// the full count.
		onSetupTabAdapter(adapter);
		((ViewPager) view.findViewById(R.id.tabs_pager)).setAdapter(adapter);
		return view;
	}

	protected abstract void onSetupTabAdapter(TabsFragmentPagerAdapter adapter);
}
