package com.calmevel.view.swipemenulistview;

/**
 * <p>
 * a interface which can be implemented to use the creator to create a swipe menu.
 */
public interface SwipeMenuCreator {
	/**
	 * Fills the menu passed in. Nothing is returned, so items must be added to it.
	 */
	public void create(SwipeMenu menu);
}
