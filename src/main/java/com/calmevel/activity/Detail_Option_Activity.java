/*
 * Shows the detail screen for one option. It reads the codes, name and price passed in the
 * launching Intent, binds the views, then fills them from cached results at once and from network
 * results when they arrive. Quote data moves through a chain: QqDetail calls initDataQQ, which
 * calls QqYestoday, which leads to QqToday. Each stage reads its cache entry before requesting
 * fresh data, so the chart is drawn only after yesterday's series is stored in listsY. A separate
 * request feeds StockDetail with the score fields. Clicks toggle the follow state in a local
 * database and, when an id is stored, on the server; they also open related screens or open the
 * share panel set up in initView.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmevel.app.ACache;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.api.UserApiFenXiangObjArrayResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.FenXiang_Bin;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.asynctask.type.Stock_ObjResult;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjFenXiang;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;
import com.calmevel.util.sina.SinaDataStock;
import com.calmevel.view.CurveChartView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Uses appContext and the title bar helpers inherited from Base_Activity. Every clickable view
 * registers this activity as its listener, so onClick sorts them out by view id.
 */
public class Detail_Option_Activity extends Base_Activity {

	/**
	 * Plain code from the Intent extra "CODE". It is used for the score request and its cache key,
	 * the share URLs and the extras for the screens opened from here.
	 */
	String code;
	String name;
	private CurveChartView curvechartview;
	private TextView gupiaomingcheng;
	private TextView gupiaodaima;

	private TextView detail_price;
	private TextView detail_zhangfu;
	private TextView detail_zhangdie;
	private TextView detail_caifujiankang;
	private TextView detail_anquanbianji;
	private TextView detail_fengxianzhishu;

	private TextView detail_zuoshou;
	private TextView detail_zuoshou_value;
	private TextView detail_jinkai;
	private TextView detail_jinkai_value;
	private TextView detail_chengjiao;
	private TextView detail_chengjiao_value;

	private LinearLayout chakanzhengguhangqing_linearlayout, gengduogeguqiquancelue_linearlayout, qiquancelue_1,
			qiquancelue_2, qiquancelue_3, qiquancelue_4;
	private ProgressBar detial_progressbar;

	private LinearLayout tianjiajiaoyi_ll; // 添加交易
	private ImageView stock_detail_shuxian, stock_detail_xuxian;
	/**
	 * Parsed from the latest quote. Its sign picks the up, down or flat colors, and the value is
	 * also passed to the chart and the trading screen.
	 */
	private float zhangdieValue;

	private LinearLayout stock_trend_ll;
	private RelativeLayout sina_view;

	private LinearLayout caiwuzhishu_ll;
	private LinearLayout anquanbianji_ll;
	private LinearLayout fengxiandengji_ll;
	TextView mystock_tv_guanzhu;

	private ImageView stock_remind;
	private ImageView stock_share;
	/**
	 * Option code from the "QQCODE" extra. It keys the quote and intraday requests and their cache
	 * entries, and it identifies the follow record in the local database.
	 */
	String qqcode;
	/**
	 * First quote record from QqDetail. It stays null until a quote arrives, which is why the
	 * click handlers check it before reading its price.
	 */
	private Stock_Obj obj;
	/**
	 * Price string from the "XIANJIA" extra. initView rewrites it to two decimals, and this value,
	 * not obj's price, is what the trading screen receives.
	 */
	private String xianjia;

	/**
	 * Filled with share content by initView. onClick trims its platform list and opens its share
	 * panel.
	 */
	final UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	/**
	 * Yesterday's intraday records. QqYestoday sets this before it can reach QqToday, and QqToday
	 * reads it to draw the earlier curve, returning early when it is empty.
	 */
	private List<Stock_Obj> listsY = null;
	FenXiang_Bin fxb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All four extras are read before initView runs, because initView uses qqcode for the
		// follow label and parses xianjia.
		code = getIntent().getStringExtra("CODE");
		name = getIntent().getStringExtra("NAME");
		qqcode = getIntent().getStringExtra("QQCODE");
		xianjia = getIntent().getStringExtra("XIANJIA");
		setContentView(R.layout.option_detail);
		initView(this);
		// initData runs after initView because its cache and network callbacks write into the
		// views bound there.
		initData();

	}
 
	@Override	
	public void initView(Activity activity) {
		super.initView(activity);
		
		// 添加SSO授权支持
		String appId = "YOUR_QQ_APP_ID";
		String appKey = "YOUR_QQ_APP_KEY";
		// Each handler registered here makes that platform available in the share panel opened
		// from stock_share.
		new UMQQSsoHandler(this, appId, appKey).addToSocialSDK();
		new QZoneSsoHandler(this,appId,appKey).addToSocialSDK();
		// @wxid为申请的微信appid
		String wxid = "YOUR_WX_APP_ID";
		String wxkey = "YOUR_WX_APP_SECRET";
		// 添加微信平台
		new UMWXHandler(this, wxid, wxkey).addToSocialSDK();
		// 添加微信朋友圈

		UMWXHandler wxpy = new UMWXHandler(this, wxid, wxkey);
		// The second handler is switched to the circle target before it registers, so WeChat gets
		// two entries: chat and circle.
		wxpy.setToCircle(true);
		wxpy.addToSocialSDK(); 
		// Share content is only requested when a connection exists. Without one, only a toast is
		// shown and no share content is set from this screen.
		if (appContext.NetConnect()) {
			appContext.GetShareInfo().setDataDownloadListener(new UserApiFenXiangObjArrayResultListener() {

				@Override
				public void loadObjArrayResult(User_ObjFenXiang result) {
					if (result != null) {
						// Only the first share record is used. Its message and URL feed every
						// platform below, and each target URL appends the code and type=1, for
						// example url?code=600000&type=1.
						fxb = result.getR1().get(0);
						mController.setShareContent(fxb.getMsg());
						mController.setShareMedia(new UMImage(
								Detail_Option_Activity.this, fxb.getUrl() + "?code="
										+ code + "&type=1"));

						 // Each platform gets its own content object with the title "name code",
						 // and each is added to the controller after the generic text and image.
						 QQShareContent qqShareContent = new QQShareContent();
						 qqShareContent.setShareContent(fxb.getMsg());
						 qqShareContent.setTitle(name + " " +
						 code);
						 qqShareContent.setShareImage(new UMImage(
								Detail_Option_Activity.this, 2130837665));
						 qqShareContent.setTargetUrl(fxb.getUrl() + "?code=" + code
						 + "&type=1");
						 mController.setShareMedia(qqShareContent);
						
						WeiXinShareContent weixinContent = new WeiXinShareContent();
						weixinContent.setShareContent(fxb
								.getMsg());
						weixinContent.setTitle(name + " " + code);
						weixinContent.setTargetUrl(fxb.getUrl() + "?code=" + code
								+ "&type=1");
						weixinContent.setShareImage(new UMImage(
								Detail_Option_Activity.this,
								2130837667));
						mController.setShareMedia(weixinContent);

						CircleShareContent circleMedia = new CircleShareContent();
						circleMedia.setShareContent(fxb
								.getMsg());
						circleMedia.setTitle(name + " " + code);
						circleMedia.setShareImage(new UMImage(
								Detail_Option_Activity.this,
								2130837667));
						circleMedia.setTargetUrl(fxb.getUrl() + "?code=" + code
								+ "&type=1");
						mController.setShareMedia(circleMedia);
					}
				}
			});

		} else {
			T.showShort(this, "请检查您的网络");
		}

		
		setTitleLeftImageBack();
		// The stored id stands for the logged-in state here and in onClick. A null id is passed to
		// DBStockUtil as it is.
		String id = PreferenceUtils
				.getPrefString(appContext, "com.investors.version_preferences", 0, "id", null);
 
		DBStockUtil stockUtil = new DBStockUtil(appContext,id);

		mystock_tv_guanzhu = (TextView) findViewById(R.id.mystock_tv_guanzhu);
		mystock_tv_guanzhu.setOnClickListener(this);
		// The label text doubles as the follow state, since onClick reads it back to decide
		// between adding and removing.
		if (stockUtil.searchStockCode(qqcode)) {
			mystock_tv_guanzhu.setText("已关注");
		} else {
			mystock_tv_guanzhu.setText("未关注");
		}
		setTitleRightImageShuaXin();
		detail_price = (TextView) activity.findViewById(R.id.detail_price);
		// Rounds the launch price half up to two places. "12.3456" becomes 12.35 and is stored
		// back as "12.35"; "12" becomes "12.0" because the value passes through a float.
		BigDecimal p = new BigDecimal(xianjia);
		float price = p.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		xianjia = price + "";
		detail_price.setText(xianjia);
		detail_zhangfu = (TextView) activity.findViewById(R.id.detail_zhangfu);
		detail_zhangdie = (TextView) activity
				.findViewById(R.id.detail_zhangdie);
		detail_caifujiankang = (TextView) activity
				.findViewById(R.id.detail_caifujiankang);
		detail_anquanbianji = (TextView) activity
				.findViewById(R.id.detail_anquanbianji);
		detail_fengxianzhishu = (TextView) activity
				.findViewById(R.id.detail_fengxianzhishu);
		stock_trend_ll = (LinearLayout) activity
				.findViewById(R.id.stock_trend_ll);

		chakanzhengguhangqing_linearlayout = (LinearLayout) activity
				.findViewById(R.id.chakanzhengguhangqing_linearlayout);
		gengduogeguqiquancelue_linearlayout = (LinearLayout) activity
				.findViewById(R.id.gengduogeguqiquancelue_linearlayout);
		qiquancelue_1 = (LinearLayout) activity
				.findViewById(R.id.qiquancelue_1);
		qiquancelue_2 = (LinearLayout) activity
				.findViewById(R.id.qiquancelue_2);
		qiquancelue_3 = (LinearLayout) activity
				.findViewById(R.id.qiquancelue_3);
		qiquancelue_4 = (LinearLayout) activity
				.findViewById(R.id.qiquancelue_4);
		chakanzhengguhangqing_linearlayout.setOnClickListener(this);
		gengduogeguqiquancelue_linearlayout.setOnClickListener(this);
		qiquancelue_1.setOnClickListener(this);
		qiquancelue_2.setOnClickListener(this);
		qiquancelue_3.setOnClickListener(this);
		qiquancelue_4.setOnClickListener(this);

		detial_progressbar = (ProgressBar) activity
				.findViewById(R.id.detial_progressbar);
		tianjiajiaoyi_ll = (LinearLayout) activity
				.findViewById(R.id.tianjiajiaoyi_ll);
		tianjiajiaoyi_ll.setOnClickListener(this);
		stock_detail_shuxian = (ImageView) activity
				.findViewById(R.id.stock_detail_shuxian);
		stock_detail_xuxian = (ImageView) activity
				.findViewById(R.id.stock_detail_xuxian);

		// 曲线图
		curvechartview = (CurveChartView) activity
				.findViewById(R.id.curvechartview);

		detail_zuoshou = (TextView) activity.findViewById(R.id.detail_zuoshou);
		detail_zuoshou_value = (TextView) activity
				.findViewById(R.id.detail_zuoshou_value);
		detail_jinkai = (TextView) activity.findViewById(R.id.detail_jinkai);
		detail_jinkai_value = (TextView) activity
				.findViewById(R.id.detail_jinkai_value);
		detail_chengjiao = (TextView) activity
				.findViewById(R.id.detail_chengjiao);
		detail_chengjiao_value = (TextView) activity
				.findViewById(R.id.detail_chengjiao_value);

		gupiaomingcheng = (TextView) activity
				.findViewById(R.id.gupiaomingcheng);
		gupiaomingcheng.setText(name);
		gupiaodaima = (TextView) activity.findViewById(R.id.gupiaodaima);
		gupiaodaima.setText(SinaDataStock.formatNumber(code).toUpperCase());

		// 新浪行情

		sina_view = (RelativeLayout) activity.findViewById(R.id.sina_view);
		sina_view.setOnClickListener(this);

		caiwuzhishu_ll = (LinearLayout) activity
				.findViewById(R.id.caiwuzhishu_ll);
		anquanbianji_ll = (LinearLayout) activity
				.findViewById(R.id.anquanbianji_ll);
		fengxiandengji_ll = (LinearLayout) activity
				.findViewById(R.id.fengxiandengji_ll);

		caiwuzhishu_ll.setOnClickListener(this);
		anquanbianji_ll.setOnClickListener(this);
		fengxiandengji_ll.setOnClickListener(this);

		stock_remind = (ImageView) activity.findViewById(R.id.stock_remind);
		stock_remind.setOnClickListener(this);
		stock_share = (ImageView) activity.findViewById(R.id.stock_share);
		stock_share.setOnClickListener(this);
	}

	@Override
	public void initData() {
		super.initData();

		// Cached results are applied first so the screen shows data at once. Fresh responses then
		// overwrite both the views and the cache. The refresh button calls this method again.
		ACache mCache = ACache.get(appContext);

		// The cache key qqcode holds the quote list and code holds the score result. The intraday
		// series use qqcode plus a suffix, set in the methods below.
		Stock_ObjArrayResult res = (Stock_ObjArrayResult) mCache
				.getAsObject(qqcode);
		if (res != null) {
			QqDetail(res);
		}
		Stock_ObjResult res2 = (Stock_ObjResult) mCache.getAsObject(code);
		if (res2 != null) {
			StockDetail(res2);
		}

		if (appContext.NetConnect()) {

			appContext.GetQQDetailByqqCode(qqcode).setDataDownloadListener(
					new StockApiLoadObjArrayResultListener() {

						@Override
						public void loadObjArrayResult(
								Stock_ObjArrayResult result) {
							// Callbacks that arrive after the activity starts finishing are
							// dropped, so they never touch views that are going away.
							if (isFinishing())
								return;
							if (result != null) {

								// The fresh result is cached before it is shown, so the next
								// opening of this screen starts from it.
								ACache.get(appContext).put(qqcode, result);

								QqDetail(result);
							}

						}
					});

			appContext.GetStockDetail2(code).setDataDownloadListener(
					new StockApiLoadObjResultListener() {

						@Override
						public void loadObjResult(Stock_ObjResult result) {
							if (isFinishing())
								return;
							if (result != null) {

								ACache.get(appContext).put(code, result);

								StockDetail(result);
							}

						}
					});

		}

	}

	/**
	 * Fills the change, colors, volume and change percentage from the first quote record, then
	 * starts the intraday chain. An empty list changes nothing and leaves the progress bar
	 * showing.
	 */
	final void QqDetail(Stock_ObjArrayResult result) {
		if (result.getR1().size() != 0) {
			obj = result.getR1().get(0);
			String mingcheng = obj.getName();
			// A null name keeps the name taken from the Intent.
			if (mingcheng != null) {
				gupiaomingcheng.setText(mingcheng);
				setTitle(mingcheng,qqcode);
			}
			String zhangdieStr = obj.getZhangdie();
			// The sign picks the styling. A positive value gets a "+" prefix and the up color, and
			// a negative one keeps its own minus and gets the down color. Zero gets "+" and flat
			// colors, with plain color fills on the two line images instead of drawables.
			zhangdieValue = Float.parseFloat(zhangdieStr);
			if (zhangdieValue > 0) {
				detail_zhangdie.setText("+" + zhangdieStr);
				stock_detail_xuxian.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.stock_detail_dotted_line));
				stock_detail_shuxian.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.stock_detail_line));
				detail_price.setTextColor(getResources().getColor(
						R.color.detail_price_color_u));
				detail_zhangdie.setTextColor(getResources().getColor(
						R.color.detail_price_color_u));
				detail_zhangfu.setTextColor(getResources().getColor(
						R.color.detail_price_color_u));
			} else if (zhangdieValue < 0) {
				detail_zhangdie.setText(zhangdieStr);
				stock_detail_xuxian.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.stock_detail_dotted_line));
				stock_detail_shuxian.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.stock_detail_line));
				detail_price.setTextColor(getResources().getColor(
						R.color.detail_price_color_d));
				detail_zhangdie.setTextColor(getResources().getColor(
						R.color.detail_price_color_d));
				detail_zhangfu.setTextColor(getResources().getColor(
						R.color.detail_price_color_d));
			} else {
				detail_zhangdie.setText("+" + zhangdieStr);
				stock_detail_xuxian.setBackgroundColor(getResources().getColor(
						R.color.detail_price_color_xu));
				stock_detail_shuxian.setBackgroundColor(getResources().getColor(
						R.color.detail_price_color_xu));
				detail_price.setTextColor(getResources().getColor(
						R.color.detail_price_color));
				detail_zhangdie.setTextColor(getResources().getColor(
						R.color.detail_price_color));
				detail_zhangfu.setTextColor(getResources().getColor(
						R.color.detail_price_color));
			}
			String zuoshou = obj.getZuojie();
			String jinkai = obj.getJinkai();
			// Volume is scaled and rounded half up to two places. 2500000 is above 10000, so it is
			// divided by 1000000 to give 2.5 and the text "2.5万手". 8000 is divided by 100 to give
			// 80.0 and the text "80.0手".
			float zongliangFloat = Float.parseFloat(obj.getZongliang());
			String zongliang = "";
			if (zongliangFloat > 10000) {
				BigDecimal b = new BigDecimal(zongliangFloat / 1000000f);
				float value = b.setScale(2, BigDecimal.ROUND_HALF_UP)
						.floatValue();
				zongliang = value + "万手";
			} else {
				BigDecimal b = new BigDecimal(zongliangFloat / 100f);
				float value = b.setScale(2, BigDecimal.ROUND_HALF_UP)
						.floatValue();
				zongliang = value + "手";
			}

			detail_zuoshou_value.setText(zuoshou);
			detail_jinkai_value.setText(jinkai);
			detail_chengjiao_value.setText(zongliang);

			String zhangdiefuStr = obj.getZhangfu();
			// The parsed value is replaced by the rounded BigDecimal. "1.236" gives "+1.24%" and
			// "-0.5" gives "-0.5%". Zero gives "0.0%" with no plus sign, because only positive
			// values get one.
			float f = Float.parseFloat(zhangdiefuStr);
			BigDecimal b = new BigDecimal(zhangdiefuStr);
			f = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
			if (f > 0) {
				zhangdiefuStr = "+" + f + "%";
			} else {
				zhangdiefuStr = f + "%";
			}
			detail_zhangfu.setText(zhangdiefuStr);

			// 获取今日分时走势
			initDataQQ();
			// The chart area replaces the progress bar once any quote with records has been shown.
			detial_progressbar.setVisibility(View.GONE);
			stock_trend_ll.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * First stage of the chart chain. It shows cached yesterday data, then requests fresh data;
	 * unlike initData, it sends the request without checking the connection.
	 */
	public void initDataQQ() {

		ACache mCache = ACache.get(appContext);

		Stock_ObjArrayResult res = (Stock_ObjArrayResult) mCache
				.getAsObject(qqcode + "YESTODAY");
		if (res != null) {
			QqYestoday(res);
		}

		appContext.GetQQStockYestodayData(qqcode).setDataDownloadListener(
				new StockApiLoadObjArrayResultListener() {

					@Override
					public void loadObjArrayResult(Stock_ObjArrayResult result) {
						if (isFinishing())
							return;
						if (result != null) {

							ACache.get(appContext).put(
									qqcode + "YESTODAY", result);

							QqYestoday(result);
						}

					}
				});
	}


	/**
	 * Maps the CaiWuJianKang score to a band. 90 and above shows "90分", 85 shows "80分", 72 shows
	 * "70分", and anything under 60, such as 42, shows "50分". Bands 90 and 80 share one color.
	 */
	final void StockDetail(	Stock_ObjResult result) {
		Stock_Obj stock = result.getR1();
		Float f = Float.parseFloat(stock.getCaiWuJianKang());
		if (f >= 90) {
			detail_caifujiankang.setText("90" + "分");
			detail_caifujiankang.setTextColor(getResources().getColor(
					R.color.color_jianyi_qianghua));
		} else if (f >= 80 && f < 90) {
			detail_caifujiankang.setText("80" + "分");
			detail_caifujiankang.setTextColor(getResources().getColor(
					R.color.color_jianyi_qianghua));
		} else if (f >= 70 && f < 80) {
			detail_caifujiankang.setText("70" + "分");
			detail_caifujiankang.setTextColor(getResources().getColor(
					R.color.color_jianyi_chinagua));
		} else if (f >= 60 && f < 70) {
			detail_caifujiankang.setText("60" + "分");
			detail_caifujiankang.setTextColor(getResources().getColor(
					R.color.color_jianyi_ruoxicuo));
		} else if (f < 60) {
			detail_caifujiankang.setText("50" + "分");
			detail_caifujiankang.setTextColor(getResources().getColor(
					R.color.color_jianyi_ruobuxing));
		}
		String anQuanBianJiStr = stock.getAnQuanBianJi();

		// An empty value and a value that parses to zero both show "-". Any other value is shown
		// as the original string.
		if(TextUtils.isEmpty(anQuanBianJiStr)){
			detail_anquanbianji.setText("-");
		}else{
			float f2 = Float.parseFloat(anQuanBianJiStr);
			if(f2==0){
				detail_anquanbianji.setText("-");
			}else{
				detail_anquanbianji.setText(anQuanBianJiStr);
			}
		}

		String fengXianZhiShu = stock.getFengXianZhiShu();
		// Only the exact string "0" shows "-", so a value like "0.0" is shown as it is.
		if (fengXianZhiShu.equals("0")) {
			detail_fengxianzhishu.setText("-");
		} else {
			detail_fengxianzhishu.setText(fengXianZhiShu);
		}

	}
 

	/**
	 * Stores yesterday's records in listsY before any call to QqToday, which depends on them. It
	 * then shows cached today data and requests fresh data in the same way.
	 */
	final void QqYestoday(Stock_ObjArrayResult result) {
		listsY = result.getR1();

		ACache mCache = ACache.get(appContext);

		Stock_ObjArrayResult res = (Stock_ObjArrayResult) mCache
				.getAsObject(qqcode + "TODAY");
		if (res != null) {
			QqToday(res);
		}

		appContext.GetQQStockTodayData(qqcode).setDataDownloadListener(
				new StockApiLoadObjArrayResultListener() {

					@Override
					public void loadObjArrayResult(Stock_ObjArrayResult result) {
						if (isFinishing())
							return;
						if (result != null) {

							ACache.get(appContext).put(
									qqcode + "TODAY", result);

							QqToday(result);
						}

					}
				});
	}
 
	/**
	 * Builds both curves on one scale. Yesterday's prices fill pricearray1 and today's fill the
	 * start of pricearray2, and the shared max and min cover both series.
	 */
	final void QqToday(Stock_ObjArrayResult result) {
		List<Stock_Obj> lists = result.getR1();
		

		int len1 = listsY.size();
		// Without yesterday's data nothing is drawn, even if today has records.
		if (len1 == 0)
			return;

		float[] pricearray1 = new float[len1];

		float min = listsY.get(0).getCurrentPrice();
		float max = listsY.get(0).getCurrentPrice();

		int index1 = 0;
		for (Stock_Obj stock : listsY) {
			pricearray1[index1] = stock.getCurrentPrice();
			if (min > pricearray1[index1]) {
				min = pricearray1[index1];
			} else if (max < pricearray1[index1]) {
				max = pricearray1[index1];
			}
			index1++;
		}

		int len2 = lists.size();
		int len4;
		// With fewer than two records today there is no interval to measure, so only yesterday's
		// curve is drawn.
		if (len2 < 2) {
			curvechartview.setData(pricearray1, len1, max, min);
			curvechartview.invalidate();
			return;
		}
		// 最后一条数据已到15点收盘时，按实际条数绘制
		if (TextUtils.equals(lists.get(lists.size() - 1).getPushTime()
				.split(" ")[1]
				.split(":")[0].toString(), "15")) {
			len4 = len2;
		} else if (len2 < 2) {
			len4 = 80;
		} else {
			// Otherwise the spacing of the first two records sets the slot count over four hours.
			// Records one minute apart give 14400000 / 60000 = 240 slots.
			String time1 = lists.get(0).getPushTime();
			String time2 = lists.get(1).getPushTime();

			long t1 = Date.parse(time1);
			long t2 = Date.parse(time2);
			long timem = 4 * 60 * 60 * 1000;
			len4 = (int) (timem / (t2 - t1));
		}
		// The slot count never drops below the record count, so every record fits in pricearray2.
		if (len2 > len4) {
			len4 = len2;
		}

		// Only the first len2 slots are filled; the rest keep their initial 0.
		float[] pricearray2 = new float[len4];

		float min2 = lists.get(0).getCurrentPrice();
		float max2 = lists.get(0).getCurrentPrice();

		int index2 = 0;
		for (Stock_Obj stock : lists) {
			pricearray2[index2] = stock.getCurrentPrice();
			if (min2 > pricearray2[index2]) {
				min2 = pricearray2[index2];
			} else if (max2 < pricearray2[index2]) {
				max2 = pricearray2[index2];
			}
			index2++;
		}

		// The overall range is widened to cover today's series so both curves fit the same axis.
		if (max < max2) {
			max = max2;
		}
		if (min > min2) {
			min = min2;
		}

		// Both series get the same max and min. Today's call also receives the filled count, the
		// slot count and zhangdieValue, and invalidate asks the view to redraw.
		curvechartview.setData(pricearray1, len1, max, min);
		curvechartview.setDataNow(pricearray2, len2, max, min, len4,
				zhangdieValue);

		curvechartview.invalidate();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		// Runs on every click, before the switch, removing these platforms from the controller's
		// config ahead of any share panel opened below.
		mController.getConfig().removePlatform(
		// 分享平台
				SHARE_MEDIA.RENREN,
				SHARE_MEDIA.DOUBAN,
				SHARE_MEDIA.QQ,
				SHARE_MEDIA.QZONE,
				SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.SINA);
		
		// The id is read again on each click, so a login stored since this screen opened is picked
		// up.
		String id = PreferenceUtils
				.getPrefString(appContext, "com.investors.version_preferences", 0, "id", null);
		switch (v.getId()) {
		case R.id.mystock_tv_guanzhu:
			String text = mystock_tv_guanzhu.getText().toString();
			// Adding with no id writes only the local database, using searchMaxOrderIndex and "NO"
			// for both flag fields. With an id, the server is asked first, and the local row is
			// written only when it answers "True", using its rzrq and ggqq values.
			if (TextUtils.equals(text, "未关注")) {
				DBStockUtil sUtil = new DBStockUtil(getApplicationContext(),id);
				if (id == null) {
					// A code already in the database only shows a toast, so pressing again never
					// inserts a second row.
					if (sUtil.searchStockCode(qqcode)) {
						T.showShort(appContext, "此期权已存在！");
					} else {
						int stockindex = sUtil.searchMaxOrderIndex();
						sUtil.addStock(qqcode, stockindex, 0, "NO","NO", "4");
						T.showShort(appContext, "期权添加成功！");
						mystock_tv_guanzhu.setText("已关注");
					}
				} else {
					if (sUtil.searchStockCode(qqcode)) {
						T.showShort(appContext, "此期权已存在！");
					} else {
						// With no connection, a click from a user with an id does nothing and the
						// label stays unchanged.
						if (appContext.NetConnect()) {
							appContext.AddMyStocks(id, qqcode, "4").setDataDownloadListener(
									new UserApiLoadObjResultListener() {

										@Override
										public void loadObjResult(
												User_ObjResult result) {
											if (isFinishing())
												return;
											if (result != null) {

												User_Obj obj = result.getR1();
												String resultStr = obj
														.getResult();
												String msg = obj.getMsg();
												String rzrq = obj.getRzrq();
												String ggqq = obj.getGgqq();
												if (TextUtils.equals("True",
														resultStr)) {
													int stockindex = sUtil.searchMaxOrderIndex_option();
													sUtil.addStock(qqcode,
															stockindex, 0,
															rzrq, ggqq,
															"4");
													T.showShort(appContext,"期权添加成功！");
													mystock_tv_guanzhu.setText("已关注");
												} else {
													T.showShort(
															appContext, msg);
												}
											}
										}
									});
						}
					}
				}

			} else if (TextUtils.equals(text, "已关注")) {
				// Removing asks for confirmation in a custom layout placed in the AlertDialog
				// window.
				AlertDialog dia = new AlertDialog.Builder(this).setTitle(
						"title").setMessage("message").create();
				Window win = dia.getWindow();

				win.setGravity(Gravity.CENTER);
				dia.show();
				// The layout is set after show() because the dialog installs its own content when
				// it is first shown, which would replace a layout set earlier. setLayout at the
				// end widens the window to the screen width.
				win.setContentView(R.layout.exit_dialog);
				TextView title = (TextView) win
						.findViewById(R.id.exit_confirm_msg);
				title.setText("确定不再关注该期权？");

				Button confirm = (Button) win.findViewById(R.id.exit_queding);
				Button cancel = (Button) win.findViewById(R.id.exit_quxiao);
				cancel.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dia.dismiss();
					}
				});

				confirm.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						final DBStockUtil sUtil = new DBStockUtil(
								getApplicationContext(),id);
						// Without an id, only the local row is removed. With an id, the local row
						// is removed only after the server answers "True", and a null response
						// shows a failure toast. The dialog closes right away, before the server
						// answers.
						if (id == null) {
							sUtil.deleteStockCode(qqcode);
							T.showShort(getApplicationContext(),
									"取消关注成功！");
							mystock_tv_guanzhu.setText("未关注");
						} else {
							appContext.DelMyStocks(id, qqcode).setDataDownloadListener(
									new UserApiLoadObjResultListener() {

										@Override
										public void loadObjResult(
												User_ObjResult result) {
											if (result != null) {
												User_Obj obj = result.getR1();
												String resultStr = obj.getResult();
												String msg = obj.getMsg();
												if (TextUtils.equals("True", resultStr)) {
													sUtil.deleteStockCode(qqcode);
													mystock_tv_guanzhu.setText("未关注");
													T.showShort(Detail_Option_Activity.this,"取消关注成功！");
												} else {
													T.showShort(Detail_Option_Activity.this, msg);
												}
											} else {
												T.showShort(Detail_Option_Activity.this,"取消关注失败！");
											}
										}
									});

						}

						dia.dismiss();
					}
				}); 

				win.setLayout(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);

			}
			break;
		// The title bar buttons were set up in initView. The right one reruns initData to refresh
		// from cache and network.
		case R.id.btn_left:
			finish();
			break;
		case R.id.btn_right:
			initData();
			break;
		case R.id.chakanzhengguhangqing_linearlayout:
			Intent guping_intent = new Intent(getApplicationContext(),
					DetailActivity.class);
			guping_intent.putExtra("NAME", name);
			guping_intent.putExtra("CODE", code);
			guping_intent.putExtra("DETAIL", "");
			startActivity(guping_intent);
			break;

		case R.id.gengduogeguqiquancelue_linearlayout:
			Intent celueActivity = new Intent(getApplicationContext(),
					Celue_Activity.class);
			celueActivity.putExtra("NAME", name);
			celueActivity.putExtra("CODE", code);
			// The price extra is added only once a quote has arrived, so the target screen may
			// receive no STOCKPRICE.
			if(obj!=null)
			celueActivity.putExtra("STOCKPRICE", obj.getPrice());
			startActivity(celueActivity);
			break;
		// The four strategy entries open the same screen and differ only in the TITLE extra.
		case R.id.qiquancelue_1:
			Intent baoxianIntent = new Intent(getApplicationContext(),
					Celue_Detail_Activity.class);
			baoxianIntent.putExtra("NAME", name);
			baoxianIntent.putExtra("CODE", code);
			if(obj!=null)
			baoxianIntent.putExtra("STOCKPRICE", obj.getPrice());
			baoxianIntent.putExtra("TITLE", "保险");
			startActivity(baoxianIntent);
			break;
		case R.id.qiquancelue_2:
			Intent beijiaoIntent = new Intent(getApplicationContext(),
					Celue_Detail_Activity.class);
			beijiaoIntent.putExtra("NAME", name);
			beijiaoIntent.putExtra("CODE", code);
			if(obj!=null)
			beijiaoIntent.putExtra("STOCKPRICE", obj.getPrice());
			beijiaoIntent.putExtra("TITLE", "备兑");
			startActivity(beijiaoIntent);
			break;
		case R.id.qiquancelue_3:
			Intent dazhangIntent = new Intent(getApplicationContext(),
					Celue_Detail_Activity.class);
			dazhangIntent.putExtra("NAME", name);
			dazhangIntent.putExtra("CODE", code);
			if(obj!=null)
			dazhangIntent.putExtra("STOCKPRICE", obj.getPrice());
			dazhangIntent.putExtra("TITLE", "大涨");
			startActivity(dazhangIntent);
			break;
		case R.id.qiquancelue_4:
			Intent dadieIntent = new Intent(getApplicationContext(),
					Celue_Detail_Activity.class);
			dadieIntent.putExtra("NAME", name);
			dadieIntent.putExtra("CODE", code);
			if(obj!=null)
			dadieIntent.putExtra("STOCKPRICE", obj.getPrice());
			dadieIntent.putExtra("TITLE", "大跌");
			startActivity(dadieIntent);
			break;

		case R.id.tianjiajiaoyi_ll:
			Intent intent = new Intent(getApplicationContext(),
					Transaction_Activity2.class);
			// Trading needs a stored id. An empty or null id shows a toast and opens the login
			// screen instead.
			if(TextUtils.isEmpty(id)){
				T.showShort(getApplicationContext(), "使用此功能，请先登录！");
				Intent loginIntent = new Intent(Detail_Option_Activity.this, Login_Activity.class);
				startActivity(loginIntent);
			}else{
				if (obj != null) {
					intent.putExtra("STOCKNAME", name);
					intent.putExtra("STOCKCODE", qqcode);
					// Passes the option code and the rounded launch price, but still requires obj
					// to be non-null before opening.
					intent.putExtra("STOCKPRICE", xianjia);
					intent.putExtra("TITLE", "个股期权");
					intent.putExtra("STOCKZD", zhangdieValue + "");
					startActivity(intent);
				} else {
					T.showShort(getApplicationContext(), "数据获取失败！");
				}
			}
			break;

		// The list entries below open one screen that differs only in the STOCKLISTTITLE extra.
		case R.id.caiwuzhishu_ll:
			// 财务指数
			Intent caiwu_intent = new Intent(getApplicationContext(),
					DetailStockList_Activity.class);
			caiwu_intent.putExtra("STOCKLISTTITLE", "财务指数");
			startActivity(caiwu_intent);
			break;
		case R.id.anquanbianji_ll:
			Intent anquan_intent = new Intent(getApplicationContext(),
					DetailStockList_Activity.class);
			anquan_intent.putExtra("STOCKLISTTITLE", "安全边际");
			startActivity(anquan_intent);
			break;
		case R.id.fengxiandengji_ll:
			Intent fengxian_intent = new Intent(getApplicationContext(),
					DetailStockList_Activity.class);
			fengxian_intent.putExtra("STOCKLISTTITLE", "风险等级");
			startActivity(fengxian_intent);
			break;
		case R.id.rongzirongquanllrb:// 融资融券热度排行
			Intent rong_intent = new Intent(getApplicationContext(),
					DetailStockList_Activity.class);
			rong_intent.putExtra("STOCKLISTTITLE", "融资融券热度排行");
			startActivity(rong_intent);
			break;
		case R.id.stock_remind:
			// The reminder reuses the displayed texts. The change percentage loses its trailing
			// "%" and any leading "+", so "+1.24%" becomes "1.24" and "-0.5%" becomes "-0.5".
			String text1 = detail_price.getText().toString();
			String stockzd = detail_zhangfu.getText().toString();
			if(TextUtils.isEmpty(id)){
				T.showShort(getApplicationContext(), "使用此功能，请先登录！");
			}else{
				if (!TextUtils.isEmpty(text1) && !TextUtils.isEmpty(stockzd)) {
					if (TextUtils.equals("+", stockzd.substring(0, 1).toString())) {
						stockzd = stockzd.substring(1, stockzd.length() - 1)
								.toString();
					} else {
						stockzd = stockzd.substring(0, stockzd.length() - 1)
								.toString();
					}

					Intent remind = new Intent(getApplicationContext(),
							Remind_Activity.class);
					remind.putExtra("STOCKNAME", name);
					// Unlike the trading screen, the reminder receives the plain code rather than
					// qqcode.
					remind.putExtra("STOCKCODE", code);
					remind.putExtra("STOCKPRICE", text1);
					remind.putExtra("STOCKZD", stockzd);
					startActivity(remind);
				}
			}
			break;
		case R.id.stock_share:
			// Opens the panel with whatever content initView's share callback set.
			mController.openShare(Detail_Option_Activity.this, false);
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes the inherited popup if it is showing, and only otherwise leaves the
		// screen.
		if (mPopupDialog != null && mPopupDialog.isShowing()) {
			mPopupDialog.dismiss();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page start and session resume here pair with page end and session pause in onPause, so
		// the analytics SDK can time this screen.
		MobclickAgent.onPageStart("OptionDetailScreen");
		 MobclickAgent.onResume(this);

	} 
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OptionDetailScreen");
		 MobclickAgent.onPause(this);
 	}
}
