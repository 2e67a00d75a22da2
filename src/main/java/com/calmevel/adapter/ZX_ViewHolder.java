/*
 * Caches the child views of one zx_item row, along with the adapter that created it.
 */
package com.calmevel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ZX_ViewHolder {

	final ZX_Adapter adapter;

	ZX_ViewHolder(ZX_Adapter adapter) {
		super();
		this.adapter = adapter;
	}

	ImageView peitu;
	TextView zx_title;
	TextView zx_content;
	TextView zx_time;
	TextView zx_tubiao;
	
	
}
