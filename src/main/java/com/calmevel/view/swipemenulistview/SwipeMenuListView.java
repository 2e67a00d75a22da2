package com.calmevel.view.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView of my stocks, the refreshable view of PullToRefreshSMListView. No SwipeMenuCreator is
 * ever set on it, so it shows no swipe menu and behaves as a plain ListView.
 */
public class SwipeMenuListView extends ListView {

	public SwipeMenuListView(Context context) {
		super(context);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
