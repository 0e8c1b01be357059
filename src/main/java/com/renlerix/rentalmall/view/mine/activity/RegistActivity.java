/*
 * Runs the first step of sign-up: the user enters a phone number, requests an SMS code and enters
 * it along with an optional invite code, and the three values go on to RegistSetPwdActivity.
 * Sending the code first passes through a dialog from DialogUtils, and the text that dialog
 * returns goes with the request. The reply reaches handler as what 1 and starts the countdown on
 * the send button. The back area returns to LoginActivity, and onDestroy cancels the countdown.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.utils.CountDownTimerUtils;
import com.renlerix.rentalmall.conpoment.utils.DialogUtils;
import com.renlerix.rentalmall.entity.CommonDTO;
import com.renlerix.rentalmall.request.Api;

import butterknife.BindView;
import butterknife.OnClick;

public class RegistActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_righttext)
    TextView mTvRighttext;
    @BindView(R.id.iv_rightimg)
    ImageView mIvRightimg;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionbar;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.btn_send_sms)
    Button mBtnSendSms;
    @BindView(R.id.edt_inviteCode)
    EditText mEdtInviteCode;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.vv_topLine)
    View mVvTopLine;
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Public static reference to this screen, assigned in initViews to the latest instance.
     */
    public static RegistActivity instance;

    @Override
    protected int getContentView() {
        return R.layout.activity_regist;
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies with arg1 equal to -1 are ignored without a toast.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    //验证码
                    case 1:
                        CommonDTO mCommonDTO1 = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        // The countdown starts only once the server reports status "0". A refused
                        // send shows the error and does not start it.
                        if (mCommonDTO1.getStatus().equals("0")) {
                            //倒计时
                            mCountDownTimerUtils.start();
                            ToastUtils.showShort("验证码发送成功");
                        } else {
                            ToastUtils.showShort(mCommonDTO1.getError());
                        }
                        break;
                }
            }
        }
    };

    @Override
    protected void initViews() {
        instance = this;
        //初始化沉浸式
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();
        mIvBack.setImageDrawable(getResources().getDrawable(R.drawable.icon_regist_back));
        mApi = new Api(handler, this);
        // The countdown is tied to the send-code button it drives.
        mCountDownTimerUtils = new CountDownTimerUtils(mBtnSendSms);
    }

    /**
     * Guards the send-code request: the field must be non-empty and exactly 11 characters long.
     * Only the length is checked, not the characters themselves.
     */
    private boolean checkPhoneIsCorrect(EditText editText) {
        if (ObjectUtils.isEmpty(editText.getText()) || editText.getText().length() <= 0) {
            Toast.makeText(this, "请输入手机号!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (editText.getText().toString().length() != 11) {
            Toast.makeText(this, "手机号长度不正确!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Gate for moving on: repeats the phone checks on mEdtPhone, then requires a non-empty code.
     * The invite code is not checked and is passed on even when empty.
     */
    private boolean checkNext() {
        if (ObjectUtils.isEmpty(mEdtPhone.getText()) || mEdtPhone.getText().length() <= 0) {
            Toast.makeText(this, "请输入手机号!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mEdtPhone.getText().toString().length() != 11) {
            Toast.makeText(this, "手机号长度不正确!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (ObjectUtils.isEmpty(mEdtCode.getText().toString())) {
            Toast.makeText(this, "请输入验证码!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @OnClick({R.id.btn_send_sms, R.id.btn_submit, R.id.ll_back})
    public void onViewClicked(View view) {
        Intent mIntent;
        switch (view.getId()) {
            case R.id.btn_send_sms:
               if(checkPhoneIsCorrect(mEdtPhone)){
                   // The request goes out only from the dialog's confirm callback and carries the
                   // text it returns as the third argument. Request code 1 routes the reply to
                   // handler.
                   DialogUtils.showYanZheng(this, new DialogUtils.DialogEwmInterface() {
                       @Override
                       public void btnConfirm(String data) {
                           mApi.getMobileCode(1, mEdtPhone.getText().toString(), data,"0");
                       }
                   });
               }
                break;
            case R.id.btn_submit:
                if (checkNext()) {
                    // If a password screen is already in the stack, FLAG_ACTIVITY_REORDER_TO_FRONT
                    // brings that instance forward instead of stacking a second one, and it
                    // receives these extras through onNewIntent.
                    if (ActivityUtils.isActivityExistsInStack(RegistSetPwdActivity.class)) {
                        mIntent = new Intent(this, RegistSetPwdActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        mIntent.putExtra("mobile", mEdtPhone.getText().toString());
                        mIntent.putExtra("code", mEdtCode.getText().toString());
                        mIntent.putExtra("invite_code", mEdtInviteCode.getText().toString());
                        startActivity(mIntent);
                    } else {
                        mIntent = new Intent(this, RegistSetPwdActivity.class);
                        mIntent.putExtra("mobile", mEdtPhone.getText().toString());
                        mIntent.putExtra("code", mEdtCode.getText().toString());
                        mIntent.putExtra("invite_code", mEdtInviteCode.getText().toString());
                        startActivity(mIntent);
                    }
                }
                break;
            case R.id.ll_back:
                // Closes every activity above LoginActivity and keeps LoginActivity itself, since
                // false excludes it from being finished.
                ActivityUtils.finishToActivity(LoginActivity.class, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the pending countdown once the screen is destroyed.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }
}
