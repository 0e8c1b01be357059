/*
 * Draws a rounded progress pill from two counts. setTotalAndCurrentCount stores the counts and
 * invalidates, which leads to onDraw. onDraw turns the counts into a ratio clamped to 0..1, paints
 * the track, then the filled part, then centred text whose colour depends on the ratio. One Paint
 * and one RectF are reused for every shape, so each step sets its colour and bounds before
 * drawing.
 */
package com.renlerix.rentalmall.conpoment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flash-sale bar: the sold share filled in orange over a pale track, with "已抢N%" written on it
 * ("已抢光" when all are sold).
 */
public class SaleProgressView extends View {

    private int mTotal;
    private int mCurrent;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();

    public SaleProgressView(Context context) {
        super(context);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalAndCurrentCount(int total, int current) {
        mTotal = total;
        mCurrent = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float radius = height / 2f;
        // A total of zero or less gives 0, which avoids dividing by zero. A current count above
        // the total clamps to 1. For example, total 200 and current 50 give 0.25.
        float ratio = mTotal <= 0 ? 0 : Math.min(1f, (float) mCurrent / mTotal);

        mPaint.setColor(Color.parseColor("#FFE1CC"));
        mRect.set(0, 0, width, height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        if (ratio > 0) {
            mPaint.setColor(Color.parseColor("#FF6A00"));
            // The fill is at least as wide as it is tall, so a tiny share still shows a full round
            // cap. For example, width 300, height 20 and ratio 0.02 give 6, which is raised to 20.
            mRect.set(0, 0, Math.max(height, width * ratio), height);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }

        // The cast truncates, so 0.257 shows as 25%.
        String text = ratio >= 1 ? "已抢光" : "已抢" + (int) (ratio * 100) + "%";
        // The text is centred, and the fill reaches the centre once the ratio is 0.5. From that
        // point the text sits on orange and switches to white.
        mPaint.setColor(ratio >= 0.5f ? Color.WHITE : Color.parseColor("#333333"));
        mPaint.setTextSize(height * 0.6f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their average from the
        // mid-height moves the baseline until the glyphs sit vertically centred.
        canvas.drawText(text, width / 2f, height / 2f - (metrics.ascent + metrics.descent) / 2, mPaint);
    }
}
