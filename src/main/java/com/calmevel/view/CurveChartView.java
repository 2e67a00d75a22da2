/*
 * Plots two series as one line chart split at the horizontal middle. setData supplies the earlier
 * series and its range for the left half. setDataNow supplies the current series, its range and a
 * slot count for the right half. onDraw scales each value so the range minimum sits at the bottom
 * and the maximum at the top. A dashed segment joins the two halves and a translucent fill runs
 * under both; drawing stops after the left half when no current series is set.
 */
package com.calmevel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.calmevel.R;

public class CurveChartView extends View
{
	private float[] fy;
	private int size;
	private float big, small;

	private float[] ft;
	private int sizet;
	private int count;
	private float bigt, smallt;
	private float ratio;
	private float scale;

	public CurveChartView(Context context)
	{
		super(context);
		scale = context.getResources().getDisplayMetrics().density;
	}

	public CurveChartView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		scale = context.getResources().getDisplayMetrics().density;
	}

	public CurveChartView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		scale = context.getResources().getDisplayMetrics().density;
	}

	public void setData(float f[], int size, float big, float small)
	{
		fy = f;
		this.size = size;
		this.big = big;
		this.small = small;
	}

	public void setDataNow(float f[], int size, float big, float small, int count, float ratio)
	{
		this.ft = f;
		// Capping at the array length stops the loop in onDraw from indexing past ft.
		this.sizet = f.length < size ? f.length : size;
		this.bigt = big;
		this.smallt = small;
		this.count = count;
		this.ratio = ratio;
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
		// 绘图
		canvas.save();
		canvas.translate(pl, pt);// 为了防止padding 空出的地方显示绘制的内容
		canvas.clipRect(0, 0, w, h);// 截取矩形区域

		// 填充区域
		Paint myPaint = new Paint();
		myPaint.setAntiAlias(true);
		myPaint.setColor(getResources().getColor(R.color.chart_red));
		myPaint.setAlpha(20);
		Path path = new Path();

		// 画笔
		Paint mPaint1 = new Paint();
		mPaint1.setColor(getResources().getColor(R.color.chart_red));
		mPaint1.setAntiAlias(true);
		mPaint1.setStrokeWidth(1.5f * scale);

		// 左半部折线图
		// ---------------------------------------

		if (fy == null || fy.length == 0)
		{
			// Restoring before each early return keeps save and restore balanced.
			canvas.restore();
			return;
		}
		// big 20, small 10 and a value of 15 give y = (1 - 0.5) * h = h/2.
		float bigsmall = big - small;
		float fwidth = w / 2 - 0.5f * scale;
		float ax = 0, ay = 0;
		// A zero range would divide by zero, so a flat series becomes a mid-height line about a
		// quarter of the width long.
		if (bigsmall == 0)
		{
			canvas.drawLine(0, h / 2, fwidth / 2, h / 2, mPaint1);
			ax = fwidth / 2;
			ay = h / 2;
		}
		else
		{
			path.moveTo(0, h);
			// Each pass joins point ix to ix + 1 at steps of fwidth/size, and the last pass
			// records the end for the dashed connector; with size below 2 nothing is drawn and ax,
			// ay stay 0.
			for (int ix = 0; ix < size - 1; ix++)
			{
				float x1, y1, x2, y2;
				x1 = ix * (fwidth / size);
				y1 = (1 - (fy[ix] - small) / bigsmall) * h;
				path.lineTo(x1, y1);
				x2 = (ix + 1) * (fwidth / size);
				y2 = (1 - (fy[ix + 1] - small) / bigsmall) * h;
				canvas.drawLine(x1, y1, x2, y2, mPaint1);
				if (ix == size - 2)
				{
					ax = x2;
					ay = y2;
					path.lineTo(ax, ay);
				}
			}

		}

		// ---------------------------------------

		if (ft == null || ft.length == 0)
		{
			canvas.restore();
			return;
		}

		// 现在折线图
		// ---------------------------------------

		float bigsmallt = bigt - smallt;
		float bx = 0, by = 0, cx = 0, cy = 0;
		if (bigsmallt == 0)
		{
			// x grows by fwidth/count per point, so sizet of count points fills that share of the
			// right half: w = 400, sizet 5 and count 10 end at 300.
			canvas.drawLine(w / 2, h / 2, w / 2 * (1 + (float) sizet / count), h / 2, mPaint1);
			mPaint1.setStyle(Style.STROKE);
			canvas.drawCircle(w / 2 * (1 + (float) sizet / count), h / 2, 3 * scale, mPaint1);
			bx = w / 2;
			by = h / 2;

		}
		else
		{
			for (int ix = 0; ix < sizet - 1; ix++)
			{
				float x1, y1, x2, y2;
				x1 = w / 2 + fwidth / count * ix;
				y1 = (1 - (ft[ix] - smallt) / bigsmallt) * h;
				x2 = w / 2 + fwidth / count * (ix + 1);
				y2 = (1 - (ft[ix + 1] - smallt) / bigsmallt) * h;
				canvas.drawLine(x1, y1, x2, y2, mPaint1);
				if (ix == 0)
				{
					bx = x1;
					by = y1;
					path.lineTo(bx, by);
				}
				cx = x2;
				cy = y2;
				path.lineTo(cx, cy);
			}
		}

		DashPathEffect effect = new DashPathEffect(new float[]
		{ 1, 1, 1, 1 }, 3);
		// The dash effect is set only after the solid segments are drawn, so only the connector is
		// dashed.
		mPaint1.setStyle(Style.STROKE);
		mPaint1.setPathEffect(effect);
		canvas.drawLine(ax, ay, bx, by, mPaint1);
		// ---------------------------------------
		path.lineTo(cx, h);
		// Dropping from the last current point to the bottom lets the fill close back to its start
		// at (0, h).
		canvas.drawPath(path, myPaint);
		canvas.restore();
	}
}
