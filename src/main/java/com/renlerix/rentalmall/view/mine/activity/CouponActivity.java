/*
 * Shows two pages of coupons, usable and unusable, in a view pager driven by a segmented tab bar.
 * initViews, reached through BaseActivity, styles the status bar, sets the title and builds the
 * pages. The tab bar and the pager each listen to the other, so picking a tab or swiping a page
 * keeps both on the same index. The page shown first comes from the "select" intent extra.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.widget.ViewPagerFix;
import com.renlerix.rentalmall.view.mine.fragment.CouponFragment;

import java.util.ArrayList;

public class CouponActivity extends BaseActivity {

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
    @BindView(R.id.tabs)
    SegmentTabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPagerFix mViewpager;

    /**
     * Both lists are filled in initFragment and read by MyPagerAdapter at the same index. Index 0
     * is the "1" fragment titled usable coupons, and index 1 is the "2" fragment titled unusable
     * coupons.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitle = new String[2];

    @Override
    protected int getContentView() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initViews() {
        // titleBar pads the action bar by the status bar height, and statusBarDarkFont switches
        // the status bar icons to dark.
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("优惠券");

        initFragment();
    }

    private void initFragment() {
        // The string argument is the only thing that differs between the two pages.
        mFragments.add(CouponFragment.newInstance("1"));
        mFragments.add(CouponFragment.newInstance("2"));

        mTitle[0] = "可用优惠券";
        mTitle[1] = "不可用优惠券";

        // The adapter is set before setCurrentItem at the end, so the pager has pages to select.
        mViewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTabs.setTabData(mTitle);
        mTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The pager then reports onPageSelected, which sets the same tab again, so the two
                // listeners do not loop.
                mViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 2 is more than the page count minus one, so both fragments stay attached and
        // swiping never rebuilds either.
        mViewpager.setOffscreenPageLimit(2);

        // A missing extra or 0 opens the usable page, and 1 opens the unusable page.
        mViewpager.setCurrentItem(getIntent().getIntExtra("select", 0));

    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // 返回
                finish();
                break;
            default:
        }
    }

    /**
     * Serves fragments from the activity's list. getItem is called only for a position the
     * FragmentManager does not already hold, and a created fragment is reused after that.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // mTitle has a fixed length of 2, so adding a third fragment without enlarging the
            // array would throw here.
            return mTitle[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
