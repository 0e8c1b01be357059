/*
 * Drives the rental tab of MainActivity under Robolectric against the test backend. Each test
 * launches the main screen, taps the tab labelled ZU机 and reads the recommended RecyclerView,
 * whose adapter data is a list of LeaseRecDTO rows. Taps on the banner, game cards, class grid and
 * hot list are checked with opened. opened takes the next started activity, so each tap needs
 * exactly one opened call, in the same order. Load-more and refresh go through the
 * SmartRefreshLayout that is the list's parent. The second test edits shared backend tables and
 * puts them back in finally.
 */
package com.renlerix.rentalmall.view.lease.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.LeaseRecDTO;
import com.renlerix.rentalmall.view.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The rental tab (F1): classes and 更多, banner, game cards, hot list, the recommended products paged; refresh. */
public class RentalMallTest extends AppTest {

    /**
     * Pops the next start Robolectric recorded and strips everything up to the last dot of the
     * short class name, so ".shop.ShopDetailActivity" becomes "ShopDetailActivity". It then joins
     * the named string extras with single spaces; a missing extra appends "null". For example,
     * extras id and title holding 2 and 游戏本专区 give "2 游戏本专区" once trim drops the trailing space.
     * If nothing was started, intent is null and the call throws NullPointerException.
     */
    private static String opened(String screen, String... extras) {
        Intent intent = app().getNextStartedActivity();
        assertEquals(screen, intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        StringBuilder values = new StringBuilder();
        for (String extra : extras) values.append(intent.getStringExtra(extra)).append(' ');
        return values.toString().trim();
    }

    /**
     * Reads the rows from the BaseQuickAdapter's data rather than from the child views, so rows
     * that are not laid out yet still count. The cast is unchecked because the adapter's item type
     * is erased.
     */
    @SuppressWarnings("unchecked")
    private static List<LeaseRecDTO.DataBean.ListBean> recommended(RecyclerView list) {
        return ((BaseQuickAdapter<LeaseRecDTO.DataBean.ListBean, ?>) list.getAdapter()).getData();
    }

    @Test
    public void rentalTabShowsItsPartsPagesTheRecommendedListToTheEndAndOpensWhatIsTapped() {
        // The assertions below expect the recommended list to fill a first page of 20 rows and
        // stop at 23, so the second page carries the last 3.
        backend.copy("leaseProducts", "502", 20);
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // performClick returns true only when the view has a click listener, so the assertion
        // fails if the label's parent is not the clickable tab.
        assertTrue(((View) shown(root(main), "ZU机").getParent()).performClick());
        RecyclerView list = main.findViewById(R.id.rv_lease_recommed);
        waitFor("the first page", () -> recommended(list).size() == 20);
        assertNotNull(shown(root(main), "手机"));
        assertEquals("新机速递", text(main, R.id.tv_game_one));
        assertEquals("信用免押租", text(main, R.id.tv_game_detail_two));
        assertEquals("iPhone 11", recommended(list).get(0).getProductName());
        // The banner's first child is taken as its ViewPager, and two pages are expected.
        ViewPager banner = (ViewPager) ((ViewGroup) list.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        clickBanner(list, 0);
        assertEquals("501", opened("ShopDetailActivity", "id"));
        click(list, R.id.rl_lease_game_two);
        assertEquals("2 游戏本专区", opened("NewGameWebActivity", "id", "title"));
        // Eight entries are expected here, and the last one, position 7, opens CategoryActivity
        // instead of a product list. In the second test a ninth class moves that entry to position
        // 8.
        RecyclerView classes = list.findViewById(R.id.rv_rental_mall_type);
        assertEquals(8, classes.getAdapter().getItemCount());
        clickRow(list, R.id.rv_rental_mall_type, 0, 0);
        assertEquals("手机 11", opened("MallShopListActivity", "title", "parentClassId"));
        clickRow(list, R.id.rv_rental_mall_type, 7, 0);
        assertEquals("3 3 2", opened("CategoryActivity", "type", "productType", "mall_type"));
        RecyclerView hot = list.findViewById(R.id.rv_rental_mall_hot);
        // The hot list shows 23 rows, the same total the recommended list reaches after paging.
        assertEquals(23, hot.getAdapter().getItemCount());
        clickRow(list, R.id.rv_rental_mall_hot, 2, 0);
        assertEquals("504", opened("ShopDetailActivity", "id"));

        // The cast requires the recommended list to sit directly inside the SmartRefreshLayout.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // autoLoadMore returns true when it starts a load. This first load takes the list from 20
        // to 23 rows.
        assertTrue(refresh.autoLoadMore());
        waitFor("the last page", () -> recommended(list).size() == 23);
        // A load-more past the last page has to end without adding rows, so the count stays at 23.
        assertTrue(refresh.autoLoadMore());
        waitFor("load-more to end", () -> !refresh.isLoading());
        assertEquals(23, recommended(list).size());
        // A refresh replaces the rows instead of appending to them: the list must fall back to the
        // 20 rows of the first page.
        assertTrue(refresh.autoRefresh());
        waitFor("the refreshed first page", () -> !refresh.isRefreshing() && recommended(list).size() == 20);
        // Row 2 of the refreshed list must open the detail with type 4, id 502 and mallType 3.
        clickRow(refresh, R.id.rv_lease_recommed, 2, 0);
        assertEquals("4 502 3", opened("ShopDetailActivity", "type", "id", "mallType"));
    }

    @Test
    public void oneGameCardAndEightClassesShowAsSentAndAPageThatFailedLoadsOnTheNextPull() {
        // Removing the second game card leaves one card, so the second card's layout must be GONE.
        // The removed record is put back in finally.
        Map<String, Object> game = backend.table("newGames").remove(1);
        // The added class gives the grid nine entries. The entry that opens CategoryActivity then
        // sits at position 8, after the new class at 7.
        Map<String, Object> eighth = backend.add("categories", record("categories", "17"));
        eighth.put("className", "耳机");
        // The table size is taken before the copies are added, so finally can cut the table back
        // to exactly this many rows.
        int products = backend.table("leaseProducts").size();
        backend.copy("leaseProducts", "502", 20);
        try {
            MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            assertTrue(((View) shown(root(main), "ZU机").getParent()).performClick());
            RecyclerView list = main.findViewById(R.id.rv_lease_recommed);
            waitFor("the first page", () -> recommended(list).size() == 20);
            assertEquals("新机速递", text(main, R.id.tv_game_one));
            assertEquals(View.GONE, list.findViewById(R.id.rl_lease_game_two).getVisibility());
            assertEquals(9, list.<RecyclerView>findViewById(R.id.rv_rental_mall_type).getAdapter().getItemCount());
            clickRow(list, R.id.rv_rental_mall_type, 7, 0);
            assertEquals("耳机 " + eighth.get("id"), opened("MallShopListActivity", "title", "parentClassId"));
            clickRow(list, R.id.rv_rental_mall_type, 8, 0);
            assertEquals("3 3 2", opened("CategoryActivity", "type", "productType", "mall_type"));

            SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
            // While the backend is out of reach, the load-more can only fail. The test requires
            // only that the loading state ends.
            withBackendOutOfReach(() -> {
                assertTrue(refresh.autoLoadMore());
                waitFor("the failed page to end loading", () -> !refresh.isLoading());
            });
            // The next pull must still load page 2 rather than skip it. The list then reaches 40
            // rows, or fewer when the hot list holds fewer products; with 23 on sale, for example,
            // it reaches 23.
            assertTrue(refresh.autoLoadMore());
            int onSale = list.<RecyclerView>findViewById(R.id.rv_rental_mall_hot).getAdapter().getItemCount();
            waitFor("page 2", () -> recommended(list).size() == Math.min(40, onSale));
        } finally {
            // Each table is restored here. The subList clear removes every product appended after
            // the recorded size, which includes the 20 copies.
            backend.addCopy("newGames", game);
            backend.table("categories").remove(eighth);
            backend.table("leaseProducts").subList(products, backend.table("leaseProducts").size()).clear();
        }
    }

    @Test
    public void aPullBeforeTheTabsReplyShowsEachProductOnce() throws Exception {
        // the replies are held until the user has pulled
        RecyclerView[] list = new RecyclerView[1];
        // buildActivity().setup() runs inside the held section, so the pull below starts while the
        // tab's first load is still unanswered. Both replies arrive after the lambda returns.
        withRequestsHeld(() -> {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
            assertTrue(((View) shown(root(main), "ZU机").getParent()).performClick());
            // The assignment inside the condition captures the list once the tab has inflated it.
            // A one-element array is used because a lambda cannot assign a local variable.
            waitFor("the rental tab", () -> (list[0] = main.findViewById(R.id.rv_lease_recommed)) != null);
            ((SmartRefreshLayout) list[0].getParent()).autoRefresh();
        });
        assertTrue(recommended(list[0]).size() > 0);
        // The number of distinct ids must equal the row count, which fails if the held first page
        // and the refreshed page were both appended.
        assertEquals(recommended(list[0]).size(), recommended(list[0]).stream().map(LeaseRecDTO.DataBean.ListBean::getId).distinct().count());
    }
}
