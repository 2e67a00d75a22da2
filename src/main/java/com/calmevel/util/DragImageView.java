/*
 * Keeps its own Matrix. On the first touch it takes over from FIT_CENTER by copying the image
 * matrix the fit produced. Each move rebuilds the matrix from savedMatrix plus the gesture so far.
 * setImageBitmap switches back to FIT_CENTER, so the next touch starts from the fitted position
 * again.
 */
package com.calmevel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView whose image is fitted first, then dragged with one finger and zoomed by pinching with
 * two. A new bitmap starts fitted again.
 */
public class DragImageView extends ImageView {
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;

	private final Matrix matrix = new Matrix();
	/**
	 * Matrix at the start of the current gesture. Each move recomputes from it, so small errors
	 * don't build up.
	 */
	private final Matrix savedMatrix = new Matrix();
	private final PointF start = new PointF();
	/**
	 * Midpoint of the two fingers when the pinch starts. Zooming is centred on it.
	 */
	private final PointF mid = new PointF();
	/**
	 * Finger spacing when the pinch starts. Later spacings are divided by it.
	 */
	private float oldDist;
	private int mode = NONE;

	public DragImageView(Context context) {
		super(context);
	}

	public DragImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		setScaleType(ScaleType.FIT_CENTER);
		super.setImageBitmap(bm);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false without a drawable leaves the touch to the parent views.
		if (getDrawable() == null) {
			return false;
		}
		// ACTION_MASK removes the pointer index, so ACTION_POINTER_DOWN matches for whichever
		// finger comes second.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			if (getScaleType() != ScaleType.MATRIX) {
				// Go on from where the fitted image is drawn.
				matrix.set(getImageMatrix());
				setScaleType(ScaleType.MATRIX);
				setImageMatrix(matrix);
			}
			savedMatrix.set(matrix);
			start.set(event.getX(), event.getY());
			mode = DRAG;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			// A pinch starting with the fingers less than 10 px apart is ignored. This also keeps
			// oldDist above 10 for the division below.
			if (oldDist > 10f) {
				savedMatrix.set(matrix);
				mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				matrix.set(savedMatrix);
				// Example: a finger moved from (100, 100) to (130, 90) shifts the saved image by
				// 30 right and 10 up.
				matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
			} else if (mode == ZOOM && event.getPointerCount() > 1) {
				float newDist = spacing(event);
				if (newDist > 10f) {
					// Example: fingers 100 px apart that are now 150 px apart give a scale of 1.5
					// about mid.
					float scale = newDist / oldDist;
					matrix.set(savedMatrix);
					matrix.postScale(scale, scale, mid.x, mid.y);
				}
			}
			setImageMatrix(matrix);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			// Once any finger lifts, the mode is NONE. The remaining finger moves nothing until a
			// new ACTION_DOWN.
			mode = NONE;
			break;
		}
		// Returns true for every action so the view keeps receiving the rest of the gesture.
		return true;
	}

	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
}
