/*
 * Shows the app name and installed version, and checks for updates. The update button chooses
 * between two version-check tasks by the first five characters of the app name. Each task reports
 * back to handler with what set to R.id.gengxinBtn. handler compares the server version with the
 * installed one and either starts UpdateManager or shows a toast.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calmevel.asynctask.GetVersion_AndroidAsyncTack;
import com.calmevel.asynctask.GetVersion_AndroidGubaoAsyncTask;
import com.calmevel.asynctask.type.BanBen_Gengxin;
import com.calmevel.asynctask.type.User_ObjBanBen;
import com.calmevel.util.T;
import com.calmevel.util.UpdateManager;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 关于我们
 * 
 */
public class GuanYu_Activity extends Base_Activity {
	private TextView textView1;
	private TextView textView55 ;
	private Button gengxin;
	private AlertDialog dialog;
	private List<BanBen_Gengxin> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guanyu);
		initView(this);
	}

	private String getVersionName() throws PackageManager.NameNotFoundException {
		PackageManager packageManager = getPackageManager();
		PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
		return packageInfo.versionName;
	  }
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.layout_back:
			finish();
			break;
		case R.id.gengxinBtn:
			String s= textView55.getText().toString();
			// Trims the shown name to five characters so it can be compared with a fixed
			// five-character name; shorter names are compared as they are.
			if(s!=null&&s.length()>5){
				s=s.substring(0,5);
			}
			if(s.equals("东方价值线")){
				// With no connection the button does nothing.
				if (appContext.NetConnect()) {	
					new GetVersion_AndroidAsyncTack(handler, R.id.gengxinBtn).execute();
				}
			}else{
				if (appContext.NetConnect()) {
					new GetVersion_AndroidGubaoAsyncTask(handler, R.id.gengxinBtn).execute();
				}
			}
			
			break;

		default:
			break;
		}
	}
	// ===========================UMeng=================================
	@Override
	protected void onPause() {
		super.onPause();
		// Page start and end are paired in onResume and onPause so MobclickAgent records each
		// visit to this screen.
		MobclickAgent.onPageEnd("AboutScreen");
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AboutScreen");
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitleLeftImageBack();
		setTitle("关于我们",false);
		textView1 = (TextView) activity.findViewById(R.id.banben);
		textView55 = (TextView) activity.findViewById(R.id.textView1);
		textView55 .setText(activity.getString(R.string.app_name));		
		// A missing package info only leaves the version text unset.
		try {
			textView1.setText(getVersionName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		gengxin = (Button) activity.findViewById(R.id.gengxinBtn);
		gengxin.setOnClickListener(this);
	}

	private Handler	handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case R.id.gengxinBtn:
				User_ObjBanBen obj = (User_ObjBanBen) msg.obj;
				if (obj != null) {
					try {
						PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
						// Versions are compared as integers after removing dots, e.g. "1.2.3"
						// gives 123 and "1.3.0" gives 130, so 123 < 130 starts UpdateManager with
						// the first entry's download URL and version info.
						int localv = Integer.parseInt(pi.versionName.replace("." ,""));
						String apkName = pi.packageName;
						// Only the first entry of the server list is read.
						int servicev = Integer.parseInt(obj.getR1().get(0).getVersion().replace("." ,""));
						if (localv < servicev) {
							String ver = obj.getR1().get(0).getVersionInfo();
							new UpdateManager(GuanYu_Activity.this, obj.getR1().get(0).getDownUrl(), ver)
									.checkUpdateInfo();
						} else {
							T.showShort(GuanYu_Activity.this, "当前已是最新版本");
						}
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				}
				break;
			}
		};
	};
}
