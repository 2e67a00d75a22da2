/*
 * Shows a single text detail for one stock whose code and name arrive as intent extras. onCreate
 * stores the extras, initView sets the title from the name and finds the text view, and initData
 * then requests the detail by code and writes its result string into that view when the reply
 * arrives.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjResult;

public class GgMm_Detail_Activity extends Base_Activity {
    private String stock_id;
    private String stock_name;
    TextView ggmm_tv;

    @Override
    public void initData() {
        super.initData();
        // With no network connection, no request is made and the text view stays empty, without
        // any message.
        if (appContext.NetConnect()) {
            appContext
                    .RZRQGetGaoGMaiMDetailByStockId(stock_id)
                    .setDataDownloadListener(new StockApiLoadObjResultListener() {

                        @Override
                        public void loadObjResult(Stock_ObjResult result) {
                            if (result != null) {
                                Stock_Obj obj = result.getR1();
                                String result1 = obj.getResult();
                                // 给界面填充数据。
                                ggmm_tv.setText(result1);
                            }
                        }
                    });
        }
    }

    @Override
    public void initView(Activity activity) {
        super.initView(activity);
        setTitle(stock_name, false);
        setTitleLeftImageBack();
        ggmm_tv = (TextView) findViewById(R.id.ggmm__detail_tv);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case 2131101078:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        stock_id = intent.getStringExtra("CODE");
        stock_name = intent.getStringExtra("NAME");
        setContentView(R.layout.activity_right);
        // The view lookup must happen before initData, because the reply callback writes into
        // ggmm_tv.
        initView(this);
        initData();
    }
}
