/*
 * Shows a full-screen splash image, then uses the end of a 2000 ms animation to pick the next
 * screen. If the "isFirstRun" flag in the "share" preferences is true, which is its default,
 * GuideActivity opens and the flag is cleared; otherwise Main_Activity opens. Either way initData
 * runs and the splash finishes. MobclickAgent receives page start and end events in onResume and
 * onPause.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

public class Splash_Activity extends Base_Activity {

	/**
	 * Called from onAnimationEnd, not from onCreate, so initDBStockName runs only once the
	 * animation has ended.
	 */
	@Override
	public void initData() {
		super.initData();
		appContext.initDBStockName();
	}
	
	@Override
	public void initView(Activity mContext) {
		super.initView(mContext);
		ImageView imageview = (ImageView) findViewById(R.id.img_loading);
		// The start and end alpha are both 1, so the image stays opaque and the animation serves
		// only as a timer for onAnimationEnd.
		AlphaAnimation anim = new AlphaAnimation(1f,1.0f);
		anim.setDuration(2000);
		imageview.startAnimation(anim);
		anim.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				SharedPreferences share=getSharedPreferences("share", MODE_PRIVATE);
				boolean isFirstRun=share.getBoolean("isFirstRun", true);
				Editor edit = share.edit();
				if (isFirstRun) {
					startActivity(new Intent(getApplicationContext(),GuideActivity.class));
					initData();
					finish();
					// The flag is saved only on the first-run branch, so every later launch takes
					// the Main_Activity branch.
					edit.putBoolean("isFirstRun", false);
					edit.commit();
				}else{
					startActivity(new Intent(getApplicationContext(),Main_Activity.class));
					initData();
					finish();	
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}

		});
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		initView(this);
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    // Pairs with onPageStart in onResume for the same page name.
	    MobclickAgent.onPageEnd("SplashScreen");
	    MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
	    super.onResume();
	    MobclickAgent.onPageStart("SplashScreen");
	    MobclickAgent.onResume(this);
	}

}
