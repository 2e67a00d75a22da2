/*
 * Supplies the account tests with user actions on top of AppTest: finding the screen the app just
 * started, typing and clicking on views, reading toasts, and creating and logging in accounts. A
 * click only queues the intent of the next screen; started takes that intent from the queue and
 * open builds the screen from it. Conditions that depend on work finishing in the background are
 * checked through waitFor.
 */
package com.calmevel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.calmevel.AppTest;
import com.calmevel.activity.Login_Activity;
import com.calmevel.activity.Main_Activity;
import com.calmevel.activity.R;
import com.calmevel.asynctask.api.ApiCaller_User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Base of the account tests: what they do as a user (find the screen the app opened, type, read toasts, log in). */
abstract class Steps extends AppTest {
	/** The app's preferences, where a login stores the user. */
	static SharedPreferences prefs() {
		// This must be the same preferences file the app writes its login to, or every check here
		// would read an empty store.
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.investors.version_preferences", Context.MODE_PRIVATE);
	}

	/** The intent of the next activity of that class the app starts (others started before it are passed over). */
	static Intent started(Class<? extends Activity> cls) {
		Intent[] found = new Intent[1];
		waitFor(() -> {
			Intent intent;
			// Each poll drains the started-activity queue and drops the intents of other classes,
			// so an intent passed over here cannot be found by a later call.
			while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
				if (cls.getName().equals(intent.getComponent().getClassName()))
					return (found[0] = intent) != null;
			return false;
		});
		return found[0];
	}

	/** Opens the activity of that class the app just started, with the intent the app sent. */
	static <T extends Activity> T open(Class<T> cls) {
		// Building the screen from the app's own intent gives it the extras the previous screen
		// put there.
		return Robolectric.buildActivity(cls, started(cls)).setup().get();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String toast() {
		// valueOf turns a missing toast into "null" instead of throwing, so a comparison simply
		// fails.
		return String.valueOf(ShadowToast.getTextOfLatestToast());
	}

	static void waitForToast(String text) {
		waitFor(() -> text.equals(toast()));
	}

	/** A phone account on the server, made as the register screens would make it. */
	static void register(String phone, String nick, String pwd) {
		// The account is made through the API rather than the screens, and the server must answer
		// "True".
		assertEquals("True", new ApiCaller_User().UserRegist(phone, nick, pwd).getR1().getResult());
	}

	/** Logs in on the login screen as the 我 tab opens it; returns the stored user id. */
	static String logIn(String phone, String pwd) {
		Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
		type(login, R.id.login_mobile, phone);
		type(login, R.id.login_password, pwd);
		login.findViewById(R.id.login_button).performClick();
		waitFor(() -> prefs().getString("id", null) != null);
		// This consumes the Main intent the login starts, so a later started(Main_Activity.class)
		// finds only a newer one.
		started(Main_Activity.class);
		return assertId();
	}

	static String assertId() {
		String id = prefs().getString("id", null);
		assertNotNull(id);
		return id;
	}
}
