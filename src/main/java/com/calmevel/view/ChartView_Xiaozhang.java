/*
 * Draws a payoff-style chart: an upper and a lower half around a horizontal zero line, and a
 * three-segment polyline. The polyline stays flat below the left kink, rises at 45 degrees through
 * the centre, then stays flat after the right kink. setData only copies ten values into fields,
 * and onDraw reads them on each pass, so positions only make sense once setData has run. onDraw
 * pins ykphd_price to the horizontal centre and xingquan_price to the left kink, and maps other
 * prices linearly from those two. It clamps the two marker points onto the polyline and paints
 * fills, guides, labels and icons in a fixed order, so later items sit on top.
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
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.calmevel.R;

import java.math.BigDecimal;

public class ChartView_Xiaozhang extends View
{
	private Context context;
	/**
	 * Display density, multiplied into stroke widths, text sizes and margins so they keep the same
	 * physical size on any screen.
	 */
	private float scale;

	private float stock_price = 0;    // 当前股价
	private float xingquan_price = 0; // 行权价1
	private float xingquan_price2 = 0; // 行权价2
	private float ykphd_price = 0;
	private float yuce_price = 0;
	private float y_big = 0;
	private float k_big = 0;
	/**
	 * Scales pt0_y, which is both the depth of the lower plateau and the horizontal gap from the
	 * left kink to the centre; 1 gives a quarter of the drawing height.
	 */
	private float bizhi_kuisun = 1;
	private float bizhi_yingli = 1;
	private float yk_move = 0;

	/**
	 * Each constructor stores the context and density, which onDraw needs for colours and sizes.
	 */
	public ChartView_Xiaozhang(Context context)
	{
		super(context);
		this.context = context;
		scale = context.getResources().getDisplayMetrics().density;
	}

	public ChartView_Xiaozhang(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		scale = context.getResources().getDisplayMetrics().density;
	}

	public ChartView_Xiaozhang(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
		scale = context.getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// 绘图部份起始贴点
		int pt = getPaddingTop();
		int pb = getPaddingBottom();
		int pl = getPaddingLeft();
		int pr = getPaddingRight();
		// 绘图部份高度
		int h = getHeight() - pt - pb;
		// 绘图部份宽度
		int w = getWidth() - pl - pr;

		// The integer division happens before the factor: h = 402 gives 100, not 100.5, so pt0_y =
		// 100 * bizhi_kuisun.
		float pt0_y = h / 4 * bizhi_kuisun;

		// 绘图比例计算
		float xingquan_bili = (stock_price - xingquan_price) / Math.abs(ykphd_price - xingquan_price);
		float yuce_bili = (yuce_price - xingquan_price) / Math.abs(ykphd_price - xingquan_price);
		float xingquan2_bili = (xingquan_price2 - xingquan_price) / Math.abs(ykphd_price - xingquan_price);

		// 绘图
		canvas.save();
		canvas.translate(pl, pt);// 为了防止padding 空出的地方显示绘制的内容
		canvas.clipRect(0, 0, w, h);// 截取矩形区域

		// 各种画笔的设置

		// 盈利线
		Paint mPaint1 = new Paint();
		mPaint1.setColor(context.getResources().getColor(R.color.chart_line_blue));
		mPaint1.setAntiAlias(true);
		mPaint1.setStrokeWidth(1.5f * scale);

		// 亏损线
		Paint mPaint4 = new Paint();
		mPaint4.setColor(context.getResources().getColor(R.color.chart_line_red));
		mPaint4.setAntiAlias(true);
		mPaint4.setStrokeWidth(1.5f * scale);

		// 零值线
		Paint mPaint2 = new Paint();
		mPaint2.setColor(context.getResources().getColor(R.color.chart_graytext));
		mPaint2.setAntiAlias(true);
		mPaint2.setStrokeWidth(1.5f * scale);

		Paint mPaint3 = new Paint();
		mPaint3.setColor(context.getResources().getColor(R.color.chart_jiangshui));
		mPaint3.setAntiAlias(true);
		mPaint3.setStrokeWidth(1.5f * scale);

		Rect mBounds1;

		// 0值所占区域
		mBounds1 = new Rect();
		// Labels below are measured and drawn with mPaint2 at 8 dp; the size changes to 12 dp only
		// for the profit-loss value near the end.
		mPaint2.setTextSize(8 * scale);
		mPaint2.getTextBounds("0", 0, "0".length(), mBounds1);
		int width_0 = mBounds1.width();
		int height_0 = mBounds1.height();

		// 股价所占区域
		mBounds1 = new Rect();
		mPaint2.getTextBounds("股价", 0, "股价".length(), mBounds1);
		int width_gj = mBounds1.width();
		int height_gj = mBounds1.height();

		// 盈亏平衡点的数值
		String ykphd_text = ykphd_price + "";
		mPaint3.setTextSize(12 * scale);

		// 行权价的数值
		String xingquan_txet1 = xingquan_price + "";
		String xingquan_txet2 = xingquan_price2 + "";

		String stock_txet = stock_price + "";

		// 盈利价箭头
		Bitmap ykj_y = BitmapFactory.decodeResource(getResources(), R.drawable.dynamo_chart_y);
		int width_ykj_y = ykj_y.getWidth();
		int height_ykj_y = ykj_y.getHeight();

		{
			// 绘制0
			canvas.drawText("0", 0, (h + height_0) / 2, mPaint2);
			// 绘制yk symbol
			canvas.drawText("盈利", width_0 + width_ykj_y, height_0 + height_ykj_y / 2, mPaint2);
			canvas.drawText("亏损", width_0 + width_ykj_y, h - height_ykj_y / 2, mPaint2);
			canvas.drawText("股价", w - width_gj, h / 2 - height_gj, mPaint2);
			// 绘制坐标轴
			canvas.drawLine(width_ykj_y / 2 + width_0, h / 2, width_ykj_y / 2 + width_0, 3 * scale, mPaint1);
			canvas.drawLine(width_ykj_y / 2 + width_0, h / 2, width_ykj_y / 2 + width_0, h - 3 * scale, mPaint4);
			canvas.drawLine(width_ykj_y / 2 + width_0, h / 2, w - 3 * scale, h / 2, mPaint2);

		}

		// 绘制股价线
		float gj_x;
		float gj_y;
		Bitmap bitMap = BitmapFactory.decodeResource(getResources(), R.drawable.dynamo_chart_chart);
		Rect mBounds;
		int width_gjq = bitMap.getWidth();
		int height_gjq = bitMap.getHeight();

		float x_0 = width_ykj_y / 2 + width_0;
		float y_0 = h / 2;

		float xingquan1_x = w / 2;
		float xingquan1_y = h / 2;

		float up_xingquan1_y = xingquan1_y + pt0_y;

		// Stepping pt0_y left and pt0_y down from the centre keeps the rising segment at 45
		// degrees; with w = 600, h = 400 and pt0_y = 100 the centre is (300, 200) and the left
		// kink is (200, 300).
		float x_big = xingquan1_x - pt0_y;
		// The right kink uses the stock marker's price-to-x mapping, and its x offset is mirrored
		// into y so it stays on the 45-degree line; xingquan_price2 = 14 gives ratio 2, hence
		// (400, 100) in the example above.
		float down_xingquan1_x = x_big + Math.abs(xingquan1_x - x_big) * xingquan2_bili;
		float down_xingquan1_y = xingquan1_y - (down_xingquan1_x - xingquan1_x);

		// Right limit of the plot, found by subtracting the arrow bitmap's height, not its width,
		// from w.
		float big_x = w - height_ykj_y;

		// The clamp keeps the whole marker icon right of the axis and stops it at big_x; stock 11
		// gives 200 + 100 * 0.5 = 250, which lies inside both limits. An infinite ratio gets
		// clamped, but NaN fails both tests and passes through.
		gj_x = x_big + Math.abs(xingquan1_x - x_big) * xingquan_bili;
		if (gj_x <= width_gjq / 2 + x_0)
		{
			gj_x = x_0 + width_gjq / 2;
		}
		else if (gj_x > big_x)
		{
			gj_x = big_x;

		}
		// 根据gj_x值算出gj_y
		gj_y = y_0 + (xingquan1_x - gj_x);

		// Projecting x onto the 45-degree line and then clamping y to the two plateaus keeps the
		// point on the polyline: x = 250 gives y = 250, between 100 and 300.
		if (gj_y > up_xingquan1_y)
		{
			gj_y = up_xingquan1_y;

		}
		else if (gj_y < down_xingquan1_y)
		{
			gj_y = down_xingquan1_y;
		}

		float yuce_gj_x;
		float yuce_gj_y;

		// The forecast marker takes the same clamp and projection as the stock marker; its y later
		// decides which text the value line shows.
		yuce_gj_x = x_big + Math.abs(xingquan1_x - x_big) * yuce_bili;
		if (yuce_gj_x <= width_gjq / 2 + x_0)
		{
			yuce_gj_x = width_gjq / 2 + x_0;
		}
		else if (yuce_gj_x > big_x)
		{
			yuce_gj_x = big_x;

		}
		// 根据yuce_gj_x值算出yuce_gj_y
		yuce_gj_y = y_0 + (xingquan1_x - yuce_gj_x);

		if (yuce_gj_y > up_xingquan1_y)
		{
			yuce_gj_y = up_xingquan1_y;

		}
		else if (yuce_gj_y < down_xingquan1_y)
		{
			yuce_gj_y = down_xingquan1_y;
		}

		// 绘制盈亏平衡
		Rect mBounds_ykpdh = new Rect();
		mPaint2.getTextBounds("盈亏平衡点", 0, "盈亏平衡点".length(), mBounds_ykpdh);
		int width_ykpdh = mBounds_ykpdh.width();
		int height_ykpdh = mBounds_ykpdh.height();

		// The ykphd value and its caption are centred under the middle kink, just below the zero
		// line.
		mBounds = new Rect();
		mPaint2.getTextBounds(ykphd_text, 0, ykphd_text.length(), mBounds);
		int ykphd_wi = mBounds.width();
		int ykphd_hi = mBounds.height();

		canvas.drawText("盈亏平衡点", xingquan1_x - width_ykpdh / 2, h / 2 + (ykphd_hi + height_ykpdh) + height_ykj_y / 2, mPaint2);
		canvas.drawText(ykphd_text, xingquan1_x - ykphd_wi / 2, h / 2 + ykphd_hi + height_ykj_y / 2, mPaint2);

		// 行权价2
		mBounds = new Rect();
		mPaint2.getTextBounds("行权价", 0, "行权价".length(), mBounds);
		int xingquanjia_wi1 = mBounds.width();
		int xingquanjia_hi1 = mBounds.height();
		// 数值
		mBounds = new Rect();
		mPaint2.getTextBounds(xingquan_txet2, 0, xingquan_txet2.length(), mBounds);
		int x1_2wi2 = mBounds.width();
		int x1_2hi2 = mBounds.height();

		// 绘制行权价格
		canvas.drawText(xingquan_txet2, down_xingquan1_x - x1_2wi2 / 2, x1_2hi2 + h / 2 + height_ykj_y / 2, mPaint2);
		canvas.drawText("行权价", down_xingquan1_x - xingquanjia_wi1 / 2, xingquanjia_hi1 + (x1_2hi2 + h / 2) + height_ykj_y / 2, mPaint2);

		mBounds = new Rect();
		mPaint2.getTextBounds("行权价", 0, "行权价".length(), mBounds);
		int xingquanjia_wi = mBounds.width();
		int xingquanjia_hi = mBounds.height();

		mBounds = new Rect();
		mPaint2.getTextBounds(xingquan_txet1, 0, xingquan_txet1.length(), mBounds);
		int x1_2wi = mBounds.width();
		int x1_2hi = mBounds.height();

		// 绘制行权价格
		canvas.drawText(xingquan_txet1, x_big - x1_2wi / 2, x1_2hi + h / 2 + height_ykj_y / 2, mPaint2);
		canvas.drawText("行权价", x_big - xingquanjia_wi / 2, xingquanjia_hi + (x1_2hi + h / 2) + height_ykj_y / 2, mPaint2);

		// 当前股价文字
		mBounds = new Rect();
		mPaint2.getTextBounds("当前股价", 0, "当前股价".length(), mBounds);
		int w_gj = mBounds.width();
		int h_gj = mBounds.height();

		// 股价值
		mBounds = new Rect();
		mPaint2.getTextBounds(stock_txet, 0, stock_txet.length(), mBounds);
		int w_gj_v = mBounds.width();
		int h_gj_v = mBounds.height();

		// 绘制股价
		canvas.drawText("当前股价", gj_x - w_gj / 2, h / 2 - h_gj_v - h_gj + height_ykj_y / 2, mPaint2);
		canvas.drawText(stock_txet, gj_x - w_gj_v / 2, h / 2 - h_gj_v + height_ykj_y / 2, mPaint2);

		// 绘制背景浅绿色区域
		Paint myPaint = new Paint();
		myPaint.setAntiAlias(true);
		myPaint.setColor(Color.argb(255, 0, 200, 100));
		myPaint.setAlpha(120);
		Path path = new Path();

		path.moveTo(xingquan1_x, xingquan1_y);
		path.lineTo(x_big, up_xingquan1_y);
		path.lineTo(x_0, up_xingquan1_y);
		path.lineTo(x_0, y_0);
		canvas.drawPath(path, myPaint);

		// 绘制背景红色区域
		Paint myPaint_red = new Paint();
		myPaint_red.setAntiAlias(true);
		myPaint_red.setColor(Color.RED);
		myPaint_red.setAlpha(120);
		Path path_red = new Path();

		path_red.moveTo(xingquan1_x, xingquan1_y);
		path_red.lineTo(big_x, xingquan1_y);
		path_red.lineTo(big_x, down_xingquan1_y);
		path_red.lineTo(down_xingquan1_x, down_xingquan1_y);
		canvas.drawPath(path_red, myPaint_red);

		// 画虚线
		Paint qxian = new Paint();
		qxian.setColor(context.getResources().getColor(R.color.chart_dashed));
		qxian.setAntiAlias(true);
		qxian.setStrokeWidth(1.5f * scale);
		// One-pixel dashes and gaps give the vertical guides a dotted look.
		DashPathEffect effects = new DashPathEffect(new float[]
		{ 1, 1, 1, 1 }, 2);
		qxian.setPathEffect(effects);

		// 左侧虚线
		canvas.drawLine(x_big, xingquan1_y, x_big, up_xingquan1_y, qxian);
		// 右侧虚线
		canvas.drawLine(down_xingquan1_x, xingquan1_y, down_xingquan1_x, down_xingquan1_y, qxian);
		// 中间虚线
		canvas.drawLine(gj_x, xingquan1_y, gj_x, gj_y, qxian);

		Rect mBounds_yk;
		int w_yk;
		int h_yk;
		// 计算盈亏
		mBounds_yk = new Rect();
		// Rounds yk_move half-up to two places, so 3.14159 becomes "3.14"; a double always prints
		// a decimal, so 2 shows as "2.0".
		String ykj_text = new BigDecimal(yk_move).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "";

		// The width is measured before the plateau checks below replace the text, so any
		// replacement is centred using the rounded value's width.
		mPaint2.setTextSize(12 * scale);
		mPaint2.getTextBounds(ykj_text, 0, ykj_text.length(), mBounds_yk);
		w_yk = mBounds_yk.width();
		h_yk = mBounds_yk.height();
		// A forecast point on the lower plateau shows k_big with a minus sign, and one on the
		// upper plateau shows y_big; if both tests held, the second would win.
		if (yuce_gj_y >= up_xingquan1_y)
		{
			ykj_text = "-" + k_big;
		}
		if (yuce_gj_y <= down_xingquan1_y)
		{
			ykj_text = "" + y_big;
		}

		// 绘制YK值
		canvas.drawLine(yuce_gj_x, xingquan1_y, yuce_gj_x, yuce_gj_y, qxian);
		canvas.drawText(ykj_text, yuce_gj_x - w_yk / 2, yuce_gj_y - h_yk, mPaint2);
		// 绘制盈亏折线
		{
			// The polyline is stroked after the fills so it stays visible on top of them.
			canvas.drawLine(x_big, up_xingquan1_y, xingquan1_x, xingquan1_y, mPaint2);
			canvas.drawLine(xingquan1_x, xingquan1_y, down_xingquan1_x, down_xingquan1_y, mPaint2);
			canvas.drawLine(down_xingquan1_x, down_xingquan1_y, big_x, down_xingquan1_y, mPaint2);
			canvas.drawLine(x_big, up_xingquan1_y, x_0, up_xingquan1_y, mPaint2);
		}

		// 绘制背景曲线icon
		{
			canvas.drawBitmap(bitMap, (w - width_gjq) / 2, (h - height_gjq) / 2, mPaint2);

			canvas.drawBitmap(ykj_y, width_0, 0, mPaint2);

			Bitmap bitMap2 = BitmapFactory.decodeResource(getResources(), R.drawable.dynamo_chart_k);
			canvas.drawBitmap(bitMap2, width_0, h - height_ykj_y, mPaint2);

			// 绘制右侧图标
			Bitmap bitMap3 = BitmapFactory.decodeResource(getResources(), R.drawable.dynamo_chart_k2);
			canvas.drawBitmap(bitMap3, big_x - height_ykj_y, down_xingquan1_y - width_ykj_y / 2, mPaint2);
			canvas.drawBitmap(bitMap3, big_x, (h - width_ykj_y) / 2, mPaint2);

			// 绘制左侧图标
			Bitmap bitMap4 = BitmapFactory.decodeResource(getResources(), R.drawable.dynamo_chart_y2);
			canvas.drawBitmap(bitMap4, x_0, up_xingquan1_y - width_ykj_y / 2, mPaint2);
		}
		// 绘制股价和行权价icon
		{
			Bitmap bitMap5 = BitmapFactory.decodeResource(getResources(), R.drawable.dynamo_chart_gj);
			// One marker bitmap is drawn at the stock and forecast positions and another at both
			// strikes, all centred on the zero line.
			canvas.drawBitmap(bitMap5, gj_x - width_gjq / 2, h / 2 - height_gjq / 2, mPaint2);

			canvas.drawBitmap(bitMap5, yuce_gj_x - width_gjq / 2, h / 2 - height_gjq / 2, mPaint2);

			Bitmap xq = BitmapFactory.decodeResource(getResources(), R.drawable.dynamo_chart_qian);
			canvas.drawBitmap(xq, x_big - width_gjq / 2, h / 2 - height_gjq / 2, mPaint2);
			canvas.drawBitmap(xq, down_xingquan1_x - width_gjq / 2, h / 2 - height_gjq / 2, mPaint2);
		}

		canvas.restore();
	}

	// 数据设置
	public void setData(float stock_price, float xingquan_price, float xingquan_price2, float ykphd_price, float yuce_price, float y_big, float k_big, float bizhi_kuisun, float bizhi_yingli, float yk_move)
	{
		// Only assigns fields; nothing here requests a redraw, so the new values show at the next
		// onDraw.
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
