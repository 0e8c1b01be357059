// Stand-in for Aliyun real-person identity (com.alibaba.security.cloud.CloudRealIdentityTrigger), written from the
// app's calls: start(context, verifyToken, callback) runs the face check of the credit and deposit screens. That
// check needs the device's camera and Aliyun's service, so it cannot run here: the stand-in keeps the request and
// answers AUDIT_NOT (not verified) on the main looper. It never passes anyone by itself; only test code may hand in
// another answer, with setNextResult.
package com.alibaba.security.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;

public final class CloudRealIdentityTrigger {

    private static Context sLastContext;
    private static String sLastVerifyToken;
    private static ALRealIdentityCallback sLastCallback;
    private static ALRealIdentityResult sNextResult;

    private CloudRealIdentityTrigger() {
    }

    public static void start(Context context, String verifyToken, final ALRealIdentityCallback callback) {
        sLastContext = context;
        sLastVerifyToken = verifyToken;
        sLastCallback = callback;
        final ALRealIdentityResult result = sNextResult != null ? sNextResult : ALRealIdentityResult.AUDIT_NOT;
        sNextResult = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAuditResult(result, "");
            }
        });
    }

    /** Test code only: the answer the next start() gives in place of AUDIT_NOT. */
    public static void setNextResult(ALRealIdentityResult result) {
        sNextResult = result;
    }

    public static Context getLastContext() {
        return sLastContext;
    }

    public static String getLastVerifyToken() {
        return sLastVerifyToken;
    }

    public static ALRealIdentityCallback getLastCallback() {
        return sLastCallback;
    }
}
