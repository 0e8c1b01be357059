/*
 * Shows an image captcha popup. Building it requests a captcha id, and the reply, delivered as a
 * message to the handler, stores the id and loads the matching image from the server. Tapping the
 * image asks for a new id, cancel closes the popup, and submit passes the current id and the typed
 * code to the caller's callback before closing. A second request, sent one second after
 * construction, passes whatever id is held at that moment.
 */
package com.renlerix.rentalmall.view.mine.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.conpoment.constants.RequestWhatI;
import com.renlerix.rentalmall.entity.GenerateCaptchaDTO;
import com.renlerix.rentalmall.request.Api;

import razerdp.basepopup.BasePopupWindow;

public class CodePopwindow extends BasePopupWindow implements RequestWhatI {


    @BindView(R.id.iv_pic_code)
    ImageView mIvPicCode;
    @BindView(R.id.edt_pic_code)
    EditText mEdtPicCode;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    private OnInvestPopupClicked onInvestPopupClicked;
    private Api mApi;
    private Gson mGson;
    /**
     * Set only by a reply with status "0"; it is null until the first such reply arrives.
     */
    private String captchaId;

    public CodePopwindow(Context context, OnInvestPopupClicked investPopupClicked) {
        super(context);
        onInvestPopupClicked = investPopupClicked;
        // The handler field initializer has already run at this point, so Api receives a live
        // handler. generateCaptcha is later called with 2, the same code the handler switches on.
        mApi = new Api(handler, context);
        mGson = new Gson();
        // Binding must come before the requests below, because the reply loads its image into
        // mIvPicCode.
        ButterKnife.bind(this, getContentView());
        initPicCodeApi();
        captcha();
    }

    @Override
    public BasePopupWindow setAutoShowInputMethod(EditText editText, boolean isShowInput) {
        return super.setAutoShowInputMethod(editText, isShowInput);
    }

    @Override
    public BasePopupWindow setAdjustInputMethod(boolean b) {
        return super.setAdjustInputMethod(b);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_pic_code);
    }

    /**
     * Created on the constructing thread's looper, so replies are handled there. Messages with
     * arg1 of -1 are dropped before parsing. Only what 2 is acted on, so the reply to the request
     * sent with 3 has no effect here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {

                case 2:
                    GenerateCaptchaDTO resultDTO = mGson.fromJson(msg.obj.toString(), GenerateCaptchaDTO.class);
                    // Only status "0" updates captchaId and reloads the image. Any other status
                    // keeps the previous ones, and a reply that comes after the user has left the
                    // screen (Glide refuses a destroyed one) is dropped.
                    if (resultDTO.getStatus().equals("0") && !getContext().isDestroyed()) {
                        captchaId = resultDTO.getData();
                        // Memory and disk caching are off, so each load fetches the image from the
                        // server again instead of showing a stored one.
                        Glide.with(getContext())
                                .load(Api.getBaseUrl(getContext()) + "user/verify/captcha/" + captchaId)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(mIvPicCode);
                    }
                    break;
            }


        }
    };

    private void initPicCodeApi() {
        mApi.generateCaptcha(2);

    }

    private void captcha() {
        // Runs once, one second later, on the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mApi.captcha(3, captchaId);
            }
        }, 1000);

    }


    @OnClick({R.id.btn_cancel, R.id.btn_submit, R.id.iv_pic_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_submit:

                // An empty field shows a toast and keeps the popup open for another try.
                if (!ObjectUtils.isEmpty(mEdtPicCode.getText().toString())) {
                    onInvestPopupClicked.onInvestPopupClicked(captchaId, mEdtPicCode.getText().toString());
                    dismiss();
                } else {
                    ToastUtils.showShort("请输入验证码");
                }


                break;
            // Tapping the image requests a fresh id; the new image replaces the old one when the
            // reply arrives.
            case R.id.iv_pic_code:
                initPicCodeApi();
                break;
        }
    }


    public interface OnInvestPopupClicked {

        void onInvestPopupClicked(String captchaId, String captchaCode);
    }
}
