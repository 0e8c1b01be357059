/*
 * Shows the about screen. BaseActivity inflates activity_about, and initViews styles the status
 * bar against the custom title bar, sets the title, and fills in the version and phone text. The
 * back icon closes the screen. Tapping the phone line starts a call or dial intent with the stored
 * number.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class AboutActivity extends BaseActivity {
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
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;


    @Override
    protected int getContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        // titleBar aligns the custom action bar with the status bar, and statusBarDarkFont
        // switches the status bar text and icons to dark.
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("关于我们");
        initData();
    }

    private String phomeNumber;


    private void initData() {
        // For example, version name 1.2.0 with version code 12 shows as "版本号：1.2.0(12)".
        mTvVersion.setText("版本号："+ AppUtils.getAppVersionName()+"("+AppUtils.getAppVersionCode()+")");
        mTvPhone.setText("联系电话：" + "0000-00000000");
        // Kept in a field so the click handler uses the same number that is displayed.
        phomeNumber = "0000-00000000";
    }

    @OnClick({R.id.iv_back, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_phone:
                // ACTION_CALL dials without a confirmation screen and needs the CALL_PHONE
                // permission. Without it, the dialer opens with the number filled in.
                Intent intent = new Intent(ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:"+phomeNumber));
                startActivity(intent);
                break;
        }
    }


}
