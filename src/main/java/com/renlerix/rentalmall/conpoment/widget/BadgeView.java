package com.renlerix.rentalmall.conpoment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * An icon (its background) with a count in a red circle at its top right corner; no circle while
 * the count is 0. setBadgeNum takes effect at redraw, which also puts the count in the content
 * description.
 */
public class BadgeView extends View {

    private int mBadgeNum;
    private int mShownNum;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeView(Context context) {
        super(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBadgeNum(int badgeNum) {
        mBadgeNum = badgeNum;
    }

    public void redraw() {
        mShownNum = mBadgeNum;
        setContentDescription(mShownNum > 0 ? String.valueOf(mShownNum) : null);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShownNum <= 0) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 3f;
        float cx = getWidth() - radius;
        mPaint.setColor(Color.parseColor("#DF2E0E"));
        canvas.drawCircle(cx, radius, radius, mPaint);
        String text = mShownNum > 99 ? "99+" : String.valueOf(mShownNum);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(radius * (text.length() > 2 ? 0.9f : 1.2f));
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        canvas.drawText(text, cx, radius - (metrics.ascent + metrics.descent) / 2, mPaint);
    }
}
