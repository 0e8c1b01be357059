/*
 * Shows the user's referred members as two tabs, one per level. A fixed array of two fragments and
 * a matching array of two titles feed a FragmentStatePagerAdapter. The TabLayout then builds its
 * tabs from that pager.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.widget.ViewPagerFix;
import com.renlerix.rentalmall.view.mine.fragment.DistributionFragment;
import com.renlerix.rentalmall.view.mine.fragment.DistributionTwoFragment;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的推荐: the members the user brought in, first level (DistributionFragment) and second level
 * (DistributionTwoFragment), as two tabs.
 */
public class DistributionActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPagerFix mViewpager;

    /**
     * Index i of mFragments pairs with index i of mTitle. getCount uses mTitle's length, so the
     * arrays must stay the same size, or getItem throws.
     */
    private Fragment[] mFragments = {new DistributionFragment(), new DistributionTwoFragment()};
    private String[] mTitle = {"一级会员", "二级会员"};

    @Override
    protected int getContentView() {
        return R.layout.activity_distribution;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("我的推荐");
        // getItem returns the same fragment instance from the array for a given position rather
        // than creating a new one on each call.
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments[i];
            }

            @Override
            public int getCount() {
                return mTitle.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle[position];
            }
        });
        // Creates one tab for each pager page, labelled by getPageTitle, and keeps the selected
        // tab and the visible page in step.
        mTabs.setupWithViewPager(mViewpager);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        // The back area is the only bound click, so no id check is needed.
        finish();
    }
}
