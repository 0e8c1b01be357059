package com.renlerix.rentalmall.view.mine.activity;

import com.blankj.utilcode.util.SPUtils;

/**
 * 修改密码: the SMS-code reset of ForgetPwdActivity (its layout, binding and checks) for the logged-in phone.
 */
public class ChangePwdActivity extends ForgetPwdActivity {

    @Override
    protected void initViews() {
        super.initViews();
        mTvTitle.setText("修改密码");
        mEdtPhone.setText(SPUtils.getInstance().getString("phone"));
        mEdtPhone.setEnabled(false);
    }
}
