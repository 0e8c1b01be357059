/*
 * Gives RadioButtons nested inside other views the one-checked rule that RadioGroup applies only
 * to its direct children. Each view added is searched for RadioButtons, which get an id if they
 * have none and a shared listener. When a button is checked, setCheckedId unchecks the previous
 * button and reports the new id to the group's listener. check(id) works by checking the button
 * itself, so it takes the same path.
 */
package com.renlerix.rentalmall.conpoment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A RadioGroup whose RadioButtons may sit at any depth inside it: checking one unchecks the one
 * checked before. Buttons are picked up as they are added, with the views that hold them.
 */
public class MyRadioGroup extends LinearLayout {

    /**
     * Holds the id of the checked button, or NO_ID until one is checked.
     */
    private int mCheckedId = View.NO_ID;
    /**
     * Set only while setCheckedId unchecks the previous button, so that change does not re-enter
     * setCheckedId.
     */
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uncheck events are ignored; only a newly checked button changes the group's state.
            if (isChecked && !mProtectFromCheckedChange) {
                setCheckedId(buttonView.getId());
            }
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The other addView overloads and XML inflation end in this overload, so every child is
        // tracked. Only buttons present in the child's subtree when it is added are found.
        super.addView(child, index, params);
        track(child);
    }

    private void track(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // A generated id lets findViewById locate the button later when it has to be
                // unchecked.
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(mChildListener);
            if (button.isChecked()) {
                // A button added already checked becomes the current one and unchecks any button
                // checked before it.
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                track(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        // For example, with A checked, checking B unchecks A, sets mCheckedId to B and reports B.
        // Checking A again while it is current leaves nothing to uncheck.
        if (mCheckedId != View.NO_ID && mCheckedId != id) {
            // findViewById searches this group's whole subtree, so nested buttons are found.
            View previous = findViewById(mCheckedId);
            if (previous instanceof RadioButton) {
                mProtectFromCheckedChange = true;
                ((RadioButton) previous).setChecked(false);
                mProtectFromCheckedChange = false;
            }
        }
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            // The listener is told even when the id equals the one already current.
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    public void check(int id) {
        // Ids that are not RadioButtons in this subtree are ignored. Checking a button that is
        // already checked changes nothing and reports nothing.
        View view = findViewById(id);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(true);
        }
    }

    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }
}
