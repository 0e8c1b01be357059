/*
 * Runs a callback once location permission is held by the top activity. If the permission is
 * already granted, the callback runs at once. Otherwise a lifecycle callback is registered on the
 * Application and then the system request is made. The permission dialog pauses and resumes the
 * activity, so the callback rechecks on resume and fires when the permission has been granted. The
 * registration is removed on that grant or when the activity is destroyed.
 */
package com.renlerix.rentalmall.conpoment.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;

public class PermissionHelper {

    /**
     * Both levels are asked for together in one request.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Calls the listener at once when the current activity holds the location permission;
     * otherwise asks for it and calls the listener when the activity comes back to the front
     * holding it (the answer to the request goes to the activity, which does not pass it on).
     */
    public static void requestLocation(final OnPermissionGrantedListener listener) {
        // Uses whichever activity is on top at call time; that activity receives the request and
        // is watched afterwards.
        final Activity activity = ActivityUtils.getTopActivity();
        if (isGranted(activity)) {
            listener.onPermissionGranted();
            return;
        }
        // Registers before requesting, so the resume that follows the dialog is not missed.
        final Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity a) {
                // A denied request leaves the callback registered; a later resume with the
                // permission granted still fires it.
                if (a == activity && isGranted(a)) {
                    // Unregisters before calling the listener, so the listener runs once per
                    // request.
                    application.unregisterActivityLifecycleCallbacks(this);
                    listener.onPermissionGranted();
                }
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    // Releases the callback, and with it the activity reference, when the activity
                    // goes away without a grant.
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
        // The request code 1 is not read anywhere in the code shown.
        ActivityCompat.requestPermissions(activity, LOCATION, 1);
    }

    private static boolean isGranted(Activity activity) {
        // Only fine location is checked, so a grant of coarse location alone counts as not
        // granted.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }
}
