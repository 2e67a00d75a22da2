/*
 * Draws a two-axis chart inside the padded area: a vertical axis split at its midpoint into 盈利
 * above and 亏损 below, and a horizontal axis labelled 股价. setData stores ten floats in fields, and
 * onDraw reads them to place everything. onDraw draws a line that is flat left of start_xb, runs
 * diagonally through end_j on the axis down to end_zz, and is flat again to the right. It also
 * draws two filled areas, dashed drops at the stock and forecast positions, text labels and bitmap
 * markers. The fields are only read in onDraw, so new values show only when the view next draws.
 */
package com.calmevel.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import java.math.BigDecimal;

public class ChartView_Xiaodie extends View {
	private Context context;
	/**
	 * Screen density from DisplayMetrics; stroke widths and text sizes in onDraw are multiplied by
	 * it, e.g. density 2 turns 12 * scale into 24 px.
	 */
	private float scale;

	private float stock_price = 0; // 股价
	private float xingquan_price = 0; // 行权价
	private float xingquan_price2 = 0; // 行权价
	private float ykphd_price = 0; // 盈亏平衡点
	private float yuce_price = 0; // 预测价格
	private float y_big = 0; // 可以盈利最大值
	private float k_big = 0; // 可以亏损最大值

	/**
	 * bizhi_kuisun sets WidthSpace (the span right of end_j and the drop below the axis),
	 * bizhi_yingli sets HeightSpace (the span left of end_j and the rise above it); the default 1
	 * gives a quarter of the vertical space.
	 */
	private float bizhi_kuisun = 1; // 亏损比值
	private float bizhi_yingli = 1; // 盈利比值
	/**
	 * yk_move is shown negated and rounded to two places at the forecast marker, unless that
	 * marker is clamped to a flat level.
	 */
	private float yk_move = 0; // 预测盈亏变化数值

	public ChartView_Xiaodie(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		scale = dm.density;
	}

	public ChartView_Xiaodie(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		scale = dm.density;
	}

	public ChartView_Xiaodie(Context context) {
		super(context);
		this.context = context;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		scale = dm.density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int mPaddingT = getPaddingTop();
		int mPaddingB = getPaddingBottom();
		int mPaddingL = getPaddingLeft();
		int mPaddingR = getPaddingRight();
		// 注意: width 为可用高度, height 为可用宽度
		int width = getHeight() - mPaddingT - mPaddingB;
		// Every y coordinate below is measured against width and every x against height.
		int height = getWidth() - mPaddingL - mPaddingR;

		// width / 4 is integer division done before the float multiply: width 401 with
		// bizhi_kuisun 1.5 gives 100 * 1.5 = 150, not 150.375.
		float WidthSpace = width / 4 * bizhi_kuisun;
		float HeightSpace = width / 4 * bizhi_yingli;

		// The ratios map a price onto x with xingquan_price at 0 (start_xb) and ykphd_price at 1
		// (end_j), e.g. xingquan 10, ykphd 12, stock 11 gives 0.5, halfway between them.
		float ykphd_bizhi = (stock_price - xingquan_price)
				/ Math.abs(ykphd_price - xingquan_price);
		float yuce_bizhi = (yuce_price - xingquan_price)
				/ Math.abs(ykphd_price - xingquan_price);

		// save and the restore at the end keep the padding translation and the clip from affecting
		// whatever is drawn after this view.
		canvas.save();
		canvas.translate(mPaddingL, mPaddingT);
		canvas.clipRect(0, 0, height, width);

		/**
		 * 创建画笔
		 */
		Paint mPaint = new Paint();
		mPaint.setColor(context.getResources().getColor(2131165243));
		mPaint.setAntiAlias(true);
		mPaint.setStrokeWidth(1.5f * scale);

		Paint mPaint_kuisun = new Paint();
		mPaint_kuisun
				.setColor(context.getResources().getColor(2131165244));
		mPaint_kuisun.setAntiAlias(true);
		mPaint_kuisun.setStrokeWidth(1.5f * scale);

		Paint textPaint = new Paint();
		textPaint.setColor(context.getResources().getColor(
				2131165249));
		textPaint.setAntiAlias(true);
		textPaint.setStrokeWidth(1.5f * scale);

		Paint valuePaint = new Paint();
		valuePaint
				.setColor(context.getResources().getColor(2131165191));
		valuePaint.setAntiAlias(true);
		valuePaint.setStrokeWidth(1.5f * scale);

		/**
		 * 计算文字宽高
		 */

		Rect valueBounds = new Rect();
		String dataTitle = "0";
		textPaint.setTextSize(8 * scale);
		textPaint.getTextBounds(dataTitle, 0, dataTitle.length(), valueBounds);
		int zero_w = valueBounds.width();
		int zero_h = valueBounds.height();

		Rect valueBounds4 = new Rect();
		String profit = "股价";
		textPaint.getTextBounds(profit, 0, profit.length(), valueBounds4);
		int prifit_w = valueBounds4.width();
		int prifit_h = valueBounds4.height();

		String ykphd_priceTitle = ykphd_price + "";
		valuePaint.setTextSize(12 * scale);

		String xingquan_priceTitle = xingquan_price + "";

		String xingquan_priceTitle2 = xingquan_price2 + "";

		String stock_priceTitle = stock_price + "";

		/**
		 * 绘制内容 绘制刻度和标尺
		 */

		Bitmap d0 = BitmapFactory.decodeResource(getResources(),
				2130837669);
		// The size of d0 also serves as an offset for the axes, the label baselines and several
		// other bitmaps below.
		int width_2 = d0.getWidth();
		int height_2 = d0.getHeight();

		// 绘制原点 0
		canvas.drawText(dataTitle, 0, (width + zero_h) / 2, textPaint);
		// 左上绘制盈利
		canvas.drawText("盈利", width_2 + zero_w, zero_h + height_2 / 2,
				textPaint);
		// 左下绘制亏损
		canvas.drawText("亏损", width_2 + zero_w, width - height_2 / 2,
				textPaint);

		// 右边绘制股价
		canvas.drawText(profit, height - prifit_w, width / 2
				- prifit_h, textPaint);

		// 盈利线
		canvas.drawLine(width_2 / 2 + zero_w, width / 2, width_2 / 2 + zero_w,
				3 * scale, mPaint);
		// 亏损线
		canvas.drawLine(width_2 / 2 + zero_w, width / 2, width_2 / 2 + zero_w,
				width - 3 * scale, mPaint_kuisun);
		// 股价线
		canvas.drawLine(width_2 / 2 + zero_w, width / 2, height - 3 * scale,
				width / 2, textPaint);

		/**
		 * 计算刻度
		 */
		Bitmap d3 = BitmapFactory.decodeResource(getResources(),
				2130837567);
		int width_3 = d3.getWidth();
		int height_3 = d3.getHeight();
		// 引入参考点
		float start_j = width_2 / 2 + zero_w;
		float start_s = width / 2;
		float end_j = height / 2;
		// 计算左右行权价点及盈亏上下限
		float start_xb = end_j - HeightSpace;
		float end_yx = start_s - HeightSpace;

		// start_sj is the right end of the flat line, kept height_2 short of the clip width.
		float start_sj = height - height_2;

		float end_zz = end_j + WidthSpace;
		float end_dh = start_s + WidthSpace;

		// Worked: height 400 and width 300 give end_j 200, HeightSpace 75 and start_xb 125, so a
		// ratio of 0.5 puts end_shj at 162.5; the x is then kept between half a marker right of
		// the axis and start_sj.
		float end_shj = start_xb + Math.abs(end_j - start_xb) * ykphd_bizhi;
		if (end_shj <= width_3 / 2 + start_j) { // 小于刻度一半往前补偿
			end_shj = start_j + width_3 / 2;
		} else if (end_shj > start_sj) { // 超出右边界取右边界
			end_shj = start_sj;
		}
		// end_js is the y of the slope-1 line at end_shj, clamped to the two flat levels: for
		// end_shj 162.5 and start_s 150 it is 112.5, inside end_yx 75 and end_dh 225.
		float end_js = start_s - (end_j - end_shj);
		if (end_js > end_dh) {
			end_js = end_dh;
		} else if (end_js < end_yx) {
			end_js = end_yx;
		}

		// 计算预测点坐标
		float end_yc = Math.abs(end_j - start_xb) * yuce_bizhi + start_xb;
		if (end_yc <= width_3 / 2 + start_j) { // 小于刻度一半往前补偿
			end_yc = width_3 / 2 + start_j;
		} else if (end_yc > start_sj) { // 超出右边界取右边界
			end_yc = start_sj;
		}
		float end_yc_y = start_s - (end_j - end_yc);
		if (end_yc_y > end_dh) {
			end_yc_y = end_dh;
		} else if (end_yc_y < end_yx) {
			end_yc_y = end_yx;
		}

		/**
		 * 计算文字宽高2
		 */

		Rect valueBounds5 = new Rect();
		String breakevenVal_break = "盈亏平衡点";
		textPaint.getTextBounds(breakevenVal_break, 0,
				breakevenVal_break.length(), valueBounds5);
		int text_w_bk = valueBounds5.width();
		int text_h_bk = valueBounds5.height();

		Rect valueBounds6 = new Rect();
		textPaint.getTextBounds(ykphd_priceTitle, 0, ykphd_priceTitle.length(),
				valueBounds6);
		int ykphd_priceTitle_w = valueBounds6.width();
		int ykphd_priceTitle_h = valueBounds6.height();

		/**
		 * 绘制文字
		 */

		// 绘制盈亏平衡点
		canvas.drawText("盈亏平衡点", end_j - text_w_bk / 2, text_h_bk + start_s
				+ ykphd_priceTitle_h + height_2 / 2, textPaint);
		// 绘制平衡点金额
		canvas.drawText(ykphd_priceTitle,
				(end_j - ykphd_priceTitle_w / 2), ykphd_priceTitle_h + start_s
						+ height_2 / 2, textPaint);

		// 绘制右边参考点
		/**
		 * 绘制内容 行权价格
		 */
		Rect valueBounds9 = new Rect();
		String prifitVal2 = "行权价";
		textPaint
				.getTextBounds(prifitVal2, 0, prifitVal2.length(), valueBounds9);
		int prifitVal_w2 = valueBounds9.width();
		int prifitVal_h2 = valueBounds9.height();

		Rect valueBounds10 = new Rect();
		textPaint.getTextBounds(xingquan_priceTitle2, 0,
				xingquan_priceTitle2.length(), valueBounds10);
		int xingquan_priceTitle2_w2 = valueBounds10.width();
		int xingquan_priceTitle2_h2 = valueBounds10.height();

		// The value sits nearest the axis at end_zz and 行权价 one text height above it; end_zz
		// depends only on WidthSpace, so xingquan_price2 changes the label text alone.
		canvas.drawText(xingquan_priceTitle2, end_zz - xingquan_priceTitle2_w2
				/ 2, start_s - xingquan_priceTitle2_h2 + height_2 / 2, textPaint);
		canvas.drawText("行权价", end_zz - prifitVal_w2 / 2, start_s
				- xingquan_priceTitle2_h2 - prifitVal_h2 + height_2 / 2,
				textPaint);

		// 绘制左边参考点 行权价
		Rect valueBounds_1 = new Rect();
		String prifitVal2_1 = "行权价";
		textPaint.getTextBounds(prifitVal2_1, 0, prifitVal2_1.length(),
				valueBounds_1);
		int prifitVal_2_w = valueBounds_1.width();
		int prifitVal_2_h = valueBounds_1.height();

		Rect valueBounds_2 = new Rect();
		textPaint.getTextBounds(xingquan_priceTitle, 0,
				xingquan_priceTitle.length(), valueBounds_2);
		int xingquan_priceTitle_w = valueBounds_2.width();
		int xingquan_priceTitle_h = valueBounds_2.height();

		// 行权价格
		canvas.drawText(xingquan_priceTitle, start_xb - xingquan_priceTitle_w / 2,
				xingquan_priceTitle_h + start_s + height_2 / 2, textPaint);
		// 绘制 行权价
		canvas.drawText(
				"行权价",
				start_xb - prifitVal_2_w / 2,
				prifitVal_2_h + (xingquan_priceTitle_h + start_s) + height_2 / 2,
				textPaint);

		// 股价文字
		Rect valueBounds_3 = new Rect();
		String prifitVal2_2 = "当前股价";
		textPaint.getTextBounds(prifitVal2_2, 0, prifitVal2_2.length(),
				valueBounds_3);
		int prifitVal_2_w3 = valueBounds_3.width();
		int prifitVal_2_h3 = valueBounds_3.height();

		Rect valueBounds_4 = new Rect();
		textPaint.getTextBounds(stock_priceTitle, 0, stock_priceTitle.length(),
				valueBounds_4);
		int xingquan_priceTitle_3_w3 = valueBounds_4.width();
		int xingquan_priceTitle_3_h3 = valueBounds_4.height();
		// Both stock texts sit above the axis, centred on the clamped end_shj.
		canvas.drawText("当前股价", end_shj - prifitVal_2_w3 / 2, start_s
				- xingquan_priceTitle_3_h3 - prifitVal_2_h3 + height_2 / 2,
				textPaint);
		canvas.drawText(stock_priceTitle, end_shj - xingquan_priceTitle_3_w3
				/ 2, start_s - xingquan_priceTitle_3_h3 + height_2 / 2, textPaint);

		// 绘制颜色
		/**
		 * 绘制区域
		 */

		Paint p = new Paint();
		p.setAntiAlias(true);// 画笔效果为抗锯齿
		p.setColor(Color.argb(255, 0, 200, 100));
		p.setAlpha(120);
		// 创建一个path
		Path path = new Path();

		// 画线
		path.moveTo(end_j, start_s);
		path.lineTo(end_zz, end_dh);
		path.lineTo(start_sj, end_dh);
		path.lineTo(start_sj, start_s);
		canvas.drawPath(path, p);

		Paint p2 = new Paint();
		p2.setAntiAlias(true);// 画笔效果为抗锯齿
		p2.setColor(Color.RED);
		p2.setAlpha(120);
		// 创建一个path
		Path path2 = new Path();

		// 画线
		path2.moveTo(end_j, start_s);
		// The matching area on the left lies between the axis, the vertical axis at start_j and
		// the line up to end_yx.
		path2.lineTo(start_j, start_s);
		path2.lineTo(start_j, end_yx);
		path2.lineTo(start_xb, end_yx);
		canvas.drawPath(path2, p2);

		Paint mPaint_move = new Paint();
		mPaint_move.setColor(context.getResources().getColor(
				2131165184));
		mPaint_move.setAntiAlias(true);
		mPaint_move.setStrokeWidth(1.5f * scale);

		// 虚线绘制
		PathEffect effects = new DashPathEffect(new float[] { 1f, 1f, 1f, 1f },
				2);
		mPaint_move.setPathEffect(effects);

		// 右侧行权价 纵向
		canvas.drawLine(end_zz, start_s, end_zz, end_dh, mPaint_move);
		// 股价 纵向
		canvas.drawLine(end_shj, start_s, end_shj, end_js, mPaint_move);
		// 左侧行权价 纵向
		canvas.drawLine(start_xb, end_yx, start_xb, start_s, mPaint_move);

		// 绘制 变化数值
		Rect valueBounds_move = new Rect();
		// Negates yk_move and rounds half-up to two places, so 3.456 is shown as -3.46.
		BigDecimal decimal = new BigDecimal(-yk_move);
		decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);

		// 绘制 变化点 保留2位小数
		String forecast_move = String.valueOf(decimal.doubleValue());

		// Text size grows to 12 * scale only from here on; every label measured and drawn above
		// used 8 * scale.
		textPaint.setTextSize(12 * scale);
		textPaint.getTextBounds(forecast_move, 0, forecast_move.length(),
				valueBounds_move);
		int forecast_move_w = valueBounds_move.width();
		int forecast_move_h = valueBounds_move.height();
		// When the forecast y was clamped to a flat level, the text shows that level's bound
		// instead: -k_big at end_dh, y_big at end_yx.
		if (end_yc_y >= end_dh) {
			forecast_move = "-" + k_big;
		}
		if (end_yc_y <= end_yx) {
			forecast_move = "" + y_big;
		}
		canvas.drawLine(end_yc, start_s, end_yc, end_yc_y, mPaint_move);// 预测盈亏
		canvas.drawText(forecast_move, end_yc - forecast_move_w / 2,
				forecast_move_h + end_yc_y, textPaint);

		// The solid line is drawn after the fills and dashes: the right diagonal, the left
		// diagonal, then the left and right flat parts.
		canvas.drawLine(end_zz, end_dh, end_j, start_s, textPaint);
		canvas.drawLine(end_j, start_s, start_xb, end_yx, textPaint);
		canvas.drawLine(start_xb, end_yx, start_j, end_yx, textPaint);
		canvas.drawLine(end_zz, end_dh, start_sj, end_dh, textPaint);

		/**
		 * 绘制内容 原点
		 */
		canvas.drawBitmap(d3, (height - width_3) / 2, (width - height_3) / 2,
				textPaint);
		/**
		 * 绘制内容 左边
		 */
		canvas.drawBitmap(d0, zero_w, 0, textPaint);
		/**
		 * 绘制内容 坐标
		 */

		Bitmap d_s = BitmapFactory.decodeResource(getResources(),
				2130837668);
		canvas.drawBitmap(d_s, zero_w, width - height_2, textPaint);
		/**
		 * 绘制内容 右边坐标
		 */

		Bitmap d_js = BitmapFactory.decodeResource(getResources(),
				2130837672);
		// d_js is drawn twice, positioned with d0's size: once near the right end of the lower
		// flat line and once at the right end of the horizontal axis.
		canvas.drawBitmap(d_js, start_sj - height_2, end_dh - width_2 / 2,
				textPaint);

		canvas.drawBitmap(d_js, start_sj, (width - width_2) / 2, textPaint);

		/**
		 * 绘制内容 左边坐标
		 */

		Bitmap d_yl = BitmapFactory.decodeResource(getResources(),
				2130837674);
		canvas.drawBitmap(d_yl, start_j, end_yx - width_2 / 2, textPaint);

		/**
		 * 绘制股价点和预测点
		 */
		Bitmap d_sj = BitmapFactory.decodeResource(getResources(),
				2130837564);
		// One bitmap marks both the stock and the forecast x, centred on the axis using d3's size.
		canvas.drawBitmap(d_sj, end_shj - width_3 / 2, start_s - height_3 / 2,
				textPaint);
		canvas.drawBitmap(d_sj, end_yc - width_3 / 2, start_s - height_3 / 2,
				textPaint);
		// 行权价
		Bitmap d_ykphd = BitmapFactory.decodeResource(getResources(),
				2130837566);
		canvas.drawBitmap(d_ykphd, start_xb - width_3 / 2, start_s - height_3 / 2,
				textPaint);
		canvas.drawBitmap(d_ykphd, end_zz - width_3 / 2, start_s - height_3 / 2,
				textPaint);

		canvas.restore();
	}

	/**
	 * Only stores the values; nothing here requests a redraw, so they appear at the view's next
	 * onDraw.
	 */
	public void setData(float stock_price, float xingquan_price,
			float xingquan_price2, float ykphd_price, float yuce_price,
			float y_big, float k_big, float bizhi_kuisun, float bizhi_yingli,
			float yk_move) {
		this.stock_price = stock_price;
		this.xingquan_price = xingquan_price;
		this.xingquan_price2 = xingquan_price2;
		this.ykphd_price = ykphd_price;
		this.yuce_price = yuce_price;
		this.y_big = y_big;
		this.k_big = k_big;

		this.bizhi_kuisun = bizhi_kuisun;
		this.bizhi_yingli = bizhi_yingli;
		this.yk_move = yk_move;

	}
}
