/*
 * Runs the absolute-return strategy. The stock from the intent extras becomes the first list row,
 * and GetAerfaTop10Stock appends further rows. The shown total is the price of 100 shares of each
 * row. A tap places a strategy order for the first row. Its returned order number is then attached
 * to one order for each other row. The next screen opens only after the counter of confirmed
 * follow-ups reaches the number of those rows. The lists, counter, celvOrderNum and jiaoyi fields
 * are shared between the load callback, the tap handler and the nested response callbacks.
 */
package com.calmevel.activity.celue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.Base_Activity;
import com.calmevel.adapter.Aerfa_Adapter;
import com.calmevel.asynctask.api.StockApiAerfaObjArrayResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.Aerfa_Bin;
import com.calmevel.asynctask.type.Stock_ObjArrayAerfa;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.LvHeightUtil;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 绝对收益
 *
 */
public class JueDuiShouYi1_Activity extends Base_Activity {
    ListView aListView;
    TextView zhongcang_dingdan1;
    List<Aerfa_Bin> lists = new ArrayList<Aerfa_Bin>();
    Aerfa_Bin aerfa_Bin;
    Aerfa_Adapter aerfa_Adapter;
    private Button t0btn;
    /**
     * Counts follow-up trades confirmed "True". The next screen opens only when it reaches the
     * number of loaded rows.
     */
    int counter=0;
    /**
     * Becomes true only after the list has loaded, and the button does nothing until then.
     */
    boolean jiaoyi=false;
    /**
     * Strategy type sent with the first order and with every follow-up order.
     */
    String tradeType = "14";
    String tradeStep = "1";
    String isClose = "0";
    /**
     * "0" for the first order; it is then replaced by that order's number, which every follow-up
     * carries.
     */
    String celvOrderNum = "0";
    /**
     * Total cost of 100 shares per row, rounded to two places after loading.
     */
    float sum=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent stock is added before initView builds the adapter, so it is always row 0, and
        // aerfa_Bin keeps it for the first order.
        String price=getIntent().getStringExtra("PRICE");
        String name=getIntent().getStringExtra("NAME");
        String code=getIntent().getStringExtra("CODE");
        aerfa_Bin=new Aerfa_Bin(code,name,price,1);
        lists.add(aerfa_Bin);
        setContentView(R.layout.activity_juedui_shouyi1);
        initView(this);
        initData();
    }

    public void initData() {
        super.initData();
        // Without a network nothing loads, jiaoyi stays false, and the button stays inert.
        if (appContext.NetConnect()) {
            appContext.showProgress(this);
            appContext.GetAerfaTop10Stock().setDataDownloadListener(new StockApiAerfaObjArrayResultListener() {
                @Override
                public void loadObjArrayResult(Stock_ObjArrayAerfa obj) {
                    // Once the activity is finishing, the late result is dropped rather than
                    // applied to its views.
                    if (isFinishing())
                        return;
                    if (obj != null) {
                        // Rows are appended after row 0, so the intent stock keeps index 0, which
                        // the order loop relies on.
                        lists.addAll(obj.getR1());
                        aerfa_Adapter.notifyDataSetChanged();
                        // The height is recomputed after the adapter is notified, so it covers the
                        // newly added rows.
                        LvHeightUtil.setListViewHeightBasedOnChildren(aListView);
                        appContext.cancelProgress();
                        jiaoyi=true;
                        // Rows with an empty price are skipped; for example, prices 3.50 and 12.34
                        // add 350 + 1234 = 1584.
                        for (Aerfa_Bin bin : lists) {
                            String currentPrice = bin.getCurrentPrice();
                            if (!(TextUtils.isEmpty(currentPrice))) {
                                float f=Float.parseFloat(currentPrice)*100;
                                sum+=f;
                            }
                        }
                        // The float widens to a BigDecimal and is rounded HALF_UP to two places,
                        // then narrowed back to float, so 1584.0049 becomes 1584.0 and is shown as
                        // ￥1584.0.
                        BigDecimal   b   =   new   BigDecimal(sum);
                        sum=b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        zhongcang_dingdan1.setText("￥"+sum);

                    } else {
                        // On a null result only the progress is hidden; jiaoyi stays false, so the
                        // button stays inert.
                        appContext.cancelProgress();
                    }

                }
            });


        }
    }

    public void initView(final Activity activity) {
        super.initView(activity);

        setTitleLeftImageBack();
        setTitle("绝对收益", false);
        aListView = (ListView) activity.findViewById(R.id.ajuedui_list1);
        aerfa_Adapter = new Aerfa_Adapter(this, lists);
        aListView.setAdapter(aerfa_Adapter);
        t0btn= (Button) activity.findViewById(R.id.t0btn_seven);
        t0btn.setOnClickListener(this);
        TextView tv= (TextView) activity.findViewById(R.id.juedui_tv_title);
        // Fixed subtitle text for this strategy screen.
        tv.setText("大资金适用，对冲基金和私募基金多用此策略");
        zhongcang_dingdan1=(TextView) activity.findViewById(R.id.zhongcang_dingdan1);

    }

    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.t0btn_seven:
                // Both a network and a loaded list are required; otherwise the tap is ignored.
                if (appContext.NetConnect()&&jiaoyi==true) {
                    appContext.showProgress(this, false);
                    final String id = PreferenceUtils.getPrefString(appContext,
                            "com.investors.version_preferences", Context.MODE_PRIVATE, "id",
                            null);
                    // Without a stored user id the tap ends quietly, with only the progress
                    // hidden.
                    if (TextUtils.isEmpty(id)) {
                        appContext.cancelProgress();
                        return;
                    } else {
                        // One date is computed per tap and shared by the first order and every
                        // follow-up.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        final String currentTime = sdf.format(new Date(System.currentTimeMillis()));
                        // Both values are reset on each tap, so a new attempt starts a fresh order
                        // chain and count.
                        celvOrderNum = "0";
                        counter = 0;
                        // The first order is for row 0, with trade type "3", a fixed quantity of
                        // "100", and row 0's current price.
                        appContext.AddCelveStockTrade(
                                id,
                                aerfa_Bin.getCode(),
                                "3",
                                aerfa_Bin.getCurrentPrice(),
                                "100",
                                currentTime, tradeType, tradeStep, isClose, celvOrderNum)
                                .setDataDownloadListener(
                                        new UserApiLoadObjResultListener() {
                                            @Override
                                            public void loadObjResult(User_ObjResult result) {
                                                if (isFinishing())
                                                    return;
                                                if (result != null) {
                                                    User_Obj obj = result.getR1();
                                                    String result1 = obj.getResult();
                                                    if (TextUtils.equals("True", result1)) {

                                                        // The row 0 stock is recorded locally only if
                                                        // missing, at the index returned by
                                                        // searchMaxOrderIndex.
                                                        DBStockUtil dbstockutil3 = new DBStockUtil(
                                                                getApplicationContext(), id);
                                                        int j = dbstockutil3.searchMaxOrderIndex();
                                                        boolean temp2 = dbstockutil3.searchStockCode(aerfa_Bin.getCode());
                                                        if (temp2 == false) {
                                                            dbstockutil3.addStock(aerfa_Bin.getCode(), j, 0, "YES", "NO", "1");
                                                        }
                                                        // The order number is stored before the loop, so
                                                        // every follow-up is sent with it.
                                                        celvOrderNum=obj.getOrderNum();
                                                        // The loop starts at 1 because row 0 was just
                                                        // ordered.
                                                        for(int i=1;i<lists.size();i++) {
                                                            Aerfa_Bin bin=lists.get(i);

                                                            DBStockUtil dbstockutil2 = new DBStockUtil(
                                                                    getApplicationContext(), id);
                                                            int l = dbstockutil2.searchMaxOrderIndex();
                                                            boolean temp = dbstockutil2.searchStockCode(bin.getCode());
                                                            if (temp == false) {
                                                                dbstockutil2.addStock(bin.getCode(), l, 0, "YES", "NO", "1");
                                                            }
                                                            // The follow-ups are sent without waiting on one
                                                            // another, so their responses can arrive in any
                                                            // order.
                                                            appContext.AddCelveStockTrade(
                                                                    id,
                                                                    bin.getCode(),
                                                                    "3",
                                                                    bin.getCurrentPrice(),
                                                                    "100",
                                                                    currentTime, tradeType, tradeStep, isClose, celvOrderNum)
                                                                    .setDataDownloadListener(
                                                                            new UserApiLoadObjResultListener() {
                                                                                @Override
                                                                                public void loadObjResult(User_ObjResult result) {
                                                                                    if (isFinishing())
                                                                                        return;
                                                                                    if (result != null) {
                                                                                        User_Obj obj = result.getR1();
                                                                                        String result1 = obj.getResult();
                                                                                        if (TextUtils.equals("True", result1)) {
                                                                                            // The counter is reset on each tap. Reaching the
                                                                                            // number of loaded rows means every
                                                                                            // follow-up trade was confirmed.
                                                                                            counter++;
                                                                                            // proceed once every follow-up trade is confirmed
                                                                                            if(counter==lists.size()-1){
                                                                                                // With row 0 plus ten loaded rows, lists.size() is
                                                                                                // 11, so this runs on the tenth confirmation; when
                                                                                                // only row 0 exists the loop sends nothing and this
                                                                                                // point is never reached.
                                                                                                Intent intent = new Intent(JueDuiShouYi1_Activity.this, JueDuiShouYi2_Activity.class);
                                                                                                intent.putExtra("ONUM",celvOrderNum);
                                                                                                startActivity(intent);
                                                                                                appContext.cancelProgress();
                                                                                            }
                                                                                        } else {
                                                                                            // A follow-up that is not "True" hides the progress
                                                                                            // without a message, and the counter can then no
                                                                                            // longer reach its target in this tap.
                                                                                            appContext.cancelProgress();
                                                                                        }
                                                                                    } else {
                                                                                        appContext.cancelProgress();
                                                                                    }
                                                                                }
                                                                            });

                                                        }
                                                    } else {
                                                        // If the first order fails, the server message is
                                                        // shown and no follow-up orders are sent.
                                                        appContext.cancelProgress();
                                                        T.showShort(JueDuiShouYi1_Activity.this, obj.getMsg());
                                                    }
                                                } else {
                                                    appContext.cancelProgress();
                                                }

                                            }
                                        });
                            }
                }
                break;


        }
    }

}
