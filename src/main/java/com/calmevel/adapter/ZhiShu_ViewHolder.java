/*
 * A plain field bag for one zhishu_item row. ZhiShu_Adapter fills the name, code, price, change,
 * weather and background views once per inflated row and reads them back when rebinding.
 */
package com.calmevel.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ZhiShu_ViewHolder {
	ImageView mystock_code_Q;
	ImageView mystock_code_R;
	TextView mystock_name;
	TextView mystock_code;
	TextView mystock_price;
	TextView mystock_price_left;
	TextView mystock_price_right;
	TextView mystock_tv_weather;
	ImageView mystock_imageview_weather;
	Button mystock_transaction;
	Button mystock_price_remind;
	Button mystock_delete;
	Button mystock_option_transaction;
}
