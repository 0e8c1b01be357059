/*
 * Opens MainActivity as a logged-in member, switches to the M购 tab, and checks the points mall
 * child page of CashMallFragment against the backend's data. openPointsMall logs in and builds the
 * activity through a controller kept in a field, so tests can later pause and resume it. It then
 * clicks the tab and waits until the IntegralChildFragment has a view with products. Helpers read
 * the product and banner picture counts from the adapters. Two tests add 25 copied products to
 * exercise paging and remove them in finally, so the shared table is restored even when an
 * assertion fails.
 */
package com.renlerix.rentalmall.view.cashmall.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.home.activity.SearchHistoryActivity;
import com.renlerix.rentalmall.view.main.MainActivity;
import com.renlerix.rentalmall.view.main.activity.MallShopListActivity;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;
import com.renlerix.rentalmall.view.mine.activity.LoginActivity;
import com.renlerix.rentalmall.view.mine.activity.MyIntegralActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The M购 tab's points mall (C8): the user's points, classes, banner, products, search and the points detail. */
public class CashMallTest extends AppTest {

    /**
     * Set by openPointsMall or by the held-request test, and used afterwards to drive lifecycle
     * steps.
     */
    private ActivityController<MainActivity> controller;

    /** Opens the M购 tab as a logged-in member and returns the points mall page once filled. */
    private View openPointsMall() throws Exception {
        logIn("13800138000", "abc123");
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = controller.get();
        // The click goes to the parent of the M购 label, the clickable tab view, and performClick
        // must report it was handled.
        assertTrue(((View) shown(root(main), "M购").getParent()).performClick());
        View[] page = new View[1];
        // The one-element array lets the lambda pass the found page out of waitFor.
        waitFor("the points products", () -> (page[0] = pointsMall(main)) != null && products(page[0]) > 0);
        return page[0];
    }

    private static Fragment cashMall(MainActivity main) {
        for (Fragment cash : main.getSupportFragmentManager().getFragments()) {
            if (cash instanceof CashMallFragment) {
                return cash;
            }
        }
        return null;
    }

    private static View pointsMall(MainActivity main) {
        // Expects a CashMallFragment to be attached, since its result is used without a null
        // check; the points mall is found among its child fragments.
        for (Fragment page : cashMall(main).getChildFragmentManager().getFragments()) {
            if (page instanceof IntegralChildFragment) {
                return page.getView();
            }
        }
        return null;
    }

    private static int products(View page) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rv_integral_recommed)).getAdapter()).getData().size();
    }

    private static int bannerPictures(View page) {
        return ((ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount();
    }

    @Test
    public void pointsMallShowsTheMembersPointsClassesBannerAndProductsAndLeadsOn() throws Exception {
        View page = openPointsMall();
        // The points shown must equal the integral value the backend holds for the member.
        assertEquals(backend.user("13800138000").get("integral"), ((TextView) page.findViewById(R.id.tv_distrbution_money)).getText().toString());
        assertNotNull(shown(page, "数码兑换"));
        assertNotNull(shown(page, "生活兑换"));
        assertEquals(2, products(page));
        assertEquals(1, bannerPictures(page));

        clickBanner(page, 0);
        Intent detail = started(ShopDetailActivity.class);
        // The banner picture opens a product detail with type 5 and id 201.
        assertEquals("5", detail.getStringExtra("type"));
        assertEquals("201", detail.getStringExtra("id"));
        // Row 2 of rv_integral_recommed opens product 203.
        clickRow(page, R.id.rv_integral_recommed, 2, 0);
        assertEquals("203", started(ShopDetailActivity.class).getStringExtra("id"));
        // Row 0 of the points classes opens a type 2 product list for parent class 31.
        clickRow(page, R.id.rv_integral_type, 0, R.id.ll_content);
        Intent list = started(MallShopListActivity.class);
        assertEquals("2", list.getStringExtra("type"));
        assertEquals("31", list.getStringExtra("parentClassId"));
        click(page, R.id.ll_search);
        assertEquals("2", started(SearchHistoryActivity.class).getStringExtra("productType"));

        click(page, R.id.ll_integral_detail);
        started(MyIntegralActivity.class);
        // With islogin cleared, the same points-detail button leads to LoginActivity instead of
        // MyIntegralActivity, so the flag is read when the button is clicked.
        SPUtils.getInstance().put("islogin", false);
        click(page, R.id.ll_integral_detail);
        started(LoginActivity.class);
    }

    @Test
    public void pointsEarnedElsewhereShowOnReturnAndProductsPageToTheLast() throws Exception {
        for (int i = 0; i < 25; i++) {
            // Copies of product row 3 with ids 950 to 974 bring the points mall to 27 products: 20
            // on page 1 and 7 on page 2.
            backend.addCopy("products", backend.table("products").get(3), "id", String.valueOf(950 + i), "productName", "积分好礼" + i);
        }
        try {
            View page = openPointsMall();
            backend.user("13800138000").put("integral", "1500");
            // The integral is changed on the backend behind the app's back; pause and resume must
            // fetch it again.
            controller.pause().resume();
            TextView points = page.findViewById(R.id.tv_distrbution_money);
            waitFor("the new points", () -> points.getText().toString().equals("1500"));

            assertEquals(20, products(page));
            SmartRefreshLayout more = page.findViewById(R.id.smart_refresh);
            more.autoLoadMore();
            waitFor("the last page", () -> products(page) == 27);
            // A further load finds nothing more; it must still end its loading state, and the
            // count stays 27.
            more.autoLoadMore();
            waitFor("the end of the list", () -> !more.isLoading());
            assertEquals(27, products(page));
        } finally {
            backend.table("products").removeIf(p -> ((String) p.get("productName")).startsWith("积分好礼"));
        }
    }

    @Test
    public void aProductsPageThatFailedEndsLoadingAndLoadsOnTheNextPull() throws Exception {
        for (int i = 0; i < 25; i++) {
            backend.addCopy("products", backend.table("products").get(3), "id", String.valueOf(950 + i), "productName", "积分好礼" + i);
        }
        try {
            View page = openPointsMall();
            SmartRefreshLayout more = page.findViewById(R.id.smart_refresh);
            // The page 2 request fails here; loading must still end, and the 20 products already
            // shown must stay.
            withBackendOutOfReach(() -> {
                more.autoLoadMore();
                waitFor("the failed page to end loading", () -> !more.isLoading());
            });
            assertEquals(20, products(page));
            // After the failure the next pull asks for page 2 again rather than skipping ahead,
            // which gives 27.
            more.autoLoadMore();
            waitFor("page 2", () -> products(page) == 27);
        } finally {
            backend.table("products").removeIf(p -> ((String) p.get("productName")).startsWith("积分好礼"));
        }
    }

    @Test
    public void pointsMallShownAgainHasTheBackendsBannerPicturesOnly() throws Exception {
        openPointsMall();
        MainActivity main = controller.get();
        ViewPager pager = cashMall(main).getView().findViewById(R.id.view_pager);
        // Moving to index 2 lets the points mall go, and the next wait makes sure its view is
        // destroyed.
        pager.setCurrentItem(2, false);
        waitFor("the points mall to be let go", () -> pointsMall(main) == null);
        pager.setCurrentItem(0, false);
        View[] page = new View[1];
        waitFor("the points mall again", () -> (page[0] = pointsMall(main)) != null && products(page[0]) > 0);
        // One picture after the rebuild shows the reloaded banner replaced the old pictures.
        assertEquals("the banner's picture, once", 1, bannerPictures(page[0]));
        clickBanner(page[0], 0);
        assertEquals("201", started(ShopDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void aPullBeforeTheMallsReplyShowsItsProductsOnce() throws Exception {
        logIn("13800138000", "abc123");
        // the replies are held until the user has pulled
        View[] page = new View[1];
        // Both the first load and the pull are outstanding when the held replies are released.
        withRequestsHeld(() -> {
            controller = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
            MainActivity main = controller.get();
            assertTrue(((View) shown(root(main), "M购").getParent()).performClick());
            waitFor("the points mall page", () -> (page[0] = pointsMall(main)) != null);
            ((SmartRefreshLayout) page[0].findViewById(R.id.smart_refresh)).autoRefresh();
        });
        // Two products and not four, so the second reply replaced the list rather than being added
        // to it.
        assertEquals(2, products(page[0]));
    }
}
