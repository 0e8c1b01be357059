/*
 * Shows a back-button screen titled 全部分类 whose tab bar and pager fill in once the class request is
 * answered. initViews first wires the adapter to the pager and the pager to the tabs, and only
 * then starts the request, so the tabs appear later without further work here.
 */
package com.renlerix.rentalmall.view.cashmall.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.view.cashmall.adapter.CategoryPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * All classes of a mall: one tab per top-level class, its sub-classes in a CategoryFragment. Extras
 * "mall_type" and "productType" are handed to each page.
 */
public class CategoryActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private CategoryPagerAdapter mCategoryPagerAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_category;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("全部分类");
        mCategoryPagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mCategoryPagerAdapter);
        // Called after setAdapter, so the tab bar follows the adapter and gains a tab each time
        // addPage notifies a change.
        mTabs.setupWithViewPager(mViewPager);
        // Both extras are read here and stored in the adapter before the request goes out; a
        // missing extra is passed on as null.
        mCategoryPagerAdapter.loadClasses(this, getIntent().getStringExtra("mall_type"), getIntent().getStringExtra("productType"));
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        finish();
    }
}
