/*
 * Shows the shop's orders as five swipeable status tabs over one pager, and lets the user switch
 * which mall the lists cover. initViews builds one list fragment per title, hands them to a state
 * pager adapter and links the tab strip to it. The right-hand label opens a bottom popup whose
 * entries broadcast the chosen mall over EventBus. mFragments and mTitle run in parallel, so index
 * i of each must describe the same tab.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.widget.ViewPagerFix;
import com.renlerix.rentalmall.event.OrderListEvent;
import com.renlerix.rentalmall.view.mine.fragment.OrderListFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * 我的订单: the shop orders in status tabs, one OrderListFragment each (status "0" all, "1" to "4"); the "select"
 * extra picks the opening tab. The right-hand menu picks the mall, which every tab then lists (OrderListEvent).
 */
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_righttext)
    TextView mTvRighttext;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPagerFix mViewpager;

    /**
     * Filled once by initFragment, in title order; the adapter returns these exact instances
     * rather than creating new ones.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * The tab labels; their length fixes the page count and the status strings passed to the
     * fragments.
     */
    private String[] mTitle = {"全部", "待付款", "待发货", "待收货", "待评价"};

    @Override
    protected int getContentView() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initViews() {
        // Pads rl_actionbar below the status bar and switches to dark status-bar icons.
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("我的订单");
        mTvRighttext.setText("现金商城");
        initFragment();
    }

    private void initFragment() {
        // Index i becomes the status string: for example, i = 2 gives "2" for the 待发货 tab.
        for (int i = 0; i < mTitle.length; i++) {
            mFragments.add(OrderListFragment.newInstance(String.valueOf(i)));
        }
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                // Must match mFragments.size(); both come from mTitle.length.
                return mTitle.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle[position];
            }
        });
        // The tabs take their labels from getPageTitle, so this call must come after setAdapter.
        mTabs.setupWithViewPager(mViewpager);
        // Every tab stays alive, so each one hears the mall switch.
        mViewpager.setOffscreenPageLimit(mTitle.length - 1);
        // The caller's "select" extra is a tab index; with no extra, the 全部 tab at 0 opens.
        mViewpager.setCurrentItem(getIntent().getIntExtra("select", 0));
    }

    @OnClick({R.id.ll_back, R.id.tv_righttext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_righttext:
                // tx_1 to tx_4 are the malls "1" cash, "2" points, "3" flash sale, "4" invite.
                int[] malls = {R.id.tx_1, R.id.tx_2, R.id.tx_3, R.id.tx_4};
                // A fresh config is built on every tap and anchors the popup at the bottom centre.
                QuickPopupConfig config = new QuickPopupConfig().gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                for (int i = 0; i < malls.length; i++) {
                    // The loop index is copied into a final String so each listener keeps its own
                    // mall: tx_1 posts "1" and tx_4 posts "4".
                    final String orderType = String.valueOf(i + 1);
                    config.withClick(malls[i], new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The label takes the text of the picked entry, so it names the mall
                            // now being listed.
                            mTvRighttext.setText(((TextView) v).getText());
                            EventBus.getDefault().post(new OrderListEvent(orderType));
                        }
                    }, true);
                }
                // Inflates popup_menu_small, which must contain tx_1 to tx_4, and shows it against
                // the label.
                QuickPopupBuilder.with(this).contentView(R.layout.popup_menu_small).config(config).show(mTvRighttext);
                break;
        }
    }
}
