/*
 * Binds a list of GongGao_Bin announcements to list rows, showing each item's name, publication
 * date and title in three text views held by a GGListViewHolder. getView inflates item_ggclass
 * only when the list supplies no recycled view, and otherwise reuses the holder stored in that
 * view's tag, so findViewById runs once per created row.
 */
package com.calmevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.type.GongGao_Bin;
import com.calmevel.util.ImageLoaderUtil;

import java.util.List;

public class GGList_Adapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private List<GongGao_Bin> lists;
	private ImageLoaderUtil imageLoader;
	private ListView mlistView;
	
	public GGList_Adapter(AppContext appContext,List<GongGao_Bin> lists,ListView mlistView) {
			inflater = LayoutInflater.from(appContext);
			this.mlistView=mlistView;
			this.lists=lists;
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
		// Ids are plain positions, so they change whenever the backing list is reordered or
		// edited.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		GGListViewHolder viewHolder;
		// A null convertView means the list has no recycled row to reuse, so the holder is created
		// and attached as the view's tag only here.
		if(convertView==null){
			
			viewHolder=new GGListViewHolder(this);
			convertView=inflater.inflate(R.layout.item_ggclass,null);
			viewHolder.gg_name=(TextView)convertView.findViewById(R.id.gg_name);
			viewHolder.gg_date=(TextView)convertView.findViewById(R.id.gg_date);
			viewHolder.gg_content=(TextView)convertView.findViewById(R.id.gg_content);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(GGListViewHolder)convertView.getTag();
		}
		GongGao_Bin gg_type = lists.get(position);
			
		
		viewHolder.gg_name.setText(gg_type.getName());
		viewHolder.gg_date.setText(gg_type.getPubDate());
		viewHolder.gg_content.setText(gg_type.getTitle());

	
		return convertView;
	}

}
