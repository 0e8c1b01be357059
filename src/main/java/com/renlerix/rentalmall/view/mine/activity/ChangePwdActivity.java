/*
 * Lets the user change their password. On submit, checkPwd validates the three fields locally, and
 * only when all pass are the old and new passwords sent through Api under tag 108. The Api reports
 * back through handler. There, status "0" shows a success toast and closes the screen, and any
 * other status shows the server's error text while the screen stays open.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.utils.PwdCheckUtil;
import com.renlerix.rentalmall.entity.CommonDTO;
import com.renlerix.rentalmall.request.Api;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 修改密码 (from SettingActivity): the logged-in user's old password and a new one typed twice, under
 * PwdCheckUtil's rule.
 */
public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_old_pwd)
    EditText mEdtOldPwd;
    @BindView(R.id.edt_pwd)
    EditText mEdtPwd;
    @BindView(R.id.edt_pwd_again)
    EditText mEdtPwdAgain;

    @Override
    protected int getContentView() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initViews() {
        // mApi must exist before the first submit tap, so it is built here with this screen's
        // handler as the reply target.
        mApi = new Api(handler, this);
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("修改密码");
    }

    /**
     * Checks run in order and stop at the first failure, which shows its own toast: an empty old
     * password, then a new password that PwdCheckUtil.ispsd rejects, then a repeat that differs.
     * If the new password passes ispsd but the repeat differs by one character, only the mismatch
     * toast appears and nothing is sent.
     */
    private boolean checkPwd() {
        if (ObjectUtils.isEmpty(mEdtOldPwd.getText().toString())) {
            ToastUtils.showShort("请输入原密码!");
            return false;
        } else if (!PwdCheckUtil.ispsd(mEdtPwd.getText().toString())) {
            ToastUtils.showShort("请输入6-8位字母和数字组合密码!");
            return false;
        } else if (!mEdtPwdAgain.getText().toString().equals(mEdtPwd.getText().toString())) {
            ToastUtils.showShort("两次输入的密码不一致!");
            return false;
        }
        return true;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies whose arg1 is -1 are ignored entirely, with no toast.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 108:
                        // Each reply carries JSON text in obj. Status "0" means the server
                        // accepted the change.
                        CommonDTO commonDTO = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (commonDTO.getStatus().equals("0")) {
                            ToastUtils.showShort("密码修改成功!");
                            finish();
                        } else {
                            ToastUtils.showShort(commonDTO.getError());
                        }
                        break;
                }
            }
        }
    };

    @OnClick({R.id.ll_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_submit:
                if (checkPwd()) {
                    // 108 is only a tag that handler matches against. Any other request added to
                    // this screen needs its own tag and case.
                    mApi.updatePwd(108, mEdtOldPwd.getText().toString(), mEdtPwd.getText().toString());
                }
                break;
        }
    }
}
