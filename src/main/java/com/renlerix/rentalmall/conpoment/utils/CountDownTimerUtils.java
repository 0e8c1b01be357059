package com.renlerix.rentalmall.conpoment.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * The 60-second wait on a "send code" button: the button is disabled and counts down, then
 * offers to send again.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final Button mButton;

    public CountDownTimerUtils(Button button) {
        super(60 * 1000, 1000);
        mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        mButton.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setEnabled(true);
        mButton.setText("重新获取验证码");
    }
}
