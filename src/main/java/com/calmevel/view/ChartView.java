/*
 * Draws a line chart of string data over a labelled grid. SetInfo has to run first: it stores the
 * labels and data and works out the plot geometry from a given size. onDraw then draws the
 * gridlines, the axis, the ticks and the points, using YCoord to turn each data string into a
 * pixel height scaled between the first and fifth Y labels.
 */
package com.calmevel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

public class ChartView extends View {
	/**
	 * These defaults hold until SetInfo replaces them; px and py stay zero until then.
	 */
	public float XPoint = 40, YPoint = 370, XScale = 27, YScale = 80, px, py;
	public float XLength = 540, YLength = 345;
	public String[] Data, XLabel, YLabel;
	public String Title;

	/**
	 * Returns -999 for input that does not parse, and onDraw checks for that before joining
	 * points. Otherwise it maps the value linearly from YLabel[0]..YLabel[4] onto the four grid
	 * rows, minus 10 to match the gridline offset. For example, min 0, max 100, value 50, YScale
	 * 90 and YPoint 390 give 390-180-10 = 200.
	 */
	private float YCoord(String s) {
		float f = -999;
		try {
			f = Float.parseFloat(s);
		} catch (Exception e1) {
			return f;
		}
		float max = 0;
		float min = 0;
		Float mfloat = (float) 0;
		try {
			mfloat = Float.parseFloat(YLabel[0]);
			min = mfloat.floatValue();
			mfloat = Float.parseFloat(YLabel[4]);
			max = mfloat.floatValue();
			f = YPoint - 4 * YScale * (f - min) / (max - min) - 10;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return f;
	}

	public void SetInfo(String[] ss1, String[] ss2, String[] ss3, String title,
			float px2, float py2) {
		XLabel = ss1;
		YLabel = ss2;
		Data = ss3;
		Title = title;
		// The plot takes 84% of the width and 36% of the height, split into 20 columns and 4 rows;
		// px2 600 and py2 1000 give XScale 25.2, XPoint 48, YScale 90 and YPoint 390.
		XLength = (float) (px2 * 0.84);
		YLength = (float) (py2 * 0.36);
		XScale = XLength / 20.0f;
		YScale = YLength / 4.0f;
		XPoint = (float) ((px2 - XLength) * 0.5);
		YPoint = YLength + 30;
		px = px2;
		py = py2;
	}

	public ChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChartView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint();
		paint.setStyle(Style.STROKE);
		paint.setAntiAlias(true);
		paint.setColor(Color.BLUE);
		Paint paint1 = new Paint();
		paint1.setStyle(Style.STROKE);
		paint1.setAntiAlias(true);
		paint1.setColor(Color.GRAY);
		if (py <= 320)
			paint.setTextSize(10);
		else
			paint.setTextSize(18);
		for (int i = 0; i * YScale <= YLength; i++) {
			canvas.drawLine(XPoint, YPoint - i * YScale - 10, XPoint + XLength,
					YPoint - i * YScale - 10, paint1);
			try {
				canvas.drawText(YLabel[i], 10, YPoint - i * YScale - 10, paint);
			} catch (Exception e) {
			}
		}
		paint1.setStrokeWidth(2f);
		canvas.drawLine(0, 600, 0, 0, paint1);
		canvas.drawLine(0, 0, 960, 0, paint1);
		canvas.drawLine(XPoint, YPoint, XPoint + XLength, YPoint, paint);
		paint1.setStrokeWidth(3f);
		paint1.setColor(Color.BLUE);
		// Errors from short or null arrays are swallowed per column, so later columns still draw;
		// a segment is drawn only when both neighbouring values parse.
		for (int i = 0; i * XScale < XLength; i++) {
			canvas.drawLine(XPoint + i * XScale, YPoint, XPoint + i * XScale,
					YPoint - 5, paint);
			try {
				canvas.drawText(XLabel[i], XPoint + i * XScale - 10, YPoint
						+ 20, paint);
				if (i > 0 && YCoord(Data[i - 1]) != -999
						&& YCoord(Data[i]) != -999)
					canvas.drawLine(XPoint + (i - 1) * XScale,
							YCoord(Data[i - 1]), XPoint + i * XScale,
							YCoord(Data[i]), paint1);
				canvas.drawCircle(XPoint + i * XScale, YCoord(Data[i]), 2,
						paint1);
			} catch (Exception e) {
			}
		}
		paint.setTextSize(22);
		paint.setColor(Color.RED);
		canvas.drawText(" ", 100, 22, paint);
	}
}
