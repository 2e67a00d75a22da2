/*
 * Handles broadcasts from the push SDK, branching on the integer "action" extra. For a delivered
 * message, it sends a feedback broadcast with the task and message ids. It then hands the payload
 * text to the application object and inserts it as a read row through the content provider. For a
 * client id, it binds that id to the stored user id on the server. It caches the client id only
 * after a non-null server result, so the bind is retried on later deliveries until one succeeds.
 */
package com.calmevel.broadcast;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.L;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.database.TXProvider;
import com.igexin.sdk.PushManager;

public class PushBroadcastReceiver extends BroadcastReceiver {
	private AppContext appContext;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// The application context is cast to AppContext, so the app must declare that class as its
		// Application.
		appContext = (AppContext) context.getApplicationContext();
		switch (bundle.getInt("action")) {
		// message payload received
		case 10001:

			byte[] b = bundle.getByteArray("payload");
			String taskId = bundle.getString("taskid");
			String messageid = bundle.getString("messageid");

			PushManager.getInstance();
			// result is true only when both ids were present and the feedback broadcast was sent;
			// if it is false, the payload is dropped even when it is present.
			boolean result;
			// report receipt of the message back to the push service
			if (taskId != null && messageid != null) {
				Intent feedbackIntent = new Intent("com.igexin.sdk.action.pushmanager");
				feedbackIntent.putExtra("action", "sendFeedbackMessage");
				feedbackIntent.putExtra("taskid", taskId);
				feedbackIntent.putExtra("messageid", messageid);
				feedbackIntent.putExtra("actionid", "90001");
				context.sendBroadcast(feedbackIntent);
				result = true;
			} else {
				result = false;
			}
			if (result == true && b != null) {
				// new String(byte[]) decodes the payload with the platform default charset.
				final String message = new String(b);

				appContext.notifyApp(message);
				ContentResolver resolver = context.getContentResolver();
				ContentValues values = new ContentValues();
				values.put("date", System.currentTimeMillis());
				// from_me and jid are stored as the literal text "null", not as SQL NULL.
				values.put("from_me", "null");
				values.put("jid", "null");
				values.put("message", message);
				values.put("read", 1);
				resolver.insert(TXProvider.CONTENT_URI, values);
			}

			break;
		// client id received
		case 10002:
			final String clientid = bundle.getString("clientid");
			final String cacheclientid = PreferenceUtils.getPrefString(context,
					"com.investors.version_preferences", Context.MODE_PRIVATE,
					"CLIENTID", null);
			final String id = PreferenceUtils.getPrefString(context, "com.investors.version_preferences",
					Context.MODE_PRIVATE, "id", null);
			// Binding needs a logged-in user (non-empty stored id), a non-empty client id, and a
			// client id that differs from the cached CLIENTID, so a repeated delivery of the same
			// id does no network work.
			if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(clientid)
					&& !TextUtils.equals(clientid, cacheclientid)) {
				if (appContext.NetConnect()) {
					appContext.BindGetuiClient(id, clientid).setApiLoadObjResultListener(
							new UserApiLoadObjResultListener() {
								@Override
								public void loadObjResult(User_ObjResult bin) {

									if (bin != null && bin.getR1() != null) {
										L.i(bin.getR1().getResult());
										PreferenceUtils.setPrefString(context,
												"com.investors.version_preferences",
												Context.MODE_PRIVATE, "CLIENTID", clientid);
									}
								}
							});
				}
			}

			break;
		default:
			break;
		}
	}
}
