/*
 * Checks push messages arriving as a broadcast, being stored and notified, and the reminder inbox
 * that opens from the notification. Messages are '#'-separated strings whose first field names the
 * kind: a price alert or an announcement. push sends the broadcast with the message as bytes.
 * stored reads every stored message back from the provider, and notifications lists what the
 * notification manager holds, newest first. The inbox is built from the newest notification's
 * content intent, so a test must push before calling inbox.
 */
package com.calmevel.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.calmevel.activity.Main_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.TiXingActivity;
import com.calmevel.activity.TiXingStockDetailActivity;
import com.calmevel.pdf.PdfViewerActivitytwo;
import com.calmevel.util.database.TXProvider;

/** A push message arriving through the Getui broadcast, and the reminder inbox. */
public class PushTest extends DetailBase {
	static final String PRICE = "gujia#浦发银行(600000):股价涨到:20.00元";

	/** An announcement reminder; its file link is the server's (the app sends every outside URL to calmevel.server). */
	static final String ANNOUNCEMENT = "gonggao#600000#浦发银行#1001#http://www.example.com/files/gonggao/0000001001.PDF#浦发银行2015年第一季度报告";

	/** The broadcast the push service sends when a message arrives. */
	static void push(String message, String taskId) {
		// The intent carries an action code, the payload as bytes and a task id, plus a message id
		// derived from that task id.
		Intent i = new Intent("com.igexin.sdk.action.YOUR_GETUI_APP_ID").putExtra("action", 10001).putExtra("payload", message.getBytes())
				.putExtra("taskid", taskId).putExtra("messageid", "m" + taskId);
		RuntimeEnvironment.getApplication().sendBroadcast(i);
		waitFor(() -> true);
	}

	static List<String> stored() {
		List<String> l = new ArrayList<>();
		// Reads every row's message column; try-with-resources closes the cursor even when an
		// assertion fails later.
		try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(TXProvider.CONTENT_URI, null, null, null, null)) {
			while (c.moveToNext())
				l.add(c.getString(c.getColumnIndex("message")));
		}
		return l;
	}

	static List<Notification> notifications() {
		return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void aPushMessageIsNotifiedAndKeptForTheInbox() {
		push(ANNOUNCEMENT, "t1");
		assertEquals(List.of(ANNOUNCEMENT), stored());
		Notification n = notifications().get(0);
		// The ticker ends with a colon, then the "name(code)" line, then the title; the message
		// argument shows the real ticker on failure.
		assertTrue(String.valueOf(n.tickerText), String.valueOf(n.tickerText).endsWith(":\n浦发银行(600000)\n浦发银行2015年第一季度报告"));
		// On receipt the app sends a pushmanager broadcast that carries the message's task id.
		Intent receipt = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(b -> "com.igexin.sdk.action.pushmanager".equals(b.getAction())).findFirst().get();
		assertEquals("t1", receipt.getStringExtra("taskid"));
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(TiXingActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(ANNOUNCEMENT, open.getStringExtra("REMIND_CONTENT"));

		push(PRICE, "t2");
		assertTrue(String.valueOf(notifications().get(0).tickerText).endsWith(":\n浦发银行(600000):股价涨到:20.00元"));
		// Repeating PRICE with no task id adds no third stored row.
		push(PRICE, null);
		assertEquals(2, stored().size());
	}

	static TiXingActivity inbox() {
		// Uses index 0, the newest notification, so the inbox opens from the last push.
		Intent open = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
		return Robolectric.buildActivity(TiXingActivity.class, open).setup().get();
	}

	static ListView list(TiXingActivity t) {
		return (ListView) t.findViewById(R.id.tixing_listview);
	}

	static String row(TiXingActivity t, int i) {
		View v = list(t).getAdapter().getView(i, null, list(t));
		return ((TextView) v.findViewById(R.id.title)).getText() + "|" + ((TextView) v.findViewById(R.id.content)).getText();
	}

	@Test
	public void theInboxShowsNewestFirstOpensDeletesAndGoesHome() {
		push(PRICE, "t1");
		push(ANNOUNCEMENT, "t2");
		TiXingActivity t = inbox();
		assertEquals("提醒消息", text(t, R.id.title_text_main));
		ListAdapter a = list(t).getAdapter();
		assertEquals(2, a.getCount());
		// Newest first: the announcement pushed second is row 0 and titled by "name(code)", while
		// the price alert is titled as a price reminder.
		assertEquals("浦发银行(600000)|浦发银行2015年第一季度报告", row(t, 0));
		assertEquals("股价提醒|浦发银行(600000):股价涨到:20.00元", row(t, 1));

		shadowOf(list(t)).performItemClick(1);
		TiXingStockDetailActivity detail = next(t, TiXingStockDetailActivity.class);
		// The reminder detail splits the message after "name(code)" onto its own line.
		assertEquals("浦发银行(600000)\n股价涨到:20.00元", text(detail, R.id.detail_main_web));

		// The long-click listener is called directly with a null view for row 1, which brings up
		// the delete prompt.
		list(t).getOnItemLongClickListener().onItemLongClick(list(t), null, 1, 0);
		AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> a.getCount() == 1);
		// Deleting removes the message from the provider too, leaving only the announcement.
		assertEquals(List.of(ANNOUNCEMENT), stored());

		click(t, R.id.headLeft);
		assertEquals(Main_Activity.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void anAnnouncementReminderDownloadsAndOpensItsPdf() {
		push(ANNOUNCEMENT, "t1");
		TiXingActivity t = inbox();
		shadowOf(list(t)).performItemClick(0);
		waitFor(() -> shadowOf(t).peekNextStartedActivity() != null);
		assertEquals("文件下载完成！", toast());
		PdfViewerActivitytwo viewer = next(t, PdfViewerActivitytwo.class);
		File pdf = new File(viewer.getIntent().getData().getPath());
		// The download lands under the CalmeVel folder on external storage, as the announcement
		// list's downloads do.
		assertTrue(pdf.getPath().startsWith(new File(Environment.getExternalStorageDirectory(), "CalmeVel").getPath()));
		assertTrue(pdf.getName().endsWith(".PDF") && pdf.length() > 0);
	}
}
