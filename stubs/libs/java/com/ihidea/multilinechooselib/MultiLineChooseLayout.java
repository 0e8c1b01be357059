// Stand-in for MultiLineChooseLayout (com.ihidea.multilinechooselib.MultiLineChooseLayout), written from the app's
// calls (ShopDetailActivity's lease terms, MallShopListActivity's brand filter): setList shows one choice per
// string in wrapping rows (the row layout of the FlowLayout stand-in, unlimited); single choice: a click selects
// that item alone and calls onItemClick(index, text); setIndexItemSelected pre-selects without a call;
// cancelAllSelectedItems clears the choice.
package com.ihidea.multilinechooselib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public class MultiLineChooseLayout extends FlowLayout {

    private onItemClickListener mListener;

    public MultiLineChooseLayout(Context context) {
        this(context, null);
    }

    public MultiLineChooseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLimit(false);
    }

    public void setList(List<String> list) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            final TextView item = new TextView(getContext());
            item.setText(list.get(i));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            item.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setIndexItemSelected(index);
                    if (mListener != null) {
                        mListener.onItemClick(index, item.getText().toString());
                    }
                }
            });
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins((int) (5 * density), (int) (5 * density), (int) (5 * density), (int) (5 * density));
            addView(item, lp);
        }
        setIndexItemSelected(-1);
    }

    public void setIndexItemSelected(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            item.setSelected(i == index);
            item.setBackgroundColor(i == index ? 0xFFFF6A00 : 0xFFF5F5F5);
            item.setTextColor(i == index ? 0xFFFFFFFF : 0xFF333333);
        }
    }

    public void cancelAllSelectedItems() {
        setIndexItemSelected(-1);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position, String text);
    }
}
