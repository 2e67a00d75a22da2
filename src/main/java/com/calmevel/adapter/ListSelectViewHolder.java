/*
 * Caches the single TextView of a ListSelectAdapter row for reuse through the row's tag.
 */
package com.calmevel.adapter;

import android.widget.TextView;

public class ListSelectViewHolder {
	public final ListSelectAdapter adapter;

    public ListSelectViewHolder(ListSelectAdapter adapter) {
        this.adapter = adapter;
    }
	TextView name;
}
