/*
 * Drives the My Orders screen end to end against the seeded backend that the base class restarts
 * and logs into before each test. tab moves the ViewPager to a status page, finds the
 * OrderListFragment whose "status" argument matches, and waits for its adapter to hold data. tap
 * then finds a row by its order-number label and clicks one of its buttons. Within a test the
 * steps change seeded orders one after another, so later checks depend on earlier ones, and each
 * action is checked through its toast, the list's rows and the backend's record.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.main.MainActivity;
import com.renlerix.rentalmall.view.mine.fragment.OrderListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** My orders (E1): the Mine tab's entries open their status tab; each tab lists its orders, pages, and acts on a row. */
public class MyOrderTest extends OrderScreensTest {

    /** Switches to the tab for this status ("0" all, "1" to pay ... "4" to evaluate): its list, once its reply is shown. */
    static RecyclerView tab(MyOrderActivity orders, String status) {
        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(Integer.parseInt(status), false);
        // The page's fragment is matched by its "status" argument string, so status must be
        // written as the fragment stores it: "01" would select page 1 through parseInt but would
        // match no fragment here.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && status.equals(f.getArguments().getString("status"))) {
                RecyclerView list = f.getView().findViewById(R.id.rv_shop);
                // Returning only once the adapter has data keeps row from scanning an empty list
                // and reporting a row as missing; a tab whose orders are all gone never satisfies
                // this wait.
                waitFor("the orders of tab " + status, () -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
                return list;
            }
        }
        // Reached when no fragment held by the manager carries this status.
        throw new AssertionError("no tab " + status);
    }

    /**
     * The label is rebuilt with the list's own prefix, and the assertNotNull carries the order
     * number, so a missing row fails naming that order rather than inside click.
     */
    static void tap(RecyclerView list, String orderNo, int button) {
        View row = row(list, "订单号: " + orderNo);
        assertNotNull(orderNo, row);
        click(row, button);
    }

    @Test
    public void mineEntriesOpenTheirStatusTabAndRowActionsChangeTheOrders() {
        ActivityController<MainActivity> main = mineTab();
        // The entries are in page order: entry i must open page i, which the loop's assertion
        // checks.
        int[] entries = {R.id.ll_all_order, R.id.ll_wait_pay, R.id.ll_wait_ship, R.id.ll_receipt, R.id.ll_order_confirm};
        MyOrderActivity orders = null;
        // Walking backwards ends on the all-orders entry, so orders is left as the screen opened
        // on page 0, and the rest of the test uses that screen; each pass opens a new
        // MyOrderActivity from the Mine tab.
        for (int i = entries.length - 1; i >= 0; i--) {
            click(root(main.get()), entries[i]);
            orders = next(MyOrderActivity.class);
            assertEquals(i, ((ViewPager) orders.findViewById(R.id.viewpager)).getCurrentItem());
        }

        // The unpaid order's row must show its status, both product names and a total of 3 items
        // at 267.00 with zero freight; its pay button must start PayActivity for id 9002.
        RecyclerView toPay = tab(orders, "1");
        View unpaid = row(toPay, "订单号: C202405140002");
        assertNotNull(shown(unpaid, "待支付"));
        assertNotNull(shown(unpaid, "共3件商品 合计：¥267.00(含运费￥0.0)"));
        assertNotNull(shown(unpaid, "真空保温杯"));
        assertNotNull(shown(unpaid, "智能运动手环"));
        click(unpaid, R.id.tv_pay);
        // getNextStartedActivity removes the intent it returns, so each later call sees only
        // intents started after this one.
        Intent pay = app().getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("9002", extra(pay, "orderId"));
        assertEquals("1", extra(pay, "mall_status"));
        // Launching PayActivity from that intent checks that its extras are enough for the screen
        // to show the amount.
        assertNotNull(shown(root(launch(PayActivity.class, pay)), "267.00"));
        // The same row view is used for cancel before any reload; once confirmed, 9002 must hold
        // status "5" and its row must leave the to-pay list.
        click(unpaid, R.id.tv_cancel);
        confirm();
        waitForToast("取消订单成功");
        assertEquals("5", record("orders", "9002").get("status"));
        waitFor("the cancelled order leaving the tab", () -> row(toPay, "订单号: C202405140002") == null);

        // Reminding leaves the order in the to-ship tab; the backend only records a remindTime.
        tap(tab(orders, "2"), "C202405130003", R.id.tv_remind);
        waitForToast("已提醒商家发货");
        assertNotNull(record("orders", "9003").get("remindTime"));

        // Confirming receipt moves 9001 to status "4". The evaluate tab is refreshed through its
        // SmartRefreshLayout so that it lists the order.
        tap(tab(orders, "3"), "C202405120001", R.id.tv_confirm_receipt);
        confirm();
        waitForToast("收货成功");
        assertEquals("4", record("orders", "9001").get("status"));
        RecyclerView toEvaluate = tab(orders, "4");
        ((SmartRefreshLayout) ((View) toEvaluate.getParent()).findViewById(R.id.smart_refresh)).autoRefresh();
        waitFor("the received order in the evaluate tab", () -> row(toEvaluate, "订单号: C202405120001") != null);

        // Deleting sets the record's deleted flag. The wait also requires 9003 to be present, so
        // an empty list cannot satisfy it and only a reloaded one can.
        RecyclerView all = tab(orders, "0");
        tap(all, "C202405010005", R.id.tv_delect);
        confirm();
        waitForToast("删除订单成功");
        assertEquals("1", record("orders", "9005").get("deleted"));
        waitFor("the list reloaded without the deleted order",
                () -> row(all, "订单号: C202405010005") == null && row(all, "订单号: C202405130003") != null);

        // The row body and its detail button must each open OrderDetailActivity with id 9003 and
        // mall_type "1".
        for (int button : new int[] {R.id.ll_main, R.id.tv_detail}) {
            tap(all, "C202405130003", button);
            Intent detail = app().getNextStartedActivity();
            assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("9003", extra(detail, "orderId"));
            assertEquals("1", extra(detail, "mall_type"));
        }
    }

    @Test
    public void anActionOnAnOrderChangedMeanwhileGetsTheBackendsAnswer() {
        MyOrderActivity orders = launch(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("select", 1));
        RecyclerView toPay = tab(orders, "1");
        assertNotNull(row(toPay, "订单号: C202405140002"));
        OrderDetailActivity detail = launch(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailActivity.class).putExtra("orderId", "9002").putExtra("mall_type", "1"));
        waitFor("the detail", () -> shown(root(detail), "待支付") != null);
        click(root(detail), R.id.tv_cancel);
        confirm();
        waitForToast("取消订单成功");

        tap(toPay, "C202405140002", R.id.tv_cancel);
        confirm();
        waitForToast("该订单不能取消");
        assertEquals("5", record("orders", "9002").get("status"));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndTheMallMenuListsThatMallFromPageOne() throws Exception {
        // Twenty copies of 9005 fill the first page with 20 rows. A load-more refused for a lapsed
        // login must keep 20. After logging in again, the next page adds 6 to make 26, and a third
        // pull adds none.
        backend.copy("orders", "9005", 20);
        MyOrderActivity orders = launch(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        RecyclerView all = tab(orders, "0");
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) all.getAdapter();
        assertEquals(20, adapter.getData().size());
        SmartRefreshLayout refresh = (SmartRefreshLayout) ((View) all.getParent()).findViewById(R.id.smart_refresh);
        backend.user("13800138000").put("tokenId", "elsewhere"); // the login lapses (used on another phone)
        refresh.autoLoadMore();
        // This wait ends when the pull stops, not when data arrives, so the size check after it
        // passes only if the refusal ends the load.
        waitFor("the refused page to end the pull", () -> !refresh.isLoading());
        assertEquals(20, adapter.getData().size());
        logIn("13800138000", "abc123");
        refresh.autoLoadMore();
        waitFor("the second page", () -> adapter.getData().size() == 26);
        refresh.autoLoadMore();
        waitFor("no third page", () -> !refresh.isLoading());
        assertEquals(26, adapter.getData().size());

        // The right-hand title text opens a popup whose second entry switches to the points mall.
        // The list then reloads from page one and holds only C202405110007, priced in points; that
        // row opens the detail with mall_type "2".
        click(root(orders), R.id.tv_righttext);
        click(app().getLatestPopupWindow().getContentView(), R.id.tx_2);
        assertNotNull(shown(root(orders), "积分商城"));
        waitFor("the points orders", () -> adapter.getData().size() == 1);
        View points = row(all, "订单号: C202405110007");
        assertNotNull(shown(points, "共1件商品 合计：800积分"));
        // The switch applies to the other tabs as well: the to-ship tab still loads, but no longer
        // lists C202405130003.
        assertNull(row(tab(orders, "2"), "订单号: C202405130003"));
        click(points, R.id.ll_main);
        assertEquals("2", extra(app().getNextStartedActivity(), "mall_type"));
    }
}
