/*
 * Drives the after-sales list screen against the test backend through its mall picker, its paging
 * and its row actions. pickMall opens the picker from the title bar's right-hand text and taps one
 * entry. Because each mall's list loads asynchronously, the tests wait on the adapter's rows and
 * do not read them at once. The first test walks from the Mine tab through three malls and a
 * delete. The second checks that load-more appends a page and that a mall switch starts again at
 * page one. The third reuses the shared pull-down check.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Returns and refunds (E7): the after-sales orders of the chosen mall, paged, with the row actions. */
public class RefundsListTest extends OrderScreensTest {

    private static void pickMall(RefundsListActivity refunds, int entry) {
        click(root(refunds), R.id.tv_righttext);
        // The entry is looked up in the content view of the application's latest popup window, not
        // in the activity's views, so this click must come right after the click that shows the
        // picker.
        click(app().getLatestPopupWindow().getContentView(), entry);
    }

    @Test
    public void theMineTabsEntryListsTheAfterSalesOrdersOfEachMallAndActsOnARow() {
        click(root(mineTab().get()), R.id.ll_refund);
        RefundsListActivity refunds = next(RefundsListActivity.class);
        RecyclerView list = refunds.findViewById(R.id.rv_refunds);
        // Rows arrive after an asynchronous load, so the test waits for the row rather than
        // reading the list straight away.
        waitFor("the cash mall's refunds", () -> row(list, "订单号: C202405030006") != null);
        View refunding = row(list, "订单号: C202405030006");
        assertNotNull(shown(refunding, "已申请退款"));
        assertNotNull(shown(refunding, "共1件商品 合计：¥149.00(含运费￥0.0)"));
        // The default mall's fixture holds exactly one after-sales order, so any stray or
        // duplicated row fails here.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        // tx_3 picks the flash-sale mall, and the header text checked next confirms the switch.
        pickMall(refunds, R.id.tx_3);
        assertNotNull(shown(root(refunds), "限时抢购商城"));
        waitFor("the flash-sale refunds", () -> row(list, "订单号: C202405020008") != null);
        View refunded = row(list, "订单号: C202405020008");
        assertNotNull(shown(refunded, "已退款"));
        assertNotNull(shown(refunded, "¥59.00"));
        Intent intent = null;
        // The row body and its detail button must both start the detail with order 9008 and mall
        // type 3; the loop keeps the last intent so the detail can be launched from it.
        for (int button : new int[] {R.id.ll_main, R.id.tv_detail}) {
            click(row(list, "订单号: C202405020008"), button);
            intent = app().getNextStartedActivity();
            assertEquals("9008", extra(intent, "orderId"));
            assertEquals("3", extra(intent, "mall_type"));
        }
        // Launching from the captured intent shows its extras alone are enough for the detail
        // screen to load the refunded order.
        OrderDetailActivity detail = launch(OrderDetailActivity.class, intent);
        waitFor("the refunded order's detail", () -> shown(root(detail), "便携榨汁杯") != null);

        pickMall(refunds, R.id.tx_2);
        // The wait only proves the flash-sale row left; the size check then proves the points mall
        // shows an empty list rather than stale rows.
        waitFor("no points-mall refunds", () -> row(list, "订单号: C202405020008") == null);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        pickMall(refunds, R.id.tx_1);
        waitFor("the cash mall's refunds again", () -> row(list, "订单号: C202405030006") != null);
        // Delete asks for confirmation first; after confirm() the backend marks order 9006 deleted
        // and the list refetches without it.
        click(row(list, "订单号: C202405030006"), R.id.tv_delect);
        confirm();
        waitForToast("删除订单成功");
        assertEquals("1", record("orders", "9006").get("deleted"));
        waitFor("the deleted order leaving the list", () -> row(list, "订单号: C202405030006") == null);
    }

    @Test
    public void loadMoreAppendsTheNextPageAndAMallSwitchStartsFromPageOne() {
        // Twenty copies of order 9006 give the cash mall 21 refunds, which is one full page of 20
        // plus a last page of 1.
        backend.copy("orders", "9006", 20);
        RefundsListActivity refunds = launch(RefundsListActivity.class, new Intent(RuntimeEnvironment.getApplication(), RefundsListActivity.class));
        RecyclerView list = refunds.findViewById(R.id.rv_refunds);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor("the first page", () -> adapter.getData().size() == 20);
        SmartRefreshLayout refresh = refunds.findViewById(R.id.smart_refresh);
        // autoLoadMore fires the load-more callback as if the list had been scrolled to its end,
        // so 20 + 1 = 21 rows.
        refresh.autoLoadMore();
        waitFor("the last, partial page", () -> adapter.getData().size() == 21);

        // The mall switch replaces the rows instead of appending to them, so the count drops to
        // the one flash-sale refund.
        pickMall(refunds, R.id.tx_3);
        waitFor("the flash-sale refunds", () -> adapter.getData().size() == 1);
        pickMall(refunds, R.id.tx_1);
        // Returning to the cash mall shows 20 rows, not 21, so the page counter restarted at one,
        // and the flash-sale row is gone.
        waitFor("page 1 of the cash mall", () -> adapter.getData().size() == 20);
        assertNull(row(list, "订单号: C202405020008"));
    }

    @Test
    public void aPullDownOnTheRefundsEndsWhenRefusedOrUnreachable() {
        RefundsListActivity refunds = launch(RefundsListActivity.class, new Intent(RuntimeEnvironment.getApplication(), RefundsListActivity.class));
        // The pull-down behaviour is checked by CollectionTest's shared routine on this screen's
        // refresh layout.
        CollectionTest.aPullDownEndsWhenRefusedOrUnreachable(refunds.findViewById(R.id.smart_refresh));
    }
}
