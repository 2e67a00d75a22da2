/*
 * Checks launch routing. The splash screen finishes after its delay and sends a first install to
 * the guide. The guide's open button appears only on its last page and starts Main. A second
 * launch goes straight to Main.
 */
package com.calmevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calmevel.AppTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class LaunchTest extends AppTest {

	private static Intent launch() {
		Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
		// Advancing the main looper by 2.1 seconds runs the splash screen's delayed step without
		// any real waiting.
		ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void firstInstallShowsGuideWhoseLastPageOpensMainAndSecondLaunchGoesToMain() {
		Intent guideIntent = launch();
		assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
		View open = guide.findViewById(R.id.open);
		assertEquals(View.GONE, open.getVisibility());
		((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(3);
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		assertEquals(View.VISIBLE, open.getVisibility());
		open.performClick();
		assertEquals(Main_Activity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

		// After the guide has been passed once, launching again skips it.
		assertEquals(Main_Activity.class.getName(), launch().getComponent().getClassName());
	}
}
