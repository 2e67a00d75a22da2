/*
 * Plots two line series across the view's width from arrays given to setData and setDataNow, each
 * scaled vertically between its own minimum and maximum. onDraw walks the first series segment by
 * segment. For each segment it draws the second series' matching segment in white and the first
 * series' segment in a resource colour, and records screen points for three highlight indices.
 * After the loop it draws marker bitmaps and a dashed connector at those points. The setters only
 * store state, so callers must request a redraw themselves.
 */
package com.calmevel.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class RZRQCurveChartView extends View {
    /**
     * Bounds of values; their difference scales the first series, and when it is zero onDraw draws
     * only a flat placeholder line.
     */
    private long yMax;
    private long small;
    /**
     * size bounds the drawing loop and spaces the first series along x, while sizet spaces the
     * second series.
     */
    private int size, sizet;
    private int count;
    private long[] values;
    private float[] secondValues;
    /**
     * Display density, multiplied into stroke widths so lines keep the same physical thickness on
     * any screen.
     */
    private float scale;
    
    /**
     * highlightIndex places the dashed connector and the two large markers; highlightIndex1 and
     * highlightIndex2 place the two small markers on the first series.
     */
    private int highlightIndex, highlightIndex1, highlightIndex2;
    private float bigt, smallt;
    
    public RZRQCurveChartView(Context context) {
        super(context);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        scale = dm.density;
    }

    public RZRQCurveChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        scale = dm.density;
    }

    public RZRQCurveChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        scale = dm.density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int paddingTop    = getPaddingTop();
        final int paddingBottom = getPaddingBottom();
        final int paddingLeft   = getPaddingLeft();
        final int paddingRight  = getPaddingRight();

        // Height excludes vertical padding, but width is the full view width.
        final int height = getHeight() - paddingTop - paddingBottom;
        final int width  = getWidth();

        canvas.save();
        canvas.translate(paddingLeft, paddingTop);
        canvas.clipRect(0, 0, width, height);

        Paint paintWhite = new Paint();
        paintWhite.setColor(Color.WHITE);
        paintWhite.setAntiAlias(true);
        paintWhite.setStrokeWidth(1.5f * scale);
        
        Paint highlightline = new Paint();
        highlightline.setColor(Color.WHITE);
        highlightline.setAntiAlias(true);
        highlightline.setStrokeWidth(1.5f * scale);
        
        Paint paintGrey = new Paint();
        paintGrey.setColor(getResources().getColor(2131165207));
        paintGrey.setAntiAlias(true);
        paintGrey.setStrokeWidth(1.5f * scale);

        // 画一次曲线
        if (values == null || values.length == 0) {
            // With no first series nothing is drawn; the restore balances the save above.
            canvas.restore();
            return;
        }
        
        float high, low;
        // Each point maps to y = (1 - (v - min) / range) * height, so a series' maximum lands at
        // the top and its minimum at the bottom.
        high = yMax - small;
        low = bigt - smallt;

        if (high != 0) {
            Bitmap highlightpoint = BitmapFactory.decodeResource(getResources(), 2130837658);
            Bitmap point          = BitmapFactory.decodeResource(getResources(), 2130837689);
            Bitmap greypoint      = BitmapFactory.decodeResource(getResources(), 2130837730);

            final int pointWidth  = highlightpoint.getWidth();
            final int pointHeight = highlightpoint.getHeight();
            final int greyWidth = greypoint.getWidth();
            final int greyHeight = greypoint.getHeight();
            
            float correctx1 = 0, correctx2 = 0;
            float correcty1 = 0, correcty2 = 0;
            float correctx3 = 0, correcty3 = 0;
            float correctx4 = 0, correcty4 = 0;
            float correctgrey1x1 = 0, correctgrey1y1 = 0;
            float correctgrey2x1 = 0, correctgrey2y1 = 0;
            float correctgrey1x = 0, correctgrey1y = 0;
            float correctgrey2x = 0, correctgrey2y = 0;
            
            // Each pass handles segment i to i+1, so size points give size - 1 segments;
            // secondValues is read at the same indices and needs at least size entries.
            for (int i = 0; i < size - 1; i++) {
            	// Spacing is width / (sizet - 1), so the second series' last point reaches the
            	// right edge.
            	correctgrey1x1 = ((float) i * ((float) width / (float)(sizet - 1)));
            	correctgrey1y1 = (1 - (secondValues[i] - smallt) / low) * height;
                // Only an x exactly at 0 or at width is moved half a marker inward; pointWidth / 2
                // uses integer division.
                if (correctgrey1x1 == 0) {
                	correctgrey1x1 = pointWidth / 2;
                } else if (correctgrey1x1 == width) {
                	correctgrey1x1 = width - pointWidth / 2;
                }
                // y is clamped to [pointHeight / 2, height - pointHeight / 2] so a marker centred
                // there stays inside the clip.
                if (correctgrey1y1 < pointHeight / 2) {
                	correctgrey1y1 = pointHeight / 2;
                } else if (correctgrey1y1 > height - pointHeight / 2) {
                	correctgrey1y1 = height - pointHeight / 2;
                }
            	
            	correctgrey2x1 = ((float) (i + 1) * ((float) width / (float)(sizet - 1)));
            	correctgrey2y1 = (1 - (secondValues[i + 1] - smallt) / low) * height;
                if (correctgrey2x1 == 0) {
                	correctgrey2x1 = pointWidth / 2;
                } else if (correctgrey2x1 == width) {
                	correctgrey2x1 = width - pointWidth / 2;
                }
                if (correctgrey2y1 < pointHeight / 2) {
                	correctgrey2y1 = pointHeight / 2;
                } else if (correctgrey2y1 > height - pointHeight / 2) {
                	correctgrey2y1 = height - pointHeight / 2;
                }
                
                canvas.drawLine(correctgrey1x1, 
                				correctgrey1y1,
                				correctgrey2x1,
                        		correctgrey2y1, 
                        		paintWhite);
            	
                // Example: width 400, size 5, i = 2 gives x = 400 / 4 * 2 = 200.
                correctx1 = ((float) width / (float)(size - 1) * (float) i);
                // Example: values[i] = 150, small = 100, yMax = 300 gives 50 / 200 = 0.25, so with
                // height 200 the point sits at y = 150.
                correcty1 = (1 - (values[i] - small) / high) * height;
                if (correctx1 == 0) {
                	correctx1 = pointWidth / 2;
                } else if (correctx1 == width) {
                	correctx1 = width - pointWidth / 2;
                }
                if (correcty1 < pointHeight / 2) {
                	correcty1 = pointHeight / 2;
                } else if (correcty1 > height - pointHeight / 2) {
                	correcty1 = height - pointHeight / 2;
                }
                
                correctx2 = ((float) width / (float)(size - 1) * (float) (i + 1));
                if (correctx2 == 0) {
                	correctx2 = pointWidth / 2;
                } else if (correctx2 == width) {
                	correctx2 = width - pointWidth / 2;
                }
                correcty2 = (1 - (values[i + 1] - small) / high) * height;
                if (correcty2 < pointHeight / 2) {
                	correcty2 = pointHeight / 2;
                } else if (correcty2 > height - pointHeight / 2) {
                	correcty2 = height - pointHeight / 2;
                }
                
                canvas.drawLine(correctx1, 
                				correcty1,
                				correctx2,
                       			correcty2, 
                        		paintGrey);
                
                DashPathEffect effects = new DashPathEffect(new float[]{1, 1, 1, 1}, 4);
                highlightline.setStyle(Paint.Style.STROKE);
                highlightline.setPathEffect(effects);
                
                // remember the highlighted point and the matching point on the second curve
                if (highlightIndex == i + 1) {
                	// The end of segment i is recorded together with the second series' point at
                	// the same index; index 0 is never an end point, so the next check takes it
                	// from the first segment's start.
                	correctx3 = correctx2;
                	correcty3 = correcty2;
                	
                	correctx4 = correctgrey2x1;
                	correcty4 = correctgrey2y1;
                }
                if (highlightIndex == 0 && i == 0) {
                	correctx3 = correctx1;
                	correcty3 = correcty1;
                	
                	correctx4 = correctgrey1x1;
                	correcty4 = correctgrey1y1;
                }
                
                if (highlightIndex1 == i) {
                	correctgrey1x = correctx1;
                	correctgrey1y = correcty1;
                } else if (highlightIndex1 == i + 1) {
                	correctgrey1x = correctx2;
                	correctgrey1y = correcty2;
                }
                if (highlightIndex2 == i) {
                	correctgrey2x = correctx1;
                	correctgrey2y = correcty1;
                } else if (highlightIndex2 == i + 1) {
                	correctgrey2x = correctx2;
                	correctgrey2y = correcty2;
                }
            }
            // A highlight index that matched no point leaves its coordinates at 0, 0, and its
            // marker is drawn there.
            canvas.drawBitmap(point, correctgrey1x - pointWidth / 2,
            					correctgrey1y -pointHeight / 2,
            					null);
            canvas.drawBitmap(point, correctgrey2x - pointWidth / 2,
					correctgrey2y -pointHeight / 2,
					null);
            
            // The dashed connector joins the highlighted first-series point to the second series'
            // point at the same index, and the two larger bitmaps are centred on its ends.
            canvas.drawLine(correctx3, 
							correcty3, 
							correctx4, 
							correcty4, 
							highlightline);
            
            canvas.drawBitmap(highlightpoint, correctx3 - pointWidth / 2, 
    												correcty3 - pointHeight / 2,
    												null);
            canvas.drawBitmap(greypoint, correctx4 - greyWidth / 2,
					correcty4 - greyHeight / 2,
					null);
        } else {
            // When max equals min, no curve or marker is drawn, only a white line across the left
            // half at mid-height.
            canvas.drawLine(0, 
					height / 2, 
					width / (float)2, 
					height / 2, 
					paintWhite);
        }
        
        canvas.restore();
    }

	/**
	 * value must hold at least size entries, since onDraw reads indices 0 to size - 1.
	 */
	public void setData(long[] value, int size, long max, long min, int index, int index1, int index2) {
		this.values = value;
		this.size  = size;
		this.yMax  = max;
		this.small = min;
		this.highlightIndex  = index;
		this.highlightIndex1 = index1;
		this.highlightIndex2 = index2;
	}
	
	/**
	 * Stores the second series with the bounds that scale it; sizet affects only horizontal
	 * spacing, while the loop length comes from setData's size.
	 */
	public void setDataNow(float[] value, int size, float max, float min) {
		this.secondValues = value;
		this.sizet  = size;
		this.bigt  = max;
		this.smallt = min;
	}
} // end class
