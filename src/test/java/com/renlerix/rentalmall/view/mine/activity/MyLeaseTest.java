/*
 * Tests the lease detail screen against seeded lease orders. open launches the screen with a lease
 * id and waits until the total-term text matches the stored rentCreation, which proves that
 * lease's data is bound. confirm taps the main button and accepts its dialog. extras reduces a
 * started intent to its short class name plus chosen extras, so a whole intent is checked in one
 * comparison. Backend records are read and changed through record, and an ActivityController is
 * used where a pause and resume must force a reload.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Lease detail (F5): the actions of each lease status, the buttons following the status after each. */
public class MyLeaseTest extends AppTest {

    @Before
    public void logInTheDemoUser() throws Exception {
        logIn("13800138000", "abc123");
    }

    private static MyLeaseActivity open(String id) {
        MyLeaseActivity screen = launch(MyLeaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyLeaseActivity.class).putExtra("id", id));
        // Matching rentCreation plus the month suffix ties the wait to this lease, not to a screen
        // still showing an earlier one.
        waitFor("the lease", () -> text(screen, R.id.tv_total_time).equals(record("leaseOrders", id).get("rentCreation") + "个月"));
        return screen;
    }

    /** Clicks the main button and confirms its dialog. */
    private static void confirm(MyLeaseActivity screen, String question) {
        click(root(screen), R.id.tv_pay_lease);
        // This calls the inherited one-argument confirm, which this overload wraps.
        confirm(question);
    }

    private static String extras(Intent intent, String... names) {
        // The regex strips everything up to the last dot, leaving a bare name such as PayActivity.
        StringBuilder values = new StringBuilder(intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // A missing extra is appended as null, so an absent value still shows in the compared
        // string.
        for (String name : names) values.append(' ').append(intent.getStringExtra(name));
        return values.toString();
    }

    @Test
    public void shipmentReceiptRenewalAndDeleteChangeTheLeaseAndTheButtonsFollow() {
        MyLeaseActivity waiting = open("7002");
        // Labels and the repair button's visibility are joined into one string so a single
        // assertion checks them all; View.GONE appears as its int value.
        assertEquals("提醒发货 申请退款 " + View.GONE, text(waiting, R.id.tv_pay_lease) + " " + text(waiting, R.id.tv_stop_lease)
                + " " + waiting.findViewById(R.id.tv_repair).getVisibility());
        click(root(waiting), R.id.tv_pay_lease);
        waitForToast("已提醒商家发货");
        // Only the presence of remindTime on the record is checked, not its value.
        assertTrue(record("leaseOrders", "7002").containsKey("remindTime"));

        MyLeaseActivity shipped = open("7003");
        assertEquals("确认收货 查看物流 申请退货", text(shipped, R.id.tv_pay_lease) + " " + text(shipped, R.id.tv_repair) + " "
                + text(shipped, R.id.tv_stop_lease));
        confirm(shipped, "是否确认收货?");
        waitFor("the lease running", () -> text(shipped, R.id.tv_repair).equals("申请维修"));
        // After receipt the lease is stored as status 8, and the buttons switch to rent payment
        // and stopping the lease.
        assertEquals("8 支付租金(已逾期) 申请停止租用", record("leaseOrders", "7003").get("status") + " " + text(shipped, R.id.tv_pay_lease)
                + " " + text(shipped, R.id.tv_stop_lease));

        MyLeaseActivity paidUp = open("7011");
        // A fully paid lease shows 0 remaining periods and offers renewal.
        assertEquals("申请续租 0期", text(paidUp, R.id.tv_pay_lease) + " " + text(paidUp, R.id.tv_remain_time));
        confirm(paidUp, "是否确认申请续租?");
        waitFor("the renewed lease", () -> text(paidUp, R.id.tv_total_time).equals("6个月"));
        // Renewal gives a 6-month term, status 8 and 3 remaining periods.
        assertEquals("8 支付租金 3期", record("leaseOrders", "7011").get("status") + " " + text(paidUp, R.id.tv_pay_lease) + " "
                + text(paidUp, R.id.tv_remain_time));

        MyLeaseActivity done = open("7010");
        assertEquals(View.GONE, done.findViewById(R.id.tv_repair).getVisibility());
        confirm(done, "是否确认删除订单?");
        waitForToast("订单删除成功");
        assertTrue(done.isFinishing());
        // Deleting closes the screen and flags the record with deleted 1.
        assertEquals("1", record("leaseOrders", "7010").get("deleted"));
    }

    @Test
    public void overdueRentAndBuyOutOpenPaymentAndTheOtherButtonsTheirScreens() {
        MyLeaseActivity overdue = open("7008");
        assertEquals("支付租金(已逾期) 2024-10-10 4期", text(overdue, R.id.tv_pay_lease) + " " + text(overdue, R.id.tv_next_time)
                + " " + text(overdue, R.id.tv_remain_time));
        click(root(overdue), R.id.tv_pay_lease);
        waitFor("the payment screen", () -> app().peekNextStartedActivity() != null);
        Intent pay = app().getNextStartedActivity();
        Map<String, Object> payable = null;
        // Finds the payable whose orderNo matches the intent's; if several match, the last one
        // wins.
        for (Map<String, Object> p : backend.table("payables")) if (p.get("orderNo").equals(pay.getStringExtra("orderNo"))) payable = p;
        assertEquals("70083", payable.get("logId"));
        // Rent payment passes payTypes 1, orderType 2 and mall_status 6; the buy-out below differs
        // with payTypes 2.
        assertEquals("PayActivity 7008 259.00 1 2 6", extras(pay, "orderId", "money", "payTypes", "orderType", "mall_status"));

        click(root(overdue), R.id.tv_buyout);
        waitFor("the payment screen", () -> app().peekNextStartedActivity() != null);
        assertEquals("PayActivity 7008 2600.00 2", extras(app().getNextStartedActivity(), "orderId", "money", "payTypes"));
        click(root(overdue), R.id.tv_repay_detail);
        assertEquals("EachRepayActivity 7008", extras(app().getNextStartedActivity(), "orderId"));
        click(root(overdue), R.id.tv_repair);
        // Repair and stop-lease open the same screen, told apart by status 1 and 2.
        assertEquals("ApplyLeaseActivity 1 7008", extras(app().getNextStartedActivity(), "status", "orderId"));
        click(root(overdue), R.id.tv_stop_lease);
        assertEquals("ApplyLeaseActivity 2 7008", extras(app().getNextStartedActivity(), "status", "orderId"));
        click(root(overdue), R.id.tv_kefu);
        waitFor("the chat", () -> app().peekNextStartedActivity() != null);
        assertTrue(app().getNextStartedActivity().getStringExtra("url").startsWith(backend.baseUrl()));

        // Lease 7001 refuses a buy-out with a toast instead of starting payment.
        click(root(open("7001")), R.id.tv_buyout);
        waitForToast("该订单不能买断");
    }

    @Test
    public void aLeaseShippedWhileItsScreenWasAwayShowsTheButtonsOfItsNewStatus() {
        // Cloning 7002 as 7902 lets the status change below leave 7002 untouched.
        backend.addCopy("leaseOrders", record("leaseOrders", "7002"), "id", "7902");
        ActivityController<MyLeaseActivity> controller = Robolectric.buildActivity(MyLeaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyLeaseActivity.class).putExtra("id", "7902")).setup();
        MyLeaseActivity screen = controller.get();
        waitFor("the lease waiting for shipment", () -> text(screen, R.id.tv_pay_lease).equals("提醒发货"));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_repair).getVisibility());
        record("leaseOrders", "7902").put("status", "3");
        // The status changes on the backend while the screen is up; only the pause and resume make
        // it load again.
        controller.pause().resume();
        waitFor("the shipped lease", () -> text(screen, R.id.tv_pay_lease).equals("确认收货"));
        // Once shipped, the repair slot is visible again as the logistics button.
        assertEquals("查看物流 " + View.VISIBLE, text(screen, R.id.tv_repair) + " " + screen.findViewById(R.id.tv_repair).getVisibility());
    }

    @Test
    public void aRefusedReloadLeavesTheRefundOfTheLeaseShownWorking() {
        ActivityController<MyLeaseActivity> controller = Robolectric.buildActivity(MyLeaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyLeaseActivity.class).putExtra("id", "7002")).setup();
        MyLeaseActivity screen = controller.get();
        waitFor("the lease waiting for shipment", () -> text(screen, R.id.tv_stop_lease).equals("申请退款"));
        // Overwriting the stored token makes the reload on resume fail with the expired-login
        // toast.
        SPUtils.getInstance().put("token", "expired");
        controller.pause().resume();
        waitForToast("登录信息已失效，请重新登录");
        click(root(screen), R.id.tv_stop_lease);
        // The refund button still works from the data loaded before the failed reload. It sends
        // the order id, and the product title shown on screen as name.
        assertEquals("RefundActivity 7002 " + text(screen, R.id.tv_shop_title), extras(app().getNextStartedActivity(), "orderId", "name"));
    }

    @Test
    public void aLeaseThatIsOverOffersNoRent() {
        MyLeaseActivity cancelled = open("7005");
        assertEquals("支付租金", text(cancelled, R.id.tv_pay_lease));
        click(root(cancelled), R.id.tv_pay_lease);
        // The backend finds no bill for the cancelled lease, so a toast appears and no screen is
        // started.
        waitForToast("账单不存在");
        assertNull(app().getNextStartedActivity());
        click(root(cancelled), R.id.tv_repay_detail);
        EachRepayActivity schedule = next(EachRepayActivity.class);
        waitFor("the periods", () -> ((RecyclerView) schedule.findViewById(R.id.rv_repay)).getAdapter().getItemCount() == 3);
        View first = row(root(schedule), R.id.rv_repay, 0);
        // The first of the three periods is unpaid, yet its pay button is hidden.
        assertEquals("未还款 " + View.GONE, text(first, R.id.tv_repay_status) + " " + first.findViewById(R.id.tv_pay).getVisibility());
    }
}
