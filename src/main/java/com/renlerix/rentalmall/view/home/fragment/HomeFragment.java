/*
 * Drives the home screen: it loads the home feed, fills the notice roller, banner and three
 * horizontal product lists from it, and shows the device's city from a location fix. `initViews`
 * builds the empty lists, the two-page recommendation pager and the refresh listener, then starts
 * location. Both `onResume` and pull-to-refresh call `mApi.getHome(31)`. The reply comes back
 * through `handler`, which parses it into `HomeDTO`. On status "0" it stores the reply in
 * `mHomeDTO` and rebuilds every section from it. Click listeners read back from `mHomeDTO` or from
 * the adapters' own data to open detail, web and list screens with fixed type extras.
 */
package com.renlerix.rentalmall.view.home.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.base.BaseFragment;
import com.renlerix.rentalmall.conpoment.utils.GlideImageLoader;
import com.renlerix.rentalmall.conpoment.widget.AutoHeightViewPager;
import com.renlerix.rentalmall.conpoment.widget.JudgeNestedScrollView;
import com.renlerix.rentalmall.entity.HomeDTO;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.home.activity.LimitedtimegrabActivity;
import com.renlerix.rentalmall.view.home.activity.SearchHistoryActivity;
import com.renlerix.rentalmall.view.home.adapter.HomeConsumerAdapter;
import com.renlerix.rentalmall.view.home.adapter.InviteStandardAdapter;
import com.renlerix.rentalmall.view.home.adapter.LimitTimeAdapter;
import com.renlerix.rentalmall.view.main.activity.BannerWebActivity;
import com.renlerix.rentalmall.view.main.activity.MallShopListActivity;
import com.renlerix.rentalmall.view.main.activity.NoticeWebActivity;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiaosu.view.text.DataSetAdapter;
import com.xiaosu.view.text.VerticalRollingTextView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {

    // 视图由 HomeFragment_ViewBinding 绑定
    VerticalRollingTextView mVerticalRollingTextView;
    RecyclerView mRvLimitTime;
    RecyclerView mRvInviteStandard;
    RecyclerView mRvConsumerCard;
    AutoHeightViewPager viewPager;
    JudgeNestedScrollView scrollView;
    SmartRefreshLayout mSmartRefresh;
    TabLayout mTabs;
    LinearLayout mLlSearch;
    TextView mTvPositioning;
    TextView mEtSearchContent;
    Banner mBanner;
    LinearLayout mLlLitmitTime;
    LinearLayout mLlInviteStandard;
    private LimitTimeAdapter mLimitTimeAdapter;
    private InviteStandardAdapter mInviteStandardAdapter;
    private HomeConsumerAdapter mHomeConsumerAdapter;

    /**
     * The pager's `getItem` indexes this list, while `getCount` comes from `mTitle.length`, so
     * both must hold the same two pages in the same order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitle = new String[2];
    private HomeLeaseRecFragment mHomeLeaseRecFragment;
    private HomePointRecFragment mHomePointRecFragment;
    /**
     * Last successful home reply; it stays null until the first status "0" reply, and `initNotice`
     * plus the notice click listener read it.
     */
    private HomeDTO mHomeDTO;
    /**
     * Banner image URLs in `bannerList` order, so a banner click position is also an index into
     * `bannerList`.
     */
    private List<String> imgs = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    /**
     * The four fields below are set only by `mLocationListener`; `lngAndLat` is
     * "longitude,latitude", and `localCity` and `currentCity` get the same city.
     */
    AMapLocation aMapLocation;
    String lngAndLat;
    String localCity;
    String currentCity;
    //申明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明AMapLocationListener接口对象
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null callback changes nothing, and the client is not stopped, because
            // `stopLocation` below sits inside this branch.
            if (amapLocation != null) {
                aMapLocation = amapLocation;
                // Error code 0 is taken as a good fix; only then are coordinates and city
                // replaced.
                if (amapLocation.getErrorCode() == 0) {
                    double locationType = amapLocation.getLocationType();
                    // Longitude comes first: a fix at longitude 121.5 and latitude 29.8 gives
                    // "121.5,29.8".
                    lngAndLat = amapLocation.getLongitude() + "," + amapLocation.getLatitude();
                    localCity = amapLocation.getCity();
                    // Persisted under the key "localCity", so the value outlives this fragment.
                    SPUtils.getInstance().put("localCity",localCity);
                    currentCity = amapLocation.getCity();
                    mTvPositioning.setText(currentCity);
                    Log.e("currentCity",amapLocation.getCity());
                    Log.e("Amap==经度：纬度", "locationType:" + locationType + ",lngAndLat:" + lngAndLat);
                } else {
                    //错误信息打印
                    mTvPositioning.setText("获取定位");
                    Log.e("AmapError","location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
                // Stops after the first non-null result, success or failure; tapping the
                // positioning text starts the client again through `onViewClicked`.
                mLocationClient.stopLocation();
                // 没有定位结果时使用默认坐标
                if (StringUtils.isEmpty(lngAndLat)) {
                    // This is reached only while no fix has ever succeeded, so a failure after a
                    // success keeps the earlier coordinates.
                    lngAndLat = "121.56013888888889,29.81280056423611";
                }
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {

        // Api replies are delivered to `handler`, whose `msg.what` matches the request code passed
        // to `getHome`.
        mApi = new Api(handler, getActivity());
        // The three adapters are created here with no data, and the handler only refills them, so
        // this must run before the first home reply arrives.
        initViewPager();
        initLitmitTimeRv();
        initInviteStandardRv();
        initHomeConsumerCardRv();
        mSmartRefresh.setEnableLoadMore(false);//是否启用加载更多
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {//设置刷新事件监听
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Sends the same request as `onResume`; the handler ends the refresh spinner on
                // every reply, including the arg1 -1 case.
                initApi();
            }
        });
        // Location starts last, once `mTvPositioning` is bound and the lists exist; results arrive
        // in `mLocationListener`.
        initLocation();
    }

    private void initLocation() {
        mLocationClient = new AMapLocationClient(getContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setMockEnable(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // Each start yields at most one handled result, because the listener calls `stopLocation`.
        mLocationClient.startLocation();//启动定位
    }
    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the banner lists while the new request is in flight; the handler clears and
        // refills them again on success.
        imgs.clear();
        ids.clear();
        initApi();
    }

    private void initApi() {
        //首页数据
        mApi.getHome(31);
    }

    /**
     * The banner holds `imgs` itself, so it must already be filled in `bannerList` order; with a
     * 10000 ms delay each slide shows for 10 seconds.
     */
    private void initBanner(HomeDTO dataDTO) {
        //设置banner样式
        mBanner.setImageLoader(new GlideImageLoader())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setDelayTime(10000)
                .setImages(imgs)

                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Only banners with a non-null, non-empty jump type react to a tap.
                        if (ObjectUtils.isNotEmpty(dataDTO.getData().getBannerList().get(position).getJumpType())) {
                            // Maps the string types "1" to "4" onto 0 to 3; for example "4"
                            // becomes 3 and opens the detail page, while any other string stays -1
                            // and matches no case.
                            int jumpType = -1;
                            switch (dataDTO.getData().getBannerList().get(position).getJumpType()) {
                                case "1":
                                    jumpType = 0;
                                    break;
                                case "2":
                                    jumpType = 1;
                                    break;
                                case "3":
                                    jumpType = 2;
                                    break;
                                case "4":
                                    jumpType = 3;
                                    break;
                            }
                            switch (jumpType) {
                                case 0:
                                    break;
                                case 1:
                                    //网址跳转
                                    Intent urlIntent = new Intent(getActivity(), BannerWebActivity.class);
                                    // The banner's own URL is passed unchanged to the web screen.
                                    String url = dataDTO.getData().getBannerList().get(position).getUrl();
                                    urlIntent.putExtra("url", url);
                                    startActivity(urlIntent);
                                    break;
                                case 2:
                                    break;
                                case 3:
                                    //banner详情H5
                                    Intent detailIntent = new Intent(getActivity(), BannerWebActivity.class);
                                    // For a banner id of 7 this opens the base URL followed by
                                    // "html/banner-details.html?id=7".
                                    detailIntent.putExtra("url", Api.getBaseUrl(getActivity()) + "html/banner-details.html?id=" + dataDTO.getData().getBannerList().get(position).getId());
                                    startActivity(detailIntent);
                                    break;
                            }
                        }
                    }
                }).start();
    }


    private void initNotice() {
        // Rebuilt on every successful reply over that reply's notice list, with each row showing
        // the notice theme.
        mVerticalRollingTextView.setDataSetAdapter(new DataSetAdapter<HomeDTO.DataBean.NoticeListBean>(mHomeDTO.getData().getNoticeList()) {
            @Override
            protected CharSequence text(final HomeDTO.DataBean.NoticeListBean data) {
                return data.getTheme();
            }
        });
        mVerticalRollingTextView.setItemCount(2);
        mVerticalRollingTextView.run();
        mVerticalRollingTextView.setOnItemClickListener(new VerticalRollingTextView.OnItemClickListener() {
            @Override
            public void onItemClick(VerticalRollingTextView rollingTextView, int position) {
                Intent intent = new Intent(getActivity(), NoticeWebActivity.class);
                // The click position indexes the current mHomeDTO. Only a newer successful response
                // replaces mHomeDTO, and it replaces this adapter too.
                intent.putExtra("id", mHomeDTO.getData().getNoticeList().get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * All three list setups work the same way and differ only in adapter and extras. Limit-time
     * sends type "1" with mallType "6", invite-standard sends "2" with "4", and consumer-card
     * sends "3" with "5".
     */
    private void initLitmitTimeRv() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平滚动
        mRvLimitTime.setLayoutManager(mLinearLayoutManager);
        mRvLimitTime.setHasFixedSize(true);
        // The adapter starts with no data; the handler later empties it with `setNewData(null)`
        // and appends the reply's list.
        mLimitTimeAdapter = new LimitTimeAdapter(null);
        mRvLimitTime.setAdapter(mLimitTimeAdapter);//设置适配器
        mLimitTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                intent.putExtra("type", "1");
                // The id is read from the adapter's own data at the tapped position, so it matches
                // the item on screen even after a refresh.
                intent.putExtra("id", mLimitTimeAdapter.getData().get(position).getId());
                intent.putExtra("mallType", "6");
                startActivity(intent);
            }
        });
    }

    private void initInviteStandardRv() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平滚动
        mRvInviteStandard.setLayoutManager(mLinearLayoutManager);
        mRvInviteStandard.setHasFixedSize(true);
        mInviteStandardAdapter = new InviteStandardAdapter(null);
        mRvInviteStandard.setAdapter(mInviteStandardAdapter);//设置适配器
        mInviteStandardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                intent.putExtra("type", "2");
                // Same pattern as the limit-time list, using the cash product list from the reply.
                intent.putExtra("id", mInviteStandardAdapter.getData().get(position).getId());
                intent.putExtra("mallType", "4");
                startActivity(intent);
            }
        });
    }

    private void initHomeConsumerCardRv() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平滚动
        mRvConsumerCard.setLayoutManager(mLinearLayoutManager);
        mRvConsumerCard.setHasFixedSize(true);
        mHomeConsumerAdapter = new HomeConsumerAdapter(null);
        mRvConsumerCard.setAdapter(mHomeConsumerAdapter);//设置适配器
        mHomeConsumerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                intent.putExtra("type", "3");
                // Same pattern again, over the consumption product list.
                intent.putExtra("id", mHomeConsumerAdapter.getData().get(position).getId());
                intent.putExtra("mallType", "5");
                startActivity(intent);
            }
        });
    }


    /**
     * Sets up two child pages that share one auto-height pager, with tabs titled from `mTitle`.
     */
    private void initViewPager() {
        //添加Fragment
        mHomeLeaseRecFragment = new HomeLeaseRecFragment();
        mHomePointRecFragment = new HomePointRecFragment();

        mFragments.add(mHomeLeaseRecFragment);
        mFragments.add(mHomePointRecFragment);

        mTitle[0] = "ZU机商品推荐";
        mTitle[1] = "积分商品推荐";

        // A limit of 2 covers both pages, so swiping between them keeps each fragment alive
        // instead of recreating it.
        viewPager.setOffscreenPageLimit(2);
        // The child fragment manager ties the pages' lifetime to this fragment; `getCount` is
        // `mTitle.length`, which is 2.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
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
        // 切换页面后重新测量高度
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tabs take their labels from `getPageTitle`, so they show `mTitle[0]` and
        // `mTitle[1]`.
        mTabs.setupWithViewPager(viewPager);

        // 获取上个页面传递过来的序号
        int currItem = getActivity().getIntent().getIntExtra("select", 0);
        // 让viewpager跳转到指定序号的页面
        viewPager.setCurrentItem(currItem);
    }

    /**
     * Receives taps from the four views wired in `HomeFragment_ViewBinding`. The positioning text
     * re-runs location, and the search bar opens search with productType "1". The two "more" rows
     * open their full lists.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_positioning:
                //重新定位
                mLocationClient.startLocation();
                break;
            case R.id.ll_search:
                //搜索
                Intent intent = new Intent(getActivity(), SearchHistoryActivity.class);
                intent.putExtra("productType", "1");
                startActivity(intent);
                break;
            case R.id.ll_invite_standard:
                // 邀请达标商城更多
                Intent inviteMallIntent = new Intent(getActivity(), MallShopListActivity.class);
                // Type and productType are both "4", and keyword, classId and parentClassId are
                // sent as empty strings.
                inviteMallIntent.putExtra("type", "4");
                inviteMallIntent.putExtra("title", "邀请达标商城");
                inviteMallIntent.putExtra("productType", "4");
                inviteMallIntent.putExtra("keyword", "");
                inviteMallIntent.putExtra("classId","");
                inviteMallIntent.putExtra("parentClassId","");
                startActivity(inviteMallIntent);
                break;
            case R.id.ll_litmit_time:
                // 限时抢购更多
                startActivity(new Intent(getActivity(), LimitedtimegrabActivity.class));
                break;
        }
    }


    /**
     * Receives every Api reply for this screen; it runs on the looper of the thread that
     * constructed the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message with arg1 of -1 only ends the pull, before any parsing or UI update.
            if (msg.arg1 == -1) {
                // The refresh spinner is ended here too, so a failed request does not leave it
                // spinning.
                mSmartRefresh.finishRefresh();
                return;
            }
            switch (msg.what) {
                case 31:
                    // Parses the string form of `msg.obj` before anything else; `finishRefresh`
                    // follows so the spinner ends whatever the status.
                    HomeDTO homeDTO = mGson.fromJson(msg.obj.toString(), HomeDTO.class);
                    mSmartRefresh.finishRefresh();//结束下拉刷新
                    // Status "0" means success. Any other status only shows the server error, and
                    // the lists and mHomeDTO keep their previous contents.
                    if (homeDTO.getStatus().equals("0")) {
                        // Stored before `initNotice`, which reads the notice list from `mHomeDTO`.
                        mHomeDTO = homeDTO;
                        // Cleared and refilled in list order, so `imgs` index i is banner i: with
                        // three banners, a tap at position 2 reads `bannerList.get(2)`.
                        imgs.clear();
                        ids.clear();
                        initNotice();
                        // Emptying first and then appending means each list shows only the new
                        // reply's items, never the old ones plus the new.
                        mLimitTimeAdapter.setNewData(null);
                        mInviteStandardAdapter.setNewData(null);
                        mHomeConsumerAdapter.setNewData(null);

                        mLimitTimeAdapter.addData(mHomeDTO.getData().getCouponProductList());
                        mInviteStandardAdapter.addData(mHomeDTO.getData().getCashProductList());
                        mHomeConsumerAdapter.addData(mHomeDTO.getData().getConsumptionProductList());

                        for (int i = 0; i < mHomeDTO.getData().getBannerList().size(); i++) {
                            imgs.add(mHomeDTO.getData().getBannerList().get(i).getImgUrl());
                            ids.add(mHomeDTO.getData().getBannerList().get(i).getId());
                        }
                        // Runs after `imgs` is filled, and reconfigures and restarts the banner on
                        // every successful reply.
                        initBanner(mHomeDTO);
                    } else {
                        // Shows the server's error text.
                        ToastUtils.showShort(homeDTO.getError());
                    }


                    break;

            }
        }
    };


}
