/*
 * Login screen that offers password login or SMS-code login through the same phone and code
 * fields. mLoginType is switched by tapping tv_login_type; it changes the code field's hint and
 * whether the send-SMS button shows, and it picks the validator and API call used by the login
 * button. Requests go through mApi, which is built with handler. Replies come back as messages
 * whose what is the request code passed in (1 for the SMS code, 5 for login) and whose obj is JSON
 * parsed with mGson. A successful login stores session values in SPUtils and closes the screen.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.utils.CountDownTimerUtils;
import com.renlerix.rentalmall.conpoment.utils.DialogUtils;
import com.renlerix.rentalmall.entity.CommonDTO;
import com.renlerix.rentalmall.entity.LoginDTO;
import com.renlerix.rentalmall.request.Api;

public class LoginActivity extends BaseActivity {


    /**
     * Set in initViews to the most recently initialised login screen so other code can reach it
     * statically.
     */
    public static LoginActivity instance;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_righttext)
    TextView mTvRighttext;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_rightimg)
    ImageView mIvRightimg;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionbar;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.vv_top_line)
    View mVvTopLine;
    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.btn_send_sms)
    Button mBtnSendSms;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R.id.tv_login_type)
    TextView mTvLoginType;
    @BindView(R.id.ll_regist)
    LinearLayout mLlRegist;
    /**
     * 1 selects password login and 2 selects SMS-code login; the tv_login_type click flips it and
     * the login button reads it.
     */
    private int mLoginType = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        instance = this;
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true)
                .init();
          mIvBack.setImageDrawable(getResources().getDrawable(R.drawable.icon_common_cross));
        // Api reports results through handler; that field is initialised when the object is built,
        // so it is already non-null here.
        mApi = new Api(handler, this);
      // The countdown is tied to the send-SMS button and is started only after the server confirms
      // the code was sent.
      mCountDownTimerUtils=new  CountDownTimerUtils(mBtnSendSms);
    }

    /**
     * Validation for password mode: the phone must be non-empty and exactly 11 characters, and the
     * password non-empty. Only the first failing rule is shown as a toast. For example, "12345"
     * has length 5, not 11, so it stops at the length check.
     */
    private boolean checkLogin() {
        if (ObjectUtils.isEmpty(mEdtPhone.getText()) || mEdtPhone.getText().length() <= 0) {
            Toast.makeText(this, "请输入手机号!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Counts characters, not digits, so any 11-character text passes.
        if (mEdtPhone.getText().toString().length() != 11) {
            Toast.makeText(this, "手机号长度不正确!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (ObjectUtils.isEmpty(mEdtCode.getText()) || mEdtCode.getText().length() <= 0) {
            Toast.makeText(this, "请输入登录密码!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Same rules as checkLogin; only the last toast differs, asking for the verification code.
     */
    private boolean checkCodeLogin() {
        if (ObjectUtils.isEmpty(mEdtPhone.getText()) || mEdtPhone.getText().length() <= 0) {
            Toast.makeText(this, "请输入手机号!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mEdtPhone.getText().toString().length() != 11) {
            Toast.makeText(this, "手机号长度不正确!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (ObjectUtils.isEmpty(mEdtCode.getText()) || mEdtCode.getText().length() <= 0) {
            Toast.makeText(this, "请输入验证码!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Phone-only check, run before the captcha dialog when requesting an SMS code.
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
     * Created without a Looper argument, so it handles messages on the thread that builds the
     * activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message with arg1 of -1 is dropped before any parsing and gives the user no
            // feedback.
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 1://获取验证码

                    CommonDTO commonDTO = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                    // A status of "0" is treated as success; any other status shows the server's
                    // error text.
                    if (commonDTO.getStatus().equals("0")) {
                        mCountDownTimerUtils.start();
                        ToastUtils.showShort("验证码发送成功");
                    } else {
                        ToastUtils.showShort(commonDTO.getError());
                    }
                    break;
                case 5://登录
                    LoginDTO loginDTO = mGson.fromJson(msg.obj.toString(), LoginDTO.class);
                    if (loginDTO.getStatus().equals("0")) {

                        // Saves the login flag, token, phone and user id under fixed keys before
                        // the screen finishes.
                        SPUtils.getInstance().put("islogin", true);
                        SPUtils.getInstance().put("token", loginDTO.getData().getTokenId());

                        SPUtils.getInstance().put("phone", loginDTO.getData().getMobile());
                        SPUtils.getInstance().put("user_id", loginDTO.getData().getId());
                        finish();
                    } else {
                        ToastUtils.showShort(loginDTO.getError());
                    }
                    break;

            }
        }
    };
    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * One handler for all six bound clicks, dispatched by view id.
     */
    @OnClick({R.id.ll_back, R.id.btn_send_sms, R.id.btn_login, R.id.tv_forget_pwd, R.id.tv_login_type, R.id.ll_regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_send_sms:
                if (checkPhoneIsCorrect(mEdtPhone)) {
                    // The SMS request is sent only after the captcha dialog is confirmed. It uses
                    // request code 1, so the reply lands in the handler's case 1.
                    DialogUtils.showYanZheng(this, new DialogUtils.DialogEwmInterface() {
                        @Override
                        public void btnConfirm(String captcha) {
                            mApi.getMobileCode(1, mEdtPhone.getText().toString(), captcha, "2");

                        }
                    });
                }
                break;
            case R.id.btn_login:
                // Both login calls use request code 5, so either reply lands in case 5. They also
                // pass "4" and the stored registration_id.
                if (mLoginType == 1) {
                    if (checkLogin()) {
                        mApi.login(5, mEdtPhone.getText().toString(), mEdtCode.getText().toString(), "4", SPUtils.getInstance().getString("registration_id"));
                    }
                } else {
                    if (checkCodeLogin()) {
                        mApi.codeLogin(5, mEdtPhone.getText().toString(), mEdtCode.getText().toString(), "4", SPUtils.getInstance().getString("registration_id"));
                    }
                }
                break;
            case R.id.tv_forget_pwd:

                startAcvityWithNoData(this, ForgetPwdActivity.class);
                break;
            case R.id.tv_login_type:
                // Toggling updates visibility, hint and label together, so the UI always matches
                // mLoginType.
                if (mLoginType == 1) {
                    mBtnSendSms.setVisibility(View.VISIBLE);
                    mEdtCode.setHint("请输入验证码");
                    mTvLoginType.setText("使用密码登录");
                    mLoginType = 2;
                } else {
                    mBtnSendSms.setVisibility(View.GONE);
                    mEdtCode.setHint("请输入密码");
                    mTvLoginType.setText("使用验证码登录");
                    mLoginType = 1;
                }
                break;
            case R.id.ll_regist:
                startAcvityWithNoData(this, RegistActivity.class);
                break;
        }
    }

  @Override
  protected void onDestroy() {
    super.onDestroy();

      // Cancelling stops the countdown from ticking after the activity is gone.
      if (mCountDownTimerUtils != null) {
          mCountDownTimerUtils.cancel();
      }
  }
}
