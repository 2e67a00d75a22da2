/*
 * Wraps a swipe-menu list in the pull-to-refresh base. The refreshable view is always an inner
 * list subclass with the standard list id. Context-menu and empty-view calls pass between that
 * inner list and the wrapper, and every constructor leaves scrolling enabled during a refresh.
 */
package com.calmevel.view.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;

import com.calmevel.view.EmptyViewMethodAccessor;
import com.calmevel.view.PullToRefreshAdapterViewBase;

public class PullToRefreshSMListView extends PullToRefreshAdapterViewBase<SwipeMenuListView> {

	public PullToRefreshSMListView(final Context context) {
		super(context);
		// Passing false keeps the list scrollable while a refresh is running.
		setDisableScrollingWhileRefreshing(false);
	}

	public PullToRefreshSMListView(final Context context, final int mode) {
		super(context, mode);
		setDisableScrollingWhileRefreshing(false);
	}

	public PullToRefreshSMListView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		setDisableScrollingWhileRefreshing(false);
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// The cast relies on createRefreshableView, which is final, always building an
		// InternalListView.
		return ((InternalListView) getRefreshableView()).getContextMenuInfo();
	}

	@Override
	protected final SwipeMenuListView createRefreshableView(Context context, AttributeSet attrs) {
		final SwipeMenuListView lv;
		lv = new InternalListView(context, attrs);
		// The standard list id lets code that looks lists up by that id find this one.
		lv.setId(android.R.id.list);
		return lv;
	}

	class InternalListView extends SwipeMenuListView implements EmptyViewMethodAccessor, AdapterView.OnItemClickListener {

		public InternalListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		public ContextMenu.ContextMenuInfo getContextMenuInfo() {
			return super.getContextMenuInfo();
		}

		@Override
		public void setEmptyView(View emptyView) {
			// An empty view set on the inner list is sent to the wrapper instead.
			PullToRefreshSMListView.this.setEmptyView(emptyView);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		}

		@Override
		public void setEmptyViewInternal(View emptyView) {
			// This is the path that reaches the list's own empty-view handling, bypassing the
			// redirect above.
			super.setEmptyView(emptyView);
		}
	}
}
