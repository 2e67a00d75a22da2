/*
 * Draws a payoff diagram for a price position. It has a vertical profit/loss axis and a horizontal
 * price axis, with a shaded loss region that stays flat up to the strike and then rises at 45
 * degrees to the break-even point at the centre. A shaded profit triangle lies beyond break-even.
 * setData stores the prices and ratios, and onDraw reads them on each pass: it places the current
 * and forecast prices on the price axis relative to strike and break-even, then marks them with
 * dashed guides, icons and labels.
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

public class ChartView_Baoxian extends View {

	private float stock_price = 0.0f; // 股价
	private float xingquan_price = 0.0f; // 行权价
	private float ykphd_price = 0.0f;// 盈亏平衡点
	private float yuce_price = 0.0f;// 预测价
	private float y_big = 0.0f;// 最大盈利
	private float k_big = 0.0f;// 最大亏损
	/**
	 * Sets the depth of the loss region: onDraw takes HH as a quarter of the content height times
	 * this value, and HH also fixes how far the strike sits left of centre.
	 */
	private float bizhi_kuisun = 1.0f;// 亏损方向比例
	private float bizhi_yingli = 1.0f;// 盈利方向比例
	private float yk_move = 1.0f;// 预测价时亏损的金额
	/**
	 * Each constructor reads this density, and line widths and text sizes are multiplied by it so
	 * they keep the same physical size on any screen.
	 */
	private float scale; // 常量（与手机分辨率相关）
	private Context context;

	public ChartView_Baoxian(Context context) {
		super(context);
		this.context = context;
		scale = context.getResources().getDisplayMetrics().density;
	}

	public ChartView_Baoxian(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		scale = context.getResources().getDisplayMetrics().density;
	}

	public ChartView_Baoxian(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		scale = context.getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int PaddingTop = this.getPaddingTop(); // 上边界
		int PaddingBottom = this.getPaddingBottom(); // 下边界
		int PaddingLeft = this.getPaddingLeft(); // 左边界
		int PaddingRight = this.getPaddingRight(); // 右边界

		// Content size inside the padding; all drawing below uses coordinates relative to the
		// padded origin set by translate.
		int mHeight = this.getHeight() - PaddingTop - PaddingBottom;
		int mWidth = this.getWidth() - PaddingLeft - PaddingRight;
		// mHeight / 4 is integer division done before the ratio is applied, so mHeight 401 with
		// ratio 1.5 gives 100*1.5 = 150.
		float HH = (mHeight / 4) * bizhi_kuisun; // 坐标轴下半部高度 亏损方向
		// Expresses the price as a fraction of the strike-to-break-even span: 0 at the strike, 1
		// at break-even, negative below the strike. Strike 10, break-even 12 and price 11 give
		// 0.5.
		float stockPricePercentage = ((stock_price - xingquan_price) / Math
				.abs(ykphd_price - xingquan_price));
		float yukeStockPricePercentage = ((yuce_price - xingquan_price) / Math
				.abs(ykphd_price - xingquan_price));

		// The saved state is restored at the end so the translate and clip do not carry over into
		// later drawing on this canvas.
		canvas.save();
		canvas.translate(PaddingLeft, PaddingTop); // 位移
		canvas.clipRect(0, 0, mWidth, mHeight); // 画布剪切

		// 盈利走势线
		Paint p10 = new Paint();
		p10.setColor(context.getResources().getColor(R.color.position_profit_part1));
		p10.setAntiAlias(true);
		p10.setStrokeWidth(1.5f * scale);

		// 亏损走势线
		Paint p11 = new Paint();
		p11.setColor(context.getResources().getColor(R.color.position_loss_part1));
		p11.setAntiAlias(true);
		p11.setStrokeWidth(1.5f * scale);

		// 坐标轴的线条和文字
		Paint coorPaint = new Paint();
		coorPaint.setColor(context.getResources().getColor(R.color.gray11));
		coorPaint.setAntiAlias(true);
		coorPaint.setStrokeWidth(1.5f * scale); // 设置线宽

		Paint textPaint = new Paint();
		textPaint.setColor(context.getResources().getColor(R.color.gray_late));
		textPaint.setAntiAlias(true);
		textPaint.setStrokeWidth(1.5f * scale); // 设置线宽

		Rect rect0 = new Rect();
		coorPaint.setTextSize(8 * scale);
		coorPaint.getTextBounds("0", 0, "0".length(), rect0);

		int textLen0 = rect0.width();
		int textAlt0 = rect0.height();

		Rect rect00 = new Rect();
		coorPaint.getTextBounds("股价", 0, "股价".length(), rect00);

		int textLen00 = rect00.width();
		int textAlt00 = rect00.height();

		// 轴底的盈亏平衡点
		String YKbai = new StringBuilder(String.valueOf(ykphd_price)).toString();

		textPaint.setTextSize(12 * scale);

		// 行权价
		String xingquan = new StringBuilder(String.valueOf(xingquan_price))
				.toString();

		// 当前股价
		String stock = new StringBuilder(String.valueOf(stock_price))
				.toString();

		// 坐标轴的图标
		Bitmap yinglismile = BitmapFactory.decodeResource(getResources(),R.drawable.yinglismile);
		int yinglismileW = yinglismile.getWidth();
		int yinglismileH = yinglismile.getHeight();

		canvas.drawText("0", 0, (mHeight + textAlt0) / 2, coorPaint);

		canvas.drawText("盈利", yinglismileW + textLen0, textAlt0
				+ yinglismileH / 2, coorPaint);
		canvas.drawText("亏损", yinglismileW + textLen0, mHeight - yinglismileH
				/ 2, coorPaint);

		canvas.drawText("股价", mWidth - textLen00, mHeight / 2 + textAlt00
				+ yinglismileH / 2, coorPaint);
		// 坐标轴竖线（上）
		canvas.drawLine(yinglismileW / 2 + textLen0, mHeight / 2,
				yinglismileW / 2 + textLen0, 3 * scale, p10);
		// 坐标轴竖线（下）
		canvas.drawLine(yinglismileW / 2 + textLen0, mHeight / 2,
				yinglismileW / 2 + textLen0, mHeight - 3 * scale, p11);
		// 坐标轴横线
		canvas.drawLine(yinglismileW / 2 + textLen0, mHeight / 2, mWidth - 3
				* scale, mHeight / 2, coorPaint);
		// 平衡点图标
		Bitmap absLine = BitmapFactory.decodeResource(getResources(),R.drawable.ykphdsmile);
		// 对应点的大小
		int absLineW = absLine.getWidth();
		int absLineH = absLine.getHeight();

		// P0 is where the axes cross at mid-height, and P2X is the centre, where break-even sits.
		// P2Y is the maximum-loss level, HH below the axis, and P1X is the strike, HH left of
		// centre. (py2x, py2y) is the upper end of the profit line, half the content height right
		// of centre and near the top.
		float P0X = yinglismileW / 2 + textLen0;
		float P0Y = mHeight / 2;

		float P2X = mWidth / 2;
		float P2Y = mHeight / 2 + HH;
		float py2x = mWidth / 2 + mHeight / 2;
		float py2y = yinglismileW / 2;
		float P1X = P2X - HH;

		// 当前股价对应点
		float money_up = P1X
				+ Math.abs(P2X - P1X) * stockPricePercentage;
		if (money_up <= P0X + absLineW / 2) {
			money_up = P0X + absLineW / 2;
		} else if (money_up >= py2x) {
			money_up = py2x;
		}
		// Height on the payoff line, P2X minus x below the axis, clamped between the maximum-loss
		// level and the top of the profit line. An x of 250 gives P0Y+50, which is 50 pixels into
		// the loss half. Any price left of the strike clamps to P2Y, so it lands on the flat part.
		float P4Y1 = P0Y + (P2X - money_up);
		if (P4Y1 > P2Y) {
			P4Y1 = P2Y;
		}
		if (P4Y1 < py2y) {
			P4Y1 = py2y;
		}

		// 预测价对应点
		float money_down = P1X + Math.abs(P2X - P1X) * yukeStockPricePercentage;
		if (money_down <= P0X + absLineW / 2) {
			money_down = P0X + absLineW / 2;
		} else if (money_down >= py2x) {
			money_down = py2x;
		}
		float P6X1 = P0Y + (P2X - money_down);
		if (P6X1 > P2Y) {
			P6X1 = P2Y;
		}
		if (P6X1 < py2y) {
			P6X1 = py2y;
		}

		// 盈亏
		Rect rect1 = new Rect();
		coorPaint.getTextBounds("盈亏", 0, "盈亏".length(), rect1);
		int textLen1 = rect1.width();
		int textAlt1 = rect1.height();

		// 平衡点
		Rect rect2 = new Rect();
		coorPaint.getTextBounds("平衡点", 0, "平衡点".length(), rect2);
		int textLen2 = rect2.width();
		int textAlt2 = rect2.height();

		Rect rect3 = new Rect();
		coorPaint.getTextBounds(YKbai, 0, YKbai.length(), rect3);
		int textLen3 = rect3.width();
		int textAlt3 = rect3.height();

		// 盈亏
		canvas.drawText("盈亏", P2X - textLen1 / 2, P0Y + textAlt1 + textAlt3
				+ yinglismileH / 2, coorPaint);
		// 平衡点
		canvas.drawText("平衡点", P2X - textLen2 / 2, P0Y + textAlt1 + textAlt3
				+ textAlt2 + yinglismileH / 2, coorPaint);
		// YKbai
		canvas.drawText(YKbai, P2X - textLen3 / 2,
				P0Y + textAlt3 + yinglismileH / 2, coorPaint);
		// 当前股价
		Rect rect4 = new Rect();
		coorPaint.getTextBounds("当前股价", 0, "当前股价".length(), rect4);
		int textLen4 = rect4.width();
		int textAlt4 = rect4.height();

		Rect rect6 = new Rect();
		coorPaint.getTextBounds(stock, 0, stock.length(), rect6);
		int textLen6 = rect6.width();
		int textAlt6 = rect6.height();
		// "当前股价"
		canvas.drawText("当前股价", money_up - textLen4 / 2, P0Y - textAlt6 - textAlt4
				- yinglismileH / 2, coorPaint);
		// stockNum
		canvas.drawText(stock, money_up - textLen6 / 2, P0Y - textAlt6
				- yinglismileH / 2, coorPaint);

		// 行权价
		Rect rect7 = new Rect();
		coorPaint.getTextBounds("行权价", 0, "行权价".length(), rect7);
		int textLen7 = rect7.width();
		int textAlt7 = rect7.height();

		Rect rect8 = new Rect();
		coorPaint.getTextBounds(xingquan, 0, xingquan.length(), rect8);
		int textLen8 = rect8.width();
		int textAlt8 = rect8.height();
		// "行权价"
		canvas.drawText(xingquan, P1X - textLen8 / 2, P0Y - textAlt8
				- yinglismileH / 2, coorPaint);
		canvas.drawText("行权价", P1X - textLen7 / 2, P0Y - textAlt8 - textAlt7
				- yinglismileH / 2, coorPaint);

		// 绘制亏损部分图
		Paint p = new Paint();
		p.setAntiAlias(true);
		// 填充颜色
		p.setColor(Color.argb(0xFF, 0x00, 0xC8, 0x64));
		// 设置为半透明
		p.setAlpha(120);
		// Loss polygon: from the origin down to maximum loss, along to the strike, then up the
		// 45-degree edge to break-even on the axis. The fill closes it back to the origin.
		Path pathZheng = new Path();
		// 设置Path的起点
		pathZheng.moveTo(P0X, P0Y);
		// 添加终点坐标
		pathZheng.lineTo(P0X, P2Y);
		pathZheng.lineTo(P1X, P2Y);
		pathZheng.lineTo(P2X, P0Y);
		// 把绘制的路径填充
		canvas.drawPath(pathZheng, p);

		// 绘制盈利部分图
		Paint pb = new Paint();
		pb.setAntiAlias(true);
		// 填充颜色
		pb.setColor(Color.RED);
		// 设置为半透明
		pb.setAlpha(120);
		// Profit triangle between break-even, the upper end of the payoff line and the point on
		// the axis below that end.
		Path pathNegative = new Path();
		// 设置Path的起点
		pathNegative.moveTo(P2X, P0Y);
		pathNegative.lineTo(py2x, py2y);
		pathNegative.lineTo(py2x, P0Y);
		// 把绘制的路径填充
		canvas.drawPath(pathNegative, pb);

		// 对应点到坐标轴的辅助虚线
		Paint p2222 = new Paint();
		p2222.setColor(context.getResources().getColor(R.color.position_gray_deep));
		// 设置抗锯齿
		p2222.setAntiAlias(true);
		p2222.setStrokeWidth(1.5f * scale); // 设置线宽
		p2222.setPathEffect(new DashPathEffect(new float[] { 1, 1, 1, 1 }, 2));
		canvas.drawLine(P1X, P0Y, P1X, P2Y, p2222); // 下方
		canvas.drawLine(money_up, P0Y, money_up, P4Y1, p2222);
		// 计算盈亏文字
		Rect rect9 = new Rect();
		// yk_move is rounded half-up to four places, so 1.23456 becomes 1.2346. Its bounds are
		// measured at 12*scale, and that size also applies to the label drawn below the forecast
		// point.
		String yingli = String.valueOf(new BigDecimal(yk_move).setScale(4,
				BigDecimal.ROUND_HALF_UP).doubleValue());
		coorPaint.setTextSize(12 * scale);
		coorPaint.getTextBounds(yingli, 0, yingli.length(), rect9);

		int textLen9 = rect9.width();
		int textAlt9 = rect9.height();

		// When the forecast is below the strike, the label shows the maximum loss k_big as a
		// negative number instead of the rounded amount.
		if (yuce_price < xingquan_price) {
			yingli = "-" + k_big;
		}

		canvas.drawText(yingli, money_down - textLen9 / 2, P6X1 + textAlt9, coorPaint);
		// 实时模拟盈亏对应点连线
		canvas.drawLine(money_down, P0Y, money_down, P6X1, p2222);
		// The payoff outline is drawn over the fills: the profit line, the 45-degree loss edge and
		// the flat maximum-loss segment back to the vertical axis.
		canvas.drawLine(P2X, P0Y, py2x, py2y, coorPaint);
		canvas.drawLine(P2X, P0Y, P1X, P2Y, coorPaint);
		canvas.drawLine(P1X, P2Y, P0X, P2Y, coorPaint);

		// 插入图片(x，y轴）
		canvas.drawBitmap(absLine, (mWidth - absLineW) / 2,
				(mHeight - absLineH) / 2, coorPaint);
		canvas.drawBitmap(yinglismile, textLen0, 0, coorPaint);

		// kuisunmile
		Bitmap kuisunmile = BitmapFactory.decodeResource(getResources(),R.drawable.kuisunmile);
		canvas.drawBitmap(kuisunmile, textLen0, mHeight - yinglismileH,
				coorPaint);

		// 横轴末端图标
		canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), 2130837672),
				mWidth - yinglismileW, (mHeight - yinglismileH) / 2, coorPaint);

		// yukemile
		Bitmap yukemile = BitmapFactory.decodeResource(getResources(),R.drawable.yukemile);
		canvas.drawBitmap(yukemile, P0X, P2Y + P0Y - yinglismileH / 2,
				coorPaint);

		canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), 2130837670),
				py2x - yinglismileW, py2y, coorPaint);

		// 当前股价和预测价的标识点
		Bitmap lightSmile = BitmapFactory.decodeResource(getResources(),R.drawable.lightsmile);
		// The same marker is centred on the axis at the current and forecast x positions, offset
		// by the size of the break-even icon.
		canvas.drawBitmap(lightSmile, money_up - absLineW / 2, P0Y
				- absLineH / 2, coorPaint);
		canvas.drawBitmap(lightSmile, money_down - absLineW / 2, P0Y
				- absLineH / 2, coorPaint);
		// 行权价的标识点
		canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), 2130837566),
				P1X - absLineW / 2, P0Y - absLineH / 2, coorPaint);

		canvas.restore(); // 释放画布
	}

	/**
	 * Only stores the values; nothing here requests a redraw, so the chart shows them on the next
	 * onDraw.
	 */
	public void setData(float stock_price, float xingquan_price,
			float ykphd_price, float yuce_price, float y_big, float k_big,
			float bizhi_kuisun, float bizhi_yingli, float yk_move) {
		this.stock_price = stock_price;
		this.xingquan_price = xingquan_price;
		this.ykphd_price = ykphd_price;
		this.yuce_price = yuce_price;
		this.y_big = y_big;
		this.k_big = k_big;
		this.bizhi_kuisun = bizhi_kuisun;
		this.bizhi_yingli = bizhi_yingli;
		this.yk_move = yk_move;
	}

}
