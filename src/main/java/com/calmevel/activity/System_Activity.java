/*
 * Settings screen whose one action is the change-password row: tapping it fetches the user's
 * account type and opens the password screen only for type "0".
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;

import java.util.List;

/**
 * 设置
 */
public class System_Activity extends Base_Activity {
	
	private RelativeLayout my_linearlayout_gaimima;

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	public void initView(Activity box) {
		super.initView(box);
		setTitleLeftImageBack();
		setTitle("系统设置", false);
		
		my_linearlayout_gaimima = (RelativeLayout) box.findViewById(R.id.my_linearlayout_gaimima);
		// The activity itself handles the click, so taps reach onClick below.
		my_linearlayout_gaimima.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mystock_userinfo);
		initView(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The id is read from the named preference file on every click and is passed to
		// GetUserInfo even when it is null.
		String id = PreferenceUtils.getPrefString(this, "com.investors.version_preferences", MODE_PRIVATE, "id", null);
		// 存储的一个id
		switch (v.getId()) {
		case R.id.my_linearlayout_gaimima:
			/**
			 * 获取用户基本信息
			 */
			appContext.GetUserInfo(id).setDataDownloadListener(new UserApiLoadObjArrayResultListener() {
				@Override
				public void loadObjArrayResult(User_ObjArrayResult result) {
					if(null!=result){
						List<User_Obj> user_objs = result.getR1();
						// The first returned user decides: "0" opens GaiMiMa_Activity, "1" and "2"
						// show a toast saying accounts signed in through Sina or QQ cannot change
						// the password, and any other value does nothing.
						String type= user_objs.get(0).getType();
						System.out.println("11111111111111111"+type);
						if(type.equals("0")){
						Intent userinnfo = new Intent(System_Activity.this,GaiMiMa_Activity.class);
						startActivity(userinnfo);
						}else if(type.equals("1")){
							T.showShort(System_Activity.this, "您是新浪登陆用户，所以不能修改密码");
						}else if(type.equals("2")){
							T.showShort(System_Activity.this, "您是QQ登陆用户，所以不能修改密码");
						}
					}
				}
			});

			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}
}
