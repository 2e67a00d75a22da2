package com.calmevel;

import static org.junit.Assert.fail;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.StandInServer;

/** Test base: the stand-in server on a free loopback port, with calmevel.server pointing at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected static StandInServer server;
	private static String before;

	@BeforeClass
	public static void startServer() {
		server = StandInServer.start(0);
		before = System.getProperty("calmevel.server");
		System.setProperty("calmevel.server", server.url());
	}

	@AfterClass
	public static void stopServer() {
		// The last test's background requests end before the server does, so none is left waiting on it.
		waitFor(() -> ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
		server.stop();
		System.setProperty("calmevel.server", before);
	}

	/** Runs the action with the app pointed at a closed loopback port, so that the requests it starts fail as with no server. */
	protected static void serverDown(Runnable action) {
		System.setProperty("calmevel.server", "http://127.0.0.1:1");
		try {
			action.run();
		} finally {
			System.setProperty("calmevel.server", server.url());
		}
	}

	/** Runs the main looper until the condition holds, as the app's AsyncTasks answer. */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("timed out");
	}
}
