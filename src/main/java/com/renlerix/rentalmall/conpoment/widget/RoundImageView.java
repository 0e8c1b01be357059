/*
 * Clips an image view's drawing to a rounded rectangle. onSizeChanged rebuilds a path matching the
 * view's new bounds, and onDraw clips the canvas to that path before the ImageView paints its
 * picture.
 */
package com.renlerix.rentalmall.conpoment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to rounded corners (6dp).
 */
public class RoundImageView extends ImageView {

    private Path mPath = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The 6dp radius is converted to pixels, e.g. a density of 3 gives 18px.
        float radius = 6 * getResources().getDisplayMetrics().density;
        // Reset first, or each size change would add another rectangle to the old path.
        mPath.reset();
        mPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The save/restore pair keeps the clip from affecting anything drawn on this canvas after
        // this view.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
