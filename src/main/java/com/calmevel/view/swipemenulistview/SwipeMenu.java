package com.calmevel.view.swipemenulistview;

import android.content.Context;

/**
 * Menu of one row, handed to SwipeMenuCreator.create.
 */
public class SwipeMenu {
	private Context mContext;

	public SwipeMenu(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}
}
