package com.renlerix.rentalmall.pay.alipay;

/**
 * Outcome of an Alipay payment, called on the main thread.
 */
public interface OnAlipayListener {
    void onSuccess();

    void onCancel();

    void onWait();

    void onFail();
}
