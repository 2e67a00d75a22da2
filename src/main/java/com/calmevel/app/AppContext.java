/*
 * Gives the rest of the app one shared object for starting server requests and for a few app-wide
 * jobs. Most methods build a named task from their arguments, call execute() on it and return it,
 * so the caller only attaches a result listener. The other methods chain work through those
 * listeners. Third-party login and registration can call each other in a loop. The bundled
 * stock-name database is seeded, then extended by three downloads run one after another. The
 * user's saved stocks are synced by uploading the temporary entries and then rebuilding the
 * per-user list from the server. Reminder notifications, a launcher shortcut, a dialog and a
 * single shared progress dialog are also handled here. The fields progressDialog and count are the
 * only mutable state shared between calls.
 */
package com.calmevel.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.Intent.ShortcutIconResource;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.calmevel.activity.Main_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.TiXingActivity;
import com.calmevel.asynctask.AddCelveStockTradeAsyncTack;
import com.calmevel.asynctask.AddFeedBackAsyncTack;
import com.calmevel.asynctask.AddMyStocksAsyncTack;
import com.calmevel.asynctask.AddStockRemindAsyncTack;
import com.calmevel.asynctask.AddStockTradeAsyncTack;
import com.calmevel.asynctask.BindGetuiClientAsyncTack;
import com.calmevel.asynctask.DelMyStocksAsyncTack;
import com.calmevel.asynctask.DelStockTradeAsyncTack;
import com.calmevel.asynctask.EdPWDAsyncTack;
import com.calmevel.asynctask.EditPwdByPhoneNumAsyncTack;
import com.calmevel.asynctask.GetAerfaAsyncTack;
import com.calmevel.asynctask.GetAllStockChichangyinkuiAsyncTack;
import com.calmevel.asynctask.GetAllStockChichangyinkuiListAsyncTack;
import com.calmevel.asynctask.GetAnQuanBianJieListAsyncTack;
import com.calmevel.asynctask.GetArrayYYTAsyncTack;
import com.calmevel.asynctask.GetCaiWuJianKangListAsyncTack;
import com.calmevel.asynctask.GetColdIndustryAsyncTack;
import com.calmevel.asynctask.GetDailyNewsAsyncTack;
import com.calmevel.asynctask.GetDailyNewsListAsyncTack;
import com.calmevel.asynctask.GetFengXianZhiShuListAsyncTack;
import com.calmevel.asynctask.GetFuZhaiListAsyncTack;
import com.calmevel.asynctask.GetGGQQStockPYAsynTask;
import com.calmevel.asynctask.GetGGQQZhengguListAsynTask;
import com.calmevel.asynctask.GetHKStockDetailAsyncTack;
import com.calmevel.asynctask.GetHKStockGongGaoByStockIdAsyncTack;
import com.calmevel.asynctask.GetHKStockGongGaoDetailByUrlAsyncTack;
import com.calmevel.asynctask.GetHKStockTodayDataAsyncTack;
import com.calmevel.asynctask.GetHKStockYestodayDataAsyncTack;
import com.calmevel.asynctask.GetHigh52ListAsyncTack;
import com.calmevel.asynctask.GetHotIndustryAsyncTack;
import com.calmevel.asynctask.GetHotStocksAsyncTack;
import com.calmevel.asynctask.GetHotStocksByIndustryNameAsyncTack;
import com.calmevel.asynctask.GetHuanqiuAsyncTack;
import com.calmevel.asynctask.GetHuzhiAsyncTack;
import com.calmevel.asynctask.GetLiuDongXingListAsyncTack;
import com.calmevel.asynctask.GetLow52ListAsyncTack;
import com.calmevel.asynctask.GetMeiGuShouYiListAsyncTack;
import com.calmevel.asynctask.GetMyStocks2AsyncTack;
import com.calmevel.asynctask.GetMyStocksAsyncTack;
import com.calmevel.asynctask.GetNoLoginStocksAsyncTack;
import com.calmevel.asynctask.GetOneStockChicangAsyncTack;
import com.calmevel.asynctask.GetOneStockChichangyinkuiAsyncTack;
import com.calmevel.asynctask.GetOneStockTradeListAsyncTack;
import com.calmevel.asynctask.GetQQDetailByqqCodeAsyncTack;
import com.calmevel.asynctask.GetQQStockTodayDataAsyncTack;
import com.calmevel.asynctask.GetQQStockYestodayDataAsyncTack;
import com.calmevel.asynctask.GetRZRQHotStocksByIndustryNameAsyncTack;
import com.calmevel.asynctask.GetRZRQRelizhishuListAsyncTack;
import com.calmevel.asynctask.GetRZRQStockPYAsynTask;
import com.calmevel.asynctask.GetShareInfoAsyncTack;
import com.calmevel.asynctask.GetShiYinLvListAsyncTack;
import com.calmevel.asynctask.GetStockDetail2AsyncTack;
import com.calmevel.asynctask.GetStockDetailAsyncTack;
import com.calmevel.asynctask.GetStockGongGaoByStockIdAsyncTack;
import com.calmevel.asynctask.GetStockPY_AllAsynTask;
import com.calmevel.asynctask.GetStockRemindAsyncTack;
import com.calmevel.asynctask.GetStockSearch2AsyncTack;
import com.calmevel.asynctask.GetStockSearch3AsyncTack;
import com.calmevel.asynctask.GetStockSearchAsyncTack;
import com.calmevel.asynctask.GetStockTodayDataAsyncTack;
import com.calmevel.asynctask.GetStockTradeListAsyncTack;
import com.calmevel.asynctask.GetStockYestodayDataAsyncTack;
import com.calmevel.asynctask.GetTuijianQQAsyncTack;
import com.calmevel.asynctask.GetUSStockDetailAsyncTack;
import com.calmevel.asynctask.GetUSStockGongGaoByStockIdAsyncTack;
import com.calmevel.asynctask.GetUSStockGongGaoDetailByUrlAsyncTack;
import com.calmevel.asynctask.GetUSStockTodayDataAsyncTack;
import com.calmevel.asynctask.GetUSStockYestodayDataAsyncTack;
import com.calmevel.asynctask.GetUserInfoAsyncTack;
import com.calmevel.asynctask.GetYinLiNengLiListAsyncTack;
import com.calmevel.asynctask.GetYunYinNengLiListAsyncTack;
import com.calmevel.asynctask.GouMaiFeiBiaodiGuAsyncTack;
import com.calmevel.asynctask.HKGetHotStocksAsyncTack;
import com.calmevel.asynctask.HKGetZhishuAsyncTack;
import com.calmevel.asynctask.IsUserNameExitAsyncTack;
import com.calmevel.asynctask.IsUserPhoneExitAsyncTack;
import com.calmevel.asynctask.QqBuyAndSaleAsyncTack;
import com.calmevel.asynctask.QqCelveBuyAndSaleAsyncTask;
import com.calmevel.asynctask.QqGetAllStockChichangyinkuiListAsyncTack;
import com.calmevel.asynctask.QqGetGGQQHangingAsyncTack;
import com.calmevel.asynctask.QqGetOneQqChicangAsyncTack;
import com.calmevel.asynctask.QqGetOneQqChichangyinkuiAsyncTask;
import com.calmevel.asynctask.QqGetOneQqTradeListAsyncTack;
import com.calmevel.asynctask.QqGetStockRightInfoByIdAsyncTack;
import com.calmevel.asynctask.QqGetStockRightInfoByStockAndMonthAsyncTack;
import com.calmevel.asynctask.QqGetStockRightInfoByStockMonthTypeAsyncTack;
import com.calmevel.asynctask.QqGetStockRightListAsyncTack;
import com.calmevel.asynctask.RZRQDuokongBankuaiAsyncTack;
import com.calmevel.asynctask.RZRQGaoguanMaimaiAsyncTack;
import com.calmevel.asynctask.RZRQGetGaoGMaiMDetailByStockIdAsyncTack;
import com.calmevel.asynctask.RZRQJiSuanQiJinChangStep1AsyncTack;
import com.calmevel.asynctask.RZRQJiSuanQiJinChangStep2AsyncTack;
import com.calmevel.asynctask.RZRQJiSuanQiPingChangAsyncTack;
import com.calmevel.asynctask.RZRQTrendAsyncTack;
import com.calmevel.asynctask.RZRQZoushiPaihangAsyncTack;
import com.calmevel.asynctask.SetIsReceiveGongGaoAllAsyncTask;
import com.calmevel.asynctask.SetIsReceiveGongGaoAsyncTack;
import com.calmevel.asynctask.SetIsReceiveGongGaoOneAsyncTack;
import com.calmevel.asynctask.SetStockRemindStateAllAsyncTack;
import com.calmevel.asynctask.SetStockRemindStateAsyncTack;
import com.calmevel.asynctask.SetStockRemindStateOneAsyncTack;
import com.calmevel.asynctask.TPlus0EndAsyncTack;
import com.calmevel.asynctask.USGetHotStocksAsyncTack;
import com.calmevel.asynctask.USGetZhishuAsyncTack;
import com.calmevel.asynctask.UpdateStockRemindAsyncTack;
import com.calmevel.asynctask.UserLoginAsyncTack;
import com.calmevel.asynctask.UserLoginOtherAsyncTack;
import com.calmevel.asynctask.UserRegistAsyncTack;
import com.calmevel.asynctask.UserRegistOtherAsyncTack;
import com.calmevel.asynctask.ValidatePhoneNumAsyncTack;
import com.calmevel.asynctask.XdStrategyAsyncTack;
import com.calmevel.asynctask.ZhongCangGuPiaoQuxian1AsyncTask;
import com.calmevel.asynctask.ZhongCangGuPiaoQuxian3AsyncTask;
import com.calmevel.asynctask.ZhongCangGuPiaoQuxian4AsyncTask;
import com.calmevel.asynctask.ZhongCangGuPiaoQuxianAsyncTask;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.service.MyService;
import com.calmevel.util.L;
import com.calmevel.util.NetUtil;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockNameUtil;
import com.calmevel.util.database.DBStockUtil;
import com.calmevel.view.CustomProgressDialog;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

/**
 * There is one Application instance per process, so progressDialog and count below are shared by
 * every caller in that process, across all activities.
 */
public class AppContext extends Application {
	private Object object = null;

	/**
	 * Holds the dialog most recently created by showProgress(Activity, int, boolean). That method
	 * cancels whatever is held here before replacing it, so at most one dialog is tracked at a
	 * time. cancelProgress closes it but leaves the reference in place.
	 */
	private CustomProgressDialog progressDialog;
	/**
	 * synchroStock resets this to 0 before uploading, then each AddMyStocks callback adds one,
	 * whether its result was null or not. The callback that brings it up to the number of
	 * temporary entries (for example the third of 3) triggers the cleanup and the second pass.
	 */
	int count = 0;// 用于同步股票到服务器时用

	/**
	 * The ten strings go to the task constructor in exactly this order. costprice and CostPrice
	 * differ only in case, so a caller who swaps them compiles without complaint. Nothing is
	 * validated here, and null or empty values reach the task as given.
	 */
	public AddCelveStockTradeAsyncTack AddCelveStockTrade(
			final String userId, final String id, final String no,
			final String type, final String buydate, final String buyprice,
			final String softstoplevel, final String hardstoplevel,
			final String costprice, final String CostPrice) {
		AddCelveStockTradeAsyncTack addCelveStockTradeAsyncTack = new AddCelveStockTradeAsyncTack(
				userId, id, no, type, buydate, buyprice, softstoplevel,
				hardstoplevel, costprice, CostPrice);
		// The task is started before it is returned, and the same build, execute, return shape is
		// repeated by every task-returning method in this class. Callers attach their listener to
		// an already running task and must not start it again. The listener is set after execute()
		// has returned, so the task must not report its result before the caller's next statement
		// runs.
		addCelveStockTradeAsyncTack.execute();
		return addCelveStockTradeAsyncTack;
	}

	/**
	 * addDate and version are plain strings, so any date or version formatting is the caller's job
	 * before this call.
	 */
	public AddFeedBackAsyncTack AddFeedBack(final String content,
			final String addDate, final String version, final String userName) {
		AddFeedBackAsyncTack addFeedBackAsyncTack = new AddFeedBackAsyncTack(
				content, addDate, version, userName);
		addFeedBackAsyncTack.execute();
		return addFeedBackAsyncTack;
	}

	/**
	 * synchroStock calls this once per temporary entry, passing the entry's code and type, and
	 * hangs its counting listener on the returned task.
	 */
	public AddMyStocksAsyncTack AddMyStocks(final String uid, final String code,
			final String type) {
		AddMyStocksAsyncTack addMyStocksAsyncTack = new AddMyStocksAsyncTack(
				uid, code, type);
		addMyStocksAsyncTack.execute();
		return addMyStocksAsyncTack;
	}

	/**
	 * noRemindType is an int here, but UpdateStockRemind takes it as a String. Callers must
	 * convert the value to the form each method expects.
	 */
	public AddStockRemindAsyncTack AddStockRemind(final String userId,
			final int noRemindType, final String top, final String bottom) {
		AddStockRemindAsyncTack addStockRemindAsyncTack = new AddStockRemindAsyncTack(
				userId, noRemindType, top, bottom);
		addStockRemindAsyncTack.execute();
		return addStockRemindAsyncTack;
	}

	/**
	 * Unlike AddCelveStockTrade, this takes no user id. The trade is tied only to
	 * get_one_stock_id, and tPlus0 is passed as a string.
	 */
	public AddStockTradeAsyncTack AddStockTrad(final String get_one_stock_id,
			final String tPlus0, final String buyDate, final String buyPrice,
			final String softStopLevel, final String hardStopLevel) {
		AddStockTradeAsyncTack addStockTradeAsyncTack = new AddStockTradeAsyncTack(
				get_one_stock_id, tPlus0, buyDate, buyPrice, softStopLevel,
				hardStopLevel);
		addStockTradeAsyncTack.execute();
		return addStockTradeAsyncTack;
	}

	/**
	 * Sends the user id together with a client id string. Neither value is checked, so an empty
	 * cid is forwarded as is.
	 */
	public BindGetuiClientAsyncTack BindGetuiClient(final String userId,
			final String cid) {
		BindGetuiClientAsyncTack bindGetuiClientAsyncTack = new BindGetuiClientAsyncTack(
				userId, cid);
		bindGetuiClientAsyncTack.execute();
		return bindGetuiClientAsyncTack;
	}

	/**
	 * Several codes travel in one string, so any joining of the codes has to be done by the caller
	 * before this call.
	 */
	public DelMyStocksAsyncTack DelMyStocks(final String uid, final String codes) {
		DelMyStocksAsyncTack delMyStocksAsyncTack = new DelMyStocksAsyncTack(
				uid, codes);
		delMyStocksAsyncTack.execute();
		return delMyStocksAsyncTack;
	}

	/**
	 * The type string is passed between the trade id and the stock id, so the argument order must
	 * match the constructor exactly.
	 */
	public DelStockTradeAsyncTack DelStockTrade(final String stockTradeId,
			final String type, final String stockId) {
		DelStockTradeAsyncTack delStockTradeAsyncTack = new DelStockTradeAsyncTack(
				stockTradeId, type, stockId);
		delStockTradeAsyncTack.execute();
		return delStockTradeAsyncTack;
	}

	/**
	 * The method is named EditPWD but builds an EdPWDAsyncTack. The old password comes before the
	 * new one, and both are plain strings.
	 */
	public EdPWDAsyncTack EditPWD(final String userId, final String oldpwd,
			final String pwd) {
		EdPWDAsyncTack edPWDAsyncTack = new EdPWDAsyncTack(userId, oldpwd, pwd);
		edPWDAsyncTack.execute();
		return edPWDAsyncTack;
	}

	/**
	 * The new password comes first and the phone number second. That is the reverse of the order a
	 * phone-first caller might expect, and both are Strings, so a swap is not caught at compile
	 * time.
	 */
	public EditPwdByPhoneNumAsyncTack EditPwdByPhoneNum(final String pwd,
			final String phoneNum) {
		EditPwdByPhoneNumAsyncTack editPwdByPhoneNumAsyncTack = new EditPwdByPhoneNumAsyncTack(
				pwd, phoneNum);
		editPwdByPhoneNumAsyncTack.execute();
		return editPwdByPhoneNumAsyncTack;
	}

	/**
	 * Takes no arguments. The method name differs from its task class, so search by the task class
	 * when tracing where results come from.
	 */
	public GetAerfaAsyncTack GetAerfaTop10Stock() {
		GetAerfaAsyncTack getAerfaAsyncTack = new GetAerfaAsyncTack();
		getAerfaAsyncTack.execute();
		return getAerfaAsyncTack;
	}

	/**
	 * Both this method and the List variant below take only the user id. They differ only in the
	 * task class they start and in the listener type that class offers.
	 */
	public GetAllStockChichangyinkuiAsyncTack GetAllStockChichangyinkui(
			final String uid) {
		GetAllStockChichangyinkuiAsyncTack getAllStockChichangyinkuiAsyncTack = new GetAllStockChichangyinkuiAsyncTack(
				uid);
		getAllStockChichangyinkuiAsyncTack.execute();
		return getAllStockChichangyinkuiAsyncTack;
	}

	public GetAllStockChichangyinkuiListAsyncTack GetAllStockChichangyinkuiList(
			final String uid) {
		GetAllStockChichangyinkuiListAsyncTack getAllStockChichangyinkuiListAsyncTack = new GetAllStockChichangyinkuiListAsyncTack(
				uid);
		getAllStockChichangyinkuiListAsyncTack.execute();
		return getAllStockChichangyinkuiListAsyncTack;
	}

	/**
	 * This is the first of several paged list requests. page and pageSize are passed straight
	 * through with no range check, so zero or negative values reach the task unchanged.
	 */
	public GetAnQuanBianJieListAsyncTack GetAnQuanBianJieList(final int page,
			final int pageSize) {
		GetAnQuanBianJieListAsyncTack getAnQuanBianJieListAsyncTack = new GetAnQuanBianJieListAsyncTack(
				page, pageSize);
		getAnQuanBianJieListAsyncTack.execute();
		return getAnQuanBianJieListAsyncTack;
	}

	/**
	 * The method name does not match its task, GetStockGongGaoByStockIdAsyncTack. The HK and US
	 * variants further down take the same (page, pageSize, stockId) order.
	 */
	public GetStockGongGaoByStockIdAsyncTack GetArrayGongGao(final int page,
			final int pageSize, final String stockId) {
		GetStockGongGaoByStockIdAsyncTack getStockGongGaoByStockIdAsyncTack = new GetStockGongGaoByStockIdAsyncTack(
				page, pageSize, stockId);
		getStockGongGaoByStockIdAsyncTack.execute();
		return getStockGongGaoByStockIdAsyncTack;
	}

	/**
	 * The second int is a type, not a page size, so this request has no caller-chosen page length.
	 */
	public GetArrayYYTAsyncTack GetArrayYingYeTing(final int page,
			final int type) {
		GetArrayYYTAsyncTack getArrayYYTAsyncTack = new GetArrayYYTAsyncTack(
				page, type);
		getArrayYYTAsyncTack.execute();
		return getArrayYYTAsyncTack;
	}

	/**
	 * Same paging contract as the other page and pageSize requests: values are forwarded
	 * unchecked.
	 */
	public GetCaiWuJianKangListAsyncTack GetCaiWuJianKangList(final int page,
			final int pageSize) {
		GetCaiWuJianKangListAsyncTack getCaiWuJianKangListAsyncTack = new GetCaiWuJianKangListAsyncTack(
				page, pageSize);
		getCaiWuJianKangListAsyncTack.execute();
		return getCaiWuJianKangListAsyncTack;
	}

	/**
	 * Takes no parameters. GetHotIndustry below has the same shape for the opposite list.
	 */
	public GetColdIndustryAsyncTack GetColdIndustry() {
		GetColdIndustryAsyncTack getColdIndustryAsyncTack = new GetColdIndustryAsyncTack();
		getColdIndustryAsyncTack.execute();
		return getColdIndustryAsyncTack;
	}

	/**
	 * Takes no parameters. GetDailyNewsList below is the paged form, using page and pageSize.
	 */
	public GetDailyNewsAsyncTack GetDailyNews() {
		GetDailyNewsAsyncTack getDailyNewsAsyncTack = new GetDailyNewsAsyncTack();
		getDailyNewsAsyncTack.execute();
		return getDailyNewsAsyncTack;
	}

	public GetDailyNewsListAsyncTack GetDailyNewsList(final int page,
			final int pageSize) {
		GetDailyNewsListAsyncTack getDailyNewsListAsyncTack = new GetDailyNewsListAsyncTack(
				page, pageSize);
		getDailyNewsListAsyncTack.execute();
		return getDailyNewsListAsyncTack;
	}

	/**
	 * These parameters are not final, unlike those of the neighbouring methods. That makes no
	 * difference here, because nothing captures them.
	 */
	public GetFengXianZhiShuListAsyncTack GetFengXianZhiShuList(int page,
			int pageSize) {
		GetFengXianZhiShuListAsyncTack getFengXianZhiShuListAsyncTack = new GetFengXianZhiShuListAsyncTack(
				page, pageSize);
		getFengXianZhiShuListAsyncTack.execute();
		return getFengXianZhiShuListAsyncTack;
	}

	public GetFuZhaiListAsyncTack GetFuZhaiList(final int page, final int pageSize) {
		GetFuZhaiListAsyncTack getFuZhaiListAsyncTack = new GetFuZhaiListAsyncTack(
				page, pageSize);
		getFuZhaiListAsyncTack.execute();
		return getFuZhaiListAsyncTack;
	}

	/**
	 * Takes no arguments and returns the started task, like the other parameterless requests.
	 */
	public GetGGQQZhengguListAsynTask GetGGQQZhengguList() {
		GetGGQQZhengguListAsynTask getGGQQZhengguListAsynTask = new GetGGQQZhengguListAsynTask();
		getGGQQZhengguListAsynTask.execute();
		return getGGQQZhengguListAsynTask;
	}

	/**
	 * This starts the HK group. Detail, announcements by stock id, announcement detail by URL, and
	 * today's and yesterday's data each take the stock id, or the URL, as their only key.
	 */
	public GetHKStockDetailAsyncTack GetHKStockDetail(final String stockId) {
		GetHKStockDetailAsyncTack getHKStockDetailAsyncTack = new GetHKStockDetailAsyncTack(
				stockId);
		getHKStockDetailAsyncTack.execute();
		return getHKStockDetailAsyncTack;
	}

	public GetHKStockGongGaoByStockIdAsyncTack GetHKStockGongGaoByStockId(
			final int page, final int pageSize, final String stockId) {
		GetHKStockGongGaoByStockIdAsyncTack getHKStockGongGaoByStockIdAsyncTack = new GetHKStockGongGaoByStockIdAsyncTack(
				page, pageSize, stockId);
		getHKStockGongGaoByStockIdAsyncTack.execute();
		return getHKStockGongGaoByStockIdAsyncTack;
	}

	/**
	 * The URL string is forwarded as is. The caller has to supply the full address that the task
	 * expects.
	 */
	public GetHKStockGongGaoDetailByUrlAsyncTack GetHKStockGongGaoDetailByUrl(
			String url) {
		GetHKStockGongGaoDetailByUrlAsyncTack getHKStockGongGaoDetailByUrlAsyncTack = new GetHKStockGongGaoDetailByUrlAsyncTack(
				url);
		getHKStockGongGaoDetailByUrlAsyncTack.execute();
		return getHKStockGongGaoDetailByUrlAsyncTack;
	}

	public GetHKStockTodayDataAsyncTack GetHKStockTodayData(String stockId) {
		GetHKStockTodayDataAsyncTack getHKStockTodayDataAsyncTack = new GetHKStockTodayDataAsyncTack(
				stockId);
		getHKStockTodayDataAsyncTack.execute();
		return getHKStockTodayDataAsyncTack;
	}

	public GetHKStockYestodayDataAsyncTack GetHKStockYestodayData(String stockId) {
		GetHKStockYestodayDataAsyncTack getHKStockYestodayDataAsyncTack = new GetHKStockYestodayDataAsyncTack(
				stockId);
		getHKStockYestodayDataAsyncTack.execute();
		return getHKStockYestodayDataAsyncTack;
	}

	/**
	 * Same paging rule as the other page and pageSize lists, and GetLow52List below mirrors it.
	 */
	public GetHigh52ListAsyncTack GetHigh52List(final int page,
			final int pageSize) {
		GetHigh52ListAsyncTack getHigh52ListAsyncTack = new GetHigh52ListAsyncTack(
				page, pageSize);
		getHigh52ListAsyncTack.execute();
		return getHigh52ListAsyncTack;
	}

	public GetHotIndustryAsyncTack GetHotIndustry() {
		GetHotIndustryAsyncTack getHotIndustryAsyncTack = new GetHotIndustryAsyncTack();
		getHotIndustryAsyncTack.execute();
		return getHotIndustryAsyncTack;
	}

	/**
	 * Takes three ints: top, priceTop and priceBottom. HKGetHotStocks and USGetHotStocks take only
	 * top and priceTop, so there is no lower price bound for those markets.
	 */
	public GetHotStocksAsyncTack GetHotStocks(final int top, final int priceTop,
			final int priceBottom) {
		GetHotStocksAsyncTack getHotStocksAsyncTack = new GetHotStocksAsyncTack(
				top, priceTop, priceBottom);
		getHotStocksAsyncTack.execute();
		return getHotStocksAsyncTack;
	}

	/**
	 * Argument order is top, page, industryName. GetRZRQHotStocksByIndustryName further down uses
	 * the same signature.
	 */
	public GetHotStocksByIndustryNameAsyncTack GetHotStocksByIndustryName(
			final int top, final int page, final String industryName) {
		GetHotStocksByIndustryNameAsyncTack getHotStocksByIndustryNameAsyncTack = new GetHotStocksByIndustryNameAsyncTack(
				top, page, industryName);
		getHotStocksByIndustryNameAsyncTack.execute();
		return getHotStocksByIndustryNameAsyncTack;
	}

	/**
	 * Takes no arguments. GetHuzhi below is identical in shape.
	 */
	public GetHuanqiuAsyncTack GetHuanqiu() {
		GetHuanqiuAsyncTack getHuanqiuAsyncTack = new GetHuanqiuAsyncTack();
		getHuanqiuAsyncTack.execute();
		return getHuanqiuAsyncTack;
	}

	public GetHuzhiAsyncTack GetHuzhi() {
		GetHuzhiAsyncTack getHuzhiAsyncTack = new GetHuzhiAsyncTack();
		getHuzhiAsyncTack.execute();
		return getHuzhiAsyncTack;
	}

	public GetLiuDongXingListAsyncTack GetLiuDongXingList(final int page,
			final int pageSize) {
		GetLiuDongXingListAsyncTack getLiuDongXingListAsyncTack = new GetLiuDongXingListAsyncTack(
				page, pageSize);
		getLiuDongXingListAsyncTack.execute();
		return getLiuDongXingListAsyncTack;
	}

	public GetLow52ListAsyncTack GetLow52List(final int page,
			final int pageSize) {
		GetLow52ListAsyncTack getLow52ListAsyncTack = new GetLow52ListAsyncTack(
				page, pageSize);
		getLow52ListAsyncTack.execute();
		return getLow52ListAsyncTack;
	}

	public GetMeiGuShouYiListAsyncTack GetMeiGuShouYiList(final int page,
			final int pageSize) {
		GetMeiGuShouYiListAsyncTack getMeiGuShouYiListAsyncTack = new GetMeiGuShouYiListAsyncTack(
				page, pageSize);
		getMeiGuShouYiListAsyncTack.execute();
		return getMeiGuShouYiListAsyncTack;
	}

	/**
	 * synchroStock calls this with type 0 to download the user's list once the temporary entries
	 * have been uploaded.
	 */
	public GetMyStocksAsyncTack GetMyStocks(final String uid, final int type) {
		GetMyStocksAsyncTack getMyStocksAsyncTack = new GetMyStocksAsyncTack(
				uid, type);
		getMyStocksAsyncTack.execute();
		return getMyStocksAsyncTack;
	}

	/**
	 * The paged form of GetMyStocks. It takes page and pageSize instead of the type int.
	 */
	public GetMyStocks2AsyncTack GetMyStocks2(final String uid,
			final int page, final int pageSize) {
		GetMyStocks2AsyncTack getMyStocks2AsyncTack = new GetMyStocks2AsyncTack(
				uid, page, pageSize);
		getMyStocks2AsyncTack.execute();
		return getMyStocks2AsyncTack;
	}

	/**
	 * Takes a codes string but no user id, so the request depends only on the codes the caller
	 * supplies.
	 */
	public GetNoLoginStocksAsyncTack GetNoLoginStocks(String codes) {
		GetNoLoginStocksAsyncTack getNoLoginStocksAsyncTack = new GetNoLoginStocksAsyncTack(
				codes);
		getNoLoginStocksAsyncTack.execute();
		return getNoLoginStocksAsyncTack;
	}

	/**
	 * This is one of three per-user, per-stock requests: position, profit and loss, and trade
	 * list. Each takes userId first and stockId second.
	 */
	public GetOneStockChicangAsyncTack GetOneStockChicang(
			final String userId, final String stockId) {
		GetOneStockChicangAsyncTack getOneStockChicangAsyncTack = new GetOneStockChicangAsyncTack(
				userId, stockId);
		getOneStockChicangAsyncTack.execute();
		return getOneStockChicangAsyncTack;
	}

	public GetOneStockChichangyinkuiAsyncTack GetOneStockChichangyinkui(
			final String userId, final String stockId) {
		GetOneStockChichangyinkuiAsyncTack getOneStockChichangyinkuiAsyncTack = new GetOneStockChichangyinkuiAsyncTack(
				userId, stockId);
		getOneStockChichangyinkuiAsyncTack.execute();
		return getOneStockChichangyinkuiAsyncTack;
	}

	public GetOneStockTradeListAsyncTack GetOneStockTradeList(
			final String userId, final String stockId) {
		GetOneStockTradeListAsyncTack getOneStockTradeListAsyncTack = new GetOneStockTradeListAsyncTack(
				userId, stockId);
		getOneStockTradeListAsyncTack.execute();
		return getOneStockTradeListAsyncTack;
	}

	/**
	 * Keyed by a single code string. This method does not check whether it is empty.
	 */
	public GetQQDetailByqqCodeAsyncTack GetQQDetailByqqCode(
			final String qqCode) {
		GetQQDetailByqqCodeAsyncTack getQQDetailByqqCodeAsyncTack = new GetQQDetailByqqCodeAsyncTack(
				qqCode);
		getQQDetailByqqCodeAsyncTack.execute();
		return getQQDetailByqqCodeAsyncTack;
	}

	/**
	 * Today's and yesterday's data for this market are separate tasks, so a caller that needs both
	 * starts two requests and must handle their results separately.
	 */
	public GetQQStockTodayDataAsyncTack GetQQStockTodayData(final String stockId) {
		GetQQStockTodayDataAsyncTack getQQStockTodayDataAsyncTack = new GetQQStockTodayDataAsyncTack(
				stockId);
		getQQStockTodayDataAsyncTack.execute();
		return getQQStockTodayDataAsyncTack;
	}

	public GetQQStockYestodayDataAsyncTack GetQQStockYestodayData(
			final String stockId) {
		GetQQStockYestodayDataAsyncTack getQQStockYestodayDataAsyncTack = new GetQQStockYestodayDataAsyncTack(
				stockId);
		getQQStockYestodayDataAsyncTack.execute();
		return getQQStockYestodayDataAsyncTack;
	}

	/**
	 * Same parameter order as GetHotStocksByIndustryName: top, page, industryName.
	 */
	public GetRZRQHotStocksByIndustryNameAsyncTack GetRZRQHotStocksByIndustryName(
			final int top, final int page, final String industryName) {
		GetRZRQHotStocksByIndustryNameAsyncTack getRZRQHotStocksByIndustryNameAsyncTack = new GetRZRQHotStocksByIndustryNameAsyncTack(
				top, page, industryName);
		getRZRQHotStocksByIndustryNameAsyncTack.execute();
		return getRZRQHotStocksByIndustryNameAsyncTack;
	}

	public GetRZRQRelizhishuListAsyncTack GetRZRQRelizhishuList(
			final int page, final int pageSize) {
		GetRZRQRelizhishuListAsyncTack getRZRQRelizhishuListAsyncTack = new GetRZRQRelizhishuListAsyncTack(
				page, pageSize);
		getRZRQRelizhishuListAsyncTack.execute();
		return getRZRQRelizhishuListAsyncTack;
	}

	/**
	 * Takes no arguments. It returns the started task so the caller can attach a listener for the
	 * result.
	 */
	public GetShareInfoAsyncTack GetShareInfo() {
		GetShareInfoAsyncTack getShareInfoAsyncTack = new GetShareInfoAsyncTack();
		getShareInfoAsyncTack.execute();
		return getShareInfoAsyncTack;
	}

	public GetShiYinLvListAsyncTack GetShiYinLvList(final int page,
			final int pageSize) {
		GetShiYinLvListAsyncTack getShiYinLvListAsyncTack = new GetShiYinLvListAsyncTack(
				page, pageSize);
		getShiYinLvListAsyncTack.execute();
		return getShiYinLvListAsyncTack;
	}

	/**
	 * GetStockDetail and GetStockDetail2 take the same single stockId and differ only in the task
	 * they start.
	 */
	public GetStockDetailAsyncTack GetStockDetail(final String stockId) {
		GetStockDetailAsyncTack getStockDetailAsyncTack = new GetStockDetailAsyncTack(
				stockId);
		getStockDetailAsyncTack.execute();
		return getStockDetailAsyncTack;
	}

	public GetStockDetail2AsyncTack GetStockDetail2(final String stockId) {
		GetStockDetail2AsyncTack getStockDetail2AsyncTack = new GetStockDetail2AsyncTack(
				stockId);
		getStockDetail2AsyncTack.execute();
		return getStockDetail2AsyncTack;
	}

	/**
	 * The date is passed as a string, so its format is set by the caller.
	 */
	public GetStockRemindAsyncTack GetStockRemind(final String userId,
			final String date) {
		GetStockRemindAsyncTack getStockRemindAsyncTack = new GetStockRemindAsyncTack(
				userId, date);
		getStockRemindAsyncTack.execute();
		return getStockRemindAsyncTack;
	}

	/**
	 * All four arguments are ints, so swapping any two of them still compiles. The order must
	 * match the task constructor exactly.
	 */
	public GetStockSearchAsyncTack GetStockSearch(final int jiFenType,
			final int stockType, final int page, final int pageSize) {
		GetStockSearchAsyncTack getStockSearchAsyncTack = new GetStockSearchAsyncTack(
				jiFenType, stockType, page, pageSize);
		getStockSearchAsyncTack.execute();
		return getStockSearchAsyncTack;
	}

	/**
	 * Eight int arguments with no named grouping. The constructor receives them in this declared
	 * order, and a transposed pair goes unnoticed until the results look wrong.
	 */
	public GetStockSearch2AsyncTack GetStockSearch2(final int pushingIndex,
			final int markdownIndex, final int index, final int pricePiePoint,
			final int netProfitGrowthRate, final int bonusPoint,
			final int stockType, final int page) {
		GetStockSearch2AsyncTack getStockSearch2AsyncTack = new GetStockSearch2AsyncTack(
				pushingIndex, markdownIndex, index, pricePiePoint,
				netProfitGrowthRate, bonusPoint, stockType, page);
		getStockSearch2AsyncTack.execute();
		return getStockSearch2AsyncTack;
	}

	/**
	 * Eleven ints are forwarded positionally. The last seven follow the same order as
	 * GetStockSearch2's first seven, and stockType comes last.
	 */
	public GetStockSearch3AsyncTack GetStockSearch3(final int culturePoint,
			final int addDevelopmentPoint, final int potentialDevelopmentPoint,
			final int organizationalEnthusiasm, final int pushingIndex,
			final int markdownIndex, final int index, final int pricePiePoint,
			final int netProfitGrowthRate, final int bonusPoint,
			final int stockType) {
		GetStockSearch3AsyncTack getStockSearch3AsyncTack = new GetStockSearch3AsyncTack(
				culturePoint, addDevelopmentPoint, potentialDevelopmentPoint,
				organizationalEnthusiasm, pushingIndex, markdownIndex, index,
				pricePiePoint, netProfitGrowthRate, bonusPoint, stockType);
		getStockSearch3AsyncTack.execute();
		return getStockSearch3AsyncTack;
	}

	/**
	 * This takes stockIds, plural, in one string, while GetStockYestodayData below takes a single
	 * stockId.
	 */
	public GetStockTodayDataAsyncTack GetStockTodayData(final String stockIds) {
		GetStockTodayDataAsyncTack getStockTodayDataAsyncTack = new GetStockTodayDataAsyncTack(
				stockIds);
		getStockTodayDataAsyncTack.execute();
		return getStockTodayDataAsyncTack;
	}

	/**
	 * Argument order is uid, type, page, pageSize, and the three ints are easy to transpose.
	 */
	public GetStockTradeListAsyncTack GetStockTradeList(final String uid,
			final int type, final int page, final int pageSize) {
		GetStockTradeListAsyncTack getStockTradeListAsyncTack = new GetStockTradeListAsyncTack(
				uid, type, page, pageSize);
		getStockTradeListAsyncTack.execute();
		return getStockTradeListAsyncTack;
	}

	public GetStockYestodayDataAsyncTack GetStockYestodayData(
			final String stockId) {
		GetStockYestodayDataAsyncTack getStockYestodayDataAsyncTack = new GetStockYestodayDataAsyncTack(
				stockId);
		getStockYestodayDataAsyncTack.execute();
		return getStockYestodayDataAsyncTack;
	}

	/**
	 * Both bounds are passed as strings, so no numeric check, such as small not exceeding large,
	 * happens here.
	 */
	public GetTuijianQQAsyncTack GetTuijianQQ(final String smallCount,
			final String largeCount) {
		GetTuijianQQAsyncTack getTuijianQQAsyncTack = new GetTuijianQQAsyncTack(
				smallCount, largeCount);
		getTuijianQQAsyncTack.execute();
		return getTuijianQQAsyncTack;
	}

	/**
	 * This starts the US group. It mirrors the HK group method for method, with the same argument
	 * shapes.
	 */
	public GetUSStockDetailAsyncTack GetUSStockDetail(final String stockId) {
		GetUSStockDetailAsyncTack getUSStockDetailAsyncTack = new GetUSStockDetailAsyncTack(
				stockId);
		getUSStockDetailAsyncTack.execute();
		return getUSStockDetailAsyncTack;
	}

	public GetUSStockGongGaoByStockIdAsyncTack GetUSStockGongGaoByStockId(
			final int page, final int pageSize, final String stockId) {
		GetUSStockGongGaoByStockIdAsyncTack getUSStockGongGaoByStockIdAsyncTack = new GetUSStockGongGaoByStockIdAsyncTack(
				page, pageSize, stockId);
		getUSStockGongGaoByStockIdAsyncTack.execute();
		return getUSStockGongGaoByStockIdAsyncTack;
	}

	public GetUSStockGongGaoDetailByUrlAsyncTack GetUSStockGongGaoDetailByUrl(
			String url) {
		GetUSStockGongGaoDetailByUrlAsyncTack getUSStockGongGaoDetailByUrlAsyncTack = new GetUSStockGongGaoDetailByUrlAsyncTack(
				url);
		getUSStockGongGaoDetailByUrlAsyncTack.execute();
		return getUSStockGongGaoDetailByUrlAsyncTack;
	}

	public GetUSStockTodayDataAsyncTack GetUSStockTodayData(String stockId) {
		GetUSStockTodayDataAsyncTack getUSStockTodayDataAsyncTack = new GetUSStockTodayDataAsyncTack(
				stockId);
		getUSStockTodayDataAsyncTack.execute();
		return getUSStockTodayDataAsyncTack;
	}

	public GetUSStockYestodayDataAsyncTack GetUSStockYestodayData(String stockId) {
		GetUSStockYestodayDataAsyncTack getUSStockYestodayDataAsyncTack = new GetUSStockYestodayDataAsyncTack(
				stockId);
		getUSStockYestodayDataAsyncTack.execute();
		return getUSStockYestodayDataAsyncTack;
	}

	/**
	 * Takes only the user id and returns the started task.
	 */
	public GetUserInfoAsyncTack GetUserInfo(final String uid) {
		GetUserInfoAsyncTack getUserInfoAsyncTack = new GetUserInfoAsyncTack(
				uid);
		getUserInfoAsyncTack.execute();
		return getUserInfoAsyncTack;
	}

	/**
	 * Same paging rule as the other list requests: page and pageSize are unchecked.
	 */
	public GetYinLiNengLiListAsyncTack GetYinLiNengLiList(final int page,
			final int pageSize) {
		GetYinLiNengLiListAsyncTack getYinLiNengLiListAsyncTack = new GetYinLiNengLiListAsyncTack(
				page, pageSize);
		getYinLiNengLiListAsyncTack.execute();
		return getYinLiNengLiListAsyncTack;
	}

	public GetYunYinNengLiListAsyncTack GetYunYinNengLiList(final int page,
			final int pageSize) {
		GetYunYinNengLiListAsyncTack getYunYinNengLiListAsyncTack = new GetYunYinNengLiListAsyncTack(
				page, pageSize);
		getYunYinNengLiListAsyncTack.execute();
		return getYunYinNengLiListAsyncTack;
	}

	/**
	 * Several stock ids are passed in one string, joined by the caller.
	 */
	public GouMaiFeiBiaodiGuAsyncTack GouMaiFeiBiaodiGu(final String stockIds) {
		GouMaiFeiBiaodiGuAsyncTack gouMaiFeiBiaodiGuAsyncTack = new GouMaiFeiBiaodiGuAsyncTack(
				stockIds);
		gouMaiFeiBiaodiGuAsyncTack.execute();
		return gouMaiFeiBiaodiGuAsyncTack;
	}

	/**
	 * Takes only top and priceTop, with no lower price bound, unlike GetHotStocks.
	 */
	public HKGetHotStocksAsyncTack HKGetHotStocks(final int top,
			final int priceTop) {
		HKGetHotStocksAsyncTack HKgetHotStocksAsyncTack = new HKGetHotStocksAsyncTack(
				top, priceTop);
		HKgetHotStocksAsyncTack.execute();
		return HKgetHotStocksAsyncTack;
	}

	public HKGetZhishuAsyncTack HKGetZhishu() {
		// The local variable has the same name as its class. In the two lines after the
		// declaration, the name refers to the variable, so execute() is an instance call on this
		// task.
		HKGetZhishuAsyncTack HKGetZhishuAsyncTack = new HKGetZhishuAsyncTack();
		HKGetZhishuAsyncTack.execute();
		return HKGetZhishuAsyncTack;
	}

	/**
	 * All four strings are sent to the name check, not just the user name, so the task receives
	 * the password, nickname and type as well.
	 */
	public IsUserNameExitAsyncTack IsUserNameExit(final String userName,
			final String pwd, final String nickName, final String type) {
		IsUserNameExitAsyncTack isUserNameExitAsyncTack = new IsUserNameExitAsyncTack(
				userName, pwd, nickName, type);
		isUserNameExitAsyncTack.execute();
		return isUserNameExitAsyncTack;
	}

	/**
	 * Takes only the phone number string and returns the started task.
	 */
	public IsUserPhoneExitAsyncTack IsUserPhoneExit(String phoneNum) {
		IsUserPhoneExitAsyncTack isUserPhoneExitAsyncTack = new IsUserPhoneExitAsyncTack(
				phoneNum);
		isUserPhoneExitAsyncTack.execute();
		return isUserPhoneExitAsyncTack;
	}

	/**
	 * 判断网络是否可用
	 */
	public boolean NetConnect() {
		// Starts from true, so every state except the one tested below counts as connected.
		boolean isCon = true;
		// NetUtil returns an int state, and only the value 0 is treated as having no network.
		int netType = NetUtil.getNetworkState(this);
		// On 0, the net_error resource is passed on for display and the method returns false.
		// Callers can use this check before starting any of the request methods, none of which
		// test the network themselves.
		if (netType == 0) {
			isCon = false;
			T.showLong(this, R.string.net_error);
		}
		return isCon;
	}

	/**
	 * Six strings are forwarded in order. chicangId is a String here, but QqGetOneQqChichangyinkui
	 * takes it as an int.
	 */
	public QqBuyAndSaleAsyncTack QqBuyAndSale(final String uid,
			final String chicangId, final String stockId, final String no,
			final String selltime, final String sellprice) {
		QqBuyAndSaleAsyncTack qqBuyAndSaleAsyncTack = new QqBuyAndSaleAsyncTack(
				uid, chicangId, stockId, no, selltime, sellprice);
		qqBuyAndSaleAsyncTack.execute();
		return qqBuyAndSaleAsyncTack;
	}

	/**
	 * Ten strings are forwarded in order, including three separate sell-price values, so a swapped
	 * pair is only visible in the task's results.
	 */
	public QqCelveBuyAndSaleAsyncTask QqCelveBuyAndSale(final String uid,
			final String id, final String gid, final String type,
			final String qty, final String sellprice, final String sellType,
			final String sellTime, final String sellCostPrice,
			final String sellOtherPrice) {
		QqCelveBuyAndSaleAsyncTask qqCelveBuyAndSaleAsyncTask = new QqCelveBuyAndSaleAsyncTask(
				uid, id, gid, type, qty, sellprice, sellType, sellTime,
				sellCostPrice, sellOtherPrice);
		qqCelveBuyAndSaleAsyncTask.execute();
		return qqCelveBuyAndSaleAsyncTask;
	}

	/**
	 * Takes only the uid, like the non-Qq list variant near the top of the class.
	 */
	public QqGetAllStockChichangyinkuiListAsyncTack QqGetAllStockChichangyinkuiList(
			final String uid) {
		QqGetAllStockChichangyinkuiListAsyncTack qqGetAllStockChichangyinkuiListAsyncTack = new QqGetAllStockChichangyinkuiListAsyncTack(
				uid);
		qqGetAllStockChichangyinkuiListAsyncTack.execute();
		return qqGetAllStockChichangyinkuiListAsyncTack;
	}

	/**
	 * The local variable drops the AsyncTack suffix, but the behaviour is the same as every other
	 * wrapper.
	 */
	public QqGetGGQQHangingAsyncTack QqGetGGQQHanging(final int page,
			final int pageSize) {
		QqGetGGQQHangingAsyncTack qqGetGGQQHanging = new QqGetGGQQHangingAsyncTack(
				page, pageSize);
		qqGetGGQQHanging.execute();
		return qqGetGGQQHanging;
	}

	public QqGetOneQqChicangAsyncTack QqGetOneQqChicang(final String uid,
			final String stockId) {
		QqGetOneQqChicangAsyncTack qqGetOneQqChicangAsyncTack = new QqGetOneQqChicangAsyncTack(
				uid, stockId);
		qqGetOneQqChicangAsyncTack.execute();
		return qqGetOneQqChicangAsyncTack;
	}

	/**
	 * chicangId is an int here, while QqBuyAndSale passes the same kind of id as a String.
	 */
	public QqGetOneQqChichangyinkuiAsyncTask QqGetOneQqChichangyinkui(
			final String uid, final String stockId, final int chicangId) {
		QqGetOneQqChichangyinkuiAsyncTask qqGetOneQqChichangyinkuiAsyncTask = new QqGetOneQqChichangyinkuiAsyncTask(
				uid, stockId, chicangId);
		qqGetOneQqChichangyinkuiAsyncTask.execute();
		return qqGetOneQqChichangyinkuiAsyncTask;
	}

	/**
	 * Takes a page number but no page size, so the page length is set by the task.
	 */
	public QqGetOneQqTradeListAsyncTack QqGetOneQqTradeList(final String uid,
			final String stockId, final int page) {
		QqGetOneQqTradeListAsyncTack qqGetOneQqTradeListAsyncTack = new QqGetOneQqTradeListAsyncTack(
				uid, stockId, page);
		qqGetOneQqTradeListAsyncTack.execute();
		return qqGetOneQqTradeListAsyncTack;
	}

	/**
	 * This starts a set of four lookups that differ in their keys: by id, by stock and month, by
	 * number, month and type, and a paged list for a user.
	 */
	public QqGetStockRightInfoByIdAsyncTack QqGetStockRightInfoById(String id) {
		QqGetStockRightInfoByIdAsyncTack qqGetStockRightInfoByIdAsyncTack = new QqGetStockRightInfoByIdAsyncTack(
				id);
		qqGetStockRightInfoByIdAsyncTack.execute();
		return qqGetStockRightInfoByIdAsyncTack;
	}

	public QqGetStockRightInfoByStockAndMonthAsyncTack QqGetStockRightInfoByStockAndMonth(
			final String stockId, final String month) {
		QqGetStockRightInfoByStockAndMonthAsyncTack qqGetStockRightInfoByStockAndMonthAsyncTack = new QqGetStockRightInfoByStockAndMonthAsyncTack(
				stockId, month);
		qqGetStockRightInfoByStockAndMonthAsyncTack.execute();
		return qqGetStockRightInfoByStockAndMonthAsyncTack;
	}

	public QqGetStockRightInfoByStockMonthTypeAsyncTack QqGetStockRightInfoByStockMonthType(
			final String no, final String month, final String type) {
		QqGetStockRightInfoByStockMonthTypeAsyncTack qqGetStockRightInfoByStockMonthTypeAsyncTack = new QqGetStockRightInfoByStockMonthTypeAsyncTack(
				no, month, type);
		qqGetStockRightInfoByStockMonthTypeAsyncTack.execute();
		return qqGetStockRightInfoByStockMonthTypeAsyncTack;
	}

	/**
	 * The list takes page, pageSize, a right-type string and the uid, in that order.
	 */
	public QqGetStockRightListAsyncTack QqGetStockRightList(final int page,
			final int pageSize, final String stockTradeRightType,
			final String uid) {
		QqGetStockRightListAsyncTack qqGetStockRightListAsyncTack = new QqGetStockRightListAsyncTack(
				page, pageSize, stockTradeRightType, uid);
		qqGetStockRightListAsyncTack.execute();
		return qqGetStockRightListAsyncTack;
	}

	/**
	 * Both totals travel as strings and are forwarded unchanged.
	 */
	public RZRQDuokongBankuaiAsyncTack RZRQDuokongBankuai(
			final String sumQty, final String sumVolume) {
		RZRQDuokongBankuaiAsyncTack rzrqDuokongBankuaiAsyncTack = new RZRQDuokongBankuaiAsyncTack(
				sumQty, sumVolume);
		rzrqDuokongBankuaiAsyncTack.execute();
		return rzrqDuokongBankuaiAsyncTack;
	}

	public RZRQGaoguanMaimaiAsyncTack RZRQGaoguanMaimai(String stockId) {
		RZRQGaoguanMaimaiAsyncTack rzrqGaoguanMaimaiAsyncTack = new RZRQGaoguanMaimaiAsyncTack(
				stockId);
		rzrqGaoguanMaimaiAsyncTack.execute();
		return rzrqGaoguanMaimaiAsyncTack;
	}

	/**
	 * Takes only the stock id, like RZRQGaoguanMaimai above.
	 */
	public RZRQGetGaoGMaiMDetailByStockIdAsyncTack RZRQGetGaoGMaiMDetailByStockId(
			String stockId) {
		RZRQGetGaoGMaiMDetailByStockIdAsyncTack rzrqGetGaoGMaiMDetailByStockIdAsyncTack = new RZRQGetGaoGMaiMDetailByStockIdAsyncTack(
				stockId);
		rzrqGetGaoGMaiMDetailByStockIdAsyncTack.execute();
		return rzrqGetGaoGMaiMDetailByStockIdAsyncTack;
	}

	/**
	 * Step 1 and Step 2 are independent tasks, and this class does not chain them. A caller that
	 * needs Step 2 to follow Step 1 must start it from Step 1's listener and pass the same
	 * timestamp.
	 */
	public RZRQJiSuanQiJinChangStep1AsyncTack RZRQJiSuanQiJinChangStep1(
			final String timestamp, final String code, final String account) {
		RZRQJiSuanQiJinChangStep1AsyncTack rzrqjisuanqijinchangStep1AsyncTack = new RZRQJiSuanQiJinChangStep1AsyncTack(
				timestamp, code, account);
		rzrqjisuanqijinchangStep1AsyncTack.execute();
		return rzrqjisuanqijinchangStep1AsyncTack;
	}

	/**
	 * Six strings, with timestamp first, as in Step 1 and in RZRQJiSuanQiPingChang.
	 */
	public RZRQJiSuanQiJinChangStep2AsyncTack RZRQJiSuanQiJinChangStep2(
			final String timestamp, final String tax_f,
			final String trade_f_fixed, final String vol, final String buyTax,
			final String sellTax) {
		RZRQJiSuanQiJinChangStep2AsyncTack rzrqJiSuanQiJinChangStep2AsyncTack = new RZRQJiSuanQiJinChangStep2AsyncTack(
				timestamp, tax_f, trade_f_fixed, vol, buyTax, sellTax);
		rzrqJiSuanQiJinChangStep2AsyncTack.execute();
		return rzrqJiSuanQiJinChangStep2AsyncTack;
	}

	/**
	 * Five strings and then an int type. Only type is numeric, so the string arguments can be
	 * swapped without a compile error.
	 */
	public RZRQJiSuanQiPingChangAsyncTack RZRQJiSuanQiPingChang(
			final String timestamp, final String code,
			final String askprice_fuxi, final String bidprice_maiping,
			final String trade_f_fixed, final int type) {
		RZRQJiSuanQiPingChangAsyncTack rzrqJiSuanQiPingChangAsyncTack = new RZRQJiSuanQiPingChangAsyncTack(
				timestamp, code, askprice_fuxi, bidprice_maiping,
				trade_f_fixed, type);
		rzrqJiSuanQiPingChangAsyncTack.execute();
		return rzrqJiSuanQiPingChangAsyncTack;
	}

	/**
	 * decimal is the only int and comes last. The other three values are strings.
	 */
	public RZRQTrendAsyncTack RZRQTrend(final String code, final String start,
			final String appendLen, final int decimal) {
		RZRQTrendAsyncTack rzrqTrendAsyncTack = new RZRQTrendAsyncTack(code,
				start, appendLen, decimal);
		rzrqTrendAsyncTack.execute();
		return rzrqTrendAsyncTack;
	}

	/**
	 * top and priceTop are ints, and the two quantities are strings.
	 */
	public RZRQZoushiPaihangAsyncTack RZRQZoushiPaihang(final int top,
			final int priceTop, final String initialQty, final String todayQty) {
		RZRQZoushiPaihangAsyncTack rzrqZoushiPaihangAsyncTack = new RZRQZoushiPaihangAsyncTack(
				top, priceTop, initialQty, todayQty);
		rzrqZoushiPaihangAsyncTack.execute();
		return rzrqZoushiPaihangAsyncTack;
	}

	/**
	 * This starts three announcement-setting requests: a user-wide flag, an all-setting with a
	 * type, and a single stock flag. Each takes userId first.
	 */
	public SetIsReceiveGongGaoAsyncTack SetIsReceiveGongGao(
			final String userId, String isReceiveGongGao) {
		SetIsReceiveGongGaoAsyncTack setIsReceiveGongGaoAsyncTack = new SetIsReceiveGongGaoAsyncTack(
				userId, isReceiveGongGao);
		setIsReceiveGongGaoAsyncTack.execute();
		return setIsReceiveGongGaoAsyncTack;
	}

	public SetIsReceiveGongGaoAllAsyncTask SetIsReceiveGongGaoAll(
			final String userId, String type) {
		SetIsReceiveGongGaoAllAsyncTask setIsReceiveGongGaoAllAsyncTask = new SetIsReceiveGongGaoAllAsyncTask(
				userId, type);
		setIsReceiveGongGaoAllAsyncTask.execute();
		return setIsReceiveGongGaoAllAsyncTask;
	}

	public SetIsReceiveGongGaoOneAsyncTack SetIsReceiveGongGaoOne(
			final String userId, String stockId, String isReceiveGongGao) {
		SetIsReceiveGongGaoOneAsyncTack setIsReceiveGongGaoOneAsyncTack = new SetIsReceiveGongGaoOneAsyncTack(
				userId, stockId, isReceiveGongGao);
		setIsReceiveGongGaoOneAsyncTack.execute();
		return setIsReceiveGongGaoOneAsyncTack;
	}

	/**
	 * Keyed by the reminder's int id. The three remind-state variants each take a different key:
	 * reminder id, user id, or user and stock.
	 */
	public SetStockRemindStateAsyncTack SetStockRemindState(final int remindId,
			final int state) {
		SetStockRemindStateAsyncTack setStockRemindStateAsyncTack = new SetStockRemindStateAsyncTack(
				remindId, state);
		setStockRemindStateAsyncTack.execute();
		return setStockRemindStateAsyncTack;
	}

	public SetStockRemindStateAllAsyncTack SetStockRemindStateAll(
			final String userId, final String state) {
		SetStockRemindStateAllAsyncTack setStockRemindStateAllAsyncTack = new SetStockRemindStateAllAsyncTack(
				userId, state);
		setStockRemindStateAllAsyncTack.execute();
		return setStockRemindStateAllAsyncTack;
	}

	public SetStockRemindStateOneAsyncTack SetStockRemindStateOne(
			final String userId, String stockId) {
		SetStockRemindStateOneAsyncTack setStockRemindStateOneAsyncTack = new SetStockRemindStateOneAsyncTack(
				userId, stockId);
		setStockRemindStateOneAsyncTack.execute();
		return setStockRemindStateOneAsyncTack;
	}

	/**
	 * Takes a single id string and returns the started task.
	 */
	public TPlus0EndAsyncTack TPlus0End(String id) {
		TPlus0EndAsyncTack tPlus0EndAsyncTack = new TPlus0EndAsyncTack(id);
		tPlus0EndAsyncTack.execute();
		return tPlus0EndAsyncTack;
	}

	/**
	 * The same capitalised local naming as HKGetHotStocks, and the same two-int signature.
	 */
	public USGetHotStocksAsyncTack USGetHotStocks(final int top,
			final int priceTop) {
		USGetHotStocksAsyncTack USgetHotStocksAsyncTack = new USGetHotStocksAsyncTack(
				top, priceTop);
		USgetHotStocksAsyncTack.execute();
		return USgetHotStocksAsyncTack;
	}

	public USGetZhishuAsyncTack USGetZhishu() {
		// As in HKGetZhishu, the variable shares its class's name and is what execute() is called
		// on.
		USGetZhishuAsyncTack USGetZhishuAsyncTack = new USGetZhishuAsyncTack();
		USGetZhishuAsyncTack.execute();
		return USGetZhishuAsyncTack;
	}

	/**
	 * id is an int, and noRemindType is a String here, unlike in AddStockRemind.
	 */
	public UpdateStockRemindAsyncTack UpdateStockRemind(final int id,
			final String noRemindType) {
		UpdateStockRemindAsyncTack updateStockRemindAsyncTack = new UpdateStockRemindAsyncTack(
				id, noRemindType);
		updateStockRemindAsyncTack.execute();
		return updateStockRemindAsyncTack;
	}

	/**
	 * Plain user-name login. It returns the task and stores nothing itself, unlike the third-party
	 * login below.
	 */
	public UserLoginAsyncTack UserLogin(final String username, final String pwd) {
		UserLoginAsyncTack userLoginAsyncTack = new UserLoginAsyncTack(
				username, pwd);
		userLoginAsyncTack.execute();
		return userLoginAsyncTack;
	}

	/**
	 * 第三方登录
	 */
	public void UserLoginOtherAsyncTack(final String openId) {
		// The network is checked first. On state 0 the method returns before any task exists, so
		// no listener fires and nothing is written to preferences.
		if (NetUtil.getNetworkState(this) == 0) {
			T.showLong(this, R.string.net_error);
			return;
		}
		// This method has the same name as the task class. With new, the name refers to the class;
		// a plain call such as UserLoginOtherAsyncTack(pwdChar) in the registration method calls
		// this method.
		UserLoginOtherAsyncTack userLoginOtherAsyncTack = new UserLoginOtherAsyncTack(
				openId);
		userLoginOtherAsyncTack.execute();
		// The listener is attached after execute(), so the login reply must not be delivered
		// before this statement runs.
		userLoginOtherAsyncTack
				.setDataDownloadListener(new UserLoginOtherAsyncTack.DataDownloadListener() {
					@Override
					public void dataDownloadedSuccessfully(
							User_ObjArrayResult result) {
						// A null result is ignored silently, and so is an empty list. Only the
						// first element of getR1 is used.
						if (result != null) {
							List<User_Obj> listObjs = result.getR1();
							if (listObjs.size() != 0) {
								User_Obj user_Obj = listObjs.get(0);
								// Only the exact marker string sends the flow to registration. Any
								// other value, including null, takes the login branch, because
								// TextUtils.equals returns false when one side is null.
								if (TextUtils.equals("新注册用户",
										user_Obj.getNewRegistUser())) {
									// This is a method call on this class, not a constructor. It
									// reads the stored registration values and, on a "True" reply,
									// calls this login method again. The loop between the two ends
									// as soon as either reply stops matching.
									UserRegistOtherAsyncTack();
								} else {
									// These preferences are the same file synchroStock reads "id"
									// from, so this login decides which per-user stock database a
									// later sync rebuilds.
									SharedPreferences sharedPreferences = getSharedPreferences(
											"com.investors.version_preferences",
											Context.MODE_PRIVATE);
									// Each key gets its own editor and commit, written in this
									// order: isOnline, id, addDate, pwd, phone, type, nickName.
									sharedPreferences
											.edit()
											.putString("isOnline",
													user_Obj.getIsOnline())
											.commit();
									sharedPreferences
											.edit()
											.putString("id", user_Obj.getId())
											.commit();
									sharedPreferences
											.edit()
											.putString("addDate",
													user_Obj.getAddDate())
											.commit();
									sharedPreferences
											.edit()
											.putString("pwd", user_Obj.getPwd())
											.commit();
									sharedPreferences
											.edit()
											.putString("phone",
													user_Obj.getPhone())
											.commit();
									sharedPreferences
											.edit()
											.putString("type",
													user_Obj.getType())
											.commit();
									sharedPreferences
											.edit()
											.putString("nickName",
													user_Obj.getNickName())
											.commit();
									// The broadcast goes out only after all seven commits have
									// returned, so a receiver that reads the preferences sees the
									// new values.
									Intent intent = new Intent(
											"LOGIN_QQ_SINA_SUCCESS");
									intent.putExtra("QQ_SINA", "qq_sina");
									sendBroadcast(intent);
								}
							}
						}

					}
				});
	}

	/**
	 * Plain registration. It returns the task and chains nothing, unlike UserRegistOtherAsyncTack
	 * below.
	 */
	public UserRegistAsyncTack UserRegist(final String username,
			final String pwd, final String nickName) {
		UserRegistAsyncTack userRegistAsyncTack = new UserRegistAsyncTack(
				username, pwd, nickName);
		userRegistAsyncTack.execute();
		return userRegistAsyncTack;
	}

	/**
	 * 第三方注册
	 */
	public void UserRegistOtherAsyncTack() {
		// PWDCHAR, TYPE and NICKNAME use upper-case keys that the login branch never writes. They
		// must already be stored before this runs, or null is passed to the task.
		final String pwdChar = PreferenceUtils.getPrefString(this,
				"com.investors.version_preferences", Context.MODE_PRIVATE, "PWDCHAR", null);
		String type = PreferenceUtils.getPrefString(this, "com.investors.version_preferences",
				Context.MODE_PRIVATE, "TYPE", null);
		String nickName = PreferenceUtils.getPrefString(this,
				"com.investors.version_preferences", Context.MODE_PRIVATE, "NICKNAME", null);
		// pwdChar is final because the listener below captures it, while type and nickName are
		// only needed here.
		UserRegistOtherAsyncTack userRegistOtherAsyncTack = new UserRegistOtherAsyncTack(
				pwdChar, type, nickName);
		userRegistOtherAsyncTack.execute();
		// The listener is attached after execute(), the same ordering as in the login method
		// above.
		userRegistOtherAsyncTack
				.setApiLoadObjResultListener(new UserApiLoadObjResultListener() {

					@Override
					public void loadObjResult(User_ObjResult result) {
						// A null result ends the chain here with no message.
						if (result != null) {
							User_Obj user_Obj = result.getR1();
							String result2 = user_Obj.getResult();
							// Only the exact reply "True" continues. The stored PWDCHAR value is
							// then used as the openId for another third-party login, and any other
							// reply ends the chain silently.
							if (TextUtils.equals("True", result2)) {
								UserLoginOtherAsyncTack(pwdChar);
							}
						}
					}
				});
	}

	/**
	 * The phone number and a type string are forwarded, and the method returns the started task.
	 */
	public ValidatePhoneNumAsyncTack ValidatePhoneNum(String phoneNum,
			String type) {
		ValidatePhoneNumAsyncTack validatePhoneNumAsyncTack = new ValidatePhoneNumAsyncTack(
				phoneNum, type);
		validatePhoneNumAsyncTack.execute();
		return validatePhoneNumAsyncTack;
	}

	/**
	 * This starts the curve requests. The plain, 1 and 3 variants take only a stock id, and
	 * variant 4 also takes qqid.
	 */
	public ZhongCangGuPiaoQuxianAsyncTask ZhongCangGuPiaoQuxian(
			final String stockId) {
		ZhongCangGuPiaoQuxianAsyncTask zhongCangGuPiaoQuxianAsyncTask = new ZhongCangGuPiaoQuxianAsyncTask(
				stockId);
		zhongCangGuPiaoQuxianAsyncTask.execute();
		return zhongCangGuPiaoQuxianAsyncTask;
	}

	public ZhongCangGuPiaoQuxian1AsyncTask ZhongCangGuPiaoQuxian1(
			final String stockId) {
		ZhongCangGuPiaoQuxian1AsyncTask zhongCangGuPiaoQuxian1AsyncTask = new ZhongCangGuPiaoQuxian1AsyncTask(
				stockId);
		zhongCangGuPiaoQuxian1AsyncTask.execute();
		return zhongCangGuPiaoQuxian1AsyncTask;
	}

	public ZhongCangGuPiaoQuxian3AsyncTask ZhongCangGuPiaoQuxian3(
			final String stockId) {
		ZhongCangGuPiaoQuxian3AsyncTask zhongCangGuPiaoQuxian3AsyncTask = new ZhongCangGuPiaoQuxian3AsyncTask(
				stockId);
		zhongCangGuPiaoQuxian3AsyncTask.execute();
		return zhongCangGuPiaoQuxian3AsyncTask;
	}

	/**
	 * These two parameters are not final, which makes no difference here because nothing captures
	 * them.
	 */
	public ZhongCangGuPiaoQuxian4AsyncTask ZhongCangGuPiaoQuxian4(
			String stockId, String qqid) {
		ZhongCangGuPiaoQuxian4AsyncTask zhongCangGuPiaoQuxian4AsyncTask = new ZhongCangGuPiaoQuxian4AsyncTask(
				stockId, qqid);
		zhongCangGuPiaoQuxian4AsyncTask.execute();
		return zhongCangGuPiaoQuxian4AsyncTask;
	}

	public void cancelProgress() {
		// Does nothing if showProgress has never created a dialog.
		if (progressDialog != null) {
			// Both dismiss and cancel are called. The field keeps the reference afterwards, so the
			// next showProgress cancels this same dialog again before creating a new one.
			progressDialog.dismiss();
			progressDialog.cancel();
		}
	}

	public void createShortCut(Context cont) {
		// The intent is a broadcast for the launcher, not an activity start. The name, icon and
		// target all come from cont's resources, not from this Application.
		Intent shortcut = new Intent(
				"com.android.launcher.action.INSTALL_SHORTCUT");
		ShortcutIconResource shortcut_icon_resource = ShortcutIconResource
				.fromContext(cont, R.drawable.ic_launcher);
		// Setting "duplicate" to false is the launcher convention for not adding a second copy.
		// Whether it is honoured depends on the launcher that receives the broadcast.
		shortcut.putExtra("duplicate", false);
		// Tapping the shortcut opens Main_Activity.
		Intent shortcut_intent = new Intent(cont, Main_Activity.class);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME,
				cont.getString(R.string.app_name));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				shortcut_icon_resource);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut_intent);
		cont.sendBroadcast(shortcut);
	}

	/**
	 * 获取app的info
	 */
	public PackageInfo getPackageInfo() {
		// Never returns null. If the lookup of this app's own package throws, an empty PackageInfo
		// is returned instead.
		PackageInfo pi = null;
		try {
			PackageManager pm = getPackageManager();
			// Flag 0 requests only the basic package fields.
			pi = pm.getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);
		}
		// In the fallback case, callers get default field values, for example a null versionName
		// and a versionCode of 0.
		if (pi == null) {
			pi = new PackageInfo();
		}
		return pi;
	}

	/**
	 * 初始化股票资料数据库
	 */
	public void initDBStockName() {
		// The bundled database is copied only when the file is missing. An existing file is kept
		// as it is. The path is the app's own database path, where DBStockNameHelper opens it.
		File f = getDatabasePath("Stock3.db");
		if (!f.exists())// 数据库未存在
		{
			// The parent of getDatabasePath is the app's databases directory. It may not exist
			// before any database has been opened, so it is created first.
			File file = f.getParentFile();
			if (!file.exists()) {
				file.mkdir();
			}
			try {
				// Copies the asset in 1024-byte chunks until read returns -1, which stops the loop
				// at end of stream.
				InputStream is = getBaseContext().getAssets()
						.open("Stock3.db");// 从assets中复制预置的数据库文件
				FileOutputStream fos = new FileOutputStream(f);
				byte[] buffer = new byte[1024];
				// This local count hides the field of the same name, so the copy loop does not
				// disturb the sync counter.
				int count = 0;
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.flush();
				fos.close();
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// The same util instance is captured by all three nested listeners, so every insert goes
		// through this one object.
		final DBStockNameUtil util = new DBStockNameUtil(this);
		// The number of rows already stored locally is the only input given to the first download
		// task.
		int size = util.searchStockCount();
		System.out.println("股票数量:" + size);
		GetStockPY_AllAsynTask getStockPY_AllAsynTask = new GetStockPY_AllAsynTask(
				size);
		getStockPY_AllAsynTask.execute();
		// The three downloads run strictly in sequence: all stocks, then RZRQ, then GGQQ. Each
		// next task starts only inside the previous listener, so each local count is taken after
		// the previous step's rows have been inserted.
		getStockPY_AllAsynTask
				.setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
					@Override
					public void loadObjArrayResult(Stock_ObjArrayResult result) {
						// A null or empty result skips the inserts, but the next download is still
						// started, because it sits outside this if.
						if (result != null) {
							List<Stock_Obj> listObjs = result.getR1();
							if (listObjs.size() != 0) {
								int i = 0;
								for (Stock_Obj stock_Obj : listObjs) {
									util.addNewStock(stock_Obj);
									System.out.println("stock" + i);
									i++;
								}
							}
						}
						// This count is read after this step's inserts and becomes the size
						// argument for the RZRQ download.
						int size = util.searchStockCount2();
						System.out.println("股票RZRQ数量:" + size);
						// The listener is attached after execute(), the same ordering rule as in
						// the first step.
						GetRZRQStockPYAsynTask getRZRQStockPYAsynTask = new GetRZRQStockPYAsynTask(
								size);
						getRZRQStockPYAsynTask.execute();
						getRZRQStockPYAsynTask
								.setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
									@Override
									public void loadObjArrayResult(
											Stock_ObjArrayResult result) {
										if (result != null) {
											List<Stock_Obj> listObjs = result
													.getR1();
											if (listObjs.size() != 0) {
												int i = 0;
												for (Stock_Obj object : listObjs) {
													util.addNewStock2(object);
													System.out.println("RZRQ:"
															+ i);
													i++;
												}
											}
										}
										// This count is taken after the RZRQ rows are added, and
										// it sizes the final GGQQ request.
										int size = util.searchStockCount3();
										System.out
												.println("股票GGQQ数量:"
														+ size);
										// Last link in the chain. Its listener only inserts rows
										// and starts nothing further.
										GetGGQQStockPYAsynTask getGGQQStockPYAsynTask = new GetGGQQStockPYAsynTask(
												size);
										getGGQQStockPYAsynTask
												.execute();
										getGGQQStockPYAsynTask
												.setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
													@Override
													public void loadObjArrayResult(
															Stock_ObjArrayResult result) {
														// Null and empty results are ignored here too, and
														// nothing runs after this step.
														if (result != null) {
															List<Stock_Obj> listObjs = result
																	.getR1();
															if (listObjs
																	.size() != 0) {
																int i = 0;
																for (Stock_Obj object : listObjs) {
																	util.addNewStock3(object);
																	System.out
																			.println("GGQQ:"
																					+ i);
																	i++;
																}
															}
														}
													}
												});
									}
								});
					}
				});

	}

	/**
	 * 显示提醒通知
	 */
	public void notifyApp(String content) {
		// 获取Vibrator震动服务
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// A partial wake lock is held from acquire to release around building and posting the
		// notification, so the CPU stays on for that span.
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
				"starbridge");
		// 获取NotificationManager对象
		NotificationManager notificationManager = (NotificationManager) AppContext.this
				.getSystemService(NOTIFICATION_SERVICE);
		// The tap opens TiXingActivity, built from the application context.
		Intent intent = new Intent(AppContext.this.getApplicationContext(),
				TiXingActivity.class);
		wl.acquire();
		String notifyText;
		// content is a '#'-separated record, and its first field chooses the layout. Records
		// starting with gonggao need at least six fields, and all others need at least two.
		String str[] = content.split("#");
		// For example, with "gonggao#A#B#C#D#E" the text is the fixed prefix, then "B(A)" and "E"
		// on separate lines. For "x#hello" the text is just the prefix and "hello".
		if (str[0].equals("gonggao")) {
			notifyText = "星桥财经:\n" + str[2] + "(" + str[1] + ")\n" + str[5];
		} else {
			notifyText = "星桥财经:\n" + str[1];
		}
		// The same text serves as the ticker and as the body set below.
		Notification notification = new Notification(R.drawable.ic_launcher,
				notifyText, System.currentTimeMillis());
		// The whole raw record, not just the shown text, is passed to the activity.
		intent.putExtra("REMIND_CONTENT", content);
		// NEW_TASK is needed because the activity is started from outside an Activity context.
		// CLEAR_TOP brings an existing TiXingActivity to the front, closing anything above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The request code is the same on every call, and FLAG_UPDATE_CURRENT replaces the extras.
		// The notification id used below is also the same, so each new reminder replaces the last
		// one instead of stacking, and a tap opens it with the latest content.
		notification.setLatestEventInfo(AppContext.this, "星桥财经",
				notifyText, PendingIntent.getActivity(AppContext.this,
						R.string.app_name, intent,
						PendingIntent.FLAG_UPDATE_CURRENT));
		// flags is assigned here before the |= below. If the two lines were reordered, this
		// assignment would wipe FLAG_SHOW_LIGHTS.
		notification.flags = Notification.FLAG_AUTO_CANCEL;// 点击后自动清除的通知
		// The LED blinks magenta, 300 ms on and 1000 ms off.
		notification.ledARGB = Color.MAGENTA;
		notification.ledOnMS = 300;
		notification.ledOffMS = 1000;
		// 显示LED灯
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		// A single 400 ms vibration is played with each reminder.
		vibrator.vibrate(400);
		// 发送提醒通知
		notificationManager.notify(R.string.app_name, notification);
		// Released only after notify has posted the notification, which ends the span the lock was
		// held for.
		wl.release();
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// The image cache lives in a fixed subdirectory chosen by StorageUtils.
		File cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), "starbridge/image/cache");// 获取到缓存的目录地址
		// 创建配置ImageLoader
		// Initialize ImageLoader with configuration.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.discCache(new UnlimitedDiskCache(cacheDir))// 自定义缓存路径
				.build();
		// ImageLoader must be initialised before any image is requested. Doing it in onCreate
		// ensures that, because onCreate runs before the app's activities start.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 显示提示对话框
	 */
	public void showDialog(Context context) {
		// The context must be able to host a window, such as an Activity. show() runs before the
		// content is replaced, because the replacement at the end needs the window that show()
		// sets up.
		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		// The dialog is shown first and only then has its contents replaced by the custom layout.
		dialog.show();

		View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog,
				null);

		// The only control in the layout is the dismiss button. The dialog uses AlertDialog's
		// default cancel behaviour, so Back also closes it.
		final Button cancelBT = (Button) view.findViewById(R.id.ad_button);
		cancelBT.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// Replacing the window's content discards AlertDialog's own title and button area, leaving
		// only the inflated layout.
		Window window = dialog.getWindow();
		window.setContentView(view);
	}

	/**
	 * 显示进度
	 */
	public void showProgress(Activity act) {
		// Defaults to the loading message and a cancelable dialog.
		showProgress(act, R.string.loading, true);
	}

	public void showProgress(Activity act, int msg) {
		showProgress(act, msg, true);
	}

	/**
	 * msg is a string resource id, resolved through this Application's resources.
	 */
	public void showProgress(Activity act, int msg, boolean cancelable) {
		// Does nothing when the activity is null or finishing. No dialog is created, and the
		// previously held one is left in place.
		if (act != null && !act.isFinishing()) {
			// The old dialog is cancelled before it is replaced, because only one reference is
			// kept and a replaced dialog could not be closed through cancelProgress.
			if (progressDialog != null) {
				progressDialog.cancel();
			}
			// The new dialog belongs to act, and cancelable decides whether the user can close it.
			progressDialog = new CustomProgressDialog(act, getResources()
					.getString(msg), cancelable);
			progressDialog.show();
		}
	}

	/**
	 * Uses the loading message with the given cancelable setting.
	 */
	public void showProgress(Activity act, boolean cancelable) {
		showProgress(act, R.string.loading, cancelable);
	}

	/**
	 * 开启后台服务
	 */
	public void startService() {
		// An explicit intent for MyService.
		Intent intent = new Intent(getApplicationContext(), MyService.class);
		// This calls the inherited Context.startService(Intent), not this no-argument method, so
		// there is no recursion.
		startService(intent);
	}

	/**
	 * 同步股票
	 */
	public void synchroStock() {
		// Reads the id that the third-party login stores. For example, an id of "42" makes the
		// per-user database file Stock42.db.
		String uid = PreferenceUtils.getPrefString(getApplicationContext(),
				"com.investors.version_preferences", Context.MODE_PRIVATE, "id", null);
		// The per-user database is deleted first, so it is rebuilt entirely from the server list
		// on each sync.
		deleteDatabase("Stock" + uid + ".db");
		// util is final because the download listener writes the server list into it.
		final DBStockUtil util = new DBStockUtil(getApplicationContext(), uid);
		// util2 is opened with the id string "null". Its entries are the temporary ones uploaded
		// below, and Stocknull.db is the file deleted once they have all been sent.
		DBStockUtil util2 = new DBStockUtil(getApplicationContext(), "null");
		List<User_Obj> user_Objs = util2.searchTemp();
		// size is final so the upload callbacks can compare count against it.
		final int size = user_Objs.size();
		// There are two phases. If temporary entries exist, they are uploaded and the method runs
		// again. Otherwise the temporary file is removed and the server list is downloaded.
		if (size != 0) {
			// The counter is reset before any upload starts, so earlier syncs do not affect when
			// this batch finishes.
			count = 0;
			for (final User_Obj user_Obj : user_Objs) {
				// One upload task is started per entry, all without waiting. Completion is tracked
				// by counting callbacks, not by their order.
				AddMyStocks(uid, user_Obj.getCode(), user_Obj.getType())
						.setDataDownloadListener(
								new UserApiLoadObjResultListener() {
									@Override
									public void loadObjResult(
											User_ObjResult result) {
										// The reply is read only for logging. A failed upload is
										// not retried, and it still counts towards completion.
										if (result != null) {
											User_Obj resultObj = result.getR1();
											String resultStr = resultObj
													.getResult();
											String msg = resultObj.getMsg();
											boolean flag = TextUtils.equals(
													"True", resultStr);
											L.i("添加的结果：" + msg);
										}
										// The count goes up even for a null result, so a lost
										// reply still lets the batch finish.
										count++;
										// Only the callback that brings count to size runs the
										// cleanup. For example, with size 3 only the third
										// callback does.
										if (count == size) {
											// 删除临时数据库
											deleteDatabase("Stocknull.db");
											// The recursive call repeats the whole method. It
											// deletes the per-user database again and reads the
											// temporary store afresh, and takes the download
											// branch if that now yields no entries.
											synchroStock();
										}
									}
								});
			}
		} else {
			// 删除临时数据库
			deleteDatabase("Stocknull.db");
			// Type 0 requests the user's list. The result is written into util, the per-user
			// database that was recreated above.
			GetMyStocks(uid, 0).setDataDownloadListener(
					new UserApiLoadObjArrayResultListener() {
						@Override
						public void loadObjArrayResult(
								User_ObjArrayResult result) {
							if (result != null) {
								List<User_Obj> listObjs = result.getR1();
								// An empty or null list leaves the per-user database empty after
								// the delete above.
								if (listObjs.size() != 0) {
									for (User_Obj user_Obj : listObjs) {
										String stockId = user_Obj.getCode();// 股票id
										// The maximum order index is read again for each row, so
										// each insert sees the rows added before it.
										int stockOrderIndex = util
												.searchMaxOrderIndex();
										String rzrq = user_Obj.getRzrq();
										String ggqq = user_Obj.getGgqq();
										// Appending "" turns the type into a String. Only an empty
										// result falls back to guessing the location from the
										// code.
										String _type = user_Obj.getType() + "";
										String location = "1";
										// When there is no type, the location is derived from the
										// code's shape.
										if (TextUtils.isEmpty(_type)) {
											// Six digits gives "1", for example 600000. Any other
											// all-digit length gives "2", for example 00700.
											// Anything else gives "3", for example AAPL. An empty
											// code counts as all digits with length 0, so it gives
											// "2".
											if (stockId.length() == 6
													&& TextUtils
															.isDigitsOnly(stockId)) {
												location = "1";
											} else if (stockId.length() != 6
													&& TextUtils
															.isDigitsOnly(stockId)) {
												location = "2";
											} else {
												location = "3";
											}
										} else {
											// A non-empty type from the server is used as the
											// location as it stands.
											location = _type;
										}
										// Each row is stored with the computed order index, a
										// constant 0 and the server's rzrq and ggqq values.
										util.addStock(stockId, stockOrderIndex,
												0, rzrq, ggqq, location);
									}
								}
							}
						}
					});
		}
	}

	/**
	 * The three floats are forwarded in order: strike, strike2, breakeven. The method returns the
	 * started task, like every other wrapper.
	 */
	public XdStrategyAsyncTack XdStrategy(final float strike, final float strike2, final float breakeven) {
		XdStrategyAsyncTack xdStrategyAsyncTack = new XdStrategyAsyncTack(strike, strike2, breakeven);
		xdStrategyAsyncTack.execute();
		return xdStrategyAsyncTack;
	}
}
