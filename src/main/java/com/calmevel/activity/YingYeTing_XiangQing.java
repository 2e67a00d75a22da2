/*
 * Fills the detail screen from the YingYeTing_Bin passed in. Phone rows, the download button and
 * the map button are each hidden when their data is empty. All clicks go to onClick: phone rows
 * read the number from their tag, download opens downUrl, and map builds a geo URI.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmevel.asynctask.type.YingYeTing_Bin;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 营业厅详情 of the YingYeTing_Bin in extra "yyt": phones dial on tap, the download button opens
 * downUrl and the map button the branch's position (j, w).
 */
public class YingYeTing_XiangQing extends Base_Activity {

	private YingYeTing_Bin yyt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before initView, which dereferences yyt for every row, so the "yyt" extra is
		// required.
		yyt = (YingYeTing_Bin) getIntent().getSerializableExtra("yyt");
		setContentView(R.layout.activity_my_yingyeting);
		initView(this);
	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitle("营业厅详情", false);
		setTitleLeftImageBack();

		ImageLoader.getInstance().displayImage(yyt.getLogoImgUrl(),
				(ImageView) activity.findViewById(R.id.yyt_logo));
		((TextView) activity.findViewById(R.id.yyt_name)).setText(yyt
				.getCompanyName() + yyt.getBranchName());
		((TextView) activity.findViewById(R.id.yyt_area)).setText("地区：" + yyt.getArea());
		((TextView) activity.findViewById(R.id.yyt_address)).setText("地址：" + yyt.getAddress());
		((TextView) activity.findViewById(R.id.yyt_poundage)).setText("佣金：" + yyt.getPoundage());
		// A business counts only when its flag is "1".
		String yewu = ("1".equals(yyt.getHaveRZRQ()) ? " 融资融券" : "")
				+ ("1".equals(yyt.getHaveGGQQ()) ? " 个股期权" : "")
				+ ("1".equals(yyt.getHaveXWD()) ? " 小微贷" : "");
		((TextView) activity.findViewById(R.id.yyt_yewu)).setText("业务：" + yewu);
		((TextView) activity.findViewById(R.id.yyt_gonggao)).setText(yyt.getGongGao());

		// All three rows share one click handler, which tells them apart only by view id.
		phone(activity, R.id.yyt_phone, "客服电话：", yyt.getPhone());
		phone(activity, R.id.yyt_stockphone, "开户电话：", yyt.getStockPhone());
		phone(activity, R.id.yyt_rzrqphone, "两融电话：", yyt.getRZRQPhone());

		Button yyt_download = (Button) activity.findViewById(R.id.yyt_download);
		// Hidden when downUrl is null or empty, so a click always has a URL to parse.
		yyt_download.setVisibility(TextUtils.isEmpty(yyt.getDownUrl()) ? View.GONE : View.VISIBLE);
		yyt_download.setOnClickListener(this);
		Button yyt_map = (Button) activity.findViewById(R.id.yyt_map);
		// The map needs both coordinates, so either one empty hides the button.
		yyt_map.setVisibility(TextUtils.isEmpty(yyt.getJ()) || TextUtils.isEmpty(yyt.getW())
				? View.GONE : View.VISIBLE);
		yyt_map.setOnClickListener(this);
	}

	/** Shows a phone row, hidden when the number is empty; the number is kept as the view's tag. */
	private void phone(Activity activity, int id, String label, String number) {
		TextView tv = (TextView) activity.findViewById(id);
		// A null number would print as "null", but the row is hidden in that case.
		tv.setText(label + number);
		// The tag carries the number to onClick, so all three phone rows can share one case there.
		tv.setTag(number);
		tv.setVisibility(TextUtils.isEmpty(number) ? View.GONE : View.VISIBLE);
		tv.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.yyt_phone:
		case R.id.yyt_stockphone:
		case R.id.yyt_rzrqphone:
			// ACTION_DIAL opens the dialer with the number filled in but does not place the call.
			startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + view.getTag())));
			break;
		case R.id.yyt_download:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(yyt.getDownUrl())));
			break;
		case R.id.yyt_map:
			// j is the longitude, w the latitude.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + yyt.getW() + ","
					+ yyt.getJ() + "?q=" + Uri.encode(yyt.getAddress()))));
			break;
		}
	}
}
