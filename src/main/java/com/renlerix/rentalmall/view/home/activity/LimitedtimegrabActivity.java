/*
 * Shows flash-sale time slots as tabs over a pager, with one LimitSaleFragment per slot. Each
 * onResume sends request code 62. handler receives the reply, parses the slot list, builds one tab
 * title per slot from its start day, start time and status, and notes the in-progress slot.
 * initTabs then builds the fragments from the same parsed reply, installs a new pager adapter and
 * selects that slot. titles, mLimitedTimeQueryDTO and currentitem are shared between the handler
 * and initTabs, so initTabs runs only after a reply has filled them.
 */
package com.renlerix.rentalmall.view.home.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.widget.ViewPagerFix;
import com.renlerix.rentalmall.entity.LimitedTimeQueryDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.home.fragment.LimitSaleFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

//限时抢购
@SuppressLint("NonConstantResourceId")
public class LimitedtimegrabActivity extends BaseActivity {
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
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPagerFix mViewpager;
    private LimitedTimeQueryDTO mLimitedTimeQueryDTO;
    /**
     * Holds one title per slot; the pager adapter takes its page count from this list, so it has
     * to match the fragment list in length.
     */
    private List<String> titles = new ArrayList<>();
    private String day_status;
    private String mall_status;
    /**
     * Index of the last slot with status "2" in a reply. It is not reset between replies, so when
     * no slot is in progress it keeps an earlier index, or 0 at first.
     */
    private int currentitem;

    @Override
    protected int getContentView() {
        return R.layout.activity_limitedtimegrab;
    }

    @Override
    protected void initViews() {
        mApi = new Api(handler, this);
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvTitle.setText("限时抢购");

    }

    @Override
    protected void onResume() {
        super.onResume();
        initApi();
    }

    private void initTabs(int current) {
        // getItem indexes this list by position, the same index that getPageTitle uses on titles.
        List<Fragment> fragmentList = getFragments();
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // setupWithViewPager creates one tab per page and labels it from getPageTitle.
        mTabs.setupWithViewPager(mViewpager);
        mViewpager.setCurrentItem(current);


    }

    /**
     * 获取当天的24点钟的时间秒数
     */
    public static int getTimesnight() {
        // Calendar is lenient by default, so hour 24 rolls over to 00:00 of the next day in the
        // default time zone; the milliseconds are divided down to seconds and narrowed to int.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return (int) (cal.getTimeInMillis() / 1000);
    }

    /**
     * 查询
     */
    private void initApi() {
        // 62 is the code the reply carries as msg.what in handler.
        mApi.getLimitedTimeQuery(62);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }

    /**
     * 加载Fragment
     */
    private List<Fragment> getFragments() {

        // Reads the slot list from the last parsed reply, so mLimitedTimeQueryDTO must already be
        // set; each fragment receives that slot's startTime, endTime and status as arguments.
        List<Fragment> list = new ArrayList<>();
        LimitSaleFragment limitSalefragment;
        for (int i = 0; i < mLimitedTimeQueryDTO.getData().getList().size(); i++) {
            limitSalefragment = new LimitSaleFragment();
            Bundle bundle = new Bundle();
            bundle.putString("startTime", mLimitedTimeQueryDTO.getData().getList().get(i).getStartTime());
            bundle.putString("endTime", mLimitedTimeQueryDTO.getData().getList().get(i).getEndTime());
            bundle.putString("status", mLimitedTimeQueryDTO.getData().getList().get(i).getStatus());
            limitSalefragment.setArguments(bundle);
            list.add(limitSalefragment);
        }
        return list;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply marked with arg1 -1 is ignored, and the tabs stay as they were.
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 62://限时抢购查询
                    mLimitedTimeQueryDTO = mGson.fromJson(msg.obj.toString(), LimitedTimeQueryDTO.class);
                    if (mLimitedTimeQueryDTO.getStatus().equals("0")) {
                        // The titles are the tab count of the shown pager, so they are replaced only
                        // here, with the reply that rebuilds the tabs (each return to the screen asks
                        // again).
                        titles.clear();
                        try {
                            for (int i = 0; i < mLimitedTimeQueryDTO.getData().getList().size(); i++) {
                                long startMills = TimeUtils.string2Millis(mLimitedTimeQueryDTO.getData().getList().get(i).getStartTime());
                                long endMills = TimeUtils.string2Millis(mLimitedTimeQueryDTO.getData().getList().get(i).getEndTime());
                                // HH:mm gives 24-hour start times in the default time zone; a slot
                                // starting today at 14:30 with status "2" gets the title 今日14:30,
                                // with 抢购中 on the line below.
                                SimpleDateFormat simpleDateTimeFormat = new SimpleDateFormat("HH:mm");

                                // Any start that is not today, an earlier day included, is
                                // labelled 明日.
                                if (TimeUtils.isToday(startMills)) {
                                    day_status = "今日";
                                } else {
                                    day_status = "明日";
                                }

                                // A status other than "1", "2" or "3" keeps the mall_status of the
                                // previous slot, which is null for the first reply's first slot.
                                if (mLimitedTimeQueryDTO.getData().getList().get(i).getStatus().equals("1")) {
                                    mall_status = "未开始";
                                } else if (mLimitedTimeQueryDTO.getData().getList().get(i).getStatus().equals("2")) {
                                    mall_status = "抢购中";
                                    currentitem = i;
                                } else if (mLimitedTimeQueryDTO.getData().getList().get(i).getStatus().equals("3")) {
                                    mall_status = "已结束";
                                }


                                titles.add(day_status + simpleDateTimeFormat.format(startMills) + "\n" + mall_status);
                            }
                            initTabs(currentitem);
                        } catch (Exception e) {
                            // An exception anywhere while the titles are built lands here and
                            // skips initTabs, so the pager keeps its previous adapter.
                            e.printStackTrace();
                        }

                    } else {
                        ToastUtils.showShort(mLimitedTimeQueryDTO.getError());
                    }
                    break;
            }
        }
    };
}
