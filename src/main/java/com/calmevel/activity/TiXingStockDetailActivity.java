/*
 * Shows the text passed in the "MESSAGE" extra in a TextView under a fixed title. onCreate reads
 * the extra before calling initView, so detail is already set when the view is filled.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.calmevel.R;

/**
 * TiXingStockDetailActivity
 * <p>
 * 提醒查看详情
 */
public class TiXingStockDetailActivity extends Base_Activity {
    private TextView webView;
    private String detail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixing_detail);
        detail = getIntent().getStringExtra("MESSAGE");
        initView(this);
    }

    @Override
    public void initView(Activity view) {
        super.initView(view);
        setTitle("提醒详情", false);
        setTitleLeftImageBack();
        webView = (TextView) view.findViewById(R.id.detail_main_web);
        webView.setText(detail);
    }
}
