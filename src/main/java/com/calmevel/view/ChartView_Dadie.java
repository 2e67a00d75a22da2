/*
 * Draws the mirror-image profit-and-loss polyline: profit is capped at the y axis and falls at 45
 * degrees to the break-even point on the x axis. It keeps falling to the strike price and then
 * runs flat along the loss floor to the right. setData stores nine floats. onDraw reads them,
 * places the current and predicted prices on the polyline in proportion to the
 * break-even-to-strike gap, shades the profit and loss regions, and labels and marks each point
 * with bitmap icons. Until setData runs, the fields keep their defaults.
 */
package com.calmevel.view;

import android.content.Context;
import android.content.res.Resources;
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

import java.math.BigDecimal;

/*
 * 盈亏折线图
 */
public class ChartView_Dadie extends View {
	/**
	 * Screen density; stroke widths, text sizes and the 3-unit axis inset are multiplied by it so
	 * they are in dp.
	 */
	private float scale;
	private float stock_price = 0.00f; // 当前股价
	private float xingquan_price = 0.00f; // 行权价
	private float ykphd_price = 0.00f;// 盈亏平衡点
	private float yuce_price = 0.00f;// 预测值
	private float y_big = 0.00f; // 盈利金额
	private float k_big = 0.00f; // 亏损金额
	/**
	 * Multiplied by height/4 to give the loss leg: the depth of the loss floor below the axis and
	 * the horizontal gap from break-even to the strike.
	 */
	private float bizhi_kuisun = 1.00f; // 相对于竖向坐标轴，亏损数值所占的比重
	/**
	 * Multiplied by height/2 to give the profit leg: the height of the profit cap and the distance
	 * from the y axis to break-even.
	 */
	private float bizhi_yingli = 1.00f; // 相对于竖向坐标轴，盈利数值所占的比重
	/**
	 * Negated and rounded to four decimals for the predicted-price label, unless that point is
	 * clamped to a cap.
	 */
	private float yk_move = 1.00f;// 盈亏移动数(不加元素)

	private Context context;

	/**
	 * Each constructor reads the density the same way, so scale is ready before any draw pass.
	 */
	public ChartView_Dadie(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		scale = context.getResources().getDisplayMetrics().density;
	}

	public ChartView_Dadie(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		scale = context.getResources().getDisplayMetrics().density;
	}

	public ChartView_Dadie(Context context) {
		super(context);
		this.context = context;
		scale = context.getResources().getDisplayMetrics().density;
	}

	/**
	 * 获取数据
	 * 
	 * @param stock_price2
	 *            当前股价
	 * @param xingquan_price2
	 *            行权价
	 * @param ykphd_price2
	 *            盈亏平衡点
	 * @param yuce_price2
	 *            预测值
	 * @param y_big2
	 *            盈利金额
	 * @param k_big2
	 *            亏损金额
	 * @param bizhi_kuisun2
	 *            亏损所占比例
	 * @param bizhi_yingli2
	 *            盈利所占比例
	 * @param yk_move2
	 *            盈亏移动数
	 */
	public void setData(float stock_price2, float xingquan_price2,
			float ykphd_price2, float yuce_price2, float y_big2, float k_big2,
			float bizhi_kuisun2, float bizhi_yingli2, float yk_move2) {
		// Only assigns fields; no redraw is requested here, so the values show on the next onDraw.
		stock_price = stock_price2;
		xingquan_price = xingquan_price2;
		ykphd_price = ykphd_price2;
		yuce_price = yuce_price2;
		y_big = y_big2; // 盈利
		k_big = k_big2; // 亏损
		bizhi_kuisun = bizhi_kuisun2;
		bizhi_yingli = bizhi_yingli2;
		yk_move = yk_move2;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int paddingTop = getPaddingTop(); // 上
		int paddingBottom = getPaddingBottom(); // 下
		int paddingLeft = getPaddingLeft(); // 左
		int paddingRight = getPaddingRight(); // 右
		// height/4 and height/2 below are int divisions done before the float multiply, so for
		// height 201 the profit leg is 100 * bizhi_yingli.
		int height = getHeight() - paddingTop - paddingBottom; // 内容区域的高
		int width = getWidth() - paddingLeft - paddingRight; // 内容区域的宽

		// 亏损部分在坐标系中的长度
		float kuisun_len = height / 4 * bizhi_kuisun;
		// 盈利部分在坐标系中的长度
		float yingli_len = height / 2 * bizhi_yingli;
		// 此时股价和行权价相比，所占比例
		float price_bizhi = (stock_price - xingquan_price)
				/ Math.abs(ykphd_price - xingquan_price);
		// 此时预测值和行权价相比，所占比例
		float yuce_bizhi = (yuce_price - xingquan_price)
				/ Math.abs(ykphd_price - xingquan_price);

		// 坐标原点移到内容区域的左上角，并只在内容区域内绘制
		canvas.save();
		// Paired with the restore at the end; translate and clip move the origin inside the
		// padding and keep drawing out of it.
		canvas.translate(paddingLeft, paddingTop);
		canvas.clipRect(0, 0, width, height);

		// 这里需要为各个图形分别建立画笔对象
		Paint pYinglilinePaint = new Paint();
		pYinglilinePaint.setColor(context.getResources().getColor(2131165243));
		// 防止边缘的锯齿
		pYinglilinePaint.setAntiAlias(true);
		// 设置线条边框的宽度
		pYinglilinePaint.setStrokeWidth(1.5f * scale);

		Paint pKuisunlinePaint = new Paint();
		pKuisunlinePaint.setColor(context.getResources().getColor(2131165244));
		pKuisunlinePaint.setAntiAlias(true);
		pKuisunlinePaint.setStrokeWidth(1.5f * scale);

		Paint textPaint = new Paint();
		// Draws the labels, the x axis, the polyline and the bitmaps; its text size grows from 8
		// to 12 dp only after every label except the predicted value has been measured.
		textPaint.setColor(context.getResources().getColor(2131165249));
		textPaint.setAntiAlias(true);
		textPaint.setStrokeWidth(1.5f * scale);

		Paint valTextPaint = new Paint();
		valTextPaint.setColor(context.getResources().getColor(2131165191));
		valTextPaint.setAntiAlias(true);
		valTextPaint.setStrokeWidth(1.5f * scale);

		// 画0，盈利，亏损，股价
		String labelText = "0";
		Rect rect1 = new Rect();
		// Set before measuring so the bounds match the drawn size.
		textPaint.setTextSize(8.0f * scale);
		textPaint.getTextBounds(labelText, 0, labelText.length(), rect1);
		int text0Width = rect1.width();
		int text0Height = rect1.height();
		labelText = "股价";
		Rect rect1_1 = new Rect();
		textPaint.getTextBounds(labelText, 0, labelText.length(), rect1_1);
		int textGujiaWidth = rect1_1.width();
		int textGujiaHeight = rect1_1.height();

		// Float concatenation, so 9 prints as 9.0.
		String ykphdText = ykphd_price + "";
		float textYKPHDSize = 12.0f * scale;
		valTextPaint.setTextSize(textYKPHDSize);
		String xingquanText = xingquan_price + "";
		String stockPriceText = stock_price + "";

		// 获取资源
		Resources res = getResources();
		// 读取图片
		Bitmap bmp = BitmapFactory.decodeResource(res, 2130837669);
		// 图标高度
		int NegativePoint = bmp.getHeight();
		// 图标宽度
		int positionPoint = bmp.getWidth();

		// 前两个数是相对于canvas坐标系的位置
		canvas.drawText("0", 0, ((height + text0Height) / 2), // 0
				textPaint);
		// NegativePoint and positionPoint, the first icon's height and width, serve as layout
		// units for label offsets, the y axis x and end_x.
		canvas.drawText("盈利", text0Width + positionPoint,
				text0Height + ((NegativePoint) / 2), textPaint);
		canvas.drawText("亏损", text0Width + positionPoint,
				height - ((NegativePoint) / 2), textPaint);
		// Unlike the mirrored chart, this label sits above the axis, raised by its own height.
		canvas.drawText("股价", width - textGujiaWidth, (height / 2)
				- textGujiaHeight, textPaint);

		// y轴
		canvas.drawLine(positionPoint / 2 + text0Width, height / 2,
				positionPoint / 2 + text0Width, 3f * scale, pYinglilinePaint);
		// Both halves of the y axis share one x and stop 3 dp short of the edges.
		canvas.drawLine(positionPoint / 2 + text0Width, height / 2,
				positionPoint / 2 + text0Width, height - 3f * scale,
				pKuisunlinePaint);
		// x轴
		canvas.drawLine(positionPoint / 2 + text0Width, height / 2, width
				- 3f * scale, height / 2, textPaint); // 最尾端

		// 盈亏平衡点的图标
		Bitmap bmp2 = BitmapFactory.decodeResource(res, 2130837567);
		int bmpWidth2 = bmp2.getWidth();
		// The following positions chain from the y axis so both legs run at 45 degrees. With
		// height 200, both ratios 1 and yaxis_x 10, this gives profit cap y 0, break-even x 110,
		// strike x 160 and loss floor 150.
		int bmpHeight2 = bmp2.getHeight();

		// y轴原始的位置
		float yaxis_x = positionPoint / 2 + text0Width;
		// x轴所在的基准线
		float basicY = height / 2;
		// 盈利最高点的y坐标
		float yingli_y = basicY - yingli_len;
		// 盈亏平衡点线在x轴的位置
		float ykphd_x = yaxis_x + yingli_len;
		// 行权价线在x轴的位置
		float xingquan_x = ykphd_x + kuisun_len;
		// 亏损最低点的y坐标
		float kuisun_y = basicY + kuisun_len;
		// x轴右端可用的位置（防止覆盖箭头）
		float end_x = width - NegativePoint;

		// 股价在x轴上的位置，限制在y轴和右端之间
		float stock_pricex = xingquan_x + Math.abs(ykphd_x - xingquan_x)
				* price_bizhi;
		// The mapped x is held between half an icon right of the y axis and end_x. With strike 10,
		// break-even 9 and price 9.5 the ratio is -0.5, so x = 160 - 25 = 135.
		if (stock_pricex <= bmpWidth2 / 2 + yaxis_x) {
			stock_pricex = yaxis_x + bmpWidth2 / 2;
		} else if (stock_pricex >= end_x) {
			stock_pricex = end_x;
		}
		// 股价在折线上对应的y坐标
		float stock_pricey = basicY - (ykphd_x - stock_pricex);
		// Here each pixel right of break-even is one pixel below the axis: x 135 gives y 100 -
		// (110 - 135) = 125. The clamps keep y between the cap and the floor, flattening it at 150
		// right of the strike.
		if (stock_pricey > kuisun_y) {
			stock_pricey = kuisun_y;
		}
		if (stock_pricey < yingli_y) {
			stock_pricey = yingli_y;
		}

		// 预测值在x轴上的位置，限制在y轴和右端之间
		float yuce_pricex = Math.abs(ykphd_x - xingquan_x) * yuce_bizhi
				+ xingquan_x;
		// Same mapping and clamp as for the current price, driven by yuce_bizhi.
		if (yuce_pricex <= bmpWidth2 / 2 + yaxis_x) {
			yuce_pricex = bmpWidth2 / 2 + yaxis_x;
		} else if (yuce_pricex >= end_x) {
			yuce_pricex = end_x;
		}
		// 预测值在折线上对应的y坐标
		float yuce_pricey = basicY - (ykphd_x - yuce_pricex);
		// Exact equality with a cap after clamping is what the label choice below relies on.
		if (yuce_pricey > kuisun_y) {
			yuce_pricey = kuisun_y;
		}
		if (yuce_pricey < yingli_y) {
			yuce_pricey = yingli_y;
		}

		// 盈亏平衡点
		Rect rect2 = new Rect();
		String text1 = "盈亏平衡点";
		textPaint.getTextBounds(text1, 0, text1.length(), rect2);
		int ykphdWidth = rect2.width();
		int ykphdHeight = rect2.height();

		Rect rect2_1 = new Rect();
		textPaint.getTextBounds(ykphdText, 0, ykphdText.length(), rect2_1);
		int ykphdWidth_1 = rect2_1.width();
		int ykphdHeight_1 = rect2_1.height();

		// Break-even caption and value are stacked below the axis, with the caption one line
		// lower.
		canvas.drawText(text1, ykphd_x - ykphdWidth / 2, ykphdHeight
				+ basicY + ykphdHeight_1 + NegativePoint / 2, textPaint);
		canvas.drawText(ykphdText, ykphd_x - ykphdWidth_1 / 2, ykphdHeight_1
				+ basicY + NegativePoint / 2, textPaint);

		// 行权价
		Rect rect4 = new Rect();
		String text3 = "行权价";
		textPaint.getTextBounds(text3, 0, text3.length(), rect4);
		int xingquanWidth = rect4.width();
		int xingquanHeight = rect4.height();
		Rect rect4_1 = new Rect();
		textPaint.getTextBounds(xingquanText, 0, xingquanText.length(), rect4_1);
		int xingquanWidth_1 = rect4_1.width();
		int xingquanHeight_1 = rect4_1.height();

		// Strike value and caption are also below the axis, with the caption one line lower.
		canvas.drawText(xingquanText, xingquan_x - xingquanWidth_1 / 2,
				xingquanHeight_1 + basicY + NegativePoint / 2, textPaint);
		canvas.drawText(text3, xingquan_x - xingquanWidth / 2, xingquanHeight
				+ (xingquanHeight_1 + basicY) + NegativePoint / 2, textPaint);

		// 当前股价
		Rect rect3 = new Rect();
		String text2 = "当前股价";
		textPaint.getTextBounds(text2, 0, text2.length(), rect3);
		int stockWidth = rect3.width();
		int stockHeight = rect3.height();
		Rect rect3_1 = new Rect();
		textPaint.getTextBounds(stockPriceText, 0, stockPriceText.length(), rect3_1);
		int stockWidth_1 = rect3_1.width();
		int stockHeight_1 = rect3_1.height();
		// Current-price caption and value sit above the axis, with the caption one line higher.
		canvas.drawText(text2, stock_pricex - stockWidth / 2, basicY
				- stockHeight_1 - stockHeight + NegativePoint / 2, textPaint);
		canvas.drawText(stockPriceText, stock_pricex - stockWidth_1 / 2, basicY
				- stockHeight_1 + NegativePoint / 2, textPaint);

		// 亏损区域
		Paint area1Paint = new Paint();// 画笔
		area1Paint.setAntiAlias(true);
		int red = 0;
		int green = 200;
		int blue = 100;
		// setAlpha after setColor replaces the full opacity, leaving a translucent fill.
		area1Paint.setColor(Color.argb(255, red, green, blue));
		area1Paint.setAlpha(120);
		Path path_area1 = new Path();
		// Filled shape: the falling leg from break-even to the strike on the floor, the floor to
		// end_x, and the axis back.
		path_area1.moveTo(ykphd_x, basicY);
		path_area1.lineTo(xingquan_x, kuisun_y);
		path_area1.lineTo(end_x, kuisun_y);
		path_area1.lineTo(end_x, basicY);
		canvas.drawPath(path_area1, area1Paint);

		// 盈利区域
		Paint area2Paint = new Paint();// 画笔
		area2Paint.setAntiAlias(true);
		int red_2 = 255;
		int green_2 = 0;
		int blue_2 = 0;
		area2Paint.setColor(Color.argb(255, red_2, green_2, blue_2));
		area2Paint.setAlpha(120);
		Path path_area2 = new Path();
		// Triangle between break-even, the axis origin and the profit cap; filling closes it.
		path_area2.moveTo(ykphd_x, basicY);
		path_area2.lineTo(yaxis_x, basicY);
		path_area2.lineTo(yaxis_x, yingli_y);
		path_area2.lineTo(yaxis_x, yingli_y);
		canvas.drawPath(path_area2, area2Paint);

		// 虚线画笔
		Paint DpathPaint = new Paint();
		DpathPaint.setColor(context.getResources().getColor(2131165184));
		// 防止边缘的锯齿
		DpathPaint.setAntiAlias(true);
		// 设置线条边框的宽度
		DpathPaint.setStrokeWidth(1.5f * scale);
		// Dashes are 1 on and 1 off in raw pixels, starting 2 into the pattern.
		DpathPaint.setPathEffect(new DashPathEffect(new float[] { 1, 1,
				1, 1 }, 2));
		// Dashed drop lines from the axis to the loss floor at the strike, and from the axis to
		// the current price's point.
		canvas.drawLine(xingquan_x, basicY, xingquan_x, kuisun_y,
				DpathPaint);
		canvas.drawLine(stock_pricex, basicY, stock_pricex, stock_pricey,
				DpathPaint);

		// 预测值对应的盈亏数值
		Rect ykRect = new Rect();
		// Negated before rounding, with four decimals here: a yk_move of 0.25 shows as -0.25
		// because doubleValue drops trailing zeros.
		String ykVal = new BigDecimal(-yk_move) // 保留的位数 使用四舍五入的策略
				.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
		// The larger size applies only to this value, whose width centres it on the predicted x.
		textPaint.setTextSize(12.0f * scale);
		textPaint.getTextBounds(ykVal, 0, ykVal.length(), ykRect);
		int ykValWidth = ykRect.width();
		int ykValHeight = ykRect.height();

		// 到达盈利或亏损的边界时显示最大盈利或最大亏损
		String ykph = "";
		// The floor test runs first and the cap test second, so if both held, y_big would be
		// shown.
		if (yuce_pricey >= kuisun_y) {
			ykph = "-" + k_big;
		} else {
			ykph = ykVal;
		}
		String ykph_2 = "";
		if (yuce_pricey <= yingli_y) {
			ykph_2 = y_big + "";
		} else {
			ykph_2 = ykph;
		}
		// The baseline is one text height below the predicted point.
		canvas.drawText(ykph_2, yuce_pricex - ykValWidth / 2, ykValHeight
				+ yuce_pricey, textPaint);
		canvas.drawLine(yuce_pricex, basicY,
				yuce_pricex, yuce_pricey, DpathPaint);

		// 折线
		canvas.drawLine(xingquan_x, kuisun_y, ykphd_x, basicY, textPaint);
		// Drawn after the fills so the polyline strokes sit above the shading.
		canvas.drawLine(ykphd_x, basicY, yaxis_x, yingli_y, textPaint);
		canvas.drawLine(xingquan_x, kuisun_y, end_x, kuisun_y, textPaint);

		// 盈亏平衡点图标
		canvas.drawBitmap(bmp2, ykphd_x - bmpWidth2 / 2, basicY - bmpHeight2
				/ 2, textPaint);
		// 0图标
		canvas.drawBitmap(bmp, text0Width, 0, textPaint);
		// 亏损图标
		Bitmap KBitmWeizhi_2 = BitmapFactory.decodeResource(res, 2130837668);
		// The bottom icon sits flush with the lower edge.
		canvas.drawBitmap(KBitmWeizhi_2, text0Width,
				height - NegativePoint, textPaint);

		// 向右的箭头
		Bitmap jtou_you = BitmapFactory.decodeResource(res, 2130837672);
		// The first arrow ends the loss floor, centred on kuisun_y; the second sits at end_x on
		// the x axis.
		canvas.drawBitmap(jtou_you, end_x - NegativePoint, kuisun_y
				- positionPoint / 2, textPaint);
		canvas.drawBitmap(jtou_you, end_x, (height - positionPoint) / 2,
				textPaint);

		Bitmap jtou_1 = BitmapFactory.decodeResource(res, 2130837675);
		// Drawn with its top-left corner at the profit cap on the y axis.
		canvas.drawBitmap(jtou_1, yaxis_x, yingli_y, textPaint);

		// 股价和预测值的图标
		Bitmap jtouBitma = BitmapFactory.decodeResource(res, 2130837564);
		// Both markers are centred using the break-even icon's size, not their own.
		canvas.drawBitmap(jtouBitma, stock_pricex - bmpWidth2 / 2, basicY
				- bmpHeight2 / 2, textPaint);
		canvas.drawBitmap(jtouBitma, yuce_pricex - bmpWidth2 / 2, basicY
				- bmpHeight2 / 2, textPaint);
		// 行权价的图标
		Bitmap areajtouBitma = BitmapFactory.decodeResource(res, 2130837566);
		canvas.drawBitmap(areajtouBitma, xingquan_x - bmpWidth2 / 2, basicY
				- bmpHeight2 / 2, textPaint);

		// 恢复画布
		canvas.restore();
	}

}
