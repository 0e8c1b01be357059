/*
 * Robolectric tests that drive the product detail screen through its intents and views, then check
 * the results against the backend tables and the pages it loads. A test logs in where it needs to
 * and opens a detail through open, which launches the activity with type, mallType and id extras
 * and waits until the title text is filled. It then clicks views and reads popups, toasts and
 * started activities. Banner counts come from the ViewPager inside the banner view, and web
 * content is checked by fetching, with page, the last URL each WebView loaded.
 */
package com.renlerix.rentalmall.view.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.request.Api;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.iwgang.countdownview.CountdownView;

/** The product detail (C9) in its six kinds with its parameter and purchase-notes popups, favourites from it (C10), share (C11) and customer service (C12). */
public class ShopDetailTest extends AppTest {

    /**
     * Returns only once the title is non-empty, so callers can read the price, banner and web
     * views without a wait of their own.
     */
    static ShopDetailActivity open(String type, String mallType, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class)
                .putExtra("type", type).putExtra("mallType", mallType).putExtra("id", id);
        ShopDetailActivity detail = launch(ShopDetailActivity.class, intent);
        waitFor("the detail of " + id, () -> !((TextView) detail.findViewById(R.id.tv_shop_title)).getText().toString().isEmpty());
        return detail;
    }

    private static int bannerPictures(ShopDetailActivity detail) {
        // Takes the banner view's first child to be its ViewPager; the adapter count is the number
        // of pictures, e.g. 1 for each of the six kinds and 2 for product 301.
        return ((ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount();
    }

    private static String text(ShopDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void eachKindLoadsItsDetailBannerAndWebDetail() throws Exception {
        logIn("13800138000", "abc123");
        // type, mallType, id, name, price as shown, shopping notes
        List<String[]> kinds = Arrays.asList(
                new String[] {"6", "1", "302", "智能运动手环", "¥149.00", "退换货政策"},
                new String[] {"5", "2", "202", "晴雨两用折叠伞", "兑换积分  300", "积分兑换须知"},
                new String[] {"1", "6", "603", "机械键盘", "¥169.00", "限时抢购规则"},
                new String[] {"2", "4", "402", "香薰加湿器", "¥19.90", "邀请达标规则"},
                new String[] {"4", "3", "502", "华为平板 M6", "¥129.00/月起", "押金说明"},
                new String[] {"3", "5", "62", "中石油600元油卡套餐", "¥560.00", "YOU卡服务协议"});
        for (String[] kind : kinds) {
            ShopDetailActivity detail = open(kind[0], kind[1], kind[2]);
            assertEquals(kind[3], text(detail, R.id.tv_shop_title));
            // The product name is the assertion message for the price, so a failure shows which
            // kind broke.
            assertEquals(kind[3], kind[4], text(detail, R.id.tv_now_price));
            assertEquals(1, bannerPictures(detail));
            String web = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl();
            // The WebView only records its URL, so page fetches that URL to check that the detail
            // HTML names the product.
            assertTrue(web, page(web).contains(kind[3]));
            click(root(detail), R.id.tv_shop_detail);
            // The parameter popup is the latest popup window; its URL must carry displayType=2 and
            // its page must name the product.
            String params = shadowOf((WebView) app().getLatestPopupWindow().getContentView().findViewById(R.id.webview)).getLastLoadedUrl();
            assertTrue(params, params.contains("displayType=2") && page(params).contains(kind[3]));
            click(root(detail), R.id.tv_buy_read);
            View notes = app().getLatestPopupWindow().getContentView();
            assertEquals("购物须知", ((TextView) notes.findViewById(R.id.tv_pop_title)).getText().toString());
            // The purchase-notes popup has the same title for every kind, while the heading of its
            // page changes per kind, e.g. 押金说明 for the kind with mallType 3.
            assertTrue(page(shadowOf((WebView) notes.findViewById(R.id.webview)).getLastLoadedUrl()).contains("<h3>" + kind[5] + "</h3>"));
        }
    }

    @Test
    public void aChosenSpecIsRecordedAndAReloadDoesNotDoubleTheBanner() throws Exception {
        logIn("13800138000", "abc123");
        ShopDetailActivity detail = open("6", "1", "301");
        // Product 301 starts with two banner pictures, and after the cart add reloads the detail
        // the count must still be 2, not 4.
        assertEquals(2, bannerPictures(detail));
        click(root(detail), R.id.btn_add_shopcart);
        // The add-to-cart sheet shows the price of the SKU it has chosen, and that SKU must be the
        // one saved in the cart row below.
        assertEquals("¥199.00", text(detail, R.id.sell_price2));
        click(root(detail), R.id.btn_sure);
        waitForToast("添加成功");
        // findFirst().get() throws if no cart row for product 301 was written, which fails the
        // test.
        Map<String, Object> row = backend.table("cart").stream().filter(r -> "301".equals(r.get("productId"))).findFirst().get();
        assertEquals("the SKU shown chosen", "801", row.get("skuId"));
        // The reload after adding must replace the banner pictures rather than append to them.
        waitFor("the reloaded detail", () -> bannerPictures(detail) == 2);
    }

    @Test
    public void theFlashSaleCountsDownAndTheInviteStandardChecksThePoints() throws Exception {
        logIn("13800138000", "abc123");
        ShopDetailActivity coming = open("1", "6", "604");
        assertEquals("距离活动开始仅剩", text(coming, R.id.tv_start_or_end));
        long remain = ((CountdownView) coming.findViewById(R.id.cv_seckill)).getRemainTime();
        // The countdown for product 604 must end between 10 and 34 hours from now (36,000,000 to
        // 122,400,000 ms), which covers a start at 10:00 the next day from any hour of the current
        // day.
        assertTrue("until tomorrow 10:00: " + remain, remain > 10 * 3600_000L && remain <= 34 * 3600_000L);

        // Product 401 needs no more points than the user's 120, so the not-enough row is hidden;
        // product 402 needs 200, so that row shows.
        ShopDetailActivity enough = open("2", "4", "401");
        assertEquals("当前拥有120邀请分", text(enough, R.id.tv_now_invite));
        assertEquals(View.GONE, enough.findViewById(R.id.ll_invite_not).getVisibility());
        ShopDetailActivity short_ = open("2", "4", "402");
        assertEquals("购买此商品需200邀请分", text(short_, R.id.tv_invite_stand_code));
        assertEquals(View.VISIBLE, short_.findViewById(R.id.ll_invite_not).getVisibility());
    }

    @Test
    public void aFavouriteIsAddedAndRemovedFromTheDetail() throws Exception {
        logIn("13800138000", "abc123");
        ShopDetailActivity detail = open("4", "3", "502");
        // A drawable on the icon means the favourite state has loaded, so the tap below toggles a
        // known state.
        waitFor("the favourite state", () -> ((android.widget.ImageView) detail.findViewById(R.id.iv_bottom_collection)).getDrawable() != null);
        click(root(detail), R.id.iv_bottom_collection);
        waitForToast("收藏成功");
        // The collections row is keyed by product id and by the mallType passed as its type, 3
        // here.
        assertTrue(backend.table("collections").stream().anyMatch(c -> "502".equals(c.get("productId")) && "3".equals(c.get("type"))));
        // Clears the recorded toasts so the earlier message cannot satisfy the checks after the
        // second tap.
        ShadowToast.reset();
        // The icon must switch to the selected drawable before the second tap, which then removes
        // the row.
        waitFor("the favourite shown", () -> shadowOf(((android.widget.ImageView) detail.findViewById(R.id.iv_bottom_collection)).getDrawable())
                .getCreatedFromResId() == R.drawable.icon_select_collection);
        click(root(detail), R.id.iv_bottom_collection);
        waitForToast("取消收藏成功");
        assertTrue(backend.table("collections").stream().noneMatch(c -> "502".equals(c.get("productId"))));
    }

    @Test
    public void aFavouriteTappedBeforeItsStateCameIsAdded() throws Exception {
        logIn("13800138000", "abc123");
        // A task that blocks on the latch is submitted to Api's static executor, so the detail's
        // requests are held back while it waits and the tap comes before the favourite state
        // arrives.
        CountDownLatch slow = new CountDownLatch(1);
        ((ExecutorService) ReflectionHelpers.getStaticField(Api.class, "EXECUTOR")).submit(() -> { slow.await(); return null; });
        // Built directly instead of through open, because open waits for the title and so for
        // requests that the latch is holding.
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShopDetailActivity.class).putExtra("type", "6").putExtra("mallType", "1").putExtra("id", "303")).setup().get();
        try {
            assertTrue(detail.findViewById(R.id.iv_bottom_collection).performClick());
        } finally {
            // Released in finally so that a failed click still frees the executor.
            slow.countDown();
        }
        waitForToast("收藏成功");
        // A tap made before the state arrived must still add a row, with type 1, the mallType
        // passed in.
        assertTrue(backend.table("collections").stream().anyMatch(c -> "303".equals(c.get("productId")) && "1".equals(c.get("type"))));
    }

    @Test
    public void eachTermOfAYouCardPackageReturnsItsShareOfTheCardTotal() throws Exception {
        // Adds product 69 as a copy of package 62 with marketPrice 700.00; this detail opens
        // without logging in.
        backend.addCopy("consumptionProducts", record("consumptionProducts", "62"), "id", "69", "marketPrice", "700.00");
        ShopDetailActivity detail = open("3", "5", "69");
        // The default term is 3 months at 200.00 each, and tapping the list's second child picks 6
        // months at 100.00. Both make 600.00, so each term splits the same total over its months,
        // and that total is not the 700.00 marketPrice.
        assertEquals("2.套餐分3个月返还，每期返200.00元", text(detail, R.id.tv_consumption_tip_two));
        ((ViewGroup) detail.findViewById(R.id.mcl_time)).getChildAt(1).performClick();
        assertEquals("2.套餐分6个月返还，每期返还100.00元", text(detail, R.id.tv_consumption_tip_two));
    }

    @Test
    public void shareCarriesTheInviteCodeAndChatOpensTheServicePage() throws Exception {
        logIn("13800138000", "abc123");
        ShopDetailActivity detail = open("4", "3", "501");
        // Cleared before sharing so that the null check below sees only toasts raised by the
        // share.
        ShadowToast.reset();
        click(root(detail), R.id.iv_share);
        ShareAction share = ShareAction.getLastOpened();
        // The shared link is the backend's register page, carrying the logged-in user's phone as
        // the invite code.
        assertEquals(backend.baseUrl() + "html/register.html?inviteCode=13800138000", share.getMedia().toUrl());
        assertEquals("iPhone 11只要299.00元/月！", share.getMedia().getTitle());
        // Only the two WeChat targets are offered, in this order.
        assertEquals(Arrays.asList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE), Arrays.asList(share.getDisplayList()));
        assertTrue(page(share.getMedia().toUrl()).contains("13800138000"));
        assertNull("no share was reported, so no result text", toast());

        click(root(detail), R.id.ll_chat);
        // The service page starts asynchronously, so the test waits until an activity is queued
        // before taking it with next.
        waitFor("the service page", () -> app().peekNextStartedActivity() != null);
        CustomerWebviewActivity chat = next(CustomerWebviewActivity.class);
        String url = shadowOf((WebView) chat.findViewById(R.id.webview)).getLastLoadedUrl();
        // serviceType=2 is checked as a prefix, so further query parameters may follow it.
        assertTrue(url, url.startsWith(backend.baseUrl() + "html/chat.html?serviceType=2"));
        assertTrue(page(url).contains("在线客服"));
    }
}
