/*
 * Shows a list of User_Obj items as zx_item rows with a picture, title, body and a month-day
 * label. getView reuses the ZX_ViewHolder from a recycled view's tag when there is one. Otherwise
 * it inflates the row, sets the time label visible and the tubiao label hidden, and these settings
 * then persist across reuse. The picture is shown through the shared ImageLoader singleton, with
 * display options built anew on each call.
 */
package com.calmevel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.util.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.List;

public class ZX_Adapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<User_Obj> lists;
	private ImageLoaderUtil imageLoaderUtil;

	public ZX_Adapter(Activity activity, List<User_Obj> lists) {
		super();
		this.inflater = LayoutInflater.from(activity);
		this.lists = lists;
		imageLoaderUtil = new ImageLoaderUtil(activity);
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
		final ZX_ViewHolder holder;
		if (convertView == null) {
			holder = new ZX_ViewHolder(this);
			convertView = inflater.inflate(R.layout.zx_item, null);
			holder.peitu = (ImageView) convertView.findViewById(R.id.zx_peitu);
			holder.zx_title = (TextView) convertView.findViewById(R.id.zx_title);
			holder.zx_content = (TextView) convertView.findViewById(R.id.zx_content);
			holder.zx_time = (TextView) convertView.findViewById(R.id.zx_time);
			holder.zx_time.setVisibility(View.VISIBLE);
			holder.zx_tubiao = (TextView) convertView.findViewById(R.id.zx_tubiao);
			holder.zx_tubiao.setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (ZX_ViewHolder) convertView.getTag();
		}

		User_Obj obj = lists.get(position);
		String imgUrl = obj.getImgUrl();
		
		// zhengwen_icon is shown while loading, on failure and for an empty URI, and the bitmap is
		// cached in memory and on disc.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.zhengwen_icon)
				.showImageOnFail(R.drawable.zhengwen_icon)
				.showImageOnLoading(R.drawable.zhengwen_icon)
				.cacheInMemory()
				.cacheOnDisc()
				.displayer(new SimpleBitmapDisplayer())
				.build();
		ImageLoader.getInstance()
				.displayImage(imgUrl, holder.peitu, options);

		String head = obj.getHead();
		holder.zx_title.setText(head);

		String body = obj.getBody();
		holder.zx_content.setText(body);

		// getAddDate must begin with a slash-separated date of at least three parts before the
		// first space, or the split indexing throws. For a value shaped year/month/day followed by
		// a time, the label reads month月day日 and keeps any leading zeros as given.
		String time = obj.getAddDate().split(" ")[0].toString();
		String month = time.split("/")[1].toString();
		String day = time.split("/")[2].toString();
		holder.zx_time.setText(month + "月" + day + "日");

		return convertView;
	}

}
