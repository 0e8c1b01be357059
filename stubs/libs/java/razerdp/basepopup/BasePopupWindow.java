// Stand-in for BasePopup 2.x (razerdp.basepopup.BasePopupWindow), written from the app's calls:
// ConfirmDialog and CodePopwindow build their content in onCreateContentView() (createPopupById) and bind it
// right after super(context); callers show it with showPopupWindow() and close it with dismiss().
// The popup is an android.widget.PopupWindow filling the activity's decor view: a dimmed backdrop (a tap on it
// dismisses, as does the back key) holding the content, centred unless placed against an anchor.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Activity mContext;
    private final View mContentView;
    private final FrameLayout mBackdrop;
    private final PopupWindow mPopupWindow;
    private EditText mAutoShowInputEdit;

    public BasePopupWindow(Context context) {
        mContext = activityOf(context);
        mContentView = onCreateContentView();
        mBackdrop = new FrameLayout(mContext);
        mBackdrop.setBackgroundColor(0x80000000);
        mBackdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // taps on the content stay there instead of reaching the backdrop
        mContentView.setClickable(true);
        FrameLayout.LayoutParams lp = mContentView.getLayoutParams() instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) mContentView.getLayoutParams()
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (lp.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            lp.gravity = Gravity.CENTER;
        }
        mBackdrop.addView(mContentView, lp);
        mPopupWindow = new PopupWindow(mBackdrop, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("BasePopupWindow needs an Activity context");
        }
        return (Activity) context;
    }

    public abstract View onCreateContentView();

    /** Inflates a layout keeping its root's layout_width/height/gravity. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public View getContentView() {
        return mContentView;
    }

    public Activity getContext() {
        return mContext;
    }

    public void setViewClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    public BasePopupWindow setAutoShowInputMethod(EditText editText, boolean autoShow) {
        mAutoShowInputEdit = autoShow ? editText : null;
        return this;
    }

    public BasePopupWindow setAdjustInputMethod(boolean adjust) {
        mPopupWindow.setSoftInputMode(adjust ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return this;
    }

    FrameLayout backdrop() {
        return mBackdrop;
    }

    /** Places the content beside the anchor: above it for Gravity.TOP, else below; centred, right- or left-aligned. */
    void showPopupWindow(View anchor, int gravity) {
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = mContentView.getMeasuredWidth();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        lp.leftMargin = Math.max(0, horizontal == Gravity.CENTER_HORIZONTAL ? at[0] + (anchor.getWidth() - width) / 2
                : horizontal == Gravity.RIGHT ? at[0] + anchor.getWidth() - width : at[0]);
        lp.topMargin = Math.max(0, (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP
                ? at[1] - mContentView.getMeasuredHeight() : at[1] + anchor.getHeight());
        mContentView.setLayoutParams(lp);
        showPopupWindow();
    }

    /**
     * The popup appears at once with no entry animation, and dismiss() closes it at once;
     * BasePopup instead plays the animations a subclass returns from onCreateShowAnimation and
     * onCreateDismissAnimation, hooks that this stub does not have.
     */
    public void showPopupWindow() {
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        if (mAutoShowInputEdit != null) {
            mAutoShowInputEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mAutoShowInputEdit, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void dismiss() {
        // Nothing else is told of the dismissal; BasePopup also calls any listener set through
        // setOnDismissListener, which this stub lacks.
        mPopupWindow.dismiss();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }
}
