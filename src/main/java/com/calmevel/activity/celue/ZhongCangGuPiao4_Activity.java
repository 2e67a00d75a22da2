/*
 * Shows the cash-out details of one heavy-position stock for the order number passed in the "ONUM"
 * intent extra, then hands them to ChengGong_Activity. onCreate reads the extra, then calls
 * initView, then initData. initView must run first because the server callback in initData writes
 * straight into the TextViews. That callback also fills the name, code, jiage, lixi, fuzhai and
 * taoxian fields, which onClick later copies into the next screen's intent.
 */
package com.calmevel.activity.celue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.Base_Activity;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;

public class ZhongCangGuPiao4_Activity extends Base_Activity{

	TextView zhongcang4_name,zhongcang4_code,zhongcang4_jiage,zhongcang4_count,zhongcang4_count2,zhongcang4_shizhi;
	private Button zhongcang4_btn;
	
	/**
	 * Starts as "0", but onCreate overwrites it with the "ONUM" extra, which is null if the intent
	 * lacks that extra.
	 */
	private String celvOrderNum="0";
	String name,code,jiage,fuzhai,lixi,shizhi,taoxian;

	TextView xianjin;
	
	User_Obj obj;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhongcang_guipiipao4);
        celvOrderNum = this.getIntent().getStringExtra("ONUM");
        initView(this);
        initData();
	}
	
	@Override
	public void initData() {
		super.initData();
		// The user id comes from the "id" key of a private preferences file and is null if it was
		// never stored. It is sent together with the order number.
		String id = PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences", MODE_PRIVATE, "id", null);
		appContext.ZhongCangGuPiaoQuxian4(id,celvOrderNum).setApiLoadObjResultListener(new UserApiLoadObjResultListener() {
			
			@Override
			public void loadObjResult(User_ObjResult r) {
				// On a null result, the views keep their layout text and the string fields stay
				// null.
				if(r!=null){
					obj=r.getR1();
					zhongcang4_count.setText(obj.getRqmc());
					name=obj.getName();
					zhongcang4_name.setText(name);
					code=obj.getCode();
					zhongcang4_code.setText(code);
					
					jiage=obj.getCurrentPrice();
					zhongcang4_jiage.setText("￥"+jiage);
					
					zhongcang4_count2.setText(obj.getRzmr());
					
					shizhi=obj.getShizhi();
					zhongcang4_shizhi.setText(shizhi);
					
					fuzhai=obj.getFuzhai();
					lixi=obj.getLixi();
					taoxian=obj.getTaoxian();
					
					xianjin.setText("点击现券换券,这样就可以完成套现资金￥"+obj.getTaoxian());
				}
			}
		});
	}
	

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
        	setTitleLeftImageBack();
            setTitle("重仓股票取现", false);
    		zhongcang4_name=(TextView)activity.findViewById(R.id.zhongcang4_name);
    		zhongcang4_code=(TextView)activity.findViewById(R.id.zhongcang4_code);
    		zhongcang4_jiage=(TextView)activity.findViewById(R.id.zhongcang4_jiage);
    		zhongcang4_btn=(Button)activity.findViewById(R.id.zhongcang4_btn);
    		zhongcang4_btn.setOnClickListener(this);
    		
    		zhongcang4_count=(TextView)activity.findViewById(R.id.zhongcang4_count);
    		zhongcang4_count2=(TextView)activity.findViewById(R.id.zhongcang4_count2);
    		zhongcang4_shizhi=(TextView)activity.findViewById(R.id.zhongcang4_shizhi);
    		
    		xianjin=(TextView)activity.findViewById(R.id.xianjin);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()){
			case R.id.zhongcang4_btn:
				// While the code view still reads "--", no data has arrived, so only a toast is
				// shown and the page does not move on.
				if (zhongcang4_code.getText().toString().equals("--")) {
					T.showShort(this, "数据正在加载中,请稍后");
				} else {
				Intent wantOut2Intent = new Intent(this, ChengGong_Activity.class);// 再转成功页面
				wantOut2Intent.putExtra("NAME", name);// 名字
				wantOut2Intent.putExtra("ID", code);// ID
				wantOut2Intent.putExtra("JIAGE", jiage);
				wantOut2Intent.putExtra("LIXI", lixi);
				wantOut2Intent.putExtra("FUZHAI", fuzhai);
				// The "SHIZHI" extra is filled from taoxian, not from shizhi.
				wantOut2Intent.putExtra("SHIZHI", taoxian);
				startActivity(wantOut2Intent);
				}
				break;
		}
	}
}
