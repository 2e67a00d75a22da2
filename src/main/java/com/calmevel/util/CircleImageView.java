/*
 * Overrides draw so that every drawing pass is clipped to a circle rebuilt from the view's current
 * size.
 */
package com.calmevel.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn inside the largest circle that fits its bounds; background and image are both
 * clipped.
 */
public class CircleImageView extends ImageView {
	/**
	 * Reused on every draw, so no Path is allocated while drawing.
	 */
	private final Path path = new Path();

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void draw(Canvas canvas) {
		path.reset();
		// A 100×60 view gets a circle of radius 30 centred at (50, 30), so the sides of the wider
		// axis are cut off.
		path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		// Save and restore confine the clip to this view's own drawing.
		int saveCount = canvas.save();
		canvas.clipPath(path);
		super.draw(canvas);
		canvas.restoreToCount(saveCount);
	}
}
