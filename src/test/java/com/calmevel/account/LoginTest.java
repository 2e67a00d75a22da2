package com.calmevel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calmevel.activity.Login_Activity;
import com.calmevel.activity.Main_Activity;
import com.calmevel.activity.My_SheZhi_Activity;
import com.calmevel.activity.R;
import com.calmevel.service.MyService;
import com.calmevel.util.sina.weibo.Weibo;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Logging in by phone, QQ and Weibo, the push client id, and the service after login. */
public class LoginTest extends Steps {

	private static void assertServiceStarted() {
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(MyService.class.getName(), service.getComponent().getClassName());
	}

	@Test
	public void logInFromTheMeTabStoresTheUserStartsTheServiceAndOpensMain() {
		register("13800000001", "老王", "secret1");
		Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
		main.findViewById(R.id.dh_lay3).performClick();
		waitFor(() -> text(main, R.id.my_name).equals("登录/注册"));
		main.findViewById(R.id.my_name).performClick();
		Login_Activity login = open(Login_Activity.class);
		type(login, R.id.login_mobile, "13800000001");
		type(login, R.id.login_password, "secret1");
		login.findViewById(R.id.login_button).performClick();
		waitForToast("登录成功");
		assertEquals("老王", prefs().getString("nickName", null));
		assertEquals("13800000001", prefs().getString("phone", null));
		assertEquals("0", prefs().getString("type", null));
		assertServiceStarted();
		started(Main_Activity.class);
		assertTrue(login.isFinishing());
	}

	@Test
	public void loginRefusesEmptyFieldsAndAWrongPassword() {
		register("13800000002", "小李", "secret2");
		Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
		type(login, R.id.login_mobile, "13800000002");
		login.findViewById(R.id.login_button).performClick();
		assertEquals("输入框不能为空！", toast());
		type(login, R.id.login_password, "wrong-1");
		login.findViewById(R.id.login_button).performClick();
		waitForToast("登录失败！请核对账号或密码");
		assertNull(prefs().getString("id", null));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void qqSignInRegistersANewIdentityThenLogsTheKnownOneIn() {
		Tencent.setUser("QQ-OPENID-76", "小企鹅");
		Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
		login.findViewById(R.id.login_qq).performClick();
		waitForToast("登录成功");
		String id = assertId();
		assertEquals("小企鹅", prefs().getString("nickName", null));
		assertEquals("2", prefs().getString("type", null));
		assertServiceStarted();
		started(Main_Activity.class);

		prefs().edit().remove("id").commit();
		login.findViewById(R.id.login_qq).performClick();
		waitFor(() -> id.equals(prefs().getString("id", null)));
	}

	@Test
	public void weiboSignInLogsInWithTheWeiboName() {
		Weibo.setUser("7700077", "微博股友");
		Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
		login.findViewById(R.id.login_sina).performClick();
		waitForToast("登录成功");
		assertId();
		assertEquals("微博股友", prefs().getString("nickName", null));
		assertEquals("1", prefs().getString("type", null));
		started(Main_Activity.class);
	}

	@Test
	public void pushClientIdIsBoundOnlyToALoggedInUserAndAgainAfterAChangeOfUser() {
		Intent push = new Intent("com.igexin.sdk.action.YOUR_GETUI_APP_ID").putExtra("action", 10002).putExtra("clientid", "cid-87");
		boolean[] handled = new boolean[1];
		RuntimeEnvironment.getApplication().sendOrderedBroadcast(push, null, new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				handled[0] = true;
			}
		}, null, 0, null, null);
		waitFor(() -> handled[0]);
		assertNull(prefs().getString("CLIENTID", null));

		register("13800000087", "推送", "secret87");
		String first = logIn("13800000087", "secret87");
		RuntimeEnvironment.getApplication().sendBroadcast(push);
		waitFor(() -> "cid-87".equals(server.clientId(first)));

		My_SheZhi_Activity settings = Robolectric.buildActivity(My_SheZhi_Activity.class).setup().get();
		click(settings, R.id.shezhi_logout);
		register("13800000088", "换人", "secret88");
		String second = logIn("13800000088", "secret88");
		RuntimeEnvironment.getApplication().sendBroadcast(push);
		waitFor(() -> "cid-87".equals(server.clientId(second)));
		assertEquals("cid-87", prefs().getString("CLIENTID", null));
	}
}
