/*
 * Tests the flash-sale screen: its session tabs, the paged item list of each session, and detail
 * navigation. The expected tabs and selection depend on whether the clock is before noon, because
 * the seeded sessions split today at 12:00. The first test seeds extra items into the running
 * session, then checks paging, failed pulls, reloading after a lifecycle restart, the other
 * session's button state, and the detail intent. The second test holds a refresh reply until the
 * page's view is destroyed, then checks the page reloads when shown again.
 */
package com.renlerix.rentalmall.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.LocalTime;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The flash sale (C4): today's and tomorrow's sessions as tabs, their items paged. */
public class LimitedtimegrabTest extends AppTest {

    /**
     * The items RecyclerView inside one pager page.
     */
    private static RecyclerView items(View page) {
        return page.findViewById(R.id.rv_limit_sale);
    }

    /**
     * The view of the fragment the pager's adapter returns for a position; the tests treat null as
     * that page's view being gone.
     */
    private static View page(ViewPager pager, int position) {
        return ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void sessionsAreTabsWithTheirStateTheRunningOneSelectedAndItsItemsPaged() {
        // The running session is the 00:00 one before noon and the 12:00 one after, so row 0 or
        // row 1 is the template.
        boolean morning = LocalTime.now().isBefore(LocalTime.NOON);
        Map<String, Object> first = backend.table("limitedItems").get(morning ? 0 : 1);
        // 24 copies in the running session with ids 700 to 723, so that session needs a second
        // page.
        for (int i = 0; i < 24; i++) {
            backend.addCopy("limitedItems", first, "id", String.valueOf(700 + i), "productName", "抢购商品" + i);
        }
        // Counts every row in the running session, copies included, so it is at least 25.
        int running = (int) backend.table("limitedItems").stream().filter(i -> i.get("sessionId").equals(first.get("sessionId"))).count();

        ActivityController<LimitedtimegrabActivity> controller = Robolectric.buildActivity(LimitedtimegrabActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LimitedtimegrabActivity.class)).setup();
        LimitedtimegrabActivity grab = controller.get();
        TabLayout tabs = grab.findViewById(R.id.tabs);
        waitFor("the sessions", () -> tabs.getTabCount() == 3);
        // Before noon the 00:00 session is running and 12:00 has not started; after noon 00:00 has
        // ended and 12:00 is running. Tomorrow's tab is always "not started".
        assertEquals(morning ? "今日00:00\n抢购中" : "今日00:00\n已结束", tabs.getTabAt(0).getText().toString());
        assertEquals(morning ? "今日12:00\n未开始" : "今日12:00\n抢购中", tabs.getTabAt(1).getText().toString());
        assertEquals("明日10:00\n未开始", tabs.getTabAt(2).getText().toString());
        ViewPager pager = grab.findViewById(R.id.viewpager);
        int current = morning ? 0 : 1;
        // The running session's tab is selected when the screen opens.
        assertEquals(current, pager.getCurrentItem());

        View page = page(pager, current);
        waitFor("the first page of items", () -> items(page).getAdapter().getItemCount() == 20);
        assertEquals("马上抢", ((TextView) items(page).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_buy)).getText().toString());
        View progress = items(page).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.spv);
        int sold = Integer.parseInt((String) first.get("hasSold"));
        // The progress bar's total is hasSold plus amount and its current value is hasSold; for
        // example, hasSold "3" and amount "7" give a bar of 3 out of 10.
        assertEquals(sold + Integer.parseInt((String) first.get("amount")), (int) ReflectionHelpers.getField(progress, "mTotal"));
        assertEquals(sold, (int) ReflectionHelpers.getField(progress, "mCurrent"));
        SmartRefreshLayout refresh = page.findViewById(R.id.smart_refresh);
        refresh.autoLoadMore();
        // The second page brings the list to the full session count, since running is at least 25
        // and above one page of 20.
        waitFor("the last page", () -> items(page).getAdapter().getItemCount() == running);
        // A further load-more finds nothing, so it must end loading with the count unchanged.
        refresh.autoLoadMore();
        waitFor("the load to end", () -> !refresh.isLoading());
        assertEquals(running, items(page).getAdapter().getItemCount());
        // a pull whose request fails ends too
        withBackendOutOfReach(() -> {
            refresh.autoRefresh();
            waitFor("the failed pull to end", () -> !refresh.isRefreshing());
        });

        // Runs the activity through pause, stop, restart, start and resume; on return the list
        // shows page 1 again (20 items).
        controller.pause().stop().restart().start().resume();
        waitFor("the list after coming back", () -> page(pager, current) != null && items(page(pager, current)).getAdapter().getItemCount() == 20);
        // Drains pending main-thread work so that a late second append would show up in the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("not appended again", 20, items(page(pager, current)).getAdapter().getItemCount());

        // the other sessions: the ended or coming one of today, and tomorrow's
        int other = morning ? 1 : 0;
        pager.setCurrentItem(other);
        waitFor("the other session's items", () -> page(pager, other) != null && !((BaseQuickAdapter<?, ?>) items(page(pager, other)).getAdapter()).getData().isEmpty());
        // The buy button reflects that session's state instead of "马上抢".
        assertEquals(morning ? "未开始" : "已结束", ((TextView) items(page(pager, other)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_buy)).getText().toString());

        // Flash-sale detail is opened with type "1" and mallType "6".
        clickRow(page(pager, current), R.id.rv_limit_sale, 1, R.id.ll_content);
        Intent detail = started(ShopDetailActivity.class);
        assertEquals("1", detail.getStringExtra("type"));
        assertEquals("6", detail.getStringExtra("mallType"));
        assertFalse(detail.getStringExtra("id").isEmpty());
    }

    @Test
    public void aPageLeftWhileItsItemsLoadTakesTheirReplyWithoutCrashing() throws Exception {
        LimitedtimegrabActivity grab = launch(LimitedtimegrabActivity.class, new Intent(RuntimeEnvironment.getApplication(), LimitedtimegrabActivity.class));
        waitFor("the sessions", () -> ((TabLayout) grab.findViewById(R.id.tabs)).getTabCount() == 3);
        ViewPager pager = grab.findViewById(R.id.viewpager);
        // Switches without a smooth scroll, so the page change is immediate.
        pager.setCurrentItem(0, false);
        waitFor("the first session's items", () -> page(pager, 0) != null && items(page(pager, 0)).getAdapter().getItemCount() > 0);
        // Remembers how many items page 0 shows, to compare after the reload.
        int shown = items(page(pager, 0)).getAdapter().getItemCount();

        // the reply is held until the page's view is gone
        withRequestsHeld(() -> {
            ((SmartRefreshLayout) page(pager, 0).findViewById(R.id.smart_refresh)).autoRefresh();
            // Lets the refresh request go out before the page is left.
            shadowOf(Looper.getMainLooper()).idle();
            // Jumping to tab 2 destroys page 0's view, as the next assertion proves.
            pager.setCurrentItem(2, false);
            assertNull(page(pager, 0));
        });

        // Going back builds page 0 again, and it must load the same number of items.
        pager.setCurrentItem(0, false);
        waitFor("the first session's items again", () -> page(pager, 0) != null && items(page(pager, 0)).getAdapter().getItemCount() == shown);
    }
}
