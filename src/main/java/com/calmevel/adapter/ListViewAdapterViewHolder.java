/*
 * Caches the ten views of one ListViewAdapter row (name, code, four badges, three action icons and
 * a drag handle) for reuse through the tag.
 */
package com.calmevel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ListViewAdapterViewHolder {

	TextView mystock_name;
	TextView mystock_code;
	ImageView mystock_code_HK;
	ImageView mystock_code_US;

	ImageView mystock_code_R;
	ImageView mystock_code_Q;

	ImageView shanchuview;
	ImageView tixingview;
	ImageView zhidingview;

	ImageView dragview;
}
