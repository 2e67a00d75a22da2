package com.calmevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calmevel.activity.Splash_Activity;

import java.io.FileOutputStream;

import standin.StandInServer;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: launches the app the way its launcher does, under Robolectric,
 * follows each screen it opens, prints the screen's texts and writes a screenshot to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		StandInServer server = StandInServer.start(0);
		System.setProperty("calmevel.server", server.url());
		System.out.println("stand-in server: " + server.url());
		launch();  // first install: Splash -> GuideActivity
		launch();  // launched again: Splash -> Main_Activity
		server.stop();
	}

	private static void launch() throws Exception {
		Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
		show(splash);
		ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		show(screen);
	}

	private static void show(Activity activity) throws Exception {
		String name = activity.getClass().getSimpleName();
		StringBuilder texts = new StringBuilder();
		View root = activity.getWindow().getDecorView();
		collect(root, texts);
		System.out.println(name + ":" + texts);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/" + name + ".png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	private static void collect(View view, StringBuilder texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
