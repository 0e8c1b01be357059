/*
 * Password-reset screen. The send button checks the phone number, opens a verification dialog, and
 * sends an SMS code request (code 1) with the dialog's result. Submit validates phone, code and
 * both password fields, then sends a reset request (code 107). A shared Handler parses each
 * CommonDTO reply: it starts the send-button countdown after a successful SMS request and closes
 * the screen after a successful reset. onDestroy cancels the countdown.
 */
package com.renlerix.rentalmall.view.mine.activity;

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

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.utils.CountDownTimerUtils;
import com.renlerix.rentalmall.conpoment.utils.DialogUtils;
import com.renlerix.rentalmall.conpoment.utils.PwdCheckUtil;
import com.renlerix.rentalmall.entity.CommonDTO;
import com.renlerix.rentalmall.request.Api;

public class ForgetPwdActivity extends BaseActivity {

    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    EditText mEdtPhone;
    EditText mEdtCode;
    EditText mEdtPwd;
    EditText mEdtPwdAgain;
    Button mBtnSendSms;
    Button mBtnSubmit;
    View mVvTopLine;
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected int getContentView() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initViews() {
        // Api is created with this handler so both request codes report back to handleMessage.
        mApi = new Api(handler, this);
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mIvBack.setImageDrawable(getResources().getDrawable(R.drawable.icon_regist_back));
        // The countdown is tied to the send button; it starts only after a successful code
        // request.
        mCountDownTimerUtils = new CountDownTimerUtils(mBtnSendSms);
    }

    /**
     * Checks run in order and stop at the first failure: phone present and exactly 11 characters,
     * code present, PwdCheckUtil.ispsd, password present, then confirmation equal. Unlike the
     * address screen, there is no mobile-number regex check.
     */
    private boolean checkCodeForget() {
        if (ObjectUtils.isEmpty(mEdtPhone.getText()) || mEdtPhone.getText().length() <= 0) {
            Toast.makeText(this, "请输入手机号!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (mEdtPhone.getText().toString().length() != 11) {
            Toast.makeText(this, "手机号长度不正确!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (ObjectUtils.isEmpty(mEdtCode.getText()) || mEdtCode.getText().length() <= 0) {
            Toast.makeText(this, "请输入验证码!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!PwdCheckUtil.ispsd(mEdtPwd.getText().toString())) {
            ToastUtils.showShort("请输入6-8位字母和数字组合密码!");
            return false;
        } else if (ObjectUtils.isEmpty(mEdtPwd.getText().toString())) {
            ToastUtils.showShort("请输入密码!");
            return false;
        } else if (!mEdtPwdAgain.getText().toString().equals(mEdtPwd.getText().toString())) {
            ToastUtils.showShort("两次输入的密码不一致!");
            return false;
        }

        return true;
    }

    /**
     * Only the phone is needed to request a code, so this repeats just the first two checks of
     * checkCodeForget.
     */
    private boolean checkPhoneIsCorrect(EditText editText) {
        if (ObjectUtils.isEmpty(editText.getText()) || editText.getText().length() <= 0) {
            Toast.makeText(this, "请输入手机号!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (editText.getText().toString().length() != 11) {
            Toast.makeText(this, "手机号长度不正确!", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 == -1 are ignored with no feedback.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 1:
                        CommonDTO commonDTO = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (commonDTO.getStatus().equals("0")) {
                            // Starting the countdown only on status "0" leaves the button usable
                            // after a failed send.
                            mCountDownTimerUtils.start();
                            ToastUtils.showShort("验证码发送成功");
                        } else {
                            ToastUtils.showShort(commonDTO.getError());
                        }
                        break;
                    case 107:
                        CommonDTO commonDTO1 = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (commonDTO1.getStatus().equals("0")) {
                            ToastUtils.showShort("密码修改成功!");
                            // Closing on success returns the user to the previous screen.
                            finish();
                        } else {
                            ToastUtils.showShort(commonDTO1.getError());
                        }
                        break;
                }
            }
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_send_sms:
                if (checkPhoneIsCorrect(mEdtPhone)) {
                    //发送验证码
                    DialogUtils.showYanZheng(this, new DialogUtils.DialogEwmInterface() {
                        @Override
                        public void btnConfirm(String result) {
                            // The dialog's result is sent together with the phone number; the
                            // request code 1 matches the handler case.
                            mApi.getMobileCode(1, mEdtPhone.getText().toString(), result, "1");
                        }
                    });
                }
                break;
            case R.id.btn_submit:
                //提交表单
                if (checkCodeForget()) {
                    // Request code 107 matches the handler case. The literal "4" and the stored
                    // "registration_id" value are passed through unchanged.
                    mApi.forgetPwd(107,
                            mEdtPhone.getText().toString(),
                            mEdtCode.getText().toString(),
                            mEdtPwd.getText().toString(),
                            "4",
                            SPUtils.getInstance().getString("registration_id"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only once initViews has run, hence the null check; cancelling stops it
        // from updating the button after the screen is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }
}
