/*
 * Turns a list of YingYeTing_Bin records into yyt_item rows. On the first bind of a fresh row, its
 * children are looked up into a YingYeTing_ViewHolder kept as the view's tag, and each later bind
 * reuses them. Every call loads the logo through ImageLoaderUtil, joins the company and branch
 * names, and toggles the badges, the announcement banner and the area label from the record's
 * fields. Because rows are recycled, each visibility is set in both branches, so no state leaks
 * over from the previous item.
 */
package com.calmevel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.type.YingYeTing_Bin;
import com.calmevel.util.ImageLoaderUtil;

import java.util.List;

public class YingYeTing_Adapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<YingYeTing_Bin> lists;
	private AppContext appContext;
	private ListView mlistView;
	private ImageLoaderUtil imageLoaderUtil;

	public YingYeTing_Adapter(AppContext appContext, List<YingYeTing_Bin> lists, ListView mlistView, Activity _activity) {
		super();
		this.appContext = appContext;
		this.inflater = LayoutInflater.from(appContext);
		this.mlistView = mlistView;
		this.lists = lists;
		// The image loader is built from the passed Activity, while inflation uses the application
		// context.
		imageLoaderUtil = new ImageLoaderUtil(_activity);
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final YingYeTing_ViewHolder holder;
		if (convertView == null) {
			holder = new YingYeTing_ViewHolder(this);
			convertView = inflater.inflate(R.layout.yyt_item, null);

			holder.remen_icon = (ImageView) convertView.findViewById(R.id.remen_icon);
			holder.yyt_lay = (LinearLayout) convertView.findViewById(R.id.yyt_lay);
			holder.remen_img = (ImageView) convertView.findViewById(R.id.remen_img);
			holder.remen_name = (TextView) convertView.findViewById(R.id.remen_name);
			holder.remen_gonggao = (TextView) convertView.findViewById(R.id.remen_gonggao);

			holder.remen_xiaoweidai = (TextView) convertView.findViewById(R.id.remen_xiaoweidai);
			holder.remen_didian = (TextView) convertView.findViewById(R.id.remen_didian);

			holder.remen_leixing1 = (TextView) convertView.findViewById(R.id.remen_leixing1);
			holder.remen_leixing2 = (TextView) convertView.findViewById(R.id.remen_leixing2);

			holder.remen_juli = (TextView) convertView.findViewById(R.id.remen_juli);

			convertView.setTag(holder);
		} else {
			holder = (YingYeTing_ViewHolder) convertView.getTag();
		}
		YingYeTing_Bin obj = lists.get(position);
		String imgUrl = obj.getLogoImgUrl();
		ImageView loadImage = holder.remen_icon;

		// 图片加载
		imageLoaderUtil.loadImage(imgUrl, loadImage);
		loadImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

		holder.remen_name.setText(obj.getCompanyName() + obj.getBranchName());

		// Flags are compared to the string "1", so any other value, including "0" or empty, hides
		// the badge. A null flag throws here.
		if (obj.getHaveXWD().equals("1")) {
			holder.remen_xiaoweidai.setVisibility(LinearLayout.VISIBLE);
		} else {
			holder.remen_xiaoweidai.setVisibility(LinearLayout.GONE);
		}

		// The nested branches reduce to this: leixing1 is visible exactly when HaveRZRQ is "1",
		// and leixing2 exactly when HaveGGQQ is "1".
		if (obj.getHaveRZRQ().equals("1")) {
			if (obj.getHaveGGQQ().equals("1")) {

				holder.remen_leixing1.setVisibility(ListView.VISIBLE);
				holder.remen_leixing2.setVisibility(ListView.VISIBLE);

			} else {

				holder.remen_leixing1.setVisibility(ListView.VISIBLE);
				holder.remen_leixing2.setVisibility(ListView.GONE);

			}
		} else {

			holder.remen_leixing1.setVisibility(ListView.GONE);
			if (obj.getHaveGGQQ().equals("1")) {
				holder.remen_leixing2.setVisibility(ListView.VISIBLE);
			} else {
				holder.remen_leixing2.setVisibility(ListView.GONE);

			}

		}

		// An empty announcement hides both the hint image and the banner. Otherwise the banner is
		// shown with the text wrapped in curly quotes.
		if (obj.getGongGao().equals("")) {
			holder.remen_img.setVisibility(ListView.GONE);
			holder.yyt_lay.setVisibility(LinearLayout.GONE);
		} else {
			holder.remen_img.setVisibility(ListView.VISIBLE);
			holder.yyt_lay.setVisibility(LinearLayout.VISIBLE);
			holder.remen_gonggao.setText("“" + obj.getGongGao() + "”");
		}

		// The distance text is taken straight from getNUM, with no unit added.
		holder.remen_juli.setText(obj.getNUM());

		String area = obj.getArea();
		// Areas longer than ten characters are cut to the first ten plus an ellipsis, so a
		// twelve-character area shows as eleven characters.
		if (area.length() > 10) {
			area = area.substring(0, 10) + "…";
			holder.remen_didian.setText(area);
		} else {
			holder.remen_didian.setText(area);
		}

		return convertView;
	}

}
