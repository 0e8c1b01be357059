/*
 * Shows the user's leases in two tabs, each tab holding one fragment in a pager under a tab strip.
 * The fragments are built once with the arguments "1" and "2", and the adapter supplies the tab
 * titles from mTitle. The int extra "select" chooses which tab opens first.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.widget.ViewPagerFix;
import com.renlerix.rentalmall.view.mine.fragment.MineLeaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LeaseListActivity extends BaseActivity {

    ImageView mIvBack;
    LinearLayout mLlBack;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    TabLayout mTabs;
    ViewPagerFix mViewpager;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Its length of 2 is the adapter's page count, so it must stay equal to the number of
     * fragments added to mFragments.
     */
    private String[] mTitle = new String[2];

    @Override
    protected int getContentView() {
        return R.layout.activity_lease_list;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();
        initFragment();
    }

    private void initFragment() {
        mFragments.add(MineLeaseFragment.newInstance("1"));
        mFragments.add(MineLeaseFragment.newInstance("2"));
        mTitle[0] = "租用进行中";
        mTitle[1] = "已完成租用";
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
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
        mTabs.setupWithViewPager(mViewpager);
        // A limit of 2 covers both pages, so neither fragment is torn down when the user switches
        // tabs.
        mViewpager.setOffscreenPageLimit(2);
        // Falls back to tab 0 when "select" is absent; a value of 1 opens the completed leases.
        mViewpager.setCurrentItem(getIntent().getIntExtra("select", 0));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
