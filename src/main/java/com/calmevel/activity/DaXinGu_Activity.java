/*
 * Runs a trading screen for one stock: it shows the stock's name, code, price and holding on four
 * panels, lets the user pick a panel with two button pairs, and sends a pair of trades when a
 * trade button is tapped. The panel choice lives in static flags that onClick sets and setInclude
 * reads. A trade first goes through onClick's checks on quantity, login and network. submit or
 * submit2 then adds the stock to the user's list if it is missing, and submitTrade or submitTrade2
 * turns the label into a type code and posts the trade. The isoncl flags limit each panel to one
 * trade per instance.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class DaXinGu_Activity extends Base_Activity {
	/**
	 * man/kong and hu/shen are pairs that onClick always sets to opposite values. Because they are
	 * static, a new instance of this activity starts with the last choice made in the process.
	 * setInclude runs only from onClick, so that choice shows nothing until a button is tapped.
	 */
	private static int man = 1;
	private static int kong = 0;
	private static int hu = 1;
	private static int shen = 0;
	/**
	 * This is the PRICE extra, copied into all four price views. The submit methods take a
	 * parameter with the same name that hides this field, so they send the panel's text instead.
	 */
	private String price;
	String code;
	private LinearLayout view1, view2, view3, view4;
	private Button mancang, kongcang, hushi, shenshi, jiaoyi1, jiaoyi2;
	private TextView xingu_name1, xingu_name2, xingu_name3, xingu_name4,
			xingu_code1, xingu_code2, xingu_code3, xingu_code4, xingu_name5,
			xingu_name6, jiage1, jiage2, jiage3, jiage4, count2, count4,
			chicang_count, chicang_count2, xingu_type1, xingu_type2,
			xingu_type3, xingu_type4;
	/**
	 * Only these two quantity fields can be edited. count2 and count4 are plain text views.
	 */
	private EditText count1, count3;
	/**
	 * onCreate replaces this with the CHICANG extra before initView runs. The holding view filled
	 * from it is what the one-third limit in onClick reads back.
	 */
	private String chicang = "0";
	private String name;
	/**
	 * Both dialogs share this field. Each call replaces it, and the click listener reads it when
	 * the item is tapped.
	 */
	CharSequence[] items = null;

	/**
	 * Shows exactly one of the four panels. Since each flag pair is always opposite, one branch
	 * always matches: man with hu gives view1, man with shen gives view2, kong with hu gives
	 * view3, kong with shen gives view4.
	 */
	private void setInclude() {
		if (kong == 1 && man == 0 && hu == 1 && shen == 0) {
			view1.setVisibility(View.GONE);
			view2.setVisibility(View.GONE);
			view3.setVisibility(View.VISIBLE);
			view4.setVisibility(View.GONE);
		} else if (kong == 1 && man == 0 && hu == 0 && shen == 1) {
			view2.setVisibility(View.GONE);
			view1.setVisibility(View.GONE);
			view3.setVisibility(View.GONE);
			view4.setVisibility(View.VISIBLE);
		} else if (kong == 0 && man == 1 && hu == 1 && shen == 0) {
			view3.setVisibility(View.GONE);
			view1.setVisibility(View.VISIBLE);
			view2.setVisibility(View.GONE);
			view4.setVisibility(View.GONE);
		} else if (kong == 0 && man == 1 && hu == 0 && shen == 1) {
			view4.setVisibility(View.GONE);
			view1.setVisibility(View.GONE);
			view2.setVisibility(View.VISIBLE);
			view3.setVisibility(View.GONE);
		}
	}

	/**
	 * These hold per panel until the activity is recreated. onClick clears one after a send. A
	 * refused stock add in submit or submit2 sets both back to true.
	 */
	private boolean isoncl1 = true;
	private boolean isoncl2 = true;

	/**
	 * Adds the stock to the user's list if missing, then submits the trade.
	 */
	private void submit(String type2, String price, String count) {
		// The user id is stored under key "id". Empty or null means not logged in, and then
		// nothing is sent. onClick makes the same check before calling here.
		String userid = PreferenceUtils.getPrefString(appContext,
				"com.investors.version_preferences", MODE_PRIVATE, "id", null);
		if (TextUtils.isEmpty(userid)) {
			T.showShort(getApplicationContext(), "请先登录！");
		} else {
			final DBStockUtil stockUtil = new DBStockUtil(appContext, userid);
			// If the stock is already in the local list, the trade goes out at once. Otherwise the
			// server add must answer "True" first, and only then is the stock saved locally and
			// the trade sent. Any other answer shows the server's message and lets both panels
			// be submitted again, as no panel has sent a trade yet; a null result or no
			// connection drops the trade.
			if (stockUtil.searchStockCode(code)) {
				submitTrade(userid, price, type2, count);
			} else {
				if (appContext.NetConnect()) {
					appContext.AddMyStocks(userid, code, "1")
							.setDataDownloadListener(new UserApiLoadObjResultListener() {

						@Override
						public void loadObjResult(User_ObjResult result) {
							if (result != null) {
								User_Obj obj = result.getR1();
								String newresult = obj.getResult();
								String msg = obj.getMsg();
								String time = obj.getRzrq();
								if (TextUtils.equals("True", newresult)) {
									// The stock is saved at the order index that
									// searchMaxOrderIndex returns, with the server's rzrq value as
									// its time. This happens before submitTrade, so the local list
									// holds the stock before the trade is posted.
									int index = stockUtil.searchMaxOrderIndex();
									stockUtil.addStock(code, index, 0, time,
											"No", "1");
									submitTrade(userid, price, type2, count);
								} else {
									isoncl1 = isoncl2 = true;
									T.showShort(DaXinGu_Activity.this, msg);
								}
							}
						}
					});
				}
			}
		}

	}

	/**
	 * Adds the stock to the user's list if missing, then submits the trade.
	 */
	private void submit2(String type2, String price, String count) {
		String userid = PreferenceUtils.getPrefString(appContext,
				"com.investors.version_preferences", MODE_PRIVATE, "id", null);
		if (TextUtils.isEmpty(userid)) {
			T.showShort(getApplicationContext(), "请先登录！");
		} else {
			final DBStockUtil stockUtil = new DBStockUtil(appContext, userid);
			// This follows the same flow as submit, but it posts through submitTrade2 instead of
			// submitTrade.
			if (stockUtil.searchStockCode(code)) {
				submitTrade2(userid, price, type2, count);
			} else {
				if (appContext.NetConnect()) {
					appContext.AddMyStocks(userid, code, "1")
							.setDataDownloadListener(new UserApiLoadObjResultListener() {

						@Override
						public void loadObjResult(User_ObjResult result) {
							if (result != null) {
								User_Obj obj = result.getR1();
								String newresult = obj.getResult();
								String msg = obj.getMsg();
								String time = obj.getRzrq();
								if (TextUtils.equals("True", newresult)) {
									int index = stockUtil.searchMaxOrderIndex();
									stockUtil.addStock(code, index, 0, time,
											"No", "1");
									submitTrade2(userid, price, type2, count);
								} else {
									isoncl1 = isoncl2 = true;
									T.showShort(DaXinGu_Activity.this, msg);
								}
							}
						}
					});
				}
			}
		}
	}

	/**
	 * The label chosen on a panel becomes a numeric type code. For example, "融资买入" becomes "3".
	 * "买入开仓" becomes "1", the same code as "普通买入", so the four labels in the second group reuse
	 * codes 1 to 4. A label not listed here is sent unchanged.
	 */
	final void submitTrade(String userid, String price, String type,
			String tadelsum) {
		if (TextUtils.equals("普通买入", type)) {
			type = "1";
		} else if (TextUtils.equals("普通卖出", type)) {
			type = "2";
		} else if (TextUtils.equals("融资买入", type)) {
			type = "3";
		} else if (TextUtils.equals("卖券还款", type)) {
			type = "4";
		} else if (TextUtils.equals("融券卖出", type)) {
			type = "5";
		} else if (TextUtils.equals("买券还券", type)) {
			type = "6";
		} else if (TextUtils.equals("买入开仓", type)) {
			type = "1";
		} else if (TextUtils.equals("卖出平仓", type)) {
			type = "2";
		} else if (TextUtils.equals("卖出开仓", type)) {
			type = "3";
		} else if (TextUtils.equals("买入平仓", type)) {
			type = "4";
		}
		// The trade date is the device's current day in local time, for example "2024-03-05"
		// style, with no time of day.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String time = format.format(new Date(System.currentTimeMillis()));
		// Price and count are only checked for empty text after the type has been mapped. An empty
		// value shows a message and posts nothing, and no network call is made offline either.
		if (TextUtils.isEmpty(price) || TextUtils.isEmpty(tadelsum)) {
			T.showShort(this, "请填写价格或数量！");
		} else {
			if (appContext.NetConnect()) {
				appContext
						.AddStockTrad(userid, code, type, price, tadelsum, time)
						.setDataDownloadListener(new UserApiLoadObjResultListener() {

					@Override
					public void loadObjResult(User_ObjResult result) {
						if (result != null) {
							User_Obj obj = result.getR1();
							String newresult = obj.getResult();
							String msg = obj.getMsg();
						}
					}
				});
			}
		}

	}

	/**
	 * The mapping, date and checks are the same as in submitTrade, step for step.
	 */
	final void submitTrade2(String userid, String price, String type,
			String tadelsum) {
		if (TextUtils.equals("普通买入", type)) {
			type = "1";
		} else if (TextUtils.equals("普通卖出", type)) {
			type = "2";
		} else if (TextUtils.equals("融资买入", type)) {
			type = "3";
		} else if (TextUtils.equals("卖券还款", type)) {
			type = "4";
		} else if (TextUtils.equals("融券卖出", type)) {
			type = "5";
		} else if (TextUtils.equals("买券还券", type)) {
			type = "6";
		} else if (TextUtils.equals("买入开仓", type)) {
			type = "1";
		} else if (TextUtils.equals("卖出平仓", type)) {
			type = "2";
		} else if (TextUtils.equals("卖出开仓", type)) {
			type = "3";
		} else if (TextUtils.equals("买入平仓", type)) {
			type = "4";
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String time = format.format(new Date(System.currentTimeMillis()));
		if (TextUtils.isEmpty(price) || TextUtils.isEmpty(tadelsum)) {
			T.showShort(this, "请填写价格或数量！");
		} else {
			if (appContext.NetConnect()) {
				appContext
						.AddStockTrad(userid, code, type, price, tadelsum, time)
						.setDataDownloadListener(new UserApiLoadObjResultListener() {

					@Override
					public void loadObjResult(User_ObjResult result) {
						if (result != null) {
							User_Obj obj = result.getR1();
							String newresult = obj.getResult();
							String msg = obj.getMsg();
						}
					}
				});
			}
		}

	}

	/**
	 * This offers two buy labels and writes the one the user picks into textView. Both labels are
	 * ones that submitTrade maps: "融资买入" to "3" and "普通买入" to "1".
	 */
	private void typeDialog(final TextView textView) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		items = new CharSequence[2];
		items[0] = "融资买入";
		items[1] = "普通买入";
		builder.setAdapter(new AZSAdapter(this, items),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						textView.setText(items[which]);
					}
				});

		builder.show();
	}

	/**
	 * This is the sell side of typeDialog. "融券卖出" maps to "5" and "普通卖出" to "2" in submitTrade.
	 */
	private void typeDialog2(final TextView textView) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		items = new CharSequence[2];
		items[0] = "融券卖出";
		items[1] = "普通卖出";
		builder.setAdapter(new AZSAdapter(this, items),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						textView.setText(items[which]);
					}
				});

		builder.show();
	}

	@Override
	public void initData() {
		super.initData();
	}

	/**
	 * setContentView must run before this, because every view is looked up on the activity. name,
	 * code, price and chicang must already be read from the intent, as they are written into the
	 * views here.
	 */
	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitleLeftImageBack();
		setTitle("打新股", false);

		mancang = (Button) activity.findViewById(R.id.btn_man);
		mancang.setOnClickListener(this);
		kongcang = (Button) activity.findViewById(R.id.btn_kong);
		kongcang.setOnClickListener(this);

		hushi = (Button) activity.findViewById(R.id.btn_hu);
		hushi.setOnClickListener(this);
		shenshi = (Button) activity.findViewById(R.id.btn_shen);
		shenshi.setOnClickListener(this);

		jiaoyi1 = (Button) activity.findViewById(R.id.new_btn1);
		jiaoyi1.setOnClickListener(this);
		jiaoyi2 = (Button) activity.findViewById(R.id.new_btn2);
		jiaoyi2.setOnClickListener(this);

		// setInclude toggles these four panels. Their first state comes from the layout.
		view1 = (LinearLayout) activity.findViewById(R.id.new_view1);
		view2 = (LinearLayout) activity.findViewById(R.id.new_view2);
		view3 = (LinearLayout) activity.findViewById(R.id.new_view3);
		view4 = (LinearLayout) activity.findViewById(R.id.new_view4);
		xingu_name1 = (TextView) activity
				.findViewById(R.id.xingu_name1_id);
		xingu_code1 = (TextView) activity
				.findViewById(R.id.xingu_code1_id);
		xingu_name1.setText(name);
		xingu_code1.setText(code);

		xingu_name2 = (TextView) activity
				.findViewById(R.id.xingu_name2_id);
		xingu_code2 = (TextView) activity
				.findViewById(R.id.xingu_code2_id);
		xingu_name2.setText(name);
		xingu_code2.setText(code);

		xingu_name3 = (TextView) activity
				.findViewById(R.id.xingu_name3_id);
		xingu_code3 = (TextView) activity
				.findViewById(R.id.xingu_code3_id);
		xingu_name3.setText(name);
		xingu_code3.setText(code);

		xingu_name4 = (TextView) activity
				.findViewById(R.id.xingu_name4_id);
		xingu_code4 = (TextView) activity
				.findViewById(R.id.xingu_code4_id);
		xingu_name4.setText(name);
		xingu_code4.setText(code);

		xingu_name5 = (TextView) activity
				.findViewById(R.id.xingu_name5_id);
		xingu_name6 = (TextView) activity
				.findViewById(R.id.xingu_name6_id);
		xingu_name5.setText(name);
		xingu_name6.setText(name);

		jiage1 = (TextView) activity.findViewById(R.id.new_jg1);
		jiage2 = (TextView) activity.findViewById(R.id.new_jg2);
		jiage3 = (TextView) activity.findViewById(R.id.new_jg3);
		jiage4 = (TextView) activity.findViewById(R.id.new_jg4);
		jiage2.setText(price);
		jiage4.setText(price);

		jiage1.setText(price);
		jiage3.setText(price);

		count2 = (TextView) activity.findViewById(R.id.new_count2);
		count4 = (TextView) activity.findViewById(R.id.new_count4);
		count1 = (EditText) activity.findViewById(R.id.new_count1);
		count3 = (EditText) activity.findViewById(R.id.new_count3);

		// Hide the hint while the field has focus and restore it afterwards
		count1.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				EditText theHint = (EditText) view;
				if (!hasFocus) {
					theHint.setHint(theHint.getTag().toString());
				} else {
					// The original hint is kept in the view's tag, so the blur branch can put it
					// back. The blur branch reads the tag written here.
					theHint.setTag(theHint.getHint().toString());
					theHint.setHint("          ");
				}

			}
		});

		count3.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				EditText theHint = (EditText) view;
				if (!hasFocus) {
					theHint.setHint(theHint.getTag().toString());
				} else {
					theHint.setTag(theHint.getHint().toString());
					theHint.setHint("          ");
				}

			}
		});
		xingu_type2 = (TextView) activity.findViewById(R.id.xingu_type2);

		xingu_type4 = (TextView) activity.findViewById(R.id.xingu_type4);
		xingu_type1 = (TextView) activity.findViewById(R.id.xingu_type1);

		xingu_type3 = (TextView) activity.findViewById(R.id.xingu_type3);
		chicang_count = (TextView) activity.findViewById(R.id.new_chicang_id1);
		chicang_count2 = (TextView) activity
				.findViewById(R.id.new_chicang_id2);
		// Both "" and "0" show "0". Any other value is shown as it is, so "1500" shows 1500.
		if (chicang.equals("")) {
			chicang_count.setText("0");
		} else if (chicang.equals("0")) {
			chicang_count.setText("0");
		} else {
			chicang_count.setText(chicang);
		}

		if (chicang.equals("")) {
			chicang_count2.setText("0");
		} else if (chicang.equals("0")) {
			chicang_count2.setText("0");
		} else {
			chicang_count2.setText(chicang);
		}

	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		// Each button in a pair swaps the two backgrounds and sets the flag pair to opposite
		// values before setInclude picks a panel.
		case R.id.btn_man:
			man = 1;
			kong = 0;
			mancang.setBackgroundResource(R.drawable.btn_left_xgh);
			kongcang.setBackgroundResource(R.drawable.btn_left_wxgh);
			setInclude();
			break;
		case R.id.btn_kong:
			man = 0;
			kong = 1;
			mancang.setBackgroundResource(R.drawable.btn_left_wxgh);
			kongcang.setBackgroundResource(R.drawable.btn_left_xgh);
			setInclude();
			break;
		case R.id.btn_hu:
			hu = 1;
			shen = 0;
			hushi.setBackgroundResource(R.drawable.btn_left_xgh);
			shenshi.setBackgroundResource(R.drawable.btn_left_wxgh);
			setInclude();
			break;
		case R.id.btn_shen:
			hu = 0;
			shen = 1;
			hushi.setBackgroundResource(R.drawable.btn_left_wxgh);
			shenshi.setBackgroundResource(R.drawable.btn_left_xgh);
			setInclude();
			break;

		// The limit is one third of the holding shown, in float math. With a holding of 900 the
		// limit is 300, so 400 is refused and 300 passes. This check runs before the isoncl1 gate,
		// so an oversize count gets this message even after a trade has been sent.
		case R.id.new_btn1:
			if (!count1.getText().toString().equals("")
					&& Float.parseFloat(count1.getText().toString()) > Float
							.parseFloat(chicang_count.getText().toString()) / 3) {
				T.showShort(this, "您只能卖出当前持仓数的三分之一");
			} else {
				if (isoncl1 == true) {
					if (count1.getText().toString().equals("")) {
						T.showShort(this, "数量不能为空");
					} else if (Float.parseFloat(count1.getText().toString()) == 0) {
						T.showShort(this, "交易数量不能为0！");
					} else {
						// The quantity must be a multiple of 100. For example, 250 % 100 = 50, so
						// 250 is refused, while 300 passes.
						if (Float.parseFloat(count1.getText().toString()) % 100 != 0) {
							T.showShort(this, "交易数量只能是100的倍数！");
						} else if (TextUtils.isEmpty(PreferenceUtils.getPrefString(appContext,
								"com.investors.version_preferences", MODE_PRIVATE, "id", null))) {
							T.showShort(this, "请先登录！");
						} else if (appContext.NetConnect()) {
							// Two trades are queued, each answered in its own callback. The first
							// uses panel fields type1 and jiage1, the second type2 and jiage2.
							// Both send count1's quantity, and count2 is updated to show it.
							submit2(xingu_type1.getText().toString(), jiage1
									.getText().toString(), count1.getText()
									.toString());
							count2.setText(count1.getText().toString());
							submit(xingu_type2.getText().toString(), jiage2
									.getText().toString(), count1.getText()
									.toString());
							// This message appears as soon as the requests are queued, before any
							// server answer, and the flag blocks another submit from this
							// instance unless the server refuses the stock add. A logged-out or
							// offline tap sends nothing and leaves the panel open.
							T.showShort(this, "交易成功，请在【我的持仓】里查看");
							isoncl1 = false;
						}

					}
				} else {
					T.showShort(this, "交易已经完成，请在【我的持仓】里查看");
				}
			}
			break;
		case R.id.new_btn2:
			// This branch has the same checks as new_btn1 except the one-third holding limit. Its
			// second call sends count4's text as the quantity, not count3's.
			if (isoncl2 == true) {
				if (count3.getText().toString().equals("")) {
					T.showShort(this, "数量不能为空");
				} else if (Float.parseFloat(count3.getText().toString()) == 0) {
					T.showShort(this, "交易数量不能为0！");
				} else {
					if (Float.parseFloat(count3.getText().toString()) % 100 != 0) {
						T.showShort(this, "交易数量只能是100的倍数！");
					} else if (TextUtils.isEmpty(PreferenceUtils.getPrefString(appContext,
							"com.investors.version_preferences", MODE_PRIVATE, "id", null))) {
						T.showShort(this, "请先登录！");
					} else if (appContext.NetConnect()) {
						submit2(xingu_type3.getText().toString(), jiage3
								.getText().toString(), count3.getText()
								.toString());
						submit(xingu_type4.getText().toString(), jiage4
								.getText().toString(), count4.getText()
								.toString());
						T.showShort(this, "交易成功，请在【我的持仓】里查看");
						isoncl2 = false;
					}
				}
			} else {
				T.showShort(this, "交易已经完成，请在【我的持仓】里查看");
			}
			break;
		case R.id.Base_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * The extras are read before initView because initView writes them into the views. A missing
	 * extra leaves its field null.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		price = getIntent().getStringExtra("PRICE");
		code = getIntent().getStringExtra("CODE");
		name = getIntent().getStringExtra("NAME");
		chicang = getIntent().getStringExtra("CHICANG");
		setContentView(R.layout.activity_daxingu);
		initView(this);
		initData();
	}

	@Override
	protected void onPause() {
		// Umeng page tracking is paired by the name "NewplayScreen": onResume starts the page and
		// this call ends it.
		super.onPause();
		MobclickAgent.onPageEnd("NewplayScreen");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("NewplayScreen");
		MobclickAgent.onResume(this);
	}

}
