/*
 * Shows the user's packages as four tabs under a TabLayout linked to a pager, each tab a
 * MineConsumerCardFragment created with a status code. The tab titles and the fragments are two
 * parallel collections indexed by page position, and the pager adapter reads both. The caller can
 * choose the first tab with an int extra named "select", and the action-bar icon opens the card
 * list screen.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.widget.ViewPagerFix;
import com.renlerix.rentalmall.view.consumercard.activity.MyCardListActivity;
import com.renlerix.rentalmall.view.mine.fragment.MineConsumerCardFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的套餐
 *
 */
public class MineConsumerCardActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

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
    @BindView(R.id.rv_mine_card)
    RecyclerView mRvMineCard;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viepager)
    ViewPagerFix mViepager;
    /**
     * Page i shows mFragments.get(i) with the title mTitle[i], so both must be filled in the same
     * order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitle = new String[4];
    private List<String> list = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_consumer_card;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("我的套餐");
        // The text action is hidden and the icon shown in its place; both lead to the same screen
        // in onViewClicked.
        mTvRighttext.setText("新增YOU卡");
        mTvRighttext.setVisibility(View.GONE);
        mIvRightimg.setVisibility(View.VISIBLE);
        mIvRightimg.setImageDrawable(getResources().getDrawable(R.drawable.icon_my_card));
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        // Each fragment gets the status code for the title at the same index below: "0" for all
        // packages, then "3", "2" and "5".
        mFragments.add(MineConsumerCardFragment.newInstance("0"));
        mFragments.add(MineConsumerCardFragment.newInstance("3"));
        mFragments.add(MineConsumerCardFragment.newInstance("2"));
        mFragments.add(MineConsumerCardFragment.newInstance("5"));
        mTitle[0] = "全部套餐";
        mTitle[1] = "套餐使用中";
        mTitle[2] = "套餐待守约";
        mTitle[3] = "已完成";
        // getCount returns mTitle.length, which is 4, so mFragments must hold at least four
        // entries for getItem to succeed.
        mViepager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                return mTitle.length;
            }
            @Override
            public CharSequence getPageTitle(int i) {
                return mTitle[i];
            }
        });
        // Tabs are built from the adapter's page titles, so the adapter must be set before this
        // call.
        mTabs.setupWithViewPager(mViepager);
        // With a limit of 4 and four pages, every fragment stays alive after its first load
        // instead of being rebuilt when swiped away.
        mViepager.setOffscreenPageLimit(4);
        // Without the "select" extra the first tab, all packages, is shown.
        mViepager.setCurrentItem(getIntent().getIntExtra("select", 0));
    }

    /**
     * The text action and the icon both open MyCardListActivity, so either can be the visible one.
     */
    @OnClick({R.id.ll_back, R.id.tv_righttext, R.id.iv_rightimg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_righttext:
                startAcvityWithNoData(this, MyCardListActivity.class);
                break;
            case R.id.iv_rightimg:
                startAcvityWithNoData(this, MyCardListActivity.class);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
