/*
 * Shows a popup with a message and cancel and confirm actions. Confirm calls the listener
 * registered through setOnConfirmClickListen and then closes the popup; cancel only closes it.
 */
package com.renlerix.rentalmall.view.mine.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.conpoment.utils.ButtonUtil;
import com.renlerix.rentalmall.request.Api;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmDialog extends BasePopupWindow implements View.OnClickListener {

    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rl_main)
    RelativeLayout mRlMain;
    private Context mContext;
    private String mMsg;
    private OnConfirmListen mListen;

    private View mView;
    private Api mApi;
    private Gson mGson;

    public ConfirmDialog(Context context, String msg) {
        super(context);
        mContext = context;
        // Binding has to come before setText, because mTvMsg stays null until then.
        ButterKnife.bind(this, getContentView());
        mMsg = msg;
        mTvMsg.setText(mMsg);
        setViewClickListener(this, mTvConfirm);
    }

    /**
     * Set this before the user can confirm, because the confirm branch calls the listener without
     * a null check.
     */
    public void setOnConfirmClickListen(OnConfirmListen listen) {
        mListen = listen;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.item_confirm_dialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();

                break;
            case R.id.tv_confirm:
                // When ButtonUtil flags a quick repeat, a toast shows and the method returns
                // before dismiss. The listener is not called and the popup stays open.
                if (ButtonUtil.isFastDoubleClick()) {
                    Toast.makeText(mContext, "点击太快啦", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    mListen.onConfirmClick();
                }
                dismiss();
                break;
        }
    }

    public interface OnConfirmListen {
        void onConfirmClick();
    }
}
