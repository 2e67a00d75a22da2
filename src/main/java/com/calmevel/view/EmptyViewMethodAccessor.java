package com.calmevel.view;

import android.view.View;

/**
 * Implemented by a refreshable list so the pull-to-refresh wrapper can own its empty view:
 * setEmptyView is redirected to the wrapper, which then calls setEmptyViewInternal.
 */
public interface EmptyViewMethodAccessor {

	public void setEmptyView(View emptyView);

	/** Reaches the list's own setEmptyView. */
	public void setEmptyViewInternal(View emptyView);
}
