/*
 * Drives the checkout screens against the test backend. A product detail screen opens
 * CashConfirmOrderActivity or IntegralConfirmOrderActivity, the address and coupon pickers are
 * opened for a result and their answers fed back, and submitting leads to PayActivity or, for
 * points, to a confirm popup. nextController and pick consume the next started activity, so each
 * call must follow the tap that started that screen. Orders are checked through lastOrder in the
 * backend's orders table, and points through backend.user.
 */
package com.renlerix.rentalmall.view.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.mine.activity.AddressManagerActivity;
import com.renlerix.rentalmall.view.mine.activity.PayActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** D3 cash, flash-sale and invite-standard orders, D4 points exchange, D5 choosing a coupon at checkout. */
public class ConfirmOrderTest extends AppTest {

    /** Adds an address of the logged-in user through the app's Api, as EditAddressActivity sends it. */
    private static void addAddress(String name, String mobile, String districtId, String detail) {
        reply(api -> api.getAddressAdd(14, districtId, detail, name, mobile, "0"));
    }

    /** The screen the app started last, under a controller. */
    public static <T extends Activity> ActivityController<T> nextController(Class<T> screen) {
        // The intent is used unchanged, so the new screen receives exactly the extras its caller
        // sent.
        Intent intent = app().getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Opens the screen the caller started for a result, lets choose act on it, and hands its result back. */
    public static <T extends Activity> void pick(ActivityController<?> caller, Class<T> screen, Consumer<T> choose) {
        // The caller is paused before the picker is launched and resumed only after the result has
        // been delivered, the same order as when one activity covers another.
        Intent request = app().getNextStartedActivity();
        assertEquals(screen.getName(), request.getComponent().getClassName());
        caller.pause();
        T picker = launch(screen, request);
        choose.accept(picker);
        // choose must make the picker finish; otherwise the picker would have no result to hand
        // back.
        assertTrue(picker.isFinishing());
        // receiveResult matches the request intent to the request code the caller used and calls
        // its onActivityResult with the picker's result code and intent.
        shadowOf(caller.get()).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        caller.resume();
    }

    /** Waits for the rows of a list screen's adapter and taps the clickable part of the row at position. */
    public static void tapRow(Activity screen, int listId, int rows, int position, int partId) {
        RecyclerView list = screen.findViewById(listId);
        // The condition requires exactly rows data items, so an expected count that differs from
        // what the list loads keeps it false.
        waitFor("the list", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == rows);
        click(row(list, position), partId);
    }

    /** Picks in the address book a confirm screen opened the user's newest address, the last row. */
    private static void pickNewestAddress(ActivityController<?> confirm, String userId) {
        // Counts the user's addresses in the backend and taps the last one, position addresses -
        // 1; a user with two addresses gets row 1.
        int addresses = (int) backend.table("addresses").stream().filter(a -> a.get("userId").equals(userId)).count();
        pick(confirm, AddressManagerActivity.class, book -> tapRow(book, R.id.rv_address, addresses, addresses - 1, R.id.ll_content));
    }

    /**
     * Keeps the last matching order in table order, so the newest order must be appended last.
     * Returns null when the user has no orders.
     */
    private static Map<String, Object> lastOrder(String userId) {
        Map<String, Object> last = null;
        for (Map<String, Object> order : backend.table("orders")) {
            if (order.get("userId").equals(userId)) last = order;
        }
        return last;
    }

    @Test
    public void buyNowOrdersForThePickedAddressWithTheChosenCouponAndOpensPay() throws Exception {
        logIn("13800138000", "abc123");
        addAddress("李四", "13900139000", "110101", "长安街1号");
        ShopDetailActivity detail = ShopDetailCartTest.openDetail("6", "1", "301");
        click(root(detail), R.id.btn_cash_buy);
        ShopDetailCartTest.tap(root(detail), "黑色");
        // One tap on plus raises the quantity from 1 to 2, the quantity the order's item is
        // checked for below.
        click(root(detail), R.id.tv_plus);
        click(root(detail), R.id.btn_sure);
        ActivityController<CashConfirmOrderActivity> confirm = nextController(CashConfirmOrderActivity.class);
        View screen = root(confirm.get());
        waitFor("the default address", () -> text(screen, R.id.tv_address_detail).equals("浙江省宁波市鄞州区天童南路100号"));
        waitFor("the coupon count", () -> text(screen, R.id.tv_coupon_name).equals("当前可用优惠券2张"));
        assertEquals("¥418.00", text(screen, R.id.tv_sum_price));

        click(screen, R.id.ll_choose_address);
        pickNewestAddress(confirm, "1001");
        click(screen, R.id.ll_coupon);
        pick(confirm, ChooseCouponActivity.class, coupons -> tapRow(coupons, R.id.rv_coupon, 2, 1, R.id.ll_content));
        assertEquals("李四     13900139000", text(screen, R.id.tv_name_or_phone));
        assertEquals("北京市东城区长安街1号", text(screen, R.id.tv_address_detail));
        assertEquals("满199.00减20.00", text(screen, R.id.tv_coupon_name));
        // The screen shows the total with one decimal, ¥418.00 minus the 20.00 coupon giving
        // ¥398.0, while the pay screen below receives the same amount as 398.00.
        assertEquals("¥398.0", text(screen, R.id.tv_sum_price));

        // Without the agreement ticked, submitting only shows a toast and starts nothing.
        click(screen, R.id.btn_submit);
        assertEquals("请先阅读并同意《商城用户服务协议》", toast());
        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        click(screen, R.id.btn_submit);
        Intent pay = started(PayActivity.class);
        Map<String, Object> order = lastOrder("1001");
        assertEquals(order.get("id"), pay.getStringExtra("orderId"));
        assertEquals("398.00", pay.getStringExtra("money"));
        assertEquals("1", pay.getStringExtra("mall_status"));
        assertEquals("1", order.get("status"));
        assertEquals("71", order.get("couponId"));
        assertTrue((String) order.get("addressJson"), ((String) order.get("addressJson")).contains("李四"));
        assertEquals("802", ((List<Map<String, Object>>) order.get("itemList")).get(0).get("skuId"));
        assertEquals("2", ((List<Map<String, Object>>) order.get("itemList")).get(0).get("quantity"));
    }

    @Test
    public void anAddressPickedWhereNoneWasDefaultIsShownOnBothCheckouts() throws Exception {
        logIn("13900139000", "abc123");
        // A cart line with empty skuId and id, priced at 149.00, given to both screens as their
        // only selectList entry.
        String line = new JSONObject().put("imgUrl", "").put("productName", "智能运动手环").put("specText", "").put("skuId", "")
                .put("sellPrice", "149.00").put("id", "").put("productId", "302").put("quantity", "1").put("type", "1").toString();
        List<ActivityController<?>> screens = new ArrayList<>();
        for (Class<? extends Activity> type : Arrays.asList(CashConfirmOrderActivity.class, IntegralConfirmOrderActivity.class)) {
            screens.add(Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("mall_status", "1")
                    .putExtra("selectList", new ArrayList<>(Arrays.asList(line)))).setup());
        }
        // The address is added only after both screens have been set up and settled, so both first
        // loaded without any address.
        settle();
        addAddress("钱七", "13900139000", "110101", "长安街3号");
        // Each screen picks in turn, and pick pauses and resumes only that screen's controller.
        for (ActivityController<?> confirm : screens) {
            View screen = root(confirm.get());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_choose_address).getVisibility());
            click(screen, R.id.ll_choose_address);
            pickNewestAddress(confirm, "1002");
            assertEquals(View.GONE, screen.findViewById(R.id.tv_choose_address).getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_address_detail).getVisibility());
            assertEquals("北京市东城区长安街3号", text(screen, R.id.tv_address_detail));
            assertEquals("钱七     13900139000", text(screen, R.id.tv_name_or_phone));
        }
    }

    /** Submits a confirm screen once its default address has come, the agreement ticked. */
    private static void submit(CashConfirmOrderActivity confirm) {
        // setChecked sets the box's state directly, without a click on it.
        waitFor("the default address", () -> confirm.findViewById(R.id.tv_address_detail).getVisibility() == View.VISIBLE);
        ((CheckBox) confirm.findViewById(R.id.checkbox)).setChecked(true);
        click(root(confirm), R.id.btn_submit);
    }

    @Test
    public void onlyCouponsTheAmountReachesAreOfferedAndNoCouponRestoresTheTotal() throws Exception {
        logIn("13800138000", "abc123");
        String line = new JSONObject().put("imgUrl", "").put("productName", "智能运动手环").put("specText", "").put("skuId", "")
                .put("sellPrice", "149.00").put("id", "").put("productId", "302").put("quantity", "1").put("type", "1").toString();
        ActivityController<CashConfirmOrderActivity> confirm = Robolectric.buildActivity(CashConfirmOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CashConfirmOrderActivity.class).putExtra("mall_status", "1")
                        .putExtra("selectList", new ArrayList<>(Arrays.asList(line)))).setup();
        View screen = root(confirm.get());
        // At 149.00 one coupon is counted, against two for the 418.00 order in the first test.
        waitFor("the coupon count", () -> text(screen, R.id.tv_coupon_name).equals("当前可用优惠券1张"));
        click(screen, R.id.ll_coupon);
        // The adapter holds one coupon, yet row 1 is tapped. Row 0 comes before the data, and
        // tapping it below clears the coupon.
        pick(confirm, ChooseCouponActivity.class, coupons -> tapRow(coupons, R.id.rv_coupon, 1, 1, R.id.ll_content));
        assertEquals("满100.00减10.00", text(screen, R.id.tv_coupon_name));
        // 149.00 minus the 10.00 off gives ¥139.0.
        assertEquals("¥139.0", text(screen, R.id.tv_sum_price));

        click(screen, R.id.ll_coupon);
        pick(confirm, ChooseCouponActivity.class, coupons -> tapRow(coupons, R.id.rv_coupon, 1, 0, R.id.ll_content));
        // Clearing the coupon restores the count text, sets the discount to ¥0.00 and puts the
        // total back to ¥149.0.
        waitFor("the coupon count", () -> text(screen, R.id.tv_coupon_name).equals("当前可用优惠券1张"));
        assertEquals("¥0.00", text(screen, R.id.tv_discount_price));
        assertEquals("¥149.0", text(screen, R.id.tv_sum_price));
    }

    @Test
    public void flashSaleOrderIsTakenAtTheRushPriceWithinTheQuota() throws Exception {
        // Moves the backend clock to the next 06:00: today's if it is still ahead, otherwise
        // tomorrow's. At 22:00, for example, the clock moves 8 hours to 06:00 the next day.
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime morning = now.toLocalDate().atTime(6, 0);
        backend.advanceClock(Duration.between(now, morning.isAfter(now) ? morning : morning.plusDays(1)).toMillis());
        logIn("13700137000", "abc123");
        addAddress("王五", "13700137000", "110101", "长安街2号");
        // Product 604's session has not started at that hour, so buying it is refused with a
        // toast.
        click(root(ShopDetailCartTest.openDetail("1", "6", "604")), R.id.btn_buy);
        assertEquals("tomorrow's session", "该抢购未开始，无法购买", toast());
        ShopDetailActivity detail = ShopDetailCartTest.openDetail("1", "6", "601");
        click(root(detail), R.id.btn_buy);
        // The second plus tap is refused with a toast, so the quantity stops at the quota.
        click(root(detail), R.id.tv_plus);
        click(root(detail), R.id.tv_plus);
        assertEquals("不能添加更多", toast());
        click(root(detail), R.id.btn_sure);
        Intent order = app().getNextStartedActivity();
        CashConfirmOrderActivity confirm = launch(CashConfirmOrderActivity.class, order);
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_coupon).getVisibility());
        submit(confirm);
        Intent pay = started(PayActivity.class);
        assertEquals("1998.00", pay.getStringExtra("money"));
        // Here 3 marks a flash-sale order in both mall_status and mall_type, against 1 for the
        // cash order and 4 for invite-standard.
        assertEquals("3", pay.getStringExtra("mall_status"));
        assertEquals("3", lastOrder("1003").get("mall_type"));

        // The same order intent is submitted a second time, and the quota already used makes the
        // backend refuse it with a toast.
        submit(launch(CashConfirmOrderActivity.class, order));
        waitForToast("超出限购数量");
    }

    @Test
    public void inviteStandardOrderNeedsTheProductsInvitePoints() throws Exception {
        // This user lacks the product's invite points, so the first submit only toasts.
        logIn("13700137000", "abc123");
        addAddress("王五", "13700137000", "110101", "长安街2号");
        ShopDetailActivity detail = ShopDetailCartTest.openDetail("2", "4", "401");
        click(root(detail), R.id.btn_buy);
        click(root(detail), R.id.btn_sure);
        Intent order = app().getNextStartedActivity();
        submit(launch(CashConfirmOrderActivity.class, order));
        waitForToast("邀请分不足，暂不能购买");

        // The same order intent, submitted after logging in as the other user, goes through to pay
        // 9.90.
        logIn("13800138000", "abc123");
        submit(launch(CashConfirmOrderActivity.class, order));
        Intent pay = started(PayActivity.class);
        assertEquals("9.90", pay.getStringExtra("money"));
        assertEquals("4", pay.getStringExtra("mall_status"));
        assertEquals("4", lastOrder("1001").get("mall_type"));
    }

    /** Confirms the exchange in the dialog the screen shows, a second after any earlier tap (faster ones are refused). */
    private static void exchange(IntegralConfirmOrderActivity confirm) {
        // Idling the main looper for a second runs any delayed tasks and puts this tap at least a
        // second after an earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the default address", () -> confirm.findViewById(R.id.tv_address_detail).getVisibility() == View.VISIBLE);
        click(root(confirm), R.id.btn_submit);
        // The confirmation is a PopupWindow, not a Dialog, so its content is read from the latest
        // popup.
        View dialog = app().getLatestPopupWindow().getContentView();
        assertEquals("兑换后积分将不会返还，确认兑换吗？", text(dialog, R.id.tv_msg));
        click(dialog, R.id.tv_confirm);
    }

    @Test
    public void pointsExchangeTakesItsPriceInPointsAndClosesTheDetail() throws Exception {
        logIn("13800138000", "abc123");
        addAddress("赵六", "13600136000", "110105", "建国路1号");
        ShopDetailActivity detail = ShopDetailCartTest.openDetail("5", "2", "202");
        click(root(detail), R.id.btn_buy);
        click(root(detail), R.id.tv_plus);
        click(root(detail), R.id.btn_sure);
        ActivityController<IntegralConfirmOrderActivity> controller = nextController(IntegralConfirmOrderActivity.class);
        IntegralConfirmOrderActivity confirm = controller.get();
        // After the plus tap, the points total for two units is shown with one decimal, as 600.0.
        assertEquals("600.0", text(root(confirm), R.id.tv_total_price));
        click(root(confirm), R.id.ll_choose_address);
        pickNewestAddress(controller, "1001");
        exchange(confirm);
        // The exchange finishes both the confirm screen and the detail screen it came from.
        waitFor("the exchange", confirm::isFinishing);
        assertTrue(detail.isFinishing());
        // 680 points are left after the 600 shown are taken.
        assertEquals("680", backend.user("13800138000").get("integral"));
        // An exchanged order is stored with status 2, while the unpaid cash order above has status
        // 1.
        assertEquals("2", lastOrder("1001").get("status"));
        assertTrue(((String) lastOrder("1001").get("addressJson")).contains("赵六"));

        logIn("13700137000", "abc123");
        addAddress("王五", "13700137000", "110101", "长安街2号");
        // The same intent is relaunched for a user with too few points. After the refusal, that
        // user's balance must still be 50.
        IntegralConfirmOrderActivity poor = launch(IntegralConfirmOrderActivity.class, confirm.getIntent());
        exchange(poor);
        waitForToast("积分不足");
        assertEquals("50", backend.user("13700137000").get("integral"));
    }

    @Test
    public void aPullDownOnTheCouponsReloadsThoseThatFitOnceAndEnds() throws Exception {
        logIn("13800138000", "abc123");
        // An extra copy of the first coupon, with id 990 and status 1, is added before the list
        // loads.
        backend.addCopy("coupons", backend.table("coupons").get(0), "id", "990", "status", "1");
        ChooseCouponActivity coupons = launch(ChooseCouponActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChooseCouponActivity.class)
                .putExtra("status", "2").putExtra("amountMoney", "418.0"));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) coupons.findViewById(R.id.rv_coupon)).getAdapter();
        waitFor("the coupons that fit", () -> !rows.getData().isEmpty());
        // The row count before the pull must equal the count after it; a reload that appended
        // instead of replacing would double it.
        int fit = rows.getData().size();
        SmartRefreshLayout pull = coupons.findViewById(R.id.smart_refresh);
        pull.autoRefresh();
        waitFor("the reload to end", () -> !pull.isRefreshing());
        assertEquals("loaded once", fit, rows.getData().size());
    }
}
