/*
 * Rows of a stock search result list: each row shows a code and a name and has an add icon that
 * saves the stock to the user's list. getView formats the code by the stock's market type, hides
 * the code and icon for entries whose code is "0", and asks DBStockUtil whether the code is
 * already stored to choose between the icon and the added label. Clicking the icon either writes
 * to the local database at once or, when a stored user id exists, first calls AddMyStocks and
 * writes locally only after a "True" reply.
 */
package com.calmevel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;
import com.calmevel.util.sina.SinaDataStock;

import java.util.List;

public class SearchStock_Adapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Stored by reference, so getCount and getView always read the current contents of the
     * caller's list.
     */
    private List<Stock_Obj> lists;
    AppContext appContext;
    /**
     * The inflater is built from appContext, which is also used for resources, preferences, the
     * database helper and the network calls in getView.
     */
    public SearchStock_Adapter(AppContext appContext, List<Stock_Obj> lists) {
        this.appContext = appContext;
        this.inflater = LayoutInflater.from(this.appContext);
        this.lists = lists;
    }
    @Override
    public int getCount() {
        return this.lists.size();
    }

    @Override
    public Object getItem(int position) {
        return this.lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so it does not follow an item if the list is reordered.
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
        convertView = inflater.inflate(R.layout.search_stocklist_item, null);
        holder.search_stock_code = (TextView) convertView .findViewById(R.id.search_stock_code);
        holder.search_stock_name = (TextView) convertView.findViewById(R.id.search_stock_name);
        holder.search_stock_add_tv = (TextView) convertView.findViewById(R.id.search_stock_add_tv);
        holder.search_stock_add = (ImageView) convertView.findViewById(R.id.search_stock_add);
        // Bind the data efficiently with the holder.
        convertView.setTag(holder);
    }else {
        // Get the ViewHolder back to get fast access to the TextView
        // and the ImageView.
        holder = (ViewHolder) convertView.getTag();
    }
    final Stock_Obj obj = lists.get(position);
    // A type of 0 is formatted like type 1; for example a type-0 code goes through
    // SinaDataStock.formatNumber and is upper-cased. Types other than 1 to 3 set no code text
    // here.
    int type = obj.getType();
    if (type==0) type=1;
    if(type==1){
        holder.search_stock_code.setText(SinaDataStock.formatNumber(obj.getCode()).toUpperCase());
    }else if(type==2){
        holder.search_stock_code.setText("HK"+obj.getCode());
    }else if(type==3){
        holder.search_stock_code.setText(obj.getCode().toUpperCase());
    }
    holder.search_stock_name.setText(obj.getName());
    // A code of "0" marks a row that is not an addable stock: code and add icon are hidden and the
    // name uses a different color.
    if (TextUtils.equals("0",obj.getCode())) {
        holder.search_stock_code.setVisibility(View.GONE);
        holder.search_stock_add.setVisibility(View.GONE);
        holder.search_stock_name.setTextColor(appContext.getResources().getColor(R.color.text_aboutus_title));
    }else{
        holder.search_stock_code.setVisibility(View.VISIBLE);
        holder.search_stock_add.setVisibility(View.VISIBLE);
        holder.search_stock_name.setTextColor(appContext.getResources().getColor(R.color.global_bg));
    }
    // The stored "id" preference decides how a click adds a stock; null (no stored id) means the
    // stock is saved locally only.
    final String prefString = PreferenceUtils.getPrefString(appContext,"com.investors.version_preferences", Context.MODE_PRIVATE, "id", null);
    final DBStockUtil util = new DBStockUtil(appContext,prefString);
    final String code = obj.getCode();
    // This check runs after the code-"0" block and decides the final visibility of the add icon; a
    // code of "0" keeps both the icon and the label hidden.
    if(util.searchStockCode(code)){
        holder.search_stock_add_tv .setVisibility(View.VISIBLE);
        holder.search_stock_add.setVisibility(View.GONE);
    }else{
        if (TextUtils.equals("0", code)) {
            holder.search_stock_add_tv.setVisibility(View.GONE);
            holder.search_stock_add.setVisibility(View.GONE);
        } else {
            holder.search_stock_add_tv.setVisibility(View.GONE);
            holder.search_stock_add.setVisibility(View.VISIBLE);
        }
    }
    // Copied to a final local so the click listener and the async callback can reach the label of
    // this row.
    final TextView search_stock_add_tv = holder.search_stock_add_tv;
    // A new listener is set on every bind, so a recycled row never keeps the previous item's click
    // target.
    holder.search_stock_add.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // The type is written into the adapter-wide field, turned into a string, with 0 mapped
            // to "1" as in the display rules above; both add paths pass this field to addStock and
            // AddMyStocks.
            SearchStock_Adapter.this.type = obj.getType()+"";
            if(TextUtils.equals("0",SearchStock_Adapter.this.type)){
                SearchStock_Adapter.this.type="1";
            }
            if(prefString==null){
                // The new stock gets the current maximum order index from the database helper.
                int maxOrderIndex = util.searchMaxOrderIndex();
                util.addStock(code, maxOrderIndex, 0,"No","No",SearchStock_Adapter.this.type);
                T.showShort(appContext, "股票添加成功！");
                v.setVisibility(View.GONE);
                search_stock_add_tv.setVisibility(View.VISIBLE);
            }else{
                // When NetConnect returns false the click does nothing: no message, no local
                // write.
                if(appContext.NetConnect()){
                    appContext.AddMyStocks(prefString, code,SearchStock_Adapter.this.type)
                            .setDataDownloadListener(new UserApiLoadObjResultListener() {
                                @Override
                                public void loadObjResult(User_ObjResult r) {
                                    // A null reply is ignored; otherwise the server's message is
                                    // shown whether the add succeeded or not.
                                    if(r!=null){
                                        User_Obj results = r.getR1();
                                        String result = results.getResult();
                                        String msg = results.getMsg();
                                        String rzrq = results.getRzrq();
                                        // Only a result of exactly "True" writes the stock
                                        // locally, passing the rzrq value from the reply, and
                                        // swaps the icon for the added label.
                                        if(TextUtils.equals("True",result)){
                                            int maxOrderIndex = util.searchMaxOrderIndex();
                                            util.addStock(code, maxOrderIndex, 0,rzrq,"No",SearchStock_Adapter.this.type);
                                            v.setVisibility(View.GONE);
                                            search_stock_add_tv.setVisibility(View.VISIBLE);
                                        }
                                        T.showShort(appContext, msg);
                                    }
                                }
                            });
                }
            }
        }
    });
    return convertView;
    }

    class ViewHolder {
        TextView search_stock_code;
        TextView search_stock_name;
        TextView search_stock_add_tv;
        ImageView search_stock_add;
    }
    /**
     * Shared by every row's listener; it holds the type of the most recently clicked item.
     */
    String type;
}
