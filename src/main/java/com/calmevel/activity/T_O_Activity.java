/*
 * Runs a T+0 trading screen for one stock whose price, code and name arrive as intent extras. Two
 * pairs of toggle buttons set the static di/gao and yes/no values, and setInclude shows the one of
 * four panels that matches them. Each panel has an odd-numbered trade button and an even-numbered
 * one. The odd button checks a typed quantity and copies it into a read-only amount view. The even
 * button reuses that amount with a typed price. Both go through submit2: it checks the login, adds
 * the stock to the local and server stock lists if needed, and then submitTrade2 sends the trade.
 * tradeSent and the isoncl flags let each button dispatch at most once per instance.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmevel.adapter.AZSAdapter;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Clicks on every view that initView binds arrive in onClick below, because initView registers
 * this activity as their listener.
 */
public class T_O_Activity extends Base_Activity {
	private LinearLayout view1;
	private LinearLayout view2;
	private LinearLayout view3;
	private LinearLayout view4;
	/**
	 * di, gao, yes and no are static, so their values outlive this instance and a later
	 * T_O_Activity starts with the last chosen pair. onClick always sets each pair together as 1/0
	 * or 0/1, which keeps setInclude on exactly one of its four branches.
	 */
	private static int di = 1;
	private static int gao = 0;
	private static int yes = 1;
	private static int no = 0;
	/**
	 * Shared by typeDialog and typeDialog2. Each call replaces the array, and the item listener
	 * reads this field when tapped, so it indexes whatever array the most recently opened dialog
	 * stored.
	 */
	CharSequence[] items = null;

	private TextView price1, price3, price5, price7;
	private EditText price2, price4, price6, price8;
	/**
	 * The odd-numbered count fields hold typed quantities. count2, count4, count6 and count8 are
	 * TextViews that the odd trade buttons fill and the even trade buttons read.
	 */
	private EditText count1, count3, count5, count7;
	private TextView count2, count4, count6, count8;
	/**
	 * PRICE extra from the launching intent, shown in price1, price3, price5 and price7 and sent
	 * as the price of the odd-numbered trades.
	 */
	private String price;
	String code, name;
	private TextView to_name, to_code;
	private TextView transaction_stock_type, transaction_stock_type2,
			transaction_stock_type3, transaction_stock_type4,
			transaction_stock_type5, transaction_stock_type6,
			transaction_stock_type7, transaction_stock_type8;
	private Button dikai, gaokai, shi, fou;
	private Button jiaoyi1, jiaoyi2, jiaoyi3, jiaoyi4, huanquan, jiaoyi5,
			jiaoyi6, jiaoyi7, jiaoyi8;

	/**
	 * Per-button guards for trade buttons 1 to 8. A guard is cleared once that button's submit2
	 * call leaves tradeSent true, and it starts true again only in a new instance.
	 */
	private boolean isoncl1 = true;
	private boolean isoncl2 = true;
	private boolean isoncl3 = true;
	private boolean isoncl4 = true;
	private boolean isoncl5 = true;
	private boolean isoncl6 = true;
	private boolean isoncl7 = true;
	private boolean isoncl8 = true;
	/**
	 * submit2 and submitTrade2 write this flag, and onClick reads it right after submit2 returns.
	 * True means a request was dispatched, not that the server accepted it.
	 */
	private boolean tradeSent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extras are read before initView because initView copies name, code and price into
		// the views.
		price = getIntent().getStringExtra("PRICE");
		code = getIntent().getStringExtra("CODE");
		name = getIntent().getStringExtra("NAME");

		setContentView(R.layout.t_o_activity);
		initView(this);
	}

	// 根据低开/高开与是/否的选择，只显示四个区域中的一个
	private void setInclude() {
		// Example: after tapping the second button of each pair, di=0, gao=1, yes=0 and no=1, so
		// the last branch shows view4 and hides the other three.
		if (di == 1 && gao == 0 && yes == 1 && no == 0) {
			view1.setVisibility(View.VISIBLE);
			view2.setVisibility(View.GONE);
			view3.setVisibility(View.GONE);
			view4.setVisibility(View.GONE);
		} else {
			if (di == 1 && gao == 0 && yes == 0 && no == 1) {
				view2.setVisibility(View.VISIBLE);
				view1.setVisibility(View.GONE);
				view3.setVisibility(View.GONE);
				view4.setVisibility(View.GONE);
			} else {
				if (di == 0 && gao == 1 && yes == 1 && no == 0) {// 高开
					view3.setVisibility(View.VISIBLE);
					view1.setVisibility(View.GONE);
					view2.setVisibility(View.GONE);
					view4.setVisibility(View.GONE);
				} else {
					if (di == 0 && gao == 1 && yes == 0 && no == 1) {
						view4.setVisibility(View.VISIBLE);
						view1.setVisibility(View.GONE);
						view2.setVisibility(View.GONE);
						view3.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * Login check, server and local stock add if needed, then submitTrade, which opens the
	 * position screen on success. The argument order changes on the way: submitTrade takes id,
	 * price, type, count.
	 */
	private void submit(String type, String price, String updatecount) {
		// An id that is missing or empty in these preferences counts as not logged in;
		// TextUtils.isEmpty is true for both null and zero length.
		final String id = PreferenceUtils.getPrefString(appContext,
				"com.investors.version_preferences", MODE_PRIVATE, "id", null);
		if (TextUtils.isEmpty(id)) {
			T.showShort(getApplicationContext(), "请先登录！");
		} else {// 已登录
			final DBStockUtil db = new DBStockUtil(appContext, id);
			// searchStockCode looks the code up in the DBStockUtil opened for this id; only a
			// stock that is not found there triggers the server add.
			boolean flag = db.searchStockCode(code);// 判断是否已添加
			if (!flag) {// 若未添加
				// Without a connection nothing is sent and this path shows no message.
				if (appContext.NetConnect()) {
					// Final copies let the anonymous listener capture the arguments; this local
					// price2 hides the price2 EditText field.
					final String price2 = price;
					final String cou = updatecount;
					final String tp = type;

					appContext.AddMyStocks(id, code, "1")
							.setDataDownloadListener(new UserApiLoadObjResultListener() {

								@Override
								public void loadObjResult(User_ObjResult result) {
									if (result != null) {
										User_Obj user_Obj = result.getR1();
										String retu = user_Obj.getResult();
										user_Obj.getMsg();
										String rzrq = user_Obj.getRzrq();
										// Only a reply whose result is exactly "True" stores the
										// stock locally. It is stored with searchMaxOrderIndex's
										// value and the returned rzrq, and then the trade is sent.
										// Any other reply, or a null result, ends the flow without
										// a message.
										if (TextUtils.equals("True", retu)) {
											int innum = db.searchMaxOrderIndex();
											db.addStock(code, innum, 0,
													rzrq, "NO", "1");
											// 如果添加自选股成功，则添加交易
											submitTrade(id, price2, tp, cou);
										}

									}

								}
							});
				}

			} else {// 若已添加
				submitTrade(id, price, type, updatecount);
			}

		}
	}
	/**
	 * Same flow as submit, but it ends in submitTrade2 and keeps tradeSent current for onClick,
	 * which reads it as soon as this method returns.
	 */
	private void submit2(String type, String price, String updatecount) {
		// Reset first, so that no login, no connection on the add path, or empty input leaves it
		// false.
		tradeSent = false;
		final String id = PreferenceUtils.getPrefString(appContext,
				"com.investors.version_preferences", MODE_PRIVATE, "id", null);
		if (TextUtils.isEmpty(id)) {
			T.showShort(getApplicationContext(), "请先登录！");
		} else {// 已登录
			final DBStockUtil db = new DBStockUtil(appContext, id);
			boolean flag = db.searchStockCode(code);// 判断是否已添加
			if (!flag) {// 若未添加
				if (appContext.NetConnect()) {
					// Set here, before the add reply arrives, using the same emptiness test that
					// submitTrade2 applies. Example: price "10.5" with count "" gives false, so
					// onClick keeps the button enabled.
					tradeSent = !TextUtils.isEmpty(price) && !TextUtils.isEmpty(updatecount);
					final String price2 = price;
					final String cou = updatecount;
					final String tp = type;

					appContext.AddMyStocks(id, code, "1")
							.setDataDownloadListener(new UserApiLoadObjResultListener() {

								@Override
								public void loadObjResult(User_ObjResult result) {
									if (result != null) {
										User_Obj user_Obj = result.getR1();
										String retu = user_Obj.getResult();
										user_Obj.getMsg();
										String rzrq = user_Obj.getRzrq();
										if (TextUtils.equals("True", retu)) {
											int innum = db.searchMaxOrderIndex();
											db.addStock(code, innum, 0,
													rzrq, "NO", "1");
											// 如果添加自选股成功，则添加交易
											submitTrade2(id, price2, tp, cou);
										}

									}

								}
							});
				}

			} else {// 若已添加
				// Already listed: submitTrade2 sets tradeSent itself when it dispatches the
				// request.
				submitTrade2(id, price, type, updatecount);
			}

		}
	}
	/**
	 * Maps the label to the server's type code, stamps today's date and sends the trade. On a
	 * "True" reply it opens Stock_Position_Activity with the stock name and code and finishes this
	 * screen.
	 */
	final void submitTrade(String id, String price, String typeTemp, String count) {
		String type = typeTemp;
		final String dateString;
		// Two label sets share codes. The first six labels map to "1" through "6" and the last
		// four to "1" through "4", so "融资买入" and "卖出开仓" both become "3". A label not listed is
		// sent unchanged.
		if (TextUtils.equals("普通买入", typeTemp))
			type = "1";
		else if (TextUtils.equals("普通卖出", typeTemp))
			type = "2";
		else if (TextUtils.equals("融资买入", typeTemp))
			type = "3";
		else if (TextUtils.equals("卖券还款", typeTemp))
			type = "4";
		else if (TextUtils.equals("融券卖出", typeTemp))
			type = "5";
		else if (TextUtils.equals("买券还券", typeTemp))
			type = "6";
		else if (TextUtils.equals("买入开仓", typeTemp))
			type = "1";
		else if (TextUtils.equals("卖出平仓", typeTemp))
			type = "2";
		else if (TextUtils.equals("卖出开仓", typeTemp))
			type = "3";
		else if (TextUtils.equals("买入平仓", typeTemp))
			type = "4";
		// Formats the current time as year-month-day using the default time zone of the device.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		dateString = sdf.format(new Date(System.currentTimeMillis()));

		// The empty check comes after the mapping but before any request, so empty input costs
		// only a local message.
		if (TextUtils.isEmpty(price) || TextUtils.isEmpty(count)) {
			T.showShort(this, "请填写价格或数量！");
		} else {// 开始交易
			if (appContext.NetConnect()) {
				appContext.AddStockTrad(id, code, type, price, count,
						dateString).setDataDownloadListener(
						new UserApiLoadObjResultListener() {

							@Override
							public void loadObjResult(User_ObjResult result) {
								if (result != null) {
									User_Obj user_Obj = result.getR1();
									String r1 = user_Obj.getResult();
									String msg = user_Obj.getMsg();
									if (TextUtils.equals("True", r1)) {
										Intent intent = new Intent(
												T_O_Activity.this,
												Stock_Position_Activity.class);
										intent.putExtra("STOCKNAME", name);
										intent.putExtra("STOCKCODE", code);
										startActivity(intent);
										finish();
									}
									// The server message is passed to T.showShort whether the
									// trade succeeded or not.
									T.showShort(T_O_Activity.this, msg);
								}
							}
						});
			}
		}
	}
	/**
	 * Same mapping, date and empty checks as submitTrade, but the reply is read and not acted on.
	 * There is no navigation, and the server message is shown only when the trade fails.
	 */
	final void submitTrade2(String id, String price, String typeTemp, String count) {
		String type = typeTemp;
		final String dateString;
		if (TextUtils.equals("普通买入", typeTemp))
			type = "1";
		else if (TextUtils.equals("普通卖出", typeTemp))
			type = "2";
		else if (TextUtils.equals("融资买入", typeTemp))
			type = "3";
		else if (TextUtils.equals("卖券还款", typeTemp))
			type = "4";
		else if (TextUtils.equals("融券卖出", typeTemp))
			type = "5";
		else if (TextUtils.equals("买券还券", typeTemp))
			type = "6";
		else if (TextUtils.equals("买入开仓", typeTemp))
			type = "1";
		else if (TextUtils.equals("卖出平仓", typeTemp))
			type = "2";
		else if (TextUtils.equals("卖出开仓", typeTemp))
			type = "3";
		else if (TextUtils.equals("买入平仓", typeTemp))
			type = "4";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		dateString = sdf.format(new Date(System.currentTimeMillis()));

		if (TextUtils.isEmpty(price) || TextUtils.isEmpty(count)) {
			T.showShort(this, "请填写价格或数量！");
		} else {// 开始交易
			if (appContext.NetConnect()) {
				// Set only when the request is actually dispatched; onClick relies on it to
				// disable the button.
				tradeSent = true;
				appContext.AddStockTrad(id, code, type, price, count,
						dateString).setDataDownloadListener(
						new UserApiLoadObjResultListener() {

							@Override
							public void loadObjResult(User_ObjResult result) {
								if (result != null) {
									User_Obj user_Obj = result.getR1();
									String r1 = user_Obj.getResult();
									String msg = user_Obj.getMsg();
									// A failure reply reaches the user only through this message;
									// onClick announces success before any reply.
									if (!TextUtils.equals("True", r1)) {
										T.showShort(T_O_Activity.this, msg);
									}
								}
							}
						});
			}
		}
	}

	/**
	 * Offers two buy labels and writes the chosen one into view. submitTrade2 later maps "融资买入" to
	 * "3" and "普通买入" to "1".
	 */
	private void typeDialog(final TextView view) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		items = new CharSequence[2];
		items[0] = "融资买入";
		items[1] = "普通买入";
		builder.setAdapter(new AZSAdapter(this, items),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						view.setText(items[which]);
					}
				});
		builder.show();
	}

	/**
	 * Sell counterpart of typeDialog: "融券卖出" maps to "5" and "普通卖出" to "2" in the trade methods.
	 */
	private void typeDialog2(final TextView view) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		items = new CharSequence[2];
		items[0] = "融券卖出";
		items[1] = "普通卖出";
		builder.setAdapter(new AZSAdapter(this, items),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						view.setText(items[which]);
					}
				});
		builder.show();
	}

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	public void initView(Activity activity) {
		// Must run after onCreate has set the layout and read the extras, because every lookup and
		// setText here depends on them.
		super.initView(activity);
		// 顶部标题
		this.setTitleLeftImageBack();
		this.setTitle("T+0交易", false);
		to_name = (TextView) activity.findViewById(R.id.stock_name);
		to_code = (TextView) activity.findViewById(R.id.stock_code);
		to_name.setText(name);
		to_code.setText(code);
		price1 = (TextView) activity.findViewById(R.id.transaction_stock_price);
		price2 = (EditText) activity
				.findViewById(R.id.transaction_stock_input_price);
		price2.setOnClickListener(this);
		price1.setText(price);
		price3 = (TextView) activity
				.findViewById(R.id.transaction_stock_price2);
		price4 = (EditText) activity
				.findViewById(R.id.transaction_stock_input_price2);
		price4.setOnClickListener(this);
		price3.setText(price);
		price5 = (TextView) activity
				.findViewById(R.id.transaction_stock_price3);
		price6 = (EditText) activity
				.findViewById(R.id.transaction_stock_input_price3);
		price6.setOnClickListener(this);
		price5.setText(price);
		price7 = (TextView) activity
				.findViewById(R.id.transaction_stock_price4);
		price8 = (EditText) activity
				.findViewById(R.id.transaction_stock_input_price4);
		price8.setOnClickListener(this);
		price7.setText(price);
		// On focus the layout's hint is stored in the view's tag and replaced by spaces; on blur
		// it is restored from the tag. This needs a hint in the layout and a focus gain before any
		// loss; otherwise getHint or getTag returns null.
		price2.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				EditText et = (EditText) v;
				if (!hasFocus) {
					et.setHint(et.getTag().toString());
				} else {
					et.setTag(et.getHint().toString());
					et.setHint("           ");
				}

			}
		});

		price4.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				EditText et = (EditText) v;
				if (!hasFocus) {
					et.setHint(et.getTag().toString());
				} else {
					et.setTag(et.getHint().toString());
					et.setHint("           ");
				}

			}
		});
		price6.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				EditText et = (EditText) v;
				if (!hasFocus) {
					et.setHint(et.getTag().toString());
				} else {
					et.setTag(et.getHint().toString());
					et.setHint("           ");
				}

			}
		});
		price8.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				EditText et = (EditText) v;
				if (!hasFocus) {
					et.setHint(et.getTag().toString());
				} else {
					et.setTag(et.getHint().toString());
					et.setHint("           ");
				}

			}
		});
		// 类型按钮

		transaction_stock_type = (TextView) activity
				.findViewById(R.id.transaction_stock_type);
		transaction_stock_type.setOnClickListener(this);

		transaction_stock_type2 = (TextView) activity
				.findViewById(R.id.transaction_stock_type2);
		transaction_stock_type2.setOnClickListener(this);

		// The two toggle pairs feed di/gao and yes/no in onClick, under the ids used here.
		dikai = (Button) activity.findViewById(R.id.activity_login_register);
		dikai.setOnClickListener(this);
		gaokai = (Button) activity
				.findViewById(R.id.btn_activity_login_returnPassword);
		gaokai.setOnClickListener(this);
		shi = (Button) activity.findViewById(R.id.yes);
		shi.setOnClickListener(this);
		fou = (Button) activity.findViewById(R.id.no);
		fou.setOnClickListener(this);

		// The four panels that setInclude switches between.
		view1 = (LinearLayout) activity.findViewById(R.id.t_o1);
		view2 = (LinearLayout) activity.findViewById(R.id.t_o2);
		view3 = (LinearLayout) activity.findViewById(R.id.t_o3);
		view4 = (LinearLayout) activity.findViewById(R.id.t_o4);

		transaction_stock_type = (TextView) activity
				.findViewById(R.id.transaction_stock_type);
		transaction_stock_type.setOnClickListener(this);

		transaction_stock_type2 = (TextView) activity
				.findViewById(R.id.transaction_stock_type2);
		transaction_stock_type2.setOnClickListener(this);

		transaction_stock_type3 = (TextView) activity
				.findViewById(R.id.transaction_stock_type3);
		transaction_stock_type3.setOnClickListener(this);

		transaction_stock_type4 = (TextView) activity
				.findViewById(R.id.transaction_stock_type4);
		transaction_stock_type4.setOnClickListener(this);
		transaction_stock_type5 = (TextView) activity
				.findViewById(R.id.transaction_stock_type5);
		transaction_stock_type5.setOnClickListener(this);
		transaction_stock_type6 = (TextView) activity
				.findViewById(R.id.transaction_stock_type6);
		transaction_stock_type6.setOnClickListener(this);
		transaction_stock_type7 = (TextView) activity
				.findViewById(R.id.transaction_stock_type7);
		transaction_stock_type7.setOnClickListener(this);
		transaction_stock_type8 = (TextView) activity
				.findViewById(R.id.transaction_stock_type8);
		transaction_stock_type8.setOnClickListener(this);

		// 交易按钮

		jiaoyi1 = (Button) activity.findViewById(R.id.transaction_trade);
		jiaoyi1.setOnClickListener(this);
		jiaoyi2 = (Button) activity.findViewById(R.id.transaction_trade2);
		jiaoyi2.setOnClickListener(this);
		jiaoyi3 = (Button) activity.findViewById(R.id.transaction_trade3);
		jiaoyi3.setOnClickListener(this);
		jiaoyi4 = (Button) activity.findViewById(R.id.transaction_trade4);
		jiaoyi4.setOnClickListener(this);
		jiaoyi5 = (Button) activity.findViewById(R.id.transaction_trade5);
		jiaoyi5.setOnClickListener(this);
		jiaoyi6 = (Button) activity.findViewById(R.id.transaction_trade6);
		jiaoyi6.setOnClickListener(this);
		jiaoyi7 = (Button) activity.findViewById(R.id.transaction_trade7);
		jiaoyi7.setOnClickListener(this);
		jiaoyi8 = (Button) activity.findViewById(R.id.transaction_trade8);
		jiaoyi8.setOnClickListener(this);
		huanquan = (Button) activity.findViewById(R.id.replace_stock);
		huanquan.setOnClickListener(this);
		// 数量输入框
		count1 = (EditText) activity
				.findViewById(R.id.transaction_stock_input_number);
		count2 = (TextView) activity
				.findViewById(R.id.transaction_stock_amount);
		count3 = (EditText) activity
				.findViewById(R.id.transaction_stock_input_number2);
		count4 = (TextView) activity
				.findViewById(R.id.transaction_stock_amount2);
		count5 = (EditText) activity
				.findViewById(R.id.transaction_stock_input_number3);
		count6 = (TextView) activity
				.findViewById(R.id.transaction_stock_amount3);
		count7 = (EditText) activity
				.findViewById(R.id.transaction_stock_input_number4);
		count8 = (TextView) activity
				.findViewById(R.id.transaction_stock_amount4);
		count1.setOnClickListener(this);
		count3.setOnClickListener(this);
		count5.setOnClickListener(this);
		count7.setOnClickListener(this);

		// Same hint swap as the price fields; the count fields differ only in the width of the
		// blank placeholder.
		count1.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				EditText et = (EditText) v;
				if (!hasFocus) {
					et.setHint(et.getTag().toString());
				} else {
					et.setTag(et.getHint().toString());
					et.setHint("           ");
				}

			}
		});

		count3.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				EditText et = (EditText) v;
				if (!hasFocus) {
					et.setHint(et.getTag().toString());
				} else {
					et.setTag(et.getHint().toString());
					et.setHint("               ");
				}

			}
		});
		count5.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				EditText et = (EditText) v;
				if (!hasFocus) {
					et.setHint(et.getTag().toString());
				} else {
					et.setTag(et.getHint().toString());
					et.setHint("                ");
				}

			}
		});
		count7.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				EditText et = (EditText) v;
				if (!hasFocus) {
					et.setHint(et.getTag().toString());
				} else {
					et.setTag(et.getHint().toString());
					et.setHint("              ");
				}

			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		PreferenceUtils.getPrefString(appContext,
				"com.investors.version_preferences", MODE_PRIVATE, "id", null);
		switch (v.getId()) {
		// Each toggle sets both values of its pair, swaps the two button backgrounds, and lets
		// setInclude pick the panel.
		case R.id.activity_login_register:
			di = 1;
			gao = 0;
			dikai.setBackgroundResource(R.drawable.widgets_button_bg);
			gaokai.setBackgroundResource(R.drawable.widgets_button_bg2);
			setInclude();
			break;

		case R.id.btn_activity_login_returnPassword:
			di = 0;
			gao = 1;
			dikai.setBackgroundResource(R.drawable.widgets_button_bg2);
			gaokai.setBackgroundResource(R.drawable.widgets_button_bg);
			setInclude();
			break;
		case R.id.yes:
			yes = 1;
			no = 0;
			shi.setBackgroundResource(R.drawable.widgets_button_bg);
			fou.setBackgroundResource(R.drawable.widgets_button_bg2);
			setInclude();
			break;
		case R.id.no:
			yes = 0;
			no = 1;
			shi.setBackgroundResource(R.drawable.widgets_button_bg2);
			fou.setBackgroundResource(R.drawable.widgets_button_bg);
			setInclude();
			break;

		/*
		 * 交易按钮
		 */
		case R.id.transaction_trade:
			// Odd-numbered trade: checks the typed quantity, sends it at the intent price, and
			// copies it into count2 for button 2.
			if (isoncl1) {
				String amt = count1.getText().toString();
				// Example: "250" gives 250 % 100 = 50 and is rejected, while "300" passes. A
				// non-numeric entry makes Float.parseFloat throw NumberFormatException, which
				// nothing here catches.
				if (amt.equals("")) {
					T.showShort(this, "数量不能为空");
				} else if (Float.parseFloat(amt) == 0) {
					T.showShort(this, "交易数量不能为0！");
				} else if (Float.parseFloat(amt) % 100 != 0) {
					T.showShort(this, "交易数量只能是100的倍数！");
				} else {
					submit2(transaction_stock_type.getText().toString(), price1
							.getText().toString(), count1.getText().toString());
					// Copied whether or not tradeSent ends up true, so button 2 sees the quantity
					// as soon as it passes these checks.
					count2.setText(count1.getText().toString());
					if (tradeSent) {
						// Shown as soon as the request is dispatched; the server's answer surfaces
						// only if submitTrade2 gets a reply other than "True".
						T.showShort(this, "交易成功，请在【我的持仓】里查看");
						// Cleared only when submit2 sent a request. So this
						// button sends at most once per activity instance.
						isoncl1 = false;
					}
				}
			} else {
				T.showShort(this, "交易已经完成，请在【我的持仓】里查看");
			}
			break;
		case R.id.transaction_trade2:
			// Even-numbered trade: uses the typed price2 and the quantity that button 1 copied
			// into count2, so it reports an empty quantity until button 1 has passed its checks.
			// The multiple-of-100 rule is not repeated here, since button 1 already applied it.
			if (isoncl2) {
				String temp1 = price2.getText().toString();
				String temp2 = count2.getText().toString();
				if (temp1.equals("")) {
					T.showShort(this, "价格不能为空");
				} else if (temp2.equals("")) {
					T.showShort(this, "数量不能为空");
				} else if (Float.parseFloat(temp1) == 0) {
					T.showShort(this, "交易价格不能为0！");
				} else {
					// The type is fixed rather than read from transaction_stock_type2, so this
					// trade always maps to code "5".
					submit2("融券卖出", price2.getText().toString(), count2
							.getText().toString());
					if (tradeSent) {
						T.showShort(this, "交易成功，请在【我的持仓】里查看");
						isoncl2 = false;
					}
				}
			} else {
				T.showShort(this, "交易已经完成，请在【我的持仓】里查看");
			}

			break;
		case R.id.transaction_trade3:
			if (isoncl3) {
				String amt = count3.getText().toString();
				if (amt.equals("")) {
					T.showShort(this, "数量不能为空");
				} else if (Float.parseFloat(amt) == 0) {
					T.showShort(this, "交易数量不能为0！");
				} else if (Float.parseFloat(amt) % 100 != 0) {
					T.showShort(this, "交易数量只能是100的倍数！");
				} else {
					// Same checks as button 1; the type comes from transaction_stock_type3's text,
					// and the quantity is copied into count4 for button 4.
					submit2(transaction_stock_type3.getText().toString(), price3
							.getText().toString(), count3.getText().toString());
					count4.setText(count3.getText().toString());
					if (tradeSent) {
						T.showShort(this, "交易成功，请在【我的持仓】里查看");
						isoncl3 = false;
					}
				}

			} else {
				T.showShort(this, "交易已经完成，请在【我的持仓】里查看");
			}

			break;
		case R.id.transaction_trade4:
			if (isoncl4) {
				String temp1 = price4.getText().toString();
				String temp2 = count4.getText().toString();
				if (temp1.equals("")) {
					T.showShort(this, "价格不能为空");
				} else if (temp2.equals("")) {
					T.showShort(this, "数量不能为空");
				} else if (Float.parseFloat(temp1) == 0) {
					T.showShort(this, "交易价格不能为0！");
				} else {
					// Type label from transaction_stock_type4 and quantity from count4, which
					// button 3 filled.
					submit2(transaction_stock_type4.getText().toString(), price4
							.getText().toString(), count4.getText().toString());
					if (tradeSent) {
						T.showShort(this, "交易成功，请在【我的持仓】里查看");
						isoncl4 = false;
					}
				}
			} else {
				T.showShort(this, "交易已经完成，请在【我的持仓】里查看");
			}

			break;
		case R.id.transaction_stock_type5:
			// Among the type labels, only this one has a case in this switch; it opens the buy
			// dialog.
			typeDialog(transaction_stock_type5);
			break;
		case R.id.transaction_trade5:
			if (isoncl5) {
				String amt = count5.getText().toString();
				if (amt.equals("")) {
					T.showShort(this, "数量不能为空");
				} else if (Float.parseFloat(amt) == 0) {
					T.showShort(this, "交易数量不能为0！");
				} else if (Float.parseFloat(amt) % 100 != 0) {
					T.showShort(this, "交易数量只能是100的倍数！");
				} else {
					// The type is typeDialog's last choice for this label, or the layout's text if
					// none was made.
					submit2(transaction_stock_type5.getText().toString(), price5
							.getText().toString(), count5.getText().toString());
					count6.setText(count5.getText().toString());
					if (tradeSent) {
						T.showShort(this, "交易成功，请在【我的持仓】里查看");
						isoncl5 = false;
					}
				}
			} else {
				T.showShort(this, "交易已经完成，请在【我的持仓】里查看");
			}

			break;
		case R.id.transaction_trade6:
			if (isoncl6) {
				String temp1 = price6.getText().toString();
				String temp2 = count6.getText().toString();
				if (temp1.equals("")) {
					T.showShort(this, "价格不能为空");
				} else if (temp2.equals("")) {
					T.showShort(this, "数量不能为空");
				} else if (Float.parseFloat(temp1) == 0) {
					T.showShort(this, "交易价格不能为0！");
				} else {
					// Price is typed into price6, and the quantity is the one button 5 copied into
					// count6.
					submit2(transaction_stock_type6.getText().toString(), price6
							.getText().toString(), count6.getText().toString());
					if (tradeSent) {
						T.showShort(this, "交易成功，请在【我的持仓】里查看");
						isoncl6 = false;
					}
				}
			} else {
				T.showShort(this, "交易已经完成，请在【我的持仓】里查看");
			}

			break;
		case R.id.transaction_trade7:
			if (isoncl7) {
				String amt = count7.getText().toString();
				if (amt.equals("")) {
					T.showShort(this, "数量不能为空");
				} else if (Float.parseFloat(amt) == 0) {
					T.showShort(this, "交易数量不能为0！");
				} else if (Float.parseFloat(amt) % 100 != 0) {
					T.showShort(this, "交易数量只能是100的倍数！");
				} else {
					// Same checks as button 1; the quantity is copied into count8 for button 8.
					submit2(transaction_stock_type7.getText().toString(), price7
							.getText().toString(), count7.getText().toString());
					count8.setText(count7.getText().toString());
					if (tradeSent) {
						T.showShort(this, "交易成功，请在【我的持仓】里查看");
						isoncl7 = false;
					}
				}
			} else {
				T.showShort(this, "交易已经完成，请在【我的持仓】里查看");
			}

			break;
		case R.id.transaction_trade8:
			if (isoncl8) {
				String temp1 = price8.getText().toString();
				String temp2 = count8.getText().toString();
				if (temp1.equals("")) {
					T.showShort(this, "价格不能为空");
				} else if (temp2.equals("")) {
					T.showShort(this, "数量不能为空");
				} else if (Float.parseFloat(temp1) == 0) {
					T.showShort(this, "交易价格不能为0！");
				} else {
					// Price is typed into price8, and the quantity is the one button 7 copied into
					// count8.
					submit2(transaction_stock_type8.getText().toString(), price8
							.getText().toString(), count8.getText().toString());
					if (tradeSent) {
						T.showShort(this, "交易成功，请在【我的持仓】里查看");
						isoncl8 = false;
					}
				}
			} else {
				T.showShort(this, "交易已经完成，请在【我的持仓】里查看");
			}

			break;
		case R.id.T_tradeing_finish:
			finish();
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page end is logged before the session pause, and onResume does the reverse, so each
		// visit to this page is bracketed by a start and an end.
		MobclickAgent.onPageEnd("T+0Screen");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("T+0Screen");
		MobclickAgent.onResume(this);
	}
}
