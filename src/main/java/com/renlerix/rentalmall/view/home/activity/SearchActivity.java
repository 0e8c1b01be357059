/*
 * Shows activity_search and binds its SearchLayout to mMsearchlayout.
 */
package com.renlerix.rentalmall.view.home.activity;

import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.widget.SearchLayout;

import butterknife.BindView;

/**
 * The search layout alone; no screen starts it.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.msearchlayout)
    SearchLayout mMsearchlayout;

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    /**
     * Adds nothing after binding.
     */
    @Override
    protected void initViews() {
    }
}
