/*
 * Tests the deposit and first-payment screen of a lease order waiting for payment, started with
 * the same extras as the order confirmation screen passes. Each test logs in first and opens the
 * screen through open, which waits until the screen has stored the user's attestation flag. The
 * flow moves through visible panels: choose a deposit mode (panel one), face check (two), choose a
 * pay method (four), pay (five) and the result (six). The tests check cash, credit, Alipay
 * pre-authorisation and WeChat paths against records in the shared backend, using fresh copies of
 * order 7001 so their state does not leak between tests.
 */
package com.renlerix.rentalmall.view.lease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.mine.activity.MyLeaseActivity;
import com.renlerix.rentalmall.wxapi.WXPayEntryActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Deposit and first payment (F3) of a lease order waiting for payment, opened as LeaseConfirmOrderActivity opens it. */
public class DepositProcessTest extends AppTest {

    /**
     * Runs before each test, so every screen opens as the logged-in user.
     */
    @Before
    public void logInTheDemoUser() throws Exception {
        logIn("13800138000", "abc123");
    }

    private static DepositProcessActivity open(String orderId) {
        // Extras are filled from the stored order; payTypes "1", orderType "2" and an empty
        // consumptionType are fixed.
        Map<String, Object> o = record("leaseOrders", orderId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepositProcessActivity.class)
                .putExtra("productName", (String) o.get("productName")).putExtra("specText", (String) o.get("skuName"))
                .putExtra("imgUrl", (String) o.get("imgUrl")).putExtra("rentCreations", (String) o.get("rentCreation"))
                .putExtra("deposit", (String) o.get("deposit")).putExtra("orderId", orderId)
                .putExtra("month_rental", (String) o.get("rent")).putExtra("order_no", (String) o.get("orderNo"))
                .putExtra("payTypes", "1").putExtra("orderType", "2").putExtra("consumptionType", "");
        DepositProcessActivity screen = launch(DepositProcessActivity.class, intent);
        // The screen stores the attestation result in SPUtils; a non-empty value means its check
        // has answered.
        waitFor("the attestation check", () -> !SPUtils.getInstance().getString("is_realname").isEmpty());
        return screen;
    }

    /** Another order waiting for payment like 7001 (tests share the backend); deposit as given. */
    private static String another(String deposit) {
        // backend.add returns the stored row, so the fields are set on the record the screen will
        // read.
        Map<String, Object> o = backend.add("leaseOrders", record("leaseOrders", "7001"));
        String id = (String) o.get("id");
        o.put("deposit", deposit);
        // A per-id order number keeps copies distinct when payments are matched by number.
        o.put("orderNo", "L" + id);
        o.put("status", "1");
        // Empty depositType means no deposit mode chosen yet.
        o.put("depositType", "");
        return id;
    }

    private static boolean onPanel(DepositProcessActivity screen, int panel) {
        return screen.findViewById(panel).getVisibility() == View.VISIBLE;
    }

    /** Chooses a deposit mode and, once panel four shows, a pay method, to panel five. */
    private static void toPayPanel(DepositProcessActivity screen, int deposit, int payMethod) {
        screen.findViewById(deposit).performClick();
        click(root(screen), R.id.btn_submit_one);
        waitFor("panel four", () -> onPanel(screen, R.id.ll_deposit_four));
        screen.findViewById(payMethod).performClick();
        click(root(screen), R.id.btn_submit_four);
        // Panel five shows immediately; no backend call sits between the two panels.
        assertTrue(onPanel(screen, R.id.ll_deposit_five));
    }

    @Test
    public void cashDepositThenAlipayFirstPaymentShowsTheBackendsResultAndSeeDetailOpensTheLease() {
        DepositProcessActivity screen = open("7001");
        // Three instalments of 516.00.
        assertEquals("分期：¥516.00x3期", text(screen, R.id.tv_staging_price));
        screen.findViewById(R.id.check_xj).performClick();
        click(root(screen), R.id.btn_submit_one);
        waitFor("panel four", () -> onPanel(screen, R.id.ll_deposit_four));
        // Cash first payment is the instalment plus the deposit: 516.00 + 800.00 = 1316.00.
        assertEquals("您已选择现金支付 首期费用：¥1316.00(包含押金¥800.00)", text(screen, R.id.tv_choose_pay_type) + " " + text(screen, R.id.tv_price));
        click(root(screen), R.id.btn_submit_four);
        // Submitting without a pay method is refused with a toast.
        assertEquals("请选择付款方式", toast());
        screen.findViewById(R.id.rb_alipay).performClick();
        click(root(screen), R.id.btn_submit_four);

        click(root(screen), R.id.btn_submit_five);
        // The payment check finds the order unpaid, so status stays "1".
        waitForToast("订单未支付");
        assertEquals("1", record("leaseOrders", "7001").get("status"));
        // Marks the order paid by its number, so the next check succeeds.
        backend.markPaid((String) record("leaseOrders", "7001").get("orderNo"));
        click(root(screen), R.id.btn_submit_five);
        waitFor("panel six", () -> onPanel(screen, R.id.ll_deposit_six));
        // Status "2", paid 1316.00 and depositType "1" record the cash mode.
        assertEquals("2 1316.00 1", record("leaseOrders", "7001").get("status") + " " + record("leaseOrders", "7001").get("paidAmount")
                + " " + record("leaseOrders", "7001").get("depositType"));
        click(root(screen), R.id.btn_see_detail);
        assertEquals("7001", app().getNextStartedActivity().getStringExtra("id"));
        // Seeing the detail opens the lease with id 7001 and closes this screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void creditDepositRunsTheFaceCheckAndGoesThroughAsTheBackendsRiskValueAllows() throws Exception {
        String orderId = another("800.00");
        DepositProcessActivity screen = open(orderId);
        // "0": the user is not yet verified, so credit goes through the face check.
        assertEquals("0", SPUtils.getInstance().getString("is_realname"));
        screen.findViewById(R.id.check_xy).performClick();
        click(root(screen), R.id.btn_submit_one);
        assertTrue(onPanel(screen, R.id.ll_deposit_two));
        click(root(screen), R.id.btn_submit_two);
        // Submitting without the face check is refused and stays on panel two.
        waitForToast("未认证");
        assertTrue(onPanel(screen, R.id.ll_deposit_two));

        passFaceCheck(() -> screen.findViewById(R.id.btn_submit_two).performClick());
        waitFor("panel four", () -> onPanel(screen, R.id.ll_deposit_four));
        // With a credit deposit the first payment is just the instalment, 516.00.
        assertEquals("您已选择信用评估免押 首期费用：¥516.00(包含押金¥800.00)", text(screen, R.id.tv_choose_pay_type) + " " + text(screen, R.id.tv_price));
        // depositType "3" records the credit mode, and the user is now verified.
        assertEquals("3", record("leaseOrders", orderId).get("depositType"));
        assertEquals("1", backend.user("13800138000").get("attestati"));

        DepositProcessActivity second = open(another("2000.00"));
        assertEquals("1", SPUtils.getInstance().getString("is_realname"));
        second.findViewById(R.id.check_xy).performClick();
        click(root(second), R.id.btn_submit_one);
        // Now verified, the user skips the face check, but a 2000.00 deposit exceeds the credit
        // allowed, so the screen stays on panel one.
        waitForToast("信用额度不足");
        assertTrue(onPanel(second, R.id.ll_deposit_one));
    }

    @Test
    public void creditDepositOfAUserVerifiedEarlierWhoseCheckFailedThisTimeGoesToTheFaceCheck() {
        Map<String, Object> user = backend.user("13800138000");
        // Saves the user's fields so the finally block can restore them for later tests.
        Object attestati = user.get("attestati"), risk = user.get("riskValue");
        user.put("attestati", "1");
        user.put("riskValue", "100000.00");
        // Because the stored flag is already "1", open's wait returns at once.
        SPUtils.getInstance().put("is_realname", "1"); // stored by the earlier session
        try {
            String orderId = another("800.00");
            // this session's check fails
            DepositProcessActivity[] opened = new DepositProcessActivity[1];
            // Opens with the backend unreachable, so this session's attestation check fails.
            withBackendOutOfReach(() -> opened[0] = open(orderId));
            DepositProcessActivity screen = opened[0];
            screen.findViewById(R.id.check_xy).performClick();
            click(root(screen), R.id.btn_submit_one);
            settle();
            // Despite earlier verification, credit still leads to the face check and records no
            // deposit mode.
            assertTrue(onPanel(screen, R.id.ll_deposit_two));
            assertEquals("", record("leaseOrders", orderId).get("depositType"));
        } finally {
            user.put("attestati", attestati);
            user.put("riskValue", risk);
        }
    }

    @Test
    public void alipayPreAuthorisationAndWechatPayRunUpToTheirServices() {
        String orderId = another("800.00");
        DepositProcessActivity screen = open(orderId);
        screen.findViewById(R.id.check_hb).performClick();
        click(root(screen), R.id.btn_submit_one);
        // Alipay pre-authorisation fails in tests and leaves the screen on panel one.
        waitForToast("支付宝预授权失败");
        assertTrue(onPanel(screen, R.id.ll_deposit_one));

        toPayPanel(screen, R.id.check_xj, R.id.rb_wx);
        click(root(screen), R.id.btn_submit_five);
        // The WeChat request is seen through static fields of WXPayEntryActivity, the amount being
        // the cash total 1316.00.
        waitFor("the WeChat request", () -> "1316.00".equals(WXPayEntryActivity.money));
        // The order id and the fixed values "1" and "2" are passed along with the amount.
        assertEquals(orderId + " 1 2", WXPayEntryActivity.orderId + " " + WXPayEntryActivity.shop_status + " " + WXPayEntryActivity.orderType);
    }
}
