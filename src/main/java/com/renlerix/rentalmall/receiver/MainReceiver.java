package com.renlerix.rentalmall.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands every broadcast it receives, with its action, to the callback given at construction.
 */
public class MainReceiver extends BroadcastReceiver {

    private MainReceiverCallBack mCallBack;

    public MainReceiver(MainReceiverCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mCallBack.onNewReceived(intent.getAction(), intent);
    }

    public interface MainReceiverCallBack {
        void onNewReceived(String action, Intent intent);
    }
}
