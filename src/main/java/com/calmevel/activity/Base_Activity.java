/*
 * Base activity that screens extend to get a shared title bar, bottom navigation bar and popup
 * windows. A subclass calls initView with itself first; every helper after that finds its views
 * through the stored activity and only toggles visibility, text and icons. Most helpers register
 * this class as the click listener, so every such tap lands in onClick, which is empty here and is
 * meant to be overridden. In the stock-type popup, picking a row stores its index 0 to 4 under
 * "stocktype", retitles the screen and broadcasts action "POPUWINDOW_TITLE" with the chosen title
 * in extra "POPUWINDOW". onCreate also initializes the push SDK for every subclass.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.calmevel.app.AppContext;
import com.calmevel.util.PreferenceUtils;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

public class Base_Activity extends FragmentActivity implements OnClickListener{
	
	/**
	 * Static, so one value is shared by every instance of this class and of all its subclasses.
	 */
	public static int state = 1;
	/**
	 * Filled only by setBottomNavigation; these stay null until it runs.
	 */
	LinearLayout dh_lay1,dh_lay_hangqing,dh_lay2,dh_lay3;
	public SharedPreferences sharedPreferences;
	/**
	 * Built by initPopuWindow, and rebuilt on every call to setTitle(String, true).
	 */
	public PopupWindow choosePop;
	public PopupWindow mPopupgainame;
	/**
	 * Shared by gengduoNeiRong and initPopuWindowDialog; each call replaces the previous instance,
	 * so only the most recently built popup is held here.
	 */
	public PopupWindow mPopupDialog;
	public AppContext appContext;
	ImageView button_gupiao,button_hangqing,button_yingyebu,button_wo;
	TextView text_gupiao,text_hangqing,text_yingyebu,text_wo;
	public boolean showPW = true;
	
	/**
	 * Set by initView. Every title and navigation helper dereferences it, so calling any of them
	 * before initView throws a NullPointerException.
	 */
	Activity activity;
	public Base_Activity() {
		
	}
	public void initData(){};
	public void initView(Activity context){
		activity = context;
		// This is the same preferences file the popup listeners write "stocktype" into through
		// PreferenceUtils, so reading it here returns the last chosen stock type.
		sharedPreferences = activity.getSharedPreferences("com.investors.version_preferences",MODE_PRIVATE);
		// The cast requires the application class to be AppContext; any other application class
		// makes this throw ClassCastException.
		appContext = (AppContext)getApplicationContext();
	};
	public void initListener(){};
	
	//股票类型选择弹窗，当前标题对应的选项高亮
	private void initPopuWindow(){
		View popupWindow_view = getLayoutInflater().inflate(
				R.layout.popu_gupiao_window, null);
		popupWindow_view.setFocusableInTouchMode(true);
		// -1 is MATCH_PARENT, so the popup covers the full window in both directions.
		choosePop = new PopupWindow(popupWindow_view,-1,-1,false);
		// Giving the popup a background is what lets outside touches and the back key dismiss it
		// on older Android versions.
		choosePop.setBackgroundDrawable(getResources().getDrawable(R.color.white));
		choosePop.setFocusable(true);
		choosePop.setOutsideTouchable(true);
		// setTitle(String, true) shows the arrow; dismissing the popup by any route resets it to
		// the down icon.
		choosePop.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				ImageView imageView01 = (ImageView)activity.findViewById(R.id.title_image_main);
				imageView01.setImageResource(R.drawable.button_down);				
			}
		});
		TextView textView1 = (TextView)
				popupWindow_view.findViewById(R.id.textView1);
		ImageView imageView1 = (ImageView)popupWindow_view
				.findViewById(R.id.imageView1);
		TextView textView2 = (TextView)popupWindow_view
				.findViewById(R.id.textView2);
		ImageView imageView2 = (ImageView)popupWindow_view
				.findViewById(R.id.imageView2);
		TextView textView3 = (TextView)
				popupWindow_view.findViewById(R.id.textView3);
		ImageView imageView3 = (ImageView)popupWindow_view
				.findViewById(R.id.imageView3);
		TextView textView4 = (TextView)
				popupWindow_view.findViewById(R.id.textView4);
		ImageView imageView4 = (ImageView)popupWindow_view
				.findViewById(R.id.imageView4);
		TextView textView5 = (TextView)
				popupWindow_view.findViewById(R.id.textView5);
		ImageView imageView5 = (ImageView)popupWindow_view
				.findViewById(R.id.imageView5);
		
		// Highlights the row that matches the current title: red text and a visible mark. For
		// example, the title "港股" makes row 3 red with imageView3 visible, and rows 1, 2, 4 and 5
		// gray and hidden. A title matching none of the five strings leaves every row as the
		// layout defines it.
		String titleString = ((TextView)
			activity.findViewById(R.id.title_text_main)).getText().toString();
		if(TextUtils.equals(titleString, "我的股票")){
			textView1.setTextColor(getResources().getColor(R.color.red));
			imageView1.setVisibility(View.VISIBLE);
			textView2.setTextColor(getResources().getColor(R.color.gray));
			imageView2.setVisibility(View.GONE);
			textView3.setTextColor(getResources().getColor(R.color.gray));
			imageView3.setVisibility(View.GONE);
			textView4.setTextColor(getResources().getColor(R.color.gray));
			imageView4.setVisibility(View.GONE);
			textView5.setTextColor(getResources().getColor(R.color.gray));
			imageView5.setVisibility(View.GONE);
		}else if(TextUtils.equals(titleString, "沪深")){
			textView1.setTextColor(getResources().getColor(R.color.gray));
			imageView1.setVisibility(View.GONE);
			textView2.setTextColor(getResources().getColor(R.color.red));
			imageView2.setVisibility(View.VISIBLE);
			textView3.setTextColor(getResources().getColor(R.color.gray));
			imageView3.setVisibility(View.GONE);
			textView4.setTextColor(getResources().getColor(R.color.gray));
			imageView4.setVisibility(View.GONE);
			textView5.setTextColor(getResources().getColor(R.color.gray));
			imageView5.setVisibility(View.GONE);
		}else if(TextUtils.equals(titleString, "港股")){
			textView1.setTextColor(getResources().getColor(R.color.gray));
			imageView1.setVisibility(View.GONE);
			textView2.setTextColor(getResources().getColor(R.color.gray));
			imageView2.setVisibility(View.GONE);
			textView3.setTextColor(getResources().getColor(R.color.red));
			imageView3.setVisibility(View.VISIBLE);
			textView4.setTextColor(getResources().getColor(R.color.gray));
			imageView4.setVisibility(View.GONE);
			textView5.setTextColor(getResources().getColor(R.color.gray));
			imageView5.setVisibility(View.GONE);
		}else if(TextUtils.equals(titleString, "美股")){
			textView1.setTextColor(getResources().getColor(R.color.gray));
			imageView1.setVisibility(View.GONE);
			textView2.setTextColor(getResources().getColor(R.color.gray));
			imageView2.setVisibility(View.GONE);
			textView3.setTextColor(getResources().getColor(R.color.gray));
			imageView3.setVisibility(View.GONE);
			textView4.setTextColor(getResources().getColor(R.color.red));
			imageView4.setVisibility(View.VISIBLE);
			textView5.setTextColor(getResources().getColor(R.color.gray));
			imageView5.setVisibility(View.GONE);
		}else if(TextUtils.equals(titleString, "期权")){
			textView1.setTextColor(getResources().getColor(R.color.gray));
			imageView1.setVisibility(View.GONE);
			textView2.setTextColor(getResources().getColor(R.color.gray));
			imageView2.setVisibility(View.GONE);
			textView3.setTextColor(getResources().getColor(R.color.gray));
			imageView3.setVisibility(View.GONE);
			textView4.setTextColor(getResources().getColor(R.color.gray));
			imageView4.setVisibility(View.GONE);
			textView5.setTextColor(getResources().getColor(R.color.red));
			imageView5.setVisibility(View.VISIBLE);
		}
			
		// Row 1 maps to stocktype 0. Each row listener dismisses first, then saves its index,
		// retitles and broadcasts. Because setTitle(..., true) rebuilds choosePop, the next time
		// it opens it highlights the new choice.
		popupWindow_view.findViewById(R.id.paopao).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				choosePop.dismiss();
				setTitle("我的股票", true);
				PreferenceUtils.setPrefInt(Base_Activity.this, "com.investors.version_preferences", MODE_PRIVATE, "stocktype",0);
				Intent intent = new Intent("POPUWINDOW_TITLE");
				intent.putExtra("POPUWINDOW", "我的股票");
				sendBroadcast(intent);			
			}
		});
		// Row 2 stores 1. The following rows store 2, 3 and 4 in layout order, each paired with
		// the title it broadcasts.
		popupWindow_view.findViewById(R.id.shengzhen).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				choosePop.dismiss();
				PreferenceUtils.setPrefInt(Base_Activity.this, "com.investors.version_preferences", MODE_PRIVATE, "stocktype",1);
				setTitle("沪深", true);
				Intent intent = new Intent("POPUWINDOW_TITLE");
				intent.putExtra("POPUWINDOW", "沪深");
				sendBroadcast(intent);
			}
		});
		popupWindow_view.findViewById(R.id.gangu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				choosePop.dismiss();
				PreferenceUtils.setPrefInt(Base_Activity.this, "com.investors.version_preferences", MODE_PRIVATE, "stocktype",2);
				setTitle("港股", true);
				Intent intent = new Intent("POPUWINDOW_TITLE");
				intent.putExtra("POPUWINDOW", "港股");
				sendBroadcast(intent);
			}
		});
		popupWindow_view.findViewById(R.id.meigu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				choosePop.dismiss();
				PreferenceUtils.setPrefInt(Base_Activity.this, "com.investors.version_preferences", MODE_PRIVATE, "stocktype",3);
				setTitle("美股", true);
				Intent intent = new Intent("POPUWINDOW_TITLE");
				intent.putExtra("POPUWINDOW", "美股");
				sendBroadcast(intent);
			}
		});
		popupWindow_view.findViewById(R.id.qiquan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				choosePop.dismiss();
				PreferenceUtils.setPrefInt(Base_Activity.this, "com.investors.version_preferences", MODE_PRIVATE, "stocktype",4);
				setTitle("期权", true);
				Intent intent = new Intent("POPUWINDOW_TITLE");
				intent.putExtra("POPUWINDOW", "期权");
				sendBroadcast(intent);
			}
		});
		// The header image only closes the popup; the selection, preferences and title stay
		// unchanged.
		ImageView imageView = (ImageView)popupWindow_view.findViewById(R.id.headher_Image2);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				choosePop.dismiss();
			}
		});
	
	}
	
	//更多内容
	protected void gengduoNeiRong(View.OnClickListener onClickListener){
		// Both items share the caller's listener, so the caller must tell them apart by view id.
		// This method only builds mPopupDialog; showing it is left to the caller.
		View popupWindow_view = getLayoutInflater().inflate(
				R.layout.popupwindow_gengduo, null);
		TextView mainZanding = (TextView) popupWindow_view.findViewById(R.id.text_zanding);
		final TextView mainShare = (TextView) popupWindow_view.findViewById(R.id.text_share);
		
		mainZanding.setOnClickListener(onClickListener);
		mainShare.setOnClickListener(onClickListener);
		
		popupWindow_view.setFocusableInTouchMode(true);
		// Wrap-content size, unlike the full-screen stock-type popup.
		mPopupDialog = new PopupWindow(popupWindow_view,LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
		mPopupDialog.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// Restores the down arrow on the right title icon when the menu closes.
				setTitleRightTextView_LL(true);
			}
		});
		mPopupDialog.setBackgroundDrawable(getResources().getDrawable(R.color.white));
		mPopupDialog.setFocusable(true);
		mPopupDialog.setOutsideTouchable(true);
		
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(0,R.anim.push_left_out);
	}
//自定义popupwindow点击弹框标题名字
	protected void initPopuWindowDialog(String position){
		View popupWindow_view = getLayoutInflater().inflate(
				R.layout.popuwindow_dialog, null);
		TextView textView = (TextView)popupWindow_view.findViewById(R.id.dialog_TextView);
		ImageView imageView = (ImageView)popupWindow_view.findViewById(R.id.dialog_Image);
		textView.setText(position);
		if("取消关注".equals(position))
			imageView.setImageDrawable(getResources().getDrawable(R.drawable.yy_guanzhu));
		else
			imageView.setImageDrawable(getResources().getDrawable(R.drawable.yy_guanzhu_like));
		popupWindow_view.setFocusableInTouchMode(true);
		mPopupDialog = new PopupWindow(popupWindow_view,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, false);
		mPopupDialog.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				setTitleRightTextView_LL(true);
			}
		});
		mPopupDialog.setBackgroundDrawable(getResources().getDrawable(R.color.white));
		mPopupDialog.setFocusable(true);
		mPopupDialog.setOutsideTouchable(true);
	}
	/**
	 * Unlike the other popups, this one is not focusable, so it does not take key focus from the
	 * window beneath it. Outside touches are still enabled.
	 */
	protected void initPopuWindowgainame(){
		View popupWindow_view = getLayoutInflater().inflate(
				R.layout.popuwindow_gainame, null);
		popupWindow_view.setFocusableInTouchMode(true);
		mPopupgainame = new PopupWindow(popupWindow_view,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, false);
		mPopupgainame.setBackgroundDrawable(getResources().getDrawable(
				R.color.white));
		mPopupgainame.setFocusable(false);
		mPopupgainame.setOutsideTouchable(true);
	}
	
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onStart() {
        super.onStart();
    }

    protected void onStop() {
        super.onStop();
    }

    /**
     * Any subclass that calls super.onCreate initializes the push SDK with the application
     * context.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		PushManager.getInstance().initialize(getApplicationContext());
    }

	
    //设置标题
	public void setTitle(String titleStr,boolean bool){
		LinearLayout title_ll_main = (LinearLayout)activity.findViewById(R.id.title_ll_main);
		title_ll_main.setVisibility(View.GONE);
		LinearLayout ll_title = (LinearLayout)activity.findViewById(R.id.ll_title);
		ll_title.setVisibility(View.VISIBLE);
		TextView title_text_main = (TextView)activity.findViewById(R.id.title_text_main);
		title_text_main.setText(titleStr);
		final ImageView title_image_main = (ImageView)activity.findViewById(R.id.title_image_main);
		if(bool){
			ll_title.setOnClickListener(this);
			title_image_main.setVisibility(View.VISIBLE);
			initPopuWindow();
		}
		else
			title_image_main.setVisibility(View.GONE);
	}
	//设置标题
	public void setTitle(String titleStr,String gu){
		LinearLayout title_ll_main = (LinearLayout)activity.findViewById(R.id.title_ll_main);
		title_ll_main.setVisibility(View.GONE);
		TextView mainTitle = (TextView)activity.findViewById(R.id.mainTitle);
		mainTitle.setText(titleStr);
		TextView subTitle = (TextView)activity.findViewById(R.id.subTitle);
		subTitle.setText(gu);
		LinearLayout ll_title = (LinearLayout)activity.findViewById(R.id.ll_title);
		ll_title.setVisibility(View.GONE);
		LinearLayout ll_title_more = (LinearLayout)activity.findViewById(R.id.ll_title_more);
		ll_title_more.setVisibility(View.VISIBLE);
	}
	
	
	/**
	 * Only hides the menu view; the listener set by setTitleLeftImageMenu stays attached.
	 */
	public void setTitleLeftImageMenuCancel(){
		TextView title_menu_et = (TextView)activity.findViewById(R.id.title_menu_et);
		title_menu_et.setVisibility(View.GONE);
	}


	//设置标题左边文本
	public void setTitleLeftTextView(String titleLeftTextStr){
		TextView title_left_text = (TextView)activity.findViewById(R.id.title_left_text);
		title_left_text.setVisibility(View.VISIBLE);
		title_left_text.setText(titleLeftTextStr);
		title_left_text.setOnClickListener(this);
	}
	//公用底栏
	public void setBottomNavigation(){
		
		dh_lay1 = (LinearLayout)activity.findViewById(R.id.dh_lay1);
		dh_lay_hangqing = (LinearLayout)activity.findViewById(R.id.dh_lay_hangqing);
		dh_lay2 = (LinearLayout)activity.findViewById(R.id.dh_lay2);
		dh_lay3 = (LinearLayout)activity.findViewById(R.id.dh_lay3);
		
		dh_lay1.setOnClickListener(this);
		dh_lay_hangqing.setOnClickListener(this);
		dh_lay2.setOnClickListener(this);
		dh_lay3.setOnClickListener(this);	
		
		text_gupiao = (TextView)activity.findViewById(R.id.text_gupiao);
		text_hangqing = (TextView)activity.findViewById(R.id.text_hangqing);
		text_yingyebu = (TextView)activity.findViewById(R.id.text_yingyebu);
		text_wo = (TextView)activity.findViewById(R.id.text_wo);
		
		button_gupiao = (ImageView)activity.findViewById(R.id.button_gupiao);
		button_hangqing = (ImageView)activity.findViewById(R.id.button_hangqing);
		button_yingyebu = (ImageView)activity.findViewById(R.id.button_yingyebu);
		button_wo = (ImageView)activity.findViewById(R.id.button_wo);
	}
	
/**
 * Inverse of setTitle: hides ll_title and shows title_ll_main again.
 */
public void setTitleBtn(){
		
		LinearLayout ll_title = (LinearLayout)activity.findViewById(R.id.ll_title);
		ll_title.setVisibility(View.GONE);
		LinearLayout title_ll_main = (LinearLayout)activity.findViewById(R.id.title_ll_main);
		title_ll_main.setVisibility(View.VISIBLE);
}

	//设置标题右边文本
	public void setTitleRightTextView(String titleRightTextStr){
		TextView titleRightText = (TextView)activity.findViewById(R.id.title_right_text);
		titleRightText.setVisibility(View.VISIBLE);
		titleRightText.setText(titleRightTextStr);
		titleRightText.setOnClickListener(this);
	}
//设置标题右边文本
	public void setTitleRightTextView_LL(String titleRightTextStr){
		LinearLayout title_right_ll_main = (LinearLayout)activity.findViewById(R.id.title_right_ll_main);
		title_right_ll_main.setVisibility(View.VISIBLE);
		TextView titleRightText = (TextView)activity.findViewById(R.id.title_right_text_ll);
		titleRightText.setVisibility(View.VISIBLE);
		titleRightText.setText(titleRightTextStr);
		title_right_ll_main.setOnClickListener(this);
	}
	//设置标题右边图片开
	public void setTitleRightTextView_LL(boolean bool){
		ImageView title_right_image_main = (ImageView)activity.findViewById(R.id.title_right_image_main);
		if(bool)
			title_right_image_main.setImageDrawable(getResources().getDrawable(R.drawable.button_down));
		else
			title_right_image_main.setImageDrawable(getResources().getDrawable(R.drawable.button_up));
			
	}
 //左边返回按钮
	public void setTitleLeftImageBack(){
		ImageView title_back_et = (ImageView)activity.findViewById(R.id.title_back_et);
		title_back_et.setVisibility(View.VISIBLE);
		title_back_et.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(0,R.anim.push_left_out);
				
			}
		});
	}
	
//右边搜索按钮
	public void setTitleRightImageSearch() {
		ImageView title_right_image = (ImageView) activity
				.findViewById(R.id.title_right_image);
		title_right_image.setVisibility(View.GONE);
		title_right_image.setOnClickListener(this);

		TextView title_btn_right = (TextView) activity
				.findViewById(R.id.title_btn_right);
		title_btn_right.setVisibility(View.VISIBLE);
		title_btn_right.setOnClickListener(this);
	}

	// 右边刷新按钮
	public void setTitleRightImageShuaXin() {
		TextView title_btn_right = (TextView) activity
				.findViewById(R.id.title_btn_right);
		title_btn_right.setVisibility(View.GONE);
		title_btn_right.setOnClickListener(this);

		ImageView title_right_image = (ImageView) activity
				.findViewById(R.id.title_right_image);
		title_right_image.setVisibility(View.VISIBLE);
		title_right_image.setOnClickListener(this);
	}

	//没有按钮
	public void setTitleRightImageNull(){
		TextView title_btn_right = (TextView)activity.findViewById(R.id.title_btn_right);
		title_btn_right.setVisibility(View.GONE);
		ImageView title_right_image = (ImageView)activity.findViewById(R.id.title_right_image);
		title_right_image.setVisibility(View.GONE);
	}
	
	//左边图片菜单
	public void setTitleLeftImageMenu(){
		TextView title_menu_et = (TextView)activity.findViewById(R.id.title_menu_et);
		title_menu_et.setVisibility(View.VISIBLE);
		title_menu_et.setOnClickListener(this);
	}
	
		//左取消键
	public void setTitleLeftButtonCancle(){
		Button title_cancle_et = (Button)activity.findViewById(R.id.title_cancle_et);
		title_cancle_et.setVisibility(View.VISIBLE);
		title_cancle_et.setOnClickListener(this);
		
	}
	//右提交键
	public void setTitleRightButtonSubmit(){
		Button title_submit_et = (Button)activity.findViewById(R.id.title_submit_et);
		title_submit_et.setVisibility(View.VISIBLE);
		title_submit_et.setOnClickListener(this);
		
	}

	
	/**
	 * Every view registered with this class as listener ends up here: the title bar items, the
	 * bottom navigation and the title dropdown. Subclasses override it and switch on the view id;
	 * without an override, these taps do nothing.
	 */
	@Override
	public void onClick(View arg0) {
		
	}

}
