// Stand-in for BasePopup 2.x (razerdp.basepopup.QuickPopupBuilder), written from the app's calls
// (RefundsListActivity): with(context).contentView(layout).config(config).show(anchor) builds a QuickPopup
// with that layout, wires each withClick id and shows it against the anchor.
package razerdp.basepopup;

import android.content.Context;
import android.view.View;

import java.util.Map;

import razerdp.widget.QuickPopup;

public class QuickPopupBuilder {

    private final Context mContext;
    private int mLayoutId;
    private QuickPopupConfig mConfig = new QuickPopupConfig();

    private QuickPopupBuilder(Context context) {
        mContext = context;
    }

    public static QuickPopupBuilder with(Context context) {
        return new QuickPopupBuilder(context);
    }

    public QuickPopupBuilder contentView(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public QuickPopupBuilder config(QuickPopupConfig config) {
        mConfig = config;
        return this;
    }

    public QuickPopup show(View anchor) {
        final QuickPopup popup = new QuickPopup(mContext, mLayoutId);
        BasePopupWindow base = popup;
        base.backdrop().setBackgroundColor(mConfig.mBackgroundColor);
        base.backdrop().setClipChildren(mConfig.mClipChildren);
        for (Map.Entry<Integer, View.OnClickListener> click : mConfig.mClicks.entrySet()) {
            final View.OnClickListener listener = click.getValue();
            final boolean dismiss = mConfig.mDismissAfterClick.contains(click.getKey());
            popup.getContentView().findViewById(click.getKey()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                    if (dismiss) {
                        popup.dismiss();
                    }
                }
            });
        }
        base.showPopupWindow(anchor, mConfig.mGravity);
        return popup;
    }
}
