/*
 * Shows a T+0 order form for one stock whose price, code and name arrive as Intent extras. It
 * multiplies the typed quantity by that price to show a live amount, then submits the order. On a
 * valid click a progress dialog opens and submit2 checks for a stored user id and the local stock
 * list. If the code is missing there, it is first added through AddMyStocks and saved to the local
 * database before submitTrade2 sends the order. submitTrade2 maps the order-type label to a code,
 * stamps today's date and, on a "True" result, opens TO_gaoshi3_Activity with the returned order
 * number; each path either closes the dialog or hands off to the next step.
 */
package com.calmevel.activity.celue;

import android.app.Activity;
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
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * T+0交易下单画面
 */
public class TO_gaoshi_Activity extends Base_Activity {
    /**
     * Unit price from the "PRICE" extra; it is shown in both price views, used for the live amount
     * and sent with the order.
     */
    String price;

    private List<User_Obj> obj;

    private Button t02_btn;
    private TextView t02_name, t02_code, t02_jiage, t02_jiage2, t02_type;

    //交易数量
    EditText t02_edit1;
    TextView t02_jine;
    private String code;
    /**
     * Fixed parameters passed to every AddCelveStockTrade call from this screen; nothing here
     * reassigns them.
     */
    private String tradeType = "6", tradeStep = "2", isClose = "0", celvOrderNum = "0";
    private String name;

    /**
     * Must run after initView, because it writes name, code and price into the views found there.
     */
    public void initData() {
        super.initData();
        t02_name.setText(name);
        t02_code.setText(code);
        t02_jiage.setText("￥" + price);
        t02_jiage2.setText("￥" + price);
    }

    @Override
    public void initView(Activity mContext) {
        super.initView(mContext);
        setTitleLeftImageBack();
        setTitle("T+0交易", false);
        t02_name = (TextView) mContext.findViewById(R.id.t02_name);
        t02_code = (TextView) mContext.findViewById(R.id.t02_code);
        t02_jiage = (TextView) mContext.findViewById(R.id.t02_jiage);
        t02_jiage2 = (TextView) mContext.findViewById(R.id.t02_jiage2);
        t02_btn = (Button) mContext.findViewById(R.id.t02_btn);
        t02_btn.setOnClickListener(this);
        t02_edit1 = (EditText) mContext.findViewById(R.id.t02_edit1);
        t02_type = (TextView) mContext.findViewById(R.id.t02_type);
        t02_jine = (TextView) mContext.findViewById(R.id.t02_jine);

        // Recomputes the amount after each edit, e.g. quantity "200" at price "12.5" shows
        // "￥2500.0" because the Float is appended in its default string form; an empty field
        // leaves the last amount on screen.
        t02_edit1.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!t02_edit1.getText().toString().equals("")) {
                            Float result = Float.parseFloat(t02_edit1.getText().toString()) * Float.parseFloat(price);
                            t02_jine.setText("￥" + result);
                        }
                    }
                }
        );
    }

    //交易请求
    private void submit2(final String str, final String price2, final String count, final String code) {
        // The user id is read from the shared preferences file; with no stored id the dialog
        // closes, a login prompt is shown, and no request is sent.
        final String userId = PreferenceUtils.getPrefString(appContext,
                "com.investors.version_preferences", MODE_PRIVATE, "id", null);
        if (TextUtils.isEmpty(userId)) {
            appContext.cancelProgress();
            T.showShort(getApplicationContext(), "请先登录！");
        } else {
            final DBStockUtil db2 = new DBStockUtil(appContext, userId);
            // 判断交易是不是在自选股票里,若不在,则先加自选，否则，直接交易
            if (!db2.searchStockCode(code)) {
                // When offline, the progress dialog is dismissed and a prompt is shown.
                if (appContext.NetConnect()) {
                    // The stock is added to the server list first, with "1" as the third argument.
                    // The order is only placed from this callback, so it cannot go out before the
                    // add has answered.
                    appContext.AddMyStocks(userId, code, "1").setDataDownloadListener(new UserApiLoadObjResultListener() {
                        @Override
                        public void loadObjResult(User_ObjResult o) {
                            if (o != null) {
                                User_Obj u = o.getR1();
                                String result = u.getResult();
                                u.getMsg();
                                String rzbl = u.getRzrq();
                                // Only a "True" result stores the stock locally and goes on to
                                // place the trade. Any other result, or a null response,
                                // dismisses the progress dialog.
                                if (TextUtils.equals("True", result)) {
                                    // The new local row takes the highest order index currently
                                    // stored.
                                    int maxIndex = db2.searchMaxOrderIndex();
                                    db2.addStock(code, maxIndex, 0, rzbl, "NO", "1");
                                    submitTrade2(userId, price2, str, count, code);

                                } else {
                                    appContext.cancelProgress();
                                    T.showShort(TO_gaoshi_Activity.this, u.getMsg());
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
                submitTrade2(userId, price2, str, count, code);
            }
        }

    }

    /**
     * Turns the type label into the code the server expects. The two label groups reuse codes, so
     * "普通买入" and "买入开仓" both give "1", and "卖券还款" and "买入平仓" both give "4". A label matching none
     * is sent unchanged as the code.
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
        // An empty price or quantity stops here, closes the dialog and asks for both.
        if (!TextUtils.isEmpty(price2) && !TextUtils.isEmpty(count)) {
            if (appContext.NetConnect()) {
                appContext.AddCelveStockTrade(userId, code, code2, price2, count, date3, tradeType, tradeStep, isClose, celvOrderNum).setDataDownloadListener(new UserApiLoadObjResultListener() {
                    @Override
                    public void loadObjResult(User_ObjResult o) {
                        if (o != null) {
                            User_Obj u = o.getR1();
                            if (TextUtils.equals("True", u.getResult())) {
                                Intent intent = new Intent(TO_gaoshi_Activity.this,
                                        TO_gaoshi3_Activity.class);
                                // The server's order number is passed to the next screen under
                                // "ONUM".
                                intent.putExtra("ONUM", u.getOrderNum());
                                appContext.cancelProgress();
                                startActivity(intent);

                            } else {
                                appContext.cancelProgress();
                                T.showShort(TO_gaoshi_Activity.this, u.getMsg());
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
            case R.id.t02_btn:
                // Checks run in order: empty, zero, then not a multiple of 100. For example "150"
                // gives 150 % 100 = 50 and is refused, while "300" goes on. The raw field text is
                // what gets submitted as the quantity.
                if (t02_edit1.getText().toString().equals("")) {
                    T.showShort(this, "数量不能为空");
                } else if (Float.parseFloat(t02_edit1.getText().toString()) == 0) {
                    T.showShort(this, "交易数量不能为0！");
                    return;
                } else if (Float.parseFloat(t02_edit1.getText().toString()) % 100 != 0) {
                    T.showShort(this, "交易数量只能是100的倍数！");
                    return;
                } else {
                    // The progress dialog opens before submitting. It is closed on a server
                    // response, or when the submission cannot go on.
                    appContext.showProgress(this, false);
                    submit2(t02_type.getText().toString(), price, t02_edit1.getText().toString(), t02_code.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.celue_2_2_activity);
        // Extras are read before initView and initData because initData displays them, and the
        // watcher and the submission both use price.
        price = getIntent().getStringExtra("PRICE");
        code = getIntent().getStringExtra("CODE");
        name = getIntent().getStringExtra("NAME");
        initView(this);
        initData();

    }
}
