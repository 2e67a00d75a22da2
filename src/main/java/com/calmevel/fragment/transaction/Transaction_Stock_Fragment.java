/*
 * Shows a trade form for one security and sends buy or sell orders to the server through
 * AppContext. The host activity's intent supplies the code, name, price, change and a put flag,
 * and the host class name can switch on option mode. The title field then holds one of three mode
 * strings, which drives the tab styling, the trade-type labels, which holdings request initData
 * makes and which order call submitTrade makes. Editing the count or price recomputes the order
 * amount shown. The trade button first makes sure the security is in the local list through
 * AddMyStocks and DBStockUtil, then calls submitTrade, and the transaction flag blocks repeat taps
 * until a reply or a refusal arrives.
 */
package com.calmevel.fragment.transaction;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.Option_List_Activity;
import com.calmevel.activity.Stock_Position_Activity;
import com.calmevel.activity.Stock_Position_Option_Activity;
import com.calmevel.adapter.AZSAdapter;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.UserApiChiCangObjArrayResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.GetStockRightList;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.asynctask.type.User_ObjChi;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.asynctask.type.User_Objchicang;
import com.calmevel.util.DataUtils;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Transaction_Stock_Fragment extends Fragment implements
		View.OnClickListener {
	/**
	 * Taken from the activity's application context in onCreateView; every server request and the
	 * network check in this fragment go through it.
	 */
	AppContext appContext;
	private LinearLayout qiquanjiaoyi;
	private LinearLayout gupiaojiaoyi;
	private Button transaction_stock_button;
	/**
	 * Labels for the trade-type dialog, rebuilt from title each time the dialog opens; the
	 * dialog's click handler indexes this same array, so the chosen row maps to the labels built
	 * for that opening.
	 */
	CharSequence[] items = null;
	/**
	 * Read from the host intent extras in onViewCreated, then sent with every request and passed
	 * on to the activities this fragment starts.
	 */
	String stockcode;
	String stockname;
	private TextView transaction_stock_name;
	private TextView transaction_stock_price;
	/**
	 * The order price field; both text watchers parse its text as a float, and submitTrade sends
	 * it unchanged as the price.
	 */
	TextView transaction_stock_price_et;
	TextView transaction_stock_date;
	TextView transaction_stock_type;
	EditText transaction_stock_count;
	TextView transaction_stock_dingdanjiage;
	TextView transaction_stock_chicang1;
	TextView transaction_stock_tanbochengben;
	TextView transaction_stock_yingli1;
	TextView transaction_stock_keyongxianjin;
	TextView qq_name;
	TextView qq_month;
	TextView qq_code;
	TextView qq_price;

	TextView qq_mairukaicangjia;
	TextView qq_chicang;
	TextView qq_yingli;

	TextView qq_mairukaicangjia2;
	TextView qq_chicang2;
	TextView qq_yingli2;

	/**
	 * Holds one of three mode strings: the ordinary mode it starts with, the option mode set in
	 * onCreateView for one host class, or the margin mode set by the margin tab; submitTrade,
	 * initData and the type dialog all branch on it.
	 */
	String title = "普通交易";
	/**
	 * Taken from the intent extra "put" (default 1) in onCreateView; onViewCreated uses it to
	 * choose which tab buttons show, and the tab handlers use it to choose drawables.
	 */
	int put = 1;
	/**
	 * Starts true so the first tap on the trade button is accepted.
	 */
	boolean transaction = true;

	/**
	 * 初始化数据
	 */
	private void initData() {
		// The stored id, or null if none is stored, sent with both holdings requests below.
		String id = PreferenceUtils.getPrefString(getActivity(),"com.investors.version_preferences",Context.MODE_PRIVATE, "id", null);
		
		//如果是个股期权
		if (TextUtils.equals(title, "个股期权")) {
			// Option mode: the QqGetOneQqChicang reply fills the qq_ views and the available-cash
			// view.
			appContext.QqGetOneQqChicang(id, stockcode).setDataDownloadListener(
				new UserApiLoadObjArrayResultListener() {
					@Override
					public void loadObjArrayResult(User_ObjArrayResult result) {
						// The reply can arrive after the fragment is detached or the activity is
						// finishing; returning here keeps views from being updated for a fragment
						// that is no longer added.
						if (getActivity() == null
								|| getActivity().isFinishing() || result == null  || !isAdded()) {
							return;
						}
						
						// An empty or null value leaves the cash view blank instead of showing a
						// bare currency sign.
						String availableCurrency=result.getXyxj();
						if (!TextUtils.isEmpty(availableCurrency)) {
							transaction_stock_keyongxianjin
							.setText("￥"+DataUtils.fmtMicrometer(availableCurrency));
						}else {
							transaction_stock_keyongxianjin.setText("");
						}
						
						qq_name.setText(result.getName());
						qq_month.setText(result.getMonth());
						// Rounded half up to two places, then turned into a float, so trailing
						// zeros are lost: "3.499" becomes 3.50, then 3.5, and shows as "￥3.5".
						BigDecimal mBigDecimal = new BigDecimal(result.getXianjia());
						 float xianjia = mBigDecimal.setScale(2, 
						 BigDecimal.ROUND_HALF_UP).floatValue();
						qq_price.setText("￥"+xianjia);
						qq_code.setText(stockcode);

						// Only the first entry of r1 is read.
						User_Obj user_obj = result.getR1().get(0);

						BigDecimal mBigDecimal1 = new BigDecimal(user_obj
								.getPrice());
						float price = mBigDecimal1.setScale(2,
								BigDecimal.ROUND_HALF_UP).floatValue();
						qq_mairukaicangjia.setText("￥" + price);

						qq_chicang.setText(user_obj.getChicang());

						BigDecimal mBigDecimal2 = new BigDecimal(user_obj
								.getYinkui());
						float yinkui = mBigDecimal2.setScale(2,
								BigDecimal.ROUND_HALF_UP).floatValue();
						qq_yingli.setText("￥" + yinkui);

						User_Obj user_obj2 = result.getR1().get(0);
						BigDecimal mBigDecimal3 = new BigDecimal(user_obj2
								.getPrice());
						float price2 = mBigDecimal3.setScale(2,
								BigDecimal.ROUND_HALF_UP).floatValue();
						qq_mairukaicangjia2.setText("￥" + price2);
						qq_chicang2.setText(user_obj2.getChicang());

						BigDecimal mBigDecimal4 = new BigDecimal(user_obj2
								.getYinkui());
						float foat2 = mBigDecimal4.setScale(2,
								BigDecimal.ROUND_HALF_UP).floatValue();
						qq_yingli2.setText("￥" + foat2);

					}
				});
		} else {
			//如果不是个股期权
			appContext.GetOneStockChicang(id, stockcode).setDataDownloadListener(
					new UserApiChiCangObjArrayResultListener() {
						@Override
						public void loadObjArrayResult(User_ObjChi result) {
							if (getActivity() == null
									|| getActivity().isFinishing() || result == null || !isAdded()) {
								return;
							}
							// Stock mode: r1 here is a single holdings object, not a list.
							User_Objchicang user_Objchicang = result.getR1();
							String keyongxianjin = user_Objchicang.getXianjin();
							
							if (!TextUtils.isEmpty(keyongxianjin)) {
								transaction_stock_keyongxianjin
								.setText("￥"+DataUtils.fmtMicrometer(keyongxianjin));
							}else {
								
							
								transaction_stock_keyongxianjin.setText("");
							}

							String stockhold = user_Objchicang.getChicang();
							String costprice = user_Objchicang.getChengbeng();
							String netprofit = user_Objchicang.getYinli();

							// An empty holding clears the view, so a stale value from an earlier
							// reply is not left showing.
							if (!TextUtils.isEmpty(stockhold)) {
								
								transaction_stock_chicang1
										.setText(DataUtils.fmtMicrometer(stockhold));
							}else {
								transaction_stock_chicang1
								.setText("");
							}
							
							// Shown only when non-empty and starting with a digit, rounded half up
							// to two places before DataUtils.fmtMicrometer: "12.345" gives 12.35;
							// a value with a leading minus, such as "-1.2", fails the check and
							// leaves the view blank.
							if (!TextUtils.isEmpty(costprice)
									&& TextUtils.isDigitsOnly(costprice.substring(0, 1).toString())) {
								BigDecimal mBigDecimal = new BigDecimal(
										costprice);
								float foat1 = mBigDecimal.setScale(2,
										BigDecimal.ROUND_HALF_UP).floatValue();
								transaction_stock_tanbochengben.setText("￥"+DataUtils.fmtMicrometer(foat1+""));
							}else {
								transaction_stock_tanbochengben.setText("");
							}
							
							// Same rule as the cost price: "8.005" shows as 8.01 passed through
							// fmtMicrometer, while a value starting with "-" shows as empty.
							if (!TextUtils.isEmpty(netprofit)&& TextUtils.isDigitsOnly(netprofit.substring(0, 1).toString())) {
								BigDecimal mBigDecimal1 = new BigDecimal(
										netprofit);
								float foat2 = mBigDecimal1.setScale(2,
										BigDecimal.ROUND_HALF_UP).floatValue();
								transaction_stock_yingli1.setText("￥"+DataUtils.fmtMicrometer(foat2+""));
							}else {
								transaction_stock_yingli1
								.setText("");
							}
							if (!TextUtils.isEmpty(costprice)
									&& TextUtils.isDigitsOnly(costprice.substring(0, 1).toString())) {
								BigDecimal mBigDecimal1 = new BigDecimal(
										costprice);
								float foat2 = mBigDecimal1.setScale(2,
										BigDecimal.ROUND_HALF_UP).floatValue();
								transaction_stock_keyongxianjin
										.setText("￥"+DataUtils.fmtMicrometer(foat2+""));
							}else {
								
							
								transaction_stock_keyongxianjin.setText("");
							}
							// The cash view is set again from keyongxianjin with the same
							// digit-first check and two-place rounding, and this is the last write
							// to it in this callback.
							if (!TextUtils.isEmpty(keyongxianjin)
									&& TextUtils.isDigitsOnly(keyongxianjin.substring(0, 1).toString())) {
								BigDecimal mBigDecimal2 = new BigDecimal(
										keyongxianjin);
								float foat3 = mBigDecimal2.setScale(2,
										BigDecimal.ROUND_HALF_UP).floatValue();
								transaction_stock_keyongxianjin
										.setText("￥"+DataUtils.fmtMicrometer(foat3+""));
							}else {
								
							
								transaction_stock_keyongxianjin.setText("");
							}

						}
					});
		}

	}

	/**
	 * Must run after transaction_stock_count and transaction_stock_price_et have been found, since
	 * both get listeners here.
	 */
	private void initListener() {
		transaction_stock_count.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// On focus gain the current hint is saved in the view's tag and replaced by
				// spaces; on focus loss the hint is restored from that tag.
				EditText ttt = (EditText) v;
				if (hasFocus == false) {
					ttt.setHint(ttt.getTag().toString());
				} else {
					ttt.setTag(ttt.getHint().toString());
					ttt.setHint("                    ");
				}
			}
		});
		transaction_stock_count.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Order amount is count times price, formatted to two places: count "200" and
				// price "10.5" give "￥2100.00"; if either field is empty the amount shows "￥0".
				String transaction_stock_count_et = s.toString();
				String transcation_et = transaction_stock_price_et.getText()
						.toString();

				if (transcation_et == "null") {
					T.showShort(getActivity(), "没有价格不能交易");

				} else {
					if (!TextUtils.isEmpty(transaction_stock_count_et)
							&& !TextUtils.isEmpty(transcation_et)) {
						float transaction_stock_count_tet = Float
								.parseFloat(transaction_stock_count_et);
						float transcation_tet = Float.parseFloat(transcation_et);
						float price = transaction_stock_count_tet
								* transcation_tet;
						
						DecimalFormat df = new DecimalFormat("#0.00");
						transaction_stock_dingdanjiage.setText("￥" +df.format(price));

					} else {
						transaction_stock_dingdanjiage.setText("￥0");
					}
				}
			}
		});
		transaction_stock_price_et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Same product when the price changes, but without DecimalFormat, so the float
				// prints as is: count "200" and price "10.5" give "￥2100.0".
				String transcation_et = s.toString();
				String transaction_stock_count_et = transaction_stock_count
						.getText().toString();

				if (transcation_et == "null") {

				} else {
					if (!TextUtils.isEmpty(transcation_et)
							&& !TextUtils.isEmpty(transaction_stock_count_et)) {
						float transcation_tet = Float.parseFloat(transcation_et);
						float transaction_stock_count_et1 = Float
								.parseFloat(transaction_stock_count_et);

						float price = transaction_stock_count_et1 * transcation_tet;
						transaction_stock_dingdanjiage.setText("￥" + price);

					} else {
						transaction_stock_dingdanjiage.setText("￥0");
					}
				}
			}
		});

	}

	/**
	 * Takes no arguments; the fragment reads all its input from the host activity's intent.
	 */
	public static Transaction_Stock_Fragment newInstance() {
		return new Transaction_Stock_Fragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.transaction_stock, container,
				false);
		appContext = (AppContext) getActivity().getApplicationContext();
		// Read here so it is set before onViewCreated uses it to show or hide the tab buttons.
		put = getActivity().getIntent().getIntExtra("put", 1);
		// The host's class name picks option mode; this must happen before onViewCreated, which
		// reads title to set the type label.
		ComponentName c = getActivity().getComponentName();
		String name = c.getClassName();

		if (name != null) {
			if (TextUtils.equals(name,
					"com.calmevel.activity.Transaction_Activity2")) {
				title = "个股期权";
			}
		}
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Lay5 is hidden when put is 1.
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.Lay5);
		final Button normalTransaction = (Button) view
				.findViewById(R.id.transaction_btn_normal);
		final Button marginTransaction = (Button) view
				.findViewById(R.id.transaction_btn_margin);
		final Button optionTransaction = (Button) view
				.findViewById(R.id.transaction_btn_option);
		// Normal tab: itself gets the pressed drawable and white text, the other two get red text,
		// and title and the type label reset to ordinary buying so submitTrade maps to code 1 or
		// 2.
		normalTransaction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				normalTransaction.setBackgroundDrawable(getActivity()
						.getResources().getDrawable(
								R.drawable.com_tab_button_normal_down));
				// When put is 2 the margin button uses the option drawables in its unselected
				// state.
				if (put == 2) {
					marginTransaction.setBackgroundDrawable(getActivity()
							.getResources().getDrawable(
									R.drawable.com_tab_button_option_normal));
				} else {
					marginTransaction.setBackgroundDrawable(getActivity()
							.getResources().getDrawable(
									R.drawable.com_tab_button_margin_normal));
				}
				optionTransaction.setBackgroundDrawable(getActivity()
						.getResources().getDrawable(
								R.drawable.com_tab_button_option_normal));
				normalTransaction.setTextColor(getActivity().getResources()
						.getColor(R.color.white));
				marginTransaction.setTextColor(getActivity().getResources()
						.getColor(R.color.Financial_color_red));
				optionTransaction.setTextColor(getActivity().getResources()
						.getColor(R.color.Financial_color_red));
				title = "普通交易";
				transaction_stock_type.setText("普通买入");
			}
		});
		// Margin tab: selected styling on itself, and title switches to margin mode with "融资买入" as
		// the default type.
		marginTransaction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With put 2 the selected margin button shows margin_down; otherwise it shows
				// option_down.
				if (put == 2) {
					marginTransaction.setBackgroundDrawable(getActivity()
							.getResources().getDrawable(
									R.drawable.com_tab_button_margin_down));
				} else {
					marginTransaction.setBackgroundDrawable(getActivity()
							.getResources().getDrawable(
									R.drawable.com_tab_button_option_down));
				}
				normalTransaction.setBackgroundDrawable(getActivity()
						.getResources().getDrawable(
								R.drawable.com_tab_button_normal_normal));
				optionTransaction.setBackgroundDrawable(getActivity()
						.getResources().getDrawable(
								R.drawable.com_tab_button_option_normal));
				normalTransaction.setTextColor(getActivity().getResources()
						.getColor(R.color.Financial_color_red));
				marginTransaction.setTextColor(getActivity().getResources()
						.getColor(R.color.white));
				optionTransaction.setTextColor(getActivity().getResources()
						.getColor(R.color.Financial_color_red));
				title = "融资融券";
				transaction_stock_type.setText("融资买入");
			}
		});
		// Option tab does not change title; it opens the option list for this security, passing
		// NAME, CODE and QUFEN.
		optionTransaction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(appContext,
						Option_List_Activity.class);
				intent.putExtra("NAME", stockname);
				intent.putExtra("CODE", stockcode);
				intent.putExtra("QUFEN", "选择");
				startActivity(intent);
			}
		});
		// put 1 hides Lay5; 2 hides the option button and restyles the margin button; 3 changes
		// nothing; 0 hides the margin button; any other value also changes nothing.
		if (put == 1) {
			layout.setVisibility(View.GONE);
		} else if (put == 2) {
			marginTransaction.setBackgroundDrawable(getActivity().getResources()
					.getDrawable(R.drawable.com_tab_button_option_normal));
			optionTransaction.setVisibility(View.GONE);
		} else if (put == 3) {

		} else if (put == 0) {
			marginTransaction.setVisibility(View.GONE);
		}

		qq_name = (TextView) view.findViewById(R.id.transaction_qq_name);
		qq_name.setText(stockname);
		qq_month = (TextView) view.findViewById(R.id.transaction_qq_month);
		qq_code = (TextView) view.findViewById(R.id.transaction_qq_code);
		qq_code.setText(stockcode);
		qq_price = (TextView) view.findViewById(R.id.transaction_stockprice);

		qq_mairukaicangjia = (TextView) view
				.findViewById(R.id.transaction_qq_mairukaicangjia);
		qq_chicang = (TextView) view.findViewById(R.id.transaction_qq_chicang);
		qq_yingli = (TextView) view.findViewById(R.id.transaction_qq_yingli);

		qq_mairukaicangjia2 = (TextView) view
				.findViewById(R.id.transaction_qq_mairukaicangjia2);
		qq_chicang2 = (TextView) view
				.findViewById(R.id.transaction_qq_chicang2);
		qq_yingli2 = (TextView) view.findViewById(R.id.transaction_qq_yingli2);

		transaction_stock_chicang1 = (TextView) view
				.findViewById(R.id.transaction_stock_chicang1);
		transaction_stock_tanbochengben = (TextView) view
				.findViewById(R.id.transaction_stock_TanBochengben);
		transaction_stock_yingli1 = (TextView) view
				.findViewById(R.id.transaction_stock_Yingli1);
		transaction_stock_keyongxianjin = (TextView) view
				.findViewById(R.id.transaction_stock_Keyongxianjin);

		transaction_stock_name = (TextView) view
				.findViewById(R.id.transaction_stock_name);
		transaction_stock_price = (TextView) view
				.findViewById(R.id.transaction_stock_price);
		qiquanjiaoyi = (LinearLayout) view.findViewById(R.id.qiquanjiaoyi);
		gupiaojiaoyi = (LinearLayout) view.findViewById(R.id.gupiaojiaoyi);

		// STOCKNAME, STOCKCODE, STOCKPRICE and STOCKZD come from the host intent; any of them may
		// be absent and then reads as null.
		stockname = getActivity().getIntent().getStringExtra("STOCKNAME");
		stockcode = getActivity().getIntent().getStringExtra("STOCKCODE");
		String stockprice = getActivity().getIntent().getStringExtra(
				"STOCKPRICE");
		String zhangdie = getActivity().getIntent().getStringExtra("STOCKZD");
		transaction_stock_name.setText(stockname);
		float shuzzhi = 0f;

		if (!TextUtils.isEmpty(zhangdie)) {
			// 非数字的涨跌值按 0 处理
			try {
				shuzzhi = Float.parseFloat(zhangdie);
			} catch (NumberFormatException e) {
				shuzzhi = 0f;
			}
		}

		// A zero or positive change colours the price red, a negative change green.
		if (shuzzhi >= 0) {
			transaction_stock_price.setTextColor(this.getResources().getColor(
					R.color.Financial_color_red));

		} else {
			transaction_stock_price.setTextColor(this.getResources().getColor(
					R.color.Financial_color_green));
		}

		// A missing price becomes "0" so the BigDecimal below always gets a numeric string.
		if (TextUtils.isEmpty(stockprice)) {
			stockprice = "0";
		}
		transaction_stock_price.setText(stockprice + "");

		transaction_stock_price_et = (TextView) view
				.findViewById(R.id.transaction_stock_et);
		if (stockprice != null) {
			// The price field gets the price rounded half up to three places as a float: "10.1234"
			// becomes "10.123" and "0" becomes "0.0".
			BigDecimal mBigDecimal = new BigDecimal(stockprice);
			float price = mBigDecimal.setScale(3, BigDecimal.ROUND_HALF_UP)
					.floatValue();
			stockprice = price + "";
		}
		transaction_stock_price_et.setText(stockprice + "");

		transaction_stock_date = (TextView) view
				.findViewById(R.id.transaction_stock_date);
		// The date field starts at today's date in yyyy-MM-dd form; tapping it opens the date
		// picker.
		long currentTime = System.currentTimeMillis();
		Date date1 = new Date(currentTime);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String fullString = formatter.format(date1);
		transaction_stock_date.setText(fullString);
		transaction_stock_date.setOnClickListener(this);

		transaction_stock_type = (TextView) view
				.findViewById(R.id.transaction_stock_type);
		// Sets the default type label for the mode; each of the three branches hides both the
		// qiquanjiaoyi and gupiaojiaoyi panels.
		if (TextUtils.equals(title, "普通交易")) {
			transaction_stock_type.setText("普通买入");
			qiquanjiaoyi.setVisibility(View.GONE);
			gupiaojiaoyi.setVisibility(View.GONE);
		} else if (TextUtils.equals(title, "融资融券")) {
			transaction_stock_type.setText("融资买入");
			qiquanjiaoyi.setVisibility(View.GONE);
			gupiaojiaoyi.setVisibility(View.GONE);
		} else if (TextUtils.equals(title, "个股期权")) {
			transaction_stock_type.setText("买入开仓");
			qiquanjiaoyi.setVisibility(View.GONE);
			gupiaojiaoyi.setVisibility(View.GONE);
		}
		transaction_stock_type.setOnClickListener(this);

		transaction_stock_count = (EditText) view
				.findViewById(R.id.transaction_stock_count);
		transaction_stock_dingdanjiage = (TextView) view
				.findViewById(R.id.transaction_stock_dingdanjiage);

		transaction_stock_button = (Button) view
				.findViewById(R.id.transaction_stock_button);
		transaction_stock_button.setOnClickListener(this);
		// Both calls must come after every findViewById above, since they use these fields;
		// initData also needs stockcode, which is read only a few lines earlier.
		initListener();
		initData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 交易时间
		case R.id.transaction_stock_date:
			// The picker opens on the current year, month and day.
			Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
			mCalendar.setTime(new Date());
			// 当前年
			int year = mCalendar.get(Calendar.YEAR);
			// 当前月
			int month = mCalendar.get(Calendar.MONTH);

			// 当前日
			int day = mCalendar.get(Calendar.DAY_OF_MONTH);

			DatePickerDialog.OnDateSetListener d = new DatePickerDialog.OnDateSetListener() {

				@Override
				public void onDateSet(DatePicker view, int years, int monthOfYear,
						int dayOfMonth) {
					String monthStr = "";
					String dayStr = "";
					// monthOfYear is zero-based, so one is added and single digits are padded:
					// March arrives as 2 and becomes "03".
					if (String.valueOf(monthOfYear + 1).length() == 1) {
						monthStr = "0" + String.valueOf(monthOfYear + 1);
					} else {
						monthStr = String.valueOf(monthOfYear + 1);
					}

					// Pads the day to two digits: for day 9, 9+1 is "10", giving "09"; days 1 to 8
					// make a one-digit sum and are padded, e.g. 5 becomes "05"; day 10 and later
					// are used as is.
					if (String.valueOf(dayOfMonth + 1).equals("10")) {
						dayStr = "0" + String.valueOf(dayOfMonth);
					} else if (String.valueOf(dayOfMonth + 1).length() == 1) {
						dayStr = "0" + String.valueOf(dayOfMonth);
					} else {
						dayStr = String.valueOf(dayOfMonth);
					}

					StringBuilder buffer = new StringBuilder()
							.append(years).append("-")
							.append(monthStr).append("-")
							.append(dayStr);
					String str = buffer.toString();

					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

					// If parsing fails strDate stays 0, so the difference below is negative and
					// the date is refused.
					long strDate = 0;
					try {
						strDate = sdf.parse(str).getTime();
					} catch (ParseException e) {
						e.printStackTrace();
					}
					long CalendarDate = System.currentTimeMillis();

					// The picked date is parsed as local midnight and compared with the current
					// instant; an earlier result shows an error toast and leaves the field
					// unchanged.
					if ((strDate - CalendarDate) < 0) {
						T.showLong(appContext, "交易日期错误！");
					} else {
						transaction_stock_date.setText(str);
					}
				}
			};
			DatePickerDialog dataPicker = new DatePickerDialog(getActivity(), d, year,
					month, day);
			dataPicker.show();
			break;

		// 交易类型
		case R.id.transaction_stock_type:
			AlertDialog.Builder transactionType = new AlertDialog.Builder(
					getActivity());
			// The dialog's labels depend on the mode; each label maps to a numeric code in
			// submitTrade.
			if (TextUtils.equals(title, "普通交易")) {
				items = new CharSequence[] { "普通买入", "普通卖出" };
			} else if (TextUtils.equals(title, "融资融券")) {
				items = new CharSequence[] { "融资买入", "卖券还款", "融券卖出", "买券还券" };
			} else if (TextUtils.equals(title, "个股期权")) {
				items = new CharSequence[] { "买入开仓", "卖出平仓", "卖出开仓", "买入平仓" };
			}
			AZSAdapter adapter = new AZSAdapter(getActivity(), items);
			transactionType.setAdapter(adapter,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							transaction_stock_type.setText(items[which]);
						}
					});
			transactionType.show();
			break;

		// 交易按钮
		case R.id.transaction_stock_button:
			final String id = PreferenceUtils.getPrefString(getActivity(),"com.investors.version_preferences",Context.MODE_PRIVATE, "id", null);
			// Acts as a one-at-a-time gate on the trade button: a tap is only handled while this
			// is true. It is set back to true once the tap has ended in a message, a refusal or a
			// missing reply.
			if(transaction){
				transaction =false;
			// A DBStockUtil opened for this id holds the local list of the user's stocks and
			// options.
			final DBStockUtil db=new DBStockUtil(appContext, id);
			// Option mode: registers the code with AddMyStocks as type "4"; on "True" the option
			// is stored locally at the order index from searchMaxOrderIndex_option and the order
			// is submitted, otherwise the gate reopens without a message.
			if(TextUtils.equals("个股期权", title)){
				appContext.AddMyStocks(id, stockcode, "4").setDataDownloadListener(
						new UserApiLoadObjResultListener() {
							@Override
							public void loadObjResult(User_ObjResult result) {
								if (getActivity() == null || getActivity().isFinishing() || result == null  || !isAdded()) {
									transaction =true;
									return;
								}
								if(TextUtils.equals("True", result.getR1().getResult())){
									int orderIndex=db.searchMaxOrderIndex_option();
									GetStockRightList data=new GetStockRightList(stockcode,orderIndex, 0);
									db.addStock_option(data);
									submitTrade(id);
								}else{
									transaction =true;
								}
							}
						});
				// Leaves the switch so the stock path below does not also run in option mode.
				break;
			}
			// A stock already in the local list goes straight to submitTrade; otherwise it must
			// first be added on the server, which needs a network connection.
			if(!db.searchStockCode(stockcode)){
			if (appContext.NetConnect()) {
				String stocktype="";
				// Classifies the code: six digits gives "1" ("600000"), any other all-digit length
				// gives "2" ("00700"), anything else gives "3" ("AB12"); an empty code counts as
				// all digits with length 0 and gives "2".
				if(TextUtils.isDigitsOnly(stockcode)&&stockcode.length()==6){
					stocktype="1";
				}else if(TextUtils.isDigitsOnly(stockcode)&&stockcode.length()!=6){
					stocktype="2";
				}else{
					stocktype="3";
				}
				appContext.AddMyStocks(id, stockcode, stocktype).setDataDownloadListener(
						new UserApiLoadObjResultListener() {
							@Override
							public void loadObjResult(User_ObjResult result) {
								if (getActivity() == null || getActivity().isFinishing() || result == null  || !isAdded()) {
									transaction =true;
									return;
								}
								User_Obj user_obj = result.getR1();
								String success=user_obj.getResult();
								String rzrq=user_obj.getRzrq();
								// The same classification is recomputed inside the callback and
								// stored locally with the code.
								String stocktype="";
								if(TextUtils.isDigitsOnly(stockcode)&&stockcode.length()==6){
									stocktype="1";
								}else if(TextUtils.isDigitsOnly(stockcode)&&stockcode.length()!=6){
									stocktype="2";
								}else{
									stocktype="3";
								}
								// On "True" the stock is appended locally with the rzrq value from
								// the reply and "NO", then the order goes out; otherwise a failure
								// toast shows and the gate reopens.
								if (TextUtils.equals("True", success)) {
									int orderIndex=db.searchMaxOrderIndex();
									db.addStock(stockcode,orderIndex, 0, rzrq, "NO",stocktype);
									submitTrade(id);
								}else{
									transaction =true;
									T.showShort(getActivity(), "交易失败！");
								}
							}
						});
			}else{
				// Without a network connection the gate reopens and no message is shown.
				transaction =true;
			}
			}else{
			submitTrade(id);
			}
				}
			break;
		default:
			break;
		}

	}
	
	
	/**
	 * Maps the type label to a code, checks the inputs, then sends the order. Every path sets
	 * transaction back to true, either here or in the reply callback, so the trade button can be
	 * used again.
	 */
	final void submitTrade(String id){
		String transcationtype = transaction_stock_type.getText().toString();
		// Stock labels map to codes 1 to 6 and option labels to codes 1 to 4, so the same number
		// means different actions, and title decides which server call reads it; a label matching
		// none of these is sent as its own text.
		if (TextUtils.equals("普通买入", transcationtype)) {
			transcationtype = "1";
		} else if (TextUtils.equals("普通卖出", transcationtype)) {
			transcationtype = "2";
		} else if (TextUtils.equals("融资买入", transcationtype)) {
			transcationtype = "3";
		} else if (TextUtils.equals("卖券还款", transcationtype)) {
			transcationtype = "4";
		} else if (TextUtils.equals("融券卖出", transcationtype)) {
			transcationtype = "5";
		} else if (TextUtils.equals("买券还券", transcationtype)) {
			transcationtype = "6";
		} else if (TextUtils.equals("买入开仓", transcationtype)) {
			transcationtype = "1";
		} else if (TextUtils.equals("卖出平仓", transcationtype)) {
			transcationtype = "2";
		} else if (TextUtils.equals("卖出开仓", transcationtype)) {
			transcationtype = "3";
		} else if (TextUtils.equals("买入平仓", transcationtype)) {
			transcationtype = "4";
		}

		String transcationprice = transaction_stock_price_et.getText()
				.toString();// et
		String transcationcount = transaction_stock_count.getText()
				.toString(); // 数量
		String transcationdata = transaction_stock_date.getText().toString();// 日期

		// Checks run in order: empty price, empty count, zero count, then a count that is not a
		// multiple of 100: "150" leaves remainder 50 and is refused, while "300" passes.
		if (TextUtils.isEmpty(transcationprice)) {
			T.showShort(getActivity(), "交易价格不能为空！");
			transaction =true;
		} else if (TextUtils.isEmpty(transcationcount)) {
			transaction =true;
			T.showShort(getActivity(), "交易数量不能为空！");
		} else if(Float.parseFloat(transcationcount)==0){
			transaction =true;
			T.showShort(getActivity(), "交易数量不能为0！");
		}else if(Float.parseFloat(transcationcount)%100!=0){
			transaction =true;
			T.showShort(getActivity(), "交易数量为100的整数倍！");
		} else if (!TextUtils.equals(transcationcount, "0")) {
			// Without a network connection the gate reopens and no message is shown.
			if (appContext.NetConnect()) {
				// Option mode sends the order through QqBuyAndSale; the other modes use
				// AddStockTrad with the same fields.
				if (TextUtils.equals(title, "个股期权")) {
					appContext
							.QqBuyAndSale(id, stockcode, transcationtype,
									transcationprice, transcationcount,
									transcationdata).setDataDownloadListener(
									new UserApiLoadObjResultListener() {

										@Override
										public void loadObjResult(
												User_ObjResult result) {

											if (getActivity() == null
													|| getActivity()
															.isFinishing()
													|| result == null || !isAdded()) {
												transaction =true;
												return;
											}
											User_Obj user_obj = result.getR1();
											String success = user_obj
													.getResult();
											String msg = user_obj.getMsg();
											// On "True" it opens the option position screen for
											// this security and finishes the host activity; the
											// server's message is shown in either case.
											if (TextUtils.equals("True",
													success)) {
												Intent intent = new Intent(
														getActivity(),
														Stock_Position_Option_Activity.class);
												intent.putExtra("STOCKNAME",
														stockname);
												intent.putExtra("STOCKCODE",
														stockcode);
												
												startActivity(intent);
												getActivity().finish();

											} 
											
											T.showShort(getActivity(),
													msg);
											transaction =true;
										}
									});
				} else {
					appContext
							.AddStockTrad(id, stockcode, transcationtype,
									transcationprice, transcationcount,
									transcationdata).setDataDownloadListener(
									new UserApiLoadObjResultListener() {

										@Override
										public void loadObjResult(
												User_ObjResult result) {
											if (getActivity() == null ||getActivity()
															.isFinishing()
													|| result == null || !isAdded()) {
												transaction =true;
												return;
											}
											User_Obj user_obj = result.getR1();
											String success = user_obj
													.getResult();
											String msg = user_obj.getMsg();
											// Same handling for stocks, opening
											// Stock_Position_Activity on success.
											if (TextUtils.equals("True",
													success)) {
												Intent intent = new Intent(
														getActivity(),
														Stock_Position_Activity.class);
												intent.putExtra("STOCKNAME",
														stockname);
												intent.putExtra("STOCKCODE",
														stockcode);
												
												startActivity(intent);
												getActivity().finish();

											} 
											T.showShort(getActivity(),
													msg);
											transaction =true;

										}
									});
				}

		

			} else {
				transaction =true;
			}
		} else {
			transaction =true;
			T.showShort(getActivity(), "请填写价格或数量！");
		}
}
	@Override
	public void onResume() {
		super.onResume();
		// onPageStart here and onPageEnd in onPause use the same page name, so MobclickAgent
		// records each visible span of this screen as one page view.
		MobclickAgent.onPageStart("TransactionStockScreen");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("TransactionStockScreen");
	}
}
