/*
 * Tests the pay screen and WeChat's pay entry screen, using orders created through the same Api
 * calls the confirm screens send. payScreen launches PayActivity with the extras of each kind of
 * caller. paidAfterAFailure pays by Alipay twice, once before and once after backend.markPaid, so
 * the result screen follows the backend's paid state. In the WeChat test, PayActivity fills
 * WXPayEntryActivity's static fields, and responses are then fed to onResp; the test sets
 * shop_status itself before the last callback, and ShopPayment collects the WXPayEvent that
 * EventBus delivers.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.event.WXPayEvent;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.main.activity.PayResultActivity;
import com.renlerix.rentalmall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** D8 paying an order with Alipay or WeChat, then asking the backend for the result; D9 WeChat's pay callback. */
public class PayTest extends AppTest {

    /** The data of the reply to one Api request sent as a screen sends it. */
    private static JsonObject data(Consumer<Api> request) {
        // Parses the raw reply and returns its "data" object; if a reply lacks it, getAsJsonObject
        // returns null and the caller's get throws.
        return new JsonParser().parse(reply(request)).getAsJsonObject().getAsJsonObject("data");
    }

    /** An unpaid cash order of the logged-in demo user, as CashConfirmOrderActivity creates it; its id. */
    static String cashOrder() throws Exception {
        // One unit of product 302 with an empty sku and card, in the item shape the cash confirm
        // screen sends.
        JSONArray items = new JSONArray().put(new JSONObject().put("quantity", "1").put("productId", "302").put("skuId", "").put("cardId", ""));
        return data(api -> api.getCashAddOrder(19, "81", "1", "", items, "")).get("id").getAsString();
    }

    /**
     * PayActivity with the extras its caller gives it: CashConfirmOrderActivity (mall_status "1", "3" or "4", orderType
     * "1"), OilConfrimOrderActivity ("5", orderType "3", consumptionType "1") or MyLeaseActivity's rent ("6", orderType
     * "2", the rent's orderNo, payTypes "1").
     */
    static PayActivity payScreen(String orderId, String money, String mallStatus, String orderType, String orderNo,
                                 String payTypes, String consumptionType) {
        // Every extra is put even when it is empty, so PayActivity reads empty strings, not null,
        // for the ones a caller leaves out.
        return launch(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("orderId", orderId).putExtra("money", money).putExtra("mall_status", mallStatus).putExtra("orderNo", orderNo)
                .putExtra("payTypes", payTypes).putExtra("orderType", orderType).putExtra("consumptionType", consumptionType));
    }

    /** Pays with Alipay, which fails here: the backend's answer decides the result screen. */
    private static Intent payByAlipay(PayActivity pay) {
        click(root(pay), R.id.rl_alipay);
        return started(PayResultActivity.class);
    }

    /** Pays by Alipay once while the backend says unpaid, then once marked paid; the success screen's intent. */
    private static Intent paidAfterAFailure(PayActivity pay, String payable) {
        Intent failed = payByAlipay(pay);
        assertEquals("fail", failed.getStringExtra("payresult"));
        // The failure screen carries the same amount the pay screen was given.
        assertEquals(pay.getIntent().getStringExtra("money"), failed.getStringExtra("money"));
        assertEquals("支付失败", toast());
        // payable is what the backend marks as paid: the order id for shop and consumption orders,
        // and the rent's orderNo for a lease payment.
        backend.markPaid(payable);
        Intent paid = payByAlipay(pay);
        assertEquals("success", paid.getStringExtra("payresult"));
        return paid;
    }

    @Test
    public void alipayFailsHereSoTheBackendIsAskedForEachKindOfOrder() throws Exception {
        logIn("13800138000", "abc123");
        String orderId = cashOrder();
        PayActivity pay = payScreen(orderId, "149.00", "1", "1", "", "", "");
        assertEquals("149.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        Intent paid = paidAfterAFailure(pay, orderId);
        assertEquals(orderId, paid.getStringExtra("orderId"));
        assertEquals("1", paid.getStringExtra("orderType"));
        assertEquals("1", paid.getStringExtra("mall_type"));
        // The backend must now hold status "2" for the cash order.
        assertEquals("2", record("orders", orderId).get("status"));

        // A consumption order, opened with mall_status "5", reports orderType "3" on success and
        // records the whole 1080.00 as paid.
        String youOrder = data(api -> api.getConsumptionOrderAdd(52, "61", "55", "0", "6", "")).get("id").getAsString();
        PayActivity payYou = payScreen(youOrder, "1080.00", "5", "3", "", "", "1");
        assertEquals("3", paidAfterAFailure(payYou, youOrder).getStringExtra("orderType"));
        assertEquals("1080.00", record("consumptionOrders", youOrder).get("paidAmount"));

        // The lease's leaseLogs rows are searched for its second period. That row's repayment
        // amount supplies both the rent shown and the orderNo that markPaid and the success check
        // use.
        String lease = data(api -> api.getLeaseOrderAdd(73, "501", "81", "851", "6", "")).get("orderId").getAsString();
        // findFirst().get() throws when no row has this orderId and currentPeriod "2".
        String secondMonth = (String) backend.table("leaseLogs").stream().filter(l -> l.get("orderId").equals(lease)
                && l.get("currentPeriod").equals("2")).findFirst().get().get("id");
        JsonObject rent = data(api -> api.getRepaymentAmount(93, secondMonth));
        String rentNo = rent.get("orderNo").getAsString();
        PayActivity payRent = payScreen(lease, rent.get("rent").getAsString(), "6", "2", rentNo, "1", "");
        assertEquals("2", paidAfterAFailure(payRent, rentNo).getStringExtra("orderType"));
        assertEquals("2", record("leaseLogs", secondMonth).get("status"));
    }

    /** Stands for the screen that waits for a shop payment's WXPayEvent. */
    public static class ShopPayment {
        final List<String> statuses = new ArrayList<>();

        @Subscribe
        public void onPaid(WXPayEvent event) {
            statuses.add(event.getPay_status());
        }
    }

    /** WeChat's callback to the entry screen after a payment, errCode as WeChat reports it. */
    private static WXPayEntryActivity wechatAnswers(int errCode) {
        WXPayEntryActivity entry = launch(WXPayEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));
        PayResp resp = new PayResp();
        // Only errCode is set, and onResp is called directly in place of WeChat's SDK.
        resp.errCode = errCode;
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void wechatPayGoesToWechatWhoseCallbackAsksTheBackend() throws Exception {
        logIn("13800138000", "abc123");
        String orderId = cashOrder();
        PayActivity pay = payScreen(orderId, "149.00", "1", "1", "", "", "");
        click(root(pay), R.id.rl_wxpay);
        // Clicking WeChat pay stores the order id, shop_status "0" and the amount in
        // WXPayEntryActivity's statics, which the later callbacks read.
        waitFor("the WeChat request", () -> orderId.equals(WXPayEntryActivity.orderId));
        assertEquals("0", WXPayEntryActivity.shop_status);
        assertEquals("149.00", WXPayEntryActivity.money);

        // errCode 0 alone does not yield success: the backend still holds the order unpaid, so a
        // failure screen opens and the entry screen finishes.
        WXPayEntryActivity entry = wechatAnswers(0);
        Intent failed = started(PayResultActivity.class);
        assertEquals("fail", failed.getStringExtra("payresult"));
        assertEquals("支付失败", toast());
        assertTrue(entry.isFinishing());

        backend.markPaid(orderId);
        wechatAnswers(0);
        Intent paid = started(PayResultActivity.class);
        assertEquals("success", paid.getStringExtra("payresult"));
        assertEquals(orderId, paid.getStringExtra("orderId"));
        assertEquals("1", paid.getStringExtra("mall_type"));

        // With shop_status "1", a cancelled payment (errCode -2) must post exactly one event with
        // status "2" and start no result screen; the subscriber is registered only around this
        // callback.
        ShopPayment shop = new ShopPayment();
        EventBus.getDefault().register(shop);
        WXPayEntryActivity.shop_status = "1";
        entry = wechatAnswers(-2);
        waitFor("the shop's event", entry::isFinishing);
        EventBus.getDefault().unregister(shop);
        assertEquals(Arrays.asList("2"), shop.statuses);
        assertEquals(null, app().getNextStartedActivity());
    }
}
