// Stand-in for BasePopup 2.x's razerdp.widget.QuickPopup, written from the app's calls: the popup that
// QuickPopupBuilder.show(anchor) returns (RefundsListActivity's mall menu). Its content is the builder's layout.
package razerdp.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import razerdp.basepopup.BasePopupWindow;

public class QuickPopup extends BasePopupWindow {

    public QuickPopup(Context context, int layoutId) {
        super(context);
        LayoutInflater.from(getContext()).inflate(layoutId, (FrameLayout) getContentView(), true);
    }

    @Override
    public View onCreateContentView() {
        return new FrameLayout(getContext());
    }
}
