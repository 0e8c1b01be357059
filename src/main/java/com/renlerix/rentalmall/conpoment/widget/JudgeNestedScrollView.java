/*
 * Decides per gesture whether the scroll view takes the touch stream. It records where the finger
 * went down. On each move it compares the horizontal and vertical distance from that point. Mostly
 * sideways moves are never intercepted, so a horizontal pager inside keeps them; the rest go to
 * the normal NestedScrollView logic.
 */
package com.renlerix.rentalmall.conpoment.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A NestedScrollView that leaves mostly sideways drags to its children (the pager inside it) and
 * scrolls on mostly upright ones.
 */
public class JudgeNestedScrollView extends NestedScrollView {

    private float mDownX;
    private float mDownY;

    public JudgeNestedScrollView(Context context) {
        super(context);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is stored and the event still passes to super, which needs the
                // down to track its own drag state.
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a move of 30 px sideways and 10 px down returns false; equal
                // distances fall through to super.
                if (Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
                    return false;
                }
                break;
        }
        // Down events, upright moves and all other actions get the standard interception logic.
        return super.onInterceptTouchEvent(ev);
    }
}
