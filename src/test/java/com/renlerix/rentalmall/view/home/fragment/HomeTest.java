/*
 * Tests the home tab in MainActivity: the notices, banners and three product rows it loads, where
 * each of them leads, and its two recommendation tabs. openHome waits until the first notice's
 * theme is displayed, which the tests take as the page having loaded. Expected rows come from the
 * shared backend tables, and the flash-sale row depends on the time of day. One test points the
 * app at an unreachable base and at a local server that answers with an error status, then
 * restores the real backend. Navigation is checked through the intents the taps start and their
 * extras.
 */
package com.renlerix.rentalmall.view.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.home.activity.LimitedtimegrabActivity;
import com.renlerix.rentalmall.view.home.activity.SearchHistoryActivity;
import com.renlerix.rentalmall.view.main.MainActivity;
import com.renlerix.rentalmall.view.main.activity.BannerWebActivity;
import com.renlerix.rentalmall.view.main.activity.MallShopListActivity;
import com.renlerix.rentalmall.view.main.activity.NoticeWebActivity;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The home tab: its content (C1), where it leads (C2) and its recommendation tabs (C3). */
public class HomeTest extends AppTest {

    /**
     * The first notice's theme on screen is taken as the sign that the home data arrived.
     */
    private static View openHome() {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View home = root(main);
        String notice = (String) backend.table("notices").get(0).get("theme");
        waitFor("the home page", () -> shown(home, notice) != null);
        return home;
    }

    /** Today's running flash-sale items: the seed's sessions split the day at noon. */
    private static List<Map<String, Object>> runningFlashSale() {
        // Session "1" before noon, "2" after.
        String session = LocalTime.now().isBefore(LocalTime.NOON) ? "1" : "2";
        return backend.table("limitedItems").stream().filter(i -> session.equals(i.get("sessionId"))).collect(Collectors.toList());
    }

    private static String name(Map<String, Object> product) {
        return (String) product.get("productName");
    }

    /** The product names a list holds, in order (its rows may lie outside the small test screen). */
    private static List<String> names(View root, int list) {
        List<String> names = new ArrayList<>();
        // Reads the name through reflection, so it works for any row class with getProductName.
        for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(list)).getAdapter()).getData()) {
            names.add((String) ReflectionHelpers.callInstanceMethod(row, "getProductName"));
        }
        return names;
    }

    private static List<String> lines(View home) {
        // The texts of the rolling notice view's children, top line first.
        return texts(home, R.id.verticalRollingView);
    }

    private static void assertDetail(String type, String mallType, Object id) {
        // Takes the next started activity, which must be the product detail.
        Intent detail = started(ShopDetailActivity.class);
        assertEquals(type, detail.getStringExtra("type"));
        assertEquals(mallType, detail.getStringExtra("mallType"));
        assertEquals(id, detail.getStringExtra("id"));
    }

    @Test
    public void homeShowsNoticesBannersAndTheThreeRowsAndAPullReloadsThem() {
        View home = openHome();
        // The flash-sale row holds the running session's items in table order.
        assertEquals(runningFlashSale().stream().map(HomeTest::name).collect(Collectors.toList()), names(home, R.id.rv_limited_time));
        assertEquals(Arrays.asList("经典丝绒口红", "香薰加湿器"), names(home, R.id.rv_invite_standard));
        // The YOU-card row lists every consumption product.
        assertEquals(backend.table("consumptionProducts").stream().map(HomeTest::name).collect(Collectors.toList()),
                names(home, R.id.rv_consumer_card));
        // The banner widget's first child is its ViewPager; its page count must match the banners
        // with position "1".
        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(backend.table("banners").stream().filter(b -> "1".equals(b.get("position"))).count(),
                banners.getAdapter().getCount());

        // a third notice rolls in; the pull shows it
        backend.addCopy("notices", backend.table("notices").get(0), "id", "10", "theme", "会员日全场包邮");
        ((SmartRefreshLayout) home.findViewById(R.id.smart_refresh)).autoRefresh();
        // Each poll moves the main-thread clock on by 3 seconds so the rolling view can advance to
        // the next notice.
        waitFor("the new notice rolling in", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return lines(home).contains("会员日全场包邮");
        });
        // After rolling, the top line is the second notice instead of the first.
        assertEquals("rolled up by one", backend.table("notices").get(1).get("theme"), lines(home).get(0));
    }

    @Test
    public void aPullThatFailsOrIsRefusedEndsAndTheNoticesShownStillOpen() throws Exception {
        View home = openHome();
        SmartRefreshLayout pull = home.findViewById(R.id.smart_refresh);
        // Port 0 lets the system choose a free port for the local server.
        HttpServer busy = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        busy.createContext("/", exchange -> {
            // A reply with status "1" and an error message, sent with HTTP 200.
            byte[] reply = "{\"status\":\"1\",\"error\":\"系统繁忙\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        busy.start();
        try {
            // the backend out of reach, then refusing
            for (String base : new String[]{backend.baseUrl() + "gone/", "http://localhost:" + busy.getAddress().getPort() + "/"}) {
                // Points the app's requests at this base before the pull.
                System.setProperty("api.base.url", base);
                pull.autoRefresh();
                // Both pulls must end: the unreachable one and the refused one.
                waitFor("the pull to end", () -> !pull.isRefreshing());
            }
        } finally {
            // Restoring the base in finally keeps later tests on the real backend even if a wait
            // fails.
            System.setProperty("api.base.url", backend.baseUrl());
            busy.stop(0);
        }
        // The refusal's error text is shown as a toast.
        assertEquals("系统繁忙", toast());
        // The notices loaded earlier still respond: the second one opens with its own id.
        assertTrue(((ViewGroup) home.findViewById(R.id.verticalRollingView)).getChildAt(1).performClick());
        assertEquals(backend.table("notices").get(1).get("id"), started(NoticeWebActivity.class).getStringExtra("id"));
    }

    @Test
    public void bannersNoticesRowsAndEntriesOpenTheirScreens() throws Exception {
        View home = openHome();
        clickBanner(home, 0);
        String type4 = started(BannerWebActivity.class).getStringExtra("url");
        // The first banner opens its details page by id, and the page served there contains the
        // expected text.
        assertEquals(backend.baseUrl() + "html/banner-details.html?id=1", type4);
        assertTrue(page(type4).contains("新人专享"));
        clickBanner(home, 1);
        BannerWebActivity web = next(BannerWebActivity.class);
        // The second banner's content is checked through the URL its WebView last loaded.
        assertTrue(page(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl()).contains("邀请有礼"));

        String notice = (String) backend.table("notices").get(1).get("theme");
        assertTrue(((ViewGroup) home.findViewById(R.id.verticalRollingView)).getChildAt(1).performClick());
        NoticeWebActivity noticePage = next(NoticeWebActivity.class);
        assertEquals(backend.table("notices").get(1).get("id"), noticePage.getIntent().getStringExtra("id"));
        // The notice page loads content containing that notice's theme.
        assertTrue(page(shadowOf((WebView) noticePage.findViewById(R.id.webview)).getLastLoadedUrl()).contains(notice));

        clickRow(home, R.id.rv_limited_time, 0, 0);
        // Flash-sale rows open the detail with type "1", mallType "6"; invite rows with "2", "4";
        // YOU-card rows with "3", "5".
        assertDetail("1", "6", runningFlashSale().get(0).get("id"));
        clickRow(home, R.id.rv_invite_standard, 1, 0);
        assertDetail("2", "4", "402");
        clickRow(home, R.id.rv_consumer_card, 1, 0);
        assertDetail("3", "5", "62");

        click(home, R.id.ll_search);
        // The search entry opens search with productType "1".
        assertEquals("1", started(SearchHistoryActivity.class).getStringExtra("productType"));
        click(home, R.id.ll_invite_standard);
        Intent invite = started(MallShopListActivity.class);
        // The invite entry opens a list of type "4" with its title.
        assertEquals("4", invite.getStringExtra("type"));
        assertEquals("邀请达标商城", invite.getStringExtra("title"));
        click(home, R.id.ll_litmit_time);
        started(LimitedtimegrabActivity.class);
    }

    @Test
    public void recommendationTabsListRentalAndPointsProductsAndOpenTheirDetail() {
        View home = openHome();
        // The view of the first recommendation tab's fragment.
        View rental = ((FragmentStatePagerAdapter) ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter()).getItem(0).getView();
        // the rental products the tab asks for (the "1" it sends goes to the isSell argument)
        waitFor("the rental recommendations", () -> names(rental, R.id.rv_home_recommend).size() == 3);
        assertEquals(Arrays.asList("iPhone 11", "华为平板 M6", "微单相机"), names(rental, R.id.rv_home_recommend));
        clickRow(rental, R.id.rv_home_recommend, 1, 0);
        // Rental recommendations open the detail with type "4" and mallType "3".
        assertDetail("4", "3", "502");

        ViewPager tabs = home.findViewById(R.id.view_pager);
        // The second tab holds points products.
        tabs.setCurrentItem(1);
        View points = ((FragmentStatePagerAdapter) tabs.getAdapter()).getItem(1).getView();
        waitFor("the points recommendations", () -> names(points, R.id.rv_home_recommend).equals(Arrays.asList("20000毫安充电宝", "晴雨两用折叠伞")));
        clickRow(points, R.id.rv_home_recommend, 1, 0);
        // Points products open the detail with type "5" and mallType "2".
        assertDetail("5", "2", "202");
    }
}
