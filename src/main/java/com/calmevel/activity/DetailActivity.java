/*
 * Shows one stock's detail screen for three markets, chosen by the DETAIL extra: empty for the HS
 * path, "HK" or "US". The screen has a quote header, an intraday chart, scores and strategies, up
 * to three announcements, and buttons that open related screens. onCreate reads the extras,
 * initView binds views and sets per-market visibility, then initData renders any cached detail and
 * announcements from ACache and starts downloads whose listeners are separate DetailActivity$N
 * objects. StockDetail fills the header and starts the chart chain: an initData method per market
 * loads yesterday's points, the matching Yestoday method stores them in listsY and loads today's
 * points, and the Today method draws both series on one scale. onClick dispatches each clickable
 * view by ID; HS announcement rows go through the handler to showDocument.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calmevel.activity.celue.DuiChong_Activity;
import com.calmevel.activity.celue.FeiBiao_Activity;
import com.calmevel.activity.celue.JueDuiShouYi1_Activity;
import com.calmevel.activity.celue.KZYAF_Activity;
import com.calmevel.activity.celue.TO_Activity;
import com.calmevel.activity.celue.TaoLi_Acitivity;
import com.calmevel.activity.celue.ZhongCangGuPiao1_Activity;
import com.calmevel.app.ACache;
import com.calmevel.asynctask.type.FenXiang_Bin;
import com.calmevel.asynctask.type.GongGao_Bin;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayGongGao;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.asynctask.type.Stock_ObjResult;
import com.calmevel.pdf.PdfViewerActivitytwo;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.Util;
import com.calmevel.util.database.DBStockUtil;
import com.calmevel.util.sina.SinaDataStock;
import com.calmevel.view.CurveChartView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the click listener for the views it binds, since initView passes this to each
 * setOnClickListener, and relies on appContext and mPopupDialog inherited from Base_Activity.
 * State moves between callbacks only through fields: code, name and detail from the launching
 * intent, obj from the latest detail result, and listsY from the latest yesterday series.
 */
public class DetailActivity
  extends Base_Activity
{
  /**
   * Keys are matched against the upper-cased text after the last '.' of the URL path, so a "pdf"
   * suffix in any case finds a viewer.
   */
  private static final HashMap<String, Class<? extends Activity>> extensionToActivity = new HashMap<>();
  /**
   * Raw flag strings from the detail result; only the exact text "True" counts as set. Together
   * they decide which panels are visible and which put code the trade button sends, and RZRQ alone
   * gates the margin strategy buttons.
   */
  private String GGQQ;
  private String RZRQ;
  private LinearLayout anquanbianji_ll;
  /**
   * Forwarded unchanged as the BAOZHENG extra by the margin strategy button.
   */
  String baozhengjin;
  private LinearLayout caiwuzhishu_ll;
  /**
   * Strategy indexes from the detail result. Values 1 to 8 pick an icon, the RZRQ index also picks
   * the strategy screen, and 0 leaves the icon alone and opens no screen.
   */
  private int celveGGQQ;
  private int celveRZRQ;
  /**
   * Starts as "0" so the strategy buttons have a CHICANG value to send even before anything else
   * assigns this field.
   */
  String chicang = "0";
  /**
   * Stock code from the CODE extra, and the base of every ACache key used here: the bare code for
   * the detail, plus "GongGao", "YESTODAY" or "TODAY" for the other results.
   */
  String code;
  private CurveChartView curvechartview;
  /**
   * Market selector from the DETAIL extra: null or empty takes the HS branches, while "HK" and
   * "US" take their own. Any other value matches no branch, so initData starts no requests and
   * StockDetail only hides the progress bar.
   */
  String detail;
  private TextView detail_anquanbianji;
  private TextView detail_caifujiankang;
  private TextView detail_celv;
  private TextView detail_celv2;
  private TextView detail_celv_name;
  private TextView detail_celv_name2;
  private TextView detail_chengjiao_value;
  private TextView detail_fengxianzhishu;
  private TextView detail_gengduo_gonggao;
  private LinearLayout detail_ggqq;
  private TextView detail_ggqq_relizhishu;
  private TextView detail_jinkai_value;
  private TextView detail_price;
  private LinearLayout detail_rzrq;
  private LinearLayout detail_rzrqAAA;
  private LinearLayout detail_rzrqAAA2;
  private LinearLayout detail_rzrq_rd;
  private TextView detail_rzrq_relizhishu;
  private ImageView detail_weather_iv;
  private TextView detail_zhangdie;
  private TextView detail_zhangfu;
  private TextView detail_zuoshou_value;
  private TextView detailstock_ggqq;
  private RelativeLayout detailstock_ggqq_rl;
  private RelativeLayout detailstock_gupiao_rl;
  private TextView detailstock_rzrq;
  private RelativeLayout detailstock_rzrq_rl;
  private TextView detailstock_stock;
  private ProgressBar detial_progressbar;
  private LinearLayout duoyu;
  private LinearLayout duoyu2;
  /**
   * Signed change parsed from the detail result. It picks the header colors and is handed to the
   * chart with today's series, and stays 0 until StockDetail runs.
   */
  private float changeValue;
  private LinearLayout fengxiandengji_ll;
  String fujianurl;
  private TextView fuzhai;
  FenXiang_Bin fxb;
  private TextView gengduogonggao;
  private GongGao_Bin ggb;
  private GongGao_Bin ggb2;
  private GongGao_Bin ggb3;
  private ImageView ggqq_celue;
  private Button ggqqjisuanqi;
  private LinearLayout gonggao_pdf;
  private TextView gonggao_stock1;
  private TextView gonggao_stock2;
  private TextView gonggao_stock3;
  private TextView gonggao_stock_content1;
  private TextView gonggao_stock_content2;
  private TextView gonggao_stock_content3;
  private TextView gonggao_stock_date1;
  private TextView gonggao_stock_date2;
  private TextView gonggao_stock_date3;
  private LinearLayout gupiao_rzrq_ggqq_ll;
  private LinearLayout hk_fuzhai;
  private LinearLayout hk_liudongxing;
  private LinearLayout hk_yinglinengli;
  private LinearLayout hk_yunyingnengli;
  private LinearLayout jinricelv;
  private LinearLayout jinricelv2;
  private TextView liudongxing;
  private LinearLayout meigushiyinglv;
  private TextView meigushouyi;
  private LinearLayout mgmeigushouyi;
  TextView mystock_tv_guanzhu;
  private TextView mystock_tv_kaipan;
  private TextView mystock_tv_weather;
  String name;
  /**
   * Latest detail record; null until StockDetail runs, which is why the trade and strategy-detail
   * cases check it before reading the price.
   */
  private Stock_Obj obj;
  private TextView pdf1;
  private TextView pdf2;
  private TextView pdf3;
  /**
   * Price text from the last detail result, sent as PRICE by the margin strategy button.
   */
  private String price;
  private ImageView rzrq_celue;
  private Button rzrqjisuanqi;
  private LinearLayout shichangzongheng_ll;
  private TextView shiyinglv;
  private RelativeLayout sina_view;
  private ImageView stock_detail_shuxian;
  private ImageView stock_detail_xuxian;
  private LinearLayout stock_hk_ll;
  private LinearLayout stock_hs_ll;
  private ImageView stock_remind;
  private ImageView stock_share;
  private LinearLayout stock_us_ll;
  private LinearLayout tianjiajiaoyi_ll;
  /**
   * Last toast made by showToast, kept so the next call can cancel it instead of letting messages
   * queue up.
   */
  private Toast toast;
  private LinearLayout wugonggao;
  private TextView yinglinengli;
  private TextView yunyingnengli;
  private TextView zhouzuidi;
  private TextView zhouzuigao;
  private LinearLayout zuidi;
  private LinearLayout zuigao;
  /**
   * Umeng share service. onClick strips several platforms from its config on every click, and the
   * share case opens its panel.
   */
  final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
  /**
   * Yesterday's price points, stored by the three Yestoday methods. The Today methods read its
   * size first, so they must run only after one of those has stored a list.
   */
  private List<Stock_Obj> listsY = null;
  /**
   * URLs opened by the three announcement rows. StockGongGao overwrites each one only for the rows
   * it fills, so a row it hides keeps whatever URL it held before.
   */
  String pdfurl = "http://file.finance.sina.com.cn/211.154.219.97:9494/MRGG/CNSESH_STOCK/2014/2014-8/2014-08-20/1479449.PDF";
  private String pdfurl2 = "http://file.finance.sina.com.cn/211.154.219.97:9494/MRGG/CNSESH_STOCK/2014/2014-8/2014-08-20/1479449.PDF";
  private String pdfurl3 = "http://file.finance.sina.com.cn/211.154.219.97:9494/MRGG/CNSESH_STOCK/2014/2014-8/2014-08-20/1479449.PDF";
  String xianjin;
  private int localImage = 2130837665;
  /**
   * Set from the detail result's TingPan string: 0 shows the open state and allows remind and
   * trade, 3 shows the halted state, and any other value shows the not-open label. It keeps its
   * last value when that string is empty, and starts at 0.
   */
  private int tradingStatus = 0;
  /**
   * Created with the default constructor while the activity is built, so it is tied to that
   * thread's looper. Messages sent from onClick run showDocument later on that same thread, after
   * the click call returns.
   */
  Handler handler = new Handler()
  {
    @Override
    public void handleMessage(Message message)
    {
      // 100: open the announcement document whose URL is carried in obj
      if (message.what == 100)
      {
        DetailActivity.this.showDocument(Uri.parse((String) message.obj));
      }
    }
  };
  
  static
  {
    extensionToActivity.put("PDF", PdfViewerActivitytwo.class);
  }
  
  /**
   * Draws the HK intraday chart from yesterday's points in listsY and today's points in result.
   * With fewer than two points today, only yesterday's line is drawn. Otherwise the axis width
   * totalPoints comes from the sampling interval, or from the sample count near the close, and
   * both series share one vertical scale. An empty listsY draws nothing.
   */
  final void HKStockToday(Stock_ObjArrayResult result)
  {
    int yesterdaySize = this.listsY.size();
    if (yesterdaySize != 0)
    {
      float[] yesterdayPrices = new float[yesterdaySize];
      // Min and max start from the first point so they stay inside the data range. For example,
      // points 10.2, 10.5, 10.1 give max 10.5 on the second step and min 10.1 on the third.
      float yesterdayMax = this.listsY.get(0).getCurrentPrice();
      float yesterdayMin = this.listsY.get(0).getCurrentPrice();
      Iterator<Stock_Obj> iterator = this.listsY.iterator();
      int index = 0;
      while (iterator.hasNext())
      {
        yesterdayPrices[index] = iterator.next().getCurrentPrice();
        if (yesterdayMin > yesterdayPrices[index])
        {
          yesterdayMin = yesterdayPrices[index];
        }
        else if (yesterdayMax < yesterdayPrices[index])
        {
          yesterdayMax = yesterdayPrices[index];
        }
        index++;
      }
      List<Stock_Obj> todayList = result.getR1();
      int todaySize = todayList.size();
      // Default axis width. It survives only when the first two samples share a timestamp, so no
      // interval can be computed, and there are at most 80 samples.
      int totalPoints = 80;
      // With zero or one sample today there is no interval to measure, so the chart shows
      // yesterday alone and returns before any time parsing.
      if (todaySize < 2)
      {
        this.curvechartview.setData(yesterdayPrices, yesterdaySize, yesterdayMax, yesterdayMin);
        this.curvechartview.invalidate();
        return;
      }
      // The last sample's time decides whether the session counts as closed. A push time whose
      // part after the space is 15:57:00 splits to hour "15" and minute 57; an empty minute part
      // counts as 0.
      String pushTime = todayList.get(todayList.size() - 1).getPushTime();
      String hour = pushTime.split(" ")[1].split(":")[0].toString();
      String minuteText = pushTime.split(" ")[1].split(":")[1].toString();
      int minute;
      if (!TextUtils.isEmpty(minuteText)) {
        minute = Integer.parseInt(minuteText);
      } else {
        minute = 0;
      }
      // Inside minutes 55 to 59 of hour 15, the axis is exactly as wide as the data, so the line
      // ends at the right edge.
      if (TextUtils.equals(hour, "15") && minute <= 59 && minute >= 55)
      {
        totalPoints = todaySize;
      }
      else if (todaySize >= 2)
      {
        String firstTime = todayList.get(0).getPushTime();
        String secondTime = todayList.get(1).getPushTime();
        // Date.parse gives milliseconds for each push time, and the gap between the first two
        // samples is taken as the interval for the whole day. Example: samples one minute apart
        // give 60000 ms, and 14400000 / 60000 = 240 points.
        long firstMillis = Date.parse(firstTime);
        long interval = Date.parse(secondTime) - firstMillis;
        // points in a 4-hour session at the current sampling interval
        if (interval != 0L) {
          totalPoints = (int) (14400000L / interval);
        }
        // Raising the width to the sample count keeps every sample. For example, 300 samples
        // against a computed 240 gives a width of 300.
        if (totalPoints < todaySize) {
          totalPoints = todaySize;
        }
      }
      // Slots after the last sample stay 0.0. setDataNow receives both todaySize and totalPoints,
      // so it gets the filled count as well as the full width.
      float[] todayPrices = new float[totalPoints];
      float max = todayList.get(0).getCurrentPrice();
      float min = todayList.get(0).getCurrentPrice();
      int todayIndex = 0;
      for (Stock_Obj stock : todayList)
      {
        if (todayIndex < totalPoints)
        {
          todayPrices[todayIndex] = stock.getCurrentPrice();
          if (min > todayPrices[todayIndex])
          {
            min = todayPrices[todayIndex];
          }
          else if (max < todayPrices[todayIndex])
          {
            max = todayPrices[todayIndex];
          }
        }
        todayIndex++;
      }
      // Today's range is widened with yesterday's so both lines share one vertical scale. Example:
      // yesterday 9.8 to 10.6 and today 10.0 to 10.4 give 9.8 to 10.6 for both setData calls.
      if (yesterdayMax > max) {
        max = yesterdayMax;
      }
      if (!(yesterdayMin < min)) {
        yesterdayMin = min;
      }
      this.curvechartview.setData(yesterdayPrices, yesterdaySize, max, yesterdayMin);
      // changeValue from the last StockDetail call goes with the today series. It is 0 if no
      // detail has been rendered yet.
      this.curvechartview.setDataNow(todayPrices, todaySize, max, yesterdayMin, totalPoints, this.changeValue);
      this.curvechartview.invalidate();
      return;
    }
  }
  
  /**
   * Stores the HK yesterday series in listsY, draws at once from any cached today series under
   * code + "TODAY", then requests fresh today data with a DetailActivity$14 listener. listsY must
   * be set first, since HKStockToday reads it.
   */
  final void HKStockYestoday(Stock_ObjArrayResult result)
  {
    this.listsY = result.getR1();
    Stock_ObjArrayResult cached = (Stock_ObjArrayResult)ACache.get(this.appContext).getAsObject(this.code + "TODAY");
    if (cached != null) {
      HKStockToday(cached);
    }
    this.appContext.GetHKStockTodayData(this.code).setDataDownloadListener(new DetailActivity$14(this));
  }
  
  /**
   * Renders one detail result into the header and the market's panel, then starts that market's
   * chart loading. initData calls it with a cached result when one exists. For a DETAIL value that
   * matches no branch, only the common header is filled.
   */
  final void StockDetail(Stock_ObjResult result)
  {
    this.obj = result.getR1();
    String tingPan = this.obj.getTingPan();
    // Today's date as yyyy-MM-dd, appended to the open, halted or not-open label.
    String today = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
    // An empty TingPan string leaves tradingStatus unchanged and shows the not-open label. A
    // non-numeric string makes parseInt throw.
    if (!TextUtils.isEmpty(tingPan))
    {
      this.tradingStatus = Integer.parseInt(tingPan);
      if (this.tradingStatus == 0)
      {
        // Weather codes 1 to 5 each pick a drawable and a label. An empty string counts as 0, and
        // 0 or any other number leaves the previous icon and label in place.
        String tianqi = this.obj.getTianqi();
        int weather;
        if (!TextUtils.isEmpty(tianqi)) {
          weather = Integer.parseInt(tianqi);
        } else {
          weather = 0;
        }
        if (weather == 1)
        {
          this.detail_weather_iv.setImageDrawable(getResources().getDrawable(2130837598));
          this.mystock_tv_weather.setText("小幅震荡");
        }
        else if (weather == 2)
        {
          this.detail_weather_iv.setImageDrawable(getResources().getDrawable(2130837603));
          this.mystock_tv_weather.setText("小幅上涨");
        }
        else if (weather == 3)
        {
          this.detail_weather_iv.setImageDrawable(getResources().getDrawable(2130837595));
          this.mystock_tv_weather.setText("大幅上涨");
        }
        else if (weather == 4)
        {
          this.detail_weather_iv.setImageDrawable(getResources().getDrawable(2130837604));
          this.mystock_tv_weather.setText("小幅下跌");
        }
        else if (weather == 5)
        {
          this.detail_weather_iv.setImageDrawable(getResources().getDrawable(2130837596));
          this.mystock_tv_weather.setText("大幅下挫");
        }
        this.mystock_tv_kaipan.setText("已开盘 " + today);
      }
      else if (this.tradingStatus == 3)
      {
        // Status 3 replaces the weather icon and label and shows the halted date label. The HS
        // chart is not loaded in this state; see the check before initDataHS.
        this.detail_weather_iv.setImageDrawable(getResources().getDrawable(2130837601));
        this.mystock_tv_weather.setText("　停牌　");
        this.mystock_tv_kaipan.setText("停牌 " + today);
      }
      else
      {
        this.mystock_tv_kaipan.setText("未开盘 " + today);
      }
    }
    else
    {
      this.mystock_tv_kaipan.setText("未开盘 " + today);
    }
    String zhangDie = this.obj.getZhangDie();
    // ZhangDie must be numeric, since parseFloat throws on empty or other text. Positive, negative
    // and zero each get their own text color. Zero also switches the two divider views from
    // drawables to a plain background color and, like positive values, shows a "+" prefix, for
    // example "+0.00".
    this.changeValue = Float.parseFloat(zhangDie);
    if (this.changeValue > 0.0F)
    {
      this.detail_zhangdie.setText("+" + zhangDie);
      this.stock_detail_xuxian.setBackgroundDrawable(getResources().getDrawable(2130837819));
      this.stock_detail_shuxian.setBackgroundDrawable(getResources().getDrawable(2130837816));
      this.detail_price.setTextColor(getResources().getColor(2131165221));
      this.detail_zhangdie.setTextColor(getResources().getColor(2131165221));
      this.detail_zhangfu.setTextColor(getResources().getColor(2131165221));
    }
    else if (this.changeValue < 0.0F)
    {
      this.detail_zhangdie.setText(zhangDie);
      this.stock_detail_xuxian.setBackgroundDrawable(getResources().getDrawable(2130837819));
      this.stock_detail_shuxian.setBackgroundDrawable(getResources().getDrawable(2130837816));
      this.detail_price.setTextColor(getResources().getColor(2131165222));
      this.detail_zhangdie.setTextColor(getResources().getColor(2131165222));
      this.detail_zhangfu.setTextColor(getResources().getColor(2131165222));
    }
    else
    {
      this.detail_zhangdie.setText("+" + zhangDie);
      this.stock_detail_xuxian.setBackgroundColor(getResources().getColor(2131165229));
      this.stock_detail_shuxian.setBackgroundColor(getResources().getColor(2131165229));
      this.detail_price.setTextColor(getResources().getColor(2131165219));
      this.detail_zhangdie.setTextColor(getResources().getColor(2131165219));
      this.detail_zhangfu.setTextColor(getResources().getColor(2131165219));
    }
    String yestodayClose = this.obj.getYestodayClose();
    String todayOpen = this.obj.getTodayOpen();
    // VolAmount is divided by 1,000,000 and rounded half up (rounding mode 4) to two places.
    // Example: "12345678" gives 12.345678, rounded to 12.35 and shown as "12.35万手".
    float volume = Float.parseFloat(this.obj.getVolAmount()) / 1000000.0F;
    float roundedVolume = new BigDecimal(volume).setScale(2, 4).floatValue();
    String volumeText = roundedVolume + "万手";
    this.detail_zuoshou_value.setText(yestodayClose);
    this.detail_jinkai_value.setText(todayOpen);
    this.detail_chengjiao_value.setText(volumeText);
    // Kept in a field as well as shown, because the margin strategy button sends this text as
    // PRICE.
    this.price = this.obj.getPrice();
    this.detail_price.setText(this.price);
    String zhangFu = this.obj.getZhangFu();
    if (!TextUtils.isEmpty(zhangFu))
    {
      Float.parseFloat(zhangFu);
      // Rounded half up to two places, with a "+" only when positive. Example: "1.235" gives 1.24
      // and "+1.24%", while "-0.5" gives "-0.5%", because float-to-string drops trailing zeros. An
      // empty ZhangFu leaves the previous text.
      float roundedZhangFu = new BigDecimal(zhangFu).setScale(2, 4).floatValue();
      String zhangFuText = roundedZhangFu > 0.0F ? "+" + roundedZhangFu + "%" : roundedZhangFu + "%";
      this.detail_zhangfu.setText(zhangFuText);
    }
    // Scores, strategies and flags below are filled only on the HS path. HK and US fill their own
    // four fields instead.
    if (TextUtils.isEmpty(this.detail))
    {
      // The health score is shown in 10-point buckets, using the bucket's lower bound as text. For
      // example, 86.5 shows "80分", and anything below 60 shows "50分".
      float health = Float.parseFloat(this.obj.getCaiWuJianKang());
      if (health >= 90.0F)
      {
        this.detail_caifujiankang.setText("90分");
        this.detail_caifujiankang.setTextColor(getResources().getColor(2131165267));
      }
      else if ((health >= 80.0F) && (health < 90.0F))
      {
        this.detail_caifujiankang.setText("80分");
        this.detail_caifujiankang.setTextColor(getResources().getColor(2131165267));
      }
      else if ((health >= 70.0F) && (health < 80.0F))
      {
        this.detail_caifujiankang.setText("70分");
        this.detail_caifujiankang.setTextColor(getResources().getColor(2131165269));
      }
      else if ((health >= 60.0F) && (health < 70.0F))
      {
        this.detail_caifujiankang.setText("60分");
        this.detail_caifujiankang.setTextColor(getResources().getColor(2131165270));
      }
      else if (health < 60.0F)
      {
        this.detail_caifujiankang.setText("50分");
        this.detail_caifujiankang.setTextColor(getResources().getColor(2131165271));
      }
      String anQuanBianJi = this.obj.getAnQuanBianJi();
      // An empty value, or one that parses to 0, is shown as "-"; "0.00" also becomes "-" because
      // it parses to 0.0.
      if (TextUtils.isEmpty(anQuanBianJi)) {
        this.detail_anquanbianji.setText("-");
      } else if (Float.parseFloat(anQuanBianJi) == 0.0F) {
        this.detail_anquanbianji.setText("-");
      } else {
        this.detail_anquanbianji.setText(anQuanBianJi);
      }
      String fengXianZhiShu = this.obj.getFengXianZhiShu();
      // Only the exact text "0" becomes "-", so "0.0" is shown as is, unlike the margin value
      // above.
      if (fengXianZhiShu.equals("0")) {
        this.detail_fengxianzhishu.setText("-");
      } else {
        this.detail_fengxianzhishu.setText(fengXianZhiShu);
      }
      // Both indexes are stored because the string lookups below and the strategy buttons in
      // onClick read them.
      this.celveGGQQ = this.obj.getCelveGGQQ();
      this.celveRZRQ = this.obj.getCelveRZRQ();
      // strategy name and description strings are laid out consecutively by strategy index
      String ggqqName = getResources().getString(2131296296 + this.celveGGQQ);
      String ggqqDescription = getResources().getString(2131296305 + this.celveGGQQ);
      String rzrqName = getResources().getString(2131296314 + this.celveRZRQ);
      String rzrqDescription = getResources().getString(2131296323 + this.celveRZRQ);
      this.detail_celv_name.setText(ggqqName + "策略");
      // GGQQ indexes 1 to 8 have icons. Index 0 or any other value keeps the image that the layout
      // or an earlier call set.
      if (this.celveGGQQ == 1) {
        this.ggqq_celue.setImageDrawable(getResources().getDrawable(2130837629));
      } else if (this.celveGGQQ == 2) {
        this.ggqq_celue.setImageDrawable(getResources().getDrawable(2130837630));
      } else if (this.celveGGQQ == 3) {
        this.ggqq_celue.setImageDrawable(getResources().getDrawable(2130837636));
      } else if (this.celveGGQQ == 4) {
        this.ggqq_celue.setImageDrawable(getResources().getDrawable(2130837635));
      } else if (this.celveGGQQ == 5) {
        this.ggqq_celue.setImageDrawable(getResources().getDrawable(2130837644));
      } else if (this.celveGGQQ == 6) {
        this.ggqq_celue.setImageDrawable(getResources().getDrawable(2130837643));
      } else if (this.celveGGQQ == 7) {
        this.ggqq_celue.setImageDrawable(getResources().getDrawable(2130837642));
      } else if (this.celveGGQQ == 8) {
        this.ggqq_celue.setImageDrawable(getResources().getDrawable(2130837641));
      }
      this.detail_celv.setText(ggqqDescription);
      this.detail_celv_name2.setText(rzrqName + "策略");
      this.detail_celv2.setText(rzrqDescription);
      // The RZRQ icons follow the same 1-to-8 scheme, with their own drawables.
      if (this.celveRZRQ == 1) {
        this.rzrq_celue.setImageDrawable(getResources().getDrawable(2130837777));
      } else if (this.celveRZRQ == 2) {
        this.rzrq_celue.setImageDrawable(getResources().getDrawable(2130837766));
      } else if (this.celveRZRQ == 3) {
        this.rzrq_celue.setImageDrawable(getResources().getDrawable(2130837770));
      } else if (this.celveRZRQ == 4) {
        this.rzrq_celue.setImageDrawable(getResources().getDrawable(2130837779));
      } else if (this.celveRZRQ == 5) {
        this.rzrq_celue.setImageDrawable(getResources().getDrawable(2130837767));
      } else if (this.celveRZRQ == 6) {
        this.rzrq_celue.setImageDrawable(getResources().getDrawable(2130837768));
      } else if (this.celveRZRQ == 7) {
        this.rzrq_celue.setImageDrawable(getResources().getDrawable(2130837771));
      } else if (this.celveRZRQ == 8) {
        this.rzrq_celue.setImageDrawable(getResources().getDrawable(2130837761));
      }
      this.RZRQ = this.obj.getIsRZRQ();
      this.GGQQ = this.obj.getIsGGQQ();
      // Each flag shows or hides its own views, and the shared container below is hidden only when
      // neither flag is "True".
      if (TextUtils.equals(this.GGQQ, "True"))
      {
        this.detail_ggqq.setVisibility(View.VISIBLE);
        this.detailstock_ggqq.setVisibility(View.VISIBLE);
      }
      else
      {
        this.detail_ggqq.setVisibility(View.GONE);
        this.detailstock_ggqq.setVisibility(View.GONE);
      }
      if (TextUtils.equals(this.RZRQ, "True"))
      {
        this.detail_rzrq.setVisibility(View.VISIBLE);
        this.detail_rzrq_rd.setVisibility(View.VISIBLE);
        this.detailstock_rzrq.setVisibility(View.VISIBLE);
      }
      else
      {
        this.detail_rzrq.setVisibility(View.GONE);
        this.detail_rzrq_rd.setVisibility(View.GONE);
        this.detailstock_rzrq.setVisibility(View.GONE);
      }
      if ((!TextUtils.equals(this.RZRQ, "True")) && (!TextUtils.equals(this.GGQQ, "True"))) {
        this.gupiao_rzrq_ggqq_ll.setVisibility(View.GONE);
      } else {
        this.gupiao_rzrq_ggqq_ll.setVisibility(View.VISIBLE);
      }
      // Both heat values are shown with a degree sign appended, for example "35" becomes "35°".
      String rzrqReliZhiShu = this.obj.getRZRQReliZhiShu();
      this.detail_rzrq_relizhishu.setText(rzrqReliZhiShu + "°");
      String ggqqReliZhiShu = this.obj.getGGQQReliZhiShu();
      this.detail_ggqq_relizhishu.setText(ggqqReliZhiShu + "°");
      // The HS chart loads only when the status is not 3, while HK and US load their charts
      // without a status check.
      if (this.tradingStatus != 3) {
        initDataHS();
      }
    }
    else if (TextUtils.equals(this.detail, "HK"))
    {
      // HK shows four text fields straight from the result, without parsing or formatting them.
      this.liudongxing.setText(this.obj.getLiuDongXing());
      this.fuzhai.setText(this.obj.getFuZhai());
      this.yunyingnengli.setText(this.obj.getYunYinNengLi());
      this.yinglinengli.setText(this.obj.getYinLiNengLi());
      initDataHK();
    }
    else if (TextUtils.equals(this.detail, "US"))
    {
      this.zhouzuigao.setText(this.obj.getHigh());
      this.zhouzuidi.setText(this.obj.getLow());
      this.shiyinglv.setText(this.obj.getShiYinLv());
      this.meigushouyi.setText(this.obj.getMeiGuShouYi());
      initDataUS();
    }
    // Hidden after every branch, including a DETAIL value that matches none of them.
    this.detial_progressbar.setVisibility(View.GONE);
  }
  
  /**
   * Fills up to three announcement rows from the result list: row one is gonggao_pdf, and rows two
   * and three are duoyu and duoyu2. Each filled row shows name(code), title and publication date,
   * and stores its detail URL for the click cases. Any other count, including more than three,
   * takes the same path as an empty list and shows only the empty-state view.
   */
  final void StockGongGao(Stock_ObjArrayGongGao gongGao)
  {
    if (gongGao.getR1().size() == 0)
    {
      this.wugonggao.setVisibility(View.VISIBLE);
      this.gonggao_pdf.setVisibility(View.GONE);
      this.duoyu.setVisibility(View.GONE);
      this.duoyu2.setVisibility(View.GONE);
    }
    else if (gongGao.getR1().size() == 2)
    {
      this.duoyu2.setVisibility(View.GONE);
      this.wugonggao.setVisibility(View.GONE);
      this.gonggao_pdf.setVisibility(View.VISIBLE);
      this.duoyu.setVisibility(View.VISIBLE);
      this.ggb = ((GongGao_Bin)gongGao.getR1().get(0));
      // The row label is the name followed by the code in parentheses, for example a code of
      // 600000 gives "name(600000)".
      this.gonggao_stock1.setText(this.ggb.getName() + "(" + this.ggb.getCode() + ")");
      this.gonggao_stock_content1.setText(this.ggb.getTitle());
      this.gonggao_stock_date1.setText(this.ggb.getPubDate());
      this.pdfurl = this.ggb.getDetailUrl();
      this.ggb2 = ((GongGao_Bin)gongGao.getR1().get(1));
      this.gonggao_stock2.setText(this.ggb2.getName() + "(" + this.ggb2.getCode() + ")");
      this.gonggao_stock_content2.setText(this.ggb2.getTitle());
      this.gonggao_stock_date2.setText(this.ggb2.getPubDate());
      this.pdfurl2 = this.ggb2.getDetailUrl();
    }
    else if (gongGao.getR1().size() == 1)
    {
      this.wugonggao.setVisibility(View.GONE);
      this.gonggao_pdf.setVisibility(View.VISIBLE);
      this.duoyu2.setVisibility(View.GONE);
      this.duoyu.setVisibility(View.GONE);
      this.ggb = ((GongGao_Bin)gongGao.getR1().get(0));
      this.gonggao_stock1.setText(this.ggb.getName() + "(" + this.ggb.getCode() + ")");
      this.gonggao_stock_content1.setText(this.ggb.getTitle());
      this.gonggao_stock_date1.setText(this.ggb.getPubDate());
      this.pdfurl = this.ggb.getDetailUrl();
    }
    else if (gongGao.getR1().size() == 3)
    {
      this.wugonggao.setVisibility(View.GONE);
      this.gonggao_pdf.setVisibility(View.VISIBLE);
      this.duoyu.setVisibility(View.VISIBLE);
      this.duoyu2.setVisibility(View.VISIBLE);
      this.ggb = ((GongGao_Bin)gongGao.getR1().get(0));
      this.gonggao_stock1.setText(this.ggb.getName() + "(" + this.ggb.getCode() + ")");
      this.gonggao_stock_content1.setText(this.ggb.getTitle());
      this.gonggao_stock_date1.setText(this.ggb.getPubDate());
      this.pdfurl = this.ggb.getDetailUrl();
      this.ggb2 = ((GongGao_Bin)gongGao.getR1().get(1));
      this.gonggao_stock2.setText(this.ggb2.getName() + "(" + this.ggb2.getCode() + ")");
      this.gonggao_stock_content2.setText(this.ggb2.getTitle());
      this.gonggao_stock_date2.setText(this.ggb2.getPubDate());
      this.pdfurl2 = this.ggb2.getDetailUrl();
      this.ggb3 = ((GongGao_Bin)gongGao.getR1().get(2));
      this.gonggao_stock3.setText(this.ggb3.getName() + "(" + this.ggb3.getCode() + ")");
      this.gonggao_stock_content3.setText(this.ggb3.getTitle());
      this.gonggao_stock_date3.setText(this.ggb3.getPubDate());
      this.pdfurl3 = this.ggb3.getDetailUrl();
    }
    else
    {
      this.wugonggao.setVisibility(View.VISIBLE);
      this.duoyu.setVisibility(View.GONE);
      this.gonggao_pdf.setVisibility(View.GONE);
      this.duoyu2.setVisibility(View.GONE);
    }
  }
  
  /**
   * HS version of the chart step. It matches HKStockToday, except that any last sample in hour 15
   * ends the session and the computed width is not raised to the sample count.
   */
  final void StockToday(Stock_ObjArrayResult result)
  {
    int yesterdaySize = this.listsY.size();
    if (yesterdaySize != 0)
    {
      float[] yesterdayPrices = new float[yesterdaySize];
      float yesterdayMax = this.listsY.get(0).getCurrentPrice();
      float yesterdayMin = this.listsY.get(0).getCurrentPrice();
      Iterator<Stock_Obj> iterator = this.listsY.iterator();
      int index = 0;
      while (iterator.hasNext())
      {
        yesterdayPrices[index] = iterator.next().getCurrentPrice();
        if (yesterdayMin > yesterdayPrices[index])
        {
          yesterdayMin = yesterdayPrices[index];
        }
        else if (yesterdayMax < yesterdayPrices[index])
        {
          yesterdayMax = yesterdayPrices[index];
        }
        index++;
      }
      List<Stock_Obj> todayList = result.getR1();
      int todaySize = todayList.size();
      int totalPoints = 80;
      if (todaySize < 2)
      {
        this.curvechartview.setData(yesterdayPrices, yesterdaySize, yesterdayMax, yesterdayMin);
        this.curvechartview.invalidate();
        return;
      }
      // Any last sample in hour 15 counts as closed, not just minutes 55 to 59 as on the HK path.
      if (TextUtils.equals(todayList.get(todayList.size() - 1).getPushTime().split(" ")[1].split(":")[0].toString(), "15"))
      {
        totalPoints = todaySize;
      }
      else if (todaySize >= 2)
      {
        String firstTime = todayList.get(0).getPushTime();
        String secondTime = todayList.get(1).getPushTime();
        // Example: samples 30 seconds apart give 30000 ms, and 14400000 / 30000 = 480 points.
        long firstMillis = Date.parse(firstTime);
        long interval = Date.parse(secondTime) - firstMillis;
        // points in a 4-hour session at the current sampling interval
        if (interval != 0L) {
          totalPoints = (int) (14400000L / interval);
        }
      }
      // The width is not raised to todaySize here, so a day with more samples than the computed
      // width keeps only the first totalPoints of them. For example, width 240 with 250 samples
      // leaves out the last 10, and they don't affect min or max either.
      float[] todayPrices = new float[totalPoints];
      float max = todayList.get(0).getCurrentPrice();
      float min = todayList.get(0).getCurrentPrice();
      int todayIndex = 0;
      for (Stock_Obj stock : todayList)
      {
        // This index guard is what keeps extra samples out of the array when the computed width is
        // smaller than the sample count.
        if (todayIndex < totalPoints)
        {
          todayPrices[todayIndex] = stock.getCurrentPrice();
          if (min > todayPrices[todayIndex])
          {
            min = todayPrices[todayIndex];
          }
          else if (max < todayPrices[todayIndex])
          {
            max = todayPrices[todayIndex];
          }
        }
        todayIndex++;
      }
      if (yesterdayMax > max) {
        max = yesterdayMax;
      }
      if (!(yesterdayMin < min)) {
        yesterdayMin = min;
      }
      this.curvechartview.setData(yesterdayPrices, yesterdaySize, max, yesterdayMin);
      this.curvechartview.setDataNow(todayPrices, todaySize, max, yesterdayMin, totalPoints, this.changeValue);
      this.curvechartview.invalidate();
      return;
    }
  }
  
  /**
   * Same order as HKStockYestoday: listsY is stored before the cached today series is drawn, then
   * fresh today data is requested with a DetailActivity$11 listener.
   */
  final void StockYestoday(Stock_ObjArrayResult result)
  {
    this.listsY = result.getR1();
    Stock_ObjArrayResult cached = (Stock_ObjArrayResult)ACache.get(this.appContext).getAsObject(this.code + "TODAY");
    if (cached != null) {
      StockToday(cached);
    }
    this.appContext.GetStockTodayData(this.code).setDataDownloadListener(new DetailActivity$11(this));
  }
  
  /**
   * US version of the chart step. It draws nothing unless yesterday has more than two points. A
   * last sample in hour "4" or "5" counts as a finished session; otherwise the axis is sized for a
   * six-hour session.
   */
  final void USStockToday(Stock_ObjArrayResult result)
  {
    int todayIndex = 0;
    int yesterdaySize = this.listsY.size();
    // Needs at least three yesterday points. With fewer, nothing is drawn at all, not even today's
    // line.
    if ((yesterdaySize != 0) && (yesterdaySize > 2))
    {
      float[] yesterdayPrices = new float[yesterdaySize];
      float yesterdayMax = this.listsY.get(0).getCurrentPrice();
      float yesterdayMin = this.listsY.get(0).getCurrentPrice();
      Iterator<Stock_Obj> iterator = this.listsY.iterator();
      int index = 0;
      while (iterator.hasNext())
      {
        yesterdayPrices[index] = iterator.next().getCurrentPrice();
        if (yesterdayMin > yesterdayPrices[index])
        {
          yesterdayMin = yesterdayPrices[index];
        }
        else if (yesterdayMax < yesterdayPrices[index])
        {
          yesterdayMax = yesterdayPrices[index];
        }
        index++;
      }
      List<Stock_Obj> todayList = result.getR1();
      int todaySize = todayList.size();
      int totalPoints = 80;
      if (todaySize < 2)
      {
        this.curvechartview.setData(yesterdayPrices, yesterdaySize, yesterdayMax, yesterdayMin);
        this.curvechartview.invalidate();
        return;
      }
      String pushTime = todayList.get(todayList.size() - 1).getPushTime();
      String hour = pushTime.split(" ")[1].split(":")[0].toString();
      String minuteText = pushTime.split(" ")[1].split(":")[1].toString();
      if (!TextUtils.isEmpty(minuteText)) {
        Integer.parseInt(minuteText);
      }
      // Hours are compared as text, so only the exact strings "4" and "5" select the
      // closed-session width.
      if ((!TextUtils.equals(hour, "4")) && (!TextUtils.equals(hour, "5")))
      {
        if (todaySize >= 2)
        {
          String firstTime = todayList.get(0).getPushTime();
          String secondTime = todayList.get(1).getPushTime();
          long secondMillis = Date.parse(secondTime);
          // If the first two push-time strings are the same object, the third sample's time is
          // used in place of the second. Example: samples one minute apart give 21600000 / 60000 =
          // 360 points.
          long interval = (firstTime == secondTime ? Date.parse(todayList.get(2).getPushTime()) : secondMillis) - Date.parse(firstTime);
          // points in a 6-hour session at the current sampling interval
          if (interval != 0L) {
            totalPoints = (int) (21600000L / interval);
          }
          // As on the HK path, the width is raised to the sample count so every sample keeps a
          // slot.
          if (totalPoints < todaySize) {
            totalPoints = todaySize;
          }
        }
      }
      else
      {
        totalPoints = todaySize;
      }
      float[] todayPrices = new float[totalPoints];
      float max = todayList.get(0).getCurrentPrice();
      float min = todayList.get(0).getCurrentPrice();
      for (Stock_Obj stock : todayList)
      {
        if (todayIndex < totalPoints)
        {
          todayPrices[todayIndex] = stock.getCurrentPrice();
          if (min > todayPrices[todayIndex])
          {
            min = todayPrices[todayIndex];
          }
          else if (max < todayPrices[todayIndex])
          {
            max = todayPrices[todayIndex];
          }
        }
        todayIndex++;
      }
      // The combined range is written back into the yesterday variables, and both calls receive
      // those. The result is the same union of both days as in the HS and HK versions.
      if (!(yesterdayMax > max)) {
        yesterdayMax = max;
      }
      if (!(yesterdayMin < min)) {
        yesterdayMin = min;
      }
      this.curvechartview.setData(yesterdayPrices, yesterdaySize, yesterdayMax, yesterdayMin);
      this.curvechartview.setDataNow(todayPrices, todaySize, yesterdayMax, yesterdayMin, totalPoints, this.changeValue);
      this.curvechartview.invalidate();
      return;
    }
  }
  
  /**
   * Same order as the other two: listsY first, then the cached today series, then a fresh request
   * with a DetailActivity$15 listener.
   */
  final void USStockYestoday(Stock_ObjArrayResult result)
  {
    this.listsY = result.getR1();
    Stock_ObjArrayResult cached = (Stock_ObjArrayResult)ACache.get(this.appContext).getAsObject(this.code + "TODAY");
    if (cached != null) {
      USStockToday(cached);
    }
    this.appContext.GetUSStockTodayData(this.code).setDataDownloadListener(new DetailActivity$15(this));
  }
  
  /**
   * Opens a local file in whichever app handles its type, with the MIME type from
   * Util.getMIMEType. FLAG_ACTIVITY_NEW_TASK starts the viewer in a new task.
   */
  private void openFile(File file)
  {
    Intent intent = new Intent();
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setAction("android.intent.action.VIEW");
    String mimeType = Util.getMIMEType(file);
    intent.setDataAndType(Uri.fromFile(file), mimeType);
    startActivity(intent);
  }
  
  /**
   * Opens a URI with a VIEW intent. The intent is pinned to an in-app viewer when the path's
   * extension is in extensionToActivity; otherwise the system resolves it.
   */
  final void showDocument(Uri uri)
  {
    Intent intent = new Intent("android.intent.action.VIEW", uri);
    String url = uri.getPath();
    // Example: ".../1479449.PDF" or ".../1479449.pdf" yields "PDF". Other extensions use the system viewer.
    String extension = url.substring(url.lastIndexOf('.') + 1).toUpperCase(Locale.US);
    // A path with no '.' makes lastIndexOf return -1, so the whole path is uppercased, finds no
    // entry and goes to the system viewer.
    Class<? extends Activity> viewer = extensionToActivity.get(extension);
    if (viewer != null) {
      intent.setClass(this, viewer);
    }
    startActivity(intent);
  }
  
  /**
   * Does nothing before the first showToast call.
   */
  public void cancelToast()
  {
    if (this.toast != null) {
      this.toast.cancel();
    }
  }
  
  /**
   * Loads in two phases. Cached detail and announcements are rendered first, so the screen fills
   * without waiting; then the market's detail and announcement requests start if the network is
   * up. With no network only the cached parts appear. onClick calls this again for a refresh.
   */
  @Override
  public void initData()
  {
    super.initData();
    // User ID from preferences, or null when none is stored. It is sent with the chicang request
    // even when null.
    String userId = PreferenceUtils.getPrefString(this.appContext, "com.investors.version_preferences", 0, "id", null);
    if (this.appContext.NetConnect()) {
      this.appContext.GetOneStockChicang(userId, this.code).setDataDownloadListener(new DetailActivity$3(this));
    }
    ACache cache = ACache.get(this.appContext);
    // The detail is cached under the bare code and the announcements under code + "GongGao". A
    // cache miss just skips that part.
    Stock_ObjResult cachedDetail = (Stock_ObjResult)cache.getAsObject(this.code);
    if (cachedDetail != null) {
      StockDetail(cachedDetail);
    }
    Stock_ObjArrayGongGao cachedGongGao = (Stock_ObjArrayGongGao)cache.getAsObject(this.code + "GongGao");
    if (cachedGongGao != null) {
      StockGongGao(cachedGongGao);
    }
    if (this.appContext.NetConnect())
    {
      // Each market pairs its own detail request with its own announcement request, and each is
      // registered with a separate DetailActivity$N listener.
      if (TextUtils.isEmpty(this.detail))
      {
        this.appContext.GetStockDetail2(this.code).setDataDownloadListener(new DetailActivity$4(this));
        this.appContext.GetArrayGongGao(3, 1, this.code).setDataDownloadListener(new DetailActivity$5(this));
      }
      else if (TextUtils.equals(this.detail, "HK"))
      {
        this.appContext.GetHKStockDetail(this.code).setDataDownloadListener(new DetailActivity$6(this));
        this.appContext.GetHKStockGongGaoByStockId(3, 1, this.code).setDataDownloadListener(new DetailActivity$7(this));
      }
      else if (TextUtils.equals(this.detail, "US"))
      {
        this.appContext.GetUSStockDetail(this.code).setDataDownloadListener(new DetailActivity$8(this));
        this.appContext.GetUSStockGongGaoByStockId(3, 1, this.code).setDataDownloadListener(new DetailActivity$9(this));
      }
    }
  }
  
  /**
   * Starts the HK chart chain. Cached yesterday data under code + "YESTODAY" is drawn at once
   * through HKStockYestoday, then fresh yesterday data is requested with a DetailActivity$12
   * listener. initDataHS and initDataUS follow the same steps with their own calls and listeners.
   */
  public void initDataHK()
  {
    Stock_ObjArrayResult cached = (Stock_ObjArrayResult)ACache.get(this.appContext).getAsObject(this.code + "YESTODAY");
    if (cached != null) {
      HKStockYestoday(cached);
    }
    this.appContext.GetHKStockYestodayData(this.code).setDataDownloadListener(new DetailActivity$12(this));
  }
  
  public void initDataHS()
  {
    Stock_ObjArrayResult cached = (Stock_ObjArrayResult)ACache.get(this.appContext).getAsObject(this.code + "YESTODAY");
    if (cached != null) {
      StockYestoday(cached);
    }
    this.appContext.GetStockYestodayData(this.code).setDataDownloadListener(new DetailActivity$10(this));
  }
  
  public void initDataUS()
  {
    Stock_ObjArrayResult cached = (Stock_ObjArrayResult)ACache.get(this.appContext).getAsObject(this.code + "YESTODAY");
    if (cached != null) {
      USStockYestoday(cached);
    }
    this.appContext.GetUSStockYestodayData(this.code).setDataDownloadListener(new DetailActivity$13(this));
  }
  
  /**
   * Binds views by resource ID, sets this activity as their click listener, registers the Umeng
   * share handlers, and applies the per-market title and visibility. Several steps branch on
   * detail and code, so onCreate must read the extras before calling this.
   */
  @Override
  public void initView(Activity activity)
  {
    super.initView(activity);
    this.rzrqjisuanqi = ((Button)activity.findViewById(2131099877));
    this.ggqqjisuanqi = ((Button)activity.findViewById(2131099891));
    this.rzrqjisuanqi.setOnClickListener(this);
    this.ggqqjisuanqi.setOnClickListener(this);
    this.mystock_tv_kaipan = ((TextView)activity.findViewById(2131099786));
    this.gupiao_rzrq_ggqq_ll = ((LinearLayout)activity.findViewById(2131099805));
    this.detailstock_stock = ((TextView)activity.findViewById(2131099806));
    this.detailstock_stock.setOnClickListener(this);
    this.detailstock_rzrq = ((TextView)activity.findViewById(2131099807));
    this.detailstock_rzrq.setOnClickListener(this);
    this.detailstock_ggqq = ((TextView)activity.findViewById(2131099808));
    this.detailstock_ggqq.setOnClickListener(this);
    this.detailstock_gupiao_rl = ((RelativeLayout)activity.findViewById(2131099809));
    this.detailstock_rzrq_rl = ((RelativeLayout)activity.findViewById(2131099876));
    this.detailstock_ggqq_rl = ((RelativeLayout)activity.findViewById(2131099890));
    // Registers share handlers with the Umeng social SDK. The second UMWXHandler is flagged with
    // setToCircle(true) before it is added.
    new UMQQSsoHandler(this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY").addToSocialSDK();
    new QZoneSsoHandler(this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY").addToSocialSDK();
    new UMWXHandler(this, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET").addToSocialSDK();
    UMWXHandler circleHandler = new UMWXHandler(this, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    circleHandler.setToCircle(true);
    circleHandler.addToSocialSDK();
    // Share content is requested only when online; offline shows a network warning toast instead.
    if (this.appContext.NetConnect()) {
      this.appContext.GetShareInfo().setDataDownloadListener(new DetailActivity$2(this));
    } else {
      T.showShort(this, "请检查您的网络");
    }
    if (TextUtils.isEmpty(this.detail))
    {
      // The HS title uses SinaDataStock.formatNumber of the code, uppercased, and shows the
      // strategy container; HK and US hide it.
      setTitle(this.name, SinaDataStock.formatNumber(this.code).toUpperCase());
      this.gupiao_rzrq_ggqq_ll.setVisibility(View.VISIBLE);
    }
    else if (TextUtils.equals(this.detail, "HK"))
    {
      String title = this.code + " (港股通)  ";
      SpannableStringBuilder builder = new SpannableStringBuilder(title);
      // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The image span covers only the last character, one of
      // the two trailing spaces, so the icon sits after the label. setTitle receives the plain
      // string, which drops the span, so the spanned text is also set directly on the title
      // TextView.
      builder.setSpan(new ImageSpan(activity, 2130837829), title.length() - 1, title.length(), 33);
      setTitle(this.name, builder.toString());
      ((TextView)activity.findViewById(2131101092)).setText(builder);
      this.gupiao_rzrq_ggqq_ll.setVisibility(View.GONE);
    }
    else if (TextUtils.equals(this.detail, "US"))
    {
      String title = this.code + " (美股)  ";
      SpannableStringBuilder builder = new SpannableStringBuilder(title);
      builder.setSpan(new ImageSpan(activity, 2130837830), title.length() - 1, title.length(), 33);
      setTitle(this.name, builder.toString());
      ((TextView)activity.findViewById(2131101092)).setText(builder);
      this.gupiao_rzrq_ggqq_ll.setVisibility(View.GONE);
    }
    setTitleLeftImageBack();
    // The follow state comes from the local DBStockUtil for the current user ID and is shown as
    // the label text. onClick later reads that label to choose between following and unfollowing.
    String userId = PreferenceUtils.getPrefString(this.appContext, "com.investors.version_preferences", 0, "id", null);
    DBStockUtil util = new DBStockUtil(this.appContext, userId);
    this.mystock_tv_guanzhu = ((TextView)findViewById(2131099789));
    this.mystock_tv_guanzhu.setOnClickListener(this);
    if (util.searchStockCode(this.code)) {
      this.mystock_tv_guanzhu.setText("已关注");
    } else {
      this.mystock_tv_guanzhu.setText("未关注");
    }
    setTitleRightImageShuaXin();
    this.detail_price = ((TextView)activity.findViewById(2131099783));
    this.detail_zhangfu = ((TextView)activity.findViewById(2131099785));
    this.detail_zhangdie = ((TextView)activity.findViewById(2131099784));
    this.gonggao_stock1 = ((TextView)activity.findViewById(2131099862));
    this.gonggao_stock2 = ((TextView)activity.findViewById(2131099867));
    this.gonggao_stock3 = ((TextView)activity.findViewById(2131099872));
    this.gonggao_stock_date1 = ((TextView)activity.findViewById(2131099863));
    this.gonggao_stock_date2 = ((TextView)activity.findViewById(2131099868));
    this.gonggao_stock_date3 = ((TextView)activity.findViewById(2131099873));
    this.gonggao_stock_content1 = ((TextView)activity.findViewById(2131099864));
    this.gonggao_stock_content2 = ((TextView)activity.findViewById(2131099869));
    this.gonggao_stock_content3 = ((TextView)activity.findViewById(2131099874));
    this.duoyu = ((LinearLayout)activity.findViewById(2131099866));
    this.duoyu.setOnClickListener(this);
    this.duoyu2 = ((LinearLayout)activity.findViewById(2131099871));
    this.duoyu2.setOnClickListener(this);
    this.gonggao_pdf = ((LinearLayout)activity.findViewById(2131099861));
    this.gonggao_pdf.setOnClickListener(this);
    this.wugonggao = ((LinearLayout)activity.findViewById(2131099859));
    this.zuigao = ((LinearLayout)activity.findViewById(2131099842));
    this.zuigao.setOnClickListener(this);
    this.zuidi = ((LinearLayout)activity.findViewById(2131099846));
    this.zuidi.setOnClickListener(this);
    this.meigushiyinglv = ((LinearLayout)activity.findViewById(2131099850));
    this.meigushiyinglv.setOnClickListener(this);
    this.mgmeigushouyi = ((LinearLayout)activity.findViewById(2131099854));
    this.mgmeigushouyi.setOnClickListener(this);
    this.detail_caifujiankang = ((TextView)activity.findViewById(2131099815));
    this.detail_anquanbianji = ((TextView)activity.findViewById(2131099819));
    this.detail_fengxianzhishu = ((TextView)activity.findViewById(2131099823));
    this.detail_rzrq_relizhishu = ((TextView)activity.findViewById(2131099881));
    this.detail_ggqq_relizhishu = ((TextView)activity.findViewById(2131099895));
    this.detail_celv = ((TextView)activity.findViewById(2131099903));
    this.detail_celv_name = ((TextView)activity.findViewById(2131099902));
    this.detail_celv2 = ((TextView)activity.findViewById(2131099889));
    this.detail_celv_name2 = ((TextView)activity.findViewById(2131099888));
    this.rzrq_celue = ((ImageView)activity.findViewById(2131099887));
    this.ggqq_celue = ((ImageView)activity.findViewById(2131099901));
    this.detial_progressbar = ((ProgressBar)activity.findViewById(2131099800));
    this.tianjiajiaoyi_ll = ((LinearLayout)activity.findViewById(2131099905));
    this.tianjiajiaoyi_ll.setOnClickListener(this);
    // The trade entry is shown only on the HS path.
    if (TextUtils.isEmpty(this.detail)) {
      this.tianjiajiaoyi_ll.setVisibility(View.VISIBLE);
    } else if (TextUtils.equals(this.detail, "HK")) {
      this.tianjiajiaoyi_ll.setVisibility(View.GONE);
    } else if (TextUtils.equals(this.detail, "US")) {
      this.tianjiajiaoyi_ll.setVisibility(View.GONE);
    }
    this.stock_detail_shuxian = ((ImageView)activity.findViewById(2131099798));
    this.stock_detail_xuxian = ((ImageView)activity.findViewById(2131099797));
    this.curvechartview = ((CurveChartView)activity.findViewById(2131099738));
    this.detail_zuoshou_value = ((TextView)activity.findViewById(2131099791));
    this.detail_jinkai_value = ((TextView)activity.findViewById(2131099793));
    this.detail_chengjiao_value = ((TextView)activity.findViewById(2131099795));
    this.jinricelv = ((LinearLayout)activity.findViewById(2131099900));
    this.jinricelv.setOnClickListener(this);
    this.jinricelv2 = ((LinearLayout)activity.findViewById(2131099886));
    this.jinricelv2.setOnClickListener(this);
    this.detail_rzrq = ((LinearLayout)activity.findViewById(2131099802));
    this.detail_rzrq.setOnClickListener(this);
    this.detail_ggqq = ((LinearLayout)activity.findViewById(2131099892));
    this.detail_ggqq.setOnClickListener(this);
    this.detail_rzrqAAA2 = ((LinearLayout)activity.findViewById(2131099898));
    this.detail_rzrqAAA2.setOnClickListener(this);
    this.detail_gengduo_gonggao = ((TextView)activity.findViewById(2131099858));
    this.detail_gengduo_gonggao.setOnClickListener(this);
    this.detail_weather_iv = ((ImageView)activity.findViewById(2131099787));
    this.mystock_tv_weather = ((TextView)activity.findViewById(2131099788));
    this.detail_rzrqAAA = ((LinearLayout)activity.findViewById(2131099884));
    this.detail_rzrqAAA.setOnClickListener(this);
    this.sina_view = ((RelativeLayout)activity.findViewById(2131099796));
    this.sina_view.setOnClickListener(this);
    this.caiwuzhishu_ll = ((LinearLayout)activity.findViewById(2131099812));
    this.anquanbianji_ll = ((LinearLayout)activity.findViewById(2131099816));
    this.fengxiandengji_ll = ((LinearLayout)activity.findViewById(2131099820));
    this.detail_rzrq_rd = ((LinearLayout)activity.findViewById(2131099878));
    this.caiwuzhishu_ll.setOnClickListener(this);
    this.anquanbianji_ll.setOnClickListener(this);
    this.fengxiandengji_ll.setOnClickListener(this);
    this.detail_rzrq_rd.setOnClickListener(this);
    this.stock_remind = ((ImageView)activity.findViewById(2131099904));
    this.stock_remind.setOnClickListener(this);
    this.stock_share = ((ImageView)activity.findViewById(2131099908));
    this.stock_share.setOnClickListener(this);
    this.liudongxing = ((TextView)activity.findViewById(2131099828));
    this.fuzhai = ((TextView)activity.findViewById(2131099832));
    this.yunyingnengli = ((TextView)activity.findViewById(2131099836));
    this.yinglinengli = ((TextView)activity.findViewById(2131099840));
    this.zhouzuigao = ((TextView)activity.findViewById(2131099845));
    this.zhouzuidi = ((TextView)activity.findViewById(2131099849));
    this.shiyinglv = ((TextView)activity.findViewById(2131099853));
    this.meigushouyi = ((TextView)activity.findViewById(2131099857));
    this.pdf1 = ((TextView)activity.findViewById(2131099865));
    this.pdf2 = ((TextView)activity.findViewById(2131099870));
    this.pdf3 = ((TextView)activity.findViewById(2131099875));
    this.stock_hs_ll = ((LinearLayout)activity.findViewById(2131099811));
    this.stock_hk_ll = ((LinearLayout)activity.findViewById(2131099824));
    this.stock_us_ll = ((LinearLayout)activity.findViewById(2131099841));
    this.shichangzongheng_ll = ((LinearLayout)activity.findViewById(2131099801));
    // Only the current market's panel is made visible; the others keep the layout's own
    // visibility. On HK and US, each of the three pdf labels gets the same fixed prompt text.
    if (TextUtils.isEmpty(this.detail))
    {
      this.stock_hs_ll.setVisibility(View.VISIBLE);
    }
    else if (TextUtils.equals(this.detail, "HK"))
    {
      this.stock_hk_ll.setVisibility(View.VISIBLE);
      this.pdf1.setText("点击查看详情");
      this.pdf2.setText("点击查看详情");
      this.pdf3.setText("点击查看详情");
    }
    else if (TextUtils.equals(this.detail, "US"))
    {
      this.stock_us_ll.setVisibility(View.VISIBLE);
      this.pdf1.setText("点击查看详情");
      this.pdf2.setText("点击查看详情");
      this.pdf3.setText("点击查看详情");
    }
    this.hk_liudongxing = ((LinearLayout)activity.findViewById(2131099825));
    this.hk_fuzhai = ((LinearLayout)activity.findViewById(2131099829));
    this.hk_yunyingnengli = ((LinearLayout)activity.findViewById(2131099833));
    this.hk_yinglinengli = ((LinearLayout)activity.findViewById(2131099837));
    this.hk_liudongxing.setOnClickListener(this);
    this.hk_fuzhai.setOnClickListener(this);
    this.hk_yunyingnengli.setOnClickListener(this);
    this.hk_yinglinengli.setOnClickListener(this);
  }
  
  @Override
  public void onBackPressed()
  {
    // A showing popup from the base class is closed first, so while it is open Back takes two
    // presses to leave.
    if ((this.mPopupDialog != null) && (this.mPopupDialog.isShowing()))
    {
      this.mPopupDialog.dismiss();
    }
    else
    {
      super.onBackPressed();
    }
  }
  
  /**
   * Dispatches on the clicked view's ID after the base handler runs. Most cases open another
   * screen with extras built from the fields. The follow, strategy, remind and trade cases first
   * check login state, meaning the user ID from preferences, and whether the detail has loaded.
   */
  @Override
  public void onClick(View view)
  {
    super.onClick(view);
    // Runs on every click, before the switch, so the panel opened by the share case never offers
    // these platforms.
    this.mController.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA);
    final String prefString = PreferenceUtils.getPrefString(this.appContext, "com.investors.version_preferences", 0, "id", null);
    switch (view.getId())
    {
    case 2131099789: 
    {
      // The label text is the follow state. "未关注" adds the stock, "已关注" asks for confirmation
      // before removing it, and any other text does nothing.
      String followText = this.mystock_tv_guanzhu.getText().toString();
      if (TextUtils.equals(followText, "未关注"))
      {
        final DBStockUtil util = new DBStockUtil(getApplicationContext(), prefString);
        // With no user ID the stock goes into the local database only. With an ID, the add is sent
        // to the server when online, and the local DBStockUtil is handed to the DetailActivity$16
        // listener.
        if (prefString == null)
        {
          if (util.searchStockCode(this.code))
          {
            T.showShort(this.appContext, "此股票已存在！");
            view.setBackgroundResource(2130837989);
            break;
          }
          // Market type for storage: "1" for the HS path, "2" for HK, "3" for US. An unrecognised
          // DETAIL keeps "1".
          String marketType = "1";
          if (TextUtils.isEmpty(this.detail)) {
            marketType = "1";
          } else if (TextUtils.equals(this.detail, "HK")) {
            marketType = "2";
          } else if (TextUtils.equals(this.detail, "US")) {
            marketType = "3";
          }
          // The new row takes the value from searchMaxOrderIndex as its order index. The label
          // switches to followed right after the insert.
          int maxOrderIndex = util.searchMaxOrderIndex();
          util.addStock(this.code, maxOrderIndex, 0, "NO", "NO", marketType);
          T.showShort(this.appContext, "股票添加成功！");
          this.mystock_tv_guanzhu.setText("已关注");
          break;
        }
        if (util.searchStockCode(this.code))
        {
          T.showShort(this.appContext, "此股票已存在！");
          break;
        }
        // Logged in but offline: nothing is sent and no message is shown.
        if (this.appContext.NetConnect())
        {
          String marketType = "1";
          if (TextUtils.isEmpty(this.detail)) {
            marketType = "1";
          } else if (TextUtils.equals(this.detail, "HK")) {
            marketType = "2";
          } else if (TextUtils.equals(this.detail, "US")) {
            marketType = "3";
          }
          this.appContext.AddMyStocks(prefString, this.code, marketType).setDataDownloadListener(new DetailActivity$16(this, util));
        }
        break;
      }
      if (TextUtils.equals(followText, "已关注"))
      {
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle("title").setMessage("message").create();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The custom layout is installed after show(), because AlertDialog builds its own content
        // when first shown and would replace a layout set earlier. setLayout(-1, -2) then makes
        // the window match the parent's width and wrap its height.
        dialog.show();
        window.setContentView(2130903206);
        Button cancelButton = (Button)window.findViewById(2131100754);
        ((Button)window.findViewById(2131100755)).setOnClickListener(new DetailActivity$17(this, prefString, dialog));
        cancelButton.setOnClickListener(new DetailActivity$18(this, dialog));
        window.setLayout(-1, -2);
      }
      break;
    }
    case 2131099796: 
      // The HS path sends the formatted code, HK and US send the raw code, and DETAIL is passed
      // along either way. Nothing opens while the code is empty.
      if (!TextUtils.isEmpty(this.code))
      {
        Intent intent = new Intent(getApplicationContext(), Sina_View_Activity.class);
        if (TextUtils.isEmpty(this.detail)) {
          intent.putExtra("CODE", SinaDataStock.formatNumber(this.code));
        } else {
          intent.putExtra("CODE", this.code);
        }
        intent.putExtra("DETAIL", this.detail);
        startActivity(intent);
      }
      break;
    case 2131099802: 
    {
      Intent intent = new Intent(getApplicationContext(), LineChartActivity.class);
      intent.putExtra("CODE", this.code);
      intent.putExtra("NAME", this.name);
      startActivity(intent);
      break;
    }
    case 2131099806: 
      // The three tab cases each highlight one tab and clear the other two. One panel is shown and
      // the others are made INVISIBLE, so all three keep their space in the layout.
      this.detailstock_stock.setBackgroundDrawable(getResources().getDrawable(2130837980));
      this.detailstock_stock.setTextColor(getResources().getColor(2131165223));
      this.detailstock_rzrq.setBackgroundDrawable(null);
      this.detailstock_rzrq.setTextColor(getResources().getColor(2131165252));
      this.detailstock_ggqq.setBackgroundDrawable(null);
      this.detailstock_ggqq.setTextColor(getResources().getColor(2131165252));
      this.detailstock_gupiao_rl.setVisibility(View.VISIBLE);
      this.detailstock_rzrq_rl.setVisibility(View.INVISIBLE);
      this.detailstock_ggqq_rl.setVisibility(View.INVISIBLE);
      break;
    case 2131099807: 
      this.detailstock_rzrq.setBackgroundDrawable(getResources().getDrawable(2130837980));
      this.detailstock_stock.setTextColor(getResources().getColor(2131165252));
      this.detailstock_stock.setBackgroundDrawable(null);
      this.detailstock_rzrq.setTextColor(getResources().getColor(2131165223));
      this.detailstock_ggqq.setBackgroundDrawable(null);
      this.detailstock_ggqq.setTextColor(getResources().getColor(2131165252));
      this.detailstock_gupiao_rl.setVisibility(View.INVISIBLE);
      this.detailstock_rzrq_rl.setVisibility(View.VISIBLE);
      this.detailstock_ggqq_rl.setVisibility(View.INVISIBLE);
      break;
    case 2131099808: 
      this.detailstock_ggqq.setBackgroundDrawable(getResources().getDrawable(2130837980));
      this.detailstock_stock.setTextColor(getResources().getColor(2131165252));
      this.detailstock_rzrq.setBackgroundDrawable(null);
      this.detailstock_rzrq.setTextColor(getResources().getColor(2131165252));
      this.detailstock_stock.setBackgroundDrawable(null);
      this.detailstock_ggqq.setTextColor(getResources().getColor(2131165223));
      this.detailstock_gupiao_rl.setVisibility(View.INVISIBLE);
      this.detailstock_rzrq_rl.setVisibility(View.INVISIBLE);
      this.detailstock_ggqq_rl.setVisibility(View.VISIBLE);
      break;
    case 2131099812: 
    {
      // These list cases differ only in the STOCKLISTTITLE text, which is the only extra they
      // send.
      Intent intent = new Intent(getApplicationContext(), DetailStockList_Activity.class);
      intent.putExtra("STOCKLISTTITLE", "财务指数");
      startActivity(intent);
      break;
    }
    case 2131099816: 
    {
      Intent intent = new Intent(getApplicationContext(), DetailStockList_Activity.class);
      intent.putExtra("STOCKLISTTITLE", "安全边际");
      startActivity(intent);
      break;
    }
    case 2131099820: 
    {
      Intent intent = new Intent(getApplicationContext(), DetailStockList_Activity.class);
      intent.putExtra("STOCKLISTTITLE", "风险等级");
      startActivity(intent);
      break;
    }
    case 2131099825: 
    {
      Intent intent = new Intent(getApplicationContext(), DetailStockList_Activity.class);
      intent.putExtra("STOCKLISTTITLE", "流动性");
      startActivity(intent);
      break;
    }
    case 2131099829: 
    {
      Intent intent = new Intent(getApplicationContext(), DetailStockList_Activity.class);
      intent.putExtra("STOCKLISTTITLE", "负债");
      startActivity(intent);
      break;
    }
    case 2131099833: 
    {
      Intent intent = new Intent(getApplicationContext(), DetailStockList_Activity.class);
      intent.putExtra("STOCKLISTTITLE", "运营能力");
      startActivity(intent);
      break;
    }
    case 2131099837: 
    {
      Intent intent = new Intent(getApplicationContext(), DetailStockList_Activity.class);
      intent.putExtra("STOCKLISTTITLE", "盈利能力");
      startActivity(intent);
      break;
    }
    case 2131099842: 
    {
      Intent intent = new Intent(getApplicationContext(), DetailStockList_Activity.class);
      intent.putExtra("STOCKLISTTITLE", "52周最高");
      startActivity(intent);
      break;
    }
    case 2131099846: 
    {
      Intent intent = new Intent(getApplicationContext(), DetailStockList_Activity.class);
      intent.putExtra("STOCKLISTTITLE", "52周最低");
      startActivity(intent);
      break;
    }
    case 2131099850: 
    {
      Intent intent = new Intent(getApplicationContext(), DetailStockList_Activity.class);
      intent.putExtra("STOCKLISTTITLE", "市盈率");
      startActivity(intent);
      break;
    }
    case 2131099854: 
    {
      Intent intent = new Intent(getApplicationContext(), DetailStockList_Activity.class);
      intent.putExtra("STOCKLISTTITLE", "每股收益");
      startActivity(intent);
      break;
    }
    case 2131099858: 
    {
      // The announcement list receives the code and market, so it can load the same market's
      // announcements.
      Intent intent = new Intent(getApplicationContext(), GongGao_ListActivity.class);
      intent.putExtra("CODE", this.code);
      intent.putExtra("DETAIL", this.detail);
      startActivity(intent);
      break;
    }
    case 2131099861: 
      // HS rows open through the handler and showDocument, so a PDF URL reaches the in-app viewer.
      // HK and US rows open a WebViewActivity with the URL and market instead.
      if (TextUtils.isEmpty(this.detail))
      {
        Message message = this.handler.obtainMessage();
        message.what = 100;
        message.obj = this.pdfurl;
        this.handler.sendMessage(message);
        break;
      }
      if (TextUtils.equals(this.detail, "HK"))
      {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("URL", this.pdfurl);
        intent.putExtra("DETAIL", "HK");
        startActivity(intent);
        break;
      }
      if (TextUtils.equals(this.detail, "US"))
      {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("URL", this.pdfurl);
        intent.putExtra("DETAIL", "US");
        startActivity(intent);
      }
      break;
    case 2131099866: 
      if (TextUtils.isEmpty(this.detail))
      {
        Message message = this.handler.obtainMessage();
        message.what = 100;
        message.obj = this.pdfurl2;
        this.handler.sendMessage(message);
        break;
      }
      if (TextUtils.equals(this.detail, "HK"))
      {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("URL", this.pdfurl2);
        intent.putExtra("DETAIL", "HK");
        startActivity(intent);
        break;
      }
      if (TextUtils.equals(this.detail, "US"))
      {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("URL", this.pdfurl2);
        intent.putExtra("DETAIL", "US");
        startActivity(intent);
      }
      break;
    case 2131099871: 
      if (TextUtils.isEmpty(this.detail))
      {
        Message message = this.handler.obtainMessage();
        message.what = 100;
        message.obj = this.pdfurl3;
        this.handler.sendMessage(message);
        break;
      }
      if (TextUtils.equals(this.detail, "HK"))
      {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("URL", this.pdfurl3);
        intent.putExtra("DETAIL", "HK");
        startActivity(intent);
        break;
      }
      if (TextUtils.equals(this.detail, "US"))
      {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("URL", this.pdfurl3);
        intent.putExtra("DETAIL", "US");
        startActivity(intent);
      }
      break;
    case 2131099877: 
      startActivity(new Intent(this, Calculator_Activity.class));
      break;
    case 2131099878: 
    {
      Intent intent = new Intent(getApplicationContext(), DetailStockList_Activity.class);
      intent.putExtra("STOCKLISTTITLE", "融资融券热度排行");
      startActivity(intent);
      break;
    }
    case 2131099884: 
      // Requires the RZRQ flag, a stored user ID and a loaded price; a price label still showing
      // "--" counts as not loaded. Without a user ID it also opens the login screen.
      if (TextUtils.equals(this.RZRQ, "True"))
      {
        String priceText = this.detail_price.getText().toString();
        if (TextUtils.isEmpty(prefString))
        {
          T.showShort(getApplicationContext(), "使用此功能，请先登录！");
          startActivity(new Intent(this, Login_Activity.class));
          break;
        }
        Intent intent = new Intent(getApplicationContext(), Celuetwo_Activity.class);
        if (this.chicang.equals(null))
        {
          T.showShort(getApplicationContext(), "数据正在加载中，请稍等！");
          break;
        }
        if (priceText.equals("--"))
        {
          T.showShort(getApplicationContext(), "数据正在加载中，请稍等！");
          break;
        }
        // Sends the margin, cash, chicang, price, name and code fields as they stand when the
        // click happens.
        intent.putExtra("BAOZHENG", this.baozhengjin);
        intent.putExtra("XIANJIN", this.xianjin);
        intent.putExtra("CHICANG", this.chicang);
        intent.putExtra("PRICE", this.price);
        intent.putExtra("NAME", this.name);
        intent.putExtra("CODE", this.code);
        startActivity(intent);
        break;
      }
      T.showLong(getApplicationContext(), "该股票不是融资融券股票，请选择其他股票！");
      break;
    case 2131099886: 
      if (TextUtils.equals(this.RZRQ, "True"))
      {
        if (TextUtils.isEmpty(prefString))
        {
          T.showShort(getApplicationContext(), "使用此功能，请先登录！");
          startActivity(new Intent(this, Login_Activity.class));
          break;
        }
        if (this.detail_price.getText().toString().equals("--"))
        {
          T.showShort(this, "请等待加载完成");
          break;
        }
        // Each RZRQ index from 1 to 8 has its own screen. The intent starts as TO_Activity, so any
        // nonzero index outside 1 to 8 opens that one, and index 0 opens nothing.
        Intent intent = new Intent(getApplicationContext(), TO_Activity.class);
        if (this.celveRZRQ == 1) {
          intent = new Intent(getApplicationContext(), TO_Activity.class);
        } else if (this.celveRZRQ == 2) {
          intent = new Intent(getApplicationContext(), com.calmevel.activity.celue.DaXinGu_Activity.class);
        } else if (this.celveRZRQ == 3) {
          intent = new Intent(getApplicationContext(), FeiBiao_Activity.class);
        } else if (this.celveRZRQ == 4) {
          intent = new Intent(getApplicationContext(), ZhongCangGuPiao1_Activity.class);
        } else if (this.celveRZRQ == 5) {
          intent = new Intent(getApplicationContext(), DuiChong_Activity.class);
        } else if (this.celveRZRQ == 6) {
          intent = new Intent(getApplicationContext(), TaoLi_Acitivity.class);
        } else if (this.celveRZRQ == 7) {
          intent = new Intent(getApplicationContext(), JueDuiShouYi1_Activity.class);
        } else if (this.celveRZRQ == 8) {
          intent = new Intent(getApplicationContext(), KZYAF_Activity.class);
        }
        intent.putExtra("NAME", this.name);
        intent.putExtra("CODE", this.code);
        intent.putExtra("PRICE", this.obj.getPrice());
        intent.putExtra("CHICANG", this.chicang);
        if (this.celveRZRQ != 0) {
          startActivity(intent);
        }
        break;
      }
      T.showLong(getApplicationContext(), "该股票不是融资融券股票，请选择其他股票！");
      break;
    case 2131099891: 
      startActivity(new Intent(this, Calculator2_Activity.class));
      break;
    case 2131099892: 
    {
      Intent intent = new Intent(this, Option_List_Activity.class);
      // Sends an empty CODE together with the stock name and the QUFEN value "排行".
      intent.putExtra("CODE", "");
      intent.putExtra("NAME", this.name);
      intent.putExtra("QUFEN", "排行");
      startActivity(intent);
      break;
    }
    case 2131099898: 
    {
      // These two strategy cases send the same fixed name and the code "510050", and add the
      // current stock's price only when obj is loaded.
      Intent intent = new Intent(getApplicationContext(), Celue_Activity.class);
      intent.putExtra("NAME", "华夏上证50ETF");
      intent.putExtra("CODE", "510050");
      if (this.obj != null) {
        intent.putExtra("STOCKPRICE", this.obj.getPrice());
      }
      startActivity(intent);
      break;
    }
    case 2131099900: 
    {
      Intent intent = new Intent(getApplicationContext(), Celue_Detail_Activity.class);
      intent.putExtra("NAME", "华夏上证50ETF");
      intent.putExtra("CODE", "510050");
      if (this.obj != null) {
        intent.putExtra("STOCKPRICE", this.obj.getPrice());
      }
      // StockDetail sets this label to a strategy name plus "策略", and removing that suffix gives
      // the TITLE; for example, "X策略" becomes "X". While the label is empty nothing opens.
      String strategyName = this.detail_celv_name.getText().toString();
      if (!TextUtils.isEmpty(strategyName))
      {
        intent.putExtra("TITLE", strategyName.replaceAll("策略", ""));
        startActivity(intent);
      }
      break;
    }
    case 2131099904: 
    {
      String priceText = this.detail_price.getText().toString();
      String zhangFuText = this.detail_zhangfu.getText().toString();
      // Reminders are offered only in status 0. Status 3 and any other status each show their own
      // refusal toast.
      if (this.tradingStatus == 0)
      {
        if (priceText.equals("--"))
        {
          T.showShort(getApplicationContext(), "还没加载完成");
          break;
        }
        // A missing user ID only shows a toast here, without opening the login screen as the
        // strategy cases do.
        if (TextUtils.isEmpty(prefString))
        {
          T.showShort(getApplicationContext(), "使用此功能，请先登录！");
          break;
        }
        if ((!TextUtils.isEmpty(priceText)) && (!TextUtils.isEmpty(zhangFuText)))
        {
          // strip the leading "+" and the trailing "%"
          String zhangFuValue = TextUtils.equals("+", zhangFuText.substring(0, 1).toString()) ? zhangFuText.substring(1, zhangFuText.length() - 1).toString() : zhangFuText.substring(0, zhangFuText.length() - 1).toString();
          // Example: "+1.24%" sends STOCKZD "1.24", and "-0.5%" sends "-0.5".
          Intent intent = new Intent(getApplicationContext(), Remind_Activity.class);
          intent.putExtra("STOCKNAME", this.name);
          intent.putExtra("STOCKCODE", this.code);
          intent.putExtra("STOCKPRICE", priceText);
          intent.putExtra("STOCKZD", zhangFuValue);
          startActivity(intent);
        }
        break;
      }
      if (this.tradingStatus == 3)
      {
        T.showShort(getApplicationContext(), "此股票未开牌！");
        break;
      }
      T.showShort(getApplicationContext(), "此股票已停盘！");
      break;
    }
    case 2131099905: 
      // The login check comes before the loaded check, so a logged-out user sees the login prompt
      // even while data is loading.
      if (TextUtils.isEmpty(prefString))
      {
        T.showShort(getApplicationContext(), "使用此功能，请先登录！");
        break;
      }
      // tradingStatus is 0 until a detail result arrives, so obj is checked first.
      if (this.obj == null)
      {
        T.showShort(getApplicationContext(), "数据正在加载中，请稍等！");
        break;
      }
      if (this.tradingStatus == 0)
      {
        Intent intent = new Intent(getApplicationContext(), Transaction_Activity.class);
        // The put extra encodes the two flags: 3 for both, 2 for RZRQ only, 0 for GGQQ only, and 1
        // for neither. Only the last case also gets a TITLE extra.
        if ((TextUtils.equals(this.GGQQ, "True")) && (TextUtils.equals(this.RZRQ, "True")))
        {
          intent.putExtra("put", 3);
        }
        else if ((!TextUtils.equals(this.GGQQ, "True")) && (!TextUtils.equals(this.RZRQ, "True")))
        {
          intent.putExtra("put", 1);
          intent.putExtra("TITLE", "普通交易");
        }
        else if ((!TextUtils.equals(this.GGQQ, "True")) && (TextUtils.equals(this.RZRQ, "True")))
        {
          intent.putExtra("put", 2);
        }
        else if ((TextUtils.equals(this.GGQQ, "True")) && (!TextUtils.equals(this.RZRQ, "True")))
        {
          intent.putExtra("put", 0);
        }
        intent.putExtra("STOCKNAME", this.name);
        intent.putExtra("STOCKCODE", this.code);
        intent.putExtra("STOCKPRICE", this.obj.getPrice());
        // STOCKZD carries the previous close here, while the remind case sends the percent change
        // under the same key.
        intent.putExtra("STOCKZD", this.obj.getYestodayClose());
        startActivity(intent);
        break;
      }
      if (this.tradingStatus == 3)
      {
        T.showShort(getApplicationContext(), "此股票未开牌，不能交易！");
        break;
      }
      T.showShort(getApplicationContext(), "此股票已停盘，不能交易！");
      break;
    case 2131099908: 
      // Opens the share panel without its second option; the platforms removed at the top of
      // onClick are not offered.
      this.mController.openShare(this, false);
      break;
    case 2131101085: 
      // Re-runs initData, so cached results are shown again before fresh requests start.
      initData();
      break;
    default: 
      break;
    }
  }
  
  @Override
  protected void onCreate(Bundle bundle)
  {
    // The extras must be read before initView, which branches on detail and code. initView must
    // run before initData, because cached results are written straight into the bound views.
    super.onCreate(bundle);
    this.code = getIntent().getStringExtra("CODE");
    this.name = getIntent().getStringExtra("NAME");
    this.detail = getIntent().getStringExtra("DETAIL");
    setContentView(2130903048);
    initView(this);
    initData();
  }
  
  @Override
  protected void onPause()
  {
    super.onPause();
    // Page tracking is paired with onResume under the same page name.
    MobclickAgent.onPageEnd("StockDetailScreen");
    MobclickAgent.onPause(this);
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    MobclickAgent.onPageStart("StockDetailScreen");
    MobclickAgent.onResume(this);
  }
  
  /**
   * Cancels the previous toast before showing the next, so rapid calls replace the message instead
   * of queuing it.
   */
  public void showToast(int resId)
  {
    cancelToast();
    this.toast = Toast.makeText(this, resId, Toast.LENGTH_SHORT);
    this.toast.show();
  }
  
  public void showToast(String text)
  {
    cancelToast();
    this.toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
    this.toast.show();
  }
}
