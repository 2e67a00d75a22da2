/*
 * Shows one stock's trading screen: a header built from a cached quote, the user's holding figures
 * loaded through appContext, and a Transaction_Stock_Fragment in the container. onCreate reads the
 * extras first because initView uses title and code. It then places the fragment and sets the
 * header title with the formatted code. If ACache holds a Stock_ObjResult under that code,
 * StockDetail fills the price, change and market-state views. The holding request is asynchronous,
 * and its listener fills the holding, cost and profit views once it fires.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.app.ACache;
import com.calmevel.asynctask.api.UserApiChiCangObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjResult;
import com.calmevel.asynctask.type.User_ObjChi;
import com.calmevel.asynctask.type.User_Objchicang;
import com.calmevel.fragment.transaction.Transaction_Stock_Fragment;
import com.calmevel.util.DataUtils;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.sina.SinaDataStock;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;

/**
 * Transaction_Activity
 * <p>
 * 一只股票的交易界面
 */
public class Transaction_Activity extends Base_Activity {
    private Fragment fragment;
    private ImageView detail_weather_iv;
    private TextView mystock_tv_kaipan;
    private TextView mystock_tv_weather;
    private TextView detail_price;
    private TextView detail_zhangfu;
    private TextView detail_zhangdie;
    private TextView transaction_stock_chicang1;
    private TextView transaction_stock_tanbochengben;
    private TextView transaction_stock_yingli1;
    private String name;
    private String code;
    private String title;
    private int put = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        title = intent.getStringExtra("TITLE");
        put = intent.getIntExtra("put", 1);
        setContentView(R.layout.activity_transaction);
        name = intent.getStringExtra("STOCKNAME");
        code = intent.getStringExtra("STOCKCODE");
        // title must be read before this call for the header, and code for the holding request
        // made inside initView.
        initView(this);
        fragment = new Transaction_Stock_Fragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.tanbo_container_framelayout, fragment)
                .commit();
        // This two-argument setTitle shows the stock name and the code formatted by SinaDataStock,
        // upper-cased.
        setTitle(name, SinaDataStock.formatNumber(code).toUpperCase());
        ACache mCache = ACache.get(appContext);
        // The cache is keyed by the raw stock code. A miss returns null, and the header views then
        // keep their layout defaults.
        Stock_ObjResult result = (Stock_ObjResult) mCache.getAsObject(code);
        if (result != null) {
            StockDetail(result);
        }
    }

    /**
     * 交易面板最上面的信息
     */
    private void StockDetail(Stock_ObjResult result) {
        Stock_Obj resObj = result.getR1();
        // 记录是否开盘
        String tingpai = resObj.getTingPan();
        // In android.text.format.DateFormat, "hh" is the 12-hour clock with no AM/PM marker, so
        // 14:05 shows as 02:05.
        String systime = DateFormat.format("yyyy-MM-dd hh:mm:ss",
                System.currentTimeMillis()).toString();
        if (!TextUtils.isEmpty(tingpai)) {
            // The status code selects the branch: 0 means open (icon from tianqi), 3 means
            // suspended, and any other number means not open. A non-numeric value throws
            // NumberFormatException.
            int weather = Integer.parseInt(tingpai);
            switch (weather) {
                case 0:
                    String tianqi = resObj.getTianqi();
                    // An empty tianqi leaves tq at 0. Any value outside 1 to 5 leaves the icon and
                    // weather text unchanged but still shows the open status.
                    int tq = 0;
                    if (!TextUtils.isEmpty(tianqi)) {
                        tq = Integer.parseInt(tianqi);
                    }
                    if (tq == 1) {
                        detail_weather_iv.setImageDrawable(getResources()
                                .getDrawable(R.drawable.mystock_twitter_shouyi));
                        mystock_tv_weather.setText("小幅震荡");
                    } else if (tq == 2) {
                        detail_weather_iv.setImageDrawable(getResources()
                                .getDrawable(R.drawable.mystock_amount_son));
                        mystock_tv_weather.setText("小幅上涨");
                    } else if (tq == 4) {
                        detail_weather_iv.setImageDrawable(getResources()
                                .getDrawable(R.drawable.mystock_yuan));
                        mystock_tv_weather.setText("小幅下跌");
                    } else if (tq == 3) {
                        detail_weather_iv.setImageDrawable(getResources()
                                .getDrawable(R.drawable.mystock_twitter_shouyi_riyi));
                        mystock_tv_weather.setText("大幅上涨");
                    } else if (tq == 5) {
                        detail_weather_iv.setImageDrawable(getResources()
                                .getDrawable(R.drawable.mystock_huihuo));
                        mystock_tv_weather.setText("大幅下挫");
                    }
                    mystock_tv_kaipan.setText("已开盘 " + systime);
                    break;
                case 3:
                    detail_weather_iv.setImageDrawable(getResources()
                            .getDrawable(R.drawable.mystock_baofengyu));
                    mystock_tv_weather.setText("　停牌　");
                    mystock_tv_kaipan.setText("停牌 " + systime);
                    break;
                default:
                    mystock_tv_kaipan.setText("未开盘 " + systime);
                    break;
            }
        } else {
            mystock_tv_kaipan.setText("未开盘 " + systime);
        }
        // 涨跌、当前价格、涨跌幅
        String chengbai = resObj.getZhangDie();
        // The sign of the change sets red, green or grey on the price, change and percent views.
        // Positive and zero values get a "+" prefix, and negatives keep their own "-". For
        // example, "0.12" shows "+0.12" in red, "-0.3" shows "-0.3" in green, and "0" shows "+0"
        // in grey. An empty value makes parseFloat throw.
        float isUp = Float.parseFloat(chengbai);
        if (isUp > 0.00) {
            detail_zhangdie.setText("+" + chengbai);
            detail_price.setTextColor(getResources().getColor(R.color.red));
            detail_zhangdie.setTextColor(getResources().getColor(R.color.red));
            detail_zhangfu.setTextColor(getResources().getColor(R.color.red));
        } else if (isUp < 0.00) {
            detail_zhangdie.setText(chengbai);
            detail_price.setTextColor(getResources().getColor(R.color.green));
            detail_zhangdie.setTextColor(getResources()
                    .getColor(R.color.green));
            detail_zhangfu.setTextColor(getResources().getColor(R.color.green));
        } else {
            detail_zhangdie.setText("+" + chengbai);
            detail_price.setTextColor(getResources().getColor(
                    R.color.market_grey));
            detail_zhangdie.setTextColor(getResources().getColor(
                    R.color.market_grey));
            detail_zhangfu.setTextColor(getResources().getColor(
                    R.color.market_grey));
        }
        String dangqian = resObj.getPrice();
        detail_price.setText(dangqian);
        // 保留两位小数
        String zhangfu = resObj.getZhangFu();
        if (!TextUtils.isEmpty(zhangfu)) {
            Float zhangfu1 = Float.parseFloat(zhangfu);
            // The percentage is rounded half-up to two places from the original string, then
            // printed as a float. For example, "1.235" gives "+1.24%", "-0.005" gives "-0.01%",
            // and "1.2" prints "+1.2%" because the float drops the trailing zero. Zero prints
            // "0.0%".
            BigDecimal bg1 = new BigDecimal(zhangfu);
            zhangfu1 = bg1.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            String zhangfu2;
            if (zhangfu1 > 0.00) {
                zhangfu2 = "+" + zhangfu1 + "%";
            } else {
                zhangfu2 = zhangfu1 + "%";
            }
            detail_zhangfu.setText(zhangfu2);
        }
    }

    @Override
    public void initView(Activity view) {
        super.initView(view);
        setTitle(title, false);
        setTitleLeftImageBack();
        detail_weather_iv = (ImageView) view.findViewById(R.id.weather_iv);
        mystock_tv_weather = (TextView) view.findViewById(R.id.mystock_tv_weather);
        mystock_tv_kaipan = (TextView) view
                .findViewById(R.id.mystock_tv_time);
        detail_price = (TextView) view.findViewById(R.id.detail_price);

        detail_zhangfu = (TextView) view.findViewById(R.id.detail_zhangfu);
        detail_zhangdie = (TextView) view.findViewById(R.id.detail_zhangdie);
        transaction_stock_chicang1 = (TextView) view.findViewById(R.id.transaction_stock_chicang1);
        transaction_stock_tanbochengben = (TextView) view.findViewById(R.id.transaction_stock_tanbochengben);
        transaction_stock_yingli1 = (TextView) view.findViewById(R.id.transaction_stock_yingli1);
        // The user id comes from the "com.investors.version_preferences" file under key "id",
        // defaulting to null.
        String userid = PreferenceUtils.getPrefString(this, "com.investors.version_preferences", MODE_PRIVATE, "id", null);
        //获得持仓（盈利，毯薄成本， 盈亏）
        appContext.GetOneStockChicang(userid, code).setDataDownloadListener(new UserApiChiCangObjArrayResultListener() {

            @Override
            public void loadObjArrayResult(User_ObjChi result) {
                // The result arrives after the request completes, so updates are skipped once the
                // activity is finishing.
                if (Transaction_Activity.this == null || Transaction_Activity.this.isFinishing()) {
                    return;
                }
                if (result != null) {
                    User_Objchicang re = result.getR1();
                    re.getXianjin();
                    String chicang = re.getChicang();
                    String chengben = re.getChengbeng();
                    String yingli = re.getYinli();
                    if (!TextUtils.isEmpty(chicang)) {
                        transaction_stock_chicang1.setText(DataUtils.fmtMicrometer(chicang));
                    } else {
                        transaction_stock_chicang1.setText("");
                    }
                    // Cost is shown only when its first character is a digit. Values starting with
                    // '-' or '.' therefore show empty. For example, "1234.567" is rounded half-up
                    // to 1234.57 and then passed to fmtMicrometer after the yuan sign.
                    if (!TextUtils.isEmpty(chengben) && TextUtils.isDigitsOnly(chengben.substring(0, 1).toString())) {
                        BigDecimal bg1 = new BigDecimal(chengben);
                        float cb = bg1.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        transaction_stock_tanbochengben.setText("\uffe5" + DataUtils.fmtMicrometer(cb + ""));
                    } else {
                        transaction_stock_tanbochengben.setText("");
                    }
                    // The profit uses the same digit test, so a loss such as "-50" fails it and
                    // the field is cleared.
                    if (!TextUtils.isEmpty(yingli) && TextUtils.isDigitsOnly(yingli.substring(0, 1).toString())) {
                        BigDecimal bg1 = new BigDecimal(yingli);
                        float yingli1 = bg1.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        transaction_stock_yingli1.setText("\uffe5" + DataUtils.fmtMicrometer(yingli1 + ""));
                    } else {
                        transaction_stock_yingli1.setText("");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Here the back arrow only finishes, which returns to whichever screen started this
            // one.
            case R.id.headLeft:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPause(this);
    }
}
