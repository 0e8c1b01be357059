// Stand-in for BadgeView by allenliu (com.allenliu.badgeview.BadgeFactory), written from the app's calls
// (MineFragment creates one badge and unbinds it in onDestroy; its visible badges are the app's own widget).
package com.allenliu.badgeview;

import android.content.Context;

public class BadgeFactory {

    public static BadgeView create(Context context) {
        return new BadgeView(context);
    }
}
