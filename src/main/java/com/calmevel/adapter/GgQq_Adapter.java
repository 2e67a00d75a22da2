/*
 * Drives an expandable list where each group is a stock and its children are the option entries
 * from that stock's getQqList. Group rows use GgQqViewHolder over item_ggqq_title, and child rows
 * use GgQqViewHolder2 over item_ggqq_new; each caches its holder in the recycled view's tag.
 * getChildView and getGroupView fetch their data through getChild and getGroup, which index the
 * same lists field as the count methods.
 */
package com.calmevel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.asynctask.type.Stock_Obj;

import java.util.List;

public class GgQq_Adapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater;
	private List<Stock_Obj> lists;
	private Context appContext;

	public GgQq_Adapter(Context appContext, List<Stock_Obj> lists) {
		inflater = LayoutInflater.from(appContext);
		this.lists = lists;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Children are indexed within the group's own qqList, so both positions must be in range
		// or List.get throws IndexOutOfBoundsException.
		return lists.get(groupPosition).getQqList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups because only the child position is returned.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		GgQqViewHolder2 viewHolder;
		if (convertView == null) {
			viewHolder = new GgQqViewHolder2(this);
			convertView = inflater.inflate(R.layout.item_ggqq_new, null);
			viewHolder.rengou = (TextView) convertView.findViewById(R.id.option_rengou_name);
			viewHolder.zuixinshu = (TextView) convertView.findViewById(R.id.option_zuixinshu);
			viewHolder.zuixinbaifenbi = (TextView) convertView.findViewById(R.id.option_zuixinbaifenbi);
			viewHolder.option_zhixingshu = (TextView) convertView.findViewById(R.id.option_zhixingshu);
			viewHolder.option_redushu = (TextView) convertView.findViewById(R.id.option_redushu);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GgQqViewHolder2) convertView.getTag();
		}

		Stock_Obj child = (Stock_Obj) getChild(groupPosition, childPosition);
		// A null child skips binding entirely.
		if (null != child) {
			String qqType = child.getQqType();
			// Option type codes map to labels: C becomes [认购], P becomes [认沽] and A becomes [所有].
			// Any other value is appended as is, and a null code appends the text null.
			if (TextUtils.equals(qqType, "C")) {
				qqType = "[认购]";
			} else if (TextUtils.equals(qqType, "P")) {
				qqType = "[认沽]";
			} else if (TextUtils.equals(qqType, "A")) {
				qqType = "[所有]";
			}
			viewHolder.rengou.setText(child.getName() + qqType);
			viewHolder.zuixinshu.setText(child.getXj());
			// The change is shown in brackets with a percent sign, for example 1.2 becomes [1.2%].
			viewHolder.zuixinbaifenbi.setText("[" + child.getZf() + "%]");
			// The strike column is the name from the eleventh character on, so names need at least
			// ten characters; for example, a 14-character name yields its last four.
			viewHolder.option_zhixingshu.setText(child.getName().substring(10).toString());
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return lists.get(groupPosition).getQqList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return lists.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return lists.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GgQqViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new GgQqViewHolder(this);
			convertView = inflater.inflate(R.layout.item_ggqq_title, null);
			viewHolder.stock_name = (TextView) convertView.findViewById(R.id.option_name);
			viewHolder.stock_code = (TextView) convertView.findViewById(2131100579);
			viewHolder.option_gujiashu = (TextView) convertView.findViewById(R.id.option_gujiashu);
			viewHolder.option_zhangfushu = (TextView) convertView.findViewById(R.id.option_zhangfushu);
			viewHolder.option_jibenshu = (TextView) convertView.findViewById(R.id.option_jibenshu);
			viewHolder.option_beitashu = (TextView) convertView.findViewById(R.id.option_beitashu);
			viewHolder.option_duoshu = (TextView) convertView.findViewById(R.id.option_duoshu);
			viewHolder.option_shaoshu = (TextView) convertView.findViewById(R.id.option_shaoshu);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GgQqViewHolder) convertView.getTag();
		}
		
		Stock_Obj areaType = (Stock_Obj) getGroup(groupPosition);
		System.out.println(areaType.getName());
		viewHolder.stock_name.setText(areaType.getName());
		viewHolder.stock_code.setText(areaType.getCode());
		// Appending an empty string turns the price into text before setText.
		viewHolder.option_gujiashu.setText(areaType.getCurrentPrice() + "");
		viewHolder.option_zhangfushu.setText(areaType.getZhangFu() + "%");
		
		viewHolder.option_jibenshu.setText(areaType.getDFRYScore());
		viewHolder.option_beitashu.setText(areaType.getB());
		viewHolder.option_duoshu.setText(areaType.getDRRZ());
		viewHolder.option_shaoshu.setText(areaType.getDRRQ());

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, which shift when the data changes, so they are reported as unstable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child row accepts clicks and selection.
		return true;
	}

}
