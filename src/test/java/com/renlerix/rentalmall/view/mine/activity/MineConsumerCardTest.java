/*
 * Exercises the package list and package detail screens end to end against the AppTest backend.
 * Orders are created through the app's Api via reply, and backendOrder then reads or edits the
 * stored record. The tabs helper polls every MineConsumerCardFragment until all four have finished
 * refreshing and loading, keyed by each fragment's status argument. openDetail and
 * confirmedOnDetail wrap the detail screen's load and confirm steps, and payScreen checks and
 * consumes the next started PayActivity intent. The @Before login gives every test a valid member
 * token.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.entity.ComsumptionOrderQueryDTO;
import com.renlerix.rentalmall.entity.ConsumerCardAddOrderDTO;
import com.renlerix.rentalmall.view.main.MainActivity;
import com.renlerix.rentalmall.view.main.activity.CustomerWebviewActivity;
import com.renlerix.rentalmall.view.mine.fragment.MineConsumerCardFragment;
import com.renlerix.rentalmall.view.mine.fragment.MineFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My packages in status tabs (G5) and a package's detail: pay, continue, cancel, delete, refund, chat (G6). */
public class MineConsumerCardTest extends AppTest {

    private static final String MEMBER = "13800138000";

    @Before
    public void logInMember() throws Exception {
        logIn(MEMBER, "abc123");
    }

    /** A 6-month package on the member's card, ordered through the app's Api as the order screen does. */
    private static String order(String isDeposit) {
        // Every argument is fixed except isDeposit, so the deposit flag is the only difference
        // between orders made here. The reply is parsed as ConsumerCardAddOrderDTO and only its id
        // is kept.
        return new Gson().fromJson(reply(api -> api.getConsumptionOrderAdd(0, "61", "55", isDeposit, "6", "")),
                ConsumerCardAddOrderDTO.class).getData().getId();
    }

    private static Map<String, Object> backendOrder(String id) {
        // findFirst().get() throws NoSuchElementException when no stored order has this id, so a
        // wrong id fails at once.
        return backend.table("consumptionOrders").stream().filter(o -> id.equals(o.get("id"))).findFirst().get();
    }

    /** The row ids of each status tab, by status, once every tab has loaded. */
    private static Map<String, List<String>> tabs(MineConsumerCardActivity screen) {
        Map<String, List<String>> tabs = new HashMap<>();
        waitFor("the four tabs", () -> {
            // Each poll rebuilds the map from scratch, so tabs read during an earlier, unsettled
            // poll are not counted.
            tabs.clear();
            for (Fragment tab : screen.getSupportFragmentManager().getFragments()) {
                if (!(tab instanceof MineConsumerCardFragment)) {
                    continue;
                }
                // A tab without a view yet, or one still refreshing or loading, fails the whole
                // poll. The map is returned only when every tab has settled.
                if (tab.getView() == null || ((SmartRefreshLayout) tab.getView().findViewById(R.id.smart_refresh)).isRefreshing()
                        || ((SmartRefreshLayout) tab.getView().findViewById(R.id.smart_refresh)).isLoading()) {
                    return false;
                }
                List<?> rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) tab.getView().findViewById(R.id.rv_consumer_card_detail))
                        .getAdapter()).getData();
                // Rows are keyed by the fragment's status argument. Two fragments with the same
                // status would share one entry and keep the size below four.
                tabs.put(tab.getArguments().getString("status"), rows.stream()
                        .map(r -> ((ComsumptionOrderQueryDTO.DataBean.ListBean) r).getId()).collect(Collectors.toList()));
            }
            return tabs.size() == 4;
        });
        return tabs;
    }

    private static ConsumerCardDetailActivity openDetail(String id, String state) {
        ConsumerCardDetailActivity detail = launch(ConsumerCardDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsumerCardDetailActivity.class).putExtra("orderId", id));
        // The detail counts as loaded only when the state text is shown and the period list has at
        // least one row.
        waitFor(state, () -> shown(root(detail), state) != null && periods(detail) > 0);
        return detail;
    }

    /** Opens the package's detail in this state, taps the button and confirms; the screen closes with this toast. */
    private static void confirmedOnDetail(String id, String state, int button, String question, String done) {
        ConsumerCardDetailActivity detail = openDetail(id, state);
        click(root(detail), button);
        confirm(question);
        waitForToast(done);
        // Each confirmed action must also close the detail screen.
        assertTrue(detail.isFinishing());
    }

    private static int periods(ConsumerCardDetailActivity detail) {
        return ((RecyclerView) detail.findViewById(R.id.rv_card_detail)).getAdapter().getItemCount();
    }

    private static Intent payScreen(String money, String consumptionType) {
        // Consumes the next started intent, so this must run right after the action that starts
        // payment.
        Intent pay = app().getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(money, pay.getStringExtra("money"));
        assertEquals(consumptionType, pay.getStringExtra("consumptionType"));
        // mall_status 5 and orderType 3 are expected for both payment kinds; only money and
        // consumptionType differ between them.
        assertEquals("5", pay.getStringExtra("mall_status"));
        assertEquals("3", pay.getStringExtra("orderType"));
        return pay;
    }

    @Test
    public void mineTabOpensPackagesEachTabLoadsOnceAndPagesOnAndARowOpensItsDetail() throws Exception {
        List<String> ids = new ArrayList<>();
        // 22 orders are two more than one page of 20, so the all tab, keyed 0, needs a second
        // page.
        for (int i = 0; i < 22; i++) {
            ids.add(order("0"));
        }
        // The two oldest orders move to statuses 3 and 5, giving those tabs one row each. They
        // still count among the 22 in the all tab.
        backendOrder(ids.get(0)).put("status", "3");
        backendOrder(ids.get(1)).put("status", "5");
        // The query count is taken before the screen opens, so the check below sees only the calls
        // the tabs make.
        int asked = backend.calls("consumption/getConsumptionOrderQuery");
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // performClick returns false when the view has no click listener, so assertTrue proves the
        // label's parent handles the tap.
        assertTrue(((View) shown(root(main), "我的").getParent()).performClick());
        View mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
        click(mine, R.id.ll_consumer_card);
        MineConsumerCardActivity screen = next(MineConsumerCardActivity.class);

        Map<String, List<String>> tabs = tabs(screen);
        // Four queries mean exactly one per tab: no tab loads twice when the screen opens.
        assertEquals(asked + 4, backend.calls("consumption/getConsumptionOrderQuery"));
        assertEquals(20, tabs.get("0").stream().distinct().count());
        // The newest order heads the all tab, so the list is sorted newest first.
        assertEquals(ids.get(21), tabs.get("0").get(0));
        assertEquals(ids.subList(0, 1), tabs.get("3"));
        assertEquals(ids.subList(1, 2), tabs.get("5"));
        assertEquals(0, tabs.get("2").size());

        View all = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineConsumerCardFragment && f.getArguments().getString("status").equals("0"))
                .findFirst().get().getView();
        SmartRefreshLayout more = all.findViewById(R.id.smart_refresh);
        backend.user(MEMBER).put("tokenId", "elsewhere"); // the login lapses (used on another phone)
        // This load-more carries the lapsed token and is refused; the wait proves the pull does
        // not stay in the loading state.
        more.autoLoadMore();
        waitFor("the refused page to end the pull", () -> !more.isLoading());
        logIn(MEMBER, "abc123");
        more.autoLoadMore();
        // After the new login, page two brings the last two orders. The distinct count of 22 shows
        // no row from page one came back.
        waitFor("page 2", () -> tabs(screen).get("0").size() == 22);
        assertEquals(22, tabs(screen).get("0").stream().distinct().count());

        // Row 0 is the newest order, which is still unpaid.
        clickRow(all, R.id.rv_consumer_card_detail, 0, R.id.ll_content);
        ConsumerCardDetailActivity detail = next(ConsumerCardDetailActivity.class);
        assertEquals(ids.get(21), detail.getIntent().getStringExtra("orderId"));
        waitFor("its detail", () -> shown(root(detail), "等待付款") != null);
    }

    @Test
    public void unpaidPackagePaysOrIsCancelledAndThenDeleted() {
        String id = order("1");
        ConsumerCardDetailActivity detail = openDetail(id, "等待付款");
        assertEquals("1000113300012345678", ((TextView) detail.findViewById(R.id.tv_card_no)).getText().toString());
        assertEquals("分6个月返还，总共返还1200.00", ((TextView) detail.findViewById(R.id.tv_spec)).getText().toString());
        assertEquals(6, periods(detail));
        click(root(detail), R.id.tv_pay);
        // An unpaid deposit package pays 400.00 as consumption type 1. The paid deposit test below
        // pays 680.00 as type 2.
        assertEquals(id, payScreen("400.00", "1").getStringExtra("orderId"));

        // Cancelling once through the Api beforehand makes the screen's own cancel be refused, and
        // the detail stays open.
        reply(api -> api.getConsumptionCancel(0, id));
        click(root(detail), R.id.tv_cancel);
        confirm("确认要取消订单吗?");
        waitForToast("该订单不能取消");
        assertFalse(detail.isFinishing());

        String other = order("1");
        // frequency is read before the cancel because a successful cancel raises it by one,
        // compared in its string form.
        Object frequency = backend.user(MEMBER).get("frequency");
        confirmedOnDetail(other, "等待付款", R.id.tv_cancel, "确认要取消订单吗?", "取消YOU卡订单成功");
        // Status 7 is stored for the cancel, and the reopened detail must show the matching state
        // before the delete.
        assertEquals("7", backendOrder(other).get("status"));
        assertEquals(String.valueOf(Integer.parseInt((String) frequency) + 1), backend.user(MEMBER).get("frequency"));
        confirmedOnDetail(other, "交易取消", R.id.tv_delect, "确认要删除订单吗?", "删除YOU卡订单成功");
        assertEquals("1", backendOrder(other).get("deleted"));
    }

    @Test
    public void paidDepositPackageContinuesChatsAndRefundsThroughItsPopup() {
        String id = order("1");
        // Pay, mark paid and fetch the pay result bring the order to its paid deposit state before
        // the detail opens.
        reply(api -> api.getConsumptiOnorderPay(0, id, "1", "3", "1"));
        backend.markPaid(id);
        reply(api -> api.getPayResults(0, id, "3", "1", "3", "", "", "1"));
        ConsumerCardDetailActivity detail = openDetail(id, "信用先享待守约");

        click(root(detail), R.id.tv_final_pay);
        // Unlike the unpaid package's pay button, this screen starts asynchronously, so the test
        // waits for the intent before payScreen consumes it.
        waitFor("the pay screen", () -> app().peekNextStartedActivity() != null);
        assertEquals(id, payScreen("680.00", "2").getStringExtra("orderId"));

        click(root(detail), R.id.tv_contact);
        waitFor("the chat", () -> app().peekNextStartedActivity() != null);
        Intent chat = app().getNextStartedActivity();
        assertEquals(CustomerWebviewActivity.class.getName(), chat.getComponent().getClassName());
        // The chat url must begin with the backend base url and carry serviceType 3.
        assertTrue(chat.getStringExtra("url").startsWith(backend.baseUrl() + "html/chat.html?serviceType=3"));

        click(root(detail), R.id.tv_refund);
        PopupWindow popup = app().getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView(), R.id.tv_next);
        waitForToast("申请退款成功");
        assertFalse(popup.isShowing());
        // Both the refund label and the end of the refresh are awaited, so the period count,
        // stored status and button visibility read next come from the reloaded detail.
        waitFor("the refund's status", () -> "申请退款".equals(((TextView) detail.findViewById(R.id.tv_top_type)).getText().toString())
                && !((SmartRefreshLayout) detail.findViewById(R.id.smart_refresh)).isRefreshing());
        assertEquals(6, periods(detail));
        assertEquals("4", backendOrder(id).get("status"));
        // After the refund request the refund button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_refund).getVisibility());
    }

    @Test
    public void aPullDownOnAPackagesDetailEndsWhenRefusedOrUnreachable() {
        ConsumerCardDetailActivity detail = openDetail(order("0"), "等待付款");
        // Runs the shared pull-down check from CollectionTest on this screen's refresh layout.
        CollectionTest.aPullDownEndsWhenRefusedOrUnreachable(detail.findViewById(R.id.smart_refresh));
    }
}
