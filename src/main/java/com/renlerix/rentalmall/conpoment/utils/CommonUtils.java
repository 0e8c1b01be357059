package com.renlerix.rentalmall.conpoment.utils;

import android.os.SystemClock;

public class CommonUtils {

    private static long lastPressTime;

    /**
     * True when this press comes within 2 seconds of the previous one (the second back press
     * that leaves the app). Equal clock readings count as separate presses, as in ButtonUtil.
     */
    public static boolean isSlowDoubleClick() {
        long time = SystemClock.uptimeMillis();
        long interval = time - lastPressTime;
        lastPressTime = time;
        return 0 < interval && interval < 2000;
    }
}
