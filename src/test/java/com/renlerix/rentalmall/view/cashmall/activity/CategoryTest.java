/*
 * Launches CategoryActivity under Robolectric with the extras of the rental mall's class screen,
 * then checks its tabs, per-class pages and banners and the screens they start. open() waits until
 * all seven tabs exist. classPage() finds a class page by its fragment's "index" argument and
 * returns null while that fragment has no view. The tests move the ViewPager away and back, cut
 * the backend off, or hold replies until the activity is destroyed. They check that the banner is
 * not doubled, that a failed banner doesn't hide sub-classes, and that late replies don't crash.
 */
package com.renlerix.rentalmall.view.cashmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.main.activity.BannerWebActivity;
import com.renlerix.rentalmall.view.main.activity.MallShopListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** All classes of the rental mall (C7), as its "更多" entry opens them: a tab per class, sub-classes under a banner. */
public class CategoryTest extends AppTest {

    private static CategoryActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                .putExtra("type", "3").putExtra("productType", "3").putExtra("mall_type", "2");
        CategoryActivity category = launch(CategoryActivity.class, intent);
        // The tabs are built from a backend reply, so they are polled for rather than read right
        // after launch.
        waitFor("a tab per rental class", () -> ((TabLayout) category.findViewById(R.id.tabs)).getTabCount() == 7);
        return category;
    }

    /** The shown page of the class with this index, or null while its view is gone. */
    private static View classPage(CategoryActivity category, String index) {
        for (Fragment fragment : category.getSupportFragmentManager().getFragments()) {
            // Fragments the manager still keeps but whose view is destroyed are skipped, so null
            // means the page is not built at the moment.
            if (fragment.getArguments() != null && index.equals(fragment.getArguments().getString("index")) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void aTabPerClassShowsItsSubClassesUnderTheBannerAndASubClassOpensItsList() throws Exception {
        CategoryActivity category = open();
        TabLayout tabs = category.findViewById(R.id.tabs);
        assertEquals("手机", tabs.getTabAt(0).getText().toString());
        waitFor("the sub-classes of 手机", () -> shown(root(category), "苹果手机") != null);
        View page = classPage(category, "11");
        assertNotNull(page);
        // The banner widget's first child is the ViewPager of its pictures; its adapter count is
        // the picture count.
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        assertEquals("the class banner's picture", 1, banner.getAdapter().getCount());

        clickBanner(page, 0);
        // The banner's url is fetched, and its page must contain 分类精选.
        String url = started(BannerWebActivity.class).getStringExtra("url");
        assertTrue(page(url).contains("分类精选"));

        // Clicking ll_content in row 1 of rv_category opens the product list with type 3, the
        // row's title and classId 111.
        clickRow(page, R.id.rv_category, 1, R.id.ll_content);
        Intent list = started(MallShopListActivity.class);
        assertEquals("3", list.getStringExtra("type"));
        assertEquals("苹果手机", list.getStringExtra("title"));
        assertEquals("111", list.getStringExtra("classId"));
    }

    @Test
    public void aClassShownAgainHasTheBackendsBannerPicturesOnly() throws Exception {
        CategoryActivity category = open();
        waitFor("the page of 手机", () -> classPage(category, "11") != null && classPage(category, "11").findViewById(R.id.banner) != null);
        ViewPager pager = category.findViewById(R.id.view_pager);
        // Jumping three tabs away lets the 手机 page go, and the next wait makes sure its view is
        // really destroyed before going back.
        pager.setCurrentItem(3, false);
        waitFor("the page of 手机 to be let go", () -> classPage(category, "11") == null);
        pager.setCurrentItem(0, false);
        waitFor("the page of 手机 again", () -> classPage(category, "11") != null && classPage(category, "11").findViewById(R.id.banner) != null);
        View page = classPage(category, "11");
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        // Still one picture after the page was rebuilt and its banner reloaded, so the reloaded
        // pictures replace the old ones instead of being appended.
        assertEquals("the class banner's picture, once", 1, banner.getAdapter().getCount());
        clickBanner(page, 0);
        assertTrue(page(started(BannerWebActivity.class).getStringExtra("url")).contains("分类精选"));
    }

    @Test
    public void aClassWhoseBannerFailedStillShowsItsSubClasses() {
        CategoryActivity category = open();
        waitFor("the sub-classes of 手机", () -> shown(root(category), "苹果手机") != null);
        ViewPager pager = category.findViewById(R.id.view_pager);
        // the pages' banner requests fail
        withBackendOutOfReach(() -> pager.setCurrentItem(3, false));
        // The 相机 page, index 14, is built while the backend is unreachable, yet it must still list
        // 微单.
        waitFor("the sub-classes of 相机", () -> classPage(category, "14") != null && shown(classPage(category, "14"), "微单") != null);
    }

    @Test
    public void aClassScreenClosedWhileItsPagesLoadTakesTheirRepliesWithoutCrashing() throws Exception {
        // Built through a controller rather than launch() so the test can drive pause, stop and
        // destroy itself.
        ActivityController<CategoryActivity> closed = Robolectric.buildActivity(CategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                        .putExtra("type", "3").putExtra("productType", "3").putExtra("mall_type", "2")).setup();
        // the pages' replies are held until the screen is gone
        withRequestsHeld(() -> {
            waitFor("the page of 手机", () -> classPage(closed.get(), "11") != null);
            // Destroyed inside the held block, so the held replies reach an activity that is
            // already gone; the test passes if nothing throws.
            closed.pause().stop().destroy();
        });
    }
}
