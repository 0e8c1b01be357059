/*
 * Shows the web page named by the "url" Intent extra in a WebView under a title bar, with a back
 * arrow that closes the screen.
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

public class CustomerWebviewActivity extends BaseActivity {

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
        return R.layout.activity_customer_webview;
    }

    @Override
    protected void initViews() {
        // 设置顶部栏颜色
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("联系客服");
        // 加载网页
        WebSettings settings = mWebview.getSettings();
        // JavaScript is turned on before loadUrl, so scripts on the first page run.
        settings.setJavaScriptEnabled(true);
        // With a wide viewport and overview mode, pages that declare a wider layout start zoomed
        // out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebview.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
