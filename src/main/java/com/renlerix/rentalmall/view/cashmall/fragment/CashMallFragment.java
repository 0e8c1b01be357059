/*
 * Builds a tab bar over a pager whose first page is the points mall, and stays registered on
 * EventBus while its view exists. initViews adds that page before any class arrives, so it stays
 * at index 0 and both switch paths go to item 0.
 */
package com.renlerix.rentalmall.view.cashmall.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseFragment;
import com.renlerix.rentalmall.event.CashMainEvent;
import com.renlerix.rentalmall.view.cashmall.adapter.CategoryPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * Tab "M购": the points mall first, then one tab per top-level class of the cash mall. CashMainEvent
 * "1" and SP current_status "1" (set by the Mine page) bring the points mall to the front.
 */
public class CashMallFragment extends BaseFragment {

    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private CategoryPagerAdapter mCategoryPagerAdapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_cash_mall;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initViews() {
        mCategoryPagerAdapter = new CategoryPagerAdapter(getChildFragmentManager());
        // Added before loadClasses, so the class pages that the reply appends start at index 1.
        mCategoryPagerAdapter.addPage("积分商城", new IntegralChildFragment());
        mViewPager.setAdapter(mCategoryPagerAdapter);
        mTabs.setupWithViewPager(mViewPager);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
        // 现金商城分类
        mCategoryPagerAdapter.loadClasses(getActivity(), "1", "1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CashMainEvent event) {
        // Runs on the main thread whatever thread posted the event; any status other than "1"
        // leaves the page unchanged.
        if (event.getStatus().equals("1")) {
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 从"我的"跳转积分商城
        if (isVisibleToUser && SPUtils.getInstance().getString("current_status").equals("1")) {
            // The flag is reset to "0" first, so the jump happens once per request from the Mine
            // page.
            SPUtils.getInstance().put("current_status", "0");
            // setUserVisibleHint can arrive before the view is bound, while the pager field is
            // still null.
            if (mViewPager != null) {
                mViewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
