/*
 * Drives the lease list screen with Robolectric against the backend held by AppTest. Each test
 * logs in, opens the screen and reads each tab's RecyclerView adapter data, which shows which
 * leases land in which tab, that a page holds 20 rows, that a lapsed login leaves the list
 * unchanged until a fresh login, and that a row click starts the lease detail. The helpers rows
 * and ids read adapter data rather than drawn views. label scrolls a row into view so that its
 * status TextView exists.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.MyLeaseListDTO;
import com.renlerix.rentalmall.view.main.MainActivity;
import com.renlerix.rentalmall.view.mine.fragment.MineLeaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My leases (F4): from the Mine tab, the running and the finished leases in two tabs, paged; a row opens the lease. */
public class LeaseListTest extends AppTest {

    /**
     * The cast is unchecked because getAdapter returns a plain Adapter. Only the raw
     * BaseQuickAdapter type is checked at runtime, so rows of another type would fail only when
     * ids reads them.
     */
    @SuppressWarnings("unchecked")
    private static List<MyLeaseListDTO.DataBean.ListBean> rows(RecyclerView list) {
        return ((BaseQuickAdapter<MyLeaseListDTO.DataBean.ListBean, ?>) list.getAdapter()).getData();
    }

    /**
     * Maps the rows to their ids in adapter order, so assertions can compare positions and
     * membership as plain strings.
     */
    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (MyLeaseListDTO.DataBean.ListBean row : rows(list)) ids.add(row.getId());
        return ids;
    }

    @Test
    public void leasesAreListedByStatusPagedAndARowOpensItsLease() throws Exception {
        logIn("13800138000", "abc123");
        // The running-tab counts below depend on what this seeding adds to the leaseOrders table:
        // 20 rows after the first load and 21 after the next.
        backend.copy("leaseOrders", "7008", 12);
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Taps the lease entry on the main screen; next then returns the LeaseListActivity that
        // this click started.
        click(root(main), R.id.ll_my_hire);
        LeaseListActivity screen = next(LeaseListActivity.class);
        List<RecyclerView> lists = new ArrayList<>();
        // Collects the list of each MineLeaseFragment in fragment-manager order. The first is
        // taken as the running tab and the second as the finished tab, so the test depends on the
        // activity adding them in that order.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineLeaseFragment) lists.add((RecyclerView) f.getView().findViewById(R.id.rv_mine_lease));
        }
        assertEquals(2, lists.size());
        RecyclerView running = lists.get(0);
        RecyclerView finished = lists.get(1);
        // 20 is one full page of running leases, which is why a later load-more finds one more.
        // The 3 finished leases fit in a single page.
        waitFor("both tabs", () -> rows(running).size() == 20 && rows(finished).size() == 3);
        // The finished rows are compared in exact order, so the tab's sort order is part of what
        // is tested.
        assertEquals("[7010, 7006, 7005]", ids(finished).toString());
        assertEquals("7012", ids(running).get(12));
        // Position 12 pins one row's place in the running order, while this membership check
        // covers the other leases without fixing their positions.
        assertTrue(ids(running).containsAll(Arrays.asList("7002", "7003", "7004", "7007", "7009", "7011")));

        // The list's parent is taken to be the SmartRefreshLayout that pages this tab.
        SmartRefreshLayout refresh = (SmartRefreshLayout) running.getParent();
        backend.user("13800138000").put("tokenId", "elsewhere"); // the login lapses (used on another phone)
        // autoLoadMore returns true when it starts a load. This load is sent with the now-stale
        // token and is refused.
        assertTrue(refresh.autoLoadMore());
        // The refused page must still end the loading state; the unchanged count of 20 then shows
        // that nothing was appended.
        waitFor("the refused page to end the pull", () -> !refresh.isLoading());
        assertEquals(20, rows(running).size());
        // A fresh login restores a valid token, so the retried page succeeds.
        logIn("13800138000", "abc123");
        assertTrue(refresh.autoLoadMore());
        waitFor("the last page", () -> rows(running).size() == 21);
        assertEquals("7001", ids(running).get(20));
        // Row 20 is the one lease the second page added; the click lands on its ll_main view.
        clickRow(refresh, R.id.rv_mine_lease, 20, R.id.ll_main);
        assertEquals("7001", next(MyLeaseActivity.class).getIntent().getStringExtra("id"));
    }

    /** The status label the running list shows on the row of this lease, scrolled to it. */
    private static String label(RecyclerView list, String id) {
        // The id must already be in the adapter data. For a missing id indexOf gives -1 and no
        // view holder would be found.
        int position = ids(list).indexOf(id);
        list.scrollToPosition(position);
        // An off-screen row has no view holder. Idling the main looper for 20 ms after the scroll
        // lets the RecyclerView lay the row out before the lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Reads what the adapter actually bound into tv_status, including an empty label.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void eachLeaseRowShowsItsOwnStatus() throws Exception {
        logIn("13800138000", "abc123");
        // Launches the lease list directly, not through the main screen's entry.
        LeaseListActivity screen = launch(LeaseListActivity.class, new Intent(RuntimeEnvironment.getApplication(), LeaseListActivity.class));
        RecyclerView running = null;
        // Keeps only the first MineLeaseFragment, which is the running tab by the fragment order
        // the other test relies on.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineLeaseFragment && running == null) running = f.getView().findViewById(R.id.rv_mine_lease);
        }
        // The lambda below needs an effectively final variable, and running is reassigned in the
        // loop.
        RecyclerView list = running;
        waitFor("the running leases", () -> !rows(list).isEmpty());
        assertEquals("已换货", label(list, "7007"));
        assertEquals("an unpaid order", "待付款", label(list, "7001"));
        // Lease 7011 must show an empty label, so any text left over from another row fails here.
        assertEquals("no label of another row", "", label(list, "7011"));
    }
}
