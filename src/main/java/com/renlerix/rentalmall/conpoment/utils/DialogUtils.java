package com.renlerix.rentalmall.conpoment.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.renlerix.rentalmall.view.mine.dialog.CodePopwindow;

/**
 * The app's dialogs.
 */
public class DialogUtils {

    /**
     * The check a user passes before an SMS code is sent: the picture-captcha popup. The value
     * handed on is the captcha's id and the typed code, as "id:code", which the backend checks.
     */
    public static void showYanZheng(Context context, final DialogEwmInterface dialogEwmInterface) {
        new CodePopwindow(context, new CodePopwindow.OnInvestPopupClicked() {
            @Override
            public void onInvestPopupClicked(String captchaId, String captchaCode) {
                dialogEwmInterface.btnConfirm(captchaId + ":" + captchaCode);
            }
        }).showPopupWindow();
    }

    /**
     * A confirm dialog (确定/取消) whose confirm button runs the listener.
     */
    public static AlertDialog cancelDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", null)
                .create();
    }

    public interface DialogEwmInterface {
        void btnConfirm(String data);
    }
}
