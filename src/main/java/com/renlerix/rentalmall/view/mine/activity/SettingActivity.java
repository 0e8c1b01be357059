/*
 * Settings screen that routes each tapped row by view id: back closes it, two rows open the
 * change-password and about screens, and the protocol row opens WebviewActivity with a title and
 * id. The submit button calls DataCleanUtils.cleanData and then closes the screen.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.utils.DataCleanUtils;
import com.renlerix.rentalmall.view.main.activity.WebviewActivity;

public class SettingActivity extends BaseActivity {

    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    LinearLayout mLlChangePwd;
    Button mBtnSubmit;
    LinearLayout mLlProtocol;
    LinearLayout mLlAbout;

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        // The title is set in code, and the action bar is made the immersion bar's title bar with
        // dark status bar text.
        mTvTitle.setText("系统设置");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back only finishes; no result is returned to the caller.
            case R.id.ll_back:
                   finish();
                break;
            case R.id.ll_change_pwd:
                    startActivity(new Intent(SettingActivity.this,ChangePwdActivity.class));
                break;
            // cleanData runs before finish, so the screen closes only after the call returns.
            case R.id.btn_submit:
                DataCleanUtils.cleanData();
                finish();
                break;
                case R.id.ll_about:
                    startActivity(new Intent(SettingActivity.this,AboutActivity.class));
                    break;
            // Same title and id extras as the privacy link on the set-password screen, so both
            // open the same page.
            case R.id.ll_protocol:
                    Intent  intent=new Intent(SettingActivity.this, WebviewActivity.class);
                    intent.putExtra("title","隐私政策");
                    intent.putExtra("id","35");
                    startActivity(intent);
                break;
        }
    }
}
