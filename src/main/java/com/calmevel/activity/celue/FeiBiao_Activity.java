/*
 * Lets the user buy a fixed security, code 510300 shown as 300ETF, as a strategy order. The price
 * starts as the PRICE extra and is replaced by a live stock-detail lookup. Typing a quantity
 * updates a total in real time. The button checks the quantity and shows a progress indicator,
 * then calls submit2. If the code is not yet in the user's local stock table, submit2 first
 * registers it through AddMyStocks and the table, and only then calls submitTrade2. submitTrade2
 * turns the type label into a numeric code, sends AddCelveStockTrade, and on success opens
 * FeiBiao2_Activity. Every failure branch along this chain cancels the progress indicator.
 */
package com.calmevel.activity.celue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.Base_Activity;
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjResult;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 购买非标的股
 *
 */
public class FeiBiao_Activity extends Base_Activity {
    TextView zhongcang2_jiage, zhongcang_dingdan1, zhongcang2_jiage2;
    EditText zhongcang_edit1;
    private Button zhongcang_btn;
    private TextView zhongcang2_name, zhongcang2_code,zhongcang2_type;
    /**
     * name and code are set in onCreate to fixed values, not read from the intent, and are shown
     * in the header labels.
     */
    private String  name,code,taoXianJinE;
    /**
     * Unit price as text; it starts as the PRICE extra and is overwritten when the stock detail
     * arrives, so later totals and the submitted order use the newest value.
     */
    String price;
    Stock_Obj obj;
    /**
     * Passed unchanged as this.tradeType in AddCelveStockTrade; it is separate from the per-order
     * code that submitTrade2 derives from the type label, and the next three fields are likewise
     * sent as they are.
     */
    private String tradeType = "11";
    private String tradeStep = "1";
    private String isClose = "0";
    private String celvOrderNum = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhongcang2);
        price=getIntent().getStringExtra("PRICE");
        code="510300";
        name="300ETF";
        initView(this);
        initData();
    }

    public void initData() {
        super.initData();
        zhongcang2_name.setText(name);
        zhongcang2_code.setText(code);
        // The request uses the same fixed code as the header; a null result leaves both price
        // labels and price as they were.
        appContext.GetStockDetail("510300").setDataDownloadListener(new StockApiLoadObjResultListener() {
            @Override
            public void loadObjResult(Stock_ObjResult stock) {
                if (stock != null) {
                    obj = stock.getR1();
                    price = obj.getPrice();
                    zhongcang2_jiage.setText("￥" + price);
                    zhongcang2_jiage2.setText("￥" + price);
                }
            }
        });
    }

    public void initView(final Activity activity) {
        super.initView(activity);
        setTitleLeftImageBack();
        setTitle("购买非标的股", false);

        zhongcang2_name = (TextView) activity.findViewById(R.id.zhongcang2_name);
        zhongcang2_code = (TextView) activity.findViewById(R.id.zhongcang2_code);
        zhongcang2_jiage = (TextView) activity.findViewById(R.id.zhongcang2_jiage);
        zhongcang2_jiage2 = (TextView) activity.findViewById(R.id.zhongcang2_jiage2);
        zhongcang_btn = (Button) activity.findViewById(R.id.zhongcang_btn);
        // The activity itself is the listener, so taps reach onClick below.
        zhongcang_btn.setOnClickListener(this);
        zhongcang_edit1 = (EditText) activity.findViewById(R.id.zhongcang_edit1);
        zhongcang2_type = (TextView) activity.findViewById(R.id.zhongcang2_type);
        zhongcang_dingdan1= (TextView) activity.findViewById(R.id.zhongcang_dingdan1);
        zhongcang_edit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is skipped because Float.parseFloat("") throws; for example 200
                // at price 4.12 gives 824.0, shown as ￥824.00.
                if (!zhongcang_edit1.getText().toString().equals("")) {
                    float shuiliang = Float.parseFloat(zhongcang_edit1.getText().toString());
                    float Ajiage = Float.parseFloat(price);
                    float All = Float.parseFloat(s.toString()) * Ajiage;
                    // "#0.00" keeps at least one integer digit and exactly two decimals, so 0.5 is
                    // shown as 0.50.
                    DecimalFormat df = new DecimalFormat("#0.00");
                    zhongcang_dingdan1.setText("￥" + df.format(All));
                }

            }

        });
    }

    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_left_image:
                finish();
                break;
            case R.id.zhongcang_btn:

                // The checks run in order: empty, then zero, then not a multiple of 100; only
                // input that passes all three is submitted.
                if (zhongcang_edit1.getText().toString().equals("")) {
                    T.showShort(this, "数量不能为空");
                } else if (Float.parseFloat(zhongcang_edit1.getText().toString()) == 0) {
                    T.showShort(this, "取现金额太少,无法完成取现");
                } else if (Float.parseFloat(zhongcang_edit1.getText().toString()) % 100 != 0) {
                    T.showShort(this, "交易数量只能是100的倍数！");
                } else {
                    // The progress is shown before the async chain starts; each branch of submit2
                    // and submitTrade2 that ends without opening the next screen cancels it.
                    appContext.showProgress(this, false);
                    // The trade type is the text of the zhongcang2_type label, which submitTrade2
                    // maps to a code; the code is read back from the header label, so it is
                    // 510300.
                    submit2(zhongcang2_type.getText().toString(), price, zhongcang_edit1.getText().toString(), zhongcang2_code.getText().toString());
                }
                break;
        }
    }
    private void submit2(final String tradeType, final String price, final String stockCount, final String code) {
        // The logged-in user id comes from the private preferences; a null default means no login,
        // which is handled just below.
        final String id = PreferenceUtils.getPrefString(appContext,
                "com.investors.version_preferences", Context.MODE_PRIVATE, "id",
                null);
        if (TextUtils.isEmpty(id)) {
            appContext.cancelProgress();
            T.showShort(getApplicationContext(), "请先登录！");
        } else {
            // The stock table is opened per user id, so the code lookup checks only this user's
            // list.
            final DBStockUtil dbutil = new DBStockUtil(appContext, id);
            boolean temp = dbutil.searchStockCode(code);
            if (temp == false) {
                if (appContext.NetConnect()) {
                    // An unknown code is first added to the server list; on "True", the local row
                    // is inserted at the index from searchMaxOrderIndex with the rzrq value from
                    // the response, and then the trade is sent.
                    appContext.AddMyStocks(id, code, "1").setDataDownloadListener(
                            new UserApiLoadObjResultListener() {
                                @Override
                                public void loadObjResult(User_ObjResult result) {
                                    if (result != null) {
                                        User_Obj obj = result.getR1();
                                        String result1 = obj.getResult();
                                        String msg1 = obj.getMsg();
                                        String rzrq = obj.getRzrq();

                                        // The match is exact and case-sensitive, so any reply
                                        // other than "True" shows the server message and stops.
                                        if (TextUtils.equals("True", result1)) {
                                            int i = dbutil.searchMaxOrderIndex();
                                            dbutil.addStock(code, i, 0, rzrq, "NO", "1");
                                            submitTrade2(id, price,
                                                    tradeType, stockCount, code);
                                        } else {
                                            appContext.cancelProgress();
                                            T.showShort(FeiBiao_Activity.this, msg1);
                                        }
                                    } else {
                                        appContext.cancelProgress();
                                    }

                                }
                            });
                } else {
                    appContext.cancelProgress();
                }
            } else {
                // The code is already stored locally, so the registration step is skipped.
                submitTrade2(id, price, tradeType, stockCount, code);
            }

        }

    }

    final void submitTrade2( String id,String priceToBuy,
                            String tradeToBuy, String stockCountToBuy, String stockCodeToBuy) {
        // This local shadows the field of the same name; the field is still sent below as
        // this.tradeType.
        String tradeType = tradeToBuy;
        // Both label groups share codes 1–4, so, for example, 买入开仓 and 普通买入 both become "1"; a
        // label not listed here is sent unchanged.
        if (TextUtils.equals("普通买入", tradeType)) {
            tradeType = "1";
        } else if (TextUtils.equals("普通卖出", tradeType)) {
            tradeType = "2";
        } else if (TextUtils.equals("融资买入", tradeType)) {
            tradeType = "3";
        } else if (TextUtils.equals("卖券还款", tradeType)) {
            tradeType = "4";
        } else if (TextUtils.equals("融券卖出", tradeType)) {
            tradeType = "5";
        } else if (TextUtils.equals("买券还券", tradeType)) {
            tradeType = "6";
        }else if (TextUtils.equals("买入开仓", tradeType)) {
            tradeType = "1";
        }else if (TextUtils.equals("卖出平仓", tradeType)) {
            tradeType = "2";
        }else if (TextUtils.equals("卖出开仓", tradeType)) {
            tradeType = "3";
        }else if (TextUtils.equals("买入平仓", tradeType)) {
            tradeType = "4";
        }
        // The trade date is today's date in the device time zone, formatted as yyyy-MM-dd.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentTime = sdf.format(new Date(System.currentTimeMillis()));
        if (TextUtils.isEmpty(priceToBuy) || TextUtils.isEmpty(stockCountToBuy)) {
            appContext.cancelProgress();
            T.showShort(this, "请填写价格或数量！");
        } else {
            if (appContext.NetConnect()) {
                appContext.AddCelveStockTrade(
                        id,
                        stockCodeToBuy,
                        tradeType,
                        priceToBuy,
                        stockCountToBuy,
                        currentTime,this.tradeType,tradeStep,isClose,celvOrderNum)
                        .setDataDownloadListener(
                                new UserApiLoadObjResultListener() {
                                    @Override
                                    public void loadObjResult(User_ObjResult result) {
                                        if (result != null) {
                                            User_Obj obj = result.getR1();
                                            String result1 = obj.getResult();
                                            if (TextUtils.equals("True", result1)) {
                                                // The next screen gets the server order number and
                                                // the quantity text as it reads when the response
                                                // arrives.
                                                String onum=obj.getOrderNum();
                                                Intent intent = new Intent(FeiBiao_Activity.this, FeiBiao2_Activity.class);
                                                intent.putExtra("ONUM",onum);
                                                intent.putExtra("COUNT",zhongcang_edit1.getText().toString());
                                                // The progress is cancelled before the new activity
                                                // starts, so the indicator does not stay on after
                                                // the switch.
                                                appContext.cancelProgress();
                                                startActivity(intent);
                                            } else {
                                                appContext.cancelProgress();
                                                T.showShort(FeiBiao_Activity.this, obj.getMsg());
                                            }
                                        } else {
                                            appContext.cancelProgress();
                                        }

                                    }
                                });
            } else {
                appContext.cancelProgress();
            }
        }

    }

}
