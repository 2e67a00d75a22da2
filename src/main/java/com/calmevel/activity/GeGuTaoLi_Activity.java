/*
 * Runs a fixed two-stock pair trade between codes 601111 and 601766. initData loads a live price
 * for each leg into the price views, and the trade button turns the first leg's quantity into a
 * hedge quantity for the second leg before sending both orders. Each order goes through submit2,
 * which first registers the stock through AddMyStocks and the local DBStockUtil table if it is
 * missing, then through submitTrade2, which maps the chosen trade label to a numeric type and
 * posts it with today's date. The shared flag isoncl1 allows one submission per screen visit, and
 * only a rejected order turns it back on.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjResult;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GeGuTaoLi_Activity extends Base_Activity {
    private String price;
    /**
     * Codes the two orders are placed under. onCreate fixes them to the same codes that initView
     * displays and initData prices, so the legs stay matched.
     */
    private String code;
    private String code2;
    private Button jiaoyi;
    /**
     * Stays true until the first trade click gets past validation. After that, clicks only show a
     * reminder, so each opening of the screen submits the pair once, unless the server rejects an
     * order, which sets it back to true.
     */
    private boolean isoncl1 = true;
    /**
     * Quantity of the first leg. The trade click accepts only a non-zero multiple of 100 here, and
     * its hint is swapped out while it has focus.
     */
    private EditText count;
    private TextView duichong_code;
    private TextView duichong_name;
    private TextView duichong_code2;
    private TextView duichong_name2;
    // 后带2的都是 中国南车的 即对手方
    private TextView duichong_type;
    private TextView duichong_type2;
    /**
     * Shows the hedge quantity from getCount, and the second order reads its quantity back from
     * this view.
     */
    private TextView count2;
    /**
     * Converts the first leg's quantity into an equal-value quantity of the second stock, rounded
     * down to whole lots of 100 shares. Example: price 8.00, count 500 and price2 5.00 give 4000 /
     * 5.00 = 800, and 800 / 100 * 100 = 800. With price2 at 50.00 the value is 80, which is under
     * one lot, so "0" is returned. Non-numeric text makes Float.parseFloat throw.
     */
    private String getCount(String zhijiaoqian, String count, String zhijia2) {
        // 自己的数量的=（数量X价格）/价格2
        float float1 = (Float.parseFloat(zhijiaoqian) * Float
                .parseFloat(count));
        float float2 = float1 / Float.parseFloat(zhijia2);
        // The cast truncates toward zero, so a value such as 799.9 becomes 799 before the lot
        // rounding.
        int v = (int) float2;
        // 如果小于1手，则返回0股
        if ((v / 100) == 0)
            return String.valueOf(v / 100);
        // 百位以内的舍去
        else
            return String.valueOf(v / 100 * 100);
    }

    /**
     * 提交交易，股票不在自选股中时先添加再提交。
     * 
     * @param Type1 选择的交易类型
     * @param price 股票价格
     * @param count 委托数量
     * @param stockId 股票代码
     */
    private void submit(final String Type1, final String price,
            final String count, final String stockId) {
        final String id = PreferenceUtils.getPrefString(appContext,
                "com.investors.version_preferences", MODE_PRIVATE,
                "id", null);
        // With no stored user id, nothing is sent; both an empty string and a missing value count
        // as not logged in.
        if (TextUtils.isEmpty(id)) {
            T.showShort(getApplicationContext(), "请先登录！");
        } else {
            final DBStockUtil dbStockUtil = new DBStockUtil(appContext, id);
            // A stock already in the local table goes straight to the trade.
            if (dbStockUtil.searchStockCode(stockId)) {// 有了这只股票
                submitTrade(id, price, Type1, count, stockId);
            } else {
                // Otherwise the stock is added remotely first, and only with a network connection.
                // Only a "True" reply continues; a null or other reply ends here with no order and
                // no message.
                if (appContext.NetConnect()) {
                    appContext
                            .AddMyStocks(id, stockId, "1")
                            .setDataDownloadListener(
                                    new UserApiLoadObjResultListener() {

                                        @Override
                                        public void loadObjResult(
                                                User_ObjResult result) {
                                            if (result != null) {
                                                User_Obj obj = result.getR1();
                                                String result1 = obj
                                                        .getResult();
                                                String msg = obj.getMsg();
                                                String rzrq = obj.getRzrq();
                                                if (TextUtils
                                                        .equals(
                                                                "True",
                                                                result1)) {
                                                    // The new local row takes the current highest order
                                                    // index, as returned by searchMaxOrderIndex.
                                                    int maxIndex = dbStockUtil
                                                            .searchMaxOrderIndex();
                                                    dbStockUtil
                                                            .addStock(
                                                                    stockId,
                                                                    maxIndex,
                                                                    0,
                                                                    rzrq,
                                                                    "NO",
                                                                    "1");
                                                    submitTrade(id, price,
                                                            Type1, count,
                                                            stockId);
                                                }
                                            }
                                        }
                                    });
                }
            }
        }
    }

    /**
     * 提交交易，股票不在自选股中时先添加再提交。
     * 
     * @param Type1 选择的交易类型
     * @param price 股票价格
     * @param count 委托数量
     * @param stockId 股票代码
     */
    private void submit2(final String Type1, final String price,
            final String count, final String stockId) {
        // Same flow as submit, but the trade goes through submitTrade2, which does not navigate
        // and shows the server reply only on rejection.
        final String id = PreferenceUtils.getPrefString(appContext,
                "com.investors.version_preferences", MODE_PRIVATE,
                "id", null);
        if (TextUtils.isEmpty(id)) {
            T.showShort(getApplicationContext(), "请先登录！");
        } else {
            final DBStockUtil dbStockUtil = new DBStockUtil(appContext, id);
            if (dbStockUtil.searchStockCode(stockId)) {// 有了这只股票
                submitTrade2(id, price, Type1, count, stockId);
            } else {
                // Without a network connection, neither the stock nor the order is sent, and
                // isoncl1 is not reset either, because onClick has already cleared it.
                if (appContext.NetConnect()) {
                    appContext
                            .AddMyStocks(id, stockId, "1")
                            .setDataDownloadListener(
                                    new UserApiLoadObjResultListener() {

                                        @Override
                                        public void loadObjResult(
                                                User_ObjResult result) {
                                            if (result != null) {
                                                User_Obj obj = result.getR1();
                                                String result1 = obj
                                                        .getResult();
                                                String msg = obj.getMsg();
                                                String rzrq = obj.getRzrq();
                                                if (TextUtils
                                                        .equals(
                                                                "True",
                                                                result1)) {
                                                    int maxIndex = dbStockUtil
                                                            .searchMaxOrderIndex();
                                                    dbStockUtil
                                                            .addStock(
                                                                    stockId,
                                                                    maxIndex,
                                                                    0,
                                                                    rzrq,
                                                                    "NO",
                                                                    "1");
                                                    // The trade only continues through submitTrade2
                                                    // after a successful add. If the add fails, isoncl1
                                                    // stays false, since only submitTrade2's rejection
                                                    // branch resets it.
                                                    submitTrade2(id, price,
                                                            Type1, count,
                                                            stockId);
                                                }
                                            }
                                        }
                                    });
                }
            }
        }
    }

    /**
     * 提交交易，成功后跳转到持仓页面
     * 
     * @param stockId 股票代码
     * @param price 股票价格
     * @param count 委托数量
     */
    final void submitTrade(String id, String price, String type1,
            String count, String stockId) {
        String type = "";
        // Maps the displayed trade label to the server's numeric type. For example, "融资买入" becomes
        // "3". The four opening/closing labels reuse codes 1 to 4, and any other label, including
        // one that is already a number, is sent unchanged.
        if (TextUtils.equals("普通买入", type1)) {
            type = "1";
        } else if (TextUtils.equals("普通卖出", type1)) {
            type = "2";
        } else if (TextUtils.equals("融资买入", type1)) {
            type = "3";
        } else if (TextUtils.equals("卖券还款", type1)) {
            type = "4";
        } else if (TextUtils.equals("融券卖出", type1)) {
            type = "5";
        } else if (TextUtils.equals("买券还券", type1)) {
            type = "6";
        } else if (TextUtils.equals("买入开仓", type1)) {
            type = "1";
        } else if (TextUtils.equals("卖出平仓", type1)) {
            type = "2";
        } else if (TextUtils.equals("卖出开仓", type1)) {
            type = "3";
        } else if (TextUtils.equals("买入平仓", type1)) {
            type = "4";
        } else {
            type = type1;
        }
        // The trade date is today's device date in the default time zone, as yyyy-MM-dd text.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        String time = sd.format(date);
        // Empty price or quantity stops here, after the type mapping and before any request.
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(count)) {
            T.showShort(this, "请填写价格或数量！");
            return;
        }
        ;
        // Copied into a final local so that the listener below can pass the code to the position
        // screen.
        final String code1 = stockId;
        if (appContext.NetConnect()) {
            appContext
                    .AddStockTrad(id, stockId, type, price, count, time)
                    .setDataDownloadListener(
                            new UserApiLoadObjResultListener() {

                                @Override
                                public void loadObjResult(User_ObjResult result) {
                                    if (result != null) {
                                        User_Obj obj = result.getR1();
                                        String result1 = obj.getResult();
                                        String msg = obj.getMsg();
                                        // On "True", the position screen opens for this stock,
                                        // using the name from the launching intent, and this
                                        // screen closes. The server message is shown below for
                                        // both outcomes.
                                        if (TextUtils.equals(
                                                "True", result1)) {
                                            Intent intent = new Intent(
                                                    GeGuTaoLi_Activity.this,
                                                    Stock_Position_Activity.class);
                                            intent.putExtra("STOCKNAME", name);
                                            intent.putExtra("STOCKCODE",
                                                    code1);
                                            startActivity(intent);
                                            finish();
                                        }
                                        T.showShort(
                                                GeGuTaoLi_Activity.this,
                                                msg);
                                    }
                                }
                            });
        }
    }

    /**
     * 提交交易，仅提示失败的返回结果
     * 
     * @param stockId 股票代码
     * @param price 股票价格
     * @param count 委托数量
     */
    final void submitTrade2(String id, String price, String type1,
            String count, String stockId) {
        // Same type mapping and empty checks as submitTrade. A rejected reply shows the server
        // message; success is not reported here.
        String type = "";
        if (TextUtils.equals("普通买入", type1)) {
            type = "1";
        } else if (TextUtils.equals("普通卖出", type1)) {
            type = "2";
        } else if (TextUtils.equals("融资买入", type1)) {
            type = "3";
        } else if (TextUtils.equals("卖券还款", type1)) {
            type = "4";
        } else if (TextUtils.equals("融券卖出", type1)) {
            type = "5";
        } else if (TextUtils.equals("买券还券", type1)) {
            type = "6";
        } else if (TextUtils.equals("买入开仓", type1)) {
            type = "1";
        } else if (TextUtils.equals("卖出平仓", type1)) {
            type = "2";
        } else if (TextUtils.equals("卖出开仓", type1)) {
            type = "3";
        } else if (TextUtils.equals("买入平仓", type1)) {
            type = "4";
        } else {
            type = type1;
        }
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        String time = sd.format(date);
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(count)) {
            T.showShort(this, "请填写价格或数量！");
            return;
        }
        ;
        // Without a connection, the order is dropped silently and isoncl1 is left as the caller
        // set it.
        if (appContext.NetConnect()) {
            appContext
                    .AddStockTrad(id, stockId, type, price, count, time)
                    .setDataDownloadListener(
                            new UserApiLoadObjResultListener() {

                                @Override
                                public void loadObjResult(User_ObjResult result) {
                                    if (result != null) {
                                        User_Obj obj = result.getR1();
                                        if (!TextUtils.equals("True", obj.getResult())) {
                                            isoncl1 = true;
                                            T.showShort(GeGuTaoLi_Activity.this, obj.getMsg());
                                        }
                                    }
                                }
                            });
        }
    }

    /**
     * Price views for the two legs, filled asynchronously by initData. Empty text means a price
     * has not arrived yet, and onClick refuses to trade until both are set.
     */
    TextView duichong_jiage;
    TextView duichong_jiage2;
    /**
     * Display name from the intent's NAME extra, forwarded to the position screen by submitTrade.
     */
    String name;
    /**
     * Holds whichever stock detail arrived last, because both price callbacks overwrite it.
     */
    Stock_Obj obj;

    @Override
    public void initData() {
        super.initData();
        // The two detail requests run independently and may answer in either order, but each
        // writes only its own price view.
        appContext.GetStockDetail("601111").setDataDownloadListener(
                new StockApiLoadObjResultListener() {

                    @Override
                    public void loadObjResult(Stock_ObjResult result) {
                        if (result != null) {
                            Stock_Obj obj = result.getR1();
                            GeGuTaoLi_Activity.this.obj = obj;
                            duichong_jiage.setText(GeGuTaoLi_Activity.this.obj
                                    .getPrice());
                        }
                    }
                });
        appContext.GetStockDetail("601766").setDataDownloadListener(
                new StockApiLoadObjResultListener() {

                    @Override
                    public void loadObjResult(Stock_ObjResult result) {
                        if (result != null) {
                            Stock_Obj obj = result.getR1();
                            GeGuTaoLi_Activity.this.obj = obj;
                            duichong_jiage2.setText(GeGuTaoLi_Activity.this.obj
                                    .getPrice());
                        }
                    }
                });
    }

    @Override
    public void initView(Activity activity) {
        super.initView(activity);
        setTitleLeftImageBack();
        setTitle("个股套利", false);

        // 中国国航
        duichong_name = (TextView) activity
                .findViewById(R.id.m_ge_gu_tao_li_dqh_name);
        duichong_name.setText("中国国航");
        duichong_name2 = (TextView) activity
                .findViewById(R.id.m_tv_xiang_ge_name2);
        duichong_name2.setText("中国南车");
        // 中国国航 code
        duichong_code = (TextView) activity
                .findViewById(R.id.m_ge_gu_tao_li_dqh_id);
        duichong_code.setText("601111");
        duichong_code2 = (TextView) activity
                .findViewById(R.id.m_tv_xiang_ge_id2);
        duichong_code2.setText("601766");

        duichong_jiage = (TextView) activity
                .findViewById(R.id.ge_gu_tao_li_jiage);
        duichong_jiage2 = (TextView) activity.findViewById(R.id.m_tv_jiage);

        duichong_type = (TextView) activity.findViewById(R.id.m_xz_buy_status);
        duichong_type2 = (TextView) activity
                .findViewById(R.id.m_xz_buy_status2);
        count = (EditText) activity
                .findViewById(R.id.m_edit_buy_guine);
        count2 = (TextView) activity
                .findViewById(R.id.m_tv_xiang_ge_text_);
        // While the field has focus, its hint is moved into the view's tag and replaced by blanks.
        // On losing focus, the hint is restored from the tag, so a focus gain must have stored it
        // first.
        count.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText tmp = (EditText) v;
                if (!hasFocus) {
                    tmp.setHint(tmp.getTag().toString());
                } else {
                    tmp.setTag(tmp.getHint().toString());
                    tmp.setHint("                ");
                }
            }
        });
        jiaoyi = (Button) activity.findViewById(R.id.m_bt_jiao_yi);
        jiaoyi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Read before the switch because only the trade branch uses it, for its login check.
        final String id = PreferenceUtils.getPrefString(appContext,
                "com.investors.version_preferences", MODE_PRIVATE,
                "id", null);
        switch (v.getId()) {
        case 2131101078:
            finish();
            break;
        case R.id.m_bt_jiao_yi:
            // Both prices must be present, because getCount multiplies by the first and divides by
            // the second.
            if (duichong_jiage.getText().equals("")) {
                T.showShort(this, "价格正在加载中！");
                break;
            }
            if (duichong_jiage2.getText().equals("")) {
                T.showShort(this, "价格正在加载中！");
                break;
            }
            // Once a pair has been submitted, later clicks only show a reminder until a rejected
            // order sets the flag back.
            if (isoncl1) {
                if (count2.getText().toString().equals("")
                        && count.getText().toString().equals("")) {
                    T.showShort(this, "数量不能为空");
                    break;
                }
                if (Float.parseFloat(count.getText().toString()) == 0) {
                    T.showShort(this, "交易数量不能为0！");
                    break;
                }
                // Quantities must be whole lots; for example, 250 leaves a remainder of 50 and is
                // rejected.
                if (Float.parseFloat(count.getText().toString()) % 100 != 0) {
                    T.showShort(this, "交易数量只能是100的倍数！");
                    break;
                }
                if (TextUtils.isEmpty(id)) {
                    T.showShort(this, "请先登录！");
                    break;
                }
                // With no connection, the click ends without a message and the flag stays true, so
                // a later click can retry.
                if (!appContext.NetConnect()) {
                    break;
                }
                        // 获取对冲量
                String temcount = getCount(duichong_jiage.getText()
                        .toString(), count.getText().toString(), duichong_jiage2
                        .getText().toString());
                // "0" from getCount means the hedge leg would be less than one lot of 100 shares,
                // so neither order is sent.
                if (TextUtils.equals("0", temcount)) {
                    T.showShort(this, "对冲数量不足1手！");
                    break;
                }
                // 中国国航
                submit2(duichong_type.getText().toString(), duichong_jiage
                        .getText().toString(), count.getText().toString(), code);
                // The hedge order below reads its quantity back from count2, so this must be set
                // first. With the getCount example, count2 shows 800. A "0" result stops before
                // either order.
                count2.setText(temcount);
                // 中国南车
                submit2(duichong_type2.getText().toString(), duichong_jiage2
                        .getText().toString(), count2.getText().toString(),
                        code2);
                // The message and the flag do not wait for the server. Both orders are answered
                // later and only a rejected reply is shown; it also sets the flag back to true.
                T.showShort(this, "交易成功，请在【我的持仓】里查看");
                isoncl1 = false;
            } else {
                // Shown for every click after a submission until a rejection resets isoncl1.
                T.showShort(this, "交易已经完成，请在【我的持仓】里查看");
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        price = intent.getStringExtra("PRICE");
        code = "601111";
        code2 = "601766";
        name = getIntent().getStringExtra("NAME");
        setContentView(R.layout.activity_geguli_right);
        // initView must run before initData, because the price callbacks write into views that
        // initView looks up.
        initView(this);
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page tracking is ended under the same name that onResume starts, so the analytics start
        // and end calls stay paired.
        MobclickAgent.onPageEnd("ArbitrageScreen");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ArbitrageScreen");
        MobclickAgent.onResume(this);
    }

}
