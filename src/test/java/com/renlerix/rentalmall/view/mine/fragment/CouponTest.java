/*
 * Tests the coupon screen, whose first fragment carries status "1" and second status "2" in its
 * arguments. tab asserts that mapping before returning a page's view, so pages in another order
 * fail at once, and rows counts a tab's adapter items. The first test moves coupon 73 between tabs
 * in the backend and resumes the screen, checking each tab reloads without repeating rows. It then
 * taps usable coupons to check that the main screen switches its pager. The second test checks
 * that a refused pull ends, so that a later pull can reload.
 */
package com.renlerix.rentalmall.view.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.main.MainActivity;
import com.renlerix.rentalmall.view.mine.activity.CouponActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** My coupons (H3): the usable and unusable tabs, each listed once, and a tap goes shopping. */
public class CouponTest extends AppTest {

    private static View tab(CouponActivity coupons, int index) {
        Fragment page = coupons.getSupportFragmentManager().getFragments().get(index);
        // Index 0 must be the usable tab with status "1", and any other index must have status
        // "2".
        assertEquals(index == 0 ? "1" : "2", page.getArguments().getString("status"));
        return page.getView();
    }

    private static int rows(View tab) {
        return ((RecyclerView) tab.findViewById(R.id.rv_coupon)).getAdapter().getItemCount();
    }

    @Test
    public void usableAndUnusableCouponsAreListedOnceAndATapGoesToTheirMall() throws Exception {
        logIn("13800138000", "abc123");
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(MineTabTest.openMineTab(main), R.id.ll_coupon);
        // The intent is kept so the screen can be relaunched later, after it has finished.
        Intent intent = app().getNextStartedActivity();
        ActivityController<CouponActivity> controller = Robolectric.buildActivity(CouponActivity.class, intent).setup();
        CouponActivity coupons = controller.get();
        View usable = tab(coupons, 0);
        View unusable = tab(coupons, 1);
        // The fixture gives this user 3 usable coupons and 1 unusable one.
        waitFor("both tabs", () -> rows(usable) == 3 && rows(unusable) == 1);
        // Setting coupon 73 to status "2" moves it across, so the counts become 2 and 2; this also
        // shows a resume replaces each list rather than appending to it.
        for (Map<String, Object> coupon : backend.table("coupons")) {
            if (coupon.get("id").equals("73")) {
                coupon.put("status", "2");
            }
        }
        controller.pause().resume();
        waitFor("the reload", () -> rows(usable) == 2 && rows(unusable) == 2);
        assertNotNull(shown(row(usable, R.id.rv_coupon, 1), "首期租金优惠券"));
        assertNotNull(shown(row(usable, R.id.rv_coupon, 1), "去使用"));
        // Unusable rows show their state in tv_confirm_receipt, one used and one expired.
        assertEquals("已使用", text(row(unusable, R.id.rv_coupon, 0), R.id.tv_confirm_receipt));
        assertEquals("已过期", text(row(unusable, R.id.rv_coupon, 1), R.id.tv_confirm_receipt));

        // A tap closes the coupon screen and switches the main pager to the coupon's mall: index 2
        // for usable row 1 and, after relaunching, index 1 for row 0.
        click(row(usable, R.id.rv_coupon, 1), R.id.ll_content);
        assertTrue(coupons.isFinishing());
        assertEquals(2, main.getNavigationBar().getmViewPager().getCurrentItem());
        coupons = launch(CouponActivity.class, intent);
        View cash = tab(coupons, 0);
        waitFor("the usable tab", () -> rows(cash) == 2);
        click(row(cash, R.id.rv_coupon, 0), R.id.ll_content);
        assertEquals(1, main.getNavigationBar().getmViewPager().getCurrentItem());
    }

    @Test
    public void aRefusedPullEndsSoTheNextPullReloads() throws Exception {
        logIn("13800138000", "abc123");
        CouponActivity coupons = launch(CouponActivity.class, new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class));
        View usable = tab(coupons, 0);
        waitFor("the usable tab", () -> rows(usable) == 3);
        SmartRefreshLayout refresh = usable.findViewById(R.id.smart_refresh);
        backend.user("13800138000").put("tokenId", "elsewhere"); // the login lapses (used on another phone)
        refresh.autoRefresh();
        // The refused pull must still stop refreshing; otherwise the next autoRefresh could not
        // start a new load.
        waitFor("the refused pull to end", () -> !refresh.isRefreshing());
        logIn("13800138000", "abc123");
        refresh.autoRefresh();
        // After logging in again, the same pull reloads the 3 usable coupons and ends.
        waitFor("the reload", () -> rows(usable) == 3 && !refresh.isRefreshing());
    }
}
