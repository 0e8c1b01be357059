// Stand-in for VerticalRollingTextView (com.xiaosu.view.text.VerticalRollingTextView), written from the app's calls
// (HomeFragment's notice bar): setDataSetAdapter, setItemCount (lines shown at once), run(), setOnItemClickListener.
// It shows consecutive items one per line; once run() is called and there are more items than lines, it rolls up
// by one item every 3 seconds (postDelayed), wrapping round. A click on a line reports that item's index.
package com.xiaosu.view.text;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerticalRollingTextView extends LinearLayout {

    private static final int ROLL_INTERVAL = 3000;

    private DataSetAdapter mAdapter;
    private int mItemCount = 1;
    private int mFirstIndex;
    private boolean mRunning;
    private OnItemClickListener mListener;

    /**
     * Each roll rebuilds the shown lines at once, one item further on, with no animation in
     * between, unlike the library's view, which slides the lines up as it rolls.
     */
    private final Runnable mRollTask = new Runnable() {
        @Override
        public void run() {
            mFirstIndex = (mFirstIndex + 1) % mAdapter.getItemCount();
            showLines();
            startRolling();
        }
    };

    public VerticalRollingTextView(Context context) {
        this(context, null);
    }

    public VerticalRollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setDataSetAdapter(DataSetAdapter adapter) {
        mAdapter = adapter;
        mFirstIndex = 0;
        showLines();
        startRolling();
    }

    public void setItemCount(int itemCount) {
        mItemCount = itemCount;
        showLines();
        startRolling();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void run() {
        mRunning = true;
        startRolling();
    }

    private void startRolling() {
        removeCallbacks(mRollTask);
        if (mRunning && mAdapter != null && mAdapter.getItemCount() > mItemCount) {
            postDelayed(mRollTask, ROLL_INTERVAL);
        }
    }

    private void showLines() {
        removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        for (int line = 0; line < Math.min(mItemCount, count); line++) {
            final int index = (mFirstIndex + line) % count;
            TextView text = new TextView(getContext());
            text.setSingleLine();
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setTextColor(0xFF333333);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            text.setText(mAdapter.getText(index));
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(VerticalRollingTextView.this, index);
                    }
                }
            });
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRolling();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mRollTask);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        void onItemClick(VerticalRollingTextView view, int index);
    }
}
