// Stand-in for BasePopup 2.x (razerdp.basepopup.QuickPopupConfig), written from the app's calls
// (RefundsListActivity): clipChildren, backgroundColor (the backdrop), gravity (placement against the anchor)
// and withClick(viewId, listener, dismissAfterClick); QuickPopupBuilder applies them.
package razerdp.basepopup;

import android.view.View;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class QuickPopupConfig {

    boolean mClipChildren = true;
    int mBackgroundColor = 0x80000000;
    int mGravity;
    final Map<Integer, View.OnClickListener> mClicks = new LinkedHashMap<>();
    final Set<Integer> mDismissAfterClick = new HashSet<>();

    public QuickPopupConfig clipChildren(boolean clipChildren) {
        mClipChildren = clipChildren;
        return this;
    }

    public QuickPopupConfig backgroundColor(int color) {
        mBackgroundColor = color;
        return this;
    }

    public QuickPopupConfig gravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public QuickPopupConfig withClick(int viewId, View.OnClickListener listener, boolean dismissAfterClick) {
        mClicks.put(viewId, listener);
        if (dismissAfterClick) {
            mDismissAfterClick.add(viewId);
        }
        return this;
    }
}
