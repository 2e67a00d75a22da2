/*
 * Binds a list of User_Obj stock entries to list rows, filling each row's name, code, market
 * badges, two flag badges with heat readings, alert icon, price, change amount and change
 * percentage. getView inflates the row layout only when no recycled view is passed in, caches its
 * child views in a ViewHolder stored as the view's tag, and then sets the current item's values on
 * those cached views. getItemViewType reads a stored preference on every call and reports the
 * first row as a separate type when that preference is non-empty. Numeric strings are parsed with
 * BigDecimal, rounded half-up to two places, turned into floats and colored by trading status and
 * by the sign of the change.
 */
package com.calmevel.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.sina.SinaDataStock;

import java.math.BigDecimal;
import java.util.List;

public class MyStock_Adapter extends BaseAdapter {

	/**
	 * Held by reference, so getCount and getItem always read the caller's current list.
	 */
	private List<User_Obj> data;
	private Context context;
	/**
	 * Used only as the Context for the preference lookup in getItemViewType.
	 */
	private AppContext appContext;
	private Handler handler;
	

	public MyStock_Adapter(Context con, Handler hand,AppContext appcontext,List<User_Obj> dataset) {
		context = con;
		handler = hand;
		appContext = appcontext;
		data = dataset;

	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {

		// Must cover every value getItemViewType returns, which is only 0 or 1.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {

		// 获取收藏个股的置顶信息

		String stock = PreferenceUtils.getPrefString(appContext,
				"com.investors.version_preferences", Context.MODE_PRIVATE,
				"zhiding", null);

		// Any non-empty "zhiding" value gives the first row type 0 and every other row type 1, so
		// a pinned first row is never recycled into an ordinary row. For example, position 0 gives
		// 0 and position 3 gives 1. A null or empty value gives 1 for all rows.
		if (!TextUtils.isEmpty(stock)) {

			return ((position == 0) ? 0 : 1);
		} else {
			return 1;
		}

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// Inflating with the parent but attachToRoot false keeps the parent's layout params; the
		// list adds the row itself.
		if (null == convertView) {
			holder = new ViewHolder();

			convertView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(2130903185, parent, false);

			holder.mystock_priceaaaa = (TextView) convertView
					.findViewById(R.id.mystock_priceaaaa);
			holder.mystock_name = (TextView) convertView
					.findViewById(R.id.mystock_name);
			holder.mystock_code = (TextView) convertView
					.findViewById(R.id.mystock_code);
			holder.mystock_price = (TextView) convertView
					.findViewById(R.id.mystock_price);
			holder.mystock_price_left = (TextView) convertView
					.findViewById(R.id.mystock_price_left);
			holder.mystock_price_right = (TextView) convertView
					.findViewById(R.id.mystock_price_right);
			holder.mystock_imageview_weather = (ImageView) convertView
					.findViewById(R.id.mystock_imageview_weather);

			holder.mystock_code_R = (ImageView) convertView
					.findViewById(R.id.mystock_code_R);
			holder.mystock_code_Q = (ImageView) convertView
					.findViewById(R.id.mystock_code_Q);
			holder.mystock_code_HK = (ImageView) convertView
					.findViewById(R.id.mystock_code_HK);// 港股代码标识
			holder.mystock_code_US = (ImageView) convertView
					.findViewById(R.id.mystock_code_US);// 美股代码标识
			
			

holder.stock_alarm = (ImageView) convertView
	.findViewById(R.id.stock_alarm);// 添加股价预警时的闹铃标识

			holder.front_center = (RelativeLayout) convertView
					.findViewById(R.id.front_center);
			holder.tianqizuo_rl = (RelativeLayout) convertView
					.findViewById(R.id.tianqizuo_rl);
			holder.mystock_imageview_weather_hengxian = (ImageView) convertView
					.findViewById(R.id.mystock_imageview_weather_hengxian);

			holder.rongtv = (TextView) convertView.findViewById(R.id.rongtv);
			holder.quantv = (TextView) convertView.findViewById(R.id.quantv);
			holder.rongll = (LinearLayout) convertView.findViewById(R.id.rongll);
			holder.quanll = (LinearLayout) convertView.findViewById(R.id.quanll);
		
			
			// Storing the holder as the tag lets later calls reuse the looked-up children without
			// calling findViewById again.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		User_Obj myStock = (User_Obj) getItem(position);

		// For a null item, the row is returned with whatever it showed before.
		if (null != myStock) {
			// 融资融券信息
			String rongZiFlag = myStock.getRzrq();
			String quanShangFlag = myStock.getGgqq();

			// Only the exact string "YES" counts, and a null flag counts as not YES, so every pair
			// of flag values falls into exactly one of the four branches below. With both flags
			// set, both badges, both readings with a degree sign and the divider line are shown.
			if (TextUtils.equals("YES", rongZiFlag)
					&& TextUtils.equals("YES", quanShangFlag)) {
				holder.mystock_imageview_weather_hengxian.setVisibility(View.VISIBLE);
				holder.mystock_code_R.setVisibility(View.VISIBLE);//融资
				holder.tianqizuo_rl.setVisibility(View.VISIBLE);
				holder.rongll.setVisibility(View.VISIBLE);

				holder.rongtv.setText(myStock.getRzrqRelizhishu() + "°");

				holder.mystock_code_Q.setVisibility(View.VISIBLE);
				holder.tianqizuo_rl.setVisibility(View.VISIBLE);
				holder.quanll.setVisibility(View.VISIBLE);
				holder.quantv.setText(myStock.getGgqqRelizhishu() + "°");
			} else if (!TextUtils.equals("YES", rongZiFlag)
					&& !TextUtils.equals("YES", quanShangFlag)) {
				// 隐藏左边的两个imageview并隐藏横线
				holder.tianqizuo_rl.setVisibility(View.GONE);
				holder.mystock_code_R.setVisibility(View.GONE);
				holder.mystock_imageview_weather_hengxian.setVisibility(View.GONE);
				holder.quanll.setVisibility(View.GONE);

				holder.mystock_code_Q.setVisibility(View.GONE);
				holder.mystock_imageview_weather_hengxian.setVisibility(View.GONE);
				holder.rongll.setVisibility(View.GONE);

			} else if (TextUtils.equals("YES", rongZiFlag)
					&& !TextUtils.equals("YES", quanShangFlag)) {

				// Only the first flag is YES: show its badge and reading, and hide the second
				// badge, its reading and the divider line.
				holder.mystock_code_R.setVisibility(View.VISIBLE);
				holder.tianqizuo_rl.setVisibility(View.VISIBLE);
				holder.rongll.setVisibility(View.VISIBLE);
				holder.rongtv.setText(myStock.getRzrqRelizhishu() + "°");

				holder.mystock_code_Q.setVisibility(View.GONE);

				holder.mystock_imageview_weather_hengxian.setVisibility(View.GONE);
				holder.quanll.setVisibility(View.GONE);

			} else if (!TextUtils.equals("YES", rongZiFlag)
					&& TextUtils.equals("YES", quanShangFlag)) {

				// Only the second flag is YES: this mirrors the branch above with the two sides
				// swapped.
				holder.mystock_code_Q.setVisibility(View.VISIBLE);
				holder.tianqizuo_rl.setVisibility(View.VISIBLE);
				holder.quanll.setVisibility(View.VISIBLE);
				holder.quantv.setText(myStock.getGgqqRelizhishu() + "°");

				holder.mystock_code_R.setVisibility(View.GONE);

				holder.mystock_imageview_weather_hengxian.setVisibility(View.GONE);
				holder.rongll.setVisibility(View.GONE);

			}
			
			// 设置股价预警的标识
			String flag = myStock.getGujiaTixing();
		
			// The match is case-sensitive, so "true" or null hides the alarm icon.
			if (TextUtils.equals(flag, "True")) {
				
				holder.stock_alarm.setVisibility(View.VISIBLE);
				
			} else {
				
				holder.stock_alarm.setVisibility(View.GONE);
				
			}

			// 股票名称
			holder.mystock_name.setText(myStock.getName());

			// 股票代码
			String code = myStock.getCode();
			// 股票的类型 1:A 2:港 3:美 4:债
			String type = myStock.getType();

			// Only type "1" codes go through SinaDataStock.formatNumber and are upper-cased; other
			// types show the raw code. A type outside "1" to "4" leaves the badges and currency
			// symbol as they were.
			if (TextUtils.equals(type, "1")) {
				code = SinaDataStock.formatNumber(code).toUpperCase();
				// 如果是A股的话隐藏美港图标
				holder.mystock_code_HK.setVisibility(View.GONE);
				holder.mystock_code_US.setVisibility(View.GONE);
				holder.mystock_priceaaaa.setText("￥");
			} else if (TextUtils.equals(type, "2")) {
				holder.mystock_code_HK.setVisibility(View.VISIBLE);
				holder.mystock_code_US.setVisibility(View.GONE);
				holder.mystock_priceaaaa.setText("$");
			} else if (TextUtils.equals(type, "3")) {
				holder.mystock_code_HK.setVisibility(View.GONE);
				holder.mystock_code_US.setVisibility(View.VISIBLE);
				holder.mystock_priceaaaa.setText("$");
			} else if (TextUtils.equals(type, "4")) {
				holder.mystock_code_HK.setVisibility(View.GONE);
				holder.mystock_code_US.setVisibility(View.GONE);
				holder.mystock_priceaaaa.setText("￥");
			}

			holder.mystock_code.setText(code);

			// 获取涨速类型，决定天气图片和背景
			String zhangSu = myStock.getZhangSu();
			// 首先进行计算文本类型然后判断颜色显示
			int weatherId = 0;
			if (!TextUtils.isEmpty(zhangSu)) {

				// zhangSu must be empty or an integer string, because parseInt throws on anything
				// else. Empty gives 0, which is the flat case.
				weatherId = Integer.parseInt(zhangSu);

			}

			// 开盘状态，00为正常
			String kaiPan = myStock.getKaiPan();

			// Any status other than "00" uses one fixed image and background, whatever the speed.
			// Under "00", speeds 0 to 5 each pick an image and background pair, and a value
			// outside that range sets neither.
			if (!TextUtils.equals(kaiPan, "00")) {

				// 修改天气图片

				holder.mystock_imageview_weather.setImageDrawable(context
						.getResources().getDrawable(2130837827));
				holder.front_center
						.setBackgroundResource(2130837623);

			} else {

				// 按涨速类型选择不同的图片
				if (weatherId == 0) {
					// 平盘图片
					holder.mystock_imageview_weather.setImageDrawable(context
							.getResources().getDrawable(2130837827));
					holder.front_center
							.setBackgroundResource(2130837625);

				} else if (weatherId == 1) {
					holder.mystock_imageview_weather.setImageDrawable(context
							.getResources().getDrawable(2130837821));
					holder.front_center
							.setBackgroundResource(2130837625);

				} else if (weatherId == 2) {
					holder.mystock_imageview_weather.setImageDrawable(context
							.getResources().getDrawable(2130837831));
					holder.front_center
							.setBackgroundResource(2130837627);

				} else if (weatherId == 3) {
					holder.mystock_imageview_weather.setImageDrawable(context
							.getResources().getDrawable(2130837809));
					holder.front_center
							.setBackgroundResource(2130837627);

				} else if (weatherId == 4) {
					holder.mystock_imageview_weather.setImageDrawable(context
							.getResources().getDrawable(2130837832));
					holder.front_center
							.setBackgroundResource(2130837626);

				} else if (weatherId == 5) {
					holder.mystock_imageview_weather.setImageDrawable(context
							.getResources().getDrawable(2130837810));

					holder.front_center
							.setBackgroundResource(2130837626);

				}
			}

			// These raw strings are shown as-is unless a branch below replaces them.
			String tiaozhenger = myStock.getZhangDie(); // 涨跌额

			String zhangfu = myStock.getZhangFu(); // 涨跌幅

			// 精度过滤需要的 bigDeccimal
			BigDecimal bigDeccimal;
			float zhangdie = 0; // 涨跌额

			float zhangfuer = 0;// 涨跌幅

			// 涨跌额
			if (!TextUtils.isEmpty(tiaozhenger)) {
				// A non-empty value must be a valid decimal or the BigDecimal constructor throws.
				// Rounding is half-up, so "1.235" becomes 1.24.
				bigDeccimal = new BigDecimal(tiaozhenger);
				zhangdie = bigDeccimal.setScale(2, BigDecimal.ROUND_HALF_UP)
						.floatValue();
			}

			// 最新价
			float newprice = 0;
			String newprice_String = myStock.getCurrentPrice();

			if (!TextUtils.isEmpty(newprice_String)) {
				// The float is printed without trailing zeros, so "12.50" displays as "12.5".
				bigDeccimal = new BigDecimal(newprice_String);
				newprice = bigDeccimal.setScale(2, BigDecimal.ROUND_HALF_UP)
						.floatValue();
			}
			// 设置当前股票价格
			holder.mystock_price.setText(newprice + "");

			// 涨跌幅
			if (!TextUtils.isEmpty(zhangfu)) {

				bigDeccimal = new BigDecimal(zhangfu);
				zhangfuer = bigDeccimal.setScale(2, BigDecimal.ROUND_HALF_UP)
						.floatValue();

			}

			// 如果是停牌的话 显示停牌文字

			if (TextUtils.equals(kaiPan, "03")) {

				// Status "03" is checked after the weather block, so its image and background
				// override whatever that block chose. Both change texts are replaced with fixed
				// zero strings, and the currency symbol is cleared.
				holder.mystock_imageview_weather.setImageDrawable(context
						.getResources().getDrawable(2130837827));
				holder.front_center
						.setBackgroundResource(2130837623);

				tiaozhenger = "+0.00";
				zhangfu = "+0.00%";

				holder.mystock_priceaaaa.setText("");
				holder.mystock_price.setText("停牌");

				holder.mystock_priceaaaa.setTextColor(context.getResources()
						.getColor(2131165219));
				holder.mystock_price.setTextColor(context.getResources()
						.getColor(2131165219));

			} else if (!TextUtils.equals(kaiPan, "00")) {

				// 设置涨跌额等文字字体颜色
				holder.mystock_price_right.setTextColor(context.getResources()
						.getColor(2131165219));
				// Other non-"00" statuses use the same color as "03" and keep the raw change
				// strings.
				holder.mystock_priceaaaa.setTextColor(context.getResources()
						.getColor(2131165219));
				holder.mystock_price.setTextColor(context.getResources()
						.getColor(2131165219));

			} else {

				// 如果涨跌额大于0 显示上涨的文字颜色
				if (zhangdie > 0) {

					// A positive amount adds "+" to both texts. For example, 0.5 and 2.35 display
					// as "+0.5" and "+2.35%".
					holder.mystock_price_right.setTextColor(context
							.getResources().getColor(2131165221));
					holder.mystock_priceaaaa.setTextColor(context
							.getResources().getColor(2131165221));
					holder.mystock_price.setTextColor(context.getResources()
							.getColor(2131165221));

					tiaozhenger = "+" + zhangdie;
					zhangfu = "+" + zhangfuer + "%";

				} else if (zhangdie < 0) {

					holder.mystock_price_right.setTextColor(context
							.getResources().getColor(2131165222));
					holder.mystock_priceaaaa.setTextColor(context
							.getResources().getColor(2131165222));
					holder.mystock_price.setTextColor(context.getResources()
							.getColor(2131165222));

					// A negative amount keeps the unrounded original text, so "-0.456" shows
					// as-is, and the percent is the raw string plus "%".
					zhangfu = zhangfu + "%";

				} else {

					// A zero amount shows as "+0.0". The percent takes its sign from its own
					// rounded value, so -0.01 gives "-0.01%".
					holder.mystock_price_right.setTextColor(context
							.getResources().getColor(2131165219));
					holder.mystock_priceaaaa.setTextColor(context
							.getResources().getColor(2131165219));
					holder.mystock_price.setTextColor(context.getResources()
							.getColor(2131165219));

					tiaozhenger = "+" + zhangdie;

					if (zhangfuer < 0) {
						zhangfu = zhangfuer + "%";
					} else {
						zhangfu = "+" + zhangfuer + "%";
					}

				}
			}

			// 设置涨跌额和涨跌幅度
			holder.mystock_price_left.setText(tiaozhenger);

			holder.mystock_price_right.setText(zhangfu);

		}

		return convertView;
	}

	/**
	 * Static, so it holds no reference to the adapter; one instance lives in each inflated row's
	 * tag.
	 */
	static class ViewHolder {
		ImageView mystock_code_R, mystock_code_Q, mystock_code_HK,
				mystock_code_US, mystock_imageview_weather_hengxian,
				mystock_imageview_weather,stock_alarm;
		TextView mystock_priceaaaa, mystock_name, mystock_code, mystock_price,
				mystock_price_left, mystock_price_right;

		TextView rongtv, quantv;

		RelativeLayout front_center, tianqizuo_rl;

		LinearLayout rongll, quanll;
	}
}
