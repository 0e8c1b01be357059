/*
 * Checks MainActivity's shell: the consent dialog, tab selection through MainEvent posts on the
 * default EventBus, the location request and how a fix is stored, clearing a login the backend
 * rejects, the local broadcast receiver, and exiting with the back key. The tests share state
 * through SPUtils keys such as agreement, integral_jump, token and islogin, which they clear or
 * set before calling start. The static helpers start and tab are package-visible.
 */
package com.renlerix.rentalmall.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SPUtils;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.app.MainApplication;
import com.renlerix.rentalmall.event.MainEvent;
import com.renlerix.rentalmall.view.cashmall.fragment.CashMallFragment;
import com.renlerix.rentalmall.view.home.fragment.HomeFragment;

import java.security.Permission;
import java.time.Duration;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/** The main screen's shell: tab jumps (A2), location (A3), forced re-login (A4), back to exit (A5), consent (A6). */
public class MainShellTest extends AppTest {

    /**
     * Runs MainActivity through setup, that is create, start, resume and visible. It returns the
     * controller so a test can later drive pause, resume, stop and destroy.
     */
    static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    }

    /**
     * Returns the first fragment the activity's fragment manager currently holds that is an
     * instance of type. If none is attached, the test fails with an AssertionError naming the
     * type.
     */
    static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void consentShowsUntilAgreedItsLinksOpenTheAgreementsAndCancelClosesTheApp() throws Exception {
        // With the flag removed, the next start shows the consent dialog.
        SPUtils.getInstance().remove("agreement");
        MainActivity main = start().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tv_ys).performClick();
        Intent privacy = app().getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(page(privacy.getDataString()).contains("隐私政策"));
        consent.findViewById(R.id.tv_fw).performClick();
        assertTrue(page(app().getNextStartedActivity().getDataString()).contains("用户注册协议"));
        consent.findViewById(R.id.tv_agree).performClick();
        assertFalse(consent.isShowing());
        assertFalse(main.isFinishing());
        assertEquals("1", SPUtils.getInstance().getString("agreement"));

        // A second start after agreeing must not show a new dialog, so the latest dialog is still
        // the first one.
        start();
        assertSame("agreed once, not asked again", consent, ShadowDialog.getLatestDialog());

        SPUtils.getInstance().remove("agreement");
        MainActivity again = start().get();
        // Cancel finishes the activity itself, not only the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void mainEventsSelectTabsAndTheStoredJumpBringsThePointsMallBackOnResume() {
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        ViewPager tabs = main.getNavigationBar().getmViewPager();
        // The event values are not pager positions: "2" selects item 2, "3" selects item 1, and
        // "1" only stores integral_jump for the next resume.
        EventBus.getDefault().post(new MainEvent("2"));
        assertEquals(2, tabs.getCurrentItem());
        EventBus.getDefault().post(new MainEvent("3"));
        assertEquals(1, tabs.getCurrentItem());
        EventBus.getDefault().post(new MainEvent("1"));
        assertEquals("1", SPUtils.getInstance().getString("integral_jump"));

        ViewPager mall = tab(main, CashMallFragment.class).getView().findViewById(R.id.view_pager);
        // The cash mall's pager needs more than one page before item 1 can be selected.
        waitFor("the cash mall's classes", () -> mall.getAdapter().getCount() > 1);
        mall.setCurrentItem(1);
        // With integral_jump stored, the pause and resume below move the main pager from item 0 to
        // item 1 and send the cash mall's pager back to page 0.
        tabs.setCurrentItem(0);
        controller.pause().resume();
        assertEquals(1, tabs.getCurrentItem());
        assertEquals("CashMainEvent brings the points mall up", 0, mall.getCurrentItem());
        assertEquals("积分商城", mall.getAdapter().getPageTitle(0));
    }

    @Test
    public void locationIsAskedForAndItsFixIsStoredAndTheHomePageShowsTheCity() {
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        // At setup, fine location is the first permission requested, and no location client exists
        // until it is granted.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(main.mLocationClient);
        app().grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The grant only takes effect on a later resume, so the activity is paused and resumed.
        controller.pause().resume();
        assertNotNull("granted: the location client starts", main.mLocationClient);

        AMapLocation fix = new AMapLocation("lbs");
        // The fix carries error code 0. The assertions expect the main listener to store latitude
        // and longitude as floats in SPUtils and as doubles in MainApplication's fields.
        fix.setErrorCode(0);
        fix.setLatitude(30.060169);
        fix.setLongitude(121.158731);
        fix.setCity("宁波市");
        fix.setDistrict("慈溪市");
        main.mLocationListener.onLocationChanged(fix);
        // The delta is 0, so the stored value must be exactly the float rounding of the double.
        assertEquals(30.060169f, SPUtils.getInstance().getFloat("lat"), 0);
        assertEquals(121.158731f, SPUtils.getInstance().getFloat("lon"), 0);
        assertEquals("宁波市", SPUtils.getInstance().getString("localCity"));
        assertEquals(30.060169, (double) ReflectionHelpers.getField(MainApplication.getInstance(), "lat"), 0);
        assertEquals(121.158731, (double) ReflectionHelpers.getField(MainApplication.getInstance(), "lon"), 0);

        // The home page has a listener of its own, and feeding it the same fix must put the city
        // name on screen.
        tab(main, HomeFragment.class).mLocationListener.onLocationChanged(fix);
        assertNotNull(shown(root(main), "宁波市"));
    }

    @Test
    public void aTokenTheBackendNoLongerAcceptsClearsTheLoginAndAsksToLogInAgain() throws Exception {
        // This relies on the second login replacing the first token in the backend. Writing the
        // old token back leaves the device holding one the backend no longer accepts.
        logIn("13800138000", "abc123");
        String stale = SPUtils.getInstance().getString("token");
        logIn("13800138000", "abc123");
        SPUtils.getInstance().put("token", stale);
        start();
        // Starting the main screen with that token must clear islogin, token and user_id and show
        // the re-login toast.
        waitFor("the login cleared", () -> !SPUtils.getInstance().getBoolean("islogin"));
        assertTrue(toasted("您的登录信息已失效，请重新登录！"));
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals("", SPUtils.getInstance().getString("user_id"));
    }

    @Test
    public void aClosedMainScreenNoLongerListensForTheRelogin() {
        ActivityController<MainActivity> closed = start();
        // Both the receiver and LocalBroadcastManager's receiver map are read by reflection. The
        // map is the live object, so the containsKey after destroy sees the unregistration.
        Object receiver = ReflectionHelpers.getField(closed.get(), "mainReceiver");
        Map<?, ?> receivers = ReflectionHelpers.getField(LocalBroadcastManager.getInstance(closed.get()), "mReceivers");
        assertTrue(receivers.containsKey(receiver));
        settle();
        closed.pause().stop().destroy();
        assertFalse(receivers.containsKey(receiver));
    }

    @Test
    public void backOnceToastsAndASecondPressInARowExits() {
        MainActivity main = start().get();
        // The clock moves 3 seconds ahead before the first press, which only toasts. The second
        // press comes 500 ms later and counts as a second press in a row.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        // The exit is expected to go through System.exit, which consults checkExit. Throwing there
        // turns the exit into an exception carrying the status. checkPermission allows everything
        // else, so installing the manager does not fail.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The manager is removed in finally, so the tests after this one run without it.
            System.setSecurityManager(null);
        }
        // Besides calling exit, the activity must be finishing.
        assertTrue(main.isFinishing());
    }
}
