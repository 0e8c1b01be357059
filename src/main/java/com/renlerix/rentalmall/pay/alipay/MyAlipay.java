package com.renlerix.rentalmall.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order string through the Alipay SDK off the main thread and reports the result status
 * on the main thread: 9000 paid, 6001 cancelled, 8000 or 6004 still processing, anything else
 * failed. Whether the order is really paid is for the server to say.
 */
public class MyAlipay {

    private Activity mActivity;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public MyAlipay(Activity activity) {
        mActivity = activity;
    }

    public void toAliPay(final String orderInfo, final OnAlipayListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
                final String resultStatus = result == null ? null : result.get("resultStatus");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(resultStatus)) {
                            listener.onSuccess();
                        } else if ("6001".equals(resultStatus)) {
                            listener.onCancel();
                        } else if ("8000".equals(resultStatus) || "6004".equals(resultStatus)) {
                            listener.onWait();
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        }).start();
    }
}
