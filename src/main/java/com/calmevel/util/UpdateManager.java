package com.calmevel.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Offers a newer version: shows its notes and, on 立即更新, downloads the APK to the external
 * CalmeVel folder and opens the package installer on it.
 */
public class UpdateManager {
	private Context mContext;
	private String downUrl;
	private String versionInfo;
	private Handler handler = new Handler(Looper.getMainLooper());

	public UpdateManager(Context context, String downUrl, String versionInfo) {
		this.mContext = context;
		this.downUrl = downUrl;
		this.versionInfo = versionInfo;
	}

	public void checkUpdateInfo() {
		new AlertDialog.Builder(mContext).setTitle("发现新版本").setMessage(versionInfo)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						downloadApk();
					}
				}).setNegativeButton("以后再说", null).show();
	}

	private void downloadApk() {
		final ProgressDialog progress = ProgressDialog.show(mContext, "版本更新", "正在下载…", true, false);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final int result = new DownFile().downFile(downUrl, "CalmeVel", "update.apk");
				handler.post(new Runnable() {
					@Override
					public void run() {
						progress.dismiss();
						if (result != 0) {
							T.showShort(mContext, "下载失败");
							return;
						}
						File apk = new File(Environment.getExternalStorageDirectory() + "/CalmeVel/update.apk");
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
					}
				});
			}
		}).start();
	}
}
