/*
 * Collects user feedback from three text fields: the feedback text, a type field and a phone
 * number. Submitting checks that the feedback and phone are non-empty and that DataUtils.isMobile
 * accepts the phone, then sends AddFeedBack with the stored user id, or "0" when no id is stored.
 * The screen closes only when the response result equals "True". Focus listeners hide each field's
 * hint while it has focus by saving it in the view tag, and onResume/onPause report the page to
 * MobclickAgent analytics.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.calmevel.R;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.type.UserApiGaiObjResultListener;
import com.calmevel.asynctask.type.User_ObjGai;
import com.calmevel.util.DataUtils;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.umeng.analytics.MobclickAgent;

public class FanKui_Activity extends Base_Activity{
	private EditText typeed,fankui,Phone;
	private String phone,type,feedBackContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fankui);
		// Assigned here before initView, which wires up the fields used by the click handler.
		appContext= (AppContext) getApplication();
		initView(this);
	}
	


	@Override
	public void initData() {
		super.initData();	
	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		
		setTitleLeftImageBack();
		setTitle("意见反馈", false);
		setTitleRightButtonSubmit();
		
		fankui=(EditText) activity.findViewById(R.id.edtFankui);
		typeed=(EditText) activity.findViewById(R.id.edtTpye);
		typeed.setOnClickListener(this);
		Phone=(EditText) activity.findViewById(R.id.edtPhone);
		Phone.setOnClickListener(this);
			
		fankui.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				EditText tv = (EditText)v;
				if (!hasFocus) {	
					// Restores the hint from the tag saved when focus was gained; it relies on
					// that earlier focus gain having set the tag.
					tv.setHint(tv.getTag().toString());
				}else {
					tv.setTag(tv.getHint().toString());
					tv.setHint("");
				}
			}
	    });
		typeed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				EditText tv = (EditText)v;
				if (!hasFocus) {	
					tv.setHint(tv.getTag().toString());
				}else {
					tv.setTag(tv.getHint().toString());
					tv.setHint("");
				}
			}
	    });
		Phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				EditText tv = (EditText)v;
				if (!hasFocus) {	
					tv.setHint(tv.getTag().toString());
				}else {
					tv.setTag(tv.getHint().toString());
					tv.setHint("");
				}
			}
	    });
		
		
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_rightbuttonsubmit:
		case R.id.title_submit_et:
			// Null when no id is stored, which selects the anonymous branch below.
			String userId=	PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences", MODE_PRIVATE, "id", null);
			if(fankui.getText().toString().equals("")){
				T.showShort(this, "请写下您的建议！");
			}else{
				if(Phone.getText().toString().equals("")){
					T.showShort(this, "请写下您的联系方式！");
				}else{
					// Phone numbers rejected by DataUtils.isMobile get the R.string.Phone_If
					// message and nothing is sent.
					if (DataUtils.isMobile(Phone.getText().toString())) {
						// Anonymous feedback is sent with user id "0"; otherwise the two branches
						// match.
						if(userId==null){
							feedBackContent=fankui.getText().toString();
							type=typeed.getText().toString();
							phone=Phone.getText().toString();
							// With no connection nothing is sent and no message is shown.
							if (appContext.NetConnect()) {

								appContext.AddFeedBack("0", feedBackContent, phone, type).setApiLoadObjResultListener(new UserApiGaiObjResultListener() {
									
									public void loadObjResult(User_ObjGai objresult) {
										// A null result shows nothing; only a result string
										// exactly equal to "True" counts as success and closes the
										// screen.
										if(objresult!=null){
											if(TextUtils.equals(objresult.getR1().getResult(), "True")){
												T.showShort(FanKui_Activity.this,"提交意见成功");
												finish();											
											}else{
												T.showShort(FanKui_Activity.this,"提交失败");
											}
										}
									}});

							}
							
						}else{
							feedBackContent=fankui.getText().toString();
							type=typeed.getText().toString();
							phone=Phone.getText().toString();
							if (appContext.NetConnect()) {

								appContext.AddFeedBack(userId, feedBackContent, phone, type).setApiLoadObjResultListener(new UserApiGaiObjResultListener() {
									
									public void loadObjResult(User_ObjGai objresult) {
										if(objresult!=null){
											if(TextUtils.equals(objresult.getR1().getResult(), "True")){
												T.showShort(FanKui_Activity.this,"提交意见成功");
												finish();											
											}else{
												T.showShort(FanKui_Activity.this,"提交失败");
											}
										}
									}
								});
							}
						}
					}else{
						T.showShort(getApplicationContext(), R.string.Phone_If);
					}
				}
			}
			break;
			

		default:
			break;
		}

	}


	@Override
	protected void onResume() {  
        super.onResume();  
        // onPageStart here is paired with onPageEnd in onPause, so the analytics page span covers
        // the time the screen is in the foreground.
        MobclickAgent.onPageStart("FeedbackScreen");
        MobclickAgent.onResume(this);
    }  
	
	@Override
	protected void onPause() {  
        super.onPause();  
        MobclickAgent.onPageEnd("FeedbackScreen");
        MobclickAgent.onPause(this);
    } 

}
