// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.OptionsPickerView), written from the app's calls:
// setPicker with one column (RefundActivity) or three linked columns (EditAddressActivity: the second column lists
// the entries of the first column's choice, the third those of the second), then show(), which opens a bottom
// dialog with a wheel per column, 取消 and 确定. A wheel turn calls the change listener; 确定 calls
// onOptionsSelect(i1, i2, i3, submitView) and dismisses. setSelectOptions and returnData do the same as turning
// the wheels and pressing 确定 (as in the library), for code that cannot turn a wheel.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {

    private final Context mContext;
    private final OnOptionsSelectListener mSelectListener;
    private final OnOptionsSelectChangeListener mChangeListener;
    private final String mTitle;
    private final int mDividerColor;
    private final int mSubmitColor;
    private final int mCancelColor;
    private final int mTextColorCenter;
    private final int mContentTextSize;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private final int[] mSelected = new int[3];
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private Dialog mDialog;
    private TextView mSubmit;

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener, String title, int dividerColor,
                             int submitColor, int cancelColor, int textColorCenter, int contentTextSize) {
        mContext = context;
        mSelectListener = selectListener;
        mChangeListener = changeListener;
        mTitle = title;
        mDividerColor = dividerColor;
        mSubmitColor = submitColor;
        mCancelColor = cancelColor;
        mTextColorCenter = textColorCenter;
        mContentTextSize = contentTextSize;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        setSelectOptions(0, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mSelected[0] = option1;
        mSelected[1] = option2;
        mSelected[2] = option3;
        if (mDialog != null) {
            showWheels();
        }
    }

    public void show() {
        if (mDialog == null) {
            createDialog();
        }
        showWheels();
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /** Reports the current choice to the select listener, as the 确定 button does. */
    public void returnData() {
        mSelectListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], mSubmit);
    }

    /** The entries of a column under the current choice of the columns before it; null when it has none. */
    private List<?> column(int index) {
        if (index == 0) {
            return mOptions1;
        }
        if (index == 1) {
            return mOptions2 == null || mSelected[0] >= mOptions2.size() ? null : mOptions2.get(mSelected[0]);
        }
        if (mOptions3 == null || mSelected[0] >= mOptions3.size()
                || mSelected[1] >= mOptions3.get(mSelected[0]).size()) {
            return null;
        }
        return mOptions3.get(mSelected[0]).get(mSelected[1]);
    }

    private void showWheels() {
        for (int i = 0; i < 3; i++) {
            List<?> entries = column(i);
            NumberPicker wheel = mWheels[i];
            if (entries == null || entries.isEmpty()) {
                wheel.setVisibility(View.GONE);
                continue;
            }
            String[] labels = new String[entries.size()];
            for (int j = 0; j < labels.length; j++) {
                // Labels come from String.valueOf alone. The library instead shows
                // getPickerViewText() for items that implement its IPickerViewData, so such items
                // can read differently here.
                labels[j] = String.valueOf(entries.get(j));
            }
            mSelected[i] = Math.min(mSelected[i], labels.length - 1);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setDisplayedValues(labels);
            wheel.setValue(mSelected[i]);
            wheel.setVisibility(View.VISIBLE);
        }
    }

    private void createDialog() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", mCancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bar.addView(cancel);
        TextView title = barText(mTitle, 0xFF000000);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mSubmit = barText("确定", mSubmitColor);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(mSubmit);
        root.addView(bar);
        View divider = new View(mContext);
        divider.setBackgroundColor(mDividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(mContext);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            NumberPicker wheel = new NumberPicker(mContext);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            // Below API 29, mTextColorCenter and mContentTextSize are dropped and the platform's
            // NumberPicker style is used. The library's wheels apply both on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextColor(mTextColorCenter);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mContentTextSize,
                        mContext.getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    mSelected[column] = newVal;
                    for (int later = column + 1; later < 3; later++) {
                        mSelected[later] = 0;
                    }
                    showWheels();
                    if (mChangeListener != null) {
                        mChangeListener.onOptionsSelectChanged(mSelected[0], mSelected[1], mSelected[2]);
                    }
                }
            });
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        // The picker always opens in a Dialog here. By default the library adds the picker to the
        // activity's decor view and uses a dialog only when the builder asks for one, so focus and
        // window behaviour can differ.
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(mContext);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }
}
