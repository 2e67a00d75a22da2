/*
 * Trades one fixed fund code, 510300, as two order legs sent by a single button. After the current
 * price loads into both price fields, the click handler checks the quantity typed for the first
 * leg, copies it to the second leg and sends each leg with its own order-type label. Each leg
 * needs a stored user id. It first makes sure the code is in the user's local stock list, adding
 * it through the server when it is missing, and then posts the trade dated today. The shared
 * canTrade flag blocks taps while a request is pending and stays false after a successful trade,
 * and the click handler reads it to choose its toast.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Context;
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

public class ZhongCangGuPiao_Activity extends Base_Activity{

    private TextView feibiao_code, feibiao_code2, feibiao_name, feibiao_name2, feibiao_name3;
    /**
     * initData fills both of these with the same price; onClick treats empty text in either one as
     * the price not having loaded yet.
     */
    TextView feibiao_jiage, feibiao_jiage2;
    /**
     * The text of each type view is the order-type label for its leg, which submitTrade or
     * submitTrade2 turns into a numeric code.
     */
    private TextView type1, type2;
    /**
     * Only the first leg's quantity is typed in; onClick copies it into count2 so both legs trade
     * the same amount.
     */
    private EditText count1;
    private TextView count2;
    private TextView xianjin1, xianjin2;
    private Button jiaoyi;

    /**
     * Set to 510300 in onCreate and used by the labels, the database lookup and every request.
     */
    String code;
    private String name;
    private String xianjin;
    private String baozhengjin;
    private String price;

    /**
     * Holds the last stock detail returned by initData; only its price is read.
     */
    Stock_Obj obj;

    /**
     * This is false while an add-stock or trade request is pending and stays false after the
     * server accepts a trade. Each callback sets it back to true first, so a refusal or a failed
     * add unlocks the button again.
     */
    private boolean canTrade = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before initView runs, because initView writes xianjin into its cash
        // label.
        xianjin = getIntent().getStringExtra("XIANJIN");
        baozhengjin = getIntent().getStringExtra("BAOZHENG");
        price = getIntent().getStringExtra("PRICE");
        // code and name must be set before initView, which copies them into the name and code
        // labels; setContentView must also come first so findViewById can find the views.
        code = "510300";
        name = "300ETF";
        setContentView(R.layout.activity_zhongcang_gupiao);
        initView(this);
        initData();
    }

    /**
     * Sends the first leg. If the code is already in the local list, the trade is sent straight
     * away. Otherwise the code is added on the server first, and the trade is sent only if the
     * server answers "True".
     */
    private void submit(String type, String price, String count) {
        String userId = PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences", Context.MODE_PRIVATE, "id", null);
        if (TextUtils.isEmpty(userId)) {
            T.showShort(getApplicationContext(), "请先登录！");
        } else {
            final DBStockUtil db = new DBStockUtil(appContext, userId);
            if (!db.searchStockCode(code)) {
                // When the code is not stored locally and there is no network, nothing is sent and
                // no message is shown.
                if (appContext.NetConnect()) {
                    canTrade = false;
                    appContext.AddMyStocks(userId, code, "1").setDataDownloadListener(new UserApiLoadObjResultListener() {

                        @Override
                        public void loadObjResult(User_ObjResult result) {
                            canTrade = true;
                            if (result != null) {
                                User_Obj obj = result.getR1();
                                String result_var = obj.getResult();
                                obj.getMsg();
                                String rzrq = obj.getRzrq();

                                if (TextUtils.equals("True", result_var)) {

                                    // The stock is saved locally using the current maximum order
                                    // index before the trade is sent. If the server does not
                                    // answer "True", no trade goes out and canTrade stays true.
                                    int index = db.searchMaxOrderIndex();
                                    db.addStock(code, index, 0, rzrq, "NO", "1");
                                    submitTrade(userId, price, type, count);

                                }
                            }
                        }
                    });
                }
            } else {
                submitTrade(userId, price, type, count);
            }
        }
    }

    /**
     * Same flow as submit, but it ends in submitTrade2 and is used for the second leg with its own
     * type label.
     */
    private void submit2(String type, String price, String count) {
        String userId = PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences", Context.MODE_PRIVATE, "id", null);
        if (TextUtils.isEmpty(userId)) {
            T.showShort(getApplicationContext(), "请先登录！");
        } else {
            final DBStockUtil db = new DBStockUtil(appContext, userId);
            if (!db.searchStockCode(code)) {
                if (appContext.NetConnect()) {
                    canTrade = false;
                    appContext.AddMyStocks(userId, code, "1").setDataDownloadListener(new UserApiLoadObjResultListener() {

                        @Override
                        public void loadObjResult(User_ObjResult result) {
                            canTrade = true;
                            if (result != null) {
                                User_Obj obj = result.getR1();
                                String result_var = obj.getResult();
                                obj.getMsg();
                                String rzrq = obj.getRzrq();

                                if (TextUtils.equals("True", result_var)) {

                                    int index = db.searchMaxOrderIndex();
                                    db.addStock(code, index, 0, rzrq, "NO", "1");
                                    submitTrade2(userId, price, type, count);

                                }
                            }
                        }
                    });
                }
            } else {
                submitTrade2(userId, price, type, count);
            }
        }
    }

    /**
     * Ten labels are checked. The first six map to codes 1 to 6, and the last four reuse codes 1
     * to 4. Any other text is sent unchanged as the code, so a type text of "7" is sent as "7".
     */
    final void submitTrade(String userId, String price, String type, String count) {
        String tradType = "";
        if (TextUtils.equals("普通买入", type)) {
            tradType = "1";
        } else if (TextUtils.equals("普通卖出", type)) {
            tradType = "2";
        } else if (TextUtils.equals("融资买入", type)) {
            tradType = "3";
        } else if (TextUtils.equals("卖券还款", type)) {
            tradType = "4";
        } else if (TextUtils.equals("融券卖出", type)) {
            tradType = "5";
        } else if (TextUtils.equals("买券还券", type)) {
            tradType = "6";
        } else if (TextUtils.equals("买入开仓", type)) {
            tradType = "1";
        } else if (TextUtils.equals("卖出平仓", type)) {
            tradType = "2";
        } else if (TextUtils.equals("卖出开仓", type)) {
            tradType = "3";
        } else if (TextUtils.equals("买入平仓", type)) {
            tradType = "4";
        } else {
            tradType = type;
        }
        // The trade is dated with the device's current day in year-month-day form.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = format.format(new Date(System.currentTimeMillis()));
        // An empty price or count stops here with a toast, and no request is made. A refused
        // trade shows the server's message and lets the user trade again.
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(count)) {
            T.showShort(ZhongCangGuPiao_Activity.this, "请填写价格或数量！");
        } else if (appContext.NetConnect()) {
            // canTrade is cleared before the request goes out, so the check in onClick that runs
            // right after both submits sees false once any trade has been sent.
            canTrade = false;
            appContext.AddStockTrad(userId, code, tradType, price, count, date).setDataDownloadListener(new UserApiLoadObjResultListener() {

                @Override
                public void loadObjResult(User_ObjResult result) {
                    canTrade = true;
                    if (result != null) {
                        User_Obj obj = result.getR1();
                        if (TextUtils.equals("True", obj.getResult())) {
                            // An accepted trade keeps canTrade false, so later taps on this screen
                            // only show the finished message.
                            canTrade = false;
                        } else {
                            T.showShort(ZhongCangGuPiao_Activity.this, obj.getMsg());
                        }
                    }
                }
            });

        }
    }

    /**
     * Duplicates submitTrade for the second leg, with the same label mapping, date format and flag
     * handling.
     */
    final void submitTrade2(String userId, String price, String type, String count) {
        String tradType = "";
        if (TextUtils.equals("普通买入", type)) {
            tradType = "1";
        } else if (TextUtils.equals("普通卖出", type)) {
            tradType = "2";
        } else if (TextUtils.equals("融资买入", type)) {
            tradType = "3";
        } else if (TextUtils.equals("卖券还款", type)) {
            tradType = "4";
        } else if (TextUtils.equals("融券卖出", type)) {
            tradType = "5";
        } else if (TextUtils.equals("买券还券", type)) {
            tradType = "6";
        } else if (TextUtils.equals("买入开仓", type)) {
            tradType = "1";
        } else if (TextUtils.equals("卖出平仓", type)) {
            tradType = "2";
        } else if (TextUtils.equals("卖出开仓", type)) {
            tradType = "3";
        } else if (TextUtils.equals("买入平仓", type)) {
            tradType = "4";
        } else {
            tradType = type;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = format.format(new Date(System.currentTimeMillis()));
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(count)) {
            T.showShort(ZhongCangGuPiao_Activity.this, "请填写价格或数量！");
        } else if (appContext.NetConnect()) {
            canTrade = false;
            appContext.AddStockTrad(userId, code, tradType, price, count, date).setDataDownloadListener(new UserApiLoadObjResultListener() {

                @Override
                public void loadObjResult(User_ObjResult result) {
                    canTrade = true;
                    if (result != null) {
                        User_Obj obj = result.getR1();
                        if (TextUtils.equals("True", obj.getResult())) {
                            canTrade = false;
                        } else {
                            T.showShort(ZhongCangGuPiao_Activity.this, obj.getMsg());
                        }
                    }
                }
            });

        }
    }

    @Override
    public void initData() {
        super.initData();
        // The code here is the same as the code field. Both price views get the same price, and
        // the trade button works only once this callback has filled them.
        appContext.GetStockDetail("510300").setDataDownloadListener(new StockApiLoadObjResultListener() {
            @Override
            public void loadObjResult(Stock_ObjResult result) {
                if (result != null) {
                    obj = result.getR1();
                    feibiao_jiage.setText(obj.getPrice());
                    feibiao_jiage2.setText(obj.getPrice());
                }
            }
        });
    }

    @Override
    public void initView(Activity activity) {
        super.initView(activity);
        setTitleLeftImageBack();
        setTitle("重仓股票取现", false);
        // The name and code labels repeat the values fixed in onCreate for each leg.
        feibiao_name = (TextView) activity.findViewById(R.id.fei_name);
        feibiao_name.setText(name);
        feibiao_name2 = (TextView) activity.findViewById(R.id.fei2_name);
        feibiao_name2.setText(name);
        feibiao_name3 = (TextView) activity.findViewById(R.id.bao_name);
        feibiao_name3.setText(name);
        feibiao_code = (TextView) activity.findViewById(R.id.fei_code);
        feibiao_code.setText(code);
        feibiao_code2 = (TextView) activity.findViewById(R.id.fei2_code);
        feibiao_code2.setText(code);
        feibiao_jiage = (TextView) activity.findViewById(R.id.fei_jiage);
        feibiao_jiage2 = (TextView) activity.findViewById(R.id.fei2_jiage);
        type1 = (TextView) activity.findViewById(R.id.fei_type);
        type2 = (TextView) activity.findViewById(R.id.fei2_type);
        count1 = (EditText) activity.findViewById(R.id.fei_count);
        count2 = (TextView) activity.findViewById(R.id.fei2_count);
        // Hide the hint while the field is focused and restore it afterwards
        count1.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The tag keeps the real hint while the field has focus; the spaces blank the hint
                // until focus leaves and the tag value is put back.
                EditText textView = (EditText) v;
                String hintString;
                if (!hasFocus) {
                    hintString = textView.getTag().toString();
                    textView.setHint(hintString);
                } else {
                    hintString = textView.getHint().toString();
                    textView.setTag(hintString);
                    textView.setHint("                ");
                }
            }
        });
        xianjin1 = (TextView) activity.findViewById(R.id.fei_xianjin);
        xianjin1.setText(xianjin);
        jiaoyi = (Button) activity.findViewById(R.id.trade);
        // The trade button's taps reach onClick, which tells it apart by its id.
        jiaoyi.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences", Context.MODE_PRIVATE, "id", null);
        switch (view.getId()) {
            case R.id.btn_top_back:
                finish();
                break;

            case R.id.trade:
                // An empty price means initData has not returned yet, so no trade is attempted.
                if (feibiao_jiage.getText().toString().equals("")) {
                    T.showShort(this, "价格正在加载中！");
                } else if (feibiao_jiage2.getText().toString().equals("")) {
                    T.showShort(this, "价格正在加载中！");
                } else if (canTrade) {
                    if (count1.getText().toString().equals("")) {
                        T.showShort(this, "数量不能为空");
                    } else if (Float.parseFloat(count1.getText().toString()) == 0) {
                        T.showShort(this, "交易数量不能为0！");
                    } else if (Float.parseFloat(count1.getText().toString()) % 100 != 0) {
                        T.showShort(this, "交易数量只能是100的倍数！");
                    } else {
                        submit(type1.getText().toString(), feibiao_jiage.getText().toString(), count1.getText().toString());
                        // The copy happens between the two submits, so the second leg reads the
                        // quantity the first leg just used.
                        count2.setText(count1.getText().toString());
                        // The second leg is sent whatever happens to the first one, since submit
                        // only starts its requests and does not report back.
                        submit2(type2.getText().toString(), feibiao_jiage2.getText().toString(), count2.getText().toString());
                        // Success is shown, and trading ends for this screen, once a request has
                        // gone out, unless the server refuses it. Later taps then only show the
                        // finished message.
                        if (!canTrade) {
                            T.showShort(this, "交易成功，请在【我的持仓】里查看");
                        }
                    }

                } else {
                    T.showShort(this, "交易已经完成，请在【我的持仓】里查看");
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name passed here matches the one in onResume, so each visit is recorded as a
        // start and end pair for the same screen.
        MobclickAgent.onPageEnd("OverweightScreen");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OverweightScreen");
        MobclickAgent.onResume(this);
    }

}
