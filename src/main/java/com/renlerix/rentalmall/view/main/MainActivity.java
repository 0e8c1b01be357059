/*
 * Hosts the main five-tab screen and its start-up work. The five fragments are built in a fixed
 * order that lines up with the tab titles and icons. Tab switches come from an EventBus MainEvent,
 * from a start of activity with request code 99, and from the "integral_jump" preference, which is
 * read again on each resume. Once location permission is granted, an AMap client takes one fix and
 * stores the coordinates in SPUtils and MainApplication. Until the "agreement" preference is "1",
 * an agreement dialog that cannot be cancelled is shown. The EventBus subscription and the relogin
 * broadcast receiver are registered in initViews and released in onDestroy.
 */
package com.renlerix.rentalmall.view.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.app.MainApplication;
import com.renlerix.rentalmall.base.BaseActivity;
import com.renlerix.rentalmall.conpoment.utils.CommonUtils;
import com.renlerix.rentalmall.conpoment.utils.DataCleanUtils;
import com.renlerix.rentalmall.conpoment.utils.PermissionHelper;
import com.renlerix.rentalmall.event.CashMainEvent;
import com.renlerix.rentalmall.event.MainEvent;
import com.renlerix.rentalmall.receiver.MainReceiver;
import com.renlerix.rentalmall.view.cashmall.fragment.CashMallFragment;
import com.renlerix.rentalmall.view.consumercard.fragment.ConsumerCardFragment;
import com.renlerix.rentalmall.view.home.fragment.HomeFragment;
import com.renlerix.rentalmall.view.lease.fragment.RentalMallLazyFragment;
import com.renlerix.rentalmall.view.mine.fragment.MineFragment;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class MainActivity extends BaseActivity implements MainReceiver.MainReceiverCallBack {
    private static final String TAG = "MainActivity";

    /**
     * Filled by the generated MainActivity_ViewBinding from R.id.navigationBar, and set back to
     * null when that binding is unbound.
     */
    @BindView(R.id.navigationBar)
    EasyNavigationBar mNavigationBar;

    //底部文字
    private String[] tabText = {"首页", "M购", "ZU机", "YOU卡", "我的"};
    //未选中icon
    private int[] normalIcon = {R.mipmap.icon_home_normal,
            R.mipmap.icon_mall_normal, R.mipmap.icon_lease_normal, R.mipmap.icon_card_normal,
            R.mipmap.icon_mine_normal};
    //选中时icon
    private int[] selectIcon = {R.mipmap.icon_home_select,
            R.mipmap.icon_mall_select, R.mipmap.icon_lease_select, R.mipmap.icon_card_select,
            R.mipmap.icon_mine_select};

    /**
     * Each fragment's tab position comes from the order it is added to fragments in initViews:
     * home 0, cash mall 1, rental 2, consumer card 3, mine 4.
     */
    private HomeFragment mHomeFragment;
    private CashMallFragment mCashMallFragment;
    private RentalMallLazyFragment mRentalMallFragment;
    private ConsumerCardFragment mConsumerCardFragment;
    private MineFragment mMineFragment;


    /**
     * Registered through LocalBroadcastManager in initReceiver and unregistered in onDestroy, so
     * it only receives broadcasts sent inside this process.
     */
    private MainReceiver mainReceiver;
    private IntentFilter intentFilter;

    /**
     * Handed to the navigation bar in mainNavigation, so it must be fully filled before that call.
     */
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Applies the same status bar look that the tab handler uses for tab 0, because tab 0 is
        // the one first shown.
        ImmersionBar.with(this)
                .statusBarColor(R.color.main_color)
                .fitsSystemWindows(true)
                .init();
        // The order of the adds below is what the setCurrentItem(1) and setCurrentItem(2) calls
        // elsewhere in this class rely on, and it must match tabText, normalIcon and selectIcon.
        mHomeFragment = new HomeFragment();
        mCashMallFragment = new CashMallFragment();
        mRentalMallFragment = new RentalMallLazyFragment();
        mConsumerCardFragment = new ConsumerCardFragment();
        mMineFragment = new MineFragment();
        fragments.add(mHomeFragment);
        fragments.add(mCashMallFragment);
        fragments.add(mRentalMallFragment);
        fragments.add(mConsumerCardFragment);
        fragments.add(mMineFragment);

        // The location client is created only inside this callback, so mLocationClient and
        // mLocationOption stay null when permission is not granted.
        PermissionHelper.requestLocation(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                mLocationClient = new AMapLocationClient(MainActivity.this);
                mLocationClient.setLocationListener(mLocationListener);
                mLocationOption = new AMapLocationClientOption();
                // Battery_Saving mode is chosen, and setMockEnable(true) lets mock locations
                // through.
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
                mLocationOption.setMockEnable(true);
                mLocationClient.setLocationOption(mLocationOption);
                // Starts a single fix, because the listener calls stopLocation after its first
                // callback.
                mLocationClient.startLocation();
            }
        });

        // Must run after the fragments list above is filled, because the builder takes that list.
        mainNavigation();

        // Written as true on every call to initViews.
        SPUtils.getInstance().put("openstart", true);
        initReceiver();
        EventBus.getDefault().register(this);
        // When the key is absent, SPUtils returns an empty string, which is not "1", so the dialog
        // appears on each launch until the user agrees.
        if (!SPUtils.getInstance().getString("agreement").equals("1")) {
            initPopwindow();
        }
    }

    /**
     * Builds a consent dialog that cannot be dismissed by back or by an outside touch. The user
     * can only agree, which saves the flag, or cancel, which closes the activity.
     */
    private void initPopwindow() {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_xieyi_yinsi_style, null);
        TextView title = view.findViewById(R.id.tv_title);
        TextView content = view.findViewById(R.id.tv_content);
        TextView cancle = view.findViewById(R.id.tv_cancle);
        TextView confirm = view.findViewById(R.id.tv_agree);
        TextView tv_fw = view.findViewById(R.id.tv_fw);
        TextView tv_ys = view.findViewById(R.id.tv_ys);

        Dialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The agreement flag is not saved here, so the dialog comes back on the next
               // launch.
               finish();
            }
        });
        tv_ys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens agreement page id 35, built on Api.getBaseUrl, in whatever app handles
                // ACTION_VIEW for that URI.
                Uri uri = Uri.parse(Api.getBaseUrl(MainActivity.this) + "html/agreement-details.html?id=35");
                Intent intent= new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        tv_fw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the link above, but for agreement page id 36.
                Uri uri = Uri.parse(Api.getBaseUrl(MainActivity.this) + "html/agreement-details.html?id=36");
                Intent intent= new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving "1" is what makes the check in initViews skip this dialog from now on.
                SPUtils.getInstance().put("agreement","1");
                dialog.dismiss();
            }
        });
        // The window exists only after show(), so the size and background are changed here rather
        // than on the builder. The size is set in raw pixels, and the default window background is
        // replaced with a transparent one.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = 1200;
        params.height = 1200;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Only "action_user_relogin" is in the filter, so that is the only action onNewReceived can
     * get from this receiver.
     */
    private void initReceiver() {
        mainReceiver = new MainReceiver(this);
        intentFilter = new IntentFilter();
        intentFilter.addAction("action_user_relogin");
        LocalBroadcastManager.getInstance(this).registerReceiver(mainReceiver, intentFilter);
    }


    /**
     * 底部导航栏初始设置
     */

    public void mainNavigation() {
        // anim(null) turns off the tab animation and canScroll(false) turns off swiping, so tabs
        // change only through taps or through setCurrentItem calls on getmViewPager().
        mNavigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .anim(null)
                .normalTextColor(Color.parseColor("#000000"))
                .selectTextColor(Color.parseColor("#7dc3c3"))
                .addLayoutBottom(0)
                .addAlignBottom(true)
                .addAsFragment(false)
                .fragmentManager(getSupportFragmentManager())
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                        // Every tap re-applies the status bar. Only position 2, the rental tab,
                        // switches to dark status bar text; the other four use light text.
                        switch (position) {
                            case 0:
                                ImmersionBar.with(MainActivity.this)
                                        .statusBarDarkFont(false)
                                        .statusBarColor(R.color.main_color)
                                        .fitsSystemWindows(true)
                                        .init();
                                break;
                            case 1:
                                ImmersionBar.with(MainActivity.this)
                                        .statusBarDarkFont(false)
                                        .statusBarColor(R.color.main_color)
                                        .fitsSystemWindows(true)
                                        .init();
                                break;
                            case 2:
                                ImmersionBar.with(MainActivity.this)
                                        .statusBarDarkFont(true)
                                        .statusBarColor(R.color.main_color)
                                        .fitsSystemWindows(true)
                                        .init();
                                break;
                            case 3:
                                ImmersionBar.with(MainActivity.this)
                                        .statusBarDarkFont(false)
                                        .statusBarColor(R.color.main_color)
                                        .fitsSystemWindows(true)
                                        .init();
                                break;
                            case 4:
                                ImmersionBar.with(MainActivity.this)
                                        .statusBarDarkFont(false)
                                        .statusBarColor(R.color.main_color)
                                        .fitsSystemWindows(true)
                                        .init();
                                break;
                        }


                        return false;
                    }
                })
                .canScroll(false)
                .build();


    }


    /**
     * Public so that other code can reach the bar's view pager, as startActivityForResult does.
     */
    public EasyNavigationBar getNavigationBar() {
        return mNavigationBar;
    }

    // requestCode 为 99 时切换到第二个 tab
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The tab switch happens as soon as the activity is launched, not when its result comes
        // back. Index 1 is the cash mall fragment.
        super.startActivityForResult(intent, requestCode);
        if (requestCode == 99) {
            getNavigationBar().getmViewPager().setCurrentItem(1);
        }
    }

    @Override
    public void onBackPressed() {
        // The toast shows on every press. finish() followed by System.exit(0) runs only when
        // CommonUtils.isSlowDoubleClick() returns true, and the exit ends the whole process.
        ToastUtils.showShort("再按一次退出程序");
        if (CommonUtils.isSlowDoubleClick()) {
            finish();
            System.exit(0);
        }

    }


    @Override
    public void onNewReceived(String action, Intent intent) {
        // Clears the stored data and shows a toast. It does not switch tabs or open any screen.
        if (action.equals("action_user_relogin")) {
            //用户重新登录
            DataCleanUtils.cleanData();
            ToastUtils.showShort("您的登录信息已失效，请重新登录！");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        // Statuses "1" and "3" both select tab 1 and status "2" selects tab 2. The status is saved
        // to "integral_jump" so that onResume applies the same switch again. Any other status is
        // ignored and leaves the preference as it was.
        if (event.getStatus().equals("1")) {
            SPUtils.getInstance().put("integral_jump", event.getStatus());
            mNavigationBar.getmViewPager().setCurrentItem(1);
        } else if (event.getStatus().equals("2")) {
            SPUtils.getInstance().put("integral_jump", event.getStatus());
            mNavigationBar.getmViewPager().setCurrentItem(2);
        } else if (event.getStatus().equals("3")) {
            SPUtils.getInstance().put("integral_jump", event.getStatus());
            mNavigationBar.getmViewPager().setCurrentItem(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preference is not cleared in this class, so each later resume repeats the switch.
        // Only "1" also posts CashMainEvent("1"). For example, after a MainEvent with "2", each
        // return to this screen selects the rental tab.
        if (SPUtils.getInstance().getString("integral_jump").equals("1")) {
            mNavigationBar.getmViewPager().setCurrentItem(1);
            EventBus.getDefault().post(new CashMainEvent("1"));
        } else if (SPUtils.getInstance().getString("integral_jump").equals("2")) {
            mNavigationBar.getmViewPager().setCurrentItem(2);
        } else if (SPUtils.getInstance().getString("integral_jump").equals("3")) {
            mNavigationBar.getmViewPager().setCurrentItem(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registrations done in initViews. Without this, EventBus and
        // LocalBroadcastManager would keep referencing the destroyed activity.
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mainReceiver);
    }


    /**
     * Both this field and localCity get the district, not the city.
     */
    String currentCity;//当前定位的区县
    String lngAndLat;//经纬度
    /**
     * Holds the latest callback result, even one with a non-zero error code.
     */
    AMapLocation aMapLocation = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * As a field initializer this exists before initViews runs, so it is ready when the permission
     * callback passes it to setLocationListener.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override

        /**
         * 当定位更新时会调用该接口，传递定位结果。
         * AMapLocation对象，该对象不为空时，存储定位信息，该对象为空时，说明本次定位返回的结果特别严重，不能使用，请查看errorInfo，使用errorCode定位错误信息。
         **/
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                MainActivity.this.aMapLocation = aMapLocation;
                // 定位成功回调信息，设置相关消息
                if (aMapLocation.getErrorCode() == 0) {

                    double locationType = aMapLocation.getLocationType();//定位类型
                    lngAndLat = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
                    localCity = aMapLocation.getDistrict();
                    // Stored in SPUtils as floats, which lose precision; MainApplication keeps the
                    // full doubles.
                    SPUtils.getInstance().put("lat", (float) aMapLocation.getLatitude());
                    SPUtils.getInstance().put("lon", (float) aMapLocation.getLongitude());
                    // The "localCity" key stores the city, while the localCity field holds the
                    // district.
                    SPUtils.getInstance().put("localCity", aMapLocation.getCity());
                    MainApplication.getInstance().setLat(aMapLocation.getLatitude());
                    MainApplication.getInstance().setLon(aMapLocation.getLongitude());
                    currentCity = aMapLocation.getDistrict();
                    Log.e("currentCity", aMapLocation.getCity());
                    Log.e("Amap==经度：纬度", "locationType:" + locationType + ",lngAndLat:" + lngAndLat);
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());

                }
                // Runs after both success and failure, so each start of the client yields at most
                // one callback that is handled.
                mLocationClient.stopLocation();

                // The fallback coordinate goes into lngAndLat only. SPUtils and MainApplication
                // are not given a value when no fix succeeds.
                if (StringUtils.isEmpty(lngAndLat)) {
                    lngAndLat = "121.158731,30.060169";
                }

            }
        }
    };
    /**
     * Assigned only inside the permission callback in initViews.
     */
    public AMapLocationClientOption mLocationOption = null;
    String localCity;//定位的区县
    int WRITE_COARSE_LOCATION_REQUEST_CODE;
}
