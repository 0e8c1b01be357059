/*
 * Static registry of live activities, fed by BaseActivity's onCreate and onDestroy. It is used to
 * check whether a screen of a given class is open and to finish all of them at once. The list is
 * shared process-wide and is not synchronised.
 */
package com.renlerix.rentalmall.conpoment.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities, added by BaseActivity when created and removed when destroyed.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static boolean isActivityExist(Class<?> clz) {
        for (Activity activity : activities) {
            // Compares exact classes, so an instance of a subclass of clz does not count.
            if (activity.getClass() == clz) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every live activity.
     */
    public static void removeAllActivity() {
        // The loop runs over a copy, so removals made while activities finish do not disturb it.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Empties the registry at once, rather than waiting for each onDestroy to remove its
        // activity.
        activities.clear();
    }
}
