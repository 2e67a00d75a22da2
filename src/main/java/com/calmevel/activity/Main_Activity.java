/*
 * Switches the shared content container between the four tab fragments and keeps the bottom bar,
 * title and state in step with the chosen tab. A broadcast from the market popup either jumps to
 * the 我 tab or reloads the stock list. The Const.CCQH2 flag, checked on create and on new intents,
 * can start the activity on the 我 tab.
 */
package com.calmevel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.calmevel.fragment.Menu_Stock_Fragment;
import com.calmevel.fragment.content.Content_Business_Fragment;
import com.calmevel.fragment.content.Content_Dynamic_Fragment;
import com.calmevel.fragment.content.Content_My_Fragment;
import com.calmevel.fragment.content.Content_Stock_Fragment;
import com.calmevel.fragment.content.Content_Stock_Fragment2;
import com.calmevel.util.Const;

/**
 * Home screen with the four bottom tabs 股票, 行情, 营业部 and 我. The title popup of the 股票
 * tab chooses the market; its broadcast "POPUWINDOW_TITLE" comes back here.
 */
public class Main_Activity extends Base_Activity {
	/**
	 * Titles for the 股票 tab, indexed by the "stocktype" preference in showTab, so stored values
	 * must stay within 0..4.
	 */
	private static final String[] STOCK_TYPES = { "我的股票", "沪深", "港股", "美股", "期权" };
	/**
	 * One instance per tab, reused across switches. It is typed as Content_Stock_Fragment so the
	 * receiver can call refreshData on it.
	 */
	private Content_Stock_Fragment stockFragment = new Content_Stock_Fragment();
	private Fragment menuFragment = Menu_Stock_Fragment.newInstance();
	private Fragment businessFragment = Content_Business_Fragment.newInstance();
	private Fragment myFragment = new Content_My_Fragment();
	/**
	 * True while Content_Stock_Fragment2 replaces the stock list; showTab always resets it to
	 * false.
	 */
	private boolean editing;

	private BroadcastReceiver titleReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A popup choice of "我的持仓" switches to the 我 tab. Any other choice reloads the stock
			// list, but only while the 股票 tab is shown (state 1).
			if ("我的持仓".equals(intent.getStringExtra("POPUWINDOW"))) {
				showTab(R.id.dh_lay3);
			} else if (state == 1) {
				stockFragment.refreshData();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initView(this);
		setBottomNavigation();
		// Registered before the first showTab and unregistered in onDestroy, so it lives exactly
		// as long as the activity.
		registerReceiver(titleReceiver, new IntentFilter("POPUWINDOW_TITLE"));
		// A CCQH2 value of 1 starts on the 我 tab. The flag is cleared right after, so the request
		// is used only once.
		showTab(Const.CCQH2 == 1 ? R.id.dh_lay3 : R.id.dh_lay1);
		Const.CCQH2 = 0;
		SharedPreferences share = getSharedPreferences("share", MODE_PRIVATE);
		// The "shortcut" flag in the "share" preferences makes createShortCut run only on the
		// first launch. commit writes the flag synchronously.
		if (!share.getBoolean("shortcut", false)) {
			appContext.createShortCut(this);
			share.edit().putBoolean("shortcut", true).commit();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent current for this reused activity. The CCQH2 flag is checked
		// and cleared here the same way as in onCreate.
		setIntent(intent);
		if (Const.CCQH2 == 1) {
			Const.CCQH2 = 0;
			showTab(R.id.dh_lay3);
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerReceiver in onCreate; without it the receiver would leak with the
		// activity.
		unregisterReceiver(titleReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_title:
			((ImageView) findViewById(R.id.title_image_main)).setImageResource(R.drawable.button_up);
			choosePop.showAsDropDown(v);
			break;
		case R.id.dh_lay1:
		case R.id.dh_lay_hangqing:
		case R.id.dh_lay2:
		case R.id.dh_lay3:
			showTab(v.getId());
			break;
		case R.id.title_menu_et: // 动态: the static page in place of the tab's content
			// This replaces whatever tab fragment is showing. That fragment then reports isAdded
			// false, so a later showTab adds it back.
			getSupportFragmentManager().beginTransaction().replace(R.id.main_content, Content_Dynamic_Fragment.newInstance()).commitAllowingStateLoss();
			break;
		case R.id.title_right_text: // 编辑/完成 on the my-stocks tab: the edit list (drag, pin, delete) in place of the list
			// Each switch into editing creates a new Content_Stock_Fragment2, while switching back
			// restores the kept stockFragment. The right text reads 完成 while editing and 编辑
			// otherwise.
			editing = !editing;
			getSupportFragmentManager().beginTransaction().replace(R.id.main_content, editing ? new Content_Stock_Fragment2() : stockFragment).commitAllowingStateLoss();
			setTitleRightTextView(editing ? "完成" : "编辑");
			break;
		}
	}

	/** Selects a tab by the id of its bottom-bar button and shows its fragment. */
	void showTab(int id) {
		// Any edit mode ends here. The right text is hidden, and only the 股票 branch below shows it
		// again.
		editing = false;
		findViewById(R.id.title_right_text).setVisibility(View.GONE);
		setTitleLeftImageMenuCancel();
		// Every id other than the first three maps to myFragment, so dh_lay3 and any unknown id
		// both show 我.
		Fragment fragment = id == R.id.dh_lay1 ? stockFragment : id == R.id.dh_lay_hangqing ? menuFragment
				: id == R.id.dh_lay2 ? businessFragment : myFragment;
		if (!fragment.isAdded()) // replacing a fragment by itself would detach its view from the container
			getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commitAllowingStateLoss();
		// All four buttons and labels are set on every call, and only the chosen id gets the
		// active image and red text, so exactly one tab looks selected.
		button_gupiao.setImageResource(id == R.id.dh_lay1 ? R.drawable.bottom_stock : R.drawable.bottom_stock_no);
		button_hangqing.setImageResource(id == R.id.dh_lay_hangqing ? R.drawable.bottom_hangqing : R.drawable.bottom_hangqing_no);
		button_yingyebu.setImageResource(id == R.id.dh_lay2 ? R.drawable.bottom_business : R.drawable.bottom_business_no);
		button_wo.setImageResource(id == R.id.dh_lay3 ? R.drawable.bottom_my : R.drawable.bottom_my_no);
		text_gupiao.setTextColor(getResources().getColor(id == R.id.dh_lay1 ? R.color.red : R.color.gray));
		text_hangqing.setTextColor(getResources().getColor(id == R.id.dh_lay_hangqing ? R.color.red : R.color.gray));
		text_yingyebu.setTextColor(getResources().getColor(id == R.id.dh_lay2 ? R.color.red : R.color.gray));
		text_wo.setTextColor(getResources().getColor(id == R.id.dh_lay3 ? R.color.red : R.color.gray));
		if (id == R.id.dh_lay1) {
			// state records the shown tab, 1 for 股票 up to 4 for 我; the title receiver reloads data
			// only when it is 1.
			state = 1;
			// An unset "stocktype" gives index 0, 我的股票.
			setTitle(STOCK_TYPES[sharedPreferences.getInt("stocktype", 0)], true);
			setTitleRightTextView("编辑");
			setTitleLeftImageMenu();
		} else if (id == R.id.dh_lay_hangqing) {
			state = 2;
			setTitle("行情", false);
		} else if (id == R.id.dh_lay2) {
			state = 3;
			setTitle("营业部", false);
		} else {
			state = 4;
			setTitle("我", false);
		}
	}
}
