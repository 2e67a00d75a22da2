/*
 * Holds the seven TextViews of one Industry_DKBK_Adapter row, stored as the row's tag so a
 * recycled row skips findViewById.
 */
package com.calmevel.adapter;

import android.widget.TextView;

class Industry_DKBK_ViewHolder {
	final Industry_DKBK_Adapter adapter;

	Industry_DKBK_ViewHolder(Industry_DKBK_Adapter adapter) {
		this.adapter = adapter;
	}

	TextView dkbk_name_1;
	TextView dkbk_drrz_1;
	TextView dkbk_drrz_per_1;
	TextView dkbk_drrq_1;
	TextView dkbk_drrq_per_1;
	TextView dkbk_zje_1;
	TextView dkbk_zje_per_1;
}
