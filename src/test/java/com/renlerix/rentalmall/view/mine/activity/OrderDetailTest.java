/*
 * Checks the order detail and logistics screens against the seeded orders, mostly opening a detail
 * as a user would, through MyOrderTest's tab and tap on a MyOrderActivity opened at the matching
 * page. buttons collects the visible status buttons in BUTTONS' order, and list builds the
 * expected ids in that same order, so one equality checks both which buttons show and that no
 * others do. Actions go through confirm dialogs and toasts, after which the screen's text, its
 * buttons and the backend's record are compared.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.renlerix.rentalmall.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Order detail (E2) and logistics (E3). */
public class OrderDetailTest extends OrderScreensTest {

    /**
     * This order fixes the order of buttons' result, so the expected lists must name ids in this
     * same sequence.
     */
    private static final int[] BUTTONS = {R.id.tv_cancel, R.id.tv_pay, R.id.tv_remind, R.id.tv_confirm_order,
            R.id.tv_shouhuo, R.id.tv_evaluation, R.id.tv_delect};

    /** The status buttons the detail shows. */
    private static List<Integer> buttons(OrderDetailActivity detail) {
        List<Integer> shown = new ArrayList<>();
        for (int id : BUTTONS) {
            // Every id here must exist in the detail layout; findViewById returning null for one
            // would throw here rather than count it as hidden.
            if (detail.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.add(id);
            }
        }
        return shown;
    }

    private static List<Integer> list(int... ids) {
        List<Integer> list = new ArrayList<>();
        for (int id : ids) {
            list.add(id);
        }
        return list;
    }

    /** The detail opened from its row in the orders tab of its status, as a user opens it. */
    private static OrderDetailActivity openFromList(String status, String orderNo, String label) {
        // The "select" extra opens MyOrderActivity on the page for this status, for example "3"
        // opens page 3.
        MyOrderActivity orders = launch(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MyOrderActivity.class).putExtra("select", Integer.parseInt(status)));
        MyOrderTest.tap(MyOrderTest.tab(orders, status), orderNo, R.id.ll_main);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        // label is text that the loaded detail shows, usually its status, so the wait ends only
        // once the order's data is on screen.
        waitFor("the detail of " + orderNo, () -> shown(root(detail), label) != null);
        return detail;
    }

    @Test
    public void aShippedOrderShowsItsDetailAndItsButtonsFollowConfirmingReceipt() {
        OrderDetailActivity detail = openFromList("3", "C202405120001", "待收货");
        View screen = root(detail);
        // The logistics steps arrive separately from the order, so the latest step's time is
        // awaited before the text checks.
        waitFor("the latest logistics step", () -> shown(screen, "2024-05-13 08:10:00") != null);
        for (String text : new String[] {"张三    13800138000", "浙江省宁波市鄞州区    天童南路100号", "降噪蓝牙耳机", "白色",
                "¥199.00", "x1", "C202405120001", "订单创建时间：2024-05-12 10:00:00", "订单支付时间：2024-05-12 10:01:00",
                "订单支付方式：微信支付", "2024-05-13 08:10:00", "鄞州区派送点\n快件派送中"}) {
            assertNotNull(text, shown(screen, text));
        }
        // A shipped order shows the two receipt buttons and no others.
        assertEquals(list(R.id.tv_confirm_order, R.id.tv_shouhuo), buttons(detail));

        // Copy toasts and puts the order number on the system clipboard, which is read back here.
        click(screen, R.id.tv_copy);
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("C202405120001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The chat start is waited for because it does not happen within the click; its url must
        // end with the service type and the logged-in user's id.
        click(screen, R.id.ll_rgsh);
        waitFor("the chat", () -> app().peekNextStartedActivity() != null);
        assertTrue(extra(app().getNextStartedActivity(), "url").endsWith("html/chat.html?serviceType=1&userId=1001"));
        // Without CALL_PHONE the contact button opens the dialer; once the permission is granted,
        // the same button starts ACTION_CALL on the same number.
        click(screen, R.id.ll_lxkf);
        Intent dial = app().getNextStartedActivity();
        assertEquals("without the call permission", Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-00000000", dial.getDataString());
        app().grantPermissions(Manifest.permission.CALL_PHONE);
        click(screen, R.id.ll_lxkf);
        Intent call = app().getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0000-00000000", call.getDataString());

        // After receipt is confirmed, the screen updates in place to the evaluate status, with
        // only the evaluation button left.
        click(screen, R.id.tv_confirm_order);
        confirm();
        waitForToast("收货成功");
        waitFor("the new status", () -> shown(screen, "待评价") != null);
        assertEquals(list(R.id.tv_evaluation), buttons(detail));
        assertEquals("4", record("orders", "9001").get("status"));
    }

    @Test
    public void eachStatusShowsOnlyItsButtonsAndDeletingLeavesTheScreen() {
        // An unpaid order shows cancel and pay, with no logistics; once cancelled, only delete
        // remains.
        OrderDetailActivity unpaid = openFromList("1", "C202405140002", "待支付");
        assertEquals(list(R.id.tv_cancel, R.id.tv_pay), buttons(unpaid));
        assertNotNull(shown(root(unpaid), "暂无物流信息"));
        click(root(unpaid), R.id.tv_cancel);
        confirm();
        waitForToast("取消订单成功");
        waitFor("the cancelled status", () -> shown(root(unpaid), "已取消") != null);
        assertEquals(list(R.id.tv_delect), buttons(unpaid));

        OrderDetailActivity toShip = openFromList("2", "C202405130003", "待发货");
        assertEquals(list(R.id.tv_remind), buttons(toShip));
        click(root(toShip), R.id.tv_remind);
        waitForToast("已提醒商家发货");
        // Reminding keeps the remind button, because the order stays in the to-ship state.
        assertEquals(list(R.id.tv_remind), buttons(toShip));

        // The unpaid detail is still open behind toShip, so its delete can run; deleting finishes
        // the screen and flags the record.
        click(root(unpaid), R.id.tv_delect);
        confirm();
        waitForToast("删除订单成功");
        assertTrue(unpaid.isFinishing());
        assertEquals("1", record("orders", "9002").get("deleted"));

        // Reopening the deleted order gives the not-found toast and no buttons. Copy adds no toast
        // of its own, so the latest toast is still the not-found one, while the logistics entry
        // still passes the intent's order id.
        OrderDetailActivity gone = launch(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailActivity.class).putExtra("orderId", "9002").putExtra("mall_type", "1"));
        waitForToast("订单不存在");
        assertEquals(list(), buttons(gone));
        click(root(gone), R.id.tv_copy);
        assertEquals("nothing copied", "订单不存在", toast());
        click(root(gone), R.id.ll_wuliu);
        assertEquals("9002", extra(app().getNextStartedActivity(), "orderId"));
    }

    @Test
    public void aRefusedReloadLeavesTheButtonsOfTheOrderShownWorking() {
        // The activity is built through a controller so that the test can pause and resume it;
        // setup brings it to the resumed state.
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", "9002").putExtra("mall_type", "1")).setup();
        OrderDetailActivity unpaid = controller.get();
        waitFor("the unpaid order", () -> shown(root(unpaid), "待支付") != null);
        // An invalid stored token makes the reload on resume fail; the pay button must still act
        // on the order that was loaded before.
        SPUtils.getInstance().put("token", "expired");
        controller.pause().resume();
        waitForToast("登录信息已失效，请重新登录");
        click(root(unpaid), R.id.tv_pay);
        assertEquals("9002", extra(app().getNextStartedActivity(), "orderId"));
    }

    @Test
    public void logisticsListsEveryStepTheBackendHoldsForTheOrder() {
        OrderDetailActivity detail = openFromList("3", "C202405120001", "待收货");
        // The logistics row and the receipt-side button both open InquiryLogisticsActivity, and
        // each must list both seeded steps with their times.
        for (int entry : new int[] {R.id.ll_wuliu, R.id.tv_shouhuo}) {
            click(root(detail), entry);
            InquiryLogisticsActivity logistics = next(InquiryLogisticsActivity.class);
            waitFor("the steps", () -> shown(root(logistics), "宁波转运中心\n快件已发出") != null);
            assertNotNull(shown(root(logistics), "2024-05-12 18:20:00"));
            assertNotNull(shown(root(logistics), "鄞州区派送点\n快件派送中"));
            assertNotNull(shown(root(logistics), "2024-05-13 08:10:00"));
        }
    }
}
