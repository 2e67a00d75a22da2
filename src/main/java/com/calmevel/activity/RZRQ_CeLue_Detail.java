/*
 * Shows a trade screen for one fixed fund code, "510300" with the name "300ETF", and places two
 * trade legs with one tap: the first uses type1, feibiao_jiage and count1, and the second uses
 * type2, feibiao_jiage2 and the same quantity copied into count2. Each leg checks that the code is
 * in the signed-in user's local stock table. If it is missing, the leg adds it through AddMyStocks
 * and records it locally before it sends AddStockTrad. The flag isoncl1 is shared by every
 * callback and decides whether the trade button may submit again. onCreate must set code and name
 * before initView runs, and initView must run before initData so that the price views exist when
 * the price response arrives.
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

public class RZRQ_CeLue_Detail extends Base_Activity {
    private TextView xianjin1;
    private Button jiaoyi;
    private TextView feibiao_name;
    private TextView feibiao_name2;
    private TextView feibiao_name3;

    private TextView feibiao_code;
    private TextView feibiao_code2;
    TextView feibiao_jiage;
    TextView feibiao_jiage2;
    private TextView type1;
    private TextView type2;
    private EditText count1;
    private TextView count2;
    /**
     * True means the trade button may submit. It turns false while any request is in flight and
     * true again when that response arrives. A successful trade sets it false once more, so from
     * then on every tap only shows the completion message.
     */
    private boolean isoncl1 = true;

    private String price;

    private String baozhengjin;
    private String xianjin;
    private String name;
    String code;
    /**
     * Holds the last result of the stock-detail request in initData. Its price fills both price
     * views.
     */
    Stock_Obj obj;


    /**
     * Runs the first leg. A missing "id" preference means no one is signed in, so the method shows
     * a toast and returns. When the code is not yet in this user's local table, the trade is sent
     * only after the remote add answers "True". If the network is down, the method does nothing at
     * all. If the add fails, no trade is sent and isoncl1 returns to true.
     */
    private void submit(final String type, final String price,
            final String count) {

        final String myid = PreferenceUtils.getPrefString(appContext,
                "com.investors.version_preferences", Context.MODE_PRIVATE,
                "id", null);
        if (TextUtils.isEmpty(myid)) {
            T.showShort(this.getApplicationContext(), "请先登录！");
            return;
        }
        final DBStockUtil db = new DBStockUtil(appContext, myid);
        boolean isExist = db.searchStockCode(code);
        if (!isExist) {
            // 刷新信息到数据库，获取融资融券
            if (appContext.NetConnect()) {
                // Cleared before the add request, so taps made during the round trip get the
                // completion message instead of a second submission.
                isoncl1 = false;
                appContext.AddMyStocks(myid, code, "1").setDataDownloadListener(
                        new UserApiLoadObjResultListener() {
                            @Override
                            public void loadObjResult(User_ObjResult result) {
                                isoncl1 = true;
                                if (result != null) {
                                    User_Obj obj = result.getR1();
                                    String res = obj.getResult();
                                 String   msg = obj.getMsg();
                                    String dtrr = obj.getRzrq();
                                    if (TextUtils.equals("True", res)) {// 成功
                                        // The value from searchMaxOrderIndex becomes the order
                                        // index of the new local row. The "rzrq" value returned by
                                        // the server is stored with it.
                                        int minOrderIndex = db.searchMaxOrderIndex();
                                        db.addStock(code, minOrderIndex, 0, dtrr, "NO","1" );
                                        submitTrade(myid, price, type, count);
                                    }
                                }
                            }
                        });
            }

        } else {// 已经在数据库

            submitTrade(myid, price, type, count);
        }
    }

    /**
     * Same flow as submit, but it ends in submitTrade2 for the second leg. Each leg runs its own
     * existence check against the local table.
     */
    private void submit2(final String type, final String price,
            final String count) {

        final String myid = PreferenceUtils.getPrefString(appContext,
                "com.investors.version_preferences", Context.MODE_PRIVATE,
                "id", null);
        if (TextUtils.isEmpty(myid)) {
            T.showShort(this.getApplicationContext(), "请先登录！");
            return;
        }
        final DBStockUtil db = new DBStockUtil(appContext, myid);
        boolean isExist = db.searchStockCode(code);
        if (!isExist) { // 刷新信息到数据库，获取融资融券

            if (appContext.NetConnect()) {
                isoncl1 = false;
                appContext.AddMyStocks(myid, code, "1").setDataDownloadListener(
                        new UserApiLoadObjResultListener() {
                            @Override
                            public void loadObjResult(User_ObjResult result) {
                                isoncl1 = true;
                                if (result != null) {
                                    User_Obj obj = result.getR1();
                                    String res = obj.getResult();
                                   String msg = obj.getMsg();
                                    String dtrr = obj.getRzrq();
                                    if (TextUtils.equals("True", res)) {// 成功
                                        int minOrderIndex = db.searchMaxOrderIndex();
                                        db.addStock(code, minOrderIndex, 0, dtrr, "NO","1" );
                                        submitTrade2(myid, price, type, count);
                                    }
                                }
                            }
                        });
            }

        } else {// 已经在数据库

            submitTrade2(myid, price, type, count);
        }
    }

    /**
     * Turns the label shown in the type view into the code the server expects. Two label families
     * share codes: "普通买入" and "买入开仓" both send "1", and "融资买入" and "卖出开仓" both send "3". A label
     * that matches none of them is sent unchanged. An empty price or count shows a toast and sends
     * nothing. A missing network also sends nothing, without a message.
     */
    final void submitTrade(String userId, String price, String type,
                           String count) {

        String stockCode = code; // 股票代码
        String tradeType = "";
        if (TextUtils.equals("普通买入", type)){
            tradeType = "1";
        }
        else if (TextUtils.equals("普通卖出", type)){
            tradeType = "2";
        }
        else if (TextUtils.equals("融资买入", type)){
            tradeType = "3";
        }
        else if (TextUtils.equals("卖券还款", type)){
            tradeType = "4";
        }
        else if (TextUtils.equals("融券卖出", type)){
            tradeType = "5";
        }
        else if (TextUtils.equals("买券还券", type)){
            tradeType = "6";
        }
        else if (TextUtils.equals("买入开仓", type)){
            tradeType = "1";
        }
        else if (TextUtils.equals("卖出平仓", type)){
            tradeType = "2";
        }
        else if (TextUtils.equals("卖出开仓", type)){
            tradeType = "3";
        }
        else if (TextUtils.equals("买入平仓", type)){
            tradeType = "4";
        }
        else
            tradeType = type;
        // The trade date comes from the device clock as yyyy-MM-dd.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        String tradeTime = sd.format(new Date(System.currentTimeMillis())); // 日期

        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(count)) {
            T.showShort(this, "请填写价格或数量！");
        } else {
            if (appContext.NetConnect()) {
                isoncl1 = false;
                appContext
                        .AddStockTrad(userId, stockCode, tradeType, price, count, tradeTime)
                        .setDataDownloadListener(
                                new UserApiLoadObjResultListener() {
                                    @Override
                                    public void loadObjResult(
                                            User_ObjResult result) {
                                        // Reset on any response, even a null one, so a lost reply
                                        // does not lock the button.
                                        isoncl1 = true;
                                        if (result != null) {
                                            User_Obj obj = result.getR1();
                                            String res = obj.getResult();
                                            String msg = obj.getMsg();
                                            if (TextUtils.equals("True", res)) {// 成功
                                                // Set back to false after the reset above, so a
                                                // successful leg ends further submissions from this
                                                // screen.
                                                isoncl1 = false;
                                                T
                                                        .showShort(
                                                                RZRQ_CeLue_Detail.this,
                                                                "交易成功，请在【我的持仓】里查看");
                                            } else {// 失败
                                                T.showShort(
                                                        RZRQ_CeLue_Detail.this,
                                                        msg);
                                            }
                                        }
                                    }
                                });
            }
        }

    }

    /**
     * Second-leg copy of submitTrade with the same label-to-code mapping. It is kept separate so
     * each leg sends its own type, price and count.
     */
    final void submitTrade2(String userId, String price, String type,
                            String count) {

        String stockCode = code; // 股票代码
        String tradeType = "";
        if (TextUtils.equals("普通买入", type)){
            tradeType = "1";
        }
        else if (TextUtils.equals("普通卖出", type)){
            tradeType = "2";
        }
        else if (TextUtils.equals("融资买入", type)){
            tradeType = "3";
        }
        else if (TextUtils.equals("卖券还款", type)){
            tradeType = "4";
        }
        else if (TextUtils.equals("融券卖出", type)){
            tradeType = "5";
        }
        else if (TextUtils.equals("买券还券", type)){
            tradeType = "6";
        }
        else if (TextUtils.equals("买入开仓", type)){
            tradeType = "1";
        }
        else if (TextUtils.equals("卖出平仓", type)){
            tradeType = "2";
        }
        else if (TextUtils.equals("卖出开仓", type)){
            tradeType = "3";
        }
        else if (TextUtils.equals("买入平仓", type)){
            tradeType = "4";
        }
        else
            tradeType = type;
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        String tradeTime = sd.format(new Date(System.currentTimeMillis())); // 日期

        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(count)) {
            T.showShort(this, "请填写价格或数量！");
        } else {
            if (appContext.NetConnect()) {
                isoncl1 = false;
                appContext
                        .AddStockTrad(userId, stockCode, tradeType, price, count, tradeTime)
                        .setDataDownloadListener(
                                new UserApiLoadObjResultListener() {
                                    @Override
                                    public void loadObjResult(
                                            User_ObjResult result) {
                                        isoncl1 = true;
                                        if (result != null) {
                                            User_Obj obj = result.getR1();
                                            String res = obj.getResult();
                                            String msg = obj.getMsg();
                                            if (TextUtils.equals("True", res)) {// 成功
                                                isoncl1 = false;
                                                T
                                                        .showShort(
                                                                RZRQ_CeLue_Detail.this,
                                                                "交易成功，请在【我的持仓】里查看");
                                            } else {// 失败
                                                T.showShort(
                                                        RZRQ_CeLue_Detail.this,
                                                        msg);
                                            }
                                        }
                                    }
                                });
            }
        }

    }

    /**
     * Requests the quote for the literal "510300", which matches the code set in onCreate, and
     * writes the same price into both legs. Until this callback runs, both price views stay empty
     * and onClick refuses to trade. A null result leaves them empty for good.
     */
    @Override
    public void initData() {
        super.initData();
        appContext.GetStockDetail("510300").setDataDownloadListener(
                new StockApiLoadObjResultListener() {
                    @Override
                    public void loadObjResult(Stock_ObjResult result) {
                        if (result != null) {
                            obj = result.getR1();
                            feibiao_jiage
                                    .setText(obj.getPrice());
                            feibiao_jiage2
                                    .setText(obj.getPrice());
                        }

                    }

                });

    }

    /**
     * Binds the views and fills the name and code labels from fields that onCreate has already
     * set. The price labels stay blank here and are filled by initData.
     */
    @Override
    public void initView(Activity aty) {
        super.initView(aty);
        setTitleLeftImageBack();
        setTitle("购买非标的股", false);

        feibiao_name = (TextView) aty.findViewById(R.id.feibiao_name);
        feibiao_name.setText(name);
        feibiao_name2 = (TextView) aty.findViewById(R.id.feibiao_name2);
        feibiao_name2.setText(name);
        feibiao_name3 = (TextView) aty.findViewById(R.id.feibiao_name3);
        feibiao_name3.setText(name);

        feibiao_code = (TextView) aty.findViewById(R.id.feibiao_code);
        feibiao_code.setText(code);
        feibiao_code2 = (TextView) aty.findViewById(R.id.feibiao_code2);
        feibiao_code2.setText(code);

        feibiao_jiage = (TextView) aty.findViewById(R.id.feibiao_jiage);
        feibiao_jiage2 = (TextView) aty.findViewById(R.id.feibiao_jiage2);

        type1 = (TextView) aty.findViewById(R.id.type1);
        type2 = (TextView) aty.findViewById(R.id.type2);

        count1 = (EditText) aty.findViewById(R.id.count1);
        count2 = (TextView) aty.findViewById(R.id.count2);

        // 获得焦点时暂存并清空提示，失去焦点时恢复提示
        count1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText editText = ((EditText) v);
                if (!hasFocus) {
                    editText.setHint(editText.getTag().toString());
                } else {
                    // The hint is saved in the tag when focus is gained, so that losing focus can
                    // put it back.
                    editText.setTag(editText.getHint().toString());
                    editText.setHint("                ");
                }
            }
        });

        // The XIANJIN extra is shown as given. It is not checked or formatted.
        xianjin1 = (TextView) aty.findViewById(R.id.xianjin1);
        xianjin1.setText(xianjin);

        jiaoyi = (Button) aty.findViewById(R.id.jiaoyi);
        jiaoyi.setOnClickListener(this);

    }

    /**
     * Both price views must be non-empty, which means the quote has loaded, before the quantity is
     * checked. The quantity is parsed as a float and must be a non-zero multiple of 100. For
     * example, "300" gives 300 % 100 = 0 and passes, while "250" leaves 50 and is rejected.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        PreferenceUtils.getPrefString(appContext,
                "com.investors.version_preferences", Context.MODE_PRIVATE,
                "id", null);

        switch (v.getId()) {

            case R.id.jiaoyi:
                if (feibiao_jiage.getText().toString().equals("")) {
                    T.showShort(this, "价格正在加载中！");
                    return;
                }
                if (feibiao_jiage2.getText().toString().equals("")) {
                    T.showShort(this, "价格正在加载中！");
                    return;
                }
                if (isoncl1) {
                    if (count1.getText().toString().equals("")) {
                        T.showShort(this, "数量不能为空");
                        return;
                    }
                    if (Float.parseFloat(count1.getText().toString()) == 0) {
                        T.showShort(this, "交易数量不能为0！");
                        return;
                    } else if (Float.parseFloat(count1.getText().toString())
                            % 100 != 0) {
                        T.showShort(this, "交易数量只能是100的倍数！");
                        return;
                    }
                    // The first leg is submitted before the quantity is copied. The second leg
                    // then reads count2, so both legs always carry the same amount.
                    submit(type1.getText().toString(), feibiao_jiage
                            .getText().toString(), count1.getText()
                            .toString());
                    // Mirrors the entered quantity into the second leg's read-only view. That view
                    // is where submit2 takes its count from.
                    count2.setText(count1.getText().toString());
                    submit2(type2.getText().toString(), feibiao_jiage2
                                    .getText().toString(),count2.getText()
                            .toString());
                } else
                    T.showShort(this, "交易已经完成，请在【我的持仓】里查看");
                break;

            // The back id is wired up by the base class title bar set in initView.
            case R.id.back:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * The intent extras are read before setContentView. The code and name are fixed here rather
     * than taken from the intent, and both must be set before initView copies them into the
     * labels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        xianjin = getIntent().getStringExtra("XIANJIN");
        baozhengjin = getIntent().getStringExtra("BAOZHENG");
        price = getIntent().getStringExtra("PRICE");

        this.code = "510300";
        this.name = "300ETF";
        setContentView(R.layout.rzrq_celue_detail);

        initView(this);
        initData();
    }

    /**
     * Ends the analytics page "NonstandardScreen" that onResume started, so every resume is paired
     * with a pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NonstandardScreen");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NonstandardScreen");
        MobclickAgent.onResume(this);
    }

}
