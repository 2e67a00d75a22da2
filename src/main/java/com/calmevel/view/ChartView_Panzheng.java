/*
 * Draws a static profit-and-loss chart for a four-strike option position and marks a single
 * predicted price on it. setData only stores the prices, the extreme amounts, the two segment
 * scale factors and the position amount in fields; it does not redraw, so the caller has to
 * trigger a redraw afterwards. onDraw builds the chart geometry from the view size alone: the
 * break-even points sit at one third and two thirds of the width, and the current price sits at
 * the middle. The field values change only the label texts, the segment heights and the horizontal
 * position of the arrow marker.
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
import android.view.View;

import java.math.BigDecimal;

public class ChartView_Panzheng extends View {

	// 股价，行权价，行权价2，行权价3，行权价4，盈亏平衡点，盈亏平衡点2,预测价（实时价）
	private float yk_move = 0;
	/**
	 * Divisor for the arrow position in onDraw, and the label drawn under the chart centre.
	 */
	private float stock_price = 0;
	/**
	 * The four strike prices and the two break-even prices are only turned into label text. Their
	 * marker positions come from the view size and segment lengths, never from these values.
	 */
	private float xingquan_price = 0;
	private float xingquan_price2 = 0;
	private float xingquan_price3 = 0;
	private float xingquan_price4 = 0;
	private float ykphd_price = 0;
	private float ykphd_price2 = 0;
	/**
	 * Only the ratio yuce_price / stock_price matters: a ratio of 1 puts the arrow exactly on the
	 * current-price point.
	 */
	private float yuce_price = 0;
	// 盈利最大值和亏损最大值
	private float y_big = 0;
	/**
	 * Shown with a leading minus when the arrow lands on the flat loss floor. y_big is shown as is
	 * when the arrow lands on the profit plateau.
	 */
	private float k_big = 0;
	/**
	 * Multipliers on one eighth of the drawable height: bizhi_kuisun sets how far below the axis
	 * the loss floor lies, and bizhi_yingli sets how far above the axis the profit plateau lies.
	 */
	private float bizhi_kuisun = 1;
	private float bizhi_yingli = 1;

	private Context context;
	/**
	 * Screen density, used to turn dp-style sizes such as stroke widths, text sizes and margins
	 * into pixels.
	 */
	private float scale;

	/**
	 * Each constructor stores the context and the density, and onDraw needs both for resources and
	 * sizes.
	 */
	public ChartView_Panzheng(Context context) {
		super(context);
		this.context = context;
		scale = context.getResources().getDisplayMetrics().density;
	}

	public ChartView_Panzheng(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		scale = context.getResources().getDisplayMetrics().density;
	}

	public ChartView_Panzheng(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		scale = context.getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 上下左右的内边距
		int paddingUp = getPaddingTop();
		int paddingDown = getPaddingBottom();
		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		// 图形可绘制区域高宽
		int height = getHeight() - paddingUp - paddingDown;
		// Size inside the padding, as ints, so the later divisions by 2, 3 and 8 below truncate
		// before they turn into floats.
		int width = getWidth() - paddingLeft - paddingRight;
		// 盈利部分和亏损部分的线长
		float y_line = height/8*bizhi_yingli;
		float w_line = height/8*bizhi_kuisun;

		// 画布移到第一个像素
		canvas.save();
		// The translate makes (0,0) the padding corner, and the clip keeps any marker that
		// overflows out of the padding. The save pairs with the restore at the end.
		canvas.translate(paddingLeft, paddingUp);
		canvas.clipRect(0, 0, width, height);

		// 画笔A：y轴正方向
		Paint mPaintA = new Paint();
		mPaintA.setColor(context.getResources().getColor(2131165243));
		mPaintA.setAntiAlias(true);
		mPaintA.setStrokeWidth((float) 1.5 * scale);
		// 画笔B：y轴负方向
		Paint mPaintB = new Paint();
		mPaintB.setColor(context.getResources().getColor(2131165244));
		mPaintB.setAntiAlias(true);
		mPaintB.setStrokeWidth((float) 1.5 * scale);
		// 画笔C：x轴、折线和文字
		Paint mPaintC = new Paint();
		mPaintC.setColor(context.getResources().getColor(2131165249));
		mPaintC.setAntiAlias(true);
		mPaintC.setStrokeWidth((float) 1.5 * scale);
		// 画笔D
		Paint mPaintD = new Paint();
		mPaintD.setColor(context.getResources().getColor(2131165191));
		mPaintD.setAntiAlias(true);
		mPaintD.setStrokeWidth((float) 1.5 * scale);

		// 测量“0”占的大小
		Rect bounds_0 = new Rect();
		// This size applies to every mPaintC text drawn until it is raised to 12 * scale before
		// the amount label.
		mPaintC.setTextSize((float) 8 * scale);
		String verticalMinuterStrs = "0";
		mPaintC.getTextBounds(verticalMinuterStrs, 0,
				verticalMinuterStrs.length(), bounds_0);
		// The width of "0" serves as the left margin for the y axis and its end icons.
		int width_0 = bounds_0.width();
		int height_0 = bounds_0.height();
		// 测量“股价”占的大小
		Rect bounds_price = new Rect();
		String verticalMinuterStrs1 = "股价";
		mPaintC.getTextBounds(verticalMinuterStrs1, 0,
				verticalMinuterStrs1.length(), bounds_price);
		int width_price = bounds_price.width();
		int height_price = bounds_price.height();
		// 把要显示的重要价格都转换为String
		String price_ykphd_0 = ykphd_price + "";
		String price_ykphd_1 = ykphd_price2 + "";

		mPaintD.setTextSize((float) 12 * scale);

		String price_xingquan_0 = xingquan_price + "";
		String price_xingquan_5 = xingquan_price2 + "";
		String price_xingquan_1 = xingquan_price3 + "";
		String price_xingquan_6 = xingquan_price4 + "";
		String price_stock = stock_price + "";

		// The width and height of this icon act as spacing units throughout the layout, for text
		// offsets, the axis position and the right margin.
		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),
				2130837669); // 资源图片的获取
		int height_bitmap = bitmap.getHeight();
		int width_bitmap = bitmap.getWidth();
		// 画“中间y=0”的刻度
		canvas.drawText(verticalMinuterStrs, 0, (height + height_0) / 2,
				mPaintC);
		// 图中的盈利，亏损标志
		canvas.drawText("盈利", width_bitmap + width_0, height_0 + height_bitmap
				/ 2, mPaintC);
		// The loss caption sits near the bottom edge, mirroring the profit caption near the top.
		canvas.drawText("亏损", width_bitmap + width_0, height - height_bitmap
				/ 2, mPaintC);
		// x轴末端的股价标志
		canvas.drawText("股价", width - width_price, height/2 - height_price, mPaintC);
		// 画y轴上半段，y轴下半段，x轴
		canvas.drawLine(width_bitmap/2 + width_0, height / 2, width_bitmap/2 + width_0, 3
				* scale, mPaintA);
		// The y axis is drawn as two halves from the centre, so the profit half uses paint A and
		// the loss half uses paint B.
		canvas.drawLine(width_bitmap/2 + width_0, height / 2, width_bitmap/2 + width_0, height
				- 3 * scale, mPaintB);
		canvas.drawLine(width_bitmap/2 + width_0, height / 2, width - 3 * scale, height / 2,
				mPaintC);
		// 盈亏平衡点图标
		Bitmap bitmap_ykphd = BitmapFactory.decodeResource(this.getResources(), 2130837567);
		int w_bitmap_ykphd = bitmap_ykphd.getWidth();
		int h_bitmap_ykphd = bitmap_ykphd.getHeight();

		// x,y：坐标原点；w，w_right：两个盈亏平衡点的横坐标
		float x = width_bitmap / 2 + width_0;
		float y = height / 2;
		// With a width of 300: w = 100, w_right = 200 and w_big = 150. Each result is truncated as
		// an int before it is converted.
		float w = width / 3;
		float w_right = width * 2 / 3;
		// The right margin reuses the icon height, so the floor line stops one icon height before
		// the edge.
		float x_end = width - height_bitmap;
		// Every sloped segment rises one pixel per pixel. Each strike therefore sits one segment
		// length away from its break-even point: the loss strikes are w_line away and the plateau
		// strikes are y_line away.
		float k_lower = y + w_line;
		float w_relative_error_k = w - w_line;
		float w_relative_error_y = w + y_line;
		float y_lower = y - y_line;
		float w_right_y = w_right - y_line;
		float w_right_k = w_line + w_right;
		float w_big = width / 2;
		// 箭头点横坐标：从y轴出发，按预测价与股价之比向当前股价点偏移
		float x_B = x + (w_big - x) * (yuce_price / stock_price);
		// Example: if x is 20 and w_big is 150, a price ratio of 1.2 gives x_B = 20 + 130 * 1.2 =
		// 176. y_B is then found on the segment under x_B.
		float y_B = 0;

		// 按箭头点所在区段求出折线上对应的纵坐标
		if (x_B <= w_relative_error_y)
		{
			// On the rising diagonal: at x_B = w this gives y, and at x_B = w + y_line it gives y
			// - y_line, which is the plateau height.
			y_B = w - x_B + y;
			// To the left of the first strike the line is the flat loss floor.
			if (x_B < w_relative_error_k) y_B = k_lower;
		}
		else if (x_B > w_relative_error_y && x_B < w_right_y)
		{
			// Between the two middle strikes the line is the flat profit plateau.
			y_B = y_lower;
		}
		else if (x_B >= w_right_y)
		{
			// Mirror of the left diagonal: at x_B = w_right - y_line this gives the plateau
			// height, and at w_right it gives y.
			y_B = y - (w_right - x_B);
			// Past the fourth strike the line is the flat loss floor again.
			if (x_B > w_right_k) y_B = k_lower;
		}

		// 文字区域：用来显示各个关键点的注释
		Rect bounds_xingquan = new Rect();
		// These text bounds centre the stacked labels on their x positions: each label's x is the
		// point minus half its measured width.
		String xingquan = "行权价";
		mPaintC.getTextBounds(xingquan, 0, xingquan.length(), bounds_xingquan);
		int width_xingquan = bounds_xingquan.width();
		int height_xingquan = bounds_xingquan.height();

		Rect bounds_ii = new Rect();
		String iii = "盈亏";
		mPaintC.getTextBounds(iii, 0, iii.length(), bounds_ii);
		int width_ii = bounds_ii.width();
		int height_ii = bounds_ii.height();

		Rect bounds_ykphd = new Rect();
		// The width of the first break-even text is used to centre both break-even prices and the
		// stock price.
		mPaintC.getTextBounds(price_ykphd_0, 0, price_ykphd_0.length(),
				bounds_ykphd);
		int width_ykphd = bounds_ykphd.width();
		int height_ykphd = bounds_ykphd.height();

		// 在y=0直线下注释右侧盈亏平衡点
		canvas.drawText("盈亏", w_right - width_ii / 2, height_ii + y + height_ykphd + height_bitmap / 2, mPaintC);
		// Three labels stack downward under each break-even point, starting half an icon height
		// below the axis so they clear the marker.
		canvas.drawText("平衡点", w_right - width_xingquan / 2, height_xingquan + y
				+ height_xingquan + height_ykphd + height_bitmap / 2, mPaintC);
		canvas.drawText(price_ykphd_1, w_right - width_ykphd / 2, height_ykphd
				+ y + height_bitmap / 2, mPaintC);

		// 在y=0直线下注释左侧盈亏平衡点
		canvas.drawText("盈亏", w - width_ii / 2, height_ii + y + height_ykphd + height_bitmap / 2, mPaintC);
		canvas.drawText("平衡点", w - width_xingquan / 2, height_xingquan + y
				+ height_xingquan + height_ykphd + height_bitmap / 2, mPaintC);
		// The left break-even stack repeats the right one at w.
		canvas.drawText(price_ykphd_0, w - width_ykphd / 2, height_ykphd
				+ y + height_bitmap / 2, mPaintC);

		// 在y=0直线下注释股价点
		canvas.drawText(price_stock, w_big - width_ykphd / 2, height_ykphd
				+ y + height_bitmap / 2, mPaintC);

		// 在y=0直线下注释「当前」字
		canvas.drawText("当前", w_big - width_ii / 2, height_ykphd + y
				+ height_ii + height_bitmap / 2, mPaintC);

		// 在y=0直线下注释「股价」字
		canvas.drawText("股价", w_big - width_ii / 2, height_ii
				+ (height_ykphd + y + height_ii) + height_bitmap / 2, mPaintC);

		// 画各行权价的注释
		// 行权价1
		Rect bounds_yingkui_xp = new Rect();
		// Measured once from the first strike text, then reused to centre all four strike prices.
		mPaintC.getTextBounds(price_xingquan_0, 0, price_xingquan_0.length(), bounds_yingkui_xp);
		int width_yingkui_xp = bounds_yingkui_xp.width();
		int height_yingkui_xp = bounds_yingkui_xp.height();
		// Strikes 1 and 4 are labelled above the axis, and strikes 2 and 3 above the plateau, each
		// price with its caption stacked above it.
		canvas.drawText(price_xingquan_0, w_relative_error_k - width_yingkui_xp / 2, y - height_yingkui_xp + height_bitmap / 2, mPaintC);
		canvas.drawText("行权价", w_relative_error_k - width_xingquan / 2, y - height_yingkui_xp - height_xingquan + height_bitmap / 2, mPaintC);
		// 行权价2
		canvas.drawText(price_xingquan_5, w_relative_error_y - width_yingkui_xp / 2, y_lower - height_yingkui_xp + height_bitmap / 2, mPaintC);
		canvas.drawText("行权价", w_relative_error_y - width_xingquan / 2, y_lower - height_yingkui_xp - height_xingquan + height_bitmap / 2, mPaintC);
		// 行权价3
		canvas.drawText(price_xingquan_1, w_right_y - width_yingkui_xp / 2, y_lower - height_yingkui_xp + height_bitmap / 2, mPaintC);
		// Strike 3 is labelled above the plateau at its right corner.
		canvas.drawText("行权价", w_right_y - width_xingquan / 2, y_lower - height_yingkui_xp - height_xingquan + height_bitmap / 2, mPaintC);
		// 行权价4
		canvas.drawText(price_xingquan_6, w_right_k - width_yingkui_xp / 2, y - height_yingkui_xp + height_bitmap / 2, mPaintC);
		// Strike 4 is labelled above the axis at its own x position.
		canvas.drawText("行权价", w_right_k - width_xingquan / 2, y - height_yingkui_xp - height_xingquan + height_bitmap / 2, mPaintC);

		// 画左右两侧区域
		// 左侧范围
		Paint p_all_hold = new Paint();
		p_all_hold.setAntiAlias(true);
		// Alpha 120 overrides the 255 just set, so both loss regions stay translucent over the
		// axis.
		p_all_hold.setColor(Color.argb(255, 0, 200, 100));
		p_all_hold.setAlpha(120);
		Path pathARGB_EF = new Path();
		pathARGB_EF.moveTo(x, y);
		pathARGB_EF.lineTo(x, k_lower);
		pathARGB_EF.lineTo(w_relative_error_k, k_lower);
		pathARGB_EF.lineTo(w, y);
		canvas.drawPath(pathARGB_EF, p_all_hold);
		// 右侧范围
		Path pathARGB_GH = new Path();
		// The right loss region runs from the right break-even point down to the floor and across
		// to x_end.
		pathARGB_GH.moveTo(w_right, y);
		pathARGB_GH.lineTo(w_right_k, k_lower);
		pathARGB_GH.lineTo(x_end, k_lower);
		pathARGB_GH.lineTo(x_end, y);
		canvas.drawPath(pathARGB_GH, p_all_hold);

		// 中间范围
		Paint p_all_hold_middle = new Paint();
		p_all_hold_middle.setAntiAlias(true);
		p_all_hold_middle.setColor(Color.RED);
		p_all_hold_middle.setAlpha(120);
		Path pathARGB_middle = new Path();
		// The profit region is a trapezoid above the axis, running between the two break-even
		// points and topped by the plateau.
		pathARGB_middle.moveTo(w, y);
		pathARGB_middle.lineTo(w_relative_error_y, y_lower);
		pathARGB_middle.lineTo(w_right_y, y_lower);
		pathARGB_middle.lineTo(w_right, y);
		canvas.drawPath(pathARGB_middle, p_all_hold_middle);

		// 画虚线
		Paint mPaint_Dotted = new Paint();
		mPaint_Dotted.setColor(context.getResources().getColor(2131165184));
		mPaint_Dotted.setAntiAlias(true);
		mPaint_Dotted.setStrokeWidth((float) 1.5 * scale);
		// Intervals of 1, 1 in raw pixels give a one-on, one-off dash that is not scaled by
		// density.
		PathEffect effect_Dotted = new DashPathEffect(new float[] { 1, 1, 1, 1 }, 2);
		mPaint_Dotted.setPathEffect(effect_Dotted);
		// The dotted verticals join each strike and the current price to the axis.
		canvas.drawLine(w_relative_error_k, y, w_relative_error_k, k_lower, mPaint_Dotted);
		canvas.drawLine(w_right_k, y, w_right_k, k_lower, mPaint_Dotted);
		canvas.drawLine(w_relative_error_y, y_lower, w_relative_error_y, y, mPaint_Dotted);
		canvas.drawLine(w_right_y, y_lower, w_right_y, y, mPaint_Dotted);
		canvas.drawLine(w_big, y, w_big, y_lower, mPaint_Dotted);

		// 算出持仓盈亏的金额--包括正数和负数
		Rect bounds_xd_yh = new Rect();
		// The float is converted exactly and then rounded half-up to two places, for example 3.456
		// becomes 3.46.
		BigDecimal bd = new BigDecimal(yk_move);
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		double d = bd.doubleValue();
		String xd_yh = d + "";
		// Raised before measuring, so the amount label is larger than the other mPaintC text.
		mPaintC.setTextSize((float) 12 * scale);
		mPaintC.getTextBounds(xd_yh, 0, xd_yh.length(), bounds_xd_yh);
		int width_xd_yh = bounds_xd_yh.width();
		int height_xd_yh = bounds_xd_yh.height();
		// 画相对盈亏线
		canvas.drawLine(x_B, y, x_B, y_B, mPaint_Dotted);
		// 画相对盈亏文字
		if (x_B >= w && x_B <= w_right)
		{
			// Between the break-even points the rounded amount is shown without its sign.
			xd_yh = Math.abs(d) + "";
		}
		// These tests compare exact floats. They match only when a clamped branch above assigned
		// the floor or the plateau height.
		if (y_B == k_lower)
		{
			// On the floor the label becomes "-" followed by k_big.
			xd_yh = "-"+k_big;
		}
		if (y_B == y_lower)
		{
			// On the plateau the label is y_big, and this replaces the absolute value set above.
			xd_yh = y_big+"";
		}
		// The label's top lines up with the arrow's y and is centred on x_B using the width
		// measured for the rounded amount.
		canvas.drawText(xd_yh, x_B - width_xd_yh / 2, height_xd_yh
				+ y_B, mPaintC);

		// 画盈亏折线
		canvas.drawLine(x, k_lower, w_relative_error_k, k_lower, mPaintC);
		// The seven segments trace floor, rise, plateau, fall and floor, using the same corner
		// points as the filled regions.
		canvas.drawLine(w_relative_error_k, k_lower, w, y, mPaintC);
		canvas.drawLine(w, y, w_relative_error_y, y_lower, mPaintC);
		canvas.drawLine(w_relative_error_y, y_lower, w_right_y, y_lower, mPaintC);
		canvas.drawLine(w_right_y, y_lower, w_right, y, mPaintC);
		canvas.drawLine(w_right, y, w_right_k, k_lower, mPaintC);
		canvas.drawLine(w_right_k, k_lower, x_end, k_lower, mPaintC);

		////////////////////////////////////下面画点，画完上面的线才能在下面盖住/////////////////////////////////
		// 盈亏平衡点价格点
		canvas.drawBitmap(bitmap_ykphd, w - w_bitmap_ykphd / 2, y - h_bitmap_ykphd/2, null);
		// Icons are drawn centred on their points. The same icon size also centres the arrow,
		// current-price and strike icons.
		canvas.drawBitmap(bitmap_ykphd, w_right - w_bitmap_ykphd / 2, y - h_bitmap_ykphd/2, null);
		// y轴上下端点
		canvas.drawBitmap(bitmap, width_0, 0, mPaintC);
		// The lower axis icon sits flush with the bottom edge, one icon height up.
		canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), 2130837668), width_0, height - height_bitmap, mPaintC);
		// 折线右端点和x轴末端
		Bitmap bitmap_xp = BitmapFactory.decodeResource(this.getResources(), 2130837672);
		// The floor end and the x axis end share one icon, with its width used for vertical
		// centring.
		canvas.drawBitmap(bitmap_xp, x_end - height_bitmap, k_lower - width_bitmap/2, mPaintC);
		canvas.drawBitmap(bitmap_xp, x_end, (height - width_bitmap)/2, mPaintC);
		// 折线左端点
		Bitmap bitmap_xp_below = BitmapFactory.decodeResource(this.getResources(), 2130837674);
		// The left floor end starts exactly at the y axis.
		canvas.drawBitmap(bitmap_xp_below, x, k_lower - width_bitmap/2, mPaintC);
		// 股价当前点，箭头点
		Bitmap bitmap_buy = BitmapFactory.decodeResource(this.getResources(), 2130837564);
		// The same icon marks the current price at w_big and the predicted price at x_B, both on
		// the axis.
		canvas.drawBitmap(bitmap_buy, w_big - w_bitmap_ykphd / 2, y - h_bitmap_ykphd / 2, mPaintC);
		canvas.drawBitmap(bitmap_buy, x_B - w_bitmap_ykphd / 2, y - h_bitmap_ykphd / 2, mPaintC);
		// 行权价格点
		Bitmap bitmap_wcbuy = BitmapFactory.decodeResource(this.getResources(), 2130837566);
		// All four strike icons sit on the axis line, even those whose corners are on the plateau.
		canvas.drawBitmap(bitmap_wcbuy, w_relative_error_k - w_bitmap_ykphd / 2, y - h_bitmap_ykphd / 2, mPaintC);
		canvas.drawBitmap(bitmap_wcbuy, w_relative_error_y - w_bitmap_ykphd / 2, y - h_bitmap_ykphd / 2, mPaintC);
		canvas.drawBitmap(bitmap_wcbuy, w_right_y - w_bitmap_ykphd / 2, y - h_bitmap_ykphd / 2, mPaintC);
		canvas.drawBitmap(bitmap_wcbuy, w_right_k - w_bitmap_ykphd / 2, y - h_bitmap_ykphd / 2, mPaintC);

		// 回复画布位置
		canvas.restore();
	}

	/**
	 * Only stores the values. No field is checked, and the view is not redrawn here.
	 */
	public void setData(float stock_price, float xingquan_price, float xingquan_price2
			, float xingquan_price3, float xingquan_price4
			,float ykphd_price, float ykphd_price2, float yuce_price
			, float y_big, float k_big, float bizhi_kuisun, float bizhi_yingli, float yk_move) {
		// 股价和行权价
		this.stock_price = stock_price;
		this.xingquan_price = xingquan_price;
		this.xingquan_price2 = xingquan_price2;
		this.xingquan_price3 = xingquan_price3;
		this.xingquan_price4 = xingquan_price4;
		// 盈亏平衡点和预测价格
		this.ykphd_price = ykphd_price;
		this.ykphd_price2 = ykphd_price2;
		// Both the predicted price and stock_price feed the arrow's horizontal ratio.
		this.yuce_price = yuce_price;
		// 盈亏最大值
		this.y_big = y_big;
		this.k_big = k_big;
		// 亏损和盈利线长的倍率
		this.bizhi_kuisun = bizhi_kuisun;
		// Both factors start at 1, which gives equal loss and profit heights of one eighth of the
		// height each.
		this.bizhi_yingli = bizhi_yingli;
		// 持仓盈亏数额
		this.yk_move = yk_move;
	}
}
