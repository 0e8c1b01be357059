// Stand-in for BadgeView by allenliu (com.allenliu.badgeview.BadgeView), written from the app's calls
// (MineFragment): a badge view, created unattached; unbind() takes it off whatever view holds it.
package com.allenliu.badgeview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BadgeView extends View {

    public BadgeView(Context context) {
        super(context);
    }

    public void unbind() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
