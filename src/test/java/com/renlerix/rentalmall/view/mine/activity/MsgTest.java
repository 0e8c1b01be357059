/*
 * Tests the message list screen using helpers inherited through OrderScreensTest, such as mineTab,
 * record and extra. open waits for a row by its content, taps it and waits for the content toast.
 * Each test then checks the intent the tap started or the backend record it changed. Only
 * eachKindOfMessageJumpsToWhatItConcerns subscribes the test to the default EventBus; while
 * subscribed, mMainEvents collects the MainEvent statuses posted by the jumps.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.event.MainEvent;
import com.renlerix.rentalmall.view.main.MainActivity;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Messages (E8): the paged list from the Mine tab's bell; opening one marks it read, shows it and jumps to its subject. */
public class MsgTest extends OrderScreensTest {

    /**
     * Holds the status of each MainEvent received while registered, in arrival order. It is empty
     * at the start of each test instance.
     */
    private final List<String> mMainEvents = new ArrayList<>();

    /**
     * EventBus calls this for each MainEvent posted while the instance is registered.
     */
    @Subscribe
    public void onEvent(MainEvent event) {
        mMainEvents.add(event.getStatus());
    }

    private static MsgActivity openMsgs() {
        return launch(MsgActivity.class, new Intent(RuntimeEnvironment.getApplication(), MsgActivity.class));
    }

    /** Taps the message with this content once the list shows it; its content comes back as a toast. */
    private static void open(MsgActivity msgs, String content) {
        RecyclerView list = msgs.findViewById(R.id.rv_msg);
        waitFor("the message " + content, () -> row(list, content) != null);
        click(row(list, content), R.id.ll_main);
        // The toast carrying the message content is how the test knows the tap was handled.
        waitForToast(content);
    }

    @Test
    public void openingAnOrderMessageMarksItReadShowsItAndOpensTheOrder() {
        ActivityController<MainActivity> main = mineTab();
        View bell = root(main.get()).findViewById(R.id.iv_msg);
        // The bell exposes the unread count as its content description; four messages are unread
        // at the start.
        waitFor("the unread badge", () -> "4".equals(String.valueOf(bell.getContentDescription())));
        click(root(main.get()), R.id.iv_msg);
        MsgActivity msgs = next(MsgActivity.class);
        RecyclerView list = msgs.findViewById(R.id.rv_msg);
        waitFor("the messages", () -> row(list, "您的订单已发货，请注意查收") != null);
        View first = row(list, "您的订单已发货，请注意查收");
        assertNotNull(shown(first, "订单消息"));
        assertNotNull(shown(first, "2024-05-12 18:00:00"));

        open(msgs, "您的订单已发货，请注意查收");
        // Record 77 must hold hasRead 2 once the message has been opened.
        assertEquals("2", record("messages", "77").get("hasRead"));
        OrderDetailActivity order = next(OrderDetailActivity.class);
        // The order detail receives the message's order id and mall_type 1.
        assertEquals("9001", extra(order.getIntent(), "orderId"));
        assertEquals("1", extra(order.getIntent(), "mall_type"));
        waitFor("the order", () -> shown(root(order), "降噪蓝牙耳机") != null);

        // Resuming the main screen fetches the count again, and it drops to 3 after one message is
        // read.
        main.pause().resume();
        waitFor("the unread badge after reading", () -> "3".equals(String.valueOf(bell.getContentDescription())));
    }

    @Test
    public void eachKindOfMessageJumpsToWhatItConcerns() {
        // Each row holds the message content, the expected started class, and an optional extra
        // name and value; null skips the extra check.
        String[][] jumps = {
                {"恭喜您升级为黄金会员", MemberLevelActivity.class.getName(), null, null},
                {"您的租赁订单已发货", LeaseListActivity.class.getName(), null, null},
                {"您的YOU卡套餐已生效", ConsumerCardDetailActivity.class.getName(), "orderId", "9801"},
                {"本期租金将于3天后到期", EachRepayActivity.class.getName(), "orderId", "9701"},
                {"签到获得10积分", MyIntegralActivity.class.getName(), null, null},
                {"iPhone 11 月租仅需299元", ShopDetailActivity.class.getName(), "id", "501"},
                {"您获得一张首期租金优惠券", MainActivity.class.getName(), null, null}};
        // Unregistering in finally means a failing assertion cannot leave the instance subscribed
        // to the default bus.
        EventBus.getDefault().register(this);
        try {
            for (String[] jump : jumps) {
                // A fresh message screen for each jump keeps each tap independent of the one
                // before.
                open(openMsgs(), jump[0]);
                Intent intent = app().getNextStartedActivity();
                // The content serves as the assertion message, naming the jump that failed.
                assertEquals(jump[0], jump[1], intent.getComponent().getClassName());
                if (jump[2] != null) {
                    assertEquals(jump[0], jump[3], extra(intent, jump[2]));
                }
            }
            // One of these jumps posts MainEvent status 2, and it must be the first event
            // received.
            assertEquals("2", mMainEvents.get(0));

            MsgActivity msgs = openMsgs();
            open(msgs, "积分商城上新，快来兑换");
            // This message finishes the message screen and posts status 1 as the second event.
            assertTrue(msgs.isFinishing());
            assertEquals("1", mMainEvents.get(1));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void loadMoreAppendsTheNextPageAndOpeningAMessageReloadsPageOne() {
        // Enough extra messages are seeded that the list needs a second page.
        backend.copy("messages", "79", 12);
        MsgActivity msgs = openMsgs();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) msgs.findViewById(R.id.rv_msg)).getAdapter();
        waitFor("the first page", () -> adapter.getData().size() == 20);
        SmartRefreshLayout refresh = msgs.findViewById(R.id.smartRefresh);
        refresh.autoLoadMore();
        // The second page adds a single message, 21 in all.
        waitFor("the second page", () -> adapter.getData().size() == 21);
        refresh.autoLoadMore();
        // A third pull finds nothing more but must still end loading, and the list keeps 21 rows.
        waitFor("no third page", () -> !refresh.isLoading());
        assertEquals(21, adapter.getData().size());

        open(msgs, "签到获得10积分");
        // Opening a message reloads page one, so the list shrinks back to 20.
        waitFor("page 1 again", () -> adapter.getData().size() == 20);
    }

    @Test
    public void aPullDownOnTheMessagesEndsWhenRefusedOrUnreachable() {
        CollectionTest.aPullDownEndsWhenRefusedOrUnreachable(openMsgs().findViewById(R.id.smartRefresh));
    }
}
