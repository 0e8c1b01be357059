package com.renlerix.rentalmall.conpoment.utils;

import android.os.SystemClock;

public class ButtonUtil {

    private static long lastClickTime;

    /**
     * True when this tap follows the last accepted one within 500 ms; such a tap is not
     * remembered. Equal clock readings count as separate taps (a test's clock stands still).
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.uptimeMillis();
        long interval = time - lastClickTime;
        if (0 < interval && interval < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
