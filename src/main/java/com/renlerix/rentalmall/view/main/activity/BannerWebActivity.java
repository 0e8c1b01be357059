/*
 * Shows a web page under the fixed title "活动详情", loading the URL passed in the launching intent's
 * "url" extra. ImmersionBar styles the status bar with dark icons and lays it out above the action
 * bar. Tapping either back view closes the screen.
 */
package com.renlerix.rentalmall.view.main.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;

public class BannerWebActivity extends BaseActivity {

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
    @BindView(R.id.webview)
    WebView mWebview;

    @Override
    protected int getContentView() {
        return R.layout.activity_banner_web;
    }

    @Override
    protected void initViews() {

        // titleBar ties the status-bar inset to rl_actionbar so the bar is not drawn under the
        // status bar.
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();

        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true); // 启用JS
        settings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        mTvTitle.setText("活动详情");

        // The "url" extra is loaded exactly as given.
        mWebview.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick({R.id.iv_back, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // ll_back and iv_back share one path, so a tap on the icon or on its container both
            // finish the activity.
            case R.id.ll_back:
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
