/*
 * Checks an option's detail screen, reached through the stock detail's option section and the
 * option ranking it opens. option walks that path and waits until loading ends and a score has
 * filled in. The tests then check the quote and links, following while logged out, sharing, and
 * the login prompts. They also check that following while logged in goes through the server,
 * verified with held. The option code sits in the QQCODE extra, while CODE carries the underlying
 * stock's code.
 */
package com.calmevel.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.calmevel.activity.Celue_Detail_Activity;
import com.calmevel.activity.DetailActivity;
import com.calmevel.activity.Detail_Option_Activity;
import com.calmevel.activity.Login_Activity;
import com.calmevel.activity.Option_List_Activity;
import com.calmevel.activity.R;
import com.calmevel.asynctask.api.ApiCaller_User;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.view.PullToRefreshListView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;

/** An option's detail, reached from a stock detail's option heat row and the option ranking it opens. */
public class OptionDetailTest extends DetailBase {

	static Detail_Option_Activity option() {
		DetailActivity d = StockDetailTest.detail("600000", "浦发银行", null);
		// The option tab is clicked before the heat row inside it.
		click(d, R.id.detailstock_ggqq);
		click(d, R.id.detail_ggqq);
		Option_List_Activity list = next(d, Option_List_Activity.class);
		ListView lv = ((PullToRefreshListView) list.findViewById(R.id.lv_zaijindelv)).getRefreshableView();
		// More than one row is required before the first row is clicked.
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 1);
		shadowOf(lv).performItemClick(0);
		Detail_Option_Activity o = next(list, Detail_Option_Activity.class);
		// Ready means the progress bar is gone and the score label no longer shows "--".
		waitFor(() -> o.findViewById(R.id.detial_progressbar).getVisibility() == View.GONE && !text(o, R.id.detail_caifujiankang).equals("--"));
		return o;
	}

	static String qqcode(Detail_Option_Activity o) {
		return o.getIntent().getStringExtra("QQCODE");
	}

	/** Confirms the unfollow dialog. */
	static void confirm() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The confirm button lives in the latest dialog's window, not in the activity.
		dialog.getWindow().findViewById(R.id.exit_queding).performClick();
	}

	@Test
	public void optionShowsQuoteChartUnderlyingScoresAndLinks() {
		Detail_Option_Activity o = option();
		String code = o.getIntent().getStringExtra("CODE");
		assertEquals(qqcode(o), text(o, R.id.subTitle));
		assertTrue(text(o, R.id.detail_price).matches("\\d+\\.\\d+"));
		assertTrue(text(o, R.id.detail_zhangfu).endsWith("%"));
		assertTrue(text(o, R.id.detail_chengjiao_value).endsWith("手"));
		assertEquals(View.VISIBLE, o.findViewById(R.id.stock_trend_ll).getVisibility());
		assertEquals("未关注", text(o, R.id.mystock_tv_guanzhu));

		click(o, R.id.chakanzhengguhangqing_linearlayout);
		DetailActivity underlying = next(o, DetailActivity.class);
		waitFor(() -> underlying.findViewById(R.id.detial_progressbar).getVisibility() == View.GONE);
		// The underlying stock's detail receives the option's CODE extra unchanged.
		assertEquals(code, underlying.getIntent().getStringExtra("CODE"));
		assertEquals(View.VISIBLE, underlying.findViewById(R.id.stock_hs_ll).getVisibility());

		click(o, R.id.qiquancelue_3);
		Intent strategy = shadowOf(o).getNextStartedActivity();
		assertEquals(Celue_Detail_Activity.class.getName(), strategy.getComponent().getClassName());
		assertEquals("大涨", strategy.getStringExtra("TITLE"));
	}

	@Test
	public void loggedOutFollowIsKeptOnThePhoneShareWorksAndTradeOrReminderAskForLogin() {
		Detail_Option_Activity o = option();
		// While logged out, the follow takes effect at once, with toast and label updated, and no
		// user is involved.
		click(o, R.id.mystock_tv_guanzhu);
		assertEquals("期权添加成功！", toast());
		assertEquals("已关注", text(o, R.id.mystock_tv_guanzhu));
		click(o, R.id.mystock_tv_guanzhu);
		confirm();
		assertEquals("取消关注成功！", toast());
		assertEquals("未关注", text(o, R.id.mystock_tv_guanzhu));

		click(o, R.id.stock_share);
		ListView board = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
		// Index 1 on the board is QQ, following the platform order checked in DetailLinksTest.
		board.performItemClick(null, 1, 0);
		SocializeEntity shared = UMServiceFactory.getUMSocialService("com.umeng.share").getEntity();
		assertEquals(SHARE_MEDIA.QQ, shared.platform);
		String code = o.getIntent().getStringExtra("CODE");
		assertEquals(o.getIntent().getStringExtra("NAME") + " " + code, shared.title);
		assertEquals(server.url() + "/share?code=" + code + "&type=1", shared.targetUrl);

		click(o, R.id.stock_remind);
		assertEquals("使用此功能，请先登录！", toast());
		// Trading while logged out starts the login screen; the reminder above only toasts.
		click(o, R.id.tianjiajiaoyi_ll);
		assertEquals(Login_Activity.class.getName(), shadowOf(o).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Looks through the user's followed list of kind 4 on the server and reports whether any row
	 * has the given code.
	 */
	static boolean held(String user, String code) {
		for (User_Obj row : new ApiCaller_User().GetMyStocks(user, 4).getR1())
			if (row.getCode().equals(code))
				return true;
		return false;
	}

	@Test
	public void loggedInFollowAndUnfollowGoThroughTheServer() {
		String user = login();
		Detail_Option_Activity o = option();
		click(o, R.id.mystock_tv_guanzhu);
		// Logged in, the label changes only after the server answers, so it is polled.
		waitFor(() -> "已关注".equals(text(o, R.id.mystock_tv_guanzhu)));
		assertEquals("期权添加成功！", toast());
		assertTrue(held(user, qqcode(o)));
		click(o, R.id.mystock_tv_guanzhu);
		confirm();
		waitFor(() -> "未关注".equals(text(o, R.id.mystock_tv_guanzhu)));
		assertFalse(held(user, qqcode(o)));
	}
}
