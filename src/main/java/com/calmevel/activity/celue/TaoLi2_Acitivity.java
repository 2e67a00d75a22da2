/*
 * Shows an arbitrage order for a stock whose code and name are fixed in onCreate, fetches its
 * current price, and derives the share count from two numbers passed in as extras. initData loads
 * the price through GetStockDetail; countshu then rounds the affordable shares down to a multiple
 * of 100, and the amount is shown with two decimals. Submitting follows the same steps as the T+0
 * screen. It checks for a stored user id, adds the stock to the server list and the local database
 * when it is missing, then sends AddCelveStockTrade and opens TaoLi3_Acitivity with the returned
 * order number. A second button sets a shared flag and opens the main screen.
 */
package com.calmevel.activity.celue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.Base_Activity;
import com.calmevel.activity.Main_Activity;
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjResult;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.Const;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 个股套利下单画面
 */
public class TaoLi2_Acitivity extends Base_Activity {
    /**
     * The "JIAGE" extra is kept in xianjin and "COUNT" in count; countshu multiplies the two to
     * get the money to spend.
     */
    String xianjin, count;
    String price;

    private User_Obj obj2;

    private Button zhongcang3_btn, shaohou_btn;
    private TextView zhongcang3_name, zhongcang3_code, zhongcang3_jiage, zhongcang3_jiage2, zhongcang3_type;

    //交易数量
    TextView zhongcang3_count, zhongcang3_jine;
    private String code, name;
    /**
     * isClose is "1" on this screen. celvOrderNum is replaced in onCreate by the "ONUM" extra and
     * sent with the order.
     */
    private String tradeType = "13", tradeStep = "2", isClose = "1", celvOrderNum = "0";
    Stock_Obj obj;

    public void initData() {
        super.initData();
        zhongcang3_name.setText(name);
        zhongcang3_code.setText(code);
        // The price is requested for the fixed code. Until the callback arrives, price is unset
        // and the count and amount views keep their layout contents.
        appContext.GetStockDetail("601766").setDataDownloadListener(new StockApiLoadObjResultListener() {
            @Override
            public void loadObjResult(Stock_ObjResult o) {
                if (o != null) {
                    obj = o.getR1();
                    price = obj.getPrice();
                    zhongcang3_jiage.setText("￥" + price);
                    zhongcang3_jiage2.setText("￥" + price);
                    // A price of "0" skips the division in countshu and shows zero shares and a
                    // zero amount. The "￥0" written to the second price view here is what onClick
                    // checks to refuse the trade.
                    if (price.equals("0")) {
                        zhongcang3_count.setText("0");
                        zhongcang3_jine.setText("￥0");
                    } else {
                        String showCount = countshu(xianjin, count, price);
                        zhongcang3_count.setText(showCount);
                        float nowShu = Float.parseFloat(showCount);
                        float nowPrice = Float.parseFloat(price);
                        // For example, 400 shares at 12.5 gives 5000.0, shown as "￥5000.00";
                        // "#0.00" keeps at least one integer digit and exactly two decimals.
                        DecimalFormat df = new DecimalFormat("#0.00");
                        zhongcang3_jine.setText("￥" + df.format(nowShu * nowPrice));
                    }
                }
            }
        });

    }

    //按资金和价格算出可买股数，取100的整数倍
    final String countshu(String xianjin, String count, String jiage) {
        // Money times ratio over price is cast to int before the integer division by 100, so both
        // steps drop fractions. For example, 10000 × 0.3 ÷ 12.5 = 240, and 240 / 100 = 2, returned
        // as "200". Anything under 100 shares returns "0".
        int result = (int) (Float.parseFloat(xianjin) * Float.parseFloat(count) / Float.parseFloat(jiage)) / 100;
        return String.valueOf(result == 0 ? result : result * 100);
    }

    @Override
    public void initView(Activity mContext) {
        super.initView(mContext);
        setTitleLeftImageBack();
        setTitle("个股套利", false);
        zhongcang3_name = (TextView) mContext.findViewById(R.id.zhongcang3_name);
        zhongcang3_code = (TextView) mContext.findViewById(R.id.zhongcang3_code);
        zhongcang3_jiage = (TextView) mContext.findViewById(R.id.zhongcang3_jiage);
        zhongcang3_jiage2 = (TextView) mContext.findViewById(R.id.zhongcang3_jiage2);
        zhongcang3_btn = (Button) mContext.findViewById(R.id.zhongcang3_btn);
        zhongcang3_btn.setOnClickListener(this);
        zhongcang3_count = (TextView) mContext.findViewById(R.id.zhongcang3_count);
        zhongcang3_type = (TextView) mContext.findViewById(R.id.zhongcang3_type);
        zhongcang3_jine = (TextView) mContext.findViewById(R.id.zhongcang3_jine);
        shaohou_btn = (Button) mContext.findViewById(R.id.shaohou_btn);
        shaohou_btn.setOnClickListener(this);
    }

    //交易请求
    private void submit2(final String str, final String price2, final String count, final String code) {
        // Without a stored user id the dialog closes, a login prompt appears, and no request is
        // made.
        final String userId = PreferenceUtils.getPrefString(appContext,
                "com.investors.version_preferences", MODE_PRIVATE, "id", null);
        if (TextUtils.isEmpty(userId)) {
            appContext.cancelProgress();
            T.showShort(getApplicationContext(), "请先登录！");
        } else {
            final DBStockUtil db2 = new DBStockUtil(appContext, userId);
            // 判断交易是不是在自选股票里,若不在,则先加自选，否则，直接交易
            if (!db2.searchStockCode(code)) {
                if (appContext.NetConnect()) {
                    // The order is sent only from this callback, so the stock is in the server
                    // list and the local database first; "1" is passed as the third argument.
                    appContext.AddMyStocks(userId, code, "1").setDataDownloadListener(new UserApiLoadObjResultListener() {
                        @Override
                        public void loadObjResult(User_ObjResult o) {
                            if (o != null) {
                                User_Obj u = o.getR1();
                                String result = u.getResult();
                                u.getMsg();
                                String rzbl = u.getRzrq();
                                // Only a "True" result stores the stock locally and places the
                                // trade. Other results close the progress dialog and show the
                                // server's message.
                                if (TextUtils.equals("True", result)) {
                                    // The new local row takes the highest order index currently
                                    // stored.
                                    int maxIndex = db2.searchMaxOrderIndex();
                                    db2.addStock(code, maxIndex, 0, rzbl, "NO", "1");
                                    submitTrade2(userId, price2, str, count, code);

                                } else {
                                    appContext.cancelProgress();
                                    T.showShort(TaoLi2_Acitivity.this, u.getMsg());
                                }
                            } else {
                                // A null response here or in submitTrade2 closes the dialog and
                                // asks the user to try again.
                                appContext.cancelProgress();
                                T.showShort(TaoLi2_Acitivity.this, "提交失败，请重试！");
                            }
                        }
                    });
                } else {
                    appContext.cancelProgress();
                }
            } else {
                submitTrade2(userId, price2, str, count, code);
            }
        }

    }

    /**
     * Maps the type label to a code. The margin labels and the open/close labels share codes 1 to
     * 4, and an unknown label is sent unchanged as the code.
     */
    final void submitTrade2(String userId, String price2, String str, String count, String code) {
        String code2;
        if (TextUtils.equals("普通买入", str)) {
            code2 = "1";
        } else if (TextUtils.equals("普通卖出", str)) {
            code2 = "2";
        } else if (TextUtils.equals("融资买入", str)) {
            code2 = "3";
        } else if (TextUtils.equals("卖券还款", str)) {
            code2 = "4";
        } else if (TextUtils.equals("融券卖出", str)) {
            code2 = "5";
        } else if (TextUtils.equals("买券还券", str)) {
            code2 = "6";
        } else if (TextUtils.equals("买入开仓", str)) {
            code2 = "1";
        } else if (TextUtils.equals("卖出平仓", str)) {
            code2 = "2";
        } else if (TextUtils.equals("卖出开仓", str)) {
            code2 = "3";
        } else if (TextUtils.equals("买入平仓", str)) {
            code2 = "4";
        } else {
            code2 = str;
        }

        //提交订单成功，跳转下一个界面
        final String date3 = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        // An empty price or count closes the dialog and asks for both instead of sending the
        // order.
        if (!TextUtils.isEmpty(price2) && !TextUtils.isEmpty(count)) {
            if (appContext.NetConnect()) {
                appContext.AddCelveStockTrade(userId, code, code2, price2, count, date3, tradeType, tradeStep, isClose, celvOrderNum).setDataDownloadListener(new UserApiLoadObjResultListener() {
                    @Override
                    public void loadObjResult(User_ObjResult o) {
                        if (o != null) {
                            User_Obj u = o.getR1();
                            if (TextUtils.equals("True", u.getResult())) {
                                Intent intent = new Intent(TaoLi2_Acitivity.this,
                                        TaoLi3_Acitivity.class);
                                intent.putExtra("ONUM", u.getOrderNum());
                                appContext.cancelProgress();
                                startActivity(intent);

                            } else {
                                appContext.cancelProgress();
                                T.showShort(TaoLi2_Acitivity.this, u.getMsg());
                            }

                        } else {
                            appContext.cancelProgress();
                            T.showShort(TaoLi2_Acitivity.this, "提交失败，请重试！");
                        }
                    }
                });
            } else {
                appContext.cancelProgress();
            }
        } else {
            appContext.cancelProgress();
            T.showShort(this, "请填写价格或数量！");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.top_btn_left:
                finish();
                break;
            case R.id.zhongcang3_btn:
                // The trade is refused while the code view reads "--" or the second price view
                // reads "￥0". Otherwise the count sent is the computed value from the count view,
                // not user input.
                if (zhongcang3_code.getText().toString().equals("--")) {
                    T.showShort(this, "数据正在加载中,请稍后");
                    return;
                }
                if (zhongcang3_jiage2.getText().toString().equals("￥0")) {
                    T.showShort(this, "此股票目前停牌,暂不能交易");
                    return;
                } else {
                    appContext.showProgress(this, false);
                    submit2(zhongcang3_type.getText().toString(), price, zhongcang3_count.getText().toString(), zhongcang3_code.getText().toString());
                }
                break;
            case R.id.shaohou_btn:
                // Sets the shared Const.CCQH2 flag to 1 before opening Main_Activity; this
                // activity is not finished here.
                Const.CCQH2 = 1;
                Intent intentM = new Intent(TaoLi2_Acitivity.this, Main_Activity.class);
                startActivity(intentM);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.celue_1_1_activity);
        // ONUM from the previous screen becomes the order number sent with the trade. COUNT and
        // JIAGE are later parsed by countshu, so both must be numeric strings once a nonzero price
        // arrives.
        celvOrderNum = getIntent().getStringExtra("ONUM");
        count = getIntent().getStringExtra("COUNT");
        xianjin = getIntent().getStringExtra("JIAGE");
        code = "601766";
        name = "中国南车";
        initView(this);
        initData();

    }
}
