/*
 * Shows a swipeable guide of four full-screen images with a dot cursor that slides under the
 * current page. onPageSelected moves the cursor from curPos to the new page, then updates curPos.
 * Reaching the last page shows the open button after 500 ms through handler, and leaving it hides
 * the button after 100 ms. The open button starts Main_Activity and finishes the guide.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.calmevel.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {

	private ViewPager pager;

	ImageView curDot;

	private static final int TO_THE_END = 0;
	private static final int LEAVE_FROM_END = 1;
	
	Button open;

	int[] ids = {R.drawable.guide1, R.drawable.guide2, R.drawable.guide3, R.drawable.guide4 };

	private List<View> guides = new ArrayList<View>();

	int curPos = 0;
	
	
	/**
	 * Width of the cursor dot, refreshed before every draw; each page shifts the dot by this many
	 * pixels.
	 */
	int offset;
	
	private boolean isHelp;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_guide);
		
		Intent itent=getIntent();
		isHelp=itent.getBooleanExtra("isHelp", false);

		for (int i = 0; i < ids.length; i++) {
			ImageView img = new ImageView(this);
			img.setImageResource(ids[i]);
			img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// FIT_XY stretches each image to fill the page whatever its aspect ratio.
			img.setScaleType(ImageView.ScaleType.FIT_XY);
			guides.add(img);
		}

		curDot = (ImageView) findViewById(R.id.cursor);
		open = (Button) findViewById(R.id.open);
		curDot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			
			@Override
			public boolean onPreDraw() {
				offset = curDot.getWidth();
				return true;
			}
		});
		
		GuidePagerAdapter pa = new GuidePagerAdapter(guides);

		pager = (ViewPager) findViewById(R.id.viewpager);

		pager.setAdapter(pa);

		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int pos) {
			}

			@Override
			public void onPageScrolled(int position, float arg1, int arg2) {
				
			}

			@Override
			public void onPageSelected(int pos) {
				moveCursorTo(pos);
				
				if (pos == ids.length - 1) {
					handler.sendEmptyMessageDelayed(TO_THE_END, 500);
				} else if (curPos == ids.length - 1) {
					handler.sendEmptyMessageDelayed(LEAVE_FROM_END, 100);
				}
				
				// Updated after moveCursorTo so the animation starts from the previous page.
				curPos = pos;

			}
		});

		open.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getApplicationContext(),Main_Activity.class);
				startActivity(intent);
				finish();
			}
		});
	}

	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			if (msg.what == TO_THE_END) {
				open.setVisibility(View.VISIBLE);
			} else if (msg.what == LEAVE_FROM_END) {
				open.setVisibility(View.GONE);
			}
		}
	};
	
	/**
	 * Empty, so Back never leaves the guide; only the open button does.
	 */
	@Override
	public void onBackPressed() {
	}

	final void moveCursorTo(int pos) {
		// Moves from offset*curPos to offset*pos; with a 20 px dot, going from page 1 to page 2
		// animates x from 20 to 40, and fillAfter keeps the dot there.
		TranslateAnimation animation = new TranslateAnimation(offset * curPos, offset * pos, 0, 0);
		animation.setDuration(300);
		animation.setFillAfter(true);
		curDot.startAnimation(animation);
	}
	
}
