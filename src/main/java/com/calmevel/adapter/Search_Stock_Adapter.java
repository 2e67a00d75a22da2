/*
 * Adapter for a short, read-only list of stock search suggestions showing code and name. It
 * formats codes by market type the same way as the other search adapter, styles code-"0" entries
 * differently, and limits the list to at most nine rows. Rows are recycled through a ViewHolder
 * stored in the view's tag.
 */
package com.calmevel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.sina.SinaDataStock;

import java.util.List;

public class Search_Stock_Adapter extends BaseAdapter {

    private String type;
    private LayoutInflater inflater;
    private List<Stock_Obj> lists;
    private AppContext appContext;

    public Search_Stock_Adapter(AppContext appContext, List<Stock_Obj> lists) {
        this.appContext = appContext;
        this.inflater = LayoutInflater.from(this.appContext);
        this.lists = lists;
    }
    @Override
    public int getCount() {
        // Caps the row count at nine: a list of 12 stocks shows 9 rows, a list of 5 shows 5, an
        // empty list shows none.
        return this.lists.size()<=9?this.lists.size():9;
    }

    @Override
    public Object getItem(int position) {
        // Positions stay below nine because of getCount, so only the first nine items are ever
        // requested.
        return this.lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
        final ViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to re-inflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (convertView == null) {
            holder = new ViewHolder();
        convertView = inflater.inflate(R.layout.search_select_stocklist_item, null);
        // The two children are looked up by raw integer ids rather than R.id names.
        holder.search_stock_code = (TextView) convertView .findViewById(2131100575);
        holder.search_stock_name = (TextView) convertView.findViewById(2131100574);
        convertView.setTag(holder);
    }else {
        // Get the ViewHolder back to get fast access to the TextViews.
        holder = (ViewHolder) convertView.getTag();
    }
    Stock_Obj obj = lists.get(position);
        int type = obj.getType();
        // Type 0 is displayed like type 1; type 2 gets an "HK" prefix, type 3 is upper-cased, and
        // other types set no code text.
        if (type==0) type=1;
        if(type==1){
            holder.search_stock_code.setText(SinaDataStock.formatNumber(obj.getCode()).toUpperCase());
        }else if(type==2){
            holder.search_stock_code.setText("HK"+obj.getCode());
        }else if(type==3){
            holder.search_stock_code.setText(obj.getCode().toUpperCase());
        }
    holder.search_stock_name.setText(obj.getName());
    // For a code of "0" the code is hidden and the name is recolored; any other code makes the
    // code visible again, which matters when a row is recycled.
    if (TextUtils.equals("0",obj.getCode())) {
        holder.search_stock_code.setVisibility(View.GONE);
        holder.search_stock_name.setTextColor(appContext.getResources().getColor(R.color.text_aboutus_title));
    }else{
        holder.search_stock_code.setVisibility(View.VISIBLE);
        holder.search_stock_name.setTextColor(appContext.getResources().getColor(R.color.global_bg));
    }
    PreferenceUtils.getPrefString(appContext,"com.investors.version_preferences", Context.MODE_PRIVATE, "id", null);
    return convertView;
}

    class ViewHolder {
        TextView search_stock_code;
        TextView search_stock_name;
    }
}
