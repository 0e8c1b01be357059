package com.renlerix.rentalmall.view.main.activity;

/**
 * A home notice's page (extra "id"); binding and layout are WebviewActivity's.
 */
public class NoticeWebActivity extends WebviewActivity {

    @Override
    protected void initViews() {
        super.initViews();
        mTvTitle.setText("公告详情");
    }

    @Override
    protected String page() {
        return "html/notice-details.html?id=";
    }
}
