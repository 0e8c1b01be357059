/*
 * Tests the YOU-card tab's product list inside MainActivity, driving the real fragment against the
 * shared test backend and counting its product queries. Each test first opens the tab through
 * openTab, which proves nothing was fetched while the tab was hidden. The tests then check the
 * first load, load-more paging, pull-to-refresh, opening a product's detail, the login gate on the
 * card icon, and recovery after a failed page. Rows added to the shared "consumptionProducts"
 * table change what the fragment is served.
 */
package com.renlerix.rentalmall.view.consumercard.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.ConsumerCardQueryDTO;
import com.renlerix.rentalmall.view.consumercard.activity.MyCardListActivity;
import com.renlerix.rentalmall.view.main.MainActivity;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;
import com.renlerix.rentalmall.view.mine.activity.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The YOU-card tab (G1): products when the tab is first shown, paging, refresh, detail, my cards. */
public class ConsumerCardFragmentTest extends AppTest {

    /**
     * Backend path of the product query; backend.calls counts the requests made to it.
     */
    private static final String QUERY = "consumption/getConsumptionProductQuery";

    /** Opens the tab, after checking that nothing was loaded while it was hidden. */
    private static View openTab() {
        // The query count before launch, used to prove that launching MainActivity alone sends no
        // product query.
        int asked = backend.calls(QUERY);
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConsumerCardFragment).findFirst().get().getView();
        // While the tab is hidden, the list must still be empty.
        assertEquals(0, adapter(page).getData().size());
        assertEquals(asked, backend.calls(QUERY));
        // The tab is switched by clicking the parent of its "YOU卡" label; performClick returns
        // true only when a click listener handled it.
        assertEquals(true, ((View) shown(root(main), "YOU卡").getParent()).performClick());
        return page;
    }

    /**
     * The list's adapter, reached through the RecyclerView so tests read the loaded rows rather
     * than the rows on screen.
     */
    private static BaseQuickAdapter<?, ?> adapter(View page) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rv_consumer_card)).getAdapter();
    }

    /**
     * Casts the row to the product DTO, so it only works on this tab's list.
     */
    private static String name(View page, int position) {
        return ((ConsumerCardQueryDTO.DataBean.ListBean) adapter(page).getData().get(position)).getProductName();
    }

    @Test
    public void productsLoadOnFirstShowPageOnRefreshAndOpenTheDetail() {
        List<? extends Map<String, Object>> products = backend.table("consumptionProducts");
        // Adds 20 copies that alternate between the two seeded rows and are named 0 to 19, so the
        // assertions below expect 22 rows in all: 20 on page 1 and 2 on page 2.
        for (int i = 0; i < 20; i++) {
            Map<String, Object> more = new HashMap<>(products.get(i % 2));
            more.put("productName", "油卡套餐" + i);
            backend.add("consumptionProducts", more);
        }
        int asked = backend.calls(QUERY);
        View page = openTab();
        waitFor("page 1", () -> adapter(page).getData().size() == 20);
        // Showing the tab sends exactly one query.
        assertEquals(asked + 1, backend.calls(QUERY));
        assertNotNull(shown(page, (String) products.get(0).get("productName")));

        SmartRefreshLayout refresh = page.findViewById(R.id.smart_refresh);
        // Page 2 is appended, not replaced: 20 + 2 = 22, and the last copy ("油卡套餐19") ends up at
        // index 21.
        refresh.autoLoadMore();
        waitFor("page 2 appended", () -> adapter(page).getData().size() == 22);
        assertEquals("油卡套餐19", name(page, 21));
        // A third page has nothing left, so loading must still end and the count stays at 22.
        refresh.autoLoadMore();
        waitFor("the last page to end loading", () -> !refresh.isLoading());
        assertEquals(22, adapter(page).getData().size());

        // Renaming the served row in place shows that a refresh fetches again instead of reusing
        // cached rows.
        products.get(0).put("productName", "中石化油卡新套餐");
        refresh.autoRefresh();
        // A refresh replaces the list with page 1, so the size drops from 22 back to 20.
        waitFor("page 1 again", () -> !refresh.isRefreshing() && adapter(page).getData().size() == 20);
        assertEquals("中石化油卡新套餐", name(page, 0));

        // Row 1 is the second seeded product, so its id is the one the detail intent must carry.
        clickRow(page, R.id.rv_consumer_card, 1, R.id.ll_main);
        Intent detail = app().getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("type"));
        assertEquals(products.get(1).get("id"), detail.getStringExtra("id"));
        assertEquals("5", detail.getStringExtra("mallType"));
    }

    @Test
    public void cardIconOpensMyCardsOnlyAfterLogin() throws Exception {
        // Tapping the icon logged out goes to login; the same tap after logIn opens the card list.
        View page = openTab();
        click(page, R.id.iv_rightimg);
        assertEquals(LoginActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
        logIn("13800138000", "abc123");
        click(page, R.id.iv_rightimg);
        assertEquals(MyCardListActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPageThatFailedEndsLoadingAndLoadsOnTheNextPull() {
        List<? extends Map<String, Object>> products = backend.table("consumptionProducts");
        // Row count before seeding, so the finally block can cut the table back to its earlier
        // size.
        int seeded = products.size();
        for (int i = 0; i < 20; i++) {
            backend.add("consumptionProducts", products.get(0));
        }
        try {
            View page = openTab();
            waitFor("page 1", () -> adapter(page).getData().size() == 20);
            SmartRefreshLayout refresh = page.findViewById(R.id.smart_refresh);
            // The load-more fails while the backend is unreachable, and loading must still end
            // instead of hanging.
            withBackendOutOfReach(() -> {
                refresh.autoLoadMore();
                waitFor("the failed page to end loading", () -> !refresh.isLoading());
            });
            // The next pull asks for page 2 again; at most 20 more rows come, so the expected size
            // is capped at 40 or the table size.
            refresh.autoLoadMore();
            waitFor("page 2", () -> adapter(page).getData().size() == Math.min(40, products.size()));
        } finally {
            // Removes the added rows from the shared table so later tests see the seeded rows
            // only.
            products.subList(seeded, products.size()).clear();
        }
    }
}
