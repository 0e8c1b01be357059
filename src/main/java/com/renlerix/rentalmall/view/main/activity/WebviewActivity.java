/*
 * Builds its URL from three parts: the API base URL, the page path from page(), and the id extra.
 * A subclass changes only the page and inherits the title, the back button and the loading.
 */
package com.renlerix.rentalmall.view.main.activity;

import android.view.View;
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
import com.renlerix.rentalmall.request.Api;

/**
 * Shows an agreement or rule page under the "title" extra: the page the backend holds for the
 * "id" extra.
 */
public class WebviewActivity extends BaseActivity {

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
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText(getIntent().getStringExtra("title"));
        // JavaScript is turned on before loadUrl so that the page's scripts run.
        mWebview.getSettings().setJavaScriptEnabled(true);
        // For an id extra of "12", the default page gives the base URL followed by
        // html/agreement-details.html?id=12; a missing id extra appends the text null.
        mWebview.loadUrl(Api.getBaseUrl(this) + page() + getIntent().getStringExtra("id"));
    }

    /** The backend page shown, up to the id. */
    protected String page() {
        return "html/agreement-details.html?id=";
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        finish();
    }
}
